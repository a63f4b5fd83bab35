/*
 * Holds the same three view, set and control flags under the same JSON keys as GEAAuthInfo, for
 * this model package.
 */
package com.galdarix.uhome.account.model.uwsmodel;

import com.galdarix.library.json.JsonField;

public class AuthInfo {

    /**
     * No default value is given, so an unset flag reads as null rather than false.
     */
    @JsonField(name = "view")
    private Boolean view;

    @JsonField(name = "set")
    private Boolean set;

    @JsonField(name = "control")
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
