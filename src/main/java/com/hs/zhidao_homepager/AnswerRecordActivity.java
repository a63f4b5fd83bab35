/*
 * Shows the user's answer records as a paged list with three tabs, and each tab is backed by its
 * own presenter. Clicking a tab resets the page to 1, empties the adapter and asks that tab's
 * presenter for the first 10 records. The inherited list machinery calls request() for later
 * pages, and request() picks the presenter from whichever tab is checked. Presenter results come
 * back through the IAnswerRecordView callbacks, which switch between the list, the no-data panel
 * and the no-network panel. A placeholder panel replaces the list only while the adapter holds no
 * rows.
 */
package com.hs.zhidao_homepager;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.base.adapter.RecyclerAdapter;
import com.hs.base.list.SupportRecyclerActivity;
import com.hs.biz.answer.bean.AnswerRecordList;
import com.hs.biz.answer.presenter.AnswerMakeAnswerRecordPresenter;
import com.hs.biz.answer.presenter.AnswerPKAnswerRecordPresenter;
import com.hs.biz.answer.presenter.AnswerRecordPresenter;
import com.hs.biz.answer.view.IAnswerRecordView;
import com.hs.utils.UserUtils;

/**
 * 答案记录页
 */

public class AnswerRecordActivity extends SupportRecyclerActivity<AnswerRecordList.ResultBean> implements IAnswerRecordView {
     {
        // Runs during construction, so it is done before onCreate or any click. It is given this
        // instance, whose presenter fields carry @Autowired and are not assigned anywhere else in
        // this class.
        AnnotionProcessor.of(this);
    }

    /**
     * Serves the third tab and the answer-record list; it is called with page size 10.
     */
    @Autowired
    private AnswerRecordPresenter answerRecordPresenter;//答题记录
    /**
     * Serves the second tab and is used by request() whenever tab_two is checked.
     */
    @Autowired
    private AnswerPKAnswerRecordPresenter answerPKAnswerRecordPresenter;//PK答题记录
    /**
     * Serves the first tab and is also the fallback in request() when neither of the other two
     * tabs is checked.
     */
    @Autowired
    private AnswerMakeAnswerRecordPresenter answerMakeAnswerRecordPresenter;//抢答本记录

    /**
     * These two panels are shown one at a time with the RecyclerView by noData, noNet and
     * successView.
     */
    private RelativeLayout nodata,nonet;
    private View fl_ipp_back;
    private RadioButton tab_one,tab_two,tab_three;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be found before the listeners are attached, because addlisteners dereferences
        // each field and a missing view would throw there.
        findviews();
        addlisteners();
        newData();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer_record;
    }



    /**
     * 加载控件
     */
    private void findviews() {
        nodata = f(R.id.aar_nodata_rl);
        nonet = f(R.id.aar_nonet_rl);
        fl_ipp_back=f(R.id.fl_ipp_back);
        tab_one = f(R.id.tab_one);
        tab_two = f(R.id.tab_two);
        tab_three = f(R.id.tab_three);
    }

    /**
     * 添加监听事件
     */
    private void addlisteners(){
        fl_ipp_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tab_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page is reset before the request is built, so getCurrentPage() below passes
                // 1 and the new tab does not continue at the old tab's page number.
                setCurrentPage(1);
                //若适配器不为空，则将数据清空
                if (getAdapter()!=null&&getAdapter().getAll()!=null&& getAdapter().getAll().size()!=0){
                    // Rows from the previously shown tab are removed before the new request, so
                    // results from the two lists never mix in the adapter.
                    getAdapter().getAll().clear();
                    getAdapter().notifyDataSetChanged();
                }
                answerMakeAnswerRecordPresenter.getMakeAnswerRecordList(getCurrentPage(), 10, UserUtils.userId());
            }
        });
        tab_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentPage(1);
                //若适配器不为空，则将数据清空
                if (getAdapter()!=null&&getAdapter().getAll()!=null&& getAdapter().getAll().size()!=0){
                    getAdapter().getAll().clear();
                    getAdapter().notifyDataSetChanged();
                }
                answerPKAnswerRecordPresenter.getPKAnswerRecordList(getCurrentPage(), 10, UserUtils.userId());
            }
        });
        tab_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentPage(1);
                //若适配器不为空，则将数据清空
                if (getAdapter()!=null&&getAdapter().getAll()!=null&& getAdapter().getAll().size()!=0){
                    getAdapter().getAll().clear();
                    getAdapter().notifyDataSetChanged();
                }
                answerRecordPresenter.getAnswerRecordList(getCurrentPage(), 10, UserUtils.userId());
            }
        });
    }

    @Override
    public RecyclerAdapter<AnswerRecordList.ResultBean> generateAdapter() {
        // Each row shows the detail text and creation time, plus an optional claim-status label.
        return new RecyclerAdapter<AnswerRecordList.ResultBean>(R.layout.item_answer_record_list) {
            @Override
            public void onBind(CommHolder holder, int position, int viewType, AnswerRecordList.ResultBean bean) {
                if (null!=bean){
                    TextView answer_content   = holder.getView(R.id.iarl_answer_record_content);
                    TextView answer_time   = holder.getView(R.id.iarl_answer_record_time);
                    TextView answer_result   = holder.getView(R.id.iarl_answer_record_result);
                    answer_content.setText(bean.getDetail());
                    answer_time.setText(bean.getCreate_time());
                    // Holders are recycled, so visibility is set in both branches; otherwise a
                    // label from an earlier row could linger on a row with prize_status 0.
                    if (bean.getPrize_status()!=0){//如果为零则不显示领取状态
                        String text = "";String color = "#D0021B";
                        // Example: prize_status 1 with end_status 1 shows "已领取" in the grey color,
                        // and end_status 2 uses the same grey. Any other end_status leaves the
                        // text empty and the initial color, but the label stays visible.
                        switch (bean.getEnd_status()){
                            case 0://未领取
                                text = "未领取";
                                color = "#D0021B";
                                break;
                            case 1://已领取
                                text = "已领取";
                                color = "#9B9B9B";
                                break;
                            case 2://已过期
                                text = "已过期";
                                color = "#9B9B9B";
                                break;
                        }
                        answer_result.setText(text);
                        answer_result.setTextColor(Color.parseColor(color));
                        answer_result.setVisibility(View.VISIBLE);
                    }else {
                        answer_result.setVisibility(View.GONE);
                    }
                }

            }
        };
    }

    @Override
    public void request() {
        // This loads the list of the checked tab for the current page (the 抢答本 list by default),
        // with the same page size of 10.
        if (tab_two.isChecked()) {
            answerPKAnswerRecordPresenter.getPKAnswerRecordList(getCurrentPage(), 10, UserUtils.userId());
        } else if (tab_three.isChecked()) {
            answerRecordPresenter.getAnswerRecordList(getCurrentPage(), 10, UserUtils.userId());
        } else {
            answerMakeAnswerRecordPresenter.getMakeAnswerRecordList(getCurrentPage(), 10, UserUtils.userId());
        }
    }

    @Override
    public void onRecordListSuccess(AnswerRecordList bean, boolean isfirstPage) {
        if (null!=bean&&null!=bean.getResult()&&bean.getResult().size()!=0){
            // The list is made visible before onSuccess hands over the rows and the total page
            // count for paging.
            successView();
            onSuccess(bean.getTotal_page(),bean.getResult());
        }else {
            //列表已有数据时不切换成“暂无内容”
            if (getAdapter().getAll()==null||getAdapter().getAll().size()<=0)
                noData();
        }
    }

    @Override
    public void onRecordListNull(boolean isfirstPage) {
        //列表已有数据时不切换成“暂无内容”
        if (getAdapter().getAll()==null||getAdapter().getAll().size()<=0)
            noData();
    }

    @Override
    public void onRecordListFail(String msg) {
        //列表已有数据时不切换成“网络异常”
        if (getAdapter().getAll()==null||getAdapter().getAll().size()<=0)
            noNet();
    }
    /**
     * 暂无数据
     */
    private void noData() {
        nodata.setVisibility(View.VISIBLE);
        nonet.setVisibility(View.GONE);
        getRecyclerView().setVisibility(View.GONE);
    }
    /**
     * 网络异常
     */
    private void noNet() {
        nodata.setVisibility(View.GONE);
        nonet.setVisibility(View.VISIBLE);
        getRecyclerView().setVisibility(View.GONE);
    }

    /**
     * 列表展示
     */
    private void successView() {
        nodata.setVisibility(View.GONE);
        nonet.setVisibility(View.GONE);
        getRecyclerView().setVisibility(View.VISIBLE);
    }

}
