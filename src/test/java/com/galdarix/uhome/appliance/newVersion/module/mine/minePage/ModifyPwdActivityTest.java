package com.galdarix.uhome.appliance.newVersion.module.mine.minePage;

import com.galdarix.uhome.appliance.UserTaps;
import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.login.ForgetPasswordActivity;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.galdarix.uhome.appliance.newVersion.module.mine.MineScreens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Change password from the settings: the screen's own rules, and the server's refusal of a wrong old password. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPwdActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    private static void submit(Activity screen, String old, String new1, String new2) {
        ((EditText) screen.findViewById(R.id.edit_old_password)).setText(old);
        ((EditText) screen.findViewById(R.id.edit_new_password1)).setText(new1);
        ((EditText) screen.findViewById(R.id.edit_new_password2)).setText(new2);
        UserTaps.tap(screen.findViewById(R.id.tv_commlite));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theRulesAndAWrongOldPasswordAreRefused() throws Exception {
        Activity main = MineScreens.meTab();
        MineScreens.tapEntry(main, "设置");
        SetupActivity setup = MineScreens.open(main, SetupActivity.class);
        UserTaps.tap(setup.findViewById(R.id.ll_modify_pwd));
        ModifyPwdActivity screen = MineScreens.open(setup, ModifyPwdActivity.class);

        submit(screen, "abc12345", "onlyletters", "onlyletters");
        assertEquals("密码长度为6-20位", ShadowToast.getTextOfLatestToast());
        submit(screen, "abc12345", "newpass1", "newpass2");
        assertEquals("两次密码不一致！", ShadowToast.getTextOfLatestToast());

        submit(screen, "abc12345", "newpass1", "newpass1");
        QuickLoginTest.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aRefreshOnceBackOnlineTakesTheErrorPanelAway() throws Exception {
        Activity main = MineScreens.meTab();
        MineScreens.tapEntry(main, "设置");
        SetupActivity setup = MineScreens.open(main, SetupActivity.class);
        UserTaps.tap(setup.findViewById(R.id.ll_modify_pwd));
        ModifyPwdActivity modify = MineScreens.open(setup, ModifyPwdActivity.class);
        UserTaps.tap(modify.findViewById(R.id.tv_forget_oldpwd));
        ForgetPasswordActivity screen = MineScreens.open(modify, ForgetPasswordActivity.class);

        // offline, the page fails to load (the WebView reports it; Robolectric's loads nothing by itself)
        ConnectivityManager network = screen.getSystemService(ConnectivityManager.class);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        WebView web = screen.findViewById(R.id.forget_password_webView);
        shadowOf(web).getWebViewClient().onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP,
                "net::ERR_INTERNET_DISCONNECTED", ForgetPasswordActivity.FORGET_PASSWORD_URL);
        assertTrue(screen.findViewById(R.id.error_show).isShown());

        // the network is back and the user taps refresh: the page loads again, the error panel goes
        shadowOf(network).setActiveNetworkInfo(online);
        UserTaps.tap(screen.findViewById(R.id.bt_refresh));
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();
        ShadowLooper.idleMainLooper();
        assertFalse(screen.findViewById(R.id.error_show).isShown());
    }
}
