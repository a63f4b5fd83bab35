/*
 * Loads one order's details over HTTP and turns the reply into a Tangram JSON array of three
 * cards: receiver, commodities and order details. Both start and refresh set the inherited
 * isRefresh flag and call requestData. The JSON is built on a computation thread and handed to the
 * view on the main thread, but only while the view is still active. A failed request passes an
 * empty string to showData.
 */
package com.smart.haier.zhenwei.order;

import android.support.annotation.NonNull;
import android.util.Log;

import com.google.gson.Gson;
import com.smart.haier.zhenwei.model.TangramData;
import com.smart.haier.zhenwei.model.TangramItem;
import com.smart.haier.zhenwei.new_.bean.OrderDetailsResponse;
import com.smart.haier.zhenwei.new_.bean.OrderListBean;
import com.smart.haier.zhenwei.new_.bean.SkuListBean;
import com.smart.haier.zhenwei.new_.body.OrderDetailGet;
import com.smart.haier.zhenwei.new_.utils.BJDataBodyUtil;
import com.smart.haier.zhenwei.utils.HttpUtils;
import com.smart.haier.zhenwei.utils.OkHttpResultCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderDetailsPresenter extends OrderListPresenter {

    /**
     * This is the order id from the launching intent; each request sends it in an OrderDetailGet
     * body.
     */
    private String mOid;

    public OrderDetailsPresenter(String oid, OrderListContract.View mView) {
        super(mView);
        mOid = oid;
    }

    @Override
    public void start() {
        refresh();
    }

    private void requestData() {
        OrderDetailGet orderDetailGet = new OrderDetailGet(mOid);
        // The request body is built from the OrderDetailGet object by BJDataBodyUtil, and the
        // reply is parsed as OrderDetailsResponse.
        String bjJsonBody = BJDataBodyUtil.getBJDataBodyByInvoke(orderDetailGet, true);
        Log.e("TAG", "requestData->orderDetailGet:" + bjJsonBody);
        HttpUtils.uploadJson("http://api.example/v1/order/order.detail.get", bjJsonBody, new OkHttpResultCallback<OrderDetailsResponse>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // The isActive check keeps a detached fragment from being touched. The empty
                // result then goes through the view's own parse path.
                if (mView.isActive()) {
                    mView.showData("", isRefresh, "");
                }
            }

            @Override
            public void onResponse(OrderDetailsResponse response, int id) {

                Log.e("TAG", "OrderDetail->response:" + response.toString());
                // Build the Tangram JSON off the main thread, then hand it to the view
                Observable.just(response).subscribeOn(Schedulers.computation()).map(s -> {
                    OrderListBean datas = response.getData();
                    String json = "";
                    try {
                        // The list order fixes the card indexes the view relies on. For example,
                        // an order with two SKUs gives [receiver with 1 item, commodity with 2
                        // items, details with 1 item], and the view reads index 1.
                        json = new Gson().toJson(Arrays.asList(toReceiverTangramData(datas), toCommodityTangramData(datas), toDetailsTangramData(datas)));
                        Log.e("TAG", "----------------------------------------\nJSON:" + json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // If building or serializing throws, for example on a null SKU list, the
                    // exception is caught and the empty string is returned instead.
                    return json;
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
                    // By this point the request may have outlived the fragment, so activity is
                    // checked again before delivery.
                    if (mView.isActive()) {
                        mView.showData(s, isRefresh, "");
                    }
                });
            }
        }, "");
    }

    @NonNull
    final TangramData toReceiverTangramData(OrderListBean datas) {
        TangramData tangramData = new TangramData();
        tangramData.setType(1);
        TangramItem tangramReceiverItem = new TangramItem();
        tangramReceiverItem.setType(OrderDetailsFragment.CELL_TYPE_ORDER_DETAILS_RECEIVER);
        tangramReceiverItem.setMsg(datas);
        tangramData.setItems(Arrays.asList(tangramReceiverItem));
        return tangramData;
    }

    @NonNull
    final TangramData toDetailsTangramData(OrderListBean orderListBean) {
        TangramData tangramData = new TangramData();
        tangramData.setType(1);
        TangramItem tangramDetailItem = new TangramItem();
        tangramDetailItem.setType(OrderDetailsFragment.CELL_TYPE_ORDER_DETAILS);
        tangramDetailItem.setMsg(orderListBean);
        tangramData.setItems(Arrays.asList(tangramDetailItem));
        return tangramData;
    }

    @NonNull
    final TangramData toCommodityTangramData(OrderListBean orderListBean) {
        TangramData tangramData = new TangramData();
        tangramData.setType(1);
        List<SkuListBean> skuListBeans = orderListBean.getSku_list();
        // The list is sized to the SKU count with one commodity item per SKU, in SKU order. An
        // empty SKU list gives a card with no items.
        List<TangramItem> tangramItems = new ArrayList<>(skuListBeans.size());
        TangramItem tangramItem;
        for (SkuListBean skuListBean : skuListBeans) {
            tangramItem = new TangramItem();
            tangramItem.setType(OrderDetailsFragment.CELL_TYPE_ORDER_DETAILS_COMMODITY);
            tangramItem.setMsg(skuListBean);
            tangramItems.add(tangramItem);
        }
        tangramData.setItems(tangramItems);
        return tangramData;
    }

    private TangramData toHeaderTangramData() {
        TangramData tangramData = new TangramData();
        // This card uses type 21, where the other cards built here use 1, and carries a fixed text
        // message instead of a bean.
        tangramData.setType(21);
        TangramItem tangramItem = new TangramItem();
        tangramItem.setType(OrderDetailsFragment.CELL_TYPE_ORDER_HEADER);
        tangramItem.setMsg("支付成功后请稍后刷新查看订单状态\n请在10分钟内完成支付，超时将被取消");
        tangramData.setItems(Arrays.asList(tangramItem));
        return tangramData;
    }

    @Override
    public void refresh() {
        // The flag is set before the request goes out, because both callbacks read it when they
        // reply.
        isRefresh = true;
        requestData();
    }
}
