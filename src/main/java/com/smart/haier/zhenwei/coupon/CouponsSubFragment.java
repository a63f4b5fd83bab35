/*
 * Shows coupons in a Tangram-driven RecyclerView with pull-to-refresh and acts as the View for
 * CouponsPresenter. newInstance stores the arguments and attaches a presenter. onCreate builds one
 * if none is attached, as when the system recreates the fragment without newInstance. On the first
 * show the engine is built and loading starts, and showView either fills the list or shows an
 * empty-state text. When a toid is set and the type is 1, tapping a usable coupon posts it over
 * EventBus and closes the activity.
 */
package com.smart.haier.zhenwei.coupon;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.model.CouponsListModel;
import com.smart.haier.zhenwei.ui.cell.CouponsViewHolder;
import com.smart.haier.zhenwei.ui.cell.CouponsViewHolderCell;
import com.smart.haier.zhenwei.ui.fragment.BaseLazyLoadFragment;
import com.smart.haier.zhenwei.ui.view.ProgressView;
import com.smart.haier.zhenwei.utils.T;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;
import com.tmall.wireless.tangram.support.SimpleClickSupport;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

public class CouponsSubFragment extends BaseLazyLoadFragment implements CouponsContract.View {

    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    ProgressView mProgressView;
    /**
     * Shared with the presenter, which tags every generated item with this type.
     */
    public static final int CELL_TYPE_COUPON = 1;
    String coupon_id;
    private CouponsContract.Presenter mPresenter;
    private TangramEngine mEngine;
    private String mToid;
    private int mType;

    /**
     * toid, type and coupon_id go into the arguments and are also handed to the presenter.
     */
    public static CouponsSubFragment newInstance(String toid, int type,String coupon_id) {
        CouponsSubFragment couponsSubFragment = new CouponsSubFragment();
        Bundle bundle = new Bundle();
        bundle.putString("toid", toid);
        bundle.putInt("type", type);
        bundle.putString("coupon_id", coupon_id);
        couponsSubFragment.setArguments(bundle);
        // The presenter constructor calls setPresenter on this fragment, so mPresenter is set
        // before the fragment is attached.
        new CouponsPresenter(couponsSubFragment, toid, type,coupon_id);
        return couponsSubFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToid = getArguments().getString("toid");
        mType = getArguments().getInt("type", 1);
        //coupon_id 默认给一个值  防止activity没传递过来值
        coupon_id=getArguments().getString("coupon_id",coupon_id);
        // Avoids replacing the presenter that newInstance already attached.
        if (mPresenter == null) {
            new CouponsPresenter(this, mToid, mType, coupon_id);
        }
    }

    private void initView() {
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccentZhenWei);
        // A pull re-runs start(), which repeats the same request chosen by mToid.
        mSwipeRefreshLayout.setOnRefreshListener(() -> mPresenter.start());
        mEngine = buildEngine();
        mEngine.bindView(mRecyclerView);
        mEngine.addSimpleClickSupport(new SampleClickSupport());
    }

    private TangramEngine buildEngine() {
        TangramBuilder.InnerBuilder builder = TangramBuilder.newInnerBuilder(getActivity());
        // Binds CELL_TYPE_COUPON to the cell class and the coupon item layout, whose root is a
        // ConstraintLayout.
        builder.registerCell(CELL_TYPE_COUPON, CouponsViewHolderCell.class, new ViewHolderCreator(R.layout.coupons_item_zhenwei, CouponsViewHolder.class, ConstraintLayout.class));
        return builder.build();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Nullable
    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_zhenwei, container, false);
        mProgressView = (ProgressView) view.findViewById(R.id.progress_view);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        return view;
    }

    @Override
    public void onFragmentShow(boolean isResume) {
        // Engine setup and the first load happen only when isResume is false. Running initView
        // again would build and bind a second engine.
        if (!isResume) {
            initView();
            mPresenter.start();
        }
    }

    @Override
    public void onFragmentHide() {

    }

    @Override
    public void setPresenter(CouponsContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    public CouponsContract.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void showView(String data) {
        // new JSONArray("") throws JSONException, so the presenter's "" leads to the empty state.
        // In every case the finally block stops the refresh spinner.
        try {
            JSONArray jsonArray = new JSONArray(data);
            mEngine.setData(jsonArray);
            mEngine.refresh();
            progressViewGone();
        } catch (JSONException e) {
            e.printStackTrace();
            // Shows the progress view with the empty text and hides the list.
            mProgressView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mProgressView.showText("暂无数据");
        } finally {
            mSwipeRefreshLayout.setRefreshing(false);
        }

    }

    @Override
    public void exchangeCouponKeyResult() {
        // Starts the spinner before reloading; the following showView call stops it.
        mSwipeRefreshLayout.setRefreshing(true);
        mPresenter.start();
    }

    private void progressViewGone() {
        // Acts only while the progress view is showing, then swaps to the list after a 300 ms
        // delay.
        if (mProgressView.getVisibility() == View.VISIBLE) {
            mProgressView.postDelayed(() -> {
                mProgressView.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }, 300l);
        }
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private class SampleClickSupport extends SimpleClickSupport {
        public SampleClickSupport() {
            setOptimizedMode(true);
        }

        @Override
        public void defaultClick(View target, BaseCell baseCell, int type) {
            // Taps are handled only when a toid is set and the type is 1.
            if (!TextUtils.isEmpty(mToid) && mType == 1) {
                // Rebuilds the coupon from the "msg" parameter that the presenter stored on each
                // item.
                CouponsListModel.DataBean.CouponsBean couponsBean = new Gson().fromJson(baseCell.optJsonObjectParam("msg").toString(), CouponsListModel.DataBean.CouponsBean.class);
                if (couponsBean.isIs_enabled()) {
                    EventBus.getDefault().post(couponsBean);
                    // Closes the screen only after the chosen coupon has been posted.
                    getActivity().finish();
                }else {
                    T.showShort(getActivity(),"优惠券不可用");
                }
            }
        }
    }
}
