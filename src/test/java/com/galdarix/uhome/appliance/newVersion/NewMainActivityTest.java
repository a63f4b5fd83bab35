package com.galdarix.uhome.appliance.newVersion;

import com.galdarix.uhome.appliance.UserTaps;
import android.support.v4.app.Fragment;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.NewFoodManagerFragment;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.DeviceManagerFragment2;
import com.hs.life_main.fragment.LifeFragment;
import com.hs.shop.index.ShopIndexFragment;
import com.hs.zhidao_home_3.ZhiDaoHome3Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertTrue;

/** Each tab of the main screen opens its page. */
@RunWith(RobolectricTestRunner.class)
public class NewMainActivityTest {

    @Test
    public void eachTabShowsItsPage() {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        int[] tabs = {R.id.control, R.id.shop, R.id.foodmanage, R.id.quanquan, R.id.zhidao};
        Class<?>[] pages = {DeviceManagerFragment2.class, ShopIndexFragment.class, NewFoodManagerFragment.class,
                LifeFragment.class, ZhiDaoHome3Fragment.class};
        for (int i = 0; i < tabs.length; i++) {
            UserTaps.tap(main.findViewById(tabs[i]));
            ShadowLooper.idleMainLooper();
            assertTrue(pages[i].getSimpleName(), shown(main, pages[i]));
        }
    }

    private static boolean shown(NewMainActivity main, Class<?> page) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment) && fragment.isVisible()) {
                return true;
            }
        }
        return false;
    }
}
