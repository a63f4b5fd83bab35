/*
 * Carries a shipping result: an int match flag, the fee as text, and two separate message strings.
 */
package com.smart.haier.zhenwei.new_.bean;

public class ShippingBean {


    private int is_match;
    /**
     * The fee is held as a string, so it has to be parsed before it can be added to an order
     * total.
     */
    private String shipping_fee;
    private String message;
    private String self_message;

    public int getIs_match() {
        return is_match;
    }

    public void setIs_match(int is_match) {
        this.is_match = is_match;
    }

    public String getShipping_fee() {
        return shipping_fee;
    }

    public void setShipping_fee(String shipping_fee) {
        this.shipping_fee = shipping_fee;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSelf_message() {
        return self_message;
    }

    public void setSelf_message(String self_message) {
        this.self_message = self_message;
    }


}
