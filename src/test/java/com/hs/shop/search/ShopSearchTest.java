package com.hs.shop.search;

import com.galdarix.uhome.appliance.UserTaps;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.hs.shop.index.ShopIndexFragmentTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.hs.shop.index.ShopIndexFragmentTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Search from the shop tab: a word of a goods title finds it, a word of no goods shows the empty state. */
@RunWith(RobolectricTestRunner.class)
public class ShopSearchTest {

    /** The app's preference singletons of this test are not left to the next test class. */
    @After
    public void forget() throws Exception {
        QuickLoginTest.forgetThisTest();
    }


    private static ShopSearchResultActivity search(String word) throws Exception {
        android.app.Activity main = ShopIndexFragmentTest.openShopTab("13900000003").getActivity();
        UserTaps.tap(main.findViewById(R.id.ll_search));
        ShopSearchActivity page = Robolectric.buildActivity(ShopSearchActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) page.findViewById(R.id.et_search_content)).setText(word);
        UserTaps.tap(page.findViewById(R.id.tv_search));
        Intent result = shadowOf(page).getNextStartedActivity();
        while (result != null && !"hs.shop.search.result".equals(result.getAction())) {
            result = shadowOf(page).getNextStartedActivity();
        }
        if (result == null) {
            return null;
        }
        ShopSearchResultActivity found = Robolectric.buildActivity(ShopSearchResultActivity.class, result).setup().get();
        QuickLoginTest.waitFor(() -> found.getAdapter().getItemCount() > 0
                || found.findViewById(R.id.ev_shop_goods_empty).getVisibility() == View.VISIBLE
                && withText(found.findViewById(R.id.ev_shop_goods_empty), "暂无数据") != null);
        return found;
    }

    @Test
    public void aWordOfAGoodsTitleFindsIt() throws Exception {
        ShopSearchResultActivity found = search("苹果");
        assertEquals(1, found.getAdapter().getItemCount());
        RecyclerView rows = found.getRecyclerView();
        ShadowLooper.idleMainLooper();
        assertNotNull(withText(rows, "烟台红富士苹果 5斤装"));
        assertNotNull(withText(rows, "¥39.90"));
    }

    @Test
    public void aWordOfNoGoodsShowsTheEmptyStateAndAnEmptyWordIsRefused() throws Exception {
        ShopSearchResultActivity none = search("榴莲");
        assertEquals(0, none.getAdapter().getItemCount());
        assertNotNull(withText(none.findViewById(R.id.ev_shop_goods_empty), "暂无数据"));

        assertEquals(null, search(""));
        assertEquals("输入内容为空，请重新输入！", ShadowToast.getTextOfLatestToast());
    }
}
