package com.galdarix.uhome.appliance.newVersion.module.device;

import com.galdarix.uhome.appliance.UserTaps;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galdarix.uhome.activity.mine.MainMessageBoard;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The bound fridge's message board (21), opened from its tile on the fridge page: a message left there is kept. */
@RunWith(RobolectricTestRunner.class)
public class FridgeMessageBoardTest extends DeviceTestBase {

    @Test
    public void aMessageLeftOnTheBoardIsKeptForTheFridge() throws Exception {
        QuickLoginTest.logIn();
        String mac = DeviceBindingTest.bindFridge();
        NewDeviceFridgeActivity page = FridgeControlTest.openFridgePage(mac);
        View tile = page.findViewById(R.id.layout_message);
        waitFor(() -> tile.getVisibility() == View.VISIBLE); // the model has a message board
        UserTaps.tap(tile);
        Intent open = shadowOf(page).getNextStartedActivity();
        MainMessageBoard board = Robolectric.buildActivity(MainMessageBoard.class, open).setup().get();
        ListView list = board.findViewById(R.id.lv_msg_board);
        waitFor(() -> !board.isFinishing());

        UserTaps.tap(board.findViewById(R.id.tv_msg_send)); // nothing typed: nothing is left
        assertEquals(0, list.getAdapter().getCount());
        ((EditText) board.findViewById(R.id.et_msg_content)).setText("晚饭在冷藏室第二层");
        UserTaps.tap(board.findViewById(R.id.tv_msg_send));
        assertEquals(1, list.getAdapter().getCount());

        MainMessageBoard again = Robolectric.buildActivity(MainMessageBoard.class, open).setup().get();
        ListView kept = again.findViewById(R.id.lv_msg_board);
        waitFor(() -> kept.getAdapter().getCount() == 1);
        View row = kept.getAdapter().getView(0, null, kept);
        assertEquals("晚饭在冷藏室第二层", ((TextView) row.findViewById(R.id.show_content)).getText().toString());
    }
}
