package com.hs.shop.index;

import com.galdarix.uhome.appliance.UserTaps;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** S7: the shop's web banner opens the shop web page on its address, whose title shows in the bar. */
@RunWith(RobolectricTestRunner.class)
public class ShopWebViewActivityTest {

    @After
    public void forget() throws Exception {
        QuickLoginTest.forgetThisTest();
    }

    /** The banner pages of the shop tab: taps each one until the web page is asked for. */
    private static Intent tapWebBanner(Activity main) {
        ViewGroup banner = main.findViewById(com.galdarix.uhome.appliance.R.id.vp_banner);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            UserTaps.tap(pager.getChildAt(i));
            for (Intent next = shadowOf(main).getNextStartedActivity(); next != null;
                 next = shadowOf(main).getNextStartedActivity()) {
                if ("com.hs.shop.zwwebview".equals(next.getAction())) {
                    return next;
                }
            }
        }
        return null;
    }

    @Test
    public void theWebBannerOpensTheShopPageWithItsTitle() throws Exception {
        Activity main = ShopIndexFragmentTest.openShopTab("13900000037").getActivity();
        Intent web = tapWebBanner(main);
        assertNotNull(web);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        WebView view = page.findViewById(R.id.hs_webview_wzs);
        assertEquals("http://h5.shop.example/shop/activity/newcomer.html", shadowOf(view).getLastLoadedUrl());

        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "新人专享");
        assertEquals("新人专享", ((TextView) page.findViewById(R.id.text_title_wzs)).getText().toString());
        UserTaps.tap(page.findViewById(R.id.img_finish_wzs));
        assertEquals(true, page.isFinishing());
    }
}
