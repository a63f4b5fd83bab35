/*
 * Handles cart operations. getTrolley fetches the server cart and, only when the return code is 0
 * and the head passes MD5CheckUtils.checkMD5, turns it into a TrolleyDecorateMode with gift lines
 * appended. addDelete changes one product's quantity: it sends the change to a remote update
 * endpoint when AppZhenWei reports a login, and otherwise edits the local LitePal table of
 * ProduceBean rows. Both change paths report to a ChangeShoppingCartResponse and, on success, post
 * a ChangeShoppingCartEvent on the default EventBus. The synchronized methods hold the class lock
 * only while the request is issued; responses arrive later in callbacks outside the lock.
 */
package com.smart.haier.zhenwei.utils;

import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.util.Log;

import com.smart.haier.zhenwei.application.AppZhenWei;
import com.smart.haier.zhenwei.constant.MethodId;
import com.smart.haier.zhenwei.interfac.OnGetTrolleyListener;
import com.smart.haier.zhenwei.model.RequestParamsMode;
import com.smart.haier.zhenwei.model.TrolleyBean;
import com.smart.haier.zhenwei.model.TrolleyDecorateMode;
import com.smart.haier.zhenwei.model.TrolleyProduce;
import com.smart.haier.zhenwei.new_.bean.ProduceBean;
import com.smart.haier.zhenwei.new_.body.UpdateCartDataBody;
import com.smart.haier.zhenwei.new_.utils.BJDataBodyUtil;
import com.smart.haier.zhenwei.new_.utils.SpUserInfoUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;
import org.litepal.crud.callback.SaveCallback;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

/**
 * 购物车相关请求
 */
@Deprecated
public class TrolleyUtils {

    public synchronized static void getTrolley(final long uid, final int wid, String aid, final OnGetTrolleyListener listener, Object okHttpTag) {
        // The cart request is built from the TROLLEY method id, the warehouse id wid, pid 0 and
        // uid.
        final RequestParamsMode mode = RequestParamsBuilder.getBuilder()
                .setHeaderMethodId(MethodId.TROLLEY)
                .setBodyWid(wid)
                .setBodyPid(0)
                .setBodyUid(uid)
                .build();
        Log.e("TAG", "getCart - mode:" + mode);
        HttpUtils.uploadJson(mode, new OkHttpResultCallback<TrolleyProduce>() {
            @Override
            public void onResponse(TrolleyProduce trolleyProduce, int id) {
                Log.e("TAG", "onResponse - mode:" + mode
                        + "\ngetHead" + trolleyProduce.getHead()
                        + "\ngetRetCode:" + trolleyProduce.getPubCode().getRetCode()
                        + "\ngetRetMsg:" + trolleyProduce.getPubCode().getRetMsg()
                        + "\ngetBody:" + trolleyProduce.getBody());
                // A non-zero return code or a failed MD5 check sends the fixed message "data
                // error" to onGetTrolleyFail; each response handled here triggers exactly one of
                // the two listener calls.
                if (trolleyProduce.getPubCode().getRetCode() == 0 && MD5CheckUtils.checkMD5(trolleyProduce.getHead())) {
                    TrolleyDecorateMode decorateMode = getTrolleyDecorateMode(trolleyProduce);
                    listener.onGetTrolleySuccess(decorateMode);
                } else {
                    listener.onGetTrolleyFail("data error");
                }
            }
        }, okHttpTag);
    }

    /**
     * 通过JSON 生成TrolleyDecorateMode
     */
    @NonNull
    public static TrolleyDecorateMode getTrolleyDecorateMode(TrolleyProduce trolleyProduce) {
        TrolleyProduce.BodyBean body = trolleyProduce.getBody();
        // Gift beans are added to this same list object, so the body's list is changed in place;
        // it must be non-null whenever giftList has entries.
        List<TrolleyBean> list = body.getList();
        List<TrolleyProduce.BodyBean.GiftListBean> giftList = body.getGiftList();
        if (giftList != null && !giftList.isEmpty()) {
            for (int i = 0; i < giftList.size(); i++) {
                // Each gift becomes a TrolleyBean flagged as a gift, with num, title, pid and
                // discount copied. For example, 2 products plus 1 gift give a 3-entry list with
                // the gift last.
                TrolleyBean trolleyBean = new TrolleyBean();
                trolleyBean.setGift(true);
                trolleyBean.setNum(giftList.get(i).getNum());
                trolleyBean.setTitle(giftList.get(i).getTitle());
                trolleyBean.setPid(giftList.get(i).getPid());
                trolleyBean.setDiscount(giftList.get(i).getDiscount());
                list.add(trolleyBean);
            }
        }
        TrolleyDecorateMode mode = new TrolleyDecorateMode();
        // The totals come straight from the body's total and d_total and are not recomputed from
        // the merged list.
        mode.setTotleMoney(body.getTotal());
        mode.setList(list);
        mode.setdTotle(body.getD_total());
        return mode;
    }

    /**
     * 修改用户购物车.
     *
     * @param action                     加购1或减购0
     * @param num                        商品数量变化
     * @param aid                        区域ID
     * @param changeShoppingCartResponse 网络请求响应接口.
     * @param okHttpTag                  标签.
     */
    public synchronized static void addDelete(long uid, @ChangeShoppingCartAction final int action,
                                              final ProduceBean bean, int num, String aid, final ChangeShoppingCartResponse changeShoppingCartResponse, Object okHttpTag) {
        // Logged-out changes go to the local database, where each call moves the stored count by
        // one step chosen from action.
        if (!AppZhenWei.isLogin()) {
            //未登陆保存到本地数据库
            operationCartDatabase(bean, action, changeShoppingCartResponse);
        } else {

            // The quantity sent is the bean's current num plus the delta num, as a string: a
            // current num of 3 and a delta of -1 send "2". The user id comes from SpUserInfoUtils.
            HttpUtils.uploadJson("http://ecommerce.example/v1/cart/usercart.update", BJDataBodyUtil.getBJDataBodyByInvoke(
                    new UpdateCartDataBody(SpUserInfoUtils.getInstance(AppZhenWei.getContext()).getUserid(), bean.getSku_id(), String.valueOf(bean.getNum() + num), bean.getMid(), bean.getWid(), String.valueOf(bean.getGoods_type())), true), new OkHttpResultCallback<String>() {
                @Override
                public void onResponse(String response, int id) {

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        // Only code 200 counts as success: the raw response is handed on and the
                        // event is posted. Any other code, or a body that isn't JSON or lacks an
                        // int "code", yields onResponse(null), so null is the failure signal.
                        if (code == 200) {
                            changeShoppingCartResponse.onResponse(response);
                            //通知购物车加购成功
                            EventBus.getDefault().post(new ChangeShoppingCartEvent(bean, action));
                        } else {
                            changeShoppingCartResponse.onResponse(null);
                        }
                    } catch (JSONException e) {
                        changeShoppingCartResponse.onResponse(null);
                    }

                }
            }, okHttpTag);
        }

    }

    /**
     * 1.判断数据库保存数据
     * 2.商品加一  保存到数据库   否则直接数据库商品加1  保存数据库
     * 3.商品减一  从数据库删除，否则直接数据库商品减一  保存数据库
     */
    private static void operationCartDatabase(final ProduceBean bean, final int action, final ChangeShoppingCartResponse changeShoppingCartResponse) {
        // Rows are matched by sku_id only; if several rows match, the first one is used.
        List<ProduceBean> goods = DataSupport.where("sku_id=?", bean.getSku_id() + "").find(ProduceBean.class);

        if (ListUtil.isEmpty(goods)) {
            // When no row is stored, the caller's bean has its num raised by one and is saved as a
            // new row, e.g. num 0 becomes 1.
            bean.setNum(bean.getNum() + 1);
            //加购商品，新增商品
            bean.saveAsync().listen(new SaveCallback() {
                @Override
                public void onFinish(boolean success) {
                    Log.e("TAG", "onFinish->MainActivity database save 购物车商品 isSuccess " + success + " thread id = " + Thread.currentThread().getId());
                    //同步数量到ui
                    EventBus.getDefault().post(new ChangeShoppingCartEvent(bean, action));
                    // A non-null empty string marks success, in line with the remote path, where
                    // null means failure.
                    changeShoppingCartResponse.onResponse(new String());
                }
            });
        } else {
            final ProduceBean newBean = goods.get(0);
            //执行操作
            int num = action == ChangeShoppingCartAction.ADD_CART ? newBean.getNum() + 1 : action == ChangeShoppingCartAction.DEL_ALL ? 0 : newBean.getNum() - 1;
            if (num <= 0) {
                //如果小于等于0，清除
                newBean.deleteAsync().listen(new UpdateOrDeleteCallback() {
                    @Override
                    public void onFinish(int rowsAffected) {
                        L.d("MainActivity database delete 购物车后的 id = 16842960");
                        //同步数量到ui
                        EventBus.getDefault().post(new ChangeShoppingCartEvent(bean, action));
                        changeShoppingCartResponse.onResponse(new String());
                    }
                });


            } else {
                //更新数量
                newBean.setNum(num);
                // Updates by the stored row's id. The event posted below carries the caller's
                // bean, not newBean, so its num is not the new stored count.
                newBean.updateAsync(newBean.getId()).listen(new UpdateOrDeleteCallback() {
                    @Override
                    public void onFinish(int rowsAffected) {
                        L.d("MainActivity database update 购物车后的 id = 16842960");
                        //同步数量到ui
                        EventBus.getDefault().post(new ChangeShoppingCartEvent(bean, action));
                        changeShoppingCartResponse.onResponse(new String());
                    }
                });
            }
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ChangeShoppingCartAction.DEL_CART, ChangeShoppingCartAction.ADD_CART, ChangeShoppingCartAction.DEL_ALL})
    public @interface ChangeShoppingCartAction {
        int DEL_ALL = -1;
        int DEL_CART = 0;
        int ADD_CART = 1;
    }


    /**
     * The remote path passes the raw JSON on success and null on failure; the local path passes an
     * empty string once the database call finishes.
     */
    public interface ChangeShoppingCartResponse {
        void onResponse(String response);
    }


    /**
     * Only one of bean or beans is set, depending on the constructor, and the other stays null, so
     * subscribers must check both.
     */
    public static class ChangeShoppingCartEvent {
        public ProduceBean bean;
        public ProduceBean[] beans;
        public int action;

        public ChangeShoppingCartEvent(ProduceBean bean, int action) {
            this.bean = bean;
            this.action = action;
        }

        public ChangeShoppingCartEvent(int action, ProduceBean... beans) {
            this.beans = beans;
            this.action = action;
        }
    }
}
