package com.galdarix.uhome.appliance.newVersion.module.food.foodDetail.bean;

/**
 * 食材相关菜谱
 */
public class MenuInfo {

}
