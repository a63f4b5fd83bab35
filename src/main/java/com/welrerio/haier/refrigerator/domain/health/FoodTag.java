package com.welrerio.haier.refrigerator.domain.health;

import java.io.Serializable;

/** A tag shown on a food or scene item. */
public class FoodTag implements Serializable {

    private String tagTitle;

    public String getTagTitle() {
        return tagTitle;
    }
}
