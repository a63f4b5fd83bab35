package com.welrerio.haier.refrigerator.domain.food;

import java.io.Serializable;

/** A type of the food bank and the shelf life of its foods, in days. */
public class FoodTypeDomain implements Serializable {
    public int id;
    public String name;
    public String shelfLife;
}
