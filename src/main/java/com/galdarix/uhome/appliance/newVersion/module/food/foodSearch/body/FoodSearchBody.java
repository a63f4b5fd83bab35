/*
 * Request body for the food search call, carrying the search text and a match mode;
 * FoodSearchModelImpl builds one per getFoodSearchList request. The empty constructor and setters
 * allow building it field by field.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodSearch.body;

public class FoodSearchBody {

    String name;
    int matchMode;

    public FoodSearchBody() {
    }

    public FoodSearchBody(String name, int matchMode) {
        this.name = name;
        this.matchMode = matchMode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMatchMode() {
        return matchMode;
    }

    public void setMatchMode(int matchMode) {
        this.matchMode = matchMode;
    }

    @Override
    public String toString() {
        return "FoodSearchBody{" +
                "name='" + name + '\'' +
                ", matchMode=" + matchMode +
                '}';
    }
}
