/* Stand-in for the device SDK (uSDK): a plain replacement that runs the app's device code without devices. */
package com.galdarix.uhome.usdk.api;

public class uSDKBusinessMessage {
    private final byte[] content;

    public uSDKBusinessMessage(byte[] content) {
        this.content = content;
    }

    public byte[] getMessageContent() {
        return content;
    }
}
