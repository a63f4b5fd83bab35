/*
 * Serializable reply for a food-type query: FoodTypeDomain entries in content, error and
 * error_info strings, and system_time; inner Foods wraps a foods_type list.
 */
package com.welrerio.haier.refrigerator.domain.http.service;

import com.welrerio.haier.refrigerator.domain.food.FoodTypeDomain;

import java.io.Serializable;
import java.util.ArrayList;

public class HttpFoodTypeResultDomain implements Serializable {
    public ArrayList<FoodTypeDomain> content;
    public String error, error_info;
    public String system_time;

    private static final long serialVersionUID = 1L;

    public class Foods implements Serializable {
        public ArrayList<FoodTypeDomain> foods_type;
    }
}
