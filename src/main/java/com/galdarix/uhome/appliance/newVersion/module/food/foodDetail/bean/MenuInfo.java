package com.galdarix.uhome.appliance.newVersion.module.food.foodDetail.bean;

public class MenuInfo {
}
