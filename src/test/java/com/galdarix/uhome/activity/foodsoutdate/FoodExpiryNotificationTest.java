package com.galdarix.uhome.activity.foodsoutdate;

import com.galdarix.uhome.appliance.UserTaps;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.FoodAddFridgeActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.foodOutTime.util.FoodOutTimeUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

import java.lang.reflect.Field;

import standin.StandInServer;

import static com.galdarix.uhome.appliance.newVersion.module.food.foodManager.FoodTabTest.chooseFromCatalog;
import static com.galdarix.uhome.appliance.newVersion.module.food.foodManager.FoodTabTest.foodTab;
import static com.galdarix.uhome.appliance.newVersion.module.food.foodManager.FoodTabTest.setShelfLife;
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

        ActivityController<FoodAddFridgeActivity> add = chooseFromCatalog(main);
        setShelfLife(add, 1);
        UserTaps.tapItem((GridView) add.get().findViewById(R.id.food_fridge_gridview), 0);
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
