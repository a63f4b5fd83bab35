package com.galdarix.uhome.activity.bbs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.galdarix.uhome.appliance.newVersion.module.mine.MineScreens;
import com.galdarix.uhome.appliance.newVersion.module.mine.myCollect.TopicDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The message centre from the Me tab: official notices, their read receipts, and clearing them. */
@RunWith(RobolectricTestRunner.class)
public class AllMessageActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    private static MessageActivity officialNotices(Activity centre) throws Exception {
        centre.findViewById(R.id.ll_official).performClick();
        Intent intent = shadowOf(centre).getNextStartedActivity();
        MessageActivity notices = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        ListView list = notices.findViewById(R.id.list_message);
        QuickLoginTest.waitFor(() -> list.getAdapter() != null);
        return notices;
    }

    private static int unreadDot(MessageActivity notices, int row) {
        ListView list = notices.findViewById(R.id.list_message);
        return list.getAdapter().getView(row, null, list).findViewById(R.id.message_red).getVisibility();
    }

    @Test
    public void aReadNoticeLosesItsDotAndClearedNoticesAreGone() throws Exception {
        Activity main = MineScreens.meTab();
        main.findViewById(com.hs.personal.R.id.fl_message).performClick();
        AllMessageActivity centre = MineScreens.open(main, AllMessageActivity.class);

        MessageActivity notices = officialNotices(centre);
        ListView list = notices.findViewById(R.id.list_message);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, unreadDot(notices, 0));
        list.performItemClick(null, 0, 0);
        assertEquals(TopicDetailActivity.class.getName(),
                shadowOf(notices).getNextStartedActivity().getComponent().getClassName());
        notices.finish();

        notices = officialNotices(centre);
        assertEquals(View.GONE, unreadDot(notices, 0));
        assertEquals(View.VISIBLE, unreadDot(notices, 1));

        notices.findViewById(R.id.btn_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dia_sure).performClick();
        QuickLoginTest.waitFor(() -> "消息已清空".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("消息已清空", ShadowToast.getTextOfLatestToast());
        notices.finish();

        notices = officialNotices(centre);
        assertEquals(View.VISIBLE, notices.findViewById(R.id.message_acit_lines).getVisibility());
        assertEquals(null, ((ListView) notices.findViewById(R.id.list_message)).getAdapter());
    }
}
