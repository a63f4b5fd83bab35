/*
 * Supplies a list view with rows of followers: avatar, nickname, time and a follow label. The list
 * starts unset and is supplied through setData or setmData, and each row reuses its inflated views
 * through a holder stored in the view's tag.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.bean.NewFollowBean;

import java.util.List;

public class NewFollowAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Null until a setter runs; getCount then reports 0, so no row is requested from an empty
     * adapter.
     */
    private List<NewFollowBean> mData;

    public NewFollowAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return mData == null?0:mData.size();
    }

    @Override
    public Object getItem(int position) {
        // Needs the list set and position within its size.
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewFollowViewHolder holder = null;
        NewFollowBean itemBean = mData.get(position);
        // The first use of a row inflates the layout and caches its four views in a holder.
        // Recycled rows read the holder back from the tag instead of calling findViewById again.
        if (convertView == null) {
            holder = new NewFollowViewHolder();
            convertView = View.inflate(mContext, R.layout.item_newfollow, null);
            holder.head_image = (ImageView) convertView.findViewById(R.id.head_image);
            holder.nick_name = (TextView) convertView.findViewById(R.id.nick_name);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.follow = (TextView) convertView.findViewById(R.id.follow);

            convertView.setTag(holder);
        } else {
            holder = (NewFollowViewHolder) convertView.getTag();
        }
        Glide.with(mContext).load(itemBean.getFaceImageId()).into(holder.head_image);
        holder.nick_name.setText(itemBean.getNickName() + "");
        holder.time.setText(itemBean.getCreateTimeString()+"");
       // An isFollew value of 1 marks the label selected and shows "已关注"; any other value, such as
       // 0, shows "关注".
       int f= itemBean.getIsFollew();
        holder.follow.setSelected(f==1?true:false);
        // The text is read back from the selected state set just above, so label and state always
        // match.
        holder.follow.setText(holder.follow.isSelected()?"已关注":"关注");

        return convertView;
    }

    static class NewFollowViewHolder {
        ImageView head_image;
        TextView nick_name;
        TextView time;
        TextView follow;
    }

    public List<NewFollowBean> getData() {
        return mData;
    }

    /**
     * Both setters replace the same list reference and do not copy it.
     */
    public void setData(List<NewFollowBean> data) {
        mData = data;
    }

    public void setmData(List<NewFollowBean> mData) {
        this.mData = mData;
    }
}
