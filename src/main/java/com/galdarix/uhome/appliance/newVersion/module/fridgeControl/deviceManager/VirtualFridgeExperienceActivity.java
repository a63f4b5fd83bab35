/*
 * Runs an offline demo of three fridge models. A looping ViewPager picks the model, the model's
 * function XML is parsed on a background thread and cached, and a grid shows that model's
 * functions. Each function's on/off or temperature state lives in preferences filed under the
 * model's XML name. Selecting a page sets fridgeXml and calls getXml, which signals uiHandler; on
 * success, loadFunctionList rebuilds mDataList and creates or refreshes the grid adapter. Grid
 * taps toggle states or open dialogs, and RxBus events re-render a cell through refreshStatus,
 * which always writes into the cell mViewHolder currently points at.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.uhome.activity.mine.MainMessageBoard;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseAppCompatActivity;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.bean.FridgeFunction;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.bean.TempShiftEvent;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.bean.VisbleKillSelectedEventForVirtual;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.FridgeFuncMap;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.GlobalSPUtil;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.ParserFridgeXml;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.RxBus;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.SingleToast;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.VirtualFridgeDialogHelperBack1;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.VirtualFridgeExpericenceConstants;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.VisibleKillDialogHelper;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.AlphaPageTransformer;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.NormarlHeaderGridView;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.ScaleInTransformer;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.XnMoreDialog;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.domain.control.FridgeDescribeDomain;
import com.galdarix.uhome.domain.control.FridgeFunctionDomain;
import com.galdarix.uhome.domain.control.IconDomain;
import com.galdarix.uhome.domain.device.Device;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 虚拟体验Activity
 */
public class VirtualFridgeExperienceActivity extends BaseAppCompatActivity {

    private final String TAG = VirtualFridgeExperienceActivity.class.getSimpleName();
    /**
     * Both subscriptions are kept so onDestroy can unsubscribe them.
     */
    private Subscription rxSubscription;
    private Subscription tempShiftSubscription;
    private static final int COUNT = 1000000;//足够大的页数，用于模拟无限循环
    @BindView(R.id.vp_fridges)
    ViewPager mVpFridges;
    @BindView(R.id.grid_view)
    NormarlHeaderGridView mHeaderGridView;
    @BindView(R.id.ll_fridge_control_show_devices)
    LinearLayout mLlFridgeControlShowDevices;
    /**
     * The picture, model and XML arrays are parallel: index i in each describes the same fridge.
     * They must keep equal lengths, because page positions are reduced modulo the picture count
     * alone.
     */
    private int[] mVirtualFridgePics;
    //记录ViewHolder内部类对应的实例，之后需要动态修改里面的控件信息
    private ViewHolder mViewHolder;
    //记录当前需要进行修改的那个温度的功能名，用于收到事件以后，寻找其所对应的textView，用于更新温度
    private String mCurrentTempratureEdit;
    //虚拟体验对应的数据模型
    private String[] mFridgeModels;
    //虚拟体验对应的数据XML名称
    private String[] mVirtualFridgeXml;
    //数据列表
    private List<FridgeFunction> mDataList = new ArrayList<>();
    //缓存解析的xml对象，每个冰箱储存1种
    HashMap<String, FridgeDescribeDomain> fridgeDescribeDomainCache=new HashMap<>();
    //目前正在使用的冰箱xml名称
    String fridgeXml = "";
    /**
     * These strings are the values stored in preferences for plain on/off functions.
     */
    private final String STATUS_OFF="OFF";
    private final String STATUS_ON="ON";
    /**
     * Message codes sent from the parsing thread to uiHandler.
     */
    private static final int HANDLER_XML_PRASE_SUCCESS = 1;
    private static final int HANDLER_XML_PRASE_ERROR = 2;
    private HeaderGridViewAdapter mHeaderGridViewAdapter;
    private DeviceBean deviceDomain;
    private Device device = null;
    /**
     * Set in onCreate and used as the Context for preferences, parsing and dialogs.
     */
    Context mContext;
    /**
     * The function list of the currently loaded model, taken from the cache. The grid's item id
     * indexes into it, so it must stay in the same order as mDataList.
     */
    List<FridgeFunctionDomain> function_list;
    //使用到的所有功能的名称
    List<String> func_name_list = new ArrayList<String>();
    /**
     * Each XML name also serves as the cache key and as the preference file that holds that
     * model's function states.
     */
    private final String MODEL_251_XML="251.xml";
    private final String MODEL_401_XML="401.xml";
    private final String MODEL_461_XML="461.xml";
    //冰箱功能表
    private final String VISIBLE_KILL="可视化杀菌";
    /**
     * Tapped cell text is compared against these names to choose between a dialog, a temperature
     * display and a plain toggle.
     */
    private final String TEMPERATURE="变温";
    private final String LENG_CANG="冷藏";
    private final String LENG_DONG="冷冻";

    @Override
    protected int getLayoutId() {
        return R.layout.fridge_control_virtual_devices;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters. Views must be bound before the pager is set up, and the data arrays
        // must be filled before the pager adapter reads them. initFridgeFuncs then loads the model
        // shown on the start page.
        mContext = this;
        //初始化基础布局
        initBasicView();
        //初始化虚拟体验数据
        initVirtualFridgeData();
        //初始化循环滑动的Viewpager
        initLoopViewPager();
        //初始化使用到的功能列表
        initFridgeFuncs();
        //初始化RxBus
        initRxBus();
    }

    /**
     * Both handlers ignore the event payload apart from logging it. They re-read the state from
     * preferences through refreshStatus, so the cell that gets refreshed is whichever one
     * mViewHolder points at when the event arrives.
     */
    private void initRxBus() {
        rxSubscription = RxBus.getDefault().toObservable(VisbleKillSelectedEventForVirtual.class)

                .subscribe(new Action1<VisbleKillSelectedEventForVirtual>() {
                    @Override
                    public void call(VisbleKillSelectedEventForVirtual visbleKillSelectedEventForVirtual) {
                        int chioceType = visbleKillSelectedEventForVirtual.getChioceType();
                        LogUtil.d(TAG, "get virtual fridge chooice: " + chioceType);
                        // The kill-mode choice is read from its own preference file inside
                        // refreshStatus, not from the event.
                        refreshStatus(VISIBLE_KILL);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });

        tempShiftSubscription = RxBus.getDefault().toObservable(TempShiftEvent.class)
                .subscribe(new Action1<TempShiftEvent>() {
                    @Override
                    public void call(TempShiftEvent tempShiftEvent) {
                        String temp = tempShiftEvent.getTemp();
                        LogUtil.d(TAG, "get temprature"+temp + "getSpecial getSepcial");
                        // mCurrentTempratureEdit is set by a tap, but getView also overwrites it
                        // with each name it draws. The name refreshed here is therefore the last
                        // one tapped or drawn.
                        refreshStatus(mCurrentTempratureEdit);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 初始化虚拟体验数据
     */
    private void initVirtualFridgeData() {
        //图片数据
        mVirtualFridgePics = new int[]{R.drawable.fridge_pic_clip2, R.drawable.fridge_pic_clip1, R.drawable.fridge_pic_clip3};
        //设备型号数据
        mFridgeModels = new String[]{"BCD-401WDEJU1", "BCD-251WDCPU1", "BCD-458WDIAU1"};
        //功能XML数据
        mVirtualFridgeXml = new String[]{MODEL_401_XML, MODEL_251_XML, MODEL_461_XML};
    }
    /**
     * 初始化使用到的功能列表
     */
    private void initFridgeFuncs() {

        // 251.xml matches the start page, whose real index is 1, so the first grid shown agrees
        // with the first model displayed.
        fridgeXml = MODEL_251_XML;
        getXml();
    }
    private void initBasicView() {
        // Runs the ViewBinder, which fills the @BindView fields and wires nextOrPrePage. Every
        // field access below depends on this call.
        ButterKnife.bind(this);
        mNavHeadBack.setVisibility(View.VISIBLE);
        mNavHeadTitle.setText(getString(R.string.fridge_control_virtual_title));

    }

    @BindView(R.id.nav_head_back)
    ImageView mNavHeadBack;
    @BindView(R.id.nav_head_title)
    TextView mNavHeadTitle;
    @BindView(R.id.nav_head_right)
    ImageView mNavHeadRight;
    /**
     * 画头部gridView
     */
    private void initHeaderGridView() {
        //定义背景单击事件无反馈
        mHeaderGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // The adapter is created only once; loadFunctionList calls this method only while the
        // adapter is null, and later loads just notify it.
        mHeaderGridViewAdapter = new HeaderGridViewAdapter();
        mHeaderGridView.setAdapter(mHeaderGridViewAdapter);
        //设置item监听器
        mHeaderGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped cell's holder becomes the target of every later refreshStatus call,
                // including those triggered by RxBus events after a dialog closes.
                mViewHolder = (ViewHolder) view.getTag();
                //换图片
                Map mapIconDomains = FridgeFuncMap.initSwichIconMap(mContext);
                // The icon map is keyed by function name and rebuilt on each tap; a name with no
                // entry leaves the icon unchanged.
                IconDomain mIconDomain = (IconDomain) mapIconDomains.get(mViewHolder.functionName.getText().toString());
                if (mIconDomain != null) {
                    mViewHolder.functionLogo.setImageResource(mIconDomain.icon);
                }
                //对于特殊功能-内部摄像头和留言板:直接打开对应页面或对话框
                FridgeFunctionDomain fridgeFunctionDomain = function_list.get((int) id);
                // The item id equals the position (see getItemId), and mDataList was built from
                // function_list in the same order, so this picks the tapped function.
                FridgeFunctionDomain.SPECIAL_TYPE specialType = fridgeFunctionDomain.specialType;
                if (FridgeFunctionDomain.SPECIAL_TYPE.MESSAGE == specialType) {
                    //留言板
                    Intent MessageBoardIntent = new Intent();
                    // The demo passes the literal "Virtual" where a device serial would normally
                    // go.
                    MessageBoardIntent.putExtra("deviceMac", "Virtual");// 设备序列号
                    MessageBoardIntent.setClass(mContext, MainMessageBoard.class);
                    startActivity(MessageBoardIntent);
                } else {
                    //功能切换或温度调节
                    String funcName = fridgeFunctionDomain.func_name;
                    // The camera entry shows a bundled picture in a dialog instead of toggling a
                    // state.
                    if (!funcName.equals("内部摄像头")) {
                        mCurrentTempratureEdit = mViewHolder.functionName.getText().toString();//点击的文字为基准参数
                        FridgeDescribeDomain fridgeDescribeDomain;
                        if (VISIBLE_KILL.equals(mCurrentTempratureEdit)) {
                            //可视化杀菌弹出对话框:自定义对话框
                            VisibleKillDialogHelper.getFridgeModeDialogForVirtual(mContext);
                        } else if (TEMPERATURE.equals(mCurrentTempratureEdit) || LENG_CANG.equals(mCurrentTempratureEdit)
                                || LENG_DONG.equals(mCurrentTempratureEdit)) {
                            //温度调节需要弹出对话框
                            synchronized (fridgeDescribeDomainCache) {
                                // The lock is needed because getXml's thread writes this cache.
                                fridgeDescribeDomain = fridgeDescribeDomainCache.get(fridgeXml);
                            }
                            // If the current model's XML is not cached yet, because parsing is
                            // still running or has failed, the tap does nothing.
                            if (fridgeDescribeDomain == null) {
                                return;
                            }
                            List<FridgeFunctionDomain> function_list = fridgeDescribeDomain.getFunction_list();
                            // The dialog is opened for the first function whose name matches the
                            // tapped text; if none matches, nothing opens.
                            for (FridgeFunctionDomain fridgeFunctionDomain1 : function_list) {
                                String func_name = fridgeFunctionDomain1.func_name;
                                if (func_name.equals(mCurrentTempratureEdit)) {
                                    LogUtil.d(TAG, "进入温度调节 弹窗，该功能为：" + func_name);
                                    VirtualFridgeDialogHelperBack1.showEditTempDialog(fridgeXml, fridgeFunctionDomain1, fridgeDescribeDomain.getType_id(), mContext);
                                    break;
                                }
                            }
                        } else {
                            //普通的功能类按钮，默认功能状态：关闭
                            if (GlobalSPUtil.contains(mContext, fridgeXml, mCurrentTempratureEdit)) {
                                String value = (String) GlobalSPUtil.get(mContext, fridgeXml, mCurrentTempratureEdit, "OFF");
                                if (STATUS_OFF.equals(value)) {
                                    //如果当前关闭，则开启
                                    GlobalSPUtil.put(mContext, fridgeXml, mCurrentTempratureEdit, STATUS_ON);
                                    refreshStatus(mCurrentTempratureEdit);
                                } else {
                                    //如果当前开启，则关闭
                                    SingleToast.showToastInDev(VirtualFridgeExperienceActivity.this, "关闭");
                                    GlobalSPUtil.put(mContext, fridgeXml, mCurrentTempratureEdit, STATUS_OFF);
                                    refreshStatus(mCurrentTempratureEdit);
                                }
                            } else {
                                //如果sp中没有记录，则为默认的关闭状态。点击转为开启，记录到sp中
                                GlobalSPUtil.put(mContext, fridgeXml, mCurrentTempratureEdit, STATUS_ON);
                                refreshStatus(mCurrentTempratureEdit);
                            }
                        }
                    } else {
                        //内部摄像头弹出对话框
                        Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.xunisxt);
                        XnMoreDialog DialogMore = new XnMoreDialog(getContext(), R.style.Dialog, bitmap);
                        DialogMore.show();
                    }
                }
            }
        });
    }

    /**
     * Renders one function's state into mViewHolder from preferences. Visible kill derives on/off
     * from the stored mode choice, temperature functions show the stored temperature, and every
     * other function shows a plain on/off state.
     */
    private void refreshStatus(String functionName) {
        //根据SP中记录的状态刷新功能的显示
        if (VISIBLE_KILL.equals(functionName)) {
            // The choice is an int in its own SP file, defaulting to 0. A choice that is not
            // one of the modes in visibleKillMap counts as off. The result is written back under the
            // function name so plain on/off reads agree.
            int aDefault = (int) GlobalSPUtil.get(mContext, "visible_kill_file", "kill_choice_key", 0);
            Integer s = VirtualFridgeExpericenceConstants.visibleKillMap.get(aDefault);
            if (s != null) {
                //开
                GlobalSPUtil.put(mContext, fridgeXml, functionName, STATUS_ON);
                showOpenStatus();
            } else {
                //关(为空描述)
                GlobalSPUtil.put(mContext, fridgeXml, functionName, STATUS_OFF);
                showCloseStatus();
            }
        } else if (TEMPERATURE.equals(functionName)||LENG_CANG .equals(functionName)||LENG_DONG.equals(functionName)){
            //显示温度
            if (LENG_CANG .equals(functionName)&&fridgeXml.equals(MODEL_251_XML)){
                // The 251 model's refrigerator temperature is kept in its own file and key and
                // shown with a bare degree sign. All other temperatures are read from the model's
                // file under the function name and shown with " ℃".
                String tempratureRecord = (String) GlobalSPUtil.get(mContext, "temp_shift_251_lengcang_file", "lengcang_251_key", "error");
                // "error" is the default, so it stands for no stored temperature, and the status
                // is hidden as if the function were closed.
                if ("error".equals(tempratureRecord)) {
                    showCloseStatus();
                } else {
                    mViewHolder.functionStatus.setVisibility(View.VISIBLE);
                    mViewHolder.functionStatus.setText(tempratureRecord + "°");
                }
            }else{
                String tempratureRecord = (String) GlobalSPUtil.get(mContext, fridgeXml, functionName, "error");
                if ("error".equals(tempratureRecord)) {
                    showCloseStatus();
                } else {
                    mViewHolder.functionStatus.setVisibility(View.VISIBLE);
                    mViewHolder.functionStatus.setText(tempratureRecord + " ℃");
                }
            }
        } else {
            // A function with nothing stored reads as OFF.
            String value = (String) GlobalSPUtil.get(mContext, fridgeXml, functionName, STATUS_OFF);
            if (STATUS_OFF.equals(value)) {
                showCloseStatus();
            } else {
                showOpenStatus();
            }
        }
    }

    /**
     * When a function is on, the status text reads 开启 and the logo is disabled; showCloseStatus
     * reverses both.
     */
    private void showOpenStatus() {
        mViewHolder.functionStatus.setVisibility(View.VISIBLE);
        mViewHolder.functionStatus.setText("开启");
        mViewHolder.functionLogo.setEnabled(false);
    }

    private void showCloseStatus() {
        // INVISIBLE rather than GONE, so the cell keeps its layout size.
        mViewHolder.functionStatus.setVisibility(View.INVISIBLE);
        mViewHolder.functionLogo.setEnabled(true);
    }

    /**
     * Bound through the ViewBinder to the two arrows and the back button, and told apart by view
     * id.
     */
    @OnClick({R.id.iv_virtual_pre, R.id.iv_virtual_next, R.id.nav_head_back})
    public void nextOrPrePage(View view) {
        switch (view.getId()) {
            case R.id.iv_virtual_pre:
                // Moves one page; onPageSelected then switches fridgeXml and loads that model.
                mVpFridges.setCurrentItem(mVpFridges.getCurrentItem() - 1);
                break;
            case R.id.iv_virtual_next:
                mVpFridges.setCurrentItem(mVpFridges.getCurrentItem() + 1);
                break;
            case R.id.nav_head_back:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * 初始化支持循环滑动的Viewpager
     */
    private void initLoopViewPager() {
        // Worked example: with COUNT 1000000 and 3 pictures, 500000 % 3 is 2, so initialItem is
        // 499998, which has real index 0. The pager then starts at 499999, real index 1, which is
        // 251.xml.
        int initialItem = (COUNT / 2) - (COUNT / 2) % mVirtualFridgePics.length;//取中间位置，并对齐到图片个数的倍数
        LogUtil.d("test", "ViewPager初始化的坐标" + initialItem);
        //设置viewPager的缓存数
        mVpFridges.setOffscreenPageLimit(6);
        mVpFridges.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Reports COUNT pages, so swiping in either direction from the middle effectively
                // never reaches an end.
                return COUNT;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The inflated view itself serves as the page key returned by instantiateItem.
                return object == view;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                //取模得到真实位置
                position = position % mVirtualFridgePics.length;
                // A fresh view is inflated for each page, with no recycling; destroyItem removes
                // it from the container.
                View view = View.inflate(getApplicationContext(), R.layout.vp_virtual_item, null);
                ImageView vpItemIv = (ImageView) view.findViewById(R.id.iv_virtual_item);
                TextView tvVirtualFridgeName = (TextView) view.findViewById(R.id.tv_virtual_fridge_name);
                TextView tvVirtualFridgeModel = (TextView) view.findViewById(R.id.tv_virtual_fridge_model);
                // The model text and picture come from the parallel arrays at the real index.
                tvVirtualFridgeModel.setText(mFridgeModels[position]);
                tvVirtualFridgeName.setText("海尔冰箱");
                vpItemIv.setImageResource(mVirtualFridgePics[position]);
                vpItemIv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        //设置页卡切换动画
        mVpFridges.setPageTransformer(true, new ScaleInTransformer(new AlphaPageTransformer()));
        // Reacts only to page selection; the scroll callbacks are left empty.
        mVpFridges.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //取模得到真实位置
                int realPosition = position % mVirtualFridgePics.length;
                // For example, position 500000 gives 500000 % 3 = 2, which selects 461.xml.
                fridgeXml = mVirtualFridgeXml[realPosition];
                LogUtil.d(TAG, fridgeXml + realPosition);
                //每换1次页面加载1次对应xml
                getXml();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //设置初始页
        mVpFridges.setCurrentItem(initialItem + 1);
    }

    /**
     * 创建线程解析xml文件
     */
    private void getXml() {
        // fridgeXml is copied now, so a later page change cannot alter which file this thread
        // parses and caches.
        final String xml = fridgeXml;
        // A new thread is started on every call, including each page change.
        new Thread() {
            @Override
            public void run() {
                // fridgeXml is read when getXml is called. Each xml is
                // parsed once and cached; a cache hit still posts success so the list reloads for
                // the current fridge.
                FridgeDescribeDomain cached;
                synchronized (fridgeDescribeDomainCache) {
                    cached = fridgeDescribeDomainCache.get(xml);
                }
                if (cached == null) {
                    // The parser is given the Context and the XML name.
                    ParserFridgeXml parserFridgeXml = new ParserFridgeXml(mContext, xml);
                    try {
                        FridgeDescribeDomain parsed = parserFridgeXml.parse();
                        synchronized (fridgeDescribeDomainCache) {
                            fridgeDescribeDomainCache.put(xml, parsed);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A failed parse leaves no cache entry, so the next getXml for the same
                        // model tries again.
                        uiHandler.sendEmptyMessage(HANDLER_XML_PRASE_ERROR);
                        return;
                    }
                }
                // The message does not name the model. loadFunctionList reads whatever fridgeXml
                // is current when it runs, and returns early if that model is not cached yet.
                uiHandler.sendEmptyMessage(HANDLER_XML_PRASE_SUCCESS);
            }
        }.start();
    }

    /**
     * Created during activity construction on the main thread, so handleMessage, and with it
     * loadFunctionList, runs on the UI thread.
     */
    Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_XML_PRASE_SUCCESS:
                    loadFunctionList();
                    break;
                case HANDLER_XML_PRASE_ERROR:
                    SingleToast.showToastInProduce(mContext, "对不起!数据解析失败!请联系我们");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 展示功能列表
     */
    private void loadFunctionList() {

        FridgeDescribeDomain describeDomain;
        synchronized (fridgeDescribeDomainCache) {
            describeDomain = fridgeDescribeDomainCache.get(fridgeXml);
        }
        // Nothing is shown until the current model is cached, for example when a swipe has moved
        // past the model whose parse just finished.
        if (describeDomain == null) {
            return;
        }
        // mDataList is emptied and refilled in place, so the existing adapter sees the new model
        // on notify.
        mDataList.clear();
        // This is the cached list itself, so the entry appended below stays in the cache. On later
        // loads the loop reaches 留言板 and stops, so the entry is added only once.
        function_list = describeDomain.function_list;
        // Trace with three functions A, B and C: at i = 2 (size - 1), 留言板 is appended and the size
        // becomes 4. At i = 3 the name is 留言板, so the loop breaks. An empty list gets no entry.
        for (int i = 0; i < function_list.size(); i++) {
            if (function_list.get(i).func_name.equals("留言板")) {
                break;
            }
            if (i == function_list.size()) {
                //循环内该条件不会成立
                FridgeFunctionDomain fridgeFunctionDomain = new FridgeFunctionDomain();
                fridgeFunctionDomain.func_name = "内部摄像头";
                fridgeFunctionDomain.specialType = FridgeFunctionDomain.SPECIAL_TYPE.CAMERA_IN;
                function_list.add(fridgeFunctionDomain);
            }
            if (i == function_list.size() - 1) {
                FridgeFunctionDomain fridgeFunctionDomain = new FridgeFunctionDomain();
                fridgeFunctionDomain.func_name = "留言板";
                fridgeFunctionDomain.specialType = FridgeFunctionDomain.SPECIAL_TYPE.MESSAGE;
                function_list.add(fridgeFunctionDomain);
            }
        }

        // Every entry, including 留言板, is copied into mDataList in list order, which keeps grid
        // position equal to the function_list index.
        for (int i = 0; i < function_list.size(); i++) {
            FridgeFunctionDomain DataList = function_list.get(i);
            func_name_list.add(DataList.func_name);
            mDataList.add(new FridgeFunction(DataList.func_param_value, DataList.func_name));
        }

        //adapter已存在时只需要通知数据更新
        if (mHeaderGridViewAdapter != null) {
            // Notifying redraws the cells, and each getView calls refreshStatus, so the grid shows
            // the stored states of the newly loaded model.
            mHeaderGridViewAdapter.notifyDataSetChanged();
        } else {
            initHeaderGridView();
        }
    }

    /**
     * HeaderGridView的adapter
     */
    public class HeaderGridViewAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mDataList.size();
        }

        @Override
        public Object getItem(int position) {
            return mDataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, which the click handler uses to index function_list.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A holder is created only for a newly inflated view and kept as its tag; recycled
            // views reuse theirs.
            if (convertView == null) {
                convertView = View.inflate(VirtualFridgeExperienceActivity.this, R.layout.header_gridview_item, null);
                mViewHolder = new ViewHolder();
                mViewHolder.functionName = (TextView) convertView.findViewById(R.id.gridview_item_tv);
                mViewHolder.functionLogo = (ImageView) convertView.findViewById(R.id.gridview_item_iv);
                mViewHolder.functionStatus = (TextView) convertView.findViewById(R.id.gridview_item_tv_state);
                convertView.setTag(mViewHolder);

            }
            // Pointing mViewHolder at this cell makes the refreshStatus call below draw into it.
            mViewHolder = (ViewHolder) convertView.getTag();
            //初始化图标
            FridgeFunction fridgeFunction = mDataList.get(position);
            String name = fridgeFunction.funcName;
            // Every drawn cell overwrites the tapped name too, which affects the cell a later
            // TempShiftEvent refreshes.
            mCurrentTempratureEdit = name;
            mViewHolder.functionName.setText(name);
            //设置默认图片
            Map mapIconDomains = FridgeFuncMap.initSwichIconMap(mContext);
            IconDomain mIconDomain = (IconDomain) mapIconDomains.get(name);
            if (mIconDomain != null) {
                mViewHolder.functionLogo.setImageResource(mIconDomain.icon);
            }
            refreshStatus(name);
            return convertView;
        }
    }

    /**
     * 优化ListView
     */
    public class ViewHolder {
        /**
         * Holds one grid cell's views. mViewHolder points at one instance at a time, and the
         * status methods write through it.
         */
        public ImageView functionLogo;
        public TextView functionName;
        public TextView functionStatus;
    }

    /**
     * 取消订阅
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops RxBus delivery, so no refreshStatus call reaches the views after destroy.
        if (!rxSubscription.isUnsubscribed()) {
            rxSubscription.unsubscribe();
        }
        if (tempShiftSubscription != null && !tempShiftSubscription.isUnsubscribed()) {
            tempShiftSubscription.unsubscribe();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计
        MobEvent.onResume(this);
        MobclickAgent.onPageStart("虚拟体验");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        // Ends the analytics page opened in onResume.
        super.onPause();
        //友盟统计
        MobEvent.onPause(this);
        MobclickAgent.onPageEnd("虚拟体验");
        MobclickAgent.onPause(this);
    }

}
