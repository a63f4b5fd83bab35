/*
 * Wraps a payload of any type T together with a VerifyInfoBody; both are set at construction and
 * can be read or replaced later through the accessors.
 */
package com.galdarix.uhome.appliance.newVersion.body;

public class BjDataBody<T> {

    private T data;
    private VerifyInfoBody verify_info;

    /**
     * Both arguments go through the setters unchecked, so a null is stored as given and later
     * prints as null.
     */
    public BjDataBody(VerifyInfoBody verifyInfo, T t) {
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

    @Override
    public String toString() {
        return "BjDataBody{" +
                "verify_info=" + verify_info +
                ", data=" + data +
                '}';
    }
}
