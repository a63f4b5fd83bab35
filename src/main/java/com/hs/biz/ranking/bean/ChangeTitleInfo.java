/*
 * Response of the title update, holding only the is_ok success flag.
 */
package com.hs.biz.ranking.bean;

public class ChangeTitleInfo {

    private boolean is_ok;

    public boolean isIs_ok() {
        return is_ok;
    }

    public void setIs_ok(boolean is_ok) {
        this.is_ok = is_ok;
    }
}
