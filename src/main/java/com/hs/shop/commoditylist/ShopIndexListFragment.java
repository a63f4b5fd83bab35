/*
 * Shows a paged, pull-to-refresh list of ShopIndexCommodity.ResultBean rows, loaded ten per page
 * through ShopIndexCommodityListPresenter with no category filter. setup starts loading with
 * newData, and each response passes the server's own total page count to onSuccess. A failure
 * shows a toast. Both a failure and an empty result stop a refresh that is still running.
 */
package com.hs.shop.commoditylist;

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
import com.hs.biz.shop.bean.ShopIndexCommodity;
import com.hs.biz.shop.presenter.ShopIndexCommodityListPresenter;
import com.hs.biz.shop.view.IShopIndexCommodityView;
import com.hs.libres.EmptyView;
import com.hs.shop.commoditylist.adapter.ShopIndexListAdapter;
import com.hs.utils.App;
import com.hs.utils.ToastUtil;

public class ShopIndexListFragment extends SupportRecyclerFragment<ShopIndexCommodity.ResultBean> implements IShopIndexCommodityView, EmptyView.RetryListener {
    @Autowired
    private ShopIndexCommodityListPresenter shopIndexCommodityListPresenter;

    public ShopIndexListFragment() {
        AnnotionProcessor.of(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.recyclerlist_layout;
    }

    @Override
    protected void setup(View view, @Nullable Bundle savedInstanceState) {
        super.setup(view, savedInstanceState);
        newData();
    }

    @Override
    public RecyclerAdapter<ShopIndexCommodity.ResultBean> generateAdapter() {
        // The user-click callback is left empty, so that callback has no effect in this list.
        return new ShopIndexListAdapter(getActivity(), new ShopIndexListAdapter.OnUserClickListener() {
            @Override
            public void onClick(String userId) {

            }
        });
    }

    @Override
    public void request() {
        shopIndexCommodityListPresenter.getCommodityList(getCurrentPage(), 10);
    }

    @Override
    public void onGetIndexCommodityListSuccess(ShopIndexCommodity result) {
        // The page count is taken straight from total_page rather than worked out from the size of
        // the page, so the last page is whatever the server reports.
        onSuccess(result.getTotal_page(), result.getResult());
    }

    @Override
    public void onGetIndexCommodityListFailed(String msg) {
        ToastUtil.showLong(msg);
        // endRefresh runs only when the base class has already created a refresh tool and a
        // refresh is in progress.
        if(getRefreshTool() != null && getRefreshTool().isRefreshing()){
            getRefreshTool().endRefresh();
        }
    }

    @Override
    public void onGetIndexCommodityListNull() {
        // An empty result adds nothing to the list. It only stops the refresh indicator.
        if(getRefreshTool() != null && getRefreshTool().isRefreshing()){
            getRefreshTool().endRefresh();
        }
    }

    @Override
    public IRefreshTool generateRefreshTool() {
        return new SmartRefreshTool();
    }

    @Override
    public RecyclerView.ItemDecoration generateItemDecoration() {
        Drawable divider = getResources().getDrawable(R.drawable.ic_list_divider);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(App.get(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(divider);
        return itemDecoration;
    }

    private static final String CUSTOM_ID = "customId =_count";
    private static final String PAGE_COUNT = "page_count";

    @Override
    public void retry() {
        // A retry from the empty view repeats the request for the current page without resetting
        // it.
        request();
    }
}
