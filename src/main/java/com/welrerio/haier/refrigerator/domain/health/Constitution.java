package com.welrerio.haier.refrigerator.domain.health;

import java.io.Serializable;
import java.util.ArrayList;

/** One titled section of a constitution test result. */
public class Constitution implements Serializable {

    private String title;
    private ArrayList<String> content;

    public String getTitle() {
        return title;
    }

    public ArrayList<String> getContent() {
        return content;
    }
}
