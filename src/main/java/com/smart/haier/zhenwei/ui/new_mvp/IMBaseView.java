/*
 * View contract whose only callback receives the Throwable of a failed operation.
 */
package com.smart.haier.zhenwei.ui.new_mvp;

public interface IMBaseView {
    void onFailure(Throwable throwable);
}
