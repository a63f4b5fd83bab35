/*
 * A RecyclerView adapter over a list of motif rank beans that inflates one item_motif_rank row per
 * entry. The row count follows the list size and is zero until a list is set.
 */
package com.hs.ranking;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hs.biz.ranking.bean.YcZdMotifRankDtoListBean;

import java.util.List;

public class MotifRankAdapter extends RecyclerView.Adapter<MotifRankAdapter.ViewHolder> {
    private Context mContext;
    private List<YcZdMotifRankDtoListBean> mList;


    public MotifRankAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<YcZdMotifRankDtoListBean> list) {
        // Keeps the caller's list reference and redraws every row; passing null empties the list.
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_motif_rank, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView can ask for a count before setData is
        // called.
        return mList == null ? 0 : mList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
