/*
 * Binds a list of SearchFoodInfo entries to RecyclerView rows, showing each entry's name in a
 * TextView and loading its image URL through GlideUtils. The list is kept by reference, so the
 * caller changes its contents and then notifies the adapter, and rows read it again on each bind.
 * An optional click listener, registered through setOnItemClickLitener before rows are bound,
 * receives the clicked row view and its current layout position.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodSearch.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvelio.tools.FindView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.food.foodSearch.bean.SearchFoodInfo;
import com.galdarix.uhome.appliance.newVersion.util.GlideUtils;

import java.util.List;

public class FoodSearchAdapter extends RecyclerView.Adapter<FoodSearchAdapter.MyViewHolder> {

    private OnItemClickLitener mOnItemClickLitener;
    private LayoutInflater mInflater;
    private List<SearchFoodInfo> list;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    /**
     * Keeps the caller's list instance rather than a copy, so later edits to it show up once the
     * adapter is notified.
     */
    public FoodSearchAdapter(Context context, List<SearchFoodInfo> data) {
        mInflater = LayoutInflater.from(context);
        list = data;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(mInflater.inflate(R.layout.foodsearch_resultitem, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        holder.tv.setText(list.get(position).getName());
        GlideUtils.display(holder.iv, list.get(position).getImgUrl());

        // Rows bound while no listener is set get no click handler until they are bound again.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The position is read at click time rather than captured from
                    // onBindViewHolder, so it stays correct if rows moved after binding.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv;
        ImageView iv;

        public MyViewHolder(View view) {
            super(view);
            tv = (TextView) view.findViewById(R.id.foodsearch_resultitem_tv);
            iv = (ImageView) FindView.byId(view, R.id.foodsearch_resultitem_iv);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
