package com.welrerio.haier.refrigerator.domain.health;

import java.io.Serializable;
import java.util.ArrayList;

/** The result of a constitution test. */
public class TestResult implements Serializable {

    private int tizhi;
    private String description;
    private String tizhi_name;
    private ArrayList<String> qingxiang;
    private ArrayList<String> pianpo;
    private ArrayList<Constitution> content;

    public int getTizhi() {
        return tizhi;
    }

    public String getDescription() {
        return description;
    }

    public String getTizhi_name() {
        return tizhi_name;
    }

    public ArrayList<String> getQingxiang() {
        return qingxiang;
    }

    public ArrayList<String> getPianpo() {
        return pianpo;
    }

    public ArrayList<Constitution> getContent() {
        return content;
    }
}
