package com.galdarix.uhome.appliance.newVersion.module.device;

import com.galdarix.uhome.appliance.UserTaps;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.KitchenManagerActivity;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The kitchen's name and wallpaper (J16): set on the kitchen page opened from the device tab, kept by the service. */
@RunWith(RobolectricTestRunner.class)
public class KitchenManagerTest extends DeviceTestBase {

    /** The device tab, once it shows the kitchen's name; returns that name's label. */
    private static TextView kitchenName(NewMainActivity main) throws Exception {
        UserTaps.tap(main.findViewById(R.id.control));
        waitFor(() -> main.findViewById(R.id.tv_kitchen_name) != null
                && ((TextView) main.findViewById(R.id.tv_kitchen_name)).getText().toString().endsWith("厨房"));
        return main.findViewById(R.id.tv_kitchen_name);
    }

    /** A new user's kitchen is named after the user's nickname until the user names it. */
    private static KitchenManagerActivity openKitchenPage(String phone) throws Exception {
        QuickLoginTest.logIn(phone);
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        TextView name = kitchenName(main);
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7) + "的厨房", name.getText().toString());
        UserTaps.tap(name);
        Intent opened;
        while ((opened = shadowOf(main).getNextStartedActivity()) != null
                && !KitchenManagerActivity.class.getName().equals(opened.getComponent().getClassName())) {
            // the tab's permission requests go first
        }
        return Robolectric.buildActivity(KitchenManagerActivity.class, opened).setup().get();
    }

    private static Dialog rename(KitchenManagerActivity page, String name) {
        UserTaps.tap(page.findViewById(R.id.ll_kitchen_edit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_edit_name)).setText(name);
        UserTaps.tap(dialog.findViewById(R.id.tv_ok));
        return dialog;
    }

    @Test
    public void aNewNameAndAChosenWallpaperAreKeptAndTheTabShowsTheName() throws Exception {
        KitchenManagerActivity page = openKitchenPage("13812345678");
        GridView wallpapers = page.findViewById(R.id.gv);
        waitFor(() -> wallpapers.getAdapter() != null);
        assertEquals(3, wallpapers.getAdapter().getCount());

        rename(page, "小林的厨房");
        waitFor(() -> ShadowToast.showedToast("编辑成功"));
        assertTrue(ShadowToast.showedToast("编辑成功"));
        UserTaps.tapItem(wallpapers, 1);

        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        TextView name = kitchenName(main);
        waitFor(() -> "小林的厨房".contentEquals(name.getText()));
        assertEquals("小林的厨房", name.getText().toString());
        String chosen = ((com.hs.biz.kitcheninfo.bean.KitchenWallPaper) wallpapers.getAdapter().getItem(1)).getPicUrl();
        assertEquals(chosen, com.hs.utils.SpUtils.get(main).get("wallpaper", ""));
    }

    @Test
    public void aBlankNameIsRefusedAndTheOldNameStays() throws Exception {
        KitchenManagerActivity page = openKitchenPage("13900001111");
        Dialog dialog = rename(page, "   ");
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.tv_notice).isShown());
        assertEquals("139****1111的厨房", ((TextView) page.findViewById(R.id.tv_kitchen_name)).getText().toString());
    }
}
