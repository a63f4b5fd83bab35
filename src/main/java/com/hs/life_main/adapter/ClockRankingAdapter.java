/*
 * Renders the cumulative check-in ranking. Each row has a rank badge, avatar, nickname and total
 * day count. The rank comes only from the row's position, so the list passed to setData must
 * already be in ranking order. The first three positions show a medal drawable taken from imgs,
 * and later positions show the rank as gray text.
 */
package com.hs.life_main.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hs.biz_life.bean.AccumulativeRankBean;
import com.hs.life_main.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

/*累计打卡排行榜适配器*/
public class ClockRankingAdapter extends RecyclerView.Adapter<ClockRankingAdapter.ViewHolder>{
    private Activity mContext;
    private List<AccumulativeRankBean.ClocksBean> data;
    private int[] imgs;
    private final LayoutInflater mInflater;
    private RequestOptions options;
    public ClockRankingAdapter(Activity activity) {
        this.mContext = activity;
        mInflater = LayoutInflater.from(mContext);
        options = new RequestOptions();
        options = options.error(R.drawable.icon_loading).placeholder(R.drawable.icon_loading).optionalTransform(new RoundedCorners(DensityUtil.dp2px(300)));
        // Indexed by position for the top three rows: index 0 is first place, 1 second and 2
        // third.
        imgs = new int[]{R.drawable.icon_first, R.drawable.icon_second, R.drawable.icon_third};
    }
    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Passing the parent with attach false lets the root's layout params resolve against the
        // RecyclerView without adding the view yet.
        View view = mInflater.inflate(R.layout.item_clock_ranking, parent, false);
        ViewHolder holder  = new ViewHolder(view);
        holder.text_rank_number = view.findViewById(R.id.text_rank_number);
        holder.head_img = view.findViewById(R.id.head_img);
        holder.nick_name = view.findViewById(R.id.nick_name);
        holder.text_days = view.findViewById(R.id.text_days);
        holder.text_rank_img = view.findViewById(R.id.text_rank_img);
        return holder;
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Both branches set both views' visibility, so a recycled row flips correctly between
        // badge and number. For example, position 0 shows icon_first, and position 3 shows the
        // text "4".
        if (position < 3){
            holder.text_rank_number.setVisibility(View.GONE);
            holder.text_rank_img.setBackgroundResource(imgs[position]);
            holder.text_rank_img.setVisibility(View.VISIBLE);
        }else {
            holder.text_rank_number.setText(String.valueOf(position+1));
            holder.text_rank_number.setVisibility(View.VISIBLE);
            holder.text_rank_img.setVisibility(View.GONE);
        }
        AccumulativeRankBean.ClocksBean bean = data.get(position);
        Glide.with(mContext).load(bean.getPicUrl()).apply(options).into(holder.head_img);
        holder.nick_name.setText(bean.getNickName());
        // For example, a total count of 15 shows as "15天".
        holder.text_days.setText(String.valueOf(bean.getTotalCount())+"天");
        // The gray text color is reapplied on every bind, even for top-three rows where the number
        // is hidden.
        holder.text_rank_number.setTextColor(Color.parseColor("#999999"));
    }
    @Override
    public int getItemCount() {
        return data == null? 0 : data.size();
    }
    public void setData(List<AccumulativeRankBean.ClocksBean> data){
        this.data = data;
        notifyDataSetChanged();
    }
    class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView text_rank_img , head_img;
        private TextView text_rank_number, nick_name, text_days;

        public ViewHolder(View view){
            super(view);
        }
    }
}
