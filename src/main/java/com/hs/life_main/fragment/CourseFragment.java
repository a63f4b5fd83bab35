/*
 * Builds the course home screen: a header link to the user's own courses, an entry to all courses,
 * one list showing either joined or recommended courses, and a list of expert courses. Data is
 * requested with the current user's id every time the fragment resumes and on pull-to-refresh. It
 * comes back through onCourseIndexSuccess or onCourseIndexFail, and both end the refresh
 * animation. The title set in onCourseIndexSuccess is read back by the first list's click handler
 * to choose the className extra, so both places must use the same strings. Row taps open the
 * tutorial detail screen by intent action; on_V_Click taps open ExpertActivity.
 */
package com.hs.life_main.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.base.BaseFragment;
import com.hs.biz_life.bean.CourseIndexBean;
import com.hs.biz_life.presenter.CourseIndexPresenter;
import com.hs.biz_life.view.ICourseIndexView;
import com.hs.life_main.DensityUtil;
import com.hs.life_main.R;
import com.hs.life_main.RecyclerViewSpaceDecoration;
import com.hs.life_main.activity.AllCourseActivity;
import com.hs.life_main.activity.ExpertActivity;
import com.hs.life_main.activity.MyCourseActivity;
import com.hs.life_main.adapter.CourseAdapter;
import com.hs.life_main.adapter.ExpertcourseAdapter;
import com.hs.utils.UserUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.hs.utils.Utils;

    /**
     * 课程首页
     */

    public class CourseFragment extends BaseFragment implements ICourseIndexView{
        private RelativeLayout rl_mycourse;
        @Autowired
        private CourseIndexPresenter courseIndexPresenter;
        /**
         * mycourse_list shows joined or recommended courses through one adapter;
         * expert_course_list is bound to the view with id recomend_course_list.
         */
        private RecyclerView mycourse_list,expert_course_list;
        private LinearLayout ll_allcourse,ll_mycourse,ll_expertcourse;
        private CourseAdapter mycourseAdapter;
        private ExpertcourseAdapter expertAdapter;
        private TextView load_fail,text_mycourse;
        private CourseIndexBean data;
        private Context mContext;
        private SmartRefreshLayout refresh_layout;

        public CourseFragment() {
            AnnotionProcessor.of(this);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.fragment_life_sub;
        }

        @Override
        protected void setup(View view, @Nullable Bundle savedInstanceState) {
            // No request is made here; loading happens in onResume and on pull-to-refresh.
            mContext = getActivity();
            initView(view);
            initListener();
        }

        /**
         * Must run after initView, because every listener is attached to a view or adapter that
         * initView creates.
         */
        private void initListener() {
            rl_mycourse.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Intent intent = new Intent(mContext,MyCourseActivity.class);
                    startActivity(intent);
                }
            });
            ll_allcourse.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Intent intent = new Intent(mContext,AllCourseActivity.class);
                    startActivity(intent);
                }
            });

            mycourseAdapter.setOnItemClickListener(new CourseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, CourseIndexBean.MineCourseListBean bean) {
                    Intent intent = new Intent("com.hs.TutorialDetailActivity");
                    // The title tells which list is currently showing; any text other than the two
                    // checked strings leaves className out of the intent.
                    String title = text_mycourse.getText().toString();
                    if (title.equals("我参加的")){
                        intent.putExtra("className","我参加的");
                    }else if (title.equals("为你推荐课程")){
                        intent.putExtra("className","为你推荐课程");
                    }

                    intent.putExtra("course_id", bean.getId());
                    startActivity(intent);
                }

                @Override
                public void on_V_Click(View view, int position, CourseIndexBean.MineCourseListBean bean) {
                    Intent intent = new Intent(mContext, ExpertActivity.class);
                    // Rows without connoisseur info do nothing on this tap.
                    if (bean.getYcShjConnoisseurInfo() != null){
                        // Concatenating with an empty string sends the id as a String extra, not
                        // as a number.
                        intent.putExtra("connoisseur_id",""+ bean.getYcShjConnoisseurInfo().getId());
                        startActivity(intent);
                    }
                }
            });

            expertAdapter.setOnItemClickListener(new ExpertcourseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position,  CourseIndexBean.ExpertCourseListBean bean) {
                    Intent intent = new Intent("com.hs.TutorialDetailActivity");
                    intent.putExtra("className","跟着行家学");
                    intent.putExtra("course_id", bean.getId());
                    startActivity(intent);
                }

                @Override
                public void on_V_Click(View view, int position, CourseIndexBean.ExpertCourseListBean bean) {
                    Intent intent = new Intent(mContext, ExpertActivity.class);
                    intent.putExtra("connoisseur_id",""+bean.getYcShjConnoisseurInfo().getId());
                    startActivity(intent);
                }
            });

            refresh_layout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    // Uses the same request as onResume; whichever callback answers closes the
                    // refresh indicator.
                    initData();
                }
            });
        }

        private void initData() {
            // Stays 0 when UserUtils.userId() is null or not a valid long, since Long.parseLong
            // throws NumberFormatException for both, and the request is still sent with 0.
            long userId = 0;
            try {
                userId = Long.parseLong(UserUtils.userId());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            courseIndexPresenter.getSelectedRecipes(userId);
        }

        private void initView(View view) {
            load_fail = (TextView) view.findViewById(R.id.load_fail);
            refresh_layout = (SmartRefreshLayout)view.findViewById(R.id.refresh_layout);
            refresh_layout.setRefreshHeader(new ClassicsHeader(mContext));
            // The header height is set in pixels, converted from 60 dp.
            refresh_layout.setHeaderHeightPx(DensityUtil.dp2px(60));
            ll_allcourse = (LinearLayout) view.findViewById(R.id.ll_allcourse);
            rl_mycourse = (RelativeLayout) view.findViewById(R.id.rl_mycourse);
            ll_mycourse = (LinearLayout) view.findViewById(R.id.ll_mycourse);
            ll_expertcourse = (LinearLayout) view.findViewById(R.id.ll_expertcourse);
            text_mycourse = (TextView) view.findViewById(R.id.text_mycourse);
            mycourse_list = (RecyclerView) view.findViewById(R.id.mycourse_list);
            LinearLayoutManager manager= new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            mycourse_list.setLayoutManager(manager);
            // Zero spacing here, compared with 15 dp between rows of the expert list.
            mycourse_list.addItemDecoration(new RecyclerViewSpaceDecoration(Utils.dpToPx(mContext,0)));
            mycourseAdapter = new CourseAdapter(mContext);
            mycourse_list.setAdapter(mycourseAdapter);

            expert_course_list = (RecyclerView) view.findViewById(R.id.recomend_course_list);
            LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
            manager1.setOrientation(LinearLayoutManager.VERTICAL);
            expert_course_list.setLayoutManager(manager1);
            expert_course_list.addItemDecoration(new RecyclerViewSpaceDecoration(Utils.dpToPx(mContext,15)));
            expertAdapter = new ExpertcourseAdapter(mContext);
            expert_course_list.setAdapter(expertAdapter);


        }

        @Override
        public void onResume() {
            super.onResume();
            initData();
        }

        @Override
        public void onCourseIndexSuccess(CourseIndexBean data, boolean hasMore) {
            refresh_layout.finishRefresh();
            load_fail.setVisibility(View.GONE);
            this.data = data;
            // A null bean changes nothing beyond hiding load_fail, so the previous lists stay on
            // screen.
            if (data!= null){
                // Joined courses take priority. With at least one joined course, the list shows
                // them under the title 我参加的 and the header link rl_mycourse is shown. With none
                // but some recommended courses, the same adapter gets the recommended list and the
                // header link is hidden. With neither, the whole section is hidden.
                if (data.getMineCourseList() != null && data.getMineCourseList().size() > 0){
                    mycourseAdapter.setData(data.getMineCourseList());
                    text_mycourse.setText("我参加的");
                    rl_mycourse.setVisibility(View.VISIBLE);
                    ll_mycourse.setVisibility(View.VISIBLE);
                }else if (data.getRecommendCourseList() != null && data.getRecommendCourseList().size() > 0){
                    mycourseAdapter.setData(data.getRecommendCourseList());
                    text_mycourse.setText("为你推荐课程");
                    rl_mycourse.setVisibility(View.GONE);
                    ll_mycourse.setVisibility(View.VISIBLE);
                }else {
                    ll_mycourse.setVisibility(View.GONE);
                }
                // The expert section is shown whenever the list is non-null, even if it is empty,
                // and nothing here hides it again.
                if (data.getExpertCourseList() != null){
                    ll_expertcourse.setVisibility(View.VISIBLE);
                    expertAdapter.setData(data.getExpertCourseList());
                }
            }

        }

        @Override
        public void onCourseIndexFail(String message) {
            refresh_layout.finishRefresh();
            // Lists already on screen are kept; only the failure label is shown.
            load_fail.setVisibility(View.VISIBLE);
        }
    }
