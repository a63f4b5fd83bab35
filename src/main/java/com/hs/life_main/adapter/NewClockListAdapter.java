/*
 * Shows clock items passed in through setData. Each row's select icon reflects whether the item
 * has been added, and the picture switches to the clocked image once the item is clocked. Taps on
 * the select icon go to onItemSignClick and taps on the row body go to onItemClick. getData
 * returns the same list the adapter shows, so callers can change an item and then refresh the
 * list.
 */
package com.hs.life_main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.biz_life.bean.NewClockBean;
import com.hs.life_main.R;

import java.util.List;

public class NewClockListAdapter extends RecyclerView.Adapter<NewClockListAdapter.ViewHolder> {

    private OnItemClickListener onItemClickListener;
    private Context mContext;
    private final LayoutInflater inflater;
    /**
     * Held by reference; setData replaces it and getData hands the same list back.
     */
    private List<NewClockBean> data;
    private RequestOptions options;

    public NewClockListAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        options = new RequestOptions();
        options = options.error(R.drawable.icon_loading)
                .placeholder(R.drawable.icon_loading);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_new_clock, null);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.img_select = (ImageView) view.findViewById(R.id.img_select);
        viewHolder.title = (TextView) view.findViewById(R.id.title);
        viewHolder.desc = (TextView) view.findViewById(R.id.desc);
        viewHolder.img_desc = (ImageView) view.findViewById(R.id.img_desc);
        viewHolder.ll_parent = (LinearLayout) view.findViewById(R.id.ll_parent);
        viewHolder.ll_item = (RelativeLayout) view.findViewById(R.id.ll_item);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final NewClockBean bean = data.get(position);

        // The selected state mirrors hasAdd and is set again on every bind, so recycled rows do
        // not keep an earlier state.
        holder.img_select.setSelected(bean.isHasAdd());
        holder.title.setText(bean.getClockName());

        // hasClock picks which picture is loaded, getClockedPic when true and getClockPic when
        // false; both use the same placeholder and error icon.
        Glide.with(mContext)
                .load(bean.isHasClock() ? bean.getClockedPic() : bean.getClockPic())
                .apply(options)
                .into(holder.img_desc);


        holder.img_select.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (onItemClickListener != null) {
                    // This is a sign tap on the icon; it is separate from the row tap below, and
                    // the listener decides what changes.
                    onItemClickListener.onItemSignClick(v, position, bean);
                }
            }
        });

        holder.ll_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (onItemClickListener != null) {
                    // This is the row-body tap, reporting the bound position and bean.
                    onItemClickListener.onItemClick(view, position, bean);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list means no rows, which guards data.get in onBindViewHolder.
        return data == null ? 0 : data.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout ll_item;
        private ImageView img_desc;
        private TextView title;
        private TextView desc;
        private ImageView img_select;
        private LinearLayout ll_parent;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The two callbacks split the select icon tap from the tap on the rest of the row.
     */
    public interface OnItemClickListener {
        void onItemSignClick(View view, int position, NewClockBean data);

        void onItemClick(View view, int position, NewClockBean data);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * This swaps the list and redraws every row; it computes no diff.
     */
    public void setData(List<NewClockBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list rather than a copy, so changes made through it show up after the next
     * notify call.
     */
    public List<NewClockBean> getData() {
        return data;
    }

}
