package com.galdarix.uhome.appliance.newVersion.module.food.foodManager;

import com.galdarix.uhome.appliance.UserTaps;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.FoodAddFridgeActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.FoodSelectActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.fragment.FoodFragment;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.CookBook;
import com.galdarix.uhome.appliance.newVersion.module.food.editFood.EditFoodActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.foodDetail.FoodDetailActivity;
import com.galdarix.uhome.appliance.newVersion.widget.WheelView;
import com.galdarix.uhome.appliance.newVersion.module.food.groupFoods.GroupFoodsActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.fragment.NewFoodsFragment;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import standin.FoodService;
import standin.StandInServer;

import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The food tab: the fridge's foods per cabin, a food added from the catalog into a cabin, a food deleted. */
@RunWith(RobolectricTestRunner.class)
public class FoodTabTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @After
    public void runWhatTheLastTapPosted() {
        // a bound button takes taps again only once the main thread has run (for the next test too)
        ShadowLooper.idleMainLooper();
    }

    /** Logs in and opens the food tab of the main screen. */
    public static NewMainActivity foodTab() throws Exception {
        Thread.sleep(600); // the send-code tap of the login is ignored within 500 ms of the last accepted tap
        QuickLoginTest.logIn();
        return openFoodTab();
    }

    /** Logs in the user of another phone number (a fridge of its own) and opens the food tab. */
    public static NewMainActivity foodTab(String phone) throws Exception {
        Thread.sleep(600);
        QuickLoginTest.logIn(phone);
        return openFoodTab();
    }

    private static NewMainActivity openFoodTab() {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        UserTaps.tap(main.findViewById(R.id.foodmanage));
        ShadowLooper.idleMainLooper();
        String fridge = "ha" + UserLoginConstant.getUserID();
        waitFor(() -> foods(main) != null && foods(main).getCount() == FoodService.count(fridge));
        return main;
    }

    /** The food grid of the cabin page the tab shows. */
    public static GridView foods(NewMainActivity main) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof NewFoodManagerFragment) {
                NewFoodManagerFragment food = (NewFoodManagerFragment) tab;
                for (Fragment page : food.getChildFragmentManager().getFragments()) {
                    if (page instanceof NewFoodsFragment && page.getView() != null && page.getUserVisibleHint()) {
                        return page.getView().findViewById(R.id.foodmanage_food_gridview);
                    }
                }
            }
        }
        return null;
    }

    /** Starts the screen of this class that from started (other starts, such as permission requests, are passed). */
    public static <T extends Activity> T open(Activity from, Class<T> screen) {
        return control(from, screen).get();
    }

    /** As open, with the controller that pauses and resumes the screen. */
    public static <T extends Activity> org.robolectric.android.controller.ActivityController<T> control(
            Activity from, Class<T> screen) {
        for (Intent next = shadowOf(from).getNextStartedActivity(); next != null;
             next = shadowOf(from).getNextStartedActivity()) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                return Robolectric.buildActivity(screen, next).setup();
            }
        }
        throw new AssertionError(screen.getSimpleName() + " was not started");
    }

    /** Add button, manual add, the second food of the first catalog page; returns the add screen's controller. */
    public static ActivityController<FoodAddFridgeActivity> chooseFromCatalog(NewMainActivity main) {
        return chooseFromCatalog(main, 1);
    }

    /** As chooseFromCatalog, with the food at this position of the first catalog page. */
    public static ActivityController<FoodAddFridgeActivity> chooseFromCatalog(NewMainActivity main, int food) {
        UserTaps.tap(main.findViewById(R.id.foodmanager_addfood));
        Activity select = open(main, FoodSelectActivity.class);
        UserTaps.tap(select.findViewById(R.id.food_add_select));
        ActivityController<FoodAddFridgeActivity> add = control(select, FoodAddFridgeActivity.class);
        waitFor(() -> !FoodAddFridgeActivity.fragments.isEmpty()
                && FoodAddFridgeActivity.fragments.get(0).getActivity() == add.get() // not the pages of an earlier add screen
                && ((FoodFragment) FoodAddFridgeActivity.fragments.get(0)).list_new.size() > 1);
        FoodFragment firstPage = (FoodFragment) FoodAddFridgeActivity.fragments.get(0);
        UserTaps.tapItem((GridView) firstPage.getView().findViewById(R.id.fragment_foodaddfridge_gridview), food);
        return add;
    }

    /** The add screen's first chosen food tapped: its edit screen, over the paused add screen. */
    private static EditFoodActivity editChosen(ActivityController<FoodAddFridgeActivity> add) {
        UserTaps.tapItem((GridView) add.get().findViewById(R.id.food_choose_gridview), 0);
        add.pause();
        return open(add.get(), EditFoodActivity.class);
    }

    /** The chosen food tapped, its shelf life set to the given days on the edit screen, back on the add screen. */
    public static void setShelfLife(ActivityController<FoodAddFridgeActivity> add, int days) {
        EditFoodActivity edit = editChosen(add);
        WheelView count = edit.findViewById(R.id.foodedit_remain_time);
        turn(count, days - Integer.parseInt(count.getSeletedItem()));
        UserTaps.tap(fingerFits(edit.findViewById(R.id.foodedit_ok)));
        add.resume();
    }

    /** The view, once reached, is at least a finger (48 dp, the platform's smallest touch target) wide. */
    public static View fingerFits(View view) {
        UserTaps.reach(view);
        int finger = Math.round(48 * view.getResources().getDisplayMetrics().density);
        assertTrue(UserTaps.name(view) + " is " + view.getWidth() + " px wide", view.getWidth() >= finger);
        return view;
    }

    /** A finger drags the wheel by this many rows (up: later items), holds it still, lets go; the wheel settles. */
    public static void turn(WheelView wheel, int rows) {
        fingerFits(wheel);
        int row = ((ViewGroup) wheel.getChildAt(0)).getChildAt(0).getHeight();
        int slop = ViewConfiguration.get(wheel.getContext()).getScaledTouchSlop();
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        float dragging = y - Math.signum(rows) * (slop + 1); // past the touch slop: the scroll starts, 1 px
        float end = y - Math.signum(rows) * slop - rows * row;
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] at = {y, dragging, end, end, end};
        long[] when = {t, t + 20, t + 40, t + 1000, t + 1000};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(t, when[i], actions[i], x, at[i], 0);
            wheel.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static void waitFor(java.util.function.BooleanSupplier done) {
        try {
            QuickLoginTest.waitFor(done);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aFoodAddedFromTheCatalogIntoACabinShowsInTheTab() throws Exception {
        NewMainActivity main = foodTab();
        int before = foods(main).getCount();

        FoodAddFridgeActivity add = chooseFromCatalog(main).get();
        GridView cabins = add.findViewById(R.id.food_fridge_gridview);
        String cabin = ((TextView) cabins.getAdapter().getView(0, null, cabins)
                .findViewById(R.id.foodaddfridge_fridge_item_name)).getText().toString();
        UserTaps.tapItem(cabins, 0);
        waitFor(add::isFinishing);
        assertEquals(add.getString(R.string.foodaddfridge_result_1) + 1 + add.getString(R.string.foodaddfridge_result_2) + cabin,
                ShadowToast.getTextOfLatestToast());

        waitFor(() -> foods(main).getCount() > before);
        GridView grid = foods(main);
        assertEquals(before + 1, grid.getCount());
        View last = grid.getAdapter().getView(grid.getCount() - 1, null, grid);
        assertEquals("西红柿", ((TextView) last.findViewById(R.id.item_foodname)).getText().toString());

        // the top foods: the food this class puts in most, with its benefits
        ListView top = main.findViewById(R.id.lv_top);
        waitFor(() -> top.getChildCount() > 0 && "西红柿".contentEquals(
                ((TextView) top.getChildAt(0).findViewById(R.id.tv_foodName)).getText()));
        TextView benefits = top.getChildAt(0).findViewById(R.id.tv_gongxiao);
        UserTaps.reach(benefits);
        assertEquals("食材好处：生津止渴、健胃消食等等。", benefits.getText().toString());
    }

    @Test
    public void eachCabinOfTheTabShowsTheFoodsPutInIt() throws Exception {
        NewMainActivity main = foodTab("13900000381");
        String[] put = {"白菜", "西红柿"}; // the first catalog page's first two foods, into the add screen's two cabins
        for (int cabin = 0; cabin < put.length; cabin++) {
            int before = foods(main).getCount();
            FoodAddFridgeActivity add = chooseFromCatalog(main, cabin).get();
            Thread.sleep(600); // a cabin's tap is ignored within 500 ms of the last accepted tap
            UserTaps.tapItem((GridView) add.findViewById(R.id.food_fridge_gridview), cabin);
            waitFor(() -> foods(main).getCount() > before);
            assertEquals(before + 1, foods(main).getCount());
        }

        GridView rooms = main.findViewById(R.id.foodmanage_fridgeroom_gridview);
        String[] names = {"冷藏室", "冷冻室"};
        for (int room = 1; room <= names.length; room++) {
            UserTaps.tapItem(rooms, room);
            TextView name = rooms.getChildAt(room - rooms.getFirstVisiblePosition())
                    .findViewById(R.id.foodmanage_fridgeroom_item_tv);
            UserTaps.reach(name);
            assertEquals(names[room - 1], name.getText().toString());
            String food = put[room - 1];
            waitFor(() -> foods(main).getCount() == 1 && food.equals(firstFood(main).getText().toString()));
            assertEquals(1, foods(main).getCount());
            UserTaps.reach(firstFood(main));
            assertEquals(food, firstFood(main).getText().toString());
        }
        UserTaps.tapItem(rooms, 0); // 全部 again: both
        waitFor(() -> foods(main).getCount() == put.length);
        assertEquals(put.length, foods(main).getCount());
    }

    /** The name on the first food of the cabin page the tab shows. */
    private static TextView firstFood(NewMainActivity main) {
        return foods(main).getChildAt(0).findViewById(R.id.item_foodname);
    }

    @Test
    public void aSelectedFoodIsDeletedAfterTheConfirmation() throws Exception {
        NewMainActivity main = foodTab();
        int start = foods(main).getCount();
        FoodAddFridgeActivity add = chooseFromCatalog(main).get();
        UserTaps.tapItem((GridView) add.findViewById(R.id.food_fridge_gridview), 0);
        waitFor(() -> foods(main).getCount() > start);
        int before = foods(main).getCount();

        UserTaps.tap(main.findViewById(R.id.delete_food_layout));
        ShadowLooper.idleMainLooper();
        // nothing selected: refused
        UserTaps.tap(main.findViewById(R.id.foodmanager_addfood));
        assertEquals("请选择要删除的食材", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(); // the button takes a tap again once the main thread has run

        GridView grid = foods(main);
        UserTaps.tapItem(grid, before - 1);
        UserTaps.tap(main.findViewById(R.id.foodmanager_addfood));
        UserTaps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        waitFor(() -> "删除食材成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("删除食材成功", ShadowToast.getTextOfLatestToast());
        assertEquals(before - 1, foods(main).getCount());
    }

    @Test
    public void aFoodTappedAgainInDeleteModeLosesItsTick() throws Exception {
        NewMainActivity main = foodTab();
        int start = foods(main).getCount();
        FoodAddFridgeActivity add = chooseFromCatalog(main).get();
        UserTaps.tapItem((GridView) add.findViewById(R.id.food_fridge_gridview), 0);
        waitFor(() -> foods(main).getCount() > start);

        UserTaps.tap(main.findViewById(R.id.delete_food_layout));
        ShadowLooper.idleMainLooper();
        GridView grid = foods(main);
        int food = grid.getCount() - 1;
        UserTaps.tapItem(grid, food);
        ShadowLooper.idleMainLooper();
        assertTrue(grid.getChildAt(food - grid.getFirstVisiblePosition()).findViewById(R.id.trash_confirm).isShown());

        UserTaps.tapItem(grid, food); // unselected again: the empty box, no tick
        ShadowLooper.idleMainLooper();
        View cell = grid.getChildAt(food - grid.getFirstVisiblePosition());
        assertTrue(cell.findViewById(R.id.trash_box).isShown());
        assertFalse(cell.findViewById(R.id.trash_confirm).isShown());
    }

    @Test
    public void selectedFoodsAreGroupedIntoRecipeSuggestions() throws Exception {
        NewMainActivity main = foodTab();
        int start = foods(main).getCount();
        FoodAddFridgeActivity add = chooseFromCatalog(main).get();
        UserTaps.tapItem((GridView) add.findViewById(R.id.food_fridge_gridview), 0);
        waitFor(() -> foods(main).getCount() > start);

        UserTaps.tap(main.findViewById(R.id.smart_foods_layout));
        ShadowLooper.idleMainLooper();
        GridView grid = foods(main);
        UserTaps.tapItem(grid, grid.getCount() - 1);
        UserTaps.tap(main.findViewById(R.id.foodmanager_addfood));
        GroupFoodsActivity group = open(main, GroupFoodsActivity.class);
        ListView recipes = group.findViewById(R.id.group_foods_list_view);
        waitFor(() -> recipes.getAdapter() != null && recipes.getAdapter().getCount() > 0);
        assertEquals("西红柿炒鸡蛋", ((CookBook) recipes.getAdapter().getItem(0)).getCookbook_name());
    }

    @Test
    public void aTappedFoodShowsItsDetailWithRecipes() throws Exception {
        NewMainActivity main = foodTab();
        int start = foods(main).getCount();
        FoodAddFridgeActivity add = chooseFromCatalog(main).get();
        UserTaps.tapItem((GridView) add.findViewById(R.id.food_fridge_gridview), 0);
        waitFor(() -> foods(main).getCount() > start);

        GridView grid = foods(main);
        UserTaps.tapItem(grid, grid.getCount() - 1);
        FoodDetailActivity detail = open(main, FoodDetailActivity.class);
        assertEquals("西红柿", ((TextView) detail.findViewById(R.id.tv_foodName)).getText().toString());
        TextView effects = detail.findViewById(R.id.tv_advantageinfo);
        TextView people = detail.findViewById(R.id.tv_group);
        waitFor(() -> people.getText().length() > 0); // ll_group shows before the answer fills it
        UserTaps.reach(effects);
        assertEquals("\t\t\t生津止渴、健胃消食", effects.getText().toString());
        UserTaps.reach(people);
        assertEquals("\t\t\t食欲不振者、儿童", people.getText().toString());
        GridView recipes = detail.findViewById(R.id.gv_menuList);
        waitFor(() -> recipes.getAdapter() != null && recipes.getAdapter().getCount() > 0);
        assertEquals(2, recipes.getAdapter().getCount());
    }

    @Test
    public void aChosenFoodTakesTheShelfLifeSetForIt() throws Exception {
        NewMainActivity main = foodTab();
        setShelfLife(chooseFromCatalog(main), 10);
        assertEquals(main.getString(R.string.editfood_success), ShadowToast.getTextOfLatestToast());
        assertEquals(10, ((Number) FoodAddFridgeActivity.chooseFoodList.get(0).getShelfLife()).intValue());
    }

    @Test
    public void aCancelledEditClosesWithoutSaving() throws Exception {
        NewMainActivity main = foodTab();
        EditFoodActivity edit = editChosen(chooseFromCatalog(main));
        int shown = ShadowToast.shownToastCount();
        turn(edit.findViewById(R.id.foodedit_remain_time), 3);
        UserTaps.tap(fingerFits(edit.findViewById(R.id.foodedit_cancle)));
        assertTrue(edit.isFinishing());
        assertEquals(shown, ShadowToast.shownToastCount()); // no editfood_success
    }

    @Test
    public void aFutureProductionDateIsRefusedOnceAndTheWheelsGoBackToToday() throws Exception {
        NewMainActivity main = foodTab();
        EditFoodActivity edit = editChosen(chooseFromCatalog(main));
        WheelView year = edit.findViewById(R.id.foodedit_yearView);
        WheelView day = edit.findViewById(R.id.foodedit_dayView);
        Calendar today = Calendar.getInstance();
        int shown = ShadowToast.shownToastCount();

        // a day after today: tomorrow on the day wheel, or next year on a month's last day
        boolean lastDay = today.get(Calendar.DAY_OF_MONTH) == today.getActualMaximum(Calendar.DAY_OF_MONTH);
        turn(lastDay ? year : day, 1);

        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertEquals("生产日期不可大于当天时间", ShadowToast.getTextOfLatestToast());
        assertEquals(String.valueOf(today.get(Calendar.YEAR)), year.getSeletedItem());
        assertEquals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)), day.getSeletedItem());
        int row = ((ViewGroup) day.getChildAt(0)).getChildAt(0).getHeight();
        assertEquals((today.get(Calendar.DAY_OF_MONTH) - 1) * row, day.getScrollY()); // today is in the middle row
        assertEquals(row, year.getScrollY());
    }

    @Test
    public void anAddedCatalogFoodCountsUnderItsCategoryInTheTabsPie() throws Exception {
        NewMainActivity main = foodTab();
        int before = foods(main).getCount();
        ActivityController<FoodAddFridgeActivity> add = chooseFromCatalog(main);
        setShelfLife(add, 5);
        UserTaps.tapItem((GridView) add.get().findViewById(R.id.food_fridge_gridview), 0);
        waitFor(() -> foods(main).getCount() > before);

        // every food this class adds is the catalog's 西红柿, a vegetable
        PieChart pie = main.findViewById(R.id.pc_cate);
        List<PieEntry> slices = pie.getData().getDataSet().getEntries();
        assertEquals(1, slices.size());
        assertEquals("蔬菜", slices.get(0).getLabel());
        assertEquals(before + 1, (int) slices.get(0).getValue());
        assertEquals("100.0%\n 蔬菜", pie.getCenterText().toString());
    }

    @Test
    public void theRecipeBlockShowsThreeRecipes() throws Exception {
        NewMainActivity main = foodTab();
        ViewGroup points = main.findViewById(R.id.food_recipes_layout).findViewById(R.id.food_recipes_points_layout);
        waitFor(() -> points.getChildCount() > 0);
        assertEquals(3, points.getChildCount());
    }

    @Test
    public void withNothingChosenNoFoodIsAdded() throws Exception {
        NewMainActivity main = foodTab();
        FoodAddFridgeActivity add = chooseFromCatalog(main).get();
        // the chosen food tapped again: no longer chosen, the cabins stay shown
        FoodFragment firstPage = (FoodFragment) FoodAddFridgeActivity.fragments.get(0);
        UserTaps.tapItem((GridView) firstPage.getView().findViewById(R.id.fragment_foodaddfridge_gridview), 1);
        assertEquals(0, FoodAddFridgeActivity.chooseFoodList.size());
        UserTaps.tapItem((GridView) add.findViewById(R.id.food_fridge_gridview), 0);
        assertEquals(add.getString(R.string.foodadd_null), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void withoutLoginTheTabAsksToLogIn() {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        UserTaps.tap(main.findViewById(R.id.foodmanage));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, main.findViewById(R.id.in_error).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.fl_addfood).getVisibility());
    }
}
