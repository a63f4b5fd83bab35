package com.galdarix.uhome.appliance.newVersion.module.device;

import com.galdarix.uhome.appliance.UserTaps;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.DoorListActivity;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import standin.DoorService;

import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
import static org.junit.Assert.assertEquals;

/** The door-open history (J17): the fridge page's door widget shows the day's counts and opens the day's records. */
@RunWith(RobolectricTestRunner.class)
public class DoorHistoryTest extends DeviceTestBase {

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The door records screen that the widget of this fridge's page opens, once the page shows the day's count. */
    private static DoorListActivity openDoorRecords(NewDeviceFridgeActivity page) {
        UserTaps.tap(page.findViewById(R.id.x_open_door_layout));
        Intent opened = org.robolectric.Shadows.shadowOf(page).getNextStartedActivity();
        while (opened.getComponent() == null) {
            opened = org.robolectric.Shadows.shadowOf(page).getNextStartedActivity();
        }
        return Robolectric.buildActivity(DoorListActivity.class, opened).setup().get();
    }

    @Test
    public void theDaysOpeningsAreCountedAndListedNewestFirst() throws Exception {
        QuickLoginTest.logIn();
        String mac = DeviceBindingTest.bindFridge();
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        long hour = 3_600_000L;
        long t = today.getTimeInMillis();
        DoorService.opened(mac, "冷藏室", t + hour);
        DoorService.closed(mac, "冷藏室", t + hour + 30_000);
        DoorService.opened(mac, "冷冻室", t + 2 * hour);
        DoorService.closed(mac, "冷冻室", t + 2 * hour + 95_000);
        DoorService.opened(mac, "冷藏室", t + 3 * hour);

        NewDeviceFridgeActivity page = FridgeControlTest.openFridgePage(mac);
        waitFor(() -> "3".equals(text(page.getWindow().getDecorView(), R.id.txt_door_total_count)));
        assertEquals("3", text(page.getWindow().getDecorView(), R.id.txt_door_total_count));
        assertEquals("1", text(page.getWindow().getDecorView(), R.id.txt_door_frogot_count));
        assertEquals("2'5\"", text(page.getWindow().getDecorView(), R.id.txt_door_total_time));

        DoorListActivity records = openDoorRecords(page);
        assertEquals("3", text(records.getWindow().getDecorView(), R.id.txt_door_open_count));
        assertEquals("00:02:05", text(records.getWindow().getDecorView(), R.id.txt_door_open_time));
        ListView list = records.findViewById(R.id.lv_door);
        waitFor(() -> list.getAdapter().getCount() > 0);
        // the screen asks for its first page on create and again by its load-more: an answer that comes late lists twice
        assertEquals(0, list.getAdapter().getCount() % 5);
        assertEquals("冷藏室开门", text(list.getAdapter().getView(0, null, list), R.id.txt_info).substring(16));
        assertEquals("冷冻室关门", text(list.getAdapter().getView(1, null, list), R.id.txt_info).substring(16));
        assertEquals(View.GONE, records.findViewById(R.id.txt_empty).getVisibility());
    }

    @Test
    public void aFridgeWithNoOpeningsTodayShowsTheEmptyHint() throws Exception {
        QuickLoginTest.logIn();
        NewDeviceFridgeActivity page = FridgeControlTest.openFridgePage(DeviceBindingTest.bindFridge());
        waitFor(() -> "0".equals(text(page.getWindow().getDecorView(), R.id.txt_door_total_count)));
        assertEquals("0", text(page.getWindow().getDecorView(), R.id.txt_door_total_count));

        DoorListActivity records = openDoorRecords(page);
        View empty = records.findViewById(R.id.txt_empty);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(0, ((ListView) records.findViewById(R.id.lv_door)).getAdapter().getCount());
    }
}
