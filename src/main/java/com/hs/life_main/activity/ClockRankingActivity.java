/*
 * Shows a top-ten ranking of cumulative completions for one clock item, together with the current
 * user's own place in it. setup builds the views and then asks the injected AccuRankPresenter for
 * the ranking, using the logged-in user's id and the "clockid" extra. The presenter answers
 * through onAccuRankSuccess or onAccuRankFail. On success the ranked list goes to
 * ClockRankingAdapter, and the user's rank, avatar, nickname and day count fill the header row.
 * Either callback can show the load_fail text instead of the list.
 */
package com.hs.life_main.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.base.BaseActivity;
import com.hs.biz_life.bean.AccumulativeRankBean;
import com.hs.biz_life.presenter.AccuRankPresenter;
import com.hs.biz_life.view.IAccumulativeRankBeanView;
import com.hs.life_main.DensityUtil;
import com.hs.life_main.R;
import com.hs.life_main.RecyclerViewSpaceDecoration;
import com.hs.life_main.adapter.ClockRankingAdapter;
import com.hs.utils.UserUtils;

public class ClockRankingActivity extends BaseActivity implements IAccumulativeRankBeanView {
    private RecyclerView recycler;
    private TextView title;
    private ClockRankingAdapter adapter;
    /**
     * Nothing in this class assigns this field, yet setup calls it, so it depends on
     * AnnotionProcessor.of(this) having run in the constructor.
     */
    @Autowired
    AccuRankPresenter accuRankPresenter;
    private TextView text_rank_number;
    private TextView nick_name;
    private TextView text_days;
    private ImageView head_img;
    private TextView load_fail;
    private ImageView text_rank_img;

    public ClockRankingActivity() {
        AnnotionProcessor.of(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clock_ranking;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        initView();
        // The user id string is parsed as a long, so a non-numeric id throws here. A missing
        // "clockid" extra becomes 0.
        accuRankPresenter.getAccuRank(Long.parseLong(UserUtils.userId()),getIntent().getLongExtra("clockid",0));
    }

    private void initView() {
        load_fail = (TextView) findViewById(R.id.load_fail);
        title = (TextView) findViewById(R.id.title);
        title.setText("累计完成排行 TOP10");

        recycler = (RecyclerView) findViewById(R.id.recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        recycler.addItemDecoration(new RecyclerViewSpaceDecoration(DensityUtil.dp2px(1)));
        adapter = new ClockRankingAdapter(this);
        recycler.setAdapter(adapter);
        text_rank_number = (TextView) findViewById(R.id.text_rank_number);
        text_rank_img = findViewById(R.id.text_rank_img);
        head_img = (ImageView) findViewById(R.id.head_img);
        nick_name = (TextView) findViewById(R.id.nick_name);
        text_days = (TextView) findViewById(R.id.text_days);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
    }

    @Override
    public void onAccuRankSuccess(AccumulativeRankBean bean, boolean b) {
        // A null bean, a null list or an empty list all count as no data. The adapter is cleared
        // with null and the method returns before reading getUserClosk, so the header row keeps
        // its previous content.
        if (bean == null || bean.getClocks() == null || bean.getClocks().size() == 0) {
            load_fail.setVisibility(View.VISIBLE);
            load_fail.setText("暂时没有数据");
            adapter.setData(null);
            return;
        }
        load_fail.setVisibility(View.GONE);
        adapter.setData(bean.getClocks());
        AccumulativeRankBean.UserCloskBean userClosk = bean.getUserClosk();
        text_rank_number.setTextColor(Color.BLACK);
        // getSize() is used as the user's rank. Ranks 1 to 3 are shown as a medal image and any
        // other value as plain text.
        int[] resourceId = {R.drawable.icon_first, R.drawable.icon_second, R.drawable.icon_third};
        // For example, a size of 2 picks resourceId[1], the second-place icon, and hides the
        // number. A size of 7, or of 0, shows "7" or "0" as text and hides the image.
        if (bean.getSize() > 0 && bean.getSize() < 4) {
            text_rank_number.setVisibility(View.GONE);
            text_rank_img.setBackgroundResource(resourceId[bean.getSize() - 1]);
            text_rank_img.setVisibility(View.VISIBLE);
        } else {
            text_rank_number.setText(String.valueOf(bean.getSize()));
            text_rank_number.setVisibility(View.VISIBLE);
            text_rank_img.setVisibility(View.GONE);
        }
        // The same loading drawable is the placeholder and the error image. The corner radius is
        // 300dp converted to pixels by the smartrefresh DensityUtil, not the one imported above.
        RequestOptions options = new RequestOptions();
        options.error(R.drawable.icon_loading)
                .placeholder(R.drawable.icon_loading)
                .optionalTransform(new RoundedCorners(com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(300)));
        Glide.with(this).load(userClosk.getPicUrl()).apply(options).into(head_img);
        nick_name.setText(userClosk.getNickName());
        text_days.setText(String.valueOf(userClosk.getTotalCount()) + "天");
    }

    @Override
    public void onAccuRankFail(String s) {
        // Only the message is shown. The adapter and the header row keep whatever they last
        // displayed.
        load_fail.setVisibility(View.VISIBLE);
        load_fail.setText("网络加载失败");
    }
}
