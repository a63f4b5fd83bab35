/*
 * Lets the user pick an address, either from nearby places found around the device's current
 * position or from a keyword search limited to the city shown in the search label. On creation it
 * starts a location request: the fix fills the address label and its reverse geocode fills the
 * list, and each keystroke later runs a search that replaces the list. The location and search
 * callbacks share one lazily created adapter. Choosing an entry either posts the PoiItem over
 * EventBus and closes, or, when opened with from == 1, asks for confirmation and then rewrites the
 * app-wide AppZhenWei.locationInfo and storageMode before posting.
 */
package com.smart.haier.zhenwei.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.application.AppZhenWei;
import com.smart.haier.zhenwei.model.CityMode;
import com.smart.haier.zhenwei.model.MapDistrictEvent;
import com.smart.haier.zhenwei.statistical.StatisticalEvent;
import com.smart.haier.zhenwei.utils.AMapUtils;
import com.smart.haier.zhenwei.utils.L;
import com.smart.haier.zhenwei.utils.MobSensorsUtils;
import com.smart.haier.zhenwei.utils.RxViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocationSearchActivity extends BaseActivity {
    EditText mEtSearch;
    TextView mTvSearch;
    TextView mTvAddress;
    RecyclerView mRecyclerView;
    Adapter mAdapter;
    /**
     * Used when the intent carries no city. Location results and city-picker events also overwrite
     * it, but searches read the city from the mTvSearch label, not from this field.
     */
    String currentCity = "北京";
    String currentDitrict;
    /**
     * Set to -1 when the extra is absent. A value of 1 selects confirm-and-store mode and 2
     * disables the city picker. Any other value posts the chosen item and closes.
     */
    int mFrom;

    /**
     * The extra keys "city" and "from" must match the ones read in handleIntent.
     */
    public static void startActivity(Context context, String currentCity, int from) {
        Intent intent = new Intent(context, LocationSearchActivity.class);
        intent.putExtra("city", currentCity);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    /**
     * A missing or empty city leaves the default in currentCity.
     */
    private void handleIntent() {
        mFrom = getIntent().getIntExtra("from", -1);
        String city = getIntent().getStringExtra("city");
        if (!TextUtils.isEmpty(city)) {
            currentCity = city;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_search_zhenwei);
        mEtSearch = (EditText) findViewById(R.id.et_search);
        mTvSearch = (TextView) findViewById(R.id.tv_search);
        mTvAddress = (TextView) findViewById(R.id.tv_address);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        findViewById(R.id.img_back).setOnClickListener(view -> finish());
        // Registers before anything else so that city events from the picker reach
        // onEventMainThread. It is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // Must run before the label is set below, so that the label shows the city passed in
        // rather than the default.
        handleIntent();

        mTvSearch.setText(currentCity);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // Opens the city picker unless from == 2. The chosen city comes back as a ScBean event,
        // not as an activity result.
        mTvSearch.setOnClickListener(view -> {
            if (mFrom != 2) {
                Intent intent = new Intent(this, CitySelecteActivity.class);
                startActivity(intent);
            }
        });
        location();

        // Only onTextChanged does any work. The other two callbacks are empty.
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every keystroke, including deletions down to empty text, starts a new
                // asynchronous search with an empty address and the label's current city.
                searchPoi(charSequence.toString(), "", mTvSearch.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Delivered on the main thread, so it can update the label directly. This changes the city
     * used by subsequent searches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityMode.BodyBean.ScBean scBean) {
        currentCity = scBean.getCity();
        mTvSearch.setText(currentCity);
    }

    /**
     * Results with a null or empty POI list are ignored, which leaves the previous rows on screen.
     * For a non-empty result, the area name of the first POI is broadcast as a MapDistrictEvent
     * before the rows are replaced.
     */
    private void searchPoi(String search, String address, String city) {

        AMapUtils.getInstance().startSearch(getApplicationContext(), search, address, city, new AMapUtils.OnSearchPOIListener() {
            @Override
            public void onSuccess(PoiResult poiResult) {
                List<PoiItem> poiItemList = poiResult.getPois();
                if(poiItemList != null&&poiItemList.size()>0) {
                    EventBus.getDefault().post(new MapDistrictEvent(poiItemList.get(0).getAdName()));
                    // Whichever callback, search or reverse geocode, returns first creates the
                    // adapter. Later results replace its contents through addAll instead of
                    // creating a new adapter.
                    if (mAdapter == null) {
                        mAdapter = new Adapter(poiItemList);
                        mRecyclerView.setAdapter(mAdapter);
                    } else {
                        mAdapter.addAll(poiItemList);
                    }
                }
            }

            @Override
            public void onFailed(String s) {
                L.d("LocationSearchActivity : " + s);
            }
        });
    }

    /**
     * Shows a progress text while locating, then updates the city and district fields, broadcasts
     * the district and fills the list with places near the fix.
     */
    private void location() {
        AMapUtils.getInstance().startLocation(AppZhenWei.getContext(), new AMapUtils.OnLocationFinish() {
            @Override
            public void preLocation() {
                mTvAddress.setText("定位中...");
            }

            @Override
            public void locationSuccess(AMapLocation location) {
                mTvAddress.setText(location.getAoiName());
                currentCity = location.getCity();
                currentDitrict = location.getDistrict();
                EventBus.getDefault().post(new MapDistrictEvent(location.getDistrict()));
                // Tapping the address label turns the current fix into a PoiItem with an empty id
                // and snippet and the AOI name as title. It then takes the same branch as tapping
                // a list row.
                RxViewUtils.click(mTvAddress, o -> {
                    LatLonPoint latLonPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
                    PoiItem poiItem = new PoiItem("", latLonPoint, location.getAoiName(), "");
                    poiItem.setCityName(location.getCity());
                    poiItem.setProvinceName(location.getProvince());
                    if (mFrom == 1) {
                        showChangWid(poiItem);
                    } else {
                        EventBus.getDefault().post(poiItem);
                        LocationSearchActivity.this.finish();
                    }
                });
                // Reverse geocoding the fix supplies nearby POIs, so the list has content before
                // the user types anything.
                AMapUtils.getInstance().getNearAddress(getApplicationContext(), location.getLatitude(), location.getLongitude(), new GeocodeSearch.OnGeocodeSearchListener() {
                    @Override
                    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                        // 1000 is the success code of the reverse geocode search
                        if (i == 1000) {
                            List<PoiItem> poiItems = regeocodeResult.getRegeocodeAddress().getPois();
                            if (mAdapter == null) {
                                // A null POI list becomes an empty ArrayList, so the adapter
                                // always holds a list that later addAll calls can fill.
                                mAdapter = new Adapter(poiItems != null ? poiItems : new ArrayList<PoiItem>());
                                mRecyclerView.setAdapter(mAdapter);
                            } else {
                                mAdapter.addAll(poiItems);
                            }

                        }
                    }

                    @Override
                    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                    }
                });
            }

            @Override
            public void locationFailed(String s) {
                mTvAddress.setText("获取当前位置失败");
            }
        });
    }

    /**
     * Choosing "no" dismisses the dialog without any change. Only "yes" applies the address
     * through changeWid.
     */
    final void showChangWid(final PoiItem poiItem) {
        new AlertDialog.Builder(this)
                .setMessage("确定要切换到该地址？")
                .setNegativeButton("否", null)
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        changeWid(poiItem);
                    }
                })
                .show();

    }

    /**
     * Records an analytics event, copies the POI into the shared location and storage state,
     * broadcasts the updated locationInfo and closes.
     */
    private void changeWid(PoiItem poiItem) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("newLocation", poiItem.getTitle());
        // The old address must be read here, before the setAddress call below overwrites it. An
        // empty old address is left out of the event map.
        if(!TextUtils.isEmpty(AppZhenWei.locationInfo.getAddress())) {
            hashMap.put("oldLocation", AppZhenWei.locationInfo.getAddress());
        }
        MobSensorsUtils.onEventMap(getApplicationContext(), "ShoppingChangeAddressSuccess", hashMap);

        AppZhenWei.locationInfo.setCity(poiItem.getCityName());
        AppZhenWei.locationInfo.setAddress(poiItem.getTitle());
        AppZhenWei.locationInfo.setLon(poiItem.getLatLonPoint().getLongitude());
        AppZhenWei.locationInfo.setLat(poiItem.getLatLonPoint().getLatitude());
        AppZhenWei.storageMode.setCityName(poiItem.getCityName());
        // The distance is stored as text by concatenation, for example 350 becomes "350".
        AppZhenWei.storageMode.setDistance(poiItem.getDistance() + "");
        AppZhenWei.storageMode.setProvinceName(poiItem.getProvinceName());
        EventBus.getDefault().post(AppZhenWei.locationInfo);
        // Only the confirm-and-store mode notifies LocationFailActivity with the chosen title and
        // posts an extra statistics event.
        if (mFrom == 1) {
            EventBus.getDefault().post(new LocationFailActivity.Finish(poiItem.getTitle()));
            EventBus.getDefault().post(new StatisticalEvent("UM_HOME_073"));
        }
        LocationSearchActivity.this.finish();
    }

    /**
     * In mode 1 with a wid of 0, Back stores a fixed set of wid, community and level values, posts
     * the same events as a confirmed choice with an empty title, closes, and consumes the key.
     * Every other key, and Back in other cases, gets the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (mFrom == 1 && AppZhenWei.storageMode.getWid() == 0) {
                AppZhenWei.storageMode.setWid(41);
                AppZhenWei.storageMode.setCommunityId(128);
                AppZhenWei.storageMode.setLevel(1);
                EventBus.getDefault().post(AppZhenWei.locationInfo);
                EventBus.getDefault().post(new LocationFailActivity.Finish(""));
                LocationSearchActivity.this.finish();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Keeps the list it is given by reference. addAll clears that same list and refills it, so the
     * list passed to the constructor must support clear and addAll.
     */
    class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        private List<PoiItem> mPoiItemList;

        public Adapter(List<PoiItem> poiItems) {
            mPoiItemList = poiItems;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_address_layout_zhenwei, parent, false);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        /**
         * Does nothing when the adapter has no list. Otherwise it replaces all rows and redraws
         * them.
         */
        public void addAll(List<PoiItem> poiItems) {
            if (mPoiItemList != null) {
                mPoiItemList.clear();
                mPoiItemList.addAll(poiItems);
                notifyDataSetChanged();
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.mTvSearch.setText(mPoiItemList.get(position).getTitle());
            holder.mTvAddress.setText(mPoiItemList.get(position).getSnippet());
            // Rows follow the same mode split as the address label. Outside mode 1, a non-empty
            // area name is also broadcast as a MapDistrictEvent before the activity closes.
            RxViewUtils.click(holder.mContainer, o -> {
                if (mFrom == 1) {
                    PoiItem poiItem = mPoiItemList.get(position);
                    showChangWid(poiItem);
                } else {
                    PoiItem poiItem = mPoiItemList.get(position);
                    EventBus.getDefault().post(poiItem);
                    if(!TextUtils.isEmpty(poiItem.getAdName())) {
                        EventBus.getDefault().post(new MapDistrictEvent(poiItem.getAdName()));
                    }
                    LocationSearchActivity.this.finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list shows zero rows instead of throwing.
            return mPoiItemList == null ? 0 : mPoiItemList.size();
        }

        /**
         * Caches the container and the two text views from search_address_layout_zhenwei, so
         * binding a row does not search the view tree again.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            TextView mTvSearch, mTvAddress;
            LinearLayout mContainer;

            ViewHolder(View itemView) {
                super(itemView);
                mContainer = (LinearLayout) itemView.findViewById(R.id.ll_container);
                mTvSearch = (TextView) itemView.findViewById(R.id.tv_search);
                mTvAddress = (TextView) itemView.findViewById(R.id.tv_address);
            }
        }
    }
}
