package com.hs.life_main;

import com.galdarix.uhome.appliance.UserTaps;
import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceBindingTest;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.hs.life_main.activity.TutorialDetailActivity;
import com.hs.life_main.view.VideoBuyDialog;
import com.hs.personal.PersonalPagesTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
import static com.hs.shop.index.ShopIndexFragmentTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The life tab's courses: a series opens with its lessons, a lesson alone with the goods it names and its likes; a paid
 * lesson is ordered and stays locked unpaid, or is bought with the shop balance.
 */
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

    /** The text as a user sees it: the view is reached first. */
    private static String seen(View v, int id) {
        UserTaps.reach(v.findViewById(id));
        return text(v, id);
    }

    @After
    public void forget() throws Exception {
        QuickLoginTest.forgetThisTest();
    }

    /** The life tab's list of courses: the my-courses header, then the series. */
    public static RecyclerView courseList(NewMainActivity main) {
        View row = views(decor(main), R.id.ll_expert).get(0);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return (RecyclerView) row.getParent();
    }

    /** Opens the life tab's series at this place (0 home cooking, 1 baking) once its two lessons show. */
    public static TutorialDetailActivity series(NewMainActivity main, int place) throws Exception {
        // the list shows one series at a time: the user scrolls to it (past the my-courses header)
        RecyclerView list = courseList(main);
        list.scrollToPosition(place + 1);
        waitFor(() -> list.findViewHolderForAdapterPosition(place + 1) != null);
        UserTaps.tap(list.findViewHolderForAdapterPosition(place + 1).itemView.findViewById(R.id.ll_item));
        TutorialDetailActivity series = Robolectric.buildActivity(TutorialDetailActivity.class,
                LifePagesTest.next(main, "com.hs.TutorialDetailActivity")).setup().get();
        waitFor(() -> views(decor(series), R.id.rl_item).size() == 2);
        return series;
    }

    /** Taps the series' lesson at this place and opens it once its info shows. */
    public static TutorialDetailActivity lesson(TutorialDetailActivity series, int place) throws Exception {
        UserTaps.tap(views(decor(series), R.id.rl_item).get(place));
        TutorialDetailActivity lesson = Robolectric.buildActivity(TutorialDetailActivity.class,
                shadowOf(series).getNextStartedActivity()).setup().get();
        waitFor(() -> ((TextView) lesson.findViewById(R.id.tv_title)).length() > 0);
        // the page asks for the lesson twice (on create and on resume): its second answer comes too before a tap
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        return lesson;
    }

    @Test
    public void aLessonPageShowsTheLessonNotItsSeries() throws Exception {
        QuickLoginTest.logIn();
        TutorialDetailActivity series = series(LifePagesTest.courses(), 0);
        assertEquals("2节课", text(decor(series), R.id.tv_total));
        // a series has no join bar
        assertEquals(View.GONE, series.findViewById(R.id.ll_below).getVisibility());
        assertFalse(series.findViewById(R.id.ll_add_class).isShown());

        TutorialDetailActivity lesson = lesson(series, 0);
        assertEquals("刀工基础", text(decor(lesson), R.id.tv_title));
        assertEquals("1/2节课", text(decor(lesson), R.id.tv_total));
        assertEquals(0, views(decor(lesson), R.id.rl_item).size());
        assertEquals(View.GONE, lesson.findViewById(R.id.ll_all_class).getVisibility());
        assertEquals(View.VISIBLE, lesson.findViewById(R.id.ll_below).getVisibility());
        // of join, finish and finished only the join shows
        assertEquals(View.VISIBLE, lesson.findViewById(R.id.ll_add_class).getVisibility());
        assertEquals(View.GONE, lesson.findViewById(R.id.ll_add_finish).getVisibility());
        assertEquals(View.GONE, lesson.findViewById(R.id.ll_study_finish).getVisibility());
        // under it, the shop's goods the lesson names
        waitFor(() -> views(decor(lesson), R.id.ll_good_item).size() == 2);
        List<View> goods = views(decor(lesson), R.id.ll_good_item);
        assertEquals("有机西兰花 500g", seen(goods.get(0), R.id.goods_name));
        assertEquals("￥9.90", seen(goods.get(0), R.id.good_new_price));
        assertEquals("山东大葱 1kg", seen(goods.get(1), R.id.goods_name));
    }

    @Test
    public void aFreeLessonPlaysAtOnceOnWifi() throws Exception {
        QuickLoginTest.logIn();
        DeviceBindingTest.onHomeWifi();
        // the baking series' free video lesson
        TutorialDetailActivity lesson = lesson(series(LifePagesTest.courses(), 1), 0);
        UserTaps.tap(lesson.findViewById(R.id.btn_start));
        // no mobile-data warning: the player loads the video
        assertFalse(lesson.findViewById(R.id.tv_buy_content).isShown());
        assertFalse(lesson.findViewById(R.id.btn_buy_video).isShown());
        assertTrue(lesson.findViewById(cn.jzvd.R.id.loading).isShown());
    }

    @Test
    public void aLikeCountsOnceAndShowsOnReopening() throws Exception {
        QuickLoginTest.logIn("13900000062");
        TutorialDetailActivity series = series(LifePagesTest.courses(), 0);
        TutorialDetailActivity lesson = lesson(series, 0);
        assertEquals("0", seen(decor(lesson), R.id.like_number));
        UserTaps.tap(lesson.findViewById(R.id.ll_like));
        waitFor(() -> "1".equals(text(decor(lesson), R.id.like_number)));
        assertEquals("1", seen(decor(lesson), R.id.like_number));

        // opened again, the lesson holds the like: a second tap takes it back
        TutorialDetailActivity again = lesson(series, 0);
        assertEquals("1", seen(decor(again), R.id.like_number));
        UserTaps.tap(again.findViewById(R.id.ll_like));
        waitFor(() -> "0".equals(text(decor(again), R.id.like_number)));
        assertEquals("0", seen(decor(again), R.id.like_number));
    }

    @Test
    public void aPaidLessonIsOrderedAndStaysLockedUnpaid() throws Exception {
        QuickLoginTest.logIn();
        TutorialDetailActivity series = series(LifePagesTest.courses(), 1);
        List<View> lessons = views(decor(series), R.id.rl_item);
        assertEquals("免费", text(lessons.get(0), R.id.tv_price));
        assertEquals("¥ 19.90", text(lessons.get(1), R.id.tv_price));
        TutorialDetailActivity paid = lesson(series, 1);
        assertEquals("¥ 19.90", text(decor(paid), R.id.tv_price_now));
        // starting the unpaid lesson asks to buy it instead of playing
        UserTaps.tap(paid.findViewById(R.id.btn_start));
        TextView buy = paid.findViewById(R.id.btn_buy_video);
        assertEquals(View.VISIBLE, buy.getVisibility());
        assertEquals("购买视频", buy.getText().toString());

        // the service places the video order and answers its amount; then the buy dialog shows
        UserTaps.tap(buy);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof VideoBuyDialog && ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(withText(dialog, "《戚风蛋糕》"));
        assertNotNull(withText(dialog, "实付：¥19.90"));
        // Alipay (chosen at first) gets the order's pay string from the service, and its cashier answers unpaid
        UserTaps.tap(withText(dialog, "立即支付"));
        TextView state = paid.findViewById(R.id.tv_buy_content);
        waitFor(() -> "付费失败,请重试".contentEquals(state.getText()));
        assertEquals("付费失败,请重试", state.getText().toString());
        assertEquals("已取消支付", ShadowToast.getTextOfLatestToast());

        // the lesson stays locked: joining it asks to buy it again
        Dialog first = ShadowDialog.getLatestDialog();
        TutorialDetailActivity again = lesson(series, 1);
        UserTaps.tap(again.findViewById(R.id.ll_add_class));
        waitFor(() -> ShadowDialog.getLatestDialog() != first);
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "实付：¥19.90"));
        assertEquals(View.GONE, again.findViewById(R.id.ll_add_finish).getVisibility());
    }

    /** Taps a paid lesson's start, then 购买视频; the buy dialog once it shows. */
    private static View buyDialog(TutorialDetailActivity lesson) throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        UserTaps.tap(lesson.findViewById(R.id.btn_start));
        UserTaps.tap(lesson.findViewById(R.id.btn_buy_video));
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void aPaidLessonIsBoughtWithTheBalanceWhenItCoversThePrice() throws Exception {
        // no balance yet: the page counts the shop's balance entry and refuses the balance payment itself
        QuickLoginTest.logIn("13900000061");
        TutorialDetailActivity poor = lesson(series(LifePagesTest.courses(), 1), 1);
        View empty = buyDialog(poor);
        waitFor(() -> withText(empty, "余额支付(0.00元)") != null);
        UserTaps.tap(withText(empty, "余额支付(0.00元)"));
        UserTaps.tap(withText(empty, "立即支付"));
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());

        // topped up with a 50 yuan card, the balance pays the 19.90 lesson, and the page joins it
        PersonalPagesTest.topUp("13900000061", "8800123456785678");
        TutorialDetailActivity series = series(LifePagesTest.courses(), 1);
        TutorialDetailActivity paid = lesson(series, 1);
        View dialog = buyDialog(paid);
        waitFor(() -> withText(dialog, "余额支付(50.00元)") != null);
        UserTaps.tap(withText(dialog, "余额支付(50.00元)"));
        UserTaps.tap(withText(dialog, "立即支付"));
        waitFor(() -> paid.findViewById(R.id.ll_add_finish).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, paid.findViewById(R.id.ll_add_finish).getVisibility());
        assertEquals(View.GONE, paid.findViewById(R.id.ll_add_class).getVisibility());

        // opened again, the lesson is bought and joined: it plays, with nothing to buy; on mobile data (this device's
        // network) it first warns of the data, and 继续播放 plays it
        TutorialDetailActivity again = lesson(series, 1);
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_add_finish).getVisibility());
        UserTaps.tap(again.findViewById(R.id.btn_start));
        assertEquals("继续播放", text(decor(again), R.id.btn_buy_video));
        UserTaps.tap(again.findViewById(R.id.btn_buy_video));
        assertEquals(View.GONE, again.findViewById(R.id.btn_buy_video).getVisibility());
        // the Me tab's balance is lower by the price
        NewMainActivity main = LifePagesTest.courses();
        UserTaps.tap(main.findViewById(R.id.ll_information_flow));
        waitFor(() -> "30.10元".equals(text(decor(main), R.id.text_account)));
        assertEquals("30.10元", text(decor(main), R.id.text_account));
    }
}
