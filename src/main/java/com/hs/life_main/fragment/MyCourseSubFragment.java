/*
 * Lists the current user's courses of one kind in a RecyclerView. setData stores the kind before
 * the page is shown, and every onResume asks the presenter for that user's courses of that kind.
 * The success or failure callback then fills the adapter or shows a message in tip_view. Tapping a
 * row opens the tutorial detail action with that row's course id.
 */
package com.hs.life_main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.base.BaseFragment;
import com.hs.biz_life.bean.MycourseBean;
import com.hs.biz_life.presenter.MyCoursePresenter;
import com.hs.biz_life.view.IMyCourseView;
import com.hs.life_main.R;
import com.hs.life_main.RecyclerViewSpaceDecoration;
import com.hs.life_main.adapter.MyCourseAdapter;
import com.hs.utils.UserUtils;

import com.hs.utils.Utils;

public class MyCourseSubFragment extends BaseFragment implements IMyCourseView {

    private RecyclerView recycler;
    private MyCourseAdapter adapter;

    @Autowired
    MyCoursePresenter presenter;
    private TextView tip_view;
    /**
     * Defaults to 0 and is changed only by setData, which has to happen before onResume for the
     * request to use it.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.fragmen_mycourse;
    }

    public MyCourseSubFragment() {
        AnnotionProcessor.of(this);
    }

    @Override
    protected void setup(View view, @Nullable Bundle savedInstanceState) {
        initView(view);
        initListener();
    }

    private void initListener() {

        adapter.setOnItemClickListener(new MyCourseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, MycourseBean.ResultBean data) {
                Intent intent = new Intent("com.hs.TutorialDetailActivity");
                intent.putExtra("className", "参加的课程");
                intent.putExtra("course_id",data.getId());
                startActivity(intent);
            }
        });
    }

    private void initData() {
        presenter.getMyCourse(UserUtils.userId(), type);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the list is fetched again each time the page comes back.
        initData();
    }

    private void initView(View view) {
        tip_view = (TextView) view.findViewById(R.id.tip_view);
        tip_view.setVisibility(View.GONE);

        recycler = (RecyclerView) view.findViewById(R.id.recycler);
        //设置RecyclerView 布局
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        // A 15 dp gap between rows, converted to pixels for this device.
        recycler.addItemDecoration(new RecyclerViewSpaceDecoration(Utils.dpToPx(getActivity(), 15)));
        adapter = new MyCourseAdapter(getActivity());
        recycler.setAdapter(adapter);
    }

    @Override
    public void onMyCourseSuccess(MycourseBean data, boolean ishasmore) {
        // A null reply shows the empty-state text but leaves the adapter's current rows in place.
        if (data == null) {
            tip_view.setVisibility(View.VISIBLE);
            tip_view.setText("暂时没有课程");
        } else {
            // A null result list shows the same text and is still handed to the adapter; an empty
            // but non-null list hides the tip, so no message appears for zero courses.
            if (data.getResult() == null) {
                tip_view.setVisibility(View.VISIBLE);
                tip_view.setText("暂时没有课程");
            } else {
                tip_view.setVisibility(View.GONE);
            }
            adapter.setData(data.getResult());
        }
    }

    @Override
    public void onMyCourseFailed(String errcode) {
        // On failure only the message changes; rows from an earlier load stay visible.
        tip_view.setVisibility(View.VISIBLE);
        tip_view.setText("网络加载失败");
    }

    public void setData(int type) {
        this.type = type;
    }
}
