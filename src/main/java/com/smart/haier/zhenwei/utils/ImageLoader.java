/*
 * Contract for loading an image into a view, clearing a view, and pausing or resuming requests for
 * a context.
 */
package com.smart.haier.zhenwei.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

public interface ImageLoader {
    void display(Object url, @NonNull View target, ImageConfig imageConfig);

    void clear(@NonNull View view);

    void pause(Context context);

    void resume(Context context);
}
