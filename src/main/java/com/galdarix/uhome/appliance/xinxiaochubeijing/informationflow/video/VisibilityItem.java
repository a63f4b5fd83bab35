/*
 * Holds the child views of one item in the video feed list, looked up once in the constructor. The
 * adapter takes this holder from a view's tag and resets its cover layer when the holder is
 * recycled.
 */
package com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.video;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.xinxiaochubeijing.view.MyVideoPlayerView;

public class VisibilityItem extends RecyclerView.ViewHolder {
    private static final String TAG = "VisibilityItem";

    /**
     * The adapter resets this overlay's alpha to 1 when the holder is recycled.
     */
    public View coverLayer;
    public RelativeLayout videoParent;
    public ImageView imgHeadIcon;
    public ImageView imageShare;
    public TextView textName;
    public ImageView imageTipClose;
    public LinearLayout llComment;
    public TextView text0, text1, text2;
    public EditText editComment;
    public TextView textSend;
    public ImageView imgLike;
    public TextView textLikeCount;
    /**
     * This public field hides RecyclerView.ViewHolder's itemView. Through a VisibilityItem
     * reference, itemView means the item_view ConstraintLayout, while the superclass field still
     * holds the root passed to the constructor.
     */
    public ConstraintLayout itemView;
    public MyVideoPlayerView videoPlayer;
    public TextView textVideoDuration;
    public ImageView imageCover;

    public VisibilityItem(final View itemView) {
        super(itemView);
        videoParent = itemView.findViewById(R.id.video_root);
        imgHeadIcon = itemView.findViewById(R.id.img_head_icon);
        imageShare = itemView.findViewById(R.id.image_share);
        textName = itemView.findViewById(R.id.text_name);

        imageTipClose = itemView.findViewById(R.id.img_tip_close);
        llComment = itemView.findViewById(R.id.ll_comment);// 评论容器
        text0 = itemView.findViewById(R.id.text_0);
        text1 = itemView.findViewById(R.id.text_1);
        text2 = itemView.findViewById(R.id.text_2);
        editComment = itemView.findViewById(R.id.edit_comment);
        textSend = itemView.findViewById(R.id.text_send);
        imgLike = itemView.findViewById(R.id.img_like);
        textLikeCount = itemView.findViewById(R.id.text_like_count);
        // Inside the constructor the bare name itemView refers to the parameter (the root view),
        // so "this." is needed to set the field.
        this.itemView = itemView.findViewById(R.id.item_view);
        videoPlayer = itemView.findViewById(R.id.videoplayer);
        textVideoDuration = itemView.findViewById(R.id.text_video_duration);
        coverLayer = itemView.findViewById(R.id.cover_layer);
        // The cover is the player's own thumbnail view, so videoPlayer must be looked up first and
        // must not be null. Center-crop scaling is set here once for the whole life of the holder.
        imageCover = videoPlayer.thumbImageView;
        imageCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }
}
