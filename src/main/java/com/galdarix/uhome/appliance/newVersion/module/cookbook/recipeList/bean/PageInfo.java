package com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean;

import java.io.Serializable;

public class PageInfo implements Serializable {
}
