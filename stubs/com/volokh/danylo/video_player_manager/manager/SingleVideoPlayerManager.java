// Stand-in for VideoPlayerManager (com.volokh.danylo.video_player_manager.manager.SingleVideoPlayerManager): starting
// a video stops the one that played before, and the listener hears of each new item.
package com.volokh.danylo.video_player_manager.manager;

import com.volokh.danylo.video_player_manager.meta.MetaData;
import com.volokh.danylo.video_player_manager.ui.VideoPlayerView;

public class SingleVideoPlayerManager implements VideoPlayerManager<MetaData> {

    private final PlayerItemChangeListener mPlayerItemChangeListener;
    private VideoPlayerView mCurrentPlayer;

    public SingleVideoPlayerManager(PlayerItemChangeListener playerItemChangeListener) {
        mPlayerItemChangeListener = playerItemChangeListener;
    }

    @Override
    public void playNewVideo(MetaData currentItemMetaData, VideoPlayerView videoPlayerView, String videoUrl) {
        if (mCurrentPlayer != null && mCurrentPlayer != videoPlayerView) {
            mCurrentPlayer.stopPlayback();
        }
        mCurrentPlayer = videoPlayerView;
        videoPlayerView.setVideoPath(videoUrl);
        videoPlayerView.start();
        if (mPlayerItemChangeListener != null) {
            mPlayerItemChangeListener.onPlayerItemChanged(currentItemMetaData);
        }
    }

    @Override
    public void stopAnyPlayback() {
        if (mCurrentPlayer != null) {
            mCurrentPlayer.stopPlayback();
            mCurrentPlayer = null;
        }
    }
}
