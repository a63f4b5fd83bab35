// Stand-in for VideoPlayerManager (com.volokh.danylo.video_player_manager.ui.VideoPlayerView): the view that plays a
// video, here the platform VideoView.
package com.volokh.danylo.video_player_manager.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class VideoPlayerView extends VideoView {

    public VideoPlayerView(Context context) {
        super(context);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
