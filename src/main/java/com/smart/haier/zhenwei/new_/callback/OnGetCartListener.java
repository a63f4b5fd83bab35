/*
 * Delivers a fetched cart as one CartDecorateMode on success, or a message on failure.
 */
package com.smart.haier.zhenwei.new_.callback;

import com.smart.haier.zhenwei.new_.model.CartDecorateMode;

public interface OnGetCartListener {

    void onSuccess(CartDecorateMode data);

    void onFail(String msg);
}
