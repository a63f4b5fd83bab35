package com.galdarix.uhome.appliance.newVersion.module.mine.mymanage;

import com.galdarix.uhome.appliance.UserTaps;
import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.galdarix.uhome.appliance.newVersion.module.mine.MineScreens;
import com.galdarix.uhome.constant.UserLoginConstant;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Another user's centre, as the information-flow cards open it: follow and unfollow; one's own id opens the Me page. */
@RunWith(RobolectricTestRunner.class)
public class OtherPersonCenterActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    private static OtherPersonCenterActivity centreOf(Activity from, String userId) {
        OtherPersonCenterActivity.startActivity(from, userId, "", "");
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(OtherPersonCenterActivity.class, intent).setup().get();
    }

    @Test
    public void followingAnotherUserCountsAFanAndUnfollowingTakesItBack() throws Exception {
        MineScreens.logInAs("13812345678");
        String other = UserLoginConstant.getNew_userid();
        MineScreens.logInAs("13900001111");
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();

        OtherPersonCenterActivity centre = centreOf(main, other);
        TextView fans = centre.findViewById(R.id.tv_fansNum);
        TextView nick = centre.findViewById(R.id.tv_userNick);
        QuickLoginTest.waitFor(() -> "138****5678".equals(nick.getText().toString()));
        assertEquals("138****5678", nick.getText().toString());
        assertEquals("0", fans.getText().toString());

        UserTaps.tap(centre.findViewById(R.id.tv_follow));
        QuickLoginTest.waitFor(() -> "1".equals(fans.getText().toString()));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", fans.getText().toString());

        UserTaps.tap(centre.findViewById(R.id.tv_follow));
        QuickLoginTest.waitFor(() -> "0".equals(fans.getText().toString()));
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0", fans.getText().toString());
    }

    @Test
    public void aDetailLinkWithoutIdStaysInThePage() throws Exception {
        MineScreens.logInAs("13812345678");
        String other = UserLoginConstant.getNew_userid();
        MineScreens.logInAs("13900001111");
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();

        OtherPersonCenterActivity centre = centreOf(main, other);
        WebView page = centre.findViewById(R.id.otherView);
        String link = "https://api.example/community/ndetail.html";
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link));
        assertEquals(link, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void ownIdOpensTheMePageInstead() throws Exception {
        MineScreens.logInAs("13812345678");
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        OtherPersonCenterActivity centre = centreOf(main, UserLoginConstant.getNew_userid());
        assertTrue(centre.isFinishing());
        assertEquals("com.hs.personal.index", shadowOf(centre).getNextStartedActivity().getAction());
    }
}
