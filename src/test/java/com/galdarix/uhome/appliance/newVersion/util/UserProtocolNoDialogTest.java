package com.galdarix.uhome.appliance.newVersion.util;

import com.galdarix.uhome.appliance.UserTaps;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.login.NewLoginMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.galdarix.uhome.appliance.newVersion.module.pocotol.PotocolActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.SsoService;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Declining the user agreement at the first login shows the second consent dialog with its title and links. */
@RunWith(RobolectricTestRunner.class)
public class UserProtocolNoDialogTest {

    @After
    public void forget() throws Exception {
        QuickLoginTest.forgetThisTest();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void theSecondDialogNamesTheAgreementAndPolicyAndOpensThePolicy() throws Exception {
        StandInServer.start();
        QuickLoginTest.forgetEarlierTests();
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        UserTaps.tap(main.findViewById(R.id.ll_information_flow));
        Intent next;
        do {
            next = shadowOf(main).getNextStartedActivity();
        } while (!NewLoginMainActivity.class.getName().equals(next.getComponent().getClassName()));
        NewLoginMainActivity login = Robolectric.buildActivity(NewLoginMainActivity.class, next).setup().get();
        ((EditText) login.findViewById(R.id.quick_login_phone_edit)).setText("13812340024");
        UserTaps.tap(login.findViewById(R.id.quick_login_send_to_phone));
        QuickLoginTest.waitFor(() -> SsoService.sms("13812340024") != null);
        ((EditText) login.findViewById(R.id.quick_login_verification_code_edit)).setText(SsoService.sms("13812340024"));
        UserTaps.tap(login.findViewById(R.id.quick_login_btn));

        UserTaps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_no));
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second instanceof UserProtocolNoDialog && second.isShowing());
        assertEquals("用户协议与隐私政策", text(second, R.id.tv_title));
        assertEquals("《隐私政策》", text(second, R.id.tv_polocol));
        assertEquals("《用户协议》", text(second, R.id.tv_yes));
        assertEquals("请阅读并同意《用户协议》和《隐私政策》后继续。", text(second, R.id.tv_bottom_yes));

        UserTaps.tap(second.findViewById(R.id.tv_polocol));
        Intent policy = shadowOf(login).getNextStartedActivity();
        assertEquals(PotocolActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals("http://account.example/html/privacypolicy.html", policy.getStringExtra("weburl"));
    }
}
