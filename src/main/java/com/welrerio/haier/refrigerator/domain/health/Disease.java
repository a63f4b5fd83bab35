package com.welrerio.haier.refrigerator.domain.health;

import java.io.Serializable;

/** A chronic disease a user can pick. */
public class Disease implements Serializable {

    private String disease_id;
    private String disease_name;

    public String getDisease_id() {
        return disease_id;
    }

    public String getDisease_name() {
        return disease_name;
    }
}
