package com.hs.emigrated;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The live knockout quiz before its round: the countdown to the next round, the players in the room, its chat. */
@RunWith(RobolectricTestRunner.class)
public class EmigratedTest {

    @After
    public void forget() throws Exception {
        QuickLoginTest.forgetThisTest();
    }

    private static String text(EmigratedActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theRoomCountsDownAndCountsItsPlayers() throws Exception {
        QuickLoginTest.logIn();
        // the room's sounds, as the device's media player would find them in the app
        for (int sound : new int[]{R.raw.emigrate_timedown, R.raw.emigrate_answer, R.raw.emigrate_right, R.raw.emigrate_wrong}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                    + RuntimeEnvironment.getApplication().getPackageName() + "/" + sound), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        // as the quiz tab's banner opens it
        EmigratedActivity quiz = Robolectric.buildActivity(EmigratedActivity.class, new Intent("hs.act.emigrated"))
                .setup().get();
        waitFor(() -> "1".equals(text(quiz, R.id.tv_person_count)) && text(quiz, R.id.tv_countdown_time).length() > 0);
        assertEquals("1", text(quiz, R.id.tv_person_count));
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.container_countdown).getVisibility());
        assertTrue(text(quiz, R.id.tv_countdown_time).matches("\\d\\d:\\d\\d"));

        ActivityController<EmigratedActivity> second = Robolectric.buildActivity(EmigratedActivity.class,
                new Intent("hs.act.emigrated")).setup();
        waitFor(() -> "2".equals(text(quiz, R.id.tv_person_count)));
        assertEquals("2", text(quiz, R.id.tv_person_count));

        // a chat line reaches everybody in the room
        quiz.findViewById(R.id.et_msg_input).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_msg_input)).setText("大家好");
        input.findViewById(R.id.iv_msg_send).performClick();
        ListView chat = second.get().findViewById(R.id.lv_msg_list);
        waitFor(() -> chat.getAdapter().getCount() == 1);
        View line = chat.getAdapter().getView(0, null, chat);
        assertEquals("138****5678:", ((TextView) line.findViewById(R.id.tv_user_name_item)).getText().toString());
        assertEquals("大家好", ((TextView) line.findViewById(R.id.tv_msg_content_item)).getText().toString());
        second.pause().stop().destroy();
        waitFor(() -> "1".equals(text(quiz, R.id.tv_person_count)));
        assertEquals("1", text(quiz, R.id.tv_person_count));
    }
}
