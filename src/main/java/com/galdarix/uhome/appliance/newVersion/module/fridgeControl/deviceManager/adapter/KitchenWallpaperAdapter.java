package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galdarix.uhome.appliance.R;
import com.hs.biz.kitcheninfo.bean.KitchenWallPaper;
import com.hs.utils.SpUtils;

import java.util.List;

/**
 * Grid of the kitchen wallpapers; the one saved under "wallpaper" is marked as chosen.
 */
public class KitchenWallpaperAdapter extends BaseAdapter {
    private final List<KitchenWallPaper> wallPapers;

    public KitchenWallpaperAdapter(List<KitchenWallPaper> wallPapers) {
        this.wallPapers = wallPapers;
    }

    @Override
    public int getCount() {
        return wallPapers == null ? 0 : wallPapers.size();
    }

    @Override
    public KitchenWallPaper getItem(int position) {
        return wallPapers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kitchen_wallpaper, parent, false);
        }
        ImageView picture = (ImageView) convertView.findViewById(R.id.iv_wallpaper);
        ImageView chosen = (ImageView) convertView.findViewById(R.id.iv_wallpaper_selected);
        String url = getItem(position).getPicUrl();
        Glide.with(parent.getContext()).load(url).into(picture);
        String saved = SpUtils.get(parent.getContext()).get("wallpaper", "");
        chosen.setVisibility(url != null && url.equals(saved) ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
