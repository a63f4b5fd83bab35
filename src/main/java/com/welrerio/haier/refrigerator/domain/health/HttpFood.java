package com.welrerio.haier.refrigerator.domain.health;

import com.welrerio.haier.refrigerator.domain.http.service.HttpBase;

import java.io.Serializable;
import java.util.ArrayList;

/** The reply of the food search. */
public class HttpFood extends HttpBase {

    private FoodSearch data;

    public FoodSearch getData() {
        return data;
    }

    /** The foods found. */
    public static class FoodSearch implements Serializable {

        private ArrayList<Food> foods;

        public ArrayList<Food> getFoods() {
            return foods;
        }
    }
}
