/*
 * Declares the callback a speed-storage screen implements to receive the text result of an add.
 */
package com.galdarix.uhome.activity.speed.view;

import com.galdarix.uhome.appliance.newVersion.base.IBaseView;

public interface SpeedStorageView extends IBaseView {
    public void showAddResult(String result);

}
