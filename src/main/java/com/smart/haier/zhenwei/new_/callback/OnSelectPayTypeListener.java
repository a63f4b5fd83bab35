/*
 * Reports the result of choosing a pay type as either a success message or an error message.
 */
package com.smart.haier.zhenwei.new_.callback;

public interface OnSelectPayTypeListener {

    void onSuccess(String msg);

    void onFailure(String errorMsg);

}
