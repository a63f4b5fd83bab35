/*
 * Builds the order confirmation screen for a cart selection. The "toid" and "midsBeanListReq"
 * extras form a ReqGetOrderDetail request, and its response fills a flat row list per merchant
 * plus a parallel list of ReqCreatOrder merchant entries. A separate default-address request
 * supplies the list header. Address picks arrive as an AddressBean over EventBus, and coupon picks
 * arrive through onActivityResult with request code 2; both edit the kept request and fetch the
 * detail again. Submitting sends a create-order request, and its success opens the next screen,
 * posts ConfirmFinish and finishes. EventBus registration in setup is paired with unregistration
 * in onDestroy.
 */
package com.shop.cart.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.base.BaseActivity;
import com.hs.biz.location.LocationUtils;
import com.hs.biz.shop.bean.AddressBean;
import com.hs.biz.shop.bean.CreatOrderResp;
import com.hs.biz.shop.bean.DefaultAddress;
import com.hs.biz.shop.bean.OrderCreat;
import com.hs.biz.shop.bean.OrderDetail;
import com.hs.biz.shop.bean.OrderDetailListBean;
import com.hs.biz.shop.bean.req.ReqCreatOrder;
import com.hs.biz.shop.bean.req.ReqGetOrderDetail;
import com.hs.biz.shop.presenter.ConfirmOrderPresenter;
import com.hs.biz.shop.presenter.CreatOrderPresenter;
import com.hs.biz.shop.presenter.GetOrderDetailPresenter;
import com.hs.biz.shop.view.ICreatOrderView;
import com.hs.biz.shop.view.IShopConfirmOrderView;
import com.hs.biz.shop.view.IShopOrderDetailView;
import com.hs.utils.ToastUtil;
import com.hs.utils.UserUtils;
import com.shop.cart.R;
import com.shop.cart.base.BaseListViewItem;
import com.shop.cart.base.ConfirmFinish;
import com.shop.cart.ui.adapter.ConfirmOrderAdapter;
import com.shop.cart.ui.interfaces.OrderConfirmListener;
import com.shop.cart.utils.CommonShopUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfirmOrderActivity extends BaseActivity implements View.OnClickListener ,
        ICreatOrderView, IShopConfirmOrderView,IShopOrderDetailView,OrderConfirmListener{
    /**
     * Flat rows shared with the adapter: each merchant adds one title row, then one content row
     * per item and per gift, then one bottom row. For example, 2 items and 1 gift give 5 rows.
     */
    private List<BaseListViewItem> toatlList;
    private ConfirmOrderAdapter adapter;
    /**
     * Row type codes stored in each BaseListViewItem.
     */
    final private int ITEM_TITLE = 0, ITEM_CONTENT = 1, ITEM_BOTTOM = 2;
    private String mWid;
    /**
     * Merchant entries parsed from the intent; the same list is set as getOrderDetail.mids, so
     * coupon edits made through getOrderDetail.mids change these objects.
     */
    private List<ReqGetOrderDetail.MidsBean> midsBeans;
    /**
     * Merchant entries for the create-order request, rebuilt on every detail load.
     */
    private List<ReqCreatOrder.MidsBean> midsBeanListReq;
    private String toid;
    private AddressBean currentAddressBean;
    @Autowired private CreatOrderPresenter mCreatOrderPresenter;
    @Autowired private ConfirmOrderPresenter mConfirmOrderPresenter;
    private RelativeLayout rl_error_remind;
    private TextView tv_user_name,tv_address_info,tv_tell,tv_youhui,tv_number;
    /**
     * Set only by freshAddress and sent as aid on submit.
     */
    private String addressId;
    @Autowired private GetOrderDetailPresenter mGetOrderDetailPresenter;
    private ListView lv_confirm;
    /**
     * Request kept for reuse; each refetch sends it again with an updated aid or coupon_id.
     */
    private ReqGetOrderDetail getOrderDetail;
    /**
     * Merchant whose coupon picker was opened last, matched when the request 2 result returns.
     */
    private OrderDetail.MidsBean mCurrentOpreateMid;
    /**
     * Current list header: either the no-address layout or the address layout.
     */
    private View headView = null;
    public ConfirmOrderActivity() {
        AnnotionProcessor.of(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // Registration must happen before address events can reach onEventMainThread.
        EventBus.getDefault().register(this);

        initView();
        initData();
    }

    private void initView(){
        ((TextView)findViewById(R.id.tv_title)).setText("确认订单");
        toatlList = new ArrayList<>();
        adapter = new ConfirmOrderAdapter(toatlList,this);
        adapter.setmOrderConfirmListener(this);
        lv_confirm = (ListView) findViewById(R.id.lv_confirm);
        lv_confirm.setAdapter(adapter);
        tv_youhui= (TextView) findViewById(R.id.tv_youhui);
        tv_number= (TextView) findViewById(R.id.tv_number);
        
        findViewById(R.id.ll_back).setOnClickListener(this);
        findViewById(R.id.image_close).setOnClickListener(this);
        rl_error_remind = (RelativeLayout) findViewById(R.id.rl_error_remind);
    }

    private void initData(){
        midsBeanListReq = new ArrayList<>();
        toid = getIntent().getStringExtra("toid");
        String midsBeanStr = getIntent().getStringExtra("midsBeanListReq");
        midsBeans = JSON.parseArray(midsBeanStr, ReqGetOrderDetail.MidsBean.class);
        getOrderDetail = new ReqGetOrderDetail();
        getOrderDetail.toid = toid;
        // aid starts empty and is filled by onEventMainThread when an address is picked.
        getOrderDetail.aid = "";
        getOrderDetail.latitude = LocationUtils.getLatitudeD();
        getOrderDetail.longitude = LocationUtils.getLongitudeD();
        getOrderDetail.online = 1;
        getOrderDetail.user_id = UserUtils.userId();
        getOrderDetail.platform = "Xincook";
        getOrderDetail.mids = midsBeans;
        // Detail and default address are two separate requests, and each updates its own part of
        // the screen.
        mGetOrderDetailPresenter.getOrderDeail(getOrderDetail);

        mConfirmOrderPresenter.getDefaultAddress(UserUtils.userId());
    }

    @Override
    public void onGetOrderDetailSuccess(OrderDetail orderDetail) {
        // Both lists are cleared so that a refetch replaces the rows instead of appending to them.
        toatlList.clear();
        midsBeanListReq.clear();
        boolean isOutOfSaves = false;
        for(OrderDetail.MidsBean midsBean:orderDetail.getMids()){
            toatlList.add(new BaseListViewItem(ITEM_TITLE, midsBean));
            List<OrderDetailListBean> models = midsBean.getList();
            for(OrderDetailListBean listBean:models){
                toatlList.add(new BaseListViewItem(ITEM_CONTENT,listBean));
                // Only regular items can flag the order; gifts are added below without this check.
                if (listBean.getValid_flag() != 0) {
                    isOutOfSaves = true;
                }
            }
            // 遍历赠品
            for (OrderDetailListBean listBean : midsBean.getGift_list()) {
                listBean.setGift(true); // 赠品做出标记
                toatlList.add(new BaseListViewItem(ITEM_CONTENT,listBean));
            }

            ReqCreatOrder.MidsBean bean = new ReqCreatOrder.MidsBean();
            // A missing coupon or an empty coupon id both become "".
            if(midsBean.getCoupon()!=null&&!TextUtils.isEmpty(midsBean.getCoupon().getCoupon_id())){
                bean.coupon_id = midsBean.getCoupon().getCoupon_id();
            }else{
                bean.coupon_id = "";
            }
            bean.mid = midsBean.getMid();
            // Every merchant entry is created with self_get 0 and an empty remark.
            bean.self_get = 0;
            bean.remark = "";
            midsBeanListReq.add(bean);

            toatlList.add(new BaseListViewItem(ITEM_BOTTOM,midsBean));
        }
        adapter.notifyDataSetChanged();
        // 已优惠金额 = d_total + coupon_fee
        double youhuiTotal = Double.parseDouble(orderDetail.getD_total()) + Double.parseDouble(orderDetail.getCoupon_fee());
        tv_youhui.setText("已优惠：￥"+ CommonShopUtil.convertDouble(youhuiTotal));
        // 最底部的总价
        tv_number.setText(getString(R.string.rmb)+Double.parseDouble(orderDetail.getTotal_fee()));
        // Taken from the first merchant, so the response needs at least one merchant or get(0)
        // throws.
        mWid = orderDetail.getMids().get(0).getWid();

        // 有 valid_flag 不为 0 的商品时显示错误提示并禁用提交
        if (isOutOfSaves) {
            rl_error_remind.setVisibility(View.VISIBLE);
            findViewById(R.id.rl_cumite).setBackgroundColor(getResources().getColor(R.color.commonDevider));
            // Clearing the listener makes the submit area ignore taps; a later refetch with no
            // flagged items sets it again below.
            findViewById(R.id.rl_cumite).setOnClickListener(null);
        }else{
            rl_error_remind.setVisibility(View.GONE);
            findViewById(R.id.rl_cumite).setBackgroundColor(getResources().getColor(R.color.payOrange));
            findViewById(R.id.rl_cumite).setOnClickListener(this);
        }

    }

    @Override
    public void onGetOrderDetailError(String error) {
        ToastUtil.showShort(error);
    }

    @Override
    public void onGetOrderDetailNull() {

    }

    @Override
    public void onGetAddressSuccess(DefaultAddress defaultAddress) {
        // With no address, the header offers address creation through rl_no_address.
        if(defaultAddress.getAddress_info()==null){
            headView = LayoutInflater.from(this).inflate(R.layout.head_no_address,null);
            headView.findViewById(R.id.rl_no_address).setOnClickListener(this);
        }else{
            // An earlier header is removed before the address header is added, so only one address
            // header shows.
            if(headView!=null){
                lv_confirm.removeHeaderView(headView);
            }
            headView = LayoutInflater.from(this).inflate(R.layout.head_confirm_order,null);
            headView.findViewById(R.id.rl_address).setOnClickListener(this);
            tv_user_name = (TextView) headView.findViewById(R.id.tv_user_name);
            tv_tell = (TextView) headView.findViewById(R.id.tv_tell);
            tv_address_info = (TextView) headView.findViewById(R.id.tv_address_info);
            freshAddress(defaultAddress.getAddress_info());
        }

        lv_confirm.addHeaderView(headView);
    }

    /**
     * Needs the address header's text views to be inflated. The address line joins province, city,
     * area, community and detail with no separators. Setting addressId and currentAddressBean here
     * is what allows submitting.
     */
    private void freshAddress(AddressBean bean){
        tv_user_name.setText(bean.getReceiver_name());
        tv_tell.setText(bean.getPhone());
        tv_address_info.setText(bean.getProvince_name()+ bean.getCity_name()+bean.getArea_name()+bean.getCommunity_name()+bean.getDetail());
        addressId = bean.getAddress_id();
        currentAddressBean = bean;
    }

    @Override
    public void onGetAddressFailed(String error) {
        ToastUtil.showShort(error);
    }

    @Override
    public void onGetAddressNull() {

    }

    @Override
    public void onCreatOrderSuccess(OrderCreat orderCreat) {

    }

    @Override
    public void onCreatOrderFailed(String error) {
        ToastUtil.showShort(error);
    }

    @Override
    public void onCreatOrderSuccess(CreatOrderResp creatOrderResp){
        Intent intent = null;
        // An order_ids of "-1" goes straight to PayStateActivity with isPayedSuccess true; any
        // other value opens PayActivity with the whole response as JSON.
        if(creatOrderResp.order_ids.equals("-1")){
            intent = new Intent(this, PayStateActivity.class);
            intent.putExtra("isPayedSuccess",true);
        }else{
            intent = new Intent(this,PayActivity.class);
            intent.putExtra("creatOrderResp", JSON.toJSONString(creatOrderResp));
        }
        startActivity(intent);
        // ConfirmFinish is posted before this screen finishes, so EventBus subscribers receive it.
        EventBus.getDefault().post(new ConfirmFinish());
        finish();
    }

    @Override
    public void onCreatOrderError(String s) {
        ToastUtil.showShort(s);
    }

    @Override
    public void onCreatOrderNull() {

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if(id == R.id.rl_address){
            // Opens the address list in pick mode; because it uses startActivity, the choice
            // returns as an EventBus post, not through onActivityResult.
            Intent intent = new Intent(this,AddressListActivity.class);
            intent.putExtra("currentAddressBean",JSON.toJSONString(currentAddressBean));
            intent.putExtra("formType", 1);
            startActivity(intent);
        }else if(id == R.id.rl_cumite){
            // Submitting is refused until an address is known.
            if(currentAddressBean == null){
                ToastUtil.showShort("请选择收货地址");
            }else {
                ReqCreatOrder req = new ReqCreatOrder();
                req.aid = addressId;
                req.online = 1;
                req.platform = "Xincook";
                req.toid = toid;
                req.user_id = UserUtils.userId();
                req.source = "11";
                req.mids = midsBeanListReq;
                mCreatOrderPresenter.creatOrder(req);
            }
        }else if(id == R.id.rl_no_address){
            // Request code 1 lets onActivityResult fetch the default address again after the new
            // address is saved.
            Intent intent = new Intent(this, EditAddressActivity.class);
            intent.putExtra("isDefault",1);
            startActivityForResult(intent, 1);
        }else if(id == R.id.ll_back){
            finish();
        }else if(id == R.id.image_close){
            // Hides only the warning banner; submitting stays disabled.
            findViewById(R.id.rl_error_remind).setVisibility(View.GONE);
        }
    }
    /**
     * Delivered on the main thread, so the header views can be updated directly. The new address
     * id becomes the request's aid before the detail is fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddressBean addressBean){
        if(addressBean!=null){
            freshAddress(addressBean) ;
            //发现地址改了，需要重新刷一下
            getOrderDetail.aid = addressId;
            mGetOrderDetailPresenter.getOrderDeail(getOrderDetail);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1 with result 1 follows address creation; request 2 with result 2 follows coupon
        // selection.
        super.onActivityResult(requestCode, resultCode, data);
        //新增地址返回会进行回调
        if(requestCode == 1&&resultCode == 1){
            //新增了地址就重新获取默认地址
            if(data.getBooleanExtra("isFresh",false)){

                mConfirmOrderPresenter.getDefaultAddress(UserUtils.userId());
            }
        }else if(requestCode == 2 && resultCode == 2){
            // 选择了优惠券，修改传入的商家的优惠券id
            String couponId = data.getStringExtra("coupon_id");
            if(mCurrentOpreateMid!=null){
                // Only the entry for the remembered merchant gets the new coupon id. For example,
                // with merchants A and B, picking for B leaves A's coupon unchanged. The same
                // change is made in both request lists.
                for(ReqGetOrderDetail.MidsBean midsBean:getOrderDetail.mids){
                    if(mCurrentOpreateMid.getMid().equals(midsBean.mid)){
                        midsBean.coupon_id = couponId;
                    }
                }
                mGetOrderDetailPresenter.getOrderDeail(getOrderDetail); // 重新获取订单确认信息

                for(ReqCreatOrder.MidsBean midsBean:midsBeanListReq){
                    if(mCurrentOpreateMid.getMid().equals(midsBean.mid)){
                        midsBean.coupon_id = couponId;
                    }
                }
            }

        }
    }

    @Override
    public void selectCoupon(OrderDetail.MidsBean midsBean) {
        Intent intent = new Intent(this,HadGetCouponsActivity.class);
        intent.putExtra("mToid",toid);
        intent.putExtra("mid",midsBean.getMid());
        startActivityForResult(intent, 2);
        mCurrentOpreateMid = midsBean;
    }
}
