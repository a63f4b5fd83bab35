/*
 * Loads mall page data for a home view, turns it into Tangram card JSON on a computation thread,
 * and hands that JSON back to the view on the main thread. The constructor picks a mode from the
 * view type. In mall mode (mCid of -1), refresh asks for the index page with advertType 15. In
 * category mode, refresh asks for a category tab page with customId set to mCid and advertType 16.
 * loadData pages further commodities from the tab endpoint, guarded by mIsLoadMore, which
 * loadMoreComplete clears. mIsRefresh is shared by every request and is passed to each showData
 * call. Location lookup and app update checks also report to the same view.
 */
package com.smart.haier.zhenwei.ui.fragment.home;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.application.AppZhenWei;
import com.smart.haier.zhenwei.constant.MethodId;
import com.smart.haier.zhenwei.model.BannersBean;
import com.smart.haier.zhenwei.model.CheckUpdate;
import com.smart.haier.zhenwei.model.NewCommodity;
import com.smart.haier.zhenwei.model.NewHomeModel;
import com.smart.haier.zhenwei.model.NewMallCategrayModel;
import com.smart.haier.zhenwei.model.NewMallModel;
import com.smart.haier.zhenwei.model.NewMallRequestCategrayModel;
import com.smart.haier.zhenwei.model.NewMallRequestModel;
import com.smart.haier.zhenwei.model.SkuListBean;
import com.smart.haier.zhenwei.model.TangramData;
import com.smart.haier.zhenwei.model.TangramItem;
import com.smart.haier.zhenwei.ui.body.BJServerBodyUtils;
import com.smart.haier.zhenwei.ui.body.BjDataBody;
import com.smart.haier.zhenwei.ui.cell.BannerStyle;
import com.smart.haier.zhenwei.ui.cell.Style;
import com.smart.haier.zhenwei.utils.AMapUtils;
import com.smart.haier.zhenwei.utils.DensityUtil;
import com.smart.haier.zhenwei.utils.HttpUtils;
import com.smart.haier.zhenwei.utils.L;
import com.smart.haier.zhenwei.utils.ListUtil;
import com.smart.haier.zhenwei.utils.MD5CheckUtils;
import com.smart.haier.zhenwei.utils.OkHttpResultCallback;
import com.smart.haier.zhenwei.utils.RequestParamsBuilder;
import com.smart.haier.zhenwei.utils.SaveLocationResultUtils;
import com.smart.haier.zhenwei.utils.Utils;
import com.tmall.wireless.tangram.util.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewHomePresenter implements NewHomeContract.Presenter {

    /**
     * Held for the presenter's whole life; the network callbacks check isActive() before calling
     * into it.
     */
    final NewHomeContract.View view;
    private final NewMallModel.DataBean.IndexBean firstOneTabData;
    /**
     * Read when a callback fires, not when the request is sent, so showData gets the value set by
     * the latest refresh or loadData call.
     */
    boolean mIsRefresh = true;
    /**
     * Set by refresh; requestCategrayData reads this field and advertType, not parameters, so
     * refresh must assign both before it calls that method.
     */
    private int customId;
    private int advertType;
    /**
     * -1 selects mall mode; any other value is the category id used for both tab refresh and
     * paging.
     */
    private final int mCid;
    /**
     * True from loadData until loadMoreComplete; while it is set, both refresh and loadData return
     * at once.
     */
    private boolean mIsLoadMore = false;


    /**
     * The cid argument is ignored when the view is a MallFragment; mCid is forced to -1 then.
     */
    public NewHomePresenter(int cid,
                            @Nullable NewMallModel.DataBean.IndexBean firstOneTabData,
                            @NonNull NewHomeContract.View homeView) {
        this.firstOneTabData = firstOneTabData;
        // Rejects a null view with the given message before any field that depends on it is used.
        view = Preconditions.checkNotNull(homeView, "NewHomeView cannot be null!");
        if (homeView instanceof MallFragment) {
            mCid = -1;
        } else {
            mCid = cid;
        }
        // Called last, so the view receives a presenter whose fields are all assigned.
        view.setPresenter(this);
    }

    @Override
    public void start() {
        // Starting goes through refresh, so the first load obeys the same load-more guard and mode
        // choice.
        refresh();
    }


    /**
     * Posts the index page request for mall mode. On success the raw index goes to the view first,
     * and the card JSON follows later from data2json.
     */
    private void requestData(final int cid, int pageNo, final String cardId, int customId, int advertType) {
        // With no wid the request is skipped and the view gets no callback at all, so it keeps its
        // current state.
        if (AppZhenWei.storageMode.getWid() == 0) {
            return;
        }
        NewMallRequestModel data = new NewMallRequestModel();
        data.setUser_id(AppZhenWei.getNewUserId());
        data.setWid("" + AppZhenWei.storageMode.getWid());
        data.setLongitude(AppZhenWei.locationInfo.getLon() + "");
        data.setLatitude(AppZhenWei.locationInfo.getLat() + "");
        data.setIs_child("1");
        data.setPlatform("Xincook");
        data.setCustomId(customId);
        data.setAdvertType(advertType + "");
        data.setSource("11");
        BjDataBody bjDataBody = BJServerBodyUtils.getBjDataBody(data,true);
        Log.d("body", new Gson().toJson(bjDataBody));
        String url = "http://ecommerce.mall.example/v1/" + MethodId.NEW_MALL_PAGE;
        HttpUtils.uploadJson1(url, bjDataBody, new OkHttpResultCallback<NewMallModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Inactive views are left alone; in mall mode a null index tells the view there is
                // no header data, otherwise an empty JSON string is shown.
                if (view.isActive()) {
                    if (mCid == -1) {
                        view.newHomeFragmentData(null);
                    } else {
                        view.showData("", mIsRefresh, "");
                    }
                }
            }

            @Override
            public void onResponse(NewMallModel response, int id) {
                if (view.isActive()) {
                    // Success needs a non-null response, code 200 and isOk() all at once; anything
                    // else is shown as empty data.
                    if (response != null && response.getCode() == 200 && response.isOk()) {
                        view.newHomeFragmentData(response.getData().getIndex());
                        // Conversion runs asynchronously, so showData arrives after
                        // newHomeFragmentData for the same response.
                        data2json(response.getData().getIndex(), cardId);
                    } else {
                        view.showData("", mIsRefresh, "");
                    }
                }
            }
        }, this);
    }

    /**
     * Category refresh request: like requestData but with paging fields, page_size fixed at 100,
     * and customId and advertType taken from the fields refresh just set.
     */
    private void requestCategrayData(final int cid, final int pageNo, final String cardId) {
        if (AppZhenWei.storageMode.getWid() == 0) {
            return;
        }
        NewMallRequestModel data = new NewMallRequestModel();
        data.setUser_id(AppZhenWei.getNewUserId());
        data.setWid("" + AppZhenWei.storageMode.getWid());
        data.setLongitude(AppZhenWei.locationInfo.getLon() + "");
        data.setLatitude(AppZhenWei.locationInfo.getLat() + "");
        data.setIs_child("1");
        data.setPlatform("Xincook");
        data.setCustomId(customId);
        data.setAdvertType(advertType + "");
        data.setPage_no(pageNo);
        data.setPage_size(100);
        data.setSource("11");
        BjDataBody bjDataBody = BJServerBodyUtils.getBjDataBody(data,true);
        Log.d("body", new Gson().toJson(bjDataBody));
        String url = "http://ecommerce.mall.example/v1/" + MethodId.NEW_MALL_PAGE;
        HttpUtils.uploadJson1(url, bjDataBody, new OkHttpResultCallback<NewMallModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (view.isActive()) {
                    // Uses the captured cid argument; refresh passes mCid, so this matches the
                    // mall check in requestData.
                    if (cid == -1) {
                        view.newHomeFragmentData(null);
                    } else {
                        view.showData("", mIsRefresh, "");
                    }
                }
            }

            @Override
            public void onResponse(NewMallModel response, int id) {
                if (view.isActive()) {
                    if (response != null && response.getCode() == 200 && response.isOk()) {
                        // Only the card JSON is produced here; newHomeFragmentData is not called
                        // in category mode.
                        data2json_tab(response.getData(), cardId);
                    } else {
                        view.showData("", mIsRefresh, "");
                    }
                }
            }
        }, this);
    }

    /**
     * Paging request for one category page, keyed by cardId so the view can append to the right
     * card.
     */
    private void requestLoadData(final int categoryId, final int pageNo, final String cardId) {
        if (AppZhenWei.storageMode.getWid() == 0) {
            // The guard must be cleared even when nothing is sent, or every later loadData and
            // refresh would be ignored.
            loadMoreComplete();
            return;
        }
        NewMallRequestCategrayModel data = new NewMallRequestCategrayModel();
        data.setWid("" + AppZhenWei.storageMode.getWid());
        data.setCategory_id(categoryId);
        data.setOnline(1);
        data.setPage_size(100);
        data.setPage_no(pageNo);
        data.setLongitude(AppZhenWei.locationInfo.getLon() + "");
        data.setLatitude(AppZhenWei.locationInfo.getLat() + "");
        data.setPlatform("Xincook");
        data.setUid(AppZhenWei.getNewUserId());
        BjDataBody bjDataBody = BJServerBodyUtils.getBjDataBody(data,true);
        Log.d("body", new Gson().toJson(bjDataBody));
        String url = "http://ecommerce.mall.example/v1/" + MethodId.NEW_MALL_TAB_PAGE;
        HttpUtils.uploadJson1(url, bjDataBody, new OkHttpResultCallback<NewMallCategrayModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Cleared before touching the view so a later page can be requested whatever the
                // view state.
                loadMoreComplete();
                if (view.isActive()) {
                    view.showData("", mIsRefresh, cardId);
                }
            }

            @Override
            public void onResponse(NewMallCategrayModel model, int id) {
                // The finally block clears the load-more flag on every exit, including an inactive
                // view or an exception. It runs when the response arrives, before the Rx
                // conversion below finishes.
                try {
                    if (!view.isActive()) return;
                    if (model != null && model.getCode() == 200 && model.isOk()) {
                        Observable.just(model.getData().getSku_list())
                                .subscribeOn(Schedulers.computation())
                                .map(list -> {
                                    // An empty or missing sku list becomes "", which the view
                                    // receives like a failed load.
                                    if (ListUtil.isEmpty(list)) return "";
                                    List<TangramItem> commodityList = new ArrayList<>(list.size());
                                    for (SkuListBean commodity : list) {
                                        TangramItem<SkuListBean> item = new TangramItem<>();
                                        // Type 110 matches the commodity cells built by
                                        // toCommodityTangramData_tab, so appended items render
                                        // like the first tab page.
                                        item.setType(110);
                                        item.setMsg(commodity);
                                        commodityList.add(item);
                                    }
                                    // A Gson failure is logged and yields "" instead of breaking
                                    // the stream.
                                    String info = "";
                                    try {
                                        info = new Gson().toJson(commodityList);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    return info;
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(s -> view.showData(s, mIsRefresh, cardId));
                    } else {
                        view.showData("", mIsRefresh, cardId);
                    }
                } finally {
                    loadMoreComplete();
                }
            }
        }, this);
    }

    /**
     * Builds a two-card JSON array, commodities then the bottom footer, off the main thread.
     * Example: 0 banners, 0 categories and 3 products give one type-1 card with three type-130
     * items, then the footer card.
     */
    private void data2json(final NewMallModel.DataBean.IndexBean bean, final String cardId) {
        Observable.just(bean)
                .subscribeOn(Schedulers.computation())
                .map(info -> {
                    if (info == null) return "";
                    // "" is returned only when banners, categories and the product list are all
                    // empty; any one non-empty list goes on to build cards.
                    if (ListUtil.isEmptyAll(info.getBanners(), info.getCategory_list(), info.getPb().getList()))
                        return "";
                    List<TangramData> list = new ArrayList<>();
                    list.add(toCommodityTangramData(info));
                    list.add(toLoadMoreTangramData("到底啦"));
                    String json = "";
                    try {
                        json = new Gson().toJson(list);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return json;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> view.showData(s, mIsRefresh, cardId));
    }

    /**
     * Tab variant: only the product list under index.pb decides whether any cards are built, and
     * the commodity card is built with paging fields.
     */
    private void data2json_tab(final NewMallModel.DataBean bean, final String cardId) {
        Observable.just(bean)
                .subscribeOn(Schedulers.computation())
                .map(info -> {
                    if (info == null) return "";
                    if (ListUtil.isEmptyAll(info.getIndex().getPb().getList()))
                        return "";
                    List<TangramData> list = new ArrayList<>();
                    list.add(toCommodityTangramData_tab(info));
                    list.add(toLoadMoreTangramData("到底啦"));
                    String json = "";
                    try {
                        json = new Gson().toJson(list);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return json;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> view.showData(s, mIsRefresh, cardId));
    }

    /**
     * Footer card with id "homeloadmore", type 1 and a style height of 60, holding one type-10000
     * item whose message is msg.
     */
    private TangramData toLoadMoreTangramData(String msg) {
        TangramData data = new TangramData();
        data.setId("homeloadmore");
        data.setType(1);
        Style style = new Style();
        int height = 60;
        style.height = height;
        data.setStyle(style);

        TangramItem<String> item = new TangramItem<>();
        item.setType(10000);
        // A null message is stored as "" so the serialized item always carries a string.
        if (msg == null) msg = "";
        item.setMsg(msg);

        data.setItems(Arrays.asList(new TangramItem[]{item}));
        return data;
    }

    @NonNull
    private TangramData toFourTangramData(NewHomeModel.BodyBean body) {
        TangramData data = new TangramData();
        data.setType(4);

        Style style = new Style();
        int dp10 = DensityUtil.dp2px(AppZhenWei.getContext(), 10);
        int dp5 = DensityUtil.dp2px(AppZhenWei.getContext(), 5);
        String hori = dp10 + "";
        String ver = dp5 + "";
        style.margin = Arrays.asList(hori, ver, "0", ver);
        style.padding = Arrays.asList(hori, "0", hori, "0");
        style.bgImgUrl = R.drawable.four_entrance_bg_zhenwei + "";
        data.setStyle(style);

        List<NewHomeModel.BodyBean.HomePageListBean> homePageList = body.getHomePageList();
        List<TangramItem> list = new ArrayList<>(homePageList.size());
        for (NewHomeModel.BodyBean.HomePageListBean bean : homePageList) {
            TangramItem<NewHomeModel.BodyBean.HomePageListBean> item = new TangramItem<>();
            item.setType(20);
            item.setMsg(bean);
            list.add(item);
        }
        data.setItems(list);
        return data;
    }


    /**
     * Wraps each product of index.pb as a type-130 item in a type-1 card on a #e1e1e1 background;
     * an empty product list yields null instead of a card.
     */
    @NonNull
    private TangramData toCommodityTangramData(NewMallModel.DataBean.IndexBean indexBean) {
        final List<NewCommodity> list = indexBean.getPb().getList();
        TangramData data;
        if (ListUtil.isEmpty(list)) {
            data = null;
        } else {
            data = new TangramData();
            data.setType(1);
            Style style = new Style();
            style.bgColor = "#e1e1e1";
            data.setStyle(style);
            List<TangramItem> itemList = new ArrayList<>(list.size());
            for (NewCommodity c : list) {
                TangramItem<NewCommodity> item = new TangramItem<>();
                item.setMsg(c);
                item.setType(130);
                itemList.add(item);
            }
            data.setItems(itemList);
        }
        return data;
    }

    /**
     * Same wrapping as toCommodityTangramData but with type-110 items, and the card is marked with
     * id and load key "commodity", loadType 1 and hasMore true.
     */
    @NonNull
    private TangramData toCommodityTangramData_tab(NewMallModel.DataBean indexBean) {
        final List<NewCommodity> list = indexBean.getIndex().getPb().getList();
        TangramData data;
        if (ListUtil.isEmpty(list)) {
            data = null;
        } else {
            data = new TangramData();
            data.setLoad("commodity");
            data.setLoadType(1);
            data.setHasMore(true);
            data.setId("commodity");
            data.setType(1);
            Style style = new Style();
            style.bgColor = "#e1e1e1";
            data.setStyle(style);
            List<TangramItem> itemList = new ArrayList<>(list.size());
            for (NewCommodity c : list) {
                TangramItem<NewCommodity> item = new TangramItem<>();
                item.setMsg(c);
                item.setType(110);
                itemList.add(item);
            }
            data.setItems(itemList);
        }
        return data;
    }

    @NonNull
    private TangramData toBannerTangramData(List<BannersBean> list) {
        TangramData data = new TangramData();
        data.setType(10);

        BannerStyle style = new BannerStyle();
        style.setIndicatorImg1(R.drawable.circle_selected_zhenwei + "");
        style.setIndicatorImg2(R.drawable.circle_normal_zhenwei + "");
        style.setIndicatorGravity("center");
        style.setIndicatorPosition("inside");
        style.setIndicatorMargin(10);
        style.setIndicatorGap(10);
        style.setPageRatio(1.0);
        style.setAutoScroll(5000L);
        style.setInfinite(true);
        data.setStyle(style);

        List<TangramItem> itemList = new ArrayList<>(list.size());
        for (BannersBean bean : list) {
            TangramItem<BannersBean> item = new TangramItem<>();
            item.setType(1);
            item.setMsg(bean);
            itemList.add(item);
        }
        data.setItems(itemList);
        return data;
    }

    /**
     * Always asks for page 1 with a null cardId. Example: category view with cid 7 sets customId 7
     * and advertType 16, then calls requestCategrayData(7, 1, null).
     */
    @Override
    public void refresh() {
        // Ignored while a page load is pending, so a refresh cannot interleave with a load-more
        // response.
        if (mIsLoadMore) {
            return;
        }
        mIsRefresh = true;
        if (mCid == -1) {
            customId = 0;
            advertType = 15;
            requestData(mCid, 1, null, customId, advertType);
        } else {
            // These field writes must come before requestCategrayData, which reads customId and
            // advertType from the fields.
            customId = mCid;
            advertType = 16;
            requestCategrayData(mCid, 1, null);
        }
    }

    /**
     * Both flags are set before the request is sent. Example: loadData(2, "commodity") sends
     * page_no 2 with page_size 100 for category mCid, and showData later gets isRefresh false.
     */
    @Override
    public void loadData(int pageNo, String cardId) {
        if (mIsLoadMore) {
            return;
        }
        mIsRefresh = false;
        mIsLoadMore = true;
        requestLoadData(mCid, pageNo, cardId);
    }

    @Override
    public int getCid() {
        return mCid;
    }

    /**
     * Callbacks go straight to the view without an isActive() check. On success the city, AOI name
     * and coordinates are saved, district and province are stored, AppZhenWei.locationInfo is
     * posted on the default EventBus, and the AOI name is passed to the view.
     */
    @Override
    public void startLocation() {
        AMapUtils.getInstance().startLocation(AppZhenWei.getContext(), new AMapUtils.OnLocationFinish() {

            @Override
            public void preLocation() {
                view.preLocation();
            }

            @Override
            public void locationSuccess(AMapLocation aMapLocation) {
                // 位置信息
                double latitude = aMapLocation.getLatitude();
                double longitude = aMapLocation.getLongitude();
                String landmarkName = aMapLocation.getAoiName();
                SaveLocationResultUtils.saveResult(aMapLocation.getCity(), landmarkName, longitude, latitude);
                AppZhenWei.storageMode.setAreaName(aMapLocation.getDistrict());
                AppZhenWei.storageMode.setProvinceName(aMapLocation.getProvince()); // 省
                EventBus.getDefault().post(AppZhenWei.locationInfo);
                view.locationSuccess(landmarkName);
            }

            @Override
            public void locationFailed(String errInfo) {
                L.d("高德地图定位失败: " + errInfo);
                view.locationFailed();
            }
        });
    }

    /**
     * Public so the paging path can release the guard; every exit of requestLoadData calls it.
     */
    public void loadMoreComplete() {
        mIsLoadMore = false;
    }

    /**
     * Asks the update endpoint with the current uid. The response is used only when the view is
     * active, retCode is 0, the MD5 head check passes and the body source is "11".
     */
    @Override
    public void requestCheckUpdate() {
        long uid = AppZhenWei.getUid();
        String empty = "";
        HttpUtils.uploadJson("http://192.168.97.12:8080/appApi/v1/json", RequestParamsBuilder.getBuilder()
                .setHeaderMethodId(MethodId.CHECK_UPDATE)
                .setBodyUid(uid)
                .build(), new OkHttpResultCallback<CheckUpdate>() {
            @Override
            public void onResponse(CheckUpdate response, int id) {
                if (!view.isActive() || response.getPubCode().getRetCode() != 0 || !MD5CheckUtils.checkMD5(
                        response.getHead())) return;
                CheckUpdate.BodyBean body = response.getBody();
                // Concatenating with "" compares the source as text whatever its declared type.
                if (body == null || !"11".equals(body.getSource() + "")) return;
                int newVersionCode = Utils.String2Int(body.getVersion());
                int mustUpdate = body.getMustUp();
                int currentVersionCode = Utils.getVersionCode(AppZhenWei.getContext());
                String downloadUrl = body.getUrl();
                // Example: installed version 12, body version "13" and mustUp 1 call
                // updateApp(url, true); version "12" or an empty url does nothing.
                if (!TextUtils.isEmpty(downloadUrl) && newVersionCode > currentVersionCode) {//需要更新
                    view.updateApp(downloadUrl, mustUpdate == 1);//是否是强制更新
                }
            }
        }, empty);
    }
}
