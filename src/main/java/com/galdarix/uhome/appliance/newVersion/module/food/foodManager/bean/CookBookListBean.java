/*
 * Wraps a list of CookBookBean entries in cookbook_list, which has no accessors here.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean;

import java.io.Serializable;
import java.util.List;

public class CookBookListBean implements Serializable {

    private List<CookBookBean> cookbook_list;
}
