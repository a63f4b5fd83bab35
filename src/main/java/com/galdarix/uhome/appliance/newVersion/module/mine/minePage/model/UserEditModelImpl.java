/*
 * Implements profile reading and single-entry editing through a lazily created shared instance.
 * Both calls get the API service for the passed URI from RetrofitFactory and return its Observable
 * unchanged.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.minePage.model;

import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.bean.UserInfo;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.body.UserProfileBody;
import com.galdarix.uhome.appliance.newVersion.result.UserEditResult;
import com.galdarix.uhome.appliance.newVersion.result.UserInfoResult;
import com.galdarix.uhome.appliance.newVersion.retrofit.RetrofitFactory;
import com.galdarix.uhome.constant.UserLoginConstant;

import java.util.HashMap;

import rx.Observable;

public class UserEditModelImpl implements UserEditModel {

    public static UserEditModelImpl INSTANCE = null;

    public UserEditModelImpl(){}

    /**
     * Builds the instance on the first call under the class lock and returns that same instance on
     * every later call.
     */
    public synchronized static UserEditModelImpl getInstance(){
        if(INSTANCE == null){
            synchronized (UserEditModelImpl.class){
                if(INSTANCE == null){
                    INSTANCE = new UserEditModelImpl();
                }
            }

        }
        return INSTANCE;
    }
    @Override
    public Observable<UserInfoResult<UserInfo>> getUserInfo(String uri, String userId, String deviceType, int deviceId) {
        // Passes userId, deviceType and deviceId through as given; unlike the edit call, it adds
        // no app credentials or token.
        return RetrofitFactory.getInstance().getCustomHaierAPi(uri).getUserInfo(userId, deviceType, deviceId);
    }

    @Override
    public Observable<UserEditResult> getEditUserInfo(String uri, String userId, String key, String value){
        // Builds a one-entry map from the key and value, so each request body carries one field;
        // for example, key "nickName" with value "Ann" yields {nickName=Ann} inside the
        // UserProfileBody.
        HashMap<String,String> map = new HashMap<>();
        map.put(key,value);
        // The fixed app id and key strings come first, then the version, client id and access
        // token read from UserLoginConstant at call time, then the user id and the body.
        return RetrofitFactory.getInstance().getCustomHaierAPi(uri).getEditUserInfo(
                "YOUR_APP_ID",
                "YOUR_APP_KEY",
                UserLoginConstant.getAppVersion(),
                UserLoginConstant.getClientId(),
                UserLoginConstant.getAccessToken(),
                userId,
                new UserProfileBody(map));
    }
}
