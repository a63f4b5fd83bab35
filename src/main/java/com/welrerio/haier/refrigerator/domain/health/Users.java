/*
 * Serializable wrapper holding a public list of User entries.
 */
package com.welrerio.haier.refrigerator.domain.health;

import java.io.Serializable;
import java.util.ArrayList;

public class Users implements Serializable {
    public ArrayList<User> users;
}
