/*
 * Binds one ranking row with the user's nickname and challenge time, a medal image for the top
 * three positions, and bold text for entries whose is_thick is 1. Every branch sets both
 * visibility and typeface, so a reused row does not keep the styling of its previous position.
 */
package com.hs.answer.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.answer.R;
import com.hs.base.adapter.RecyclerAdapter;
import com.hs.biz.answer.bean.UserRank;
import com.hs.utils.StringUtils;

public class UserRankingListAdapter extends RecyclerAdapter<UserRank.RankInfoVosBean> {

    public UserRankingListAdapter() {
        super(R.layout.answer_ranking_list_item);
    }

    @Override
    public void onBind(CommHolder holder, int position, int viewType, UserRank.RankInfoVosBean bean) {
        ImageView ivRankPic = (ImageView) holder.getView(R.id.iv_ranking_pic);
        TextView tvRankName = (TextView) holder.getView(R.id.tv_ranking_user_name);
        TextView tvRankTime = (TextView) holder.getView(R.id.tv_ranking_time);
        tvRankName.setText(StringUtils.avoidNull(bean.getUser_nickname()));
        tvRankTime.setText(StringUtils.avoidNull(bean.getChallenge_time()));

        // Positions 0, 1 and 2 map to the rank 1, 2 and 3 medals.
        if (position == 0) {
            ivRankPic.setVisibility(View.VISIBLE);
            ivRankPic.setImageResource(R.drawable.ic_rank_1);
        } else if (position == 1) {
            ivRankPic.setVisibility(View.VISIBLE);
            ivRankPic.setImageResource(R.drawable.ic_rank_2);
        } else if (position == 2) {
            ivRankPic.setVisibility(View.VISIBLE);
            ivRankPic.setImageResource(R.drawable.ic_rank_3);
        } else {
            // INVISIBLE keeps the image's space so names stay aligned, and resource 0 clears any
            // earlier medal.
            ivRankPic.setVisibility(View.INVISIBLE);
            ivRankPic.setImageResource(0);
        }
        // The typeface is reset in the else branch too, otherwise bold could carry over to a
        // normal row.
        if (bean.getIs_thick() == 1) {
            tvRankName.setTypeface(Typeface.DEFAULT_BOLD);
            tvRankTime.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            tvRankName.setTypeface(Typeface.DEFAULT);
            tvRankTime.setTypeface(Typeface.DEFAULT);
        }
    }

}
