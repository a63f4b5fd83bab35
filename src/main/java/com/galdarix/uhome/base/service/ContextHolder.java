package com.galdarix.uhome.base.service;

import android.content.Context;

/**
 * Holds the application context for the device services.
 */
public class ContextHolder {

    private static final ContextHolder INSTANCE = new ContextHolder();

    private Context context;

    public static ContextHolder getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }
}
