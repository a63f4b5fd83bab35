/*
 * Fetches the order list page by page from a JSON endpoint, converts it into the Tangram card JSON
 * the view renders, and turns payment SDK results into EventBus events. Both refresh and loadData
 * go through requestData. While a load-more is pending, isLoadMore blocks new refreshes and new
 * load-mores, and each request captures isRefresh so the view knows whether to replace or append.
 * Responses are converted on a computation thread and delivered on the main thread, with an empty
 * string when there is no data or an error. Page 1 becomes three cards: a header, the orders with
 * id "order", and a footer with id "orderloadmore". Later pages yield only order items.
 */
package com.smart.haier.zhenwei.order;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.smart.haier.zhenwei.application.AppZhenWei;
import com.smart.haier.zhenwei.model.BaseModel;
import com.smart.haier.zhenwei.model.CallWxParam;
import com.smart.haier.zhenwei.model.TangramData;
import com.smart.haier.zhenwei.model.TangramItem;
import com.smart.haier.zhenwei.new_.bean.OrderListBean;
import com.smart.haier.zhenwei.new_.bean.OrderListGetResponse;
import com.smart.haier.zhenwei.new_.body.OrderListGetBody;
import com.smart.haier.zhenwei.new_.utils.BJDataBodyUtil;
import com.smart.haier.zhenwei.ui.cell.Style;
import com.smart.haier.zhenwei.utils.DensityUtil;
import com.smart.haier.zhenwei.utils.HttpUtils;
import com.smart.haier.zhenwei.utils.L;
import com.smart.haier.zhenwei.utils.ListUtil;
import com.smart.haier.zhenwei.utils.MD5CheckUtils;
import com.smart.haier.zhenwei.utils.OkHttpResultCallback;
import com.smart.haier.zhenwei.utils.PayResult;
import com.hs.zhenweilib.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class OrderListPresenter implements OrderListContract.Presenter {

    protected OrderListContract.View mView;
    /**
     * Each request copies this value, because a newer call may change it before the response
     * arrives.
     */
    protected boolean isRefresh;
    /**
     * Set only by loadData, and cleared once any request fails or gets its response.
     */
    boolean isLoadMore;
    private boolean isPay;

    /**
     * Registers itself through setPresenter, which lets the fragment call start from onCreateView.
     */
    public OrderListPresenter(OrderListContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        refresh();
    }

    /**
     * 请求数据
     *
     * @param page
     * @param cardId
     */
    private void requestData(final int page, final String cardId) {
        // The page size is always "10"; the page number is sent as a string, so loadData(2,
        // "order") asks for page "2".
        OrderListGetBody body = new OrderListGetBody("10", String.valueOf(page));
        final boolean requestIsRefresh = isRefresh;
        String requestParams = BJDataBodyUtil.getBJDataBodyByInvoke(body, true);
        Log.e("TAG", "requestData->requestParams:" + requestParams);
        HttpUtils.uploadJson("https://ecommerce.shop.example/v1/order/order.list.get", requestParams, new OkHttpResultCallback<OrderListGetResponse>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                isLoadMore = false;
                // The empty string makes showData fail its JSON parse: a refresh shows the
                // empty-data text, and a load-more ends paging.
                if (mView.isActive()) {
                    /**展示错误视图*/
                    mView.showData("", requestIsRefresh, cardId);
                }
            }

            @Override
            public void onResponse(final OrderListGetResponse response, int id) {

                Log.e("TAG", "OrderList" + new Gson().toJson(response));
                try {
                    // An early return still runs the finally, so isLoadMore is cleared and paging
                    // does not stay blocked.
                    if (!mView.isActive()) {
                        return;
                    }
                    Observable.just(response).subscribeOn(Schedulers.computation())
                            .map(new Func1<OrderListGetResponse, String>() {
                                @Override
                                public String call(OrderListGetResponse response) {
                                    String json;
                                    if (response == null) {
                                        json = "";
                                    } else {
                                        if (response.getData() == null) {
                                            json = "";
                                        } else {
                                            List<OrderListBean> orders = response.getData().getOrder_list();
                                            if (ListUtil.isEmpty(orders)) {
                                                json = "";
                                            } else {
                                                TangramData data = toOrderTangramData(orders);
                                                try {
                                                    // Refresh always passes 1, so this branch builds the
                                                    // full card list that setData replaces.
                                                    if (page <= 1) {
                                                        TangramData[] datas = {
                                                                toHeaderTangramData(),
                                                                data,
                                                                toLoadMoreTangramData("orderloadmore", ""),
                                                        };
                                                        json = new Gson().toJson(Arrays.asList(datas));
                                                        Log.e("TAG", "----------------------------------------\nJSON:" + json);
                                                    } else {
                                                        // Only the items array is sent; the fragment parses
                                                        // it with parseComponent and appends it to the card
                                                        // with that cardId.
                                                        json = new Gson().toJson(data.getItems());
                                                    }
                                                } catch (Exception ex) {
                                                    Log.e("TAG", "ERROR:" + ex.getMessage());
                                                    ex.printStackTrace();
                                                    // Any conversion error gives the same empty string
                                                    // as having no orders.
                                                    json = "";
                                                }
                                            }
                                        }
                                    }
                                    return json;
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
                        @Override
                        public void call(String s) {
                            mView.showData(s, requestIsRefresh, cardId);
                        }
                    });
                } finally {
                    // Runs once the subscription is set up, not once the mapped result arrives, so
                    // isLoadMore is already false when showData is called.
                    isLoadMore = false;
                }
            }
        }, "");
    }

    private TangramData toHeaderTangramData() {
        // Header card with one item of type 2, the header cell type the fragment registers,
        // carrying the notice text.
        TangramData data = new TangramData();
        data.setType(21);
        List<TangramItem> items = new ArrayList<>();
        TangramItem<String> item = new TangramItem<>();
        item.setType(2);
        item.setMsg("支付成功后请稍后刷新查看订单状态\n请在10分钟内完成支付，超时将被取消");
        items.add(item);
        data.setItems(items);

        return data;
    }

    /**
     * 构建“到底了”的数据
     */
    final TangramData toLoadMoreTangramData(String id, String msg) {
        // Footer card: its id lets the fragment find it when paging ends, its height is 60, and it
        // holds one item of type 10000.
        TangramData mLoadMoreData = new TangramData();
        mLoadMoreData.setId(id);
        mLoadMoreData.setType(1);
        Style style = new Style();
        style.height = 60;// 加载的样式(根据自己的项目自定义改变)
        mLoadMoreData.setStyle(style);
        List<TangramItem> items = new ArrayList<>();
        TangramItem<String> item = new TangramItem<>();
        item.setType(10000);
        // A null msg becomes "", so the item always has a message.
        item.setMsg(msg == null ? "" : msg);
        items.add(item);
        mLoadMoreData.setItems(items);
        return mLoadMoreData;
    }

    @NonNull
    final TangramData toOrderTangramData(List<OrderListBean> orders) {
        // The id "order" is the cardId the fragment's loader passes back; the load key, load type
        // and hasMore true let the engine page this card.
        TangramData data = new TangramData();
        //添加loadMore
        data.setId("order");
        data.setLoad("orderload");
        data.setLoadType(1);
        data.setHasMore(true);
        //商品列表数据
        data.setType(1);
        Style style = new Style();
        // A 10 dp value converted to pixels, as a string; if dp2px returns 30, the top padding and
        // the vertical gap are "30" and the other paddings "0".
        String padding1 = 1 * DensityUtil.dp2px(AppZhenWei.getContext(), 10.0F) + "";
        style.padding = Arrays.asList(padding1, "0", "0", "0");
        style.vGap = padding1;
        data.setStyle(style);
        List<TangramItem> items1 = new ArrayList<>(orders.size());
        for (OrderListBean order : orders) {
            TangramItem<OrderListBean> item = new TangramItem<>();
            // Type 1 matches the fragment's order cell; the whole bean goes into msg, so Gson
            // nests its fields in the item.
            item.setType(1);
            item.setMsg(order);
            items1.add(item);
        }
        data.setItems(items1);
        return data;
    }

    @Override
    public void refresh() {
        // Skipped while a load-more is pending; otherwise it always starts again from page 1 with
        // no card id.
        if (!isLoadMore) {
            isRefresh = true;
            //由于首次加载，此处没有用到page变量，设置为1即可
            requestData(1, "");
        }
    }

    @Override
    public void loadData(int page, String cardId) {
        // Extra calls are ignored while a load-more is pending.
        if (!isLoadMore) {
            isLoadMore = true;
            isRefresh = false;
            requestData(page, cardId);
        }
    }

    /**
     * The only message code handleMessage acts on; callAlipay sends it with the result map from
     * PayTask.
     */
    public static final int SDK_PAY_FLAG = 1;

    @Override
    public void pay(String oid, int payType, Handler handler, Activity activity) {
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case SDK_PAY_FLAG: {
                // msg.obj is the map that payV2 returned in callAlipay.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    EventBus.getDefault().post(new WXPayEntryActivity.PayResult(1));
                } else {
                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    EventBus.getDefault().post(new WXPayEntryActivity.PayResult(0));
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * 支付宝支付参数解析
     */
    private void callAlipay(String body, final Activity activity, final Handler handler) {
        // The order string comes from the body field of the parsed JSON; if it is empty, nothing
        // happens.
        final Gson gson = new Gson();
        BaseModel wxParam = gson.fromJson(body, BaseModel.class);
        final String orderInfo = wxParam.getBody();
        if (!TextUtils.isEmpty(orderInfo)) {
            // payV2 only returns when the payment ends, so it runs on a new thread, and its result
            // goes back through handler as an SDK_PAY_FLAG message.
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(activity);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    handler.sendMessage(msg);
                }
            };

            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    /**
     * 微信支付参数解析
     */
    private void callWxpay(String body) {
        Gson gson = new Gson();
        CallWxParam wxParam = gson.fromJson(body, CallWxParam.class);
        // Goes on only when the return code is 0 and the head passes the MD5 check; otherwise no
        // request is sent.
        if (wxParam.getPubCode().getRetCode() == 0) {
            if (MD5CheckUtils.checkMD5(wxParam.getHead())) {
                CallWxParam.BodyBean bodyBean = wxParam.getBody();
                IWXAPI msgApi = WXAPIFactory.createWXAPI(AppZhenWei.getContext(), "YOUR_WX_APP_ID");
                msgApi.registerApp("YOUR_WX_APP_ID");
                // 将该app注册到微信
                PayReq req = new PayReq();
                req.appId = bodyBean.getAppId();
                req.nonceStr = bodyBean.getNonceStr();
                req.packageValue = bodyBean.getPackageValue();
                req.partnerId = bodyBean.getPartnerId();
                req.prepayId = bodyBean.getPrepayId();
                req.timeStamp = bodyBean.getTimeStamp();
                req.sign = bodyBean.getSign();
                req.extData = bodyBean.getExtData();
                // Every PayReq field is copied from the response body; the boolean from sendReq is
                // only logged.
                boolean b = msgApi.sendReq(req);
                L.d("调起微信支付 ： " + b);
            }
        }
    }
}
