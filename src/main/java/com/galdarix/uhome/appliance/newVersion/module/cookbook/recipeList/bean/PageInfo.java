package com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean;

/**
 * 分页信息
 */
public class PageInfo {

}
