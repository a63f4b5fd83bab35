/*
 * Lets the user pick a location. On open it locates the device with AMapUtils and reverse-geocodes
 * the fix into a list of nearby POIs. Each keystroke in the search box runs a POI keyword search
 * that replaces the list. Both paths post a MapDistrictEvent with an area name. Tapping a row
 * posts the PoiItem on EventBus when isFromMainIndex is 0, and otherwise returns an AddressBean as
 * JSON through setResult. totalList is the one list that the location, search and click code read
 * and write.
 */
package com.shop.cart.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.base.BaseActivity;
import com.hs.utils.Logger;
import com.hs.utils.data.AddressBean;
import com.hs.zhenweilib.AMapUtils;
import com.shop.cart.R;
import com.shop.cart.bean.MapDistrictEvent;
import com.shop.cart.ui.adapter.PositionAdapter;
import com.shop.cart.utils.LogU;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：位置
 */
public class PositionActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView mRecyclerView;
    private PositionAdapter mAdapter;
    private TextView mTvAddress;
    private EditText mEtSearch;
    private TextView mTvSearch;
    /**
     * Only shown in mTvSearch; searchPoi is called with an empty city.
     */
    private String currentCity;
    /**
     * Refilled in place with clear/addAll, so the list handed to PositionAdapter stays the same
     * object and notifyDataSetChanged shows the new rows.
     */
    private List<PoiItem> totalList;
    private String currentDitrict;
    private int mFrom;
    /**
     * Used as the resultCode in setResult, so callers must check for 2.
     */
    private final static int REQUES_ADDRESS = 2;
    /**
     * 0 (the default) means a tapped POI is posted on EventBus; any other value means it is
     * returned as an activity result.
     */
    int isFromMainIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_position;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    private void initView() {
        mEtSearch = (EditText) findViewById(R.id.et_search);
        mTvSearch = (TextView) findViewById(R.id.tv_search);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every change, including when the text becomes empty, with an empty city
                // and a null city limit.
                searchPoi(s.toString(), "", null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        findViewById(R.id.img_back).setOnClickListener(this);
    }

    private void initData() {
        this.currentCity = this.getIntent().getStringExtra("mCurrentCityName");
        isFromMainIndex = this.getIntent().getIntExtra("isFromMainIndex", 0);
        // In result mode the city label is hidden and the hint describes a delivery-area search
        // instead.
        if (isFromMainIndex == 0) {
            mTvSearch.setText(currentCity);
        } else {
            mTvSearch.setVisibility(View.GONE);
            ((TextView) (findViewById(R.id.et_search))).setHint("搜索支持配送的城市及小区/写字楼");
        }
        // The list and adapter must exist before location(), because its callbacks write into
        // totalList and notify mAdapter.
        totalList = new ArrayList<>();
        mAdapter = new PositionAdapter(totalList);
        mAdapter.setmOnClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        location();
    }

    private void location() {
        AMapUtils.getInstance().startLocation(getApplication().getApplicationContext(), new AMapUtils.OnLocationFinish() {
            @Override
            public void preLocation() {
                LogU.e("preLocation");
            }

            @Override
            public void locationSuccess(AMapLocation aMaplocation) {
                // The district is stored and also broadcast, so listeners learn the located
                // district before the nearby POIs arrive.
                currentDitrict = aMaplocation.getDistrict();
                EventBus.getDefault().post(new MapDistrictEvent(aMaplocation.getDistrict()));

                AMapUtils.getInstance().getNearAddress(getApplication().getApplicationContext(),
                        aMaplocation.getLatitude(), aMaplocation.getLongitude(),
                        new GeocodeSearch.OnGeocodeSearchListener() {
                            @Override
                            public void onRegeocodeSearched(RegeocodeResult result, int errorCode) {
                                // 1000 is the AMap success code
                                if (errorCode == 1000) {
                                    RegeocodeAddress rs = result.getRegeocodeAddress();
                                    // A reply with no POIs leaves the current list untouched.
                                    if (rs.getPois() != null) {
                                        totalList.clear();
                                        totalList.addAll(rs.getPois());
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }
                            }

                            @Override
                            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                                LogU.e("onGeocodeSearched");
                            }
                        });
            }

            @Override
            public void locationFailed(String reason) {
                // A failed location is only logged; the list stays empty until the user searches.
                LogU.e("--->locationFailed" + reason);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PoiItem position) {
    }

    /**
     * 搜索
     */
    private void searchPoi(final String keyword, String city, String cityLimit) {
        AMapUtils.getInstance().startSearch(this, keyword, city, cityLimit,
                new AMapUtils.OnSearchPOIListener() {
                    @Override
                    public void onSuccess(PoiResult poiResult) {
                        // An empty or null result keeps the previous list. Otherwise the first
                        // POI's area name is posted as the district.
                        if (poiResult.getPois() != null && poiResult.getPois().size() > 0) {
                            EventBus.getDefault().post(new MapDistrictEvent(poiResult.getPois().get(0).getAdName()));
                            totalList.clear();
                            totalList.addAll(poiResult.getPois());
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailed(String errorCode) {
                        // Search failures are only logged and leave the list as it was.
                        Logger.d("PositionActivity : " + errorCode);
                    }
                });
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.ll_container) {
            // Precondition: the adapter tags each row with its Integer position in totalList; the
            // cast and get fail on any other tag.
            Object tag = v.getTag();
            final int position = (int) tag;
            PoiItem poiItem1 = totalList.get(position);
            if (isFromMainIndex == 0) {
                // Subscribers elsewhere receive the chosen PoiItem, and this page closes below.
                EventBus.getDefault().post(poiItem1);
            } else {
                Intent intent = new Intent();
                AddressBean addressBean = new AddressBean();
                addressBean.setArea(poiItem1.getTitle());
                // Coordinates are copied from the POI's LatLonPoint, and the title becomes the
                // area.
                addressBean.setLongitude(poiItem1.getLatLonPoint().getLongitude());
                addressBean.setLatitude(poiItem1.getLatLonPoint().getLatitude());
                addressBean.setCity_name(poiItem1.getCityName());
                String jsonString = JSON.toJSONString(addressBean);
                intent.putExtra("address", jsonString);
                // Uses resultCode 2 rather than RESULT_OK, with the address JSON under the
                // "address" key.
                setResult(REQUES_ADDRESS, intent);
            }

            // Runs in both modes, so a tap always closes the picker.
            finish();
        } else if (id == R.id.img_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
