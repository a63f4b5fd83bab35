package com.galdarix.uhome.appliance.newVersion.module.mine.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.bean.OfficialItem;
import com.galdarix.uhome.common.view.CircleView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Adapter for official notices, one row each in the official-message layout. An unread notice
 * (readStatus 0) shows the red dot.
 */
public class OfficialAdapter extends BaseAdapter {
    private Context mContext;
    private List<OfficialItem> officialItems;

    public OfficialAdapter(Context mContext, List<OfficialItem> officialItems) {
        this.mContext = mContext;
        this.officialItems = officialItems;
    }

    @Override
    public int getCount() {
        return officialItems == null ? 0 : officialItems.size();
    }

    @Override
    public Object getItem(int position) {
        return officialItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.msg_official_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        OfficialItem item = officialItems.get(position);
        viewHolder.messageImage.setImageResource(R.drawable.icon_person_msg);
        viewHolder.tvTitle.setText(item.getTitle());
        viewHolder.tvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(item.getCreateTime())));
        viewHolder.tvContent.setText(item.getContent());
        viewHolder.messageRed.setVisibility(item.getReadStatus() == 0 ? View.VISIBLE : View.GONE);
        return convertView;
    }

    static class ViewHolder {
        CircleView messageImage;
        ImageView messageRed;
        TextView tvTitle;
        TextView tvTime;
        TextView tvContent;

        ViewHolder(View view) {
            messageImage = (CircleView) view.findViewById(R.id.message_image);
            messageRed = (ImageView) view.findViewById(R.id.message_red);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
        }
    }
}
