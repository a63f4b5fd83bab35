/*
 * Shows a paged, pull-to-refresh list of MerchantLsitBean entries for one customId, loaded through
 * GetFramPresenter with the device position and the user id. setup reads customId from the
 * arguments and calls newData to start loading. After that the base class asks for pages through
 * request and gets the results back through onSuccess. A tap on a row reaches onClickFarm, which
 * opens a detail screen for that entry with the category and the row's ids.
 */
package com.hs.shop.commoditylist;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.base.adapter.RecyclerAdapter;
import com.hs.base.list.SupportRecyclerFragment;
import com.hs.base.list.refresh.IRefreshTool;
import com.hs.base.list.refresh.SmartRefreshTool;
import com.hs.biz.location.LocationUtils;
import com.hs.biz.shop.bean.shaoMain.MerchantList;
import com.hs.biz.shop.bean.shaoMain.MerchantLsitBean;
import com.hs.biz.shop.presenter.shopMain.GetFramPresenter;
import com.hs.biz.shop.view.shopMain.IShopFramView;
import com.hs.shop.commoditylist.adapter.ShopFarmAdapter;
import com.hs.shop.commoditylist.listener.ClickFarmItemListener;
import com.hs.utils.App;
import com.hs.utils.UserUtils;

public class ShopFarmFragmen extends SupportRecyclerFragment<MerchantLsitBean> implements IShopFramView, ClickFarmItemListener {
    public static final int pageSize = 15;
    private static final String CUSTOM_ID = "customId";

    /**
     * Nothing here assigns this field, so request relies on AnnotionProcessor.of in the
     * constructor to set it.
     */
    @Autowired
    private GetFramPresenter mGetFramPresenter;

    public ShopFarmFragmen() {
        AnnotionProcessor.of(this);
    }

    /**
     * This is 0 unless newInstance supplied arguments, because Bundle.getInt returns 0 for a
     * missing key.
     */
    private int customId = 0;

    @Override
    protected void setup(View view, @Nullable Bundle savedInstanceState) {
        super.setup(view, savedInstanceState);
        if (getArguments() != null) {
            customId = getArguments().getInt(CUSTOM_ID);
        }
        newData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.recyclerlist_layout;
    }

    public static ShopFarmFragmen newInstance(int customId) {
        ShopFarmFragmen f = new ShopFarmFragmen();
        Bundle b = new Bundle();
        b.putInt(CUSTOM_ID, customId);
        f.setArguments(b);
        return f;
    }

    @Override
    public RecyclerAdapter<MerchantLsitBean> generateAdapter() {
        ShopFarmAdapter adapter = new ShopFarmAdapter(getActivity());
        adapter.setmClickFarmItemListener(this);
        return adapter;
    }

    @Override
    public void request() {
        // This asks for 10 rows per page, not pageSize. onGetFramSuccess tests the page size
        // against the same 10, so the two values must change together.
        mGetFramPresenter.getFramsList(customId, LocationUtils.getLongitude(), LocationUtils.getLatitude(), 10, getCurrentPage(), UserUtils.userId(), 11);
    }

    @Override
    public void onGetFramSuccess(MerchantList result) {
        // onSuccess takes the page count. A full page of the 10 asked for may be followed by
        // another, so it allows one more.
        onSuccess(result.getMerchant_lsit() != null && result.getMerchant_lsit().size() >= 10 ? getCurrentPage() + 1 : getCurrentPage(), result.getMerchant_lsit());
    }

    @Override
    public IRefreshTool generateRefreshTool() {
        return new SmartRefreshTool();
    }

    @Override
    public void onGetFramError(String msg) {
    }

    @Override
    public void onGetFramNull() {
    }

    @Override
    public RecyclerView.ItemDecoration generateItemDecoration() {
        Drawable divider = getResources().getDrawable(R.drawable.ic_list_divider);
        // This draws a vertical divider with ic_list_divider in place of the default drawable of
        // DividerItemDecoration.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(App.get(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(divider);
        return itemDecoration;
    }

    @Override
    public void onClickFarm(MerchantLsitBean item) {
        Intent intent = new Intent();
        // customId is widened to long for the categoryId extra, so all three extras reach the
        // detail screen as longs.
        intent.putExtra("categoryId", (long) customId);
        // merchant_id and warehouse_id arrive as strings and are parsed here. A value that is not
        // a whole number makes Long.parseLong throw NumberFormatException.
        intent.putExtra("mid", Long.parseLong(item.getMerchant_id()));
        intent.putExtra("wid", Long.parseLong(item.getWarehouse_id()));
        intent.setAction("hs.shop.good.farm.detail");
        startActivity(intent);

    }
}
