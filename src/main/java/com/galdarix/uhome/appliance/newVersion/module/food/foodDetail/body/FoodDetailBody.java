/*
 * Request body that carries four string ids for a food-detail query: the fridge, the user, the
 * food definition and the food's id inside the fridge. The only public constructor takes all four
 * and stores each one through its setter. The setters are public, so a single id can still be
 * changed afterwards.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodDetail.body;

public class FoodDetailBody {

    private String fridge_id;
    private String user_id;
    private String food_definition_id;
    private String fridge_food_id;/*冰箱内食材id*/


    public FoodDetailBody(String fridge_id, String user_id, String food_definition_id, String fridge_food_id) {
        setFridge_id(fridge_id);
        setUser_id(user_id);
        setFood_definition_id(food_definition_id);
        setFridge_food_id(fridge_food_id);
    }

    /**
     * Private, so code outside this class cannot create a body with no ids set.
     */
    private FoodDetailBody( ) {

    }

    public String getFridge_id() {
        return fridge_id;
    }

    public void setFridge_id(String fridge_id) {
        this.fridge_id = fridge_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getFood_definition_id() {
        return food_definition_id;
    }

    public void setFood_definition_id(String food_definition_id) {
        this.food_definition_id = food_definition_id;
    }

    public String getFridge_food_id() {
        return fridge_food_id;
    }

    public void setFridge_food_id(String fridge_food_id) {
        this.fridge_food_id = fridge_food_id;
    }
}
