/*
 * Pages through full-size previews of local photos held as SelectPhotoEntity items.
 * instantiateItem inflates one page per position, loads the entry's path into it and adds it to
 * the container. destroyItem removes that same page, and isViewFromObject matches them because the
 * page view itself serves as the key object. getIndex finds where the last entry of subList sits
 * in the full list, so setSubList must be called before it.
 */
package com.galdarix.uhome.appliance.newVersion.module.album.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.album.showAllPic.AlxImageLoader;
import com.galdarix.uhome.appliance.newVersion.module.album.showAllPic.SelectPhotoAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PrePagerAdapter extends PagerAdapter {
    public List<SelectPhotoAdapter.SelectPhotoEntity> list;
    private List<ImageView> images = new ArrayList<ImageView>();
    private Context mContext;
    private AlxImageLoader alxImageLoader;
    private String isPre;
    int width;

    DisplayImageOptions options;

    public PrePagerAdapter(Context context, List<SelectPhotoAdapter.SelectPhotoEntity> list,
                           String isPre, int width) {
        this.mContext = context;
        this.list = list;
        this.isPre = isPre;
        this.width = width;
        alxImageLoader = new AlxImageLoader(context);

        options = new DisplayImageOptions.Builder()
                .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
                .considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
                .build();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.preview_item, null);
        final ImageView imageView = (ImageView) view.findViewById(R.id.bigImg);
        // The image loader picks its source from the URI scheme, so the bare path gets the file
        // scheme prepended.
        ImageLoader.getInstance().displayImage("file://" + list.get(position).url, imageView, options);
        container.addView(view);
        return view;
    }

    /**
     * @function 获取点击条目在所有的索引值
     */
    public int getIndex() {
        // Scans the whole list and keeps the last match, so with repeated urls the highest index
        // wins, and with no match it returns 0. Example: list urls a, b, c and a subList ending in
        // b give 1.
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).url.equals(subList.get(subList.size() - 1).url)) {
                index = i;
            }
        }
        return index;
    }

    private List<SelectPhotoAdapter.SelectPhotoEntity> subList;
    SelectPhotoAdapter.SelectPhotoEntity entity;

    public List<SelectPhotoAdapter.SelectPhotoEntity> getSubList() {
        return subList;
    }

    public void setSubList(List<SelectPhotoAdapter.SelectPhotoEntity> subList) {
        this.subList = subList;
    }
}
