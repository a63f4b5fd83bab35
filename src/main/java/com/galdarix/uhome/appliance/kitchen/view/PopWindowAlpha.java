package com.galdarix.uhome.appliance.kitchen.view;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

/**
 * Window dimming shared by the kitchen pop-ups.
 */
class PopWindowAlpha {

    /**
     * Sets the alpha of the activity window behind a pop-up. A context that is no activity has no
     * window to dim and is left alone.
     */
    static void set(Context context, float alpha) {
        if (context instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(lp);
        }
    }
}
