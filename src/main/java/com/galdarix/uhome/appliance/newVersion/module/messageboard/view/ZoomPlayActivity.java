package com.galdarix.uhome.appliance.newVersion.module.messageboard.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.galdarix.uhome.appliance.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Shows one message-board item full screen. Extras: "path" (a local file or a URL), "isRecord"
 * ("1" plays the path as a video, "0" shows it as a picture) and "deviceId".
 */
public class ZoomPlayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_play);
        String path = getIntent().getStringExtra("path");
        ImageView zoomImage = (ImageView) findViewById(R.id.zoom_image);
        VideoView zoomVideo = (VideoView) findViewById(R.id.zoom_video);
        findViewById(R.id.zoom_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (path == null) {
            return;
        }
        if ("1".equals(getIntent().getStringExtra("isRecord"))) {
            zoomImage.setVisibility(View.GONE);
            zoomVideo.setVisibility(View.VISIBLE);
            zoomVideo.setVideoPath(path);
            zoomVideo.start();
        } else {
            zoomVideo.setVisibility(View.GONE);
            zoomImage.setVisibility(View.VISIBLE);
            // Pictures sent from this phone are local paths; the fridge's come as URLs.
            String uri = path.startsWith("http") || path.startsWith("file://") ? path : "file://" + path;
            ImageLoader.getInstance().displayImage(uri, zoomImage);
        }
    }
}
