package com.galdarix.uhome.activity.mine;

import com.galdarix.uhome.appliance.UserTaps;
import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.galdarix.uhome.appliance.newVersion.module.mine.MineScreens;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.MinePageActivity;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.db.greenBean.UserProfileBean;
import com.galdarix.uhome.db.operateDao.UserProfileDao;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import standin.SsoService;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile page (before.MinePageActivity) from the Me tab's avatar: an edited nickname is kept and the Me tab shows
 * it; the sex chosen is kept in the profile.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    public static String nickNameRow(Activity page) {
        ListView rows = page.findViewById(R.id.infoListview);
        return ((TextView) rows.getAdapter().getView(UserInfoActivity.Position.NickName.ordinal(), null, rows)
                .findViewById(R.id.infos)).getText().toString();
    }

    public static void editNickname(MinePageActivity page, String name) {
        ListView rows = page.findViewById(R.id.infoListview);
        UserTaps.tapItem(rows, UserInfoActivity.Position.NickName.ordinal());
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_password)).setText(name);
        UserTaps.tap(edit.findViewById(R.id.ll_ok));
    }

    @Test
    public void aShortNicknameIsRefusedAndAnEditedOneIsShownAfterReopening() throws Exception {
        ActivityController<NewMainActivity> tab = MineScreens.meTabController();
        Activity main = tab.get();
        TextView nick = main.findViewById(com.hs.personal.R.id.tv_nick);
        QuickLoginTest.waitFor(() -> nick.length() > 0);
        assertEquals("138****5678", nick.getText().toString());
        UserTaps.tap(main.findViewById(com.hs.personal.R.id.fl_imgs));
        MinePageActivity page = MineScreens.open(main, MinePageActivity.class);

        editNickname(page, " 厨 ");
        ShadowLooper.idleMainLooper();
        assertEquals("请输入2-20个字符，支持中英文、数字,不包括空格", ShadowToast.getTextOfLatestToast());
        assertNotEquals(" 厨 ", nickNameRow(page));

        Thread.sleep(600); // the rows ignore a tap within 500 ms of the last one
        editNickname(page, "厨房小能手");
        QuickLoginTest.waitFor(() -> "厨房小能手".equals(nickNameRow(page)));

        // the sex chosen is kept in the profile under the name it is read back by
        Thread.sleep(600); // the rows ignore a tap within 500 ms of the last one
        ListView infoRows = page.findViewById(R.id.infoListview);
        UserTaps.tapItem(infoRows, UserInfoActivity.Position.Sex.ordinal());
        UserTaps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_option2));
        QuickLoginTest.waitFor(() -> "1".equals(SsoService.userByPhone("13812345678").info.optString("user_sex")));
        assertEquals("1", SsoService.userByPhone("13812345678").info.optString("user_sex"));
        page.finish();
        tab.pause().stop().restart().resume(); // back on the Me tab, which asks for the user again
        QuickLoginTest.waitFor(() -> "厨房小能手".contentEquals(nick.getText()));
        assertEquals("厨房小能手", nick.getText().toString());

        Activity again = Robolectric.buildActivity(MinePageActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("厨房小能手", nickNameRow(again));

        // a new avatar: picked from the gallery, cropped, uploaded to the assigned address, saved on the profile
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Thread.sleep(600); // the rows ignore a tap within 500 ms of the last one
        ListView rows = again.findViewById(R.id.infoListview);
        UserTaps.tapItem(rows, UserInfoActivity.Position.ICON.ordinal());
        UserTaps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_option2));
        File photo = new File(again.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent gallery = shadowOf(again).getNextStartedActivityForResult().intent;
        shadowOf(again).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(again).getNextStartedActivityForResult().intent;
        Files.copy(photo.toPath(), new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        shadowOf(again).receiveResult(crop, Activity.RESULT_OK, new Intent());
        QuickLoginTest.waitFor(() -> avatar() != null);
        assertTrue(avatar(), avatar().startsWith("http://service.example:6000/commonapp/resources/"));
    }

    private static String avatar() {
        UserProfileBean profile = UserProfileDao.queryUserProfileByRealName(UserLoginConstant.getRealName());
        return profile == null || profile.getAvater() == null || profile.getAvater().isEmpty() ? null : profile.getAvater();
    }
}
