package com.galdarix.uhome.activity.loopDetail;

import java.io.Serializable;

/**
 * The account part of a user who liked a topic: the user id that the personal page asks for.
 */
public class UserBaseSupport implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    public String getId() {
        return id;
    }
}
