/*
 * Binds a list of new-follower entries into RecyclerView rows, each with an avatar loaded by
 * Glide, a nickname, a time string and a follow toggle. setDatas and setData both only replace the
 * list reference, so the caller has to notify the adapter afterwards for rows to refresh. Tapping
 * a toggle flips its selected state and label locally, then passes the new state and that row's
 * bean to the listener set with setOnFollowButtonClick; the bean itself is not changed here.
 */
package com.galdarix.uhome.activity.bbs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.bean.NewFollowBean;

import java.util.List;

public class NewFollowAdapter extends RecyclerView.Adapter<NewFollowAdapter.ViewHolder> {
    private Context mContext;
    private List<NewFollowBean> mData;
    private LayoutInflater mLayoutInflater;
    private OnFollowButtonClick mOnFollowButtonClick;

    public NewFollowAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setDatas(List<NewFollowBean> datas) {
        this.mData = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_newfollow, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Assumes mData is non-null whenever rows exist; getItemCount reports 0 for a null list,
        // so no bind happens before a list is set.
        final NewFollowBean newFollowBean = mData.get(position);
        Glide.with(mContext).load(newFollowBean.getFaceImageId()).into(holder.head_image);
        // Concatenating with an empty string makes a null nickname display as the literal text
        // null instead of reaching setText as null.
        holder.nick_name.setText(newFollowBean.getNickName() + "");
        holder.time.setText(newFollowBean.getCreateTimeString() + "");
        // Only a value of exactly 1 counts as followed; 0, 2 or any other number shows the
        // unselected follow label.
        int has = newFollowBean.getIsFollew();
        holder.follow.setSelected(has == 1);
        holder.follow.setText(holder.follow.isSelected() ? "已关注" : "关注");
        // A fresh listener is attached on every bind, so a recycled row drops its old listener and
        // the click captures the bean of the position now shown.
        holder.follow.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The state is flipped before the callback runs, so handleFollow gets the state
                // after the tap: tapping a row shown as followed passes false.
                holder.follow.setSelected(!holder.follow.isSelected());
                holder.follow.setText(holder.follow.isSelected() ? "已关注" : "关注");
                if (mOnFollowButtonClick != null) {
                    mOnFollowButtonClick.handleFollow(holder.follow.isSelected(), newFollowBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    public void setData(List<NewFollowBean> mData) {
        this.mData = mData;
    }

    public List<NewFollowBean> getData() {
        return mData;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView head_image;
        private TextView nick_name;
        private TextView time;
        private TextView follow;


        public ViewHolder(View holderView) {
            super(holderView);
            this.head_image = (ImageView) holderView.findViewById(R.id.head_image);

            this.nick_name = (TextView) holderView.findViewById(R.id.nick_name);

            this.time = (TextView) holderView.findViewById(com.hs.biz.R.id.time);

            this.follow = (TextView) holderView.findViewById(R.id.follow);

        }
    }

    public interface OnFollowButtonClick {
        void handleFollow(boolean isFollow, NewFollowBean newFollowBean);
    }

    public void setOnFollowButtonClick(OnFollowButtonClick mOnFollowButtonClick) {
        this.mOnFollowButtonClick = mOnFollowButtonClick;
    }
}
