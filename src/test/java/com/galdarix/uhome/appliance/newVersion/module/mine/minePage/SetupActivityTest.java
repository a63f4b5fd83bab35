package com.galdarix.uhome.appliance.newVersion.module.mine.minePage;

import android.app.Activity;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.login.LoginMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.galdarix.uhome.appliance.newVersion.module.mine.MineScreens;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.hs.utils.UserUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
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
        setup.findViewById(R.id.line_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dia_clean_ok).performClick();
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(webCache.exists());

        setup.findViewById(R.id.lin_log_out).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        QuickLoginTest.waitFor(setup::isFinishing);

        assertTrue(setup.isFinishing());
        assertEquals("退出成功！", ShadowToast.getTextOfLatestToast());
        assertFalse(UserUtils.isUserLogined());
        assertNull(SsoService.userByToken(token));
        assertEquals(LoginMainActivity.class.getName(),
                shadowOf(setup).getNextStartedActivity().getComponent().getClassName());
    }
}
