package com.galdarix.uhome.feedbacks;

import com.galdarix.uhome.appliance.UserTaps;
import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.galdarix.uhome.appliance.newVersion.module.mine.MineScreens;
import com.galdarix.uhome.feedbacks.bean.KeFuMsgBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;

/** Feedback from the Me tab: a sent message is kept by customer service and read back when the chat reopens. */
@RunWith(RobolectricTestRunner.class)
public class FeedbacksChatTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void aSentMessageIsThereAfterReopening() throws Exception {
        Activity main = MineScreens.meTab();
        MineScreens.tapEntry(main, "意见反馈");
        FeedbacksChat chat = MineScreens.open(main, FeedbacksChat.class);
        QuickLoginTest.waitFor(() -> "当前已是最新消息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("当前已是最新消息", ShadowToast.getTextOfLatestToast());

        EditText input = chat.findViewById(R.id.et_sendmessage);
        input.setText("冰箱门关不严");
        UserTaps.tap(chat.findViewById(R.id.btn_send));
        QuickLoginTest.waitFor(() -> input.getText().length() == 0);
        assertEquals("", input.getText().toString());
        chat.finish();

        FeedbacksChat again = Robolectric.buildActivity(FeedbacksChat.class).setup().get();
        ListView list = again.findViewById(R.id.listview);
        QuickLoginTest.waitFor(() -> list.getAdapter().getCount() > 0 && list.getItemAtPosition(0) != null);
        assertEquals("冰箱门关不严", ((KeFuMsgBean) list.getItemAtPosition(0)).getContent());
    }
}
