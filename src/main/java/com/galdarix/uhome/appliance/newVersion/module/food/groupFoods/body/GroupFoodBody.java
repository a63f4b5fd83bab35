package com.galdarix.uhome.appliance.newVersion.module.food.groupFoods.body;

/**
 * Recipes by food names, like GroupFoodBody1, with the recipe class the search is limited to.
 */
public class GroupFoodBody {
    private String food_names;
    private String user_id;
    private int current_page;
    private int page_size;
    private String cook_class;

    public GroupFoodBody(String food_names, String user_id, int current_page, int page_size, String cook_class) {
        this.food_names = food_names;
        this.user_id = user_id;
        this.current_page = current_page;
        this.page_size = page_size;
        this.cook_class = cook_class;
    }
}
