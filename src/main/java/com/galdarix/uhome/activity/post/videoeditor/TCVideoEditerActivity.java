package com.galdarix.uhome.activity.post.videoeditor;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.VideoView;

import com.galdarix.uhome.activity.post.videoeditor.Utils.TCUtils;
import com.galdarix.uhome.appliance.R;

/**
 * Video editing screen that PostedActivity opens with the chosen video in the extra "single_video"
 * (a TCVideoFileInfo). A plain stand-in for the video-editing SDK screen, which is not in the tree:
 * it plays the chosen video and shows its length; no editing engine is here.
 */
public class TCVideoEditerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_editer);
        TCVideoFileInfo info = (TCVideoFileInfo) getIntent().getSerializableExtra("single_video");
        if (info == null || info.getFilePath() == null) {
            finish();
            return;
        }
        long duration = info.getDuration();
        if (duration == 0) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(info.getFilePath());
                String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                duration = value == null ? 0 : Long.parseLong(value);
            } catch (Exception e) {
                duration = 0;
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }
        ((TextView) findViewById(R.id.tv_video_duration)).setText(TCUtils.duration(duration));
        VideoView videoView = (VideoView) findViewById(R.id.video_view);
        videoView.setVideoPath(info.getFilePath());
        videoView.start();
    }
}
