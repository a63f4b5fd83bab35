/* Stand-in for the device SDK (uSDK): a plain replacement that runs the app's device code without devices. */
package com.galdarix.uhome.usdk.api;

public enum uSDKCloudConnectionState {
    CLOUD_CONNECTION_STATE_UNCONNECTED, CLOUD_CONNECTION_STATE_CONNECTING, CLOUD_CONNECTION_STATE_CONNECTED
}
