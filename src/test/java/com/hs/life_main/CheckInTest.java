package com.hs.life_main;

import com.galdarix.uhome.appliance.UserTaps;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.hs.life_main.activity.ActionDetailActivity;
import com.hs.life_main.activity.AddNewActionActivity;
import com.hs.life_main.activity.ClockStatisticsActivity;
import com.hs.life_main.activity.ClockRankingActivity;
import com.hs.life_main.activity.RecordActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import android.support.design.widget.TabLayout;

import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
import static com.hs.life_main.CourseTest.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The life tab's check-ins: a check-in counts for today and is kept; an item's detail counts them, with their
 * statistics, the user's notes and ranking, keeps its challenge days and deletes the item; other items are added.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckInTest {

    @After
    public void forget() throws Exception {
        QuickLoginTest.forgetThisTest();
    }

    /** The intent of the next screen the app opened of this class. */
    private static Intent opened(Class<?> screen) {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (!screen.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    public static NewMainActivity checkInTab() throws Exception {
        return checkInTab(3);
    }

    /** The life tab's 打卡 page once the user's habits show (each a row, then the add row). */
    private static NewMainActivity checkInTab(int habits) throws Exception {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        UserTaps.tap(main.findViewById(R.id.quanquan));
        ShadowLooper.idleMainLooper();
        UserTaps.tap(((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).view);
        waitFor(() -> views(main.getWindow().getDecorView(), R.id.img_select).size() == habits);
        return main;
    }

    private static List<View> checkIns() throws Exception {
        return checkIns(3);
    }

    private static List<View> checkIns(int habits) throws Exception {
        return views(checkInTab(habits).getWindow().getDecorView(), R.id.ll_parent);
    }

    private static String text(View row, int id) {
        UserTaps.reach(row.findViewById(id));
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps the habit's row on 打卡 and opens its detail once it shows. */
    private static ActionDetailActivity detail(View row) throws Exception {
        UserTaps.tap(row.findViewById(R.id.ll_item));
        ActionDetailActivity detail = Robolectric.buildActivity(ActionDetailActivity.class,
                opened(ActionDetailActivity.class)).setup().get();
        waitFor(() -> ((TextView) detail.findViewById(R.id.text_iscompleted)).length() > 0);
        return detail;
    }

    @Test
    public void aCheckInCountsForTodayAndIsKept() throws Exception {
        QuickLoginTest.logIn();
        View first = checkIns().get(0);
        TextView days = first.findViewById(R.id.desc);
        UserTaps.tap(first.findViewById(R.id.img_select));
        waitFor(() -> "已坚持1天".contentEquals(days.getText()));
        assertEquals("已坚持1天", days.getText().toString());
        assertTrue(first.findViewById(R.id.img_select).isSelected());

        View again = checkIns().get(0);
        assertEquals("已坚持1天", ((TextView) again.findViewById(R.id.desc)).getText().toString());
        assertTrue(again.findViewById(R.id.img_select).isSelected());
    }

    @Test
    public void anItemsDetailCountsItsCheckIns() throws Exception {
        QuickLoginTest.logIn();
        NewMainActivity main = checkInTab();
        // the second item: the other test checks in the first
        UserTaps.tap(views(main.getWindow().getDecorView(), R.id.ll_parent).get(1).findViewById(R.id.ll_item));
        Activity detail = Robolectric.buildActivity(ActionDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        TextView today = detail.findViewById(R.id.text_iscompleted);
        waitFor(() -> today.length() > 0);
        assertEquals("喝八杯水", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        assertEquals("今日未打卡", today.getText().toString());
        assertEquals("0", ((TextView) detail.findViewById(R.id.text_accumulative_completion)).getText().toString());
        assertEquals("21", ((TextView) detail.findViewById(R.id.text_challege_days)).getText().toString());

        // checking in from the detail counts at the service, and the detail shows it
        UserTaps.tap(detail.findViewById(R.id.img_iscompleted));
        waitFor(() -> "今日已打卡".contentEquals(today.getText()));
        assertEquals("今日已打卡", today.getText().toString());
        assertTrue(detail.findViewById(R.id.img_iscompleted).isSelected());
        assertEquals("1", ((TextView) detail.findViewById(R.id.text_continuous_completion)).getText().toString());
        assertEquals("1", ((TextView) detail.findViewById(R.id.text_accumulative_completion)).getText().toString());

        // its statistics count the check-in
        UserTaps.tap(detail.findViewById(R.id.ll_check_statistics));
        Activity statistics = Robolectric.buildActivity(ClockStatisticsActivity.class,
                opened(ClockStatisticsActivity.class)).setup().get();
        View page = statistics.getWindow().getDecorView();
        waitFor(() -> ((TextView) statistics.findViewById(R.id.text_accumulate_completion)).length() > 0);
        assertEquals("1", text(page, R.id.text_accumulate_completion));
        assertEquals("1", text(page, R.id.text_continuous_completion));
    }

    @Test
    public void aHabitAddedShowsOnTheCheckInsAndIsCheckedIn() throws Exception {
        QuickLoginTest.logIn("13900002223");
        // the last row is 添加打卡: it lists the habits the user has not added
        UserTaps.tap(checkIns().get(3));
        AddNewActionActivity add = Robolectric.buildActivity(AddNewActionActivity.class,
                opened(AddNewActionActivity.class)).setup().get();
        View list = add.findViewById(R.id.recycler);
        waitFor(() -> views(list, R.id.title).size() == 2);
        assertEquals("读书半小时", text(views(list, R.id.ll_parent).get(0), R.id.title));
        assertEquals("运动一小时", text(views(list, R.id.ll_parent).get(1), R.id.title));
        UserTaps.tap(views(list, R.id.img_select).get(0));
        waitFor(() -> views(list, R.id.img_select).get(0).isSelected());
        assertTrue(views(list, R.id.img_select).get(0).isSelected());

        // 打卡 shows it after the others, and it is checked in
        View added = checkIns(4).get(3);
        assertEquals("读书半小时", text(added, R.id.title));
        UserTaps.tap(added.findViewById(R.id.img_select));
        waitFor(() -> "已坚持1天".contentEquals(((TextView) added.findViewById(R.id.desc)).getText()));
        assertEquals("已坚持1天", text(added, R.id.desc));
    }

    @Test
    public void aDeletedHabitLeavesTheCheckIns() throws Exception {
        QuickLoginTest.logIn("13900002224");
        ActionDetailActivity detail = detail(checkIns().get(2));
        UserTaps.tap(detail.findViewById(R.id.img_more));
        UserTaps.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.delete));
        waitFor(detail::isFinishing);
        assertTrue(detail.isFinishing());

        List<View> left = checkIns(2);
        assertEquals("早起", text(left.get(0), R.id.title));
        assertEquals("喝八杯水", text(left.get(1), R.id.title));
    }

    @Test
    public void aHabitsChallengeDaysAreKept() throws Exception {
        QuickLoginTest.logIn("13900002225");
        ActionDetailActivity detail = detail(checkIns().get(0));
        UserTaps.tap(detail.findViewById(R.id.ll_challenge_days));
        Dialog days = ShadowDialog.getLatestDialog();
        ((EditText) days.findViewById(R.id.et_number)).setText("30");
        UserTaps.tap(days.findViewById(R.id.btn_confirm));
        waitFor(() -> !days.isShowing());
        assertFalse(days.isShowing());
        assertNotEquals("网络连接失败", ShadowToast.getTextOfLatestToast());

        // opened again, the detail shows the days set
        View again = detail(checkIns().get(0)).getWindow().getDecorView();
        assertEquals("30", text(again, R.id.text_challege_days));
    }

    @Test
    public void theDetailListsTheUsersNotesAndTheRanking() throws Exception {
        QuickLoginTest.logIn("13900002222");
        View second = checkIns().get(1);
        UserTaps.tap(second.findViewById(R.id.img_select));
        waitFor(() -> second.findViewById(R.id.img_select).isSelected());
        UserTaps.tap(second.findViewById(R.id.ll_item));
        ActivityController<ActionDetailActivity> detail =
                Robolectric.buildActivity(ActionDetailActivity.class, opened(ActionDetailActivity.class)).setup();

        // a note written on the check-in shows in the detail's list on coming back
        UserTaps.tap(detail.get().findViewById(R.id.btn_record));
        detail.pause().stop();
        RecordActivity record = Robolectric.buildActivity(RecordActivity.class, opened(RecordActivity.class)).setup().get();
        ((EditText) record.findViewById(R.id.et_content)).setText("喝了八杯温水");
        UserTaps.tap(record.findViewById(R.id.text_right));
        waitFor(record::isFinishing);
        detail.restart().start().resume();
        View notes = detail.get().findViewById(R.id.recycler_record);
        waitFor(() -> views(notes, R.id.text_clock_name).size() == 1);
        assertEquals("喝了八杯温水", ((TextView) views(notes, R.id.text_clock_name).get(0)).getText().toString());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
                ((TextView) views(notes, R.id.text_clock_time).get(0)).getText().toString());

        // the ranking lists the user with the one day checked in
        UserTaps.tap(detail.get().findViewById(R.id.ll_rank));
        ClockRankingActivity ranking = Robolectric.buildActivity(ClockRankingActivity.class,
                opened(ClockRankingActivity.class)).setup().get();
        View list = ranking.findViewById(R.id.recycler);
        waitFor(() -> views(list, R.id.nick_name).size() == 1);
        assertEquals("139****2222", ((TextView) views(list, R.id.nick_name).get(0)).getText().toString());
        assertEquals("1天", ((TextView) views(list, R.id.text_days).get(0)).getText().toString());
    }
}
