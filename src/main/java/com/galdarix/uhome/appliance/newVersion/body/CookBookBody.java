/*
 * Pairs a VerifyInfoBody with a payload of type T, shaped like BjDataBody.
 */
package com.galdarix.uhome.appliance.newVersion.body;

/**
 * There is no toString override, so printing an instance shows Object's class-name-and-hash form
 * rather than its fields.
 */
public class CookBookBody<T> {

    private T data;
    private VerifyInfoBody verify_info;

    public CookBookBody(VerifyInfoBody verifyInfo, T t) {
        setVerify_info(verifyInfo);
        setData(t);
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


}
