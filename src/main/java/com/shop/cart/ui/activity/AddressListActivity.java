/*
 * Shows the user's saved addresses in one of two modes picked by the "formType" extra: 0 manages
 * them (set default, delete, edit, add) and any other value lets the user pick one.
 * AddressListPresenter fills totalList, which the adapter shares. Each modify or delete success,
 * and each editor result flagged "isFresh", reloads that list. A picked address leaves the screen
 * as an AddressBean posted on EventBus, which ConfirmOrderActivity receives in onEventMainThread.
 * Row buttons carry their list position as the view tag, so onClick can look up the row's bean.
 */
package com.shop.cart.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.base.BaseActivity;
import com.hs.biz.shop.bean.AddressBean;
import com.hs.biz.shop.bean.AddressList;
import com.hs.biz.shop.bean.ModifyAddressResp;
import com.hs.biz.shop.presenter.AddressListPresenter;
import com.hs.biz.shop.presenter.AddressModifyPresenter;
import com.hs.biz.shop.presenter.DeleteAddressPresenter;
import com.hs.biz.shop.view.IAddressListView;
import com.hs.biz.shop.view.IAddressModifyView;
import com.hs.biz.shop.view.IDeleteAddressView;
import com.hs.utils.ToastUtil;
import com.hs.utils.UserUtils;
import com.shop.cart.R;
import com.shop.cart.ui.adapter.AddressAdapter;
import com.shop.cart.utils.DialogHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddressListActivity extends BaseActivity implements View.OnClickListener,IAddressListView,IAddressModifyView,IDeleteAddressView{
    /**
     * Backing list handed to the adapter at creation; it is cleared and refilled in place so the
     * adapter keeps reading the same list object.
     */
    private List<AddressBean> totalList;
    private AddressAdapter adapter;
    private Context context;
    @Autowired private AddressListPresenter mAddressListPresenter;
    /**
     * Address the caller passed as JSON; after each list load it is swapped for the matching fresh
     * entry, and it is what leaving the screen posts.
     */
    private AddressBean currentAddressBean;
    @Autowired private AddressModifyPresenter mAddressModifyPresenter;
    @Autowired private DeleteAddressPresenter mDeleteAddressPresenter;
    /**
     * Read once from the intent in initView and also passed to the adapter.
     */
    private int mFormType;//0我的管理地址,1选择地址
    public AddressListActivity() {
        // Runs the annotation processor on this instance in the constructor, before setup starts
        // using the @Autowired presenter fields.
        AnnotionProcessor.of(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        // initView must come before initData, because the list callback writes into totalList and
        // the adapter that initView creates.
        super.setup(savedInstanceState);
        initView();
        initData();
    }

    private void initView(){
        //地址实体
        String addressBeanStr = getIntent().getStringExtra("currentAddressBean");
        if(!TextUtils.isEmpty(addressBeanStr)){
            currentAddressBean = JSON.parseObject(addressBeanStr, AddressBean.class);
        }
        // A missing extra gives 0, which means manage mode.
        mFormType = getIntent().getIntExtra("formType", 0);
        ListView lv_address = (ListView) findViewById(R.id.lv_address);
        totalList = new ArrayList<>();
        adapter = new AddressAdapter(totalList, this);
        adapter.setmOnClickListener(this);
        adapter.setmFormType(mFormType);
        //初始化传递地址id
        if(null != currentAddressBean){
            adapter.setmAddressId(currentAddressBean.getAddress_id());
        }
        lv_address.setAdapter(adapter);
        this.findViewById(R.id.tv_add).setOnClickListener(this);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        //我的地址文案有所区别
        if(mFormType!=0){
            tv_title.setText("选择地址");
        }else{
            tv_title.setText("管理地址");
        }

        findViewById(R.id.ll_back).setOnClickListener(this);
    }
    private void initData(){
        context = this;
        // Asynchronous load; the result arrives in onGetAddressListSuccess or one of the error or
        // empty callbacks.
        mAddressListPresenter.getAddressList(UserUtils.userId());
    }

    @Override
    public void onGetAddressListSuccess(AddressList addressList) {
        // A null address list leaves the shown rows unchanged.
        if(addressList.getUser_address_list()!=null){
            totalList.clear();
            totalList.addAll(addressList.getUser_address_list());
            adapter.notifyDataSetChanged();
            //选择当前地址的AddressBean
            if(currentAddressBean != null){
                for(AddressBean addressBean : totalList){
                    if(addressBean.getAddress_id().equals(currentAddressBean.getAddress_id())){
                        currentAddressBean = addressBean;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Errors and empty results leave the current list on screen.
     */
    @Override
    public void onGetAddressListError(String s) {

    }

    @Override
    public void onGetAddressNull() {

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // VdsAgent.onClick records the click before any handling.
        VdsAgent.onClick(this, v);
        int id = v.getId();
        AddressBean mBean = null;
        // Only adapter row views carry a tag (their position in totalList); header views such as
        // tv_add and ll_back leave mBean null.
        if(v.getTag()!=null){
            int pos = (int) v.getTag();
            mBean =  totalList.get(pos);
        }
        if(id == R.id.ll_root){
            // 点击条目本身不做处理
        }else if(id == R.id.tv_set_default){
            // In pick mode this row button selects the address: it posts the row's bean and
            // closes. In manage mode it asks for confirmation as dialog type 1.
            if (mFormType != 0) {
                EventBus.getDefault().post(mBean);
                finish();
            }else {
                showCancleDialog(1,mBean);
            }
        }else if(id == R.id.tv_delete){
            // Dialog type 2 confirms deletion.
            showCancleDialog(2,mBean);
        }else if(id == R.id.tv_edit){
            Intent intent = new Intent(this,EditAddressActivity.class);
            // Both edit and add use request code 1, so onActivityResult can reload the list when
            // the editor reports "isFresh".
            intent.putExtra("addressBean", JSON.toJSONString(mBean));
            startActivityForResult(intent,1);
        }else if(id == R.id.tv_add){
            Intent intent = new Intent(this,EditAddressActivity.class);
            startActivityForResult(intent, 1);
        }else if(id == R.id.ll_back){
            // The back row posts the current address in either mode, whenever one is set.
            if(currentAddressBean!=null){
                EventBus.getDefault().post(currentAddressBean);
            }
            finish();
        }
    }

    @Override
    public void onModifyAddressSuccess(ModifyAddressResp modifyAddressResp) {
        // After a successful change the whole list is fetched again rather than patched locally.
        mAddressListPresenter.getAddressList(UserUtils.userId());
    }

    @Override
    public void onMoidifyAddressError(String s) {
        ToastUtil.showShort(s);
    }

    @Override
    public void onModifyAddressNull() {

    }

    @Override
    public void onDeleteAddressSuccess(JSONObject jsonObject) {
        mAddressListPresenter.getAddressList(UserUtils.userId());
    }

    @Override
    public void onDeleteAddressError(String s) {
        ToastUtil.showShort(s);
    }

    @Override
    public void onDeleteAddressNull() {

    }
    /**
     * Type 1 confirms setting the default and any other type confirms deletion. Cancel and taps on
     * the root view only dismiss. Confirm starts the presenter call and then dismisses, and the
     * result comes back through the modify or delete callbacks, which reload the list.
     */
    private void showCancleDialog(final int type, final AddressBean mAddressBean){
        final Dialog dialog = DialogHelper
                .createSpecialDialog(R.layout.dialog_delete_cart, 100, 100,this,
                        true);
        TextView tv_cancle = (TextView) dialog.findViewById(R.id.tv_reminder);
        if(type == 1){
            tv_cancle.setText("确认设为默认地址地址？");
        }else{
            tv_cancle.setText("确认删除该地址？");
        }
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dialog.dismiss();
            }
        };
        dialog.findViewById(R.id.tv_cancle).setOnClickListener(listener);
        dialog.findViewById(R.id.root_view).setOnClickListener(listener);
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(new  View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(type == 1){
                    // Re-submits every field of the row as it stands, with the literal "1" after
                    // the phone, since type 1 is the set-default action.
                    mAddressModifyPresenter.modifyAddress(mAddressBean.getAddress_id(),
                            UserUtils.userId(),mAddressBean.getReceiver_name(),
                            mAddressBean.getProvince_name(),mAddressBean.getCity_name(),
                            mAddressBean.getArea_name(),mAddressBean.getCommunity_name(),
                            mAddressBean.getDetail(),mAddressBean.getPhone(),"1",
                            mAddressBean.getAmap_latitude(),mAddressBean.getAmap_longitude());
                }else{
                    mDeleteAddressPresenter.deleteAddress(mAddressBean.getAddress_id());
                }
                dialog.dismiss();
            }
        });
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog(dialog);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 1 with result 1 and "isFresh" true reloads. Clearing first empties the
        // screen until the new list arrives.
        if(requestCode == 1&&resultCode == 1){
            if(data.getBooleanExtra("isFresh",false)){
                totalList.clear();
                adapter.notifyDataSetChanged();
                mAddressListPresenter.getAddressList(UserUtils.userId());
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back posts the current address only in pick mode. Only back is consumed here;
        // other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mFormType != 0 && currentAddressBean != null) {
                EventBus.getDefault().post(currentAddressBean);
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
