/*
 * Renders a shopping cart as one flat list of BaseListViewItem rows of three kinds, chosen by each
 * item's item type: a shop header, a product row and a shop shipping footer. getItemViewType
 * reports the same kind, so the ListView only passes getView a recycled view built by the matching
 * branch, and each branch keeps its ViewHolder in the row's tag. Add, reduce, remove and
 * shop-coupon actions go to OnOperatorCartListener. Row selection and shipping taps go to one
 * shared View.OnClickListener that reads the position from the view's tag. isEdit switches product
 * rows between showing the server check state and the local isSelected flag, and an inner listener
 * records open swipe rows in a shared set.
 */
package com.shop.cart.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.biz.shop.bean.OrderDetail;
import com.hs.biz.shop.bean.OrderDetailListBean;
import com.hs.image.GlideUtil;
import com.hs.utils.ToastUtil;
import com.shop.cart.R;
import com.shop.cart.base.BaseListViewItem;
import com.shop.cart.ui.interfa.OnCalculateListener;
import com.shop.cart.ui.interfaces.OnOperatorCartListener;
import com.shop.cart.widget.SwipeListLayout;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CartDetailAdapter extends BaseAdapter {

    /**
     * These values match item_type and also serve as the view types, which ListView requires to
     * lie in 0 to getViewTypeCount() - 1.
     */
    private static final int ITEM_TITLE = 0;
    private static final int ITEM_CONTENT = 1;
    private static final int ITEM_BOTTOM = 2;
    /**
     * Target offset for the product content in edit mode; getView compares it with rl_container's
     * current translation.
     */
    private int mTranslationX = 0;

    /**
     * Chooses which selection state product rows show; setEdit does not redraw on its own, so the
     * caller must notify the list.
     */
    private boolean isEdit;
    private boolean isSelectedAll;//标识购物车是否全选
    private List<BaseListViewItem> totalList;
    private Context context;
    private OnOperatorCartListener mOperatorCartListener;
    private View.OnClickListener mOnClickListener;

    private OnCalculateListener mOnCalculateListener;

    public void setCalulateListennr(OnCalculateListener mOnCalculateListener) {
        this.mOnCalculateListener = mOnCalculateListener;
    }

    public void setOnOperatorCartListener(OnOperatorCartListener onOperatorCartListener) {
        this.mOperatorCartListener = onOperatorCartListener;
    }

    public void setmOnClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    /**
     * Shared by every animation that translationXAnimator starts.
     */
    private AccelerateInterpolator mInterpolator;
    /**
     * Holds the swipe layouts that MyOnSlipStatusListener has seen open; every row's listener
     * shares this one set.
     */
    private Set<SwipeListLayout> sets;

    public CartDetailAdapter(List<BaseListViewItem> datas, Context context) {
        this.totalList = datas;
        this.context = context;
        mInterpolator = new AccelerateInterpolator();
        sets = new HashSet();
    }

    public void setEdit(boolean edit) {
        this.isEdit = edit;
    }


    /**
     * getItemViewType can only return 0, 1 or 2, because its fallback is BaseAdapter's default of
     * 0, so three view types cover every row.
     */
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        BaseListViewItem cartProduct = totalList.get(position);
        // Item types 0, 1 and 2 map to themselves; any other type falls back to BaseAdapter's
        // default of 0.
        return cartProduct.getItem_type() == ITEM_TITLE ? ITEM_TITLE : cartProduct.getItem_type() == ITEM_CONTENT ? ITEM_CONTENT : cartProduct.getItem_type() == ITEM_BOTTOM ? ITEM_BOTTOM : super.getItemViewType(position);
    }

    @Override
    public int getCount() {
        return totalList.size();
    }

    @Override
    public Object getItem(int position) {
        return totalList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Branches on item_type the same way getItemViewType does, so a non-null convertView was
        // built by this same branch and its tag holds the matching holder fields.
        final BaseListViewItem item = totalList.get(position);
        if (item.getItem_type() == ITEM_TITLE) {
            // Header and footer items carry a MidsBean in obj and product items carry an
            // OrderDetailListBean; an item with a different obj type fails the cast.
            final OrderDetail.MidsBean midsBean = (OrderDetail.MidsBean) item.obj;
            ViewHolder vh;
            if (convertView == null) {
                vh = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.head_cart_lv, null, false);
                vh.tv_mname = (TextView) convertView.findViewById(R.id.tv_mname);
                vh.tv_coupons = (TextView) convertView.findViewById(R.id.tv_coupons);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            vh.tv_mname.setText(midsBean.getMname());

            // The listener is recreated on each bind so it captures this row's midsBean;
            // mOperatorCartListener must be set before a tap.
            vh.tv_coupons.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    mOperatorCartListener.getShopCounpon(midsBean);
                }
            });
        } else if (item.getItem_type() == ITEM_CONTENT) {
            final OrderDetailListBean produce = (OrderDetailListBean) item.obj;

            final ViewHolder vh;
            if (convertView == null) {
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                convertView = layoutInflater.inflate(R.layout.item_cart_content, null, false);
                vh = new ViewHolder();
                vh.image_goos = (ImageView) convertView.findViewById(R.id.image_goos);
                vh.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                vh.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
                vh.ll_reduce = (LinearLayout) convertView.findViewById(R.id.ll_reduce);
                vh.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
                vh.ll_add = (LinearLayout) convertView.findViewById(R.id.ll_add);
                vh.rl_container = (RelativeLayout) convertView.findViewById(R.id.rl_container);
                vh.img_choice = (ImageView) convertView.findViewById(R.id.img_choice);
                vh.ll_operate = (LinearLayout) convertView.findViewById(R.id.ll_operate);
                vh.shop_swipe = (SwipeListLayout) convertView.findViewById(R.id.shop_swipe);
                vh.tv_item_delete = (TextView) convertView.findViewById(R.id.tv_item_delete);
                vh.tv_gift = (TextView) convertView.findViewById(R.id.tv_gift);
                vh.ll_select = (LinearLayout) convertView.findViewById(R.id.ll_select);
                vh.image_reduce = (ImageView) convertView.findViewById(R.id.image_reduce);
                vh.rl_error = (RelativeLayout) convertView.findViewById(R.id.rl_error);
                vh.tv_error_msg = (TextView) convertView.findViewById(R.id.tv_error_msg);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }

            // Outside edit mode, the choice box mirrors the server check flag, where any non-zero
            // value counts as checked, and the quantity controls show. In edit mode it follows the
            // local isSelected flag, and the controls are hidden but keep their space.
            if (!isEdit) {
                if (produce.getCheck() == 0) {
                    vh.img_choice.setSelected(false);
                } else {
                    vh.img_choice.setSelected(true);
                }
                vh.ll_operate.setVisibility(View.VISIBLE);
            } else {
                vh.img_choice.setSelected(produce.isSelected);
                vh.ll_operate.setVisibility(View.INVISIBLE);
            }
            vh.tv_name.setText(produce.getTitle());
            GlideUtil.display(context, vh.image_goos, produce.getPic());
            vh.tv_price.setText(context.getString(R.string.rmb) + produce.getAct_price());
            // A quantity of exactly 1 gets the n_reduce drawable; the reduce handler below refuses
            // to go lower.
            if (produce.getNum() == 1) {
                vh.image_reduce.setBackground(context.getResources().getDrawable(R.drawable.n_reduce));
            } else {
                vh.image_reduce.setBackground(context.getResources().getDrawable(R.drawable.reduce));
            }
            vh.tv_num.setText(produce.getNum() + "");

            vh.ll_add.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // Stock is checked before the gift flag. For example, num 5 with goods_num 5
                    // shows the stock toast, even on a gift row. Gift rows never reach onAddCart.
                    if (produce.getNum() >= produce.getGoods_num()) {
                        ToastUtil.showShort("商品库存不足");
                        return;
                    }
                    if (produce.isGift()) {
                        return;
                    }
                    mOperatorCartListener.onAddCart(produce, produce.getMid(), produce.getWid());
                }
            });

            vh.ll_reduce.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // A quantity of 1 or less shows a toast and stops. Removing an item entirely
                    // goes through tv_item_delete instead.
                    if (produce.getNum() <= 1) {
                        ToastUtil.showShort("受不了了，宝贝不能够再少了哦");
                        return;
                    }
                    if (produce.isGift()) {
                        return;
                    }
                    mOperatorCartListener.onDeleteCart(produce, produce.getMid(), produce.getWid());
                }
            });

            // Selection taps go to the shared listener, which reads this position from the tag,
            // not to mOperatorCartListener.
            vh.ll_select.setOnClickListener(mOnClickListener);
            vh.ll_select.setTag(position);

            // Gift rows hide the choice box and quantity buttons with INVISIBLE so the layout
            // slots stay. Both branches set all five views because rows are recycled.
            if (produce.isGift()) {
                vh.tv_gift.setVisibility(View.VISIBLE);
                vh.img_choice.setVisibility(View.INVISIBLE);

                vh.ll_add.setVisibility(View.INVISIBLE);
                vh.ll_reduce.setVisibility(View.INVISIBLE);
            } else {
                vh.tv_gift.setVisibility(View.GONE);
                vh.img_choice.setVisibility(View.VISIBLE);

                vh.ll_add.setVisibility(View.VISIBLE);
                vh.ll_reduce.setVisibility(View.VISIBLE);
            }

            // valid_flag 1 and 2 show the error banner with their own message; any other value
            // hides it.
            if (produce.getValid_flag() == 1) {
                vh.rl_error.setVisibility(View.VISIBLE);
                vh.tv_error_msg.setText("商品不在配送范围");
            } else if (produce.getValid_flag() == 2) {
                vh.rl_error.setVisibility(View.VISIBLE);
                vh.tv_error_msg.setText("库存不足");
            } else {
                vh.rl_error.setVisibility(View.GONE);
            }

            // The offset is cast to int, so a fractional translation is truncated before the
            // comparison. The content moves to mTranslationX in edit mode and back to 0 otherwise,
            // and only when it is not already there.
            int translationX = (int) vh.rl_container.getTranslationX();
            if (isEdit) {
                if (translationX != mTranslationX) {
                    translationXAnimator(vh.rl_container, mTranslationX, 0);
                }
            } else {
                if (translationX != 0) {
                    translationXAnimator(vh.rl_container, 0, 0);
                }
            }

            // A fresh status listener on each bind ties the callback to this row's swipe layout.
            vh.shop_swipe.setOnSwipeStatusListener(new MyOnSlipStatusListener(vh.shop_swipe));
            // Deleting a gift row only shows a toast; other rows go to onRemoveCart.
            vh.tv_item_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    if (produce.isGift()) {
                        ToastUtil.showShort("这是赠品哦");
                    } else {
                        mOperatorCartListener.onRemoveCart(produce, produce.getMid(), produce.getWid());
                    }
                }
            });
        } else if (item.getItem_type() == ITEM_BOTTOM) {
            final OrderDetail.MidsBean obj = (OrderDetail.MidsBean) item.obj;
            ViewHolder vh;
            if (convertView == null) {
                vh = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_cart_shapping, null, false);

                vh.tv_shapping_msg = (TextView) convertView.findViewById(R.id.tv_shapping_msg);
                vh.ll_cou_dan = (LinearLayout) convertView.findViewById(R.id.ll_cou_dan);
                vh.rl_shaping = (RelativeLayout) convertView.findViewById(R.id.rl_shaping);

                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            // getShipping() must not return null for footer items.
            vh.tv_shapping_msg.setText(obj.getShipping().getSelf_message());
            // A fee that parses to 0 hides ll_cou_dan, keeping its space, and clears the click,
            // because a recycled footer may still hold the old listener. Any other fee, for
            // example "6.00", shows it and sends taps on rl_shaping to the shared listener with
            // this position.
            if (Double.parseDouble(obj.getShipping_fee()) == 0) {
                vh.ll_cou_dan.setVisibility(View.INVISIBLE);
                vh.rl_shaping.setOnClickListener(null);
            } else {
                vh.ll_cou_dan.setVisibility(View.VISIBLE);
                vh.rl_shaping.setOnClickListener(mOnClickListener);
                vh.rl_shaping.setTag(position);
            }
        }
        return convertView;
    }

    /**
     * Returns the live backing list, not a copy; changes made through it show once the adapter is
     * notified.
     */
    public List<BaseListViewItem> getCurrentData() {
        return totalList;
    }

    /**
     * Runs through the view's ViewPropertyAnimator; getView passes a duration of 0, so the offset
     * changes with no visible motion.
     */
    public void translationXAnimator(View v, int translationX, long duration) {
        v.animate().translationX(translationX).setDuration(duration).setInterpolator(mInterpolator).start();
    }

    /**
     * One holder type serves all three layouts. Each branch fills only the fields of its own
     * layout, and the rest stay null.
     */
    public static class ViewHolder {
        ImageView image_goos, image_reduce, img_choice;
        TextView tv_name, tv_price;
        TextView tv_num, tv_mname, tv_coupons;
        SwipeListLayout shop_swipe;
        RelativeLayout rl_container, rl_error, rl_shaping;
        TextView tv_reduced, tv_shapping;
        TextView tv_item_delete;
        TextView tv_error_msg, tv_gift;
        LinearLayout ll_operate;
        TextView tv_shapping_msg;
        LinearLayout ll_cou_dan, ll_select, ll_reduce, ll_add;
    }

    /**
     * Reacts to status changes of one row's SwipeListLayout by updating the adapter's shared set.
     */
    class MyOnSlipStatusListener implements SwipeListLayout.OnSwipeStatusListener {

        private SwipeListLayout slipListLayout;

        public MyOnSlipStatusListener(SwipeListLayout slipListLayout) {
            this.slipListLayout = slipListLayout;
        }

        @Override
        public void onStatusChanged(SwipeListLayout.Status status) {
            // When this row opens, the layouts in sets are asked to close with animation and are
            // removed, and then this row is added.
            if (status == SwipeListLayout.Status.Open) {
                //若有其他的item的状态为Open，则Close，然后移除
                if (sets.size() > 0) {
                    for (SwipeListLayout s : sets) {
                        s.setStatus(SwipeListLayout.Status.Close, true);
                        sets.remove(s);
                    }
                }
                sets.add(slipListLayout);
            } else {
                if (sets.contains(slipListLayout)) {
                    sets.remove(slipListLayout);
                }
            }
        }

        /**
         * Nothing happens when an animation starts; only the final status passed to
         * onStatusChanged updates sets.
         */
        @Override
        public void onStartCloseAnimation() {

        }

        @Override
        public void onStartOpenAnimation() {

        }
    }
}
