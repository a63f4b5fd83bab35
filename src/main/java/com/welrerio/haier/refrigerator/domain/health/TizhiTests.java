/*
 * Serializable wrapper around the list of TizhiTest entries, with a direct getter and setter.
 */
package com.welrerio.haier.refrigerator.domain.health;

import java.io.Serializable;
import java.util.ArrayList;

public class TizhiTests implements Serializable {
    private ArrayList<TizhiTest> titles;

    public ArrayList<TizhiTest> getTitles() {
        return titles;
    }

    public void setTitles(ArrayList<TizhiTest> titles) {
        this.titles = titles;
    }

    @Override
    public String toString() {
        return "TizhiTests [titles=" + titles + "]";
    }
}
