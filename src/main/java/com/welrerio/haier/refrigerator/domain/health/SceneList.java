package com.welrerio.haier.refrigerator.domain.health;

import java.io.Serializable;
import java.util.ArrayList;

/** A titled list of items of a scene. */
public class SceneList implements Serializable {

    private String listTitle;
    private ArrayList<SceneItem> items;

    public String getListTitle() {
        return listTitle;
    }

    public ArrayList<SceneItem> getItems() {
        return items;
    }
}
