package com.galdarix.uhome.appliance.newVersion.module.device;

import com.galdarix.uhome.appliance.UserTaps;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.galdarix.uhome.activity.mine.MainMessageBoard;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.album.MainAlbumActivity;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.galdarix.uhome.db.operateDao.MsgBoadDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The fridge photo album (22): the online parameter family_album turns its tile on on the fridge page; the album lists
 * the pictures left on the fridge's message board, not its text messages.
 */
@RunWith(RobolectricTestRunner.class)
public class FridgeAlbumTest extends DeviceTestBase {

    @Test
    public void aPhotoLeftOnTheBoardShowsInTheAlbum() throws Exception {
        QuickLoginTest.logIn();
        String mac = DeviceBindingTest.bindFridge();
        NewDeviceFridgeActivity page = FridgeControlTest.openFridgePage(mac);
        View album = page.findViewById(R.id.layout_album);
        waitFor(() -> album.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, album.getVisibility()); // the album is on (family_album = "1")

        UserTaps.tap(page.findViewById(R.id.layout_message));
        MainMessageBoard board = Robolectric.buildActivity(MainMessageBoard.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        ((EditText) board.findViewById(R.id.et_msg_content)).setText("晚饭在冷藏室第二层");
        UserTaps.tap(board.findViewById(R.id.tv_msg_send));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        UserTaps.tap(board.findViewById(R.id.ll_camera));
        shadowOf(board).receiveResult(shadowOf(board).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        waitFor(() -> MsgBoadDao.getAllData().stream().allMatch(m -> m.getStatus() == 0)); // both sent

        UserTaps.tap(album);
        MainAlbumActivity photos = Robolectric.buildActivity(MainAlbumActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        GridView grid = photos.findViewById(R.id.gv_album);
        waitFor(() -> grid.getAdapter().getCount() > 0);
        assertEquals(1, grid.getAdapter().getCount());
    }
}
