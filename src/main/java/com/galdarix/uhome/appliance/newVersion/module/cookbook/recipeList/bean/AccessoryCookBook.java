/*
 * Holds one accessory ingredient of a recipe as a name and a dosage string; CookBook keeps a list
 * of these in cookbook_accessory_list.
 */
package com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean;

public class AccessoryCookBook {
    private String  accessory_name;         //辅料名
    private String  accessory_dosage;       //辅料用量


    /**
     * Goes through the setters. Nothing is checked, so null or empty strings are stored as given.
     */
    public AccessoryCookBook(String accessory_name, String accessory_dosage) {
        setAccessory_name(accessory_name);
        setAccessory_dosage(accessory_dosage);
    }

    public String getAccessory_name() {
        return accessory_name;
    }

    public void setAccessory_name(String accessory_name) {
        this.accessory_name = accessory_name;
    }

    public String getAccessory_dosage() {
        return accessory_dosage;
    }

    public void setAccessory_dosage(String accessory_dosage) {
        this.accessory_dosage = accessory_dosage;
    }
}
