package com.hs.mvp;

/**
 * 获取资源id的类
 */
public final class R {
    public static final class string {
        public static final int app_name = 2131361958;
    }
}
