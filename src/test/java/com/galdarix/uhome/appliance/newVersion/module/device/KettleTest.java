package com.galdarix.uhome.appliance.newVersion.module.device;

import com.galdarix.uhome.appliance.UserTaps;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.galdarix.uhome.activity.setting.model.DeviceModelData;
import com.galdarix.uhome.activity.setting.model.KettleOrder;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.helper.AppHelper;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceDaoUtils;
import com.galdarix.uhome.appliance.newVersion.helper.IntentHelper;
import com.galdarix.uhome.appliance.newVersion.helper.KettleHelper;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.PickerViewVertical;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.telbevan.telbevan.bean.DeviceItemBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import standin.KettleStandIn;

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
public class KettleTest extends DeviceTestBase {

    /** The buttons' tap guard is let go by a task on the main looper, which a test's end would drop. */
    @After
    public void letTheTapGuardGo() {
        ShadowLooper.idleMainLooper();
    }

    /** Logs in, past the app's double-tap guard (500 ms, shared by every tap of the JVM) of an earlier test's last tap. */
    private static void logIn() throws Exception {
        Thread.sleep(600);
        QuickLoginTest.logIn();
    }

    /** The kettle as the binding stores it after its Wi-Fi configuration. */
    static DeviceBean bindKettle(String deviceId) {
        DeviceItemBean item = new DeviceItemBean();
        item.setDeviceId(deviceId);
        item.setOnline(true);
        DeviceModelData model = new DeviceModelData(1, "K1", "", "", "养生壶", "100001", "", "", "", "", null, "", false);
        KettleHelper.getInstance().putDeviceItemBean(item, RuntimeEnvironment.getApplication());
        DeviceDaoUtils.insertDevice(DeviceDaoUtils.getKettleDeviceByDeviceItemBean(item, model));
        return DeviceDaoUtils.getKettleDeviceInfo(UserLoginConstant.getRealName());
    }

    private static DeviceKettleActivity openKettlePage(DeviceBean kettle) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceKettleActivity.class)
                .putExtras(IntentHelper.getKettleBundle(AppHelper.getDeviceKettleJSON("100"), kettle, kettle.getName()));
        return Robolectric.buildActivity(DeviceKettleActivity.class, intent).setup().get();
    }

    /** The view that shows the given text (a title-bar button has no id). */
    private static TextView text(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return (TextView) found.get(0);
    }

    /** The row that the list or grid shows at this position. */
    private static View shown(AdapterView<?> list, int position) {
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Sets a 养生汤 appointment in 1 h from the kettle page; returns the appointment screen once it lists it. */
    private static KettleOrderActivity makeAppointment() throws Exception {
        logIn();
        DeviceKettleActivity page = openKettlePage(bindKettle(KettleStandIn.DEVICE_ID));
        GridView grid = page.findViewById(R.id.gv_device_kettle);
        UserTaps.tap(shown(grid, 6));   // 预约
        KettleOrderActivity orders = Robolectric.buildActivity(KettleOrderActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        UserTaps.tap(orders.findViewById(R.id.rl_add_order));
        KettleAddOrderActivity add = Robolectric.buildActivity(KettleAddOrderActivity.class,
                shadowOf(orders).getNextStartedActivity()).setup().get();

        // no mode yet: refused on the phone
        Thread.sleep(600);   // past the double-tap guard
        UserTaps.tap(text(add, "保存"));
        assertEquals("请选择模式", ShadowToast.getTextOfLatestToast());

        // mode: 养生汤 on the mode list
        UserTaps.tap(add.findViewById(R.id.item_work).findViewById(R.id.tv_item_text));
        KettleModeSelectActivity modes = Robolectric.buildActivity(KettleModeSelectActivity.class,
                shadowOf(add).getNextStartedActivity()).setup().get();
        ListView list = modes.findViewById(R.id.lv_mode);
        UserTaps.tap(shown(list, 1));
        UserTaps.tap(text(modes, "保存"));
        ShadowLooper.idleMainLooper();
        // start time: in 1 h
        UserTaps.tap(add.findViewById(R.id.item_order_begin).findViewById(R.id.tv_item_text));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((PickerViewVertical) picker.findViewById(R.id.pv_hour)).setSelected(1);
        UserTaps.tap(picker.findViewById(R.id.dialog_ok_btn));
        Thread.sleep(600);   // past the double-tap guard
        int made = KettleStandIn.kettle().appointmentIds().size();
        UserTaps.tap(text(add, "保存"));
        // the appointment screen lists afresh once the appointment is kept: it lists the kettle's newest one
        waitFor(() -> KettleStandIn.kettle().appointmentIds().size() > made && listsNewest(orders));
        return orders;
    }

    private static boolean listsNewest(KettleOrderActivity orders) {
        ListView list = orders.findViewById(R.id.lv_order);
        Integer newest = java.util.Collections.max(KettleStandIn.kettle().appointmentIds());
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (newest.equals(Integer.valueOf(((KettleOrder.RetResultBean) list.getAdapter().getItem(i)).getId()))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void anAppointmentFromTheKettleScreenReachesTheKettle() throws Exception {
        KettleOrderActivity orders = makeAppointment();
        assertEquals(1, KettleStandIn.kettle().appointmentIds().size());
        assertEquals("2", KettleStandIn.kettle().appointments.get(KettleStandIn.kettle().appointmentIds().get(0)).get("mode"));
        ListView ordersList = orders.findViewById(R.id.lv_order);
        assertEquals(1, ordersList.getAdapter().getCount());
        View row = ordersList.getAdapter().getView(0, null, ordersList);
        assertEquals("每天一壶茶", ((TextView) row.findViewById(R.id.tv_item_title)).getText().toString());
    }

    @Test
    public void aDeletedAppointmentIsDroppedByTheKettle() throws Exception {
        KettleOrderActivity orders = makeAppointment();
        ListView list = orders.findViewById(R.id.lv_order);
        Integer listed = Integer.valueOf(((KettleOrder.RetResultBean) list.getAdapter().getItem(0)).getId());
        assertEquals(true, KettleStandIn.kettle().appointmentIds().contains(listed));
        UserTaps.tap(((com.galdarix.uhome.appliance.newVersion.widget.ActionBar) orders.findViewById(R.id.action_bar))
                .getRight2Image());
        UserTaps.tap(orders.findViewById(R.id.order_select_all));
        ShadowLooper.idleMainLooper();   // lets the buttons' tap guard go
        UserTaps.tap(orders.findViewById(R.id.order_delete));
        waitFor(() -> !KettleStandIn.kettle().appointmentIds().contains(listed));
        assertEquals(false, KettleStandIn.kettle().appointmentIds().contains(listed));
    }

    @Test
    public void boilFromTheKettleScreenHeatsTheKettle() throws Exception {
        logIn();
        DeviceBean kettle = bindKettle(KettleStandIn.DEVICE_ID);
        Application app = RuntimeEnvironment.getApplication();
        // the device tab starts the kettle helper: probe, then the socket to the cloud's server
        KettleHelper.getInstance().onCreate(app);
        waitFor(() -> KettleHelper.getInstance().getKettleStatusBean() != null);
        assertEquals(6, KettleHelper.getInstance().getKettleStatusBean().getKettleStatus());

        DeviceKettleActivity page = openKettlePage(kettle);
        assertEquals(kettle.getName(), ((TextView) page.findViewById(R.id.kettle_control_device_name)).getText().toString());
        GridView grid = page.findViewById(R.id.gv_device_kettle);
        UserTaps.tap(shown(grid, 0));   // 烧水
        Intent modeIntent = shadowOf(page).getNextStartedActivity();
        assertEquals(KettleModeActivity.class.getName(), modeIntent.getComponent().getClassName());

        KettleModeActivity mode = Robolectric.buildActivity(KettleModeActivity.class, modeIntent).setup().get();
        UserTaps.tap(mode.findViewById(R.id.confirm_start));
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
        UserTaps.tap(page.findViewById(R.id.confirm_pause));
        waitFor(() -> k.status == 5 && "继续".equals(((TextView) page.findViewById(R.id.confirm_pause)).getText().toString()));
        assertEquals(5, k.status);
        assertEquals("继续", ((TextView) page.findViewById(R.id.confirm_pause)).getText().toString());

        // finish: the kettle stops and the screen is idle again
        UserTaps.tap(page.findViewById(R.id.confirm_finish));
        waitFor(() -> k.status == 6);
        assertEquals(6, k.status);
        assertEquals(View.VISIBLE, page.findViewById(R.id.device_head_normal).getVisibility());
        KettleHelper.getInstance().onDestroy();
    }

    @Test
    public void aKettleTheCloudDoesNotKnowCannotBeDriven() throws Exception {
        logIn();
        DeviceBean kettle = bindKettle("0007A8B9FFFF");
        KettleHelper.getInstance().onCreate(RuntimeEnvironment.getApplication());
        DeviceKettleActivity page = openKettlePage(kettle);
        GridView grid = page.findViewById(R.id.gv_device_kettle);
        UserTaps.tap(shown(grid, 0));   // 烧水
        KettleModeActivity mode = Robolectric.buildActivity(KettleModeActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        UserTaps.tap(mode.findViewById(R.id.confirm_start));
        waitFor(() -> "发送失败".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("发送失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, KettleStandIn.kettle().boilMode);
        assertEquals(View.VISIBLE, page.findViewById(R.id.device_head_normal).getVisibility());
        KettleHelper.getInstance().onDestroy();
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();   // the screen's tap guard re-arms on the main looper
    }
}
