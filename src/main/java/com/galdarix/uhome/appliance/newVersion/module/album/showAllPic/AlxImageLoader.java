package com.galdarix.uhome.appliance.newVersion.module.album.showAllPic;

import android.content.Context;

/**
 * Loads the local pictures of the album picker for the context it was made with.
 */
public class AlxImageLoader {
    private final Context mContext;

    public AlxImageLoader(Context context) {
        this.mContext = context;
    }
}
