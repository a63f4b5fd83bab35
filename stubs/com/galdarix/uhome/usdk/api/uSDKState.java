/* Stand-in for the device SDK (uSDK): a plain replacement that runs the app's device code without devices. */
package com.galdarix.uhome.usdk.api;

public enum uSDKState {
    STATE_UNSTART, STATE_STARTED, STATE_STOPED
}
