package com.galdarix.uhome.base.api;

/**
 * Result codes of the device services. RET_USDK_OK is 0; every other code is a failure.
 */
public enum ErrorConst {
    RET_USDK_OK(0),
    ERR_INTERNAL(-1),
    ERR_USDK_RUN_TIME_CONSUMING_OPERATION_ON_MAIN_THREAD(-2);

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
