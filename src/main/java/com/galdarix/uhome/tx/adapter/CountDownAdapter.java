/*
 * Binds a list of CountDownBean entries to countdown rows. Each row shows the content text, hours,
 * minutes and seconds padded to two digits, and a start or pause icon chosen by the bean's
 * keeppause value. Taps on the delete area and on the start/pause area go to the onCountClick
 * callback with the row position, and the callback decides what to do. Rows are reused through a
 * ViewHolder kept in the view tag.
 */
package com.galdarix.uhome.tx.adapter;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.db.greenBean.CountDownBean;

import java.util.List;

/**
 * 功能：倒计时列表
 */
@SuppressLint("NewApi")
public class CountDownAdapter extends BaseAdapter {

    private Context mContext;
    private List<CountDownBean> mData;
    private LayoutInflater mInflater;
    /**
     * Receives row actions and is called directly on every tap, so it must be non-null before any
     * row area is tapped.
     */
    onCountClick click;


    public CountDownAdapter(Context context, List<CountDownBean> data,onCountClick click) {
        this.mContext = context;
        this.mData = data;
        this.click = click;
        this.mInflater=LayoutInflater.from(context);
    }

    /**
     * Row action callback: onClick fires from the delete area (lineDel) and onPause from the
     * start/pause area (pauseLine), each with the bound position.
     */
    public interface onCountClick{
        void onClick(int position);
        void onPause(int position);
    }
    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Child views are looked up only when a row is first inflated; recycled rows take their
        // holder from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.count_down_adapter_item, null);
            viewHolder.content = (TextView) convertView.findViewById(R.id.tv_Content);
            viewHolder.textDel = (ImageView) convertView.findViewById(R.id.text_Del);
            viewHolder.hourTime = (TextView) convertView.findViewById(R.id.tv_itemHourTime);
            viewHolder.minuteTime = (TextView) convertView.findViewById(R.id.tv_itemMinuteTime);
            viewHolder.secondTime = (TextView) convertView.findViewById(R.id.tv_itemSecondTime);
            viewHolder.pauseBtn = (ImageView) convertView.findViewById(R.id.btn_itemPause);
            viewHolder.lineDel=(LinearLayout) convertView.findViewById(R.id.line_delete);
            viewHolder.pauseLine=(LinearLayout) convertView.findViewById(R.id.line_start);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.content.setText(mData.get(position).getContent());
        // Values below 10 get a leading zero, so 5 shows as "05" while 12 shows as "12"; minutes
        // and seconds follow the same rule.
        if (mData.get(position).getHour() < 10) {
            viewHolder.hourTime.setText("0" + mData.get(position).getHour());
        } else {
            viewHolder.hourTime.setText(String.valueOf(mData.get(position).getHour()));
        }
        if (mData.get(position).getMinutes() < 10) {
            viewHolder.minuteTime.setText("0" + mData.get(position).getMinutes());
        } else {
            viewHolder.minuteTime.setText(String.valueOf(mData.get(position).getMinutes()));
        }
        if (mData.get(position).getSecond() < 10) {
            viewHolder.secondTime.setText("0" + mData.get(position).getSecond());
        } else {
            viewHolder.secondTime.setText(String.valueOf(mData.get(position).getSecond()));
        }

       // keeppause 1 shows the start icon; 2 and every other value show the pause icon.
       if(mData.get(position).getKeeppause()==1){
           viewHolder.pauseBtn.setBackground(mContext.getResources().getDrawable(R.drawable.cout_down_start));
       }else if(mData.get(position).getKeeppause()==2){
           viewHolder.pauseBtn.setBackground(mContext.getResources().getDrawable(R.drawable.cout_down_pause));
       }else{
           viewHolder.pauseBtn.setBackground(mContext.getResources().getDrawable(R.drawable.cout_down_pause));
       }


        // Listeners are set on every bind, not only when the row is inflated, so a recycled row's
        // handlers capture the current position rather than the one it was first created for.
        viewHolder.lineDel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                click.onClick(position);
            }
        });
        viewHolder.pauseLine.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                click.onPause(position);
            }
        });

        return convertView;
    }

    /**
     * Caches the row's child views so findViewById runs once per inflated row.
     */
    class ViewHolder {
        TextView content;
        TextView hourTime;
        TextView minuteTime;
        TextView secondTime;
        ImageView pauseBtn;
        ImageView textDel;
        LinearLayout lineDel;
        LinearLayout pauseLine;
    }
}
