/*
 * Shows cart entries in a ListView and lets the user change quantities or select rows while
 * editing. Each row binds one TrolleyBean. Gift entries hide the price and quantity controls, and
 * add or delete taps reach the OnTrolleyOperatorListener only after a stock check or a minimum
 * check. setEdit sets a shared flag that getView reads on the next redraw: in edit mode each row's
 * description panel slides right by mTranslationX, and row taps flip the bean's isSelected.
 * selectedAll, isSelectedList and the row tap handler keep isSelectedAll in step with those
 * per-bean flags.
 */
package com.smart.haier.zhenwei.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.CheckResult;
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
import com.smart.haier.zhenwei.interfac.OnTrolleyOperatorListener;
import com.smart.haier.zhenwei.model.TrolleyBean;
import com.smart.haier.zhenwei.utils.DensityUtil;
import com.smart.haier.zhenwei.utils.DisplayImageUtils;
import com.smart.haier.zhenwei.utils.ListUtil;
import com.smart.haier.zhenwei.utils.RxViewUtils;
import com.smart.haier.zhenwei.utils.T;

import java.util.ArrayList;
import java.util.List;

public class TrolleyAdapter extends BaseAdapter {

    /**
     * The adapter's list. addAll clears and refills it in place, and getData returns this same
     * object.
     */
    private List<TrolleyBean> mDate;
    private Context mContext;
    private AccelerateInterpolator mInterpolator;
    /**
     * Slide distance in pixels for edit mode: the choice image's dimension plus the value
     * DensityUtil.dp2px returns for 10. A 48 px image with 20 from dp2px gives 68.
     */
    private int mTranslationX = 0;
    private boolean isEdit;
    /**
     * True when every row is selected. It is kept up to date by the row tap handler and
     * selectedAll, not recomputed when it is read.
     */
    private boolean isSelectedAll;


    public TrolleyAdapter(List<TrolleyBean> date, Context context) {
        this.mDate = date;
        this.mContext = context;
        mTranslationX = context.getResources().getDimensionPixelSize(R.dimen.img_choice_size_zhenwei) + DensityUtil.dp2px(context, 10);
        mInterpolator = new AccelerateInterpolator();
    }

    private OnTrolleyOperatorListener mListener;

    public void setOperatorListener(OnTrolleyOperatorListener listener) {
        mListener = listener;
    }

    public void addAll(List<TrolleyBean> list) {
        mDate.clear();
        mDate.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Only stores the flag. Rows move on their next getView, so visible rows slide only after the
     * caller refreshes the list, for example with notifyDataSetChanged.
     */
    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    @Override
    public int getCount() {
        return mDate == null ? 0 : mDate.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the bean; the bean is read from getData.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_content, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        TrolleyBean bean = mDate.get(position);
        holder.mTvName.setText(bean.getTitle());
        DisplayImageUtils.displayImage(bean.getPic(), holder.imgCommdity);
        // Gift rows show only the title, image and gift label. The price and quantity containers
        // are hidden, and their texts are not rebound.
        if (bean.isGift()) {
            holder.mTvGift.setVisibility(View.VISIBLE);
            holder.mLlPriceContainer.setVisibility(View.GONE);
            holder.llContianer.setVisibility(View.GONE);
        } else {
            holder.mTvGift.setVisibility(View.GONE);
            holder.mLlPriceContainer.setVisibility(View.VISIBLE);
            holder.llContianer.setVisibility(View.VISIBLE);
            holder.mTvNum.setText(bean.getNum() + "");
            holder.mTvSellPrice.setText("￥" + bean.getActPrice());
            holder.mTvOldPrice.setText("￥" + bean.getDiscount());
            holder.mTvOldPrice.setPaintFlags(holder.mTvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The old price is hidden when it exactly equals the sale price or is 0.0. With
            // actPrice 9.9 and discount 12.0 it shows struck through as ￥12.0, while a discount of
            // 0.0 hides it.
            if ((bean.getActPrice() == bean.getDiscount()) || (bean.getDiscount() == 0.0)) {
                holder.mTvOldPrice.setVisibility(View.GONE);
            } else {
                holder.mTvOldPrice.setVisibility(View.VISIBLE);
            }
        }

        // Listeners are attached again on every bind and capture the current bean. Adding is
        // refused once num reaches product_num. mListener must be set before any tap.
        RxViewUtils.click(holder.mTvAdd, x -> {
            if (bean.getNum() >= bean.getProduct_num()) {
                T.showShort(mContext, "商品库存不足");
            } else {
                mListener.onAddTrolley(bean);
            }

        });

        // Delete is refused while num is 1 or less: num 1 shows a short toast, num 2 calls
        // onDeleteTrolley. As with add, mListener must already be set.
        RxViewUtils.click(holder.mTvDelete, t -> {
            if (bean.getNum() <= 1) {
                T.showShort(mContext, "受不了了，宝贝不能够再少了哦");
            } else {
                mListener.onDeleteTrolley(bean);
            }
        });

        // The offset is truncated to int and compared with the target, so a row already in place
        // is not animated again.
        int currentTranslationX = (int) holder.rlDesc.getTranslationX();
        if (isEdit) {
            if (currentTranslationX != mTranslationX) {
                // Passing 0 makes a zero-length animation, so the panel jumps to its place.
                translationXAnimator(holder.rlDesc, mTranslationX, 0);
            }
        } else {
            if (currentTranslationX != 0) {
                translationXAnimator(holder.rlDesc, 0, 0);
            }
        }

        // Taps toggle selection only in edit mode. Deselecting any row clears isSelectedAll, and
        // selecting the last unselected row sets it.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isEdit) {
                    return;
                }

                bean.isSelected = !bean.isSelected;
                notifyDataSetChanged();

                if (!bean.isSelected) {
                    isSelectedAll = false;
                } else {
                    // isSelectedList cannot return null here, because a tappable row means mDate
                    // has entries. With three rows and two selected, tapping the third gives a
                    // size of 3, equal to mDate's 3, so this becomes true.
                    isSelectedAll = isSelectedList().size() == mDate.size();
                }
            }
        });
        // Set on every bind so a recycled row shows this bean's selection and not the previous
        // bean's.
        holder.imgChoice.setSelected(bean.isSelected);
        return convertView;
    }

    public List<TrolleyBean> getData() {
        return mDate;
    }

    public int getTranslationX() {
        return mTranslationX;
    }

    public boolean isSelectedAll() {
        return isSelectedAll;
    }

    public void selectedAll(boolean isSelected) {
        // When ListUtil.isEmpty reports the list empty, returns early and leaves isSelectedAll
        // unchanged.
        if (ListUtil.isEmpty(mDate)) {
            return;
        }

        for (TrolleyBean bean : mDate) {
            bean.isSelected = isSelected;
        }

        // The bean flags are written first, so the redraw shows the new selection on every row.
        notifyDataSetChanged();
        isSelectedAll = isSelected;
    }

    @CheckResult
    public List<TrolleyBean> isSelectedList() {

        if (ListUtil.isEmpty(mDate)) {
            return null;
        }

        List<TrolleyBean> list = new ArrayList<>();

        for (TrolleyBean bean : mDate) {
            if (bean.isSelected) {
                list.add(bean);
            }
        }
        return list;
    }


    /**
     * Moves the view to the absolute translationX x using the shared accelerate interpolator. The
     * value passed as delay is used as the duration in milliseconds.
     */
    public void translationXAnimator(View view, int x, long delay) {
        view.animate()
                .translationX(x)
                .setDuration(delay)
                .setInterpolator(mInterpolator)
                .start();
    }

    public static class ViewHolder {

        public LinearLayout mLlPriceContainer, llContianer;
        public ImageView mTvDelete, mTvAdd, imgChoice, imgCommdity;

        public TextView mTvName, mTvSellPrice, mTvOldPrice, mTvNum, mTvGift;
        public RelativeLayout rlDesc;

        /**
         * Looks up every child view once for each inflated row. mTvDelete and mTvAdd are bound as
         * ImageViews.
         */
        ViewHolder(View view) {
            mTvName = (TextView) view.findViewById(R.id.tv_name);

            mTvSellPrice = (TextView) view.findViewById(R.id.tv_sell_price);
            mTvOldPrice = (TextView) view.findViewById(R.id.tv_old_price);
            mTvDelete = (ImageView) view.findViewById(R.id.tv_delete);
            mTvNum = (TextView) view.findViewById(R.id.tv_num);
            mTvAdd = (ImageView) view.findViewById(R.id.tv_add);
            imgCommdity = (ImageView) view.findViewById(R.id.img_commodity);
            mTvGift = (TextView) view.findViewById(R.id.tv_gift);
            mLlPriceContainer = (LinearLayout) view.findViewById(R.id.tv_price_container);
            llContianer = (LinearLayout) view.findViewById(R.id.add_container);
            imgChoice = (ImageView) view.findViewById(R.id.img_choice);
            rlDesc = (RelativeLayout) view.findViewById(R.id.rl_desc);

        }
    }
}
