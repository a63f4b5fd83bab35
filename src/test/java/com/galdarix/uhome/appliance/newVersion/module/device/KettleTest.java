package com.galdarix.uhome.appliance.newVersion.module.device;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.galdarix.uhome.activity.setting.model.DeviceModelData;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.helper.AppHelper;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceDaoUtils;
import com.galdarix.uhome.appliance.newVersion.helper.IntentHelper;
import com.galdarix.uhome.appliance.newVersion.helper.KettleHelper;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.telbevan.telbevan.bean.DeviceItemBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.KettleStandIn;
import standin.StandInServer;

import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The bound kettle over the cloud's socket server: its screen starts a boil, the stand-in kettle
 * heats and the screen shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class KettleTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    /** The kettle as the binding stores it after its Wi-Fi configuration. */
    private static DeviceBean bindKettle(String deviceId) {
        DeviceItemBean item = new DeviceItemBean();
        item.setDeviceId(deviceId);
        item.setOnline(true);
        DeviceModelData model = new DeviceModelData(1, "K1", "", "", "养生壶", "100001", "", "", "", "", null, "", false);
        DeviceDaoUtils.insertDevice(DeviceDaoUtils.getKettleDeviceByDeviceItemBean(item, model));
        return DeviceDaoUtils.getKettleDeviceInfo(UserLoginConstant.getRealName());
    }

    private static DeviceKettleActivity openKettlePage(DeviceBean kettle) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceKettleActivity.class)
                .putExtras(IntentHelper.getKettleBundle(AppHelper.getDeviceKettleJSON("100"), kettle, kettle.getName()));
        return Robolectric.buildActivity(DeviceKettleActivity.class, intent).setup().get();
    }

    @Test
    public void boilFromTheKettleScreenHeatsTheKettle() throws Exception {
        QuickLoginTest.logIn();
        DeviceBean kettle = bindKettle(KettleStandIn.DEVICE_ID);
        Application app = RuntimeEnvironment.getApplication();
        // the device tab starts the kettle helper: probe, then the socket to the cloud's server
        KettleHelper.getInstance().onCreate(app);
        waitFor(() -> KettleHelper.getInstance().getKettleStatusBean() != null);
        assertEquals(6, KettleHelper.getInstance().getKettleStatusBean().getKettleStatus());

        DeviceKettleActivity page = openKettlePage(kettle);
        assertEquals(kettle.getName(), ((TextView) page.findViewById(R.id.kettle_control_device_name)).getText().toString());
        GridView grid = page.findViewById(R.id.gv_device_kettle);
        grid.getAdapter().getView(0, null, grid).performClick();   // 烧水
        Intent modeIntent = shadowOf(page).getNextStartedActivity();
        assertEquals(KettleModeActivity.class.getName(), modeIntent.getComponent().getClassName());

        KettleModeActivity mode = Robolectric.buildActivity(KettleModeActivity.class, modeIntent).setup().get();
        mode.findViewById(R.id.confirm_start).performClick();
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast())
                && page.findViewById(R.id.confirm_pause).isShown());

        KettleStandIn k = KettleStandIn.kettle();
        assertEquals(3, k.status);
        assertEquals(7, k.boilMode);
        assertEquals(100, k.targetTemperature);
        assertEquals("烧水", k.name);
        assertEquals(View.VISIBLE, page.findViewById(R.id.device_head_working).getVisibility());
        assertEquals("100℃", ((TextView) page.findViewById(R.id.workTemp)).getText().toString());

        // pause on the kettle screen: the kettle pauses, the button offers to go on
        page.findViewById(R.id.confirm_pause).performClick();
        waitFor(() -> k.status == 5 && "继续".equals(((TextView) page.findViewById(R.id.confirm_pause)).getText().toString()));
        assertEquals(5, k.status);
        assertEquals("继续", ((TextView) page.findViewById(R.id.confirm_pause)).getText().toString());

        // finish: the kettle stops and the screen is idle again
        page.findViewById(R.id.confirm_finish).performClick();
        waitFor(() -> k.status == 6);
        assertEquals(6, k.status);
        assertEquals(View.VISIBLE, page.findViewById(R.id.device_head_normal).getVisibility());
        KettleHelper.getInstance().onDestroy();
    }
}
