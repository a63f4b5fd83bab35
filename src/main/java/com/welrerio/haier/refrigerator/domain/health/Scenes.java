/*
 * Serializable bean describing one scene in a listing: an int id, a type string, a title, title
 * and background image addresses, and a description. Every accessor reads or writes one field
 * directly with no checks. scene_type is kept as a free string, so nothing here limits it to the
 * values of the nested enum.
 */
package com.welrerio.haier.refrigerator.domain.health;

import java.io.Serializable;

public class Scenes implements Serializable {

    private int scene_id;
    private String scene_type;
    private String title;
    private String scene_title_image;
    private String scene_background_image;
    private String scene_description;

    public int getScene_id() {
        return scene_id;
    }

    public void setScene_id(int scene_id) {
        this.scene_id = scene_id;
    }

    public String getScene_type() {
        return scene_type;
    }

    public String getScene_description() {
        return scene_description;
    }

    public void setScene_description(String scene_description) {
        this.scene_description = scene_description;
    }

    public void setScene_type(String scene_type) {
        this.scene_type = scene_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getScene_title_image() {
        return scene_title_image;
    }

    public void setScene_title_image(String scene_title_image) {
        this.scene_title_image = scene_title_image;
    }

    public String getScene_background_image() {
        return scene_background_image;
    }

    public void setScene_background_image(String scene_background_image) {
        this.scene_background_image = scene_background_image;
    }

    @Override
    public String toString() {
        // Leaves out scene_description, so two scenes that differ only there print the same.
        return "Scenes [scene_id=" + scene_id + ", scene_type=" + scene_type + ", title=" + title
                + ", scene_title_image=" + scene_title_image + ", scene_background_image=" + scene_background_image
                + "]";
    }

    /**
     * Has package access, so only classes in this package can name it. Scenes does no conversion
     * between it and scene_type.
     */
    enum Litent {
        typemagazine, typelist;

    }

}
