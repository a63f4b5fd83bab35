package com.hs.life_main;

import com.galdarix.uhome.appliance.UserTaps;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.hs.life_main.activity.InforFlowDetailActivityForBanner;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
import static com.hs.life_main.CourseTest.views;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The banners of the life tab and the quiz tab: each opens the page it links to. */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    @After
    public void forget() throws Exception {
        QuickLoginTest.forgetThisTest();
    }

    /** The main screen on a tab (its button's id), once the tab's banner holds the operators' nine banners. */
    public static NewMainActivity tab(int button) throws Exception {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        UserTaps.tap(main.findViewById(button));
        ShadowLooper.idleMainLooper();
        waitFor(() -> pager(main).getAdapter().getCount() == 9);
        return main;
    }

    /** The pager of the banner on screen. */
    private static ViewPager pager(Activity main) {
        for (View banner : views(main.getWindow().getDecorView(), R.id.banner1)) {
            if (banner.isShown()) {
                return (ViewPager) ((Banner) banner).getChildAt(0);
            }
        }
        return null;
    }

    /** The screens started since last asked. */
    private static List<Intent> started(Activity main) {
        List<Intent> started = new ArrayList<>();
        for (Intent next = shadowOf(main).getNextStartedActivity(); next != null;
             next = shadowOf(main).getNextStartedActivity()) {
            started.add(next);
        }
        return started;
    }

    /** Swipes the banner to a page, taps the page shown, and gives what the tap started. */
    public static List<Intent> tap(Activity main, int page) {
        started(main);
        ViewPager pager = pager(main);
        pager.setCurrentItem(page, false);
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                UserTaps.tap(pager.getChildAt(i));
            }
        }
        return started(main);
    }

    /** What a tap on each banner of the tab started: its action or screen, and its extra. */
    private static List<String> opened(Activity main) {
        List<String> found = new ArrayList<>();
        for (int page = 0; page < 9; page++) {
            List<String> one = new ArrayList<>();
            for (Intent intent : tap(main, page)) {
                String target = intent.getAction() != null ? intent.getAction()
                        : intent.getComponent().getClassName();
                if (intent.hasExtra("fromPushType")) {
                    target += " " + intent.getIntExtra("fromPushType", -1);
                } else if (intent.hasExtra("pid")) {
                    target += " " + intent.getIntExtra("pid", 0);
                } else if (intent.hasExtra("subject_id")) {
                    target += " " + intent.getLongExtra("subject_id", 0);
                } else if (intent.hasExtra("outUrl")) {
                    target += " " + intent.getStringExtra("outUrl");
                }
                one.add(target);
            }
            found.add(String.join(", ", one));
        }
        return found;
    }

    @Test
    public void theLifeTabsBannersOpenTheirPages() throws Exception {
        QuickLoginTest.logIn();
        NewMainActivity main = tab(R.id.quanquan);
        List<Intent> web = tap(main, 0);
        Activity page = Robolectric.buildActivity(InforFlowDetailActivityForBanner.class, web.get(0)).setup().get();
        assertEquals("http://h5.life.example/activity/kitchen-festival.html",
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        assertEquals("[com.hs.life_main.activity.InforFlowDetailActivityForBanner "
                + "http://h5.life.example/activity/kitchen-festival.html, hs.act.emigrated, com.NewMainActivity 1, "
                + "com.hs.personal.index, com.NewMainActivity 3, com.NewMainActivity 2, com.NewMainActivity 5, "
                + "com.hs.shopdetail 20006, com.galdarix.detail 123]",
                opened(main).toString());
    }

    @Test
    public void theQuizTabsBannersOpenTheirPages() throws Exception {
        QuickLoginTest.logIn();
        NewMainActivity main = tab(R.id.zhidao);
        assertEquals("[com.hs.InforFlowDetailActivity http://h5.life.example/activity/kitchen-festival.html, "
                + "hs.act.emigrated, com.NewMainActivity 1, com.hs.personal.index, "
                + "com.NewMainActivity 3, com.NewMainActivity 2, com.NewMainActivity 5, com.hs.shopdetail 20006, "
                + "com.galdarix.detail 123]",
                opened(main).toString());
    }
}
