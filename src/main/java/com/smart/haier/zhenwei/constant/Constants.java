/*
 * App-wide static final values: a platform label, source and id strings, WeChat credentials and an
 * ONLINE flag of 1. As compile-time constants, they are inlined into every class that reads them.
 */
package com.smart.haier.zhenwei.constant;

/**
 * Description: 常量管理类.
 * <p>
 */
public class Constants {

    public static final String PLATFORM = "Xincook";

    public static final String SOURCE_ZHENWEI = "1";


    public static final String MID = "1";
    public static final String WID = "24";

    /**
     * 微信 AppId
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * 微信 AppSecret
     */
    public static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";

    public static final int ONLINE = 1;
}
