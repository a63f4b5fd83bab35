package com.galdarix.uhome.appliance.newVersion.module.mine.minePage.bean;

public class CityModel {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
