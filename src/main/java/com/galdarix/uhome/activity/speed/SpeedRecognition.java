/*
 * Lets the user add foods to a fridge by voice: holding the record image starts iFlytek dictation,
 * and each recognized phrase is matched against the local food catalog first, with a server search
 * only when nothing matches locally. Every match is prepended to chooseFoodList, which the choice
 * grid shows. Tapping a row opens EditFoodActivity, and onResume copies the edited values back
 * using pos, while the adapter's close callback removes a row. The entry device decides how the
 * list is submitted: on one entry path a tap on a room in the room grid sends it, otherwise the
 * add button does. An RxBus subscription also accepts foods pushed from elsewhere, and when
 * showAddResult is called the list is cleared, an RxBus event is sent and the screen closes.
 */
package com.galdarix.uhome.activity.speed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.alibaba.fastjson.JSON;
import com.syvelio.tools.SharedPreference;
import com.syvelio.tools.TimeUtils;
import com.syvelio.tools.Toasts;
import com.syvelio.tools.UnitUtils;
import com.galdarix.uhome.activity.TitleActivity;
import com.galdarix.uhome.activity.speed.presenter.SpeedSearchPresenterImpl;
import com.galdarix.uhome.activity.speed.presenter.SpeedStoragePresenterImpl;
import com.galdarix.uhome.activity.speed.view.SpeedSearchView;
import com.galdarix.uhome.activity.speed.view.SpeedStorageView;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.contant.HttpConstant;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceFreezer;
import com.galdarix.uhome.appliance.newVersion.module.food.editFood.EditFoodActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.editFood.view.FoodAddDiyActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.adapter.FridgeAdapter;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.AddFood;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CatalogAddFoodInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CatalogFoodInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.body.AddFoodBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.presenter.FoodAddFridgeFoodPresenterImpl;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.NewFoodManagerFragment;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.BaseEvent;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.DataBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodSearch.bean.SearchFoodInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodSearch.body.FoodByNameBody;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.RxBus;
import com.galdarix.uhome.appliance.newVersion.util.BJServerBodyUtils;
import com.galdarix.uhome.appliance.newVersion.util.FoodFrom;
import com.galdarix.uhome.appliance.newVersion.util.GetDeviceInfo;
import com.galdarix.uhome.appliance.newVersion.util.ScreenUtils;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.appliance.newVersion.widget.AutoGridView;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.db.operateDao.CatalogFoodDao;
import com.galdarix.uhome.db.operateDao.FoodTypeDao;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.helper.PermissionHelper;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * description  语音录入
 */

public class SpeedRecognition extends TitleActivity implements SpeedFoodAdapter.CloseFood, SpeedSearchView, SpeedStorageView {
    @BindView(R.id.iv_record_before)
    ImageView ivRecordBefore;
    @BindView(R.id.frd_Chart)
    ImageView frdChart;
    @BindView(R.id.food_choose_gridview)
    AutoGridView foodChooseGridview;
    @BindView(R.id.food_fridge_gridview)
    AutoGridView foodFridgeGridview;
    @BindView(R.id.food_fridge_horizontal)
    HorizontalScrollView foodFridgeHorizontal;
    @BindView(R.id.foodaddfride_buttom)
    LinearLayout foodaddfrideButtom;
    @BindView(R.id.food_fridge_add_btn)
    Button mAddBtn;
    /**
     * Shelf life, as text, of the food most recently added by a server or local search.
     * ChooseFoodItemgClick passes this value to the editor for whichever row is tapped.
     */
    private String shelflife;
    //语音听写对象
    private SpeechRecognizer mIat;
    private Context context;
    // 用HashMap存储听写结果
    private HashMap<String, String> mIatResults = new LinkedHashMap<>();
    private FridgeAdapter fridgeAdpter;
    private List<SearchFoodInfo> list = new ArrayList<>();
    private String text;
    /**
     * Selected foods, newest first. The same list instance is handed to SpeedFoodAdapter, so every
     * change here must be followed by notifyDataSetChanged.
     */
    List<CatalogFoodInfo> chooseFoodList = new ArrayList<>();
    /**
     * One map per fridge room: "key" holds the room number as a string and "value" holds its name.
     * The list order is the column order of the room grid, and FridgeItemClick reads it by grid
     * position.
     */
    List<Map<String, String>> fridgeList = new ArrayList<>();
    private SpeedFoodAdapter speedFoodAdapter;
    private SpeedSearchPresenterImpl mPresenter;
    private SpeedStoragePresenterImpl speedStoragePresenter;
    /**
     * Item widths in dp, converted to pixels with UnitUtils.dip2px wherever a grid is sized.
     */
    private final int FRIDGEITEM_WIDTH = 120;
    private final int GRIDVIEWITEM_WIDTH = 65;
    private final int GRIDVIEW_RIGHT = 20;
    private int isFrom;
    private boolean isLongClick = false;
    /**
     * Set false when a server search returns no foods and back to true on the next non-empty
     * dictation result. It chooses the image shown when the finger lifts.
     */
    private boolean isSearch = true;
    private DeviceBean mReceiveBean;
    private DeviceFreezer mReceiveFreezerJson;
    private int iTemWidth = 0;
    Subscription rxSubscription;
    /**
     * Index of the row opened in EditFoodActivity, or -1 when no edit is pending for onResume to
     * apply.
     */
    private int pos = -1;
    private String[] shelflifeMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before ButterKnife.bind below fills the @BindView fields.
        super.setContentViewById(R.layout.speech_recognition);
        //ButterKnife注解
        ButterKnife.bind(this);
        // The device bean comes from the launching intent and is read by the search, room and
        // submit paths. Main type "3A" also carries a DeviceFreezer extra that initView uses to
        // list rooms.
        if (getIntent() != null) {
            mReceiveBean = getIntent().getParcelableExtra("deviceBean");
            if ("3A".equals(mReceiveBean.getMainType())) {
                mReceiveFreezerJson = getIntent().getParcelableExtra("deviceiceBarBean");
            }
        }
        // Exactly one submit control stays visible: the scrollable room grid for this entry path,
        // and the add button for any other.
        if (FoodFrom.getFridgeFromLvLian(mReceiveBean)) {//点击的入口是绿联
            mAddBtn.setVisibility(View.GONE);
        } else {
            foodFridgeHorizontal.setVisibility(View.GONE);
        }
        PermissionHelper.handlePermission(this, "android.permission.RECORD_AUDIO");
        // context must be set before initView, which passes it to the storage presenter and
        // GetDeviceInfo. The speech utility is created before onLongClick can build a recognizer.
        context = this;
        //讯飞服务语音转化初始化
        SpeechUtility.createUtility(this, "appid=YOUR_IFLYTEK_APPID");

        initView();

        title.setText("添加食材");
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Returning false leaves the touch to the view's own handling, which still detects the
        // long press that starts dictation. ACTION_DOWN only warns when the audio permission is
        // missing, and ACTION_UP ends recording.
        ivRecordBefore.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (!PermissionHelper.checkPermission(SpeedRecognition.this, "android.permission.RECORD_AUDIO")) {
                            ToastUtils.showShort(SpeedRecognition.this, String.format(getString(R.string.permission_help_text), getString(R.string.per_record_audio)));
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        Logger.t("record--->").d("抬起手指");
                        if (mIat != null) {
                            mIat.stopListening();
                        }
                        isLongClick = false;
                        // After release the chart shows the normal image, unless the last server
                        // search found nothing.
                        if (isSearch) {
                            frdChart.setBackgroundResource(R.drawable.speed_01);
                        } else {
                            frdChart.setBackgroundResource(R.drawable.search_faile);
                        }
                        break;
                }
                return false;
            }
        });
        // Any ArrayList posted on RxBus is taken as holding a DataBean at index 0. Its fields are
        // copied into a new catalog entry, which is prepended like a search match. The
        // subscription is released in onDestroy.
        rxSubscription = RxBus.getDefault().toObservable(ArrayList.class)
                .subscribe(new Action1<ArrayList>() {
                    @Override
                    public void call(ArrayList arrayList) {
                        DataBean data = (DataBean) arrayList.get(0);
                        Logger.t("name------>").d(data.getName() + "名字");
                        CatalogFoodInfo catalogFoodInfo = new CatalogFoodInfo();
                        catalogFoodInfo.setName(data.getName());
                        catalogFoodInfo.setCatalogId(data.getCatalogId());
                        catalogFoodInfo.setCatalogName(data.getCatalogName());
                        catalogFoodInfo.setShelfLife(data.getShelfLife());
                        Logger.t("shelflife---->").d(data.getShelfLife() + "保质期服务器返回的");
                        catalogFoodInfo.setImgUrl(data.getImgUrl());
                        refreshChooseFoodLayout(catalogFoodInfo);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobEvent.onResume(this);//uMeng统计打点
        MobclickAgent.onPageStart("食材语音录入");
        MobclickAgent.onResume(this);
        // A pos other than -1 means the user is back from EditFoodActivity. The edited food is
        // read from the "editFood" preference, and its production date, start time and shelf life
        // are copied onto that row. If nothing was saved, pos stays set and the check repeats on
        // the next resume.
        if (pos != -1) {
            //从详情页面返回
            CatalogFoodInfo object = SharedPreference.getObject(context, "editFood", CatalogFoodInfo.class);
            if (object != null) {
                Long t = object.getDateOfProduct();
                LogUtil.d(TAG, "time:" + t);
                chooseFoodList.get(pos).setDateOfProduct(t);
                chooseFoodList.get(pos).setStartTime(object.getStartTime());
                chooseFoodList.get(pos).setShelfLife(object.getShelfLife());
                LogUtil.d(TAG, "设置生产日期:" + chooseFoodList.get(pos).getDateOfProduct());
                LogUtil.d(TAG, "设置创建日期:" + chooseFoodList.get(pos).getStartTime());
                LogUtil.d(TAG, "设置保质期:" + chooseFoodList.get(pos).getShelfLife());
                // Removing the saved entry and resetting pos keeps the same edit from being
                // applied again on a later resume.
                SharedPreference.removeMap(context, "editFood");
                pos = -1;
            }

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Mirrors the analytics calls in onResume, so each page start has a matching end.
        MobEvent.onPause(this);
        MobclickAgent.onPageEnd("食材语音录入");
        MobclickAgent.onPause(this);
    }


    /**
     * 初始化监听器。
     */
    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            // A code of 0 means the recognizer started; any other code is only logged.
            Log.d(TAG, "SpeechRecognizer init() code = " + code);
            if (code != 0) {
                Log.d("Result:", "初始化失败，错误码：" + code);
            }
        }
    };


    /**
     * Receives dictation callbacks. Each result, partial or final, goes through printResult, and
     * errors are shown as a toast.
     */
    private RecognizerListener mRecoListener = new RecognizerListener() {
        @Override
        public void onResult(RecognizerResult result, boolean isLast) {
            Log.d("Result:", result.getResultString());
            printResult(result);
        }

        @Override
        public void onError(SpeechError error) {
            ToastUtils.showShort(SpeedRecognition.this, error.getPlainDescription(true));
            Log.d("Result:", error.toString());
        }

        @Override
        public void onBeginOfSpeech() {

        }

        @Override
        public void onEndOfSpeech() {

        }

        // Maps the reported volume to one of six images. The bands do not overlap, so each call
        // sets exactly one image. Example: volume 13 falls in 12..14 and shows speed_03, and
        // volume 30 shows speed_01.
        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            if (volume < 5) {
                frdChart.setBackgroundResource(R.drawable.speed_06);
            }
            if (volume < 10 && volume > 4) {
                frdChart.setBackgroundResource(R.drawable.speed_05);
            }
            if (volume < 12 && volume > 9) {
                frdChart.setBackgroundResource(R.drawable.speed_04);
            }
            if (volume < 15 && volume > 11) {
                frdChart.setBackgroundResource(R.drawable.speed_03);
            }
            if (volume < 25 && volume > 14) {
                frdChart.setBackgroundResource(R.drawable.speed_02);
            }
            if (volume > 24) {
                frdChart.setBackgroundResource(R.drawable.speed_01);
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

        }


    };


    private void initView() {
        // Both presenters get this activity as their view; showResultLayout, onFailure and
        // showAddResult are the view methods it implements.
        mPresenter = new SpeedSearchPresenterImpl(this);
        mPresenter.attachView(this);
        speedStoragePresenter = new SpeedStoragePresenterImpl(this, context);
        speedStoragePresenter.attachView(this);

        // The adapter shares chooseFoodList and gets this activity as its CloseFood callback,
        // which is closefood.
        speedFoodAdapter = new SpeedFoodAdapter(this, chooseFoodList, this);
        foodChooseGridview.setAdapter(speedFoodAdapter);
        foodChooseGridview.setOnItemClickListener(new ChooseFoodItemgClick());
        // Rooms come from the freezer extra for main type "3A" and from the device bean otherwise.
        // Each room number/name pair becomes one fridgeList entry.
        if ("3A".equals(mReceiveBean.getMainType())) {//点击的是冰吧
            fridgeList.clear();
            GetDeviceInfo getDeviceInfo = new GetDeviceInfo(context);
            Map<Integer, String> roomkind = getDeviceInfo.getIceBarRoom(mReceiveFreezerJson);
            Iterator iterator = roomkind.keySet().iterator();
            while (iterator.hasNext()) {
                int key = (int) iterator.next();
                Map<String, String> map = new HashMap();
                map.put("key", "" + key);
                map.put("value", roomkind.get(key));
                fridgeList.add(map);
            }
        } else {
            fridgeList.clear();
            GetDeviceInfo getDeviceInfo = new GetDeviceInfo(context);
            Map<Integer, String> roomkind = getDeviceInfo.getFridgeRoom(mReceiveBean);
            Iterator iterator = roomkind.keySet().iterator();
            while (iterator.hasNext()) {
                int key = (int) iterator.next();
                Map<String, String> map = new HashMap();
                map.put("key", "" + key);
                map.put("value", roomkind.get(key));
                fridgeList.add(map);
            }
            // 三个间室时按机型的间室顺序排序
            if (fridgeList.size() == 3) {
                for (int i = 0; i < fridgeList.size(); i++) {
                    if (fridgeList.get(i).get("key").equals("5")) {
                        Collections.sort(fridgeList, new SoftByKey());
                        break;
                    } else if (fridgeList.get(i).get("key").equals("4") && fridgeList.get(i).get("value").equals("下冷冻室")) {
                        Collections.sort(fridgeList, new SoftKey());
                        break;
                    } else if (fridgeList.get(i).get("key").equals("4") && fridgeList.get(i).get("value").equals("变温室")) {
                        Collections.sort(fridgeList, new SoftBKey());
                        break;
                    } else if (fridgeList.get(i).get("value").equals("右冷冻室")) {
                        Collections.sort(fridgeList, new SoftRightKey());
                        break;
                    }
                }
            }
        }
        fridgeAdpter = new FridgeAdapter(SpeedRecognition.this, fridgeList);
        // Grid width is the larger of rooms × 120 dp and the screen width, so many rooms overflow
        // into the horizontal scroll view and few rooms still fill the screen. Example at 3 px per
        // dp on a 1080 px screen: 4 rooms give 1440 px, and 2 rooms give 1080 px.
        int iTemWidth = fridgeList.size() * UnitUtils.dip2px(this, FRIDGEITEM_WIDTH) > ScreenUtils.getScreenWidth(SpeedRecognition.this) ?
                fridgeList.size() * UnitUtils.dip2px(this, FRIDGEITEM_WIDTH) : ScreenUtils.getScreenWidth(SpeedRecognition.this);
        LinearLayout.LayoutParams fridgeLayoutParams = new LinearLayout.LayoutParams(iTemWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        foodFridgeGridview.setLayoutParams(fridgeLayoutParams);
        // One column per room keeps every room in a single row.
        foodFridgeGridview.setNumColumns(fridgeList.size());
        foodFridgeGridview.setAdapter(fridgeAdpter);
        foodFridgeGridview.setOnItemClickListener(new FridgeItemClick());

    }

    @OnLongClick(R.id.iv_record_before)
    public boolean onLongClick(View view) {
        switch (view.getId()) {
            case R.id.iv_record_before:
                isLongClick = true;
                Logger.t("record--->").d("点击了");
                // A new recognizer is created on every long press, set up for Mandarin dictation,
                // and then starts listening. Its results arrive on mRecoListener.
                mIat = SpeechRecognizer.createRecognizer(SpeedRecognition.this, mInitListener);
                mIat.setParameter("domain", "iat");
                mIat.setParameter("language", "zh_cn");
                mIat.setParameter("accent", "mandarin ");
                mIat.setParameter("asr_ptt", "0");
                mIat.startListening(mRecoListener);
                break;
        }
        // Returning true consumes the long press, so no click is delivered afterwards.
        return true;
    }

    private void printResult(RecognizerResult results) {
        text = JsonParser.parseIatResult(results.getResultString());
        String sn = null;
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            // optString gives an empty string when sn is absent. If the JSON fails to parse, sn
            // stays null, which the HashMap accepts as a key.
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mIatResults.put(sn, text);
        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }
        // Only the latest fragment is searched. The local catalog is tried first, and getDate
        // queries the server only when the local lookup found no match.
        if (!text.equals("")) {
            Logger.t("record--->").d(text);
            isSearch = true;
            if (getFoodFromDate(text) == 0) {
                getDate(text);
            }
        }
    }

    @Override
    public void showResultLayout(List<SearchFoodInfo> resultList, String count) {
        // list is replaced with the server results, and then each one is converted and prepended.
        // So results A, B end up as B, A at the head of chooseFoodList, and shelflife keeps the
        // last result's value.
        list.clear();
        list.addAll(resultList);
        if (list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                CatalogFoodInfo catalogFoodInfo = new CatalogFoodInfo();
                catalogFoodInfo.setName(list.get(i).getName());
                catalogFoodInfo.setCatalogId(list.get(i).getCatalogId());
                catalogFoodInfo.setFoodId(list.get(i).getFoodId());
                catalogFoodInfo.setCatalogName(list.get(i).getCatalogName());
                catalogFoodInfo.setShelfLife(list.get(i).getShelfLife());
                Logger.t("shelflife---->").d(list.get(i).getShelfLife() + "保质期服务器返回的");
                shelflife = list.get(i).getShelfLife().toString();
                catalogFoodInfo.setImgUrl(list.get(i).getImgUrl());
                refreshChooseFoodLayout(catalogFoodInfo);
            }
        } else {
            // No result marks the search as failed. Only on that entry path does a dialog offer to
            // open FoodAddDiyActivity with "of" set to "3"; its second button does nothing.
            isSearch = false;
            if (FoodFrom.getFridgeFromLvLian(mReceiveBean)) {//点击的入口是绿联
                Dialog dialog = DialogHelper.getBaseDialogWithTextAndTitle("没有搜索到该食材",
                        this, "快去添加自定义食材吧", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(SpeedRecognition.this, FoodAddDiyActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("of", "3");//从语音页面跳转进去的标识
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                dialog.show();
            }
        }
        if (isSearch) {
            frdChart.setBackgroundResource(R.drawable.speed_01);
        } else {
            frdChart.setBackgroundResource(R.drawable.search_faile);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        // A failed request only logs and shows a toast; isSearch and the list stay as they were.
        t.printStackTrace();
        ToastUtils.showShort(this, getString(R.string.server_wrong));
    }

    /**
     * 刷新已选食材的显示
     */
    private void refreshChooseFoodLayout(CatalogFoodInfo foodInfo) {
        // New foods go to index 0. The grid is then sized to one 65 dp column per food plus 20 dp:
        // with 3 foods at 2 px per dp that is 3 × 130 + 40 = 430 px. NO_STRETCH keeps each column
        // at exactly 65 dp.
        chooseFoodList.add(0, foodInfo);
        LinearLayout.LayoutParams gridLayoutParams = new LinearLayout.LayoutParams(chooseFoodList.size() * UnitUtils.dip2px(this, GRIDVIEWITEM_WIDTH) + UnitUtils.dip2px(this, GRIDVIEW_RIGHT), LinearLayout.LayoutParams.MATCH_PARENT);
        foodChooseGridview.setLayoutParams(gridLayoutParams);
        foodChooseGridview.setColumnWidth(UnitUtils.dip2px(this, GRIDVIEWITEM_WIDTH));
        foodChooseGridview.setStretchMode(GridView.NO_STRETCH);
        foodChooseGridview.setNumColumns(chooseFoodList.size());
        speedFoodAdapter.notifyDataSetChanged();
    }

    /**
     * 点击已选食材进入编辑页面
     */
    private class ChooseFoodItemgClick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
            // pos tells onResume which row to update when the editor returns. The shelflife extra
            // is the field set by the latest search or local match, not a value read from this
            // row.
            pos = position;
            Intent intent = new Intent();
            intent.putExtra("foodInfo", chooseFoodList.get(position));
            intent.putExtra("shelflife", shelflife);
            intent.setClass(SpeedRecognition.this, EditFoodActivity.class);
            startActivity(intent);
        }

    }

    /**
     * Tapping a room submits every selected food to that room. Rapid repeat taps are ignored, and
     * an empty list only shows a toast.
     */
    private class FridgeItemClick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
            GetDeviceInfo getDeviceInfo = new GetDeviceInfo(SpeedRecognition.this);
            if (ClickEffectiveUtils.isFastDoubleClick()) {
                LogUtil.d(TAG, "频繁点击不处理");
            } else if (chooseFoodList.size() == 0) {
                ToastUtils.showShort(SpeedRecognition.this, getResources().getString(R.string.foodadd_null));
            } else {//点击冰箱，进行添加食材
                for (int j = 0; j < chooseFoodList.size(); j++) {
                    // Every selected food gets the tapped room's number as its location.
                    int currentFridgeNo = Integer.parseInt(fridgeList.get(position).get("key"));
                    chooseFoodList.get(j).setLocation(currentFridgeNo);
                    if (chooseFoodList.get(j).getDateOfProduct() == 0) {//为0的判断
                        LogUtil.e(TAG, "创建时间为0,设置创建时间、生产日期");
                        // A production date of 0 counts as unset. Adding j + 1 to the current time
                        // gives each food in the batch a distinct value: at time T the first three
                        // foods get T+1, T+2 and T+3.
                        chooseFoodList.get(j).setDateOfProduct(System.currentTimeMillis() + j + 1);//毫秒值进行了+j,防止添加的时候时间(毫秒值)相同,影响排序
                    }
                    // A String shelf life, from the local catalog, is replaced by a float parsed
                    // from its first character only; for example, "5" becomes 5.0.
                    if (chooseFoodList.get(j).getShelfLife() instanceof String) {//本地的，保质期的判断
                        float maxTimeOfDay = Float.parseFloat(((String) chooseFoodList.get(j).getShelfLife()).substring(0, 1));
                        chooseFoodList.get(j).setShelfLife(maxTimeOfDay);
                    }

                }
                List<CatalogAddFoodInfo> catalogAddFoodList = new ArrayList<>();
                for (CatalogFoodInfo catalogFoodInfo : chooseFoodList) {
                    CatalogAddFoodInfo catalogAddFoodInfo = new CatalogAddFoodInfo();
                    catalogAddFoodInfo.setDeviceId(mReceiveBean.getDeviceId());
                    catalogAddFoodInfo.setName(catalogFoodInfo.getName());
                    catalogAddFoodInfo.setOpen(0);
                    // The shelf life goes through its text form to a double and is truncated to
                    // int, so 5.0 gives 5 and 2.7 gives 2.
                    catalogAddFoodInfo.setShelfLife(Double.valueOf(catalogFoodInfo.getShelfLife().toString()).intValue());
                    catalogAddFoodInfo.setEfficacy("");//暂定为""这时的空白
                    catalogAddFoodInfo.setDesc("");//暂定为""这时的空白
                    catalogAddFoodInfo.setImgUrl(catalogFoodInfo.getImgUrl());
                    catalogAddFoodInfo.setLocation(catalogFoodInfo.getLocation());
                    // Each food is sent as one item with a fixed quantity and unit, source
                    // "local", open state 0, and empty efficacy and description.
                    catalogAddFoodInfo.setQuantity("1");
                    catalogAddFoodInfo.setUnit("个");
                    catalogAddFoodInfo.setSource("local");
                    catalogAddFoodList.add(catalogAddFoodInfo);
                }

                // Along with the list, the request carries the food-manage token, the device id
                // and the tapped room's name.
                speedStoragePresenter.addFridgeFood("http://fridge.service.example:8100/service/", UserLoginConstant
                        .getFoodManageToken(), mReceiveBean.getDeviceId(), fridgeList.get(position).get("value"), catalogAddFoodList);
            }
        }

    }

    public void getDate(String key) {
        // The entry path picks the server: on this branch the keyword goes to getFoodSearchList
        // with the food-manage token.
        if (FoodFrom.getFridgeFromLvLian(mReceiveBean)) {//点击的入口是绿联
            isFrom = 1;
            if (key != null && key != "") {
                mPresenter.getFoodSearchList("http://fridge.service.example:8100/service/", UserLoginConstant.getFoodManageToken(), key, 0);
                Logger.t("record--->").d("绿联的接口");
            }
        } else {
            isFrom = 2;
            // Otherwise a FoodByNameBody holding the fridge id, the user id and the keyword is
            // wrapped by BJServerBodyUtils.getBjDataBody and sent through getFoodByName.
            if (mReceiveBean == null || !"".equals(mReceiveBean.getFridge_id())) {
                Logger.t("record--->").d("北京的接口");
                FoodByNameBody foodByNameBody = new FoodByNameBody(mReceiveBean.getFridge_id(),
                        UserLoginConstant.getNew_userid(), 1, 1000, key);
                mPresenter.getFoodByName(HttpConstant.URL_BEIJING_FOOD, key, BJServerBodyUtils.getBjDataBody(foodByNameBody, false));
            }
        }
    }

    @Override
    public void showAddResult(String result) {
        // For each added food a FoodTypeDao row is stored with today's date in milliseconds, a
        // type id and the value of GetDeviceInfo.getMac(). The date is formatted as yyyy-MM-dd and
        // parsed back, which drops the time of day. When FoodFrom.getFromLvLian() is true, a
        // catalog id of 0 is stored as type 1.
        Toasts.show(this, getString(R.string.foodaddfridge_result_1) + chooseFoodList.size() + getString(R.string.foodaddfridge_result_2) + result);
        for (CatalogFoodInfo catalogFoodInfo : chooseFoodList) {
            if (FoodFrom.getFromLvLian() && catalogFoodInfo.getCatalogId() == 0) {
                FoodTypeDao.insertData(TimeUtils.getMillionSeconds("yyyy-MM-dd", TimeUtils.systemTime("yyyy-MM-dd")), 1, new GetDeviceInfo(this).getMac());
            } else {
                int spe = catalogFoodInfo.getCatalogId();
                FoodTypeDao.insertData(TimeUtils.getMillionSeconds("yyyy-MM-dd", TimeUtils.systemTime("yyyy-MM-dd")), spe, new GetDeviceInfo(this).getMac());
            }
        }
        // Clearing the list and finishing end this session; isAdd and the RxBus event are for
        // listeners outside this screen.
        chooseFoodList.clear();
        NewFoodManagerFragment.isAdd = true;//添加成功,用于刷新首页食材管理界面
        RxBus.getDefault().send(new BaseEvent(1048580));
        finish();
    }

    @OnClick({R.id.food_fridge_add_btn})
    public void onClick() {
        // This path, shown when the room grid is hidden, submits by food id. Ids are joined with a
        // trailing comma, so ids 11 and 12 give "11,12,", and a missing start time defaults to
        // today's yyyy-MM-dd string.
        if (ClickEffectiveUtils.isFastDoubleClick()) {
            LogUtil.d(TAG, "频繁点击不处理");
        } else if (chooseFoodList.size() == 0) {
            Toasts.show(context, getString(R.string.foodadd_null));
        } else {
            List<AddFood> addFoodList = new ArrayList<>();
            StringBuffer foodIdSb = new StringBuffer();
            for (CatalogFoodInfo foodInfo : chooseFoodList) {
                foodIdSb.append(foodInfo.getFoodId());
                foodIdSb.append(",");
                if (foodInfo.getStartTime() == null) {
                    foodInfo.setStartTime(TimeUtils.systemTime("yyyy-MM-dd"));
                }
                addFoodList.add(new AddFood(foodInfo.getFoodId(), foodInfo.getStartTime(), foodInfo.getShelfLife().toString()));
            }
            // fastjson turns the AddFood list into a JSON tree that goes into the body. Both a
            // device bean and a non-empty fridge id are required; otherwise a prompt to bind a
            // refrigerator is shown instead of sending.
            Object mfoodInfoJson = JSON.toJSON(addFoodList);
            if (mReceiveBean != null && !"".equals(mReceiveBean.getFridge_id())) {
                AddFoodBody addFoodBody = new AddFoodBody(mReceiveBean.getFridge_id(),
                        UserLoginConstant.getUserID(), foodIdSb.toString(), mfoodInfoJson);
                speedStoragePresenter.addFoodToFridge(HttpConstant.URL_BEIJING_FOOD, BJServerBodyUtils.getBjDataBody(addFoodBody, true));
            } else {
                Toasts.show(context, getString(R.string.Please_bind_refrigerator));
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The recognizer from the latest long press is cancelled and released. The RxBus
        // subscription from onCreate is dropped, so no events reach this finished activity.
        if (mIat != null) {
            mIat.cancel();
            mIat.destroy();
        }
        if (!rxSubscription.isUnsubscribed()) {
            rxSubscription.unsubscribe();
        }
    }

    /**
     * 语音输入是否有相应的食材
     */
    private int getFoodFromDate(String key) {
        // The spoken text is turned into pinyin and looked up in the local catalog under the
        // source for the entry path. The loop bound is 1 when anything matched, so only the first
        // match is added. The return value is the full match count, and printResult skips the
        // server when it is above zero. Example: 3 matches add one food and return 3.
        List<SearchFoodInfo> list;
        if (FoodFrom.getFridgeFromLvLian(mReceiveBean)) {//点击的入口是绿联
            String keyWord = FoodAddFridgeFoodPresenterImpl.changeChinese2Pinyin(key);
            Logger.t("shelflife---->").d(keyWord + "请求本地的搜索的关键字");
            list = CatalogFoodDao.getValueByPinyin("lvlian", keyWord, "char");
            for (int i = 0; i < (list.size() > 0 ? 1 : 0); i++) {
                CatalogFoodInfo catalogFoodInfo = new CatalogFoodInfo();
                catalogFoodInfo.setName(list.get(i).getName());
                catalogFoodInfo.setCatalogId(list.get(i).getCatalogId());
                catalogFoodInfo.setFoodId(list.get(i).getFoodId());
                catalogFoodInfo.setCatalogName(list.get(i).getCatalogName());
                catalogFoodInfo.setShelfLife(list.get(i).getShelfLife());
                Logger.t("shelflife---->").d(list.get(i).getShelfLife() + "请求本地的绿联");
                shelflife = list.get(i).getShelfLife().toString();
                catalogFoodInfo.setImgUrl(list.get(i).getImgUrl());
                refreshChooseFoodLayout(catalogFoodInfo);
            }
        } else {
            list = CatalogFoodDao.getValueByPinyin("beijing", FoodAddFridgeFoodPresenterImpl.changeChinese2Pinyin(key), "char");
            for (int i = 0; i < (list.size() > 0 ? 1 : 0); i++) {
                CatalogFoodInfo catalogFoodInfo = new CatalogFoodInfo();
                catalogFoodInfo.setName(list.get(i).getName());
                catalogFoodInfo.setCatalogId(list.get(i).getCatalogId());
                catalogFoodInfo.setFoodId(list.get(i).getFoodId());
                catalogFoodInfo.setCatalogName(list.get(i).getCatalogName());
                catalogFoodInfo.setShelfLife(list.get(i).getShelfLife());
                Logger.t("shelflife---->").d(list.get(i).getShelfLife() + "请求本地的北京");
                shelflife = list.get(i).getShelfLife().toString();
                catalogFoodInfo.setImgUrl(list.get(i).getImgUrl());
                refreshChooseFoodLayout(catalogFoodInfo);
            }
        }
        return list.size();
    }

    @Override
    public void closefood(int position) {
        // Called by SpeedFoodAdapter through CloseFood with the row to drop.
        chooseFoodList.remove(position);
        speedFoodAdapter.notifyDataSetChanged();
    }

    /**
     * The four comparators order rooms by the rank their static map gives each room number, lowest
     * first. Subtracting ranks cannot overflow, since the ranks are only 1 to 3.
     */
    class SoftByKey implements Comparator<Map<String, String>> {
        @Override
        public int compare(Map<String, String> lhs, Map<String, String> rhs) {
            return softMap.get(Integer.parseInt(lhs.get("key"))) - softMap.get(Integer.parseInt(rhs.get("key")));
        }
    }

    class SoftKey implements Comparator<Map<String, String>> {
        @Override
        public int compare(Map<String, String> lhs, Map<String, String> rhs) {
            return soMap.get(Integer.parseInt(lhs.get("key"))) - soMap.get(Integer.parseInt(rhs.get("key")));
        }
    }

    class SoftRightKey implements Comparator<Map<String, String>> {
        @Override
        public int compare(Map<String, String> lhs, Map<String, String> rhs) {
            return soRightMap.get(Integer.parseInt(lhs.get("key"))) - soRightMap.get(Integer.parseInt(rhs.get("key")));
        }
    }

    class SoftBKey implements Comparator<Map<String, String>> {
        @Override
        public int compare(Map<String, String> lhs, Map<String, String> rhs) {
            return softBMap.get(Integer.parseInt(lhs.get("key"))) - softBMap.get(Integer.parseInt(rhs.get("key")));
        }
    }

    /**
     * Maps room number to rank. This map orders rooms 1, 5, 2; soMap orders 1, 3, 4; soRightMap
     * orders 1, 2, 3; softBMap orders 1, 4, 2.
     */
    public static Map<Integer, Integer> softMap = new HashMap<Integer, Integer>() {
        private static final long serialVersionUID = 1L;

        {
            put(1, 1);
            put(5, 2);
            put(2, 3);
        }
    };

    public static Map<Integer, Integer> soMap = new HashMap<Integer, Integer>() {
        private static final long serialVersionUID = 1L;

        {
            put(1, 1);
            put(3, 2);
            put(4, 3);
        }
    };

    public static Map<Integer, Integer> soRightMap = new HashMap<Integer, Integer>() {
        private static final long serialVersionUID = 1L;

        {
            put(1, 1);
            put(2, 2);
            put(3, 3);
        }
    };

    public static Map<Integer, Integer> softBMap = new HashMap<Integer, Integer>() {
        private static final long serialVersionUID = 1L;

        {
            put(1, 1);
            put(4, 2);
            put(2, 3);
        }
    };


}
