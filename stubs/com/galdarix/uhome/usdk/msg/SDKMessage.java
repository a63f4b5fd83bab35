/* Stand-in for the device SDK (uSDK): a plain replacement that runs the app's device code without devices. */
package com.galdarix.uhome.usdk.msg;

public class SDKMessage {
    private final int errorNum;
    private final Object messageData;

    public SDKMessage(int errorNum, Object messageData) {
        this.errorNum = errorNum;
        this.messageData = messageData;
    }

    public int getErrorNum() {
        return errorNum;
    }

    public Object getMessageData() {
        return messageData;
    }
}
