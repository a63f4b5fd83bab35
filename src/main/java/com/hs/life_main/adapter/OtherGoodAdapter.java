/*
 * Shows a list of goods, one row each with the first picture, the title, the price and the
 * discount, and reports a tapped row's bean to a listener. setDataCalss replaces the list and
 * redraws every row. onBindViewHolder fills a row's views and stores the row's position as the tag
 * of its clickable container. The holder's click handler reads that tag back to find the bean in
 * the same list.
 */
package com.hs.life_main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.biz_life.bean.OtherGoodBean;
import com.hs.image.GlideUtil;
import com.hs.life_main.R;

import java.util.ArrayList;
import java.util.List;

public class OtherGoodAdapter extends RecyclerView.Adapter<OtherGoodAdapter.MyViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 before any data arrives; setDataCalss swaps in the
     * caller's list reference rather than copying it.
     */
    private List<OtherGoodBean.ListBean> mOtherBeanList = new ArrayList<>();
    /**
     * Stays null until setOnItemClickListener is called, and taps are ignored while it is null.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private Context context;
    private int position;

    public OtherGoodAdapter(Context context) {
        this.context = context;

    }

    @Override
    public OtherGoodAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes the parent with attachToRoot false, so the row gets the parent's layout params
        // and RecyclerView attaches it itself.
        return new OtherGoodAdapter.MyViewHolder(LayoutInflater.from(context).
                inflate(R.layout.othergood_item, parent, false));
    }

    @Override
    public void onBindViewHolder(OtherGoodAdapter.MyViewHolder holder, int position) {
        this.position = position;
        // t_pic holds comma-separated picture URLs and only the first is shown. For example,
        // "a.jpg,b.jpg" shows "a.jpg". A value without a comma still splits into one element, so
        // index 0 always exists. A null t_pic loads no picture.
        String t_pic = mOtherBeanList.get(position).getT_pic();
        GlideUtil.display(context, holder.iv_good, t_pic == null ? null : t_pic.split(",")[0]);
        holder.tv_good_title.setText(mOtherBeanList.get(position).getTitle());
        // The raw price and discount values are joined after a ¥ sign: price goes to the old-price
        // view, discount to the new-price view.
        holder.tv_good_oldPrice.setText("￥" + mOtherBeanList.get(position).getPrice());
        holder.tv_good_newPrice.setText("￥" + mOtherBeanList.get(position).getDiscount());
        // A rebind always rewrites the tag, so after notifyDataSetChanged the click lookup matches
        // the list now shown.
        holder.ll_good_item.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mOtherBeanList.size();
    }

    /**
     * The list must not be null, because getItemCount calls size on it.
     */
    public void setDataCalss(List<OtherGoodBean.ListBean> Goodlist) {
        mOtherBeanList = Goodlist;
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv_good;
        TextView tv_good_title, tv_good_newPrice, tv_good_oldPrice;
        LinearLayout ll_good_item;

        public MyViewHolder(View view) {
            super(view);
            ll_good_item = (LinearLayout)view.findViewById(R.id.ll_good_item);
            iv_good = (ImageView) view.findViewById(R.id.img_goods);
            tv_good_title = (TextView) view.findViewById(R.id.goods_name);
            tv_good_newPrice = (TextView) view.findViewById(R.id.good_new_price);
            tv_good_oldPrice = (TextView) view.findViewById(R.id.good_old_price);
            // Only the row container listens for clicks, so every tap on a row goes through
            // onClick below.
            ll_good_item.setOnClickListener(this);

        }

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            if (mOnItemClickListener != null) {
                // The Integer tag is unboxed to the index that onBindViewHolder stored, and the
                // bean is read from the current list.
                mOnItemClickListener.onItemClick(v,
                        mOtherBeanList.get((int) v.getTag()));
            }
        }
    }

    /**
     * 设置Item点击监听
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * The callback gets the tapped view and its bean, not the position.
     */
    public interface OnRecyclerViewItemClickListener {

        void onItemClick(View view, OtherGoodBean.ListBean bean);
    }


}
