package com.galdarix.uhome.appliance.newVersion.module.login;

import com.galdarix.uhome.appliance.UserTaps;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.util.SpUserInfoUtils;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.hs.utils.UserUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import standin.SsoService;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

    /**
     * Runs the main looper until done holds (the answer comes back on a network thread), at most 10 s. A view or adapter
     * that is not there yet (done throws) counts as not done; the test's own checks after the wait tell what is missing.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !holds(done); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    private static boolean holds(BooleanSupplier done) {
        try {
            return done.getAsBoolean();
        } catch (RuntimeException notYet) {
            return false;
        }
    }

    private static ActivityController<NewLoginMainActivity> loginWith(String phone, boolean wrongCode) throws Exception {
        // the app's user-preferences singleton holds the application of the test that made it: each test starts afresh
        for (String name : new String[]{"spUserInfoUtils", "sharedPreferences", "mEditor"}) {
            Field prefs = SpUserInfoUtils.class.getDeclaredField(name);
            prefs.setAccessible(true);
            prefs.set(null, null);
        }
        // so is the last tap of the app's double-tap guard, which would swallow the first tap here
        Field lastTap = ClickEffectiveUtils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.set(null, 0L);
        ActivityController<NewLoginMainActivity> controller = Robolectric.buildActivity(NewLoginMainActivity.class).setup();
        Activity login = controller.get();
        ((EditText) login.findViewById(R.id.quick_login_phone_edit)).setText(phone);
        UserTaps.tap(login.findViewById(R.id.quick_login_send_to_phone));
        waitFor(() -> "获取验证码成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("获取验证码成功！", ShadowToast.getTextOfLatestToast());
        String code = SsoService.sms(phone);
        if (wrongCode) {
            code = code.equals("000000") ? "111111" : "000000";
        }
        ((EditText) login.findViewById(R.id.quick_login_verification_code_edit)).setText(code);
        UserTaps.tap(login.findViewById(R.id.quick_login_btn));
        // first login of the app: the user agreement is accepted, and the login goes on
        View agree = ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes);
        if (agree != null) {
            UserTaps.tap(agree);
        }
        return controller;
    }

    /**
     * The app keeps its preference files in static singletons made from the first Application; Robolectric makes a
     * new Application for each test in the same JVM, so these are dropped before a test logs in.
     */
    public static void forgetEarlierTests() throws Exception {
        String[] keepers = {"com.galdarix.uhome.appliance.newVersion.util.SpUserInfoUtils",
                "com.smart.haier.zhenwei.new_.utils.SpUserInfoUtils", "com.galdarix.uhome.common.util.SharedPreferencesUtils",
                "helper.UserInfoPrefs",
                "com.hs.zhidao_homepager.SpUtil_Zhidao"};
        for (String name : keepers) {
            Class<?> keeper = Class.forName(name);
            for (java.lang.reflect.Field field : keeper.getDeclaredFields()) {
                Class<?> type = field.getType();
                if (java.lang.reflect.Modifier.isStatic(field.getModifiers()) && !type.isPrimitive()
                        && (type == keeper || android.content.SharedPreferences.class.isAssignableFrom(type)
                        || android.content.SharedPreferences.Editor.class.isAssignableFrom(type))) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }

    /** Logs the test user in through the login screen, as other jobs' tests need (server started first). */
    public static void logIn() throws Exception {
        logIn(PHONE);
    }

    /** Logs in the user of another phone number. */
    public static void logIn(String phone) throws Exception {
        StandInServer.start();
        forgetEarlierTests();
        ActivityController<NewLoginMainActivity> login = loginWith(phone, false);
        waitFor(login.get()::isFinishing);
        // the finished login screen is destroyed, as the system would (its fragment drops its event subscription)
        login.pause().stop().destroy();
    }

    /** What a test leaves behind in static singletons (the event buses, the cart-click hub, the mall's payer) is dropped after it. */
    public static void forgetThisTest() throws Exception {
        forgetEarlierTests();
        for (String name : new String[]{"org.greenrobot.eventbus.EventBus",
                "com.hs.shop.commoditylist.utils.CartClickListenerServer",
                "com.smart.haier.zhenwei.new_.utils.IPayTask",
                "com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.RxBus"}) {
            Class<?> keeper = Class.forName(name);
            for (java.lang.reflect.Field field : keeper.getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(field.getModifiers()) && field.getType() == keeper) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }

    @Test
    public void theTextedCodeLogsInAndTheMeTabShowsTheUser() throws Exception {
        logIn();
        assertTrue(UserUtils.isUserLogined());

        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        UserTaps.tap(main.findViewById(R.id.ll_information_flow));
        ShadowLooper.idleMainLooper();
        // the screens ask for permissions; the Me tab opens no other screen (no login)
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next.getAction());
        }
        // the Me tab shows the user's nickname, follow and fans counts from the personal service
        TextView nick = main.findViewById(R.id.tv_nick);
        waitFor(() -> nick.getText().length() > 0);
        assertEquals("138****5678", nick.getText().toString());
        assertEquals("0", ((TextView) main.findViewById(R.id.tv_follow_num)).getText().toString());
        assertEquals("0", ((TextView) main.findViewById(R.id.tv_fans_num)).getText().toString());
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        ActivityController<NewLoginMainActivity> controller = loginWith(PHONE, true);
        Activity login = controller.get();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(UserUtils.isUserLogined());
        controller.pause().stop().destroy();
    }
}
