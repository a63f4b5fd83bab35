/*
 * Shows only the avatar of each ClocksBean in a RecyclerView, and the whole list is replaced
 * through setData. The list stays empty until data is set, since getItemCount treats null as zero
 * rows.
 */
package com.hs.life_main.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hs.biz_life.bean.AccumulativeRankBean;
import com.hs.life_main.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

public class ClockRankAdapter extends RecyclerView.Adapter<ClockRankAdapter.ViewHolder>{
    private Activity mContext;
    private List<AccumulativeRankBean.ClocksBean> data;
    private final LayoutInflater mInflater;
    private RequestOptions options;
    public ClockRankAdapter(Activity activity) {
        this.mContext = activity;
        mInflater = LayoutInflater.from(activity);
        options = new RequestOptions();
        // Builds the shared options once: loading and error drawable, plus a 300 dp corner radius
        // converted to pixels. A radius this large relative to a small avatar rounds the image's
        // whole edge.
        options = options.error(R.drawable.icon_loading).placeholder(R.drawable.icon_loading).optionalTransform(new RoundedCorners(DensityUtil.dp2px(300)));
    }
    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_clock_rank, null);
        ViewHolder holder  = new ViewHolder(view);
        holder.img_rank_head = view.findViewById(R.id.img_rank_head);
        return holder;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only called for positions below getItemCount, so data is non-null here.
        AccumulativeRankBean.ClocksBean bean = data.get(position);
        Glide.with(mContext).load(bean.getPicUrl()).apply(options).into(holder.img_rank_head);
    }
    @Override
    public int getItemCount() {
        return data == null? 0 : data.size();
    }
    public void setData(List<AccumulativeRankBean.ClocksBean> data){
        this.data = data;
        // Swaps the list reference and rebinds every row; the adapter does not copy the list.
        notifyDataSetChanged();
    }
    class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView img_rank_head;

        public ViewHolder(View view){
            super(view);
        }
    }
}
