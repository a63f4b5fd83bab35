package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean;

import java.io.Serializable;

public class NutrientBean implements Serializable {
}
