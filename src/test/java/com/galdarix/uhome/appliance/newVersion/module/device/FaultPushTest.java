package com.galdarix.uhome.appliance.newVersion.module.device;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.DeviceWarnListActivity;
import com.galdarix.uhome.reciever.MyJPushReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A fault notification that the user opens shows the fridge's faults (J18). */
@RunWith(RobolectricTestRunner.class)
public class FaultPushTest {

    /** The fault list that opening a "故障提醒" notification with this payload leads to. */
    private static DeviceWarnListActivity openFaultNotice(String payload) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, payload)
                .putExtra(MyJPushReceiver.JPUSH_NOTIFICATION_CONTENT_TITLE, "故障提醒"));
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(DeviceWarnListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("0007A8B2C3D4", opened.getStringExtra("mac"));
        return Robolectric.buildActivity(DeviceWarnListActivity.class, opened).setup().get();
    }

    @Test
    public void theOpenedFaultNoticeListsEachFault() {
        DeviceWarnListActivity faults = openFaultNotice("{\"mac\":\"0007A8B2C3D4\",\"name\":\"厨房冰箱\","
                + "\"faultTime\":\"1765764000000\",\"faultInfo\":\"[{\\\"desc\\\":\\\"冷藏室传感器故障\\\"},"
                + "{\\\"desc\\\":\\\"门未关好\\\"}]\"}");
        ListView list = faults.findViewById(R.id.lv_warn);
        assertEquals(2, list.getAdapter().getCount());
        TextView first = list.getAdapter().getView(0, null, list).findViewById(R.id.txt_warn_content);
        assertEquals("厨房冰箱: 冷藏室传感器故障,请及时排除!", first.getText().toString());
        TextView second = list.getAdapter().getView(1, null, list).findViewById(R.id.txt_warn_content);
        assertEquals("厨房冰箱: 门未关好,请及时排除!", second.getText().toString());
    }

    @Test
    public void aNoticeWithoutFaultsListsNothing() {
        DeviceWarnListActivity faults = openFaultNotice("{\"mac\":\"0007A8B2C3D4\",\"name\":\"厨房冰箱\"}");
        assertNull(((ListView) faults.findViewById(R.id.lv_warn)).getAdapter());
    }
}
