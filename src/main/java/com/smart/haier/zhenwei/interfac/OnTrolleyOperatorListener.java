/*
 * The same add and delete trolley callbacks, but carrying a TrolleyBean.
 */
package com.smart.haier.zhenwei.interfac;

import com.smart.haier.zhenwei.model.TrolleyBean;

public interface OnTrolleyOperatorListener {
    void onDeleteTrolley(TrolleyBean model);

    void onAddTrolley(TrolleyBean model);
}
