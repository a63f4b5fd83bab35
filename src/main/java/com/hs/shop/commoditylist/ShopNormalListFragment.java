/*
 * Shows a paged, pull-to-refresh list of NewCommodity goods for one customId, loaded through
 * GetNormalGoodListPresenter with pageSize rows per page. setup reads customId from the arguments
 * and sends the first request. The presenter answers through one of three callbacks. Only a
 * non-empty page reaches onSuccess, together with the server's total page count. A failure shows
 * the message as a toast, and a failure or an empty page only stops a running refresh. The adapter
 * gets no click listener here.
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
import com.hs.biz.shop.bean.BannersBean;
import com.hs.biz.shop.bean.NewCommodity;
import com.hs.biz.shop.bean.NormalGoodsListBean;
import com.hs.biz.shop.presenter.GetNormalGoodListPresenter;
import com.hs.biz.shop.view.INormalGoodsView;
import com.hs.libres.EmptyView;
import com.hs.shop.commoditylist.adapter.NormalCommodityListAdapter;
import com.hs.utils.App;
import com.hs.utils.ToastUtil;
import com.hs.utils.UserUtils;

import java.util.ArrayList;

public class ShopNormalListFragment extends SupportRecyclerFragment<NewCommodity> implements INormalGoodsView, EmptyView.RetryListener {
    /**
     * No line here assigns this field, so request depends on AnnotionProcessor.of in the
     * constructor to set it.
     */
    @Autowired
    private GetNormalGoodListPresenter getNormalGoodListPresenter;

    public static final int pageSize = 15;
    private static final String CUSTOM_ID = "customId";

    public ShopNormalListFragment() {
        AnnotionProcessor.of(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.recyclerlist_layout;
    }

    /**
     * Holds the value read from the arguments, and stays 0 when none were given.
     */
    private int customId = 0;

    public static ShopNormalListFragment newInstance(int customId) {
        ShopNormalListFragment f = new ShopNormalListFragment();
        Bundle b = new Bundle();
        b.putInt(CUSTOM_ID, customId);
        f.setArguments(b);
        return f;
    }

    @Override
    protected void setup(View view, @Nullable Bundle savedInstanceState) {
        super.setup(view, savedInstanceState);
        if (getArguments() != null) {
            customId = getArguments().getInt(CUSTOM_ID);
        }
        request();
    }

    @Override
    public RecyclerAdapter<NewCommodity> generateAdapter() {
        return new NormalCommodityListAdapter(getContext());
    }

    @Override
    public void request() {
        // Every argument is sent as a string, so customId, the current page and pageSize are
        // turned into text by concatenation with an empty string.
        getNormalGoodListPresenter.getNormalGoodList(UserUtils.userId(), "15", "1", "58", "0", "0", "" + customId, "" + getCurrentPage(), "" + pageSize);
    }

    @Override
    public void onGetGoodsSuccess(ArrayList<BannersBean> bannersBeans, ArrayList<NormalGoodsListBean.IndexBean.CategoryListBean> categoryListBeans, int totalPage, int totalCount, ArrayList<NewCommodity> result) {
        // A null list and an empty list both go to onGetGoodsNull, so onSuccess never receives an
        // empty page, and the banner and category lists are ignored.
        if (result != null && result.size() > 0) {
            onSuccess(totalPage, result);
        } else {
            onGetGoodsNull();
        }
    }

    @Override
    public void onGetGoodsFailed(String failedMsg) {
        ToastUtil.showLong(failedMsg);
        // Both checks are needed: the tool may not exist yet, and endRefresh is wanted only while
        // a refresh is running.
        if (getRefreshTool() != null && getRefreshTool().isRefreshing()) {
            getRefreshTool().endRefresh();
        }
    }

    @Override
    public void onGetGoodsNull() {
        if (getRefreshTool() != null && getRefreshTool().isRefreshing()) {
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

    @Override
    public void retry() {
        // The empty view's retry sends the same request again for the page the base class
        // currently holds.
        request();
    }
}
