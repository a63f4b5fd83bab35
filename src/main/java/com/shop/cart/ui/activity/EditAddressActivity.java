/*
 * Lets the user create a new delivery address or edit one passed in as JSON in the "addressBean"
 * extra, then sends it through the add or modify presenter depending on whether that extra parsed
 * to an object. Province and city come from a two-wheel popup fed by the bundled CitysName.json
 * asset, which setup loads into a province list and a province-to-cities map. The community,
 * coordinates and district arrive later as EventBus events (a PoiItem and a MapDistrictEvent).
 * These choices live in shared fields that the save button reads, and a successful save returns
 * result code 1 with "isFresh" set to true before closing.
 */
package com.shop.cart.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.alibaba.fastjson.JSON;
import com.amap.api.services.core.PoiItem;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.base.BaseActivity;
import com.hs.biz.shop.bean.AddressBean;
import com.hs.biz.shop.bean.ModifyAddressResp;
import com.hs.biz.shop.presenter.AddressAddPresenter;
import com.hs.biz.shop.presenter.AddressModifyPresenter;
import com.hs.biz.shop.view.IAddressAddView;
import com.hs.biz.shop.view.IAddressModifyView;
import com.hs.utils.ToastUtil;
import com.hs.utils.UserUtils;
import com.shop.cart.R;
import com.shop.cart.bean.MapDistrictEvent;
import com.shop.cart.utils.CommonShopUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 修改地址 或者添加新地址
 */

public class EditAddressActivity extends BaseActivity implements View.OnClickListener, IAddressAddView, IAddressModifyView {
    /**
     * Result code passed to setResult by both success callbacks, together with the isFresh extra.
     */
    private static final int REQUESR_CODE_POSITION = 1;
    private TextView tv_city_info;
    private PopupWindow popupWindow;
    /**
     * Raw "data" array read from CitysName.json; each element carries a "p" province name and may
     * carry a "c" array of city names.
     */
    private JSONArray mJsonArray;
    /**
     * Maps a province name to its city names; a province whose entry has no readable "c" array
     * gets no key here.
     */
    private Map<String, List<String>> mCitisDatasMap;
    /**
     * Province names in asset order; the province wheel's positions index straight into this list.
     */
    private List<String> mProvinceDatas;
    private EditText et_reciver_name;
    private EditText et_phone;
    private EditText et_address_info;
    private TextView tv_area_info;
    @Autowired
    private AddressAddPresenter mAddressAddPresenter;

    @Autowired
    private AddressModifyPresenter mAddressModifyPresenter;

    /**
     * Province and city, taken from the edited address or from the popup's confirm button, and
     * sent to either presenter on save.
     */
    private String mCurrentProviceName;
    /**
     * Set only from the edited address or from a MapDistrictEvent.
     */
    private String mDistrict; //区域
    private String mCurrentCityName;
    /**
     * Set from the edited address or from a PoiItem title; the add path sends this field, while
     * the modify path sends tv_area_info's text, which both sources fill with the same value.
     */
    private String mCommunity; //小区
    private AddressBean addressBean;
    /**
     * Read from the "isDefault" int extra (0 when absent) and sent only when adding; modifying
     * sends the bean's own is_default instead.
     */
    private int isDefault;//是否默认地址
    /**
     * Both coordinates stay 0.0 until an edited address or a PoiItem supplies them, and are sent
     * as strings via + "".
     */
    private double mLongitude;//经度
    private double mLatitude;//纬度


    public EditAddressActivity() {
        AnnotionProcessor.of(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_address;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // Registered before any data loads so that the PoiItem and MapDistrictEvent subscribers
        // below can receive events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        initView();
        // Fills the form from the intent extras, then loads the city data the picker needs.
        initTotalData();//初始化所有数据
    }


    private void initView() {

        findViewById(R.id.rl_city_info).setOnClickListener(this);

        et_reciver_name = (EditText) findViewById(R.id.et_reciver_name);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_address_info = (EditText) findViewById(R.id.et_address_info);
        findViewById(R.id.bt_save).setOnClickListener(this);
        findViewById(R.id.rl_city_area).setOnClickListener(this);
        tv_area_info = (TextView) findViewById(R.id.tv_area_info);

        tv_city_info = (TextView) findViewById(R.id.tv_city_info);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("新建地址");
        findViewById(R.id.ll_back).setOnClickListener(this);
    }

    private void initTotalData() {
        // A non-null bean switches the screen to edit mode; otherwise it stays in create mode with
        // the title set in initView.
        String addressBeanString = getIntent().getStringExtra("addressBean");
        addressBean = JSON.parseObject(addressBeanString, AddressBean.class);
        isDefault = getIntent().getIntExtra("isDefault", 0);
        if (addressBean != null) {
            mCurrentProviceName = addressBean.getProvince_name();
            mCurrentCityName = addressBean.getCity_name();
            mDistrict = addressBean.getArea_name();
            mCommunity = addressBean.getCommunity_name();
            // The bean stores coordinates as strings; converting them here means an unchanged
            // address is resent with its original position.
            mLongitude = Double.parseDouble(addressBean.getAmap_longitude());
            mLatitude = Double.parseDouble(addressBean.getAmap_latitude());
            et_reciver_name.setText(addressBean.getReceiver_name());
            et_phone.setText(addressBean.getPhone());
            et_address_info.setText(addressBean.getDetail());
            tv_area_info.setText(mCommunity);
            // Uses the same "province - city" format that the popup's confirm handler writes.
            tv_city_info.setText(mCurrentProviceName + " - " + mCurrentCityName);
            ((TextView) findViewById(R.id.tv_title)).setText("修改地址");

        }

        // initJsonData must run first, because initDatas walks the mJsonArray it fills.
        initJsonData();
        initDatas();

    }

    /**
     * Reads the asset in chunks of up to 1 MiB, decodes each chunk as UTF-8 and appends it to a
     * buffer, then parses the whole text and keeps its "data" array. IO and JSON errors are
     * printed, and mJsonArray stays unset.
     */
    private void initJsonData() {
        mCitisDatasMap = new HashMap<>();
        try {
            StringBuffer sb = new StringBuffer();
            InputStream is = getAssets().open("CitysName.json");
            int len = -1;
            byte[] buf = new byte[1024 * 1024];
            while ((len = is.read(buf)) != -1) {
                sb.append(new String(buf, 0, len, "UTF-8"));
            }

            is.close();
            JSONObject json = new JSONObject(sb.toString());
            mJsonArray = json.getJSONArray("data");

        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds mProvinceDatas and mCitisDatasMap in one pass. A province is still listed when
     * reading its "c" array throws, but the continue skips its map entry. For example,
     * [{p:X,c:[Y,Z]},{p:W}] gives provinces [X,W] and the map {X:[Y,Z]}.
     */
    private void initDatas() {
        try {

            mProvinceDatas = new ArrayList<>();
            for (int i = 0; i < mJsonArray.length(); i++) {
                //获取省份数据
                String province = mJsonArray.getJSONObject(i).getString("p");
                mProvinceDatas.add(province);

                //获取省份下的城市
                String cityName;
                JSONArray cityArray;
                try {
                    cityArray = mJsonArray.getJSONObject(i).getJSONArray("c");
                } catch (Exception e1) {
                    continue;
                }


                List<String> mCityDatas = new ArrayList<>();
                for (int j = 0; j < cityArray.length(); j++) {
                    //城市
                    cityName = (String) cityArray.get(j);
                    mCityDatas.add(cityName);
                }

                mCitisDatasMap.put(province, mCityDatas);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Builds a fresh picker popup on every tap of the city row. The city wheel starts with the
     * cities of the province the province wheel shows after setData, and scrollPrivince keeps the
     * two wheels in step after that.
     */
    private void showPopWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_picker_citys, null);

        // The size given here is replaced below by full width and a height of 190dp.
        popupWindow = new PopupWindow(contentView, CommonShopUtil.dp2px(this, 300), 300, true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        final WheelPicker wheelViewProvince = (WheelPicker) contentView.findViewById(R.id.wheel_picker_provice);
        final WheelPicker wheelViewCity = (WheelPicker) contentView.findViewById(R.id.wheel_picker_city);
        contentView.findViewById(R.id.tv_select).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Confirm reads both wheel positions: the province index into mProvinceDatas, then
                // the city index into that province's list. For example, positions 2 and 0 pick
                // the first city of the third province.
                mCurrentProviceName = mProvinceDatas.get(wheelViewProvince.getCurrentItemPosition());
                List<String> citys = mCitisDatasMap.get(mCurrentProviceName);
                mCurrentCityName = citys.get(wheelViewCity.getCurrentItemPosition());
                tv_city_info.setText(mCurrentProviceName + " - " + mCurrentCityName);
                popupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                popupWindow.dismiss();
            }
        });
        wheelViewProvince.setData(mProvinceDatas);
        int positionProvince = wheelViewProvince.getCurrentItemPosition();
        String selectedProvinceName = mProvinceDatas.get(positionProvince);

        List<String> citys = mCitisDatasMap.get(selectedProvinceName);
        wheelViewCity.setData(citys);

        scrollPrivince(wheelViewProvince, wheelViewCity);//滑动省份选城市

        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(CommonShopUtil.dp2px(this, 190));
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.pop_enter_exit_anim_style);

        ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.commonWhite));
        popupWindow.setBackgroundDrawable(colorDrawable);

        // Shown at the bottom of the window through VdsAgent's showAtLocation wrapper; the city
        // row view supplies the window token.
        VdsAgent.showAtLocation(popupWindow, findViewById(R.id.rl_city_info), Gravity.BOTTOM, 0, 0);
    }

    //滑动省份选城市
    private void scrollPrivince(final WheelPicker wheelViewProvince, final WheelPicker wheelViewCity) {
        // When the province wheel settles, the city wheel is reloaded with that province's cities
        // and reset to position 0, so the index read on confirm falls within the new list.
        wheelViewProvince.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                String selectedProvinceName = (String) data;
                List<String> citys = mCitisDatasMap.get(selectedProvinceName);
                wheelViewCity.setData(citys);
                wheelViewCity.setSelectedItemPosition(0);
            }
        });

    }


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        // The city row opens the picker, save chooses between modify and add, the area row opens
        // position search, and back closes the screen.
        if (id == R.id.rl_city_info) {
            showPopWindow();
        } else if (id == R.id.bt_save) {
            //修改地址
            if (addressBean != null) {
                // Edit mode keeps the bean's own id and default flag, turning the flag into text
                // with + "".
                String addressId = addressBean.getAddress_id();
                String isdefault = addressBean.getIs_default() + "";
                mAddressModifyPresenter.modifyAddress(addressId, UserUtils.userId(), et_reciver_name.getText().toString(),
                        mCurrentProviceName, mCurrentCityName, mDistrict, tv_area_info.getText().toString(),
                        et_address_info.getText().toString(), et_phone.getText().toString(), isdefault, mLatitude + "", mLongitude + "");

            } else {//新建地址
                // Create mode sends the isDefault extra and mCommunity; both paths take the user
                // id from UserUtils.
                mAddressAddPresenter.addAddress(UserUtils.userId(), et_reciver_name.getText().toString(), mCurrentProviceName,
                        mCurrentCityName, mDistrict, mCommunity, et_address_info.getText().toString(), et_phone.getText().toString(), isDefault + "", mLatitude + "", mLongitude + "");

            }
        } else if (id == R.id.rl_city_area) {
            // Position search needs a city name, so until a city is chosen or loaded from the
            // edited address, the area row only shows a toast.
            if (mCurrentCityName != null) {
                Intent intent = new Intent(this, PositionActivity.class);
                intent.putExtra("mCurrentCityName", mCurrentCityName);
                startActivity(intent);
            } else {
                ToastUtil.showShort("请选择城市");
            }
        } else if (id == R.id.ll_back) {
            finish();
        }
    }

    @Override
    public void onModifyAddressSuccess(ModifyAddressResp addressResp) {
        // Both success callbacks end the same way: result code 1, isFresh set to true, then
        // finish.
        Intent intent = new Intent();
        intent.putExtra("isFresh", true);
        setResult(REQUESR_CODE_POSITION, intent);
        finish();
    }

    @Override
    public void onMoidifyAddressError(String err) {
        ToastUtil.showShort(err);
    }

    @Override
    public void onModifyAddressNull() {
        ToastUtil.showShort("");
    }

    @Override
    public void onAddressSuccess(com.alibaba.fastjson.JSONObject resp) {
        Intent intent = new Intent();
        intent.putExtra("isFresh", true);
        setResult(REQUESR_CODE_POSITION, intent);
        finish();
    }

    @Override
    public void onAddressError(String err) {
        ToastUtil.showShort(err);
    }

    @Override
    public void onAddressNull() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PoiItem item) {
        // The place picked in position search supplies the coordinates, and its title becomes both
        // the area text and mCommunity, so either save path sends it.
        mLatitude = item.getLatLonPoint().getLatitude();
        mLongitude = item.getLatLonPoint().getLongitude();
        tv_area_info.setText(item.getTitle());
        mCommunity = item.getTitle();//小区

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MapDistrictEvent event) {
        // This event supplies only the district; province and city stay as chosen in the popup.
        mDistrict = event.getDistrict();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setup, so the destroyed activity stops receiving events.
        EventBus.getDefault().unregister(this);
    }
}
