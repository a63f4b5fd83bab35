/*
 * Lets the user choose between posting images or a video, opens the matching media picker, and
 * routes the picker's result to the next screen. A click records the choice in VIDEO_IMG, which is
 * saved and restored across recreation. When the result arrives, image choices start
 * ReleaseActivity with parallel lists of compressed and original paths. Video choices start
 * TCVideoEditerActivity, but only after the file is checked for a readable duration. Both branches
 * finish this screen after starting the next one.
 */
package com.galdarix.uhome.activity.post;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.uhome.activity.TitleActivity;
import com.galdarix.uhome.activity.post.videoeditor.TCVideoEditerActivity;
import com.galdarix.uhome.activity.post.videoeditor.TCVideoFileInfo;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.hs.libaliyun.MediaUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PostedActivity extends TitleActivity {
    /**
     * These keys name the two path lists in the extras that ReleaseActivity receives.
     */
    public static final String IMG_COMPRESSED_LIST = "img_compressed_list";
    public static final String IMG_ORIGIN_LIST = "img_oirgin_list";
    /**
     * 图片
     */
    @BindView(R.id.ll_select_image)
    LinearLayout llSelectImage;
    /**
     * 视频
     */
    @BindView(R.id.ll_select_video)
    LinearLayout llSelectVideo;
    /**
     * Route flag for the next picker result: 0 for images, 1 for video. It starts at 0 and is
     * kept in the saved instance state so it survives recreation.
     */
    private int VIDEO_IMG = 0;//0图片 1视频

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is restored before any result can arrive, so a picker result delivered after
        // recreation still takes the right branch.
        if (savedInstanceState != null) {
            VIDEO_IMG = savedInstanceState.getInt("video_img", 0);
        }
        setContentViewById(R.layout.post_posted);
        // Binding must follow setContentViewById, because the bound rows exist only in that
        // layout.
        ButterKnife.bind(this);
        initTitle();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("video_img", VIDEO_IMG);
    }

    @OnClick({R.id.ll_select_image, R.id.ll_select_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_image:
                MobEventHelper.onEventWithoutPro(this, "PostMessage");
                // The flag is set in the same click that opens the picker, so the later result is
                // read as images.
                MediaUtils.openGallery(PostedActivity.this, 2, null);
                VIDEO_IMG = 0;
                break;
            case R.id.ll_select_video:
                MobEventHelper.onEventWithoutPro(this, "PostMessage");
                VIDEO_IMG = 1;
                MediaUtils.openVideo(PostedActivity.this);
                break;
            default:
                break;
        }
    }

    private void initTitle() {
        title.setText(R.string.posted);
        quanquan_personal_view.setVisibility(View.GONE);
        leftBtn.getBackground().setAlpha(100);
        title_lxg.setBackgroundColor(getResources().getColor(com.hs.personal.R.color.white));
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick is ignored and leaves the flag unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // request code of the picture selector
                case 188:
                    Intent intent = new Intent();
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    ArrayList<String> cListStr = new ArrayList<>();
                    ArrayList<String> oListStr = new ArrayList<>();
                    // Only compressed items are kept, and each one adds to both lists at once, so
                    // index i in cListStr is the compressed copy of index i in oListStr; for
                    // example, 3 picked with 2 compressed gives two lists of 2.
                    if (selectList != null) {
                        for (LocalMedia media : selectList) {
                            if (media.isCompressed()) {
                                cListStr.add(media.getCompressPath());
                                oListStr.add(media.getPath());
                            }
                        }
                    }
                    // An empty selection still opens ReleaseActivity with empty lists, and a flag
                    // other than 0 or 1 does nothing.
                    if (VIDEO_IMG == 0) {
                        intent.setClass(this, ReleaseActivity.class);
                        intent.putStringArrayListExtra(IMG_COMPRESSED_LIST, cListStr);
                        intent.putStringArrayListExtra(IMG_ORIGIN_LIST, oListStr);
                        startActivity(intent);
                        finish();
                    } else if (VIDEO_IMG == 1) {
                        TCVideoFileInfo info = new TCVideoFileInfo();
                        if (selectList != null && selectList.size() > 0) {
                            // Each pass overwrites the path, so the last selected item wins; with
                            // two videos picked, the second one is used.
                            for (LocalMedia bean : selectList) {
                                info.setFilePath(bean.getPath());// 视频
                            }
                        }

                        // With nothing selected the path stays null, so a toast is shown and the
                        // screen stays open.
                        if (info.getFilePath() == null) {
                            ToastUtils.showShort(this, R.string.video_submit_null);
                            return;
                        }
                        if (isVideoDamaged(info)) {
                            ToastUtils.showShort(this, R.string.post_video_bad);
                            return;
                        }
                        // 跳转到视频编辑界面
                        intent.setClass(this, TCVideoEditerActivity.class);
                        intent.putExtra("single_video", info);
                        startActivity(intent);
                        // Finishing here keeps Back from the next screen from returning to this
                        // chooser.
                        finish();
                    }
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Returns true unless a nonzero duration is known, either from info itself or from the file's
     * duration metadata.
     */
    private boolean isVideoDamaged(TCVideoFileInfo info) {
        boolean isDamaged = true;
        // A nonzero duration already on info is trusted without opening the file.
        if (info.getDuration() == 0) {
            MediaMetadataRetriever retr = new MediaMetadataRetriever();
            try {
                // If the file cannot be opened as a media source, the retriever is released and
                // the video counts as damaged.
                retr.setDataSource(info.getFilePath());
            } catch (Exception e) {
                releaseRetriever(retr);
                return isDamaged;
            }
            String time = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            releaseRetriever(retr);
            // A missing, empty or "0" duration leaves the video damaged; for example, "5230" gives
            // 5230, which is not 0, so it passes.
            if (!TextUtils.isEmpty(time) && Integer.valueOf(time).intValue() != 0) {
                isDamaged = false;
            }
        } else {
            isDamaged = false;
        }
        return isDamaged;
    }

    /**
     * Any failure during release is swallowed so that it cannot change the damage check's result.
     */
    private static void releaseRetriever(MediaMetadataRetriever retr) {
        try {
            retr.release();
        } catch (Exception e) {
            // nothing more to do
        }
    }
}
