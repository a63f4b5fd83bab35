package com.galdarix.uhome.appliance.newVersion.module.food.foodSearch;

import com.galdarix.uhome.appliance.UserTaps;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.addFood.AddFoodActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.FoodAddFridgeActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.FoodSelectActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static com.galdarix.uhome.appliance.newVersion.module.food.foodManager.FoodTabTest.control;
import static com.galdarix.uhome.appliance.newVersion.module.food.foodManager.FoodTabTest.foodTab;
import static com.galdarix.uhome.appliance.newVersion.module.food.foodManager.FoodTabTest.open;
import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
import static org.junit.Assert.assertEquals;

/** Searching the catalog by name from the add screen: a found food becomes a chosen one; "not found" offers a new food. */
@RunWith(RobolectricTestRunner.class)
public class FoodSearchActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @After
    public void runWhatTheLastTapPosted() {
        // a bound button takes taps again only once the main thread has run (for the next test too)
        ShadowLooper.idleMainLooper();
    }

    private static ActivityController<FoodAddFridgeActivity> addScreen() throws Exception {
        NewMainActivity main = foodTab();
        UserTaps.tap(main.findViewById(R.id.foodmanager_addfood));
        Activity select = open(main, FoodSelectActivity.class);
        UserTaps.tap(select.findViewById(R.id.food_add_select));
        return control(select, FoodAddFridgeActivity.class);
    }

    @Test
    public void aFoodFoundByNameIsChosenOnTheAddScreen() throws Exception {
        ActivityController<FoodAddFridgeActivity> add = addScreen();
        UserTaps.tap(add.get().findViewById(R.id.nav_head_right));
        add.pause();
        FoodSearchActivity search = open(add.get(), FoodSearchActivity.class);
        ((EditText) search.findViewById(R.id.foodsearch_name_edit)).setText("牛");
        TextView count = search.findViewById(R.id.foodsearch_result_num);
        waitFor(() -> count.getText().length() > 0);
        assertEquals("共搜索到2种食材，点击加入食材备选", count.getText().toString());

        RecyclerView results = search.findViewById(R.id.foodsearch_recyclerView);
        waitFor(() -> results.getChildCount() > 0);
        UserTaps.tap(results.getChildAt(0));
        assertEquals(true, search.isFinishing());
        add.resume();
        assertEquals(1, FoodAddFridgeActivity.chooseFoodList.size());
        assertEquals("牛肉", FoodAddFridgeActivity.chooseFoodList.get(0).getName());
    }

    @Test
    public void aNameNotInTheCatalogOffersTheNewFoodFormWhoseFoodIsChosen() throws Exception {
        ActivityController<FoodAddFridgeActivity> control = addScreen();
        FoodAddFridgeActivity add = control.get();
        UserTaps.tap(add.findViewById(R.id.nav_head_right));
        FoodSearchActivity search = open(add, FoodSearchActivity.class);
        ((EditText) search.findViewById(R.id.foodsearch_name_edit)).setText("榴莲");
        View notFound = search.findViewById(R.id.foodsearch_null_layout);
        waitFor(() -> notFound.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, notFound.getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.foodsearch_result_layout).getVisibility());

        UserTaps.tap(search.findViewById(R.id.foodsearch_add));
        ShadowLooper.idleMainLooper();
        AddFoodActivity form = open(search, AddFoodActivity.class);
        assertEquals("榴莲", ((TextView) form.findViewById(R.id.addfood_name)).getText().toString());

        UserTaps.tap(form.findViewById(R.id.addfood_remain_time));
        android.app.Dialog days = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) days.findViewById(R.id.et_info)).setText("5");
        UserTaps.tap(days.findViewById(R.id.ll_ok));
        assertEquals("5", ((TextView) form.findViewById(R.id.addfood_remain_time)).getText().toString());
        ShadowLooper.idleMainLooper();
        UserTaps.tap(form.findViewById(R.id.addfood_time));
        UserTaps.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ll_ok)); // the wheels' today
        Calendar now = Calendar.getInstance();
        String today = now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1) + "-" + now.get(Calendar.DAY_OF_MONTH);
        assertEquals(today, ((TextView) form.findViewById(R.id.addfood_time)).getText().toString());
        ShadowLooper.idleMainLooper();
        UserTaps.tap(form.findViewById(R.id.addfood_add_btn));
        assertEquals(true, form.isFinishing());
        control.pause().resume();
        assertEquals("榴莲", FoodAddFridgeActivity.chooseFoodList.get(0).getName());
        assertEquals(5, ((Number) FoodAddFridgeActivity.chooseFoodList.get(0).getShelfLife()).intValue());
        assertEquals(new SimpleDateFormat("yyyy-M-d").parse(today).getTime(),
                FoodAddFridgeActivity.chooseFoodList.get(0).getDateOfProduct());
    }
}
