/*
 * Displays a list of image URLs in a RecyclerView through Universal Image Loader, one row per URL.
 * updateData replaces the list only when it is given at least one URL. The display options built
 * in the constructor set the stub, empty-URI and failure images, plus memory and disk caching. A
 * row tap passes the full URL list and the tapped position to the listener registered with
 * setOnItemClickListener, if one is set.
 */
package com.galdarix.uhome.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdarix.uhome.appliance.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class AdaImage extends RecyclerView.Adapter<AdaImage.MyViewHolder> {


    public interface IOnItemClickListenerForAdaImage{
        void onItemClick(ArrayList<String> lists,int position);
    }
    private ArrayList<String> mLists;
    private Context mContext;
    DisplayImageOptions options;
    IOnItemClickListenerForAdaImage mIOnItemClickListener ;
    public AdaImage(Context context){
        mContext = context;
        mLists = new ArrayList<>();
        // Built once and shared by every bind, so all rows use the same placeholders and caching.
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.bbs_pic_loading)
                .showStubImage(R.drawable.bbs_pic_loading)
                .showImageOnFail(R.drawable.bbs_pic_load_failed)
                .cacheInMemory(true)
                .cacheOnDisc()
                .build();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater infla = LayoutInflater.from(mContext);
        View view = infla.inflate(R.layout.item_ada_image,parent,false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        String url = mLists.get(position);
        ImageLoader.getInstance().displayImage(url , holder.iv, options);
        holder.view.setOnClickListener((view)->{
            // The listener is optional; taps made before one is set are ignored.
            if (mIOnItemClickListener != null){
                // Passes the adapter's own list instance, so the receiver sees any later
                // updateData changes.
                mIOnItemClickListener.onItemClick(mLists,position);
            }
        });
    }

    public void updateData(List<String> list){
        // A null or empty list is ignored and the current images stay on screen, so this method
        // cannot empty the adapter.
        if (list != null && list.size() > 0) {
            mLists.clear();
            mLists.addAll(list);
            notifyDataSetChanged();
        }
    }


    @Override
    public int getItemCount() {
        // There is no placeholder row here, so an empty list shows nothing.
        return mLists.size();
    }

    public void setOnItemClickListener(IOnItemClickListenerForAdaImage onItemClickListener){
        mIOnItemClickListener = onItemClickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_adaImage)
        ImageView iv ;
        View view;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            view = itemView;
        }
    }
}
