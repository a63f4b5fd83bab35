/*
 * Shows a food library as one grid page per food category, switched by a ViewPager and a row of
 * scrolling tabs, and lets the user tick foods to add to their own food list. onCreate loads the
 * categories and the user's stored foods from CommDBDAO, puts a synthetic "All" category with id 0
 * first, and then builds one page and one GvAllFoodAdapter per category in the same order. Because
 * of that order, page index, adapter index and category list index all point to the same category.
 * The ticked food ids live in one set that every page's adapter reads and writes. Confirming the
 * add builds new MyFoodDomain entries, uploads them with the stored foods through UploadDataTask,
 * and sends the outcome to mHandler, which sets the activity result and finishes.
 */
package com.welrerio.haier.refrigerator.ui.activity.foodmanage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.welrerio.haier.refrigerator.app.HaierApp;
import com.welrerio.haier.refrigerator.cache.AppInfoCache;
import com.welrerio.haier.refrigerator.comm.html.Http2Service;
import com.welrerio.haier.refrigerator.comm.tool.ImageLoader;
import com.welrerio.haier.refrigerator.dao.CommDBDAO;
import com.welrerio.haier.refrigerator.domain.device.DeviceDomain;
import com.welrerio.haier.refrigerator.domain.food.FoodDomain;
import com.welrerio.haier.refrigerator.domain.food.FoodTypeDomain;
import com.welrerio.haier.refrigerator.domain.food.MyFoodDomain;
import com.welrerio.haier.refrigerator.domain.http.service.HttpResultCodeConst;
import com.welrerio.haier.refrigerator.domain.http.service.HttpResultDomain;
import com.welrerio.haier.refrigerator.ui.activity.tool.BaseActivity;
import com.welrerio.haier.refrigerator.ui.activity.tool.ViewTool;
import com.welrerio.haier.refrigerator.ui.dialog.DialogHelper;
import com.welrerio.haier.refrigerator.ui.scrollingtabs.view.ScrollingTabs;
import com.galdarix.uhome.appliance.R;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * 食材库
 */

public class FoodLibActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    public static final int HTTP_REQUEST_SUCCESS = -1;
    public static final int HTTP_REQUEST_ERROR = 0;
    /**
     * Category id to category name, filled in initData from list_foodTypeDomains, so it also holds
     * the "All" entry with id 0.
     */
    HashMap<Integer, String> maptype;
    /**
     * The user's stored foods keyed by foodId; if two stored entries share a foodId, the later one
     * in the list replaces the earlier one.
     */
    HashMap<Integer, MyFoodDomain> mapMyFoodDomain;
    View btn_right;
    View btn_left;
    View ll_menu_main;
    View menu;
    Context context;
    List<FoodTypeDomain> list_foodTypeDomains;
    CommDBDAO commDBDAO; // 方便后面用于在需要进行缓存操作了
    private TextView tv_add_food;
    private RadioGroup rdg_food_catogray;// 装载食品分类按钮的RadioGrop
    private HorizontalScrollView sc_food_catogray;// RadioGroup的容器
    private ImageButton ivb_arrow;
    /**
     * vp_food holds one page per category.
     */
    private ViewPager vp_food, vpViewPager = null;
    private ScrollingTabs mScrollingTabs;
    private ViewFlipper vf_food;
    private RadioButton rb_all_food;// 全部食品按钮
    private GvAllFoodAdapter gvAllFoodAdapter;
    private LayoutInflater inflater;
    private int typeId;
    private ViewTool viewTool;
    private List<MyFoodDomain> myFoodDomains;
    private List<View> views = new ArrayList<View>();
    private int originalIndex = 0;// 初始分类项
    private int offset;// 变换的距离(需要滑动的距离)
    private int cursorWidth;
    private ImageView cursor = null;
    private Animation animation = null;
    private SlidingMenu slidingMenu = null;
    private ViewGroup vg = null;
    private List<View> advs = null;
    private int currentPage = 0;
    /**
     * Index into adapterList of the page whose tab is selected, set in onTabSelected and read by
     * the cancel button.
     */
    private int currentGridView = 0;
    private ImageLoader mImgLoader;
    private Button btn_cancle;
    private Boolean all_select = false;
    private List<Boolean> willBeAdded = new ArrayList<Boolean>();
    /**
     * Ids of the ticked foods across all pages; every adapter's getView reads this shared set, so
     * a food ticked on a category page also shows as ticked on the "All" page. Being a TreeSet, it
     * holds each id once and addFoodToMyFoodBank visits them in ascending order.
     */
    private Set<Integer> shouldAddlistId = new TreeSet<Integer>();
    private Map<Integer, List<Boolean>> mapCanEdit = new HashMap<Integer, List<Boolean>>();
    /**
     * New entries built by addFoodToMyFoodBank; after a successful upload they get the server
     * time, are inserted into the database and are cleared.
     */
    private List<MyFoodDomain> myFoodDomainsWillInsert = new ArrayList<MyFoodDomain>();
    private List<Integer> radioButtonListId = new ArrayList<Integer>();
    /**
     * One adapter per category in list_foodTypeDomains order, so index i serves page i; index 0 is
     * the "All" page.
     */
    private List<GvAllFoodAdapter> adapterList = new ArrayList<FoodLibActivity.GvAllFoodAdapter>();
    private Bitmap bitmap, mBitmap;
    /**
     * Category id to name, filled in initUI and used by getView to label each food with its
     * category.
     */
    private Map<Integer, String> typeNameMap = new HashMap<Integer, String>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_lib);
        // Must be set before initData, which passes context to CommDBDAO, ViewTool, LayoutInflater
        // and the string lookup for the "All" category.
        context = FoodLibActivity.this;
        // initData has to run before initUI, because initUI builds its pages and tabs from
        // list_foodTypeDomains.
        initData();
        initTitle();
        initUI();
    }

    private void initUI() {

        vp_food = (ViewPager) findViewById(R.id.vp_food);
        mScrollingTabs = (ScrollingTabs) findViewById(R.id.stv);

        // 为每个食材分类生成一个展示页面
        for (FoodTypeDomain element : list_foodTypeDomains) {
            // Each page is a fresh copy of the same grid layout; its root is kept in views so that
            // instantiateItem and GetDataTask can find its gv_food later.
            View view = LayoutInflater.from(this).inflate(R.layout.haier_food_gridview, null);

            typeNameMap.put(element.id, element.name);

            views.add(view);

            GridView gridView = (GridView) view.findViewById(R.id.gv_food);

            // The adapter constructor queries the database on the main thread: id 0 loads every
            // library food, and any other id loads only that category's foods.
            GvAllFoodAdapter adapter = new GvAllFoodAdapter(element.id);

            gridView.setAdapter(adapter);

            adapterList.add(adapter);

        }

        // The pager adapter shares the same views list, so page positions match adapterList
        // positions.
        vp_food.setAdapter(new MyPagerAdapter(views));
        vp_food.setOnPageChangeListener(this);

        // Tabs are built by position from list_foodTypeDomains, which keeps them in the same order
        // as the pages just created.
        iniTabBar();

        vf_food = (ViewFlipper) findViewById(R.id.vf_food);

        tv_add_food = (TextView) findViewById(R.id.tv_add_food);
        // OR-ing in the underline flag keeps the paint flags that are already set.
        tv_add_food.getPaint().setFlags(tv_add_food.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tv_add_food.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Dialog alertDialog = DialogHelper.getBaseDialogWithText(context, getString(R.string.food_sure_add_food),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Turns each ticked id into a new entry in
                                // myFoodDomainsWillInsert; the stored foods and those new entries
                                // are then uploaded together as one list.
                                addFoodToMyFoodBank();// 跟myFoodDomainsWillInsert有关
                                // 合并已有食材和待添加食材后上传
                                List<MyFoodDomain> list = new ArrayList<MyFoodDomain>();
                                list.addAll(myFoodDomains);
                                list.addAll(myFoodDomainsWillInsert);
                                // The task's constructor shows the progress dialog, so it is
                                // created here on the main thread.
                                new UploadDataTask(list).execute();

                            }
                        }, null);
                alertDialog.show();
            }
        });
        // The link starts out unclickable; getView's click handler enables it when the first food
        // is ticked and disables it when the set becomes empty again.
        tv_add_food.setClickable(false);
        btn_cancle = (Button) findViewById(R.id.btn_cancle);
        btn_cancle.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                all_select = false;
                btn_cancle.setVisibility(View.GONE);
                // Clearing the shared set unticks every page. Only the current page is refreshed
                // here; other pages catch up when their rows are drawn again, because getView
                // checks the set on every bind.
                shouldAddlistId.clear();
                GvAllFoodAdapter adapter = adapterList.get(currentGridView);
                if (gvAllFoodAdapter != null) {
                    adapter.setAllUnselect();
                }
                adapter.notifyDataSetChanged();

            }
        });

        ll_menu_main = findViewById(R.id.ll_menu_main);


    }

    private void iniTabBar() {

        // Tabs take the width of their content rather than equal shares.
        mScrollingTabs.setEqualWidth(false);
        mScrollingTabs.setViewPager(vp_food);

        mScrollingTabs.setTabAdapter(new ScrollingTabs.TabAdapter() {

            public View getView(int position) {

                // Each tab shows the name of the category at the same position as its page.
                View tab = LayoutInflater.from(getApplicationContext()).inflate(R.layout.activity_food_type_tab, null);
                TextView tv = (TextView) tab.findViewById(R.id.tv_tabs);
                FoodTypeDomain itemDomain = list_foodTypeDomains.get(position);
                tv.setText(itemDomain.name);

                return tab;
            }

            public View getSeparator() {
                // A 1-pixel-wide full-height line is placed between tabs as a separator.
                View view = new ImageView(FoodLibActivity.this);
                view.setLayoutParams(new ViewGroup.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
                view.setBackgroundColor(getResources().getColor(R.color.list_diliver_line));

                return view;
            }

            public void onTabSelected(int position, ViewGroup mContainer) {
                View tab = mContainer.getChildAt(position);
                TextView tv = (TextView) tab.findViewById(R.id.tv_tabs);
                ImageView view = (ImageView) tab.findViewById(R.id.iv_tabs);
                tv.setTextColor(getResources().getColor(R.color.color_num_01));
                tv.setBackgroundColor(getResources().getColor(R.color.color_num_06));
                // 选项卡之间夹有分隔符，故除以2得到页面序号
                currentGridView = position / 2;
                // The redraw makes the rows pick up ticks changed on other pages since this page
                // was last shown.
                adapterList.get(currentGridView).notifyDataSetChanged();

            }

            public void onTabUnSelected(int position, ViewGroup mContainer) {
                View tab = mContainer.getChildAt(position);
                TextView tv = (TextView) tab.findViewById(R.id.tv_tabs);
                ImageView view = (ImageView) tab.findViewById(R.id.iv_tabs);
                tv.setTextColor(getResources().getColor(R.color.color_num_02));
                tv.setBackgroundColor(getResources().getColor(R.color.transparent));

            }
        });

        findViewById(R.id.ivb_arrow).setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {

                // Nudges the tab strip 5 px to the right and then scrolls it in the right
                // direction.
                mScrollingTabs.scrollBy(5, 0);
                mScrollingTabs.arrowScroll(ScrollView.FOCUS_RIGHT);

            }
        });

    }

    private void initData() {
        commDBDAO = CommDBDAO.getInstance(context);
        // The category table is prepared before getFoodBankTypeList reads it in initTypeDomains.
        commDBDAO.initFoodBankTypeDate();
        // The user's already stored foods, which are uploaded again together with any newly ticked
        // ones.
        myFoodDomains = commDBDAO.getMyFoodList();
        viewTool = new ViewTool(context);
        inflater = LayoutInflater.from(context);
        initTypeDomains();
        mImgLoader = ImageLoader.getInstance(context);
        // Registers this activity with the app under a name and closes another registered activity
        // by name.
        HaierApp.addActivityTask("FoodManageActivity", this);
        HaierApp.finishActivity("ControlManageActivity");
        //将食材分类存入Map，便于搜索类型
        maptype = new HashMap<Integer, String>();
        if (list_foodTypeDomains != null) {
            for (FoodTypeDomain element : list_foodTypeDomains) {
                maptype.put(element.id, element.name);
            }
        }

        // key=食材id
        mapMyFoodDomain = new HashMap<Integer, MyFoodDomain>();
        if (myFoodDomains != null) {
            for (MyFoodDomain elementDomain : myFoodDomains) {
                mapMyFoodDomain.put(elementDomain.foodId, elementDomain);
            }
        }
    }

    /**
     * Puts a synthetic "All" category with id 0 at index 0, so page 0 lists every food;
     * GvAllFoodAdapter and GetDataTask both treat id 0 as "no category filter". If the DAO returns
     * null, no "All" entry is added and the list stays null.
     */
    private void initTypeDomains() {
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
        TextView tv = (TextView) findViewById(R.id.tv_title_info);
        tv.setText(R.string.food_food_lib);
        // The back button finishes without calling setResult.
        btn_left = (Button) findViewById(R.id.btn_left);
        btn_left.setBackgroundResource(R.drawable.haier_btn_back_title_xml);
        btn_left.setVisibility(View.VISIBLE);
        btn_left.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                finish();

            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void updateView() {
    }

    public void initCursor(int tagNum) {
    }

    /**
     * Builds n maps in which even indexes get the first image uri and odd indexes get the second;
     * title and content are blank, and review starts with the index number.
     */
    public ArrayList<HashMap<String, String>> getSimulationNews(int n) {
        ArrayList<HashMap<String, String>> ret = new ArrayList<HashMap<String, String>>();
        for (int i = 0; i < n; i++) {
            HashMap<String, String> hm = new HashMap<String, String>();
            if (i % 2 == 0) {
                hm.put("uri", "http://images.china.cn/attachement/jpg/site1000/20131029/001fd04cfc4813d9af0118.jpg");
            } else {
                hm.put("uri", "http://photocdn.sohu.com/20131101/Img389373139.jpg");
            }
            hm.put("title",
                    "");
            hm.put("content",
                    "");
            hm.put("review", new StringBuilder(String.valueOf(i)).append("\ufffd\ufffd\ufffd\ufffd").toString());
            ret.add(hm);
        }
        return ret;
    }

    /**
     * Runs on the main thread and drops every message once the activity is finishing, so late task
     * results never touch a closing screen.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isFinishing()) {

                return;
            }
            int messageArg = msg.arg1;
            switch (msg.what) {
                case HANDLER_UPLOAD_FAILED:
                    String errorMsg = (String) msg.obj;
                    Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                    DialogHelper.cancelRoundDialog();
                    break;
                // A successful upload sets result false and closes the screen; the time-out branch
                // below sets it true.
                case HANDLER_UPLOAD_SUCCESS:
                    DialogHelper.cancelRoundDialog();
                    // 回调重载方法
                    FoodsData.getInstance(commDBDAO, context);
                    setResultForActivity(false);
                    finish();
                    break;
                // Reached when the server answers 13601; the result extra becomes true before
                // closing.
                case HANDLER_SYSTEM_TIME_OUT_DATE:
                    DialogHelper.cancelRoundDialog();
                    setResultForActivity(true);
                    finish();
                    break;
                // Posted by instantiateItem while a page's grid is hidden; it shows a progress
                // dialog and loads that page's foods off the main thread. pos serves both as the
                // page index for onPostExecute and as the task parameter, which doInBackground
                // reads as the category id to query.
                case FIRST_LOAD_DATA:
                    int pos = msg.arg1;
                    View v = views.get(pos);
                    DialogHelper.showRoundProcessDialog(FoodLibActivity.this, "", false);
                    new GetDataTask(pos, v).execute(pos);
                    break;

                default:
                    break;
            }
        }
    };
    private final int FIRST_LOAD_DATA = 1;
    private static final int HANDLER_UPLOAD_FAILED = 10;
    private static final int HANDLER_UPLOAD_SUCCESS = 11;
    private static final int HANDLER_SYSTEM_TIME_OUT_DATE = 12;

    // 轮询动画

    /**
     * @param jump   参与轮询动画图片的数量
     * @param time   每次动变化之间的时间间隔
     * @param vector arrow所在位置（产生的是轮询动画的方向）
     */
    private void setAnimal(int jump, long time, final String vector) {
        // Starts a thread that sleeps time milliseconds jump times, sending a message after each
        // sleep with what 1 for "right" or 2 otherwise and arg1 set to time. For example, jump 3
        // and time 200 give three messages about 200 ms apart. The counter is increased before
        // sleeping, so an interrupted sleep still uses up a step but sends no message for it.
        new Thread(new Runnable() {
            int i = 0;

            @Override
            public void run() {
                Message msgMessage = new Message();
                msgMessage.arg1 = (int) time;
                while (i < jump) {
                    i++;
                    try {
                        Thread.sleep(time);
                        if (vector.equals("right")) {
                            msgMessage.what = 1;
                            mHandler.sendMessage(msgMessage);
                        } else {
                            msgMessage.what = 2;
                            mHandler.sendMessage(msgMessage);
                        }

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            }
        }).start();
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {

    }

    /**
     * Always reports RESULT_OK; the outcome travels in the boolean "result" extra.
     */
    private void setResultForActivity(boolean result) {
        Intent intent = new Intent(getApplicationContext(), FoodManageActivity.class);
        intent.putExtra("result", result);
        setResult(RESULT_OK, intent);
    }

    /**
     * For each ticked id in ascending order, looks up the library food to copy its typeId. The
     * local millisecond createTime is only temporary: it is replaced with the server time after a
     * successful upload.
     */
    private void addFoodToMyFoodBank() {
        for (int element : shouldAddlistId) {
            Log.i("tttt", String.valueOf(element));
            MyFoodDomain myfoodDomain = new MyFoodDomain();
            myfoodDomain.foodId = element;
            FoodDomain foodDomain = commDBDAO.getFoodBankFood(String.valueOf(element));
            myfoodDomain.typeId = foodDomain.typeId;
            myfoodDomain.createTime = "";
            myfoodDomain.createTime = String.valueOf(System.currentTimeMillis());
            myFoodDomainsWillInsert.add(myfoodDomain);
        }
    }

    /**
     * Pages come from advs; each page's view is its own key object, which is why isViewFromObject
     * compares by identity.
     */
    class AdvAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return advs.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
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
     * Lists one category's library foods, or every food when the type is 0, and draws each food's
     * tick state from the shared shouldAddlistId set.
     */
    class GvAllFoodAdapter extends BaseAdapter {
        private int foodType;
        private List<FoodDomain> dataList;

        public GvAllFoodAdapter(int foodType) {
            Log.i("tttt", "type is " + String.valueOf(foodType));
            this.foodType = foodType;
            if (foodType == 0) {
                this.dataList = commDBDAO.getFoodBankFoodList();
            } else {
                this.dataList = commDBDAO.getFoodBankFoodListByTypeId(foodType);
            }

            // A null result from the DAO becomes an empty list, so getCount, getItem and setList
            // can work on dataList directly.
            if (this.dataList == null) {
                this.dataList = new ArrayList<FoodDomain>();
            }
        }

        public int getTypeId() {
            return this.foodType;
        }

        public int getTypeIdByFoodId(int foodId) {
            return foodId;

        }

        private boolean allUnSelect = true;

        public void setAllUnselect() {
            allUnSelect = true;
        }

        /**
         * Copies into the existing list, so references handed out by getData see the new contents;
         * a null argument replaces dataList with an empty list instead.
         */
        public void setList(List<FoodDomain> listFood) {
            if (dataList != null) {
                dataList.clear();
                if (listFood != null) {
                    dataList.addAll(listFood);
                } else {
                    this.dataList = new ArrayList<FoodDomain>();
                }
            }

        }

        public int getCount() {
            return dataList == null ? 0 : dataList.size();
        }

        public Object getItem(int position) {
            return dataList.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        private AnimationSet animationSet;

        /**
         * Rows are recycled, so every visibility, text, click state and tick is set again on each
         * bind; otherwise values from a previously shown food would remain.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.gridview_item_all_food, null);
                holder.iv_food = (ImageView) convertView.findViewById(R.id.iv_food);
                holder.pb_fresh_dgree = (ProgressBar) convertView.findViewById(R.id.pb_fresh_dgree);
                holder.ll_food_convertview = (LinearLayout) convertView.findViewById(R.id.ll_food_convertview);
                holder.tv_food_name = (TextView) convertView.findViewById(R.id.tv_food_name);
                holder.tv_last_date_02 = (TextView) convertView.findViewById(R.id.tv_last_date_02);
                holder.tv_last_date_01 = (TextView) convertView.findViewById(R.id.tv_last_date_01);
                holder.tv_last_date_03 = (TextView) convertView.findViewById(R.id.tv_last_date_03);
                holder.ll_layer = (LinearLayout) convertView.findViewById(R.id.ll_layer);
                holder.ll_layer_down = (LinearLayout) convertView.findViewById(R.id.ll_layer_down);
                holder.tv_create_time = (TextView) convertView.findViewById(R.id.tv_create_time);
                holder.cb_editor_food = (CheckBox) convertView.findViewById(R.id.cb_editor_food);
                holder.tv_promot_info = (TextView) convertView.findViewById(R.id.tv_promot_info);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // 因为复用View对象，所以这里将该空间隐藏
            holder.tv_promot_info.setVisibility(View.GONE);
            FoodDomain foodDomain = dataList.get(position);
            // The image is loaded by food id into this row's view.
            mImgLoader.getImageBitmap(foodDomain.id, holder.iv_food);

            holder.tv_food_name.setText(dataList.get(position).name);
            holder.tv_last_date_02.setVisibility(View.GONE);
            holder.tv_last_date_01.setVisibility(View.VISIBLE);
            // The first date line is reused to show the food's category name.
            holder.tv_last_date_01.setText(typeNameMap.get(foodDomain.typeId));
            holder.tv_last_date_03.setVisibility(View.GONE);
            holder.ll_layer_down.setClickable(false);
            holder.ll_layer.setVisibility(View.VISIBLE);
            // A food with a createTime shows its entry date as yyyy.MM.dd and hides the selection
            // layer. createTime is read as epoch milliseconds.
            if (!TextUtils.isEmpty(dataList.get(position).createTime)) {
                String createTime = dataList.get(position).createTime;
                String time = new StringBuilder(getString(R.string.food_alread))
                        .append(viewTool.transferLongToDate("yyyy.MM.dd", Long.parseLong(createTime)))
                        .append(getString(R.string.food_entering)).toString();
                holder.tv_create_time.setText(time);
                holder.ll_layer.setVisibility(View.GONE);
                holder.tv_create_time.setVisibility(View.VISIBLE);
                holder.iv_food.setClickable(true);
                holder.iv_food.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the image scales the date text from 1.4 times down to normal
                        // size around its center over 1000 ms; fillAfter keeps the final frame.
                        ScaleAnimation scaleAnimation = new ScaleAnimation(1.4f, 1.0f, 1.4f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
                        scaleAnimation.setDuration(1000);
                        animationSet = new AnimationSet(false);
                        animationSet.addAnimation(scaleAnimation);
                        animationSet.setFillAfter(true);
                        holder.tv_create_time.startAnimation(animationSet);

                    }
                });

            } else {
                holder.iv_food.setClickable(false);
                // A recycled row may still carry the animation and click state of a food that had
                // a date, so both are reset here.
                holder.tv_create_time.clearAnimation();
                holder.tv_create_time.setVisibility(View.GONE);
            }

            if (allUnSelect) {
                holder.cb_editor_food.setChecked(false);
                holder.ll_layer.setBackgroundColor(getResources().getColor(R.color.transparent));
            }
            // The tick and the half-transparent overlay follow the shared set, so they survive row
            // recycling and page switches.
            if (shouldAddlistId.contains(dataList.get(position).id)) {
                holder.cb_editor_food.setChecked(true);
                holder.ll_layer.setBackgroundColor(getResources().getColor(R.color.half_transparent));

            } else {
                holder.cb_editor_food.setChecked(false);
                holder.ll_layer.setBackgroundColor(getResources().getColor(R.color.transparent));
            }
            holder.ll_layer.setOnClickListener(new View.OnClickListener() {

                public void onClick(View arg0) {
                    // The holder and position captured for this bind decide which food is toggled.
                    if (holder.cb_editor_food.isChecked()) {
                        holder.cb_editor_food.setChecked(false);
                        holder.ll_layer.setBackgroundColor(getResources().getColor(R.color.transparent));
                        shouldAddlistId.remove(dataList.get(position).id);
                        // Unticking the last food disables the add link and switches it back to
                        // its disabled colour.
                        if (shouldAddlistId.size() == 0) {
                            tv_add_food.setClickable(false);
                            tv_add_food.setTextColor(getResources().getColor(R.color.color_num_03));
                        }

                    } else {
                        shouldAddlistId.add(dataList.get(position).id);
                        if (shouldAddlistId.size() > 0) {
                            tv_add_food.setClickable(true);
                            tv_add_food.setTextColor(getResources().getColor(R.color.color_num_06));
                        }
                        // The cancel button appears once the number of ticked ids equals the
                        // number of foods on the "All" page; for example, with 30 library foods it
                        // shows when the 30th is ticked.
                        if (shouldAddlistId.size() == adapterList.get(0).getData().size()) {
                            btn_cancle.setVisibility(View.VISIBLE);
                        }
                        holder.cb_editor_food.setChecked(true);
                        holder.ll_layer.setBackgroundColor(getResources().getColor(R.color.half_transparent));
                    }

                }
            });
            return convertView;
        }

        /**
         * Returns the live list, not a copy.
         */
        public List<FoodDomain> getData() {
            return dataList;
        }

    }

    /**
     * Wraps the activity's page list and adds or removes the same view objects as pages are
     * instantiated and destroyed.
     */
    class MyPagerAdapter extends PagerAdapter {
        private List<View> views;

        public MyPagerAdapter(List<View> views) {
            super();
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(views.get(position));

        }

        @Override
        public Object instantiateItem(View container, int position) {
            View v = views.get(position);

            ((ViewPager) container).addView(v);
            Log.i("tttt", "instantiateItem(ViewGroup container, int position=" + String.valueOf(position) + ") invoked");
            // Page loading is lazy: while a page's grid is hidden, a load is posted 100 ms later.
            // GetDataTask then makes the grid visible, so later instantiations of that page do not
            // post another load.
            if (v.findViewById(R.id.gv_food).getVisibility() == View.GONE) {
                Message msg = new Message();
                msg.what = FIRST_LOAD_DATA;
                msg.arg1 = position;
                mHandler.sendMessageDelayed(msg, 100);
            }
            return views.get(position);
        }

        public View getItemAtPosition(int position) {
            return views.get(position);
        }
    }

    class GetDataTask extends AsyncTask<Integer, Void, List<FoodDomain>> {
        int position = 0;
        View view;

        public GetDataTask(int pos, View v) {
            position = pos;
            view = v;
        }

        protected List<FoodDomain> doInBackground(Integer... params) {
            // The parameter is read as a category id; 0 queries every food and a null result
            // becomes an empty list.
            int foodType = (int) params[0];
            List<FoodDomain> dataList;
            if (foodType == 0) {
                dataList = commDBDAO.getFoodBankFoodList();
            } else {
                dataList = commDBDAO.getFoodBankFoodListByTypeId(foodType);
            }

            if (dataList == null) {
                dataList = new ArrayList<FoodDomain>();
            }
            List<Boolean> arrayList = new ArrayList<Boolean>();
            return dataList;
        }

        protected void onPostExecute(List<FoodDomain> list) {
            // The adapter is picked by page position, not by the category id used for the query.
            GvAllFoodAdapter adapter = adapterList.get(position);
            if (adapter != null) {
                DialogHelper.cancelRoundDialog();
                view.findViewById(R.id.gv_food).setVisibility(View.VISIBLE);
                // The adapter's contents are replaced and then redrawn; the grid is made visible
                // first.
                adapter.setList(list);
                adapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * 上传 myFoodDomains
     */
    class UploadDataTask extends AsyncTask<Integer, Void, HttpResultDomain> {
        /**
         * The constructor copies the given list's elements into this list, so later changes to the
         * caller's list do not alter what is uploaded.
         */
        List<MyFoodDomain> uploadListist = new ArrayList<MyFoodDomain>();

        public UploadDataTask(List<MyFoodDomain> foodList) {
            // The dialog shown here is dismissed by mHandler whether the upload fails or succeeds.
            DialogHelper.showRoundProcessDialog(FoodLibActivity.this, "", false);
            this.uploadListist.clear();
            uploadListist.addAll(foodList);
        }

        protected HttpResultDomain doInBackground(Integer... Res) {
            // The device record is found by the cached user name; its mac is sent along with the
            // food list and the last stored food time.
            DeviceDomain deviceDomain = commDBDAO.getDeviceInfo(AppInfoCache.getUSERNAME(context));
            HttpResultDomain resultDomain = Http2Service.uploadMyFood(uploadListist, AppInfoCache.getFoodTime(context), deviceDomain.mac);
            return resultDomain;
        }

        protected void onPostExecute(HttpResultDomain resultDomain) {

            // No response at all is reported with the generic error text for code "-1".
            if (resultDomain == null) {
                Message msg = new Message();
                msg.what = HANDLER_UPLOAD_FAILED;
                msg.obj = HttpResultCodeConst.getErrorInfo("-1", "");
                mHandler.sendMessage(msg);
            } else if ("00000".equals(resultDomain.result)) {
                // 更新时间
                AppInfoCache.setSystemTime(context, resultDomain.system_time);
                // Both the system time and the food time take the server time, and the next upload
                // sends that value as the food time.
                AppInfoCache.setFoodTime(context, resultDomain.system_time);
                // 更新数据
                for (MyFoodDomain food : myFoodDomainsWillInsert) {
                    // Server time replaces the local timestamps before the insert.
                    food.createTime = resultDomain.system_time;
                }
                // Only the newly added foods are inserted; the stored foods uploaded with them are
                // not inserted again here.
                commDBDAO.insertMyFoodList(myFoodDomainsWillInsert);
                // 重置queue
                myFoodDomainsWillInsert.clear();

                // 通知界面关闭窗口
                mHandler.sendEmptyMessage(HANDLER_UPLOAD_SUCCESS);


            } else if ("13601".equals(resultDomain.result)) {
                // 等于13601表示发送时间不准了
                mHandler.sendEmptyMessage(HANDLER_SYSTEM_TIME_OUT_DATE);
            } else if ("22100".equals(resultDomain.result)) {
                // Code 22100 shows the server's own message unchanged; any other code is turned
                // into text by getErrorInfo from the code and the message.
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
     * Caches the child view lookups of one recycled grid row, kept in the row's tag.
     */
    class ViewHolder {
        private ImageView iv_food;
        private TextView tv_food_name, tv_last_date_02,
                tv_last_date_01, tv_last_date_03, tv_create_time;
        private ProgressBar pb_fresh_dgree;
        private LinearLayout ll_food_convertview, ll_layer, ll_layer_down;
        private TextView tv_promot_info;
        private CheckBox cb_editor_food;
    }
}
