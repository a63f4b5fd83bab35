package com.hs.shop.commoditylist;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** A topic banner's page lists the topic's goods; a topic the shop does not have says so. */
@RunWith(RobolectricTestRunner.class)
public class ShopSpecialListActivityTest {

    @After
    public void forget() throws Exception {
        QuickLoginTest.forgetThisTest();
    }

    private static ShopSpecialListFragment topic(String aid) {
        ShopSpecialListActivity page = Robolectric.buildActivity(ShopSpecialListActivity.class,
                new Intent("com.hs.shop.special").putExtra("aid", aid)).setup().get();
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShopSpecialListFragment) {
                return (ShopSpecialListFragment) fragment;
            }
        }
        throw new AssertionError("no list");
    }

    @Test
    public void aTopicListsItsGoodsAndAnUnknownTopicIsRefused() throws Exception {
        QuickLoginTest.logIn("13900000007");
        ShopSpecialListFragment fruit = topic("301");
        QuickLoginTest.waitFor(() -> fruit.getAdapter().getItemCount() > 0);
        assertEquals(3, fruit.getAdapter().getItemCount());
        assertEquals("海南香蕉 3斤装", fruit.getAdapter().getAll().get(1).getTitle());

        ShopSpecialListFragment none = topic("999");
        QuickLoginTest.waitFor(() -> "专题不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("专题不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(0, none.getAdapter().getItemCount());
    }
}
