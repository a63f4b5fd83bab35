/*
 * Shows the user's cart as a flat list of shop header, item and footer rows, and lets the user
 * check items, change quantities, delete items, claim shop coupons and start an order. Each server
 * action goes through an injected presenter, and most success callbacks call getCartList again, so
 * onGetCartListSuccess rebuilds totalList together with midsBeanList and allSelectedMids, which
 * checkout reads. The isEdit flag switches the bottom button between checkout and delete: in edit
 * mode selection lives only in each row's local isSelected flag, otherwise it is the server's
 * check value. The EventBus registration made in setup is undone in onDestroy.
 */
package com.shop.cart.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.base.BaseActivity;
import com.hs.biz.location.LocationUtils;
import com.hs.biz.shop.bean.CartCouponResp;
import com.hs.biz.shop.bean.CartGetOneCounponResp;
import com.hs.biz.shop.bean.CartInfo;
import com.hs.biz.shop.bean.ClustersBean;
import com.hs.biz.shop.bean.CouponsBean;
import com.hs.biz.shop.bean.DefaultAddress;
import com.hs.biz.shop.bean.OperateCartResp;
import com.hs.biz.shop.bean.OrderCreat;
import com.hs.biz.shop.bean.OrderDetail;
import com.hs.biz.shop.bean.OrderDetailListBean;
import com.hs.biz.shop.bean.req.ReqCartCoupons;
import com.hs.biz.shop.bean.req.ReqGetOrderDetail;
import com.hs.biz.shop.bean.req.ReqOpreateListCart;
import com.hs.biz.shop.presenter.CartGetCouponPresenter;
import com.hs.biz.shop.presenter.ChangeProduceStatePresenter;
import com.hs.biz.shop.presenter.ConfirmOrderPresenter;
import com.hs.biz.shop.presenter.OperateCartPresenter;
import com.hs.biz.shop.presenter.OpreateListCartPresenter;
import com.hs.biz.shop.presenter.ShopCartListPresenter;
import com.hs.biz.shop.view.IChangeProduceStateView;
import com.hs.biz.shop.view.IGetCartNewCouponsView;
import com.hs.biz.shop.view.IShopCartListView;
import com.hs.biz.shop.view.IShopConfirmOrderView;
import com.hs.biz.shop.view.IShopOpreateCartView;
import com.hs.libres.EmptyView;
import com.hs.utils.ToastUtil;
import com.hs.utils.UserUtils;
import com.shop.cart.R;
import com.shop.cart.base.BaseListViewItem;
import com.shop.cart.base.ConfirmFinish;
import com.shop.cart.ui.adapter.CartDetailAdapter;
import com.shop.cart.ui.adapter.CouponAdapter;
import com.shop.cart.ui.interfa.OnCalculateListener;
import com.shop.cart.ui.interfaces.OnObtainCouponListener;
import com.shop.cart.ui.interfaces.OnOperatorCartListener;
import com.shop.cart.utils.CommonShopUtil;
import com.shop.cart.utils.DialogHelper;
import com.shop.cart.utils.LogU;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述: 购物车详情界面
 */
public class CartDetailActivity extends BaseActivity implements View.OnClickListener, IChangeProduceStateView,
        IGetCartNewCouponsView, IShopCartListView, IShopConfirmOrderView, IShopOpreateCartView,
        EmptyView.RetryListener, OnCalculateListener, OnObtainCouponListener, OnOperatorCartListener {

    /**
     * Every field marked Autowired is filled by AnnotionProcessor.of in the constructor, so the
     * presenters exist before setup issues the first request.
     */
    @Autowired
    private ShopCartListPresenter mShopCartListPresenter;
    @Autowired
    private ConfirmOrderPresenter mConfirmOrderPresenter;
    @Autowired
    private ChangeProduceStatePresenter mChangeProduceStatePresenter;
    @Autowired
    private CartGetCouponPresenter mCartGetCouponPresenter;
    @Autowired
    private OpreateListCartPresenter mOpreateListCartPresenter;
    @Autowired
    private OperateCartPresenter mPperateCartPresenter;

    private Context context;
    private ListView lv_container;
    private TextView tv_pay;
    private boolean isEdit = false;
    private TextView text_edit;
    private ImageView image_quanxuan;
    /**
     * Rows are BaseListViewItem wrappers: type 0 and type 2 carry a shop MidsBean, type 1 carries
     * an OrderDetailListBean. The casts in the loops below depend on this pairing.
     */
    private List<BaseListViewItem> totalList;
    private CartDetailAdapter adapter;
    private TextView tv_d_total;
    private RelativeLayout rl_empty;
    private EmptyView emptyView;
    private Dialog couponsDialog;
    /**
     * Mirrors the select-all image. In normal mode it is derived from the server check values; in
     * edit mode it is derived from the local isSelected flags.
     */
    private boolean isSelecAll;
    private OrderDetail.MidsBean midsBean;
    private RelativeLayout rl_bottom;
    /**
     * Holds one request entry per shop that has at least one checked regular item, rebuilt on
     * every cart load and handed to ConfirmOrderActivity as JSON. allSelectedMids holds the same
     * shops as response beans for the delivery check.
     */
    private List<ReqGetOrderDetail.MidsBean> midsBeanList;
    private List<OrderDetail.MidsBean> allSelectedMids;
    private boolean isClearState;

    /**
     * These are the row types written into BaseListViewItem here and compared through
     * getItem_type.
     */
    private static final int ITEM_TITLE = 0;
    private static final int ITEM_CONTENT = 1;
    private static final int ITEM_BOTTOM = 2;
    private String totalFee;
    private List<ClustersBean> clustersBeanList;
    private CouponAdapter counponAdapter;
    /**
     * mMid and mWid record the shop of the latest coupon query so that obtainCoupon claims from
     * that shop. mCurrentOpertateMidsBean is the shop that is queried again after a claim.
     */
    private String mMid;
    private String mWid;
    private OrderDetail.MidsBean mCurrentOpertateMidsBean;
    private boolean isOperateCart;
    private TextView mTvBuy;
    private TextView mTvMoney;
    /**
     * This is the server total from the last cart load, put back on the money label when edit mode
     * ends.
     */
    private String mTotalFee;

    public CartDetailActivity() {
        // Injection has to happen here, before setup runs and uses any presenter.
        AnnotionProcessor.of(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_detail;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // Registered before the first load so that ConfirmFinish events reach onEventMainThread
        // for as long as the activity lives.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    /**
     * 需求描述:初始化布局
     */
    private void initView() {
        this.findViewById(R.id.text_back).setOnClickListener(this);
        this.tv_pay = (TextView) this.findViewById(R.id.tv_pay);
        tv_pay.setOnClickListener(this);
        this.findViewById(R.id.ll_select_all).setOnClickListener(this);
        this.findViewById(R.id.text_edit).setOnClickListener(this);
        this.findViewById(R.id.tv_shopping).setOnClickListener(this);
        this.text_edit = (TextView) this.findViewById(R.id.text_edit);
        this.image_quanxuan = (ImageView) this.findViewById(R.id.image_quanxuan);
        this.mTvBuy = (TextView) findViewById(R.id.tv_pay);
        this.mTvMoney = (TextView) findViewById(R.id.tv_pay_number);
        // The label shows the currency symbol followed by 0 until a cart load replaces it.
        mTvMoney.setText(getString(R.string.rmb) + 0);
        this.rl_empty = (RelativeLayout) this.findViewById(R.id.rl_empty);
        this.tv_d_total = (TextView) this.findViewById(R.id.tv_d_total);
        this.emptyView = (EmptyView) this.findViewById(R.id.empty_view);
        this.lv_container = (ListView) this.findViewById(R.id.lv_container);
        // The empty view is bound to the list, and its retry goes to retry(), which loads the cart
        // again.
        emptyView.bind(lv_container).setRetryListener(this);
        this.rl_bottom = (RelativeLayout) this.findViewById(R.id.rl_bottom);
    }

    /**
     * 需求描述:初始化数据
     */
    private void initData() {
        this.context = this;
        this.lv_container = (ListView) this.findViewById(R.id.lv_container);
        this.totalList = new ArrayList<>();
        this.midsBeanList = new ArrayList<>();
        this.clustersBeanList = new ArrayList<>();
        this.allSelectedMids = new ArrayList<>();
        // The adapter receives totalList and this activity as its operator, calculate and click
        // listener, so clicks on ll_select rows come back to onClick.
        this.adapter = new CartDetailAdapter(totalList, context);
        adapter.setOnOperatorCartListener(this);
        adapter.setCalulateListennr(this);
        adapter.setmOnClickListener(this);
        this.lv_container.setAdapter(adapter);
        // The first load. Its reply arrives in onGetCartListSuccess, onGetCartListError or
        // onGetCartNull.
        mShopCartListPresenter.getCartList("Xincook", UserUtils.userId(), "", LocationUtils
                .getLongitudeD(), LocationUtils.getLatitudeD());

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.text_back) {
            CartDetailActivity.this.finish();
        } else if (id == R.id.tv_pay) { //去结算
            // In normal mode the button checks out, and only after three checks pass: at least one
            // item row has check 1, every selected shop can deliver, and no checked row has
            // valid_flag 1 or 2.
            if (!isEdit) {
                boolean check = false;
                for (BaseListViewItem item : totalList) {
                    if (item.getItem_type() == ITEM_CONTENT) {
                        OrderDetailListBean detailListBean = (OrderDetailListBean) item.obj;
                        if (detailListBean.getCheck() == 1) {
                            check = true;
                            break;
                        }
                    }
                }
                if (!check) {
                    ToastUtil.showShort("您尚未选择商品");
                    return;
                }

                // allSelectedMids comes from the last cart load, so this check follows the server
                // check state and not the local edit flags.
                if (!isAllCanDelivery()) {
                    ToastUtil.showShort("尚有商品未达到起送金额~");
                    return;
                }

                // isValide returns the flag of the first offending checked row in list order. For
                // example, rows flagged 2 and then 1 give 2, which shows the stock message.
                if (isValide() == 1) {
                    ToastUtil.showShort("尚有商品超出配送范围！");
                    return;
                } else if (isValide() == 2) {
                    ToastUtil.showShort("尚有商品库存不足！");
                    return;
                }
                mConfirmOrderPresenter.creatOrder(UserUtils.userId(), null, "", LocationUtils.getLongitudeD(),
                        LocationUtils.getLatitudeD(), "Xincook");

            } else {
                // In edit mode the same button deletes every row whose isSelected is set, after a
                // confirmation.
                showDeletReminderDialog(2, null);
            }

        } else if (id == R.id.ll_select) { //点击单个商品
            // The row view's tag holds its index in totalList.
            int position = (int) v.getTag();
            OrderDetailListBean orderDetailListBean = (OrderDetailListBean) totalList.get(position).obj;
            if (!isEdit) {
                // In normal mode this flips the server check, so 0 sends "1" and 1 sends "0". The
                // row only changes after the success callback reloads the cart.
                String checkValue = orderDetailListBean.getCheck() == 0 ? "1" : "0";

                //选择单个商品的情况
                mChangeProduceStatePresenter.changeProduceStatePresenter(UserUtils.userId(),
                        orderDetailListBean.getSku_id(), "0", orderDetailListBean.getWid(),
                        orderDetailListBean.getGoods_type() + "", "Xincook",
                        checkValue, orderDetailListBean.getMid());
            } else {
                // In edit mode only the local flag flips. The row at the same index is replaced
                // with a new wrapper around the same bean, and the delete total is recomputed.
                orderDetailListBean.isSelected = !orderDetailListBean.isSelected;
                totalList.remove(position);
                totalList.add(position, new BaseListViewItem(ITEM_CONTENT, orderDetailListBean));

                //更新一下数据
                adapter.notifyDataSetChanged();
                chageSelectDeletePrice();
            }
        } else if (id == R.id.ll_select_all) {
            if (!isEdit) {
                // In normal mode this sends one batch that sets check on every item row to the new
                // state. The image is updated only when the reloaded cart arrives.
                isSelecAll = !isSelecAll ? true : false;
                dealWidthProduces(1, isSelecAll); //处理商品状态   1:选择商品   2:删除商品
            } else {
                // In edit mode this sets isSelected on all item rows without any request, and
                // chageSelectDeletePrice then derives the label and the image from those flags.
                isSelecAll = isSelecAll ? false : true;  //记录全选状态
                selecAllNot(isSelecAll);

                chageSelectDeletePrice();
            }
        } else if (id == R.id.text_edit) { //去编辑

            // Entering edit mode shows the sum of rows already flagged. Leaving it clears every
            // isSelected flag, derives select-all from the server check values and puts back the
            // server total.
            isEdit = !isEdit;

            if (isEdit) {
                text_edit.setText("取消");
                tv_pay.setText("删除");
                chageSelectDeletePrice();
                // This overrides whatever chageSelectDeletePrice just set on the image, for
                // example selected when every row was flagged or when there are no item rows.
                image_quanxuan.setSelected(false);  //将全选按钮设置为false
            } else {
                isSelecAll = true;
                text_edit.setText("编辑");
                tv_pay.setText("去结算");
                for (BaseListViewItem item : totalList) {
                    if (item.getItem_type() == ITEM_CONTENT) {
                        OrderDetailListBean detailListBean = (OrderDetailListBean) item.obj;
                        detailListBean.isSelected = false;
                        if (detailListBean.getCheck() == 0) {
                            isSelecAll = false;
                        }
                    }
                }
                mTvMoney.setText(getString(R.string.rmb) + mTotalFee);
                image_quanxuan.setSelected(isSelecAll);
            }
            adapter.setEdit(isEdit);
            adapter.notifyDataSetChanged();

        } else if (id == R.id.tv_shopping || id == R.id.rl_shaping) { //去逛逛
            // Opens the activity registered for this action with fromPushType 1 and closes the
            // cart.
            Intent intent = new Intent();
            intent.setAction("com.NewMainActivity");
            intent.putExtra("fromPushType", 1);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Returns false as soon as one selected shop has shipping is_match other than 1. When no shop
     * is selected it returns true.
     */
    private boolean isAllCanDelivery() {
        for (OrderDetail.MidsBean bean : allSelectedMids) {
            if (bean.getShipping().getIs_match() != 1) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns 0 when no checked item row has a problem; otherwise it returns the valid_flag (1 or
     * 2) of the first checked row that has one.
     */
    private int isValide() {
        for (BaseListViewItem item : totalList) {
            if (item.getItem_type() != ITEM_CONTENT) {
                continue;
            }
            OrderDetailListBean list = (OrderDetailListBean) item.obj;
            if (list.getCheck() != 1) {
                continue;
            }

            if (list.getValid_flag() == 1) {
                return 1;  //超出配送范围
            }

            if (list.getValid_flag() == 2) {
                return 2; //库存不足
            }
        }

        return 0;
    }

    //编辑状态时，改变删除商品金额
    private void chageSelectDeletePrice() {
        double count = 0;
        boolean isSelecAll = true;
        for (BaseListViewItem item : totalList) {
            if (item.getItem_type() == ITEM_CONTENT) {
                OrderDetailListBean detailListBean = (OrderDetailListBean) item.obj;
                if (detailListBean.isSelected) {
                    count = count + detailListBean.getNum() * Double.parseDouble(detailListBean.getAct_price());
                } else {
                    isSelecAll = false;
                }
            }
        }

        image_quanxuan.setSelected(isSelecAll);
        mTvMoney.setText(getString(R.string.rmb) + CommonShopUtil.convertDouble(count));
        this.isSelecAll = isSelecAll;
    }


    /***
     * 显示删除提醒
     *
     * @param type          : 1 : 单个商品   2: 选中的商品
     * @param detailsBeanls : 要删除的单个商品
     */
    private void showDeletReminderDialog(final int type, final OrderDetailListBean detailsBeanls) {
        Dialog dialog = DialogHelper.createSpecialDialog(R.layout.dialog_delete_cart, 100, 100,
                CartDetailActivity.this, true);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dialog.dismiss();
            }
        };

        dialog.findViewById(R.id.tv_cancle).setOnClickListener(onClickListener);
        dialog.findViewById(R.id.root_view).setOnClickListener(onClickListener);
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (type == 1) { //只删除单个商品
                    CartDetailActivity.this.deleteOneProduce(detailsBeanls);
                } else {
                    CartDetailActivity.this.dealWidthProduces(2, false); //处理所有商品  1:选择商品   2:删除商品
                }

                dialog.dismiss();
            }
        });

        VdsAgent.showDialog(dialog);
    }


    /**
     * With dealState 1, every item row gets an entry whose check follows isSelectAll and whose num
     * is "0", so only the check changes. With any other value, only isSelected rows are sent, each
     * with check "0" and its count negated, for example num 3 becomes "-3". If no row is flagged,
     * an empty sku_list is still sent.
     */
    private void dealWidthProduces(int dealState, boolean isSelectAll) {
        ReqOpreateListCart reqMoidfyCart = new ReqOpreateListCart();
        reqMoidfyCart.platform = "Xincook";
        reqMoidfyCart.uid = UserUtils.userId();
        reqMoidfyCart.unsort = 1 + "";

        List<ReqOpreateListCart.SkuListBean> skuBeanList = new ArrayList<>();

        for (BaseListViewItem item : totalList) {
            if (item.getItem_type() == ITEM_CONTENT) {
                OrderDetailListBean detailListBean = (OrderDetailListBean) item.obj;

                ReqOpreateListCart.SkuListBean skuBean = new ReqOpreateListCart.SkuListBean();

                if (dealState == 1) { //	选中商品
                    if (isSelectAll) { //如果全选
                        skuBean.check = "1";
                    } else {
                        skuBean.check = "0";
                    }
                    skuBean.num = "0"; //商品数量更改为0
                    skuBean.goods_type = detailListBean.getGoods_type() + "";
                    skuBean.mid = detailListBean.getMid();
                    skuBean.wid = detailListBean.getWid();
                    skuBean.sku_id = detailListBean.getSku_id();

                    skuBeanList.add(skuBean);

                } else {
                    if (detailListBean.isSelected) {
                        skuBean.check = "0"; //	选中状态
                        skuBean.num = (-detailListBean.getNum()) + ""; //	商品数量,负整数
                        skuBean.goods_type = detailListBean.getGoods_type() + ""; //	商品类型
                        skuBean.mid = detailListBean.getMid(); //	商家账号
                        skuBean.wid = detailListBean.getWid(); //	社区编号
                        skuBean.sku_id = detailListBean.getSku_id(); //	商品ID

                        skuBeanList.add(skuBean);
                    }
                }

            }
        }

        reqMoidfyCart.sku_list = skuBeanList;
        mOpreateListCartPresenter.opreteListCart(reqMoidfyCart);
    }

    /**
     * Changes only the local flags; no request is made.
     */
    private void selecAllNot(boolean isSelect) {
        for (BaseListViewItem item : totalList) {
            if (item.getItem_type() == ITEM_CONTENT) {
                OrderDetailListBean detailListBean = (OrderDetailListBean) item.obj;
                detailListBean.isSelected = isSelect;
            }
        }
        adapter.notifyDataSetChanged();
    }

    //删除单个商品
    private void deleteOneProduce(OrderDetailListBean orderDetailListBean) {
        ReqOpreateListCart reqMoidfyCart = new ReqOpreateListCart();
        reqMoidfyCart.platform = "Xincook";
        reqMoidfyCart.uid = UserUtils.userId();
        reqMoidfyCart.unsort = 1 + "";

        List<ReqOpreateListCart.SkuListBean> skuBeanList = new ArrayList<>();
        ReqOpreateListCart.SkuListBean skuBean = new ReqOpreateListCart.SkuListBean();

        skuBean.check = "0"; //	选中状态
        skuBean.num = (-orderDetailListBean.getNum()) + ""; //	商品数量,负整数
        skuBean.goods_type = orderDetailListBean.getGoods_type() + ""; //	商品类型
        skuBean.mid = orderDetailListBean.getMid(); //	商家账号
        skuBean.wid = orderDetailListBean.getWid(); //	社区编号
        skuBean.sku_id = orderDetailListBean.getSku_id(); //	商品ID

        skuBeanList.add(skuBean);

        reqMoidfyCart.sku_list = skuBeanList;
        mOpreateListCartPresenter.opreteListCart(reqMoidfyCart);
    }

    /**
     * The calculate callback from the adapter is accepted but has no effect here.
     */
    @Override
    public void priceChanged() {

    }

    @Override
    public void getShopCounpon(OrderDetail.MidsBean midsBean) {
        //获取店铺可领优惠券
        getCartNewCoupons(midsBean);
        mCurrentOpertateMidsBean = midsBean;
    }

    /**
     * Builds the coupon dialog on clustersBeanList. Closing it sets couponsDialog to null, so the
     * next successful query opens a new dialog instead of only refreshing the adapter.
     */
    public void showPopDialog() {
        couponsDialog = DialogHelper.createSpecialDialog(R.layout.dialog_coupons, 100, 100,
                CartDetailActivity.this);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                couponsDialog.dismiss();
                couponsDialog = null;
            }
        };
        couponsDialog.findViewById(R.id.view_dismiss).setOnClickListener(onClickListener);
        couponsDialog.findViewById(R.id.iv_close).setOnClickListener(onClickListener);
        ListView lv_coupon = (ListView) couponsDialog.findViewById(R.id.lv_coupon);
        counponAdapter = new CouponAdapter(clustersBeanList, context);
        counponAdapter.setmOnObtainCouponListener(this);
        lv_coupon.setAdapter(counponAdapter);
        VdsAgent.showDialog(couponsDialog);
    }

    @Override
    public void onGetAddressSuccess(DefaultAddress defaultAddress) {
    }

    @Override
    public void onGetAddressFailed(String error) {
        ToastUtil.showShort(error);
    }

    @Override
    public void onGetAddressNull() {
    }

    /**
     * Passes the order's toid and the JSON of midsBeanList, which holds the shops with checked
     * items from the last load, each with an empty coupon_id.
     */
    @Override
    public void onCreatOrderSuccess(OrderCreat orderCreat) {
        Intent intent = new Intent(CartDetailActivity.this, ConfirmOrderActivity.class);
        intent.putExtra("toid", orderCreat.getToid());
        intent.putExtra("midsBeanListReq", JSON.toJSONString(midsBeanList));
        startActivity(intent);
    }

    @Override
    public void onCreatOrderFailed(String error) {
        LogU.e("------->onCreatOrderFailed", error);
    }

    @Override
    public void onCreatOrderNull() {
    }

    @Override
    public void onOperateCartSuccess(OperateCartResp operateCartResp) {
        // After a quantity change or a batch update, the whole cart is reloaded rather than
        // patching rows.
        mShopCartListPresenter.getCartList("Xincook", UserUtils.userId(), "", LocationUtils
                .getLongitudeD(), LocationUtils.getLatitudeD());
    }

    @Override
    public void onOpreateCartError(String error) {
        ToastUtil.showShort(error);
    }

    @Override
    public void onOperateCartNull() {
    }


    @Override
    public void onGetCartListSuccess(final OrderDetail orderDetail) {
        emptyView.success();
        // With no shops the empty layout is shown, rows from an earlier load are cleared and the
        // bottom bar is hidden.
        if (orderDetail.getMids().size() == 0) {
            totalList.clear();
            adapter.notifyDataSetChanged();
            rl_bottom.setVisibility(View.GONE);
            rl_empty.setVisibility(View.VISIBLE);
            (findViewById(R.id.text_edit)).setVisibility(View.INVISIBLE);
            return;
        }

        // Only the first shop decides the next check. If it has no items, offers or gifts, the
        // method returns and leaves the previous rows and visibility as they were.
        midsBean = orderDetail.getMids().get(0);

        if (midsBean.getList().size() == 0 && midsBean.getOffer_list().size() == 0 && midsBean.getGift_list().size()
                == 0) {
            return;
        }

        rl_empty.setVisibility(View.GONE);
        rl_bottom.setVisibility(View.VISIBLE);
        (findViewById(R.id.text_edit)).setVisibility(View.VISIBLE);

        // Every successful load leaves edit mode and rebuilds the rows. selectAll starts true and
        // becomes false when any item or gift row has check 0.
        boolean selectAll = true;
        this.totalList.clear();
        isEdit = false;
        text_edit.setText("编辑");
        tv_pay.setText("去结算");
        adapter.setEdit(false);

        // Adds up each shop's d_total parsed as a double. For example, "2.00" and "3.5" give 5.5,
        // shown after "已优惠"; a total of 0.0 hides the label.
        double gif = 0.0;

        for (OrderDetail.MidsBean shopBean : orderDetail.getMids()) {
            totalList.add(new BaseListViewItem(ITEM_TITLE, shopBean)); //添加标题
            List<OrderDetailListBean> beanlist = new ArrayList<>();

            // The sort runs on a copy, so shopBean.getList() keeps its order for the checkout loop
            // below and for coupon queries.
            beanlist.addAll(shopBean.getList()); //	商品内容


            sortCartProduces(beanlist); //排序,goods_type 为 3 的排在最后

            for (OrderDetailListBean gifBean : beanlist) {
                // The shop's mid and wid are copied onto each row bean because check toggles,
                // deletes and quantity changes read them from the bean.
                gifBean.setMid(shopBean.getMid());
                gifBean.setWid(shopBean.getWid());
                totalList.add(new BaseListViewItem(ITEM_CONTENT, gifBean));

                if (gifBean.getCheck() == 0) {
                    selectAll = false;
                }
            }

            beanlist.clear();
            // Gifts reuse the same list and are marked with setGift(true). Their check values also
            // count toward select-all.
            beanlist.addAll(shopBean.getGift_list()); //	赠品
            sortCartProduces(beanlist);

            for (OrderDetailListBean orderDBean : beanlist) {
                orderDBean.setMid(shopBean.getMid());
                orderDBean.setWid(shopBean.getWid());
                orderDBean.setGift(true);
                totalList.add(new BaseListViewItem(ITEM_CONTENT, orderDBean));
                if (orderDBean.getCheck() == 0) {
                    selectAll = false;
                }
            }

            // A footer row carrying the shop bean closes each shop's group.
            totalList.add(new BaseListViewItem(ITEM_BOTTOM, shopBean));

            gif += Double.parseDouble(shopBean.getD_total());
        }

        adapter.notifyDataSetChanged();
        midsBeanList.clear();
        allSelectedMids.clear();

        //修改请求数据
        for (OrderDetail.MidsBean shopBean : orderDetail.getMids()) {
            for (OrderDetailListBean gifBean : shopBean.getList()) {
                if (gifBean.getCheck() == 1) {
                    ReqGetOrderDetail.MidsBean midsBean = new ReqGetOrderDetail.MidsBean();
                    midsBean.coupon_id = "";
                    midsBean.mid = shopBean.getMid();
                    midsBeanList.add(midsBean);

                    allSelectedMids.add(shopBean);
                    break;
                }
            }
        }

        isSelecAll = selectAll;
        if (selectAll) {
            image_quanxuan.setSelected(true);
        } else {
            image_quanxuan.setSelected(false);
        }
        mTotalFee = orderDetail.getTotal_fee();
        mTvMoney.setText(context.getString(R.string.rmb) + mTotalFee);
        if (gif == 0.0) {
            tv_d_total.setVisibility(View.GONE);
        } else {
            tv_d_total.setVisibility(View.VISIBLE);
            tv_d_total.setText("已优惠：" + context.getString(R.string.rmb) + CommonShopUtil.convertDouble(gif));
        }
    }

    /**
     * Null or empty lists are left alone. For example, [A type 3, C type 1, B type 1] sorts to [B,
     * C, A]. Titles must be non-null because compareTo is called on them.
     */
    private void sortCartProduces(List<OrderDetailListBean> beanlist) {
        if (beanlist == null || beanlist.size() == 0)
            return;

        Collections.sort(beanlist, new Comparator<OrderDetailListBean>() {
            @Override
            public int compare(OrderDetailListBean lhs, OrderDetailListBean rhs) {
                // Rows with goods_type 3 go to the end; rows within the same group are ordered by title.
                if (lhs.getGoods_type() == 3 && rhs.getGoods_type() != 3) {
                    return 1;
                } else if (rhs.getGoods_type() == 3 && lhs.getGoods_type() != 3) {
                    return -1;
                }

                return lhs.getTitle().compareTo(rhs.getTitle());
            }
        });
    }

    @Override
    public void onGetCartListError(String error) {
        // On error both the empty layout and the bottom bar are hidden, and any rows from an
        // earlier load stay in the list.
        ToastUtil.showShort(error);
        rl_empty.setVisibility(View.GONE);
        rl_bottom.setVisibility(View.GONE);
    }

    @Override
    public void onGetCartNull() {
        // A null reply puts the empty view into its loading state.
        emptyView.loading();
        rl_empty.setVisibility(View.GONE);
        rl_bottom.setVisibility(View.GONE);
    }

    /**
     * The request carries the user id parsed as a long and the sku_id of each regular item parsed
     * as an int; a non-numeric value throws NumberFormatException before anything is sent. Gifts
     * are not included.
     */
    private void getCartNewCoupons(OrderDetail.MidsBean bean) {
        ReqCartCoupons req = new ReqCartCoupons();
        req.user_id = Long.parseLong(UserUtils.userId());
        req.mid = bean.getMid();
        req.wid = bean.getWid();

        List<ReqCartCoupons.DatasBean> list = new ArrayList<>();

        List<OrderDetailListBean> beens = bean.getList();

        for (OrderDetailListBean listBean : beens) {
            ReqCartCoupons.DatasBean datasBean = new ReqCartCoupons.DatasBean();
            datasBean.sku_id = Integer.parseInt(listBean.getSku_id());
            list.add(datasBean);
        }

        req.datas = list;

        mCartGetCouponPresenter.getCartNewCoupons(req);
        mMid = bean.getMid();
        mWid = bean.getWid();
    }

    @Override
    public void onChangeProduceStateSuccess(CartInfo cartInfo) {
        isClearState = true;
        // Reloads so the row shows the check state the server now holds.
        mShopCartListPresenter.getCartList("Xincook", UserUtils.userId(), "", LocationUtils
                .getLongitudeD(), LocationUtils.getLatitudeD());
    }

    @Override
    public void onChangeProduceStateError(String error) {
        ToastUtil.showShort(error);
    }

    @Override
    public void onChangeProduceNull() {
    }

    @Override
    public void onSelectCart() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ConfirmFinish confirmFinish) {
        mShopCartListPresenter.getCartList("Xincook", UserUtils.userId(), "", LocationUtils
                .getLongitudeD(), LocationUtils.getLatitudeD());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onGetCartNewCounponsSuccess(CartCouponResp cartCouponResp) {
        // The list is cleared first, so results never accumulate across queries.
        clustersBeanList.clear();

        //如果优惠为空
        if (cartCouponResp.getClusters() == null || cartCouponResp.getClusters().size() == 0) {
            ToastUtil.showShort("暂无可领优惠券");
            return;
        }

        //设置是否已领取
        List<String> couponsBeanIds = new ArrayList<>();
        // Collects the cluster ids of coupons the user already holds.
        if (cartCouponResp.getCoupons() != null && cartCouponResp.getCoupons().size() > 0) {
            for (CouponsBean bean : cartCouponResp.getCoupons()) {
                couponsBeanIds.add(bean.getCluster_id());
            }
        }

        // A cluster is marked taken when the user already holds a coupon from it, or when
        // limitation is not above leaderNum, as with "5" and "5". Both must be integer
        // strings. Without any held coupons only the limitation rule applies.
        for (ClustersBean bean : cartCouponResp.getClusters()) {
            if (couponsBeanIds.contains(bean.getCluster_id())) {
                bean.isGeted = true;
                continue;
            }

            if (Integer.parseInt(bean.getLimitation()) <= Integer.parseInt(bean.getLeaderNum())) {
                bean.isGeted = true;
            }
        }


        clustersBeanList.addAll(cartCouponResp.getClusters());

        // When the dialog is open, its adapter, which was built on clustersBeanList, is refreshed;
        // otherwise a new dialog is opened.
        if (couponsDialog != null) {
            counponAdapter.notifyDataSetChanged();
        } else {
            showPopDialog();
        }
    }

    @Override
    public void onGetCartNewCounponsError(String error) {
    }

    @Override
    public void onGetCartNewCounponsNull() {
    }

    @Override
    public void onObtainOneCouponSuccess(CartGetOneCounponResp cartGetOneCounponResp) {
        // Shows a centred custom toast, then queries the same shop again so the open dialog marks
        // the claimed cluster.
        View layout = LayoutInflater.from(this).inflate(R.layout.layout_has_get, null);
        Toast toast = new Toast(this);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(layout);
        VdsAgent.showToast(toast);
        getCartNewCoupons(mCurrentOpertateMidsBean);
    }

    @Override
    public void onObtainOneCouponError(String error) {
        ToastUtil.showShort(error);
    }

    @Override
    public void onObtainOneCouponNull() {
        ToastUtil.showShort("网络请求失败");
    }

    @Override
    public void obtainCoupon(ClustersBean clustersBean) {
        // Uses mMid and mWid from the last getCartNewCoupons call, so the claim goes to the shop
        // of the latest query.
        mCartGetCouponPresenter.obtainCoupon(UserUtils.userId(), mMid, mWid, clustersBean.getCoupon_key(),
                "Xincook");
    }


    @Override
    public void retry() {
        mShopCartListPresenter.getCartList("Xincook", UserUtils.userId(), "", LocationUtils
                .getLongitudeD(), LocationUtils.getLatitudeD());
    }

    @Override
    public void onAddCart(OrderDetailListBean orderDetailListBean, String mid, String widStr) {
        // Adds one unit through OperateCartPresenter; the success callback reloads the cart.
        isOperateCart = true;
        operateCart(orderDetailListBean, 1, mid);
    }

    @Override
    public void onDeleteCart(OrderDetailListBean orderDetailListBean, String mid, String widStr) {
        isOperateCart = true;
        // Removes one unit the same way, sending a quantity change of -1.
        operateCart(orderDetailListBean, -1, mid);
    }

    @Override
    public void onRemoveCart(OrderDetailListBean orderDetailListBean, String mid, String widStr) {
        // Removing a whole item always goes through the confirmation dialog as type 1.
        showDeletReminderDialog(1, orderDetailListBean);
    }

    private void operateCart(OrderDetailListBean orderDetailListBean, int num, String mid) {
        // num is the quantity change sent as a string, "1" or "-1". mid comes from the adapter,
        // and wid comes from the bean, where onGetCartListSuccess set it.
        mPperateCartPresenter.opertaCart("Xincook", UserUtils.userId(), LocationUtils
                .getLatitudeD(), LocationUtils.getLongitudeD(), orderDetailListBean.getGoods_type() + "", mid,
                num + "", orderDetailListBean.getSku_id(), orderDetailListBean.getWid());
    }
}
