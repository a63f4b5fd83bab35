package com.galdarix.uhome.reciever;

import android.app.Application;
import android.content.Intent;

import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** An opened push notification opens the page or the order it names (the receiver starts them from the app). */
@RunWith(RobolectricTestRunner.class)
public class PushRoutingTest {

    @After
    public void forget() throws Exception {
        QuickLoginTest.forgetThisTest();
    }

    /** The screen that opening a notification with this payload starts, as the push service delivers it. */
    private static Intent open(String payload) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, payload));
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aPagePushOpensTheMainScreenOnItsTab() {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class, open("{\"page\":1901}")).setup().get();
        assertEquals(2, main.getTabSelection());
    }

    @Test
    public void aNotificationWithoutPayloadOpensTheMainScreenByItsTitle() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra(MyJPushReceiver.JPUSH_NOTIFICATION_CONTENT_TITLE, "馨小厨"));
        ShadowLooper.idleMainLooper();
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals(2, main.getTabSelection());
    }

    @Test
    public void theOrderZhidaoAndPersonalPushesOpenTheirScreens() throws Exception {
        Intent order = open("{\"page\":0,\"type\":1101,\"orderid\":5}");
        assertEquals("com.hs.OrderDetailsActivity", order.getAction());
        assertEquals("5", order.getStringExtra("oid"));
        assertEquals(5, open("{\"page\":1203}").getIntExtra("fromPushType", -1));

        QuickLoginTest.logIn();
        assertEquals("com.hs.personal.index", open("{\"page\":2101}").getAction());
    }
}
