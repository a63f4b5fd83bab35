/*
 * Shows the user's fridge food items in a two-page ViewPager, with one child fragment by kind and
 * one by shelf life, and loads the data from a remote food service. A request first checks the
 * network and login, then requestApi fetches a service token. netBack and resultBack store that
 * token and start LoadFoodTask, or start LoadUserFoodTask first when a bound device exists. Both
 * AsyncTasks post their outcome to mHandler, which switches the status panels and pushes the lists
 * into the fragments through initFragment. Add, delete and remove calls go through HttpJsonLoader
 * and return in jsonBack. devId, immeId, mBindData and the static UserLoginConstant.current and
 * flag tie these paths together.
 */
package com.galdarix.uhome.activity.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galdarix.uhome.activity.login.LoginActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.ShowToast;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.db.CommDBDAO;
import com.galdarix.uhome.domain.device.DeviceDomain;
import com.galdarix.uhome.domain.food.FoodDomainlist;
import com.galdarix.uhome.domain.food.GetFoodDomain;
import com.galdarix.uhome.domain.food.MyFoodDomain;
import com.galdarix.uhome.food.AddFoodActivity;
import com.galdarix.uhome.food.AddFoodDAO;
import com.galdarix.uhome.food.DataSource;
import com.galdarix.uhome.food.FoodDomainlistGet;
import com.galdarix.uhome.food.HttpDataLoader;
import com.galdarix.uhome.food.HttpJsonLoader;
import com.galdarix.uhome.food.HttpToService;
import com.galdarix.uhome.food.KindsFragment;
import com.galdarix.uhome.food.ShelfLifeFragment;
import com.galdarix.uhome.food.ViewpagerControl;
import com.galdarix.uhome.food.adapter.FragmentAdapter;
import com.galdarix.uhome.food.adapter.getFoodAdapter;
import com.galdarix.uhome.food.adapter.getFoodOutDateAdapter;
import com.galdarix.uhome.security.CameraPoPuWinds;
import com.galdarix.uhome.wifi.WifiUtil;
import com.umeng.analytics.MobclickAgent;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 食材管理页面
 */
@SuppressLint("ValidFragment")
public class FoodsPage extends BaseFragment implements HttpDataLoader.OnNetBackListener, HttpJsonLoader.NetBackListener {

    /**
     * Message codes read by mHandler. LoadFoodTask posts 1 or 3 and LoadUserFoodTask posts 2 or 9.
     * Codes 5, 7 and 8 are bare literals; nothing here sends them, and mHandler is only handed to
     * the two child fragments.
     */
    private static final int GET_SERVER_SUCCESS = 1;     //启动服务器 访问成功
    private static final int GET_LOCAL_SUCCESS = 2;     //获取本地 绑定设备
    private static final int GET_SERVER_FAIL = 3;     //启动服务器失败
    private static final int GET_LOCAL_FAIL = 9;

    public static List<String> checkMenuList = new ArrayList<String>();

    private String TAG = FoodsPage.class.getSimpleName();

    private Context mContext;
    private View mView;

    private FragmentAdapter fragmentAdapter;

    private int title_bg_nowuse;

    private ImageView addImage;

    private TextView deleteText;

    private RelativeLayout layout_data;
    private LinearLayout layout;

    /**
     * Rebuilt by getShelfFood from the selected items of mDatamain1 to mDatamain4.
     */
    private List<GetFoodDomain> allData;

    private List<MyFoodDomain> foodList;
    private getFoodAdapter foodAdapter;
    getFoodOutDateAdapter foodAdapter1;

    private static final float TARGET_HEAP_UTILIZATION = 0.75f;

    private ViewpagerControl viewPager;

    /**
     * 上次更新时间
     */

    private String lastTime;

    private RelativeLayout shelfDele;
    private TextView shelfDel, cliText;
    private TextView textDel;
    private String userId;
    boolean longclick = true;
    /**
     * Copy of UserLoginConstant.flag taken in onCreateView; the click, key and result handlers
     * read and write the static value directly (1 for normal mode, 2 for edit mode in onKeyDown).
     */
    private int flag = 1;

    /**
     * Filled from the access_token field of the last successful token response and mirrored into
     * UserLoginConstant; passed to both fragments and to the add and camera screens.
     */
    public FoodDomainlist mfooddomainlist;
    public String mfoodmanagetoken;
    /**
     * Registered in onCreateView and unregistered in onDestroy, so it listens for connectivity
     * changes while this fragment exists.
     */
    private ConnectionChangeReceiver myReceiver;
    Button addBtn;
    private ImageView cameraimg;
    Button kind_tab;
    Button period_tab;
    private RelativeLayout rel_dele;
    private TextView text_dele;
    private LinearLayout notWifiLine, food_acit_line, notCoolLine;
    private Button tryAgain;
    /**
     * Created without a Looper, so it binds to the thread that constructs the fragment; every
     * result that changes views is routed through it instead of being applied from the AsyncTask
     * background thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_SERVER_SUCCESS:
                    Log.d(TAG, "handleMessage" + 1);
                    // Closes the loading dialog opened by tryAgain or deleteData before the panels
                    // change; the same guard is repeated in each case below.
                    if (!DialogHelper.isCancelRoundDialog()) {
                        DialogHelper.cancelRoundDialog();
                    }
                    // Both branches re-select the page kept in the static
                    // UserLoginConstant.current (0 is kinds, 1 is shelf life), so the tab chosen
                    // before the reload stays selected.
                    if (UserLoginConstant.current == 0) {
                        viewPager.setCurrentItem(UserLoginConstant.current);
                    } else {
                        viewPager.setCurrentItem(UserLoginConstant.current);
                    }
                    /**
                     * 获取服务器食材列表成功，进行更新列表动作。
                     */
                    SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    lastTime = sDateFormat.format(new Date());

                    // mDatamain was refilled by LoadFoodTask. With items, the three status panels
                    // are all hidden; with none, only food_acit_line is shown; initFragment runs
                    // in both cases so the fragments get the new lists.
                    if (mDatamain.size() > 0) {
                        food_acit_line.setVisibility(View.GONE);
                        notCoolLine.setVisibility(View.GONE);
                        notWifiLine.setVisibility(View.GONE);
                        // kindsString or shelfString holds the tag from message 7 or 8 and marks
                        // which tab asked for this reload. It is cleared first so a later reload
                        // does not signal again, and the fragment is signalled after initFragment
                        // has pushed the new data. Example: message 7 with obj "kind" leads to
                        // LoadFoodTask, then here, then kindsFragment.sendKindsRefresh.
                        if (kindsString.equals("kind")) {
                            kindsString = "";
                            initFragment();
                            kindsFragment.sendKindsRefresh();
                        } else if (shelfString.equals("shelf")) {
                            shelfString = "";
                            initFragment();
                            shelfLifeFragment.sendShelfReresh();
                        } else {
                            initFragment();
                        }
                    } else {
                        food_acit_line.setVisibility(View.VISIBLE);
                        notCoolLine.setVisibility(View.GONE);
                        notWifiLine.setVisibility(View.GONE);
                        initFragment();

                    }
                    break;
                // Load failed. Without a network, notWifiLine is shown and isWifiExist becomes
                // true, which lets ConnectionChangeReceiver reload once the network returns. With
                // a network, notCoolLine is shown only if no items are already on screen;
                // otherwise the old list stays visible.
                case GET_SERVER_FAIL:
                    Log.e(TAG, "请求失败");
                    if (!DialogHelper.isCancelRoundDialog()) {
                        DialogHelper.cancelRoundDialog();
                    }
                    if (!WifiUtil.isNetworkAvailable(mContext)) {
                        notWifiLine.setVisibility(View.VISIBLE);
                        isWifiExist = true;
                        notCoolLine.setVisibility(View.GONE);

                        food_acit_line.setVisibility(View.GONE);
                    } else {
                        if (mDatamain == null || mDatamain.size() <= 0) {
                            notCoolLine.setVisibility(View.VISIBLE);
                            notWifiLine.setVisibility(View.GONE);
                            food_acit_line.setVisibility(View.GONE);
                            isWifiExist = false;
                        }
                    }
                    // The tab that asked for the reload is still signalled and its tag cleared on
                    // failure, the same as on success.
                    if (kindsString.equals("kind")) {
                        kindsString = "";
                        kindsFragment.sendKindsRefresh();
                    } else if (shelfString.equals("shelf")) {
                        shelfString = "";
                        shelfLifeFragment.sendShelfReresh();
                    }
                    break;
                // LoadUserFoodTask filled mBindData with items stored under the user id. Example
                // after requestFood with a bound device: immeId holds the lowercase MAC and devId
                // holds "ha" plus the user id. With items, the sync dialog decides what happens.
                // With none, devId takes the MAC, immeId is emptied and the fridge list loads
                // directly.
                case GET_LOCAL_SUCCESS:
                    Log.e(TAG, "--------------------case 2");
                    if (mBindData.size() > 0) {
                        if (!DialogHelper.isCancelRoundDialog()) {
                            DialogHelper.cancelRoundDialog();
                        }
                        showDialog();
                    } else {
                        devId = immeId;
                        immeId = "";
                        new LoadFoodTask().execute();
                    }
                    break;
                // Same panel choice as GET_SERVER_FAIL, except that notCoolLine is shown whenever
                // the network is up, even if items are already listed.
                case GET_LOCAL_FAIL:
                    if (!DialogHelper.isCancelRoundDialog()) {
                        DialogHelper.cancelRoundDialog();
                    }
                    if (!WifiUtil.isNetworkAvailable(mContext)) {
                        notWifiLine.setVisibility(View.VISIBLE);
                        isWifiExist = true;
                        notCoolLine.setVisibility(View.GONE);
                    } else {
                        notCoolLine.setVisibility(View.VISIBLE);
                        notWifiLine.setVisibility(View.GONE);
                        isWifiExist = false;
                    }
                    break;
                // Enters edit mode. The delete bar is shown, the tabs and camera are hidden and
                // the add button gets the close icon. That button opens showCloseDialog whenever
                // UserLoginConstant.flag is not 1. Swiping is blocked so the selection stays on
                // one page.
                case 5:
                    Log.d(TAG, "handleMessage" + 1);

                    rel_dele.setVisibility(View.VISIBLE);
                    deleteText.setVisibility(View.VISIBLE);
                    text_dele.setVisibility(View.VISIBLE);
                    kind_tab.setVisibility(View.GONE);
                    period_tab.setVisibility(View.GONE);
                    cameraimg.setVisibility(View.GONE);
                    addBtn.setBackgroundResource(R.drawable.close);
                    centerTv.setText("编辑食材");
                    viewPager.setScrollable(false);
                    break;
                // Reload request carrying a String tag in msg.obj. The tag is kept so the
                // GET_SERVER_SUCCESS or GET_SERVER_FAIL case can tell which fragment to notify.
                case 7:
                    kindsString = (String) msg.obj;
                    new LoadFoodTask().execute();
                    break;
                case 8:
                    shelfString = (String) msg.obj;
                    new LoadFoodTask().execute();
                    break;

                default:
                    break;
            }
        }
    };
    private boolean longShelfClick = true;
    private DeviceDomain main;
    private CommDBDAO commDBDAO;
    private TextView centerTv;
    /**
     * Both lists receive the same elements on each load but are separate ArrayList objects:
     * mDatamain goes to kindsFragment and sDatamain to shelfLifeFragment. They are public so other
     * classes can read them.
     */
    public List<GetFoodDomain> mDatamain, sDatamain;
    /**
     * Cleared on each successful load; getShelfFood gathers the selected items from them.
     */
    private List<GetFoodDomain> mDatamain1, mDatamain2, mDatamain3, mDatamain4;
    private DataSource mdatasource;
    /**
     * Id that every food-service call is made against: either "ha" plus the user id or the
     * lowercase MAC of the bound device. The request, sync and result methods swap it with immeId.
     */
    private String devId;
    /**
     * Holds the bound device id while devId points at the user id; an empty string means no switch
     * is pending, and resultFood uses exactly that test.
     */
    private String immeId = "";
    /**
     * Set to 1 when a bound device exists, so the next token response starts LoadUserFoodTask
     * instead of LoadFoodTask; resultBack resets it to 0 when it uses it.
     */
    private int immBind = 0;
    /**
     * Items fetched under the user id that can be copied to the bound fridge. Its size is the
     * number of add and remove responses that resultAddFood and resultFood wait for.
     */
    private List<GetFoodDomain> mBindData;
    /**
     * Set to true each time AddFoodActivity is started from this page.
     */
    public boolean isaddfood = false;
    private AddFoodDAO addDao;

    private int isShelf = 1;
    private List<Fragment> fragmentsList = new ArrayList<Fragment>();
    private int currents = 0;
    public KindsFragment kindsFragment;
    public ShelfLifeFragment shelfLifeFragment;
    private String kindsString = "";
    private String shelfString = "";
    /**
     * True after a check found no network (the name is the reverse of its meaning);
     * ConnectionChangeReceiver reads it to decide whether to reload.
     */
    public boolean isWifiExist = false;
    /**
     * Set only by the one-argument constructor; it stays null after the no-argument one, and the
     * receiver checks for null before reading currentTab.
     */
    private MainActivity activity;
    /**
     * Starts as "-1", which differs from null and from any MAC, so the first initData always
     * requests. Example: the MAC is "aa" and foodMac is "-1", so they differ, foodMac becomes "aa"
     * and requestFood runs; a later call with "aa" sends no request.
     */
    private String foodMac = "-1";
    /**
     * 0 means a token response loads the list. 1 means the token was fetched again after a 20001
     * error code, and the response re-runs deleteData instead.
     */
    private int requestToken = 0;
    /**
     * Public no-argument constructor that the framework uses when it recreates the fragment;
     * activity stays null in that case.
     */
    public FoodsPage() {

    }

    /**
     * Keeps the host MainActivity so the connectivity receiver can read its currentTab; the
     * ValidFragment suppression on the class covers this extra constructor.
     */
    public FoodsPage(MainActivity mainActivity) {

        activity = mainActivity;

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Inflated without a parent; the returned view becomes the fragment's root.
        mView = inflater.inflate(R.layout.foods_activity, null);
        mContext = getActivity();
        commDBDAO = CommDBDAO.getInstance(mContext);
        // Looks up the bound device record by the real name; main stays null when there is no name
        // or no record, and the later null checks on main depend on that.
        if (null != UserLoginConstant.getRealName()) {
            main = commDBDAO.getDeviceInfo(UserLoginConstant.getRealName());
        }
        // The "ha" prefix plus the user id is the device id used for items stored under the user
        // account rather than a fridge.
        userId = "ha" + UserLoginConstant.getUserID();
        flag = UserLoginConstant.flag;
        // 在程序中注册广播接收器
        IntentFilter mIntentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        myReceiver = new ConnectionChangeReceiver();
        mContext.registerReceiver(myReceiver, mIntentFilter);

        // The lists must exist before anything runs, because the handler, the tasks and OnClick
        // call size() and clear() on them without null checks.
        initlistData();
        title_bg_nowuse = getResources().getColor(R.color.title_bg);
        kind_tab = (Button) mView.findViewById(R.id.add_item_btn);
        period_tab = (Button) mView.findViewById(R.id.view_poem_item);
        cameraimg = (ImageView) mView.findViewById(R.id.camera_up);
        addBtn = (Button) mView.findViewById(R.id.add_btn);
        centerTv = (TextView) mView.findViewById(R.id.center_tv);
        viewPager = (ViewpagerControl) mView.findViewById(R.id.foods_viewpager);
        viewPager.setScrollable(true);
        // Index 0 selects the kinds page and 1 the shelf-life page, matching the order that init
        // adds the fragments in.
        kind_tab.setOnClickListener(new OnClick(0));
        period_tab.setOnClickListener(new OnClick(1));
        // init must follow the lookups of viewPager, kind_tab and period_tab, because its page
        // listener recolours those buttons.
        init();
        //选择项删除
        rel_dele = (RelativeLayout) mView.findViewById(R.id.rel_dele);
        deleteText = (TextView) mView.findViewById(R.id.guardian_authoize_delete);
        text_dele = (TextView) mView.findViewById(R.id.text_dele);
        food_acit_line = (LinearLayout) mView.findViewById(R.id.food_acit_line);
        addImage = (ImageView) mView.findViewById(R.id.imageView1);
        notWifiLine = (LinearLayout) mView.findViewById(R.id.not_wifi_line);
        //服务器未连通断网
        notCoolLine = (LinearLayout) mView.findViewById(R.id.not_cool_line);
        tryAgain = (Button) mView.findViewById(R.id.foods_try_again);
        addDao = new AddFoodDAO(mContext.getApplicationContext());
        // Attaches the listeners to tryAgain, cameraimg, addBtn and addImage, so it must come
        // after all of them are found.
        setListeners();
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        lastTime = sDateFormat.format(new Date());

        deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 批量删除数据接口
                 */

                deleteData();


            }
        });
        return mView;
    }

    /**
     * Takes the selected items from the fragment on the current page (0 is kinds, else shelf life)
     * and sends one batch delete while the dialog is showing. An empty or null selection shows a
     * toast and sends nothing. resultBack also calls this again after a token refresh, so the
     * selection is read anew each time.
     */
    private void deleteData() {
        if (UserLoginConstant.current == 0) {
            checkMdaDomains = kindsFragment.getListFood();
            if (checkMdaDomains != null && checkMdaDomains.size() > 0) {

                DialogHelper.showRoundProcessDialog(mContext, "正在删除中", false);
                deleteFood(checkMdaDomains);

            } else {
                ShowToast.showToast("暂无食材可删,请选择", mContext);
            }
        } else {
            checkMdaDomains = shelfLifeFragment.getShelfFood();
            if (checkMdaDomains != null && checkMdaDomains.size() > 0) {
                DialogHelper.showRoundProcessDialog(mContext, "正在删除中", false);

                deleteFood(checkMdaDomains);
            } else {
                ShowToast.showToast("暂无食材可删,请选择", mContext);
            }
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Log.d(TAG, "onAttach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Runs each time BaseFragment calls this hook. It re-reads the bound device and requests again
     * only when its MAC differs from foodMac or when there is no MAC. Example: with no device, the
     * first call finds foodMac "-1" and a null MAC, so it sets foodMac to null and requestFood
     * runs from both checks.
     */
    @Override
    public void initData() {
        super.initData();
        mContext = getActivity();
        commDBDAO = CommDBDAO.getInstance(mContext);
        main = commDBDAO.getDeviceInfo(UserLoginConstant.getRealName());
        userId = "ha" + UserLoginConstant.getUserID();
        String mac = null;
        if (null != main) {
            mac = main.mac;
        }
        if (foodMac == null) {
            if (mac != null) {
                foodMac = mac;
                requestFood();
            }
        } else {
            if (!foodMac.equals(mac)) {
                foodMac = mac;
                requestFood();
            }
        }
        if (mac == null) {
            requestFood();
        }

        if (UserLoginConstant.current == 0) {
            Log.e(TAG, "currentcurrent---" + " = " + UserLoginConstant.current);
            // Both branches restore the saved page the same way; only the log text differs.
            viewPager.setCurrentItem(UserLoginConstant.current);
        } else {
            Log.e(TAG, "currentcurrent+++" + " = " +  UserLoginConstant.current);
            viewPager.setCurrentItem(UserLoginConstant.current);
        }

    }

    /**
     * Without a network, only the no-network panel is shown and no request is made. With a network
     * and a login token, it records the bound device in immeId, points devId at the user id, sets
     * immBind and fetches a service token. Without a login token, nothing is requested but the
     * network panels are still hidden.
     */
    public void requestFood() {
        if (!WifiUtil.isNetworkAvailable(mContext)) {
            notWifiLine.setVisibility(View.VISIBLE);
            notCoolLine.setVisibility(View.GONE);
            food_acit_line.setVisibility(View.GONE);
            isWifiExist = true;
        } else {
            if (!TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
                if (null != main) {
                    // Order matters: immeId takes the device MAC before devId is overwritten with
                    // the user id, so the user list loads first and the fridge id is kept for
                    // later.
                    devId = main.mac.toLowerCase();
                    immeId = devId;
                    devId = userId;
                    immBind = 1;
                    requestApi();
                } else {
                    devId = userId;
                    requestApi();
                }

            }
            notCoolLine.setVisibility(View.GONE);
            notWifiLine.setVisibility(View.GONE);
            isWifiExist = false;
        }
    }

    /**
     * Shows food_acit_line and hides the network panels only when there is no login access token.
     */
    public void foodVisible() {
        if (TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
            food_acit_line.setVisibility(View.VISIBLE);
            //服务器未连通断网
            notCoolLine.setVisibility(View.GONE);
            notWifiLine.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the pager with the kinds fragment at index 0 and the shelf-life fragment at index 1.
     * Both get mHandler so they can post messages 5, 7 and 8. The page listener stores the page in
     * the static current, logs an analytics event and swaps the tab colours in the same way as
     * setChangeImage.
     */
    public void init() {

        kindsFragment = new KindsFragment(mHandler);
        shelfLifeFragment = new ShelfLifeFragment(mHandler);
        fragmentsList.add(kindsFragment);
        fragmentsList.add(shelfLifeFragment);
        fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragmentsList);
        viewPager.setAdapter(fragmentAdapter);
        viewPager.setCurrentItem(UserLoginConstant.current);
        Log.e(TAG, "currentPage=" + UserLoginConstant.current);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int mBlackColor = getResources().getColor(R.color.text_black);
                int mWhiteColor = getResources().getColor(R.color.white);
                switch (position) {
                    case 0:
                        UserLoginConstant.current = 0;
                        ClickEffectiveUtils.onEvent(getActivity(), "1004001001");
                        Log.e(TAG, "000000--------=" + UserLoginConstant.current);
                        period_tab.setTextColor(mBlackColor);
                        period_tab.setBackgroundResource(R.drawable.shape_white_cyc_bg);
                        kind_tab.setBackgroundResource(R.drawable.shape_bule_cel_bg);
                        kind_tab.setTextColor(mWhiteColor);
                        break;
                    case 1:
                        UserLoginConstant.current = 1;
                        ClickEffectiveUtils.onEvent(getActivity(), "1004001002");
                        Log.e(TAG, "111111--------=" + UserLoginConstant.current);
                        kind_tab.setTextColor(mBlackColor);
                        kind_tab.setBackgroundResource(R.drawable.shape_white_cyc_bg);
                        period_tab.setBackgroundResource(R.drawable.shape_bule_cel_bg);
                        period_tab.setTextColor(mWhiteColor);
                        break;

                    default:
                        break;
                }

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }


        });


    }

    /**
     * A null foodAdapter in kindsFragment is taken to mean the fragment's list is not ready. In
     * that case both fragments and the adapter are created again and the pager is reset to the
     * saved page. Either way both fragments then receive the buttons, title, devId, token and
     * lists, and setShelfReresh is called after the setters so it sees the new values.
     */
    public void initFragment() {
        if (kindsFragment != null) {
            if (kindsFragment.foodAdapter == null) {
                Log.e(TAG, "kindsFragment.foodAdapter==null");
                fragmentsList.clear();
                kindsFragment = new KindsFragment(mHandler);
                shelfLifeFragment = new ShelfLifeFragment(mHandler);
                fragmentsList.add(kindsFragment);
                fragmentsList.add(shelfLifeFragment);
                fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragmentsList);
                viewPager.setAdapter(fragmentAdapter);
                viewPager.setCurrentItem(UserLoginConstant.current);
                kindsFragment.setAddBtn(addBtn);
                kindsFragment.setCenterTv(centerTv);
                kindsFragment.setDevId(devId);
                kindsFragment.setmAddBtn(kind_tab);
                kindsFragment.setmDatamain(mDatamain);
                kindsFragment.setMfoodmanagetoken(mfoodmanagetoken);
                kindsFragment.setmViewBtn(period_tab);

                shelfLifeFragment.setAddBtn(addBtn);
                shelfLifeFragment.setCenterTv(centerTv);
                shelfLifeFragment.setDevId(devId);
                shelfLifeFragment.setmAddBtn(kind_tab);
                shelfLifeFragment.setmDatamain(sDatamain);
                shelfLifeFragment.setMfoodmanagetoken(mfoodmanagetoken);
                shelfLifeFragment.setmViewBtn(period_tab);
                shelfLifeFragment.setShelfReresh();

            } else {
                Log.e(TAG, "kindsFragment.foodAdapter!=null");
                kindsFragment.setAddBtn(addBtn);
                kindsFragment.setCenterTv(centerTv);
                kindsFragment.setDevId(devId);
                kindsFragment.setmAddBtn(kind_tab);
                kindsFragment.setmDatamain(mDatamain);
                kindsFragment.setMfoodmanagetoken(mfoodmanagetoken);
                kindsFragment.setmViewBtn(period_tab);


                shelfLifeFragment.setAddBtn(addBtn);
                shelfLifeFragment.setCenterTv(centerTv);
                shelfLifeFragment.setDevId(devId);
                shelfLifeFragment.setmAddBtn(kind_tab);
                shelfLifeFragment.setmDatamain(sDatamain);
                shelfLifeFragment.setMfoodmanagetoken(mfoodmanagetoken);
                shelfLifeFragment.setmViewBtn(period_tab);
                shelfLifeFragment.setShelfReresh();
            }
        }

    }

    // 设置顶部标签颜色点击时区别
    private void setChangeImage(int index) {
        int mBlackColor = getResources().getColor(R.color.text_black);
        int mWhiteColor = getResources().getColor(R.color.white);
        if (index == 0) {
            period_tab.setTextColor(mBlackColor);
            period_tab.setBackgroundResource(R.drawable.shape_white_cyc_bg);
            kind_tab.setBackgroundResource(R.drawable.shape_bule_cel_bg);
            kind_tab.setTextColor(mWhiteColor);
        } else {
            kind_tab.setTextColor(mBlackColor);
            kind_tab.setBackgroundResource(R.drawable.shape_white_cyc_bg);
            period_tab.setBackgroundResource(R.drawable.shape_bule_cel_bg);
            period_tab.setTextColor(mWhiteColor);
        }
    }

    /**
     * Same steps as requestFood, but it first reloads the device record and user id, so it
     * reflects a login or device change. tryAgain and ConnectionChangeReceiver call it.
     */
    public void initfromlogin() {
        commDBDAO = CommDBDAO.getInstance(mContext);
        main = commDBDAO.getDeviceInfo(UserLoginConstant.getRealName());
        userId = "ha" + UserLoginConstant.getUserID();
        if (!WifiUtil.isNetworkAvailable(mContext)) {
            notWifiLine.setVisibility(View.VISIBLE);
            food_acit_line.setVisibility(View.GONE);
            notCoolLine.setVisibility(View.GONE);
            isWifiExist = true;
        } else {
            if (!TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
                if (null != main) {
                    devId = main.mac.toLowerCase();
                    immeId = devId;
                    devId = userId;
                    immBind = 1;
                    requestApi();
                } else {
                    devId = userId;
                    requestApi();
                }

            }
            notWifiLine.setVisibility(View.GONE);
            notCoolLine.setVisibility(View.GONE);
            isWifiExist = false;

        }
    }

    /**
     * Sends the current devId and the item's createTime under the key "throw_food"; the reply
     * reaches resultFood through jsonBack. Callers set devId first, because it decides whose list
     * the item is removed from.
     */
    public void requestThrow(String createTime) {
        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
        String finalJson = "{\"deviceId\":\"" + devId + "\",\"createTime\":\"" + createTime
                + "\"}";
        String url = "http://foodapi.example:8100/service/v1/food/eat?access_token=" + UserLoginConstant.getFoodManageToken();
        HttpJsonLoader httpJsonLoader = new HttpJsonLoader(mContext, url, params, "throw_food", finalJson, this);
        httpJsonLoader.execute();
    }

    // 批量删除食材
    public void deleteFood(List<GetFoodDomain> foods) {
        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
        String finalJson = "{\"deviceId\":\"" + devId + "\",\"delFridgeFoods\":[";
        for (GetFoodDomain getFoodDomain : foods) {
            finalJson += "{\"createTime\":\"" + getFoodDomain.createTime + "\",\"name\":\"" + getFoodDomain.name + "\"},";
        }
        finalJson = finalJson.substring(0, finalJson.length() - 1) + "]}";
        Log.e(TAG, "finalJson" + finalJson);
        String url = "http://foodapi.example:8100/service/v1/food/batchFridgeFoods?access_token=" + UserLoginConstant.getFoodManageToken();
        HttpJsonLoader httpJsonLoader = new HttpJsonLoader(mContext, url, params, "batch_fridge_foods", finalJson, this);
        httpJsonLoader.execute();
    }

    private List<GetFoodDomain> checkMdaDomains = new ArrayList<GetFoodDomain>();

    /**
     * 获取保质期中打对勾的列表
     */
    public void getShelfFood() {
        allData = new ArrayList<GetFoodDomain>();
        allData.clear();
        if (mDatamain1 != null) {
            for (GetFoodDomain getFoodDomain : mDatamain1) {
                if (getFoodDomain.isSelect()) {
                    allData.add(getFoodDomain);
                }
            }
        }

        if (mDatamain2 != null) {
            for (GetFoodDomain getFoodDomain : mDatamain2) {
                if (getFoodDomain.isSelect()) {
                    allData.add(getFoodDomain);
                }
            }
        }

        if (mDatamain3 != null) {
            for (GetFoodDomain getFoodDomain : mDatamain3) {
                if (getFoodDomain.isSelect()) {
                    allData.add(getFoodDomain);
                }
            }
        }

        if (mDatamain4 != null) {
            for (GetFoodDomain getFoodDomain : mDatamain4) {
                if (getFoodDomain.isSelect()) {
                    allData.add(getFoodDomain);
                }
            }
        }
    }

    /**
     * 列表类型初始化
     */
    public void initlistData() {
        mDatamain = new ArrayList<GetFoodDomain>();
        sDatamain = new ArrayList<GetFoodDomain>();
        mBindData = new ArrayList<GetFoodDomain>();
        mDatamain1 = new ArrayList<GetFoodDomain>();
        mDatamain2 = new ArrayList<GetFoodDomain>();
        mDatamain3 = new ArrayList<GetFoodDomain>();
        mDatamain4 = new ArrayList<GetFoodDomain>();
    }

    /**
     * Adds one item under the current devId with the key "add_food"; resultAddFood counts the
     * replies. Numbers are sent as quoted strings in the JSON body.
     */
    private void requestFood(String name, long createTime, int shelfLife, String imgUrl, String efficacy, String desc, int location, long dateOfProduct) {
        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
        String finalJson = "{\"deviceId\":\"" + devId + "\",\"name\":\"" + name + "\",\"createTime\":\"" + createTime
                + "\",\"shelfLife\":\"" + shelfLife + "\",\"imgUrl\":\"" + imgUrl + "\",\"efficacy\":\"" + efficacy
                + "\",\"desc\":\"" + desc + "\",\"location\":\"" + location + "\",\"dateOfProduct\":\"" + dateOfProduct + "\"}";
        String url = "http://foodapi.example:8100/service/v1/food/add?access_token=" + UserLoginConstant.getFoodManageToken();
        HttpJsonLoader httpJsonLoader = new HttpJsonLoader(mContext, url, params, "add_food", finalJson, this);
        httpJsonLoader.execute();
    }

    /**
     * Client-credentials token request under the key "access"; the reply arrives in netBack, and
     * what happens next depends on requestToken and immBind.
     */
    private void requestApi() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("client_id", "YOUR_CLIENT_ID"));
        params.add(new BasicNameValuePair("client_secret", "YOUR_CLIENT_SECRET"));
        HttpDataLoader httpDataLoader = new HttpDataLoader(mContext,
                "http://foodapi.example:8100/service/access?&grant_type=client_credentials", params, "access", this);
        httpDataLoader.execute();
        Log.e("requestApi", "requestApi********************8");
    }

    private void setListeners() {

        // If a service token is already stored, only the list is reloaded; otherwise initfromlogin
        // goes through the token request first. Both paths show the loading dialog, which the
        // handler or netBack closes.
        tryAgain.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (UserLoginConstant.getFoodManageToken() != null && !UserLoginConstant.getFoodManageToken().equals("")) {
                    DialogHelper.showRoundProcessDialog(mContext, "正在加载中", false);
                    new LoadFoodTask().execute();
                } else {
                    DialogHelper.showRoundProcessDialog(mContext, "正在加载中", false);
                    FoodsPage.this.initfromlogin();

                }


            }
        });
        // 摄像头跳转
        cameraimg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ClickEffectiveUtils.onEvent(getActivity(), "1004001101");
                if (TextUtils.isEmpty(UserLoginConstant.getFoodManageToken())) {
                    showLoginDialog();
                } else {
                    if (main != null) {
                        // 判断wifitype的内容是不是 带食材查看功能
                        if ("111c120024000810010100618003474600000000000000000000000000000000".equals(main.wifitype)) {

                            Intent mainIntent = new Intent();
                            mainIntent.putExtra("token", mfoodmanagetoken);
                            mainIntent.putExtra("main", main);
                            mainIntent.putExtra("devId", devId);
                            mainIntent.setClass(mContext, CameraPoPuWinds.class);
                            startActivity(mainIntent);
                            Log.e("mac============", "" + main);

                        } else {
                            Toast.makeText(mContext, "未绑定带有食材查看型号的冰箱！", Toast.LENGTH_LONG).show();

                        }
                    } else {
                        Toast.makeText(mContext, "未绑定带有食材查看型号的冰箱！", Toast.LENGTH_LONG).show();

                    }
                }


            }

        });
        // In normal mode (flag 1) it opens AddFoodActivity if there is a login token. In edit mode
        // the button shows the close icon, so a tap asks whether to leave edit mode.
        addBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (UserLoginConstant.flag == 1) {

                    if (TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
                        showLoginDialog();
                    } else {

                        Intent mainIntent = new Intent();
                        mainIntent.putExtra("token", mfoodmanagetoken);
                        mainIntent.putExtra("devId", devId);
                        mainIntent.setClass(mContext, AddFoodActivity.class);
                        isaddfood = true;
                        startActivity(mainIntent);
                    }
                } else {
                    showCloseDialog();
                }
            }

        });
        // Same as the add button in normal mode, without the edit-mode check and with an analytics
        // event; it lives in the empty-list panel.
        addImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                ClickEffectiveUtils.onEvent(getActivity(), "1004001101");

                if (TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
                    showLoginDialog();
                } else {

                    Intent mainIntent = new Intent();
                    mainIntent.putExtra("token", mfoodmanagetoken);
                    mainIntent.putExtra("devId", devId);
                    mainIntent.setClass(mContext, AddFoodActivity.class);
                    isaddfood = true;
                    startActivity(mainIntent);
                }

            }
        });

    }

    @Override
    public void netBack(String httpKey, String code) {
        Log.e(TAG, "method000000");
        if ("access".equals(httpKey)) {
            if (null == code || code.equals("")) {
                requestToken = 0;
                if (!DialogHelper.isCancelRoundDialog()) {
                    DialogHelper.cancelRoundDialog();
                }
                notCoolLine.setVisibility(View.VISIBLE);
                food_acit_line.setVisibility(View.GONE);
                notWifiLine.setVisibility(View.GONE);
            } else {
                resultBack(code);
            }
        }
    }

    /**
     * optString gives an empty string when access_token is absent. A parse error is printed and
     * the old token value stays, but the next step still runs. With requestToken 0 the list loads,
     * through LoadUserFoodTask if immBind is 1. With requestToken 1 the flag is reset and
     * deleteData is retried.
     */
    private void resultBack(String code) {
        Log.e(TAG, "result&&&&");
        if (!TextUtils.isEmpty(code)) {
            try {
                JSONObject json = new JSONObject(code);
                mfoodmanagetoken = json.optString("access_token");
                UserLoginConstant.setFoodManageToken(mfoodmanagetoken);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.e(TAG, "resultBack");
            if (requestToken == 0) {

                if (immBind == 1) {
                    immBind = 0;
                    new LoadUserFoodTask().execute();
                } else {
                    new LoadFoodTask().execute();
                }
            } else {
                requestToken = 0;
                deleteData();
            }


        }
    }

    @Override
    public void jsonBack(String httpKey, String result) {
        if ("throw_food".equals(httpKey)) {
            if (null == result || result.equals("")) {
                DialogHelper.cancelRoundDialog();
            } else {
                resultFood(result);
            }
        }
        if ("add_food".equals(httpKey)) {
            if (null != result && !result.equals("")) {
                resultAddFood(result);
            }
        }

        if ("batch_fridge_foods".equals(httpKey)) {
            if (null == result || result.equals("")) {
                DialogHelper.cancelRoundDialog();
                ShowToast.showToast("网络连接失败,请检查网络", mContext);
            } else {
                resultDeleteFood(result);
            }
        }
    }

    /**
     * Error code 0 leaves edit mode, restores the header and reloads the list. 20001 sets
     * requestToken to 1 and fetches a new token, so resultBack re-runs deleteData. Any other code
     * closes the dialog and shows a toast. The two page branches differ only in which fragment's
     * long-click state is reset.
     */
    private void resultDeleteFood(String result) {
        if (!TextUtils.isEmpty(result)) {

            if (UserLoginConstant.current == 0) {
                JSONObject jo = null;
                try {
                    jo = new JSONObject(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                int retCode = jo.optInt("errorno");
                if (retCode == 0) {
                    DialogHelper.cancelRoundDialog();
                    kind_tab.setVisibility(View.VISIBLE);
                    period_tab.setVisibility(View.VISIBLE);
                    addBtn.setBackgroundResource(R.drawable.addfood);
                    centerTv.setText("");
                    deleteText.setVisibility(View.GONE);

                    rel_dele.setVisibility(View.GONE);
                    text_dele.setVisibility(View.GONE);
                    UserLoginConstant.flag = 1;
                    longclick = true;

                    kindsFragment.setLongClick();
                    viewPager.setScrollable(true);
                    new LoadFoodTask().execute();
                } else if (retCode == 20001) {
                    requestToken = 1;
                    requestApi();
                } else {
                    DialogHelper.cancelRoundDialog();
                    ShowToast.showToast("网络连接失败,请检查网络", mContext);
                }
            } else {

                JSONObject jo = null;
                try {
                    jo = new JSONObject(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                int retCode = jo.optInt("errorno");

                if (retCode == 0) {
                    DialogHelper.cancelRoundDialog();
                    kind_tab.setVisibility(View.VISIBLE);
                    period_tab.setVisibility(View.VISIBLE);
                    addBtn.setBackgroundResource(R.drawable.addfood);
                    centerTv.setText("");

                    deleteText.setVisibility(View.GONE);
                    rel_dele.setVisibility(View.GONE);
                    text_dele.setVisibility(View.GONE);
                    UserLoginConstant.flag = 1;
                    longclick = true;
                    shelfLifeFragment.setShelfLongClick();
                    viewPager.setScrollable(true);
                    new LoadFoodTask().execute();
                } else if (retCode == 20001) {
                    requestToken = 1;
                    requestApi();
                } else {
                    DialogHelper.cancelRoundDialog();
                    ShowToast.showToast("网络连接失败,请检查网络", mContext);
                }
            }

        }

    }

    /**
     * Number of add replies received during a sync to the bound fridge.
     */
    private int addSize = 0;

    /**
     * Only the reply that brings addSize up to the size of mBindData is parsed. Example: with 3
     * items, only the third reply's errorno is checked. On 0, devId goes back to the user id and
     * immeId keeps the fridge id, so each copied item is then removed from the user list and
     * resultFood knows a switch is pending.
     */
    private void resultAddFood(String result) {
        if (!TextUtils.isEmpty(result)) {
            addSize++;
            if (addSize == mBindData.size()) {

                try {
                    JSONObject json = new JSONObject(result);
                    int errorno = json.optInt("errorno");

                    if (errorno == 0) {
                        addSize = 0;
                        immeId = devId;
                        devId = userId;
                        for (int i = 0; i < mBindData.size(); i++) {
                            requestThrow(mBindData.get(i).getcreateTime());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Number of remove replies received while immeId is non-empty.
     */
    private int checkSize = 0;

    /**
     * A non-empty immeId means these replies belong to a sync. When the count reaches the size of
     * mBindData and the last reply's errorno is 0, devId returns to the fridge id and the fridge
     * list loads. With immeId empty, the reply is handled like a batch delete result, but with no
     * toast on other codes.
     */
    private void resultFood(String result) {
        if (!TextUtils.isEmpty(result)) {
            if (!immeId.equals("")) {
                checkSize++;
                if (mBindData.size() == checkSize) {

                    try {
                        JSONObject json = new JSONObject(result);
                        int errorno = json.optInt("errorno");

                        if (errorno == 0) {
                            checkSize = 0;
                            devId = immeId;
                            immeId = "";
                            new LoadFoodTask().execute();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                if (UserLoginConstant.current == 0) {
                    JSONObject jo = null;
                    try {
                        jo = new JSONObject(result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    int retCode = jo.optInt("errorno");
                    if (retCode == 0) {
                        DialogHelper.cancelRoundDialog();
                        kind_tab.setVisibility(View.VISIBLE);
                        period_tab.setVisibility(View.VISIBLE);
                        addBtn.setBackgroundResource(R.drawable.addfood);
                        centerTv.setText("");

                        deleteText.setVisibility(View.GONE);
                        rel_dele.setVisibility(View.GONE);
                        text_dele.setVisibility(View.GONE);
                        UserLoginConstant.flag = 1;
                        longclick = true;
                        kindsFragment.setLongClick();
                        viewPager.setScrollable(true);
                        new LoadFoodTask().execute();
                    } else if (retCode == 20001) {
                        requestToken = 1;
                        requestApi();
                    } else {
                        DialogHelper.cancelRoundDialog();
                    }
                } else {
                    JSONObject jo = null;
                    try {
                        jo = new JSONObject(result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    int retCode = jo.optInt("errorno");
                    if (retCode == 0) {
                        DialogHelper.cancelRoundDialog();
                        kind_tab.setVisibility(View.VISIBLE);
                        period_tab.setVisibility(View.VISIBLE);
                        addBtn.setBackgroundResource(R.drawable.addfood);
                        centerTv.setText("");

                        deleteText.setVisibility(View.GONE);
                        rel_dele.setVisibility(View.GONE);
                        text_dele.setVisibility(View.GONE);
                        UserLoginConstant.flag = 1;
                        longclick = true;
                        shelfLifeFragment.setShelfLongClick();
                        viewPager.setScrollable(true);
                        new LoadFoodTask().execute();
                    } else if (retCode == 20001) {
                        requestToken = 1;
                        requestApi();
                    } else {
                        DialogHelper.cancelRoundDialog();
                    }
                }

            }

        }

    }

    /**
     * Confirm: devId becomes the fridge id and immeId is emptied, then each user item is added
     * with its createTime also sent as the production date, and resultAddFood continues the sync.
     * Cancel: devId becomes the user id while immeId still holds the fridge id, so the items are
     * only removed and resultFood then loads the fridge list.
     */
    private void showDialog() {

        DialogHelper.getBaseDialogWithText(mContext, "确认同步数据到绑定冰箱？", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                devId = immeId;
                immeId = "";
                for (int i = 0; i < mBindData.size(); i++) {
                    try {
                        requestFood(mBindData.get(i).getName(), Long.parseLong(mBindData.get(i).getcreateTime()),
                                mBindData.get(i).getShelfLife(),
                                mBindData.get(i).getImgUrl(), mBindData.get(i).getEfficacy(), mBindData.get(i).getDesc(),
                                mBindData.get(i).getLocation(), Long.parseLong(mBindData.get(i).getcreateTime()));
                        // Only logs the URL-encoded name; encoding errors and parse errors for one
                        // item are caught so the loop goes on to the next item.
                        Log.e("http", "msg-----" + URLEncoder.encode(mBindData.get(i).getName(), "UTF-8"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                devId = userId;
                for (int i = 0; i < mBindData.size(); i++) {
                    requestThrow(mBindData.get(i).getcreateTime());
                }
            }
        }).show();

    }

    /**
     * Confirm opens LoginActivity; cancel does nothing.
     */
    private void showLoginDialog() {

        DialogHelper.getBaseDialogWithText(mContext, "暂未登录，请登录后重新尝试", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, LoginActivity.class);
                startActivity(intent);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        }).show();

    }

    /**
     * Leaves edit mode without deleting: the delete bar is hidden, both fragments are told to hide
     * their selection, the tabs and camera come back, flag returns to 1 and swiping is allowed
     * again.
     */
    private void showCloseDialog() {

        DialogHelper.getBaseDialogWithText(mContext, "确定是否关闭？", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteText.setVisibility(View.GONE);
                rel_dele.setVisibility(View.GONE);
                text_dele.setVisibility(View.GONE);
                kindsFragment.setInvisible();
                shelfLifeFragment.setShelfInvisible();
                kind_tab.setVisibility(View.VISIBLE);
                period_tab.setVisibility(View.VISIBLE);
                cameraimg.setVisibility(View.VISIBLE);
                addBtn.setBackgroundResource(R.drawable.addfood);
                centerTv.setText("");
                UserLoginConstant.flag = 1;
                viewPager.setScrollable(true);
                longclick = true;
                longShelfClick = true;

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        }).show();

    }

    /**
     * 加载食材列表数据
     */
    public class LoadFoodTask extends AsyncTask<Object, Integer, Boolean> {

        @Override
        protected Boolean doInBackground(final Object... args) {
            Log.e("doInBackground", "&&&&&&&&&&doInBackground");
            FoodDomainlistGet result = null;
            result = HttpToService.getFridgeFoodList(UserLoginConstant.getFoodManageToken(), devId);

            // errorno is compared as the string "0". A success with a null food list keeps the
            // previous items but still counts as success.
            if (result != null && result.errorno != null && result.errorno.equals("0")) {
                Log.e("HttpChatMsgEntityList", "+++++++retCode++++++++" + "0000");
                if (null != result.getFoodList()) {

                    // Clears and refills all lists in place, so fragments holding these list
                    // objects see the new contents after initFragment.
                    mDatamain.clear();
                    sDatamain.clear();
                    mDatamain.addAll(result.getFoodList());
                    sDatamain.addAll(result.getFoodList());
                    mDatamain1.clear();
                    mDatamain2.clear();
                    mDatamain3.clear();
                    mDatamain4.clear();
                    Log.e("HttpChatMsgEntityList", "+mhttpchatlist.getDate()!=null" + mDatamain.size());

                }

                return true;
            } else {
                Log.e("foodactivity", "false@@@@@@@@@");
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            Log.d("acitivitieshome", "LoadActivitiesTask > successful = " + result);
            if (result) {
                Message msg = new Message();
                msg.what = GET_SERVER_SUCCESS;
                mHandler.sendMessage(msg);

            } else {
                Message msg = new Message();
                msg.what = GET_SERVER_FAIL;
                mHandler.sendMessage(msg);
            }
        }

    }

    /**
     * Same fetch as LoadFoodTask, but it fills mBindData and posts GET_LOCAL_SUCCESS or
     * GET_LOCAL_FAIL; devId holds the user id when resultBack starts it.
     */
    public class LoadUserFoodTask extends AsyncTask<Object, Integer, Boolean> {

        @Override
        protected Boolean doInBackground(final Object... args) {
            FoodDomainlistGet result = null;
            result = HttpToService.getFridgeFoodList(UserLoginConstant.getFoodManageToken(), devId);

            if (result != null && result.errorno != null && result.errorno.equals("0")) {
                Log.e("LoadUserFoodTask", "retCode" + "=" + "0000");
                if (null != result.getFoodList()) {

                    // mBindData is replaced only when the reply has a food list; otherwise it
                    // keeps its old items.
                    mBindData.clear();
                    mBindData.addAll(result.getFoodList());
                    Log.e("LoadUserFoodTask", "+mhttpchatlist.getDate()!=null");

                }
                return true;
            } else {
                Log.e("LoadUserFoodTask", "false@@@");
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            Log.d("LoadUserFoodTask", "LoadActivitiesTask > successful = " + result);
            if (result) {
                Message msg = new Message();
                msg.what = GET_LOCAL_SUCCESS;
                mHandler.sendMessage(msg);

            } else {
                Message msg = new Message();
                msg.what = GET_LOCAL_FAIL;
                mHandler.sendMessage(msg);
            }
        }

    }

    /**
     * Not a Fragment callback, so the host must forward key events here. In edit mode (flag 2) it
     * restores the normal header, switches both fragments out of selection mode and returns true
     * to consume the event. Otherwise it returns false so the caller handles the key.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (UserLoginConstant.flag == 2) {
                deleteText.setVisibility(View.GONE);
                rel_dele.setVisibility(View.GONE);
                text_dele.setVisibility(View.GONE);
                kindsFragment.setInvisible();
                shelfLifeFragment.setShelfInvisible();
                kind_tab.setVisibility(View.VISIBLE);
                period_tab.setVisibility(View.VISIBLE);
                cameraimg.setVisibility(View.GONE);
                viewPager.setScrollable(true);
                addBtn.setBackgroundResource(R.drawable.addfood);
                centerTv.setText("");
                UserLoginConstant.flag = 1;
                return true;
            } else {
                return false;
            }

        } else {
            return false;
        }
    }

    /**
     * Tab button listener; nothing happens when the tapped page is already current. With items the
     * pager switches and its listener recolours the tabs. With none, only the stored page and the
     * colours change, and the pager follows on the next load.
     */
    public class OnClick implements View.OnClickListener {

        private int index = 0;

        public OnClick(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            if (index != UserLoginConstant.current) {
                if (mDatamain.size() > 0) {
                    UserLoginConstant.current = index;
                    Log.d(TAG, "onClick--------=" + index);
                    viewPager.setCurrentItem(index);

                } else {
                    UserLoginConstant.current = index;
                    setChangeImage(index);

                }
            }

        }
    }

    /**
     * The page start and end calls are paired in onResume and onPause so the analytics library
     * records the time spent on this page.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("食材管理页面");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("食材管理页面");
    }

    @Override
    public void onStop() {

        super.onStop();
    }

    /**
     * Unregisters from getActivity(), the same context onCreateView registered with, since
     * mContext was taken from getActivity().
     */
    @Override
    public void onDestroy() {

        super.onDestroy();
        if (myReceiver != null) {
            getActivity().unregisterReceiver(myReceiver);
        }

    }

    /**
     * 网络状态变化广播
     */
    public class ConnectionChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo gprs = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            if (gprs.isConnected() || wifi.isConnected()) {

                if (TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
                    food_acit_line.setVisibility(View.VISIBLE);
                    notWifiLine.setVisibility(View.GONE);
                    notCoolLine.setVisibility(View.GONE);
                } else {
                    if (mfoodmanagetoken != null && !mfoodmanagetoken.equals("")) {
                        if (activity != null && activity.currentTab == 3) {
                            FoodsPage.this.initfromlogin();
                            notWifiLine.setVisibility(View.GONE);
                            food_acit_line.setVisibility(View.GONE);
                        }
                    }
                    if (isWifiExist) {
                        if (kindsFragment.foodAdapter != null) {
                            FoodsPage.this.initfromlogin();
                            notWifiLine.setVisibility(View.GONE);
                            notCoolLine.setVisibility(View.GONE);
                            food_acit_line.setVisibility(View.GONE);
                        }
                    }
                }

            } else {
                notWifiLine.setVisibility(View.VISIBLE);
                isWifiExist = true;
                food_acit_line.setVisibility(View.GONE);
                notCoolLine.setVisibility(View.GONE);
            }
        }
    }
}
