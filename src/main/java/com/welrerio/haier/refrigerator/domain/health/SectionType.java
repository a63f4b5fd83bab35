package com.welrerio.haier.refrigerator.domain.health;

import java.io.Serializable;
import java.util.ArrayList;

/** A section of the diet screen and its scenes. */
public class SectionType implements Serializable {

    private String section_title;
    private String section_title_type;
    private ArrayList<Scenes> scenes;

    public String getSection_title() {
        return section_title;
    }

    public String getSection_title_type() {
        return section_title_type;
    }

    public ArrayList<Scenes> getScenes() {
        return scenes;
    }
}
