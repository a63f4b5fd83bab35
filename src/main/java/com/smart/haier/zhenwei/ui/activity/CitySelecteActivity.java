/*
 * Lists cities in a vertical RecyclerView under a custom Toolbar whose left image closes the
 * screen. The list is requested once in onCreate through HttpUtils.uploadJson, with parameters
 * built by RequestParamsBuilder. A new CitySelecteAdapter is set only when the response passes
 * both the return-code check and the MD5 check.
 */
package com.smart.haier.zhenwei.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.constant.MethodId;
import com.smart.haier.zhenwei.model.CityMode;
import com.smart.haier.zhenwei.ui.adapter.CitySelecteAdapter;
import com.smart.haier.zhenwei.ui.view.Toolbar;
import com.smart.haier.zhenwei.utils.HttpUtils;
import com.smart.haier.zhenwei.utils.MD5CheckUtils;
import com.smart.haier.zhenwei.utils.OkHttpResultCallback;
import com.smart.haier.zhenwei.utils.RequestParamsBuilder;

import java.util.ArrayList;
import java.util.List;

public class CitySelecteActivity extends BaseActivity {
    List<CityMode> mList = new ArrayList<>();
    Toolbar mToolbar;
    RecyclerView mRecyclerView;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_selecte_layout_zhenwei);
        mToolbar = (Toolbar) findViewById(R.id.tool_bar);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // Called only from onCreate, so the list is not reloaded when the screen returns to the
        // foreground, unlike AddressListActivity.
        getCityList();
        mToolbar.setTextTitle("选择城市");
        mToolbar.setOnClickChildListener(new Toolbar.OnClickChildListener() {
            @Override
            public void clickImageLeft(ImageView imageView) {
                finish();
            }

            @Override
            public void clickTextTitle(TextView txtTitle) {

            }

            @Override
            public void clickTextRight(TextView txtRight) {

            }
        });
    }

    private void getCityList() {
        // The header carries MethodId.CITYS and the body a uid of 0. Passing this activity ties
        // the call to it, so BaseActivity.onDestroy can cancel the request.
        HttpUtils.uploadJson(RequestParamsBuilder.getBuilder().setHeaderMethodId(MethodId.CITYS).setBodyUid(0).build(), new OkHttpResultCallback<CityMode>() {
            @Override
            public void onResponse(CityMode cityMode, int requestCode) {
                // The adapter is set only when the return code is 0 and MD5CheckUtils accepts the
                // response head; otherwise the list stays empty.
                if (cityMode.getPubCode().getRetCode() == 0 && MD5CheckUtils.checkMD5(cityMode.getHead())) {
                    List<CityMode.BodyBean> body = cityMode.getBody();
                    CitySelecteAdapter selecteAdapter = new CitySelecteAdapter(body, CitySelecteActivity.this);
                    mRecyclerView.setAdapter(selecteAdapter);

                }
            }
        }, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
