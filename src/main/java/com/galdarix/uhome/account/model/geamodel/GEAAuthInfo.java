/*
 * Holds three nullable permission flags (view, set and control), each mapped to the JSON key named
 * in its JsonField annotation.
 */
package com.galdarix.uhome.account.model.geamodel;

import com.galdarix.library.json.JsonField;

public class GEAAuthInfo {

    /**
     * Boxed Boolean with no default, so a flag that is never set stays null; unbox to boolean only
     * after a null check.
     */
    @JsonField(name = "view")
    private Boolean view;
    @JsonField(name = "set")
    private Boolean set;
    @JsonField(name = "control")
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
