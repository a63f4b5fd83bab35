package com.hs.life_main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.hs.life_main.activity.TutorialDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The life tab's courses: a series opens with its lessons, a paid lesson stays locked until bought. */
@RunWith(RobolectricTestRunner.class)
public class CourseTest {

    public static List<View> views(View root, int id) {
        List<View> found = new ArrayList<>();
        collect(root, id, found);
        return found;
    }

    private static void collect(View v, int id, List<View> found) {
        if (v.getId() == id) {
            found.add(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collect(((ViewGroup) v).getChildAt(i), id, found);
        }
    }

    private static View decor(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void aPaidLessonStaysLocked() throws Exception {
        QuickLoginTest.logIn();
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        main.findViewById(R.id.quanquan).performClick();
        waitFor(() -> views(decor(main), R.id.ll_item).size() == 2);
        View series = views(decor(main), R.id.ll_item).get(0);
        series.performClick();
        Intent open;
        do {
            open = shadowOf(main).getNextStartedActivity();
        } while (!"com.hs.TutorialDetailActivity".equals(open.getAction()));

        TutorialDetailActivity detail = Robolectric.buildActivity(TutorialDetailActivity.class, open).setup().get();
        waitFor(() -> views(decor(detail), R.id.rl_item).size() == 2);
        List<View> lessons = views(decor(detail), R.id.rl_item);
        assertEquals("免费", text(lessons.get(0), R.id.tv_price));
        assertEquals("¥ 9.90", text(lessons.get(1), R.id.tv_price));
        lessons.get(1).performClick();
        Intent lesson = shadowOf(detail).getNextStartedActivity();

        TutorialDetailActivity paid = Robolectric.buildActivity(TutorialDetailActivity.class, lesson).setup().get();
        TextView price = paid.findViewById(R.id.tv_price_now);
        waitFor(() -> price.getText().length() > 0);
        assertEquals("¥ 9.90", price.getText().toString());
        // starting the unpaid lesson asks to buy it instead of playing
        paid.findViewById(R.id.btn_start).performClick();
        TextView buy = paid.findViewById(R.id.btn_buy_video);
        assertEquals(View.VISIBLE, buy.getVisibility());
        assertEquals("购买视频", buy.getText().toString());
    }
}
