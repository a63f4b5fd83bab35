/*
 * Shows a list of coupons in a RecyclerView through a Tangram engine, filled with the JSON that
 * the presenter passes back to showView. newInstance puts toid, type and coupon id into the
 * arguments and builds a CouponsPresenter. onCreate reads those arguments back and builds another
 * presenter while mPresenter is still null. Swipe-to-refresh and exchangeCouponKeyResult both
 * restart the presenter, and showView always stops the refresh spinner. Tapping a cell, when toid
 * is non-empty and type is 1, turns the cell's "msg" object into a coupon bean; an enabled coupon
 * is posted on EventBus and the activity closes.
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

public class CouponsSubFragment1 extends BaseLazyLoadFragment implements CouponsContract.View {

    /**
     * Assigned only in setPresenter, so it stays null until a presenter hands itself over.
     */
    private CouponsContract.Presenter mPresenter;

    ProgressView mProgressView;
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;

    private TangramEngine mEngine;
    /**
     * Cell type id that buildEngine registers for the coupon item layout.
     */
    public static final int CELL_TYPE_COUPON = 1;
    private String mToid;
    /**
     * Comes from the arguments and defaults to 1; together with a non-empty mToid it turns a tap
     * into choosing that coupon.
     */
    private int mType;
    String coupon_id;


    public static CouponsSubFragment1 newInstance(String toid, int type, String couponid) {
        CouponsSubFragment1 fragment = new CouponsSubFragment1();
        Bundle bundle = new Bundle();
        bundle.putString("toid", toid);
        bundle.putInt("type", type);
        bundle.putString("coupon_id", couponid);
        fragment.setArguments(bundle);
        // The presenter is not kept here, so mPresenter is set only through setPresenter. couponid
        // goes to the presenter and into the arguments.
        new CouponsPresenter(fragment, toid, type, couponid);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToid = getArguments().getString("toid");
        mType = getArguments().getInt("type", 1); //区分是我的优惠券还是订单里面使用的优惠券
        // The fallback is the field's current value, which is still null here, so a missing key
        // leaves coupon_id null.
        coupon_id = getArguments().getString("coupon_id",coupon_id);
        // After the system recreates the fragment, the arguments come back but the presenter built
        // in newInstance does not, so a new one is made from the restored values.
        if (mPresenter == null) {
            new CouponsPresenter(this, mToid, mType, coupon_id);
        }
    }

    /**
     * Uses the views found in createView, so it must run after that; mEngine must also exist
     * before showView is called.
     */
    private void initView() {
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccentZhenWei);
        // The spinner started by the pull is turned off in the finally block of showView.
        mSwipeRefreshLayout.setOnRefreshListener(() -> mPresenter.start());

        mEngine = this.buildEngine();
        mEngine.bindView(mRecyclerView);
        mEngine.addSimpleClickSupport(new SampleClickSupport());
    }

    /**
     * Coupon cells inflate coupons_item_zhenwei with a ConstraintLayout root and bind it through
     * CouponsViewHolder.
     */
    private TangramEngine buildEngine() {
        TangramBuilder.InnerBuilder builder = TangramBuilder.newInnerBuilder(this.getActivity());
        builder.registerCell(CELL_TYPE_COUPON, CouponsViewHolderCell.class,
                new ViewHolderCreator<>(
                        R.layout.coupons_item_zhenwei,
                        CouponsViewHolder.class,
                        ConstraintLayout.class));
        return builder.build();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_zhenwei, container, false);
        mProgressView = view.findViewById(R.id.progress_view);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mSwipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        return view;
    }

    @Override
    public void onFragmentShow(boolean isFirstShow) {
        // initView, and with it the engine binding, runs only when isFirstShow is false; in that
        // case start is called here and again just below.
        if (!isFirstShow) {
            this.initView();
            mPresenter.start();
        }
        if (mPresenter != null) {
            mPresenter.start();
        }
    }

    @Override
    public void onFragmentHide() {

    }

    @Override
    public void setPresenter(CouponsContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        // True only while the fragment is attached to an activity, so the presenter can check it
        // before touching views.
        return isAdded();
    }


    public CouponsContract.Presenter getPresenter() {
        return mPresenter;
    }

    /**
     * The input must parse as a JSON array; anything else, such as an object or an empty string,
     * takes the "no data" branch.
     */
    @Override
    public void showView(String json) {
        try {
            JSONArray array = new JSONArray(json);
            mEngine.setData(array);
            mEngine.refresh();
            // The progress view is hidden only if it is currently showing.
            this.progressViewGone();
        } catch (JSONException e) {
            e.printStackTrace();
            // On a parse failure the list is hidden and the progress view shows the "暂无数据" text
            // instead.
            mProgressView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mProgressView.showText("暂无数据");
        } finally {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void exchangeCouponKeyResult() {
        // Starts the spinner before reloading, so the finally block in showView has a refresh to
        // end.
        mSwipeRefreshLayout.setRefreshing(true);
        mPresenter.start();
    }

    /**
     * Waits 300 ms before swapping the progress view for the list; if the progress view is already
     * hidden, nothing changes.
     */
    private void progressViewGone() {
        if (mProgressView.getVisibility() == View.VISIBLE) {
            mProgressView.postDelayed(() -> {
                mProgressView.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }, 300);
        }
    }

    /**
     * Routes every cell click to defaultClick; optimized mode is switched on in the constructor.
     */
    private class SampleClickSupport extends SimpleClickSupport {
        public SampleClickSupport() {
            this.setOptimizedMode(true);
        }

        @Override
        public void defaultClick(View targetView, BaseCell cell, int eventType) {
            if (!TextUtils.isEmpty(mToid) && mType == 1) {
                Gson gson = new Gson();
                // Gson maps the cell's "msg" JSON object onto the coupon bean.
                CouponsListModel.DataBean.CouponsBean couponsBean = gson.fromJson(cell.optJsonObjectParam("msg").toString(), CouponsListModel.DataBean.CouponsBean.class);
                if (couponsBean.isIs_enabled()) {
                    // Subscribers get the chosen coupon first, and then the host activity is
                    // finished.
                    EventBus.getDefault().post(couponsBean);
                    getActivity().finish();
                } else {
                    // A disabled coupon only shows the "优惠券不可用" toast and the screen stays open.
                    T.showShort(getActivity(), "优惠券不可用");
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
