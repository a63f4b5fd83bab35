/*
 * Talks to the cart service and to a local LitePal table of ProduceBean rows. The getCart
 * overloads post the user id and current coordinates and return the reply in one of three forms: a
 * flattened CartDecorateMode, the raw response, or the raw response through a dialog-bound
 * callback. Cart changes go to the server when the user is logged in and to the local table
 * otherwise. Each applied change is announced on EventBus as a ChangeShoppingCartEvent, and each
 * update call also posts a statistics event. Results reach callers through
 * UpdateReturnCartResponse, and the response code separates server replies from local ones.
 */
package com.smart.haier.zhenwei.new_.utils;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.gson.Gson;
import com.smart.haier.zhenwei.application.AppZhenWei;
import com.smart.haier.zhenwei.new_.bean.CartProduceResponse;
import com.smart.haier.zhenwei.new_.bean.ProduceBean;
import com.smart.haier.zhenwei.new_.body.CartDataBody;
import com.smart.haier.zhenwei.new_.body.UpdateReturnCartDataBody;
import com.smart.haier.zhenwei.new_.callback.OnGetCartListener;
import com.smart.haier.zhenwei.new_.model.CartDecorateMode;
import com.smart.haier.zhenwei.statistical.StatisticalEvent;
import com.smart.haier.zhenwei.ui.body.BJServerBodyUtils;
import com.smart.haier.zhenwei.ui.body.BjDataBody;
import com.smart.haier.zhenwei.utils.HttpUtils;
import com.smart.haier.zhenwei.utils.L;
import com.smart.haier.zhenwei.utils.ListUtil;
import com.smart.haier.zhenwei.utils.OkHttpResultCallback;
import com.smart.haier.zhenwei.utils.OkHttpResultCallbackDialog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

/**
 * 购物车api工具类
 */
public class CartUtils {



    /**
     * Action codes that updateReturnCart passes through into ChangeShoppingCartEvent. The
     * annotation is source-retained, so it is discarded after compilation and only marks which
     * ints are expected.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ChangeShoppingCartAction {
        /**
         * 全部删除
         */
        int DEL_ALL = -1;
        /**
         * 删除购物车
         */
        int DEL_CART = 0;
        /**
         * 添加购物车
         */
        int ADD_CART = 1;
    }

    /**
     * 获取购物车列表信息
     *
     * @param responseListener
     * @param tag
     */
    public static synchronized void getCart(OnGetCartListener responseListener, Object tag) {
        // Builds the body from the stored user id, an empty second field, and the longitude and
        // latitude held in AppZhenWei.locationInfo; the two other overloads build the same body.
        String apiUrl = "https://ecommerce.example/v1/cart/usercart";
        CartDataBody body = new CartDataBody(SpUserInfoUtils.getInstance(AppZhenWei.getContext()).getUserid(),
                "", AppZhenWei.locationInfo.getLon(), AppZhenWei.locationInfo.getLat());
        String uploadBody = BJDataBodyUtil.getBJDataBodyByInvoke(body, true);
        HttpUtils.uploadJson(apiUrl, uploadBody, new OkHttpResultCallback<CartProduceResponse>() {
            @Override
            public void onResponse(CartProduceResponse response, int id) {
                Log.e("TAG", "CartUtils->response:" + response.toString());
                // A 200 reply is flattened by getCartDecorateMode, so the listener receives one
                // product list with summed totals. Any other code becomes onFail with the fixed
                // text "data error".
                if (response.getCode() == 200) {

                    CartDecorateMode cartDecorateMode = getCartDecorateMode(response);
                    responseListener.onSuccess(cartDecorateMode);
                } else {
                    responseListener.onFail("data error");
                }
            }
        }, tag);
    }

    /**
     * 获取购物车列表信息
     *
     * @param updateReturnCartResponse
     * @param tag
     */
    public static synchronized void getCart(UpdateReturnCartResponse updateReturnCartResponse, Object tag) {
        // Sends the same request as the listener overload, but forwards the raw
        // CartProduceResponse for every code, so the caller must check getCode itself.
        String apiUrl = "https://ecommerce.example/v1/cart/usercart";
        CartDataBody body = new CartDataBody(SpUserInfoUtils.getInstance(AppZhenWei.getContext()).getUserid(),
                "", AppZhenWei.locationInfo.getLon(), AppZhenWei.locationInfo.getLat());
        String uploadBody = BJDataBodyUtil.getBJDataBodyByInvoke(body, true);
        HttpUtils.uploadJson(apiUrl, uploadBody, new OkHttpResultCallback<CartProduceResponse>() {
            @Override
            public void onResponse(CartProduceResponse response, int id) {

                Log.e("TAG", "CartUtils->updateReturnCart->response:" + response.toString());
                if (response.getCode() == 200) {

                    updateReturnCartResponse.onResponse(response);
                } else {

                    updateReturnCartResponse.onResponse(response);
                }
            }
        }, tag);
    }


    /**
     * Sends the same request again, using a dialog-aware callback bound to the given Activity.
     * Both 200 and other codes are forwarded unchanged; cancelDialog does nothing here.
     */
    public static synchronized void getCart(Activity responseListener, UpdateReturnCartResponse updateReturnCartResponse) {
        String apiUrl = "https://ecommerce.example/v1/cart/usercart";
        CartDataBody body = new CartDataBody(SpUserInfoUtils.getInstance(AppZhenWei.getContext()).getUserid(),
                "", AppZhenWei.locationInfo.getLon(), AppZhenWei.locationInfo.getLat());
        String uploadBody = BJDataBodyUtil.getBJDataBodyByInvoke(body, true);
        // The Activity is both the dialog owner and the request tag. On a network error
        // updateReturnCartResponse gets null, which its callers show as a failure.
        HttpUtils.uploadJson(apiUrl, uploadBody, new OkHttpResultCallbackDialog<CartProduceResponse>(responseListener) {
            @Override
            public void cancelDialog() {

            }

            @Override
            public void error(Call call, Exception e, int id) {
                updateReturnCartResponse.onResponse(null);
            }

            @Override
            public void response(CartProduceResponse response, int id) {
                Log.e("----->", "CartUtils->updateReturnCart->response:" + response.toString());
                if (response.getCode() == 200) {

                    updateReturnCartResponse.onResponse(response);
                } else {

                    updateReturnCartResponse.onResponse(response);
                }
            }
        }, responseListener);
    }


    /**
     * 修改购物车
     */
    public static synchronized void updateReturnCart(@ChangeShoppingCartAction int action, final List<ProduceBean> produceBeanList, final UpdateReturnCartResponse updateReturnCartResponse, Object tag) {
        // The statistics event is posted before the empty-list check, so it is counted even when
        // the call changes nothing.
        EventBus.getDefault().post(new StatisticalEvent("UM_HOME_075"));

        // A null or empty list returns at once, and the callback is never invoked.
        if (produceBeanList == null || produceBeanList.size() == 0) {
            return;
        }

        // When logged out, each product is applied to the local table on its own, so the callback
        // fires once per product rather than once per call.
        if (AppZhenWei.isLogin() == false) {
            for (ProduceBean bean : produceBeanList) {
                operationCartDatabase(bean, action, updateReturnCartResponse);
            }
        } else {

            String apiUrl = "https://ecommerce.example/v1/cart/updateReturn";
            // Each product becomes one SKU entry for the updateReturn request; see getSKUList.
            List<UpdateReturnCartDataBody.SKUListBean> skuList = getSKUList(produceBeanList);

            if(skuList==null || skuList.size()==0){
                return;
            }

            // The user id here comes from AppZhenWei.getNewUserId, and the coordinates are the
            // same as in getCart. The wrapper comes from BJServerBodyUtils and is turned into JSON
            // with Gson on this line.
            UpdateReturnCartDataBody updateReturnCartDataBody = new UpdateReturnCartDataBody(AppZhenWei.getNewUserId(), AppZhenWei.locationInfo.getLon(), AppZhenWei.locationInfo.getLat(), skuList);
            BjDataBody bjDataBody = BJServerBodyUtils.getBjDataBody(updateReturnCartDataBody, true);
            String json = new Gson().toJson(bjDataBody);
            Log.e("------>para", json);
            // The callback is typed as String so the raw JSON stays available for the "data" check
            // below, after Gson parses it into a CartProduceResponse.
            HttpUtils.uploadJson(apiUrl, json, new OkHttpResultCallback<String>() {
                @Override
                public void onResponse(String responseJson, int id) {
                    CartProduceResponse response = new Gson().fromJson(responseJson, CartProduceResponse.class);

                    Log.e("TAG", "CartUtils->updateReturnCart->response:" + response.toString());
                    if (response.getCode() == 200) {
                        try {

                            JSONObject jsonObject = new JSONObject(responseJson);
                            // A 200 reply whose "data" is the empty object is treated as out of
                            // stock. The code is rewritten to 500, the message is replaced, the
                            // callback gets it, and no ChangeShoppingCartEvent is posted.
                            if (jsonObject.getString("data").equals("{}")) {

                                response.setCode(500);
                                response.setMessage("暂无库存");
                                updateReturnCartResponse.onResponse(response);
                                return;
                            }
                        } catch (JSONException e) {
                            // If "data" is missing, the JSONException is only logged, and the
                            // reply goes on as a normal success below.
                            Log.e("Error", "" + e.toString());
                        }
                        updateReturnCartResponse.onResponse(response);

                        // On success the callback runs first. Then one event per product is
                        // posted, each carrying the action passed in.
                        for (ProduceBean bean : produceBeanList) {
                            EventBus.getDefault().post(new ChangeShoppingCartEvent(bean, action));
                        }

                    } else {

                        // Non-200 replies reach the callback unchanged, and no cart events are
                        // posted.
                        updateReturnCartResponse.onResponse(response);
                    }
                }
            }, tag);
        }
    }

    /**
     * 批量修改购物车，只操作本地数据库
     *
     * @param action
     * @param produceBeanList
     * @param updateReturnCartResponse
     * @param tag
     */
    public static synchronized void updateReturnCartV2(@ChangeShoppingCartAction int action, final List<ProduceBean> produceBeanList, final UpdateReturnCartResponse updateReturnCartResponse, Object tag) {
        // Unlike updateReturnCart, this version ignores login state and always applies each
        // product to the local table, with one callback per product.
        EventBus.getDefault().post(new StatisticalEvent("UM_HOME_075"));
        if (produceBeanList == null || produceBeanList.size() == 0) return;
        for (ProduceBean bean : produceBeanList) {
            operationCartDatabase(bean, action, updateReturnCartResponse);
        }
    }


    /**
     * Copies the sku_id, wid and mid of each product into a fresh SKU entry, and converts
     * goods_type and num to strings. For example, goods_type 2 and num 3 become "2" and "3". The
     * list keeps the input order and has one entry per product.
     */
    private static List<UpdateReturnCartDataBody.SKUListBean> getSKUList(List<ProduceBean> produceBeanList) {
        List<UpdateReturnCartDataBody.SKUListBean> skuList = new ArrayList<>();
        for (ProduceBean bean : produceBeanList) {

            UpdateReturnCartDataBody.SKUListBean skuBean = new UpdateReturnCartDataBody.SKUListBean();
            skuBean.setSku_id(bean.getSku_id());
            skuBean.setGoods_type(String.valueOf(bean.getGoods_type()));
            skuBean.setNum(String.valueOf(bean.getNum()));
            skuBean.setWid(bean.getWid());
            skuBean.setMid(bean.getMid());

            skuList.add(skuBean);
        }
        return skuList;
    }

    /**
     * 在本地数据库中新增、更新或删除购物车商品
     */
    private static void operationCartDatabase(final ProduceBean bean, @ChangeShoppingCartAction int action, final UpdateReturnCartResponse updateReturnCartResponse) {
        // Looks up the local rows with the same sku_id; only the first match is used below.
        final List<ProduceBean> produceBeanList = DataSupport.where("sku_id=?", "" + bean.getSku_id()).find(ProduceBean.class);
        Log.e("TAG", "operationCartDatabase->produceBeanList" + new Gson().toJson(produceBeanList));
        // With no row found, the bean is saved as a new row synchronously, with the num it
        // carries. The event and callback then fire at once.
        if (ListUtil.isEmpty(produceBeanList)) {
            final int num = bean.getNum();
            bean.setNum(num);
            boolean success = bean.save();
            L.d("MainActivity database save 购物车商品" + " isSuccess " + success + " thread id = " + Thread.currentThread().getId());


            // The event carries the incoming bean, not the stored row, so listeners see the
            // requested change rather than the resulting count.
            EventBus.getDefault().post(new ChangeShoppingCartEvent(bean, action));
            CartProduceResponse response = new CartProduceResponse();
            // Every local outcome reports code 8192 instead of the server's 200, which lets
            // callers tell local results apart.
            response.setCode(8192);
            updateReturnCartResponse.onResponse(response);
        } else {
            // With a row found, the incoming num is added to the stored num, so a negative num
            // removes items.
            ProduceBean updateBean = produceBeanList.get(0);


            // For example, stored 2 plus incoming -2 gives 0 and the row is deleted, while stored
            // 2 plus incoming 1 gives 3 and the row is updated.
            int cartNum = updateBean.getNum() + bean.getNum();
            Log.e("TAG", "CartUtils->cartNum:" + cartNum);
            if (cartNum <= 0) {
                // The delete runs asynchronously. The event and callback are sent only in
                // onFinish, after the row is gone.
                updateBean.deleteAsync().listen(new UpdateOrDeleteCallback() {
                    @Override
                    public void onFinish(int rowsAffected) {
                        L.d("MainActivity database delete 购物车后的 id = 16842960");

                        EventBus.getDefault().post(new ChangeShoppingCartEvent(bean, action));
                        CartProduceResponse response = new CartProduceResponse();
                        response.setCode(8192);
                        updateReturnCartResponse.onResponse(response);

                    }
                });
            } else {
                // The update also runs asynchronously, by row id. The event and callback follow in
                // onFinish, just as for the delete.
                updateBean.setNum(cartNum);
                updateBean.updateAsync(updateBean.getId()).listen(new UpdateOrDeleteCallback() {
                    @Override
                    public void onFinish(int rowsAffected) {
                        L.d("MainActivity database update 购物车后的 id = 16842960");

                        EventBus.getDefault().post(new ChangeShoppingCartEvent(bean, action));
                        CartProduceResponse response = new CartProduceResponse();
                        response.setCode(8192);
                        updateReturnCartResponse.onResponse(response);
                    }
                });
            }
        }
    }

    /**
     * Returns the shipping of the first mid only, or null when the reply has no mids.
     */
    public static CartProduceResponse.DataBean.MidBean.ShippingBean getShippingBean(CartProduceResponse cartProduceResponse) {
        List<CartProduceResponse.DataBean.MidBean> mids = cartProduceResponse.getData().getMids();
        if (mids.isEmpty())
            return null;
        return mids.get(0).getShipping();
    }

    @NonNull
    public static CartDecorateMode getCartDecorateMode(CartProduceResponse cartProduceResponse) {
        // A null response gives null rather than an empty mode.
        if (cartProduceResponse == null)
            return null;
        List<CartProduceResponse.DataBean.MidBean> mids = cartProduceResponse.getData().getMids();
        List<ProduceBean> totalProduceList = new ArrayList<>();
        CartDecorateMode cartDecorateMode = new CartDecorateMode();
        // For each mid, its mid and wid are copied onto every product and gift, and gifts are
        // flagged. Later consumers such as getSKUList can then rebuild the per-mid fields from a
        // flat list.
        for (CartProduceResponse.DataBean.MidBean mid : mids) {
            List<ProduceBean> list = mid.getList();//商品
            List<ProduceBean> gift_list = mid.getGift_list();//赠品

            if (list != null && !list.isEmpty()) {
                for (ProduceBean bean : list) {
                    bean.setMid(mid.getMid());
                    bean.setWid(mid.getWid());
                }
            }

            //标记是否属于赠品
            if (gift_list != null && !gift_list.isEmpty()) {
                for (ProduceBean bean : gift_list) {
                    bean.setGift(true);
                    bean.setMid(mid.getMid());
                    bean.setWid(mid.getWid());

                }
            }

            // Products come before gifts, and mids keep their reply order, so for mids A and B the
            // list reads A products, A gifts, B products, B gifts.
            if (list != null) {
                totalProduceList.addAll(list);
            }
            if (gift_list != null) {
                totalProduceList.addAll(gift_list);
            }


            // Each mid's total and d_total are added to running sums on the mode, parsed through
            // Double.valueOf. For example, if the new mode starts at 0, mids with totals 10.5 and
            // 4 give 14.5.
            cartDecorateMode.setTotal(Double.valueOf(cartDecorateMode.getTotal()) + Double.valueOf(mid.getTotal()));
            cartDecorateMode.setD_total(Double.valueOf(cartDecorateMode.getD_total()) + Double.valueOf(mid.getD_total()));
        }
        Log.e("TAG", "getTrolleyDecorateMode->list:" + new Gson().toJson(totalProduceList));
        cartDecorateMode.setProduceList(totalProduceList);

        return cartDecorateMode;
    }


    /**
     * Receives a server reply (200, 500 for the out-of-stock case, or another code), a local
     * result with code 8192, or null when the dialog-bound getCart hits a network error.
     */
    public interface UpdateReturnCartResponse {
        void onResponse(CartProduceResponse cartProduceResponse);
    }

    public interface UpdateCartResponse {
        void onResponse(String data);
    }

    /**
     * EventBus payload posted after each applied cart change.
     */
    public static class ChangeShoppingCartEvent {

        public int action;
        public ProduceBean bean;
        public ProduceBean[] beans;

        /**
         * The single-product form, which is the one this class posts; beans stays null.
         */
        public ChangeShoppingCartEvent(ProduceBean bean, int action) {
            this.bean = bean;
            this.action = action;
        }

        /**
         * The varargs form; bean stays null, so listeners must check which field is set.
         */
        public ChangeShoppingCartEvent(int action, ProduceBean... beans) {
            this.beans = beans;
            this.action = action;
        }
    }
}
