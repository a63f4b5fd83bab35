/*
 * Shows a paged, vertically scrolling list of courses for the course type passed in the host
 * activity's intent extra course_type_id. setup builds the views, asks the presenter for page 1
 * with 10 items, and wires load-more to fetch the next page. The presenter reports back through
 * onAllCourseSuccess, which appends to the shared data list, or through onAllCourseFailed, which
 * shows tip_view. The page counter is shared between the load-more listener and the failure
 * callback. Tapping a row opens the tutorial detail screen by intent action with the course id.
 */
package com.hs.life_main.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.base.BaseFragment;
import com.hs.biz_life.bean.AllCourseBean;
import com.hs.biz_life.presenter.AllCoursePresenter;
import com.hs.biz_life.view.IAllCourseView;
import com.hs.life_main.R;
import com.hs.life_main.RecyclerViewSpaceDecoration;
import com.hs.life_main.adapter.AllcourseAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import com.hs.utils.Utils;

    /**
     * 所有课程fragment
     */
    public class AllCourseFragment extends BaseFragment implements IAllCourseView{
        private RecyclerView recyclerView;
        private RefreshLayout refreshLayout;
        /**
         * Grows across pages: each non-empty result is appended and the whole list is handed back
         * to the adapter, so earlier pages stay on screen.
         */
        private List<AllCourseBean.PageVoBean.ResultBean> data;
        private AllcourseAdapter adapter;
        /**
         * Page number of the last request; starts at 1, is pre-incremented before each load-more
         * request and rolled back by one on failure, never below 1.
         */
        private int page = 1;
        private TextView tip_view;
        private Context mContext;
        private ImageView img_back;
        /**
         * Marked for injection; the constructor hands this instance to AnnotionProcessor.of, and
         * initData uses the presenter during setup, so it must be non-null by then.
         */
        @Autowired
        AllCoursePresenter presenter;

        public AllCourseFragment() {
            AnnotionProcessor.of(this);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.fragment_allcourse;
        }

        @Override
        protected void setup(View view, @Nullable Bundle savedInstanceState) {
            mContext = getActivity();
            // Order matters: initData and initListener both use refreshLayout and adapter, which
            // initView creates.
            initView(view);
            initData();
            initListener();
        }

        private void initListener() {

            adapter.setOnItemClickListener(new AllcourseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, AllCourseBean.PageVoBean.ResultBean bean) {
                    Intent intent = new Intent("com.hs.TutorialDetailActivity");
                    intent.putExtra("className","全部课程");
                    intent.putExtra("course_id", bean.getId());
                    startActivity(intent);
                }

            });
        }

        private void initData() {
            data = new ArrayList<>();
            // Defaults to 0 when the host intent has no course_type_id extra; the load-more
            // listener captures it, so every page uses the same type.
            int course_type_id = getActivity().getIntent().getIntExtra("course_type_id",0);
            presenter.getAllCourse(course_type_id,page,10);
            refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
            refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshLayout) {
                    // Closes the load-more indicator after 1000 ms whether or not the request has
                    // returned.
                    refreshLayout.finishLoadmore(1000);
                    // Example: after the first page, page goes from 1 to 2 and items 11-20 are
                    // requested; a failure sets it back to 1, so the next pull asks for page 2
                    // again.
                    presenter.getAllCourse(course_type_id,++page,10);
                }
            });

        }

        private void initView(View view) {
            refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
            tip_view = (TextView) view.findViewById(R.id.tip_view);
            recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            LinearLayoutManager manager= new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(manager);
            recyclerView.addItemDecoration(new RecyclerViewSpaceDecoration(Utils.dpToPx(mContext,15)));
            adapter = new AllcourseAdapter(mContext);
            // Inflated with no parent, so the layout_ attributes on the header's root in XML are
            // not applied.
            View headView = LayoutInflater.from(mContext).inflate(R.layout.mycourse_layout,null);
            adapter.addHeaderView(headView);
            recyclerView.setAdapter(adapter);
        }


        @Override
        public void onAllCourseSuccess(AllCourseBean bean, boolean hasMore) {
            if (bean != null && bean.getPageVo() != null){
                tip_view.setVisibility(View.GONE);
                // An empty page only shows a toast; page stays advanced and the existing list is
                // kept.
                if (bean.getPageVo().getResult().size() == 0){
                    Toast toast = Toast.makeText(mContext,"暂无更多数据",Toast.LENGTH_SHORT);
                    VdsAgent.showToast(toast);
                }else {
                    if (adapter != null){
                        data.addAll(bean.getPageVo().getResult());
                        adapter.setData(data);
                    }
                }

            }else {
                tip_view.setVisibility(View.VISIBLE);
                tip_view.setText("暂时没有课程");
            }

        }

        @Override
        public void onAllCourseFailed(String message) {
            if (page > 1) {
                page--;
            }
            tip_view.setVisibility(View.VISIBLE);
            tip_view.setText("网络请求失败");
        }
    }
