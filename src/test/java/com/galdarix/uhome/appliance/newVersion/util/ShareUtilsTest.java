package com.galdarix.uhome.appliance.newVersion.util;

import com.galdarix.uhome.appliance.UserTaps;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.galdarix.uhome.activity.main.AdvertisementActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.hs.answer.ChallengeFailedActivity;
import com.hs.answer.TrainingQuizTest;
import com.hs.life_main.CheckInTest;
import com.hs.life_main.CourseTest;
import com.hs.life_main.LifePagesTest;
import com.hs.life_main.activity.ActionDetailActivity;
import com.hs.life_main.activity.ExpertActivity;
import com.hs.life_main.activity.TutorialDetailActivity;
import com.smart.haier.zhenwei.ui.activity.ShopDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
import static com.hs.life_main.CourseTest.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing to WeChat from the screens that offer it: the choice of friends or moments, then WeChat (not installed here). */
@RunWith(RobolectricTestRunner.class)
public class ShareUtilsTest {

    @After
    public void forget() throws Exception {
        QuickLoginTest.forgetThisTest();
    }

    /** Picks WeChat friends in the share choice that is showing: WeChat is not installed here. */
    private static void shareToFriends() {
        ShadowLooper.idleMainLooper();
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(choice != null && choice.isShowing());
        assertEquals("微信好友", choice.getListView().getAdapter().getItem(0));
        UserTaps.tapItem(choice.getListView(), 0);
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theExpertPageAFinishedCourseAndACheckInOfferTheirShares() throws Exception {
        QuickLoginTest.logIn();
        NewMainActivity main = LifePagesTest.courses();
        UserTaps.tap(views(main.getWindow().getDecorView(), R.id.ll_expert).get(0));
        Activity expert = Robolectric.buildActivity(ExpertActivity.class, LifePagesTest.next(main, "com.hs.ExpertActivity"))
                .setup().get();
        UserTaps.tap(expert.findViewById(R.id.img_share));
        shareToFriends();

        TutorialDetailActivity detail = CourseTest.lesson(CourseTest.series(main, 0), 0);
        waitFor(() -> detail.findViewById(R.id.ll_add_class).getVisibility() == View.VISIBLE);
        UserTaps.tap(detail.findViewById(R.id.ll_add_class));
        waitFor(() -> detail.findViewById(R.id.ll_add_finish).getVisibility() == View.VISIBLE);
        UserTaps.tap(detail.findViewById(R.id.ll_add_finish));
        shareToFriends();

        NewMainActivity checkIns = CheckInTest.checkInTab();
        UserTaps.tap(views(checkIns.getWindow().getDecorView(), R.id.ll_parent).get(0).findViewById(R.id.ll_item));
        Activity checkIn = Robolectric.buildActivity(ActionDetailActivity.class, shadowOf(checkIns).getNextStartedActivity())
                .setup().get();
        waitFor(() -> ((TextView) checkIn.findViewById(R.id.text_iscompleted)).length() > 0);
        UserTaps.tap(checkIn.findViewById(R.id.img_share));
        shareToFriends();
    }

    @Test
    public void theProductAndTheQuizResultOfferTheirShares() throws Exception {
        QuickLoginTest.logIn("13900000005");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("xinxiaochu://goods?skuid=20004"));
        Activity splash = Robolectric.buildActivity(AdvertisementActivity.class, link).setup().get();
        UserTaps.tap(splash.findViewById(R.id.buttonjump));
        ShopDetailsActivity product = Robolectric.buildActivity(ShopDetailsActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        TextView title = product.findViewById(com.smart.haier.zhenwei.R.id.text_shop_title);
        waitFor(() -> title.length() > 0);
        UserTaps.tap(product.findViewById(com.smart.haier.zhenwei.R.id.img_share));
        shareToFriends();

        Activity failed = Robolectric.buildActivity(ChallengeFailedActivity.class, TrainingQuizTest.playLevel(1, false))
                .setup().get();
        UserTaps.tap(failed.findViewById(R.id.iv_share));
        shareToFriends();
    }
}
