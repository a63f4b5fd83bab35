package com.hs.zhidaokeyboard.voiceutil.widgets;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hs.zhidaokeyboard.voiceutil.voicemanage.MediaManager;

/**
 * The recorded voice note: a tap plays it (or stops it while it plays).
 */
public class VoiceWiget extends FrameLayout {

    private static final String TEXT_PLAY = "▶ 播放语音";
    private static final String TEXT_PLAYING = "■ 正在播放";

    private final TextView label;
    private String path;

    public VoiceWiget(Context context) {
        this(context, null);
    }

    public VoiceWiget(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        label.setTextColor(Color.parseColor("#333333"));
        label.setGravity(Gravity.CENTER_VERTICAL);
        label.setText(TEXT_PLAY);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                play();
            }
        });
    }

    /** Shows the recording at filePath, ready to play. */
    public void setup(String filePath) {
        path = filePath;
        label.setText(TEXT_PLAY);
    }

    private void play() {
        if (path == null || path.length() == 0) {
            return;
        }
        if (MediaManager.isPlaying()) {
            MediaManager.stop();
            label.setText(TEXT_PLAY);
            return;
        }
        label.setText(TEXT_PLAYING);
        MediaManager.playSound(path, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                label.setText(TEXT_PLAY);
            }
        });
    }
}
