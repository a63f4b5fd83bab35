/*
 * Wraps one private SharedPreferences file in static synchronized accessors for settings such as
 * the app UUID, registration flags, debug mode, RSA MD5 and chat length. init must run with a
 * non-null Context before anything is kept. Until then, setters do nothing and getters return
 * their defaults. Every write calls commit, so the value is stored before the method returns, and
 * all methods lock the class, so calls never overlap.
 */
package com.zalnolio.cchelper.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {

    /**
     * Name of the preferences file that init opens in private mode.
     */
    private final static String SHARED_PRE_NAME = "xmpp_sdk_Info";

    public final static String PROVIDERS = "providers";

    public final static String PROVIDER = "provider";

    public final static String PROVIDER_OS_TYPE = "provider_os_type";

    public final static String BROKER_IP = "broker_ip";

    public final static String SERVER_IP = "server_ip";

    private final static String ACCOUNT = "account";

    public final static String COMPANY_ID = "company_id";

    public final static String LOGIN_MODE = "login_mode";

    private final static String XMPP_REGISTER = "xmpp_register";

    private final static String AUTO_REGISTER = "auto_register";

    private final static String AUTO_REGISTER_THIRD = "auto_register_third";

    public final static String rsa_md5 = "rsa_md5";

    /**
     * Set only by init, and null means init has not run with a usable Context.
     */
    private static SharedPreferences sp = null;

    private final static String APP_UUID = "app_uuid";

    private final static String DEBUG_MODE = "isdebug";

    private final static String CHAT_LEN = "chat_len";

    public final static String GRAPHIC_SCALE_SUPPORT = "graphic_scale_support";

    public final static String REMOTE_IM_SUPPORT = "remote_im_support";

    public final static String REMOTE_VIDEO_MAX_SIZE = "remote_video_max_size";

    public final static String SCREENSHOT_SCHEME = "screenshot_scheme";

    /**
     * A null context is ignored and leaves any earlier preferences in place. Calling init again
     * opens the same file name.
     */
    public static synchronized void init(Context context) {
        if (context != null) {
            sp = context.getSharedPreferences(SHARED_PRE_NAME,
                    Context.MODE_PRIVATE);

        }
    }

    /**
     * Chooses the typed put from the runtime class of value, so saveValue("x", 5) autoboxes to
     * Integer and uses putInt. Values of any other type, and null, are not stored.
     */
    public static synchronized <T> void saveValue(String key, T value) {
        if (sp != null) {
            if (value instanceof String) {
                sp.edit().putString(key, (String) value).commit();
            } else if (value instanceof Integer) {
                sp.edit().putInt(key, (Integer) value).commit();
            } else if (value instanceof Boolean) {
                sp.edit().putBoolean(key, (Boolean) value).commit();
            } else if (value instanceof Float) {
                sp.edit().putFloat(key, (Float) value).commit();
            } else if (value instanceof Long) {
                sp.edit().putLong(key, (Long) value).commit();
            }
        }
    }

    public static synchronized String getStringValue(String key) {
        // Gives "" both for a missing key and before init, so neither case can be told apart from
        // a stored empty string.
        return sp != null ? sp.getString(key, "") : "";
    }

    public static synchronized int getIntValue(String key) {
        // -1 stands for a missing key or no init, and a stored -1 reads back the same way.
        return sp != null ? sp.getInt(key, -1) : -1;
    }

    public static synchronized boolean getbooleanValue(String key) {
        // false covers a missing key, no init and a stored false alike.
        return sp != null ? sp.getBoolean(key, false) : false;
    }

    public static synchronized void setAppUUID(String uuid) {
        if (sp != null) {
            sp.edit().putString(APP_UUID, uuid).commit();
        }
    }

    public static synchronized String getAppUUID() {
        // Reads the same key that setAppUUID writes, with "" when it is absent.
        return sp != null ? sp.getString(APP_UUID, "") : "";
    }

    public static synchronized boolean getDebugMode() {
        return sp != null ? sp.getBoolean(DEBUG_MODE, false) : false;
    }

    public static synchronized void setDebugMode(boolean debug) {
        if (sp != null) {
            sp.edit().putBoolean(DEBUG_MODE, debug).commit();
        }
    }

    public static synchronized boolean getXmppRegister() {
        return sp != null ? sp.getBoolean(XMPP_REGISTER, false) : false;
    }

    public static synchronized void setXmppRegister(boolean register) {
        if (sp != null) {
            sp.edit().putBoolean(XMPP_REGISTER, register).commit();
        }
    }

    public static synchronized boolean getAutoRegister() {
        return sp != null ? sp.getBoolean(AUTO_REGISTER, false) : false;
    }

    public static synchronized void setAutoRegister(boolean register) {
        if (sp != null) {
            sp.edit().putBoolean(AUTO_REGISTER, register).commit();
        }
    }

    public static synchronized boolean getAutoRegisterThird() {
        return sp != null ? sp.getBoolean(AUTO_REGISTER_THIRD, false) : false;
    }

    public static synchronized void setAutoRegisterThird(boolean register) {
        if (sp != null) {
            sp.edit().putBoolean(AUTO_REGISTER_THIRD, register).commit();
        }
    }

    public static synchronized String getRSAMd5() {
        return sp != null ? sp.getString(rsa_md5, "") : "";
    }

    public static synchronized void setRsaMd5(String md5) {
        if (sp != null) {
            sp.edit().putString(rsa_md5, md5).commit();
        }
    }

    public static synchronized void setChatLen(int length) {
        if (sp != null) {
            sp.edit().putInt(CHAT_LEN, length).commit();
        }
    }

    public static synchronized int getChatLen() {
        // Defaults to 2048 when the key is missing or init has not run.
        return sp != null ? sp.getInt(CHAT_LEN, 2048) : 2048;
    }
}
