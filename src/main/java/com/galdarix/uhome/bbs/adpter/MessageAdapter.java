/*
 * Turns a list of PersonRelayItem entries (comments, replies and likes on the user's posts) into
 * ListView rows, and shows a separate no-data view only while that list is empty. The constructor
 * stores the caller's list itself, so the caller edits it and then notifies the adapter. Each
 * getView call reuses the row's ViewHolder, loads the sender's avatar with Glide, picks the action
 * text from the item's type, shows a red dot for unread items and formats the create time through
 * parseData.
 */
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
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.bean.PersonRelayItem;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.view.CircleView;
import com.galdarix.uhome.db.greenBean.MessageBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MessageAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<PersonRelayItem> mData;
    String TAG= MessageAdapter.class.getCanonicalName();
    /**
     * getCount sets this view's visibility on every call, so it must not be null.
     */
    private View noDataView;

    public MessageAdapter(Context context, List<PersonRelayItem> list,View v) {

        mContext = context;
        mData = list;
        noDataView=v;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list calls getCount on each data change and layout pass, so the empty view tracks
        // the data with no other call. A null list counts as zero rows.
        int count=0;
        if (mData == null || mData.isEmpty()) {
            noDataView.setVisibility(View.VISIBLE);
        } else {
            noDataView.setVisibility(View.GONE);
            count=mData.size();
        }
        return count ;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when the list offers no recycled view. Its child views are found
        // once and cached in a ViewHolder set as the tag, which the else branch reads back.
        if (convertView == null) {

            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.message_item, null);
            holder.cirView = (CircleView) convertView
                    .findViewById(R.id.message_image);


            holder.redImg = (ImageView) convertView.findViewById(com.hs.biz.personal.R.id.message_red);
            holder.receiverPerson = (TextView) convertView
                    .findViewById(R.id.message_reply_person);
            holder.replyTime = (TextView) convertView.findViewById(R.id.message_reply_time);
            holder.replySender = (TextView) convertView.findViewById(R.id.message_reply_sender);
            holder.replyTitle = (TextView) convertView.findViewById(R.id.reply_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (mData.get(position).getCreateUserVo().getFaceImageId() != null && !mData.get(position).getCreateUserVo().getFaceImageId().equals("")) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.mine_icon)
                    .priority(Priority.HIGH);
            Glide.with(mContext.getApplicationContext()).load(mData.get(position).getCreateUserVo().getFaceImageId()).apply(options).into(holder.cirView);
        } else {
            // A recycled row may still hold a pending or finished Glide load from an earlier item.
            // Clearing it and removing the drawable keeps a late load from painting another
            // sender's avatar over the default icon.
            Glide.with(mContext.getApplicationContext()).clear(holder.cirView);
            holder.cirView.setImageDrawable(null);
            holder.cirView.setBackgroundResource(R.drawable.mine_icon);
        }
        // "comment" and "reply" each get their own action text, and every other type, null
        // included, gets the like text. The comment and like branches treat a whitespace-only
        // nickname as missing and use the unnamed label. The reply branch only checks for an empty
        // one.
        if (mData.get(position).getType()!=null&&mData.get(position).getType().equals("comment")) {
            if (!TextUtils.isEmpty(mData.get(position).getCreateUserVo().getUserNickName())&&!TextUtils.isEmpty(mData.get(position).getCreateUserVo().getUserNickName().trim())) {
                holder.replySender.setText(mData.get(position).getCreateUserVo().getUserNickName() + "评论了你的帖子");
            }else{
                holder.replySender.setText( "未命名"+ "评论了你的帖子");
            }holder.replyTitle.setText("“"+mData.get(position).getSubjectVo().getTitle()+"”");
        } else if(mData.get(position).getType()!=null&&mData.get(position).getType().equals("reply")) {
            if (!TextUtils.isEmpty(mData.get(position).getCreateUserVo().getUserNickName())) {
                holder.replySender.setText(mData.get(position).getCreateUserVo().getUserNickName() + "回复了你的帖子");
            }else{
                holder.replySender.setText("未命名"+"回复了你的帖子");
            }holder.replyTitle.setText("“"+mData.get(position).getSubjectVo().getTitle()+"”");
        } else{
            if (!TextUtils.isEmpty(mData.get(position).getCreateUserVo().getUserNickName())&&!TextUtils.isEmpty(mData.get(position).getCreateUserVo().getUserNickName().trim())) {
                holder.replySender.setText(mData.get(position).getCreateUserVo().getUserNickName() + "给你点了赞");
            }else{
                holder.replySender.setText("未命名"+ "给你点了赞");
            }holder.replyTitle.setText("“"+mData.get(position).getSubjectVo().getTitle()+"”");
        }
        // Only a read status of exactly "0" shows the unread dot. Null, empty or any other value
        // hides it, which also resets a recycled row.
        if(!TextUtils.isEmpty(mData.get(position).getReadStatus())){
            if(mData.get(position).getReadStatus().equals("0")){
                holder.redImg.setVisibility(View.VISIBLE);
            }else{
                holder.redImg.setVisibility(View.GONE);
            }
        }else{
            holder.redImg.setVisibility(View.GONE);
        }

        LogUtil.e(TAG, "mData====================>" + mData.get(0).getCreateUserVo().getUserNickName() + "," + mData.get(position).getCreateTime());
        holder.receiverPerson.setText(mData.get(position).getCreateUserVo().getUserNickName());

        // Without a create time, the time text is cleared.
        if (mData.get(position).getCreateTime() != null) {
            holder.replyTime.setText(parseData(mData.get(position).getCreateTime()));
        } else {
            holder.replyTime.setText("");
        }
        // A new listener is set on each bind. It only passes the click to VdsAgent.
        holder.cirView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
            }
        });
        return convertView;
    }

    class ViewHolder {
        CircleView cirView;
        ImageView redImg;
        TextView receiverPerson;
        TextView replySender;
        TextView replyTitle;
        TextView replyTime;
    }


    /**
     * 解析出时间 今天，昨天和外的
     */
    private String parseData(Long timestamp) {
        // Returns null if anything in the try throws, so the time text then shows empty.
        String date = null;
        try {


            Calendar cal = Calendar.getInstance();
            // Milliseconds since local midnight, from hour, minute and second. At 14:30:00 this is
            // 14*3,600,000 + 30*60,000 = 52,200,000.
            long today = (cal.get(Calendar.HOUR_OF_DAY)) * 1000 * 60 * 60 + cal.get(Calendar.MINUTE) * 60 * 1000 + cal.get(Calendar.SECOND) * 1000;

            long now = cal.getTimeInMillis();
            // With now at 14:30, a timestamp from 09:00 that day is 19,800,000 ms old, under
            // 52,200,000, and prints "09:00". One from 20:00 the day before is 66,600,000 ms old,
            // under 138,600,000, and gets the yesterday label. Older ones print as a date, and a
            // future timestamp, being negative, prints as a time.
            if (now - timestamp < today) {
                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
                date = formatter.format(new Date(timestamp));
            } else if (now - timestamp < (today + 1000 * 60 * 60 * 24)) {
                date = "昨天";
            } else {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                date = formatter.format(new Date(timestamp));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    private void updateItem(int position, ListView listView) {
        if (listView != null) {
            View view = listView.getChildAt(position - listView.getFirstVisiblePosition());
            ViewHolder holder = (ViewHolder) view.getTag();
            MessageBean messageBean = (MessageBean) getItem(position);
            if (messageBean != null) {
                if (messageBean.getReadStatus() == 0) {
                    holder.redImg.setVisibility(View.VISIBLE);
                } else {
                    holder.redImg.setVisibility(View.GONE);
                }
            }
        }
    }

    private Handler han = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            updateItem(msg.arg1, (ListView) msg.obj);
        }
    };
}
