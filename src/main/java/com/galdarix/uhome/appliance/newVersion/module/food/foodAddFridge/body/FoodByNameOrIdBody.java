/*
 * Passes its first four arguments on to the AllFoodBody constructor and adds category_id and
 * keyword, which this class sets but never exposes itself.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.body;

public class FoodByNameOrIdBody extends AllFoodBody{
    String category_id;
    String keyword;

    public FoodByNameOrIdBody(String fridgeId, String userId,String food_definition_ids, String fridge_food_detail_info, String category_id, String keyword) {
        super(fridgeId, userId, food_definition_ids,fridge_food_detail_info);
        this.category_id = category_id;
        this.keyword = keyword;
    }
}
