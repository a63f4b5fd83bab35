/*
 * Lists the user's shop coupons in a recycler, filtered by one of three tabs, and lets the user
 * redeem an exchange code. The tabs set statu and reload. request sends statu to
 * CouponListPresenter, whose callbacks switch the EmptyView state and hand any results to the
 * inherited onSuccess. The adapter styles each row by the coupon's own status and lets only unused
 * coupons be tapped. A successful exchange reloads the list. findViews must run before addListener
 * and retry, since both use the fields it fills.
 */
package com.hs.shop.coupons;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.base.adapter.RecyclerAdapter;
import com.hs.base.list.SupportRecyclerActivity;
import com.hs.biz.shop.bean.CouponsExchangeInfo;
import com.hs.biz.shop.bean.MyCouponsBean;
import com.hs.biz.shop.presenter.CouponListPresenter;
import com.hs.biz.shop.presenter.ExchangePresenter;
import com.hs.biz.shop.view.ICouponListView;
import com.hs.biz.shop.view.IExchangeView;
import com.hs.libres.EmptyView;
import com.hs.utils.ToastUtil;
import com.hs.utils.UserUtils;

import java.util.List;

public class ShopCouponListActivity extends SupportRecyclerActivity<MyCouponsBean> implements View.OnClickListener, ICouponListView, IExchangeView,EmptyView.RetryListener {

    private View iv_search_back;
    private View rl_no_use;
    private View rl_use;
    private View rl_expire;
    private TextView tv_no_use;
    private TextView tv_use;
    private TextView tv_expire;
    private View view_no_use;
    private View view_use;
    private View view_expire;
    private EditText et_exchange;
    private TextView tv_exchange;
    private EmptyView empty_view;
    private RecyclerView list;
    /**
     * Status filter sent with every request: 1 for the not-used tab (the starting value), 0 for
     * used and 2 for expired. It is changed only in onClick.
     */
    private int statu = 1;

    @Autowired
    private CouponListPresenter couponListPresenter;
    @Autowired
    private ExchangePresenter exchangePresenter;

    public ShopCouponListActivity() {
        // Runs in the constructor, before setup or any click, because request and onClick use the
        // @Autowired presenters.
        AnnotionProcessor.of(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_coupon;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        // Order matters here. Views must be found before listeners are attached, and retry needs
        // empty_view, so the first load starts only after both steps.
        super.setup(savedInstanceState);
        findViews();//查找控件
        addListener();//添加监听器
        retry();
    }

    @Override
    public LinearLayoutManager generateLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public RecyclerView.ItemDecoration generateItemDecoration() {
        // The divider resource must be a shape drawable, or this cast throws ClassCastException.
        GradientDrawable gradientDrawable = (GradientDrawable) getResources().getDrawable(R.drawable.coupon_item_divider);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(gradientDrawable);
        return dividerItemDecoration;
    }
    private void addListener() {
        iv_search_back.setOnClickListener(this);
        rl_no_use.setOnClickListener(this);
        rl_use.setOnClickListener(this);
        rl_expire.setOnClickListener(this);
        tv_exchange.setOnClickListener(this);
    }

    /**
     * 查找控件
     **/
    private void findViews() {
        iv_search_back = findViewById(R.id.iv_search_back);
        rl_no_use = findViewById(R.id.rl_no_use);
        rl_use = findViewById(R.id.rl_use);
        rl_expire = findViewById(R.id.rl_expire);

        tv_no_use = (TextView) findViewById(R.id.tv_no_use);
        tv_use = (TextView) findViewById(R.id.tv_use);
        tv_expire = (TextView) findViewById(R.id.tv_expire);

        view_no_use = findViewById(R.id.view_no_use);
        view_use = findViewById(R.id.view_use);
        view_expire = findViewById(R.id.view_expire);

        empty_view = (EmptyView) findViewById(R.id.empty_view);
        list = (RecyclerView) findViewById(R.id.list);
        // The EmptyView reports retries back to this activity's retry method.
        empty_view.bind(list).setRetryListener(this);

        et_exchange = (EditText) findViewById(R.id.et_exchange);
        tv_exchange=(TextView) findViewById(R.id.tv_exchange);
    }

    /**
     * 网络请求
     **/
    @Override
    public void request() {
        // Every load sends the current statu along with fixed string arguments. The user id is
        // read from UserUtils on each call, not cached.
        couponListPresenter.getCoupon(UserUtils.userId(), statu, "Xincook","","","11");
    }

    @Override
    public RecyclerAdapter<MyCouponsBean> generateAdapter() {
        return new RecyclerAdapter<MyCouponsBean>(R.layout.item_my_coupon) {
            @Override
            public void onBind(CommHolder holder, int position, int itemViewType,final MyCouponsBean bean) {
                View rl_my_coupons_bg = holder.getView(R.id.rl_my_coupons_bg);
                TextView tv_my_coupon_money = (TextView) holder.getView(R.id.tv_my_coupon_money);
                TextView tv_my_coupon_term = (TextView) holder.getView(R.id.tv_my_coupon_term);
                TextView tv_my_coupon_title = (TextView) holder.getView(R.id.tv_my_coupon_title);
                TextView tv_my_date = (TextView) holder.getView(R.id.tv_my_date);
                TextView tv_my_coupon_use = (TextView) holder.getView(R.id.tv_my_coupon_use);
                // Amounts are prefixed with a yuan sign, so amount 20 becomes "¥20". The other
                // fields are joined to "" so that whatever type a getter returns becomes text, and
                // a number is never passed to setText(int), which treats an int as a resource id.
                tv_my_coupon_money.setText("¥"+bean.getAmount());
                tv_my_coupon_term.setText(""+bean.getLimit_amout_title());
                tv_my_coupon_title.setText(""+bean.getCoupon_title());
                tv_my_date.setText(""+bean.getEnd_time());
                // The row codes line up with statu: 0 is used, 1 is unused and tappable, and any
                // other value, such as 2, is shown as expired.
                if (bean.getStatus() == 0) {
                    rl_my_coupons_bg.setBackgroundResource(R.drawable.bg_coupon_gray);
                    tv_my_coupon_use.setText("已使用");
                    tv_my_coupon_use.setTextColor(Color.parseColor("#DDDDDD"));
                    tv_my_coupon_use.setBackgroundResource(R.drawable.shape_use_gray);
                    tv_my_coupon_use.setOnClickListener(null);
                } else if (bean.getStatus() == 1) {
                    rl_my_coupons_bg.setBackgroundResource(R.drawable.bg_coupon_orange);
                    tv_my_coupon_use.setText("立即使用");
                    tv_my_coupon_use.setTextColor(Color.parseColor("#FF9E0B"));
                    tv_my_coupon_use.setBackgroundResource(R.drawable.shape_use_orange);
                    tv_my_coupon_use.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            // Opens a screen by implicit action string with fromPushType set to 1.
                            // It then finishes this activity, so it is no longer on the back
                            // stack.
                            Intent intent = new Intent();
                            intent.setAction("com.NewMainActivity");
                            intent.putExtra("fromPushType", 1);
                            startActivity(intent);
                            finish();
                        }
                    });
                } else {
                    rl_my_coupons_bg.setBackgroundResource(R.drawable.bg_coupon_gray);
                    tv_my_coupon_use.setText("已过期");
                    tv_my_coupon_use.setTextColor(Color.parseColor("#DDDDDD"));
                    tv_my_coupon_use.setBackgroundResource(R.drawable.shape_use_gray);
                    tv_my_coupon_use.setOnClickListener(null);
                }
            }
        };
    }

    /**
     * These presenter callbacks switch the EmptyView between its error, no-data and content
     * states. Only the success callback passes the list on, to the inherited onSuccess with 1 as
     * the first argument.
     */
    @Override
    public void onGetCouponError() {
        empty_view.errorNet();
    }

    @Override
    public void onGetCouponNodata() {
        empty_view.nodata();
    }

    @Override
    public void onGetCouponSuccess(List<MyCouponsBean> couponsInfos) {
        empty_view.success();
        onSuccess(1, couponsInfos);
    }

    @Override
    public void retry() {
        // Shows the loading state, then calls the inherited newData. The same path serves the
        // first load from setup and every EmptyView retry.
        empty_view.loading();
        newData();
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Each tab branch colours its own label orange (#FF9E0B), sets the other two to #333333
        // and shows only its own underline view. It sets statu before calling newData, so the
        // reload uses the new filter. Tapping the tab that is already selected still reloads.
        int id = view.getId();
        if (id == R.id.iv_search_back) {
            onBackPressed();
        } else if (id == R.id.rl_no_use) {
            tv_no_use.setTextColor(Color.parseColor("#FF9E0B"));
            tv_use.setTextColor(Color.parseColor("#333333"));
            tv_expire.setTextColor(Color.parseColor("#333333"));

            view_no_use.setVisibility(View.VISIBLE);
            view_use.setVisibility(View.GONE);
            view_expire.setVisibility(View.GONE);

            statu = 1;
            newData();
        } else if (id == R.id.rl_use) {
            tv_no_use.setTextColor(Color.parseColor("#333333"));
            tv_use.setTextColor(Color.parseColor("#FF9E0B"));
            tv_expire.setTextColor(Color.parseColor("#333333"));

            view_no_use.setVisibility(View.GONE);
            view_use.setVisibility(View.VISIBLE);
            view_expire.setVisibility(View.GONE);

            statu = 0;
            newData();
        } else if (id == R.id.rl_expire) {
            tv_no_use.setTextColor(Color.parseColor("#333333"));
            tv_use.setTextColor(Color.parseColor("#333333"));
            tv_expire.setTextColor(Color.parseColor("#FF9E0B"));

            view_no_use.setVisibility(View.GONE);
            view_use.setVisibility(View.GONE);
            view_expire.setVisibility(View.VISIBLE);

            statu = 2;
            newData();
        } else if (id == R.id.tv_exchange) {
            // An empty code shows a toast and sends nothing. Any other text, including spaces
            // only, is sent exactly as typed, together with the user id.
            if (TextUtils.isEmpty(et_exchange.getText().toString())) {
                ToastUtil.showLong("请输入兑换码!");
            } else {
                exchangePresenter.getExchange(UserUtils.userId(), et_exchange.getText().toString(),"Xincook");
            }
        }
    }

    @Override
    public void onExchangeSuccess(CouponsExchangeInfo exchangeInfo) {
        // After the toast, the list reloads with the current statu. The code field is not cleared.
        ToastUtil.showLong("兑换成功!");
        newData();
    }

    @Override
    public void onExchangeError(String msg) {
        // Shows the presenter's message as given; the list is not reloaded.
        ToastUtil.showLong(msg);
    }
}
