package com.galdarix.uhome.appliance.xinxiaochubeijing.yscookbook;

import com.galdarix.uhome.appliance.UserTaps;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galdarix.uhome.activity.setting.model.DeviceModelData;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.helper.AppHelper;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceDaoUtils;
import com.galdarix.uhome.appliance.newVersion.helper.KettleHelper;
import com.galdarix.uhome.appliance.newVersion.module.device.KettleAddCookOrderActivity;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.galdarix.uhome.appliance.xinxiaochubeijing.cookbook.CookbookDetailsActivity;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.google.gson.Gson;
import com.telbevan.telbevan.bean.DeviceItemBean;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import standin.KettleStandIn;
import standin.StandInServer;

import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The health-pot soups: the device page's tiles for a bound kettle (21) and their list with cook and appointment (20). */
@RunWith(RobolectricTestRunner.class)
public class HealthPotRecipesTest {

    /** The screens of this test no longer hear the app's event buses in the next test. */
    @After
    public void forgetThisTest() throws Exception {
        QuickLoginTest.forgetThisTest();
    }

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    private static void bindKettle() throws Exception {
        bindKettle(KettleStandIn.DEVICE_ID);
    }

    private static void bindKettle(String deviceId) throws Exception {
        Thread.sleep(600);   // past the double-tap guard of an earlier test's last tap
        QuickLoginTest.logIn();
        DeviceItemBean item = new DeviceItemBean();
        item.setDeviceId(deviceId);
        item.setOnline(true);
        DeviceModelData model = new DeviceModelData(1, "K1", "", "", "养生壶", "100001", "", "", "", "", null, "", false);
        KettleHelper.getInstance().putDeviceItemBean(item, RuntimeEnvironment.getApplication());
        DeviceDaoUtils.deleteDeviceMainType("100");   // a kettle of an earlier test goes, as a new configuration replaces it
        DeviceDaoUtils.insertDevice(DeviceDaoUtils.getKettleDeviceByDeviceItemBean(item, model));
        // its model's configuration, as the device page stores it once fetched
        DeviceBean kettle = DeviceDaoUtils.getKettleDeviceInfo(UserLoginConstant.getRealName());
        kettle.setXml(new Gson().toJson(AppHelper.getDeviceKettleJSON("100")));
        DeviceDaoUtils.updateDeviceInfo(kettle);
    }

    @Test
    public void theDevicePageShowsSoupTilesOfTheKettle() throws Exception {
        bindKettle();
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        UserTaps.tap(main.findViewById(R.id.control));
        waitFor(() -> main.findViewById(R.id.ysh_cookbook_entrance) != null
                && main.findViewById(R.id.ysh_cookbook_entrance).isShown());
        View tiles = main.findViewById(R.id.ysh_cookbook_entrance);
        String first = ((TextView) tiles.findViewById(R.id.text_bc_0)).getText().toString();
        assertTrue(first, first.equals("红枣枸杞汤") || first.equals("银耳莲子羹"));
        assertEquals(View.GONE, tiles.findViewById(R.id.fl_bc_2).getVisibility());

        UserTaps.tap(tiles.findViewById(R.id.fl_bc_0));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(CookbookDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(first.equals("红枣枸杞汤") ? "108" : "109", detail.getStringExtra("cookbook_id"));

        UserTaps.tap(tiles.findViewById(R.id.text_cookbook_entrance_right));   // 更多
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(YshCookbookActivity.class.getName(), more.getComponent().getClassName());
        KettleHelper.getInstance().onDestroy();
    }

    /** The list's row (its first one is in view) of the recipe with this name, or null. */
    private static View row(YshCookbookActivity list, String name) {
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
            TextView title = rows.getChildAt(i).findViewById(R.id.food_recipes_title_text);
            if (title != null && name.contentEquals(title.getText())) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    private static View soupRow(YshCookbookActivity list) throws Exception {
        waitFor(() -> {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);   // the list shows a page 300 ms after it arrives
            return row(list, "红枣枸杞汤") != null;
        });
        return row(list, "红枣枸杞汤");
    }

    @Test
    public void aSoupOfTheListCooksOnTheKettleOrIsBooked() throws Exception {
        bindKettle();
        KettleHelper.getInstance().onCreate(RuntimeEnvironment.getApplication());
        waitFor(() -> KettleHelper.getInstance().getKettleStatusBean() != null);
        YshCookbookActivity list = Robolectric.buildActivity(YshCookbookActivity.class).setup().get();
        View row = soupRow(list);
        assertEquals("补血养颜", ((TextView) row.findViewById(R.id.food_recipes_effect_text)).getText().toString());

        UserTaps.tap(row.findViewById(R.id.text_ysh_start));   // 开始
        KettleStandIn k = KettleStandIn.kettle();
        waitFor(() -> k.status == 3);
        assertEquals(3, k.status);
        assertEquals(2, k.boilMode);
        assertEquals(60 * 60, k.boilTime);
        assertEquals(108, k.ingredientId);

        UserTaps.tap(row.findViewById(R.id.text_ysh_reservation));   // 预约
        Intent book = shadowOf(list).getNextStartedActivity();
        assertEquals(KettleAddCookOrderActivity.class.getName(), book.getComponent().getClassName());
        KettleHelper.getInstance().onDestroy();
    }

    @Test
    public void aSoupForAKettleTheCloudDoesNotKnowIsRefused() throws Exception {
        bindKettle("0007A8B9FFFF");
        KettleHelper.getInstance().onCreate(RuntimeEnvironment.getApplication());
        View row = soupRow(Robolectric.buildActivity(YshCookbookActivity.class).setup().get());
        UserTaps.tap(row.findViewById(R.id.text_ysh_start));   // 开始
        waitFor(() -> "发送失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("发送失败", ShadowToast.getTextOfLatestToast());
        KettleHelper.getInstance().onDestroy();
    }
}
