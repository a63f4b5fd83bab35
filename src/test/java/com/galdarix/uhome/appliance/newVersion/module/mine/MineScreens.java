package com.galdarix.uhome.appliance.newVersion.module.mine;

import com.galdarix.uhome.appliance.UserTaps;
import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.content.pm.ResolveInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.login.NewLoginMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.galdarix.uhome.appliance.newVersion.util.UserProtocolDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.SsoService;

import static org.robolectric.Shadows.shadowOf;

/** Steps the mine jobs' tests share: log in, open the Me tab, follow what a screen starts as Android would. */
public final class MineScreens {

    private MineScreens() {
    }

    /** Logs the test user in and opens the main screen on its Me tab. */
    public static NewMainActivity meTab() throws Exception {
        return meTabController().get();
    }

    /** As meTab, with the controller that takes the main screen through its lifecycle (back from a screen it opened). */
    public static ActivityController<NewMainActivity> meTabController() throws Exception {
        Thread.sleep(600); // the send-code button ignores a tap within 500 ms of the last one
        QuickLoginTest.logIn();
        ActivityController<NewMainActivity> controller = Robolectric.buildActivity(NewMainActivity.class).setup();
        UserTaps.tap(controller.get().findViewById(R.id.ll_information_flow));
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /** Logs the user of this phone in through the quick-login screen (a new number is a new user). */
    public static void logInAs(String phone) throws Exception {
        Thread.sleep(600); // the send-code button ignores a tap within 500 ms of the last one
        Activity login = Robolectric.buildActivity(NewLoginMainActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.quick_login_phone_edit)).setText(phone);
        UserTaps.tap(login.findViewById(R.id.quick_login_send_to_phone));
        QuickLoginTest.waitFor(() -> SsoService.sms(phone) != null);
        ((EditText) login.findViewById(R.id.quick_login_verification_code_edit)).setText(SsoService.sms(phone));
        UserTaps.tap(login.findViewById(R.id.quick_login_btn));
        Dialog agreement = ShadowDialog.getLatestDialog();
        if (agreement instanceof UserProtocolDialog && agreement.isShowing()) {
            UserTaps.tap(agreement.findViewById(R.id.btn_yes));
        }
        QuickLoginTest.waitFor(login::isFinishing);
    }

    /** Taps the Me tab's entry with this name (both entry lists). */
    public static void tapEntry(Activity main, String name) {
        for (int id : new int[]{com.hs.personal.R.id.lv_inlet1, com.hs.personal.R.id.lv_inlet2}) {
            ListView list = main.findViewById(id);
            for (int i = 0; i < list.getCount(); i++) {
                if (name.equals(((com.hs.personal.bean.InletBean) list.getItemAtPosition(i)).getName())) {
                    UserTaps.tap(list.getChildAt(i - list.getFirstVisiblePosition()));
                    return;
                }
            }
        }
        throw new AssertionError("no entry " + name);
    }

    /** Opens the screen that `from` started last with this class, resolving an implicit intent as the manifest does. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent() == null) {
                ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
                if (info == null) {
                    continue;
                }
                intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
            }
            if (intent.getComponent().getClassName().equals(screen.getName())) {
                return Robolectric.buildActivity(screen, intent).setup().get();
            }
        }
        throw new AssertionError(screen.getSimpleName() + " was not started");
    }
}
