package com.galdarix.uhome.appliance;

import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewParent;
import android.widget.AdapterView;

import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertNotNull;

/**
 * A tap as a user makes it: only on a view that is shown, wider and taller than 0, and inside its window once its
 * scrolling parents (scroll views, lists, pagers) have scrolled to it. The tests tap through here; AllScreensTest makes
 * the same check on each view of a screen that listens for taps.
 */
public final class UserTaps {

    private UserTaps() {
    }

    /** Taps the view as a user can, or fails with what keeps the user from it. */
    public static boolean tap(View view) {
        reach(view);
        return view.performClick();
    }

    /** Taps a list's or grid's row as a user can: the list scrolls to it, and the row must be reachable. */
    public static boolean tapItem(AdapterView<?> list, int position) {
        reach(list);
        list.setSelection(position);
        settle();
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        assertNotNull("row " + position + " of " + name(list) + " is not shown", row);
        reach(row);
        return list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /** Scrolls to the view as a user would and fails unless a user could touch it. */
    public static void reach(View view) {
        settle();
        String fault = unreachable(view);
        if (fault != null) {
            throw new AssertionError(fault);
        }
    }

    /** Why a user cannot touch the view (after its scrolling parents have scrolled to it), or null when one can. */
    public static String unreachable(View view) {
        if (!view.isShown()) {
            return name(view) + " is not shown";
        }
        scrollTo(view);
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return name(view) + " is " + view.getWidth() + "x" + view.getHeight();
        }
        if (!view.getGlobalVisibleRect(new Rect())) {
            return name(view) + " is outside its window";
        }
        return null;
    }

    /** Brings the view into sight: each pager shows the page that holds it, and the scrolling parents scroll to it. */
    private static void scrollTo(View view) {
        View child = view;
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            if (parent instanceof ViewPager && !((ViewPager.LayoutParams) child.getLayoutParams()).isDecor) {
                ((ViewPager) parent).setCurrentItem(pageOf(child), false);
                finishSlide((ViewPager) parent);
            }
            child = (View) parent;
        }
        // the rectangle is in the view's own scrolled content (a scroll view that has scrolled is asked for its frame)
        view.requestRectangleOnScreen(new Rect(view.getScrollX(), view.getScrollY(),
                view.getScrollX() + view.getWidth(), view.getScrollY() + view.getHeight()), true);
        settle();
    }

    /** Lets the next frame lay the window out (with paused frames, as AllScreensTest runs them, the clock moves on). */
    private static void settle() {
        if (ShadowChoreographer.isPaused()) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        } else {
            ShadowLooper.idleMainLooper();
        }
    }

    /** A page's slide ends where it is going, as the frames that no test draws would end it. */
    private static void finishSlide(ViewPager pager) {
        try {
            Method completeScroll = ViewPager.class.getDeclaredMethod("completeScroll", boolean.class);
            completeScroll.setAccessible(true);
            completeScroll.invoke(pager, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int pageOf(View page) {
        try {
            Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
            position.setAccessible(true);
            return position.getInt(page.getLayoutParams());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The view's id name and text, as a failure names it. */
    public static String name(View view) {
        String id = view.getClass().getSimpleName();
        if (view.getId() != View.NO_ID) {
            try {
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException noName) {
                id = "0x" + Integer.toHexString(view.getId());
            }
        }
        CharSequence text = view instanceof android.widget.TextView ? ((android.widget.TextView) view).getText() : null;
        return id + (text != null && text.length() > 0 ? " \"" + text + "\"" : "");
    }
}
