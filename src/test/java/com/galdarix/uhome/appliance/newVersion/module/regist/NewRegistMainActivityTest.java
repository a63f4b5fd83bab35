package com.galdarix.uhome.appliance.newVersion.module.regist;

import com.galdarix.uhome.appliance.UserTaps;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** The registration screen's number check (no screen of the app opens it, so it starts by hand). */
@RunWith(RobolectricTestRunner.class)
public class NewRegistMainActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void aNumberEditedAfterItsCheckIsNotTakenAsFree() throws Exception {
        QuickLoginTest.logIn("13800007002");
        NewRegistMainActivity screen = Robolectric.buildActivity(NewRegistMainActivity.class).setup().get();
        UserTaps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes));
        ((EditText) screen.findViewById(R.id.new_regist_pwd)).setText("abc12345");
        EditText phone = screen.findViewById(R.id.new_regist_phone);
        TextView check = screen.findViewById(R.id.tv_check_phone);
        phone.setText("13800007001");
        QuickLoginTest.waitFor(() -> "可注册".equals(check.getText().toString()));
        assertEquals("可注册", check.getText().toString());

        // the user changes to the number that has an account and goes on before its check has answered
        phone.setText("13800007002");
        UserTaps.tap(screen.findViewById(R.id.new_regist_next));
        for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null; ) {
            assertNotEquals(NewRegistVerifyActivity.class.getName(),
                    next.getComponent() == null ? null : next.getComponent().getClassName());
        }
    }
}
