package com.galdarix.uhome.appliance.newVersion.module.device;

import com.galdarix.uhome.appliance.UserTaps;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.galdarix.uhome.appliance.newVersion.widget.ActionBar;

import com.galdarix.uhome.activity.setting.model.DeviceModelData;
import com.galdarix.uhome.appliance.newVersion.helper.AppHelper;
import com.galdarix.uhome.appliance.newVersion.helper.EventHelper;
import com.galdarix.uhome.appliance.newVersion.helper.IntentHelper;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.KettleStandIn;

import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A device page renames its device through the name dialog and unbinds it through the "解绑" menu (J8): the fridge at
 * the uws host, the kettle (main type "100") at the kitchen-device relation service.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceRenameUnbindTest extends DeviceTestBase {

    public static NewMainActivity deviceTab() {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        UserTaps.tap(main.findViewById(R.id.control));
        ShadowLooper.idleMainLooper(); // the tab's page is made (and hears the app's events) once the main thread runs
        return main;
    }

    @Test
    public void aRenamedFridgeShowsItsNameOnTheTabAndAnUnboundOneLeavesIt() throws Exception {
        QuickLoginTest.logIn();
        String mac = DeviceBindingTest.bindFridge();
        NewDeviceFridgeActivity page = FridgeControlTest.openFridgePage(mac);
        ActionBar bar = page.findViewById(R.id.action_bar);

        UserTaps.tap(bar.getTitleRightIcon());
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.et_info)).setText("厨房冰箱");
        UserTaps.tap(rename.findViewById(R.id.ll_ok));
        NewMainActivity main = deviceTab();
        waitFor(() -> FridgeControlTest.page(main, "厨房冰箱") != null);
        assertNotNull(FridgeControlTest.page(main, "厨房冰箱"));

        forgetTheLastTap();
        UserTaps.tap(bar.getRightImage());
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = (ListView) menu.getContentView().findViewById(R.id.pop_list);
        UserTaps.tapItem(items, 0);
        UserTaps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        waitFor(() -> ShadowToast.showedToast("解绑成功"));
        NewMainActivity after = deviceTab();
        waitFor(() -> after.findViewById(R.id.ll_center_none) != null && after.findViewById(R.id.ll_center_none).isShown());
        assertTrue(after.findViewById(R.id.ll_center_none).isShown());
        assertNull(FridgeControlTest.page(after, "厨房冰箱"));
    }

    @Test
    public void aRenamedKettleShowsItsNameOnTheTabAndAnUnboundOneLeavesIt() throws Exception {
        QuickLoginTest.logIn();
        DeviceBean kettle = KettleTest.bindKettle(KettleStandIn.DEVICE_ID);
        deviceTab();
        EventHelper.getInstance().sendBindKettle(new DeviceModelData(1, "K1", "", "", "养生壶", "100001", "", "", "", "", null, "", false));
        waitFor(() -> false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceKettleActivity.class)
                .putExtras(IntentHelper.getKettleBundle(AppHelper.getDeviceKettleJSON("100"), kettle, kettle.getName()));
        DeviceKettleActivity page = Robolectric.buildActivity(DeviceKettleActivity.class, intent).setup().get();

        UserTaps.tap(page.findViewById(R.id.kettle_control_device_edit));
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.et_info)).setText("客厅水壶");
        UserTaps.tap(rename.findViewById(R.id.ll_ok));
        waitFor(() -> ShadowToast.showedToast("修改成功"));
        NewMainActivity main = deviceTab();
        waitFor(() -> FridgeControlTest.page(main, "客厅水壶") != null);
        assertNotNull(FridgeControlTest.page(main, "客厅水壶"));

        // the page the tab opens carries the kettle's relation id: "解绑" removes the relation and the tab's page
        forgetTheLastTap();
        Intent[] opened = new Intent[1];
        waitFor(() -> {
            UserTaps.tap(FridgeControlTest.page(main, "客厅水壶"));
            Intent next = shadowOf(main).getNextStartedActivity();
            opened[0] = next != null && next.getExtras().get(IntentHelper.DEVICE) != null ? next : opened[0];
            return opened[0] != null;
        });
        forgetTheLastTap();
        DeviceKettleActivity fromTab = Robolectric.buildActivity(DeviceKettleActivity.class, opened[0]).setup().get();
        UserTaps.tap(fromTab.findViewById(R.id.nav_head_right_tv));
        UserTaps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        waitFor(() -> ShadowToast.showedToast("解绑成功"));
        assertTrue(ShadowToast.showedToast("解绑成功"));
        NewMainActivity after = deviceTab();
        waitFor(() -> after.findViewById(R.id.ll_center_none) != null && after.findViewById(R.id.ll_center_none).isShown());
        assertNull(FridgeControlTest.page(after, "客厅水壶"));
    }
}
