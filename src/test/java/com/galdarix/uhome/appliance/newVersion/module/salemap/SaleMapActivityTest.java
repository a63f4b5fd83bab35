package com.galdarix.uhome.appliance.newVersion.module.salemap;

import com.galdarix.uhome.appliance.UserTaps;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.galdarix.uhome.appliance.newVersion.module.mine.MineScreens;
import com.galdarix.uhome.appliance.newVersion.module.salemap.bean.SearchMapBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The after-sales map from the Me tab: its search finds outlets by keyword and hands the chosen one back to the map. */
@RunWith(RobolectricTestRunner.class)
public class SaleMapActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void aKeywordFindsTheOutletHandedBackAndAnUnknownOneFindsNothing() throws Exception {
        Activity main = MineScreens.meTab();
        MineScreens.tapEntry(main, "售后地图");
        SaleMapActivity map = MineScreens.open(main, SaleMapActivity.class);
        UserTaps.tap(map.findViewById(R.id.rl_sale_search));
        SearchSaleActivity search = MineScreens.open(map, SearchSaleActivity.class);
        ListView results = search.findViewById(R.id.lvResult);
        QuickLoginTest.waitFor(() -> results.getAdapter() != null && results.getAdapter().getCount() == 3);
        assertEquals(3, results.getAdapter().getCount());

        ((EditText) search.findViewById(R.id.salesearch_edit)).setText("没有的网点");
        QuickLoginTest.waitFor(() -> search.findViewById(R.id.ll_noStatus).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_noStatus).getVisibility());

        ((EditText) search.findViewById(R.id.salesearch_edit)).setText("青岛");
        QuickLoginTest.waitFor(() -> results.getVisibility() == View.VISIBLE && results.getAdapter().getCount() == 1);
        UserTaps.tapItem(results, 0);
        assertEquals(1, shadowOf(search).getResultCode());
        SearchMapBean chosen = (SearchMapBean) shadowOf(search).getResultIntent().getSerializableExtra("poibundle");
        assertEquals("市南区家电服务中心", chosen.getName());
    }

    @Test
    public void anOutletPickedInTheSearchShowsOnTheMapWhenNoLocationFixCame() throws Exception {
        Activity main = MineScreens.meTab();
        MineScreens.tapEntry(main, "售后地图");
        SaleMapActivity map = MineScreens.open(main, SaleMapActivity.class);
        UserTaps.tap(map.findViewById(R.id.rl_sale_search));
        SearchSaleActivity search = MineScreens.open(map, SearchSaleActivity.class);
        ListView results = search.findViewById(R.id.lvResult);
        QuickLoginTest.waitFor(() -> results.getAdapter() != null && results.getAdapter().getCount() == 3);
        ((EditText) search.findViewById(R.id.salesearch_edit)).setText("青岛");
        QuickLoginTest.waitFor(() -> results.getVisibility() == View.VISIBLE && results.getAdapter().getCount() == 1);
        UserTaps.tapItem(results, 0);
        shadowOf(map).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals("市南区家电服务中心", ((TextView) map.findViewById(R.id.tv_pointName)).getText().toString());
    }
}
