/*
 * ListView adapter for ranking rows showing an avatar, a "TOP n" label, a nickname and a challenge
 * time. The first three list positions get crown images and their own label colors. A row's text
 * is drawn bold when its is_thick value is 1. setData swaps the list and redraws.
 */
package com.hs.personal.adaper;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.biz.answer.bean.RankInfoVosBean;
import com.hs.image.GlideOptions;
import com.hs.image.GlideUtil;
import com.hs.image.RoundImageView;
import com.hs.personal.R;

import java.util.List;

/**
 * 题目:排行榜的内容adapter
 */
public class RankingListRankAdapter extends BaseAdapter {
    private Context mContext;
    private List<RankInfoVosBean> mList;

    public RankingListRankAdapter(Context context) {
        mContext = context;
    }

    /**
     * The list is stored by reference and every row is redrawn.
     */
    public void setData(List<RankInfoVosBean> data) {
        mList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list reports zero rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Views are found once per inflated row and cached in a tag holder. The avatar's
            // corner radius is also set here, only once per view.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_rank, parent, false);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.iv_crown = (ImageView) convertView.findViewById(R.id.iv_crown);
            viewHolder.iv_header = (RoundImageView) convertView.findViewById(R.id.iv_header);
            viewHolder.iv_header.setCornerRadius(300);
            viewHolder.tv_rank_count = (TextView) convertView.findViewById(R.id.tv_rank_count);
            viewHolder.tv_nickname = (TextView) convertView.findViewById(R.id.tv_nickname);
            viewHolder.tv_rank_name = (TextView) convertView.findViewById(R.id.tv_rank_name);

            convertView.setTag(viewHolder);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // The avatar is loaded from the entry's picture URL, with the default header drawable
        // passed in the options.
        GlideUtil.display(mContext, holder.iv_header, mList.get(position).getUser_pic(), new GlideOptions(R.drawable.ic_default_header, 300));
        // The label uses the entry's rank field, not its list position. For example, rank 5 gives
        // "TOP 5".
        holder.tv_rank_count.setText(new StringBuilder().append("TOP ").append(mList.get(position).getRank()).toString());
        // The crown and label color depend on list position 0, 1 or 2, not on the rank value.
        // Other rows set resource 0 to clear a crown left by a recycled view.
        if (position == 0) {
            holder.iv_crown.setImageResource(R.drawable.crown_one);
            holder.tv_rank_count.setTextColor(Color.parseColor("#ffa000"));
        } else if (position == 1) {
            holder.iv_crown.setImageResource(R.drawable.crown_two);
            holder.tv_rank_count.setTextColor(Color.parseColor("#e1bc7d"));
        } else if (position == 2) {
            holder.iv_crown.setImageResource(R.drawable.crown_three);
            holder.tv_rank_count.setTextColor(Color.parseColor("#b3af9b"));
        } else {
            holder.iv_crown.setImageResource(0);
            holder.tv_rank_count.setTextColor(Color.parseColor("#c2c2c2"));
        }

        holder.tv_nickname.setText(mList.get(position).getUser_nickname());
        holder.tv_rank_name.setText(mList.get(position).getChallenge_time());

        // Both branches set the bold flag so a recycled view does not keep the previous row's
        // weight.
        if (mList.get(position).getIs_thick() == 1) {
            holder.tv_nickname.getPaint().setFakeBoldText(true);
            holder.tv_rank_name.getPaint().setFakeBoldText(true);
        } else {
            holder.tv_nickname.getPaint().setFakeBoldText(false);
            holder.tv_rank_name.getPaint().setFakeBoldText(false);
        }
        return convertView;
    }

    private class ViewHolder {
        ImageView iv_crown;
        RoundImageView iv_header;
        TextView tv_nickname;
        TextView tv_rank_count;
        TextView tv_rank_name;
    }

}
