/*
 * Shows the signed-in or guest shopping cart in a list, with a footer that switches between
 * checkout and bulk delete. getCartData picks the source. A signed-in user first has any locally
 * stored rows pushed to the server, then the server cart is shown. A guest's cart is read from the
 * local LitePal table. Every result goes through showView, which builds the adapter once and then
 * appends to it. Quantity changes from the adapter come back through the OnCartOperatorListener
 * callbacks as signed deltas sent to the server, and replies land in the shared responseCallback.
 * totalFee and isMatching are written by server replies and read by the price display and the buy
 * button. The EventBus registration in createView is paired with the unregister and HTTP cancel in
 * onDestroyView.
 */
package com.smart.haier.zhenwei.new_.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.application.AppZhenWei;
import com.smart.haier.zhenwei.model.LoginSuccess;
import com.smart.haier.zhenwei.new_.adapter.CartAdapter;
import com.smart.haier.zhenwei.new_.bean.CartProduceResponse;
import com.smart.haier.zhenwei.new_.bean.ProduceBean;
import com.smart.haier.zhenwei.new_.bean.TorderCreateResponse;
import com.smart.haier.zhenwei.new_.callback.OnCartOperatorListener;
import com.smart.haier.zhenwei.new_.callback.OnTOrderCreateListener;
import com.smart.haier.zhenwei.new_.model.CartDecorateMode;
import com.smart.haier.zhenwei.new_.ui.activity.ConfirmOrderActivity;
import com.smart.haier.zhenwei.new_.utils.CartUtils;
import com.smart.haier.zhenwei.new_.utils.OrderUtils;
import com.smart.haier.zhenwei.new_.view.SwipeLayoutManager;
import com.smart.haier.zhenwei.statistical.StatisticalEvent;
import com.smart.haier.zhenwei.ui.activity.XinXiaochuMainActivity;
import com.smart.haier.zhenwei.ui.activity.ShoppingCartActivity;
import com.smart.haier.zhenwei.ui.fragment.BaseLazyLoadFragment;
import com.smart.haier.zhenwei.ui.fragment.home.MallFragment;
import com.smart.haier.zhenwei.utils.HttpUtils;
import com.smart.haier.zhenwei.utils.L;
import com.smart.haier.zhenwei.utils.ListUtil;
import com.smart.haier.zhenwei.utils.ListViewUtils;
import com.smart.haier.zhenwei.utils.LogUtil;
import com.smart.haier.zhenwei.utils.MathHelper;
import com.smart.haier.zhenwei.utils.RxViewUtils;
import com.smart.haier.zhenwei.utils.T;
import com.smart.haier.zhenwei.utils.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShoppingCartFragment extends BaseLazyLoadFragment implements OnCartOperatorListener{
    /**
     * Built from the runtime class's simple name, so a subclass logs under its own name; only the
     * EventBus handlers use it, while the other logs use the literal "TAG".
     */
    private final String TAG = this.getClass().getSimpleName();

    ListView mListView;
    TextView mEmptyView;

    TextView mTextEdit;

    RelativeLayout mFooterRoot;

    TextView mTextSelectedAll;

    ImageView mImgDel;

    TextView mTvReduceMoney;

    private CartAdapter mAdapter;
    private TextView mTvMoney;
    private Button mTvBuy;
    private ImageView mTextBack;
    /**
     * Written only by showShippingView from the first merchant's is_match flag. While it is false,
     * the buy button shows the shipping text instead of creating an order. It starts true, so
     * checkout is allowed before any shipping info has arrived.
     */
    private boolean isMatching = true;
    private TextView tv_shipping;
    private TextView tv_total_label;
    /**
     * Set together with isMatching: it holds the self message when the shipping rule is not met
     * and is emptied when it is.
     */
    private String shippingMsg = "未达到起送条件";


    /**
     * Shared reply handler for onAddCart, onDeleteCart, onRemoveCart and requestCartData. On code
     * 200 it rebuilds the view from the reply. A null reply, or a reply with no valid goods, shows
     * a toast.
     */
    private CartUtils.UpdateReturnCartResponse responseCallback = new CartUtils.UpdateReturnCartResponse() {
        @Override
        public void onResponse(CartProduceResponse response) {
            Log.e("TAG", "responseCallback->response:" + response);
            //更新购物车数据时，需要清理当前头部的SwipeLayout
            SwipeLayoutManager.getInstance().clearCurrentLayout();
            if (response != null) {
                if (response.getCode() == 200) {
                    CartDecorateMode cartDecorateMode = CartUtils.getCartDecorateMode(response);
                    // Stored before the null check, so calculatePrice prefers this server total
                    // even when the decorate mode could not be built.
                    totalFee = response.getData().getTotal_fee();
                    if (cartDecorateMode == null) {
                        T.showShort(AppZhenWei.getContext(), "操作失败，无效商品");
                    } else {
                        showView(cartDecorateMode);
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                        showShippingView(response);

                    }
                } else if(response.getCode()==500){
                    // Code 500 only shows the server's message and leaves the list as it is;
                    // non-null codes other than 200, 500 and 8192 are ignored.
                    T.showShort(AppZhenWei.getContext(), response.getMessage());

                } else if (response.getCode() == 8192) {
                    //操作失败,重新获取数据
                    getCartData();
                }
            } else {
                // On a null reply the shipping text is cleared, but isMatching keeps whatever
                // value the last reply gave it.
                T.showShort(getContext(), "操作失败");
                showShippingView(null);
            }
        }

    };

    /**
     * Server-side cart total as a string. loadCartFromDB sets it to null so that calculatePrice
     * falls back to the locally summed price instead of showing a stale server figure.
     */
    private String totalFee;

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must stay paired with the unregister in onDestroyView, otherwise a recreated view would
        // register the same fragment twice.
        EventBus.getDefault().register(this);
        View view = inflater.inflate(R.layout.fragment_shopping_cart_zhenwei, container, false);
        mListView = (ListView) view.findViewById(R.id.recycler_view);
        mEmptyView = (TextView) view.findViewById(R.id.empty_view);
        mTextBack = (ImageView) view.findViewById(R.id.text_back);
        mTextEdit = (TextView) view.findViewById(R.id.text_edit);
        mFooterRoot = (RelativeLayout) view.findViewById(R.id.footer_root);

        // Posts an analytics event every time the view is created, not only on the first show.
        EventBus.getDefault().post(new StatisticalEvent
                ("UM_HOME_077"));
        mTextBack.setSelected(true);

        // Inside the main activity the cart is a tab with no screen to go back to, so the back
        // icon is hidden; in any other host, tapping it finishes the host activity.
        if (getActivity() instanceof XinXiaochuMainActivity) {
            mTextBack.setVisibility(View.GONE);
        } else {
            mTextBack.setOnClickListener((v) -> getActivity().finish());
        }

        inflater.inflate(R.layout.trolley_header_zhenwei, mListView, false);
        mTvMoney = (TextView) view.findViewById(R.id.tv_money);
        tv_total_label = (TextView) view.findViewById(R.id.tv_total_label);
        tv_shipping = (TextView) view.findViewById(R.id.tv_shipping);
        mTextSelectedAll=(TextView)view.findViewById(R.id.text_selected_all);
        mTvBuy=(Button)view.findViewById(R.id.tv_buy);
        mTvReduceMoney=(TextView)view.findViewById(R.id.tv_reduce_money);
        mImgDel=(ImageView)view.findViewById(R.id.img_del);

        // A user who is not logged in is sent to login. A logged-in user reads mid and wid from
        // the adapter's first row, so this branch needs a built adapter holding at least one row.
        RxViewUtils.click(mTvBuy, aVoid -> {
            if (!AppZhenWei.isLogin()) {
                AppZhenWei.startLoginActivity(getActivity());
            } else {
                String mid = mAdapter.getData().get(0).getMid();
                String wid = mAdapter.getData().get(0).getWid();
                if(!isMatching){
                    T.showShort(getActivity(), tv_shipping.getText().toString().trim());
                } else {
                    // The trailing `this` is the fragment, not the listener, because it sits
                    // inside a lambda; onDestroyView cancels requests tagged with it, so a pending
                    // order request dies with the view.
                    OrderUtils.createTOrder(mid, new OnTOrderCreateListener() {
                        @Override
                        public void onSuccess(TorderCreateResponse response) {
                            // On success the mall is told to refresh, the confirm screen opens
                            // with the new toid plus the first row's mid and wid, and checkout
                            // analytics are posted.
                            if (response.getCode() == 200) {
                                EventBus.getDefault().post(new MallFragment.Refresh());
                                Log.e("TAG","Order response:"+response);
                                ConfirmOrderActivity.startActivity(getContext(), response.getData().getToid(), mid, wid);
                                EventBus.getDefault().post(new
                                        StatisticalEvent("UM_HOME_076", "UM_HOME_078"));
                            }else{
                                T.showShort(AppZhenWei.getContext(), response.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(String message) {
                            T.showShort(AppZhenWei.getContext(), message);
                        }
                    }, this);
                }
            }
        });
        // The empty view closes the screen only when the cart is its own ShoppingCartActivity;
        // inside the main activity, tapping it does nothing.
        mEmptyView.setOnClickListener(view1 -> {
            if (getActivity() instanceof ShoppingCartActivity) {
                getActivity().finish();
            }
        });

        // The ListView shows mEmptyView by itself whenever the adapter has no rows, so no manual
        // toggling is needed for the empty state.
        mListView.setEmptyView(mEmptyView);
        //修改或者完成
        mTextEdit.setOnClickListener(view2 -> {

            if (mAdapter != null) {
                // The label itself holds the mode: "完成" means edit mode is on. Tapping then
                // restores the checkout footer and slides visible rows back to offset 0. Otherwise
                // edit mode starts and rows slide by the adapter's translation offset. setEditMode
                // runs before the animation, so the adapter already knows the new mode.
                if (mTextEdit.getText().toString().equals("完成")) {
                    setEditMode("编辑", false, View.VISIBLE, View.GONE);

                    adapterAnimator(0);

                } else {
                    setEditMode("完成", true, View.GONE, View.VISIBLE);
                    adapterAnimator(mAdapter.getTranslationX());
                }


            }

        });

        //全选和全不选
        mTextSelectedAll.setOnClickListener(view3 -> {
            if (mAdapter != null) {
                // Flips select-all based on the adapter's current state, so a second tap clears
                // every selection.
                mAdapter.selectedAll(!mAdapter.isSelectedAll());
            }
        });

        //删除按钮
        RxViewUtils.click(mImgDel, aVoid -> {
            // With select-all on, every row is deleted; otherwise only the selected ones are. An
            // empty result skips both the server and the local paths.
            List<ProduceBean> includeData;
            if (mAdapter.isSelectedAll()) {
                includeData = mAdapter.getData();
            } else {
                includeData = mAdapter.isSelectedList();
            }
            if (!ListUtil.isEmpty(includeData)) {

                if (AppZhenWei.isLogin()) {
                    // A logged-in cart is trimmed on the server, and rows leave the adapter only
                    // after a 200 reply in handleResDataOfDelete.
                    removeShoppingCart(includeData);
                } else {
                    //本地删除
                    Observable.just(includeData).subscribeOn(Schedulers.io())
                            .map((list) -> {
                                //本地数据库删除
                                for (ProduceBean produceBean : list) {
                                    produceBean.delete();
                                }
                                return includeData;
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .map(list -> {

                                //adapter删除已选数据
                                Iterator<ProduceBean> iterator = mAdapter.getData().iterator();
                                List<ProduceBean> produceBeanList = new ArrayList<>();
                                while (iterator.hasNext()) {
                                    ProduceBean produceBean = iterator.next();
                                    if (produceBean.isSelected) {
                                        // Each row is cloned before it is removed, so the event
                                        // carries copies that do not depend on the adapter's list.
                                        produceBeanList.add(produceBean.clone());
                                        iterator.remove();
                                    }
                                }
                                //变成数组
                                ProduceBean[] produceBeans = new ProduceBean[produceBeanList.size()];
                                produceBeans = produceBeanList.toArray(produceBeans);
                                return produceBeans;
                            })
                            .subscribe(new Subscriber<ProduceBean[]>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    Log.e("TAG", "onError");
                                    mAdapter.notifyDataSetChanged();
                                    // On failure the list is redrawn as it is, and the change
                                    // event carries null with -1 instead of the removed rows.
                                    EventBus.getDefault().post(new CartUtils.ChangeShoppingCartEvent(null, -1));
                                }

                                @Override
                                public void onNext(ProduceBean[] produceBeans) {
                                    Log.e("TAG", "onNext->produceBeans:" + new Gson().toJson(produceBeans));
                                    mAdapter.notifyDataSetChanged();
                                    calculatePrice();
                                    EventBus.getDefault().post(new CartUtils.ChangeShoppingCartEvent(-1, produceBeans));

                                    // Once the last row is gone, edit mode is left and the edit
                                    // button and footer are hidden, so neither delete nor checkout
                                    // can be reached on an empty cart.
                                    if (ListUtil.isEmpty(mAdapter.getData())) {
                                        mTextEdit.setVisibility(View.GONE);
                                        setEditMode("编辑", false, View.VISIBLE, View.GONE);
                                        mFooterRoot.setVisibility(View.GONE);
                                    }
                                }
                            });

                }


            }

        });

        return view;

    }


    /**
     * The checkout label counts the quantity of every row, not only the selected ones: rows with
     * num 2 and 3 give "结算 (5)". The money text uses totalFee when it is non-empty and non-zero.
     * Otherwise it sums act_price × num with MathHelper: 12.5×2 + 3×1 gives 28.0. An empty list
     * leaves the money text unchanged. A non-numeric price or totalFee makes Double.valueOf throw.
     */
    private void calculatePrice() {
        if (mAdapter == null) {
            mTvBuy.setText("结算");
        } else {
            List<ProduceBean> list = mAdapter.getData();
            int sum = 0;
            for (ProduceBean bean : list) {
                sum += bean.getNum();
            }
            if (sum == 0) {
                mTvBuy.setText("结算");
            } else {
                mTvBuy.setText("结算" + " (" + sum + ")");
            }

            if (mAdapter != null) {
                List<ProduceBean> mListData = mAdapter.getData();
                if (!ListUtil.isEmpty(mListData)) {
                    double sumPrice = 0;
                    for (ProduceBean bean : mListData) {
                        sumPrice = MathHelper.add(sumPrice, MathHelper.mul(Double.valueOf(bean.getAct_price()), bean.getNum()));
                    }
                    if (!TextUtils.isEmpty(totalFee) && Double.valueOf(totalFee) != 0) {
                        mTvMoney.setText(Utils.add$(totalFee));
                    } else {
                        mTvMoney.setText(Utils.add$(Double.valueOf(sumPrice)));
                    }
                }
            }
        }
    }

    /**
     * Each row is cloned with its quantity negated, for example 3 becomes -3, so a type-0 update
     * removes the whole quantity. The adapter's originals stay untouched until the reply arrives.
     */
    private void removeShoppingCart(List<ProduceBean> list) {

        if (!list.isEmpty()) {
            //如果是已登录,请求网络

            final List<ProduceBean> removedList = new ArrayList<>();
            for (ProduceBean produceBean : list) {
                ProduceBean removedProduce = produceBean.clone();
                removedProduce.setNum(produceBean.getNum() * -1);
                removedList.add(removedProduce);
            }
            CartUtils.updateReturnCart(0, removedList, new CartUtils.UpdateReturnCartResponse() {
                @Override
                public void onResponse(CartProduceResponse response) {
                    handleResDataOfDelete(response, removedList);
                }
            }, this);

        }
    }

    /**
     * On a 200 reply totalFee is updated. With select-all, the whole list is cleared. Otherwise
     * every row sharing a sku_id with any removed item is dropped, so duplicate rows of one sku
     * all go. The price is then recomputed, the mall and cart listeners are notified, and an
     * emptied cart hides the footer. Any other reply toasts a failure and clears the shipping
     * text.
     */
    private void handleResDataOfDelete(CartProduceResponse response, List<ProduceBean> removedList) {
        if (response != null && response.getCode() == 200) {
            if (mAdapter != null) {
                List<ProduceBean> mDataList = mAdapter.getData();
                totalFee = response.getData().getTotal_fee();
                if (!ListUtil.isEmpty(mDataList)) {
                    if (mAdapter.isSelectedAll()) {
                        mDataList.clear();
                    } else {

                        for (ProduceBean produceBean : removedList) {
                            Iterator<ProduceBean> iterator = mDataList.iterator();
                            while (iterator.hasNext()) {
                                ProduceBean itemClone = iterator.next();
                                if (produceBean.getSku_id().equals(itemClone.getSku_id())) {
                                    iterator.remove();
                                }
                            }
                        }

                    }

                    mAdapter.notifyDataSetChanged();
                    calculatePrice();
                    EventBus.getDefault().post(new MallFragment.Refresh());
                    EventBus.getDefault().post(new CartUtils.ChangeShoppingCartEvent(null, 0));
                    if (ListUtil.isEmpty(mAdapter.getData())) {
                        mTextEdit.setVisibility(View.GONE);
                        setEditMode("编辑", false, View.VISIBLE, View.GONE);
                        mFooterRoot.setVisibility(View.GONE);
                    }
                }
            }
            showShippingView(response);
        } else {
            //失败
            T.showShort(getContext(), "操作失败");
            showShippingView(null);
        }
    }

    /**
     * 1.修改edittext text rightText buttonTex显示
     * 2.设置是否查看
     */

    private void setEditMode(String text, boolean isEdit, int leftText, int rightText) {
        // leftText sets the visibility of the checkout group and rightText that of select-all and
        // delete, so callers pass opposite values. The adapter must already exist, since mAdapter
        // is used without a null check.
        mTextEdit.setText(text);

        mAdapter.setEdit(isEdit);

        //需要恢复全选按钮状态
        mAdapter.selectedAll(false);

        // Also hides the shipping hint and the discount line in edit mode, so they reappear
        // together when editing ends.
        mTvMoney.setVisibility(leftText);
        tv_total_label.setVisibility(leftText);
        tv_shipping.setVisibility(leftText);
        mTvReduceMoney.setVisibility(leftText);
        mTvBuy.setVisibility(leftText);
        mTextSelectedAll.setVisibility(rightText);
        mImgDel.setVisibility(rightText);


    }

    /**
     * Only rows currently on screen are animated, over 200 ms each. A failure on one row, such as
     * a view without a ViewHolder tag, is caught and logged so the remaining rows still slide.
     */
    private void adapterAnimator(int directTranslationX) {


        int firstVisiblePosition = mListView.getFirstVisiblePosition();
        int lastVisiblePosition = mListView.getLastVisiblePosition();
        for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
            View view = ListViewUtils.getItemViewByPosition(i, mListView);

            try {
                CartAdapter.ViewHolder viewHolder = (CartAdapter.ViewHolder) view.getTag();
                mAdapter.translationXAnimator(viewHolder.rlDesc, directTranslationX, 200L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs the lazy-load show callback if the fragment became visible before it was started.
        // Otherwise, in a pager, the cart is reloaded on every start once the view exists, so
        // returning from another screen shows fresh data; without a pager onResume's show reloads it.
        boolean shownNow = mIsVisibleToUser && !mIsPerformOnFragmentShow;
        if (shownNow) {
            this.onFragmentShow(mIsPerformOnFragmentShow);
        }
        L.d("xsl", "onStart");


        if (mIsPerformOnCreateViewMethod && !shownNow && mIsPerformSetUserVisibleHintMethod) {
            getCartData();
        }
    }

    @Override
    public void onFragmentShow(boolean shown) {
        mIsPerformOnFragmentShow = true;
        getCartData();
    }


    private void getCartData() {
        // The server path needs both a login and a non-empty new user id; if either is missing,
        // the guest local table is used even for a logged-in session.
        if (AppZhenWei.isLogin() && !TextUtils.isEmpty(AppZhenWei.getNewUserId())) {
            Log.e("TAG","loadCart===============");
            loadCart();
        } else {
            Log.e("TAG","loadCartFromDB===============");

            loadCartFromDB();
        }
    }

    /**
     * 从服务器或者本地获取数据
     */
    private void loadCart() {
        // Local rows found here were saved while logged out, so they are merged into the server
        // cart first through requestSetCartNum. An empty table, or a failed read, falls back to a
        // plain server fetch.
        Observable.just(null).subscribeOn(Schedulers.io())
                .map(obj -> {
                    //查询是否存在本地记录
                    return DataSupport.findAll(ProduceBean.class);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<ProduceBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        requestCartData();
                    }

                    @Override
                    public void onNext(List<ProduceBean> list) {
                        if (ListUtil.isEmpty(list)) {

                            requestCartData();
                        } else {
                            //传到服务端保存

                            requestSetCartNum(list);
                        }

                    }
                });

    }

    private void loadCartFromDB() {
        // Builds the guest cart off the main thread: the total is the sum of num × act_price, for
        // example 2×4.0 + 1×1.5 = 9.5. Only the total and the list are set on the decorate mode,
        // and failures are not reported to the user.
        Observable.just(null).subscribeOn(Schedulers.io())
                .map(obj -> {
                    //查询是否存在本地记录
                    return DataSupport.findAll(ProduceBean.class);
                })
                .map(list -> {
                    CartDecorateMode cartDecorateMode = new CartDecorateMode();

                    double sum = 0;
                    for (ProduceBean produceBean : list) {
                        sum = MathHelper.add(sum, MathHelper.mul(produceBean.getNum(),
                                Double.valueOf(produceBean.getAct_price())));
                    }

                    cartDecorateMode.setTotal(sum);
                    cartDecorateMode.setProduceList(list);
                    return cartDecorateMode;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CartDecorateMode>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CartDecorateMode cartDecorateMode) {
                        Log.e("TAG","CartFragment->getData->onNext:" + cartDecorateMode.toString());
                        // Clearing the server total makes calculatePrice show the local sum for
                        // the guest cart.
                        totalFee = null;
                        showView(cartDecorateMode);
                    }
                });

    }

    /**
     * Sends the local rows as a type-1 update. On 200 the local table is wiped because the server
     * now holds them, and the merged cart is shown. On 500 the table is wiped anyway and the
     * server cart is fetched. A null reply keeps the local rows, so the next load tries the merge
     * again.
     */
    private void requestSetCartNum(List<ProduceBean> list) {
        CartUtils.updateReturnCart(1, list, new CartUtils.UpdateReturnCartResponse() {

            @Override
            public void onResponse(CartProduceResponse response) {
                Log.e("TAG", "onAddCart->response:" + response);
                if (response != null) {
                    if (response.getCode() == 200) {
                        totalFee = response.getData().getTotal_fee();
                        clearCartNumByDatabase();
                        CartDecorateMode cartDecorateMode = CartUtils.getCartDecorateMode(response);
                        if (cartDecorateMode == null) {
                            T.showShort(AppZhenWei.getContext(), "操作失败，无效商品");
                        } else {
                            showView(cartDecorateMode);
                        }

                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                        showShippingView(response);
                    } else if (response.getCode() == 500) {
                        T.showShort(getContext(), "" + response.getMessage());
                        clearCartNumByDatabase();
                        requestCartData();
                    }
                } else {
                    T.showShort(getContext(), "购物车同步失败");
                }
            }
        }, ShoppingCartFragment.this);

    }

    /**
     * Fire-and-forget wipe of every local ProduceBean row on the io thread; nothing on the main
     * thread waits for it.
     */
    private void clearCartNumByDatabase() {
        Observable.just(null).subscribeOn(Schedulers.io()).map(obj -> {
            //清除本地数据
            return DataSupport.deleteAll(ProduceBean.class);
        }).subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Integer integer) {

            }
        });
    }

    /**
     * Fetches the server cart; the reply goes through the shared responseCallback like any other
     * update.
     */
    private void requestCartData() {

        CartUtils.getCart(getActivity(), responseCallback);

    }



    /**
     * Returns early when the fragment is detached or its views are not yet bound, because replies
     * can arrive after the view is gone. The "￥" total set here is overwritten by calculatePrice
     * whenever the list is non-empty.
     */
    private void showView(CartDecorateMode cartDecorateMode) {
        if (!isAdded() || mTvMoney == null) {
            return;
        }
        Log.e("TAG","ShopCart->showView:" + new Gson().toJson(cartDecorateMode.toString()));
        mTvMoney.setText("￥" + cartDecorateMode.getTotal());
        // The discount line appears only for a non-zero discount total.
        if (cartDecorateMode.getD_total() != 0.0) {
            mTvReduceMoney.setText("优惠：￥" + cartDecorateMode.getD_total());
            mTvReduceMoney.setVisibility(View.VISIBLE);
        } else {
            mTvReduceMoney.setVisibility(View.GONE);
        }

        // The adapter, its listener and the scroll listener are set up once; later calls only pass
        // the new list to addAll. A touch scroll closes any open swipe row.
        if (mAdapter == null) {
            mAdapter = new CartAdapter(cartDecorateMode.getProduceList(), getContext());
            mAdapter.setOperatorListener(this);
            mListView.setAdapter(mAdapter);
            mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                        SwipeLayoutManager.getInstance().closeCurrentLayout();
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                }
            });
        } else {
            mAdapter.addAll(cartDecorateMode.getProduceList());
        }

        // Keeps the edit button and footer in step with whether the adapter holds rows.
        if (ListUtil.isEmpty(mAdapter.getData())) {
            mTextEdit.setVisibility(View.GONE);
            mFooterRoot.setVisibility(View.GONE);
        } else {
            mTextEdit.setVisibility(View.VISIBLE);
            mFooterRoot.setVisibility(View.VISIBLE);
        }
        calculatePrice();


    }

    @Override
    public void onFragmentHide() {

        // Resetting the flag lets the next show, or the next start while visible, reload the cart.
        mIsPerformOnFragmentShow = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Cancels every HTTP request tagged with this fragment, meaning the tag passed to
        // CartUtils and OrderUtils.
        HttpUtils.cancel(this);

    }

    /**
     * Marker event: posting it anywhere makes this fragment reload the cart.
     */
    public static class ChangeCartEnd {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccess loginSuccess) {
        // Reloads only after a real successful login, which pushes any guest rows to the server
        // and then shows the server cart.
        if (loginSuccess.isLoginSuccess && loginSuccess.userLoginInfo != null) {
            Log.e(TAG, "onEventMainThread->LoginSuccess");
            getCartData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChangeCartEnd changeCartEnd) {
        Log.e(TAG, "onEventMainThread->ChangeCartEnd");
        getCartData();
    }


    @Override
    public void onAddCart(ProduceBean item) {
        // The clone with num 1 is sent as a +1 delta in a type-1 update, leaving the adapter's row
        // unchanged until the reply redraws it.
        ProduceBean produceBean = item.clone();
        produceBean.setNum(1);
        List<ProduceBean> list = new ArrayList<>();

        list.add(produceBean);

        CartUtils.updateReturnCart(1, list, responseCallback, this);


    }

    @Override
    public void onDeleteCart(ProduceBean item) {
        // The clone with num -1 is sent as a single-unit decrement in a type-0 update.
        ProduceBean produceBean = item.clone();
        Log.e("TAG", "onDeleteCart->item:[" + produceBean.toString() + "]");
        produceBean.setNum(-1);
        List<ProduceBean> list = new ArrayList<>();

        list.add(produceBean);

        LogUtil.e("------>mid", "--" + item.getMid());
        LogUtil.e("------>mid", "---" + item.getWid());
        Log.e("TAG", "onDeleteCart->item[delete]:[" + produceBean.toString() + "]");
        CartUtils.updateReturnCart(0, list, responseCallback, this);

    }

    @Override
    public void onRemoveCart(ProduceBean item) {
        List<ProduceBean> list = new ArrayList<>();
        ProduceBean produceBean = item.clone();
        // Negating the full quantity, for example 4 to -4, removes the whole row's amount on the
        // server.
        produceBean.setNum(produceBean.getNum() * -1);
        list.add(produceBean);
        if (!ListUtil.isEmpty(list)) {
            CartUtils.updateReturnCart(0, list, responseCallback, this);

        }
    }

    @Override
    public void onSelectCart() {
    }

    /**
     * Sets the checkout label from the total quantity and then calls calculatePrice, which
     * recomputes the same label together with the money text.
     */
    private void setBuyBtnStatus() {
        if (mAdapter == null) {
            mTvBuy.setText("结算");
        } else {
            List<ProduceBean> list = mAdapter.getData();
            int sum = 0;
            for (ProduceBean bean : list) {
                sum += bean.getNum();
            }
            if (sum == 0) {
                mTvBuy.setText("结算");
            } else {
                mTvBuy.setText("结算" + " (" + sum + ")");
            }

            calculatePrice();
        }
    }

    /**
     * The text is cleared when there is no reply, no shipping bean, or a blank self message.
     * isMatching changes only when a message is present, and it is read from the first merchant's
     * shipping is_match, where 0 blocks checkout.
     */
    private void showShippingView(CartProduceResponse response) {
        if (response == null) {
            tv_shipping.setText("");
        } else {
            CartProduceResponse.DataBean.MidBean.ShippingBean shippingBean = CartUtils.getShippingBean(response);
            if (shippingBean == null) {
                tv_shipping.setText("");
            } else {
                if (TextUtils.isEmpty(shippingBean.getSelf_message())) {
                    tv_shipping.setText("");
                } else {
                    tv_shipping.setText(CartUtils.getShippingBean(response).getSelf_message());
                    if (response.getData().getMids().get(0).getShipping().getIs_match() == 0) {
                        isMatching = false;
                        shippingMsg = CartUtils.getShippingBean(response).getSelf_message();
                    } else {
                        isMatching = true;
                        shippingMsg = "";
                    }

                }

            }

        }
    }


}
