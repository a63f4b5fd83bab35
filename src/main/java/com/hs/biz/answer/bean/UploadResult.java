/*
 * Carries an upload reply as an int my_rank and a boolean result, which read as 0 and false until
 * they are set.
 */
package com.hs.biz.answer.bean;

public class UploadResult {

    private int my_rank;
    private boolean result;

    public int getMy_rank() {
        return my_rank;
    }

    public void setMy_rank(int my_rank) {
        this.my_rank = my_rank;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
