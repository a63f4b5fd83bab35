package com.galdarix.uhome.appliance.newVersion.module.login;

import android.app.Activity;
import android.widget.EditText;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.util.UserUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import standin.SsoService;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Code login against the stand-in sign-in service: the texted code logs in, another code is refused. */
@RunWith(RobolectricTestRunner.class)
public class QuickLoginTest {

    private static final String PHONE = "13812345678";

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    /** Runs the main looper until done holds (the answer comes back on a network thread), at most 10 s. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    private static Activity loginWith(boolean wrongCode) throws Exception {
        Activity login = Robolectric.buildActivity(NewLoginMainActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.quick_login_phone_edit)).setText(PHONE);
        login.findViewById(R.id.quick_login_send_to_phone).performClick();
        waitFor(() -> ShadowToast.showedToast("获取验证码成功！"));
        assertTrue(ShadowToast.showedToast("获取验证码成功！"));
        String code = SsoService.sms(PHONE);
        if (wrongCode) {
            code = code.equals("000000") ? "111111" : "000000";
        }
        ((EditText) login.findViewById(R.id.quick_login_verification_code_edit)).setText(code);
        login.findViewById(R.id.quick_login_btn).performClick();
        // first login: the user agreement is accepted, and the login goes on
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        return login;
    }

    /** Logs the test user in through the login screen, as other jobs' tests need (server started first). */
    public static void logIn() throws Exception {
        StandInServer.start();
        Activity login = loginWith(false);
        waitFor(login::isFinishing);
    }

    @Test
    public void theTextedCodeLogsInAndTheMeTabShowsTheUser() throws Exception {
        logIn();
        assertTrue(UserUtils.isLogin(null));

        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        main.findViewById(R.id.ll_information_flow).performClick();
        ShadowLooper.idleMainLooper();
        for (android.content.Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertNotEquals("before.NewLoginMainActivity", next.getAction());
        }
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        Activity login = loginWith(true);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(UserUtils.isLogin(null));
    }
}
