/*
 * Lets the user create a new delivery address, or edit one passed in through the intent, and then
 * sends it to the server. onCreate loads a province-to-city table from a bundled JSON asset, fills
 * the form from the passed address if there is one, and wires the listeners. The city button opens
 * a two-wheel picker popup, and its selection is written into the button as "province - city". The
 * community field opens a location search screen, and the chosen place and district come back
 * through EventBus into fields. On save, the form is read and checked in order, then sent as a
 * create request or a modify request depending on whether an address was passed.
 */
package com.smart.haier.zhenwei.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.aigestudio.wheelpicker.WheelPicker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jakewharton.rxbinding.view.RxView;
import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.application.AppZhenWei;
import com.smart.haier.zhenwei.constant.MethodId;
import com.smart.haier.zhenwei.model.AddressResultModel;
import com.smart.haier.zhenwei.model.CreateAddressBody;
import com.smart.haier.zhenwei.model.MapDistrictEvent;
import com.smart.haier.zhenwei.model.ModifyAddressBody;
import com.smart.haier.zhenwei.model.UserAddressBean;
import com.smart.haier.zhenwei.ui.body.BJServerBodyUtils;
import com.smart.haier.zhenwei.ui.body.BjDataBody;
import com.smart.haier.zhenwei.utils.DensityUtil;
import com.smart.haier.zhenwei.utils.HttpUtils;
import com.smart.haier.zhenwei.utils.OkHttpResultCallbackDialog;
import com.smart.haier.zhenwei.utils.RxViewUtils;
import com.smart.haier.zhenwei.utils.T;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Implements OnClickListener so the city button and the community field both go through the single
 * onClick switch; save clicks are handled separately through RxBinding in setListener.
 */
public class NewAddressActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Extra key shared by startActivityChangeAddress, which stores the bean, and handleIntent,
     * which reads it back.
     */
    private static final String ADDRESS = "address";
    ImageView mTvBack;
    EditText mEtNameRec;
    EditText mEtPhoneNum;
    Button mEtAddr;
    TextView mEtAddrDetail;
    EditText mEtHomeNum;
    LinearLayout mNewAddr;

    /**
     * name, phoneNum and homeNum are refreshed by getEditTextInfo on every save click, already
     * trimmed.
     */
    private String name;
    private String phoneNum;

    /**
     * Current province and city names; they are set from the edited address, from the picker's
     * select button, or parsed again from the button text on save.
     */
    private String mCurrentProviceName;
    private String mCurrentCityName;
    PopupWindow popupWindow;

    TextView mTvSave;
    /**
     * Top-level "data" array of the asset, one object per province; it stays null if reading or
     * parsing fails.
     */
    private JSONArray mJsonArray;
    private List<String> mProvinceDatas;
    /**
     * Maps each province name to its list of city names; a province without a usable "c" array
     * gets no entry here.
     */
    private Map<String, List<String>> mCitisDatasMap = new HashMap<String, List<String>>();
    private List<String> P = new ArrayList<>();

    /**
     * Address being edited; null means create mode, and this is what chooses between newAddress
     * and changeAddress on save.
     */
    private UserAddressBean address;
    private List<String> C = new ArrayList<>();
    private int pId = -1;
    private int cId = -1;
    /**
     * Fixed postcode sent with every create and modify request, whatever city is chosen.
     */
    private final String postCode = "054900";
    /**
     * Set from the picked POI title; in edit mode with no new pick it falls back to the stored
     * community name before sending.
     */
    private String mTitle;//收货人详细地址
    /**
     * Coordinates of the picked POI; they stay zero until a PoiItem event arrives, and the edit
     * path reads a zero latitude as "no new pick".
     */
    private double mLatitude;
    private double mLongitude;
    private String homeNum;
    /**
     * District from MapDistrictEvent, or the stored area name in edit mode; sent as the area of
     * both requests.
     */
    private String mDistrict;

    /**
     * Opens the screen in edit mode, with the bean carried as a Serializable extra; starting the
     * activity without this extra gives create mode.
     */
    public static void startActivityChangeAddress(Context context, UserAddressBean bean) {
        Intent intent = new Intent(context, NewAddressActivity.class);
        intent.putExtra(ADDRESS, bean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_addr_zhenwei);
        mTvBack = (ImageView) findViewById(R.id.tv_back);
        mEtNameRec = (EditText) findViewById(R.id.et_name_rec);
        mEtPhoneNum = (EditText) findViewById(R.id.et_phone_num);
        mEtAddr = (Button) findViewById(R.id.et_addr);
        mEtAddrDetail = (TextView) findViewById(R.id.et_addr_Detail);
        mEtHomeNum = (EditText) findViewById(R.id.et_home_num);
        mNewAddr = (LinearLayout) findViewById(R.id.new_addr);
        mTvSave = (TextView) findViewById(R.id.tv_save);
        mTvBack.setSelected(true);
        // Registered here and unregistered only in onDestroy, so the subscription stays active
        // while the search screen is in front and its posted events can reach this activity.
        EventBus.getDefault().register(this);
        // Must run before the prefill block below, which tests address.
        handleIntent(getIntent());
        RxViewUtils.click(mTvBack, (Action1<Object>) o -> {
            finish();
        });
        // initJsonData has to come before initDatas, which walks mJsonArray.
        initJsonData();
        initDatas();
        setListener();
        // The button text uses the same " - " separator that getEditTextInfo splits on, so a
        // stored province "A" and city "B" show as "A - B" and split back into "A" and "B" on
        // save.
        if (address != null) {
            mEtNameRec.setText(address.getReceiver_name());
            mEtPhoneNum.setText(address.getPhone());
            mEtAddr.setText(address.getProvince_name() + " - " + address.getCity_name());
            mEtAddrDetail.setText(address.getCommunity_name());
            mEtHomeNum.setText(address.getDetail());
            mDistrict = address.getArea_name();
            mCurrentProviceName = address.getProvince_name();
            mCurrentCityName = address.getCity_name();
        }
    }

    private void handleIntent(Intent intent) {

        // Gives null when the activity was started without the extra, which leaves the screen in
        // create mode.
        address = (UserAddressBean) intent.getSerializableExtra(ADDRESS);
    }

    private void initJsonData() {
        try {
            // The whole asset is read into a buffer and parsed at once; each element of "data" is
            // expected to hold a province name under "p" and a city array under "c".
            StringBuffer sb = new StringBuffer();
            InputStream is = getAssets().open("citylist.json");
            int len = -1;
            byte[] buf = new byte[1024 * 1024];
            while ((len = is.read(buf)) != -1) {
                sb.append(new String(buf, 0, len, "UTF-8"));
            }
            is.close();
            mJsonArray = new JSONObject(sb.toString()).getJSONArray("data");
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initDatas() {
        try {
            // Province order follows the asset, and this is the order the province wheel shows.
            mProvinceDatas = new ArrayList<String>();
            for (int i = 0; i < mJsonArray.length(); i++) {
                JSONObject jsonP = mJsonArray.getJSONObject(i);
                String province = jsonP.getString("p");
                mProvinceDatas.add(province);
                List<String> mCityDatas;
                JSONArray jsonCs = null;
                // If "c" is missing or not an array, the province is still in mProvinceDatas but
                // the continue skips the map put for it.
                try {
                    /**
                     * Throws:
                     * JSONException if the key is not found
                     * or if the value is not a JSONArray.
                     */
                    jsonCs = mJsonArray.getJSONObject(i).getJSONArray("c");
                } catch (Exception e1) {
                    continue;
                }
                mCityDatas = new ArrayList<String>();
                for (int j = 0; j < jsonCs.length(); j++) {
                    // Each city element is taken as a string, in asset order.
                    mCityDatas.add((String) jsonCs.get(j));
                }
                mCitisDatasMap.put(province, mCityDatas);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setListener() {
        mEtAddr.setOnClickListener(this);
        mEtAddrDetail.setOnClickListener(this);
        // throttleFirst lets the first click through and drops further clicks for one second, so a
        // quick double tap sends one request.
        RxView.clicks(mTvSave)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Fields are refreshed first; the checks then run in order and only the
                        // first failing one shows its toast.
                        getEditTextInfo();
                        if ("".equals(name)) {
                            Toast toast = Toast.makeText(getApplicationContext(), "收件人不能为空", Toast.LENGTH_SHORT);
                            VdsAgent.showToast(toast);
                        } else if ("".equals(phoneNum)) {
                            Toast toast = Toast.makeText(getApplicationContext(), "手机号不能为空", Toast.LENGTH_SHORT);
                            VdsAgent.showToast(toast);
                        } else if ("".equals(mEtAddr.getText().toString().trim())) {
                            Toast toast = Toast.makeText(getApplicationContext(), "请选择收货地址所在城市", Toast.LENGTH_SHORT);
                            VdsAgent.showToast(toast);
                        } else if ("".equals(mEtAddrDetail.getText().toString().trim())) {
                            Toast toast = Toast.makeText(getApplicationContext(), "请选择收货地址所在小区", Toast.LENGTH_SHORT);
                            VdsAgent.showToast(toast);
                        } else if ("".equals(homeNum)) {
                            Toast toast = Toast.makeText(getApplicationContext(), "请填写门牌号", Toast.LENGTH_SHORT);
                            VdsAgent.showToast(toast);
                        } else {
                            // A null address means the screen was opened without an existing
                            // address, so a create request is sent.
                            if (address == null) {
                                newAddress(name, phoneNum, mCurrentProviceName, mCurrentCityName, mTitle,
                                        mLatitude, mLongitude, homeNum);
                            } else {
                                // When no new POI was picked while editing, the stored community
                                // name and coordinates are sent again.
                                if (TextUtils.isEmpty(mTitle)) {
                                    mTitle = address.getCommunity_name();
                                }
                                // A zero latitude means no PoiItem event arrived this session; the
                                // stored latitude and longitude strings are then parsed back into
                                // doubles.
                                if (mLatitude == 0 && !TextUtils.isEmpty(address.getAmap_latitude())) {
                                    mLatitude = Double.parseDouble(address.getAmap_latitude());
                                    mLongitude = Double.parseDouble(address.getAmap_longitude());
                                }
                                changeAddress(name, phoneNum, mCurrentProviceName, mCurrentCityName, mTitle,
                                        mLatitude, mLongitude, homeNum);
                            }
                        }
                    }
                });
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Hands the click to VdsAgent before the switch handles it.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.et_addr:
                // Hides the keyboard and moves focus to the city button so no text field keeps
                // focus while the picker is open.
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(mEtAddr.getWindowToken(), 0);
                mEtNameRec.clearFocus();
                mEtAddrDetail.clearFocus();
                mEtPhoneNum.clearFocus();
                mEtAddr.requestFocus();
                //城市选择器
                View pickerView = LayoutInflater.from(this).inflate(R.layout.area_picker_layout_zhenwei, null);
                // Built with a provisional size; width and height are replaced below with
                // match-parent and 190dp before the popup is shown.
                popupWindow = new PopupWindow(pickerView, DensityUtil.dp2px(this, 300), 300, true);
                popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                WheelPicker wheelPicker_p = (WheelPicker) pickerView.findViewById(R.id.wheel_picker_p);
                WheelPicker wheelPicker_c = (WheelPicker) pickerView.findViewById(R.id.wheel_picker_c);
                TextView tv_cancle = (TextView) pickerView.findViewById(R.id.tv_cancle);
                TextView tv_select = (TextView) pickerView.findViewById(R.id.tv_select);
                RxViewUtils.click(tv_cancle, (Action1<Object>) t -> {
                    popupWindow.dismiss();
                });
                // The select handler reads the wheel positions at click time, so binding it before
                // the data is set is enough.
                chooseAddress(wheelPicker_p, wheelPicker_c,tv_select);
                //绑定数据
                wheelPicker_p.setData(mProvinceDatas);
                //初始化select
                int cur_P = wheelPicker_p.getCurrentItemPosition();
                String curItemP = mProvinceDatas.get(cur_P);
                //绑定城市数据
                wheelPicker_c.setData(mCitisDatasMap.get(curItemP));
                //滑动时设置数据
                scrollPrivince(wheelPicker_p, wheelPicker_c);
                // 设置好参数之后再show
                popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                popupWindow.setHeight(DensityUtil.dp2px(this, 190));
                popupWindow.setFocusable(true);
                popupWindow.setAnimationStyle(R.style.pop_enter_exit_anim_style_zhenwei);
                ColorDrawable cd = new ColorDrawable(getResources().getColor(R.color.white));
                popupWindow.setBackgroundDrawable(cd);
                // Consumes every touch on the picker view; it dismisses only on a release whose y
                // is below -1, which is above the view's top edge.
                pickerView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        int height = (int) event.getY();
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            if (height < -1) {
                                popupWindow.dismiss();
                            }
                        }
                        return true;
                    }
                });
                // Shown at the bottom, using the city button as the anchor view.
                VdsAgent.showAtLocation(popupWindow, findViewById(R.id.et_addr), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.et_addr_Detail:
                // Opens the community search for the current city; this screen takes the chosen
                // place only through the EventBus subscribers below.
                LocationSearchActivity.startActivity(this, mCurrentCityName, 2);
                break;
        }
    }

    /**
     * Reads the trimmed inputs and derives province and city again from the button text, for
     * example "A - B" gives "A" and "B"; empty text keeps the earlier values.
     */
    protected void getEditTextInfo() {
        name = mEtNameRec.getText().toString().trim();
        phoneNum = mEtPhoneNum.getText().toString().trim();
        homeNum = mEtHomeNum.getText().toString().trim();
        String addr = mEtAddr.getText().toString().trim();
        if (!TextUtils.isEmpty(addr)) {
            String[] split = addr.split(" - ");
            mCurrentProviceName = split[0];
            mCurrentCityName = split[1];
        }
    }

    /**
     * On select, the province comes from the province wheel position and the city from the city
     * wheel position within that province's list; the joined text is written to the button and the
     * popup closes.
     */
    private void chooseAddress(WheelPicker wheelPicker_p, WheelPicker wheelPicker_c, TextView tv_select) {
        RxViewUtils.click(tv_select, (Action1<Object>) o -> {
            mCurrentProviceName = mProvinceDatas.get(wheelPicker_p.getCurrentItemPosition());
            mCurrentCityName = mCitisDatasMap.get(mCurrentProviceName).get(wheelPicker_c.getCurrentItemPosition());
            mEtAddr.setText(mCurrentProviceName + " - " + mCurrentCityName);
            popupWindow.dismiss();
        });
    }

    /**
     * 选择城市
     */
    private void scrollPrivince(WheelPicker wheelPicker_p, WheelPicker wheelPicker_c) {
        // On a province change, the city wheel gets that province's list and goes back to its
        // first item, so the city index fits the new list.
        wheelPicker_p.setOnItemSelectedListener((picker, data, position) -> {
            String item = (String) data;
            List<String> guoJiaList = mCitisDatasMap.get(item);
            wheelPicker_c.setData(guoJiaList);
            wheelPicker_c.setSelectedItemPosition(0);
        });
    }

    /**
     * 创建地址
     */
    private void newAddress(String name, String phoneNum, String provinceName,
                            String cityName, String address, double latitude, double longitude, String homeNum) {
        // The district is read from the mDistrict field, not from a parameter; is_default is
        // always "0", and coordinates become strings by concatenation, so zero is sent as "0.0".
        CreateAddressBody createAddressBody = new CreateAddressBody();
        createAddressBody.setUser_id(AppZhenWei.getNewUserId());
        createAddressBody.setReceiver(name);
        createAddressBody.setProvince(provinceName);
        createAddressBody.setCity(cityName);
        createAddressBody.setArea(mDistrict);
        createAddressBody.setCommunity(address);
        createAddressBody.setPostcode(postCode);
        createAddressBody.setDetail(homeNum);
        createAddressBody.setPhone(phoneNum);
        createAddressBody.setIs_default("0");
        createAddressBody.setLatitude(latitude + "");
        createAddressBody.setLongitude(longitude + "");
        // The body is wrapped by BJServerBodyUtils before upload.
        BjDataBody bjDataBody = BJServerBodyUtils.getBjDataBody(createAddressBody, true);
        new Gson().toJson(bjDataBody);
        // The activity is also passed as the last argument, the same object that onDestroy later
        // gives to HttpUtils.cancel.
        HttpUtils.uploadJson1("https://ecommerce.example/v1/" + MethodId.NEW_MALL_ADDRESS_CREATE, bjDataBody,
                new OkHttpResultCallbackDialog<AddressResultModel>(this) {
                    @Override
                    public void error(Call call, Exception e, int id) {
                        T.showShort(NewAddressActivity.this, "新建地址失败，请检查网络后重试");
                    }

                    @Override
                    public void response(AddressResultModel response, int id) {
                        // Success needs both code 200 and isOk; only then does the screen close,
                        // otherwise the server message is shown and the form stays.
                        if (response.getCode() == 200 && response.isOk()) {
                            T.showShort(NewAddressActivity.this, "新建地址成功");
                            finish();
                        } else {
                            T.showShort(NewAddressActivity.this, response.getMessage());
                        }
                    }

                    @Override
                    public void cancelDialog() {

                    }
                }, this);
    }

    /**
     * 修改收货地址
     */
    private void changeAddress(String name, String phoneNum, String provinceName,
                               String cityName, String address, double latitude, double longitude, String homeNum) {
        ModifyAddressBody modifyAddressBody = new ModifyAddressBody();
        // this.address is the edited bean, which supplies the id; the address parameter holds the
        // community title.
        modifyAddressBody.setAddress_id(this.address.getAddress_id());
        modifyAddressBody.setUser_id(AppZhenWei.getNewUserId());
        modifyAddressBody.setReceiver(name);
        modifyAddressBody.setProvince(provinceName);
        modifyAddressBody.setCity(cityName);
        modifyAddressBody.setArea(mDistrict);
        modifyAddressBody.setCommunity(address);
        modifyAddressBody.setPostcode(postCode);
        modifyAddressBody.setDetail(homeNum);
        modifyAddressBody.setPhone(phoneNum);
        modifyAddressBody.setIs_default("0");
        modifyAddressBody.setLatitude(latitude + "");
        modifyAddressBody.setLongitude(longitude + "");
        BjDataBody bjDataBody = BJServerBodyUtils.getBjDataBody(modifyAddressBody, true);
        new Gson().toJson(bjDataBody);
        HttpUtils.uploadJson1("https://ecommerce.example/v1/" + MethodId.NEW_MALL_ADDRESS_MODIFY, bjDataBody,
                new OkHttpResultCallbackDialog<AddressResultModel>(this) {
                    @Override
                    public void error(Call call, Exception e, int id) {
                        T.showShort(NewAddressActivity.this, "修改地址失败，请检查网络后重试");
                    }

                    @Override
                    public void response(AddressResultModel response, int id) {
                        // Same success rule as creation: code 200 and isOk close the screen,
                        // anything else shows the server message.
                        if (response.getCode() == 200 && response.isOk()) {
                            T.showShort(NewAddressActivity.this, "修改地址成功");
                            finish();
                        } else {
                            T.showShort(NewAddressActivity.this, response.getMessage());
                        }
                    }

                    @Override
                    public void cancelDialog() {

                    }
                }, this);
    }

    /**
     * eventBus获取poi
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PoiItem poiItem) {
        // Keeps the title and coordinates of the picked POI; the title is shown in the community
        // field and later sent as the community.
        mTitle = poiItem.getTitle();
        LatLonPoint latLonPoint = poiItem.getLatLonPoint();
        mLatitude = latLonPoint.getLatitude();
        mLongitude = latLonPoint.getLongitude();
        mEtAddrDetail.setText(mTitle);
    }

    /**
     * 获取行政区划
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MapDistrictEvent event) {
        // Only the district is kept; the next save sends it as the area.
        mDistrict = event.getDistrict();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, and cancels requests made with this activity as
        // the last argument.
        EventBus.getDefault().unregister(this);
        HttpUtils.cancel(this);
    }
}
