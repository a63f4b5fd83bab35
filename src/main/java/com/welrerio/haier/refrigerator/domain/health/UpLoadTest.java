package com.welrerio.haier.refrigerator.domain.health;

import java.io.Serializable;
import java.util.HashMap;

/** The answers of a constitution test as sent to the server: question id to answer. */
public class UpLoadTest implements Serializable {

    private int gender;
    private HashMap<String, String> test;

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setTest(HashMap<String, String> test) {
        this.test = test;
    }
}
