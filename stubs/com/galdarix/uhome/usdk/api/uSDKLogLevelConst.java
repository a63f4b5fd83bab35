/* Stand-in for the device SDK (uSDK): a plain replacement that runs the app's device code without devices. */
package com.galdarix.uhome.usdk.api;

public enum uSDKLogLevelConst {
    USDK_LOG_NONE, USDK_LOG_ERROR, USDK_LOG_DEBUG
}
