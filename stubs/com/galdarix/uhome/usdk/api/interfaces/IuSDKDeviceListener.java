/* Stand-in for the device SDK (uSDK): a plain replacement that runs the app's device code without devices. */
package com.galdarix.uhome.usdk.api.interfaces;

import java.util.ArrayList;
import java.util.List;

import com.galdarix.uhome.usdk.api.*;

public interface IuSDKDeviceListener {
    void onDeviceAlarm(uSDKDevice device, List<uSDKDeviceAlarm> alarms);
    void onDeviceAttributeChange(uSDKDevice device, List<uSDKDeviceAttribute> attributes);
    void onDeviceBaseInfoChange(uSDKDevice device);
    void onDeviceOnlineStatusChange(uSDKDevice device, uSDKDeviceStatusConst status, int errorNo);
    void onSubDeviceListChange(uSDKDevice device, ArrayList<uSDKDevice> subDevices);
}
