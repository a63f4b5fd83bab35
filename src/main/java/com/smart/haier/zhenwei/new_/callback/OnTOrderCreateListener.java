/*
 * Reports order creation: the parsed TorderCreateResponse on success, or an error message on
 * failure.
 */
package com.smart.haier.zhenwei.new_.callback;

import com.smart.haier.zhenwei.new_.bean.TorderCreateResponse;

public interface OnTOrderCreateListener {

    void onSuccess(TorderCreateResponse response);

    void onFailure(String errorMsg);


}
