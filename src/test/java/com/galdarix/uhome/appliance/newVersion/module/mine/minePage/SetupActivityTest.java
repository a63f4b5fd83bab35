package com.galdarix.uhome.appliance.newVersion.module.mine.minePage;

import com.galdarix.uhome.appliance.UserTaps;
import android.app.Activity;
import android.widget.ImageView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.login.LoginMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.mine.MineScreens;
import com.galdarix.uhome.common.util.SharedPreferencesUtils;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.hs.utils.UserUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.SsoService;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, opened from the Me tab: clearing the web cache, and log-out, which ends the session at the server and here. */
@RunWith(RobolectricTestRunner.class)
public class SetupActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void clearingTheCacheAndLoggingOut() throws Exception {
        Activity main = MineScreens.meTab();
        MineScreens.tapEntry(main, "设置");
        SetupActivity setup = MineScreens.open(main, SetupActivity.class);
        String token = UserLoginConstant.getAccessToken();
        assertNotNull(SsoService.userByToken(token));

        File webCache = new File(setup.getCacheDir(), "webviewCache");
        assertTrue(new File(webCache, "page").mkdirs());
        UserTaps.tap(setup.findViewById(R.id.line_cancel));
        UserTaps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dia_clean_ok));
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(webCache.exists());

        UserTaps.tap(setup.findViewById(R.id.lin_log_out));
        UserTaps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        QuickLoginTest.waitFor(setup::isFinishing);

        assertTrue(setup.isFinishing());
        assertEquals("退出成功！", ShadowToast.getTextOfLatestToast());
        assertFalse(UserUtils.isUserLogined());
        assertNull(SsoService.userByToken(token));
        assertEquals(LoginMainActivity.class.getName(),
                shadowOf(setup).getNextStartedActivity().getComponent().getClassName());
    }

    /** The fault-alarm switch turned off in settings is kept at the server: a phone that starts the app reads it back. */
    @Test
    public void theAlarmSwitchIsKeptAtTheServer() throws Exception {
        Activity main = MineScreens.meTab();
        MineScreens.tapEntry(main, "设置");
        SetupActivity setup = MineScreens.open(main, SetupActivity.class);
        UserTaps.tap(setup.findViewById(R.id.alarm_switch));
        QuickLoginTest.waitFor(() -> false);

        // a phone that has not been set: the app's default is on, until the main screen asks the server
        SharedPreferencesUtils.getInstance(setup).setRecevieAlarm(true);
        Robolectric.buildActivity(NewMainActivity.class).setup();
        QuickLoginTest.waitFor(() -> !SharedPreferencesUtils.getInstance(setup).getRecevieAlarm());
        SetupActivity again = Robolectric.buildActivity(SetupActivity.class).setup().get();
        assertEquals(R.drawable.switch_r, shadowOf(((ImageView) again.findViewById(R.id.alarm_switch)).getDrawable()).getCreatedFromResId());
    }
}
