// Stand-in for PictureSelector 2.x (com.luck.picture.lib.PictureSelectionModel): the settings of one opening of the
// picker, ending in forResult. The stand-in picker has no preview, cropping, sounds or animations: the settings for
// those are taken and have no effect.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {

    static final String EXTRA_MIME_TYPE = "mimeType";
    static final String EXTRA_SPAN_COUNT = "imageSpanCount";
    static final String EXTRA_SELECTION_MODE = "selectionMode";
    static final String EXTRA_MAX = "maxSelectNum";
    static final String EXTRA_MIN = "minSelectNum";
    static final String EXTRA_CAMERA = "isCamera";
    static final String EXTRA_COMPRESS = "compress";
    static final String EXTRA_GIF = "isGif";
    static final String EXTRA_VIDEO_QUALITY = "videoQuality";
    static final String EXTRA_RECORD_SECONDS = "recordVideoSecond";
    static final String EXTRA_SELECTED = "selectionMedia";

    private final Activity mActivity;
    private final Intent mIntent;

    PictureSelectionModel(Activity activity, int mimeType) {
        mActivity = activity;
        mIntent = new Intent(activity, PictureSelectorActivity.class);
        mIntent.putExtra(EXTRA_MIME_TYPE, mimeType);
    }

    public PictureSelectionModel imageSpanCount(int count) {
        mIntent.putExtra(EXTRA_SPAN_COUNT, count);
        return this;
    }

    public PictureSelectionModel selectionMode(int mode) {
        mIntent.putExtra(EXTRA_SELECTION_MODE, mode);
        return this;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        mIntent.putExtra(EXTRA_MAX, max);
        return this;
    }

    public PictureSelectionModel minSelectNum(int min) {
        mIntent.putExtra(EXTRA_MIN, min);
        return this;
    }

    public PictureSelectionModel isCamera(boolean camera) {
        mIntent.putExtra(EXTRA_CAMERA, camera);
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        mIntent.putExtra(EXTRA_COMPRESS, compress);
        return this;
    }

    public PictureSelectionModel isGif(boolean gif) {
        mIntent.putExtra(EXTRA_GIF, gif);
        return this;
    }

    /** 0: low, 1: high quality of a recorded video. */
    public PictureSelectionModel videoQuality(int quality) {
        mIntent.putExtra(EXTRA_VIDEO_QUALITY, quality);
        return this;
    }

    public PictureSelectionModel recordVideoSecond(int seconds) {
        mIntent.putExtra(EXTRA_RECORD_SECONDS, seconds);
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selected) {
        if (selected != null) {
            mIntent.putExtra(EXTRA_SELECTED, new ArrayList<>(selected));
        }
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        return this;
    }

    public PictureSelectionModel previewEggs(boolean enable) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean enable) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean enable) {
        return this;
    }

    public PictureSelectionModel compressGrade(int grade) {
        return this;
    }

    public PictureSelectionModel compressMode(int mode) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enable) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hide) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enable) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean enable) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean show) {
        return this;
    }

    public PictureSelectionModel cropCompressQuality(int quality) {
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean enable) {
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean enable) {
        return this;
    }

    public void forResult(int requestCode) {
        mActivity.startActivityForResult(mIntent, requestCode);
    }
}
