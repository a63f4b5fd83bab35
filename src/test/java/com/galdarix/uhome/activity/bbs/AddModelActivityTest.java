package com.galdarix.uhome.activity.bbs;

import com.galdarix.uhome.appliance.UserTaps;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.galdarix.uhome.appliance.R;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The forum's category list (发现). No screen of the app opens it, so the test starts it by hand.
 */
@RunWith(RobolectricTestRunner.class)
public class AddModelActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    /** A finger pulls the list down from its top and lets go. */
    private static void pullDown(View pull) {
        UserTaps.reach(pull);
        int slop = ViewConfiguration.get(pull.getContext()).getScaledTouchSlop();
        float x = pull.getWidth() / 2f;
        float y = pull.getHeight() / 4f;
        float end = y + pull.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] at = {y, y + slop + 1, y + 2 * slop, end, end, end};
        long[] when = {t, t + 20, t + 100, t + 300, t + 500, t + 500};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(t, when[i], actions[i], x, at[i], 0);
            pull.dispatchTouchEvent(event);
            event.recycle();
        }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    @Test
    public void aPullWhileOfflineWithNoStoredCategoriesEnds() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AddModelActivity found = Robolectric.buildActivity(AddModelActivity.class).setup().get();
        PullToRefreshScrollView pull = found.findViewById(R.id.quanquan_addmodle_scrollView);

        pullDown(pull);
        assertFalse("the refresh spinner stays", pull.isRefreshing());
        assertEquals(0, pull.getScrollY());
    }
}
