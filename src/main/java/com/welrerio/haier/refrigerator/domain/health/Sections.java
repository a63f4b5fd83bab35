/*
 * Wraps a list of SectionType entries. The field is named scenes, but its accessors and printed
 * label say sections.
 */
package com.welrerio.haier.refrigerator.domain.health;

import java.util.ArrayList;

public class Sections {
    private ArrayList<SectionType> scenes;

    public ArrayList<SectionType> getSections() {
        return scenes;
    }

    public void setSections(ArrayList<SectionType> sections) {
        this.scenes = sections;
    }

    @Override
    public String toString() {
        return "Sections [sections=" + scenes + "]";
    }
}
