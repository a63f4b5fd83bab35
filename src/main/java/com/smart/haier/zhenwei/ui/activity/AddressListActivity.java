/*
 * Shows a vertical list of addresses for the user id from AppZhenWei.getNewUserId(), with buttons
 * to go back and to open NewAddressActivity. The caller passes an int "from" through
 * startActivity. onCreate keeps it in mFrom, and later hands it to AddressAdapter together with
 * the fetched addresses. The list is fetched in onStart rather than onCreate, so it is requested
 * again each time the screen comes back into view.
 */
package com.smart.haier.zhenwei.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.application.AppZhenWei;
import com.smart.haier.zhenwei.constant.MethodId;
import com.smart.haier.zhenwei.model.AddressListModel;
import com.smart.haier.zhenwei.model.RequestAddressListBody;
import com.smart.haier.zhenwei.model.UserAddressBean;
import com.smart.haier.zhenwei.ui.adapter.AddressAdapter;
import com.smart.haier.zhenwei.ui.body.BJServerBodyUtils;
import com.smart.haier.zhenwei.ui.body.BjDataBody;
import com.smart.haier.zhenwei.utils.HttpUtils;
import com.smart.haier.zhenwei.utils.OkHttpResultCallback;
import com.smart.haier.zhenwei.utils.RxViewUtils;

import java.util.List;

import rx.functions.Action1;

public class AddressListActivity extends BaseActivity{
    ImageView mTvBack;
    RelativeLayout mToolBar;
    RecyclerView mRecyclerView;
    TextView mTvAddAddress;
    private int mFrom;


    /**
     * The "from" extra set here is read back in onCreate; an Intent started without it yields
     * mFrom 0.
     */
    public static void startActivity(Context context , int from){
            Intent intent = new Intent(context, AddressListActivity.class);
            intent.putExtra("from",from);
            context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list_zhenwei);
        // Views must be bound before the click handlers and the layout manager below touch them,
        // or these calls would hit null fields.
        findViewById();
        mFrom = getIntent().getIntExtra("from",0);
        RxViewUtils.click(mTvBack, new Action1() {
            @Override
            public void call(Object o) {
                finish();
            }
        });
        RxViewUtils.click(mTvAddAddress, new Action1() {
            @Override
            public void call(Object o) {
                startActivity(new Intent(AddressListActivity.this,NewAddressActivity.class));

            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        RxViewUtils.click(mTvAddAddress, new Action1() {
            @Override
            public void call(Object o) {
                startActivity(new Intent(AddressListActivity.this,NewAddressActivity.class));
            }
        });
        mTvBack.setSelected(true);

    }

    private void findViewById() {
        mTvBack = (ImageView) findViewById(R.id.tv_back);
        mToolBar = (RelativeLayout) findViewById(R.id.tool_bar);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mTvAddAddress = (TextView) findViewById(R.id.tv_add_address);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back from NewAddressActivity issues a fresh request and
        // the list can show the newly added address.
        getAddress();

    }

    private void getAddress() {
        // The request body wraps the user id through BJServerBodyUtils. The activity passed as the
        // last argument of uploadJson1 ties the request to this screen, so BaseActivity.onDestroy
        // can cancel it.
        BjDataBody bjDataBody = BJServerBodyUtils.getBjDataBody(new RequestAddressListBody(AppZhenWei.getNewUserId()),true);
        String json = new Gson().toJson(bjDataBody);
        HttpUtils.uploadJson1("http://shop.example/v1/"+ MethodId.NEW_MALL_ADDRESS_LIST, bjDataBody, new OkHttpResultCallback<AddressListModel>() {
           private AddressAdapter mAdapter;
           @Override
           public void onResponse(AddressListModel addressListModel, int requestCode) {
               // Any response that is not a non-null model with code 200, isOk() true and non-null
               // data is ignored, and the list stays as it was.
               if (addressListModel !=null && addressListModel.getCode() == 200 && addressListModel.isOk() && addressListModel.getData() !=null){
                   List<UserAddressBean> user_address_list = addressListModel.getData().getUser_address_list();
                   LinearLayoutManager manager = new LinearLayoutManager(AddressListActivity.this);
                   manager.setOrientation(LinearLayoutManager.VERTICAL);
                   mRecyclerView.setLayoutManager(manager);
                   // With no adapter yet, one is created from the fetched list and mFrom;
                   // otherwise the fetched entries are appended with addAll before the refresh
                   // below.
                   if (mAdapter==null){
                       mAdapter = new AddressAdapter(user_address_list, AddressListActivity.this,mFrom );
                       mRecyclerView.setAdapter(mAdapter);
                   }else{
                       mAdapter.addAll(user_address_list);
                   }

                   mAdapter.notifyDataSetChanged();
               }
           }
       },this);
    }
}
