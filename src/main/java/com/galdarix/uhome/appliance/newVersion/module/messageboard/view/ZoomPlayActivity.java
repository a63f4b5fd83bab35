package com.galdarix.uhome.appliance.newVersion.module.messageboard.view;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.galdarix.uhome.appliance.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 留言大图 / 视频查看。参数："isRecord" 为 "1" 时播放视频，否则显示图片；"path" 本地路径或网址；
 * "deviceId" 设备序列号（"Virtual" 的图片为本地文件）。点击关闭。
 */
public class ZoomPlayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_play);
        String path = getIntent().getStringExtra("path");
        String deviceId = getIntent().getStringExtra("deviceId");
        boolean isVideo = "1".equals(getIntent().getStringExtra("isRecord"));
        ImageView image = (ImageView) findViewById(R.id.iv_zoom_image);
        VideoView video = (VideoView) findViewById(R.id.vv_zoom_video);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        image.setOnClickListener(close);
        video.setOnClickListener(close);
        if (path == null) {
            return;
        }
        boolean local = !path.startsWith("http") || "Virtual".equals(deviceId);
        if (isVideo) {
            image.setVisibility(View.GONE);
            video.setVisibility(View.VISIBLE);
            video.setVideoURI(local ? Uri.fromFile(new java.io.File(path)) : Uri.parse(path));
            video.start();
        } else {
            ImageLoader.getInstance().displayImage(local && !path.startsWith("file://") ? "file://" + path : path, image);
        }
    }
}
