package com.galdarix.uhome.account.model.uwsmodel;

import com.galdarix.library.a.a.b_2;

/**
 * Holds the same three view, set and control Boolean flags as GEAAuthInfo. Each may be null, so
 * check before unboxing.
 */
public class AuthInfo {

    @b_2(b = "view")
    private Boolean view;

    @b_2(b = "set")
    private Boolean set;

    @b_2(b = "control")
    private Boolean control;

    public Boolean getView() {
        return view;
    }

    public void setView(Boolean view) {
        this.view = view;
    }

    public Boolean getSet() {
        return set;
    }

    public void setSet(Boolean set) {
        this.set = set;
    }

    public Boolean getControl() {
        return control;
    }

    public void setControl(Boolean control) {
        this.control = control;
    }
}
