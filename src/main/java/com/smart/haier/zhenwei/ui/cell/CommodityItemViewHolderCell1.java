/*
 * Binds one product tile in a Tangram list. bindView parses the cell's "msg" JSON into a
 * SkuListBean and fills the image, title, prices, promo badge and tag icons, then wires the cart
 * buttons and the tile tap. The cart count comes from the local LitePal table when the user is
 * logged out and from the bean otherwise. Cart taps go through changeCart to onAddCart or
 * onDeleteCart, which send a one-item update through CartUtils; on success they empty the local
 * cart table and redraw the counter from the server's returned list.
 */
package com.smart.haier.zhenwei.ui.cell;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.Util;
import com.google.gson.Gson;
import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.application.AppZhenWei;
import com.smart.haier.zhenwei.model.SkuListBean;
import com.smart.haier.zhenwei.new_.bean.CartProduceResponse;
import com.smart.haier.zhenwei.new_.bean.ProduceBean;
import com.smart.haier.zhenwei.new_.model.CartDecorateMode;
import com.smart.haier.zhenwei.new_.utils.CartUtils;
import com.smart.haier.zhenwei.new_.utils.ToastUtil;
import com.smart.haier.zhenwei.ui.activity.ShopDetailsActivity;
import com.smart.haier.zhenwei.utils.DisplayImageUtils;
import com.smart.haier.zhenwei.utils.MobSensorsUtils;
import com.smart.haier.zhenwei.utils.RxViewUtils;
import com.smart.haier.zhenwei.utils.T;
import com.smart.haier.zhenwei.utils.Utils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class CommodityItemViewHolderCell1 extends BaseCell {
    private Context mContext;
    /**
     * Set on every bindView. onAddCart's callback reads this field rather than a parameter, so it
     * updates the views from the most recent bind.
     */
    private CommodityItemViewHolder holder;
    /**
     * Created on the first bind and then reused, being cleared before each use. unbindView nulls
     * both fields, so the next bind creates fresh ones.
     */
    private SpannableStringBuilder stringBuilder;
    private RelativeSizeSpan relativeSizeSpan;

    @Override public void bindView(@NonNull View view) {
        mContext = view.getContext();
        holder = (CommodityItemViewHolder) ViewHolderCreator.getViewHolderFromView(view);
        // The cell must carry a "msg" object param; Gson maps its fields onto SkuListBean.
        JSONObject jsonObject = optJsonObjectParam("msg");
        SkuListBean bean = new Gson().fromJson(jsonObject.toString(), SkuListBean.class);
        // Glide is called only on the main thread; off it, the image view is left untouched.
        if (Util.isOnMainThread()) {
            RequestOptions options = new RequestOptions().centerCrop()
                    .placeholder(com.smart.haier.zhenwei.R.drawable.icon_loading)
                    .priority(Priority.HIGH);
            if (!TextUtils.isEmpty(bean.getT_pic())) {
                // t_pic may hold several comma-separated URLs, and only the first is loaded.
                String[] sPicArr = bean.getT_pic().split(",");
                Glide.with(view.getContext().getApplicationContext())
                        .load(sPicArr[0])
                        .apply(options)
                        .into(holder.commodityImg);
            }
        }
        holder.commodityName.setText(bean.getTitle());
        if (TextUtils.isEmpty(bean.getSub_title())) {
            holder.commodityTextSummary.setText("");
        } else {
            holder.commodityTextSummary.setText(bean.getSub_title());
        }

        // An empty price string counts as 0, while a non-empty one must parse as a double.
        double originalPrice = 0,currentPrice = 0;
        if(!TextUtils.isEmpty(bean.getPrice())){
            originalPrice = Double.parseDouble(bean.getPrice());
        }
        if(!TextUtils.isEmpty(bean.getDiscount())){
            currentPrice = Double.parseDouble(bean.getDiscount());
        }

        // This block sets the text and strike-through; the visibility it sets is replaced just
        // below.
        if(originalPrice == 0 ){
            holder.commodityOriginalPrice.setText("");
            holder.commodityOriginalPrice.setVisibility(View.INVISIBLE);
        } else {
            holder.commodityOriginalPrice.setText("原价: " + Utils.add$(originalPrice));
            holder.commodityOriginalPrice.getPaint()
                    .setFlags(holder.commodityOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.commodityOriginalPrice.setVisibility(View.VISIBLE);
        }

        // This replaces the visibility set above, so the struck-through price shows only when it
        // exceeds the sale price. Example: price 10 with discount 8 shows it. Price 10 with an
        // empty discount gives 10 > 0, so it also shows. Price 0 hides it.
        if(originalPrice > currentPrice){
            holder.commodityOriginalPrice.setVisibility(View.VISIBLE);
        } else {
            holder.commodityOriginalPrice.setVisibility(View.INVISIBLE);
        }


        String text = "";
        if(!TextUtils.isEmpty(bean.getDiscount())){
            text = "惊喜价: " + Utils.add$(Double.parseDouble(bean.getDiscount()));
        }

        if (stringBuilder == null) {
            stringBuilder = new SpannableStringBuilder();
            relativeSizeSpan = new RelativeSizeSpan((float) 1.2);
        }
        stringBuilder.clear();
        stringBuilder.append(text);
        // Offset 4 falls inside the fixed prefix, so the 1.2x span covers the space after the
        // prefix and the formatted amount. Empty text gets no span, since offset 4 would be past
        // its end.
        if (!text.isEmpty()) {
            stringBuilder.setSpan(relativeSizeSpan, 4, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        holder.commodityCurrentPrice.setText(stringBuilder);
        // The cart icon and the plus button both add one item, and the minus button removes one.
        RxViewUtils.click(holder.commodityImgShopingCart, view1 -> changeCart(1, holder, bean));
        RxViewUtils.click(holder.tvAdd, view1 -> changeCart(1, holder, bean));
        RxViewUtils.click(holder.tvDel, view1 -> changeCart(0, holder, bean));
        // sku_id, discount, price and wid are parsed only when tapped; sku_id and wid must be
        // numeric by then, and an empty discount or price counts as 0.
        RxViewUtils.click(holder.commodityRoot, view1 ->
                ShopDetailsActivity.startActivity(
                        holder.commodityRoot.getContext(), bean.getT_pic(), bean.getContent(),
                        bean.getCart_num(), bean.getProduct_num(),
                        Integer.parseInt(bean.getSku_id()),
                        TextUtils.isEmpty(bean.getDiscount()) ? 0 : Double.parseDouble(bean.getDiscount()),
                        TextUtils.isEmpty(bean.getPrice()) ? 0 : Double.parseDouble(bean.getPrice()),
                        bean.getTitle(), Integer.parseInt(bean.getWid())));
        // Logged-out users have no server cart count in the bean, so the count is read from the
        // local ProduceBean table.
        if (!AppZhenWei.isLogin()) {
            setCartImgMode(holder, checkDB(bean));
        } else {
            setCartImgMode(holder, bean.getCart_num());
        }

        // The badge shows only when both the icon text and the colour are non-empty. This assumes
        // iext and its icon are present. A colour that Color.parseColor rejects is only logged,
        // and the badge keeps its current background colour.
        if (!TextUtils.isEmpty(bean.getIext().getIcon().getContent()) && !TextUtils.isEmpty(bean.getIext()
                .getIcon().getColor())) {
            holder.commodity_action.setVisibility(View.VISIBLE);
            holder.commodity_action.setText(bean.getIext().getIcon().getContent());
            try {
                ((GradientDrawable) holder.commodity_action.getBackground()).setColor(Color.parseColor(bean.getIext()
                        .getIcon()
                        .getColor()));
            } catch (Exception e) {
                Log.e("CommodityIte", "bean.getIcon_color()格式不对");
            }
        } else {
            holder.commodity_action.setVisibility(View.INVISIBLE);
        }

        // Each flag equal to 1 adds a label and a drawable in a fixed order (new, pro, dis, gift,
        // limit, import, ice); tagGroup receives only the drawable IDs.
        List<String> titles = new ArrayList<>();
        ArrayList<Integer> datas = new ArrayList<>();
        if (bean.getIs_new() == 1) {
            titles.add("新");
            datas.add(R.drawable.img_new);
        }
        if (bean.getIs_pro() == 1) {
            titles.add("促");
            datas.add(R.drawable.img_pro);
        }
        if (bean.getIs_dis() == 1) {
            titles.add("降");
            datas.add(R.drawable.img_dis);
        }
        if (bean.getIs_gift() == 1) {
            titles.add("正品");
            datas.add(R.drawable.img_gift);
        }
        if (bean.getIs_limit() == 1) {
            titles.add("限购");
            datas.add(R.drawable.img_limit);
        }
        if (bean.getIs_import() == 1) {
            titles.add("进口");
            datas.add(R.drawable.img_import);
        }
        if (bean.getIs_ice() == 1) {
            titles.add("冷链");
            datas.add(R.drawable.freeze);
        }
        titles.add(bean.getIcon_content() + "");
        holder.tagGroup.setData(datas);
    }

    /**
     * Returns the locally stored cart count for this sku: the num of the first LitePal row whose
     * sku_id matches, or 0 when there is none.
     */
    private int checkDB(SkuListBean data) {
        ProduceBean produce = new ProduceBean();
        produce.setPic(data.getT_pic());
        produce.setSku_id(data.getSku_id());
        produce.setGoods_num(data.getProduct_num());
        produce.setTitle(data.getTitle());
        produce.setNum(data.getCart_num());
        produce.setAct_price(data.getDiscount());
        produce.setMid(data.getMid());
        produce.setWid(data.getWid());
        produce.setGoods_type(1);

        List<ProduceBean> list = DataSupport.where("sku_id=?", data.getSku_id() + "")
                .find(ProduceBean.class);
        if (list.isEmpty()) {
            return 0;
        }
        ProduceBean cart = list.get(0);
        return cart.getNum();
    }

    /**
     * A positive count shows the quantity controls with the number and hides the cart icon; zero
     * or below clears the number and shows the icon instead.
     */
    private void setCartImgMode(CommodityItemViewHolder holder, int num) {
        if (num > 0) {
            holder.tvNum.setText(String.valueOf(num));
            holder.calc.setVisibility(View.VISIBLE);
            holder.commodityImgShopingCart.setVisibility(View.GONE);
        } else {
            holder.tvNum.setText("");
            holder.calc.setVisibility(View.GONE);
            holder.commodityImgShopingCart.setVisibility(View.VISIBLE);
        }
    }

    /**
     * type 1 adds one item if stock allows, type 0 removes one, and any other type does nothing.
     */
    public void changeCart(int type, CommodityItemViewHolder holder, SkuListBean data) {
        ProduceBean produce = new ProduceBean();
        produce.setPic(data.getT_pic());
        produce.setSku_id(data.getSku_id());
        produce.setGoods_num(data.getProduct_num());
        produce.setTitle(data.getTitle());
        produce.setNum(data.getCart_num());
        produce.setAct_price(data.getDiscount());
        produce.setMid(data.getMid());
        produce.setWid(data.getWid());
        produce.setGoods_type(1);
        if (type == 1) {
            int num = 0;
            // The on-screen count, not the bean, is taken as the current cart quantity, and empty
            // text counts as 0. Example: with "3" shown and goods_num 3, the check 3 < 3 fails and
            // the out-of-stock toast appears.
            String s = holder.tvNum.getText()
                    .toString();
            if (!TextUtils.isEmpty(s)) {
                num = Integer.parseInt(s);
            }
            if (num < produce.getGoods_num()) {
                /*
                 * 商品库存>购物车数量 可以加入购物车
                 */
                onAddCart(produce);
                Map<String, Object> map = new HashMap<>();
                map.put("productName", data.getTitle());
                // A non-numeric sku_id is only logged, and the event is then sent without a skuID
                // entry.
                try {
                    map.put("skuID", Integer.parseInt(data.getSku_id()));
                }catch (Exception e){
                    e.printStackTrace();
                }
                map.put("isAdd", true);
                MobSensorsUtils.onEventMap(mContext.getApplicationContext(), "ShoppingAddToShopCart", map);
            } else {
                ToastUtil.show(mContext, "库存不足");
            }
        } else if (type == 0) {
            /*
             * 删除购物车中的这个商品
             */
            onDeleteCart(produce, holder);
        }
    }

    /**
     * Sets num to 1 and sends the single item with type 1; onDeleteCart sends num -1 with type 0.
     */
    public void onAddCart(ProduceBean produce) {
        produce.setNum(1);
        List<ProduceBean> list = new ArrayList<>();
        list.add(produce);
        CartUtils.updateReturnCart(1, list,
                new CartUtils.UpdateReturnCartResponse() {

                    @Override public void onResponse(CartProduceResponse response) {
                        Log.e("TAG", "onAddCart->response:" + response);
                        if (response != null) {
                            if (response.getCode() == 200) {
                                // On code 200 the whole local ProduceBean table is emptied in the
                                // background and the count is taken from the server's list. If the
                                // sku appears more than once, the last match wins; if it is
                                // absent, the count is 0.
                                clearCartNumByDatabase();
                                CartDecorateMode ar = CartUtils.getCartDecorateMode(response);
                                int currentNum = 0;

                                for (int i = 0; i < ar.getProduceList()
                                        .size(); i++) {
                                    if (ar.getProduceList()
                                            .get(i)
                                            .getSku_id()
                                            .equals(produce.getSku_id())) {
                                        currentNum = ar.getProduceList()
                                                .get(i)
                                                .getNum();
                                    }
                                }
                                holder.tvNum.setText("" + currentNum);
                                setCartImgMode(holder, currentNum);
                            } else if (response.getCode() == 500) {
                                T.showShort(AppZhenWei.getContext(), response.getMessage());
                            } else if (response.getCode() == 8192) {
                                String s = holder.tvNum.getText()
                                        .toString();
                                int currentNum = 0;
                                if (!TextUtils.isEmpty(s)) {
                                    currentNum = Integer.parseInt(s);
                                }
                                setCartImgMode(holder, currentNum + 1);
                            }
                        } else {
                            T.showShort(AppZhenWei.getContext(), "操作失败");
                        }
                    }
                }, this);
    }

    /**
     * Deletes every ProduceBean row, not just one sku, on an RxJava io thread. The subscriber
     * ignores both the deleted-row count and any error, so callers never wait for it or learn
     * whether it failed.
     */
    private void clearCartNumByDatabase() {
        // 清空数据库
        Observable.just(null)
                .subscribeOn(Schedulers.io())
                .map(o -> DataSupport.deleteAll(ProduceBean.class))
                .subscribe(new Subscriber<Integer>() {
                    @Override public void onCompleted() {

                    }

                    @Override public void onError(Throwable e) {

                    }

                    @Override public void onNext(Integer integer) {

                    }
                });
    }

    /**
     * Works like onAddCart but updates the holder passed in. On code 8192 it lowers the displayed
     * count by one, and a result of 0 or less switches back to the cart icon.
     */
    public void onDeleteCart(ProduceBean produce, CommodityItemViewHolder holder) {
        produce.setNum(-1);
        List<ProduceBean> list = new ArrayList<>();
        list.add(produce);
        CartUtils.updateReturnCart(0, list,
                new CartUtils.UpdateReturnCartResponse() {

                    @Override public void onResponse(CartProduceResponse response) {
                        Log.e("TAG", "onDeleteCart->response:" + response);
                        if (response != null) {
                            if (response.getCode() == 200) {
                                clearCartNumByDatabase();
                                CartDecorateMode ar = CartUtils.getCartDecorateMode(response);
                                int currentNum = 0;

                                for (int i = 0; i < ar.getProduceList()
                                        .size(); i++) {
                                    if (ar.getProduceList()
                                            .get(i)
                                            .getSku_id()
                                            .equals(produce.getSku_id())) {
                                        currentNum = ar.getProduceList()
                                                .get(i)
                                                .getNum();
                                    }
                                }
                                setCartImgMode(holder, currentNum);
                            } else if (response.getCode() == 500) {
                                T.showShort(AppZhenWei.getContext(), response.getMessage());
                            } else if (response.getCode() == 8192) {
                                String s = holder.tvNum.getText()
                                        .toString();
                                int currentNum = 0;
                                if (!TextUtils.isEmpty(s)) {
                                    currentNum = Integer.parseInt(s);
                                }
                                setCartImgMode(holder, currentNum - 1);
                            }
                        } else {
                            T.showShort(AppZhenWei.getContext(), "操作失败");
                        }
                    }
                }, this);
    }


    /**
     * Reads a TextView's current text and converts it through Utils.String2Int.
     */
    public int parseNum(TextView view) {
        return Utils.String2Int(view.getText()
                .toString());
    }

    /**
     * Dropping the reused span objects forces the next bindView to recreate them. The holder is
     * fetched again from the view, and its image view is handed to DisplayImageUtils.clear.
     */
    @Override public void unbindView(@NonNull View view) {
        super.unbindView(view);
        stringBuilder = null;
        relativeSizeSpan = null;
        CommodityItemViewHolder holder = (CommodityItemViewHolder) ViewHolderCreator.getViewHolderFromView(view);
        DisplayImageUtils.clear(holder.commodityImg);
    }

    @Override public void postBindView(@NonNull View view) {
        super.postBindView(view);
    }
}
