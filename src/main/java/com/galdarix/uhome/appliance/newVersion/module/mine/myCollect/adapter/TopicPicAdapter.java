package com.galdarix.uhome.appliance.newVersion.module.mine.myCollect.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.galdarix.uhome.appliance.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Picture grid of a topic row: one thumbnail per resource URL.
 */
public class TopicPicAdapter extends BaseAdapter {
    private Context mContext;
    private String[] urls;
    private DisplayImageOptions options;

    public TopicPicAdapter(Context context, String[] urls) {
        this.mContext = context;
        this.urls = urls;
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.bbs_pic_loading)
                .showImageForEmptyUri(R.drawable.bbs_pic_loading)
                .showImageOnFail(R.drawable.bbs_pic_load_failed)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    @Override
    public int getCount() {
        return urls == null ? 0 : urls.length;
    }

    @Override
    public Object getItem(int position) {
        return urls[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            imageView = new ImageView(mContext);
            int size = (int) (90 * mContext.getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            imageView = (ImageView) convertView;
        }
        ImageLoader.getInstance().displayImage(urls[position], imageView, options);
        return imageView;
    }
}
