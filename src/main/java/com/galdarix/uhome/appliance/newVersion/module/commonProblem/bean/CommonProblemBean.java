package com.galdarix.uhome.appliance.newVersion.module.commonProblem.bean;

/**
 * 一条常见问题
 */
public class CommonProblemBean {

    private String title;
    private String content;
    private int typeId;
    private boolean open;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getTypeId() {
        return typeId;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
