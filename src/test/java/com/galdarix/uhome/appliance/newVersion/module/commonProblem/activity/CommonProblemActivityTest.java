package com.galdarix.uhome.appliance.newVersion.module.commonProblem.activity;

import com.galdarix.uhome.appliance.UserTaps;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.galdarix.uhome.appliance.newVersion.module.mine.MineScreens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;

/** Common problems from the device tab's question button: both article types in one list, an answer opens on a tap. */
@RunWith(RobolectricTestRunner.class)
public class CommonProblemActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void bothTypesAreListedAndATapShowsTheAnswer() throws Exception {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        UserTaps.tap(main.findViewById(R.id.control));
        ShadowLooper.idleMainLooper();
        UserTaps.tap(main.findViewById(R.id.nav_head_qustion));
        CommonProblemActivity faq = MineScreens.open(main, CommonProblemActivity.class);
        ListView list = faq.findViewById(R.id.common_problem_list_view);
        QuickLoginTest.waitFor(() -> list.getAdapter().getCount() == 3);

        assertEquals(3, list.getAdapter().getCount());
        QuickLoginTest.waitFor(() -> list.getChildCount() == 3); // the rows the screen shows
        View first = list.getChildAt(0);
        View last = list.getChildAt(2);
        assertEquals("1,冰箱不制冷怎么办？",
                ((TextView) first.findViewById(R.id.common_problem_question_text)).getText().toString());
        assertEquals("3,如何绑定冰箱？", ((TextView) last.findViewById(R.id.common_problem_question_text)).getText().toString());
        assertEquals(View.GONE, first.findViewById(R.id.common_problem_content_layout).getVisibility());
        UserTaps.tap(first.findViewById(R.id.common_problem_title_layout));
        assertEquals(View.VISIBLE, first.findViewById(R.id.common_problem_content_layout).getVisibility());
    }
}
