/*
 * Callbacks that pass a KindsProduce.BodyBean to be added to, or deleted from, the trolley.
 */
package com.smart.haier.zhenwei.interfac;

import com.smart.haier.zhenwei.model.KindsProduce;

public interface OnKindProduceAddDeleteListener {
    void onDeleteTrolley(KindsProduce.BodyBean model);

    void onAddTrolley(KindsProduce.BodyBean model);
}
