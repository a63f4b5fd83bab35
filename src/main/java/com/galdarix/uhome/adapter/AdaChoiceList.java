/*
 * Shows choice items as image rows in a RecyclerView, or one placeholder row when there are no
 * items. refreshData replaces the list and triggers a full rebind. When the list is empty,
 * getItemCount and getItemViewType report a single row of type -2, which onCreateViewHolder maps
 * to the empty layout. Row taps and share-button taps go to the callback given at construction,
 * along with the row position.
 */
package com.galdarix.uhome.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.db.greenBean.ChoiceBean;
import com.smart.haier.zhenwei.utils.GlideApp;

import java.util.ArrayList;
import java.util.List;

public class AdaChoiceList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The host implements this to receive share clicks, with the clicked button, and whole-row
     * clicks.
     */
    public interface CallBackForAdaChoiceList {
        void doShared(View view, int positions);
        void doOnClick(int position);
    }
    private Context mContext ;
    private List<ChoiceBean> mLists = new ArrayList<ChoiceBean>();
    private CallBackForAdaChoiceList mCallBack;
    public AdaChoiceList(Context context, CallBackForAdaChoiceList callBack){
        mContext = context;
        mCallBack = callBack;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater infla = LayoutInflater.from(mContext);
        View itemView = null;
        // -2 is the type getItemViewType returns for an empty list; any other type gets the choice
        // row layout.
        if (viewType == -2){
            itemView = infla.inflate(R.layout.item_empty,parent,false);
            viewHolder = new MyEmptyViewHolder(itemView);
        }else {
            itemView = infla.inflate(R.layout.item_choice,parent,false);
            viewHolder = new MyViewHolder(itemView);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The empty holder has nothing to fill, so only choice rows are bound.
        if (holder instanceof MyViewHolder){
            // Loads the item's image URL, shows the loading drawable while pending and on failure,
            // and caches with DiskCacheStrategy.ALL.
            String url = mLists.get(position).getActivityImage();
            GlideApp.with(mContext).load(url)
                    .placeholder(R.drawable.ic_image_loading)
                    .error(R.drawable.ic_image_loading)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(((MyViewHolder) holder).iv_itemChoice) ;
            ((MyViewHolder) holder).view.setOnClickListener((view)->{
                mCallBack.doOnClick(position);
            });
            ((MyViewHolder) holder).btn_shared.setOnClickListener((view)->{
                mCallBack.doShared(view,position);
            });
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one row so the placeholder can show; for example, 0 items
        // gives 1 row and 3 items gives 3.
        return mLists.size() == 0 ? 1 : mLists.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (mLists.size() <= 0){
            return -2;
        }
        // Non-empty lists use the default type 0, so every row gets the choice layout.
        return super.getItemViewType(position);
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list are not
     * seen; an empty list switches the adapter to its single placeholder row.
     */
    public void refreshData(List<ChoiceBean> list){
        mLists.clear();
        mLists.addAll(list);
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_itemChoice)
        ImageView iv_itemChoice;
        @BindView(R.id.btn_shared)
        Button btn_shared;
        View view ;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Keeps the row's root view so onBindViewHolder can attach the whole-row click
            // listener to it.
            view = itemView;
        }
    }

    public class MyEmptyViewHolder extends RecyclerView.ViewHolder{

        public MyEmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
