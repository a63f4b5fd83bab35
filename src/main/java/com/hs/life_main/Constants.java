/*
 * Shared app-wide constants: WeChat app credentials, the platform name, and fixed identifiers and
 * flags used elsewhere in the app.
 */
package com.hs.life_main;

public class Constants {
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";
    public static final String PLATFORM = "Xincook";
    public static final int CLASS_ID = 0;
    public static final String WID = "24";
    public static final String MID = "1";
    public final static String SOURCE_ZHENWEI = "1";
    public static final int ONLINE = 1;

}
