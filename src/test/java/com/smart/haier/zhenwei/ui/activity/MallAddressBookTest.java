package com.smart.haier.zhenwei.ui.activity;

import com.galdarix.uhome.appliance.UserTaps;
import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.smart.haier.zhenwei.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static com.hs.shop.index.ShopIndexFragmentTest.withText;
import static com.smart.haier.zhenwei.order.MallOrdersTest.call;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The grocery mall's address book: the user's addresses, a new default, a deleted address. */
@RunWith(RobolectricTestRunner.class)
public class MallAddressBookTest {

    /**
     * Adds an address from the book's form: the receiver and phone, the first city of the picker (北京市), the
     * 小区 found by the place search for these words, the house number; waits until the form is saved.
     */
    public static void addFromForm(AddressListActivity book, String receiver, String phone, String place,
                                   String house) throws Exception {
        UserTaps.tap(book.findViewById(R.id.tv_add_address));
        NewAddressActivity form = Robolectric.buildActivity(NewAddressActivity.class,
                shadowOf(book).getNextStartedActivity()).setup().get();
        ((EditText) form.findViewById(R.id.et_name_rec)).setText(receiver);
        ((EditText) form.findViewById(R.id.et_phone_num)).setText(phone);
        UserTaps.tap(form.findViewById(R.id.et_addr));
        UserTaps.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_select));
        UserTaps.tap(form.findViewById(R.id.et_addr_Detail));
        LocationSearchActivity search = Robolectric.buildActivity(LocationSearchActivity.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText(place);
        RecyclerView found = search.findViewById(R.id.recycler_view);
        QuickLoginTest.waitFor(() -> found.getAdapter() != null && found.getChildCount() > 0);
        UserTaps.tap(found.getChildAt(0).findViewById(R.id.ll_container));
        ((EditText) form.findViewById(R.id.et_home_num)).setText(house);
        UserTaps.tap(form.findViewById(R.id.tv_save));
        QuickLoginTest.waitFor(form::isFinishing);
        assertEquals("新建地址成功", ShadowToast.getTextOfLatestToast());
    }

    @After
    public void forget() throws Exception {
        QuickLoginTest.forgetThisTest();
    }

    private static View view(android.app.Activity a, String text) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return withText(a.getWindow().getDecorView(), text);
    }

    private static String add(String receiver, String detail) throws Exception {
        return call("userAddress/user.address.add", new JSONObject().put("receiver", receiver)
                .put("phone", "13900000016").put("city", "青岛市").put("area", "崂山区").put("community", "崂山花园")
                .put("detail", detail)).getJSONObject("data").getString("address_id");
    }

    @Test
    public void anotherAddressBecomesTheDefaultAndADeletedOneLeavesTheBook() throws Exception {
        QuickLoginTest.logIn("13900000016");
        add("李雷", "1号楼");
        String second = add("韩梅梅", "2号楼");

        // as the personal centre opens it (from 1: the book itself, not a pick for an order)
        AddressListActivity book = Robolectric.buildActivity(AddressListActivity.class,
                new Intent().putExtra("from", 1)).setup().get();
        QuickLoginTest.waitFor(() -> view(book, "韩梅梅") != null);
        assertNotNull(view(book, "青岛市崂山区崂山花园2号楼"));
        View row = (View) view(book, "韩梅梅").getParent();
        UserTaps.tap(row.findViewById(R.id.set_default));
        QuickLoginTest.waitFor(() -> "默认地址".equals(((TextView) row.findViewById(R.id.set_default)).getText().toString()));
        assertEquals("默认地址", ((TextView) row.findViewById(R.id.set_default)).getText().toString());
        assertEquals(second, call("userAddress/address.default.get", new JSONObject())
                .getJSONObject("data").getJSONObject("address_info").getString("address_id"));

        UserTaps.tap(row.findViewById(R.id.tv_delete));
        UserTaps.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        QuickLoginTest.waitFor(() -> "删除地址成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(view(book, "韩梅梅"));
        assertNotNull(view(book, "李雷"));
        assertEquals(1, call("userAddress/user.address.list", new JSONObject())
                .getJSONObject("data").getJSONArray("user_address_list").length());
    }

    @Test
    public void anAddressEditedWithoutANewPlaceKeepsItsLocation() throws Exception {
        QuickLoginTest.logIn("13900000047");
        org.robolectric.android.controller.ActivityController<AddressListActivity> book = Robolectric.buildActivity(
                AddressListActivity.class, new Intent().putExtra("from", 1)).setup();
        addFromForm(book.get(), "王芳", "13900000047", "望京", "1号楼101");
        String placed = call("userAddress/user.address.list", new JSONObject()).getJSONObject("data")
                .getJSONArray("user_address_list").getJSONObject(0).getString("amap_latitude");
        book.pause().stop().start().resume();
        QuickLoginTest.waitFor(() -> view(book.get(), "王芳") != null);
        UserTaps.tap(((View) view(book.get(), "王芳").getParent()).findViewById(R.id.tv_edit));
        NewAddressActivity form = Robolectric.buildActivity(NewAddressActivity.class,
                shadowOf(book.get()).getNextStartedActivity()).setup().get();
        ((EditText) form.findViewById(R.id.et_home_num)).setText("1号楼102");
        UserTaps.tap(form.findViewById(R.id.tv_save));
        QuickLoginTest.waitFor(form::isFinishing);
        assertEquals("修改地址成功", ShadowToast.getTextOfLatestToast());
        assertEquals(placed, call("userAddress/user.address.list", new JSONObject()).getJSONObject("data")
                .getJSONArray("user_address_list").getJSONObject(0).getString("amap_latitude"));
    }

    @Test
    public void withoutAFixTheDeliveryLocationSaysSoAndAPlaceOfAnotherCityIsNotFound() throws Exception {
        QuickLoginTest.logIn("13900000040");
        AddressListActivity book = Robolectric.buildActivity(AddressListActivity.class,
                new Intent().putExtra("from", 1)).setup().get();
        UserTaps.tap(book.findViewById(R.id.tv_add_address));
        NewAddressActivity form = Robolectric.buildActivity(NewAddressActivity.class,
                shadowOf(book).getNextStartedActivity()).setup().get();
        UserTaps.tap(form.findViewById(R.id.et_addr_Detail));
        LocationSearchActivity search = Robolectric.buildActivity(LocationSearchActivity.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        QuickLoginTest.waitFor(() -> view(search, "获取当前位置失败") != null);
        assertNotNull(view(search, "获取当前位置失败"));

        // the search looks in the city shown (北京, as no city was picked); 香港东路 is in Qingdao
        assertEquals("北京", ((TextView) search.findViewById(R.id.tv_search)).getText().toString());
        ((EditText) search.findViewById(R.id.et_search)).setText("香港东路");
        RecyclerView found = search.findViewById(R.id.recycler_view);
        QuickLoginTest.waitFor(() -> found.getAdapter() != null);
        assertNull(found.getAdapter());
    }
}
