/*
 * Request envelope for getRegistCode, which asks for a verification code. It has the same shape as
 * RegistBody: a generic payload in data plus a VerifyInfoBody.
 */
package com.galdarix.uhome.appliance.newVersion.module.regist.body;

public class RegistCodeBody<T> {

    T data;
    VerifyInfoBody verify_info;

    @Override
    public String toString() {
        return "RegistCodeBody{" +
                "data=" + data +
                ", verify_info=" + verify_info +
                '}';
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public VerifyInfoBody getVerify_info() {
        return verify_info;
    }

    public void setVerify_info(VerifyInfoBody verify_info) {
        this.verify_info = verify_info;
    }

    /**
     * The arguments run data then verify_info, the opposite order to RegistBody's constructor.
     */
    public RegistCodeBody(T data, VerifyInfoBody verify_info) {
        this.data = data;
        this.verify_info = verify_info;
    }

    public RegistCodeBody() {
    }
}
