/*
 * Shows a paged list of goods for the customId given to newInstance. Each request sends that id,
 * the current longitude and latitude, the page size, the current page, the user id and the fixed
 * value 11 to GetXxcGoodsPresenter. On success the items go to the base class's onSuccess with a
 * page count that decides whether another page may load. The retry from the empty view simply
 * sends the request again. Add-to-cart clicks from the adapter come back to onAddCart, and error
 * and empty answers are handled with no code.
 */
package com.hs.shop.commoditylist;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.hs.biz.location.LocationUtils;
import com.hs.biz.shop.bean.shaoMain.ShopGoodsDisplays;
import com.hs.biz.shop.bean.shaoMain.XxcSkuListBean;
import com.hs.biz.shop.presenter.shopMain.GetXxcGoodsPresenter;
import com.hs.biz.shop.view.shopMain.IXxcGoodsView;
import com.hs.libres.EmptyView;
import com.hs.shop.commoditylist.adapter.ShopXxcGoodsAdapter;
import com.hs.shop.commoditylist.listener.OperatCartListener;
import com.hs.utils.App;
import com.hs.utils.UserUtils;

public class ShopXxcGoodsFragment extends SupportRecyclerFragment<XxcSkuListBean> implements IXxcGoodsView, EmptyView.RetryListener, OperatCartListener {

    public static final int pageSize = 15;

    private static final String CUSTOM_ID = "customId";

    /**
     * Stays 0 when the fragment was built without arguments.
     */
    private int customId = 0;

    public ShopXxcGoodsFragment() {
        AnnotionProcessor.of(this);
    }

    /**
     * Stores customId in the arguments Bundle, so setup can read it after the fragment is
     * recreated.
     */
    public static ShopXxcGoodsFragment newInstance(int customId) {
        ShopXxcGoodsFragment fragment = new ShopXxcGoodsFragment();
        Bundle args = new Bundle();
        args.putInt(CUSTOM_ID, customId);
        fragment.setArguments(args);
        return fragment;
    }


    @Autowired
    private GetXxcGoodsPresenter mGetXxcGoodsPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.recyclerlist_layout;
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
    public RecyclerAdapter<XxcSkuListBean> generateAdapter() {

        ShopXxcGoodsAdapter shopXxcGoodsAdapter = new ShopXxcGoodsAdapter(getContext());
        // The adapter reports add-to-cart taps to this fragment's onAddCart.
        shopXxcGoodsAdapter.setOperatCartListener(this);
        return shopXxcGoodsAdapter;
    }

    @Override
    public void request() {
        // Location and user id are read at each call, so every page uses the current values. 11 is
        // passed as it stands.
        mGetXxcGoodsPresenter.getXxcGoods(customId, LocationUtils.getLongitude(), LocationUtils.getLatitude(), pageSize, getCurrentPage(), UserUtils.userId(), 11);
    }

    /**
     * Worked numbers: on page 2, a list of 15 items gives onSuccess(3, list), while 9 items or a
     * null list give onSuccess(2, list).
     */
    @Override
    public void onGetGoodsSuccess(ShopGoodsDisplays shopGoods) {
        // onSuccess takes the page count. A full page may be followed by another, so it allows one more.
        onSuccess(shopGoods.getSku_list() != null && shopGoods.getSku_list().size() >= pageSize ? getCurrentPage() + 1 : getCurrentPage(), shopGoods.getSku_list());
    }

    /**
     * Neither a failure nor an empty answer shows a message or touches the refresh state.
     */
    @Override
    public void onGetGoodsError(String err) {

    }

    @Override
    public void onGetGoodsNull() {

    }


    @Override
    public void retry() {
        request();
    }

    @Override
    public void onAddCart(XxcSkuListBean bean) {

    }

    @Override
    public IRefreshTool generateRefreshTool() {
        return new SmartRefreshTool();
    }


    @Override
    public RecyclerView.ItemDecoration generateItemDecoration() {
        Drawable draw = getResources().getDrawable(R.drawable.ic_list_divider);
        DividerItemDecoration skuDivider = new DividerItemDecoration(App.get(), StaggeredGridLayoutManager.VERTICAL);
        skuDivider.setDrawable(draw);
        return skuDivider;
    }
}
