/*
 * Shows the user's stored foods as a tabbed pager: one grid page for each food type that has
 * items, with an "All" page first, and each cell showing how much shelf life is left. On create it
 * builds local state from the database and draws it, then starts a background download that
 * replaces the local food list; the result comes back to the UI thread through mHandler, which
 * repaints. Edit mode lets the user mark foods for deletion. The marks are kept in the shared
 * FoodsData instance and mirrored per adapter in isChecked lists, and deleting uploads the
 * resulting list before the pages are rebuilt. Shaking the device toggles the sort order, and a
 * broadcast or a result from the library or detail screens triggers either a repaint or a fresh
 * download.
 */
package com.welrerio.haier.refrigerator.ui.activity.foodmanage;

import android.app.Dialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.welrerio.haier.refrigerator.app.HaierApp;
import com.welrerio.haier.refrigerator.cache.AppInfoCache;
import com.welrerio.haier.refrigerator.comm.html.Http2Service;
import com.welrerio.haier.refrigerator.comm.tool.ImageLoader;
import com.welrerio.haier.refrigerator.dao.CommDBDAO;
import com.welrerio.haier.refrigerator.domain.device.DeviceDomain;
import com.welrerio.haier.refrigerator.domain.food.FoodBank;
import com.welrerio.haier.refrigerator.domain.food.FoodDomain;
import com.welrerio.haier.refrigerator.domain.food.FoodTypeDomain;
import com.welrerio.haier.refrigerator.domain.food.MyFoodDomain;
import com.welrerio.haier.refrigerator.domain.food.TimeDomain;
import com.welrerio.haier.refrigerator.domain.http.service.HttpFoodTypeResultDomain;
import com.welrerio.haier.refrigerator.domain.http.service.HttpMyFoodResultDomain;
import com.welrerio.haier.refrigerator.domain.http.service.HttpResultCodeConst;
import com.welrerio.haier.refrigerator.domain.http.service.HttpResultDomain;
import com.welrerio.haier.refrigerator.ui.activity.tool.BaseActivity;
import com.welrerio.haier.refrigerator.ui.activity.tool.SlidingMenuView;
import com.welrerio.haier.refrigerator.ui.activity.tool.ViewTool;
import com.welrerio.haier.refrigerator.ui.dialog.DialogHelper;
import com.welrerio.haier.refrigerator.ui.scrollingtabs.view.ScrollingTabs;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.usdk.api.uSDKDeviceManager;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Listens to the accelerometer directly. It is registered in onResume and unregistered in onPause,
 * so shake sorting only runs while this screen is in the foreground.
 */
public class FoodManageActivity extends BaseActivity implements SensorEventListener {
    /**
     * Message codes handled by mHandler. HANDLER_DEL_FOOD_ERROR is also used for download
     * failures, because its case just toasts msg.obj or a generic error.
     */
    private static final int HANDLER_LOAD_SUCCESS = 200;
    private static final int HANDLER_DEL_FOOD_ERROR = 201;
    private static final int HANDLER_SYSTEM_TIME_OUT_DATE = 202;
    private GvAllFoodAdapter gvAllFoodAdapter;
    private MyTabAdapter tabAdapter;
    private ViewTool viewTool;
    private LayoutInflater inflater;
    private List<View> views = null;
    // 侧滑菜单
    private SlidingMenu slidingMenu = null;
    // 返回退出辅助计时器
    private Timer timer = null;
    // 返回退出辅助TimerTask
    private TimerTask timeTask = null;
    // 确认退出程序flag
    private boolean isExit = false;
    private HashMap<Integer, String> mapFoodName = new HashMap<Integer, String>();
    private List<View> advs = null;
    private int currentPage = 0;
    private ImageLoader mImgLoader;
    CommDBDAO commDBDAO;
    DeviceDomain deviceDomain;
    /**
     * all_select_editor records whether the current page is fully marked, and so decides which way
     * the select-all button toggles next. isAtEditor switches getView between edit rendering and
     * normal rendering.
     */
    private Boolean all_select_editor = false;
    private Boolean isAtEditor = false;
    View menu;
    /**
     * adapterList, views and typeName are rebuilt together in paintView and share one index per
     * page, so entry i of each belongs to the same type tab; currentPage indexes into all of them.
     */
    private List<GvAllFoodAdapter> adapterList = new ArrayList<GvAllFoodAdapter>();
    private ImageButton ivb_delete;
    private ImageButton ivb_arrow;
    /**
     * Shared food state: the user's foods, their sort order and which of them are marked for
     * deletion. It is reassigned from FoodsData.getInstance after each download, delete and
     * broadcast, so the adapters read fresh data.
     */
    protected FoodsData mFoodsData;
    HashMap<Integer, Integer> map = new HashMap<Integer, Integer>();
    List<Integer> lists = new ArrayList<Integer>();
    private Button btn_cancle;
    private ImageView iv_shark;
    private TextView tv_shark;
    private TextView tv_add_food_at_none;
    Context context;
    private LinearLayout ll_editor, ll_editor_operate;
    private SensorManager sensorManager;
    private Vibrator vibrator;
    private FoodShelfReceiver broadcastReceiver;
    private FoodBank mFoodBank;
    Dialog progressDialog;
    private Button btn_choise_all;
    private RadioButton rb_all_food;
    private List<Boolean> willBeDelete;
    View btn_left;
    View btn_right;

    /**
     * 排序完成
     */

    private final int HANDLER_SORT_FOOD = 12;
    private List<String> typeName = new ArrayList<String>();
    List<FoodTypeDomain> list_foodTypeDomains;
    /**
     * Maps a food type id to that type's shelf-life text. paintView fills it only for types that
     * currently have foods, and it is the fallback when a food has no shelf life of its own.
     */
    private HashMap<Integer, String> mapTypeLife = new HashMap<Integer, String>();
    private boolean isSlidingMenu = false;

    /**
     * Runs every UI update posted from background threads, tasks and delayed pager messages.
     * Messages that arrive while the activity is finishing are dropped, so the views of a closing
     * screen are not touched.
     */
    private Handler mHandler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (FoodManageActivity.this.isFinishing()) {
                return;
            }
            switch (msg.what) {

                // Posted after a successful delete. The pages are rebuilt and edit mode is left,
                // which also clears any marks that remain.
                case TAB_PAGER_VIEW_REPAINT:
                    DialogHelper.cancelRoundDialog();
                    paintView();
                    goOutEdit();

                    break;
                case HANDLER_LOAD_SUCCESS:
                    DialogHelper.cancelRoundDialog();

                    paintView();

                    break;
                // Shared by delete and download failures. msg.obj carries the text from
                // HttpResultCodeConst, and a null or empty text falls back to the generic
                // unknown-error string.
                case HANDLER_DEL_FOOD_ERROR:
                    DialogHelper.cancelRoundDialog();
                    String errorInfo = (String) msg.obj;
                    Toast.makeText(context,
                            TextUtils.isEmpty(errorInfo) ? context.getResources().getString(R.string.Unknown_error)
                                    : errorInfo, Toast.LENGTH_SHORT).show();
                    break;
                // Reached when the server answers 13601 or a child screen returns result=true. It
                // re-runs the full download, whose success then posts HANDLER_LOAD_SUCCESS and
                // repaints.
                case HANDLER_SYSTEM_TIME_OUT_DATE:

                    DialogHelper.cancelRoundDialog();
                    Toast.makeText(
                            context,
                            context.getResources().getString(
                                    R.string.Food_Bank_expired_is_to_get_the_new_ingredients_database_please_wait),
                            Toast.LENGTH_SHORT).show();
                    new DownloadDataTask().execute();

                    break;
                // The literal 3 equals TASK_LOADING_DATA. MyPagerAdapter.instantiateItem posts it
                // for a page whose grid is still hidden, and GetDataTask then reveals and fills
                // that grid.
                case 3:

                    int pos = msg.arg1;
                    View v = views.get(pos);
                    new GetDataTask(pos, v).execute(pos);

                    break;
                // Posted for a page whose grid is already visible: its adapter re-reads its index
                // list and marks from FoodsData. An index that is out of range, for example
                // because adapterList was rebuilt shorter between posting and handling, is caught
                // and ignored.
                case TASK_LOAD_DATA:

                    int pos_load = msg.arg1;

                    try {
                        GvAllFoodAdapter adapter = adapterList.get(pos_load);
                        if (adapter != null) {
                            adapter.setCheckedStata();
                            adapter.updateData();
                            adapter.notifyDataSetChanged();

                        }

                    } catch (Exception e) {
                    }

                    break;

                // Clears the shake lock one second after a sort, so the repeated readings of a
                // single shake gesture trigger only one toggle.
                case HANDLER_SORT_FOOD:
                    isSorting = false;
                    break;
                case TAB_PAGER_DATA_NOTIFY:
                    // Lighter refresh that keeps the existing pages and adapters.
                    rePaintView();
                    break;
                case LOAD_SCROLL_TAB:

                    // Reinstalls the tab strip for the current pager without rebuilding any pages.
                    tabAdapter = new MyTabAdapter();
                    mScrollingTabs.setEqualWidth(false);
                    mScrollingTabs.setViewPager(mViewPager);
                    mScrollingTabs.setTabAdapter(tabAdapter);
                    break;
            }

        };
    };
    /**
     * Sort mode passed to FoodsData.sort. It starts at 0, and each shake flips it between 1 and 2,
     * which the toasts announce as sorting by remaining time and by entry time.
     */
    protected int isSortByLastTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_manage_main);
        context = this;
        // initData must run first, because initUI calls paintView, which needs mFoodsData, the
        // type list and the inflater. initMenu runs before initUI and sets mMsgCountTextView,
        // which onResume reads.
        initData();
        initTitle();
        timer = new Timer();
        initMenu();
        initUI();

        // Refreshes types and foods from the server while the local data is already on screen. Its
        // onPostExecute repaints on success or toasts the error.
        new DownloadDataTask().execute();
        // Stays registered for the activity's whole life and is unregistered in onDestroy. Each
        // shelf-life broadcast reloads FoodsData and repaints.
        context.registerReceiver(broadcastReceiver, new IntentFilter("com.android.broadcast.food.shelflife"));

    }

    /**
     * Two-press exit. The first press arms isExit and schedules a task that disarms it after 2000
     * ms on the Timer thread. A second press inside that window logs out of the device SDK, starts
     * the logout service action and finishes.
     */
    public void onBackPressed() {
        if (isExit) {
            uSDKDeviceManager.getSingleInstance().remoteUserLogout();

            Intent i = new Intent();
            i.setAction("com.welrerio.haier.refrigerator.service.LOGOUT");
            startService(i);
            finish();
        } else {
            isExit = true;
            Toast.makeText(this, R.string.haier_exit_press_again, Toast.LENGTH_SHORT).show();
            timeTask = new TimerTask() {

                @Override
                public void run() {
                    isExit = false; // 取消退出
                }
            };

            timer.schedule(timeTask, 2000);
        }
    }

    /**
     * Builds the left sliding menu and attaches it over the content. After the menu closes,
     * dragging stays enabled only on page 0, the same rule onTabSelected applies, so the menu can
     * be dragged open only while the first page is shown.
     */
    private void initMenu() {
        slidingMenu = new SlidingMenu(this);
        slidingMenu.setOnClosedListener(new SlidingMenu.OnClosedListener() {

            @Override
            public void onClosed() {
                if (currentPage == 0) {
                    slidingMenu.setSlidingEnabled(true);
                } else {
                    slidingMenu.setSlidingEnabled(false);
                }
            }
        });
        slidingMenu.setMode(SlidingMenu.LEFT);
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        View menuView = SlidingMenuView.getInstance(context).getMenuView(slidingMenu, this,
                "FoodManageActivity");
        slidingMenu.setMenu(menuView);
        slidingMenu.setBehindOffsetRes(R.dimen.control_temp);

        slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        // The unread-message badge lives inside the menu view; updateView and onResume write the
        // count into it.
        mMsgCountTextView = (TextView) menuView.findViewById(R.id.iv_msg_num);
    }

    /**
     * Looks up the edit controls, wires their listeners, then draws the pages once. views must be
     * created here before paintView clears and refills it.
     */
    private void initUI() {
        ll_editor = (LinearLayout) findViewById(R.id.ll_editor);
        ll_editor_operate = (LinearLayout) findViewById(R.id.ll_editor_operate);
        iv_shark = (ImageView) findViewById(R.id.iv_shark);
        tv_shark = (TextView) findViewById(R.id.tv_shark);
        tv_add_food_at_none = (TextView) findViewById(R.id.tv_add_food_at_none);
        ivb_delete = (ImageButton) findViewById(R.id.ivb_delete);
        mViewPager = (ViewPager) findViewById(R.id.vp);

        views = new ArrayList<View>();
        // Adds the underline flag and keeps the paint's existing flags.
        tv_add_food_at_none.getPaint().setFlags(tv_add_food_at_none.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); // 下划线
        tv_add_food_at_none.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), FoodLibActivity.class);
                startActivityForResult(intent, REQUEST_FROM_FOOD_LIB_ACTIVITY);
            }
        });
        // The arrow nudges the tab strip by 5 pixels, then asks it to move focus to the next tab
        // on the right.
        findViewById(R.id.ivb_arrow).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                mScrollingTabs.scrollBy(5, 0);
                mScrollingTabs.arrowScroll(View.FOCUS_RIGHT);
            }
        });
        btn_choise_all = (Button) findViewById(R.id.btn_choise_all);
        // Select-all acts only on the current page: it marks or unmarks every food of that page's
        // adapter in FoodsData, then flips all_select_editor, so the button text always names the
        // next action. Example: with the flag false it marks all, the text becomes "not all
        // select" and the flag becomes true.
        btn_choise_all.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                GvAllFoodAdapter adapter = adapterList.get(currentPage);
                if (adapter == null) {
                    return;
                }
                if (all_select_editor) {
                    btn_choise_all.setText(R.string.food_all_select);
                    adapter.setCurrentTypeAllUnSelect();

                } else {
                    btn_choise_all.setText(R.string.food_not_all_select);
                    adapter.setCurrentTypeAllSelect();
                }
                all_select_editor = !all_select_editor;

                adapter.notifyDataSetChanged();
            }
        });

        // Deleting needs at least one marked id. With none marked, a notice dialog is shown whose
        // button leaves edit mode.
        ivb_delete.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {

                if (mFoodsData.getShouldDeleteListId().size() > 0) {
                    Dialog warmDialog = DialogHelper.getBaseDialogWithText(context,
                            getString(R.string.food_sure_delete_info), new OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    if (mFoodsData == null) {
                                        return;
                                    }
                                    progressDialog = DialogHelper.showRoundProcessDialog(FoodManageActivity.this,
                                            context.getResources().getString(R.string.Deleting_items), false);
                                    // The network upload runs on a plain thread. Results come back
                                    // only as mHandler messages, so no views are touched off the
                                    // UI thread.
                                    new Thread() {
                                        @Override
                                        public void run() {

                                            // The list returned by removeVMData is what gets
                                            // uploaded, together with the cached food time and the
                                            // device MAC. Local removal through remove() happens
                                            // only after the server answers 00000.
                                            mFoodsData = FoodsData.getInstance(commDBDAO, context);
                                            List<MyFoodDomain> list = mFoodsData.removeVMData(context);
                                            HttpResultDomain resultDomain = Http2Service.uploadMyFood(list,
                                                    AppInfoCache.getFoodTime(context), deviceDomain.mac);

                                            if (resultDomain != null) {
                                                // On success both cached times take the server's
                                                // system_time, so the next upload sends the time the
                                                // server just returned.
                                                if ("00000".equals(resultDomain.result)) {
                                                    AppInfoCache.setSystemTime(context, resultDomain.system_time);
                                                    AppInfoCache.setFoodTime(context, resultDomain.system_time);
                                                    mFoodsData.remove();
                                                    mFoodsData = FoodsData.getInstance(commDBDAO, context);
                                                    mHandler.sendEmptyMessage(TAB_PAGER_VIEW_REPAINT);
                                                    return;
                                                } else if ("13601".equals(resultDomain.result)) {
                                                    mHandler.sendEmptyMessage(HANDLER_SYSTEM_TIME_OUT_DATE);
                                                    return;
                                                }
                                            }
                                            // Any other outcome becomes an error toast. A null
                                            // response is reported as code -1 with an empty
                                            // message.
                                            Message msg = new Message();
                                            msg.what = HANDLER_DEL_FOOD_ERROR;
                                            msg.obj = HttpResultCodeConst.getErrorInfo(resultDomain == null ? "-1"
                                                    : resultDomain.result, resultDomain == null ? ""
                                                    : resultDomain.message);
                                            mHandler.sendMessage(msg);

                                        }
                                    }.start();

                                }
                            }, new OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    // Cancelling the confirmation discards all marks and leaves
                                    // edit mode.
                                    mFoodsData.clearDeleteList();
                                    goOutEdit();
                                }
                            });
                    warmDialog.show();

                } else {

                    Dialog warmDialog = DialogHelper.getBaseDialogWithText(context,
                            getString(R.string.food_please_select_food), null, new OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    goOutEdit();
                                }
                            });
                    warmDialog.show();
                }
            }
        });

        findViewById(R.id.btn_cancle).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Resets the select-all text before leaving edit mode.
                btn_choise_all.setText(R.string.food_all_select);
                goOutEdit();
            }
        });
        ll_menu_main = findViewById(R.id.ll_menu_main);

        // Enters edit mode: hides the shake hint and the edit entry, shows the delete and operate
        // controls, and clears every mark, so editing starts with nothing selected.
        ll_editor.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                iv_shark.setVisibility(View.GONE);
                tv_shark.setVisibility(View.GONE);
                ll_editor.setVisibility(View.GONE);
                ivb_delete.setVisibility(View.VISIBLE);
                ll_editor_operate.setVisibility(View.VISIBLE);
                btn_choise_all.setText(R.string.food_all_select);
                isAtEditor = true;
                for (GvAllFoodAdapter element : adapterList) {
                    element.setAllUnSelect();
                    element.notifyDataSetChanged();

                }

            }
        });
        paintView();
    }

    /**
     * Rebuilds every page from the database. It first refreshes the old adapters, recalculating
     * and caching each food's remaining time from the "All" adapter's list, and then discards
     * them. It then creates one page, adapter and tab name for each type in list_foodTypeDomains
     * that currently has foods; type id 0 is the "All" type and uses the full food list. If the
     * database holds no foods at all, the empty-state panel is shown and the method returns before
     * any page is built.
     */
    private void paintView() {

        mScrollingTabs = (ScrollingTabs) findViewById(R.id.stv);
        views.clear();
        typeName.clear();
        for (GvAllFoodAdapter adapter : adapterList) {

            if (adapter.foodType == 0) {
                List<Integer> dataList = mFoodsData.getFoodListByTypeID(0);
                for (int position = 0; position < dataList.size(); position++) {
                    int index = dataList.get(position);
                    // A food without its own shelf life uses its type's. mapTypeLife here still
                    // holds the values from the previous paint, because it is cleared only after
                    // this loop.
                    String shelfLife = mFoodsData.getFoodByIndex(index).shelfLife;
                    if (shelfLife == null || "".equals(shelfLife)) {
                        shelfLife = mapTypeLife.get(mFoodsData.getFoodByIndex(index).typeId);
                    }
                    TimeDomain timeDomain = mFoodsData.getFoodLastHour("", index, shelfLife, context);
                    mFoodsData.getFoodByIndex(index).t_lastTime = timeDomain.t_lastLongTime;

                }
            }
            adapter.updateData();
            adapter.notifyDataSetChanged();
        }
        // Clearing here keeps adapterList, views, typeName and mapTypeLife aligned with the new
        // set of pages.
        adapterList.clear();
        mapTypeLife.clear();
        for (FoodTypeDomain elementFoodTypeDomain : list_foodTypeDomains) {
            List<MyFoodDomain> domainsAdapter = new ArrayList<MyFoodDomain>();
            // Re-read for each type. An empty result switches to the empty-state layout and stops
            // building pages.
            List<MyFoodDomain> domainList = commDBDAO.getMyFoodList();
            if (domainList == null || domainList.size() == 0) {
                findViewById(R.id.rl_content).setVisibility(View.GONE);
                findViewById(R.id.rl_menu).setVisibility(View.GONE);
                findViewById(R.id.ll_food_none).setVisibility(View.VISIBLE);
                findViewById(R.id.iv_diliver).setVisibility(View.GONE);
                mViewPager.setVisibility(View.GONE);
                return;
            }
            findViewById(R.id.rl_content).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_food_none).setVisibility(View.GONE);
            findViewById(R.id.rl_menu).setVisibility(View.VISIBLE);
            findViewById(R.id.iv_diliver).setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
            if (elementFoodTypeDomain.id != 0) {
                domainList = commDBDAO.getMyFoodListByTypeId(elementFoodTypeDomain.id);
            }

            // Inflated for every type, but kept only when that type has foods.
            final View view = inflater.inflate(R.layout.haier_food_gridview, null);
            if (domainList != null && domainList.size() > 0) {
                final GvAllFoodAdapter adapterItem = new GvAllFoodAdapter(elementFoodTypeDomain.id);
                mapTypeLife.put(elementFoodTypeDomain.id, elementFoodTypeDomain.shelfLife);
                adapterList.add(adapterItem);
                GridView viGridView = (GridView) view.findViewById(R.id.gv_food);
                // The grid starts hidden. MyPagerAdapter.instantiateItem sees it as GONE and posts
                // message 3, and GetDataTask later makes it visible.
                viGridView.setVisibility(View.GONE);
                viGridView.setAdapter(adapterItem);
                // A round progress dialog is shown for each page built. GetDataTask and several
                // handler cases cancel it through DialogHelper.cancelRoundDialog.
                progressDialog = DialogHelper.showRoundProcessDialog(this, "", false);

                typeName.add(elementFoodTypeDomain.name);
                views.add(view);
            }

        }
        // With at least one page, a new pager adapter and tab adapter are installed.
        // MyPagerAdapter copies the list, so later changes to views do not reach it until the next
        // paint.
        if (views.size() != 0) {
            tabPagerAdapter = new MyPagerAdapter(views);
            tabAdapter = new MyTabAdapter();
            mViewPager.setAdapter(tabPagerAdapter);
            mScrollingTabs.setEqualWidth(false);
            mScrollingTabs.setViewPager(mViewPager);
            mScrollingTabs.setTabAdapter(tabAdapter);
        }

    }

    /**
     * Keeps the current pages and adapters, re-reads each adapter's data and reinstalls a tab
     * adapter. It relies on paintView having installed tabPagerAdapter.
     */
    private void rePaintView() {
        mScrollingTabs = (ScrollingTabs) findViewById(R.id.stv);
        for (GvAllFoodAdapter adapter : adapterList) {
            adapter.updateData();
            adapter.notifyDataSetChanged();
        }
        tabPagerAdapter.notifyDataSetChanged();
        tabAdapter = new MyTabAdapter();
        mScrollingTabs.setEqualWidth(false);
        mScrollingTabs.setViewPager(mViewPager);
        mScrollingTabs.setTabAdapter(tabAdapter);
    }

    /**
     * Sets up singletons and services in dependency order: the DAO first, then the food bank,
     * device record and FoodsData that are built from it. The type list is loaded here because
     * paintView iterates it. It also registers this activity with the app and finishes two other
     * named activities.
     */
    private void initData() {

        broadcastReceiver = new FoodShelfReceiver();
        mImgLoader = ImageLoader.getInstance(context);
        commDBDAO = CommDBDAO.getInstance(context);
        commDBDAO.initFoodBankTypeDate();
        mFoodBank = FoodBank.getInstance(commDBDAO);
        deviceDomain = commDBDAO.getDeviceInfo(AppInfoCache.getUSERNAME(context));
        mFoodsData = FoodsData.getInstance(commDBDAO, context);
        // Applies the current sort mode, which is 0 at creation.
        mFoodsData.sort(isSortByLastTime);
        viewTool = new ViewTool(context);
        inflater = LayoutInflater.from(context);
        // 初始化tab 里面的食物品类层次
        initFoodType();
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        HaierApp.addActivityTask("FoodManageActivity", this);
        HaierApp.finishActivity("ControlManageActivity");
        HaierApp.finishActivity("HealthDietregimenActivity");

    }

    /**
     * Loads the food types and prepends a made-up type with id 0, the localized "All" name and an
     * empty shelf life; paintView treats id 0 as the list of every food. If the DAO returns null,
     * the list stays null and no "All" type is added.
     */
    private void initFoodType() {
        list_foodTypeDomains = commDBDAO.getFoodBankTypeList();
        if (list_foodTypeDomains != null) {
            FoodTypeDomain foodTypeDomain = new FoodTypeDomain();
            foodTypeDomain.id = 0;
            foodTypeDomain.name = context.getResources().getString(R.string.All);
            foodTypeDomain.shelfLife = "";
            list_foodTypeDomains.add(0, foodTypeDomain);
        }

    }

    private void initTitle() {
        TextView tv_title = ((TextView) findViewById(R.id.tv_title_info));
        tv_title.setText(R.string.food_my_food_title_name);
        btn_left = (Button) findViewById(R.id.btn_left);
        btn_right = (Button) findViewById(R.id.btn_right);
        btn_right.setVisibility(View.VISIBLE);
        btn_right.setBackgroundResource(R.drawable.haier_btn_add_title_xml);
        btn_left.setBackgroundResource(R.drawable.liebiao_btn_title);
        btn_left.setVisibility(View.VISIBLE);
        // Opens the side menu and enables dragging so it can also be closed by hand.
        btn_left.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                isSlidingMenu = !isSlidingMenu;
                slidingMenu.setSlidingEnabled(true);
                slidingMenu.showMenu();
            }
        });

        // Opens the food library; its result is handled in onActivityResult under
        // REQUEST_FROM_FOOD_LIB_ACTIVITY.
        btn_right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent foodLibIntent = new Intent(getApplicationContext(), FoodLibActivity.class);
                startActivityForResult(foodLibIntent, REQUEST_FROM_FOOD_LIB_ACTIVITY);
            }
        });
    }

    /**
     * Downloads the type shelf lives, then the food list. It returns the server's result code, or
     * -1 when the food download gives no response; onPostExecute treats only 00000 as success.
     */
    class DownloadDataTask extends AsyncTask<Integer, Void, String> {
        @Override
        protected String doInBackground(Integer... params) {
            DeviceDomain deviceDomain = commDBDAO.getDeviceInfo(AppInfoCache.getUSERNAME(context));

            HttpFoodTypeResultDomain shelfLifeDomain = Http2Service.downloadMyFoodShelfLife(deviceDomain.mac, "6");
            // Each downloaded shelf life is written to the database before FoodsData is rebuilt
            // and the type list re-read, so later paints use the new values.
            if (shelfLifeDomain != null && shelfLifeDomain.content != null) {
                for (FoodTypeDomain food : shelfLifeDomain.content) {
                    commDBDAO.setFoodBankShelfLife(food);
                }
                FoodsData.initFoodsData(commDBDAO);
                initFoodType();
            }

            HttpMyFoodResultDomain domain = Http2Service.downloadMyFood(deviceDomain.mac, "7");

            if (domain == null) {
                return "-1";
            } else if (domain.content != null && domain.content.foods_content != null) {
                List<MyFoodDomain> list = domain.content.foods_content;
                String time = domain.system_time;
                AppInfoCache.setSystemTime(context, time);
                AppInfoCache.setFoodTime(context, domain.content.upload_system_time);
                // The local food table is replaced as a whole by the downloaded list, not merged
                // with it.
                commDBDAO.deleteAllMyFood();

                // Foods without a creation time get the server's upload time, so every stored food
                // has one.
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.isEmpty(list.get(i).createTime)) {
                        list.get(i).createTime = domain.content.upload_system_time;
                    }
                }

                commDBDAO.insertMyFoodList(list);

                return domain.result;
            } else {
                return domain.result;
            }
        }

        @Override
        protected void onPostExecute(String result) {

            if ("00000".equals(result)) {
                mFoodsData = FoodsData.getInstance(commDBDAO, context);
                mHandler.sendEmptyMessage(HANDLER_LOAD_SUCCESS);
            } else {
                Message msg = new Message();
                msg.what = HANDLER_DEL_FOOD_ERROR;
                // The result code is also passed as the fallback message text to getErrorInfo.
                msg.obj = HttpResultCodeConst.getErrorInfo(result, result);
                mHandler.sendMessage(msg);
            }
        }

    }

    /**
     * Uploads a food list and reports back through mHandler with HANDLER_UPLOAD_SUCCESS or
     * HANDLER_UPLOAD_FAILED.
     */
    class UploadDataTask extends AsyncTask<Integer, Void, HttpResultDomain> {

        List<MyFoodDomain> uploadListist = new ArrayList<MyFoodDomain>();

        /**
         * Copies the caller's entries into its own list, so later changes to the caller's list do
         * not change what is sent.
         */
        public UploadDataTask(List<MyFoodDomain> foodList) {
            super();
            uploadListist.clear();
            uploadListist.addAll(foodList);
        }

        @Override
        protected HttpResultDomain doInBackground(Integer... params) {
            DeviceDomain deviceDomain = commDBDAO.getDeviceInfo(AppInfoCache.getUSERNAME(context));

            HttpResultDomain resultDomain = Http2Service.uploadMyFood(uploadListist,
                    AppInfoCache.getFoodTime(context), deviceDomain.mac);
            return resultDomain;
        }

        @Override
        protected void onPostExecute(HttpResultDomain resultDomain) {
            if (resultDomain == null) {
                Message msg = new Message();
                msg.what = HANDLER_UPLOAD_FAILED;
                msg.obj = HttpResultCodeConst.getErrorInfo("-1", "");
                mHandler.sendMessage(msg);
            } else if ("00000".equals(resultDomain.result)) {
                AppInfoCache.setSystemTime(context, resultDomain.system_time);
                AppInfoCache.setFoodTime(context, resultDomain.system_time);
                mHandler.sendEmptyMessage(HANDLER_UPLOAD_SUCCESS);
            } else if ("13601".equals(resultDomain.result)) {
                // 本地食材库过期
            } else if ("22100".equals(resultDomain.result)) {
                // For result 22100 the server's own message is shown as it is, while other codes
                // go through HttpResultCodeConst. Result 13601 posts no message at all.
                Message msg = new Message();
                msg.what = HANDLER_UPLOAD_FAILED;

                msg.obj = resultDomain.message;
                mHandler.sendMessage(msg);
            } else {
                Message msg = new Message();
                msg.what = HANDLER_UPLOAD_FAILED;

                msg.obj = HttpResultCodeConst.getErrorInfo(resultDomain.result, resultDomain.message);
                mHandler.sendMessage(msg);
            }
        }
    }

    /**
     * Pager adapter over the advs list: it adds and removes the stored views by position.
     */
    class AdvAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return advs.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(advs.get(position));
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(advs.get(position));
            return advs.get(position);
        }
    }

    /**
     * Pager adapter over a private copy of the page views. getItemPosition returns POSITION_NONE,
     * so each notifyDataSetChanged makes the ViewPager destroy and re-create every page, which
     * re-runs the loading messages in instantiateItem.
     */
    class MyPagerAdapter extends PagerAdapter {

        private List<View> views = new ArrayList<View>();

        public MyPagerAdapter(List<View> views) {
            super();
            this.views.clear();
            this.views.addAll(views);
        }

        public void setListViews(List<View> list) {

            views.clear();
            views.addAll(list);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The position can lie past the end once the copy has been replaced by a shorter list;
            // that case is ignored.
            try {
                container.removeView(views.get(position));
            } catch (IndexOutOfBoundsException e) {
            }
            Log.i("DESTORY", "" + position);
        }

        /**
         * Picks the loading path per page. A hidden grid, which means the page is being shown for
         * the first time, posts message 3 after 100 ms to run GetDataTask; a visible grid posts
         * TASK_LOAD_DATA after 10 ms to refresh data and marks. Example: page 0 is first shown
         * hidden, so message 3 runs GetDataTask, which reveals the grid and notifies the pager;
         * the pager re-creates the page, now visible, and TASK_LOAD_DATA follows.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View v = views.get(position);
            container.addView(v);
            if (v.findViewById(R.id.gv_food).getVisibility() == View.GONE) {

                Message msg = new Message();
                msg.what = 3;
                msg.arg1 = position;
                mHandler.sendMessageDelayed(msg, 100);
            } else {
                Message msg = new Message();
                msg.what = TASK_LOAD_DATA;
                msg.arg1 = position;
                mHandler.sendMessageDelayed(msg, 10);

            }
            return views.get(position);
        }

        @Override
        public void finishUpdate(ViewGroup container) {

        }
    }

    /**
     * Grid adapter for one food type. dataList holds indexes into FoodsData, read with
     * getFoodByIndex, and isChecked is a position-aligned copy of the delete marks for those
     * indexes. The marks themselves live in FoodsData through shouldRemove and cancelRemove, so
     * the copy has to be re-read after changes to stay in step.
     */
    class GvAllFoodAdapter extends BaseAdapter {

        private int foodType = 0;
        public List<Boolean> isChecked = new ArrayList<Boolean>();

        public GvAllFoodAdapter(int foodType) {
            super();
            this.foodType = foodType;

        }

        public List<Integer> willBeDelete = new ArrayList<Integer>();

        /**
         * Re-reads the marks and counts the true ones. Example: 3 foods with 3 marks gives true,
         * and 3 foods with 2 marks gives false. An empty dataList gives true, since 0 equals 0.
         * Without mFoodsData it returns false.
         */
        public boolean isAllSelect() {
            int checkSize = 0;
            boolean isAllSelect = false;
            if (mFoodsData != null) {
                isChecked = mFoodsData.getShouldDeleteList(dataList);
                for (boolean b : isChecked) {
                    if (b) {
                        checkSize = checkSize + 1;
                    }
                }
                if (dataList.size() == checkSize) {
                    isAllSelect = true;
                }
            }

            return isAllSelect;
        }

        /**
         * Marks every food on this page. Marks are kept per food index in FoodsData, so other
         * pages that show the same food see the mark too.
         */
        public void setCurrentTypeAllSelect() {

            for (Integer index : dataList) {
                mFoodsData.shouldRemove(index);
            }
            isChecked = mFoodsData.getShouldDeleteList(dataList);
        }

        /**
         * Unmarks every index in the first adapter's list, which paintView builds for the type-0
         * "All" page, so marks are cleared on all pages. It then refreshes this adapter's
         * isChecked.
         */
        public void setAllUnSelect() {
            if (mFoodsData != null) {
                for (Integer index : adapterList.get(0).dataList) {
                    mFoodsData.cancelRemove(index);

                }
                isChecked = mFoodsData.getShouldDeleteList(dataList);
            }

        }

        /**
         * Unmarks only this page's foods.
         */
        public void setCurrentTypeAllUnSelect() {
            if (mFoodsData != null) {
                for (Integer index : dataList) {
                    mFoodsData.cancelRemove(index);

                }
                isChecked = mFoodsData.getShouldDeleteList(dataList);
            }
        }

        /**
         * Sets the existing entries to false without touching FoodsData, so the marks come back on
         * the next re-read.
         */
        public void cleanChecked() {
            if (isChecked == null) {
                isChecked = new ArrayList<Boolean>();
            }
            for (int i = 0; i < isChecked.size(); i++) {
                isChecked.set(i, false);
            }

        }

        public List<Boolean> getCheckedStata() {
            if (isChecked == null) {
                isChecked = new ArrayList<Boolean>();
            }
            return isChecked;
        }

        public void setCheckedStata() {
            if (mFoodsData != null) {
                isChecked = mFoodsData.getShouldDeleteList(dataList);
            }
        }

        private List<Integer> dataList = new ArrayList<Integer>();

        /**
         * Re-reads this type's index list, which follows FoodsData's current sort order, together
         * with the matching marks. Without mFoodsData both lists are left as they were.
         */
        public void updateData() {
            if (mFoodsData != null) {
                dataList = mFoodsData.getFoodListByTypeID(foodType);
                isChecked = mFoodsData.getShouldDeleteList(dataList);
            }

        }



        @Override
        public int getCount() {
            int size = 0;
            if (dataList != null) {
                Log.i("tttt", "getCount +" + dataList.size());
                size = dataList.size();
            }

            return size;
        }

        @Override
        public Object getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Binds one cell. In edit mode an overlay covers the cell, the checkbox and the overlay
         * tint follow isChecked, and tapping the overlay toggles the mark. In normal mode the
         * overlay is hidden and the lower area opens the detail screen. Any exception while
         * binding, such as an out-of-range position or a non-numeric shelf life, is swallowed and
         * the recycled view is returned as it stands.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;

            // Holder pattern: the child views are looked up once per inflated cell and cached in
            // its tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.gridview_item_all_food, null);
                viewHolder.iv_food = (ImageView) convertView.findViewById(R.id.iv_food);
                viewHolder.pb_fresh_dgree = (ProgressBar) convertView.findViewById(R.id.pb_fresh_dgree);
                viewHolder.tv_food_name = (TextView) convertView.findViewById(R.id.tv_food_name);
                viewHolder.tv_last_date_02 = (TextView) convertView.findViewById(R.id.tv_last_date_02);
                viewHolder.tv_last_date_01 = (TextView) convertView.findViewById(R.id.tv_last_date_01);
                viewHolder.tv_last_date_03 = (TextView) convertView.findViewById(R.id.tv_last_date_03);
                viewHolder.ll_layer = (LinearLayout) convertView.findViewById(R.id.ll_layer);
                viewHolder.ll_layer_down = (LinearLayout) convertView.findViewById(R.id.ll_layer_down);
                viewHolder.cb_editor_food = (CheckBox) convertView.findViewById(R.id.cb_editor_food);
                viewHolder.tv_promot_info = (TextView) convertView.findViewById(R.id.tv_promot_info);
                viewHolder.tv_promot_info_2 = (TextView) convertView.findViewById(R.id.tv_promot_info_2);
                viewHolder.tv_promot_info_3 = (TextView) convertView.findViewById(R.id.tv_promot_info_3);
                viewHolder.ll_promot = (LinearLayout) convertView.findViewById(R.id.ll_promot);
                convertView.setTag(viewHolder);

            } else {
                viewHolder = (ViewHolder) convertView.getTag();

            }
            try {
                final int index = dataList.get(position);
                int foodID = mFoodsData.getFoodByIndex(index).foodId;
                mImgLoader.getImageBitmap(foodID, viewHolder.iv_food);
                // The type id comes from the food bank entry, or is -1 when the food is not found
                // there, which gives a null type shelf life.
                FoodDomain foodDomain = mFoodBank.getFoodInfoByID(foodID);
                int typeId = -1;
                if (foodDomain != null) {
                    typeId = foodDomain.typeId;
                }
                String typeLife = mapTypeLife.get(typeId);
                // Progress and drawable are reset first, because cells are recycled and
                // prepareViewHolder sets them only in some states.
                viewHolder.pb_fresh_dgree.setProgress(0);
                viewHolder.pb_fresh_dgree.setProgressDrawable(getResources().getDrawable(
                        R.drawable.haier_progress_drwable_blue_xml));

                // ll_layer
                if (isAtEditor) {
                    viewHolder.ll_layer_down.setClickable(false);
                    viewHolder.ll_layer.setVisibility(View.VISIBLE);
                    viewHolder.ll_layer.setBackgroundColor(getResources().getColor(R.color.transparent));
                    viewHolder.tv_promot_info.setVisibility(View.GONE);
                    viewHolder.tv_promot_info_2.setVisibility(View.GONE);
                    viewHolder.tv_promot_info_3.setVisibility(View.GONE);
                    prepareViewHolder(viewHolder, foodDomain, typeLife, index, dataList, position, typeId, isAtEditor);
                    // isChecked is read by the same position as dataList; updateData and
                    // setCheckedStata keep the two lists the same length.
                    if (isChecked.get(position)) {
                        viewHolder.cb_editor_food.setVisibility(View.VISIBLE);
                        viewHolder.cb_editor_food.setChecked(true);
                        viewHolder.ll_layer.setBackgroundColor(getResources().getColor(R.color.half_transparent));
                    } else {
                        viewHolder.cb_editor_food.setVisibility(View.GONE);
                        viewHolder.cb_editor_food.setChecked(false);
                        viewHolder.ll_layer.setBackgroundColor(getResources().getColor(R.color.transparent));

                    }
                    final ViewHolder holder = viewHolder;
                    viewHolder.ll_layer.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // The checkbox state decides the toggle direction. After a mark, if
                            // every entry of isChecked is true the button switches to "not all
                            // select". Any unmark resets the button to "all select" and clears
                            // all_select_editor.
                            if (!holder.cb_editor_food.isChecked()) {
                                boolean all_selected = true;
                                isChecked.set(position, true);
                                for (boolean b : isChecked) {
                                    if (!b) {
                                        all_selected = false;
                                        break;
                                    }
                                }
                                if (all_selected) {
                                    all_select_editor = true;
                                    btn_choise_all.setText(R.string.food_not_all_select);
                                } else {
                                    btn_choise_all.setText(R.string.food_all_select);
                                }
                                mFoodsData.shouldRemove(dataList.get(position));
                                holder.cb_editor_food.setChecked(true);
                                holder.cb_editor_food.setVisibility(View.VISIBLE);
                                holder.ll_layer.setBackgroundColor(getResources().getColor(R.color.half_transparent));

                            } else {
                                mFoodsData.cancelRemove(dataList.get(position));
                                holder.cb_editor_food.setChecked(false);
                                holder.cb_editor_food.setVisibility(View.GONE);

                                isChecked.set(position, false);
                                all_select_editor = false;
                                btn_choise_all.setText(R.string.food_all_select);
                                holder.ll_layer.setBackgroundColor(getResources().getColor(R.color.transparent));
                            }

                        }
                    });

                } else {

                    viewHolder.ll_layer.setVisibility(View.GONE);
                    viewHolder.ll_layer_down.setClickable(true);
                    prepareViewHolder(viewHolder, foodDomain, typeLife, index, dataList, position, typeId, isAtEditor);

                }
            } catch (Exception e) {
            }

            return convertView;
        }

    }

    /**
     * Caches the child views of one grid cell.
     */
    class ViewHolder {

        private ImageView iv_food;
        private ProgressBar pb_fresh_dgree;
        private TextView tv_food_name;
        private TextView tv_last_date_02;
        private TextView tv_last_date_01, tv_last_date_03;
        private LinearLayout ll_layer, ll_promot;
        private LinearLayout ll_layer_down;
        private CheckBox cb_editor_food;
        private TextView tv_promot_info, tv_promot_info_2, tv_promot_info_3;

    }

    /**
     * Fills the name, remaining-time texts, freshness bar and detail link of one food.
     * TimeDomain.type picks the layout: 1 shows days left in blue, 2 shows hours left, and 0 and 3
     * show the expired overlay; every type other than 1 turns the texts and bar red. With no shelf
     * life the remaining-time texts are hidden, but the remaining time is still computed and
     * cached.
     */
    private void prepareViewHolder(ViewHolder viewHolder, FoodDomain foodDomain, final String typeLife,
            final int index, final List<Integer> dataList, final int position, final int foodType, boolean isEditor) {
        if (foodDomain != null) {
            viewHolder.tv_food_name.setText(foodDomain.name);
        }

        // the food's own shelf life, falling back to its type's shelf life
        String shelfLife = mFoodsData.getFoodByIndex(index).shelfLife;
        if (shelfLife == null || "".equals(shelfLife)) {
            shelfLife = typeLife;
        }
        final TimeDomain timeDomain = mFoodsData.getFoodLastHour(foodDomain == null ? "" : foodDomain.name, index,
                shelfLife, context);
        // Caches the remaining time on the food object; paintView does the same for the "All"
        // list.
        mFoodsData.getFoodByIndex(index).t_lastTime = timeDomain.t_lastLongTime;
        if (shelfLife != null && !"".equals(shelfLife)) {

            viewHolder.tv_last_date_01.setVisibility(View.VISIBLE);
            viewHolder.tv_last_date_03.setVisibility(View.VISIBLE);
            viewHolder.tv_last_date_02.setVisibility(View.VISIBLE);
            if (timeDomain.type == 1) {
                // 天
                viewHolder.pb_fresh_dgree.setMax(Integer.parseInt(shelfLife.trim()));
                // The bar fills with elapsed days. Example: shelf life "7" with 2 days left gives
                // max 7 and progress 5.
                viewHolder.pb_fresh_dgree.setProgress(Integer.parseInt(shelfLife.trim()) - timeDomain.t_lasttime);
                viewHolder.tv_last_date_03.setText(R.string.food_day_expire);

                viewHolder.tv_last_date_02.setText(String.valueOf(timeDomain.t_lasttime));

                viewHolder.pb_fresh_dgree
                        .setProgressDrawable(getResources().getDrawable(R.drawable.haier_progress_drwable_blue_xml));
                viewHolder.tv_last_date_02.setTextColor(Color.rgb(46, 155, 219));
                viewHolder.tv_last_date_03.setTextColor(Color.rgb(46, 155, 219));
                viewHolder.tv_last_date_01.setTextColor(Color.rgb(46, 155, 219));

            } else {
                if (timeDomain.type == 0 || timeDomain.type == 3) {
                    // 已过期
                    expiredAdvanceByHour(12, isEditor, viewHolder, timeDomain);

                } else if (timeDomain.type == 2) {
                    // For hours the shelf life is multiplied by 24. Example: "3" days gives max
                    // 72, and 10 hours left gives progress 62.
                    viewHolder.pb_fresh_dgree.setMax(Integer.parseInt(shelfLife.trim()) * 24);
                    int hours = Integer.parseInt(shelfLife.trim()) * 24 - timeDomain.t_lasttime;
                    viewHolder.pb_fresh_dgree.setProgress(hours);

                    viewHolder.tv_promot_info.setVisibility(View.GONE);
                    viewHolder.tv_promot_info_2.setVisibility(View.GONE);
                    viewHolder.tv_promot_info_3.setVisibility(View.GONE);
                    viewHolder.tv_last_date_01.setVisibility(View.VISIBLE);
                    viewHolder.tv_last_date_02.setText(String.valueOf(timeDomain.t_lasttime));
                    viewHolder.tv_last_date_02.setVisibility(View.VISIBLE);
                    viewHolder.tv_last_date_03.setVisibility(View.VISIBLE);
                    viewHolder.tv_last_date_03.setText(context.getResources().getString(R.string.Hours));
                }

                viewHolder.pb_fresh_dgree
                        .setProgressDrawable(getResources().getDrawable(R.drawable.haier_progress_drwable_red_xml));
                viewHolder.tv_last_date_02.setTextColor(Color.RED);
                viewHolder.tv_last_date_03.setTextColor(Color.RED);
                viewHolder.tv_last_date_01.setTextColor(Color.RED);
            }
        } else {

            viewHolder.tv_last_date_01.setVisibility(View.GONE);
            viewHolder.tv_last_date_03.setVisibility(View.GONE);
            viewHolder.tv_last_date_02.setVisibility(View.GONE);
        }

        // Opens the detail screen with the food id, type shelf life, remaining time and food
        // object; the result comes back under REQUEST_FROM_FOOD_DETAIL. The food is looked up
        // again at click time from the dataList and position captured when the cell was bound.
        viewHolder.ll_layer_down.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent detailIntet = new Intent(getApplicationContext(), FoodDetailActivity.class);
                detailIntet.putExtra("id", mFoodsData.getFoodByIndex(dataList.get(position)).foodId);
                detailIntet.putExtra("shelfTypeLife", typeLife);
                detailIntet.putExtra("lastTime", String.valueOf(timeDomain.t_lasttime));
                detailIntet.putExtra("timeDomain", timeDomain);
                detailIntet.putExtra("myFoodDomain", mFoodsData.getFoodByIndex(dataList.get(position)));
                detailIntet.putExtra("typeId", foodType);
                startActivityForResult(detailIntet, REQUEST_FROM_FOOD_DETAIL);

            }
        });
    }

    /**
     * Draws the expired state: a full bar (1 of 1), a tinted overlay that is not clickable, and a
     * date computed as the system time plus the remaining milliseconds minus advanceHour hours.
     * Example with advanceHour 12: 12 × 60 × 60 × 1000 = 43,200,000 ms are subtracted before the
     * date is formatted as yyyy.MM.dd. The prompt row is hidden in edit mode.
     */
    private void expiredAdvanceByHour(int advanceHour, boolean isEditor, ViewHolder viewHolder, TimeDomain timeDomain) {

        if (isEditor) {
            viewHolder.ll_promot.setVisibility(View.GONE);
            viewHolder.tv_promot_info.setVisibility(View.GONE);
        } else {
            viewHolder.ll_promot.setVisibility(View.VISIBLE);
            viewHolder.tv_promot_info.setVisibility(View.VISIBLE);

        }

        viewHolder.pb_fresh_dgree.setMax(1);
        viewHolder.pb_fresh_dgree.setProgress(1);
        // The 1000L factor makes the product a long before it is subtracted.
        long passTime = (Long.valueOf(AppInfoCache.getSystemTime(context)) + timeDomain.t_lastLongTime) - advanceHour
                * 60 * 60 * 1000L;
        String strPassTime = viewTool.transferLongToDate("yyyy.MM.dd", passTime);
        viewHolder.ll_layer.setBackgroundColor(getResources().getColor(R.color.half_transparent));
        viewHolder.ll_layer.setClickable(false);
        viewHolder.ll_layer.setVisibility(View.VISIBLE);
        viewHolder.cb_editor_food.setVisibility(View.GONE);
        viewHolder.tv_promot_info.setText(R.string.food_alread_time);
        viewHolder.tv_promot_info_2.setText(strPassTime);
        viewHolder.tv_promot_info_3.setText(R.string.food_out_date);
        viewHolder.tv_promot_info_2.setVisibility(View.VISIBLE);
        viewHolder.tv_promot_info_3.setVisibility(View.VISIBLE);
        viewHolder.tv_last_date_01.setVisibility(View.GONE);
        viewHolder.tv_last_date_03.setText(R.string.food_alread_out_date);
        viewHolder.tv_last_date_02.setVisibility(View.GONE);

    }

    /**
     * Leaves the selection state: clears every mark through the current page's adapter, then
     * re-reads the data of every adapter. Does nothing when there are no pages.
     */
    private void allFoodNoEdit() {
        all_select_editor = false;
        if (adapterList.size() > 0) {
            GvAllFoodAdapter adpatAdapter = adapterList.get(currentPage);
            adpatAdapter.setAllUnSelect();
            for (GvAllFoodAdapter element : adapterList) {
                element.updateData();
                element.notifyDataSetChanged();
            }
        } else {
            return;
        }
    }

    /**
     * Restores the normal layout and clears the editing flags. Cancel, a successful delete and the
     * delete dialogs all leave edit mode through this method.
     */
    private void goOutEdit() {
        iv_shark.setVisibility(View.VISIBLE);
        tv_shark.setVisibility(View.VISIBLE);
        ll_editor.setVisibility(View.VISIBLE);
        ivb_delete.setVisibility(View.GONE);
        ll_editor_operate.setVisibility(View.GONE);
        isAtEditor = false;
        allFoodNoEdit();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Codes posted by UploadDataTask.
     */
    private final static int HANDLER_UPLOAD_FAILED = 10;
    private final static int HANDLER_UPLOAD_SUCCESS = 11;

    private boolean isSorting;

    /**
     * Shake sorting, ignored in edit mode or when there are no foods. An acceleration above 18
     * m/s² on any axis, while no sort is running, flips isSortByLastTime between 1 and 2 and
     * re-sorts FoodsData. It then refreshes the current page and its two neighbours, shows a
     * toast, vibrates for 500 ms and unlocks after 1000 ms. Example: the first shake changes 0 to
     * 1, the next changes it to 2, then back to 1.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (isAtEditor || mFoodsData.getFoodListByTypeID(0).size() <= 0) {
            return;
        }
        int sensorType = event.sensor.getType();
        float[] values = event.values;
        if (sensorType == Sensor.TYPE_ACCELEROMETER) {
            if ((Math.abs(values[0]) > 18 || Math.abs(values[1]) > 18 || Math.abs(values[2]) > 18) && !isSorting) {
                isSorting = true;
                isSortByLastTime = isSortByLastTime == 1 ? 2 : 1;
                mFoodsData.sort(isSortByLastTime);
                for (MyFoodDomain food : FoodsData.mFoodList) {
                    System.out.println("MyFoodDomain: " + food.foodId + "#@@@@@" + food.createTime + "#@@@@@"
                            + food.t_lastTime);
                }

                // Only the visible page and its neighbours are refreshed here; other pages re-read
                // their data when selected, since onTabSelected calls updateData.
                if (adapterList.size() > 0) {

                    adapterList.get(currentPage).updateData();
                    adapterList.get(currentPage).notifyDataSetChanged();

                    int next = currentPage + 1;
                    int pre = currentPage - 1;
                    if (pre > -1) {
                        adapterList.get(pre).updateData();
                        adapterList.get(pre).notifyDataSetChanged();
                    }
                    if (next < adapterList.size()) {
                        adapterList.get(next).updateData();
                        adapterList.get(next).notifyDataSetChanged();
                    }

                }
                if (isSortByLastTime == 1) {
                    Toast.makeText(context, context.getResources().getString(R.string.The_remaining_time_to_sort),
                            Toast.LENGTH_SHORT).show();
                } else if (isSortByLastTime == 2) {
                    Toast.makeText(context, context.getResources().getString(R.string.The_entry_time_sorting),
                            Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.Disorder), Toast.LENGTH_SHORT)
                            .show();
                }

                vibrator.vibrate(500);
                mHandler.sendEmptyMessageDelayed(HANDLER_SORT_FOOD, 1000);

            }
        }

    }

    /**
     * Called through BaseActivity. Refreshes the unread-message badge for the user name and device
     * MAC, and hides it when the count is zero.
     */
    @Override
    public void updateView() {
        if (mMsgCountTextView != null) {
            int msg_count = commDBDAO.getMessageUnreadCount(AppInfoCache.getUSERNAME(context),
                    deviceDomain.mac);
            mMsgCountTextView.setText(msg_count + "");
            if (msg_count == 0) {
                mMsgCountTextView.setVisibility(View.GONE);
            } else {
                mMsgCountTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * On a shelf-life broadcast it reloads FoodsData and the type list on the main thread, then
     * repaints through HANDLER_LOAD_SUCCESS.
     */
    class FoodShelfReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            mFoodsData = FoodsData.getInstance(commDBDAO, context);
            initFoodType();
            mHandler.sendEmptyMessage(HANDLER_LOAD_SUCCESS);

        }
    }

    /**
     * Page-loading message codes; 3 is also used as a literal in mHandler and in instantiateItem.
     */
    private final static int TASK_LOADING_DATA = 3;
    private final static int TASK_LOAD_DATA = 31;

    /**
     * Finishes the first showing of a page. doInBackground only makes sure mFoodsData exists and
     * returns null. onPostExecute uses the position and view given at construction: it cancels the
     * round dialog, reveals the grid, refreshes its adapter and notifies the pager, which then
     * re-creates the pages.
     */
    class GetDataTask extends AsyncTask<Integer, Void, List<Integer>> {

        int position = 0;
        View view;

        public GetDataTask(int position, View view) {
            super();
            this.position = position;
            this.view = view;

        }

        @Override
        protected List<Integer> doInBackground(Integer... params) {
            int tpye = params[0];
            List<Integer> list = null;
            if (mFoodsData == null) {
                mFoodsData = FoodsData.getInstance(commDBDAO, context);
            }
            return list;
        }

        @Override
        protected void onPostExecute(List<Integer> list) {
            // Skipped when the pages have been discarded, as when paintView found no foods.
            if (adapterList.size() > 0) {

                GvAllFoodAdapter adapter = adapterList.get(position);
                if (adapter != null) {
                    DialogHelper.cancelRoundDialog();
                    view.findViewById(R.id.gv_food).setVisibility(View.VISIBLE);
                    adapter.updateData();
                    adapter.notifyDataSetChanged();

                }

                tabPagerAdapter.notifyDataSetChanged();

            }
        }
    }

    /**
     * Pager refresh codes: 7 is posted after a successful delete, 6 triggers rePaintView, and 8
     * reinstalls the tab adapter.
     */
    private final int TAB_PAGER_DATA_NOTIFY = 6;
    private final int TAB_PAGER_VIEW_REPAINT = 7;
    private final int LOAD_SCROLL_TAB = 8;

    /**
     * Supplies one tab view per entry of typeName, a one-pixel separator between tabs, and the
     * selected and unselected styling.
     */
    class MyTabAdapter implements ScrollingTabs.TabAdapter {

        public MyTabAdapter() {

        }

        @Override
        public View getView(int position) {
            View tab = getLayoutInflater().inflate(R.layout.activity_food_type_tab, null);
            TextView tv = (TextView) tab.findViewById(R.id.tv_tabs);

            tv.setText(typeName.get(position));
            return tab;
        }

        @Override
        public View getSeparator() {
            ImageView view = new ImageView(FoodManageActivity.this);
            view.setLayoutParams(new ViewGroup.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            view.setBackgroundColor(getResources().getColor(R.color.list_diliver_line));

            return view;
        }

        /**
         * Maps the tab position to a page by halving it; for example, position 4 selects
         * adapterList entry 2. It allows menu dragging only on page 0, sets the select-all button
         * from that page's marks and refreshes the page. The later color calls override the text
         * color and background set at the start.
         */
        @Override
        public void onTabSelected(int position, ViewGroup mContainer) {
            TextView tv = (TextView) mContainer.getChildAt(position).findViewById(R.id.tv_tabs);

            tv.setTextColor(getResources().getColor(R.color.color_num_01));
            tv.setBackgroundResource(R.drawable.haier_rb_food_xml);
            currentPage = position / 2;
            if (currentPage == 0) {
                slidingMenu.setSlidingEnabled(true);
            } else {
                slidingMenu.setSlidingEnabled(false);
            }
            GvAllFoodAdapter adpatAdapter = adapterList.get(currentPage);

            if (adpatAdapter != null && adpatAdapter.isAllSelect()) {
                btn_choise_all.setText(R.string.food_not_all_select);
                all_select_editor = true;
            } else {
                btn_choise_all.setText(R.string.food_all_select);
                all_select_editor = false;
            }

            adpatAdapter.updateData();
            adpatAdapter.notifyDataSetChanged();

            tv.setTextColor(getResources().getColor(R.color.color_control_switch_01));
            tv.setBackgroundColor(getResources().getColor(R.color.color_num_06));

        }

        @Override
        public void onTabUnSelected(int position, ViewGroup mContainer) {
            TextView tv = (TextView) mContainer.getChildAt(position).findViewById(R.id.tv_tabs);
            tv.setTextColor(getResources().getColor(R.color.color_num_02));
            tv.setBackgroundResource(R.drawable.haier_rb_food_xml);
            tv.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }

    private MyPagerAdapter tabPagerAdapter = null;
    private ViewPager mViewPager;
    private ScrollingTabs mScrollingTabs;
    public final static int HTTP_REQUEST_ERROR = 0;
    public final static int HTTP_REQUEST_SUCCESS = -1;
    /**
     * Request codes for startActivityForResult, matched in onActivityResult.
     */
    public final int REQUEST_FROM_FOOD_LIB_ACTIVITY = 4;
    public final static int REQUEST_FROM_FOOD_DETAIL = 5;
    public final static int RESULT_CODE_OK = 0;
    public final static int FOOD_DETAIL_REQUEST = 1;
    public final static int NONE_SORT = 0;
    public final static int SORT_BY_SHELF_TIME = 1;
    public final static int SORT_BY_RECORD_TIME = 2;
    public boolean isLoading;
    View ll_menu_main;
    private TextView mMsgCountTextView;

    /**
     * Both child screens return a result flag: false repaints from the local database, and true
     * re-downloads everything through HANDLER_SYSTEM_TIME_OUT_DATE. Results other than RESULT_OK
     * are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_FROM_FOOD_LIB_ACTIVITY:

                    boolean isReload1 = data.getBooleanExtra("result", false);
                    if (!isReload1) {
                        paintView();
                    } else {
                        mHandler.sendEmptyMessage(HANDLER_SYSTEM_TIME_OUT_DATE);
                    }

                    break;
                case REQUEST_FROM_FOOD_DETAIL:
                    boolean isReload = data.getBooleanExtra("result", false);
                    if (!isReload) {
                        paintView();
                    } else {
                        mHandler.sendEmptyMessage(HANDLER_SYSTEM_TIME_OUT_DATE);
                    }
                    break;
            }

        }

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Each time the screen returns, it refreshes the badge, starts listening to the accelerometer
     * at UI rate and hides the soft keyboard.
     */
    protected void onResume() {
        super.onResume();
        int msg_count = commDBDAO.getMessageUnreadCount(AppInfoCache.getUSERNAME(context),
                deviceDomain.mac);
        mMsgCountTextView.setText(msg_count + "");
        if (msg_count == 0) {
            mMsgCountTextView.setVisibility(View.GONE);
        } else {
            mMsgCountTextView.setVisibility(View.VISIBLE);
        }
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_UI);
        hideInputPad();

    };

    /**
     * Stops sensor events while the screen is not in the foreground, so shakes do not sort in the
     * background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    /**
     * Undoes the receiver registration from onCreate and stops the exit timer's thread.
     */
    protected void onDestroy() {
        context.unregisterReceiver(broadcastReceiver);
        timer.cancel();
        super.onDestroy();
    };



    /**
     * Hides the keyboard only when the input method is active and some view has focus.
     */
    private void hideInputPad() {
        InputMethodManager imm = (InputMethodManager) getSystemService(FoodManageActivity.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            View view = getCurrentFocus();
            if (view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
}
