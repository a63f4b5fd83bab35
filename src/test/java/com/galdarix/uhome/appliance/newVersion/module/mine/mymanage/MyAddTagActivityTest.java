package com.galdarix.uhome.appliance.newVersion.module.mine.mymanage;

import com.galdarix.uhome.appliance.UserTaps;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.galdarix.uhome.appliance.newVersion.module.mine.MineScreens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Interest tags from the Me tab's add cell: a chosen tag is saved and marked when the page reopens. */
@RunWith(RobolectricTestRunner.class)
public class MyAddTagActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static MyAddTagActivity tagPage(Activity main) throws Exception {
        GridView tags = main.findViewById(com.hs.personal.R.id.gv_tags);
        UserTaps.tap(tags.getChildAt(tags.getAdapter().getCount() - 1 - tags.getFirstVisiblePosition()));
        MyAddTagActivity page = MineScreens.open(main, MyAddTagActivity.class);
        View list = page.findViewById(R.id.recycler_view);
        QuickLoginTest.waitFor(() -> find(list, "烘焙") != null);
        return page;
    }

    @Test
    public void aChosenTagIsSavedAndMarkedOnReopening() throws Exception {
        Activity main = MineScreens.meTab();
        MyAddTagActivity page = tagPage(main);
        TextView text = page.findViewById(R.id.text_num);
        assertEquals("点击即可添加标签(0/6)", text.getText().toString());

        UserTaps.tap(find(page.findViewById(R.id.recycler_view), "烘焙"));
        assertEquals("点击即可添加标签(1/6)", text.getText().toString());
        UserTaps.tap(page.findViewById(R.id.fl_right));
        QuickLoginTest.waitFor(page::isFinishing);
        assertEquals("标签修改成功", ShadowToast.getTextOfLatestToast());

        MyAddTagActivity again = tagPage(main);
        QuickLoginTest.waitFor(() -> find(again.findViewById(R.id.recycler_view), "烘焙").isSelected());
        assertTrue(find(again.findViewById(R.id.recycler_view), "烘焙").isSelected());
        assertEquals("点击即可添加标签(1/6)", ((TextView) again.findViewById(R.id.text_num)).getText().toString());
    }
}
