/*
 * Sends account requests for a single view and maps the replies to that view's callbacks. Each
 * method builds a JSON body with RequestParamsBuilder (a method id plus phone, code or password),
 * posts it with HttpUtils.uploadJson, and decides success from the reply's pubCode retCode being
 * 0. Registration and both logins also require the response head to pass MD5CheckUtils.checkMD5;
 * on success they post a LoginSuccess on the default EventBus, carrying the input phone plus the
 * returned uid and uname. On failure the server's retMsg, or a message chosen by showErrorToast,
 * goes to T.showShort. Outcomes reach the view only while it reports isActive.
 */
package com.smart.haier.zhenwei.login;

import android.app.Activity;
import android.view.Gravity;

import com.smart.haier.zhenwei.application.AppZhenWei;
import com.smart.haier.zhenwei.constant.MethodId;
import com.smart.haier.zhenwei.model.Code;
import com.smart.haier.zhenwei.model.LoginDataEntity;
import com.smart.haier.zhenwei.model.LoginSuccess;
import com.smart.haier.zhenwei.model.RegistMode;
import com.smart.haier.zhenwei.utils.HttpUtils;
import com.smart.haier.zhenwei.utils.MD5CheckUtils;
import com.smart.haier.zhenwei.utils.NetWorkUtils;
import com.smart.haier.zhenwei.utils.OkHttpResultCallback;
import com.smart.haier.zhenwei.utils.OkHttpResultCallbackDialog;
import com.smart.haier.zhenwei.utils.RequestParamsBuilder;
import com.smart.haier.zhenwei.utils.T;

import java.net.SocketTimeoutException;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class LoginPresenter implements LoginContract.Presenter {

    /**
     * The single view this presenter reports to; replies can arrive after the view is gone, hence
     * the isActive guard in result and smsCodeResult.
     */
    private LoginContract.View mView;

    /**
     * The argument is the view. Calling setPresenter here means constructing the presenter is all
     * it takes to wire it to the view.
     */
    public LoginPresenter(LoginContract.View presenter) {
        this.mView = presenter;
        mView.setPresenter(this);
    }

    /**
     * Intentionally empty; nothing is loaded until the view calls a request method.
     */
    @Override
    public void start() {
    }


    /**
     * 请求注册，获取短信验证码
     *
     * @param phoneNumber 手机号
     */
    @Override
    public void requestRegisterSmsCode(String phoneNumber) {
        // Requests a registration code. Success needs only retCode 0, with no head check, and is
        // reported through smsCodeResult.
        HttpUtils.uploadJson(RequestParamsBuilder.getBuilder()
                .setHeaderMethodId(MethodId.GET_CODE)
                .setBodyPhone(phoneNumber)
                .build(), new OkHttpResultCallback<Code>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // showErrorToast picks a network, timeout or the given message, and then the view
                // learns the code request failed.
                showErrorToast(e, "验证码发送失败,请稍后再试");
                smsCodeResult(false);
            }

            @Override
            public void onResponse(Code response, int id) {
                if (response.getPubCode().getRetCode() == 0) {
                    LoginPresenter.this.smsCodeResult(true);
                } else {
                    T.showShort(AppZhenWei.getContext(), response.getPubCode().getRetMsg(), Gravity.CENTER);
                    LoginPresenter.this.smsCodeResult(false);
                }
            }
        }, "");

    }

    /**
     * 注册
     *
     * @param phoneNumber 手机号
     * @param verifyCode  验证码
     * @param password    密码
     */
    @Override
    public void requestRegister(String phoneNumber, String verifyCode, String password) {
        // Registers with phone, code and password. A success also logs the user in by posting
        // LoginSuccess.
        HttpUtils.uploadJson(RequestParamsBuilder.getBuilder()
                .setHeaderMethodId(MethodId.REGIST_USER)
                .setBodyPhone(phoneNumber)
                .setBodyVerifyCode(verifyCode)
                .setBodyPwd(password)
                .build(), new OkHttpResultCallback<RegistMode>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                showErrorToast(e, "注册失败,请稍后再试");
                LoginPresenter.this.result(false);
            }

            @Override
            public void onResponse(RegistMode response, int id) {
                // Both checks must pass: a reply with retCode 0 whose head fails checkMD5 falls
                // into the else branch and is reported as a failure with the server's retMsg.
                if (response.getPubCode().getRetCode() == 0 && MD5CheckUtils.checkMD5(response.getHead())) {//注册成功
                    RegistMode.BodyBean data = response.getBody();
                    LoginDataEntity loginDataEntity = new LoginDataEntity();
                    // The mobile is taken from the request's phoneNumber, not from the response
                    // body.
                    loginDataEntity.setMobile(phoneNumber);
                    loginDataEntity.setUid(data.getUid());
                    loginDataEntity.setUname(data.getUname());
                    // LoginSuccess is posted before the view hears result(true), so subscribers
                    // see the login before the view reacts to it.
                    EventBus.getDefault().post(new LoginSuccess(true, loginDataEntity));//登陆成功
                    T.showShort(AppZhenWei.getContext(), "注册成功, 已登录", Gravity.CENTER);
                    LoginPresenter.this.result(true);
                } else {
                    T.showShort(AppZhenWei.getContext(), response.getPubCode().getRetMsg(), Gravity.CENTER);
                    LoginPresenter.this.result(false);
                }
            }
        });
    }

    /**
     * 登录，请求短信验证码
     *
     * @param phoneNumber 手机号
     */
    @Override
    public void requestLoginGetSmsCode(String phoneNumber) {
        // Same flow as the registration code, but under MethodId.GET_LOGIN_CODE.
        HttpUtils.uploadJson(RequestParamsBuilder.getBuilder()
                .setHeaderMethodId(MethodId.GET_LOGIN_CODE)
                .setBodyPhone(phoneNumber)
                .build(), new OkHttpResultCallback<Code>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                showErrorToast(e, "验证码发送失败,请稍后再试");
                smsCodeResult(false);
            }

            @Override
            public void onResponse(Code response, int id) {
                if (response.getPubCode().getRetCode() == 0) {
                    LoginPresenter.this.smsCodeResult(true);
                } else {
                    T.showShort(AppZhenWei.getContext(), response.getPubCode().getRetMsg(), Gravity.CENTER);
                    LoginPresenter.this.smsCodeResult(false);
                }
            }
        }, "");
    }

    /**
     * Chooses one message by priority: no connectivity first, then a socket timeout, then the
     * caller's text. Example: a timeout while the device is offline shows the network message, not
     * the timeout message.
     */
    private void showErrorToast(Exception e, String contentString) {
        if (!NetWorkUtils.isConnected(AppZhenWei.getContext())) {
            T.showShort(AppZhenWei.getContext(), "请检查网络链接", Gravity.CENTER);
            return;
        } else if (e instanceof SocketTimeoutException) {
            T.showShort(AppZhenWei.getContext(), "网络超时,请稍后在试", Gravity.CENTER);
            return;
        }
        T.showShort(AppZhenWei.getContext(), contentString, Gravity.CENTER);
    }

    /**
     * 短信登录
     *
     * @param phoneNumber 手机号
     * @param verifyCode  验证码
     */
    @Override
    public void requestLoginBySmsCode(Activity activity, String phoneNumber, String verifyCode) {
        // Uses the dialog callback bound to the activity, overriding error and response instead of
        // onError and onResponse.
        HttpUtils.uploadJson(RequestParamsBuilder.getBuilder()
                .setHeaderMethodId(MethodId.LOGIN_BY_CODE)
                .setBodyPhone(phoneNumber)
                .setBodyVerifyCode(verifyCode)
                .build(), new OkHttpResultCallbackDialog<RegistMode>(activity) {
            @Override
            public void error(Call call, Exception e, int id) {
                // Unlike the plain callbacks, there is no super call here; the failure message and
                // the result are handled directly.
                showErrorToast(e, "登录失败,请稍后再试");
                LoginPresenter.this.result(false);
            }

            @Override
            public void response(RegistMode response, int id) {
                if (response.getPubCode().getRetCode() == 0 && MD5CheckUtils.checkMD5(response.getHead())) {//登陆成功
                    RegistMode.BodyBean data = response.getBody();
                    LoginDataEntity loginDataEntity = new LoginDataEntity();
                    loginDataEntity.setMobile(phoneNumber);
                    loginDataEntity.setUid(data.getUid());
                    loginDataEntity.setUname(data.getUname());
                    EventBus.getDefault().post(new LoginSuccess(true, loginDataEntity));
                    T.showShort(AppZhenWei.getContext(), "登陆成功", Gravity.CENTER);
                    LoginPresenter.this.result(true);
                } else {
                    T.showShort(AppZhenWei.getContext(), response.getPubCode().getRetMsg(), Gravity.CENTER);
                    LoginPresenter.this.result(false);
                }
            }

            // Takes no action, so this hook sends the view no result.
            @Override
            public void cancelDialog() {

            }
        }, "");
    }

    /**
     * 密码登录
     *
     * @param phoneNumber 手机号
     * @param password    密码
     */
    @Override
    public void requestLoginByPassword(Activity activity, String phoneNumber, String password) {
        // Password login with the same success rule as SMS login.
        HttpUtils.uploadJson(RequestParamsBuilder.getBuilder()
                .setHeaderMethodId(MethodId.LOGIN_BY_PWD)
                .setBodyPhone(phoneNumber)
                .setBodyPwd(password)
                .build(), new OkHttpResultCallbackDialog<RegistMode>(activity) {
            @Override
            public void error(Call call, Exception e, int id) {
                showErrorToast(e, "登录失败,请稍后再试");
                LoginPresenter.this.result(false);
            }

            @Override
            public void response(RegistMode response, int id) {
                if (response.getPubCode().getRetCode() == 0 && MD5CheckUtils.checkMD5(response.getHead())) {//登陆成功
                    RegistMode.BodyBean data = response.getBody();
                    LoginDataEntity loginDataEntity = new LoginDataEntity();
                    loginDataEntity.setMobile(phoneNumber);
                    loginDataEntity.setUid(data.getUid());
                    loginDataEntity.setUname(data.getUname());
                    EventBus.getDefault().post(new LoginSuccess(true, loginDataEntity));
                    T.showShort(AppZhenWei.getContext(), "登陆成功", Gravity.CENTER);
                    // Unlike SMS login, the full RegistMode response is also posted to EventBus,
                    // after LoginSuccess and before the view is told.
                    EventBus.getDefault().post(response);
                    LoginPresenter.this.result(true);
                } else {
                    T.showShort(AppZhenWei.getContext(), response.getPubCode().getRetMsg(), Gravity.CENTER);
                    LoginPresenter.this.result(false);
                }
            }

            @Override
            public void cancelDialog() {

            }
        }, "");
    }

    /**
     * 找回密码 验证码
     *
     * @param phoneNumber 手机号
     */
    @Override
    public void requestFindPasswordSmsCode(String phoneNumber) {
        // Requests a password-reset code under MethodId.GET_RESET_LOGIN_CODE and reports through
        // smsCodeResult.
        HttpUtils.uploadJson(RequestParamsBuilder.getBuilder()
                .setHeaderMethodId(MethodId.GET_RESET_LOGIN_CODE)
                .setBodyPhone(phoneNumber)
                .build(), new OkHttpResultCallback<Code>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                showErrorToast(e, "验证码发送失败,请稍后再试");
                smsCodeResult(false);
            }

            @Override
            public void onResponse(Code response, int id) {
                if (response.getPubCode().getRetCode() == 0) {
                    LoginPresenter.this.smsCodeResult(true);
                } else {
                    T.showShort(AppZhenWei.getContext(), response.getPubCode().getRetMsg(), Gravity.CENTER);
                    LoginPresenter.this.smsCodeResult(false);
                }
            }
        }, "");
    }

    /**
     * 找回密码
     *
     * @param phoneNumber 手机号
     * @param verifyCode  验证码
     * @param password    密码
     */
    @Override
    public void requestFindPassword(String phoneNumber, String verifyCode, String password) {
        // Resets the password. Success needs only retCode 0; no head check is made and no
        // LoginSuccess is posted, so a reset does not log the user in.
        HttpUtils.uploadJson(RequestParamsBuilder.getBuilder()
                .setHeaderMethodId(MethodId.RESET_PWD)
                .setBodyPhone(phoneNumber)
                .setBodyVerifyCode(verifyCode)
                .setBodyPwd(password)
                .build(), new OkHttpResultCallback<Code>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                showErrorToast(e, "设置失败,请稍后再试");
                LoginPresenter.this.result(false);
            }

            @Override
            public void onResponse(Code response, int id) {
                if (response.getPubCode().getRetCode() == 0) {
                    T.showShort(AppZhenWei.getContext(), "密码修改成功", Gravity.CENTER);
                    LoginPresenter.this.result(true);
                } else {
                    T.showShort(AppZhenWei.getContext(), response.getPubCode().getRetMsg(), Gravity.CENTER);
                    LoginPresenter.this.result(false);
                }
            }
        }, "");
    }

    /**
     * Drops the outcome when the view is inactive; nothing is queued for later delivery.
     */
    private void result(boolean isSuccess) {
        if (mView.isActive()) {
            mView.result(isSuccess);
        }
    }

    /**
     * Same isActive guard as result, for the SMS code callbacks.
     */
    private void smsCodeResult(boolean isSuccess) {
        if (mView.isActive()) {
            mView.smsCodeResult(isSuccess);
        }
    }
}
