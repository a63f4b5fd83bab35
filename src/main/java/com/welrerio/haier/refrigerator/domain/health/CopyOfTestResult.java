/*
 * Serializable bean for a constitution test result: an int code, its name and description, two
 * string lists and a list of Constitution entries. Every accessor reads or writes one field
 * directly. Setters keep the list reference they are given and getters return that same reference,
 * so changes a caller makes to a list show up in this object.
 */
package com.welrerio.haier.refrigerator.domain.health;

import java.io.Serializable;
import java.util.ArrayList;

public class CopyOfTestResult implements Serializable {

    private int tizhi;
    private String description;
    private String tizhi_name;
    private ArrayList<String> qingxiang;
    private ArrayList<String> pianpo;
    private ArrayList<Constitution> content;

    public int getTizhi() {
        return tizhi;
    }

    public void setTizhi(int tizhi) {
        this.tizhi = tizhi;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTizhi_name() {
        return tizhi_name;
    }

    public void setTizhi_name(String tizhi_name) {
        this.tizhi_name = tizhi_name;
    }

    public ArrayList<String> getQingxiang() {
        return qingxiang;
    }

    public void setQingxiang(ArrayList<String> qingxiang) {
        this.qingxiang = qingxiang;
    }

    public ArrayList<String> getPianpo() {
        return pianpo;
    }

    public void setPianpo(ArrayList<String> pianpo) {
        this.pianpo = pianpo;
    }

    public ArrayList<Constitution> getContent() {
        return content;
    }

    public void setContent(ArrayList<Constitution> content) {
        this.content = content;
    }

    @Override
    public String toString() {
        // The label printed is "TestResult", not this class's name, so log lines from the two
        // types look alike.
        return "TestResult [tizhi=" + tizhi + ", description=" + description
                + ", tizhi_name=" + tizhi_name + ", qingxiang=" + qingxiang
                + ", pianpo=" + pianpo + ", content=" + content + "]";
    }

}
