/*
 * Runs login through the Umeng social SDK for Sina and QQ sign-in and a Volley wrapper for
 * account-service calls. doThirdLogin turns the OAuth bundle into a ThirdUserModel, and
 * getPlatformInfo with that model adds nickname and avatar, copies openId, password, token and app
 * id into UserLoginConstant and upserts a local profile row. The login request relies on those
 * values: on retCode 00000 it writes the login row keyed by realName and publishes the session
 * tokens. queryUserInfo saves the returned base and profile rows off the UI thread; login network
 * and parse errors clear TAG_LOGIN preferences.
 */
package com.galdarix.uhome.model.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.callback.IGetPlatformInfoListener;
import com.galdarix.uhome.callback.IOauthVerifyListener;
import com.galdarix.uhome.callback.IRemoteResponseListener;
import com.galdarix.uhome.common.util.DES;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.constant.TAGVolleyConstant;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.db.greenBean.UserBaseBean;
import com.galdarix.uhome.db.greenBean.UserLoginBean;
import com.galdarix.uhome.db.greenBean.UserProfileBean;
import com.galdarix.uhome.db.operateDao.UserBaseDao;
import com.galdarix.uhome.db.operateDao.UserLoginDao;
import com.galdarix.uhome.db.operateDao.UserProfileDao;
import com.galdarix.uhome.domain.login.ThirdUserModel;
import com.galdarix.uhome.tx.util.SPUtils;
import com.galdarix.uhome.volley.IResponseListener;
import com.galdarix.uhome.volley.VolleyIMPL;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.schedulers.Schedulers;

public class LoginModelIMPL implements ILoginModel {

    /**
     * Context supplies string resources and the SPUtils preferences; the activity hosts the Umeng
     * OAuth and platform-info calls and lets queryUserInfo return to the UI thread.
     */
    Context mContext;
    Activity mActivity;
    UMSocialService mController;

    public LoginModelIMPL(Context context, Activity activity) {
        mContext = context;
        mActivity = activity;
        // Social service looked up by the "com.umeng.login" descriptor; both OAuth and
        // platform-info requests go through it.
        mController = UMServiceFactory.getUMSocialService("com.umeng.login");
    }

    /**
     * Starts OAuth for one platform and relays each SDK callback to the listener; success produces
     * a ThirdUserModel, while error and cancel also mark the user logged out.
     */
    @Override
    public void doThirdLogin(SHARE_MEDIA share_media, final IOauthVerifyListener listener) {
        mController.doOauthVerify(mActivity, share_media, new SocializeListeners.UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                listener.onStart();
            }

            @Override
            public void onComplete(Bundle bundle, SHARE_MEDIA share_media) {
                LogUtil.i("doOauthVerify: " + bundle.toString());
                ThirdUserModel thirdUserModel = new ThirdUserModel();
                // Only SINA and QQ fill the model; any other platform still reaches onComplete,
                // with a ThirdUserModel whose fields are all unset.
                if (share_media.equals(SHARE_MEDIA.SINA)) {
                    // Sina returns the user id under "uid"; the same value serves as openId and as
                    // the password that getPlatformInfo later copies into UserLoginConstant.
                    thirdUserModel.setOpenId(bundle.getString("uid"));
					thirdUserModel.setPassword(bundle.getString("uid"));
                    thirdUserModel.setAccess_token(bundle.getString("access_token"));
                    thirdUserModel.setThirdPartyAccType(UserLoginConstant.ACC_TYPE_SINA); // WeiBo_ThirdPartyType = 3
                    thirdUserModel.setThirdAppId("YOUR_SINA_APP_KEY");
                } else if (share_media.equals(SHARE_MEDIA.QQ)) {
                    // QQ keys its id as "openid"; as with Sina, the id doubles as openId and
                    // password.
                    thirdUserModel.setOpenId(bundle.getString("openid"));
                    thirdUserModel.setPassword(bundle.getString("openid"));
                    thirdUserModel.setAccess_token(bundle.getString("access_token"));
                    thirdUserModel.setThirdPartyAccType(UserLoginConstant.ACC_TYPE_QQ); // QQ_ThirdPartyType = 1
                    thirdUserModel.setThirdAppId("YOUR_QQ_APP_ID");
                }
                listener.onComplete(thirdUserModel);
            }

            @Override
            public void onError(SocializeException e, SHARE_MEDIA share_media) {
                // The listener runs before the login flag and stored token are cleared, so code it
                // triggers synchronously still sees the previous values.
                listener.onError(e, share_media);
                UserLoginConstant.setLogin(false);
                SPUtils.put(mContext, "TAG_LOGIN","ACCESSTOKEN",""); // 清除上一次用AccessToken
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                // Cancel resets the same state as an error, in the same order.
                listener.onCancel(share_media);
                UserLoginConstant.setLogin(false);
                SPUtils.put(mContext, "TAG_LOGIN","ACCESSTOKEN",""); // 清除上一次用AccessToken
            }
        });
    }

    /**
     * Fetches the platform profile into the given model; on success it also fills
     * UserLoginConstant and the local profile table. The listener is called whatever the status.
     */
    @Override
    public void getPlatformInfo(SHARE_MEDIA share_media, final ThirdUserModel thirdUserModel, final IGetPlatformInfoListener listener) {
        mController.getPlatformInfo(mActivity, share_media, new SocializeListeners.UMDataListener() {
            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            public void onComplete(int i, Map<String, Object> map) {
                // Alias, not a copy: nickname and avatar set here are visible to the listener
                // through thirdUserModel.
                ThirdUserModel thirdUser = thirdUserModel;
                // Status 200 with a map is the only success path; any other status skips all
                // storage and still reaches the listener with the raw values.
                if (i == 200 && map != null) {

                    //存储第三方昵称、头像
                    thirdUser.setScreeName(map.get("screen_name").toString());
                    thirdUser.setProfileImageUrl(map.get("profile_image_url").toString());

                    long currentTime = System.currentTimeMillis();
                    // 向 localclass 中存储用户头像和昵称等信息
                    UserLoginConstant.setRealName(thirdUser.getOpenId());  // realName 唯一 openId
                    UserLoginConstant.setPwd(thirdUser.getPassword());     // 用户密码
                    UserLoginConstant.setAccTokenThird(thirdUser.getAccess_token()); // 第三方AccessToken
                    UserLoginConstant.setAppIdThird(thirdUser.getThirdAppId());    // 第三方登录AppId

                    //向数据库插入数据
                    UserProfileBean userProfileBean = UserProfileDao.queryUserProfileByRealName(thirdUser.getOpenId());
                    // No row for this openId yet: the platform nickname and avatar seed the
                    // profile and are published to UserLoginConstant.
                    if (userProfileBean == null) {
                        UserProfileBean bean = new UserProfileBean();
                        bean.setRealName(thirdUser.getOpenId());
                        bean.setAvater(thirdUser.getProfileImageUrl());
                        bean.setNickName(thirdUser.getScreeName());

                        UserLoginConstant.setAvater(thirdUser.getProfileImageUrl());
                        UserLoginConstant.setNickName(thirdUser.getScreeName());
                        // 存储到本地数据库中
                        UserProfileDao.insertData(bean);
                        // 第一次登录，需要调用其他平台的昵称、头像，更新myUHome后台的
                        UserLoginConstant.setNeedUpdateProfile(true);
                    } else {
                        // A stored row wins over fresh platform data, so the published avatar and
                        // nickname come from the database, not from the platform response just
                        // received.
                        UserLoginConstant.setAvater(userProfileBean.getAvater());
                        UserLoginConstant.setNickName(userProfileBean.getNickName());

                        UserProfileDao.updateData(userProfileBean);

                        UserLoginConstant.setNeedUpdateProfile(false);
                    }
                }
                // Gets the caller's model even for a failed status, in which case screen name and
                // avatar were not set; the listener has to check i.
                listener.onComplete(thirdUserModel, i, map);
            }
        });
    }

    /**
     * Overload that only relays platform info: nothing is stored and the listener receives null in
     * place of a model.
     */
    @Override
    public void getPlatformInfo(SHARE_MEDIA share_media, final IGetPlatformInfoListener listener) {
        mController.getPlatformInfo(mActivity, share_media, new SocializeListeners.UMDataListener() {
            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            public void onComplete(int i, Map<String, Object> map) {
                listener.onComplete(null, i, map);
            }
        });
    }

    /**
     * Posts the login request; success needs retCode 00000, after which the database row and then
     * UserLoginConstant are updated before onSuccess.
     */
    @Override
    public void doLoginHaierService(String url, JSONObject params, Map<String, String> headers, final boolean isRemberPWD, final IRemoteResponseListener<String> listener) {
        VolleyIMPL.postWithHeader(url, params, headers, new IResponseListener() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // A null body counts as a server error; no stored state is touched.
                    if (response == null) {
                        listener.onFailure("服务器异常！");
                    } else {
                        // getString throws JSONException for a missing key, so an absent retInfo
                        // or retCode lands in the catch below.
                        final String retInfo = response.getString("retInfo");
                        final String retCode = response.getString("retCode");
                        if (retInfo != null && "00000".equals(retCode)) {
                            // The access token is nested under "Header" while the other ids are
                            // top level; every key is read before anything is saved, so a missing
                            // one aborts with nothing written.
                            JSONObject jsonObject = response.getJSONObject("Header");
                            String accessToken = jsonObject.getString("accessToken");
                            LogUtil.i("登录返回信息：" + response.toString());

                            String userId = response.getString("userId");
                            String offUserId = response.getString("offUserId");
                            String sdToken = response.getString("sdToken");
                            String coSessionId = response.getString("coSessionId");

                            // Values that read as the text "null" are treated as absent, e.g.
                            // offUserId "null" becomes ""; userId and accessToken are kept as
                            // received.
                            offUserId = (offUserId == null || TextUtils.equals("null",offUserId))?"":offUserId;
                            sdToken = (sdToken == null || TextUtils.equals("null",sdToken))?"":sdToken;
                            coSessionId = (coSessionId == null || TextUtils.equals("null",coSessionId))?"":coSessionId;

                            // saveDataIntoDb takes realName, password, third-party token and
                            // account types from UserLoginConstant, none of which saveDataIn
                            // changes.
                            saveDataIntoDb(userId, accessToken, offUserId, sdToken, coSessionId, isRemberPWD);
                            // 数据存储到local class 中...
                            saveDataIn(userId, accessToken, offUserId, sdToken, coSessionId);
                            listener.onSuccess(retInfo);
                        } else {
                            LogUtil.d("LoginModelIMPL", "登录失败");
                            // A rejected login only blanks the in-memory access token; preferences
                            // and database rows are left as they were, and the server's retInfo
                            // goes to the listener.
                            UserLoginConstant.setAccessToken("");
                            listener.onFailure(retInfo);
                        }
                    }
                } catch (JSONException e) {
                    // Unreadable response: report a server error, then wipe every TAG_LOGIN
                    // preference and reset UserLoginConstant.
                    listener.onFailure("服务器异常！");
                    e.printStackTrace();
                    LogUtil.i("JSONException e: " + e.toString());
                    SPUtils.clear(mContext, "TAG_LOGIN");
                    UserLoginConstant.reset();// 最后要恢复数据
                }
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Network failure takes the same reset path as a parse error, with the error_n2
                // message.
                listener.onFailure(mContext.getString(R.string.error_n2));
                SPUtils.clear(mContext, "TAG_LOGIN");
                UserLoginConstant.reset(); // 最后要恢复数据
            }
        }, TAGVolleyConstant.TAG_VOLLEY_LOGIN);
    }

    /**
     * Upserts the login row keyed by UserLoginConstant's realName. A new row gets every field; an
     * existing row refreshes only login flag, third-party token, password and last time, keeping
     * its stored userId, accessToken, app id and account types.
     */
    private void saveDataIntoDb(String userId, String accessToken, String offUserId, String sdToken, String coSessionId, boolean isRemberPWD) {
        boolean isLogin = true;
        // Epoch milliseconds, stored as a decimal string in lastTime.
        long currentTime = System.currentTimeMillis();
        try {
            UserLoginBean userLoginBean = UserLoginDao.queryUserBaseByRealName(UserLoginConstant.getRealName());
            if (userLoginBean == null) {
                UserLoginBean loginBean = new UserLoginBean();
                loginBean.setUserId(userId);
                loginBean.setAccessToken(accessToken);
                loginBean.setRealName(UserLoginConstant.getRealName());
                // The password is stored only when remember is chosen, DES-encrypted with
                // UserLoginConstant.DES_KEY; otherwise an empty string.
                if (isRemberPWD) {
                    loginBean.setPwd(DES.encryptDES(UserLoginConstant.getPwd(), UserLoginConstant.DES_KEY)); // 密码加密存储
                }else{
                    loginBean.setPwd("");
                }
                loginBean.setAppIdThird(UserLoginConstant.getAppIdThird());// 第三方AppID
                loginBean.setAccessTokenThird(UserLoginConstant.getAccTokenThird()); //第三方登录token
                loginBean.setAccTypeLogin(String.valueOf(UserLoginConstant.getAccTypeLogin()));// 登录类型，手机登录/邮箱登录...
                loginBean.setIdTypeLogin(String.valueOf(UserLoginConstant.getIdTypeLogin()));  // 登录账号类型，手机号/邮箱号...
                loginBean.setIsLogin(isLogin);
                loginBean.setLastTime(String.valueOf(currentTime));
                UserLoginDao.insertData(loginBean);
            } else {
                userLoginBean.setIsLogin(isLogin);
                userLoginBean.setAccessTokenThird(UserLoginConstant.getAccTokenThird()); // 第三方登录Token
                // 每次存储accessToken的时候，如果选择记住密码，则更新密码
                if (isRemberPWD) {
                    userLoginBean.setPwd(DES.encryptDES(UserLoginConstant.getPwd(), UserLoginConstant.DES_KEY));
                } else {
                    // Turning remember off erases a password saved by an earlier login.
                    userLoginBean.setPwd("");
                }
                userLoginBean.setLastTime(String.valueOf(currentTime));
                UserLoginDao.updateData(userLoginBean);
            }
        } catch (Exception e) {
            // Any failure here, from encryption or the DAO, is only printed; the caller still goes
            // on to saveDataIn and onSuccess.
            e.printStackTrace();
        }
    }

    /**
     * Copies the five session values into UserLoginConstant; nothing is persisted here.
     */
    private void saveDataIn(String userId, String accessToken, String offUserId, String sdToken, String coSessionId) {
        UserLoginConstant.setUserId(userId);
        UserLoginConstant.setAccessToken(accessToken);
        UserLoginConstant.setOffUserId(offUserId);
        UserLoginConstant.setSdToken(sdToken);
        UserLoginConstant.setCoSessionId(coSessionId);
    }

    /**
     * Sends the profile with PUT; only retCode 00000 is success and no local state changes.
     * Failure text is the server's retInfo, or the generic data error message when retInfo is
     * empty or a field is missing.
     */
    @Override
    public void updateUserProfile(String url, JSONObject params, Map<String, String> headers, final IRemoteResponseListener<String> listener) {
        VolleyIMPL.putWithHeader(url, params, headers, new IResponseListener() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                try {
                    String retCode = jsonObject.getString("retCode");
                    String retInfo = jsonObject.getString("retInfo");
                    if (retCode != null && "00000".equals(retCode)) {
                        listener.onSuccess(retInfo);
                    } else {
                        if (retInfo != null && !TextUtils.isEmpty(retInfo)) {
                            listener.onFailure(retInfo);
                        } else {
                            listener.onFailure("数据错误");
                        }
                    }
                } catch (JSONException e) {
                    listener.onFailure("数据错误");
                    e.printStackTrace();
                }
                // Logged after the listener has run, for both outcomes and after a parse error.
                LogUtil.i("LoginModel - updateUserProfile： " + jsonObject.toString());
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                listener.onFailure(mContext.getString(R.string.error_n2));
            }
        }, TAGVolleyConstant.TAG_VOLLEY_LOGIN);
    }

    /**
     * Fetches the user record; when a user object is present, its base and profile parts are saved
     * before onSuccess. All other outcomes call the listener directly from the response callback.
     */
    @Override
    public void queryUserInfo(String url, Map<String,String> headers, final IRemoteResponseListener<String> listener) {
        //获取用户信息
        VolleyIMPL.getWithHeader(url, headers, new IResponseListener() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    try {
                        String retInfo = response.getString("retInfo");
                        String retCode = response.getString("retCode");
                        if (retCode != null && "00000".equals(retCode)) {
                            // isNull is true for an absent key or a JSON null; either way success
                            // is reported without database writes.
                            if (!response.isNull("user")) {
                                JSONObject user = response.getJSONObject("user");
                                // The database writes run on an RxJava io worker, and onSuccess
                                // waits until both saves have returned, posted back through the
                                // activity to the UI thread.
                                Schedulers.io().createWorker().schedule(() -> {
                                    saveUserBase(user);
                                    saveUserProfile(user);
                                    mActivity.runOnUiThread(() -> listener.onSuccess(retInfo));
                                });
                            } else {
                                listener.onSuccess(retInfo);
                            }
                        } else {
                            listener.onFailure(retInfo);
                        }
                    } catch (JSONException e) {
                        // A parse failure passes the raw exception message to the listener rather
                        // than a localized text.
                        e.printStackTrace();
                        listener.onFailure(e.getMessage());
                        LogUtil.i("userProfile : " + e.getMessage());
                    }
                } else {
                    listener.onFailure("服务器异常！");
                }

            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                listener.onFailure(mContext.getString(R.string.error_n2));
                LogUtil.i("queryUserInfo  : " + volleyError.getMessage());
            }
        }, TAGVolleyConstant.TAG_VOLLEY_LOGIN);
    }

    //userBase 保存到数据库
    final void saveUserBase(JSONObject user) {
        //保存用户信息到数据库
        String realName = UserLoginConstant.getRealName();
        // Needs a non-empty realName from UserLoginConstant and a user object, else nothing
        // happens. With userBase present, accType, email, mobile and status are upserted for
        // realName; without it the row is blanked to empty strings and status -1. A missing field
        // throws before the DAO call, so that call writes nothing.
        if (realName != null && !TextUtils.isEmpty(realName) && user != null) {
            try {
                if (!user.isNull("userBase")) {
                    JSONObject userBase = user.getJSONObject("userBase");
                    UserBaseBean bean = UserBaseDao.queryUserBaseByRealName(realName);
                    if (bean == null) {
                        UserBaseBean baseBean = new UserBaseBean();
                        baseBean.setAccType(userBase.getString("accType"));
                        baseBean.setEmail(userBase.getString("email"));
                        baseBean.setMobile(userBase.getString("mobile"));
                        baseBean.setStatus(userBase.getInt("status"));
                        baseBean.setRealName(realName);
                        UserBaseDao.insertData(baseBean);
                    } else {
                        bean.setAccType(userBase.getString("accType"));
                        bean.setEmail(userBase.getString("email"));
                        bean.setMobile(userBase.getString("mobile"));
                        bean.setStatus(userBase.getInt("status"));
                        UserBaseDao.updateData(bean);
                    }
                } else {
                    UserBaseBean bean = UserBaseDao.queryUserBaseByRealName(realName);
                    if (bean == null) {
                        UserBaseBean baseBean = new UserBaseBean();
                        baseBean.setAccType("");
                        baseBean.setEmail("");
                        baseBean.setMobile("");
                        baseBean.setStatus(-1);
                        baseBean.setRealName(realName);
                        UserBaseDao.insertData(baseBean);
                    } else {
                        bean.setAccType("");
                        bean.setEmail("");
                        bean.setMobile("");
                        bean.setStatus(-1);
                        UserBaseDao.updateData(bean);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Logger.e(e.toString());
            }
        }
    }

    //userProfile 保存到数据库
    final void saveUserProfile(JSONObject user) {
        //保存用户信息到数据库
        String realName = UserLoginConstant.getRealName();

        try {
            // Same guard and upsert as saveUserBase, for the eight profile fields. Afterwards
            // avatar and nickname are published from the bean, or cleared when userProfile is
            // absent; a missing field throws before any write and leaves UserLoginConstant
            // unchanged.
            if (realName != null && !TextUtils.isEmpty(realName) && user != null) {
                if (!user.isNull("userProfile")) {
                    JSONObject userProfile = user.getJSONObject("userProfile");
                    UserProfileBean bean = UserProfileDao.queryUserProfileByRealName(realName);
                    if (bean == null) {
                        // Reassigning bean lets the UserLoginConstant update after the if/else
                        // read from the new or existing row alike.
                        bean = new UserProfileBean();
                        configUserProfileBean(bean, userProfile.getString("nickName"), userProfile
                                        .getString("birthday"),
                                userProfile.getString("weight"), userProfile.getString("height"),
                                userProfile
                                        .getString("address"),

                                userProfile.getString("avater"),
                                userProfile.getString("gender"), userProfile.getString("city"), realName);
                        UserProfileDao.insertData(bean);
                    } else {

                        configUserProfileBean(bean, userProfile.getString("nickName"), userProfile
                                        .getString("birthday"),
                                userProfile.getString("weight"), userProfile.getString("height"),
                                userProfile
                                        .getString("address"),
                                userProfile.getString("avater"),
                                userProfile.getString("gender"), userProfile.getString("city"), realName);
                        UserProfileDao.updateData(bean);
                    }
                    UserLoginConstant.setAvater(bean.getAvater());
                    UserLoginConstant.setNickName(bean.getNickName());

                } else {
                    UserProfileBean bean = UserProfileDao.queryUserProfileByRealName(realName);
                    if (bean == null) {
                        bean = new UserProfileBean();
                        configUserProfileBean(bean, "", "", "", "", "", "", "", "", realName);
                        UserProfileDao.insertData(bean);
                    } else {
                        configUserProfileBean(bean, "", "", "", "", "", "", "", "", realName);
                        UserProfileDao.updateData(bean);
                    }
                    UserLoginConstant.setAvater("");
                    UserLoginConstant.setNickName("");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.e(e.toString());
        }

    }

    /**
     * Overwrites all nine fields, realName included, so a new bean gets its key; the avatar
     * argument goes to setAvater.
     */
    private void configUserProfileBean(UserProfileBean bean, String nickName, String birthday, String
            weight, String height, String address, String avatar, String gender, String city, String
                                               realName) {
        bean.setNickName(nickName);
        bean.setBirthDay(birthday);
        bean.setWeight(weight);
        bean.setHeight(height);
        bean.setAddress(address);
        bean.setAvater(avatar);
        bean.setGender(gender);
        bean.setCity(city);
        bean.setRealName(realName);
    }

}
