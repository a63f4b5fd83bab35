/*
 * Declares the login screen's contract as two nested interfaces: ILoginView for the screen and
 * ILoginPresenter for the logic, with IBaseView binding the presenter type to the view. Both cover
 * a direct account login, third-party login through a SHARE_MEDIA platform with its authorization
 * and profile steps, profile queries and updates, and a device fetch. Many operations appear under
 * the same name on both interfaces, but some signatures differ.
 */
package com.galdarix.uhome.activity.login;

import com.galdarix.uhome.callback.IBasePresenter;
import com.galdarix.uhome.callback.IBaseView;
import com.galdarix.uhome.domain.http.service.HttpResultDomain;
import com.galdarix.uhome.domain.login.ThirdUserModel;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class LoginContract {

    /**
     * The view carries twelve int constants, 0 through 11, all distinct, so code switching on them
     * can tell every outcome apart.
     */
    public interface ILoginView extends IBaseView<ILoginPresenter> {

        int HANDLER_LOGIN_HAIER_SUCCESS = 0;
        int HANDLER_LOGIN_HAIER_FAILURE = 1;
        int HANDLER_THIRD_OAUTH_SUCCESS = 2;
        int HANDLER_THIRD_OAUTH_FAILURE = 3;
        int HANDLER_THIRD_PLATFORMINFO_SUCCESS = 4;
        int HANDLER_THIRD_PLATFORMINFO_FAILURE = 5;
        int HANDLER_HAIER_USERINFO_SUCCESS=6;
        int HANDLER_HAIER_USERINFO_FAILURE=7;
        int HANDLER_UPDATE_USERINFO_FAILURE = 8;
        int HANDLER_QUERY_USERINFO_FAILURE = 9;
        int HANDLER_GET_DEVICE_SUCCESS = 10;
        int HANDLER_GET_DEVICE_FAILURE = 11;

        //主动调用haier登录
        void doLoginHaierService(String hemaUid, String password, String nickname, int gender, String iconurl,
                                 String loginType ,int loginCount);

        //绑定账号成功后，调用三方登录信息到login界面
        void oauthVerifyComplete(SHARE_MEDIA platform, ThirdUserModel thirdUser);

        //验证成功,获取用户信息
        void getPlatformInfoComplete(ThirdUserModel userModel);

        //提示登录失败
        void doLoginFailure(String message, int loginType);

        //提交登录成功返回
        void doLoginHaierServiceSuccess(String uid);

        //登录完成
        void doLoginSuccess();

        //验证时取消
        void oauthVerifyCancel();

        //开始验证账号
        void oauthVerifyStart();

        //拉取三方信息前操作
        void getPlatformInfoStart();
        
        void queryUserInfo();
        
        void getDevice();

        void doThirdLogin(SHARE_MEDIA platform);
        
        void logout(SHARE_MEDIA platform);
        
        void getPlatformInfo(SHARE_MEDIA platform,ThirdUserModel thirdUser);
        
        /**
         * loginCount is a String here but an int in doLoginHaierService, so a caller passing it
         * from one to the other must convert it.
         */
        void queryHaierUserProfile(String userName, String pwd, String loginCount);

        void queryThirdUserProfile(String openId, String platform, String phone);

        void updateThirdLoginInfo(HttpResultDomain domain, ThirdUserModel thirdUser);

        void updateUserProfile();
    }

    /**
     * Unlike the view's doLoginHaierService, the presenter's version takes an extra boolean
     * searchUser.
     */
    public interface ILoginPresenter extends IBasePresenter {
        //搜索海尔用户
        void queryHaierUserProfile(String userName, String pwd, String loginCount);
        //主动调用haier登录
        void doLoginHaierService(String hemaUid, String password, String nickname, int gender, String iconurl,
                                 String loginType, int loginCount ,boolean searchUser);
        //调用第三方登录
        void doThirdLogin(SHARE_MEDIA platform);

        void updateThirdLoginInfo(HttpResultDomain domain, ThirdUserModel thirdUser);
        
        void logout(SHARE_MEDIA platform);
        
        /**
         * The third String is named nickname here but phone in the view's method of the same name;
         * both are plain Strings, so the compiler cannot catch a swapped argument.
         */
        void queryThirdUserProfile(String openId, String platform, String nickname);
        
        void getPlatformInfo(SHARE_MEDIA platform,ThirdUserModel thirdUser);
        
        void initThirdSdk();

        void updateUserProfile();

        void getUserDevice();
    }
}
