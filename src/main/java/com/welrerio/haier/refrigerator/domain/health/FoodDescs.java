package com.welrerio.haier.refrigerator.domain.health;

import java.io.Serializable;

/** One "title: content" line of a recipe's ingredients. */
public class FoodDescs implements Serializable {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
