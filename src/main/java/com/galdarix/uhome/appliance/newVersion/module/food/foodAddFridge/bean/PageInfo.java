package com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean;

import java.io.Serializable;

public class PageInfo implements Serializable {
}
