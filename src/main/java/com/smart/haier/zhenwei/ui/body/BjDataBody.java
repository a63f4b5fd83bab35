/*
 * Plain generic holder pairing the verify_info block from BJServerBodyUtils with request data of
 * any type; BJServerBodyUtils creates it without a type argument, so the type parameter is not
 * checked at those call sites.
 */
package com.smart.haier.zhenwei.ui.body;

public class BjDataBody<T> {

    private T data;
    private VerifyInfoBody verify_info;

    public BjDataBody(VerifyInfoBody verify_info, T data) {
        this.setVerify_info(verify_info);
        this.setData(data);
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
