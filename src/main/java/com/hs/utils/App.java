package com.hs.utils;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context for the modules; ModuleInitializer sets it at start.
 */
public class App {

    private static Context sContext;

    public static void init(Application application) {
        sContext = application.getApplicationContext();
    }

    public static Context get() {
        return sContext;
    }
}
