/*
 * Shows subject titles in a RecyclerView, every row inflated from the same item layout whatever
 * its view type and bound from one flat list, mLists. addData and addTopData both append to the
 * end of mLists and announce only the inserted range; addTopData also records its items in
 * mListTop, which getItemViewType reads only by count. A row click hands the bound subject to the
 * listener given through setListener. clearAll empties both lists together so that count stays in
 * step.
 */
package com.galdarix.uhome.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.base.Preconditions;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.domain.bbs.BBSSubjectDto;

import java.util.ArrayList;
import java.util.List;

/**
 * desc： 置顶列表
 */
public class AdaTopLoopList extends RecyclerView.Adapter<AdaTopLoopList.MyViewHolder> {
    private Context mContext;
    private List<BBSSubjectDto> mLists;

    /**
     * Both type codes are negative, so neither matches the 0 that the base getItemViewType returns
     * for ordinary rows.
     */
    private static final int TYPE_EMPTY = -2;
    private static final int TYPE_TOP = -1;
   /**
    * Holds only the items passed to addTopData; they are also in mLists, so its size never exceeds
    * mLists' size unless the lists are changed elsewhere.
    */
   private List<BBSSubjectDto> mListTop;

    public AdaTopLoopList(Context mContext) {
        this.mContext = mContext;
        this.mLists = new ArrayList<>();
        this.mListTop = new ArrayList<>();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the root's layout params are honoured.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_top_loop_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final BBSSubjectDto dto = mLists.get(position);
        holder.tv_topTitle.setText(dto.getTitle());

        // The click calls mListener directly, so setListener must have been called before any row
        // is tapped.
        holder.view.setOnClickListener(view -> mListener.onItemClick(dto));

    }

    @Override
    public int getItemCount() {
        return mLists.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type is chosen by position count alone: with 2 top items, positions 0 and 1 give
        // TYPE_TOP, and position 2 gives the base value 0 while mLists is non-empty.
        return mListTop.size() > 0 && position < mListTop.size() ? TYPE_TOP : mLists.size() == 0 ? TYPE_EMPTY : super.getItemViewType(position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_topTitle)
        TextView tv_topTitle;
        /**
         * Keeps the whole row so the click listener covers the row, not just the title.
         */
        View view;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.view = itemView;
        }
    }

    // listener & event
    private IOnItemClickListenerForAdaLoopList mListener;

    public void setListener(IOnItemClickListenerForAdaLoopList mListener) {
        this.mListener = mListener;
    }

    public interface IOnItemClickListenerForAdaLoopList {
        void onItemClick(BBSSubjectDto obj);
    }

    /**
     * Clear all data set
     */
    public void clearAll() {
        // Both lists are cleared in the same call, so getItemViewType never sees stale top entries
        // after a reset.
        this.mLists.clear();
        this.mListTop.clear();
        notifyDataSetChanged();
    }

    /**
     * Append more data set into adapter and listview
     *
     * @param data -- more data set {@link List<BBSSubjectDto>}
     */
    public void addData(List<BBSSubjectDto> data) {
        Preconditions.checkNotNull(data, "AdaLoopList - addData");
        // Appending at the old size makes the notified range exact: with 4 rows and 3 new items,
        // positions 4 to 6 are reported inserted.
        int start = mLists.size();
        mLists.addAll(start, data);
        notifyItemRangeInserted(start, data.size());
    }

    /**
     * Append top data set into adapter and listview
     *
     * @param data -- top data set {@link List<BBSSubjectDto>}
     */
    public void addTopData(List<BBSSubjectDto> data) {
        Preconditions.checkNotNull(data, "AdaLoopList - addData");
        // Top items go to the end of mLists, not the front; only mListTop's count marks which
        // leading positions are reported as TYPE_TOP.
        int start = mLists.size();
        mLists.addAll(start, data);
        mListTop.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public BBSSubjectDto getItemSource(int position) {
        // Indexes mLists directly, so a position outside 0 to getItemCount()-1 throws.
        return mLists.get(position);
    }
}
