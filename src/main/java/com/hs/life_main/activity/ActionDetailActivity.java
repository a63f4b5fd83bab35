/*
 * Shows one check-in item: its continuous and total completion counts, whether today is done, the
 * challenge-day target, a horizontal ranking strip and a vertical list of records. initData reads
 * the item id, name and picture from the launching intent and sends three presenter requests
 * (detail, ranking, records). The results come back through the view-interface callbacks, which
 * fill the views and adapters. The detail callback caches its bean, which sharing and challengeDay
 * depend on. Clicks either open sibling screens with the id, or start presenter calls (set
 * challenge days, delete, check in) whose success callbacks refresh or close the screen.
 */
package com.hs.life_main.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.base.BaseActivity;
import com.hs.biz_life.bean.AccumulativeRankBean;
import com.hs.biz_life.bean.AddClockBean;
import com.hs.biz_life.bean.ClockDetailBean;
import com.hs.biz_life.bean.ClockRecordBean;
import com.hs.biz_life.presenter.AccuRankPresenter;
import com.hs.biz_life.presenter.ChallengeTimePresenter;
import com.hs.biz_life.presenter.ClockDetailPresenter;
import com.hs.biz_life.presenter.ClockRecordPresenter;
import com.hs.biz_life.presenter.DeleteClockPresenter;
import com.hs.biz_life.presenter.SignClockPresenter;
import com.hs.biz_life.view.IAccumulativeRankBeanView;
import com.hs.biz_life.view.IChanllengeClockTimeView;
import com.hs.biz_life.view.IClockDetailView;
import com.hs.biz_life.view.IClockRecordView;
import com.hs.biz_life.view.IDeleteClockView;
import com.hs.biz_life.view.ISignClockView;
import com.hs.life_main.DensityUtil;
import com.hs.life_main.R;
import com.hs.life_main.RecyclerViewSpaceDecoration;
import com.hs.life_main.adapter.ClockRankAdapter;
import com.hs.life_main.adapter.ClockRecordAdapter;
import com.hs.life_main.view.ClockTimePop;
import com.hs.life_main.view.DeletPop;
import com.hs.utils.UserUtils;

import java.util.List;

import helper.ReflectionInvoker;

/**
 * 操作说明：打卡详细 activity
 */

public class ActionDetailActivity extends BaseActivity implements View.OnClickListener, IAccumulativeRankBeanView, IChanllengeClockTimeView, IClockDetailView, IClockRecordView, IDeleteClockView, ISignClockView {
    //控件
    private TextView title;
    private ImageView imgShare;
    private ImageView imgMore;
    private LinearLayout ll_check_statistics, ll_challenge_days, ll_empty_view,ll_parent;
    private RecyclerView recycler_record, recycler_rank;
    private TextView text_continuous_completion, text_accumulative_completion, text_iscompleted, text_challege_days;
    private Button btn_record;
    private ImageView img_iscompleted;
    /**
     * Read in initData as an int extra with default 0 and widened to long. It is sent with every
     * presenter request and passed on as a long extra to the statistics, record and ranking
     * screens.
     */
    private long clockid;//从上一个界面传入
    /**
     * None of the presenter fields is assigned anywhere else in this class; they rely on the
     * AnnotionProcessor.of call in the constructor.
     */
    @Autowired
    ClockDetailPresenter clockDetailPresenter;
    @Autowired
    ClockRecordPresenter clockRecordPresenter;
    @Autowired
    AccuRankPresenter accuRankPresenter;
    @Autowired
    ChallengeTimePresenter challengeTimePresenter;
    @Autowired
    DeleteClockPresenter deleteClockPresenter;
    @Autowired
    SignClockPresenter addClockPresenter;

    private ClockRecordAdapter recordAdapter;
    private ClockRankAdapter clockRankAdapter;
    private ClockDetailBean clockDetailBean;
    private Activity mContext;
    private ClockTimePop clockTimePop;
    private final String TAG = "ActionDetailActivity";

    /**
     * Challenge-day target as last confirmed. It is set from the detail bean, updated after a
     * successful set-time call, and sent with the delete request.
     */
    private short challengeDay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_action_detail;
    }

    public ActionDetailActivity() {
        AnnotionProcessor.of(this);
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        // initView has to come before initListener and initData, because both use the views and
        // adapters it creates.
        super.setup(savedInstanceState);
        mContext = this;
        initView();
        initListener();
        initData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Fetches detail, ranking and records again each time the activity comes back from the
        // stopped state, so the counts shown are refreshed.
        initData();
    }

    private void initData() {

        // Read again on every call, including from onRestart and after a successful check-in; a
        // missing extra gives id 0.
        clockid = getIntent().getIntExtra("clockid", 0);
        String clocktitle = getIntent().getStringExtra("clockname");
        String clockpic = getIntent().getStringExtra("clockpic");

        title.setText(clocktitle);
        clockDetailPresenter.getClockDetail(Long.parseLong(UserUtils.userId()), clockid, clocktitle, clockpic);
        accuRankPresenter.getAccuRank(Long.parseLong(UserUtils.userId()), clockid);
        // The record request always passes 1 and 10, and its callback ignores the loadmore flag.
        clockRecordPresenter.getClockRecord(Long.parseLong(UserUtils.userId()), clockid, 1, 10);
    }

    private void initListener() {
        findViewById(R.id.img_back).setOnClickListener(this);
        imgShare.setOnClickListener(this);
        imgMore.setOnClickListener(this);
        ll_check_statistics.setOnClickListener(this);
        ll_challenge_days.setOnClickListener(this);
        btn_record.setOnClickListener(this);
        findViewById(R.id.ll_rank).setOnClickListener(this);
        img_iscompleted.setOnClickListener(this);
    }


    private void initView() {
        ll_parent = (LinearLayout) findViewById(R.id.ll_parent);
        title = (TextView) findViewById(R.id.title);
        imgShare = (ImageView) findViewById(R.id.img_share);
        imgMore = (ImageView) findViewById(R.id.img_more);
        imgShare.setVisibility(View.VISIBLE);
        imgMore.setVisibility(View.VISIBLE);

        ll_check_statistics = (LinearLayout) findViewById(R.id.ll_check_statistics);
        text_continuous_completion = (TextView) findViewById(R.id.text_continuous_completion);
        text_accumulative_completion = (TextView) findViewById(R.id.text_accumulative_completion);
        img_iscompleted = (ImageView) findViewById(R.id.img_iscompleted);
        text_iscompleted = (TextView) findViewById(R.id.text_iscompleted);
        ll_challenge_days = (LinearLayout) findViewById(R.id.ll_challenge_days);
        text_challege_days = (TextView) findViewById(R.id.text_challege_days);

        ll_empty_view = (LinearLayout) findViewById(R.id.ll_empty_view);


        recycler_record = (RecyclerView) findViewById(R.id.recycler_record);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setSmoothScrollbarEnabled(true);
        // With auto-measure on and nested scrolling off, the list measures to its full content
        // height and leaves scroll gestures to the parent layout.
        layoutManager.setAutoMeasureEnabled(true);
        recycler_record.setHasFixedSize(true);
        recycler_record.setNestedScrollingEnabled(false);

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_record.setLayoutManager(layoutManager);
        // dp2px(7) converts 7 dp to pixels for the spacing between record rows.
        RecyclerView.ItemDecoration itemDecoration = new RecyclerViewSpaceDecoration(DensityUtil.dp2px(7));
        recycler_record.addItemDecoration(itemDecoration);
        recordAdapter = new ClockRecordAdapter(mContext);
        recycler_record.setAdapter(recordAdapter);

        recycler_rank = (RecyclerView) findViewById(R.id.recycler_rank);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext);
        // Ranking entries run side by side in a horizontal strip, unlike the vertical record list.
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_rank.setLayoutManager(layoutManager2);
        clockRankAdapter = new ClockRankAdapter(mContext);
        recycler_rank.setAdapter(clockRankAdapter);

        btn_record = (Button) findViewById(R.id.btn_record);
    }

    @Override
    public void onClockDetailSuccess(ClockDetailBean clockDetailBean) {
        // A null bean leaves the shown values and the cached clockDetailBean unchanged.
        if (clockDetailBean == null) return;
        this.clockDetailBean = clockDetailBean;
        text_continuous_completion.setText("" + clockDetailBean.getContinusCount());
        text_accumulative_completion.setText("" + clockDetailBean.getTotalCount());
        // The selected state marks today as done; onClick uses it to block a second check-in.
        img_iscompleted.setSelected(clockDetailBean.isHasClock());
        text_iscompleted.setText(clockDetailBean.isHasClock() ? "今日已打卡" : "今日未打卡");
        text_challege_days.setText("" + clockDetailBean.getChallengeClockDay());
        // Narrowed to short to match the type the delete and time-pop calls use; values above
        // 32767 would wrap.
        challengeDay = (short) clockDetailBean.getChallengeClockDay();
    }

    @Override
    public void onClockDetailFail(String message) {
        Log.d("onClockDetailFail", message);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the analytics agent before dispatching on the view id.
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.img_back) {//退出
            finish();
        } else if (v.getId() == R.id.img_share) {//分享
            // Sharing needs the cached detail bean, so a click that comes before
            // onClockDetailSuccess has run does nothing.
            if (clockDetailBean != null) {
                String title = "我已经打卡" + clockDetailBean.getTotalCount() + "天";
                String text = "我参加了馨小厨" + clockDetailBean.getClockName() + "打卡活动，你也来挑战吧！";
                String clockImageUrl = clockDetailBean.getClockPic();
                String username = UserUtils.nickName();
                String title2 = "我在馨小厨   " + clockDetailBean.getClockName();
                String continuous = clockDetailBean.getContinusCount() + "";
                String accumulate = clockDetailBean.getTotalCount() + "";
                // The nickname and second title go through Uri.encode so spaces and non-ASCII text
                // survive in the query, while the counts are plain numbers added as they are.
                // Example: counts 3 and 12 end the URL with continuous=3&accumulate=12.
                String shareUrl = "http://share.example:3001/share?username=" + Uri.encode(UserUtils.nickName()) + "&title=" + Uri.encode(title2) + "&continuous=" +
                        clockDetailBean.getContinusCount() + "&" + "accumulate=" + clockDetailBean.getTotalCount();

                // The share helper is looked up by class name and called by reflection with these
                // nine arguments in this order, so this module does not link against it. Any
                // failure, including the class being absent, is only printed.
                try {
                    Object[] argss = {mContext, title, text, clockImageUrl, shareUrl, username, title2, continuous, accumulate};
                    ReflectionInvoker.invokeInstanceMethod("com.galdarix.uhome.appliance.newVersion.util.ShareUtils", "shareClockDialiog", argss);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else if (v.getId() == R.id.img_more) {//删除
            DeletPop deletPop = new DeletPop(mContext);
            deletPop.setOutsideTouchable(true);
            deletPop.setFocusable(true);
            deletPop.setWindowAlpha(0.7f);
            View rootView = mContext.getWindow().getDecorView();
            // Shown at the bottom centre of the window's decor view. The delete request is sent
            // only from the pop's callback, using the cached challengeDay.
            VdsAgent.showAtLocation(deletPop, rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            deletPop.setOnDeletePopDismiss(new DeletPop.OnDeletePopDismiss() {
                @Override
                public void deleteClock() {
                    //调用接口
                    deleteClockPresenter.deleteClock(Long.parseLong(UserUtils.userId()), clockid, challengeDay);
                }
            });
        } else if (v.getId() == R.id.ll_check_statistics) { //查看统计
            Intent intent = new Intent(mContext, ClockStatisticsActivity.class);
            intent.putExtra("clockid", clockid);
            startActivity(intent);
        } else if (v.getId() == R.id.ll_challenge_days) { //挑战天数
            // The pop starts from the days currently displayed.
            clockTimePop = new ClockTimePop(mContext, text_challege_days.getText().toString());
            VdsAgent.showDialog(clockTimePop);
            clockTimePop.setOnTimePopDismiss(new ClockTimePop.OnTimePopDismiss() {
                @Override
                public void setTime(short dayNumber) {
                    // The displayed days change at once, before the server answers. challengeDay
                    // itself is updated only in onSetChallengeTimeSuccess, which reads this text
                    // back.
                    text_challege_days.setText(String.valueOf(dayNumber));
                    challengeTimePresenter.setChallengetime(Long.parseLong(UserUtils.userId()), clockid, dayNumber);
                }
            });
        } else if (v.getId() == R.id.btn_record) { //打卡记录
            Intent intent = new Intent(mContext, RecordActivity.class);
            intent.putExtra("clockid", clockid);
            startActivity(intent);
        } else if (v.getId() == R.id.ll_rank) { //排行榜
            Intent intent = new Intent(mContext, ClockRankingActivity.class);
            intent.putExtra("clockid", clockid);
            startActivity(intent);
        } else if (v.getId() == R.id.img_iscompleted) {
            // A check-in is sent only when the item is not yet marked done today;
            // onAddClockSuccess then reloads the screen.
            if (!img_iscompleted.isSelected()) {
                //点击去打卡
                addClockPresenter.getAllCourse(Long.parseLong(UserUtils.userId()), clockid, 0);
            }

        }
    }

    @Override
    public void onAccuRankSuccess(AccumulativeRankBean accumulativeRankBean, boolean loadmore) {
        if (accumulativeRankBean == null) return;
        List<AccumulativeRankBean.ClocksBean> list = accumulativeRankBean.getClocks();
        // Replaces the ranking strip with the bean's clock list; the loadmore flag is not
        // consulted.
        clockRankAdapter.setData(list);
    }

    @Override
    public void onAccuRankFail(String message) {
    }

    @Override
    public void onRecordSuccess(ClockRecordBean clockRecordBean, boolean loadmore) {
        // A null bean shows the empty placeholder but leaves the adapter's old rows in place.
        if (clockRecordBean == null) {
            ll_empty_view.setVisibility(View.VISIBLE);
            return;
        }
        // The adapter gets the result even when it is null or empty, and in that case the
        // placeholder appears.
        recordAdapter.setData(clockRecordBean.getResult());
        if (clockRecordBean.getResult() == null || clockRecordBean.getResult().size() == 0) {
            ll_empty_view.setVisibility(View.VISIBLE);
        } else {
            ll_empty_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRecordFail(String message) {
        // On failure the rows already in the adapter stay. The placeholder shows only if there are
        // none, for example when the very first load fails.
        if (recordAdapter.getData() == null || recordAdapter.getData().size() == 0) {
            ll_empty_view.setVisibility(View.VISIBLE);
        } else {
            ll_empty_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSetChallengeTimeSuccess() {
        // Reads back the text set in the pop callback, so challengeDay matches the value the
        // server accepted; empty text keeps the old value. parseShort throws if the text is not a
        // number in short range.
        String daystxt = text_challege_days.getText().toString();
        if (!TextUtils.isEmpty(daystxt)) {
            challengeDay = Short.parseShort(daystxt);
        }
        if (clockTimePop != null) clockTimePop.dismiss();

        Log.d("onSetChallenge", "onSetChallengeTimeSuccess");
    }

    @Override
    public void onSetChallengeTimeFail(String errMsg) {
        // Shows a generic network-failure toast. The pop stays open, since only the success
        // callback dismisses it.
        Toast toast = Toast.makeText(mContext, "网络连接失败", Toast.LENGTH_SHORT);
        VdsAgent.showToast(toast);
    }


    @Override
    public String getIdentifier() {
        return null;
    }


    @Override
    public void onDeleteClockSuccess() {
        //返回上一页
        finish();
    }

    @Override
    public void onDeleteClockFail(String errMsg) {
        Toast toast = Toast.makeText(mContext, "网络连接失败", Toast.LENGTH_SHORT);
        VdsAgent.showToast(toast);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a time pop that is still open, so its window does not outlive the activity.
        if (clockTimePop != null) clockTimePop.dismiss();
    }

    @Override
    public void onAddClockSuccess(AddClockBean addClockBean, boolean isShowDialog, int position) {
        // A null bean or a false result is ignored, with no toast.
        if(addClockBean == null || !addClockBean.isResult()){
            return;
        }
        // Reloads detail, ranking and records so the completed state and counts reflect the new
        // check-in.
        initData();
        Toast toast = Toast.makeText(mContext, "打卡成功", Toast.LENGTH_SHORT);
        VdsAgent.showToast(toast);
    }

    @Override
    public void onAddClockFail(String errMsg) {
        Log.d("ActionDetailActivity", errMsg);
        Toast toast = Toast.makeText(mContext, "网络连接失败", Toast.LENGTH_SHORT);
        VdsAgent.showToast(toast);
    }


}
