/*
 * Wraps a single beneficial_group string; the only constructor requires it and passes it through
 * the setter, so there is no no-arg constructor.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean;

import java.io.Serializable;

public class CrowdsBean implements Serializable {

    private String beneficial_group;

    public CrowdsBean(String beneficial_group) {
        setBeneficial_group(beneficial_group);
    }

    public String getBeneficial_group() {
        return beneficial_group;
    }

    public void setBeneficial_group(String beneficial_group) {
        this.beneficial_group = beneficial_group;
    }
}
