/*
 * Wraps a single pay string in a bean with one getter and one setter.
 */
package com.smart.haier.zhenwei.new_.body;

public class AlipayParams {

    private String paystr;

    public String getPaystr() {
        return paystr;
    }

    public void setPaystr(String paystr) {
        this.paystr = paystr;
    }
}
