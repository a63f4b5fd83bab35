package com.galdarix.uhome.appliance.newVersion.module.food.editFood;

import com.galdarix.uhome.appliance.UserTaps;
import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.editFood.view.FoodAddDiyActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.FoodAddFridgeActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.FoodSelectActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CataLogFoodInfoNew;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.fragment.FoodFragment;
import com.galdarix.uhome.appliance.newVersion.module.food.foodDetail.FoodDetailActivity;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.List;

import standin.PictureService;
import standin.StandInServer;

import static com.galdarix.uhome.appliance.newVersion.module.food.foodManager.FoodTabTest.foodTab;
import static com.galdarix.uhome.appliance.newVersion.module.food.foodManager.FoodTabTest.foods;
import static com.galdarix.uhome.appliance.newVersion.module.food.foodManager.FoodTabTest.open;
import static com.galdarix.uhome.appliance.newVersion.module.food.foodManager.FoodTabTest.turn;
import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A custom food: named, photographed and cropped on the DIY form, its photo uploaded, the food kept in "my foods". */
@RunWith(RobolectricTestRunner.class)
public class FoodAddDiyActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @After
    public void runWhatTheLastTapPosted() {
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aPhotographedCustomFoodIsUploadedAndListedInMyFoods() throws Exception {
        NewMainActivity main = foodTab();
        FoodAddDiyActivity form = open(myFoods(main), FoodAddDiyActivity.class);

        UserTaps.tap(form.findViewById(R.id.btn_fooddiy));
        assertEquals("图片不能为空", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();

        fillIn(form, "腊肉");
        waitFor(form::isFinishing);

        CataLogFoodInfoNew kept = null;
        for (CataLogFoodInfoNew food : mine().list_new) {
            if ("腊肉".equals(food.getName())) kept = food;
        }
        assertEquals(99, kept.getClassifyFaceId());
        assertTrue(PictureService.picture(kept.getPicUrl()).length > 0);
    }

    @Test
    public void aCustomFoodPutInACabinCountsAsCustomInTheTabsPie() throws Exception {
        NewMainActivity main = foodTab();
        int before = foods(main).getCount();
        FoodAddFridgeActivity add = myFoods(main);
        FoodAddDiyActivity form = open(add, FoodAddDiyActivity.class);
        fillIn(form, "腊肠");
        waitFor(form::isFinishing);
        GridView mine = mine().getView().findViewById(R.id.fragment_foodaddfridge_gridview);
        for (int i = 0; i < mine().list_new.size(); i++) {
            if ("腊肠".equals(mine().list_new.get(i).getName())) UserTaps.tapItem(mine, i);
        }
        UserTaps.tapItem((GridView) add.findViewById(R.id.food_fridge_gridview), 0);
        waitFor(() -> foods(main).getCount() > before);

        // this class puts no other food in the fridge
        List<PieEntry> slices = ((PieChart) main.findViewById(R.id.pc_cate)).getData().getDataSet().getEntries();
        assertEquals(1, slices.size());
        assertEquals("自定义食材", slices.get(0).getLabel());
        assertEquals(1, (int) slices.get(0).getValue());
    }

    @Test
    public void aCustomFoodKeptTwelveDaysShowsItsExpiryTwelveDaysAfterItsProduction() throws Exception {
        NewMainActivity main = foodTab("13900000382"); // a fridge of its own: the pie test counts the other's foods
        int before = foods(main).getCount();
        FoodAddFridgeActivity add = myFoods(main);
        FoodAddDiyActivity form = open(add, FoodAddDiyActivity.class);
        turn(form.findViewById(R.id.foodedit_remain_time), 10); // from 2 to 12 (days)
        fillIn(form, "腊鸭");
        waitFor(form::isFinishing);
        GridView mine = mine().getView().findViewById(R.id.fragment_foodaddfridge_gridview);
        for (int i = 0; i < mine().list_new.size(); i++) {
            if ("腊鸭".equals(mine().list_new.get(i).getName())) UserTaps.tapItem(mine, i);
        }
        UserTaps.tapItem((GridView) add.findViewById(R.id.food_fridge_gridview), 0);
        waitFor(() -> foods(main).getCount() > before);

        GridView grid = foods(main);
        UserTaps.tapItem(grid, grid.getCount() - 1);
        FoodDetailActivity detail = open(main, FoodDetailActivity.class);
        TextView made = detail.findViewById(R.id.tv_productDate);
        TextView expires = detail.findViewById(R.id.tv_expireDate);
        UserTaps.reach(expires);
        assertEquals(LocalDate.parse(made.getText()).plusDays(12).toString(), expires.getText().toString());
    }

    /** Add button, manual add, the "my foods" page, its add tile tapped; returns the add screen. */
    private static FoodAddFridgeActivity myFoods(NewMainActivity main) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        UserTaps.tap(main.findViewById(R.id.foodmanager_addfood));
        Activity select = open(main, FoodSelectActivity.class);
        UserTaps.tap(select.findViewById(R.id.food_add_select));
        FoodAddFridgeActivity add = open(select, FoodAddFridgeActivity.class);
        waitFor(() -> !FoodAddFridgeActivity.fragments.isEmpty()
                && FoodAddFridgeActivity.fragments.get(0).getActivity() == add); // not the pages of an earlier add screen
        ViewGroup tabs = add.findViewById(R.id.foodcontrol_head_layout);
        UserTaps.tap(tabs.getChildAt(tabs.getChildCount() - 1)); // the "my foods" tab
        waitFor(() -> mine().getView() != null && mine().list_new.size() > 0);
        UserTaps.tapItem((GridView) mine().getView().findViewById(R.id.fragment_foodaddfridge_gridview), 0);
        return add;
    }

    /** On the DIY form: a photo picked from the gallery and cropped, the name typed, the form sent. */
    private static void fillIn(FoodAddDiyActivity form, String name) throws Exception {
        UserTaps.tap(form.findViewById(R.id.fooddiy_image));
        UserTaps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_option2));
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        write(picked, jpeg());
        Intent gallery = next(form, Intent.ACTION_GET_CONTENT);
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = next(form, "com.android.camera.action.CROP");
        write(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), jpeg());
        shadowOf(form).receiveResult(crop, Activity.RESULT_OK, null);
        ((EditText) form.findViewById(R.id.foodedit_name)).setText(name);
        ShadowLooper.idleMainLooper();
        UserTaps.tap(form.findViewById(R.id.btn_fooddiy));
    }

    private static FoodFragment mine() {
        return (FoodFragment) FoodAddFridgeActivity.fragments.get(FoodAddFridgeActivity.fragments.size() - 1);
    }

    private static byte[] jpeg() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    private static Intent next(Activity form, String action) {
        Intent asked = shadowOf(form).getNextStartedActivity();
        while (!action.equals(asked.getAction())) asked = shadowOf(form).getNextStartedActivity();
        return asked;
    }

    private static void write(File file, byte[] photo) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(photo);
        }
    }
}
