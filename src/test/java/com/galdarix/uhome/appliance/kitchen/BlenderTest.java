package com.galdarix.uhome.appliance.kitchen;

import com.galdarix.uhome.appliance.UserTaps;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceBindingTest;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceTestBase;
import com.galdarix.uhome.appliance.newVersion.module.device.FridgeControlTest;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The blender page as the device tab opens it: its modes come from the shipped model file and drive the blender. */
@RunWith(RobolectricTestRunner.class)
public class BlenderTest extends DeviceTestBase {

    /** The blender model whose description ships with the app (pobiji_kasarte.json). */
    static final String BLENDER_TYPE_ID = "202042c63c50c5382805d03c857d59144359c1a1171b098dfa9023ebc6fe9dc0";

    static BreakingActivity openBlenderPage(String mac) throws Exception {
        return Robolectric.buildActivity(BreakingActivity.class, FridgeControlTest.openFromTab(mac, "poBiJi")).setup().get();
    }

    /** The mode button of this name on the page's control grid. */
    static View mode(BreakingActivity page, String name) {
        RecyclerView grid = page.findViewById(R.id.recycler_control);
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView label = grid.getChildAt(i).findViewById(R.id.text);
            if (name.contentEquals(label.getText())) {
                return grid.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void aModeTappedOnTheBlenderPageStartsTheBlenderAndIsShownOn() throws Exception {
        QuickLoginTest.logIn();
        String mac = DeviceBindingTest.bind("卡萨帝破壁机", "HB-2711", "28", BLENDER_TYPE_ID);
        BreakingActivity page = openBlenderPage(mac);
        TextView state = page.findViewById(R.id.text_state);
        assertEquals("待机中", state.getText().toString());

        UserTaps.tap(mode(page, "热饮").findViewById(R.id.ll_control_1));
        uSDKDevice blender = uSDKDeviceManager.getSingleInstance().getDevice(mac);
        waitFor(() -> blender.getAttributeMap().containsKey("mode"));
        assertEquals("3", blender.getAttributeMap().get("mode").getAttrValue());

        ShadowLooper.idleMainLooper();
        assertEquals("制作中", state.getText().toString());
        assertTrue(mode(page, "热饮").findViewById(R.id.img).isSelected());
    }

    /** An unplugged blender: the page shows it offline, covers its controls, and a mode tapped anyway sends nothing. */
    @Test
    public void anUnpluggedBlenderIsShownOfflineAndTakesNoMode() throws Exception {
        QuickLoginTest.logIn("13900005555"); // a user of its own: the tab shows one blender
        String mac = DeviceBindingTest.bind("卡萨帝破壁机", "HB-2711", "28", BLENDER_TYPE_ID);
        BreakingActivity page = openBlenderPage(mac);
        uSDKDevice blender = uSDKDeviceManager.getSingleInstance().getDevice(mac);

        uSDKDeviceManager.unplug(blender);
        ShadowLooper.idleMainLooper();
        assertEquals("离线", ((TextView) page.findViewById(R.id.text_state)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.offLine_bg).getVisibility());

        UserTaps.tap(mode(page, "热饮").findViewById(R.id.ll_control_1));
        assertTrue(ShadowToast.showedToast("设备未连接"));
        assertFalse(blender.getAttributeMap().containsKey("mode"));
    }

    /** A user with two blenders: the tab's page of each opens that blender's page, not the other's. */
    @Test
    public void eachBlenderPageOnTheTabOpensItsOwnBlender() throws Exception {
        QuickLoginTest.logIn("13900007777"); // a user of its own: the tab shows these two blenders
        String first = DeviceBindingTest.bind("卡萨帝破壁机", "HB-2711", "28", BLENDER_TYPE_ID);
        String second = DeviceBindingTest.bind("卡萨帝破壁机", "HB-2711", "28", BLENDER_TYPE_ID);
        assertFalse(first.equals(second));
        for (String mac : new String[]{first, second}) {
            BreakingActivity page = openBlenderPage(mac);
            String name = ((TextView) page.findViewById(R.id.text_machine_name)).getText().toString();
            assertTrue(name, name.endsWith("_" + mac.substring(mac.length() - 4)));
        }
    }
}
