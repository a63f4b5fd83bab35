/*
 * Loads the goods for the id given to newInstance and shows them in a list with a pull-to-refresh
 * tool and a divider. setup reads the id from the arguments and calls request, which passes it to
 * GetSpecialListPresenter. The presenter answers through the ISpecialGoodsView callbacks. On
 * success the banner goes to the host activity and the goods go to the base class through
 * onSuccess. On failure or an empty answer the refresh spinner is stopped, and a failure also
 * shows its message.
 */
package com.hs.shop.commoditylist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.base.adapter.RecyclerAdapter;
import com.hs.base.list.SupportRecyclerFragment;
import com.hs.base.list.refresh.IRefreshTool;
import com.hs.base.list.refresh.SmartRefreshTool;
import com.hs.biz.shop.bean.SpecialCommodityList;
import com.hs.biz.shop.bean.SpecialGoods;
import com.hs.biz.shop.presenter.GetSpecialListPresenter;
import com.hs.biz.shop.view.ISpecialGoodsView;
import com.hs.shop.commoditylist.adapter.OnBannerListener;
import com.hs.shop.commoditylist.adapter.OnCartClickListener;
import com.hs.shop.commoditylist.adapter.SpecialGoodsListAdapter;
import com.hs.utils.App;
import com.hs.utils.ToastUtil;

import java.util.ArrayList;

public class ShopSpecialListFragment extends SupportRecyclerFragment<SpecialGoods> implements ISpecialGoodsView {

    /**
     * Set only when the host is a ShopSpecialListActivity. With any other host it stays null, and
     * banners are dropped.
     */
    private ShopSpecialListActivity activity;
    @Autowired
    private GetSpecialListPresenter getSpecialListPresenter;
    public static final int pageSize = 15;

    private static final String AID = "aid";
    private String aid = "";

    private OnCartClickListener onCartClickListener;
    private OnBannerListener onBannerListener;

    public ShopSpecialListFragment() {
        AnnotionProcessor.of(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.recyclerlist_layout;
    }

    /**
     * Keeps aid in the arguments Bundle, which the fragment framework restores with the fragment,
     * so setup can read it back after recreation.
     */
    public static ShopSpecialListFragment newInstance(String aid) {
        ShopSpecialListFragment fragment = new ShopSpecialListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(AID, aid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void setup(View view, @Nullable Bundle savedInstanceState) {
        super.setup(view, savedInstanceState);
        if (getArguments() != null) {
            // With no arguments aid stays empty, and request still runs with it.
            aid = getArguments().getString(AID);
        }
        request();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity parent = getActivity();
        if (parent instanceof ShopSpecialListActivity) {
            activity = (ShopSpecialListActivity) parent;
        }
    }

    @Override
    public RecyclerAdapter<SpecialGoods> generateAdapter() {
        SpecialGoodsListAdapter adapter = new SpecialGoodsListAdapter(getContext());
        return adapter;
    }

    @Override
    public void request() {
        // Only aid is sent, with no page number or size, so each call asks for the whole list of
        // that id.
        getSpecialListPresenter.getSpecialList(aid);
    }

    @Override
    public void onGetSpecialGoodsSuccess(SpecialCommodityList.BannerBean banner, ArrayList<SpecialGoods> mData) {
        if (activity != null) {
            activity.onBanner(banner);
        }
        // The count passed is the current page, never getCurrentPage() + 1 as in the paged list,
        // so no page beyond the current one is offered.
        onSuccess(getCurrentPage(), mData);
    }

    @Override
    public void onGetSpecialGoodsFailed(String message) {
        ToastUtil.showLong(message);
        // The refresh tool is checked for null before use, and endRefresh runs only when a refresh
        // is in progress.
        if (getRefreshTool() != null) {
            if (getRefreshTool().isRefreshing()) {
                getRefreshTool().endRefresh();
            }
        }
    }

    @Override
    public void onGetSpecialGoodsNull() {
        // An empty answer shows no message and leaves the list as it was, but still stops a
        // running refresh.
        if (getRefreshTool() != null) {
            if (getRefreshTool().isRefreshing()) {
                getRefreshTool().endRefresh();
            }
        }
    }

    @Override
    public IRefreshTool generateRefreshTool() {
        return new SmartRefreshTool();
    }

    @Override
    public RecyclerView.ItemDecoration generateItemDecoration() {
        Drawable draw = getResources().getDrawable(R.drawable.ic_list_divider);
        // StaggeredGridLayoutManager.VERTICAL and DividerItemDecoration.VERTICAL are both 1, so
        // this draws horizontal lines between rows.
        DividerItemDecoration skuDivider = new DividerItemDecoration(App.get(), StaggeredGridLayoutManager.VERTICAL);
        skuDivider.setDrawable(draw);
        return skuDivider;
    }

}
