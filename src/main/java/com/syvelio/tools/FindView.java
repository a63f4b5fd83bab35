package com.syvelio.tools;

import android.view.View;
import android.view.Window;

/**
 * findViewById with the cast done by the compiler.
 */
public class FindView {

    @SuppressWarnings("unchecked")
    public static <T extends View> T byId(View view, int id) {
        return (T) view.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T byId(Window window, int id) {
        return (T) window.findViewById(id);
    }
}
