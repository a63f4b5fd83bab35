/*
 * Pairs a type string with a title. The constructor sets both, and with no accessors or setters
 * neither can be changed afterwards.
 */
package com.welrerio.haier.refrigerator.domain.health;

public class PortraitData {
    private String type;
    private String title;

    public PortraitData(String type, String title) {
        this.type = type;
        this.title = title;
    }
}
