package com.hs.emigrated;

import android.content.Intent;
import android.view.View;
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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The live knockout quiz before its round: the countdown to the next round and the players in the room. */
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
        second.pause().stop().destroy();
        waitFor(() -> "1".equals(text(quiz, R.id.tv_person_count)));
        assertEquals("1", text(quiz, R.id.tv_person_count));
    }
}
