/*
 * Shows the current location on an AMap map and finds the nearest service point in the user's
 * city, with a bottom panel for its name, distance, address and phone numbers. onCreate binds the
 * views and attaches the presenter, then starts a single location request. When the fix succeeds,
 * the location listener stores the city and coordinates, centres the map and calls initData.
 * initData asks the presenter for points in that city. showSaleInfo sorts them by distance and
 * displays the nearest. The search button opens SearchSaleActivity, and its result either triggers
 * a reverse-geocode (handled in onRegeocodeSearched) or shows a chosen point directly. The phone
 * rows open a dialog that dials the displayed number.
 */
package com.galdarix.uhome.appliance.newVersion.module.salemap;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.contant.HttpConstant;
import com.galdarix.uhome.appliance.newVersion.module.salemap.bean.SearchMapBean;
import com.galdarix.uhome.appliance.newVersion.module.salemap.body.SearchMapBody;
import com.galdarix.uhome.appliance.newVersion.module.salemap.contract.SearchMapContract;
import com.galdarix.uhome.appliance.newVersion.module.salemap.presenter.SearchMapPresenter;
import com.galdarix.uhome.appliance.newVersion.result.SearchMapResult;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.helper.PermissionHelper;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

/**
 * Acts as the presenter's view (showSaleInfo, onFailure) and as the listener for the
 * reverse-geocode search started from onActivityResult.
 */
public class SaleMapActivity extends AppCompatActivity implements GeocodeSearch.OnGeocodeSearchListener, SearchMapContract.ISearchMapView {
    private static final String TAG = "SaleMapActivity";
    @BindView(R.id.iv_mapBack) ImageView ivMapBack;
    @BindView(R.id.afterSaleMap) TextureMapView afterSaleMap;
    @BindView(R.id.iv_saleSear) ImageView ivSaleSear;
    @BindView(R.id.rl_sale_search) RelativeLayout rlSaleSearch;
    @BindView(R.id.tv_pointName) TextView tvPointName;
    @BindView(R.id.tv_distance) TextView tvDistance;
    @BindView(R.id.iv_location) ImageView ivLocation;
    @BindView(R.id.tv_location) TextView tvLocation;
    @BindView(R.id.ll_location) LinearLayout llLocation;
    @BindView(R.id.iv_phone) ImageView ivPhone;
    @BindView(R.id.tv_phone) TextView tvPhone;
    @BindView(R.id.ll_phone) LinearLayout llPhone;
    @BindView(R.id.map_bottom) LinearLayout mapBottom;
    @BindView(R.id.noSale_bottom) LinearLayout noSaleBottom;
    @BindView(R.id.tv_allPhone) TextView tvAllPhone;
    @BindView(R.id.tv_tel) TextView tvTel;
    @BindView(R.id.ll_tel) LinearLayout llTel;
    private GeocodeSearch geocoderSearch;
    private Marker geoMarker;
    /**
     * Pin moved to the selected point by every result path. onRegeocodeSearched also measures
     * distance from its position.
     */
    private Marker regeoMarker;
    SearchMapPresenter presenter;
    AMap aMap;
    Context mContext;
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mLocationClient = null;
    /**
     * Null until the first successful location fix. Both result handlers in onActivityResult and
     * onRegeocodeSearched check for null before computing a distance.
     */
    private Double lat, lon;
    /**
     * Empty until a fix arrives. It is sent as the only filled search field in initData and passed
     * to SearchSaleActivity as the "city" extra.
     */
    private String mCity = "";
    private String areaInfo = "";
    private String adCode = "";

    /**
     * ButterKnife.bind must run before afterSaleMap.onCreate because it assigns afterSaleMap.
     * mLocationClient must exist before initAmap, because setUpMap configures it and starts it.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_map);
        ButterKnife.bind(this);
        afterSaleMap.onCreate(savedInstanceState);
        mContext = this;
        presenter = new SearchMapPresenter();
        presenter.attachView(this);

        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        initAmap();
        // CALL_PHONE is requested up front so the dial dialogs can launch ACTION_CALL. The
        // grant result is not acted on here.
        if (!PermissionHelper.checkPermission(this, Manifest.permission.CALL_PHONE)) {
            RxPermissions.getInstance(this)
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(new Action1<Boolean>() {

                    @Override public void call(Boolean grant) {
                    }
                });
        }
    }

    /**
     * The progress dialog is shown here and closed in both presenter callbacks, showSaleInfo and
     * onFailure. The request body carries only the city, so the search is scoped by the located
     * city alone.
     */
    public void initData() {
        DialogHelper.showRoundProcessDialog(mContext, "正在搜索中", false);
        SearchMapBody body = new SearchMapBody("", mCity, "", "", "", "", "");
        presenter.getSaleInfo(HttpConstant.PERSON_BASE, body);
    }

    /**
     * aMap is only fetched when null, so repeated calls reuse the same map. The geocoder's results
     * are delivered to this activity's onRegeocodeSearched.
     */
    private void initAmap() {
        if (aMap == null) {
            aMap = afterSaleMap.getMap();
        }
        setUpMap();
        geocoderSearch = new GeocodeSearch(mContext);
        geocoderSearch.setOnGeocodeSearchListener(this);
    }

    private void setUpMap() {
        //声明mLocationOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        // With a once-only request, the listener is expected to fire a single time per start, so
        // initData runs once after launch. Mock locations are rejected.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setWifiActiveScan(true);
        mLocationOption.setMockEnable(false);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
        // Both markers are anchored at their centre (0.5, 0.5), so the icon's middle sits on the
        // coordinate.
        geoMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
            .icon(BitmapDescriptorFactory.defaultMarker(240.0f)));
        regeoMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
            .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_search)));
    }

    /**
     * Request code 1 comes from the search click. RESULT_OK carries a geocoded address that is
     * reverse-geocoded asynchronously; result code 1 carries a service point shown directly.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.d(TAG, "sdjflksdfjdlskf");
        //地址头部跳转
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                LogUtil.d(TAG, "onActivityResult===========");
                //返回选中的地址，进行反地理编码
                Bundle bundle = data.getBundleExtra("searAddr");
                GeocodeAddress addr = bundle.getParcelable("addr");
                // Searches within 200 metres of the chosen point using AMap coordinates. The
                // answer arrives in onRegeocodeSearched.
                RegeocodeQuery query = new RegeocodeQuery(addr.getLatLonPoint(), 200, GeocodeSearch.AMAP);
                geocoderSearch.getFromLocationAsyn(query);
            } else if (resultCode == 1) {
                LogUtil.d(TAG, "onActivityResult======RESULT_FIRST_USER=====");
                //从搜索POI出来
                SearchMapBean bundle = (SearchMapBean) data.getSerializableExtra("poibundle");
                // The bean stores coordinates as strings, so they are parsed with Double.valueOf
                // before moving the camera and pin.
                LatLonPoint point = new LatLonPoint(Double.valueOf(bundle.getLatitude()), Double.valueOf(bundle.getLongitude()));
                LatLng targetLatLng = convertToLatLng(point);
                //将地图移动到定位点
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(targetLatLng, 15));
                //添加图钉
                regeoMarker.setPosition(targetLatLng);
                tvPointName.setText(bundle.getName());
                tvLocation.setText(bundle.getAdress());
                tvTel.setText(getFirstPhone(bundle.getOfficePhone()));
                tvPhone.setText(getFirstPhone(bundle.getPhone()));
                if (lat != null && lon != null) {
                    // The distance is in metres and is converted to kilometres with two decimals.
                    // For example, 2560 m becomes 2.56.
                    float dis = AMapUtils.calculateLineDistance(new LatLng(lat, lon), targetLatLng);
                    DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                    tvDistance.setText("距离" + df.format(dis / 1000) + "公里");
                } else {
                    tvDistance.setText("");
                }
            }
        }
    }

    /**
     * One handler for all five clickable views, dispatched by view id.
     */
    @OnClick({ R.id.iv_mapBack, R.id.rl_sale_search,R.id.ll_phone,R.id.tv_allPhone,R.id.ll_tel })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_mapBack:
                finish();
                break;
            case R.id.rl_sale_search:
                Intent saleSearch = new Intent(this, SearchSaleActivity.class);
                saleSearch.putExtra("city", mCity);
                startActivityForResult(saleSearch, 1);
                break;
            case R.id.ll_phone: {
                // Emptiness is checked on the trimmed text, but the untrimmed text is what gets
                // dialled.
                if(!TextUtils.isEmpty(tvPhone.getText().toString().trim())){
                    final String phone = tvPhone.getText().toString();
                    Dialog phoneDialog = DialogHelper.getPhoneDialogWithTitle(mContext, "呼叫", phone, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            // ACTION_CALL places the call directly when CALL_PHONE is granted.
                            // Otherwise ACTION_DIAL only opens the dialer with the number filled
                            // in.
                            intent.setAction(PermissionHelper.checkPermission(SaleMapActivity.this, Manifest.permission.CALL_PHONE) ? Intent.ACTION_CALL : Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + phone));
                            startActivity(intent);
                        }
                    }, null);
                    phoneDialog.show();
                }
                break;
            }
            case R.id.ll_tel: {
                if(!TextUtils.isEmpty(tvTel.getText().toString().trim())){
                    final String phone = tvTel.getText().toString();
                    Dialog phoneDialog = DialogHelper.getPhoneDialogWithTitle(mContext, "呼叫", phone, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setAction(PermissionHelper.checkPermission(SaleMapActivity.this, Manifest.permission.CALL_PHONE) ? Intent.ACTION_CALL : Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + phone));
                            startActivity(intent);
                        }
                    }, null);
                    phoneDialog.show();
                }
                break;
            }
            case R.id.tv_allPhone: {
                // No emptiness check here. The text is whatever tvAllPhone holds, which this
                // activity never sets.
                final String allPhone = tvAllPhone.getText().toString();
                Dialog phoneDialog = DialogHelper.getPhoneDialogWithTitle(mContext, "呼叫", allPhone, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setAction(PermissionHelper.checkPermission(SaleMapActivity.this, Manifest.permission.CALL_PHONE) ? Intent.ACTION_CALL : Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + allPhone));
                        startActivity(intent);
                    }
                }, null);
                phoneDialog.show();
                break;
            }
        }
    }

    //逆地址编码的结果
    @Override public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // 1000 is the search service's success code. Any other code is shown raw in a toast.
        if (rCode == 1000) {
            if (result == null || result.getRegeocodeAddress() == null
                || result.getRegeocodeAddress().getFormatAddress() == null) {
                Toast.makeText(mContext, "定位失败", Toast.LENGTH_LONG).show();
            } else {
                // Overwrites the adCode taken from the location fix with the code of the chosen
                // point.
                adCode = result.getRegeocodeAddress().getAdCode();
                LatLonPoint latLonPoint = result.getRegeocodeQuery().getPoint();
                LatLng targetLatLng = convertToLatLng(latLonPoint);
                //将地图移动到定位点
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(targetLatLng, 15));
                //添加图钉
                regeoMarker.setPosition(targetLatLng);
                RegeocodeAddress bundle = result.getRegeocodeAddress();
                List<PoiItem> poiItems = bundle.getPois();
                // Logs every nearby POI for inspection. Only the first one feeds the panel.
                for (int i = 0; i < poiItems.size(); i++) {
                    PoiItem item = poiItems.get(i);
                    LogUtil.d(TAG, "Title=" + item.getTitle() + ",Distance=" + item.getDistance() + ",AdName=" + item.getAdName()
                        + ",Tel" + item.getTel() + ",BusinessArea=" + item.getBusinessArea() + ",Snippet=" + item.getSnippet()
                        + ",Direction" + item.getDirection() + ",TypeDes" + item.getTypeDes());
                }
                // The name shown is the first POI's title with a "nearby" suffix, or empty when
                // there are no POIs.
                tvPointName.setText(poiItems.isEmpty() ? "" : poiItems.get(0).getTitle()+"附近");
                if (lat != null && lon != null) {
                    float dis = AMapUtils.calculateLineDistance(new LatLng(lat, lon), regeoMarker.getPosition());
                    // Unlike the other paths, this shows the raw float distance in metres rather
                    // than the kilometre format.
                    tvDistance.setText(String.valueOf(dis));
                } else {
                    tvDistance.setText("");
                }
                tvLocation.setText(bundle.getFormatAddress());
                tvPhone.setText(poiItems.isEmpty() ? "" : poiItems.get(0).getTel());
                // Cleared so that an office number from a previously shown service point does not
                // linger next to this POI's phone.
                tvTel.setText("");
                Toast.makeText(mContext, "定位成功", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(mContext, String.valueOf(rCode), Toast.LENGTH_LONG).show();
        }
    }

    public LatLng convertToLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    @Override public void onGeocodeSearched(GeocodeResult result, int i) {
    }

    @Override public void onFailure(Throwable e) {
        DialogHelper.cancelRoundDialog();
        Toast.makeText(mContext, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
    }

    /**
     * Replaced wholesale by each successful search. After showSaleInfo it holds the points sorted
     * nearest first.
     */
    List<SearchMapBean> results = new ArrayList<>();

    @Override public void showSaleInfo(SearchMapResult<List<SearchMapBean>> searchMapBeans) {
        DialogHelper.cancelRoundDialog();
        // The result code is compared as the string "200". Any other code shows the server
        // message, and the panels are left unchanged.
        if (searchMapBeans.getCode().equals("200")) {
            if (searchMapBeans.getData() != null && searchMapBeans.getData().size() != 0) {
                results = searchMapBeans.getData();
                for (int i = 0; i < results.size(); i++) {
                    SearchMapBean bean = results.get(i);
                    // Distance from the user's fix, in metres, is stored on each bean as a string.
                    // initData is only reached from the location listener after lat and lon are
                    // set.
                    String dis =
                        String.valueOf(AMapUtils.calculateLineDistance(new LatLng(lat, lon), new LatLng(Double
                            .valueOf(bean.getLatitude()), Double.valueOf(bean.getLongitude()))));
                    bean.setDistance(dis);
                }
                // Sorts in place, so index 0 is the nearest point and the last index is the
                // farthest.
                getMinDistance(results);
                Log.e(TAG, results.get(0).getDistance() + ",====" + results.get(results.size() - 1).getDistance());
                SearchMapBean bean = results.get(0);

                // A non-empty list shows the detail panel and hides the no-result panel. An empty
                // or null list does the reverse.
                mapBottom.setVisibility(View.VISIBLE);
                noSaleBottom.setVisibility(View.GONE);
                LatLng targetLatLng =
                    new LatLng(Double.valueOf(bean.getLatitude()), Double.valueOf(bean.getLongitude()));
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(targetLatLng, 15));
                regeoMarker.setPosition(targetLatLng);
                tvPointName.setText(bean.getName());
                DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                // The stored string is parsed back to float for the kilometre format. For example,
                // "850.0" becomes 0.85.
                float distance = Float.valueOf(bean.getDistance());
                tvDistance.setText("距离" + df.format(distance / 1000) + "公里");
                tvLocation.setText(bean.getAdress());
                tvTel.setText(getFirstPhone(bean.getOfficePhone()));
                tvPhone.setText(getFirstPhone(bean.getPhone()));
            } else {
                mapBottom.setVisibility(View.GONE);
                noSaleBottom.setVisibility(View.VISIBLE);
            }
        } else {
            Toast.makeText(mContext, searchMapBeans.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Keeps the text before the first "/". For example, "0101/0202" gives "0101", a string without
     * "/" is returned whole, and "/0202" gives "".
     */
    public String getFirstPhone(String phone) {
        String[] arrayphone = phone.split("/");
        return arrayphone[0];
    }

    //按距离从近到远排序
    public void getMinDistance(List<SearchMapBean> list) {
        Collections.sort(list, new Comparator<SearchMapBean>() {
            @Override public int compare(SearchMapBean slideBean, SearchMapBean slideBean1) {
                return Float.valueOf(slideBean.getDistance()).compareTo(Float.valueOf(slideBean1.getDistance()));
            }
        });
    }

    @Override protected void onResume() {
        // The map view needs the activity's lifecycle forwarded to it to resume and pause
        // rendering.
        afterSaleMap.onResume();
        super.onResume();
    }

    @Override protected void onPause() {
        afterSaleMap.onPause();
        super.onPause();
    }

    /**
     * Stops and releases the location client and detaches the presenter before the map is
     * destroyed, so late callbacks do not reach a destroyed view.
     */
    @Override protected void onDestroy() {
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
        presenter.detachView();
        afterSaleMap.onDestroy();
        super.onDestroy();
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view save its own state into the same bundle that onCreate later passes to
        // afterSaleMap.onCreate.
        afterSaleMap.onSaveInstanceState(outState);
    }

    /**
     * Only errorCode 0 is treated as a fix. A null location is ignored, and any other code is
     * logged and shown as a toast.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    amapLocation.getLocationType();
                    amapLocation.getLatitude();
                    amapLocation.getLongitude();
                    amapLocation.getAccuracy();
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date(amapLocation.getTime());
                    df.format(date);
                    amapLocation.getAddress();
                    amapLocation.getCountry();
                    amapLocation.getProvince();
                    // Stores the city for the search request, and the coordinates used for all
                    // distance calculations.
                    mCity = amapLocation.getCity();
                    amapLocation.getDistrict();
                    amapLocation.getStreet();
                    amapLocation.getStreetNum();
                    amapLocation.getCityCode();
                    adCode = amapLocation.getAdCode();
                    amapLocation.getAoiName();
                    lat = amapLocation.getLatitude();
                    lon = amapLocation.getLongitude();
                    areaInfo = amapLocation.getProvince() + " " + amapLocation.getCity() + " " + amapLocation.getDistrict();
                    Log.v("pcw", "lat : " + String.valueOf(lat) + " lon : " + String.valueOf(lon) + " adCode: " + adCode + ","
                        + areaInfo);
                    Log.v("pcw", "amapLocation=" + amapLocation.toString());
                    tvPointName.setText(amapLocation.getAoiName());
                    tvLocation.setText(amapLocation.getAddress());
                    //将地图移动到定位点
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), 16f));
                    //添加图钉
                    MarkerOptions markerOption = new MarkerOptions();
                    markerOption.position(new LatLng(lat, lon));
                    markerOption.title("当前位置");
                    markerOption.visible(true);
                    ImageView image = new ImageView(SaleMapActivity.this);
                    image.setImageResource(R.drawable.cur_position);
                    markerOption.icon(BitmapDescriptorFactory.fromView(image));
                    // Adds a new current-position marker on each successful fix, using an
                    // ImageView as the icon.
                    aMap.addMarker(markerOption);
                    // Starts the service-point search only now, because it needs mCity, and
                    // because showSaleInfo needs lat and lon.
                    initData();
                } else {
                    //显示错误信息ErrCode是错误码，errInfo是错误信息
                    Log.e("AmapError",
                        "location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo());
                    Toast.makeText(mContext, amapLocation.getErrorInfo(), Toast.LENGTH_LONG).show();
                }
            }
        }
    };
}
