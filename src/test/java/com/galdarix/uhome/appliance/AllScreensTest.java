package com.galdarix.uhome.appliance;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.view.InflateException;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileWriter;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertTrue;

/**
 * Every Activity the manifest declares opens from a plain explicit Intent (no extras, no user logged in) without a
 * missing resource: no missing layout, view, string, drawable, style or theme attribute, no view of another type than
 * the code casts it to, no theme the screen cannot use, no declared class that is not there.
 * <p>
 * A screen that stops is judged by the deepest cause of what it threw (the first ButterKnife error on the way, if any):
 * a resource fault is Resources.NotFoundException, InflateException, ClassNotFoundException, NoSuchMethodException,
 * InstantiationException, ActivityNotFoundException, an AppCompat theme or window-decor action bar error, an
 * unresolved theme attribute, ButterKnife's "Required view"/"wrong type", a ClassCastException from a view or its
 * layout params, an NPE on a findViewById result or on a null View field of the throwing class. Anything else (the
 * first commit's code reading its callers' extras, a logged-in user or a bound device unchecked, a server's answer,
 * the other versions' own Application) is not a resource fault. On each screen that opens, every shown view that
 * listens for taps is one a user can tap (UserTaps). target/allscreens.txt lists each screen that stopped and why, and
 * the faults.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own (the package named here holds no class): the app's singletons that ~300 screens fill, holding
// this test's Application, don't reach the tests that run after it.
@Config(instrumentedPackages = "com.galdarix.uhome.appliance.allscreens")
public class AllScreensTest {

    private static final Pattern FIELD = Pattern.compile("because \"this\\.(\\w+)\" is null");
    private static final Pattern CAST = Pattern.compile("^class ([\\w.$]+) cannot be cast to class ([\\w.$]+)");

    @Test
    public void everyDeclaredScreenOpensWithItsResources() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityInfo[] screens = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> faults = new ArrayList<>();
        StringBuilder dump = new StringBuilder();
        int opened = 0;
        // Frames run only as the clock moves, so a screen's endless animation (a spinner) cannot hold the test.
        ShadowChoreographer.setPaused(true);
        for (ActivityInfo screen : screens) {
            ActivityController<? extends Activity> controller = null;
            // Each screen opens as on a fresh install: no database left by the screens before it.
            for (String database : app.databaseList()) {
                app.deleteDatabase(database);
            }
            try {
                // An activity-alias opens its target class under its own name.
                String name = screen.targetActivity != null ? screen.targetActivity : screen.name;
                Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
                controller = Robolectric.buildActivity(type, new Intent().setClassName(app, screen.name));
                controller.setup();
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                opened++;
                untappable(screen.name, controller.get().getWindow().getDecorView(), faults);
            } catch (Throwable t) {
                String fault = resourceFault(t);
                if (fault != null) {
                    faults.add(screen.name + ": " + fault);
                }
                Throwable root = t;
                while (root.getCause() != null) {
                    root = root.getCause();
                }
                dump.append(fault != null ? "FAULT " : "other ").append(screen.name).append(": ").append(root)
                        .append(root.getStackTrace().length > 0 ? " at " + root.getStackTrace()[0] : "").append('\n');
            } finally {
                if (controller != null) {
                    try {
                        controller.pause().stop().destroy();
                    } catch (Throwable ignored) {
                        // a screen that stopped half-way may not close cleanly; its fault is counted above
                    }
                }
            }
        }
        try (FileWriter w = new FileWriter("target/allscreens.txt")) {
            w.write("opened " + opened + " of " + screens.length + "\n" + dump + "faults:\n" + String.join("\n", faults) + "\n");
        }
        assertTrue(faults.size() + " faults (a missing resource, or a view that listens for taps that no user can tap):\n" + String.join("\n", faults), faults.isEmpty());
    }

    /** Each shown view of the screen that listens for taps must be one a user can tap (UserTaps' check). */
    private static void untappable(String screen, View root, List<String> faults) {
        List<View> tappable = new ArrayList<>();
        collect(root, tappable);
        for (View view : tappable) {
            String fault = view.isShown() ? UserTaps.unreachable(view) : null;
            if (fault != null) {
                faults.add(screen + ": " + fault);
            }
        }
    }

    private static void collect(View view, List<View> tappable) {
        if (view.isShown() && view.hasOnClickListeners()) {
            tappable.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), tappable);
            }
        }
    }

    /**
     * What is missing or mistyped, or null when the screen stopped for another reason. The deepest cause decides (an
     * InflateException also wraps what a fragment's or a view's own code throws), but ButterKnife's own error, which
     * carries the cast error as its cause, decides where it stands.
     */
    static String resourceFault(Throwable t) {
        Throwable root = t;
        for (Throwable c = t; c != null; c = c.getCause()) {
            String m = String.valueOf(c.getMessage());
            if (c instanceof IllegalStateException && (m.startsWith("Required view") || m.contains("was of the wrong type"))) {
                return c.toString();
            }
            root = c;
        }
        String m = String.valueOf(root.getMessage());
        if (root instanceof Resources.NotFoundException || root instanceof InflateException
                || root instanceof ClassNotFoundException || root instanceof NoSuchMethodException
                || root instanceof ActivityNotFoundException || root instanceof InstantiationException
                || root instanceof IllegalStateException && (m.contains("Theme.AppCompat") || m.contains("window decor"))
                || root instanceof UnsupportedOperationException && m.contains("Failed to resolve attribute")
                || root instanceof ClassCastException && viewCast(CAST.matcher(m))
                || root instanceof NullPointerException && (m.contains("findViewById") || nullView(root, m))) {
            return root + (root.getStackTrace().length > 0 ? " at " + root.getStackTrace()[0] : "");
        }
        return null;
    }

    /**
     * A cast of a view (or its layout params) to a type the layout does not give it; not a cast between two versions'
     * copies of one class (same simple name, neither the platform's), which share one layout of one name.
     */
    private static boolean viewCast(Matcher cast) {
        if (!cast.find()) {
            return false;
        }
        try {
            Class<?> from = Class.forName(cast.group(1));
            Class<?> to = Class.forName(cast.group(2));
            if (from.getSimpleName().equals(to.getSimpleName()) && !from.getName().startsWith("android.")
                    && !to.getName().startsWith("android.")) {
                return false;
            }
            return View.class.isAssignableFrom(from) || ViewGroup.LayoutParams.class.isAssignableFrom(from);
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** A null view field of the class that throws: the view the code looked up is not in its layout. */
    private static boolean nullView(Throwable npe, String message) {
        Matcher field = FIELD.matcher(message);
        if (!field.find() || npe.getStackTrace().length == 0) {
            return false;
        }
        try {
            for (Class<?> c = Class.forName(npe.getStackTrace()[0].getClassName()); c != null; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (f.getName().equals(field.group(1))) {
                        return View.class.isAssignableFrom(f.getType());
                    }
                }
            }
        } catch (ClassNotFoundException e) {
            return false;
        }
        return false;
    }
}
