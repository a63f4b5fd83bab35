// Stand-in for VideoPlayerManager (com.volokh.danylo.video_player_manager.manager.PlayerItemChangeListener): the item
// that plays changed.
package com.volokh.danylo.video_player_manager.manager;

import com.volokh.danylo.video_player_manager.meta.MetaData;

public interface PlayerItemChangeListener {

    void onPlayerItemChanged(MetaData currentItemMetaData);
}
