/*
 * Serializable pair of type and title, fixed at construction; it has no getters.
 */
package com.galdarix.uhome.domain.login;

import java.io.Serializable;

public class PortraitData implements Serializable {
    private String type;
    private String title;
    public PortraitData(String type,String title){
        this.type = type;
        this.title = title;
    }
}
