/*
 * A horizontal strip of circle names with one selected entry, highlighted in the same colours as
 * the ranking tabs. Tapping a different name moves the highlight and passes that circle to the
 * SocialCircleTitleClickListener taken from the context.
 */
package com.hs.ranking;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.biz.ranking.bean.YcZdCircleVoListBean;

import java.util.List;

public class SocialCircleTitleAdapter extends RecyclerView.Adapter<SocialCircleTitleAdapter.ViewHolder> {

    private Context mContext;
    private List<YcZdCircleVoListBean> mList;
    private SocialCircleTitleClickListener mListener;

    /**
     * Starts at 0, so the first circle is highlighted; setDatas does not reset it.
     */
    private int mSelectedPos = 0;

    public SocialCircleTitleAdapter(Context mContext) {
        this.mContext = mContext;
        // The listener exists only when the context implements the interface; otherwise taps
        // change only the highlight.
        if (mContext instanceof SocialCircleTitleClickListener) {
            mListener = (SocialCircleTitleClickListener) mContext;
        }
    }

    public void setDatas(List<YcZdCircleVoListBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_social_circle_title, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_name.setText(mList.get(position).getCircleName());
        if (mSelectedPos == position) {
            holder.tv_name.setTextColor(Color.parseColor("#ffa000"));
        } else {
            holder.tv_name.setTextColor(Color.parseColor("#4a4a4a"));
        }
        // The tag records the position at bind time, and the click handler reads it back.
        holder.tv_name.setTag(position);
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                int pos = (int) view.getTag();
                // Tapping the selected name does nothing. Example: with 0 selected, tapping 2
                // rebinds rows 0 and 2 and sends entry 2 to the listener.
                if (pos != mSelectedPos) {
                    int prePos = mSelectedPos;
                    mSelectedPos = pos;
                    notifyItemChanged(prePos);
                    notifyItemChanged(mSelectedPos);
                    if (mListener != null) {
                        mListener.onTitleClick(mList.get(pos));
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;

        ViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
