/*
 * Extends the standard player to hide its battery and time indicators and to tell one optional
 * OnVideoStateListener when playback starts or pauses. The other state callbacks only defer to the
 * superclass.
 */
package com.galdarix.uhome.appliance.xinxiaochubeijing.view;

import android.content.Context;
import android.util.AttributeSet;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class MyVideoPlayerView extends JCVideoPlayerStandard {
    private OnVideoStateListener mOnVideoStateListener;

    public void setOnVideoStateListener(OnVideoStateListener listener) {
        mOnVideoStateListener = listener;
    }

    public MyVideoPlayerView(Context context) {
        super(context);
        myInit(context);
    }

    public MyVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        myInit(context);
    }

    /**
     * Runs after the superclass constructor has set up the inherited battery views, so they can be
     * hidden here.
     */
    private void myInit(Context context) {
        batteryTimeLayout.setVisibility(GONE);
        battery_level.setVisibility(GONE);
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        // The listener is told after the superclass has applied its playing state; nothing happens
        // if no listener is set.
        if (mOnVideoStateListener != null)
            mOnVideoStateListener.onVideoPlaying();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        if (mOnVideoStateListener != null)
            mOnVideoStateListener.onVideoPause();

    }

    @Override
    public void onStateError() {
        super.onStateError();
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
    }

    /**
     * Leaves both callbacks empty, so a subclass can override only the one it needs.
     */
    public static class VideoStateSimple implements OnVideoStateListener {

        @Override
        public void onVideoPlaying() {

        }

        @Override
        public void onVideoPause() {

        }
    }

    /**
     * Reports only playing and paused; preparing, error and completion are not passed on.
     */
    public interface OnVideoStateListener {
        /**
         * 视频播放时
         */
        void onVideoPlaying();

        /**
         * 视频暂停时
         */
        void onVideoPause();
    }
}
