/*
 * Declares one operation taking a URL and a response listener.
 */
package com.galdarix.uhome.model.device;

import com.galdarix.uhome.callback.IHaierResponseListener;

public interface IDeviceModel {
    void getUserDevice(String url, IHaierResponseListener listener);
}
