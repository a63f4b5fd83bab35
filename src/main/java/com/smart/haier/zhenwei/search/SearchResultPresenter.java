/*
 * Builds a paged search request from the query and the app's stored warehouse id and location,
 * posts it, and turns the returned SKU list into Tangram card JSON for the view. refresh always
 * asks for page one with an empty card id, and loadData passes its page and card id through. Each
 * request keeps its own refresh flag and card id until its callback runs. The SKU list becomes
 * JSON on a computation thread and reaches showData on the main thread. Callbacks are skipped when
 * the view is no longer active, and errors or non-OK responses deliver an empty string.
 */
package com.smart.haier.zhenwei.search;

import android.support.annotation.NonNull;
import android.util.Log;

import com.google.gson.Gson;
import com.smart.haier.zhenwei.application.AppZhenWei;
import com.smart.haier.zhenwei.constant.MethodId;
import com.smart.haier.zhenwei.model.MallSearchBody;
import com.smart.haier.zhenwei.model.MallSearchResultModel;
import com.smart.haier.zhenwei.model.SkuListBean;
import com.smart.haier.zhenwei.model.TangramData;
import com.smart.haier.zhenwei.model.TangramItem;
import com.smart.haier.zhenwei.ui.body.BJServerBodyUtils;
import com.smart.haier.zhenwei.ui.body.BjDataBody;
import com.smart.haier.zhenwei.ui.cell.Style;
import com.smart.haier.zhenwei.utils.HttpUtils;
import com.smart.haier.zhenwei.utils.L;
import com.smart.haier.zhenwei.utils.ListUtil;
import com.smart.haier.zhenwei.utils.OkHttpResultCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SearchResultPresenter implements SearchResultContract.Presenter {

    private SearchResultContract.View mView;
    /**
     * Set by refresh or loadData and captured per request when it is sent. Each callback therefore
     * sees the mode of its own request.
     */
    private boolean mIsRefresh = true;

    public SearchResultPresenter(@NonNull SearchResultContract.View view) {
        mView = view;
        // The view is given this presenter inside the constructor, so creating the presenter is
        // enough to connect the two.
        mView.setPresenter(this);

    }

    @Override
    public void start() {

    }

    @Override
    public void refresh(String searchContent) {
        mIsRefresh = true;
        requestData(searchContent, 1, "");
    }

    @Override
    public void loadData(String searchContent, int pageNo, String cardId) {
        mIsRefresh = false;
        requestData(searchContent, pageNo, cardId);
    }

    private void requestData(String searchContent, int pageNo, final String cardId) {
        // With no warehouse id no request is sent, so showData is never called for that refresh or
        // load.
        if (AppZhenWei.storageMode.getWid() == 0){
            return;
        }
        final boolean isRefresh = mIsRefresh;
        final MallSearchBody body = new MallSearchBody();
        body.setWids("" + AppZhenWei.storageMode.getWid());
        // Concatenation turns a null query into the text "null" rather than failing.
        body.setKey_word("" + searchContent);
        body.setOnline(1);
        // Ten results per page; loadData's pageNo picks which block of ten is returned.
        body.setPage_size(10);
        body.setPage_no(pageNo);
        body.setLongitude("" + AppZhenWei.locationInfo.getLon());
        body.setLatitude("" + AppZhenWei.locationInfo.getLat());
        body.setPlatform("Xincook");
        body.setUid(AppZhenWei.getNewUserId());
        Log.d("para", new Gson().toJson(body));

        final BjDataBody dataBody = BJServerBodyUtils.getBjDataBody(
                body,
                true
        );

        HttpUtils
                .uploadJson1("http://ecommerce.example/v1/" + MethodId.NEW_MALL_SEARCH_GOODS,
                        dataBody,
                        new OkHttpResultCallback<MallSearchResultModel>() {

                            @Override
                            public void onError(Call call, Exception e, int requestId) {
                                super.onError(call, e, requestId);

                                if (mView.isActive()) {
                                    // Errors pass an empty card id as well, so a failed load-more
                                    // finds no card in the fragment.
                                    mView.showData("", isRefresh, "");
                                }

                            }

                            @Override
                            public void onResponse(MallSearchResultModel response, int requestId) {
                                if (mView.isActive()) {
                                    // A result is used only when the response exists, its code is
                                    // 200 and isOk is true; anything else is treated like an
                                    // error.
                                    if (response != null && response.getCode() == 200 && response.isOk()) {
                                        List<SkuListBean> data = response.getData().getSku_list();
                                        data2json(data, isRefresh, cardId);
                                    } else {
                                        mView.showData("", isRefresh, "");
                                    }
                                }
                            }
                        }, this);

    }

    private void data2json(List<SkuListBean> data, final boolean isRefresh, final String cardId) {
        Observable
                .just(data)
                .subscribeOn(Schedulers.computation())
                .map(new Func1() {
                    @Override
                    public Object call(Object o) {
                        String json = "";

                        List<SkuListBean> data = (List<SkuListBean>) o;
                        if (!ListUtil.isEmpty(data)) {
                            // The single commodity card is wrapped in a one-element list, so the
                            // JSON is an array holding one card, which is the shape the fragment
                            // parses.
                            List<TangramData> tangramDatas = Arrays.asList(toCommodityTangramData(data));
                            try {
                                L.d
                                        (
                                                "search tangramDatas null  == " +
                                                        (tangramDatas == null) +
                                                        " size = " +
                                                        tangramDatas.size()
                                        );
                                // If serialisation throws, the empty string is sent instead, and
                                // on a refresh the fragment shows its no-data message.
                                json = new Gson().toJson(tangramDatas);
                            } catch (Exception e) {
                                L.d("search gson toJson faild");
                                json = "";
                            }
                        }
                        return json;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        mView.showData((String) o, isRefresh, cardId);
                    }
                });

    }

    @NonNull
    private TangramData toCommodityTangramData(List<SkuListBean> data) {
        TangramData commodity = new TangramData();
        // The fragment finds this card for cart updates by the "commodity" id prefix.
        commodity.setId("commodity");
        commodity.setType(1);

        Style style = new Style();
        style.bgColor = "#e1e1e1";
        style.vGap = "1";
        commodity.setStyle(style);

        List<TangramItem> items = new ArrayList<>(data.size());
        TangramItem<SkuListBean> item;
        for (int i = 0, imax = data.size(); i < imax; i++) {
            item = new TangramItem<>();
            // Type 110 is the cell type the fragment registers for its commodity layout; each
            // item's msg is the SKU bean, which the fragment later reads as the "msg" object.
            item.setType(110);
            item.setMsg(data.get(i));

            items.add(item);
        }
        commodity.setItems(items);
        return commodity;
    }


}
