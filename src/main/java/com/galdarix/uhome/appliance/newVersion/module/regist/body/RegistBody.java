/*
 * Request envelope for the register call, holding a generic payload in data and the verification
 * block in verify_info. NewRegistModel.regist sends it as the request body, and toString prints
 * both parts.
 */
package com.galdarix.uhome.appliance.newVersion.module.regist.body;

public class RegistBody<T> {

    VerifyInfoBody verify_info;
    T data;

    @Override
    public String toString() {
        return "RegistBody{" +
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

    public RegistBody() {
    }

    /**
     * The arguments run verify_info then data, the reverse of RegistCodeBody's constructor.
     */
    public RegistBody(VerifyInfoBody verify_info, T data) {
        this.verify_info = verify_info;
        this.data = data;
    }
}
