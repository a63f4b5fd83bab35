package com.hs.libaliyun;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Opens the picture selector and returns picks through onActivityResult under request code 188.
 * Both methods here use 188, so a caller cannot tell their results apart by code alone.
 */
public class MediaUtils {

    /**
     * Videos only. selectionMode is set to 2 and later to 1, and the later value is the one passed
     * last before forResult.
     */
    public static void openVideo(Activity activity) {
        //打开视频
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .imageSpanCount(4)
                .selectionMode(2)// 多选 2 or 单选 1
                .previewVideo(false)// 是否可预览视频
                .compress(true)// 是否压缩
                .openClickSound(true)// 是否开启点击声音
                .videoQuality(0)// 视频录制质量 0 or 1
                .recordVideoSecond(30)//视频秒数录制
                .selectionMode(1)
                .forResult(188);
    }

    /**
     * Images only, with 1 to 5 picks. The list passed in is shown as already selected. Cropping is
     * off, so the crop settings below only matter if enableCrop is turned on.
     */
    public static void openGallery(Activity activity,int mode, List<LocalMedia> list) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(5)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(mode)// 多选 or 单选
                .previewImage(false)// 是否可预览图片
                .compressGrade(3)// luban压缩档次
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩
                .compressMode(2)// 压缩模式
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否显示uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .selectionMedia(list)// 是否传入已选图片
                .previewEggs(true)// 预览图片 是否增加图片动画效果
                .cropCompressQuality(90)// 裁剪压缩质量
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(188);
    }
}
