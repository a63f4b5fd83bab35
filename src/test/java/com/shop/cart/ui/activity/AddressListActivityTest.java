package com.shop.cart.ui.activity;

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

        book.findViewById(R.id.tv_add).performClick();
        Intent add = shadowOf(book).getNextStartedActivityForResult().intent;
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class, add).setup().get();
        ((EditText) edit.findViewById(R.id.et_reciver_name)).setText("李四");
        ((EditText) edit.findViewById(R.id.et_phone)).setText("1381234");
        ((EditText) edit.findViewById(R.id.et_address_info)).setText("3号楼501");
        edit.findViewById(R.id.rl_city_info).performClick();
        PopupWindow cities = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        cities.getContentView().findViewById(R.id.tv_select).performClick();
        edit.findViewById(R.id.bt_save).performClick();
        QuickLoginTest.waitFor(() -> "收货人、手机号或详细地址不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("收货人、手机号或详细地址不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        ((EditText) edit.findViewById(R.id.et_phone)).setText("13812349999");
        edit.findViewById(R.id.bt_save).performClick();
        QuickLoginTest.waitFor(edit::isFinishing);
        shadowOf(book).receiveResult(add, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        QuickLoginTest.waitFor(() -> rows.getChildCount() == 1); // the new address shows on the screen
        TextView name = rows.getChildAt(0).findViewById(R.id.tv_user_name);
        assertEquals("李四", name.getText().toString());

        rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        QuickLoginTest.waitFor(() -> rows.getAdapter().getCount() == 0);
        assertEquals(0, rows.getAdapter().getCount());
    }

    @Test
    public void thePositionPickerNeedsACityAndFindsNothingWithoutTheMapService() throws Exception {
        QuickLoginTest.logIn("13900000043");
        AddressListActivity book = Robolectric.buildActivity(AddressListActivity.class,
                new Intent("com.shop.cart.address")).setup().get();
        book.findViewById(R.id.tv_add).performClick();
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class,
                shadowOf(book).getNextStartedActivityForResult().intent).setup().get();
        edit.findViewById(R.id.rl_city_area).performClick();
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());

        edit.findViewById(R.id.rl_city_info).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_select).performClick();
        edit.findViewById(R.id.rl_city_area).performClick();
        Intent pick = shadowOf(edit).getNextStartedActivity();
        PositionActivity position = Robolectric.buildActivity(PositionActivity.class, pick).setup().get();
        String city = pick.getStringExtra("mCurrentCityName");
        assertEquals(city, ((TextView) position.findViewById(R.id.tv_search)).getText().toString());
        ((EditText) position.findViewById(R.id.et_search)).setText("海尔路");
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(0, ((android.support.v7.widget.RecyclerView) position.findViewById(R.id.recycler_view))
                .getAdapter().getItemCount());
    }
}
