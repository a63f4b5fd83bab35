/*
 * Same two-field envelope as BjDataBody, except verify_info is a RefreshVerifyInfoBody so the
 * token section can carry a refresh token; getBjDataBodyForRefresh builds it without a type
 * argument.
 */
package com.smart.haier.zhenwei.ui.body;

public class BjDataRefreshBody<T> {

    private T data;
    private RefreshVerifyInfoBody verify_info;

    public BjDataRefreshBody(RefreshVerifyInfoBody verify_info, T data) {
        this.setVerify_info(verify_info);
        this.setData(data);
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
        return "BjDataBody{" +
                "verify_info=" + verify_info +
                ", data=" + data +
                '}';
    }

}
