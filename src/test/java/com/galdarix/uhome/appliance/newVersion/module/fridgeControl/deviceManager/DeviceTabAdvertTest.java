package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager;

import com.galdarix.uhome.appliance.UserTaps;
import android.content.Intent;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.smart.haier.zhenwei.ui.activity.ShopDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** V2: the device tab shows the shop's advert of its position, which opens the advertised goods. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTabAdvertTest {

    @After
    public void forget() throws Exception {
        QuickLoginTest.forgetThisTest();
    }

    @Test
    public void theDeviceTabsAdvertOpensItsGoods() throws Exception {
        QuickLoginTest.logIn("13900000044");
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        UserTaps.tap(main.findViewById(R.id.control));
        ShadowLooper.idleMainLooper();
        TextView title = main.findViewById(R.id.tv_recommend_title);
        QuickLoginTest.waitFor(() -> "当季水果 限时特惠".equals(title.getText().toString()));
        assertEquals("当季水果 限时特惠", title.getText().toString());

        UserTaps.tap(main.findViewById(R.id.ll_recommend));
        Intent next = shadowOf(main).getNextStartedActivity();
        while (!"com.hs.shopdetail".equals(next.getAction())) {
            next = shadowOf(main).getNextStartedActivity();
        }
        assertEquals(20001, next.getIntExtra("pid", 0));
        ShopDetailsActivity goods = Robolectric.buildActivity(ShopDetailsActivity.class, next).setup().get();
        TextView name = goods.findViewById(com.smart.haier.zhenwei.R.id.text_shop_title);
        QuickLoginTest.waitFor(() -> name.length() > 0);
        assertEquals("烟台红富士苹果 5斤装", name.getText().toString());
    }
}
