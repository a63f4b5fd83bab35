/*
 * Generic request envelope that holds a VerifyInfoBody under verify_info alongside a payload of
 * type T. It has the same shape as ResetPwdBody and does nothing beyond storing and returning the
 * two values.
 */
package com.galdarix.uhome.appliance.newVersion.module.reset.body;

public class ResetCodeBody<T> {
    VerifyInfoBody verify_info;
    T data;

    public ResetCodeBody() {
    }

    @Override
    public String toString() {
        return "ResetPwdBody{" +
                "verify_info=" + verify_info +
                ", data=" + data +
                '}';
    }

    public VerifyInfoBody getVerify_info() {
        return verify_info;
    }

    public void setVerify_info(VerifyInfoBody verify_info) {
        this.verify_info = verify_info;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
    /**
     * Arguments follow field order, verification first and then payload, and neither one is
     * checked for null.
     */
    public ResetCodeBody(VerifyInfoBody verify_info, T data) {

        this.verify_info = verify_info;
        this.data = data;
    }
}
