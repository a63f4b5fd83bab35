package com.galdarix.uhome.activity.login;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.galdarix.uhome.callback.IGetPlatformInfoListener;
import com.galdarix.uhome.callback.IOauthVerifyListener;
import com.galdarix.uhome.callback.IRemoteResponseListener;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.db.CommDBDAO;
import com.galdarix.uhome.domain.device.Device;
import com.galdarix.uhome.domain.device.DeviceDomain;
import com.galdarix.uhome.domain.http.service.HttpResultDomain;
import com.galdarix.uhome.domain.http.service.HttpUserGetDeviceDomain;
import com.galdarix.uhome.domain.http.service.HttpUserLoginDomain;
import com.galdarix.uhome.domain.login.ThirdUserModel;
import com.galdarix.uhome.helper.InitHeader;
import com.galdarix.uhome.html.Http2Service;
import com.galdarix.uhome.html.ServiceAddr;
import com.galdarix.uhome.model.login.ILoginModel;
import com.galdarix.uhome.model.login.LoginModelIMPL;
import com.google.gson.Gson;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.exception.SocializeException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * 旧版登录：账号密码登录、第三方（新浪、QQ）授权登录，登录后拉取用户资料和设备，全部完成后通知界面。
 * 网络和第三方授权交给 LoginModelIMPL。
 */
public class LoginPresenterIMPL implements LoginContract.ILoginPresenter {
    private final Context mContext;
    private final Activity mActivity;
    private final LoginContract.ILoginView mView;
    private ILoginModel mLoginModel;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public LoginPresenterIMPL(Context context, Activity activity, LoginContract.ILoginView view) {
        mContext = context;
        mActivity = activity;
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void onStart() {
    }

    /**
     * 第三方登录（友盟社会化组件）由 LoginModelIMPL 初始化
     */
    @Override
    public void initThirdSdk() {
        if (mLoginModel == null) {
            mLoginModel = new LoginModelIMPL(mContext, mActivity);
        }
    }

    private ILoginModel model() {
        initThirdSdk();
        return mLoginModel;
    }

    @Override
    public void doLoginHaierService(String hemaUid, String password, String nickname, int gender, String iconurl,
                                    String loginType, int loginCount, boolean searchUser) {
        // 参数依次为：请求号、账号、密码、账号类型（0 本系统，1 QQ，3 新浪）、第三方 AppId、第三方 AccessToken、账号种类
        final int accType = gender;
        UserLoginConstant.setAccTypeLogin(accType);
        UserLoginConstant.setIdTypeLogin(loginCount);
        HttpUserLoginDomain login = new HttpUserLoginDomain(hemaUid, password, nickname, String.valueOf(accType),
                iconurl, loginType, String.valueOf(loginCount));
        JSONObject params;
        try {
            params = new JSONObject(new Gson().toJson(login));
        } catch (JSONException e) {
            mView.doLoginFailure(e.getMessage(), accType);
            return;
        }
        Map<String, String> headers = InitHeader.getHeader(false);
        model().doLoginHaierService(ServiceAddr.SERVICE_USER_LOGIN, params, headers, searchUser,
                new IRemoteResponseListener<String>() {
                    @Override
                    public void onSuccess(String retInfo) {
                        UserLoginConstant.setLogin(true);
                        mView.doLoginHaierServiceSuccess(retInfo);
                    }

                    @Override
                    public void onFailure(String message) {
                        mView.doLoginFailure(message, accType);
                    }
                });
    }

    @Override
    public void queryHaierUserProfile(String userName, String pwd, String loginCount) {
        // userName：用户 id；pwd：账号类型；loginCount：账号种类
        String url = String.format(ServiceAddr.SERVICE_USER_GET, userName, pwd, loginCount);
        queryUserInfo(url);
    }

    @Override
    public void queryThirdUserProfile(String openId, String platform, String nickname) {
        String url = String.format(ServiceAddr.SERVICE_USER_GET, UserLoginConstant.getUserID(), platform,
                String.valueOf(UserLoginConstant.getIdTypeLogin()));
        queryUserInfo(url);
    }

    private void queryUserInfo(String url) {
        model().queryUserInfo(url, InitHeader.getHeader(true), new IRemoteResponseListener<String>() {
            @Override
            public void onSuccess(String obj) {
                mView.getDevice();
            }

            @Override
            public void onFailure(String message) {
                mView.doLoginFailure(message, UserLoginConstant.getAccTypeLogin());
            }
        });
    }

    /**
     * 第三方首次登录时把三方昵称、头像写到用户资料
     */
    @Override
    public void updateUserProfile() {
        JSONObject profile = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            profile.put("nickName", UserLoginConstant.getNickName());
            profile.put("avater", UserLoginConstant.getAvater());
            params.put("userProfile", profile);
        } catch (JSONException e) {
            mView.doLoginFailure(e.getMessage(), UserLoginConstant.getAccTypeLogin());
            return;
        }
        String url = String.format(ServiceAddr.SERVICE_USER_EDIT, UserLoginConstant.getUserID());
        model().updateUserProfile(url, params, InitHeader.getHeader(true), new IRemoteResponseListener<String>() {
            @Override
            public void onSuccess(String obj) {
                UserLoginConstant.setNeedUpdateProfile(false);
                mView.queryUserInfo();
            }

            @Override
            public void onFailure(String message) {
                mView.doLoginFailure(message, UserLoginConstant.getAccTypeLogin());
            }
        });
    }

    @Override
    public void doThirdLogin(final SHARE_MEDIA platform) {
        model().doThirdLogin(platform, new IOauthVerifyListener() {
            @Override
            public void onStart() {
                mView.oauthVerifyStart();
            }

            @Override
            public void onComplete(ThirdUserModel userModel) {
                mView.oauthVerifyComplete(platform, userModel);
            }

            @Override
            public void onError(SocializeException e, SHARE_MEDIA thirdParty) {
                mView.doLoginFailure(e == null ? null : e.getMessage(), UserLoginConstant.getAccTypeLogin());
            }

            @Override
            public void onCancel(SHARE_MEDIA thirdParty) {
                mView.oauthVerifyCancel();
            }
        });
    }

    @Override
    public void getPlatformInfo(SHARE_MEDIA platform, ThirdUserModel thirdUser) {
        model().getPlatformInfo(platform, thirdUser, new IGetPlatformInfoListener() {
            @Override
            public void onStart() {
                mView.getPlatformInfoStart();
            }

            @Override
            public void onComplete(ThirdUserModel userModel, int status, Map<String, Object> map) {
                if (status == 200 && map != null && userModel != null) {
                    mView.getPlatformInfoComplete(userModel);
                } else {
                    mView.doLoginFailure("获取第三方账号信息失败", UserLoginConstant.getAccTypeLogin());
                }
            }

            @Override
            public void onError(String errorMsg) {
                mView.doLoginFailure(errorMsg, UserLoginConstant.getAccTypeLogin());
            }
        });
    }

    @Override
    public void updateThirdLoginInfo(HttpResultDomain domain, ThirdUserModel thirdUser) {
        if (thirdUser != null) {
            UserLoginConstant.setAccTokenThird(thirdUser.getAccess_token());
            UserLoginConstant.setAppIdThird(thirdUser.getThirdAppId());
        }
    }

    @Override
    public void logout(SHARE_MEDIA platform) {
        UserLoginConstant.setLogin(false);
    }

    /**
     * 拉取用户绑定的设备，第一台记入本地；拉取失败也完成登录
     */
    @Override
    public void getUserDevice() {
        new Thread() {
            @Override
            public void run() {
                HttpUserGetDeviceDomain result = Http2Service.getUserDevice(UserLoginConstant.getUserID());
                if (result != null && "00000".equals(result.getRetCode()) && result.getDevices() != null
                        && !result.getDevices().isEmpty()) {
                    Device device = result.getDevices().get(0);
                    DeviceDomain deviceDomain = new DeviceDomain();
                    deviceDomain.mac = device.getMac();
                    deviceDomain.name = device.getName();
                    if (device.getType() != null) {
                        deviceDomain.wifitype = device.getType().typeIdentifier;
                    }
                    if (!TextUtils.isEmpty(deviceDomain.mac)) {
                        UserLoginConstant.mac = deviceDomain.mac;
                        CommDBDAO.getInstance(mContext).setDeviceInfo(deviceDomain, UserLoginConstant.getRealName());
                    }
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.doLoginSuccess();
                    }
                });
            }
        }.start();
    }
}
