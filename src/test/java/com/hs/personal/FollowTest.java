package com.hs.personal;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.hs.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Following another user from the profile: the Me tab counts it, the follow list shows the user; no fans yet. */
@RunWith(RobolectricTestRunner.class)
public class FollowTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Intent next(Activity a, String action) {
        Intent intent;
        do {
            intent = shadowOf(a).getNextStartedActivity();
        } while (!action.equals(intent.getAction()));
        return intent;
    }

    @Test
    public void aFollowedUserIsCountedAndListed() throws Exception {
        QuickLoginTest.logIn("13900000001");
        String other = UserUtils.userId();
        QuickLoginTest.logIn("13900000002");

        Activity profile = Robolectric.buildActivity(OtherPersonalActivity.class,
                new Intent("com.hs.personal.other").putExtra("userid", other)).setup().get();
        waitFor(() -> text(profile, R.id.tv_nick).length() > 0);
        assertEquals("139****0001", text(profile, R.id.tv_nick));
        profile.findViewById(R.id.iv_follow).performClick();
        waitFor(() -> profile.findViewById(R.id.iv_follow).isSelected());
        assertTrue(profile.findViewById(R.id.iv_follow).isSelected());

        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        main.findViewById(R.id.ll_information_flow).performClick();
        ShadowLooper.idleMainLooper();
        waitFor(() -> "1".equals(text(main, R.id.tv_follow_num)));
        assertEquals("1", text(main, R.id.tv_follow_num));
        assertEquals("0", text(main, R.id.tv_fans_num));
        main.findViewById(R.id.ll_follow).performClick();
        Activity follows = Robolectric.buildActivity(FollowListActivity.class, next(main, "follow.list")).setup().get();
        waitFor(() -> follows.findViewById(R.id.tv_item_name) != null);
        assertEquals("139****0001", text(follows, R.id.tv_item_name));

        main.findViewById(R.id.ll_fans).performClick();
        Activity fans = Robolectric.buildActivity(FansListActivity.class, next(main, "fans.list")).setup().get();
        waitFor(() -> fans.findViewById(R.id.rl_fans_nodata).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, fans.findViewById(R.id.rl_fans_nodata).getVisibility());
    }
}
