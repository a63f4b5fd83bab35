package com.galdarix.uhome.activity.mine;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.galdarix.uhome.appliance.newVersion.module.mine.MineScreens;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.MinePageActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** The profile page (before.MinePageActivity) from the Me tab's avatar: an edited nickname is kept. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    private static String nickNameRow(Activity page) {
        ListView rows = page.findViewById(R.id.infoListview);
        return ((TextView) rows.getAdapter().getView(UserInfoActivity.Position.NickName.ordinal(), null, rows)
                .findViewById(R.id.infos)).getText().toString();
    }

    private static void editNickname(MinePageActivity page, String name) {
        ListView rows = page.findViewById(R.id.infoListview);
        rows.performItemClick(null, UserInfoActivity.Position.NickName.ordinal(), 0);
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_password)).setText(name);
        edit.findViewById(R.id.ll_ok).performClick();
    }

    @Test
    public void aShortNicknameIsRefusedAndAnEditedOneIsShownAfterReopening() throws Exception {
        Activity main = MineScreens.meTab();
        main.findViewById(com.hs.personal.R.id.fl_imgs).performClick();
        MinePageActivity page = MineScreens.open(main, MinePageActivity.class);

        editNickname(page, " 厨 ");
        ShadowLooper.idleMainLooper();
        assertEquals("请输入2-20个字符，支持中英文、数字,不包括空格", ShadowToast.getTextOfLatestToast());
        assertNotEquals(" 厨 ", nickNameRow(page));

        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        editNickname(page, "厨房小能手");
        QuickLoginTest.waitFor(() -> "厨房小能手".equals(nickNameRow(page)));
        page.finish();

        Activity again = Robolectric.buildActivity(MinePageActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("厨房小能手", nickNameRow(again));
    }
}
