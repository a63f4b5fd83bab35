package com.galdarix.uhome.activity.electronicscale;

import com.galdarix.uhome.appliance.UserTaps;
import android.view.View;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.GridView;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.FoodAddFridgeActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.fragment.FoodFragment;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.NewFoodManagerFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

import static com.galdarix.uhome.appliance.newVersion.module.food.foodManager.FoodTabTest.foodTab;
import static com.galdarix.uhome.appliance.newVersion.module.food.foodManager.FoodTabTest.open;
import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The electronic scale's add-food path: a catalog food picked for the scale, which asks for a weighing first. */
@RunWith(RobolectricTestRunner.class)
public class ElectronicScaleMainActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void aFoodPickedForTheScaleWaitsForItsWeight() throws Exception {
        NewMainActivity main = foodTab();
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof NewFoodManagerFragment) UserTaps.tap(tab.getView().findViewById(R.id.title_text));
        }
        ElectronicScaleMainActivity scale = open(main, ElectronicScaleMainActivity.class);

        UserTaps.tap(scale.findViewById(R.id.search_et_input));
        Intent asked = shadowOf(scale).getNextStartedActivity();
        while (!FoodAddFridgeActivity.class.getName().equals(asked.getComponent().getClassName())) {
            asked = shadowOf(scale).getNextStartedActivity();
        }
        FoodAddFridgeActivity add = Robolectric.buildActivity(FoodAddFridgeActivity.class, asked).setup().get();
        waitFor(() -> !FoodAddFridgeActivity.fragments.isEmpty()
                && FoodAddFridgeActivity.fragments.get(0).getActivity() == add // not the pages of an earlier add screen
                && ((FoodFragment) FoodAddFridgeActivity.fragments.get(0)).list_new.size() > 1);
        FoodFragment firstPage = (FoodFragment) FoodAddFridgeActivity.fragments.get(0);
        UserTaps.tapItem((GridView) firstPage.getView().findViewById(R.id.fragment_foodaddfridge_gridview), 1);
        assertEquals(101, shadowOf(add).getResultCode());
        shadowOf(scale).receiveResult(asked, 101, shadowOf(add).getResultIntent());

        assertEquals("西红柿", ((TextView) scale.findViewById(R.id.search_et_input)).getText().toString());
        UserTaps.tap(scale.findViewById(R.id.tv_nutritional_sum));
        assertEquals("请对食材进行称重！", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the scale from the food tab and its personal-data form. */
    private static PersonDataActivity personData() throws Exception {
        NewMainActivity main = foodTab();
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof NewFoodManagerFragment) UserTaps.tap(tab.getView().findViewById(R.id.title_text));
        }
        ElectronicScaleMainActivity scale = open(main, ElectronicScaleMainActivity.class);
        UserTaps.tap(scale.findViewById(R.id.tv_rni));
        return Robolectric.buildActivity(PersonDataActivity.class, shadowOf(scale).getNextStartedActivity()).setup().get();
    }

    private static void fill(PersonDataActivity form, String age, String labour) {
        UserTaps.tap(form.findViewById(R.id.rb_woman));
        ((TextView) form.findViewById(R.id.et_age)).setText(age);
        ((TextView) form.findViewById(R.id.et_labour_strength)).setText(labour);
        UserTaps.tap(form.findViewById(R.id.btn_rni));
    }

    /** The intake screen the form asked for, or null. */
    private static Intent rniAsked(PersonDataActivity form) {
        for (Intent i = shadowOf(form).getNextStartedActivity(); i != null; i = shadowOf(form).getNextStartedActivity()) {
            if (i.getComponent() != null && PersonRNIActivity.class.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    @Test
    public void aPersonsDataGivesTheirRecommendedIntakes() throws Exception {
        PersonDataActivity form = personData();
        fill(form, "30", "中");
        PersonRNIActivity rni = Robolectric.buildActivity(PersonRNIActivity.class, rniAsked(form)).setup().get();
        android.widget.ListView rows = rni.findViewById(R.id.lv_rni);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        View energy = rows.getAdapter().getView(0, null, rows);
        assertNotNull(com.hs.shop.index.ShopIndexFragmentTest.withText(energy, "能量(Kcal)"));
        assertNotNull(com.hs.shop.index.ShopIndexFragmentTest.withText(energy, "2100"));
        // fluorine, chromium and molybdenum, scrolled to
        String[][] trace = {{"13", "氟(μg)", "1500"}, {"14", "铬(μg)", "30"}, {"16", "钼(μg)", "100"}};
        for (String[] nutrient : trace) {
            int at = Integer.parseInt(nutrient[0]);
            rows.setSelection(at);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            View row = rows.getChildAt(at - rows.getFirstVisiblePosition());
            TextView name = row.findViewById(R.id.tv_rni_name);
            TextView value = row.findViewById(R.id.tv_rni_value);
            UserTaps.reach(name);
            UserTaps.reach(value);
            assertEquals(nutrient[1], name.getText().toString());
            assertEquals(nutrient[2], value.getText().toString());
        }
    }

    @Test
    public void anAgeOutOfRangeOrAnUnknownLabourIsRefused() throws Exception {
        PersonDataActivity form = personData();
        fill(form, "130", "中");
        assertEquals(form.getString(R.string.str_age_no_max), ShadowToast.getTextOfLatestToast());
        fill(form, "30", "很重");
        assertEquals("只能输入轻,中,重", ShadowToast.getTextOfLatestToast());
        assertEquals(null, rniAsked(form));
    }
}
