package com.hs.life_main;

import android.view.View;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import android.support.design.widget.TabLayout;

import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
import static com.hs.life_main.CourseTest.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The life tab's check-ins: a check-in counts for today and is kept. */
@RunWith(RobolectricTestRunner.class)
public class CheckInTest {

    private static List<View> checkIns() throws Exception {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        main.findViewById(R.id.quanquan).performClick();
        ShadowLooper.idleMainLooper();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        waitFor(() -> views(main.getWindow().getDecorView(), R.id.img_select).size() == 3);
        return views(main.getWindow().getDecorView(), R.id.ll_parent);
    }

    @Test
    public void aCheckInCountsForTodayAndIsKept() throws Exception {
        QuickLoginTest.logIn();
        View first = checkIns().get(0);
        TextView days = first.findViewById(R.id.desc);
        first.findViewById(R.id.img_select).performClick();
        waitFor(() -> "已坚持1天".contentEquals(days.getText()));
        assertEquals("已坚持1天", days.getText().toString());
        assertTrue(first.findViewById(R.id.img_select).isSelected());

        View again = checkIns().get(0);
        assertEquals("已坚持1天", ((TextView) again.findViewById(R.id.desc)).getText().toString());
        assertTrue(again.findViewById(R.id.img_select).isSelected());
    }
}
