package com.galdarix.uhome.appliance.newVersion.module.device;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.galdarix.uhome.appliance.UserTaps;

import com.galdarix.uhome.activity.setting.model.DeviceModelData;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.FoodTabTest;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** Adding a device: the fridge type lists the service's fridge models; a Wi-Fi model leads to the Wi-Fi step. */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceTest extends DeviceTestBase {

    /** The model list is one dialog kept by a singleton: it is closed while its test's screen is still there. */
    @After
    public void closeTheModelList() {
        DeviceModelListDialog.getInstance().dismissDialog();
        ShadowLooper.idleMainLooper();
    }

    /** From the device tab's +, the fridge type, then (once the service's models are listed) the first model. */
    private static AddDeviceActivity pickFirstFridgeModel(boolean onWifi) throws Exception {
        if (onWifi) {
            DeviceBindingTest.onHomeWifi();
        }
        AddDeviceActivity add = DeviceBindingTest.openGrid(Robolectric.buildActivity(NewMainActivity.class).setup().get());
        DeviceBindingTest.pickModel(add, "冰箱", "BCD-461WDECU1");
        return add;
    }

    @Test
    public void aFridgeModelLeadsToTheWifiStep() throws Exception {
        QuickLoginTest.logIn();
        AddDeviceActivity add = pickFirstFridgeModel(true);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.bind_list);
        assertEquals(3, list.getAdapter().getCount());
        BindingOneStepActivity wifiStep = FoodTabTest.open(add, BindingOneStepActivity.class);
        assertEquals(DeviceBindingTest.FRIDGE_TYPE_ID, ((DeviceModelData) wifiStep.getIntent().getSerializableExtra("data")).getTypeId());
    }

    /** Off Wi-Fi, a Wi-Fi model asks the user to turn Wi-Fi on instead. */
    @Test
    public void offWifiTheUserIsAskedToTurnItOn() throws Exception {
        QuickLoginTest.logIn();
        AddDeviceActivity add = pickFirstFridgeModel(false);
        for (Intent next; (next = shadowOf(add).getNextStartedActivity()) != null; ) {
            assertNotEquals(BindingOneStepActivity.class.getName(), next.getComponent() == null ? null : next.getComponent().getClassName());
        }
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
    }

    /** A search that matches no model shows the no-devices note and none of the models listed before. */
    @Test
    public void aSearchThatMatchesNoModelListsNone() throws Exception {
        QuickLoginTest.logIn();
        AddDeviceActivity add = DeviceBindingTest.openGrid(Robolectric.buildActivity(NewMainActivity.class).setup().get());
        GridView types = add.findViewById(R.id.gv);
        int position = 0;
        while (!"冰箱".contentEquals(((TextView) types.getAdapter().getView(position, null, types).findViewById(R.id.tv_name)).getText())) {
            position++;
        }
        UserTaps.tap(types.getChildAt(position - types.getFirstVisiblePosition()));
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.bind_list);
        View progress = ShadowDialog.getLatestDialog().findViewById(R.id.progress_bar);
        waitFor(() -> progress.getVisibility() == View.GONE && list.getAdapter().getCount() > 0);
        assertEquals(3, list.getAdapter().getCount());

        EditText search = ShadowDialog.getLatestDialog().findViewById(R.id.edittext);
        UserTaps.tap(search);
        search.setText("XYZ-000");
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.layout_no_devices).getVisibility());
        assertEquals(0, list.getAdapter().getCount());
    }
}
