/*
 * Lists check-in items the user can add, each added with one tap on its sign button. setup builds
 * the list and adapter, requests the list for the current user, then wires the back button and the
 * adapter's callbacks. A sign tap on an item not yet added sends an add request carrying the row
 * position. The success callback uses that position to mark the item as added and redraw the
 * adapter.
 */
package com.hs.life_main.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.base.BaseActivity;
import com.hs.biz_life.bean.AddClockBean;
import com.hs.biz_life.bean.NewClockBean;
import com.hs.biz_life.presenter.AddNewClockPresenter;
import com.hs.biz_life.presenter.NewClockListPresenter;
import com.hs.biz_life.view.IAddNewClockView;
import com.hs.biz_life.view.INewClockView;
import com.hs.life_main.DensityUtil;
import com.hs.life_main.R;
import com.hs.life_main.RecyclerViewSpaceDecoration;
import com.hs.life_main.adapter.NewClockListAdapter;
import com.hs.utils.UserUtils;

import java.util.List;

/**
 * 添加新项目
 */

public class AddNewActionActivity extends BaseActivity implements IAddNewClockView, INewClockView {
    private RecyclerView recycler;
    private Activity mContext;
    private TextView title;
    @Autowired
    NewClockListPresenter newClockListPresenter;
    @Autowired
    AddNewClockPresenter addNewClockPresenter;

    private NewClockListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_new_action;
    }

    public AddNewActionActivity(){
        AnnotionProcessor.of(this);
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        mContext = this;
        // initView has to come first, because initListener and the list callback both use the
        // adapter it creates.
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });

        adapter.setOnItemClickListener(new NewClockListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, NewClockBean newClock) {
            }

            @Override
            public void onItemSignClick(View v, int position, NewClockBean newClock) {
                //调用接口添加
                if(!newClock.isHasAdd()){
                    try {
                        // The row position travels with the request so that onAddNewClockSuccess
                        // can mark the same row. A non-numeric user id is caught and the tap is
                        // dropped.
                        addNewClockPresenter.addNewClock(Long.parseLong(UserUtils.userId()),newClock.getClockId(),newClock.getClockName(),newClock.getClockPic(),newClock.getClockedPic(),position);
                    }catch (NumberFormatException exce){
                        exce.printStackTrace();
                    }
                }

            }
        });
    }

    private void initData() {
        title.setText("添加新项目");
        try {
            // If the user id does not parse, the exception is printed and no list is requested, so
            // the screen stays empty.
            newClockListPresenter.getNewClockList(Long.parseLong(UserUtils.userId()));
        }catch (NumberFormatException exce){
            exce.printStackTrace();
        }

    }

    private void initView() {
        title = (TextView) findViewById(R.id.title);
        recycler = (RecyclerView) findViewById(R.id.recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recycler.setLayoutManager(layoutManager);
        RecyclerView.ItemDecoration itemDecoration = new RecyclerViewSpaceDecoration(DensityUtil.dp2px(10));
        recycler.addItemDecoration(itemDecoration);
        adapter = new NewClockListAdapter(mContext);
        recycler.setAdapter(adapter);

    }

    @Override
    public void onNewClockListSuccess(List<NewClockBean> list, boolean isShowDialog) {
        // A null list keeps the current rows.
        if(list == null) return;
        adapter.setData(list);
    }

    @Override
    public void onNewClocklistFail(String errMsg) {
        // Failures are only logged, and the list stays as it was.
        Log.d("onNewClocklistFail",errMsg);
    }

    @Override
    public void onAddNewClockSuccess(AddClockBean addClockBean, boolean isShowDialog, int position) {
        if(addClockBean == null || (!addClockBean.isResult())) return;
        List<NewClockBean> list = adapter.getData();
        // Assumes the adapter still holds the same list order as when the tap happened. The flag
        // is set on the existing bean, and the list is handed back to redraw.
        list.get(position).setHasAdd(true);
        adapter.setData(list);
    }

    @Override
    public void onAddNewClockFail(String errMsg) {
        // A failed add is only logged; the item stays unmarked and can be tapped again.
        Log.d("onAddNewClockFail",errMsg);
    }

}
