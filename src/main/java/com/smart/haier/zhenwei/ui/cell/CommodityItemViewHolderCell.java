/*
 * Renders one product tile in a Tangram layout from the cell's "msg" JSON, which Gson parses into
 * a SkuListBean on every bind. The tile shows the image, title, subtitle, a struck-through
 * original price, an enlarged discount price, a coloured badge and tag icons. The add and remove
 * buttons call changeCart. changeCart builds a ProduceBean and sends it through
 * CartUtils.updateReturnCart, and the response callbacks redraw the quantity through
 * setCartImgMode. bindView must run before any click, because it sets the holder and mContext
 * fields that the click handlers and callbacks read.
 */
package com.smart.haier.zhenwei.ui.cell;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

public class CommodityItemViewHolderCell extends BaseCell {

    /**
     * View holder from the most recent bindView; the onAddCart callback reads this field rather
     * than a parameter.
     */
    private CommodityItemViewHolder holder;
    private Context mContext;
    /**
     * Reused between binds with the span below; both are created lazily in bindView and set to
     * null in unbindView.
     */
    private SpannableStringBuilder stringBuilder;
    private RelativeSizeSpan relativeSizeSpan;

    @Override
    public void bindView(@NonNull View view) {
        // Kept for the stock toast and the analytics call in changeCart.
        mContext = view.getContext();
        holder = (CommodityItemViewHolder) ViewHolderCreator.getViewHolderFromView(view);
        JSONObject jsonMsg = optJsonObjectParam("msg");
        SkuListBean bean = new Gson().fromJson(jsonMsg.toString(), SkuListBean.class);

        // Glide is only called on the main thread; a bind off the main thread leaves the image
        // untouched.
        if (Util.isOnMainThread()) {
            RequestOptions requestOptions = new RequestOptions().centerCrop().
                    placeholder(R.drawable.icon_loading).priority(Priority.HIGH);
            if (!TextUtils.isEmpty(bean.getT_pic())) {
                // t_pic is a comma-separated list and only the first entry is loaded, e.g.
                // "a.jpg,b.jpg" loads "a.jpg".
                String[] imgs = bean.getT_pic().split(",");
                Glide.with(view.getContext().getApplicationContext()).load(imgs[0]).apply(requestOptions).into(holder.commodityImg);
            }
        }

        holder.commodityName.setText(bean.getTitle());
        if (TextUtils.isEmpty(bean.getSub_title())) {
            holder.commodityTextSummary.setText("");
        } else {
            holder.commodityTextSummary.setText(bean.getSub_title());
        }
        // Prices arrive as strings in hundredths and are divided by 100.0 before formatting, e.g.
        // "1990" is passed to Utils.add$ as 19.9; an empty string stays 0.0.
        double oriPrice = 0.0;
        double jingXiPrice = 0.0;
        if (!TextUtils.isEmpty(bean.getPrice())) {
            oriPrice = Double.parseDouble(bean.getPrice());
        }
        if (!TextUtils.isEmpty(bean.getDiscount())) {
            jingXiPrice = Double.parseDouble(bean.getDiscount());
        }
        if (oriPrice == 0.0) {
            holder.commodityOriginalPrice.setText("");
            holder.commodityOriginalPrice.setVisibility(View.INVISIBLE);
        } else {
            holder.commodityOriginalPrice.setText("原价: " + Utils.add$(oriPrice / 100.0));
            holder.commodityOriginalPrice.getPaint().setFlags(holder.commodityOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.commodityOriginalPrice.setVisibility(View.VISIBLE);
        }
        // This check overrides the visibility set just above: the original price shows only when
        // it exceeds the discount, e.g. 1200 vs 990 shows it and 1000 vs 1000 hides it; an empty
        // discount counts as 0.
        if (oriPrice <= jingXiPrice) {
            holder.commodityOriginalPrice.setVisibility(View.INVISIBLE);
        } else {
            holder.commodityOriginalPrice.setVisibility(View.VISIBLE);
        }

        String string = "";
        if (!TextUtils.isEmpty(bean.getDiscount())) {
            string = "惊喜价: " + Utils.add$(Double.parseDouble(bean.getDiscount()) / 100.0);
        }

        if (stringBuilder == null) {
            stringBuilder = new SpannableStringBuilder();
            relativeSizeSpan = new RelativeSizeSpan(1.2f);
        }
        // Cleared so text from the previous bind does not accumulate in the reused builder.
        stringBuilder.clear();
        stringBuilder.append(string);
        // The span starts at index 4, so the label before it keeps normal size and the rest of the
        // text, the amount included, is scaled 1.2x; the empty-string guard is needed because a
        // span from 4 to 0 would be an invalid range.
        if (!TextUtils.isEmpty(string)) {
            stringBuilder.setSpan(relativeSizeSpan, 4, string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        holder.commodityCurrentPrice.setText(stringBuilder);

        //向购物车添加
        RxViewUtils.click(holder.commodityImgShopingCart, oo -> {
            // Type 1 goes through the stock check in changeCart before adding.
            changeCart(1, holder, bean);
        });
        RxViewUtils.click(holder.tvAdd, oo -> {
            changeCart(1, holder, bean);
        });
        // Type 0 routes to onDeleteCart, which has no stock check.
        RxViewUtils.click(holder.tvDel, oo -> {
            changeCart(0, holder, bean);
        });

        //进入商品详情
        RxViewUtils.click(holder.commodityRoot, oo -> {
            // Integer.parseInt requires sku_id and wid to be numeric strings; discount and price
            // are passed in hundredths, not divided as on the tile.
            ShopDetailsActivity.startActivity(holder.commodityRoot.getContext(),
                    bean.getT_pic(),
                    bean.getContent(),
                    bean.getCart_num(),
                    bean.getProduct_num(),
                    Integer.parseInt(bean.getSku_id()),
                    TextUtils.isEmpty(bean.getDiscount()) ? 0.0 : Double.parseDouble(bean.getDiscount()),
                    TextUtils.isEmpty(bean.getPrice()) ? 0.0 : Double.parseDouble(bean.getPrice()),
                    bean.getTitle(),
                    Integer.parseInt(bean.getWid())
            );
        });

        // A logged-out cart lives in the local LitePal table, so the count comes from there; a
        // logged-in count comes from the server value in the bean.
        if (!AppZhenWei.isLogin()) {//未登录
            setCartImgMode(holder, checkDB(bean));
        } else {
            setCartImgMode(holder, bean.getCart_num());
        }

        // The badge needs both text and colour; getIext().getIcon() is dereferenced directly, so
        // both objects must be present in the JSON.
        if (!TextUtils.isEmpty(bean.getIext().getIcon().getContent()) && !TextUtils.isEmpty(bean.getIext().getIcon().getColor())) {
            holder.commodity_action.setVisibility(View.VISIBLE);
            holder.commodity_action.setText(bean.getIext().getIcon().getContent());
            // The cast assumes the badge background is a GradientDrawable; an unparsable colour is
            // only logged, and the badge keeps its previous background colour.
            try {
                ((GradientDrawable) holder.commodity_action.getBackground()).setColor(Color.parseColor(bean.getIext().getIcon().getColor()));
            } catch (Exception e) {
                Log.e("CommodityIte", "bean.getIcon_color()格式不对");
            }
        } else {
            holder.commodity_action.setVisibility(View.INVISIBLE);
        }

        // Tags are collected in a fixed order: new, promo, discount, genuine, limit, import, cold
        // chain.
        List<String> strings = new ArrayList<>();
        ArrayList<Integer> icons = new ArrayList<>();

        if (bean.getIs_new() == 1) {
            strings.add("新");
            icons.add(R.drawable.img_new);
        }
        if (bean.getIs_pro() == 1) {
            strings.add("促");
            icons.add(R.drawable.img_pro);
        }
        if (bean.getIs_dis() == 1) {
            strings.add("降");
            icons.add(R.drawable.img_dis);
        }
        if (bean.getIs_gift() == 1) {
            strings.add("正品");
            icons.add(R.drawable.img_gift);
        }
        if (bean.getIs_limit() == 1) {
            strings.add("限购");
            icons.add(R.drawable.img_limit);
        }
        if (bean.getIs_import() == 1) {
            strings.add("进口");
            icons.add(R.drawable.img_import);
        }
        if (bean.getIs_ice() == 1) {
            strings.add("冷链");
            icons.add(R.drawable.freeze);
        }

        strings.add("" + bean.getIcon_content());

        // Only the drawable ids reach the tag group, in the order they were added above.
        holder.tagGroup.setData(icons);
    }


    /**
     * Returns the quantity stored in the first local ProduceBean row whose sku_id matches, or 0
     * when no row exists.
     */
    private int checkDB(SkuListBean freshsBasketTwoBean) {
        ProduceBean produce = new ProduceBean();
        produce.setPic(freshsBasketTwoBean.getT_pic());
        produce.setSku_id(freshsBasketTwoBean.getSku_id());
        produce.setGoods_num(freshsBasketTwoBean.getProduct_num());
        produce.setTitle(freshsBasketTwoBean.getTitle());
        produce.setNum(freshsBasketTwoBean.getCart_num());
        produce.setAct_price("" + (TextUtils.isEmpty(freshsBasketTwoBean.getDiscount()) ? 0.0 : Double.parseDouble(freshsBasketTwoBean.getDiscount())) / 100);
        produce.setMid(freshsBasketTwoBean.getMid());
        produce.setWid(freshsBasketTwoBean.getWid());
        produce.setGoods_type(1);
        // The sku_id is bound as a query argument and is not concatenated into the where clause.
        List<ProduceBean> produceBean1 = DataSupport.where("sku_id=?", "" + freshsBasketTwoBean.getSku_id()).find(ProduceBean.class);
        if (produceBean1.isEmpty()) {
            return 0;
        }
        ProduceBean produceBeans = produceBean1.get(0);
        int num = produceBeans.getNum();
        return num;
    }

    /**
     * A positive count shows the stepper with the number and hides the cart icon; zero or a
     * negative count clears the text and shows the cart icon again, e.g. decrementing from 1 to 0
     * switches back to the icon.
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
     * Maps the bean into a ProduceBean and dispatches on type: 1 adds, 0 removes, and any other
     * value does nothing; act_price is the discount divided by 100, e.g. "990" gives "9.9".
     */
    public void changeCart(int type, CommodityItemViewHolder holder, SkuListBean bean) {
        ProduceBean produce = new ProduceBean();
        produce.setPic(bean.getT_pic());
        produce.setSku_id(bean.getSku_id());
        produce.setGoods_num(bean.getProduct_num());
        produce.setTitle(bean.getTitle());
        produce.setNum(bean.getCart_num());
        produce.setAct_price("" + (TextUtils.isEmpty(bean.getDiscount()) ? 0.0 : Double.parseDouble(bean.getDiscount())) / 100);
        produce.setMid(bean.getMid());
        produce.setWid(bean.getWid());
        produce.setGoods_type(1);
        if (type == 1) {
            // The stock check uses the count currently shown in tvNum, with blank text counting as
            // 0, e.g. showing "5" with product_num 5 toasts the stock message instead of adding.
            String trim1 = holder.tvNum.getText().toString();
            int num1 = 0;
            if (!TextUtils.isEmpty(trim1)) {
                num1 = Integer.parseInt(trim1);
            }
            if (num1 < produce.getGoods_num()) {
                onAddCart(produce);
                Map<String, Object> map = new HashMap<>();
                map.put("productName", bean.getTitle());
                // A non-numeric sku_id leaves skuID out of the map, but the analytics event is
                // still sent.
                try {
                    map.put("skuID", Integer.parseInt(bean.getSku_id()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                map.put("isAdd", true);
                MobSensorsUtils.onEventMap(mContext.getApplicationContext(), "ShoppingAddToShopCart", map);
            } else {
                ToastUtil.show(mContext, "库存不足");
            }
        } else if (type == 0) {
            onDeleteCart(produce, holder);
        }
    }

    /**
     * Sets the item quantity to 1 and sends a single-item list with mode 1, passing this cell to
     * CartUtils. On code 200 it shows the server's count for this sku. On 500 it shows the server
     * message, and on 8192 it only increments the displayed count. A null response shows a failure
     * toast, and other codes change nothing.
     */
    public void onAddCart(ProduceBean produce) {
        produce.setNum(1);
        List<ProduceBean> produceTwoBeenList = new ArrayList<>();
        produceTwoBeenList.add(produce);
        CartUtils.updateReturnCart(1, produceTwoBeenList, new CartUtils.UpdateReturnCartResponse() {
            @Override
            public void onResponse(CartProduceResponse cartDecorate) {
                Log.e("TAG", "onAddCart->response:" + cartDecorate);
                if (cartDecorate != null) {
                    if (cartDecorate.getCode() == 200) {
                        // Deletes every local ProduceBean row, not just this sku, asynchronously
                        // after a successful server update.
                        clearCartNumByDatabase();
                        CartDecorateMode cartDecorateMode = CartUtils.getCartDecorateMode(cartDecorate);
                        int num = 0;
                        // The last entry matching this sku wins; with no match num stays 0, and
                        // the cart icon returns.
                        for (int i = 0; i < cartDecorateMode.getProduceList().size(); i++) {
                            if (cartDecorateMode.getProduceList().get(i).getSku_id().equals(produce.getSku_id())) {
                                num = cartDecorateMode.getProduceList().get(i).getNum();
                            }
                        }
                        // setCartImgMode below also writes tvNum, so this line only matters for
                        // its ordering before that call.
                        holder.tvNum.setText("" + num);
                        setCartImgMode(holder, num);
                    } else if (cartDecorate.getCode() == 500) {
                        T.showShort(AppZhenWei.getContext(), cartDecorate.getMessage());
                    } else if (cartDecorate.getCode() == 8192) {
                        String trim1 = holder.tvNum.getText().toString();
                        int num1 = 0;
                        if (!TextUtils.isEmpty(trim1)) {
                            num1 = Integer.parseInt(trim1);
                        }
                        // Pre-increment, so the shown count rises by one, e.g. "2" becomes 3 and
                        // blank becomes 1.
                        setCartImgMode(holder, ++num1);
                    }
                } else {
                    T.showShort(AppZhenWei.getContext(), "操作失败");
                }
            }
        }, this);
    }

    /**
     * Runs deleteAll on the IO scheduler; the delete count and any error are discarded by the
     * empty subscriber.
     */
    private void clearCartNumByDatabase() {
        Observable.just(null).subscribeOn(Schedulers.io())
                .map(o -> {
                    int deleteCount = DataSupport.deleteAll(ProduceBean.class);
                    return deleteCount;
                })
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                    }
                });
    }

    /**
     * Mirrors onAddCart with quantity -1 and mode 0, but draws into the holder parameter instead
     * of the field.
     */
    public void onDeleteCart(ProduceBean produce, CommodityItemViewHolder holder) {
        produce.setNum(-1);
        List<ProduceBean> produceTwoBeenList = new ArrayList<>();
        produceTwoBeenList.add(produce);
        CartUtils.updateReturnCart(0, produceTwoBeenList, new CartUtils.UpdateReturnCartResponse() {
            @Override
            public void onResponse(CartProduceResponse cartDecorate) {
                Log.e("TAG", "onDeleteCart->response:" + cartDecorate);
                if (cartDecorate != null) {
                    if (cartDecorate.getCode() == 200) {
                        clearCartNumByDatabase();
                        CartDecorateMode cartDecorateMode = CartUtils.getCartDecorateMode(cartDecorate);
                        int num = 0;
                        for (int i = 0; i < cartDecorateMode.getProduceList().size(); i++) {
                            if (cartDecorateMode.getProduceList().get(i).getSku_id().equals(produce.getSku_id())) {
                                num = cartDecorateMode.getProduceList().get(i).getNum();
                            }
                        }
                        setCartImgMode(holder, num);
                    } else if (cartDecorate.getCode() == 500) {
                        T.showShort(AppZhenWei.getContext(), cartDecorate.getMessage());
                    } else if (cartDecorate.getCode() == 8192) {
                        String trim1 = holder.tvNum.getText().toString();
                        int num1 = 0;
                        if (!TextUtils.isEmpty(trim1)) {
                            num1 = Integer.parseInt(trim1);
                        }
                        // Pre-decrement, e.g. "1" becomes 0, which setCartImgMode turns back into
                        // the cart icon.
                        setCartImgMode(holder, --num1);
                    }
                } else {
                    T.showShort(AppZhenWei.getContext(), "操作失败");
                }
            }
        }, this);
    }


    /**
     * Reads the displayed count through Utils.String2Int instead of Integer.parseInt.
     */
    public int parseNum(TextView tvNum) {
        int num = 0;
        num = Utils.String2Int(tvNum.getText().toString());
        return num;
    }

    @Override
    public void unbindView(@NonNull View view) {
        super.unbindView(view);
         // Dropping the builder and span makes the next bindView create fresh instances.
         stringBuilder = null;
         relativeSizeSpan = null;
        CommodityItemViewHolder holder = (CommodityItemViewHolder) ViewHolderCreator.getViewHolderFromView(view);
        // Releases the image request on this view so a recycled tile does not keep the old
        // picture.
        DisplayImageUtils.clear(holder.commodityImg);
    }

    @Override
    public void postBindView(@NonNull View view) {
        super.postBindView(view);
    }

}
