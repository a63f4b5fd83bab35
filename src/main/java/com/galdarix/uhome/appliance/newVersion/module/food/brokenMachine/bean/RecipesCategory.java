package com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.bean;

public class RecipesCategory {
    private String CategoryId;
    private String CategoryName;
    private int CategoryImage;

    public RecipesCategory() {
    }

    public RecipesCategory(String CategoryName) {
        this.CategoryName = CategoryName;
    }

    public RecipesCategory(String CategoryId, String CategoryName, int CategoryImage) {
        this.CategoryId = CategoryId;
        this.CategoryName = CategoryName;
        this.CategoryImage = CategoryImage;
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(String CategoryId) {
        this.CategoryId = CategoryId;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String CategoryName) {
        this.CategoryName = CategoryName;
    }

    public int getCategoryImage() {
        return CategoryImage;
    }
}
