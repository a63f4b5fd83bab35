package com.hs.shop.index;

import com.galdarix.uhome.appliance.UserTaps;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v4.app.Fragment;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.hs.shop.commoditylist.ShopXxcGoodsFragment;

import org.junit.BeforeClass;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The shop tab shows the shop's categories, banners and the goods of the first category. */
@RunWith(RobolectricTestRunner.class)
public class ShopIndexFragmentTest {

    /** The app's preference singletons of this test are not left to the next test class. */
    @After
    public void forget() throws Exception {
        QuickLoginTest.forgetThisTest();
    }


    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    /** The first view under root that shows this text, or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the toast of this text and fails when another one (or none) is the latest. */
    public static void expectToast(String text) throws Exception {
        QuickLoginTest.waitFor(() -> text.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(text, org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** Logs in, opens the app's main screen on the shop tab and returns the list of the first category, once filled. */
    public static ShopXxcGoodsFragment openShopTab(String phone) throws Exception {
        QuickLoginTest.logIn(phone);
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        UserTaps.tap(main.findViewById(R.id.shop));
        ShadowLooper.idleMainLooper();
        QuickLoginTest.waitFor(() -> firstList(main) != null && firstList(main).getAdapter().getItemCount() > 0);
        ShadowLooper.idleMainLooper();
        return firstList(main);
    }

    /** Taps the shop tab's category of this index and returns its list of the given type, once filled and laid out. */
    public static <T extends com.hs.base.list.SupportRecyclerFragment<?>> RecyclerView openPage(
            android.app.Activity main, int index, Class<T> type) throws Exception {
        ViewPager pages = main.findViewById(R.id.view_pager_fsi);
        UserTaps.tap(withText(main.findViewById(R.id.shop_index_tablayout), pages.getAdapter().getPageTitle(index).toString()));
        RecyclerView[] rows = new RecyclerView[1];
        QuickLoginTest.waitFor(() -> {
            for (Fragment f : ((android.support.v4.app.FragmentActivity) main).getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && type.cast(f).getAdapter().getItemCount() > 0) {
                    rows[0] = type.cast(f).getRecyclerView();
                }
            }
            return rows[0] != null;
        });
        ShadowLooper.idleMainLooper();
        return rows[0];
    }

    private static ShopXxcGoodsFragment firstList(NewMainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShopXxcGoodsFragment && fragment.getArguments().getInt("customId") == 1) {
                return (ShopXxcGoodsFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void theShopTabShowsTheSeededBannersAndGoods() throws Exception {
        ShopXxcGoodsFragment list = openShopTab("13900000002");
        View root = list.getActivity().getWindow().getDecorView();
        ViewPager pages = root.findViewById(R.id.view_pager_fsi);
        assertEquals(5, pages.getAdapter().getCount());
        assertEquals("新鲜水果", pages.getAdapter().getPageTitle(0));
        assertEquals(View.VISIBLE, root.findViewById(R.id.fl_banner).getVisibility());
        assertEquals(3, list.getAdapter().getItemCount());
        assertNotNull(withText(list.getRecyclerView(), "烟台红富士苹果 5斤装"));
    }
}
