package com.welrerio.haier.refrigerator.domain.health;

import java.io.Serializable;
import java.util.ArrayList;

/** One question of the constitution test with its five answers. */
public class TizhiTest implements Serializable {

    private int id;
    private String title;
    private ArrayList<String> options;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<String> getOptions() {
        return options;
    }
}
