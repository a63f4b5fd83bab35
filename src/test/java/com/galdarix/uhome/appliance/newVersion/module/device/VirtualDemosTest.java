package com.galdarix.uhome.appliance.newVersion.module.device;

import com.galdarix.uhome.appliance.UserTaps;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.VirtualFridgeExperienceActivity;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.VirtualPoBiJiActivity;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The device tab's demos (J14): a demo fridge from the bundled fridge descriptions, a demo blender from its model file. */
@RunWith(RobolectricTestRunner.class)
public class VirtualDemosTest extends DeviceTestBase {

    private NewMainActivity main;

    /** The device tab's link of this id opens its demo. */
    private <T extends Activity> T openDemo(int link, Class<T> demo) throws Exception {
        QuickLoginTest.logIn();
        main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        UserTaps.tap(main.findViewById(R.id.control));
        return openDemoAgain(link, demo);
    }

    /** The device tab's link of this id, tapped once more, opens its demo. */
    private <T extends Activity> T openDemoAgain(int link, Class<T> demo) throws Exception {
        waitFor(() -> main.findViewById(link) != null);
        UserTaps.tap(main.findViewById(link));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(demo.getName(), next.getComponent().getClassName());
        forgetTheLastTap();
        return Robolectric.buildActivity(demo, next).setup().get();
    }

    /** Taps the grid's shown cell of this name; the state text that the cell shows after the tap. */
    private static TextView tap(GridView grid, String name) {
        int position = grid.getFirstVisiblePosition() + grid.indexOfChild(cell(grid, name));
        if (!UserTaps.tap(cell(grid, name))) {
            UserTaps.tapItem(grid, position);
        }
        ShadowLooper.idleMainLooper();
        return cell(grid, name).findViewById(R.id.gridview_item_tv_state);
    }

    private static View cell(GridView grid, String name) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (name.contentEquals(((TextView) grid.getChildAt(i).findViewById(R.id.gridview_item_tv)).getText())) {
                return grid.getChildAt(i);
            }
        }
        throw new AssertionError("no cell " + name);
    }

    @Test
    public void theDemoFridgeSwitchesAFunctionOn() throws Exception {
        VirtualFridgeExperienceActivity demo = openDemo(R.id.tv_control_frigde, VirtualFridgeExperienceActivity.class);
        GridView functions = demo.findViewById(R.id.grid_view);
        waitFor(() -> functions.getAdapter() != null && functions.getAdapter().getCount() > 0);
        ShadowLooper.idleMainLooper();

        TextView state = tap(functions, "速冷");
        assertEquals("开启", state.getText().toString());
        assertEquals(View.VISIBLE, state.getVisibility());
    }

    /** Taps the temperature cell of this name, then + in its dialog this many times, then OK; the cell's state text. */
    private static TextView raise(GridView grid, String name, int steps) {
        tap(grid, name);
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int i = 0; i < steps; i++) {
            UserTaps.tap(dialog.findViewById(R.id.dialog_add));
        }
        UserTaps.tap(dialog.findViewById(R.id.ll_ok));
        ShadowLooper.idleMainLooper();
        return cell(grid, name).findViewById(R.id.gridview_item_tv_state);
    }

    @Test
    public void theDemoFridgeRaisesAKeptTemperatureByOneDegree() throws Exception {
        VirtualFridgeExperienceActivity demo = openDemo(R.id.tv_control_frigde, VirtualFridgeExperienceActivity.class);
        GridView functions = demo.findViewById(R.id.grid_view);
        waitFor(() -> functions.getAdapter() != null && functions.getAdapter().getCount() > 0);
        UserTaps.tap(demo.findViewById(R.id.iv_virtual_pre)); // the 401 fridge: its fridge room runs 2 to 8 ℃
        waitFor(() -> functions.getAdapter().getCount() == 8);
        ShadowLooper.idleMainLooper();

        assertEquals("4 ℃", raise(functions, "冷藏", 2).getText().toString());
        assertEquals("5 ℃", raise(functions, "冷藏", 1).getText().toString());
    }

    @Test
    public void theDemoBlenderSwitchesAModeOnAtTheFirstTap() throws Exception {
        VirtualPoBiJiActivity demo = openDemo(R.id.tv_control_pobiji, VirtualPoBiJiActivity.class);
        TextView state = tap(demo.findViewById(R.id.gv_device_pobiji), "热饮");
        assertEquals("开启", state.getText().toString());
        assertEquals(View.VISIBLE, state.getVisibility());
    }

    @Test
    public void theDemoBlenderOpenedAgainShowsTheModeItLeftOn() throws Exception {
        VirtualPoBiJiActivity demo = openDemo(R.id.tv_control_pobiji, VirtualPoBiJiActivity.class);
        tap(demo.findViewById(R.id.gv_device_pobiji), "热饮");
        demo.onBackPressed();

        VirtualPoBiJiActivity again = openDemoAgain(R.id.tv_control_pobiji, VirtualPoBiJiActivity.class);
        TextView state = cell(again.findViewById(R.id.gv_device_pobiji), "热饮").findViewById(R.id.gridview_item_tv_state);
        assertEquals(View.VISIBLE, state.getVisibility());
        assertEquals("开启", state.getText().toString());
    }
}
