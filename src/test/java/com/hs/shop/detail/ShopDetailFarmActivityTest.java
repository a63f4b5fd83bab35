package com.hs.shop.detail;

import com.galdarix.uhome.appliance.UserTaps;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.hs.shop.commoditylist.ShopIndexListFragment;
import com.hs.shop.index.ShopIndexFragmentTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.hs.shop.index.ShopIndexFragmentTest.expectToast;
import static com.hs.shop.index.ShopIndexFragmentTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** S3: an expert's article on the shop tab opens its goods page, which keeps the user's like. */
@RunWith(RobolectricTestRunner.class)
public class ShopDetailFarmActivityTest {

    @After
    public void forget() throws Exception {
        QuickLoginTest.forgetThisTest();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the experts' page of the shop tab and taps the cover of the rice article. */
    private static Intent tapRiceArticle(String phone) throws Exception {
        Activity main = ShopIndexFragmentTest.openShopTab(phone).getActivity();
        RecyclerView rows = ShopIndexFragmentTest.openPage(main, 3, ShopIndexListFragment.class);
        View row = rows.getChildAt(0);
        assertNotNull(withText(row, "五常大米的三种吃法"));
        UserTaps.tap(row.findViewById(com.hs.shop.commoditylist.R.id.product_main_img_slil));
        Intent next = shadowOf(main).getNextStartedActivity();
        while (!"hs.shop.good.detail".equals(next.getAction())) {
            next = shadowOf(main).getNextStartedActivity();
        }
        return next;
    }

    private static ShopDetailFarmActivity open(Intent intent) throws Exception {
        ShopDetailFarmActivity page = Robolectric.buildActivity(ShopDetailFarmActivity.class, intent).setup().get();
        QuickLoginTest.waitFor(() -> page.findViewById(R.id.empty_view).getVisibility() != View.VISIBLE
                || withText(page.findViewById(R.id.empty_view), "网络连接失败，点击重试") != null);
        return page;
    }

    @Test
    public void anArticleShowsItsGoodsAndKeepsTheUsersLike() throws Exception {
        ShopDetailFarmActivity page = open(tapRiceArticle("13900000033"));
        assertEquals("东北五常大米 5kg", text(page, R.id.tv_detail_title));
        assertEquals("¥69.90", text(page, R.id.tv_detail_price));
        assertEquals("王师傅", text(page, R.id.tv_detail_identity));
        // the related goods: the other expert's oil, with that expert's tag
        RecyclerView related = page.findViewById(R.id.list);
        View oil = withText(related, "压榨花生油 5L");
        while (oil.getParent() != related) {
            oil = (View) oil.getParent();
        }
        TextView tag = oil.findViewById(R.id.tv_item_indentify);
        UserTaps.reach(tag);
        assertEquals("时令专家", tag.getText().toString());

        UserTaps.tap(page.findViewById(R.id.rl_detail_heart));
        expectToast("操作成功");
        ShopDetailFarmActivity again = open(page.getIntent());
        assertEquals("1", text(again, R.id.tv_detail_heart));

        UserTaps.tap(again.findViewById(R.id.tv_add_car));
        expectToast("加入购物车成功");
    }

    @Test
    public void aSecondTapOnTheHeartOfALikedArticleTakesTheLikeBack() throws Exception {
        ShopDetailFarmActivity page = open(tapRiceArticle("13900000047"));
        UserTaps.tap(page.findViewById(R.id.rl_detail_heart));
        expectToast("操作成功");

        ShopDetailFarmActivity again = open(page.getIntent());
        UserTaps.tap(again.findViewById(R.id.rl_detail_heart));
        expectToast("操作成功");
        assertEquals("0", text(again, R.id.tv_detail_heart));
        assertEquals("0", text(open(page.getIntent()), R.id.tv_detail_heart));
    }

    @Test
    public void anUnknownArticleShowsTheErrorState() throws Exception {
        QuickLoginTest.logIn("13900000034");
        ShopDetailFarmActivity page = open(new Intent("hs.shop.good.detail").putExtra("article_id", "999"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.empty_view).getVisibility());
        assertNotNull(withText(page.findViewById(R.id.empty_view), "网络连接失败，点击重试"));
    }
}
