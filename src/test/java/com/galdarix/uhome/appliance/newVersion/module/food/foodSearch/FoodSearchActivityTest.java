package com.galdarix.uhome.appliance.newVersion.module.food.foodSearch;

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
        main.findViewById(R.id.foodmanager_addfood).performClick();
        Activity select = open(main, FoodSelectActivity.class);
        select.findViewById(R.id.food_add_select).performClick();
        return control(select, FoodAddFridgeActivity.class);
    }

    @Test
    public void aFoodFoundByNameIsChosenOnTheAddScreen() throws Exception {
        ActivityController<FoodAddFridgeActivity> add = addScreen();
        add.get().findViewById(R.id.nav_head_right).performClick();
        add.pause();
        FoodSearchActivity search = open(add.get(), FoodSearchActivity.class);
        ((EditText) search.findViewById(R.id.foodsearch_name_edit)).setText("牛");
        TextView count = search.findViewById(R.id.foodsearch_result_num);
        waitFor(() -> count.getText().length() > 0);
        assertEquals("共搜索到2种食材，点击加入食材备选", count.getText().toString());

        RecyclerView results = search.findViewById(R.id.foodsearch_recyclerView);
        results.measure(1080, 1920);
        results.layout(0, 0, 1080, 1920);
        results.getChildAt(0).performClick();
        assertEquals(true, search.isFinishing());
        add.resume();
        assertEquals(1, FoodAddFridgeActivity.chooseFoodList.size());
        assertEquals("牛肉", FoodAddFridgeActivity.chooseFoodList.get(0).getName());
    }

    @Test
    public void aNameNotInTheCatalogOffersTheNewFoodFormWhoseFoodIsChosen() throws Exception {
        ActivityController<FoodAddFridgeActivity> control = addScreen();
        FoodAddFridgeActivity add = control.get();
        add.findViewById(R.id.nav_head_right).performClick();
        FoodSearchActivity search = open(add, FoodSearchActivity.class);
        ((EditText) search.findViewById(R.id.foodsearch_name_edit)).setText("榴莲");
        View notFound = search.findViewById(R.id.foodsearch_null_layout);
        waitFor(() -> notFound.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, notFound.getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.foodsearch_result_layout).getVisibility());

        search.findViewById(R.id.foodsearch_add).performClick();
        ShadowLooper.idleMainLooper();
        AddFoodActivity form = open(search, AddFoodActivity.class);
        assertEquals("榴莲", ((TextView) form.findViewById(R.id.addfood_name)).getText().toString());

        form.findViewById(R.id.addfood_remain_time).performClick();
        android.app.Dialog days = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) days.findViewById(R.id.et_info)).setText("5");
        days.findViewById(R.id.ll_ok).performClick();
        assertEquals("5", ((TextView) form.findViewById(R.id.addfood_remain_time)).getText().toString());
        ShadowLooper.idleMainLooper();
        form.findViewById(R.id.addfood_add_btn).performClick();
        assertEquals(true, form.isFinishing());
        control.pause().resume();
        assertEquals("榴莲", FoodAddFridgeActivity.chooseFoodList.get(0).getName());
        assertEquals(5, ((Number) FoodAddFridgeActivity.chooseFoodList.get(0).getShelfLife()).intValue());
    }
}
