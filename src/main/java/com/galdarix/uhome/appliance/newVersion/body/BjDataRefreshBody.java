/*
 * Same envelope shape as BjDataBody, but the verification part is a RefreshVerifyInfoBody, whose
 * token_check is a RefreshTokenBody rather than a TokenCheckBody.
 */
package com.galdarix.uhome.appliance.newVersion.body;

public class BjDataRefreshBody<T> {

    private T data;
    private RefreshVerifyInfoBody verify_info;

    public BjDataRefreshBody(RefreshVerifyInfoBody verifyInfo, T t) {
        setVerify_info(verifyInfo);
        setData(t);
    }

    public RefreshVerifyInfoBody getVerify_info() {
        return verify_info;
    }

    public void setVerify_info(RefreshVerifyInfoBody verify_info) {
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
        // The printed label matches BjDataBody's, so in logs the two are told apart only by the
        // verify_info text.
        return "BjDataBody{" +
                "verify_info=" + verify_info +
                ", data=" + data +
                '}';
    }
}
