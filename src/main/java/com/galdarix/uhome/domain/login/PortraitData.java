package com.galdarix.uhome.domain.login;

/**
 * Type and title are fixed at construction, and the class exposes no accessors.
 */
public class PortraitData {
    private String type;
    private String title;
    public PortraitData(String type,String title){
        this.type = type;
        this.title = title;
    }
}
