/*
 * Callback pair that returns a loaded TrolleyDecorateMode on success, or an error string on
 * failure.
 */
package com.smart.haier.zhenwei.interfac;

import com.smart.haier.zhenwei.model.TrolleyDecorateMode;

public interface OnGetTrolleyListener {
    void onGetTrolleySuccess(TrolleyDecorateMode data);
    void onGetTrolleyFail(String error);
}
