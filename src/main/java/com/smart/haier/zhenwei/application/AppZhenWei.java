/*
 * Static holder of app-wide state: the application context, the login screen's class name, the
 * location and storage models, and a stack of live activities. App.onCreate must call initialize
 * first. It sets up the LitePal database, the OkHttp client, Tangram image loading and, for
 * channel "11", lifecycle callbacks that track activities and post resume and pause events on
 * EventBus. The login helpers read and write state through LoginStateManager and
 * ZhenWeiUserInfoConstant, and both setUser and initialize post locationInfo so subscribers see
 * the current location. startLoginActivity and parseMessageAndToActivity depend on values set by
 * initialize.
 */
package com.smart.haier.zhenwei.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.smart.haier.zhenwei.BuildConfig;
import com.smart.haier.zhenwei.constant.MethodId;
import com.smart.haier.zhenwei.model.BaseModel;
import com.smart.haier.zhenwei.model.LocationInfoMode;
import com.smart.haier.zhenwei.model.LoginDataEntity;
import com.smart.haier.zhenwei.model.LoginSuccess;
import com.smart.haier.zhenwei.model.Message;
import com.smart.haier.zhenwei.model.Storage;
import com.smart.haier.zhenwei.order.OrderDetailsActivity;
import com.smart.haier.zhenwei.ui.body.ZhenWeiUserInfoConstant;
import com.smart.haier.zhenwei.ui.view.AnimationRefreshHeader;
import com.smart.haier.zhenwei.utils.HttpUtils;
import com.smart.haier.zhenwei.utils.L;
import com.smart.haier.zhenwei.utils.ListUtil;
import com.smart.haier.zhenwei.utils.MD5CheckUtils;
import com.smart.haier.zhenwei.utils.OkHttpResultCallback;
import com.smart.haier.zhenwei.utils.RequestParamsBuilder;
import com.smart.haier.zhenwei.utils.login.LogInState;
import com.smart.haier.zhenwei.utils.login.LogOutState;
import com.smart.haier.zhenwei.utils.login.LoginStateManager;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.util.IInnerImageSetter;
import com.tmall.wireless.tangram.util.Preconditions;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

public class AppZhenWei {
    /**
     * Storage模块 Local/StorageModel接口中需要使用到的常量
     */
    public static final int wid = 58;  //Local/StorageModel接口中wid 当前位置代码的id
    public static final String Mid = "7";  //Local/StorageModel接口中Mid 渠道号

    // 全局默认的下拉刷新头
    static {
        // Runs once when the class loads, before initialize, so every SmartRefreshLayout without
        // its own header uses AnimationRefreshHeader.
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new AnimationRefreshHeader(context);
            }
        });
    }

    private AppZhenWei() {
    }

    /**
     * Activities in creation order, added and removed by the lifecycle callbacks; the list stays
     * null when those callbacks are not registered.
     */
    private static LinkedList<Activity> mActivites;


    private static Context sContext;
    private static String sLoginActivityName;
    public static LocationInfoMode locationInfo;//经纬度及当前仓库的信息

    public static Storage storageMode;

    public static Context getContext() {
        return sContext;
    }

    public static Activity getTopActivity() {
        // Gives the most recently created activity that is still alive, or null when ListUtil
        // finds the list empty.
        return ListUtil.isEmpty(mActivites) ? null : mActivites.getLast();
    }

    /**
     * Application 初始化
     *
     * @param context
     * @param loginActivityClass 登录 Activity 完整类名
     * @param <T>
     */
    public static <T extends Activity> void initialize(@NonNull Context context, @NonNull String loginActivityClass) {

        sContext = Preconditions.checkNotNull(context);

        // Kept only as a name; startLoginActivity resolves it by reflection, so it must be a fully
        // qualified class name.
        sLoginActivityName = Preconditions.checkNotNull(loginActivityClass);

        LitePal.initialize(sContext);

        locationInfo = LocationInfoMode.getInstance();
        storageMode = new Storage();
        initOkhttp();
        TangramBuilder.init(sContext, new IInnerImageSetter() {
            @Override
            public <IMAGE extends ImageView> void doLoadImageUrl(@NonNull IMAGE view, @Nullable String url) {
                RequestOptions options = new RequestOptions().centerCrop().priority(Priority.HIGH);
                Glide.with(view.getContext().getApplicationContext()).load(url).apply(options).into(view);
            }
        }, ImageView.class);
        storageMode.setWid(wid);
        // This is a plain post, so only subscribers already registered receive it; a subscriber
        // registered later must read locationInfo directly.
        EventBus.getDefault().post(locationInfo);
        String channelId = BuildConfig.SOURCE;
        // BuildConfig.SOURCE is "11", so this branch runs and activity tracking is on.
        if ("11".equals(channelId)) {
            // The list is built only when empty, so a second initialize keeps existing entries;
            // the cast below needs sContext to be an Application.
            if (ListUtil.isEmpty(mActivites)) {
                mActivites = new LinkedList<>();
            }

            ((Application) sContext).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    AppZhenWei.mActivites.add(activity);
                    L.d("AppZhenWei ActivityLifecycle onCreate : " + activity.getClass().getName());
                }

                @Override
                public void onActivityStarted(Activity activity) {

                }

                @Override
                public void onActivityResumed(Activity activity) {
                    // Subscribers get the activity with Lifecycle.onResume (3) here, or with
                    // onPause (2) in the callback below.
                    EventBus.getDefault().post(new ActivityLifecycleEvent(activity, ActivityLifecycleEvent.Lifecycle.onResume));
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    EventBus.getDefault().post(new ActivityLifecycleEvent(activity, ActivityLifecycleEvent.Lifecycle.onPause));
                }

                @Override
                public void onActivityStopped(Activity activity) {

                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    AppZhenWei.mActivites.remove(activity);
                }
            });
        }
    }


    private static void initOkhttp() {


        // Connect, read and write each time out after 5000 ms, and OkHttpUtils then uses this
        // client for its requests.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(5000L, TimeUnit.MILLISECONDS)
                .readTimeout(5000L, TimeUnit.MILLISECONDS)
                .writeTimeout(5000L, TimeUnit.MILLISECONDS)
                .build();

        OkHttpUtils.initClient(okHttpClient);
    }


    /**
     * 用户是否登录
     */
    public static boolean isLogin() {

        // Logged in means both an access token and a new user id are non-empty; having only one of
        // them counts as logged out.
        return !TextUtils.isEmpty(ZhenWeiUserInfoConstant.getAccessToken()) && !TextUtils.isEmpty(getNewUserId());
    }

    public static String getUserName() {
        return LoginStateManager.getInstance().getUserName();
    }

    /*添加交易之后应使用newUserId,利用新的用户体系*/
    @Deprecated
    public static long getUid() {
        return LoginStateManager.getInstance().getUid();
    }

    public static String getNewUserId() {
        return ZhenWeiUserInfoConstant.getNew_userid();
    }


    /**
     * 设置登录用户数据
     */
    public static void setUser(String uid, String uname, String token) {
        //登录提交数据成功保存

        // 更新存储位置信息
        storageMode.setWid(wid);//Local/StorageModel接口中wid 当前位置代码的id
        EventBus.getDefault().post(locationInfo);

        /*****
         * 保存用户信息
         */
        LogInState logInState = new LogInState();
        LoginDataEntity loginData = new LoginDataEntity();
        // A non-numeric uid makes Long.parseLong throw NumberFormatException, while an empty or
        // null uid leaves the uid field unset.
        if (!TextUtils.isEmpty(uid)) {
            loginData.setUid(Long.parseLong(uid));
        }
        loginData.setUname(uname);
        logInState.setLoginData(loginData);
        // The new state is stored before LoginSuccess is posted, so subscribers that read
        // LoginStateManager see the user.
        LoginStateManager.getInstance().setLoginState(logInState);
        EventBus.getDefault().post(new LoginSuccess(true, loginData));
    }

    /**
     * 上传极光推送的别名
     *
     * @param userId
     */
    private static void uploadAlias(String userId) {
        HttpUtils.uploadJson(RequestParamsBuilder.getBuilder().setHeaderMethodId(MethodId.UPLOAD_ALIAS).setBodyAlias(userId).build(), new OkHttpResultCallback<BaseModel>() {
            @Override
            public void onResponse(BaseModel response, int id) {
                // Success is logged only when the return code is 0 and the MD5 check of the head
                // passes; other responses are dropped silently.
                if (response.getPubCode().getRetCode() == 0) {
                    if (MD5CheckUtils.checkMD5(response.getHead())) {
                        L.d("AppZhenWei 极光推送别名设置成功");
                    }
                }
            }
        });
    }

    /**
     * Returns true only when the JSON parses, the app name is non-empty and the type is 101, which
     * opens order details for the pid. Malformed JSON, a null result or any other type gives
     * false.
     */
    public static boolean parseMessageAndToActivity(String message) {
        try {
            Message.ExtBean extBean = new Gson().fromJson(message, Message.ExtBean.class);
            if (extBean == null) {
                return false;
            }
            if (TextUtils.isEmpty(extBean.getAppName())){
                return false;
            }
            switch (extBean.getType()) {
                case 101:
                    OrderDetailsActivity.startActivity(sContext, extBean.getPid());
                    return true;
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 清空用户数据
     */
    public static void clearUser() {
        LoginStateManager.getInstance().setLoginState(new LogOutState());
    }

    /**
     * 启动登录 Activity
     */
    public static void startLoginActivity(Context context) {
        Intent intent;
        try {
            // The class comes from the name given to initialize; a name that does not resolve is
            // turned into a RuntimeException instead of a checked exception.
            intent = new Intent(context, Class.forName(sLoginActivityName));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            throw new RuntimeException("ClassNotFoundException 检查类名是否完整");
        }

        context.startActivity(intent);
    }

    /**
     * Event that the lifecycle callbacks post on EventBus, pairing the activity with a Lifecycle
     * value.
     */
    public static class ActivityLifecycleEvent {

        public Activity activity;

        /**
         * ActivityLifecycle 回调
         */
        @IntDef({Lifecycle.onResume,
                Lifecycle.onPause})
        @Retention(RetentionPolicy.SOURCE)
        public @interface Lifecycle {
            // With SOURCE retention, these limits are checked by lint only; at run time lifeCycle
            // is a plain int.
            int onResume = 3;
            int onPause = 2;
        }

        public int lifeCycle;

        public ActivityLifecycleEvent(Activity activity, int lifecycle) {
            this.activity = activity;
            this.lifeCycle = lifecycle;
        }
    }

}
