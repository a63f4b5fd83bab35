package com.galdarix.uhome.activity.electronicscale;

import com.galdarix.uhome.appliance.UserTaps;
import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.widget.GridView;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.FoodAddFridgeActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.fragment.FoodFragment;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.NewFoodManagerFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.vise.baseble.ViseBle;
import com.vise.baseble.core.DeviceMirror;

import standin.StandInServer;

import static com.galdarix.uhome.appliance.newVersion.module.food.foodManager.FoodTabTest.foodTab;
import static com.galdarix.uhome.appliance.newVersion.module.food.foodManager.FoodTabTest.open;
import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The electronic scale: catalog foods picked and weighed (a food unweighed is refused), their nutrients summed by weight. */
@RunWith(RobolectricTestRunner.class)
public class ElectronicScaleMainActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @After
    public void switchTheScaleOff() {
        ViseBle.switchOff("W75");
    }

    /** The scale, opened by the food tab's title. */
    private static ElectronicScaleMainActivity scale() throws Exception {
        NewMainActivity main = foodTab();
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof NewFoodManagerFragment) UserTaps.tap(tab.getView().findViewById(R.id.title_text));
        }
        ElectronicScaleMainActivity scale = open(main, ElectronicScaleMainActivity.class);
        return scale;
    }

    /** On the scale's add-food screen, the food at this place of this category's page picked. */
    private static void pick(ElectronicScaleMainActivity scale, int category, int food) throws Exception {
        UserTaps.tap(scale.findViewById(R.id.search_et_input));
        Intent asked = shadowOf(scale).getNextStartedActivity();
        while (!FoodAddFridgeActivity.class.getName().equals(asked.getComponent().getClassName())) {
            asked = shadowOf(scale).getNextStartedActivity();
        }
        FoodAddFridgeActivity add = Robolectric.buildActivity(FoodAddFridgeActivity.class, asked).setup().get();
        waitFor(() -> !FoodAddFridgeActivity.fragments.isEmpty()
                && FoodAddFridgeActivity.fragments.get(0).getActivity() == add); // not the pages of an earlier add screen
        UserTaps.tap(((ViewGroup) add.findViewById(R.id.foodcontrol_head_layout)).getChildAt(category));
        FoodFragment page = (FoodFragment) FoodAddFridgeActivity.fragments.get(category);
        waitFor(() -> page.getView() != null && page.list_new.size() > food);
        UserTaps.tapItem((GridView) page.getView().findViewById(R.id.fragment_foodaddfridge_gridview), food);
        assertEquals(101, shadowOf(add).getResultCode());
        shadowOf(scale).receiveResult(asked, 101, shadowOf(add).getResultIntent());
    }

    @Test
    public void leavingTheAddFoodScreenWithBackReturnsToTheScale() throws Exception {
        ElectronicScaleMainActivity scale = scale();
        UserTaps.tap(scale.findViewById(R.id.search_et_input));
        Intent asked = shadowOf(scale).getNextStartedActivity();
        while (!FoodAddFridgeActivity.class.getName().equals(asked.getComponent().getClassName())) {
            asked = shadowOf(scale).getNextStartedActivity();
        }
        FoodAddFridgeActivity add = Robolectric.buildActivity(FoodAddFridgeActivity.class, asked).setup().get();
        add.onBackPressed();
        assertTrue(add.isFinishing());
        shadowOf(scale).receiveResult(asked, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        assertFalse(scale.isFinishing());
    }

    @Test
    public void withoutANetworkTheScalesFoodSearchSaysSo() throws Exception {
        ElectronicScaleMainActivity scale = scale();
        // the network drops while the scale is in use
        shadowOf((ConnectivityManager) scale.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        UserTaps.tap(scale.findViewById(R.id.search_et_input));
        FoodAddFridgeActivity add = open(scale, FoodAddFridgeActivity.class);
        assertEquals(add.getString(R.string.non_wifi), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    /** Food put on the scale: the screen shows its weight. */
    private static void weigh(ElectronicScaleMainActivity scale, int grams) throws Exception {
        DeviceMirror.weighed("W75", grams);
        TextView shown = scale.findViewById(R.id.tv_weight_show);
        waitFor(() -> shown.getText().toString().equals(String.valueOf(grams)));
        assertEquals(String.valueOf(grams), shown.getText().toString());
    }

    @Test
    public void foodsPickedAndWeighedSumTheirNutrients() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        ViseBle.switchOn("W75");
        ElectronicScaleMainActivity scale = scale();

        pick(scale, 0, 1);
        assertEquals("西红柿", ((TextView) scale.findViewById(R.id.search_et_input)).getText().toString());
        UserTaps.tap(scale.findViewById(R.id.tv_nutritional_sum));
        assertEquals("请对食材进行称重！", ShadowToast.getTextOfLatestToast());
        weigh(scale, 200);
        pick(scale, 2, 1);
        assertEquals("牛肉", ((TextView) scale.findViewById(R.id.search_et_input)).getText().toString());
        weigh(scale, 150);

        // per 100 g: tomato 20 kcal and 10 mg calcium, beef 125 kcal and 23 mg
        UserTaps.tap(scale.findViewById(R.id.tv_nutritional_sum));
        NutritionalContentSumActivity sum = open(scale, NutritionalContentSumActivity.class);
        UserTaps.tap(sum.findViewById(R.id.startButton));
        ListView rows = sum.findViewById(R.id.lv_content);
        readRows(rows, new String[][]{{"0", "能量", "227.50"}, {"7", "钙", "54.50"}});
    }

    /** Each row given (its place, name and value), scrolled to and read. */
    private static void readRows(ListView rows, String[][] expected) {
        for (String[] nutrient : expected) {
            int at = Integer.parseInt(nutrient[0]);
            rows.setSelection(at);
            ShadowLooper.idleMainLooper();
            View row = rows.getChildAt(at - rows.getFirstVisiblePosition());
            TextView name = row.findViewById(R.id.tv_rni_name);
            TextView value = row.findViewById(R.id.tv_rni_value);
            UserTaps.reach(name);
            UserTaps.reach(value);
            assertEquals(nutrient[1], name.getText().toString());
            assertEquals(nutrient[2], value.getText().toString());
        }
    }

    /** Opens the scale from the food tab and its personal-data form. */
    private static PersonDataActivity personData() throws Exception {
        ElectronicScaleMainActivity scale = scale();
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
        ListView rows = rni.findViewById(R.id.lv_rni);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        View energy = rows.getAdapter().getView(0, null, rows);
        assertNotNull(com.hs.shop.index.ShopIndexFragmentTest.withText(energy, "能量(Kcal)"));
        assertNotNull(com.hs.shop.index.ShopIndexFragmentTest.withText(energy, "2100"));
        // fluorine, chromium and molybdenum, scrolled to
        readRows(rows, new String[][]{{"13", "氟(μg)", "1500"}, {"14", "铬(μg)", "30"}, {"16", "钼(μg)", "100"}});
    }

    @Test
    public void theHeightFilledInGoesToTheIntakeScreen() throws Exception {
        PersonDataActivity form = personData();
        ((TextView) form.findViewById(R.id.et_height)).setText("165");
        fill(form, "30", "中");
        assertEquals("165", rniAsked(form).getStringExtra("height"));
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
