package com.galdarix.uhome.appliance.xinxiaochubeijing.cookbook;

/**
 * A recipe tile of the device page: the recipe's id, name and picture, and the recipe class it was
 * loaded for.
 */
public class Cookbook {
    private String id;
    private String name;
    private String imageUrl;
    private int cookbookClass;

    public Cookbook(String id, String name, String imageUrl, int cookbookClass) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
        this.cookbookClass = cookbookClass;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getCookbookClass() {
        return cookbookClass;
    }
}
