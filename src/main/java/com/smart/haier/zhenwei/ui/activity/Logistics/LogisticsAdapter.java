/*
 * Renders a list of delivery tracking entries as a vertical timeline in a RecyclerView. The owning
 * screen builds the adapter, hands it a list through setData and then asks for a refresh. Each row
 * shows a day, a time of day and a message taken from one entry. The first row uses the highlight
 * color resources, the others use gray ones, and the last row hides its connector line so the
 * timeline ends at the final entry.
 */
package com.smart.haier.zhenwei.ui.activity.Logistics;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.model.DeliveryDetailBean;

import java.util.List;

public class LogisticsAdapter extends RecyclerView.Adapter<LogisticsAdapter.LogisticsViewHolder> {

    private Context mContext;
    /**
     * Entries in display order, where index 0 gets the highlighted style. This stays null until
     * setData is called, and getItemCount treats null as an empty list.
     */
    private List<DeliveryDetailBean.NewestExpressInfoBean> data;
    private LayoutInflater mLayoutInflater;
    public LogisticsAdapter(Context context){
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public LogisticsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate with attachToRoot false so RecyclerView attaches the row itself. The child views
        // are looked up once here and cached on the holder, so binding does no lookups.
        View inflate = mLayoutInflater.inflate(R.layout.logistics_item, parent, false);
        LogisticsViewHolder viewHolder = new LogisticsViewHolder(inflate);
        viewHolder.time_hour = (TextView) inflate.findViewById(R.id.time_hour);
        viewHolder.time_day = (TextView) inflate.findViewById(R.id.time_day);
        viewHolder.time_line = (ImageView) inflate.findViewById(R.id.time_line);
        viewHolder.item_info = (TextView) inflate.findViewById(R.id.item_info);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(LogisticsViewHolder holder, int position) {
        // Both branches set every color and the line background, because a recycled holder still
        // carries the style of the row it showed before.
        if (position == 0){
            holder.time_hour.setTextColor(mContext.getResources().getColor(R.color.color_ffa000));
            holder.time_day.setTextColor(mContext.getResources().getColor(R.color.color_ffa000));
            holder.item_info.setTextColor(mContext.getResources().getColor(R.color.color_ffa000));
            holder.time_line.setBackgroundResource(R.drawable.line_vertical_orige);
        }else{
            holder.time_hour.setTextColor(mContext.getResources().getColor(R.color.color_4a4a4a));
            holder.time_day.setTextColor(mContext.getResources().getColor(R.color.color_b1b1b1));
            holder.item_info.setTextColor(mContext.getResources().getColor(R.color.color_4a4a4a));
            holder.time_line.setBackgroundResource(R.drawable.line_vertical_gray);
        }
        // Hide the connector under the last entry. With three entries, position 2 hides it while
        // positions 0 and 1 show it. The else branch restores visibility on recycled holders.
        if (position == data.size() -1 ){
            holder.time_line.setVisibility(View.GONE);
        }else{
            holder.time_line.setVisibility(View.VISIBLE);
        }
        String deliver_time =data.get(position).getDeliver_time();
        // first 11 characters hold the day, the rest the time of day
        String day = "";
        String hour = "";
        if ( !TextUtils.isEmpty(deliver_time)){
            // Trimming drops the separating space between the two parts.
            day = deliver_time.substring(0,11).trim();
            hour = deliver_time.substring(11).trim();
        }
        holder.time_hour.setText(hour);
        holder.time_day.setText(day);
        holder.item_info.setText(data.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        // While this returns 0, onBindViewHolder is never reached, so binding needs no null check
        // of its own.
        return data == null?0:data.size();
    }

    /**
     * Replaces the reference without notifying the adapter. The caller must call
     * notifyDataSetChanged afterwards, as the activity does.
     */
    public void setData(List<DeliveryDetailBean.NewestExpressInfoBean> data){
        this.data = data;
    }

    /**
     * Holds the four row views found in onCreateViewHolder. The adapter fills these fields itself
     * rather than the constructor.
     */
    class LogisticsViewHolder extends RecyclerView.ViewHolder {

        private TextView time_hour;
        private TextView time_day;
        private ImageView time_line;
        private TextView item_info;

        public LogisticsViewHolder(View view) {
            super(view);
        }
    }
}
