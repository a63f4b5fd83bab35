package com.galdarix.uhome.account.model.geamodel;

import com.galdarix.library.a.a.b_2;

/**
 * Holds the view, set and control flags as Boolean, so each may be null as well as true or false.
 * Check for null before unboxing.
 */
public class GEAAuthInfo {

    @b_2(b = "view")
    private Boolean view;
    @b_2(b = "set")
    private Boolean set;
    @b_2(b = "control")
    private Boolean control;


    /**
     * 查看权限
     */
    public Boolean getView() {
        return view;
    }

    public void setView(Boolean view) {
        this.view = view;
    }

    /**
     * 设置权限
     */
    public Boolean getSet() {
        return set;
    }

    public void setSet(Boolean set) {
        this.set = set;
    }

    /**
     * 控制权限
     */
    public Boolean getControl() {
        return control;
    }

    public void setControl(Boolean control) {
        this.control = control;
    }


}
