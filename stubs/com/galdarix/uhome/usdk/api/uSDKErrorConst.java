/* Stand-in for the device SDK (uSDK): a plain replacement that runs the app's device code without devices. */
package com.galdarix.uhome.usdk.api;

/** Result codes. RET_USDK_OK is 0; every other code is a failure. */
public enum uSDKErrorConst {
    RET_USDK_OK(0),
    ERR_INTERNAL(-1),
    RET_USDK_TIMEOUT_ERR(-2),
    RET_USDK_NOT_START_ERR(-3),
    RET_USDK_DEV_NOT_EXIST_ERR(-4),
    RET_USDK_DEV_OFFLINE_ERR(-5),
    RET_USDK_DEV_UNREADY_ERR(-6),
    RET_USDK_SET_DEV_INFO_ERR(-7),
    ERR_USDK_DEVICE_NOT_CONNECT(-8),
    ERR_USDK_DEVICE_NOT_CONNECTED(-9);

    private final int errorId;

    uSDKErrorConst(int errorId) {
        this.errorId = errorId;
    }

    public int getErrorId() {
        return errorId;
    }

    public int getSecondErrorId() {
        return 0;
    }

    public String getValue() {
        return String.valueOf(errorId);
    }

    public static uSDKErrorConst getInstance(String value) {
        for (uSDKErrorConst e : values()) {
            if (e.getValue().equals(value) || e.name().equals(value)) {
                return e;
            }
        }
        return ERR_INTERNAL;
    }
}
