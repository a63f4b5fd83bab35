package com.galdarix.uhome.bbs.adpter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.galdarix.uhome.appliance.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The picture grid of a post row: one tile per picture address.
 */
public class CategoryGridViewAdapter extends BaseAdapter {

    private final String[] urls;
    private final LayoutInflater inflater;

    public CategoryGridViewAdapter(Context context, String[] urls, Handler handler) {
        this.urls = urls;
        this.inflater = LayoutInflater.from(context);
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
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.topic_grid_adapter_item, null);
        }
        ImageView img = (ImageView) convertView.findViewById(R.id.topic_grid_adapter_img);
        ImageLoader.getInstance().displayImage(urls[position], img);
        return convertView;
    }
}
