/*
 * Shared constants. The wxapi activities read WX_APP_ID to create their WeChat API objects; the
 * rest are plain string and int values.
 */
package com.hs.zhenweilib;

/**
 * Description: 常量类
 */
public class Constants {
    public static final String PLATFORM = "Xincook";
    public static final String MID = "1";
    public static final String WID = "24";
    public static final String SOURCE_ZHENWEI = "1";
    public static final String WX_APP_ID="YOUR_WX_APP_ID";
    public static final String WX_APP_SECRET="YOUR_WX_APP_SECRET";
    public static final int ONLINE = 1;
    public static final int CLASS_ID = 0;
}
