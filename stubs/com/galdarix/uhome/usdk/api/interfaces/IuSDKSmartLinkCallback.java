/* Stand-in for the device SDK (uSDK): a plain replacement that runs the app's device code without devices. */
package com.galdarix.uhome.usdk.api.interfaces;

import java.util.ArrayList;
import java.util.List;

import com.galdarix.uhome.usdk.api.*;

public interface IuSDKSmartLinkCallback {
    void onSmartLinkCallback(uSDKDevice device, uSDKErrorConst result);
}
