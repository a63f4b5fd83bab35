package com.galdarix.uhome.appliance.newVersion.module.device;

import com.galdarix.uhome.appliance.UserTaps;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.galdarix.uhome.feedbacks.FeedbacksChat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Customer service from the fridge page (J19): its after-sales row leads to the service desk's online chat. */
@RunWith(RobolectricTestRunner.class)
public class DeviceCustomerServiceTest extends DeviceTestBase {

    @Override
    @Before
    @After
    public void forgetTheLastTap() throws Exception {
        super.forgetTheLastTap();
        // the buttons' tap guard is let go by a task on the main looper
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** The next screen the activity started, past the permission requests. */
    private static Intent nextScreen(android.app.Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /** The customer-service screen that the fridge page's after-sales row opens. */
    private static XNChatActivity openCustomerService() throws Exception {
        QuickLoginTest.logIn();
        NewDeviceFridgeActivity page = FridgeControlTest.openFridgePage(DeviceBindingTest.bindFridge());
        UserTaps.tap(page.findViewById(R.id.layout_one_sale));
        Intent opened = nextScreen(page);
        assertEquals(XNChatActivity.class.getName(), opened.getComponent().getClassName());
        XNChatActivity service = Robolectric.buildActivity(XNChatActivity.class, opened).setup().get();
        while (shadowOf(service).getNextStartedActivity() != null) {
            // the screen's own permission requests
        }
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return service;
    }

    @Test
    public void theAfterSalesRowLeadsToTheOnlineServiceChat() throws Exception {
        XNChatActivity service = openCustomerService();
        UserTaps.tap(service.findViewById(R.id.dialog_ok_kefu));
        Intent chat = nextScreen(service);
        assertEquals(FeedbacksChat.class.getName(), chat.getComponent().getClassName());
    }

    @Test
    public void withoutANetworkNothingStarts() throws Exception {
        XNChatActivity service = openCustomerService();
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        UserTaps.tap(service.findViewById(R.id.dialog_ok_kefu));
        assertEquals("网络不可用", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen(service));
    }
}
