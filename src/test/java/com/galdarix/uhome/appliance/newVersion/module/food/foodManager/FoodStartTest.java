package com.galdarix.uhome.appliance.newVersion.module.food.foodManager;

import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.db.operateDao.CatalogFoodDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.FoodService;

import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
import static org.junit.Assert.assertEquals;

/** The main screen, once logged in, binds the user's food-expiry push for the fridge and preloads the food catalog. */
@RunWith(RobolectricTestRunner.class)
public class FoodStartTest {

    @Test
    public void theStartBindsTheFoodExpiryPush() throws Exception {
        Thread.sleep(600); // the send-code tap of the login is ignored within 500 ms of the last accepted tap
        QuickLoginTest.logIn();
        Robolectric.buildActivity(NewMainActivity.class).setup();
        String mac = "ha" + UserLoginConstant.getUserID();
        waitFor(() -> FoodService.boundUser(mac) != null);
        assertEquals(UserLoginConstant.getUserID(), FoodService.boundUser(mac));
    }

    @Test
    public void theStartCachesEachCategoryOfTheCatalog() throws Exception {
        Thread.sleep(600);
        QuickLoginTest.logIn();
        Robolectric.buildActivity(NewMainActivity.class).setup();
        waitFor(() -> CatalogFoodDao.getValue("lvlian", "4").size() > 0);
        for (int category = 0; category < 5; category++) {
            assertEquals(false, CatalogFoodDao.getValue("lvlian", String.valueOf(category)).isEmpty());
        }
    }
}
