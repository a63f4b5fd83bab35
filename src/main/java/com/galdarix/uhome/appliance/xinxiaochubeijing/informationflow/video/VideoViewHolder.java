/*
 * Caches the duration text, cover image and tag image of a video list item when its root view is
 * created, so the video cell can fill them during binding.
 */
package com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.video;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;

/**
 * 功能描述： 视频条目的ViewHolder
 */
public class VideoViewHolder extends ViewHolderCreator.ViewHolder {
    public TextView textVideoDuration;
    public ImageView imageCover;
    /**
     * This is the ranking badge, which the cell shows or hides for each item.
     */
    public ImageView imageTag;

    public VideoViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void onRootViewCreated(View view) {
        textVideoDuration = view.findViewById(R.id.text_video_duration);
        imageCover = view.findViewById(R.id.img_cover);
        imageTag = view.findViewById(R.id.img_tag);
    }
}
