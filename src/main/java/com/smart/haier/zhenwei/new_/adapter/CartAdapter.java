/*
 * Backs a ListView of shopping-cart products, sorted so that items with goods_type 3 come last.
 * getView binds each recycled row from a ProduceBean: gift rows hide prices and steppers, and
 * normal rows show price, quantity and a struck-out old price when it differs. Quantity, delete
 * and swipe-delete clicks go to the OnCartOperatorListener set through setOperatorListener, so it
 * must be set before rows are tapped; quantity changes also send an analytics event. Edit mode,
 * set with setEdit and applied on the next bind, slides each row's description right to reveal its
 * choice icon. Selection lives in each bean's isSelected flag.
 */
package com.smart.haier.zhenwei.new_.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.CheckResult;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.new_.bean.ProduceBean;
import com.smart.haier.zhenwei.new_.callback.OnCartOperatorListener;
import com.smart.haier.zhenwei.new_.view.SwipeLayout;
import com.smart.haier.zhenwei.utils.DensityUtil;
import com.smart.haier.zhenwei.utils.DisplayImageUtils;
import com.smart.haier.zhenwei.utils.ListUtil;
import com.smart.haier.zhenwei.utils.MobSensorsUtils;
import com.smart.haier.zhenwei.utils.RxViewUtils;
import com.smart.haier.zhenwei.utils.T;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车列表适配器
 */

public class CartAdapter extends BaseAdapter implements SwipeLayout.OnSwipeStateChangeListener {
    /**
     * Same list object the caller passed in; sorting and addAll change it in place.
     */
    private List<ProduceBean> produceList;
    private Context context;
    private OnCartOperatorListener mListener;

    public void setOperatorListener(OnCartOperatorListener listener) {
        mListener = listener;
    }

    /**
     * Set by selectedAll; a single deselect in edit mode clears it, but selecting every row one by
     * one never sets it back to true.
     */
    private boolean isSelectedAll;

    /**
     * The distance is the choice icon's size plus 10dp, e.g. a 60px icon at density 2 gives 60 +
     * 20 = 80px of slide in edit mode.
     */
    public CartAdapter(List<ProduceBean> list, Context mContext) {
        this.produceList = list;
        sortCartProduces(produceList);
        this.context = mContext;
        mTranslationX = context.getResources().getDimensionPixelSize(R.dimen.img_choice_size_zhenwei) + DensityUtil.dp2px(context, 10);
        mInterpolator = new AccelerateInterpolator();
    }

    /**
     * Replaces the contents rather than the reference, so the list returned by getData stays the
     * live list, then re-sorts and redraws.
     */
    public void addAll(List<ProduceBean> list) {
        produceList.clear();
        produceList.addAll(list);
        sortCartProduces(produceList);
        notifyDataSetChanged();
    }

    /**
     * goods_type 为 3 的商品放到列表最后边，其余按标题排序
     */
    private void sortCartProduces(List<ProduceBean> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        Collections.sort(list, new Comparator<ProduceBean>() {
            @Override
            public int compare(ProduceBean lhs, ProduceBean rhs) {
                // A type-3 left item always sorts after, a type-3 right item before, and other
                // pairs compare by title, e.g. titles "B" and "A" put "A" first.
                return lhs.getGoods_type() == 3 ? 1 : rhs.getGoods_type() == 3 ? -1 : lhs.getTitle().compareTo(rhs.getTitle());
            }
        });
    }

    /**
     * 是否处于编辑模式
     */
    private boolean isEdit;

    /**
     * Only stores the flag; the caller must refresh the list for rows to slide.
     */
    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    /**
     * Target slide distance for the description in edit mode, computed once in the constructor.
     */
    private int mTranslationX = 0;

    @Override
    public int getCount() {
        return produceList == null ? 0 : produceList.size();
    }

    /**
     * Returns the position itself rather than the bean; use getData to reach the product.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 优化listView设置相应的tag
     */
    public static class ViewHolder {
        public SwipeLayout swipeLayout;
        public TextView tv_item_delete;
        public RelativeLayout content_container;
        public TextView mTvName;
        public TextView mTvSellPrice;
        public TextView mTvOldPrice;
        public ImageView mTvDelete;
        public TextView mTvNum;
        public TextView mTvGift;
        public ImageView mTvAdd;
        public RelativeLayout rlDesc;
        public ImageView imgCommdity;
        public LinearLayout mLlPriceContainer;
        public LinearLayout llContianer;
        public ImageView imgChoice;
        public RelativeLayout goods_container;
        public LinearLayout tv_ord_price_container;
        public TextView tv_old_price;
        public TextView price_unit_label;

        ViewHolder(View convertView) {
            this.swipeLayout = (SwipeLayout) convertView.findViewById(R.id.swipeLayout);
            this.tv_item_delete = (TextView) convertView.findViewById(R.id.tv_item_delete);
            this.content_container = (RelativeLayout) convertView.findViewById(R.id.content_container);
            this.mTvName = (TextView) convertView.findViewById(R.id.tv_name);
            this.mTvSellPrice = (TextView) convertView.findViewById(R.id.tv_sell_price);
            this.mTvOldPrice = (TextView) convertView.findViewById(R.id.tv_old_price);
            this.mTvDelete = (ImageView)convertView.findViewById(R.id.tv_delete);
            this.mTvNum = (TextView) convertView.findViewById(R.id.tv_num);
            this.mTvAdd = (ImageView)convertView.findViewById(R.id.tv_add);
            this.imgCommdity = (ImageView) convertView.findViewById(R.id.img_commodity);
            this.mTvGift = (TextView) convertView.findViewById(R.id.tv_gift);
            this.mLlPriceContainer = (LinearLayout) convertView.findViewById(R.id.tv_price_container);
            this.llContianer = (LinearLayout) convertView.findViewById(R.id.add_container);
            this.imgChoice = (ImageView) convertView.findViewById(R.id.img_choice);
            this.rlDesc = (RelativeLayout) convertView.findViewById(R.id.rl_desc);
            this.goods_container = (RelativeLayout) convertView.findViewById(R.id.goods_container);
            this.tv_ord_price_container = (LinearLayout) convertView.findViewById(R.id.tv_ord_price_container);
            this.price_unit_label = (TextView) convertView.findViewById(R.id.price_unit_label);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every listener below is set again on each bind because rows are reused, and each lambda
        // captures this position's bean.
        final ProduceBean bean = produceList.get(position);
        holder.swipeLayout.setOnSwipeStateChangeListener(this);
        holder.tv_item_delete.setOnClickListener((v) -> {
            if (bean.isGift()) {
                T.showShort(context, "这是赠品哦");
            } else {
                mListener.onRemoveCart(bean);
            }
        });
        holder.mTvName.setText(bean.getTitle());
        DisplayImageUtils.displayImage(bean.getPic(), holder.imgCommdity);
        // Gift rows show only the count line; every price and quantity view is hidden.
        if (bean.isGift()) {
            holder.mTvGift.setVisibility(View.VISIBLE);
            holder.mLlPriceContainer.setVisibility(View.GONE);
            holder.llContianer.setVisibility(View.GONE);
            holder.tv_ord_price_container.setVisibility(View.GONE);
            holder.price_unit_label.setVisibility(View.GONE);
            holder.mTvOldPrice.setVisibility(View.GONE);
            holder.mTvGift.setText("赠品\t  X" + bean.getNum());
        } else {
            holder.mTvGift.setVisibility(View.GONE);
            holder.mLlPriceContainer.setVisibility(View.VISIBLE);
            holder.llContianer.setVisibility(View.VISIBLE);
            holder.tv_ord_price_container.setVisibility(View.VISIBLE);
            holder.price_unit_label.setVisibility(View.VISIBLE);
            holder.mTvOldPrice.setVisibility(View.VISIBLE);
            // The visibility set just above is corrected by the check below: the struck-out old
            // price and unit label stay only when sale price is non-empty and differs from act
            // price, e.g. act "9.9" and sale "12" shows both.
            holder.mTvNum.setText(bean.getNum() + "");
            holder.mTvSellPrice.setText(bean.getAct_price() + "");
            holder.mTvOldPrice.setText("" + bean.getSale_price());
            holder.mTvOldPrice.setPaintFlags(holder.mTvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            if (!TextUtils.isEmpty(bean.getSale_price()) && !bean.getAct_price().equals(bean.getSale_price())) {
                Log.e("TAG", "TRUE");
                holder.price_unit_label.setVisibility(View.VISIBLE);
                holder.mTvOldPrice.setVisibility(View.VISIBLE);
            } else {
                Log.e("TAG", "False");
                holder.price_unit_label.setVisibility(View.GONE);
                holder.mTvOldPrice.setVisibility(View.GONE);
            }
        }
        RxViewUtils.click(holder.mTvAdd, o -> {
            // Blocks adding once the cart count reaches stock, e.g. num 5 with goods_num 5 shows a
            // toast and sends nothing.
            if (bean.getNum() >= bean.getGoods_num()) {// 数量已达到库存
                T.showShort(context, "商品库存不足");
            } else if (!bean.isGift()) {
                mListener.onAddCart(bean);

                Map<String, Object> map = new HashMap<String, Object>();

                map.put("productName", bean.getTitle());
                // A sku_id that is not an integer is left out of the map; the event is still sent
                // without it.
                try {
                    map.put("skuID", Integer.parseInt(bean.getSku_id()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                map.put("isAdd", true);

                MobSensorsUtils.onEventMap(context.getApplicationContext(), "ShoppingAddToShopCart", map);
            }
        });
        RxViewUtils.click(holder.mTvDelete, o -> {
            // Quantity cannot go below 1 through this button; removing the item is left to the
            // swipe-delete view.
            if (bean.getNum() <= 1) {// 数量已经是最少了
                T.showShort(context, "受不了了，宝贝不能够再少了哦");
            } else if (!bean.isGift()) {
                mListener.onDeleteCart(bean);

                Map<String, Object> map = new HashMap<String, Object>();

                map.put("productName", bean.getTitle());
                try {
                    map.put("skuID", Integer.parseInt(bean.getSku_id()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                map.put("isAdd", false);

                // Decrements send the same event name as increments, told apart only by isAdd
                // being false.
                MobSensorsUtils.onEventMap(context.getApplicationContext(), "ShoppingAddToShopCart", map);
            }
        });
        // Moves the row only when its current offset differs from the target, so rebinding a row
        // already in place does not restart its animation.
        int translationX = (int) holder.rlDesc.getTranslationX();
        if (isEdit) {
            if (translationX != mTranslationX) {
                // Duration 0 makes the slide jump straight to the target.
                translationXAnimator(holder.rlDesc, mTranslationX, 0);
            }
        } else {
            if (translationX != 0) {
                translationXAnimator(holder.rlDesc, 0, 0);
            }
        }
        holder.goods_container.setOnClickListener((v) -> {
            // Outside edit mode the tap does nothing; inside it toggles selection and redraws so
            // the choice icon updates.
            if (isEdit) {
                bean.isSelected = !bean.isSelected;
                notifyDataSetChanged();
                if (!bean.isSelected) {
                    isSelectedAll = false;
                }
            }
        });
        // Set on every bind because a recycled row may still show the previous item's state.
        holder.imgChoice.setSelected(bean.isSelected);
        return convertView;
    }

    /**
     * Returns the adapter's own list, so changes made to it appear only after
     * notifyDataSetChanged.
     */
    public List<ProduceBean> getData() {
        return produceList;
    }

    public int getTranslationX() {
        return mTranslationX;
    }

    public boolean isSelectedAll() {
        return isSelectedAll;
    }

    public void selectedAll(boolean isAll) {
        // An empty or missing list returns early and leaves isSelectedAll unchanged.
        if (ListUtil.isEmpty(produceList)) {
            return;
        }
        for (ProduceBean bean : produceList) {
            bean.isSelected = isAll;
        }
        notifyDataSetChanged();
        isSelectedAll = isAll;
    }

    @CheckResult
    public List<ProduceBean> isSelectedList() {
        if (ListUtil.isEmpty(produceList)) {
            return null;
        }
        List<ProduceBean> selectList = new ArrayList<>();
        for (ProduceBean bean : produceList) {
            if (bean.isSelected) {
                selectList.add(bean);
            }
        }
        return selectList;
    }

    private AccelerateInterpolator mInterpolator;

    /**
     * Uses the shared accelerate interpolator; callers here pass 0, so the view moves at once.
     */
    public void translationXAnimator(View view, int x, long duration) {
        view.animate().translationX(x).setDuration(duration).setInterpolator(mInterpolator).start();
    }

    @Override
    public void onOpen(Object position) {
        Log.e("TAG", "onOpen" + (Integer) position);
    }

    @Override
    public void onClose(Object position) {
        Log.e("TAG", "onClose" + (Integer) position);
    }
}
