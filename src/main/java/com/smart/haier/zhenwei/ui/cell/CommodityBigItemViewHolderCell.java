/*
 * Binds one large commodity tile in a Tangram layout and lets the user change that item's cart
 * quantity from the tile. bindView parses the cell's "msg" JSON into a NewCommodity, fills the
 * name, image, prices, tag icons and cart counter, and wires the click handlers. The add and
 * remove buttons call changeCart, which builds a ProduceBean and hands it to onAddCart or
 * onDeleteCart. Those send a single-item delta through CartUtils.updateReturnCart and redraw the
 * counter from the cart the server returns. The bound context and view holder are kept in fields
 * so these later callbacks can reach them.
 */
package com.smart.haier.zhenwei.ui.cell;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.Util;
import com.google.gson.Gson;
import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.application.AppZhenWei;
import com.smart.haier.zhenwei.model.NewCommodity;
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

/**
 * One instance renders one commodity; holder and mContext are set on each bind and reused by the
 * asynchronous cart callbacks.
 */
public class CommodityBigItemViewHolderCell extends BaseCell {
    private Context mContext;
    private CommodityBigItemViewHolder holder;
    private RelativeSizeSpan relativeSizeSpan;
    private SpannableStringBuilder stringBuilder;
    /**
     * Value sent as mid in cart requests made by changeCart.
     */
    private String mid = "7";

    @Override
    public void bindView(@NonNull View view) {
        // Both fields must be set before any click fires, since changeCart and the cart callbacks
        // read them.
        mContext = view.getContext();
        holder = ((CommodityBigItemViewHolder) ViewHolderCreator.getViewHolderFromView(view));

        // The whole commodity is carried under the "msg" key and mapped to NewCommodity by field
        // name with Gson.
        JSONObject jsonObject = optJsonObjectParam("msg");
        String json = jsonObject.toString();

        Gson gson = new Gson();
        final NewCommodity commodity = gson.fromJson(json, NewCommodity.class);
        holder.commodityName.setText(commodity.getTitle());

        // Glide is only asked to load when bindView runs on the main thread; otherwise the image
        // view is left as it was.
        if (Util.isOnMainThread()) {
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.hori_loding)
                    .priority(Priority.HIGH);

            if (!TextUtils.isEmpty(commodity.getH_pic())) {
                // h_pic may hold several comma-separated URLs; only the first is shown, so
                // "a.jpg,b.jpg" loads a.jpg.
                String[] picUrlStr = commodity.getH_pic().split(",");
                Glide.with(view.getContext().getApplicationContext())
                        .load(picUrlStr[0])
                        .apply(requestOptions)
                        .into(holder.commodityImg);
            }

        }
        holder.commodityImg.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Prices arrive in hundredths, so a price of 1299 becomes 12.99 here.
        double new_commodity_cast1 = commodity.getPrice() / 100.0;

        if (new_commodity_cast1 == 0) {
            holder.commodityOriginalPrice.setText("");
            holder.commodityOriginalPrice.setVisibility(View.INVISIBLE);
        } else {
            holder.commodityOriginalPrice.setText(Utils.add$(new_commodity_cast1));
            holder.commodityOriginalPrice.getPaint().setFlags(holder.commodityOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            holder.commodityOriginalPrice.setVisibility(View.VISIBLE);
        }
        // This overrides the visibility set just above: the struck-through original price shows
        // only when price exceeds discount, e.g. 1299 vs 999 shows it, 999 vs 999 hides it.
        if (commodity.getPrice() <= commodity.getDiscount())
            holder.commodityOriginalPrice.setVisibility(View.INVISIBLE);
        else holder.commodityOriginalPrice.setVisibility(View.VISIBLE);

        double ydnew_commodity_cast2 = commodity.getDiscount() / 100.00;
        String msg = "惊喜价: " + Utils.add$(ydnew_commodity_cast2);

        // The builder and span are created once per bind cycle and reused; unbindView nulls them
        // so the next bind makes fresh ones.
        if (stringBuilder == null) {
            stringBuilder = new SpannableStringBuilder();
            relativeSizeSpan = new RelativeSizeSpan(1.2f);
        }
        stringBuilder.clear();

        stringBuilder.append(msg);
        // Offset 4 is the space after the colon in "惊喜价: ", so the 1.2x enlargement covers that
        // space and the formatted price but not the label.
        stringBuilder.setSpan(relativeSizeSpan, 4, msg.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        holder.commodityCurrentPrice.setText(stringBuilder);

        // The cart icon and the plus button both add one unit; the minus button removes one.
        RxViewUtils.click(holder.commodityImgShopingCart, o -> {
            changeCart(1, holder, commodity);
        });

        RxViewUtils.click(holder.tvAdd, o -> {
            changeCart(1, holder, commodity);
        });

        RxViewUtils.click(holder.tvDel, o -> {
            changeCart(0, holder, commodity);
        });

        RxViewUtils.click(holder.commodityRoot, o -> {
            // Prices are again converted from hundredths before being handed to the detail screen.
            ShopDetailsActivity.startActivity(holder.commodityRoot.getContext(),
                    commodity.getPic(), commodity.getContent(), commodity.getCart_num(),
                    commodity.getProduct_num(), commodity.getSku_id(), commodity.getDiscount() / 100.00,
                    commodity.getPrice() / 100.00,
                    commodity.getTitle(), commodity.getWid());
        });

        // First pass at the counter from the server's cart_num; the login check below redraws it
        // with setCartImgMode.
        if (commodity.getCart_num() > 0) {
            holder.tvNum.setText(String.valueOf(commodity.getCart_num()));
            holder.calc.setVisibility(View.VISIBLE);
            holder.commodityImgShopingCart.setVisibility(View.GONE);
        } else {
            holder.tvNum.setText("");
            holder.calc.setVisibility(View.GONE);
            holder.commodityImgShopingCart.setVisibility(View.VISIBLE);
        }

        // Logged-out users have their cart in the local LitePal table, so the count comes from
        // checkDB; logged-in users use cart_num from the commodity data.
        if (!AppZhenWei.isLogin()) {
            int num = checkDB(commodity);
            setCartImgMode(holder, num);
        } else {
            int num = commodity.getCart_num();
            setCartImgMode(holder, num);
        }

        // Tags are collected in a fixed order: new, promotion, discount, gift, limit, import, cold
        // chain; only flags equal to 1 add an entry.
        List<String> strings = new ArrayList<>();
        strings.add(commodity.getTitle());
        final ArrayList<Integer> values = new ArrayList<>();
        if (commodity.getIs_new() == 1) {
            strings.add("新");
            values.add(R.drawable.img_new);
        }
        if (commodity.getIs_pro() == 1) {
            strings.add("促");
            values.add(R.drawable.img_pro);
        }
        if (commodity.getIs_dis() == 1) {
            strings.add("降");
            values.add(R.drawable.img_dis);
        }
        if (commodity.getIs_gift() == 1) {
            strings.add("正品");
            values.add(R.drawable.img_gift);
        }

        if (commodity.getIs_limit() == 1) {
            strings.add("限购");
            values.add(R.drawable.img_limit);
        }
        if (commodity.getIs_import() == 1) {
            strings.add("进口");
            values.add(R.drawable.img_import);
        }
        if (commodity.getIs_ice() == 1) {
            strings.add("冷链");
            values.add(R.drawable.freeze);
        }
        // Only the drawable id list goes to tag_view, so a commodity with is_new and is_ice set
        // shows img_new then freeze.
        holder.tag_view.setData(values);
    }

    private Drawable getTagDrawable(int borderColor, int backgroundColor, int strokeWidth, int radius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(borderColor);
        gradientDrawable.setStroke(strokeWidth, backgroundColor);
        gradientDrawable.setCornerRadius(radius);
        return gradientDrawable;
    }

    /**
     * Reads a view's current text and converts it with Utils.String2Int.
     */
    public int parseNum(TextView textView) {
        String text = textView.getText().toString();
        return Utils.String2Int(text);
    }

    /**
     * Returns the locally stored quantity for this sku, or 0 when no row matches.
     */
    private int checkDB(NewCommodity commodity) {
        ProduceBean produce = new ProduceBean();
        produce.setPic(commodity.getT_pic());
        produce.setSku_id(commodity.getSku_id() + "");
        produce.setGoods_num(commodity.getProduct_num());
        produce.setTitle(commodity.getTitle());
        produce.setNum(commodity.getCart_num());
        produce.setAct_price(commodity.getDiscount() / 100.00 + "");
        produce.setMid("7");
        produce.setWid(commodity.getWid() + "");
        produce.setGoods_type(1);
        // Only the first matching row is read if several share the same sku_id.
        List<ProduceBean> produce_list = DataSupport.where("sku_id=?", commodity.getSku_id() + "").find(ProduceBean.class);
        return produce_list.isEmpty() ? 0 : produce_list.get(0).getNum();
    }

    /**
     * action 1 adds one unit, action 0 removes one; any other value does nothing.
     */
    public void changeCart(int action, CommodityBigItemViewHolder holder, NewCommodity commodity) {
        ProduceBean produce = new ProduceBean();
        produce.setPic(commodity.getT_pic());
        produce.setSku_id(commodity.getSku_id() + "");
        produce.setGoods_num(commodity.getProduct_num());
        produce.setTitle(commodity.getTitle());
        produce.setNum(commodity.getCart_num());
        produce.setAct_price(commodity.getDiscount() / 100.00 + "");
        produce.setMid(mid);
        produce.setWid(commodity.getWid() + "");
        produce.setGoods_type(1);

        if (action == 1) {
            int curNumber = 0;
            String text = holder.tvNum.getText().toString();
            // The counter's text is the current quantity; an empty counter counts as 0.
            curNumber = TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
            // Adding is refused once the shown quantity reaches stock: with product_num 3 and "3"
            // shown, only the toast appears and no request is sent.
            if (curNumber < produce.getGoods_num()) {
                onAddCart(produce);
                Map<String, Object> map = new HashMap<>();
                map.put("productName", commodity.getTitle());
                map.put("skuID", commodity.getSku_id());
                map.put("isAdd", true);
                MobSensorsUtils.onEventMap(mContext.getApplicationContext(), "ShoppingAddToShopCart", map);
            } else {
                ToastUtil.show(mContext, "库存不足");
            }
        } else if (action == 0) {
            // Removal is sent without a stock check and is always reported to the analytics event
            // with isAdd false.
            onDeleteCart(produce, holder);
            Map<String, Object> map = new HashMap<>();
            map.put("productName", commodity.getTitle());
            map.put("skuID", commodity.getSku_id());
            map.put("isAdd", false);
            MobSensorsUtils.onEventMap(mContext.getApplicationContext(), "ShoppingAddToShopCart", map);
        }
    }

    public void onAddCart(ProduceBean produce) {
        List<ProduceBean> actionList = new ArrayList<>();
        // num is the change to apply, not the new total, so each add sends +1.
        produce.setNum(1);
        actionList.add(produce);

        // The callback redraws through the holder field, so it updates whichever view this cell
        // was last bound to.
        CartUtils.updateReturnCart(1, actionList, new CartUtils.UpdateReturnCartResponse() {
            @Override
            public void onResponse(CartProduceResponse response) {
                Log.e("TAG", "onAddCart->response:" + response);
                if (null != response) {
                    if (response.getCode() == 200) {
                        // After a successful server update the local cart rows are cleared,
                        // leaving the server's reply as the source of the count.
                        clearCartNumByDatabase();
                        CartDecorateMode cartDecorateMode = CartUtils.getCartDecorateMode(response);
                        int updateNum = 0;
                        // If the sku is absent from the returned cart, updateNum stays 0 and the
                        // tile falls back to the plain cart icon.
                        for (int i = 0; i < cartDecorateMode.getProduceList().size(); i++) {
                            if (cartDecorateMode.getProduceList().get(i).getSku_id().equals(produce.getSku_id())) {
                                updateNum = cartDecorateMode.getProduceList().get(i).getNum();
                            }
                        }
                        holder.tvNum.setText(updateNum + "");
                        setCartImgMode(holder, updateNum);
                    } else if (response.getCode() == 500) {
                        T.showShort(AppZhenWei.getContext(), response.getMessage());
                    } else if (response.getCode() == 8192) {
                        String text = holder.tvNum.getText().toString();
                        int i = 0;
                        i = TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
                        setCartImgMode(holder, ++i);
                    }
                } else {
                    T.showShort(AppZhenWei.getContext(), "操作失败");
                }
            }
        }, this);
    }

    /**
     * Deletes every ProduceBean row on the IO scheduler; the subscriber ignores the result and any
     * error.
     */
    private void clearCartNumByDatabase() {
        Observable.just(null).subscribeOn(Schedulers.io()).map(o -> {
            return DataSupport.deleteAll(ProduceBean.class);
        }).subscribe(new Subscriber<Integer>() {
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

    public void onDeleteCart(ProduceBean produce, CommodityBigItemViewHolder holder) {
        List<ProduceBean> actionList = new ArrayList<>();
        // A delta of -1 removes one unit from the server cart.
        produce.setNum(-1);
        actionList.add(produce);
        CartUtils.updateReturnCart(0, actionList, new CartUtils.UpdateReturnCartResponse() {
            @Override
            public void onResponse(CartProduceResponse response) {
                Log.e("TAG", "onAddCart->response:" + response);
                if (null != response) {
                    if (response.getCode() == 200) {
                        clearCartNumByDatabase();
                        CartDecorateMode cartDecorateMode = CartUtils.getCartDecorateMode(response);
                        int updateNum = 0;
                        for (int i = 0; i < cartDecorateMode.getProduceList().size(); i++) {
                            if (cartDecorateMode.getProduceList().get(i).getSku_id().equals(produce.getSku_id())) {
                                updateNum = cartDecorateMode.getProduceList().get(i).getNum();
                            }
                        }
                        setCartImgMode(holder, updateNum);
                    } else if (response.getCode() == 8192) {
                        String text = holder.tvNum.getText().toString();
                        int i = TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
                        setCartImgMode(holder, --i);
                    }
                } else {
                    T.showShort(AppZhenWei.getContext(), "操作失败");
                }
            }
        }, this);
    }

    /**
     * Positive counts show the plus/minus counter with the number; zero or negative shows only the
     * cart icon.
     */
    private void setCartImgMode(CommodityBigItemViewHolder holder, int num) {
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

    @Override
    public void unbindView(@NonNull View view) {
        super.unbindView(view);
        CommodityBigItemViewHolder holder = ((CommodityBigItemViewHolder) ViewHolderCreator.getViewHolderFromView(view));
        // Dropping these makes the next bindView rebuild the price text from scratch.
        stringBuilder = null;
        relativeSizeSpan = null;
        holder.tag_view.removeAllViews();
        // Clears any image request on this view so a recycled view does not show the previous
        // commodity's picture.
        DisplayImageUtils.clear(holder.commodityImg);
    }

    @Override
    public void postBindView(@NonNull View view) {
        super.postBindView(view);

    }

}
