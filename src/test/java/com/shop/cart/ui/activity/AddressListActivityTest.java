package com.shop.cart.ui.activity;

import com.galdarix.uhome.appliance.UserTaps;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static com.hs.shop.index.ShopIndexFragmentTest.withText;
import static org.robolectric.Shadows.shadowOf;

/** The address book: a new address with a wrong phone number is refused, a right one is listed, then deleted. */
@RunWith(RobolectricTestRunner.class)
public class AddressListActivityTest {

    @After
    public void forget() throws Exception {
        QuickLoginTest.forgetThisTest();
    }

    @Test
    public void anAddressIsCheckedListedAndDeleted() throws Exception {
        QuickLoginTest.logIn("13900000006");
        AddressListActivity book = Robolectric.buildActivity(AddressListActivity.class,
                new Intent("com.shop.cart.address")).setup().get();
        ListView rows = book.findViewById(R.id.lv_address);

        UserTaps.tap(book.findViewById(R.id.tv_add));
        Intent add = shadowOf(book).getNextStartedActivityForResult().intent;
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class, add).setup().get();
        ((EditText) edit.findViewById(R.id.et_reciver_name)).setText("李四");
        ((EditText) edit.findViewById(R.id.et_phone)).setText("1381234");
        ((EditText) edit.findViewById(R.id.et_address_info)).setText("3号楼501");
        UserTaps.tap(edit.findViewById(R.id.rl_city_info));
        PopupWindow cities = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        UserTaps.tap(cities.getContentView().findViewById(R.id.tv_select));
        UserTaps.tap(edit.findViewById(R.id.bt_save));
        QuickLoginTest.waitFor(() -> "收货人、手机号或详细地址不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("收货人、手机号或详细地址不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        ((EditText) edit.findViewById(R.id.et_phone)).setText("13812349999");
        UserTaps.tap(edit.findViewById(R.id.bt_save));
        QuickLoginTest.waitFor(edit::isFinishing);
        shadowOf(book).receiveResult(add, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        QuickLoginTest.waitFor(() -> rows.getChildCount() == 1); // the new address shows on the screen
        TextView name = rows.getChildAt(0).findViewById(R.id.tv_user_name);
        assertEquals("李四", name.getText().toString());

        UserTaps.tap(rows.getChildAt(0).findViewById(R.id.tv_delete));
        UserTaps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        QuickLoginTest.waitFor(() -> rows.getAdapter().getCount() == 0);
        assertEquals(0, rows.getAdapter().getCount());
    }

    @Test
    public void thePositionPickerNeedsACityAndFindsPlacesByNameOrStreetInAnyCity() throws Exception {
        QuickLoginTest.logIn("13900000043");
        AddressListActivity book = Robolectric.buildActivity(AddressListActivity.class,
                new Intent("com.shop.cart.address")).setup().get();
        UserTaps.tap(book.findViewById(R.id.tv_add));
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class,
                shadowOf(book).getNextStartedActivityForResult().intent).setup().get();
        UserTaps.tap(edit.findViewById(R.id.rl_city_area));
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());

        UserTaps.tap(edit.findViewById(R.id.rl_city_info));
        UserTaps.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_select));
        UserTaps.tap(edit.findViewById(R.id.rl_city_area));
        Intent pick = shadowOf(edit).getNextStartedActivity();
        PositionActivity position = Robolectric.buildActivity(PositionActivity.class, pick).setup().get();
        String city = pick.getStringExtra("mCurrentCityName");
        assertEquals(city, ((TextView) position.findViewById(R.id.tv_search)).getText().toString());
        // the shop's picker sends no city: 香港东路 finds the places of Qingdao named so or on that street
        ((EditText) position.findViewById(R.id.et_search)).setText("香港东路");
        android.support.v7.widget.RecyclerView found = position.findViewById(R.id.recycler_view);
        QuickLoginTest.waitFor(() -> found.getAdapter().getItemCount() > 0);
        assertEquals(2, found.getAdapter().getItemCount());
        assertNotNull(withText(found, "崂山花园"));
        assertNotNull(withText(found, "香港东路写字楼"));
    }
}
