/*
 * Horizontal category titles for the ranking screen, with one entry drawn as selected. A selected
 * entry gets a 40dp-tall container, white text, a medal image, 13dp side lines and a gradient from
 * its fration_color. Unselected entries get 32dp, dark text, 20dp lines and a transparent
 * gradient. The selection lives in mSelectedPosition: setData starts it at the first entry whose
 * is_show is 1, and setSelectPosition changes it. Each getView writes is_show back to the entity,
 * so bound entries end up matching the selection.
 */
package com.hs.personal.adaper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hs.biz.answer.bean.FrationsEntity;
import com.hs.personal.R;
import com.hs.zhidao.comm.utils.GradientUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

/**
 * 排行榜分类标题的adapter
 */
public class RankingListRankTitleAdapter extends BaseAdapter {
    private Context mContext;
    private List<FrationsEntity> mList;
    /**
     * A value of -1 means no row is selected.
     */
    private int mSelectedPosition = -1;

    public RankingListRankTitleAdapter(Context context) {
        mContext = context;
    }

    /**
     * The scan stops at the first entry with is_show equal to 1. For example, values 0,1,1 select
     * index 1. If none match, the previous selection is kept.
     */
    public void setData(List<FrationsEntity> data) {
        mList = data;
        if (mList != null) {
            for (int i = 0; i < mList.size(); i += 1) {
                if (mList.get(i).getIs_show() == 1) {
                    mSelectedPosition = i;
                    break;
                }
            }
        }


        notifyDataSetChanged();
    }

    /**
     * There is no range check. A position that matches no row leaves every row unselected, and
     * each bound entry is then set to is_show 0.
     */
    public void setSelectPosition(int position) {
        mSelectedPosition = position;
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_rank_title, parent, false);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.rl_select_container = (RelativeLayout) convertView.findViewById(R.id.rl_select_container);
            viewHolder.v_left = convertView.findViewById(R.id.v_left);
            viewHolder.v_right = convertView.findViewById(R.id.v_right);
            viewHolder.iv_medal = (ImageView) convertView.findViewById(R.id.iv_medal);
            viewHolder.tv_rank_category = (TextView) convertView.findViewById(R.id.tv_rank_category);
            convertView.setTag(viewHolder);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.tv_rank_category.setText(mList.get(position).getMotif_name());
        // This params object is changed in both styling passes and applied to the container only
        // at the end of getView.
        LinearLayout.LayoutParams rel_parames = (LinearLayout.LayoutParams) holder.rl_select_container.getLayoutParams();
        // This first pass styles the row from the entity's own is_show flag. The pass that follows
        // sets the same properties from mSelectedPosition, so the final look always follows the
        // selection.
        if (mList.get(position).getIs_show() == 1) {
            Glide.with(mContext).load(mList.get(position).getPicUrl()).into(holder.iv_medal);
            holder.iv_medal.setVisibility(View.VISIBLE);
            holder.tv_rank_category.setTextColor(Color.WHITE);
            holder.v_left.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dp2px(13), DensityUtil.dp2px(1)));
            holder.v_right.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dp2px(13), DensityUtil.dp2px(1)));
            rel_parames.height = DensityUtil.dp2px(40);
            int[] parseColor = GradientUtils.parseColors(mList.get(position).getFration_color());
            // When parseColors returns null, the existing gradient is left as it is. setColors on
            // GradientDrawable requires API 16. mutate() stops the color change from spreading to
            // other views that share the same drawable state.
            if (parseColor != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Drawable background = holder.rl_select_container.getBackground();
                if (background != null) {
                    GradientDrawable gradientDrawable = (GradientDrawable) background.mutate();
                    gradientDrawable.setColors(parseColor);
                }
            }
        } else {
            holder.iv_medal.setVisibility(View.GONE);
            holder.tv_rank_category.setTextColor(Color.parseColor("#242424"));
            holder.v_left.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dp2px(20), DensityUtil.dp2px(1)));
            holder.v_right.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dp2px(20), DensityUtil.dp2px(1)));
            rel_parames.height = DensityUtil.dp2px(32);
            // Two fully transparent colors, so an unselected container shows no visible gradient.
            int[] parseColor = new int[]{Color.parseColor("#00FFFFFF"), Color.parseColor("#00FFFFFF")};
            if (parseColor != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Drawable background = holder.rl_select_container.getBackground();
                if (background != null) {
                    GradientDrawable gradientDrawable = (GradientDrawable) background.mutate();
                    gradientDrawable.setColors(parseColor);
                }
            }
        }

        // The selected row writes is_show 1 back to its entity and the other bound rows write 0.
        // This keeps the flags that setData scans in step with the current selection.
        if (mSelectedPosition == position) {
            mList.get(position).setIs_show(1);
            Glide.with(mContext).load(mList.get(position).getPicUrl()).into(holder.iv_medal);
            holder.iv_medal.setVisibility(View.VISIBLE);
            holder.tv_rank_category.setTextColor(Color.WHITE);
            holder.v_left.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dp2px(13), DensityUtil.dp2px(1)));
            holder.v_right.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dp2px(13), DensityUtil.dp2px(1)));
            rel_parames.height = DensityUtil.dp2px(40);
            int[] parseColor = GradientUtils.parseColors(mList.get(position).getFration_color());
            if (parseColor != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Drawable background = holder.rl_select_container.getBackground();
                if (background != null) {
                    GradientDrawable gradientDrawable = (GradientDrawable) background.mutate();
                    gradientDrawable.setColors(parseColor);
                }
            }
        } else {
            mList.get(position).setIs_show(0);
            holder.iv_medal.setVisibility(View.GONE);
            holder.tv_rank_category.setTextColor(Color.parseColor("#242424"));
            holder.v_left.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dp2px(20), DensityUtil.dp2px(1)));
            holder.v_right.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dp2px(20), DensityUtil.dp2px(1)));
            rel_parames.height = DensityUtil.dp2px(32);
            int[] parseColor = new int[]{Color.parseColor("#00FFFFFF"), Color.parseColor("#00FFFFFF")};
            if (parseColor != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Drawable background = holder.rl_select_container.getBackground();
                if (background != null) {
                    GradientDrawable gradientDrawable = (GradientDrawable) background.mutate();
                    gradientDrawable.setColors(parseColor);
                }
            }
        }

        // The changed params are set again so the new container height is applied.
        holder.rl_select_container.setLayoutParams(rel_parames);

        return convertView;
    }

    private class ViewHolder {
        RelativeLayout rl_select_container;
        View v_left;
        View v_right;
        ImageView iv_medal;
        TextView tv_rank_category;
    }

}
