/*
 * Holds one string, the user's face image value, with a getter, a setter, a no-arg constructor for
 * empty creation and a one-arg constructor, and a toString that prints the value in quotes.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.minePage.bean;

public class UpdateHeadBean {
    String user_face_image;

    @Override
    public String toString() {
        return "UpdateHeadBean{" +
                "user_face_image='" + user_face_image + '\'' +
                '}';
    }

    public String getUser_face_image() {
        return user_face_image;
    }

    public void setUser_face_image(String user_face_image) {
        this.user_face_image = user_face_image;
    }

    public UpdateHeadBean() {
    }

    public UpdateHeadBean(String user_face_image) {
        this.user_face_image = user_face_image;
    }
}
