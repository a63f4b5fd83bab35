/*
 * Lists check-in records, each row showing the record's text content and its creation date. The
 * content is stored Base64 encoded and decoded to UTF-8 text while binding. getData hands back the
 * same list reference that setData stored.
 */
package com.hs.life_main.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.biz_life.bean.ClockRecordBean;
import com.hs.life_main.R;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/*打卡记录适配器*/
public class ClockRecordAdapter extends RecyclerView.Adapter<ClockRecordAdapter.ViewHolder> {
    private List<ClockRecordBean.ResultBean> data;
    private final LayoutInflater mInflater;
    public ClockRecordAdapter(Activity activity) {
        mInflater = LayoutInflater.from(activity);
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_clock_record, null);
        ViewHolder holder  = new ViewHolder(view);
        holder.text_clock_name = view.findViewById(R.id.text_clock_name);
        holder.text_clock_time = view.findViewById(R.id.text_clock_time);
        return holder;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ClockRecordBean.ResultBean bean = data.get(position);
        try {
            // Content is decoded from Base64 into raw bytes, which are then read as UTF-8. If the
            // exception branch runs, the name view keeps whatever text the recycled row last held.
            String name = new String(Base64.decode(bean.getContent().getBytes(), Base64.DEFAULT), "UTF-8");
            holder.text_clock_name.setText(name);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // createTime is read as milliseconds since the epoch and shown as a day in the device's
        // default time zone. A new formatter is built on each bind.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        String replyTime = inputFormat.format(new Date(bean.getCreateTime()));
        holder.text_clock_time.setText(String.valueOf(replyTime));
    }
    @Override
    public int getItemCount() {
        return data == null? 0 : data.size();
    }
    public void setData(List<ClockRecordBean.ResultBean> data){
        this.data = data;
        notifyDataSetChanged();
    }
    public List<ClockRecordBean.ResultBean> getData() {
        // Returns the stored list itself, so changes made by callers show up in this adapter once
        // it is next notified.
        return data;
    }
    class ViewHolder extends RecyclerView.ViewHolder{
        private TextView text_clock_name,text_clock_time;

        public ViewHolder(View view){
            super(view);
        }
    }
}
