/*
 * Pairs an int picPath value with a function name; the constructor passes both through the
 * setters, and each accessor reads or writes one field with no checks.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.bean;

public class PersonFunc {
    private int picPath;
    private String funcName;

    public PersonFunc(int picPath, String funcName) {
        setPicPath(picPath);
        setFuncName(funcName);
    }

    public int getPicPath() {
        return picPath;
    }

    public void setPicPath(int picPath) {
        this.picPath = picPath;
    }

    public String getFuncName() {
        return funcName;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }
}
