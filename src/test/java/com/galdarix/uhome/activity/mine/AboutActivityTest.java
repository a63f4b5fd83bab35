package com.galdarix.uhome.activity.mine;

import com.galdarix.uhome.appliance.UserTaps;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.galdarix.uhome.appliance.newVersion.module.mine.MineScreens;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.SetupActivity;
import com.galdarix.uhome.appliance.newVersion.module.pocotol.PotocolActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AppUpdateService;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * About, from the settings: its title, the app's version, the privacy and agreement pages behind the policy link, and
 * the update check.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    private static String pageOpenedBy(Dialog dialog, int link) {
        UserTaps.tap(dialog.findViewById(link));
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PotocolActivity.class.getName(), page.getComponent().getClassName());
        PotocolActivity shown = Robolectric.buildActivity(PotocolActivity.class, page).setup().get();
        return shadowOf((WebView) shown.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void showsTheVersionAndOpensThePolicyPages() throws Exception {
        Activity main = MineScreens.meTab();
        MineScreens.tapEntry(main, "设置");
        SetupActivity setup = MineScreens.open(main, SetupActivity.class);
        UserTaps.tap(setup.findViewById(R.id.lin_abouta_us));
        AboutActivity about = MineScreens.open(setup, AboutActivity.class);
        assertEquals("关于", ((TextView) about.findViewById(R.id.tv_title_info)).getText().toString());
        assertEquals("馨小厨V5.0.0", ((TextView) about.findViewById(R.id.about_version)).getText().toString());

        UserTaps.tap(about.findViewById(R.id.about_policy));
        Dialog policy = ShadowDialog.getLatestDialog();
        assertEquals("http://account.example/html/privacypolicy.html", pageOpenedBy(policy, R.id.tv_policy));
        assertEquals("http://api.example/h5/user_privacy.html", pageOpenedBy(policy, R.id.tv_clause));

        // the update check: the app's own build is the newest; once the maker publishes a newer one, About and the
        // main screen at its start offer it
        UserTaps.tap(about.findViewById(R.id.about_check));
        QuickLoginTest.waitFor(() -> "已经是最新版本了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已经是最新版本了", ShadowToast.getTextOfLatestToast());
        AppUpdateService.publish(2017060100, "5.1.0：新增食材保质期提醒", "https://iot.appliance.example/app/5.1.0.apk");
        UserTaps.tap(about.findViewById(R.id.about_check));
        QuickLoginTest.waitFor(() -> ShadowDialog.getLatestDialog() != policy);
        assertEquals("5.1.0：新增食材保质期提醒", updateOffered());
        Dialog offered = ShadowDialog.getLatestDialog();
        Robolectric.buildActivity(NewMainActivity.class).setup();
        QuickLoginTest.waitFor(() -> ShadowDialog.getLatestDialog() != offered);
        assertEquals("5.1.0：新增食材保质期提醒", updateOffered());
    }

    /** The text of the new-version dialog on the screen. */
    private static String updateOffered() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(true, dialog.isShowing());
        assertEquals("新版本", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        return ((TextView) dialog.findViewById(R.id.tv_info)).getText().toString();
    }
}
