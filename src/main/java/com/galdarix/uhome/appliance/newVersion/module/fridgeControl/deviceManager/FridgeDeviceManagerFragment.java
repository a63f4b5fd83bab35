/*
 * Shows the user's bound fridge and lets them control it, switching between a no-device view and a
 * device view whose room rows and switch grid are built from a fridge description. Loading starts
 * in getServerDevcie, whose result arrives on uiHandler. The success branch reads currentDevice
 * from the local database and asks the presenter for the description. The
 * GET_FRIDGE_FUNCTION_SUCESS case then builds the UI in initDevicesDesc and starts the remote SDK
 * connection, after which device pushes flow through initDeviceInfo, merge into
 * fridgeDescribeDomain and rebuild the UI. Clicks send commands through FridgeUtils after conflict
 * checks against switchStatusMap. Side flows cover unbinding, renaming, QR scanning, a
 * model-picker dialog fed by FridgeModelPresenterIMPL, RxBus events and camera snapshots.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.activity.binding.BindingWelcomActivity2;
import com.galdarix.uhome.activity.binding.NewBindingFirstStepActivity;
import com.galdarix.uhome.activity.control.ControlManageActivityUtil;
import com.galdarix.uhome.activity.control.IhttpActionResultCallback;
import com.galdarix.uhome.activity.main.BaseFragment;
import com.galdarix.uhome.activity.main.MainActivity;
import com.galdarix.uhome.activity.mine.CaptureActivity;
import com.galdarix.uhome.activity.mine.MainMessageBoard;
import com.galdarix.uhome.activity.setting.model.DeviceModelData;
import com.galdarix.uhome.activity.setting.presenter.FridgeModelPresenterIMPL;
import com.galdarix.uhome.activity.setting.view.FridgeModelView;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseEvent;
import com.galdarix.uhome.appliance.newVersion.contant.HttpConstant;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceControlUtils;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceDaoUtils;
import com.galdarix.uhome.appliance.newVersion.helper.UsdkUtils;
import com.galdarix.uhome.appliance.newVersion.module.album.MainAlbumActivity;
import com.galdarix.uhome.appliance.newVersion.module.commonProblem.activity.CommonProblemActivity;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceBindingActivity;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.adapter.BindinGuidelinesAdapter;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.adapter.FrigdeFunctionAdapter;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.bean.ImageDownloadBean;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.bean.VisbleKillSelectedEvent;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.body.DeviceUnBindBody;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.body.DeviceUpdateNicknameBody;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.dialog.FridgeDeviceDialog;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.dialog.TempControlDialog;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.presenter.FridgeDMPresenterImpl;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.FridgeFuncMap;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.FridgeUtils;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.RxBus;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.VisibleKillDialogHelper;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.view.IFridgeDeviceManagerView;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.HeaderGridView;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.MoreDialog;
import com.galdarix.uhome.appliance.newVersion.module.login.LoginMainActivity;
import com.galdarix.uhome.appliance.newVersion.result.ImageResult;
import com.galdarix.uhome.appliance.newVersion.util.HttpUtils;
import com.galdarix.uhome.appliance.newVersion.util.PullToRefreshView;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.ListViewTool;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.common.util.NetUtil;
import com.galdarix.uhome.common.util.SharedPreferencesUtils;
import com.galdarix.uhome.common.util.ShowToast;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.controldata.hashmap.FridgeControlDataAdapter;
import com.galdarix.uhome.controldata.hashmap.FridgeControlDataForTFT451;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.domain.control.ControlCommand;
import com.galdarix.uhome.domain.control.FridgeDescribeDomain;
import com.galdarix.uhome.domain.control.FridgeFunctionDomain;
import com.galdarix.uhome.domain.control.IconDomain;
import com.galdarix.uhome.helper.PermissionHelper;
import com.galdarix.uhome.html.HttpHelper;
import com.galdarix.uhome.security.DownloadPicturesDto;
import com.galdarix.uhome.tx.util.SPUtils;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.galdarix.uhome.usdk.api.interfaces.IuSDKCallback;
import com.galdarix.uhome.usdk.api.interfaces.IuSDKDeviceListener;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceAlarm;
import com.galdarix.uhome.usdk.api.uSDKDeviceAttribute;
import com.galdarix.uhome.usdk.api.uSDKDeviceManager;
import com.galdarix.uhome.usdk.api.uSDKDeviceStatusConst;
import com.galdarix.uhome.usdk.api.uSDKErrorConst;
import com.galdarix.uhome.wifi.WifiUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 冰箱设备管理界面。
 */
public class FridgeDeviceManagerFragment extends BaseFragment implements FridgeModelView, IFridgeDeviceManagerView {
    /**
     * Message code handled by uiHandler: msg.obj must be a FridgeDescribeDomain. Its case builds
     * the UI with initDevicesDesc and only then calls connectRemoteServer, so a description exists
     * before any device push reaches initDeviceInfo.
     */
    public static final int GET_FRIDGE_FUNCTION_SUCESS = 1;
    /**
     * Snapshot dialog, created anew in the GET_SERVER_IMG_NEWSUCESS case from the downloaded
     * images and the matching imagetime list.
     */
    private MoreDialog caremaDialog;
    /**
     * Create times of the camera snapshots, filled on the worker thread in getServerImage in the
     * same order as the file ids handed to DownloadTask, so entry i belongs to image i.
     */
    List<String> imagetime = new ArrayList<>();
    /**
     * Latest temperature dialog opened from a room row. While it is showing, initDevicesDesc
     * passes it fresh data on every rebuild, and initNoDevicesPage dismisses it.
     */
    private TempControlDialog tempControlDialog;
    /**
     * Defaults to "1" and is replaced in onCreateView by the online config parameter
     * "family_album". It is passed to getSpecialFunctionByFridgeType, which decides the extra grid
     * entries.
     */
    String photoAlbumIsShow = "1";
    @BindView(R.id.fridge_control_refreshview)
    PullToRefreshView fridge_control_refreshview;
    /**
     * Message codes for the camera snapshot flow: FAIL closes the progress dialog and shows an
     * error toast, NEWSUCESS carries the List<ImageResult> to display; GET_SERVER_IMG_SUCESS has
     * no case in uiHandler.
     */
    public static final int GET_SERVER_IMG_SUCESS = 31;
    public static final int GET_SERVER_IMG_FAIL = 32;
    public static final int GET_SERVER_IMG_NEWSUCESS = 33;
    @BindView(R.id.nav_head_right)
    ImageView mNavHeadRight;
    @BindView(R.id.nav_head_title)
    TextView mNavHeadTitle;
    @BindView(R.id.nav_head_back)
    ImageView mNavHeadBack;
    @BindView(R.id.nav_head_right_tv)
    TextView nav_head_right_tv;
    @BindView(R.id.nav_head_sao_tv)
    TextView nav_head_sao_tv;
    @BindView(R.id.fridge_control_room_layout)
    LinearLayout fridge_control_room_layout;
    @BindView(R.id.rl_fridge_control_no_devices)
    RelativeLayout mRlFridgeControlNoDevices;
    @BindView(R.id.ll_fridge_control_devices_info)
    LinearLayout mLlFridgeControlDevicesInfo;
    @BindView(R.id.tv_fc_no_devices_ex)
    TextView mTvFcNoDevicesEx;
    /**
     * Switch grid; its items come from switchFuncList through frigdeFunctionAdapter, and clicks go
     * to gridviewItemListener.
     */
    @BindView(R.id.gv_fc_devices_info)
    HeaderGridView mGvFcDevicesInfo;
    @BindView(R.id.iv_fc_devices_info_logo)
    ImageView mIvFcDevicesInfoLogo;
    @BindView(R.id.fridge_control_device_name)
    TextView fridge_control_device_name;
    @BindView(R.id.fridge_control_device_brand)
    TextView fridge_control_device_brand;
    @BindView(R.id.fridge_control_device_edit)
    ImageView fridge_control_device_edit;
    @BindView(R.id.fridge_control_device_status)
    TextView fridge_control_device_status;
    @BindView(R.id.rl_fc_no_devcies)
    RelativeLayout mRlFcNoDevcies;
    @BindView(R.id.tv_no_devices_text)
    TextView mTvNoDevciesText;
    @BindView(R.id.iv_no_devices)
    ImageView mIvNoDevices;
    @BindView(R.id.header_view_iv)
    ImageView mHeaderViewIv;
    @BindView(R.id.rl_fc_no_devcies_scan)
    RelativeLayout mRlFcNoDevciesScan;
    @BindView(R.id.iv_fc_devices_info_next)
    ImageView mIvFcDevicesInfoNext;
    @BindView(R.id.iv_fc_devices_info_pre)
    ImageView mIvFcDevicesInfoPre;
    @BindView(R.id.nav_code475_tv)
    TextView nav_code475_tv;
    @BindView(R.id.nav_head_right2)
    ImageView nav_head_right2;
    private String TAG = FridgeDeviceManagerFragment.class.getSimpleName();
    // 开始监听
    private Subscription subscription;
    /**
     * Subscription for BaseEvent (REFRESH and DEVICE_LIST). Like subscription, it is released in
     * onDestroy so RxBus stops calling into a destroyed fragment.
     */
    private Subscription rxSubscribe;
    /**
     * Set to the host activity in onCreateView, after ButterKnife binding but before the icon
     * maps, presenters and adapter that need it.
     */
    private Context mContext;
    /**
     * Created in onCreateView with uiHandler, detached in onDestroy. Unbind and rename requests go
     * through it.
     */
    private FridgeDMPresenterImpl mFridgeDMPresenter;
    /**
     * Counts taps on the no-device area while a model-list request is pending. Only the tap that
     * brings it to 1 opens the dialog and sends the request; showFridgeModel and showFaild reset
     * it to 0. Example: two quick taps give 1 then 2, so the second is ignored until the response
     * arrives.
     */
    private int number = 0;
    //主客户端handler对象
    private Handler mMainActivityHandler;

    /**
     * Created only once, so it survives view re-creation. initHeaderGridView attaches it to the
     * grid, and initDevicesDesc feeds it switchFuncList.
     */
    private FrigdeFunctionAdapter frigdeFunctionAdapter;

    /**
     * Last description handed to initDevicesDesc. initDeviceInfo merges attribute pushes into it
     * and redraws only when it is non-null. The grid click handler reads its isMutativeClose and
     * isColdClose flags for conflict checks.
     */
    public FridgeDescribeDomain fridgeDescribeDomain;
    /**
     * Command table for the current device type, obtained in initDevicesInfoPage. The grid and the
     * temperature dialog look up a ControlCommand by function name here.
     */
    private FridgeControlDataAdapter mControlData;
    /**
     * Static, so it is shared by every instance. noticeFoodManager broadcasts only when the
     * current device id differs from it. unBindSuccess resets it to "" so the next bound device
     * triggers a broadcast again.
     */
    public static String lastDeviceMac = "";
    //功能开关图标
    private Map<String, IconDomain> switch_ic_map;
    //显示名称
    private Map<String, String> show_name_map;
    //冰箱所有开关的状态
    private Map<String, String> switchStatusMap;
    // 远程设备对象
    public uSDKDevice usdkDevice;
    /**
     * Result codes passed to DeviceControlUtils.bindQueryList and handled in uiHandler.
     * SUCCESS_DATA_NULL is treated like FAILED, and both fall back to the device stored in the
     * database.
     */
    public final int GET_DEVICE_SUCCESS_DATA_NULL = 10;
    public final int GET_DEVICE_SUCCESS = 11;
    public final int GET_DEVICE_FAILED = 12;
    public DeviceBean returnDevice = null;
    /**
     * Device read from the local database in uiHandler after every device-list result; null means
     * no device page. Most click paths and initDevicesInfoPage expect it to be set.
     */
    public DeviceBean currentDevice = null;
    /**
     * Functions shown as room rows: every type other than switch, one-page and environment. The
     * temperature checks in the confirm listener search it by name.
     */
    private List<FridgeFunctionDomain> selectFuncList = new ArrayList<FridgeFunctionDomain>();
    /**
     * Grid entries in display order: special functions first, then switch, one-page and
     * environment functions. gridviewItemListener indexes it with the clicked item id.
     */
    private List<FridgeFunctionDomain> switchFuncList = new ArrayList<FridgeFunctionDomain>();
    /**
     * Serves the model picker: its results come back through showFridgeModel or showFaild.
     */
    FridgeModelPresenterIMPL fridgeModelPresenterIMPL;
    private BindinGuidelinesAdapter bindinGuidelinesAdapter;
    /**
     * Model-picker dialog, replaced on each showDialog call. Its dismiss listener clears
     * fridgeModelData.
     */
    private FridgeDeviceDialog dialog;
    // 保存留言图片控制
    List<DownloadPicturesDto> picturesList_liuyan = new ArrayList<DownloadPicturesDto>();
    /**
     * Set to 1 when the confirm button rejects a temperature, and back to 0 on a sent command or
     * on cancel. The cancel listener reads it to choose which value to restore.
     */
    private int flag = 0;
    /**
     * Rebuilt by getFridgeModelData to hold only the selected models.
     */
    List<DeviceModelData> imFridgeModelData;
    /**
     * Model list shown in the picker. The first adapter wraps this same list, so refilling it and
     * calling notifyDataSetChanged updates the view. It is emptied when the dialog is dismissed.
     */
    List<DeviceModelData> fridgeModelData = new ArrayList<>();
    /**
     * Assigned only inside showDialog, so showDialog must run before the DEVICE_LIST handler,
     * showFridgeModel or showFaild touch it.
     */
    private ListView listview;
    private ImageView imageView1;
    /**
     * func_param_value of the room at the moment its temperature dialog was opened; restored on
     * cancel after a rejected confirm.
     */
    private String funcValue = "";
    /**
     * Alarm text built by openAlarmDialog as comma-terminated pieces. It is shown once per alarm
     * push and then reset to "".
     */
    private String toast = "";

    @Override
    public void onFailure(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        LogUtil.d(TAG, "onCreate()");
        super.onCreate(savedInstanceState);
    }

    /**
     * Registers both RxBus listeners; called once from onCreateView after the model presenter
     * exists, because the DEVICE_LIST branch uses fridgeModelPresenterIMPL.
     */
    private void initRxBus() {
        // Visible-sterilization choices from the mode dialog arrive here and become a command to
        // the fridge.
        subscription = RxBus.getDefault().toObservable(VisbleKillSelectedEvent.class)
                .subscribe(new Action1<VisbleKillSelectedEvent>() {
            @Override
            public void call(VisbleKillSelectedEvent visbleKillSelectedEvent) {
                // The choice comes from the dialog opened in gridviewItemListener, which maps a
                // stored 0 to -1. Mapping -1 back to 0 below makes the two ends agree.
                int chioceType = visbleKillSelectedEvent.getChioceType();

                LogUtil.d(TAG, "chioceType chioceType chioceType" + chioceType);
                if (null == currentDevice) {
                    LogUtil.d(TAG, "null == currentDevice,不可控");
                } else {
                    //可视化杀菌模式：-1代表关闭状态，按0发送
                    chioceType = (-1 == chioceType) ? 0 : chioceType;
                    // Example: a choice of -1 is sent as "0" and a choice of 2 as "2", both under
                    // the fixed attribute name; the command's result goes to uiHandler.
                    if (FridgeUtils.isFridgeCanControl(usdkDevice, currentDevice.getDeviceId())) { //发送指令控制模式
                        FridgeUtils.sendCommand(usdkDevice, "20101j", chioceType + "", getActivity(), uiHandler);
                    } else {//冰箱不可控界面
                        Toast toast = Toast.makeText(mContext, mContext.getString(R.string.refrigerator_not_ready_not_operation_of_refrigerator), Toast.LENGTH_SHORT);
                        // For any non-null toast the instanceof test holds, so display goes
                        // through VdsAgent.showToast; the same pattern wraps every toast and
                        // dialog below.
                        if (!(toast instanceof Toast)) {
                            toast.show();
                        } else {
                            VdsAgent.showToast(toast);
                        }
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });


        // REFRESH reloads the device list, closes the model picker and tells food management to
        // refresh; DEVICE_LIST opens the model picker and requests the full list.
        rxSubscribe = RxBus.getDefault().toObservable(BaseEvent.class).subscribe(new Action1<BaseEvent>() {
            @Override
            public void call(BaseEvent baseEvent) {
                LogUtil.e("rxSubscribe  call");
                if (baseEvent.getType() == BaseEvent.REFRESH) {
                    android.util.Log.e(TAG, "call: REFRESH");

                    // The reload answers on uiHandler, which updates currentDevice and the page.
                    getServerDevcie();
                    if (null != dialog && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    //通知食材管理更新数据
                    Intent intent = new Intent("com.galdarix.uhome.appliance.newVersion.module.food.foodManager.Receiver");
                    intent.putExtra("refresh", "y");
                    getActivity().sendBroadcast(intent);
                } else if (baseEvent.getType() == BaseEvent.DEVICE_LIST) {
                    android.util.Log.e(TAG, "call: DEVICE_LIST");

                    //获取调试页面机型信息
                    JSONObject data = new JSONObject();
                    // Wraps an empty object as {"data":{}}, so the request carries no model filter
                    // and the full model list comes back, unlike afterTextChanged, which adds
                    // fridgeMode.
                    JSONObject mData = new JSONObject();
                    try {
                        mData.put("data", data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                            mData.toString());

                    // showDialog must come first because it creates the listview and imageView1
                    // hidden on the next lines. Both stay hidden until showFridgeModel or
                    // showFaild picks one to show.
                    showDialog();
                    DialogHelper.showRoundProcessDialog(getContext(), "加载中", false);
                    imageView1.setVisibility(View.GONE);
                    listview.setVisibility(View.GONE);
                    fridgeModelPresenterIMPL.getFridgeModle("https://model-api.example/", requestBody);
                }


            }
        });
    }

    @Override
    public void onResume() {
        LogUtil.d(TAG, "onResume()");
        super.onResume();
        // Analytics page start; paired with the page end in onPause under the same page name.
        MobEvent.onResume(getActivity());
        MobclickAgent.onPageStart("设备控制");
        MobclickAgent.onResume(getActivity());
    }


    @Override
    public void onPause() {
        super.onPause();
        MobEvent.onPause(getActivity());
        MobclickAgent.onPageEnd("设备控制");
        MobclickAgent.onPause(getActivity());

    }

    @Override
    public void onStop() {
        LogUtil.d(TAG, "onStop()");
        super.onStop();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtil.d(TAG, "setUserVisibleHint():" + this.getClass().getSimpleName() + "--" + isVisibleToUser);
        // Every visibility change, shown or hidden, reloads the device list, and the selected
        // model position is reset to none.
        super.setUserVisibleHint(isVisibleToUser);
        getServerDevcie();

        pos = -1;
    }

    /**
     * 当前Fragment是否被隐藏，true为隐藏，false为显示
     *
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        LogUtil.d(TAG, "onHiddenChanged():" + hidden);
        // Reloads the device list on both hide and show, so returning to this tab refreshes the
        // device state.
        super.onHiddenChanged(hidden);
        getServerDevcie();

    }

    @Override
    public void onDestroy() {
        LogUtil.d(TAG, "onDestroy()");
        // The presenter is detached before the subscriptions are released. After this point
        // neither presenter callbacks nor RxBus events reach this fragment.
        mFridgeDMPresenter.detachView();
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        if (rxSubscribe != null && !rxSubscribe.isUnsubscribed()) {
            rxSubscribe.unsubscribe();
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent. ButterKnife binding must come next because initBasicView
        // already uses the bound title views.
        View view = inflater.inflate(R.layout.fragment_fridge_control, null);
        ButterKnife.bind(this, view);
        // 初始化布局
        initBasicView();

        // Read before initRefreshView and initDevicesDesc, so the grid built later uses the
        // configured value.
        photoAlbumIsShow = OnlineConfigAgent.getInstance().getConfigParams(getActivity().getApplicationContext(), "family_album");
        LogUtil.d(TAG, "photoAlbumIsShow=" + photoAlbumIsShow);

        initRefreshView();


        mContext = getActivity();
        // 获取所有可能使用的控件图标
        switch_ic_map = FridgeFuncMap.initSwichIconMap(mContext);
        // Display names by function name; used for confirm texts and by the room conflict check.
        show_name_map = ControlManageActivityUtil.initShowNameMap(mContext);

        // 初始化presenter对象
        mFridgeDMPresenter = new FridgeDMPresenterImpl(this, mContext, uiHandler);
        // The presenter gets uiHandler in its constructor and is attached before getServerDevcie
        // runs, so its callbacks can reach this view.
        mFridgeDMPresenter.attachView(this);

        // Kept across view re-creations, so function data set earlier stays with the adapter.
        if (frigdeFunctionAdapter == null) {
            frigdeFunctionAdapter = new FrigdeFunctionAdapter(mContext, switch_ic_map);
        }

        fridgeModelPresenterIMPL = new FridgeModelPresenterIMPL(this);
        // Must exist before initRxBus, whose DEVICE_LIST branch calls it.
        fridgeModelPresenterIMPL.attachView(FridgeDeviceManagerFragment.this);

        // 初始化GridView头部开关控件
        initHeaderGridView();

        // The order matters: the adapter and presenters above must exist before the listeners and
        // the first device request use them.
        initRxBus();
        // 请求服务器设备数据
        getServerDevcie();

        return view;
    }

    /**
     * 初始化下拉刷新
     */
    private void initRefreshView() {
        // Pull-down reloads the list; both the success and failure cases in uiHandler call
        // onHeaderRefreshComplete to end the spinner.
        fridge_control_refreshview.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                getServerDevcie();
            }
        });

    }


    /**
     * 冰箱设备远程登录
     */
    public void connectRemoteServer() {
        // Fetches the account's devices through the SDK. Only on success does initServerDevice
        // look up and connect the device; on failure only a log line is written.
        LogUtil.d(TAG, "远程登录开始");
        // 调用sdk接口获取设备，并保存sdk接口的设备对象
        UsdkUtils.getDevicesOfAccountAndConnect2RemoteServer(new IhttpActionResultCallback() {
            // 获取设备列表并连接远程设备成功
            @Override
            public void getDevicesOfAccountSucess() {
                LogUtil.d(TAG, "远程登录成功");
                // 初始化远程设备服务，并连接远程设备
                initServerDevice();
            }

            // 获取设备列表或连接设备失败
            @Override
            public void failed(String errorMessage) {
                LogUtil.d(TAG, "远程登录失败");

            }
        });

    }

    /**
     * 初始化服务器设备
     */
    public void initServerDevice() {
        // The lookup must come first because connectDevices works on the usdkDevice it sets.
        LogUtil.d(TAG, "初始化远程设备");
        // 1,先获取sdk的设备对象
        getSelecteduSDKDevice();
        // 2.尝试连接设备并接收推送
        connectDevices();
    }

    /**
     * 获取已经选择的远程设备对象
     */
    private void getSelecteduSDKDevice() {
        // Looks up the SDK device by currentDevice's device id. If currentDevice is null,
        // usdkDevice keeps its previous value; if the SDK does not know the id, usdkDevice becomes
        // null and connectDevices does nothing.
        LogUtil.d(TAG, "获取远程设备");
        if (null == currentDevice) {
            LogUtil.d(TAG, "null == currentDevice");
        } else {
            if(null!=currentDevice.getDeviceId()){
                usdkDevice = uSDKDeviceManager.getSingleInstance()
                        .getDevice(currentDevice.getDeviceId());

                if (null == usdkDevice) {
                    LogUtil.e(TAG, "usdk未找到该设备:");
                } else {
                    LogUtil.d(TAG, "发现远程设备:" + usdkDevice);
                }
            }

        }

    }

    /**
     * One handler for the title buttons and the no-device page buttons; each case checks login by
     * whether the access token is empty.
     */
    @OnClick({R.id.tv_fc_no_devices_ex, R.id.nav_head_right_tv, R.id.nav_head_sao_tv
            , R.id.rl_fc_no_devcies_scan, R.id.fridge_control_device_edit, R.id.rl_fc_no_devcies, R.id.nav_code475_tv, R.id.nav_head_right2})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.tv_fc_no_devices_ex:
                // 跳转到智能互联设备的绑定界面

                LogUtil.d(TAG, "openScaanPage()");

               // Without a token the user goes to login; with one, analytics events are sent and
               // the binding flow starts.
               if (TextUtils.isEmpty(UserLoginConstant.getAccessToken())) { // 未登录
                    ToastUtils.showShort(mContext, getString(R.string.fridge_control_no_login));
                    startActivity(new Intent(getActivity(), LoginMainActivity.class));
                } else { // 已登录
                   MobEventHelper.onEvent(mContext, "1000001000");
                   ClickEffectiveUtils.onEvent(mContext, "1000001000");
                    LogUtil.d(TAG, "智能互联点击后操作");
                   ClickEffectiveUtils.onEvent(mContext, "1006000003");
                    Intent intent = new Intent(getActivity(), NewBindingFirstStepActivity.class);
                    getActivity().startActivity(intent);
                }
                break;
            // 解绑设备
            case R.id.nav_head_right_tv:
                MobEventHelper.onEvent(mContext, "1006000102");
                ClickEffectiveUtils.onEvent(mContext, "1006000102");
                LogUtil.d(TAG, "解绑设备开始");
                // The confirm dialog only appears here; the RxBus "解绑" string on the next line is
                // sent right away, before the user confirms or cancels.
                unBindDevice();
                RxBus.getDefault().send("解绑");
                break;
            case R.id.nav_head_sao_tv:
            case R.id.rl_fc_no_devcies_scan:

                if (TextUtils.isEmpty(UserLoginConstant.getAccessToken())) { // 未登录
                    ToastUtils.showShort(mContext, getString(R.string.fridge_control_no_login));
                    startActivity(new Intent(getActivity(), LoginMainActivity.class));

                } else { // 已登录
                    // 检查权限
                    if (PermissionHelper.checkPermission(getActivity(), "android.permission.CAMERA")) {
                        // 权限允许进行后续操作
                        MobEventHelper.onEvent(mContext, "1006000002");
                        // Started through the host activity with request code 1001, so the scan
                        // result goes to the activity's onActivityResult, not to this fragment.
                        ClickEffectiveUtils.onEvent(mContext, "1006000002");
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), CaptureActivity.class);
                        getActivity().startActivityForResult(intent, 1001);
                    } else {
                        // 权限不允许进入扫描页面
                        ToastUtils.showShort(getActivity(), String.format(getString(R.string.permission_help_text), getString(R.string.camera)));
                    }
                }
                break;
            // 修改设备的昵称
            case R.id.fridge_control_device_edit:
                LogUtil.d(TAG, "修改设备昵称");
                updateNickName();
                break;
            case R.id.rl_fc_no_devcies:

                // Quick repeated taps are dropped before any login check or request.
                if (ClickEffectiveUtils.isFastDoubleClick()) { // 防止抖动
                    LogUtil.d(TAG, "频繁点击不处理");
                    return;
                }

                // 若用户在未绑定设备的情况下点击无设备扫一扫的区域
                if (TextUtils.isEmpty(UserLoginConstant.getAccessToken())) { // 未登录
                    ToastUtils.showShort(mContext, getString(R.string.fridge_control_no_login));
                    startActivity(new Intent(getActivity(), LoginMainActivity.class));

                } else {
                   MobEventHelper.onEvent(mContext, "1006000101");
                    ClickEffectiveUtils.onEvent(mContext, "1006000101");

                    //获取调试页面机型信息
                    JSONObject data = new JSONObject();
                    JSONObject mData = new JSONObject();
                    try {
                        mData.put("data", data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                            mData.toString());
                    // Example: the first tap makes number 1 and opens the picker with a request;
                    // further taps make it 2, 3 and do nothing until a response resets it to 0.
                    number = number + 1;

                    if (number == 1) {
                        showDialog();
                        DialogHelper.showRoundProcessDialog(getContext(), "加载中", false);
                        imageView1.setVisibility(View.GONE);
                        listview.setVisibility(View.GONE);
                        fridgeModelPresenterIMPL.getFridgeModle("https://model-api.example/", requestBody);
                    }

                }
                break;
            // Same camera scan as the title scan button, but without the login check.
            case R.id.nav_code475_tv:
                // 检查权限
                if (PermissionHelper.checkPermission(getActivity(), "android.permission.CAMERA")) {
                    // 权限允许进行后续操作

                   ClickEffectiveUtils.onEvent(mContext, "1006000002");
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), CaptureActivity.class);
                    getActivity().startActivityForResult(intent, 1001);
                } else {
                    // 权限不允许进入扫描页面
                    ToastUtils.showShort(getActivity(), String.format(getString(R.string.permission_help_text), getString(R.string.camera)));
                }
                break;
            case R.id.nav_head_right2:
                Intent intent = new Intent(getActivity(), CommonProblemActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    /**
     * 机型信息选择框
     */
    protected void showDialog() {
        // Builds a new picker view and dialog each time and rebinds listview, imageView1 and the
        // adapter fields to it, replacing the ones from the previous call.
        View contentView = View.inflate(mContext, R.layout.binding_guidelines, null);
        final EditText mEditText = (EditText) contentView.findViewById(R.id.edittext);
        listview = (ListView) contentView.findViewById(R.id.bind_list);
        ImageView iv_back = (ImageView) contentView.findViewById(R.id.iv_back);
        imageView1 = (ImageView) contentView.findViewById(R.id.iv_empty);

        // fridgeModelData is created with the fragment and only cleared, so the test holds and the
        // adapter wraps that same list; later refills show up through notifyDataSetChanged.
        if (fridgeModelData != null) {
            bindinGuidelinesAdapter = new BindinGuidelinesAdapter(mContext, fridgeModelData);
        }
        listview.setAdapter(bindinGuidelinesAdapter);
        //动态计算listview高度
        ListViewTool.setListViewHeight(listview);
        // The back arrow closes the picker through dismissDailog, which also resets dialogFlag.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                dismissDailog();


            }
        });
        // Marks the tapped row, stores its index in pos, then acts on the model's device type: "4"
        // opens binding, "3", "2" and "1" open fixed guide pages and close the picker, and other
        // types only change the highlight.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                bindinGuidelinesAdapter.setPostion(position);
                pos = position;
                bindinGuidelinesAdapter.notifyDataSetChanged();

                LogUtil.e("冰箱getFridgeType=" + fridgeModelData.get(pos).getDeviceType());

                // Type "4" opens DeviceBindingActivity with the model as a serializable "data"
                // extra when it has a bind way; an empty bind way gives a toast. The picker stays
                // open in both cases.
                if (fridgeModelData.get(pos).getDeviceType().equals("4")) {
                    if (!fridgeModelData.get(pos).getBindWay().equals("")) {
                        Intent intent1 = new Intent(mContext, DeviceBindingActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", fridgeModelData.get(pos));
                        intent1.putExtras(bundle);
                        startActivity(intent1);
                    } else {
                        Toast toast = Toast.makeText(mContext, "该机型正在积极适配中", Toast.LENGTH_SHORT);
                        if (!(toast instanceof Toast)) {
                            toast.show();
                        } else {
                            VdsAgent.showToast(toast);
                        }
                    }
                }

                if (fridgeModelData.get(pos).getDeviceType().equals("3")) {
                    Intent intent = new Intent(mContext, AnimationActivity.class);
                    startActivity(intent);
                    dismissDailog();
                }
                if (fridgeModelData.get(pos).getDeviceType().equals("2")) {
                    Intent intent = new Intent(mContext, BingBjVerticalActivity.class);
                    startActivity(intent);
                    dismissDailog();
                }

                if (fridgeModelData.get(pos).getDeviceType().equals("1")) {
                    Intent intent = new Intent(mContext, BingBjHorizontalActivity.class);
                    startActivity(intent);
                    dismissDailog();
                }


            }
        });

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // dialogFlag 1 makes showFridgeModel build a new adapter for the search result,
                // and pos -1 drops the old selection, whose index no longer fits the new list.
                dialogFlag = 1;
                pos = -1;
                if (TextUtils.isEmpty(editable.toString())) {
                    //获取调试页面机型信息
                    JSONObject data = new JSONObject();
                    // An empty search box asks for the full list with an empty data object.
                    JSONObject mData = new JSONObject();
                    try {
                        mData.put("data", data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                            mData.toString());

                   fridgeModelPresenterIMPL.getFridgeModle("https://model-api.example/", requestBody);
                } else {
                    //获取调试页面机型信息
                    JSONObject data = new JSONObject();
                    // Example: typing "BCD" sends {"data":{"fridgeMode":"BCD"}}; every edit sends
                    // one request.
                    try {
                        data.put("fridgeMode", editable.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    JSONObject mData = new JSONObject();
                    try {
                        mData.put("data", data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                            mData.toString());

                    fridgeModelPresenterIMPL.getFridgeModle("https://model-api.example/", requestBody);
                }


                isHide = true;

            }
        });


        // Full-screen dialog that a touch outside does not close. Dismissing it empties
        // fridgeModelData, so a reopened picker starts empty until the next response.
        dialog = new FridgeDeviceDialog(mContext,
                R.style.dialog_fullscreen);


        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                LogUtil.e("清除数据");
                fridgeModelData.clear();
            }
        });

        // Shown only when not already showing; the VdsAgent branch runs for this non-null dialog.
        if (!dialog.isShowing()) {
            if (!(dialog instanceof Dialog)) {
                dialog.show();
            } else {
                VdsAgent.showDialog((Dialog) dialog);
            }
        }

    }

    private boolean isHide;
    /**
     * Resetting dialogFlag makes the next showFridgeModel reuse the current adapter instead of
     * building a new one.
     */
    private void dismissDailog() {
        dialogFlag = 0;
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Returns a new list of the models whose isSelect() is true, replacing imFridgeModelData each
     * call; it is empty when nothing is selected.
     */
    private List<DeviceModelData> getFridgeModelData() {
        imFridgeModelData = new ArrayList<>();
        for (DeviceModelData temp : fridgeModelData) {

                if(temp.isSelect()){
                    imFridgeModelData.add(temp);
                }

        }
        return imFridgeModelData;
    }


    /**
     * 初始化GridView头部的灯管开关功能
     */
    private void initHeaderGridView() {
        // The header image opens the virtual fridge experience; then the grid gets its adapter and
        // click listener.
        mHeaderViewIv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
               openVirtualFridgePage();
            }
        });
        mGvFcDevicesInfo.setAdapter(frigdeFunctionAdapter);
        mGvFcDevicesInfo.setOnItemClickListener(gridviewItemListener);
        fridge_control_device_brand.setFocusable(true);
        fridge_control_device_brand.setFocusableInTouchMode(true);
        fridge_control_device_brand.requestFocus();
    }


    /**
     * Grid click handler. Special entries open pages or dialogs; ordinary switches send on or off
     * commands after network, controllability and conflict checks.
     */
    private AdapterView.OnItemClickListener gridviewItemListener = new AdapterView.OnItemClickListener() {
        @Override
        @Instrumented
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The item id is cast to int and used as an index into switchFuncList, so the
            // adapter's ids must match positions in the list passed to setData; the holder below
            // is only logged.
            VdsAgent.onItemClick(this, parent, view, position, id);
            LogUtil.d(TAG, "onItemClick: position:" + position + "--id:" + id);
            FrigdeFunctionAdapter.ViewHolder holder = (FrigdeFunctionAdapter.ViewHolder) view.getTag();
            LogUtil.d(TAG, "holder：" + (holder.functionName == null ? "holder.functionName == null" : holder.functionName.getText().toString()));

            final FridgeFunctionDomain domain = switchFuncList.get((int) id);
            LogUtil.d(TAG, "当前功能属性：" + domain.func_name + "--" + domain.func_param_value + domain.func_param_time_value + "--specialType:" + domain.specialType);

            FridgeFunctionDomain.SPECIAL_TYPE type = domain.specialType;
            if (null != type) {
                //特殊接口的点击事件
                if (FridgeFunctionDomain.SPECIAL_TYPE.MESSAGE == type) {
                    // The message board gets the device id and picturesList_liuyan as extras, so
                    // currentDevice must be set; logged-out users go to login instead.
                    if (!TextUtils.isEmpty(UserLoginConstant.getAccessToken())) { // 已登录
                        MobEventHelper.onEvent(getActivity(), "Fridge_Control_10");
                        Intent it = new Intent();
                        it.putExtra("deviceMac", currentDevice.getDeviceId());
                        it.putExtra("list", (Serializable) picturesList_liuyan);
                        it.setClass(mContext, MainMessageBoard.class);
                        mContext.startActivity(it);
                    } else { // 未登录
                        Intent it = new Intent();
                        it.setClass(mContext, LoginMainActivity.class);
                        mContext.startActivity(it);
                    }

                } else if (FridgeFunctionDomain.SPECIAL_TYPE.ALBUM == type) {
                    if (!TextUtils.isEmpty(UserLoginConstant.getAccessToken())) { // 已登录
                        MobEventHelper.onEvent(getActivity(), "Fridge_Control_32");
                        Intent it = new Intent();
                        it.setClass(mContext, MainAlbumActivity.class);
                        mContext.startActivity(it);
                    } else { // 未登录
                        Intent it = new Intent();
                        it.setClass(mContext, LoginMainActivity.class);
                        mContext.startActivity(it);
                    }
                } else if (FridgeFunctionDomain.SPECIAL_TYPE.CAMERA_IN == type) {

                    // Without a device, nothing happens; otherwise a progress dialog appears and
                    // the snapshots load in the background.
                    if (null != currentDevice) {
                        LogUtil.d(TAG, "跳转内部摄像头");
                        // 友盟
                        MobEventHelper.onEvent(getActivity(), "Fridge_Control_31");
                        ClickEffectiveUtils.onEvent(mContext, "1007000031");
                        // 获取服务器内部摄像头截图数据
                        getServerImage();
                    }
                } else if (FridgeFunctionDomain.SPECIAL_TYPE.TYPE_ONEPAG == type) {
                    // Needs both the database device and the SDK device, because the current mode
                    // is read from the SDK attribute map.
                    if (null != currentDevice && usdkDevice!=null) {
                        LogUtil.d(TAG, "跳转杀菌模式");
                        // 获取冰箱上次状态
                        uSDKDeviceAttribute attrMap = usdkDevice.getAttributeMap().get(FridgeControlDataForTFT451.getInstance(getActivity(), "").getColdCommandName("可视化杀菌"));
                        // A missing attribute or a non-number value leaves status 0 because the
                        // catch swallows the error. Example: "3" gives 3, which is passed on as
                        // is; a missing attribute gives 0, which becomes -1 below.
                        int status = 0;
                        try {
                            status = Integer.parseInt(attrMap.getAttrValue());
                        }catch (Exception e){}

                        LogUtil.d(TAG, "当前杀菌模式值：" + status);

                        //0按关闭状态处理，转为-1
                        status = (0 == status) ? -1 : status;

                        // Opens the mode dialog with the current mode. The user's choice comes
                        // back as a VisbleKillSelectedEvent handled in initRxBus.
                        VisibleKillDialogHelper.getFridgeModeDialogForReal(getActivity(), status);

                    } else {
                        LogUtil.d(TAG, "null == currentDevice ");
                    }

                } else if (FridgeFunctionDomain.SPECIAL_TYPE.TYPE_ENVIRONMENT == type) {
                    //环境温度不可控制，是展示
                    LogUtil.d(TAG, "环境温度只显示，无点击");

                }

            } else {
                LogUtil.d(TAG, "普通功能：" + domain.func_name);
                // Ordinary switch: no network gives a toast, an uncontrollable fridge gives
                // another, otherwise the command for func_name is looked up. The controllability
                // check reads currentDevice, so a device must be loaded.
                if(!NetUtil.isNetworkOk(mContext)) { //网络连接失败
                    Toast toast = Toast.makeText(mContext, mContext.getString(R.string.network_not_ready_not_operation_of_refrigerator), Toast.LENGTH_SHORT);
                    if (!(toast instanceof Toast)) {
                        toast.show();
                    } else {
                        VdsAgent.showToast(toast);
                    }
                } else if (!FridgeUtils.isFridgeCanControl(usdkDevice, currentDevice.getDeviceId())) {//冰箱不可控界面
                    // The fridge is known but cannot take commands now, so no command is sent.
                    Toast toast = Toast.makeText(mContext, mContext.getString(R.string.refrigerator_not_ready_not_operation_of_refrigerator), Toast.LENGTH_SHORT);
                    if (!(toast instanceof Toast)) {
                        toast.show();
                    } else {
                        VdsAgent.showToast(toast);
                    }
                } else { //正常发送指令控制界面
                    LogUtil.d(TAG, "mControlData：" + mControlData);
                    // No command for this function name in the current type's table leads to the
                    // error toast and nothing is sent.
                    final ControlCommand command = mControlData.getControlCommand(domain.func_name);

                    LogUtil.e(TAG, "domain.func_name= " + domain.func_name + " , control_on= " + (command == null ? null : command.control_on) + " , control_off= " + (command == null ? null : command.control_off));

                    if (command == null) { // 指令异常
                        ShowToast.showToast("指令异常！", mContext);
                    } else { // 指令正常
                        final boolean turnOn;
                        // turnOn holds the current state: any value other than "OFF", null
                        // included, counts as on and the tap turns the switch off. Example: "ON"
                        // leads to the off path, "OFF" to the on path.
                        if ("OFF".equals(domain.func_param_value)) {
                            turnOn = false;
                        } else {
                            turnOn = true;
                        }

                        if (turnOn) {
                            // 当前为开启状态，点击后关闭
                            Map<String, String> functionHint = ControlManageActivityUtil.relationFunction3(domain, turnOn,
                                    mContext, switchStatusMap, fridgeDescribeDomain.isMutativeClose, fridgeDescribeDomain.isColdClose, currentDevice.getTypeId());
                            // A non-null map means related switches block the change; only the
                            // first entry is shown (the loop breaks). An "OFF" value asks the user
                            // to open that switch, any other value asks them to close it.
                            if (functionHint != null) {
                                for (Map.Entry<String, String> option : functionHint.entrySet()) {
                                    AlertDialog builder;
                                    if ("OFF".equals(option.getValue())) {
                                        // 关闭状态
                                        builder = DialogHelper.getSingleButtonDialogWithText(mContext, getString(R.string.Please_open_the) + " \"" + option.getKey() + "\" ", null, getString(R.string.dialog_sure));
                                        if (!(builder instanceof AlertDialog)) {
                                            builder.show();
                                        } else {
                                            VdsAgent.showDialog(builder);
                                        }
                                    } else {
                                        // 开启状态
                                        builder = DialogHelper.getSingleButtonDialogWithText(mContext, getString(R.string.Please_close) + " \"" + option.getKey() + "\" ", null, getString(R.string.dialog_sure));
                                        if (!(builder instanceof AlertDialog)) {
                                            builder.show();
                                        } else {
                                            VdsAgent.showDialog(builder);
                                        }
                                    }
                                    break;
                                }

                            } else {//点击冷藏的二次确认弹窗
                                // Turning off these four functions needs a yes/no confirmation.
                                // The title uses the display name from show_name_map, or func_name
                                // when none is mapped.
                                if (mContext.getString(R.string.refrigerating_chamber).equals(domain.func_name) ||
                                        mContext.getString(R.string.big_ref).equals(domain.func_name) ||
                                        mContext.getString(R.string.variable_greenhouse).equals(domain.func_name) ||
                                        mContext.getString(R.string.the_holiday).equals(domain.func_name)) {

                                    String func_name = show_name_map.get(domain.func_name);
                                    if (TextUtils.isEmpty(func_name)) {
                                        func_name = domain.func_name;
                                    }
                                    String msg = getString(R.string.OK_to_close) + " \"" + func_name + "\" ?";
                                    // The off command is built before the dialog and passed as
                                    // both arguments; it is sent only when the user taps yes.
                                    final String offCommand = command.turnOff();
                                    AlertDialog off_builder = DialogHelper.getControlDialogWithText(mContext, msg, new View.OnClickListener() {
                                        @Override
                                        @Instrumented
                                        public void onClick(View view) {
                                            VdsAgent.onClick(this, view);
                                            // 关闭开关
                                            FridgeUtils.sendCommand(usdkDevice, offCommand, offCommand, mContext, uiHandler);
                                        }
                                    }, null, mContext.getString(R.string.yes),
                                            mContext.getString(R.string.no));
                                    if (!(off_builder instanceof AlertDialog)) {
                                        off_builder.show();
                                    } else {
                                        VdsAgent.showDialog(off_builder);
                                    }
                                } else {
                                    // Other switches are counted in both analytics systems and
                                    // turned off at once, without a confirmation.
                                    umengClickAgent(domain.func_name);
                                    ujClickAgent(domain.func_name);
                                    // 关闭开关
                                    FridgeUtils.sendCommand(usdkDevice, command.turnOff(), command.turnOff(), mContext, uiHandler);
                                }
                            }

                        } else {
                            // 当前为关闭状态，点击后打开
                            Map<String, String> functionHint = ControlManageActivityUtil.relationFunction3(domain, turnOn, mContext, switchStatusMap, fridgeDescribeDomain.isMutativeClose, fridgeDescribeDomain.isColdClose, currentDevice.getTypeId());
                            // Turning on uses the same conflict lookup with turnOn false; the
                            // first conflicting switch is named in a one-button dialog.
                            if (functionHint != null) {
                                // 有冲突的关联开关
                                for (Map.Entry<String, String> option : functionHint.entrySet()) {
                                    AlertDialog builder;
                                    if ("OFF".equals(option.getValue())) {
                                        // 关闭状态

                                        builder = DialogHelper.getSingleButtonDialogWithText(mContext, getString(R.string.Please_open_the) + " \"" + option.getKey() + "\" ", null, getString(R.string.dialog_sure));
                                        if (!(builder instanceof AlertDialog)) {
                                            builder.show();
                                        } else {
                                            VdsAgent.showDialog(builder);
                                        }
                                    } else {
                                        // 开启状态
                                        builder = DialogHelper.getSingleButtonDialogWithText(mContext, getString(R.string.Please_close) + " \"" + option.getKey() + "\" ", null, getString(R.string.dialog_sure));
                                        if (!(builder instanceof AlertDialog)) {
                                            builder.show();
                                        } else {
                                            VdsAgent.showDialog(builder);
                                        }
                                    }
                                    break;
                                }
                            } else {//没有冲突的关联开关
                                // With no conflict, big_ref and the_holiday need a confirmation
                                // before the on command is sent; any other switch must also pass
                                // isRoomViewEnable, which names the first conflict in a toast and
                                // blocks the command.
                                if (mContext.getString(R.string.big_ref).equals(domain.func_name)) {
                                    // 若要打开的按钮时大冷藏
                                    String msg = mContext.getString(R.string.Open_the_refrigerator_freezer_will_become_cold_room_determined_to_open);
                                    // Built before the dialog so the yes button sends exactly this
                                    // command; the analytics event fires only on yes.
                                    final String onCommand = command.turnOn();
                                    AlertDialog on_builder = DialogHelper.getControlDialogWithText(mContext, msg, new View.OnClickListener() {
                                        @Override
                                        @Instrumented
                                        public void onClick(View view) {
                                            VdsAgent.onClick(this, view);
                                            // 友盟
                                            MobEventHelper.onEvent(getActivity(), "Fridge_Control_27");
                                            // 打开开关
                                            FridgeUtils.sendCommand(usdkDevice, onCommand, onCommand, mContext, uiHandler);
                                        }
                                    }, null, mContext.getString(R.string.yes), mContext.getString(R.string.no));
                                    if (!(on_builder instanceof AlertDialog)) {
                                        on_builder.show();
                                    } else {
                                        VdsAgent.showDialog(on_builder);
                                    }
                                } else if (mContext.getString(R.string.the_holiday).equals(domain.func_name)) {
                                    // Same display-name fallback as the off confirmation:
                                    // show_name_map first, func_name otherwise.
                                    String func_name = show_name_map.get(domain.func_name);
                                    if (TextUtils.isEmpty(func_name)) {
                                        func_name = domain.func_name;
                                    }
                                    String msg = getString(R.string.Determination_of_open) + " \"" + func_name + "\" ?";
                                    final String onCommand = command.turnOn();
                                    AlertDialog on_builder = DialogHelper.getControlDialogWithText(mContext, msg, new View.OnClickListener() {
                                        @Override
                                        @Instrumented
                                        public void onClick(View view) {
                                            VdsAgent.onClick(this, view);
                                            MobEventHelper.onEvent(getActivity(), "Fridge_Control_7");
                                            FridgeUtils.sendCommand(usdkDevice, onCommand, onCommand, mContext, uiHandler);
                                        }
                                    }, null, mContext.getString(R.string.yes),
                                            mContext.getString(R.string.no));
                                    if (!(on_builder instanceof AlertDialog)) {
                                        on_builder.show();
                                    } else {
                                        VdsAgent.showDialog(on_builder);
                                    }
                                } else if (isRoomViewEnable(true, domain)) {

                                    //umeng友盟统计数据
                                    umengClickAgent(domain.func_name);
                                    // Reached only after isRoomViewEnable found no conflict for
                                    // this function.
                                    ujClickAgent(domain.func_name);


                                    // 打开开关
                                    FridgeUtils.sendCommand(usdkDevice, command.turnOn(), command.turnOn(), mContext, uiHandler);
                                }
                            }
                        }
                    }
                }
            }

        }
    };




    //初始化基本的View
    private void initBasicView() {
        // Sets up the title bar only; it uses bound views alone, so it runs right after
        // ButterKnife and before mContext is set.
        hideTitleBarBackBtn();
        setTitleBarRightText();
        setTitleBarText();
    }

    //隐藏返回按钮
    @Override
    public void hideTitleBarBackBtn() {
        // The fragment is a top-level tab, so the back arrow stays hidden.
        mNavHeadBack.setVisibility(View.GONE);
    }

    //设置标题
    @Override
    public void setTitleBarText() {
        mNavHeadTitle.setText(getString(R.string.fridge_control_header_title));
    }

    //初始化右侧文案
    @Override
    public void setTitleBarRightText() {
        // The unbind text is INVISIBLE rather than GONE, so it keeps its space;
        // initDevicesInfoPage shows it once a device is loaded.
        mNavHeadRight.setVisibility(View.GONE);

        nav_head_right_tv.setText("解绑");
        nav_head_right_tv.setVisibility(View.INVISIBLE);
        nav_code475_tv.setVisibility(View.INVISIBLE);

    }

    /**
     * 跳转虚拟冰箱页面
     */
    @Override
    public void openVirtualFridgePage() {
        // Opens the virtual fridge page from the header image; this works with or without a bound
        // device.
        LogUtil.d(TAG, "跳转虚拟冰箱体验");
       ClickEffectiveUtils.onEvent(mContext, "1006000001");
        Intent intent = new Intent(mContext, VirtualFridgeExperienceActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * 初始化无设备界面
     */
    @Override
    public void initNoDevicesPage() {
        // Shows the no-device page, shows the help button, hides unbind and the code button, and
        // closes any open temperature dialog so it cannot keep sending commands.
        mRlFridgeControlNoDevices.setVisibility(View.VISIBLE);
        mLlFridgeControlDevicesInfo.setVisibility(View.GONE);
        nav_head_right2.setVisibility(View.VISIBLE);
        nav_head_right_tv.setVisibility(View.INVISIBLE);
        nav_code475_tv.setVisibility(View.INVISIBLE);
        if (null != tempControlDialog && tempControlDialog.isShowing()) {
            tempControlDialog.dismiss();
        }
    }

    /**
     * 初始化设备信息界面
     *
     * @param domain 设备Db对象
     */
    @Override
    public void initDevicesInfoPage(DeviceBean domain) {
        // Switches to the device page and shows name, logo and the unbind button. The command
        // table comes from currentDevice's type id rather than from the parameter, so
        // currentDevice must be set; the uiHandler caller passes currentDevice itself.
        mRlFridgeControlNoDevices.setVisibility(View.GONE);
        mLlFridgeControlDevicesInfo.setVisibility(View.VISIBLE);
        FridgeUtils.initDeviceNameAndLogo(mIvFcDevicesInfoLogo, fridge_control_device_name, domain);
        nav_head_right_tv.setVisibility(View.VISIBLE);
        // 初始化用来控制设备ControlCommand的对象
        mControlData = FridgeControlDataAdapter.getInstance(this.getActivity(), currentDevice.getTypeId());
    }

    /**
     * 更新设备名称
     *
     * @param name
     */
    @Override
    public void updateDeviceName(String name) {
        // When the view is not bound, neither the label nor the cached device name changes.
        if (null != fridge_control_device_name) {
            fridge_control_device_name.setText(name);
            currentDevice.setName(name);
        }
    }

    /**
     * 根据设备功能描述初始化界面
     *
     * @param fridgeDescribeDomain 设备属性描述信息
     */
    @Override
    public void initDevicesDesc(FridgeDescribeDomain fridgeDescribeDomain) {
        // Runs both for a new description and for every attribute push, so all lists and views are
        // cleared and rebuilt each time. The log loop already needs a non-null function list.
        LogUtil.d(TAG, "加载设备功能 :" + currentDevice);
        for (FridgeFunctionDomain domain : fridgeDescribeDomain.getFunction_list()) {
            LogUtil.d(TAG, "domain:" + domain.toString());
        }
        // 1.保存功能描述
        this.fridgeDescribeDomain = fridgeDescribeDomain;
        // The description is kept even without a device, so a later initDeviceInfo can rebuild
        // from it.
        if (null == currentDevice) {
            return;
        }
        // Cleared because the method runs again on each push; without it, functions would be
        // listed twice.
        this.switchFuncList.clear();
        this.selectFuncList.clear();
        //删除已有的布局，重新生成
        fridge_control_room_layout.removeAllViews();
        // 2.选择功能，和开关功能的区分
        for (FridgeFunctionDomain domain : fridgeDescribeDomain.getFunction_list()) {
            // Example: a switch-type function goes to the grid; a one-page type goes to the grid
            // marked TYPE_ONEPAG; an environment type goes to the grid marked TYPE_ENVIRONMENT;
            // any other type, such as a room temperature, becomes a room row.
            if (!(TextUtils.equals(domain.type, FridgeFunctionDomain.TYPE_SWITCH)
                    || TextUtils.equals(domain.type, FridgeFunctionDomain.TYPE_ONEPAGE)
                    || TextUtils.equals(domain.type, FridgeFunctionDomain.TYPE_ENVIRONMENT))) {
                selectFuncList.add(domain);
            } else {
                if (TextUtils.equals(domain.type, FridgeFunctionDomain.TYPE_ONEPAGE)) {
                    domain.specialType = FridgeFunctionDomain.SPECIAL_TYPE.TYPE_ONEPAG;
                } else if (TextUtils.equals(domain.type, FridgeFunctionDomain.TYPE_ENVIRONMENT)) {
                    domain.specialType = FridgeFunctionDomain.SPECIAL_TYPE.TYPE_ENVIRONMENT;
                }
                switchFuncList.add(domain);
            }
        }
        // 3.动态加载冷藏功能按钮
        int count = selectFuncList.size();
        // Rows and dividers are added in list order. Example: three rooms give row, line, row,
        // line, row.
        for (int index = 0; index < count; index++) {
            final FridgeFunctionDomain domain = selectFuncList.get(index);
            // The three shared-preference keys are removed before each row is built, so each
            // getRoomViewByFunction call starts with those entries absent.
            SPUtils.remove(getActivity().getApplicationContext(), "FridgeUtils", "cang");
            SPUtils.remove(getActivity().getApplicationContext(), "FridgeUtils", "dong");
            SPUtils.remove(getActivity().getApplicationContext(), "FridgeUtils", "bian");
            View ll = FridgeUtils.getRoomViewByFunction(domain, currentDevice,
                    mContext, TAG);
            //温控弹窗显示中时同步刷新其数据
            if (null != tempControlDialog && tempControlDialog.isShowing()) {
                // An open temperature dialog gets one updateInfo call for each room row during a
                // rebuild, keeping it in step with pushed values.
                tempControlDialog.updateInfo(domain);
            }

            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // Blocked rows only log; isRoomViewEnable has already named the conflicting
                    // switch in a toast.
                    if (!isRoomViewEnable(true, domain)) {//当前模式不可操作
                        LogUtil.d(TAG, "当前模式下不可操作");
                    } else { //正常处理
                        //umeng友盟统计数据
                        umengClickAgent(domain.func_name);
                        ujClickAgent(domain.func_name);

                        LogUtil.d(TAG, "设置温度：" + domain.func_param_value + "--实际温度：" + domain.func_param_time_value);

                        // A new dialog per tap; the field then points to it, so later rebuilds
                        // update this one.
                        tempControlDialog = new TempControlDialog(mContext, domain, currentDevice.getTypeId(), mControlData);
                        if (!(tempControlDialog instanceof Dialog)) {
                            tempControlDialog.show();
                        } else {
                            VdsAgent.showDialog((Dialog) tempControlDialog);
                        }

                        // Captured right after opening, so a cancel after a rejected confirm can
                        // put back the value the user started from.
                        funcValue = domain.func_param_value;

                        //当弹出Dialog点击取消按钮结束Dialog
                        tempControlDialog.setCancelListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View view) {
                                VdsAgent.onClick(this, view);
                                // Cancel restores the room value: after a rejected confirm (flag
                                // 1) it returns to the value saved at opening and flag goes back
                                // to 0; otherwise it returns to func_param_time_value.
                                if (tempControlDialog.isShowing()) {
                                    if (flag == 1) {
                                        domain.func_param_value = funcValue;
                                        flag = 0;
                                    } else {
                                        domain.func_param_value = domain.func_param_time_value;
                                    }

                                    tempControlDialog.dismiss();
                                }
                            }

                        });
                        tempControlDialog.setCanceledOnTouchOutside(false);
                        //确认按钮：校验后发送控制指令
                        tempControlDialog.setConfirmListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View view) {
                                VdsAgent.onClick(this, view);
                                LogUtil.d(TAG, "执行确定，发送命令");
                                //判断是否是可控模式
                                if (!isRoomViewEnable(true, domain)) {
                                    LogUtil.d(TAG, "当前模式下不可操作");
                                } else {
                                    // Only for one device type id and the "变温" room. The absolute
                                    // "变温" setting must not exceed the absolute "冷冻" setting.
                                    // Example: "冷冻" "-18" gives 18, so "变温" "-20" (20) is rejected
                                    // and "-5" (5) passes. Without a "冷冻" row the limit is 0.
                                    // Values must be integer strings for parseInt.
                                    if (null != currentDevice && currentDevice.getTypeId().equals("111c120024000810010300618002455100000001000061800296440000000000") && domain.func_name.equals("变温")) {
                                        int compareTemp = 0;
                                        for (int i = 0; i < selectFuncList.size(); i++) {
                                            if (selectFuncList.get(i).func_name.equals("冷冻")) {
                                                compareTemp = Math.abs(Integer.parseInt(selectFuncList.get(i).func_param_value));
                                                break;
                                            }
                                        }
                                        if (Math.abs(Integer.parseInt(domain.func_param_value)) > compareTemp) {
                                            Toast toast = Toast.makeText(mContext, "变温室温度不可低于冷冻室，温度设置失败", Toast.LENGTH_SHORT);
                                            if (!(toast instanceof Toast)) {
                                                toast.show();
                                            } else {
                                                VdsAgent.showToast(toast);
                                            }
                                            // Marks the rejection so cancel restores funcValue;
                                            // the dialog stays open and no command is sent.
                                            flag = 1;
                                            return;
                                        }
                                    }
                                    // Same type id, "冷冻" room: its signed value must not be above
                                    // the "变温" value. Example: with "变温" "-5", "冷冻" "-3" is
                                    // rejected because -3 > -5, while "-18" passes. Without a "变温"
                                    // row the limit is 0.
                                    if (null != currentDevice && currentDevice.getTypeId().equals("111c120024000810010300618002455100000001000061800296440000000000") && domain.func_name.equals("冷冻")) {
                                        int compareTemp = 0;
                                        for (int i = 0; i < selectFuncList.size(); i++) {
                                            if (selectFuncList.get(i).func_name.equals("变温")) {
                                                compareTemp = Integer.parseInt(selectFuncList.get(i).func_param_value);
                                                break;
                                            }
                                        }
                                        if (Integer.parseInt(domain.func_param_value) > compareTemp) {
                                            Toast toast = Toast.makeText(mContext, "冷冻室温度不能高于变温室温度，温度设置失败", Toast.LENGTH_SHORT);
                                            if (!(toast instanceof Toast)) {
                                                toast.show();
                                            } else {
                                                VdsAgent.showToast(toast);
                                            }
                                            flag = 1;

                                            return;
                                        }
                                    }

                                    // Checks passed: the flag is cleared, the room command is sent
                                    // with the current type's table and the result goes to
                                    // uiHandler; then the dialog closes.
                                    flag = 0;
                                    FridgeUtils.sendCtntrolComond(domain, mControlData,
                                            usdkDevice, mContext, currentDevice.getTypeId(), uiHandler);
                                    if (tempControlDialog != null && tempControlDialog.isShowing()) {
                                        tempControlDialog.dismiss();
                                    }

                                }

                            }

                        });


                    }

                }
            });
            fridge_control_room_layout.addView(ll);
            // No divider after the last row.
            if (index != count - 1) {
                View view = FridgeUtils.getRoomLineView(mContext);
                fridge_control_room_layout.addView(view);
            }
        }

        /**
         *
         * 特殊处理，根据不同型号界面，向冰箱开关map中添加内容
         */
        List<FridgeFunctionDomain> specialFunc = FridgeUtils.getSpecialFunctionByFridgeType(currentDevice.getTypeId(), currentDevice.getBrand(), photoAlbumIsShow);
        // Special entries from the device type, brand and album setting are put at index 0, so
        // they come first in the grid and shift the indices of the regular switches.
        switchFuncList.addAll(0, specialFunc);

        // 4.遍历加载可用的开关功能按钮
        switchStatusMap = new HashMap<String, String>();
        // switchStatusMap is rebuilt from the grid entries: key is func_name, value is
        // func_param_value. The conflict checks in the click handlers read it.
        for (FridgeFunctionDomain domain : switchFuncList) {
            switchStatusMap.put(domain.func_name, domain.func_param_value);
            //温度和湿度默认开启
            if (domain.func_name.equals(getString(R.string.tft_function_ambient_temp)) || domain.func_name.equals(getString(R.string.tft_function_ambient_humidity))) {
                switchStatusMap.put(domain.func_name, "ON");
            }

            // Sterilization stores a mode number, so the map holds "OFF" for null or "0" and "ON"
            // for any other value. Example: "2" is stored as "ON".
            if (domain.func_name.equals(getString(R.string.tft_function_keshi_sterilization))) { //可视化杀菌：0为关闭，其他为开启
                LogUtil.e(TAG, "－－－－" + domain.func_name + "：" + domain.func_param_value);
                if (null != domain.func_param_value && !"0".equals(domain.func_param_value)) {
                    switchStatusMap.put(domain.func_name, "ON");
                } else {
                    switchStatusMap.put(domain.func_name, "OFF");
                }
            }

        }
        // The adapter gets the final list, specials included, in the same order
        // gridviewItemListener indexes.
        frigdeFunctionAdapter.setData(switchFuncList, currentDevice);

        // 5.通知食材管理更新数据
        noticeFoodManager();
    }

    /**
     * Returns false when relationFunction2 finds a conflicting switch for the function, using
     * switchStatusMap and the display names. With show true, the first conflict is named in a
     * toast as "open" if it is "OFF", otherwise "close". Every call here passes true.
     */
    private boolean isRoomViewEnable(boolean show, FridgeFunctionDomain _domain) {
        Map<String, String> functionHint = ControlManageActivityUtil.relationFunction2(_domain, this.mContext, switchStatusMap, show_name_map);
        if (functionHint != null) {
            // 有冲突的关联开关
            for (Map.Entry<String, String> option : functionHint.entrySet()) {
                if (show) {
                    if ("OFF".equals(option.getValue())) {
                        // 关闭状态
                        ShowToast.showToast(getString(R.string.Please_open_the) + " \"" + option.getKey() + "\" ", mContext);
                    } else {
                        // 开启状态
                        ShowToast.showToast(getString(R.string.Please_close) + " \"" + option.getKey() + "\" ", mContext);
                    }
                }
                break;
            }
            return false;
        }
        return true;
    }

    /**
     * 获取服务器设备(一台or多台)
     */
    @Override
    public void getServerDevcie() {
        // Without a token or a network, GET_DEVICE_FAILED is posted at once, so the page still
        // falls back to the database device; otherwise the bound list is requested and answers
        // with SUCCESS or FAILED.
        LogUtil.d(TAG, "getServerDevcie()");
        if (TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
            // 没有登录，直接返回
            uiHandler.sendEmptyMessage(GET_DEVICE_FAILED);
        } else if (!WifiUtil.isNetworkAvailable(getActivity())) {
            // 网络不可用，直接返回
            uiHandler.sendEmptyMessage(GET_DEVICE_FAILED);
        } else {
            DeviceControlUtils.bindQueryList(getActivity(), uiHandler, null, null, GET_DEVICE_SUCCESS, GET_DEVICE_FAILED);
        }
    }

    @Override
    public void unBindSuccess() {
        // When doUnbindRequest was given the main activity's handler, the result is forwarded to
        // it after 200 ms and all local clean-up is skipped.
        if (null != mMainActivityHandler) {
            mMainActivityHandler.sendEmptyMessageDelayed(MainActivity.UN_BIND_SUCCESS, 200L);
        } else {
            // Local clean-up: close the progress dialog, clear lastDeviceMac, tell food management
            // to refresh, let the presenter pick the page, and disconnect the SDK device.
            ShowToast.showToast("解绑成功", mContext);
            DialogHelper.cancelRoundDialog();
            lastDeviceMac = "";
            //通知食材管理更新数据
            Intent intent = new Intent("com.galdarix.uhome.appliance.newVersion.module.food.foodManager.Receiver");
            intent.putExtra("refresh", "y");
            getActivity().sendBroadcast(intent);
            mFridgeDMPresenter.showPageByBindingState();
            disConnectDevice();
            nav_head_right2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void unBindFaile() {
        // Same split as on success: forward to the main activity's handler when present, else show
        // the failure toast and close the progress dialog here.
        if (null != mMainActivityHandler) {
            mMainActivityHandler.sendEmptyMessage(MainActivity.UN_BIND_FAILED);
        } else {
            ShowToast.showToast("解绑失败", mContext);
            DialogHelper.cancelRoundDialog();
        }
    }

    /**
     * 通知食材管理
     */
    private void noticeFoodManager() {
        // 设备mac变化后才发送广播
        if (!currentDevice.getDeviceId().equals(lastDeviceMac)) {
            // Example: the first load of device A broadcasts and stores A; later rebuilds for A
            // stay silent; a switch to device B broadcasts again. currentDevice must be non-null,
            // which initDevicesDesc checks before calling this.
            LogUtil.d(TAG, "mac变动，发送广播，通知食材管理，更新舱室信息");
            //通知食材管理更新数据
            Intent intent = new Intent("com.galdarix.uhome.appliance.newVersion.module.food.foodManager.Receiver");
            intent.putExtra("refresh", "y");
            getActivity().sendBroadcast(intent);
            lastDeviceMac = currentDevice.getDeviceId();
        }
    }

    /**
     * 弹出解绑确认框
     */
    private void unBindDevice() {
        // Asks for confirmation; only yes sends the request, and a missing device is reported as a
        // failure without contacting the server.
        LogUtil.d(TAG, "点击解绑设备");
        Dialog unbidDialog = DialogHelper.getBaseDialogWithText(mContext, "确定要解绑吗？", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (null == currentDevice) {
                    unBindFaile();
                } else {
                   MobEventHelper.onEvent(mContext, "Fridge_Control_301");
                   ClickEffectiveUtils.onEvent(mContext, "1006000004");
                    // 向服务器提交解绑请求
                    DialogHelper.showRoundProcessDialog(getActivity(), "解绑中", false);
                    FridgeDeviceManagerFragment.this.doUnbindRequest(null);
                }

            }
        }, null);
        if (!(unbidDialog instanceof Dialog)) {
            unbidDialog.show();
        } else {
            VdsAgent.showDialog(unbidDialog);
        }

    }

    /**
     * 客户端提交解绑请求
     */
    public void doUnbindRequest(Handler mainActivityHandler) {
        // Clears any handler from an earlier call, so passing null makes the results be handled in
        // this fragment.
        mMainActivityHandler = null;
        if (mainActivityHandler != null) {
            mMainActivityHandler = mainActivityHandler;
        }
        // 向服务器提交解绑请求
        DeviceUnBindBody requestBody = new DeviceUnBindBody();
        // Needs currentDevice. The body is turned into JSON with Gson to derive the request
        // headers, and the presenter sends the same body.
        requestBody.setDeviceId(currentDevice.getDeviceId());
        Map<String, String> header = HttpUtils.getOpeanAPIHeader(new Gson().toJson(requestBody));
        mFridgeDMPresenter.deviceUnBind(HttpConstant.UHOME_OPENAPI_HOST, header, requestBody, currentDevice);
    }

    /**
     * 客户点击修改设备昵称按钮，弹出对话框
     */
    private void updateNickName() {
        // The edit dialog puts the entered text in the button view's tag; a null tag means nothing
        // was entered.
        if (null == currentDevice) {
            LogUtil.e(TAG, "null == currentDevice");
        } else {
            // 获取旧的昵称
            String oldName = currentDevice.getName();
            AlertDialog updateNicknameDialog = DialogHelper.getBaseDialogWithEdit(mContext, oldName, new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    if (view.getTag() == null) {
                        ShowToast.showToast("名称不能为空", mContext);
                    } else {
                        // 获取新的昵称
                        String newName = ((String) view.getTag()).trim();
                        // 去掉空格直接再判断一次昵称是否为空
                        newName = newName.replace(" ", "");
                        // Spaces are removed, not only trimmed. Example: " my fridge " becomes
                        // "myfridge", and "   " becomes empty and is refused.
                        if (TextUtils.isEmpty(newName)) {
                            ShowToast.showToast("名称不能为空", mContext);
                        } else {
                            // 向服务器发送请求，更新昵称
                            DeviceUpdateNicknameBody nicknameBody = new DeviceUpdateNicknameBody();
                            // Sent through the presenter; the name on screen changes only when the
                            // presenter calls updateDeviceName.
                            nicknameBody.setDeviceId(currentDevice.getDeviceId());
                            nicknameBody.setName(newName);
                            Map<String, String> header = HttpUtils.getOpeanAPIHeader(new Gson().toJson(nicknameBody));
                            mFridgeDMPresenter.deiceUpdateNickName(HttpConstant.UHOME_OPENAPI_HOST, header, nicknameBody);
                        }
                    }
                }
            }, null);
            if (!(updateNicknameDialog instanceof AlertDialog)) {
                updateNicknameDialog.show();
            } else {
                VdsAgent.showDialog(updateNicknameDialog);
            }
        }


    }

    /**
     * 尝试连接设备并接收推送
     */
    private void connectDevices() {
        // The listener is attached before the status check, so pushes arrive in both cases. An
        // already connected device is queried at once; otherwise connect is called, and the
        // listener's STATUS_CONNECTED branch sends the query.
        LogUtil.d(TAG, "开始链接设备");
        if (null == usdkDevice) {
            LogUtil.d(TAG, "null == usdkDevice，不处理");
        } else {
            // 设置接收服务器推送
            receiveSmartDevciesProperties();
            if (uSDKDeviceStatusConst.STATUS_CONNECTED == usdkDevice.getStatus()) {
                LogUtil.d(TAG, "设备已链接，不需要重新链接");
                UsdkUtils.querySmartDeviceProperties(usdkDevice, uiHandler);
            } else {
                LogUtil.d(TAG, "设备未链接，准备链接设备");
                usdkDevice.connect(new IuSDKCallback() {
                    @Override
                    public void onCallback(uSDKErrorConst useErrorConst) {
                        if (useErrorConst != uSDKErrorConst.RET_USDK_OK) {
                            LogUtil.e(TAG, "连接设备失败!" + useErrorConst.toString());
                        } else {
                            LogUtil.e(TAG, "链接设备成功");
                        }
                    }
                });
            }
        }


    }


    /**
     * 断开设备链接
     */
    private void disConnectDevice() {
        // Only disconnects; the usdkDevice field keeps its value until the next device load
        // replaces it.
        if (null != usdkDevice) {
            usdkDevice.disconnect(new IuSDKCallback() {
                @Override
                public void onCallback(uSDKErrorConst useErrorConst) {
                    if (uSDKErrorConst.RET_USDK_OK != useErrorConst) {
                        Log.e(TAG, "断开设备异常");
                    } else {
                        Log.e(TAG, "断开设备成功");
                    }
                }
            });
        } else {
            LogUtil.d(TAG, "null == usdkDevice");
        }

    }

    /**
     * 接受设备推送
     */
    private void receiveSmartDevciesProperties() {
        // Needs a non-null usdkDevice, which connectDevices checks before calling.
        usdkDevice.setDeviceListener(new IuSDKDeviceListener() {
            @Override
            public void onDeviceOnlineStatusChange(uSDKDevice device,
                                                   uSDKDeviceStatusConst status, int errorCode) {
                LogUtil.e(TAG, "智能設備的連接狀態發生改變時!");
                // Only the field is checked for null; the status shown and the query below use the
                // device passed in.
                if (null == usdkDevice) {
                    LogUtil.e(TAG, "null == usdkDevice,不处理");
                    return;
                }
                String deviceStatus = UsdkUtils.getuSDKDeviceStatus(mContext, device);
                LogUtil.e(TAG, "设备状态：" + deviceStatus + "-" + errorCode + "--usdkDevice.getStatus():" + device.getStatus());
                // 设备状态
                FridgeUtils.initDeviceStatus(fridge_control_device_status, status);

                // Every move to CONNECTED sends a fresh query, so the UI gets current values after
                // a reconnect.
                if (uSDKDeviceStatusConst.STATUS_CONNECTED == status) {
                    LogUtil.e(TAG, "uSDKDeviceStatusConst.STATUS_CONNECTED時，我們成功連接智能設備!，然後發送一個查詢指令");
                    // 连接成功后发送查询命令
                    UsdkUtils.querySmartDeviceProperties(device, uiHandler);
                }

            }

            @Override
            public void onDeviceAttributeChange(uSDKDevice device,
                                                List<uSDKDeviceAttribute> list) {
                LogUtil.e(TAG, "设备状态发生改变" + device.toString());
                // 设置推送后刷新界面
                initDeviceInfo(device.getAttributeMap());
                // The attribute map is merged into the description and the UI is rebuilt in
                // initDeviceInfo before the status label updates.
                FridgeUtils.initDeviceStatus(fridge_control_device_status, device.getStatus());
            }

            @Override
            public void onDeviceAlarm(uSDKDevice device,
                                      List<uSDKDeviceAlarm> list) {
                LogUtil.e(TAG, "设备发生报警信息" + device.toString());
                // Alarms are shown only when the alarm setting is on. All alarms of one push are
                // gathered into one text and shown in one dialog. Example: two known alarms give
                // "A,B," and the dialog shows "A,B" without the trailing comma.
                if (SharedPreferencesUtils.getInstance(mContext).getRecevieAlarm()) {
                    for (uSDKDeviceAlarm alarm : list) {
                        LogUtil.e(TAG, "报警信息" + alarm.toString());
                        openAlarmDialog(alarm.getAlarmName());
                    }
                    // Unknown codes add nothing, so a push of only unknown alarms leaves the text
                    // empty and shows no dialog.
                    if (!toast.equals("")) {
                        DialogHelper.getAlarmDialogWithImage(getContext(), toast.substring(0, toast.length() - 1), new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View view) {
                                VdsAgent.onClick(this, view);
                                toast = "";
                            }
                        });
                        toast = "";
                    }
                }

            }

            @Override
            public void onDeviceBaseInfoChange(uSDKDevice device) {
                LogUtil.e(TAG, "智能設備IP及網絡類型發生改變時onDeviceBaseInfoChange" + device.toString());

            }

            @Override
            public void onSubDeviceListChange(uSDKDevice device,
                                              ArrayList<uSDKDevice> subDevices) {
            }


        });


    }

    /**
     * 根据报警码拼接报警提示
     *
     * @param alarm
     */
    public void openAlarmDialog(String alarm) {
        // Appends a comma-terminated text for each known alarm code; other codes are ignored. The
        // match is exact and case-sensitive, so "50100b" and "50100B" are different codes.
        if (alarm.equals("501001")) {
            toast = toast + "环境温度传感器故障,";
        } else if (alarm.equals("501002")) {
            toast = toast + "冷藏室传感器故障,";
        } else if (alarm.equals("501004")) {
            toast = toast + "冷冻室传感器故障,";
        } else if (alarm.equals("501005")) {
            toast = toast + "变温室传感器故障,";
        } else if (alarm.equals("501009")) {
            toast = toast + "冷冻化霜传感器故障,";
        } else if (alarm.equals("50100b")) {
            toast = toast + "显示板与主板通讯故障,";
        } else if (alarm.equals("50100d")) {
            toast = toast + "冷冻室风机故障,";
        } else if (alarm.equals("50100e")) {
            toast = toast + "冷却风机故障,";
        } else if (alarm.equals("50100f")) {
            toast = toast + "冷冻化霜故障,";
        } else if (alarm.equals("50100g")) {
            toast = toast + "湿度传感器故障,";
        } else if (alarm.equals("50100n")) {
            toast = toast + "变温传感器2故障,";
        } else if (alarm.equals("50100v")) {
            toast = toast + "冷藏室门开关报警,";
        } else if (alarm.equals("50100y")) {
            toast = toast + "冷冻室1门开关报警,";
        } else if (alarm.equals("50100z")) {
            toast = toast + "冷冻室2门开关报警,";
        } else if (alarm.equals("50100B")) {
            toast = toast + "变温室门开关1报警,";
        }
    }

    /**
     * 初始化设备信息
     *
     * @param attrs 设备属性
     */
    public void initDeviceInfo(Map<String, uSDKDeviceAttribute> attrs) {
        // A null or empty map or a missing device ends the call with no change.
        LogUtil.d(TAG, "------------initDeviceInfo-------:" + (attrs == null ? "attrs == null" : attrs.toString()));
        if (attrs == null || attrs.isEmpty()) {
            return;
        }
        if (null == currentDevice) {
            LogUtil.d(TAG, "------null == currentDevice-------");
            return;
        }
        if (fridgeDescribeDomain == null) {
        }
        // Merges the pushed attributes into the description for the current type; the UI is
        // rebuilt only when a description already exists.
        FridgeUtils.updateDeviceAttrs(mContext, mControlData, attrs, fridgeDescribeDomain,
                currentDevice.getTypeId());
        if (fridgeDescribeDomain == null) {
            LogUtil.d(TAG, "------fridgeDescribeDomain == null-------");
            return;
        } else {
            initDevicesDesc(fridgeDescribeDomain);
        }
    }

    /**
     * 友盟统计接口
     */
    public void umengClickAgent(String funcName) {
        // Independent exact-name checks: a matching name sends its event, other names send none.
        // funcName must not be null.
        if (funcName.equals("冷藏")) {
            MobEventHelper.onEvent(getActivity(), "Fridge_Control_0");
        }
        if (funcName.equals("变温")) {
            MobEventHelper.onEvent(getActivity(), "Fridge_Control_2");
        }
        if (funcName.equals("冷冻")) {
            MobEventHelper.onEvent(getActivity(), "Fridge_Control_1");
        }
        if (funcName.equals("速冷")) {
            MobEventHelper.onEvent(getActivity(), "Fridge_Control_5");

        }
        if (funcName.equals("速冻")) {
            MobEventHelper.onEvent(getActivity(), "Fridge_Control_4");
        }
        if (funcName.equals("人工智能")) {
            MobEventHelper.onEvent(getActivity(), "Fridge_Control_6");
        }
        if (funcName.equals("净化")) {
            MobEventHelper.onEvent(getActivity(), "Fridge_Control_9");
        }
        if (funcName.equals("强效净化")) {
            MobEventHelper.onEvent(getActivity(), "Fridge_Control_15");
        }
        if (funcName.equals("珍品")) {
            MobEventHelper.onEvent(getActivity(), "Fridge_Control_8");
        }
        if (funcName.equals("急冷")) {
            MobEventHelper.onEvent(getActivity(), "Fridge_Control_19");
        }
        if (funcName.equals("强效杀菌")) {
            MobEventHelper.onEvent(getActivity(), "Fridge_Control_13");
        }
        if (funcName.equals("人感")) {
            MobEventHelper.onEvent(getActivity(), "Fridge_Control_18");
        }
        if (funcName.equals("节能")) {
            MobEventHelper.onEvent(getActivity(), "Fridge_Control_28");
        }
        if (funcName.equals("环境温度")) {
            MobEventHelper.onEvent(getActivity(), "Fridge_Control_29");
        }
        if (funcName.equals("007多功能变温室")) {
            MobEventHelper.onEvent(getActivity(), "Fridge_Control_3");
        }
        if (funcName.equals("快速制冰")) {
            MobEventHelper.onEvent(getActivity(), "Fridge_Control_24");
        }
        if (funcName.equals("健康卫士")) {
            MobEventHelper.onEvent(getActivity(), "Fridge_Control_22");
        }
        if (funcName.equals("干燥模式")) {
            MobEventHelper.onEvent(getActivity(), "Fridge_Control_21");
        }
        if (funcName.equals("保湿")) {
            MobEventHelper.onEvent(getActivity(), "Fridge_Control_20");
        }
        if (funcName.equals("健康")) {
            MobEventHelper.onEvent(getActivity(), "Fridge_Control_17");
        }
        if (funcName.equals("变温急冻")) {
            MobEventHelper.onEvent(getActivity(), "Fridge_Control_16");
        }
        if (funcName.equals("制冰")) {
            MobEventHelper.onEvent(getActivity(), "Fridge_Control_23");
        }

    }
    /**
     * Same names as umengClickAgent, reported to the other analytics system with its own ids;
     * unmatched names send nothing.
     */
    public void ujClickAgent( String funcName ) {
        if (funcName.equals("冷藏")) {
            ClickEffectiveUtils.onEvent(getActivity(), "1007000000");
        }
        if (funcName.equals("变温")) {
            ClickEffectiveUtils.onEvent(getActivity(), "1007000002");
        }
        if (funcName.equals("冷冻")) {
            ClickEffectiveUtils.onEvent(getActivity(), "1007000001");
        }
        if (funcName.equals("速冷")) {
            ClickEffectiveUtils.onEvent(getActivity(), "1007000005");

        }
        if (funcName.equals("速冻")) {
            ClickEffectiveUtils.onEvent(getActivity(), "1007000004");
        }
        if (funcName.equals("人工智能")) {
            ClickEffectiveUtils.onEvent(getActivity(), "1007000006");
        }
        if (funcName.equals("净化")) {
            ClickEffectiveUtils.onEvent(getActivity(), "1007000009");
        }
        if (funcName.equals("强效净化")) {
            ClickEffectiveUtils.onEvent(getActivity(), "1007000015");
        }
        if (funcName.equals("珍品")) {
            ClickEffectiveUtils.onEvent(getActivity(), "1007000008");
        }
        if (funcName.equals("急冷")) {
            ClickEffectiveUtils.onEvent(getActivity(), "1007000019");
        }
        if (funcName.equals("强效杀菌")) {
            ClickEffectiveUtils.onEvent(getActivity(), "1007000013");
        }
        if (funcName.equals("人感")) {
            ClickEffectiveUtils.onEvent(getActivity(), "1007000018");
        }
        if (funcName.equals("节能")) {
            ClickEffectiveUtils.onEvent(getActivity(), "1007000028");
        }
        if (funcName.equals("环境温度")) {
            ClickEffectiveUtils.onEvent(getActivity(), "1007000029");
        }
        if (funcName.equals("007多功能变温室")) {
            ClickEffectiveUtils.onEvent(getActivity(), "1007000003");
        }
        if (funcName.equals("快速制冰")) {
            ClickEffectiveUtils.onEvent(getActivity(), "1007000024");
        }
        if (funcName.equals("健康卫士")) {
            ClickEffectiveUtils.onEvent(getActivity(), "1007000022");
        }
        if (funcName.equals("干燥模式")) {
            ClickEffectiveUtils.onEvent(getActivity(), "1007000021");
        }
        if (funcName.equals("保湿")) {
            ClickEffectiveUtils.onEvent(getActivity(), "1007000020");
        }
        if (funcName.equals("健康")) {
            ClickEffectiveUtils.onEvent(getActivity(), "1007000017");
        }
        if (funcName.equals("变温急冻")) {
            ClickEffectiveUtils.onEvent(getActivity(), "1007000016");
        }
        if (funcName.equals("制冰")) {
            ClickEffectiveUtils.onEvent(getActivity(), "1007000023");
        }

    }

    /**
     * With b true the label shows "开启" and the image is disabled; with b false the label is
     * cleared and hidden and the image is enabled.
     */
    private void showSwtich(TextView status, ImageView view, boolean b) {
        if (b) {
            status.setVisibility(View.VISIBLE);
            status.setText("开启");
            view.setEnabled(false);
        } else {
            status.setText("");
            status.setVisibility(View.INVISIBLE);
            view.setEnabled(true);
        }
    }

    @Override
    public void openScanPage() {
        // Logged-in users get a two-choice dialog: smart binding opens BindingWelcomActivity2,
        // scanning checks the camera permission.
        if (TextUtils.isEmpty(UserLoginConstant.getAccessToken())) { // 未登录
            ToastUtils.showShort(mContext, getString(R.string.fridge_control_no_login));
            startActivity(new Intent(getActivity(), LoginMainActivity.class));
        } else { // 已登录
            Dialog scanBindingDialog = DialogHelper.getThreeOptionDialog(getActivity(), "智能互联绑定", "扫一扫", true, new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    LogUtil.d(TAG, "智能互联点击后操作");
                    ClickEffectiveUtils.onEvent(mContext, "1006000003");
                    Intent intent = new Intent(getActivity(), BindingWelcomActivity2.class);
                    getActivity().startActivity(intent);
                }
            }, new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // 检查相机权限
                    if (PermissionHelper.checkPermission(getActivity(), "android.permission.CAMERA")) {
                        // 权限允许进行后续操作

                       ClickEffectiveUtils.onEvent(mContext, "1006000002");
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), CaptureActivity.class);
                        // As in clickEvent, the scan starts from the host activity with code 1001,
                        // so the result goes to the activity.
                        getActivity().startActivityForResult(intent, 1001);
                    } else {
                        // 权限不允许进入扫描页面
                        ToastUtils.showShort(getActivity(), String.format(getString(R.string.permission_help_text), getString(R.string.camera)));
                    }
                }
            }, null);

            if (!(scanBindingDialog instanceof Dialog)) {
                scanBindingDialog.show();
            } else {
                VdsAgent.showDialog(scanBindingDialog);
            }
        }
    }

    /**
     * The request and parsing run on a worker thread. The progress dialog closes when
     * GET_SERVER_IMG_NEWSUCESS arrives, or GET_SERVER_IMG_FAIL for no body or one that is not JSON. A
     * parsed result must have a non-null file list and infos.
     */
    private void getServerImage() {
        // The progress dialog opened here is closed in uiHandler by either image message.
        DialogHelper.showRoundProcessDialog(getContext(), "加载中", false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = HttpHelper.jsonDataHttpPost2("http://files.example/css/v1/fileListByMeta");
                Gson gson = new Gson();
                try {
                    imageDownloadBean = gson.fromJson(result, ImageDownloadBean.class);
                } catch (JsonParseException e) {
                    uiHandler.sendEmptyMessage(GET_SERVER_IMG_FAIL);
                    return;
                }
                if (imageDownloadBean == null) {
                    uiHandler.sendEmptyMessage(GET_SERVER_IMG_FAIL);
                    return;
                }
                // Each file id becomes a string and its create time goes to imagetime at the same
                // index, so images and times stay paired. An empty list still reaches DownloadTask
                // with no ids.
                List<ImageDownloadBean.FileListBean.InfosBean> infos = imageDownloadBean.getFileList().getInfos();
                List<String> urls = new ArrayList<String>();
                imagetime.clear();
                for (int i = 0; i < infos.size(); i++) {
                    String id = infos.get(i).getFileId() + "";
                    urls.add(id);
                    imagetime.add(infos.get(i).getCreateTime());
                }
                String[] items = urls.toArray(new String[urls.size()]);
                DownloadTask downloadTask = new DownloadTask(getActivity());
                downloadTask.execute(items);
            }
        }).start();


    }

    /**
     * Written by the worker thread in getServerImage; holds the last parsed file list.
     */
    ImageDownloadBean imageDownloadBean = null;

    /**
     * Downloads snapshots one after another and returns them in id order, so each result's index
     * matches imagetime; the list goes to uiHandler instead of opening the dialog here.
     */
    private class DownloadTask extends AsyncTask<String, Integer, List<ImageResult>> {

        private Activity context;
        int taskCount;
        List<ImageResult> rowItems;

        public DownloadTask(Activity context) {
            this.context = context;
        }

        @Override
        protected List<ImageResult> doInBackground(String... params) {
            taskCount = params.length;
            rowItems = new ArrayList<>();
            for (String url : params) {
                // Ids were built with + "", so parseLong turns them back into numbers; each Bitmap
                // is wrapped in an ImageResult whatever downPic returns.
                Bitmap pic = HttpHelper.downPic(Long.parseLong(url));
                rowItems.add(new ImageResult(pic));
            }

            return rowItems;
        }

        @Override
        protected void onPostExecute(List<ImageResult> result) {
            // The result list travels as msg.obj; the NEWSUCESS case casts it back to
            // List<ImageResult>.
            Message message = new Message();
            message.what = GET_SERVER_IMG_NEWSUCESS;
            message.obj = result;
            uiHandler.sendMessage(message);
        }
    }

    /**
     * Single dispatcher for device-list results, function descriptions, image results and the 1001
     * refresh. It uses the looper of the thread that constructs the fragment, so the view work
     * here happens on that thread.
     */
    Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // No body or a body that is not JSON: close the progress dialog and show an error
                // toast.
                case GET_SERVER_IMG_FAIL:
                    DialogHelper.cancelRoundDialog();
                    ShowToast.showToast("访问异常", mContext);
                    break;
                case GET_SERVER_IMG_NEWSUCESS:
                    DialogHelper.cancelRoundDialog();
                    List<ImageResult> imageResults = (List<ImageResult>) msg.obj;
                    caremaDialog = new MoreDialog(getActivity(), R.style.Dialog, imageResults, imagetime);
                    if (!(caremaDialog instanceof Dialog)) {
                        caremaDialog.show();
                    } else {
                        VdsAgent.showDialog((Dialog) caremaDialog);
                    }
                    break;

                // No list or an empty list: end the refresh, close progress and read the stored
                // device. Only when the database also has none does the no-device page appear;
                // otherwise the screen keeps what it shows.
                case GET_DEVICE_SUCCESS_DATA_NULL:
                case GET_DEVICE_FAILED:
                    DialogHelper.cancelRoundDialog();
                    fridge_control_refreshview.onHeaderRefreshComplete();
                    LogUtil.d(TAG, "获取接口中设备列表失败");
                    currentDevice = DeviceDaoUtils.getDeviceInfo(UserLoginConstant.getRealName());
                    if (null == currentDevice) {
                        LogUtil.d(TAG, "db中获取的设备为空");
                        initNoDevicesPage();
                    }
                    break;
                // 获取设备成功
                case GET_DEVICE_SUCCESS:
                    // The server list has been saved, so the database device is read. Null clears
                    // usdkDevice and shows the no-device page; otherwise the device page is drawn
                    // and the presenter loads the function description.
                    LogUtil.d(TAG, "获取设备成功");
                    fridge_control_refreshview.onHeaderRefreshComplete();
                    DialogHelper.cancelRoundDialog();
                    currentDevice = DeviceDaoUtils.getDeviceInfo(UserLoginConstant.getRealName());
                    if (null == currentDevice) {
                        LogUtil.w(TAG, "设备为空");
                        usdkDevice = null;
                        initNoDevicesPage();
                    } else {
                        // 初始化设备信息界面
                        initDevicesInfoPage(currentDevice);
                        // 利用DB信息加载功能控制信息
                        mFridgeDMPresenter.getDeviceXml(currentDevice);
                        // The help button shows only on the no-device page.
                        nav_head_right2.setVisibility(View.GONE);
                    }
                    break;

                // 获取冰箱功能属性成功
                case GET_FRIDGE_FUNCTION_SUCESS:
                    // The description is built into the UI before the remote connection starts, so
                    // the first attribute push finds a description to merge into.
                    LogUtil.d(TAG, "GET_FRIDGE_FUNCTION_SUCESS");
                    FridgeDescribeDomain fridgeDescribeDomain = (FridgeDescribeDomain) msg.obj;
                    initDevicesDesc(fridgeDescribeDomain);
                    // 远程登录,获取设备
                    connectRemoteServer();
                    break;
                // A message with what 1001 re-reads the SDK device's attribute map and rebuilds
                // the UI when a device is present.
                case 1001:
                    if (null != usdkDevice) {
                        LogUtil.d(TAG, "查询成功后，刷新usdk设备状态属性");
                        Map<String, uSDKDeviceAttribute> attrMap = usdkDevice.getAttributeMap();
                        initDeviceInfo(attrMap);
                    }
                    break;


                default:
                    break;

            }
        }
    };

    /**
     * Every response clears the old list and the tap counter. With dialogFlag 0 the wrapped list
     * is refilled in place; after a search (1) a new adapter is set. A null list shows the empty
     * image only while the picker is open.
     */
    @Override
    public void showFridgeModel(List<DeviceModelData> list) {
        fridgeModelData.clear();
        number = 0;
        if (list != null) {
            fridgeModelData.addAll(list);
            if (dialogFlag == 0) {
                imageView1.setVisibility(View.GONE);
                listview.setVisibility(View.VISIBLE);
            } else {
                bindinGuidelinesAdapter = new BindinGuidelinesAdapter(mContext, fridgeModelData);
                listview.setAdapter(bindinGuidelinesAdapter);
                imageView1.setVisibility(View.GONE);
                listview.setVisibility(View.VISIBLE);
            }
            bindinGuidelinesAdapter.notifyDataSetChanged();

        } else {
            if (null != dialog && dialog.isShowing()) {
                imageView1.setVisibility(View.VISIBLE);
                listview.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showFaild() {
        number = 0;
        if (null != dialog && dialog.isShowing()) {
            imageView1.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
        }
        Toast toast = Toast.makeText(mContext, "网络连接失败请检查网络！", Toast.LENGTH_SHORT);
        if (!(toast instanceof Toast)) {
            toast.show();
        } else {
            VdsAgent.showToast(toast);
        }
    }

    /**
     * Index of the tapped model in fridgeModelData, or -1 when none is selected; reset on
     * visibility changes and on search edits.
     */
    private int pos = -1;
    /**
     * 0 while the picker shows the unfiltered list, 1 after a search edit; dismissDailog sets it
     * back to 0.
     */
    private int dialogFlag = 0;

    /**
     * Animates the window's alpha from one value to the other over 500 ms, writing each animated
     * value into the window attributes. Example: 1.0 to 0.5 dims the window to half.
     */
    private void dimBackground(final float from, final float to) {
        final Window window = getActivity().getWindow();
        ValueAnimator darkenBackground = ValueAnimator.ofFloat(from, to);
        darkenBackground.setDuration(500L);
        darkenBackground.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        WindowManager.LayoutParams layoutParams = window.getAttributes();
                        layoutParams.alpha = (Float) animation.getAnimatedValue();
                        window.setAttributes(layoutParams);
                    }
                }
        );
        darkenBackground.start();
    }

}
