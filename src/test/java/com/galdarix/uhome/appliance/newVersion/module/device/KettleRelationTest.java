package com.galdarix.uhome.appliance.newVersion.module.device;

import com.galdarix.uhome.appliance.UserTaps;
import com.galdarix.uhome.activity.setting.model.DeviceModelData;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceDaoUtils;
import com.galdarix.uhome.appliance.newVersion.helper.EventHelper;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import standin.KettleStandIn;

import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
import static org.junit.Assert.assertNotNull;

/**
 * A bound kettle is related to its user at the kitchen-device service (the fixed address the code names): a phone that
 * has lost it (a new install) gets it back when the main screen starts, and the device tab lists it by its name.
 */
@RunWith(RobolectricTestRunner.class)
public class KettleRelationTest extends DeviceTestBase {

    @Test
    public void aBoundKettleComesBackToAPhoneThatLostIt() throws Exception {
        QuickLoginTest.logIn();
        DeviceBean kettle = KettleTest.bindKettle(KettleStandIn.DEVICE_ID);
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        UserTaps.tap(main.findViewById(R.id.control));
        ShadowLooper.idleMainLooper();
        // the end of the kettle's binding: the device tab relates it to the user
        EventHelper.getInstance().sendBindKettle(new DeviceModelData(1, "K1", "", "", "养生壶", "100001", "", "", "", "", null, "", false));
        waitFor(() -> false);

        DeviceDaoUtils.deleteDevice(kettle);
        NewMainActivity again = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        waitFor(() -> DeviceDaoUtils.getKettleDeviceInfo(UserLoginConstant.getRealName()) != null);
        UserTaps.tap(again.findViewById(R.id.control));
        waitFor(() -> FridgeControlTest.page(again, kettle.getName()) != null);
        assertNotNull(FridgeControlTest.page(again, kettle.getName()));
    }
}
