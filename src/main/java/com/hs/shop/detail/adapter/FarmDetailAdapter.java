/*
 * Lists a farm's goods in a RecyclerView, with one item_farmdetail_recyview_layout row for each
 * GoodsListBean in the list passed to the constructor. onCreateViewHolder builds a
 * ContentViewHolder, and onBindViewHolder fills its picture, title, price, certification badges,
 * tag icons and custom tag text from the bean at that position. Two optional listeners, set
 * through their setters, receive row taps and cart-button taps. If the user is not logged in, a
 * cart tap starts a login activity instead. Listeners are attached during binding, so they should
 * be set before rows are bound.
 */
package com.hs.shop.detail.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.biz.shop.bean.FarmDetailBean;
import com.hs.image.GlideOptions;
import com.hs.shop.commoditylist.utils.TzGlideUtil;
import com.hs.shop.commoditylist.utils.TzRoundedCorners;
import com.hs.shop.detail.R;
import com.hs.utils.UserUtils;

import java.util.List;

public class FarmDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int ITEM_TYPE_HEADER = 0;
    public static final int ITEM_TYPE_CONTENT = 1;
    /**
     * The caller's list object itself is stored, so the item count and the bound items follow
     * later changes made to that list.
     */
    private List<FarmDetailBean.GoodsListBean> farmDetailBeans;
    private LayoutInflater inflater;
    private OnAddShopCartListener onAddShopCartListener;
    private Context mContext;

    /**
     * 添加购物车回调监听
     *
     * @param onAddShopCartListener
     */
    public void setOnAddShopCartListener(OnAddShopCartListener onAddShopCartListener) {
        // Only rows bound after this call get a cart-button listener, because onBindViewHolder
        // attaches one only while this field is non-null.
        this.onAddShopCartListener = onAddShopCartListener;
    }

    /**
     * mContext is used for TzGlideUtil image loading and to start the login activity. The inflater
     * is derived from it once, here.
     */
    public FarmDetailAdapter(Context context, List<FarmDetailBean.GoodsListBean> detailBeans) {
        mContext = context;
        farmDetailBeans = detailBeans;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Every row is a content row, so this size is also the full item count.
     */
    public int getContentItemCount() {
        return farmDetailBeans.size();
    }


    /**
     * 根据位置判断当前要创建的item的布局类型
     *
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        // Always ITEM_TYPE_CONTENT, whatever the position, so rows of this adapter never take the
        // null branch of onCreateViewHolder.
        return ITEM_TYPE_CONTENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_CONTENT) {
            return new ContentViewHolder(inflater.inflate(R.layout.item_farmdetail_recyview_layout, parent, false));
        } else {
            return null;
        }
    }

    /**
     * Returns the first comma-separated URL, so "x.jpg,y.jpg" gives "x.jpg". The argument must be
     * non-null. A string made only of commas splits to an empty array and gives null.
     */
    private String getTPic(String tPic) {
        String[] split = tPic.split(",");
        String s = null;
        if (split.length != 0) {
            s = split[0];
        }
        return s;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // The bean is read once here, although later lines fetch it again from the list by
        // position; both refer to the same element.
        FarmDetailBean.GoodsListBean detailBean = farmDetailBeans.get(position);
        if (holder instanceof ContentViewHolder) {
            // A null t_pic is passed on as a null URL. icon_default_bg is given in the
            // GlideOptions.
            TzGlideUtil.display(mContext, ((ContentViewHolder) holder).product_main_img_nlil,
                    detailBean.getT_pic() == null ? null : getTPic(detailBean.getT_pic()), new GlideOptions(R.mipmap.icon_default_bg, 30),
                    TzRoundedCorners.CornerType.ALL);
            ((ContentViewHolder) holder).product_title_nlil.setText(farmDetailBeans.get(position).getTitle());
            ((ContentViewHolder) holder).product_price_nlil.setText("¥ " + farmDetailBeans.get(position).getDiscount());
            // Each badge is shown only when its flag is exactly 1, and any other value, such as 0
            // or 2, hides it with GONE. Both states are set on every bind, so a recycled holder
            // never keeps the previous item's badges.
            if (detailBean.getIs_green() == 1) {
                ((ContentViewHolder) holder).image_is_green.setVisibility(View.VISIBLE);
            } else {
                ((ContentViewHolder) holder).image_is_green.setVisibility(View.GONE);
            }
            if (detailBean.getIs_organic() == 1) {
                ((ContentViewHolder) holder).image_is_organic.setVisibility(View.VISIBLE);
            } else {
                ((ContentViewHolder) holder).image_is_organic.setVisibility(View.GONE);
            }
            if (detailBean.getIs_organic_planting() == 1) {
                ((ContentViewHolder) holder).image_is_organic_planting.setVisibility(View.VISIBLE);
            } else {
                ((ContentViewHolder) holder).image_is_organic_planting.setVisibility(View.GONE);
            }
            if (detailBean.getIs_original_ecology() == 1) {
                ((ContentViewHolder) holder).image_is_original_ecology.setVisibility(View.VISIBLE);
            } else {
                ((ContentViewHolder) holder).image_is_original_ecology.setVisibility(View.GONE);
            }
            // The is_new, is_dis, is_pro, is_ice, is_gift, is_import and is_limit flags follow the
            // same rule, each driving its own tag ImageView.
            if (farmDetailBeans.get(position).getIs_new() == 1) {
                ((ContentViewHolder) holder).product_tag_isnew.setVisibility(View.VISIBLE);
            } else {
                ((ContentViewHolder) holder).product_tag_isnew.setVisibility(View.GONE);
            }
            if (farmDetailBeans.get(position).getIs_dis() == 1) {
                ((ContentViewHolder) holder).product_tag_isdis.setVisibility(View.VISIBLE);
            } else {
                ((ContentViewHolder) holder).product_tag_isdis.setVisibility(View.GONE);
            }
            if (farmDetailBeans.get(position).getIs_pro() == 1) {
                ((ContentViewHolder) holder).product_tag_ispro.setVisibility(View.VISIBLE);
            } else {
                ((ContentViewHolder) holder).product_tag_ispro.setVisibility(View.GONE);
            }
            if (farmDetailBeans.get(position).getIs_ice() == 1) {
                ((ContentViewHolder) holder).product_tag_isice.setVisibility(View.VISIBLE);
            } else {
                ((ContentViewHolder) holder).product_tag_isice.setVisibility(View.GONE);
            }
            if (farmDetailBeans.get(position).getIs_gift() == 1) {
                ((ContentViewHolder) holder).product_tag_isgift.setVisibility(View.VISIBLE);
            } else {
                ((ContentViewHolder) holder).product_tag_isgift.setVisibility(View.GONE);
            }
            if (farmDetailBeans.get(position).getIs_import() == 1) {
                ((ContentViewHolder) holder).product_tag_isimport.setVisibility(View.VISIBLE);
            } else {
                ((ContentViewHolder) holder).product_tag_isimport.setVisibility(View.GONE);
            }
            if (farmDetailBeans.get(position).getIs_limit() == 1) {
                ((ContentViewHolder) holder).product_tag_islimit.setVisibility(View.VISIBLE);
            } else {
                ((ContentViewHolder) holder).product_tag_islimit.setVisibility(View.GONE);
            }

            // The custom tag shows the bean's icon_content text. A null or empty string hides the
            // view and leaves its text unchanged.
            if (!TextUtils.isEmpty(detailBean.getIcon_content())) {
                ((ContentViewHolder) holder).product_custom_tag_nlil.setVisibility(View.VISIBLE);
                ((ContentViewHolder) holder).product_custom_tag_nlil.setText(detailBean.getIcon_content());
            } else {
                ((ContentViewHolder) holder).product_custom_tag_nlil.setVisibility(View.GONE);
            }

        }
        // The listener reads holder.getLayoutPosition() at click time rather than the bound
        // position, so it reports where the row sits in the layout at that moment.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    onItemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            });
        }
        // The cart button needs a login. Without one, an implicit Intent with action
        // com.hs.before.login is started and the listener is not called. With one, the listener
        // gets the tapped button and the row's current layout position.
        if (onAddShopCartListener != null) {
            ((ContentViewHolder) holder).commodity_img_shoping_cart.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (!UserUtils.isUserLogined()) {
                        Intent intent = new Intent("com.hs.before.login");
                        mContext.startActivity(intent);
                    } else {
                        onAddShopCartListener.onAddShopCartClick(v, holder.getLayoutPosition());
                    }
                }
            });
        }
    }

    /**
     * Equals the size of the goods list; there are no header or footer rows.
     */
    @Override
    public int getItemCount() {
        return getContentItemCount();
    }

    /**
     * 中间的item的ViewHolder
     */
    public static class ContentViewHolder extends RecyclerView.ViewHolder {

        /**
         * The views are looked up once per holder in the constructor and reused on every bind.
         */
        private ImageView product_main_img_nlil, product_tag_isnew, product_tag_isdis, product_tag_ispro,
                product_tag_isgift, product_tag_isimport, product_tag_islimit, product_tag_isice, commodity_img_shoping_cart;
        private ImageView image_is_green, image_is_organic, image_is_organic_planting, image_is_original_ecology;
        private TextView product_title_nlil, product_price_nlil, product_coupon_nlil, product_custom_tag_nlil;
        private RelativeLayout rl_item;

        public ContentViewHolder(View itemView) {
            super(itemView);
            product_main_img_nlil = itemView.findViewById(R.id.product_main_img_nlil);
            product_title_nlil = itemView.findViewById(R.id.product_title_nlil);
            product_coupon_nlil = itemView.findViewById(R.id.product_coupon_nlil);
            product_tag_isnew = itemView.findViewById(R.id.product_tag_isnew);
            product_tag_ispro = itemView.findViewById(R.id.product_tag_ispro);
            product_tag_isdis = itemView.findViewById(R.id.product_tag_isdis);
            product_tag_isgift = itemView.findViewById(R.id.product_tag_isgift);
            product_tag_islimit = itemView.findViewById(R.id.product_tag_islimit);
            product_tag_isimport = itemView.findViewById(R.id.product_tag_isimport);
            product_tag_isice = itemView.findViewById(R.id.product_tag_isice);
            product_custom_tag_nlil = itemView.findViewById(R.id.product_custom_tag_nlil);
            product_price_nlil = itemView.findViewById(R.id.product_price_nlil);
            commodity_img_shoping_cart = itemView.findViewById(R.id.commodity_img_shoping_cart);
            image_is_green = itemView.findViewById(R.id.image_is_green);//是否绿色食品
            image_is_organic = itemView.findViewById(R.id.image_is_organic); //是否有机认证
            image_is_organic_planting = itemView.findViewById(R.id.image_is_organic_planting); //是否有机转化认证
            image_is_original_ecology = itemView.findViewById(R.id.image_is_original_ecology); //是否原生态
            rl_item = itemView.findViewById(R.id.rl_item);
        }
    }

    /**
     * Row-tap listener. Like the cart listener, it is attached only to rows bound while it is
     * non-null.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * 添加item监听
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * position is the holder's layout position at the moment of the tap.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Called only for logged-in users; v is the cart button that was tapped.
     */
    public interface OnAddShopCartListener {
        void onAddShopCartClick(View v, int position);
    }
}
