package com.galdarix.uhome.base.api;

/**
 * Result codes of the device services. RET_USDK_OK is 0; every other code is a failure.
 */
public enum ErrorConst {
    RET_USDK_OK(0),
    ERR_INTERNAL(-1),
    ERR_USDK_RUN_TIME_CONSUMING_OPERATION_ON_MAIN_THREAD(-2),
    ERR_USDK_INVALID_PARAM(-3),
    ERR_USDK_TIMEOUT(-4),
    ERR_USDK_STARTING(-5),
    ERR_USDK_UNSTARTED(-6),
    ERR_USDK_DEVICE_NOT_FOUND(-7),
    ERR_USDK_UGW_DEVICE_ADDING(-8),
    ERR_USDK_UGW_DEVICE_ALREADY_ADD(-9);

    private final int errorId;

    ErrorConst(int errorId) {
        this.errorId = errorId;
    }

    /**
     * A code that no constant has is reported as ERR_INTERNAL.
     */
    public static ErrorConst getErrorConstById(int errorId) {
        for (ErrorConst e : values()) {
            if (e.errorId == errorId) {
                return e;
            }
        }
        return ERR_INTERNAL;
    }
}
