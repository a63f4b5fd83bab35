/*
 * Lists AMap PoiItem search results in a RecyclerView, one row per place showing its title and
 * snippet. addAll swaps in new results and refreshes the list. Every row container shares one
 * click listener and carries its adapter position as its tag, so the listener can look up the
 * tapped PoiItem.
 */
package com.shop.cart.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.shop.cart.R;

import java.util.List;

public class PositionAdapter extends RecyclerView.Adapter<PositionAdapter.ViewHolder> {


    private List<PoiItem> mPoiItemList;
    private View.OnClickListener mOnClickListener;


    public PositionAdapter(List<PoiItem> poiItemList) {
        mPoiItemList = poiItemList;
    }

    public void setmOnClickListener(View.OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_address, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * Replaces the contents of the list given to the constructor in place; if that list was null,
     * nothing changes and the count stays 0.
     */
    public void addAll(List<PoiItem> data1) {
        if (mPoiItemList != null){
            mPoiItemList.clear();
            mPoiItemList.addAll(data1);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mTvSearch.setText(mPoiItemList.get(position).getTitle());
        holder.mTvAddress.setText(mPoiItemList.get(position).getSnippet());
        // The tag is reset on every bind, so a recycled container reports its current position and
        // not the one it was first bound to.
        holder.mContainer.setOnClickListener(mOnClickListener);
        holder.mContainer.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mPoiItemList == null?0:mPoiItemList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout mContainer;
        TextView mTvSearch;
        TextView mTvAddress;

        ViewHolder(View view) {
            super(view);
            mContainer = view.findViewById(R.id.ll_container);
            mTvSearch = view.findViewById(R.id.tv_search);
            mTvAddress = view.findViewById(R.id.tv_address);
        }
    }
}
