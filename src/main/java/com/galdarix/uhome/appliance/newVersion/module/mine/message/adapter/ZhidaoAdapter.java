/*
 * Displays invitation-to-answer messages as list rows. Each row shows a fixed icon and the title
 * "提问邀请", the item's creation time, an "X邀请你回答：Y" line, and a red marker for status 2. Rows reuse
 * their inflated layout through a ButterKnife-bound ViewHolder kept in the view tag. The list
 * given to the constructor is kept by reference.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.common.view.CircleView;
import com.galdarix.uhome.domain.bbs.ZhidaoYaoQingMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ZhidaoAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * May be null, in which case getCount returns 0.
     */
    private List<ZhidaoYaoQingMessage.ResultBean> zhidaoItems;

    public ZhidaoAdapter(Context mContext, List<ZhidaoYaoQingMessage.ResultBean> zhidaoItems) {
        this.mContext = mContext;
        this.zhidaoItems = zhidaoItems;
    }

    @Override
    public int getCount() {
        return zhidaoItems == null ? 0 : zhidaoItems.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated with no parent; the holder is created once per inflated row and stored in
            // the tag for reuse.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.msg_official_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Every displayed field is set below on each call, so a recycled row shows none of its
        // previous item.
        final ZhidaoYaoQingMessage.ResultBean item = zhidaoItems.get(position);
        viewHolder.messageImage.setImageResource(R.drawable.icon_person_msg_zhidao);
        viewHolder.tvTitle.setText("提问邀请");

        // createTime is treated as milliseconds since the epoch and formatted in the device's
        // default zone as year-month-day hour:minute.
        long createTime = item.getCreateTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String time = sdf.format(new Date(createTime));
        viewHolder.tvTime.setText(time);

        // For example, userName "A" and quizName "Q" give "A邀请你回答：Q".
        String content = item.getUserName() + "邀请你回答：" + item.getQuizName();
        viewHolder.tvContent.setText(content);

        // Both branches set visibility because rows are recycled: status 2 shows the marker, and
        // any other status hides it.
        if (item.getStatus() == 2) {
            viewHolder.messageRed.setVisibility(View.VISIBLE);
        } else {
            viewHolder.messageRed.setVisibility(View.GONE);
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.message_image)
        CircleView messageImage;
        @BindView(R.id.message_red)
        ImageView messageRed;
        @BindView(R.id.fl_header)
        FrameLayout flHeader;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
