/*
 * Shows usage guide entries, each with a Glide image and a name. Tapping an entry passes its
 * position and guide URL to the registered listener. setData replaces the list and redraws
 * everything.
 */
package com.galdarix.uhome.appliance.kitchen.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.device.DevicePoBiJi;

import java.util.List;

public class GuideAdapter extends RecyclerView.Adapter<GuideAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Null until setData is called; getItemCount then reports zero, so nothing is bound.
     */
    private List<DevicePoBiJi.UseInfosBean> model;
    private RequestOptions options;


    public GuideAdapter(Context mContext) {
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);

        // The loading icon is shown while the image loads and also when the load fails.
        options = new RequestOptions();
        options = options.error(R.drawable.icon_loading)
                .placeholder(R.drawable.icon_loading);
    }

    public void setData(List<DevicePoBiJi.UseInfosBean> model) {
        this.model = model;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mLayoutInflater.inflate(R.layout.item_guide, parent, false);
        MyViewHolder holder = new MyViewHolder(v);
        holder.ll = v.findViewById(R.id.ll);
        holder.img_machine = v.findViewById(R.id.img_machine);
        holder.text_desc = v.findViewById(R.id.text_desc);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The shared options give every entry the same placeholder and error image.
        Glide.with(mContext)
                .load(model.get(position).getUseInfoImage())
                .apply(options)
                .into(holder.img_machine);
        holder.text_desc.setText(model.get(position).getUseInfoName());

        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // With no listener set, taps are ignored.
                if (mOnItemClickListener != null) {
                    // The URL is read from the list at click time, so a list replaced without a
                    // rebind could yield a different entry or an out-of-range index.
                    mOnItemClickListener.onItemClick(v, position, model.get(position).getUseInfoUrl());
                }
            }
        });
    }

    //返回数据总数
    @Override
    public int getItemCount() {
        return model == null ? 0 : model.size();
    }


    /**
     * Views are looked up once in onCreateViewHolder and reused on every rebind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout ll;
        private ImageView img_machine;
        private TextView text_desc;

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }


    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        /**
         * url is the entry's getUseInfoUrl value; opening it is left to the implementer.
         */
        void onItemClick(View view, int position, String url);
    }


}
