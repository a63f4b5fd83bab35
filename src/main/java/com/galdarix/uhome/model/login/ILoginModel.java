/*
 * Declares the login flow: Umeng OAuth for a social platform, a platform profile lookup, then
 * account-service calls to log in, update the profile and query user info, each answering through
 * a callback listener.
 */
package com.galdarix.uhome.model.login;

import com.galdarix.uhome.callback.IGetPlatformInfoListener;
import com.galdarix.uhome.callback.IOauthVerifyListener;
import com.galdarix.uhome.callback.IRemoteResponseListener;
import com.galdarix.uhome.domain.login.ThirdUserModel;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.json.JSONObject;

public interface ILoginModel  {
    void doThirdLogin(SHARE_MEDIA share_media, IOauthVerifyListener listener);
    /**
     * The overload taking a ThirdUserModel enriches and stores it; the other only relays the
     * platform data.
     */
    void getPlatformInfo(SHARE_MEDIA share_media, ThirdUserModel thirdUserModel, IGetPlatformInfoListener listener);
    void getPlatformInfo(SHARE_MEDIA share_media, IGetPlatformInfoListener listener);
    void doLoginHaierService(String url, JSONObject params, Map<String,String> headers,boolean isRemberPWD, IRemoteResponseListener<String> listener);
    void updateUserProfile(String url, JSONObject params, Map<String,String> headers, IRemoteResponseListener<String> listener);
    void queryUserInfo(String url, Map<String,String> headers, final IRemoteResponseListener<String> listener);
}
