package com.galdarix.uhome.bbs.adpter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.bean.PersonRelayItem;
import com.galdarix.uhome.common.view.CircleView;
import com.galdarix.uhome.db.greenBean.MessageBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SupportCollectAdapter extends BaseAdapter {
    String TAG = SupportCollectAdapter.class.getCanonicalName();
    private List<PersonRelayItem> mData; // 数据来源
    private View noDataView;
    private Context mContext;
    private LayoutInflater mInflater;
    public SupportCollectAdapter(Context context, List<PersonRelayItem> data, View noDataView) {
        this.mContext = context;
        this.mData = data;
        this.noDataView = noDataView;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        int i = 0;
        if (mData != null&&!mData.isEmpty()){
            noDataView.setVisibility(View.GONE);
            i = mData.size();
        }else {
            noDataView.setVisibility(View.VISIBLE);
        }
        return i;
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.support_collect_item, null);
            holder.cirView=convertView.findViewById(R.id.message_image);
            holder.redImg=convertView.findViewById(com.hs.biz.personal.R.id.message_red);
            holder.replyTime=convertView.findViewById(R.id.message_reply_time);
            holder.message_reply_person=convertView.findViewById(R.id.message_reply_person);
            holder.title=convertView.findViewById(com.hs.biz.R.id.title);
            holder.post_type=convertView.findViewById(R.id.post_type);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (mData.get(position).getCreateUserVo().getFaceImageId()!=null&&!mData.get(position).
                getCreateUserVo().getFaceImageId().equals("")){
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.mine_icon)
                    .priority(Priority.HIGH);
            Glide
                    .with(mContext.getApplicationContext())
                    .load(mData.get(position).getCreateUserVo().getFaceImageId())
                    .apply(options)
                    .into(holder.cirView);
        }else{
            Glide.with(mContext.getApplicationContext()).clear(holder.cirView);
            holder.cirView.setBackgroundResource(R.drawable.mine_icon);
        }
        if (!TextUtils.isEmpty(mData.get(position).getCreateUserVo().getUserNickName())){
            holder.message_reply_person.setText(""+mData.get(position).getCreateUserVo().getUserNickName());
        }else{
            holder.message_reply_person.setText("未命名");
        }
        holder.post_type.setText("给你的");
        holder.title.setText(""+mData.get(position).getSubjectVo().getTitle());
        if (!TextUtils.isEmpty(mData.get(position).getReadStatus())){
            if (mData.get(position).getReadStatus().equals("0")){
                holder.redImg.setVisibility(View.VISIBLE);
            }else{
                holder.redImg.setVisibility(View.GONE);
            }
        }else{
            holder.redImg.setVisibility(View.GONE);
        }
        if (mData.get(position).getCreateTime() != null) {
            holder.replyTime.setText(parseData(mData.get(position).getCreateTime()));
        } else {
            holder.replyTime.setText("");
        }


        holder.cirView.setOnClickListener(v -> {
        });
        return convertView;
    }
    // 今天的显示时间，昨天的显示"昨天"，更早的显示日期
    private String parseData(Long time){
        String str=null;
        try {
            Calendar instance = Calendar.getInstance();
            long l = instance.get(Calendar.HOUR_OF_DAY) * 1000 * 60 * 60+instance.get(Calendar.MINUTE)*60*1000+instance.get(Calendar.SECOND)*1000;
            long timeInMillis = instance.getTimeInMillis();
            if(timeInMillis  - time < l ){
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                str = sdf.format(new Date(time));
            }else if((timeInMillis  - time) < (l + 1000*60*60*24)){
                str = "昨天";
            }else {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                str = sdf.format(new Date(time));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }
    class ViewHolder {
        TextView message_reply_person;
        CircleView cirView;
        TextView title;
        TextView replyTime;
        ImageView redImg;
        TextView post_type;
    }
    private Handler han = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            updateItem(msg.arg1,(ListView) msg.obj);
        }
    };
    private void updateItem(int position,ListView listView) {
        if(listView == null){
            return;
        }
        int visibleFirstPosi = listView.getFirstVisiblePosition();
        //得到要更新的item的view
        View view = listView.getChildAt(position - visibleFirstPosi);
        ViewHolder holder = (ViewHolder) view.getTag();
        MessageBean messageBean = (MessageBean)getItem(position);
        if(messageBean !=null){
            if(messageBean.getReadStatus()==0){
                holder.redImg.setVisibility(View.VISIBLE);
            }else{
                holder.redImg.setVisibility(View.GONE);
            }
        }
    }
}
