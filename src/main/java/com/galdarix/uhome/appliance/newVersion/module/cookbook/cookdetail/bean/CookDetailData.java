/*
 * Wraps a single CookBookDetail under the field cookbook_detail; the constructor goes through the
 * setter, so both store the reference unchanged, null included.
 */
package com.galdarix.uhome.appliance.newVersion.module.cookbook.cookdetail.bean;

public class CookDetailData {
    private CookBookDetail cookbook_detail;

    public CookDetailData(CookBookDetail cookbook_detail) {
        setCookbook_detail(cookbook_detail);
    }

    public CookBookDetail getCookbook_detail() {
        return cookbook_detail;
    }

    public void setCookbook_detail(CookBookDetail cookbook_detail) {
        this.cookbook_detail = cookbook_detail;
    }
}
