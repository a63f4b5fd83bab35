/*
 * Drives the settings screen: switches for message push and fault alarms, clearing of WebView
 * cache files, links to the password and about pages, and logout. initData must run before any
 * click arrives. It creates the food-push presenter, wires every click listener, restores both
 * switch states from shared preferences and subscribes to the RxBus event that can start a logout
 * from elsewhere. newLogout starts the server logout through LogoutPresenter, along with a
 * food-push unbind and a gateway disconnect. The presenter reports back through logoutSuccess or
 * onFailure, which close the progress dialog and, on an accepted code, wipe the local session and
 * open the login screen.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.minePage;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.activity.mine.AboutActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseAppCompatActivity;
import com.galdarix.uhome.appliance.newVersion.base.BaseEvent;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceDaoUtils;
import com.galdarix.uhome.appliance.newVersion.module.device.HttpAsynTask;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body.FoodPushUnbindBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.contract.FoodPushContract;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.presenter.FoodPushPresenter;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.FridgeDeviceManagerFragment;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.RxBus;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.SingleToast;
import com.galdarix.uhome.appliance.newVersion.module.login.LoginMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.body.LogoutDataBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.constrant.LogoutConstrant;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.presenter.LogoutPresenter;
import com.galdarix.uhome.appliance.newVersion.util.BJServerBodyUtils;
import com.galdarix.uhome.appliance.newVersion.util.GetDeviceInfo;
import com.galdarix.uhome.appliance.newVersion.util.SpUserInfoUtils;
import com.galdarix.uhome.appliance.xinxiaochubeijing.util.SensorsUtils;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.common.util.SharedPreferencesUtils;
import com.galdarix.uhome.common.util.ShowToast;
import com.galdarix.uhome.common.util.UmengUtil;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.db.greenBean.UserLoginBean;
import com.galdarix.uhome.db.operateDao.UserLoginDao;
import com.galdarix.uhome.domain.http.service.HttpResultDomain;
import com.galdarix.uhome.html.Http2Service;
import com.galdarix.uhome.service.CoreService;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.galdarix.uhome.usdk.api.interfaces.IuSDKCallback;
import com.galdarix.uhome.usdk.api.uSDKDeviceManager;
import com.galdarix.uhome.usdk.api.uSDKErrorConst;
import com.hs.utils.UserUtils;
import com.smart.haier.zhenwei.application.AppZhenWei;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 设置页面
 */
public class SetupActivity extends BaseAppCompatActivity implements View.OnClickListener,
        FoodPushContract.IFoodPushView,
        LogoutConstrant.ILogoutView{

    private static final String TAG = SetupActivity.class.getSimpleName();
    @BindView(R.id.choice_switch)
    ImageView choice_switch;
    //清除缓存
    @BindView(R.id.line_cancel)
    LinearLayout line_cancel;
    //返回
    @BindView(R.id.mine_img_back)
    ImageView mine_img_back;
    //修改密码
    @BindView(R.id.ll_modify_pwd)
    LinearLayout llModifyPwd;
    //关于我们
    @BindView(R.id.lin_abouta_us)
    LinearLayout lin_abouta_us;
    //退出登录
    @BindView(R.id.lin_log_out)
    LinearLayout lin_log_out;
    @BindView(R.id.cache)
    TextView cache;
    @BindView(R.id.alarm_switch)
    ImageView alarm_switch;

    /**
     * A boxed Boolean, unlike alarm_or. It is unboxed in each if test and is loaded from
     * preferences in initData. It holds the state shown on choice_switch, where true draws
     * switch_l.
     */
    Boolean message_or = false;
    /**
     * State of the fault-alarm switch: true draws switch_l and false draws switch_r.
     */
    boolean alarm_or = false;

    /**
     * Held only so onDestroy can unsubscribe from the RxBus stream set up in initData.
     */
    private Subscription rxSubscribe;
    /**
     * A new presenter is created on each newLogout call rather than in initData, so this field
     * stays null until the first logout.
     */
    LogoutPresenter logoutPresenter;
    /**
     * Created and attached in initData, and newLogout calls it without a null check, so every
     * logout path must run after initData.
     */
    FoodPushPresenter foodPushPresenter;

    private final int HANDLER_LOGOUT_SUCCESS = 1;
    private final int HANDLER_LOGOUT_FAILED = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.act_setup;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobEvent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobEvent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops bus events from calling newLogout after the activity is gone. The
        // null check covers a destroy that happens before initData ran.
        if (rxSubscribe != null && !rxSubscribe.isUnsubscribed()) {
            rxSubscribe.unsubscribe();
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        foodPushPresenter = new FoodPushPresenter();
        foodPushPresenter.attachView(this);
        choice_switch.setOnClickListener(this);
        line_cancel.setOnClickListener(this);
        mine_img_back.setOnClickListener(this);
        lin_abouta_us.setOnClickListener(this);
        llModifyPwd.setOnClickListener(this);
        lin_log_out.setOnClickListener(this);
        alarm_switch.setOnClickListener(this);
        // 获取保存的开关状态，界面显示当前设置
        message_or = SharedPreferencesUtils.getInstance(this).getRecevieMsg();
        alarm_or = SharedPreferencesUtils.getInstance(this).getRecevieAlarm();

        LogUtil.d(TAG, "是否接收消息：" + message_or);
        // Uses the same image rule as newsWitch, switch_l for on and switch_r for off. Only the
        // picture is set here; the push service state is not touched.
        if (message_or) {
            choice_switch.setImageResource(R.drawable.switch_l);
        } else {
            choice_switch.setImageResource(R.drawable.switch_r);
        }
        if (alarm_or) {
            alarm_switch.setImageResource(R.drawable.switch_l);
        } else {
            alarm_switch.setImageResource(R.drawable.switch_r);
        }


        // The subscription is kept in rxSubscribe and lives until onDestroy. Events of any other
        // type fall through the switch and are ignored.
        rxSubscribe = RxBus.getDefault().toObservable(BaseEvent.class)
                .subscribe(new Action1<BaseEvent>() {
                    @Override
                    public synchronized void call(BaseEvent event) {
                        switch (event.getType()) {
                            // 退出登录事件
                            case BaseEvent.READ_HAIER_PROCOCOL:
                                // A logout starts only for a string event whose payload exactly
                                // equals the screen label checked below, so the same event type
                                // sent for other screens is ignored.
                                if (event instanceof BaseEvent.StringEvent) {
                                    String param = (String) event.getObject();
                                    if (param.equals("设置界面")) {
                                        newLogout();
                                    }
                                }
                                break;
                        }
                    }
                });
    }

    @Instrumented
    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // VdsAgent.onClick runs first on every click, before the dispatch on the view id. Ids that
        // are not listed fall to default and do nothing.
        switch (v.getId()) {
            case R.id.mine_img_back:
                finish();
                break;
            case R.id.ll_modify_pwd:
                startActivity(new Intent(this, ModifyPwdActivity.class));
                break;
            case R.id.choice_switch:
                // Flips the flag, so false becomes true and the reverse. newsWitch then redraws
                // the switch, changes the push service and saves the new value.
                message_or = message_or ? false : true;
                newsWitch();
                break;
            case R.id.alarm_switch:
                ClickEffectiveUtils.onEvent(this, "1005000023");
                MobEventHelper.onEvent(this, "UM_HOME_052");
                // Flips the flag after the two analytics events are recorded. alarmSwitch then
                // redraws, saves and forwards the new value.
                alarm_or = alarm_or ? false : true;
                alarmSwitch();
                break;
            case R.id.line_cancel:
                cancelShowDialog(this);//清除缓存
                break;
            case R.id.lin_abouta_us://关于我们
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.lin_log_out:
                // The logout runs only from the confirm listener below, not when the dialog is
                // shown.
                Dialog dialog = DialogHelper.getBaseDialogWithText(this, "确定要注销吗？", new View.OnClickListener() {

                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        newLogout();
                    }
                }, null);
                VdsAgent.showDialog(dialog);
                break;
            default:
                break;
        }
    }

    //清空全部
    private void cancelShowDialog(Context context) {
        Button delect;//清除缓存
        Button cancel;//取消
        // The dialog is shown before its buttons are looked up. The view is already inflated, so
        // findViewById works on it either way.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(
                R.layout.log_clean, null);
        // Zero spacing on all four sides lets the inflated layout fill the dialog.
        dialog.setView(view, 0, 0, 0, 0);
        VdsAgent.showDialog(dialog);
        cancel = (Button) view.findViewById(R.id.dia_clean_cancel);
        delect = (Button) view.findViewById(R.id.dia_clean_ok);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                LogUtil.d(TAG, "aaaaaaaaaaaaaaaaaa");
                dialog.dismiss();
            }
        });
        delect.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // If clearing throws, the error is printed and the success toast is skipped, but
                // the dialog is still dismissed below.
                try {
                    clearWebViewCache();
                    ShowToast.showToast("清除成功", context);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                dialog.dismiss();
            }
        });
    }


    /**
     * 清除WebView缓存
     */
    public void clearWebViewCache() throws Exception {

        //清理Webview缓存数据库
        try {
            // Each name is a database in the app's private storage. A failure here is caught so
            // the directory deletions below still run.
            deleteDatabase("webview.db");
            deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }

        //WebView 缓存文件
        File appCacheDir = new File(getFilesDir()
                .getAbsolutePath() + "/New_Version");

        File webviewCacheDir = new File(getCacheDir()
                .getAbsolutePath() + "/webviewCache");

        //删除webview 缓存目录
        if (webviewCacheDir.exists()) {
            deleteFile(webviewCacheDir);
        }
        //删除webview 缓存 缓存目录
        if (appCacheDir.exists()) {
            deleteFile(appCacheDir);
        }
    }

    /**
     * Deletes the file, or the folder with everything in it.
     */
    private void deleteFile(File file) {
        // listFiles returns null for a plain file or when the read fails, which ends the
        // recursion. Children are removed first because File.delete cannot remove a directory that
        // still has entries. The results of delete are ignored, so one stuck file leaves its
        // parent directories in place.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }


    //接收消息开关
    private void newsWitch() {
        // The picture is set first. The push service is then changed only when its state differs,
        // so turning on while push is already enabled skips enable().
        if (message_or) {
            choice_switch.setImageResource(R.drawable.switch_l);
        } else {
            choice_switch.setImageResource(R.drawable.switch_r);
        }
        if (message_or) {
            if (!PushAgent.getInstance(this).isEnabled()) {
                LogUtil.d(TAG, "开启推送通知");
                PushAgent.getInstance(this).enable();
            }
        } else {
            if (PushAgent.getInstance(this).isEnabled()) {
                LogUtil.d(TAG, "关闭推送通知");
                PushAgent.getInstance(this).disable();
            }
        }
        //保存接收消息设置
        SharedPreferencesUtils.getInstance(this).setRecevieMsg(message_or);
    }

    /**
     * 是否接收故障推送通知.
     */
    private void alarmSwitch() {
        // Besides redrawing and saving, the new value is passed to HttpAsynTask.setAlarmStatus.
        // Nothing here waits for or checks the result.
        if (alarm_or) {
            alarm_switch.setImageResource(R.drawable.switch_l);
        } else {
            alarm_switch.setImageResource(R.drawable.switch_r);
        }
        SharedPreferencesUtils.getInstance(this).setRecevieAlarm(alarm_or);
        HttpAsynTask.getInstance().setAlarmStatus(alarm_or);
    }

    private void newLogout() {
        // Clears the remembered device address held by the fridge device manager before the
        // session ends.
        FridgeDeviceManagerFragment.lastDeviceMac = "";
        // The progress dialog stays up until logoutSuccess or onFailure cancels it.
        DialogHelper.showRoundProcessDialog(mContext, "正在注销中...", false);
        // Attached to this view, so the result of the request comes back through logoutSuccess or
        // onFailure.
        logoutPresenter = new LogoutPresenter();
        logoutPresenter.attachView(this);
        BjDataBody bjDataBody = BJServerBodyUtils.getBjDataBody(new LogoutDataBody(), true);
        logoutPresenter.logout("https://sso.example/v3/user/", bjDataBody);
        //调用相应推送服务的解绑
        FoodPushUnbindBody foodPushBody = new FoodPushUnbindBody(new GetDeviceInfo(mContext).getMac(), UserLoginConstant.getUserID(), UserLoginConstant.getUserID());
        // The same user id fills both user fields of the unbind body, and the stored food token is
        // sent with it.
        foodPushPresenter.foodUnbind("http://food.example:8100/service/", UserLoginConstant.getFoodManageToken(), foodPushBody);


        SensorsUtils.logout();
        // The gateway disconnect is fire-and-forget: the callback ignores the error value.
        uSDKDeviceManager.getSingleInstance().disconnectToGateway(new IuSDKCallback() {
            @Override
            public void onCallback(uSDKErrorConst error) {
            }
        });
    }

    /**
     * Marks the stored login record as logged out when one matches the real name. It then shows a
     * progress dialog and starts LogoutTask, which finishes the activity once the request returns.
     */
    private void existLogin() {
        UserLoginBean lb = UserLoginDao.queryUserBaseByRealName(UserLoginConstant.getRealName());
        if (lb != null) {
            lb.setIsLogin(false);
            UserLoginDao.updateData(lb);
        }
        DialogHelper.showRoundProcessDialog(this, "正在处理，请稍候...", true);
        MobclickAgent.onProfileSignOff();//友盟 统计用户登出
        new LogoutTask().execute();
    }

    @Override
    public void logoutSuccess(int resultCode) {
        DialogHelper.cancelRoundDialog();
        // Codes 200, 9999 and 500 all take the local sign-out path. Any other code, for example
        // 401, only shows a failure toast and leaves the session intact.
        if (
                resultCode == 200
                        ||resultCode == 9999
                        ||resultCode == 500
        ) {
            AppZhenWei.clearUser();
            UserUtils.logout();
            SingleToast.showToastInProduce(mContext, "退出成功！");
            startActivity(new Intent(this, LoginMainActivity.class));
            UserLoginConstant.setLogin(false);//退出登录
            UserLoginConstant.setAccessToken("");
            UserLoginConstant.setAvater("");
            UserLoginConstant.setNickName("");
            UserLoginConstant.setPwd("");
            SpUserInfoUtils.getInstance(mContext).setLogin(false);
            SpUserInfoUtils.getInstance(mContext).setOpenId("");
            // The real name, remember flag and password are read before clearSpUserinfo and
            // written back after it. Those three values survive the wipe while the rest of the
            // stored user info is cleared.
            String realName = SpUserInfoUtils.getInstance(mContext).getRealName();
            boolean isRemember = SpUserInfoUtils.getInstance(mContext).getRemember();
            String password = SpUserInfoUtils.getInstance(mContext).getPwd();
            SpUserInfoUtils.getInstance(mContext).clearSpUserinfo();
            SpUserInfoUtils.getInstance(mContext).setRealName(realName);
            SpUserInfoUtils.getInstance(mContext).setRemember(isRemember);
            SpUserInfoUtils.getInstance(mContext).setPwd(password);
            DeviceDaoUtils.deleteAllDevice();
            UmengUtil.deviceMessageUpload(getApplicationContext(), false);//退出登陆后停止推送消息
            sendBroadcast(new Intent("com.galdarix.uhome.appliance.loginout"));//发送广播，通知食材管家退出登录
            finish();
        } else {
            SingleToast.showToastInProduce(mContext, "很抱歉~ 退出登录失败！");
        }
    }

    @Override
    public void onFailure(Throwable e) {
        // Any error from the logout request closes the dialog and keeps the session, the same as a
        // code that is not accepted.
        DialogHelper.cancelRoundDialog();
        SingleToast.showToastInProduce(mContext, "很抱歉~ 退出登录失败！");
    }



    /**
     * 登出异步任务
     */
    class LogoutTask extends AsyncTask<Integer, Void, HttpResultDomain> {

        @Override
        protected HttpResultDomain doInBackground(Integer... arg0) {
            // The sign is the current local time as fourteen digits, from the year down to the
            // seconds.
            String sign = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()); //当前时间
            return Http2Service.userLogout(sign, "0");
        }

        @Override
        protected void onPostExecute(HttpResultDomain http2Result) {
            // loginOutUser runs whatever the request returned, including a null or failed result,
            // so the local logout does not depend on the server.
            loginOutUser();
        }
    }

    private void loginOutUser() {
        // 通知服务退出登录
        Intent stopCoreServiceInt = new Intent(this, CoreService.class);
        // This action tells CoreService to handle a logout. startService delivers the intent
        // whether or not the service is already running.
        stopCoreServiceInt.setAction("com.welrerio.haier.refrigerator.service.LOGOUT");
        startService(stopCoreServiceInt);
        //停止推送消息
        UmengUtil.deviceMessageUpload(getApplicationContext(), false);
        // Resets the shared login state first. The dialog opened by existLogin is closed only
        // after that, and then the activity finishes.
        UserLoginConstant.reset();

        DialogHelper.cancelRoundDialog();
        finish();
    }

}
