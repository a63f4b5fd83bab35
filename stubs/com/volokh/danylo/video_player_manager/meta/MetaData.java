// Stand-in for VideoPlayerManager (com.volokh.danylo.video_player_manager.meta.MetaData): what the app knows of the
// item whose video plays.
package com.volokh.danylo.video_player_manager.meta;

public interface MetaData {
}
