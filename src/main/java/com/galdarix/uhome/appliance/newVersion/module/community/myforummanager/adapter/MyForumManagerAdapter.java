package com.galdarix.uhome.appliance.newVersion.module.community.myforummanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.community.community.bean.CommunityCategoryBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Grid of the followed forums: icon and name of each; a forum flagged for deletion shows the
 * delete mark.
 */
public class MyForumManagerAdapter extends BaseAdapter {
    private Context mContext;
    private List<CommunityCategoryBean> list;

    public MyForumManagerAdapter(Context context, List<CommunityCategoryBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_my_forum_manager, parent, false);
            holder = new ViewHolder();
            holder.ivIcon = (ImageView) convertView.findViewById(R.id.iv_forum_icon);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_forum_name);
            holder.ivDelete = (ImageView) convertView.findViewById(R.id.iv_forum_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CommunityCategoryBean bean = list.get(position);
        ImageLoader.getInstance().displayImage(bean.getResourceUrl(), holder.ivIcon);
        holder.tvName.setText(bean.getName());
        holder.ivDelete.setVisibility(bean.isDeleteFlag() ? View.VISIBLE : View.GONE);
        return convertView;
    }

    static class ViewHolder {
        ImageView ivIcon;
        TextView tvName;
        ImageView ivDelete;
    }
}
