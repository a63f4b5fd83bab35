/*
 * Bundles the shared request parameters: an app id, the installed version name, a user id and an
 * optional business district. Both constructors fill app id and version the same way and turn a
 * null user id into an empty string; the two-argument one also turns a null or empty district into
 * "". getUser_id fills an empty id lazily from stored user data and caches it in the field.
 */
package com.hs.utils.data;

import android.text.TextUtils;

import com.hs.utils.App;
import com.hs.utils.DeviceUtil;
import com.hs.utils.UserUtils;

import java.io.Serializable;

/**
 * app公共参数对象
 */
public class AppBean implements Serializable {
    /**
     * A fixed id keeps serialized instances readable as long as the field layout stays compatible.
     */
    private static final long serialVersionUID = 1L;
    private String app_id = "";
    private String version;
    private String api_version;

    private String user_id;
    /**
     * Stays null under the one-argument constructor; only the two-argument one guarantees a
     * non-null value.
     */
    private String business_district;


    public AppBean(String userId) {
        setApp_id("YOUR_APP_ID");
        // Needs App.get() to be usable at construction time, since the version name is read
        // immediately.
        setVersion(DeviceUtil.getVersionName(App.get()));
        if (userId != null) {
            this.user_id = userId;
        } else {
            this.user_id = "";
        }
    }

    public AppBean(String userId, String business_district) {
        setApp_id("YOUR_APP_ID");
        setVersion(DeviceUtil.getVersionName(App.get()));
        if (userId != null) {
            this.user_id = userId;
        } else {
            this.user_id = "";
        }
        if (TextUtils.isEmpty(business_district)) {
            this.business_district = "";
        } else {
            this.business_district = business_district;
        }
    }

    public String getApi_version() {
        return api_version;
    }

    public void setApi_version(String api_version) {
        this.api_version = api_version;
    }

    public String getBusiness_district() {
        return business_district;
    }

    public void setBusiness_district(String business_district) {
        this.business_district = business_district;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUser_id() {
        // A null or empty id is replaced by UserUtils.userIdFromSp() and stored, so an id saved
        // after construction is still found; if that also comes back empty, the lookup runs again
        // on the next call.
        if (TextUtils.isEmpty(user_id)) {
            user_id = UserUtils.userIdFromSp();
        }
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
