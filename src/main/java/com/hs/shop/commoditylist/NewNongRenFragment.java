/*
 * Shows a paged, pull-to-refresh list of goods for one customId, fetched through
 * GetNongrenPresenter with the device longitude and latitude and the current user id. The base
 * SupportRecyclerFragment takes its adapter, refresh tool and divider from the generate methods
 * here. setup reads customId from the arguments and sends the first request, and each response
 * goes to onSuccess with a page count. A tap on a row comes back through onClickNewNongren, which
 * opens a detail screen by an implicit intent action.
 */
package com.hs.shop.commoditylist;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.base.adapter.RecyclerAdapter;
import com.hs.base.list.SupportRecyclerFragment;
import com.hs.base.list.refresh.IRefreshTool;
import com.hs.base.list.refresh.SmartRefreshTool;
import com.hs.biz.location.LocationUtils;
import com.hs.biz.shop.bean.shaoMain.NewNongRenListBean;
import com.hs.biz.shop.bean.shaoMain.NewNongrenBean;
import com.hs.biz.shop.presenter.shopMain.GetNongrenPresenter;
import com.hs.biz.shop.view.shopMain.IShopNongrenView;
import com.hs.libres.EmptyView;
import com.hs.shop.commoditylist.adapter.NewNongRenAdapter;
import com.hs.shop.commoditylist.listener.ClickItemListener;
import com.hs.utils.App;
import com.hs.utils.Logger;
import com.hs.utils.UserUtils;

public class NewNongRenFragment extends SupportRecyclerFragment<NewNongRenListBean> implements IShopNongrenView, EmptyView.RetryListener, ClickItemListener {
    /**
     * No line in this class assigns the presenter, so request relies on AnnotionProcessor.of in
     * the constructor to set it.
     */
    @Autowired
    private GetNongrenPresenter mGetNongrenPresenter;

    public static final int pageSize = 15;
    private static final String CUSTOM_ID = "customId";

    public NewNongRenFragment() {
        AnnotionProcessor.of(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.recyclerlist_layout;
    }

    /**
     * Sent with every request. It stays 0 when the fragment is built without arguments, and
     * Bundle.getInt also returns 0 when the key is absent.
     */
    private int customId = 0;

    @Override
    protected void setup(View view, @Nullable Bundle savedInstanceState) {
        super.setup(view, savedInstanceState);
        if (getArguments() != null) {
            customId = getArguments().getInt(CUSTOM_ID);
        }
        request();
    }


    /**
     * Use this factory rather than the bare constructor, so customId travels in the arguments
     * Bundle that Android keeps when it recreates the fragment.
     */
    public static NewNongRenFragment newInstance(int customId) {
        NewNongRenFragment f = new NewNongRenFragment();
        Bundle b = new Bundle();
        b.putInt(CUSTOM_ID, customId);
        f.setArguments(b);
        return f;
    }

    @Override
    public RecyclerAdapter<NewNongRenListBean> generateAdapter() {
        NewNongRenAdapter adapter = new NewNongRenAdapter(getContext());
        adapter.setmClickItemListener(this);
        return adapter;
    }

    @Override
    public void request() {
        // The page number comes from the base class, so one call serves the first load, a refresh
        // and later pages. The 15 here is the same size that onGetNongrenSuccess checks against
        // pageSize to decide whether another page may exist.
        mGetNongrenPresenter.getNongrenList(customId, LocationUtils.getLongitude(), LocationUtils.getLatitude(), 15, getCurrentPage(), UserUtils.userId(), 11);
        Log.e("----->request", "request");
    }

    @Override
    public void onGetNongrenSuccess(NewNongrenBean result) {
        // onSuccess takes the page count. A full page may be followed by another, so it allows one more.
        onSuccess(result.getHwlist() != null && result.getHwlist().size() >= pageSize ? getCurrentPage() + 1 : getCurrentPage(), result.getHwlist());
    }

    @Override
    public void onGetNongrenError(String msg) {

    }

    @Override
    public void onGetNongrenNull() {

    }

    @Override
    public IRefreshTool generateRefreshTool() {
        return new SmartRefreshTool();
    }

    @Override
    public void retry() {
        request();
    }

    @Override
    public RecyclerView.ItemDecoration generateItemDecoration() {
        Drawable divider = getResources().getDrawable(R.drawable.ic_list_divider);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(App.get(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(divider);
        return itemDecoration;
    }

    //item操作
    @Override
    public void onClickNewNongren(NewNongRenListBean item) {
        // The action string alone chooses the target activity. The skuId, wid, articleId and Mid
        // extras are all read from the item's goods_info.
        Intent intent = new Intent("hs.shop.um.detail");
        intent.putExtra("skuId", item.getGoods_info().getSku_id());
        intent.putExtra("wid", item.getGoods_info().getWid());
        intent.putExtra("articleId", item.getGoods_info().getArticle_id());
        intent.putExtra("Mid",item.getGoods_info().getMid());
        // startActivity throws when no activity handles the action. The catch logs it, so the tap
        // does nothing instead of crashing.
        try {
            startActivity(intent);
        } catch (Exception e) {
            Logger.e("xxc", "NormalCommodityListAdapter 未找到跳转的action所对应的activity");
        }
    }
}
