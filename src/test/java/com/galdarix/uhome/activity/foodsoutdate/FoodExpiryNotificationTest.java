package com.galdarix.uhome.activity.foodsoutdate;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.editFood.EditFoodActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.FoodAddFridgeActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.FoodSelectActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.fragment.FoodFragment;
import com.galdarix.uhome.appliance.newVersion.module.food.foodOutTime.util.FoodOutTimeUtil;
import com.galdarix.uhome.appliance.newVersion.widget.WheelView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

import java.lang.reflect.Field;

import standin.StandInServer;

import static com.galdarix.uhome.appliance.newVersion.module.food.foodManager.FoodTabTest.control;
import static com.galdarix.uhome.appliance.newVersion.module.food.foodManager.FoodTabTest.foodTab;
import static com.galdarix.uhome.appliance.newVersion.module.food.foodManager.FoodTabTest.open;
import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The food-expiry check the main screen starts: a food with one day left is notified and listed by the reminder. */
@RunWith(RobolectricTestRunner.class)
public class FoodExpiryNotificationTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void aFoodAboutToExpireIsNotifiedAndListedInTheReminder() throws Exception {
        NewMainActivity main = foodTab();

        main.findViewById(R.id.foodmanager_addfood).performClick();
        Activity select = open(main, FoodSelectActivity.class);
        select.findViewById(R.id.food_add_select).performClick();
        ActivityController<FoodAddFridgeActivity> add = control(select, FoodAddFridgeActivity.class);
        waitFor(() -> !FoodAddFridgeActivity.fragments.isEmpty()
                && ((FoodFragment) FoodAddFridgeActivity.fragments.get(0)).list_new.size() > 1);
        FoodFragment firstPage = (FoodFragment) FoodAddFridgeActivity.fragments.get(0);
        ((GridView) firstPage.getView().findViewById(R.id.fragment_foodaddfridge_gridview)).performItemClick(null, 1, 1);
        ((GridView) add.get().findViewById(R.id.food_choose_gridview)).performItemClick(null, 0, 0);
        add.pause();
        EditFoodActivity edit = open(add.get(), EditFoodActivity.class);
        ((WheelView) edit.findViewById(R.id.foodedit_remain_time)).setSeletion(0); // 1 day
        edit.findViewById(R.id.foodedit_ok).performClick();
        add.resume();
        ((GridView) add.get().findViewById(R.id.food_fridge_gridview)).performItemClick(null, 0, 0);
        waitFor(add.get()::isFinishing);
        assertTrue(add.get().isFinishing());

        // the app opened again checks 15 s later; the check's singleton keeps the screen that made it: start afresh
        Field made = FoodOutTimeUtil.class.getDeclaredField("foodOutTimeUtil");
        made.setAccessible(true);
        made.set(null, null);
        main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ShadowNotificationManager notices = shadowOf((NotificationManager) main.getSystemService(Activity.NOTIFICATION_SERVICE));
        for (int i = 0; i < 3 && notices.size() == 0; i++) {
            waitFor(() -> notices.size() > 0); // the check runs 15 s after the main screen opened
        }
        Notification notice = notices.getNotification(0);
        assertTrue(shadowOf(notice).getContentText().toString().startsWith("近期您有1种食材即将过期"));

        Intent tapped = shadowOf(notice.contentIntent).getSavedIntent();
        FoodExpirationReminderActivity reminder = Robolectric.buildActivity(FoodExpirationReminderActivity.class, tapped)
                .setup().get();
        RecyclerView list = reminder.findViewById(R.id.list_food);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
