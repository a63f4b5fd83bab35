/*
 * Shows the current user's medals in a two-column grid, with their avatar, nickname and medal
 * count in a header. The base list class drives loading through request(), and medalListPresenter
 * answers through the three onGetMedalList callbacks. These switch between the content view and
 * the no-data view and fill the header. Tapping a medal asks changeTitlePresenter to make it the
 * shown title, and a successful change reloads the list through newData. Presenters are injected
 * when the activity is constructed, so they are ready before setup runs.
 */
package com.hs.ranking;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.base.adapter.RecyclerAdapter;
import com.hs.base.list.SupportRecyclerActivity;
import com.hs.biz.ranking.bean.MedalListInfo;
import com.hs.biz.ranking.presenter.ChangeTitlePresenter;
import com.hs.biz.ranking.presenter.MedalListPresenter;
import com.hs.biz.ranking.view.IChangeTitleView;
import com.hs.biz.ranking.view.IMedalListView;
import com.hs.image.GlideOptions;
import com.hs.image.GlideUtil;
import com.hs.image.RoundImageView;
import com.hs.utils.Logger;
import com.hs.utils.ToastUtil;
import com.hs.utils.UserUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The list item type is the medal bean, so the adapter, the click listener and the inherited
 * onSuccess all work with that type.
 */
public class MedalActivity extends SupportRecyclerActivity<MedalListInfo.UserFrationsVoListBean> implements IChangeTitleView, IMedalListView {

    private ImageView iv_medal_back;
    private RoundImageView iv_medal_header;
    private TextView tv_medal_name;
    private TextView tv_medal_num;
    private int id;
    private View rl_nodata_medal_list;
    private View rl_content;

    @Autowired
    private ChangeTitlePresenter changeTitlePresenter;
    @Autowired
    private MedalListPresenter medalListPresenter;
    /**
     * Bound to the thread that constructs the activity; used only to clear the click guard after a
     * delay.
     */
    private Handler mHandler = new Handler();
    /**
     * Click guard: true from an accepted medal tap until 100 ms later, while further taps are
     * dropped.
     */
    private boolean status = false;

    public MedalActivity() {
        // Fills the @Autowired presenter fields here, in the constructor, so setup and the
        // callbacks can use them.
        AnnotionProcessor.of(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_medal;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        // Views must be found before addListener and newData, because both the listener and the
        // load callbacks use the view fields.
        super.setup(savedInstanceState);
        findViews();
        addListener();
        newData();
    }

    private void findViews() {
        iv_medal_back = (ImageView) f(R.id.iv_medal_back);
        iv_medal_header = (RoundImageView) f(R.id.iv_medal_header);
        // The avatar is also loaded with a GlideOptions radius of 300, so the view and the loaded
        // image use the same rounding.
        iv_medal_header.setCornerRadius(300);
        tv_medal_name = (TextView) f(R.id.tv_medal_name);
        tv_medal_num = (TextView) f(R.id.tv_medal_num);
        rl_nodata_medal_list = f(R.id.rl_nodata_medal_list);
        rl_content = f(R.id.rl_content);
    }

    private void addListener() {
        iv_medal_back.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                onBackPressed();
            }
        });
    }



    @Override
    public LinearLayoutManager generateLayoutManager() {
        // GridLayoutManager extends LinearLayoutManager, so a two-column vertical grid fits the
        // base class's return type.
        return  new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
    }

    @Override
    public RecyclerView.ItemDecoration generateItemDecoration() {
        // The cast throws ClassCastException unless ic_list_divider is a shape drawable.
        GradientDrawable drawable = ((GradientDrawable) getResources().getDrawable(R.drawable.ic_list_divider));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(drawable);
        return  itemDecoration;
    }

    @Override
    public RecyclerAdapter<MedalListInfo.UserFrationsVoListBean> generateAdapter() {
        RecyclerAdapter<MedalListInfo.UserFrationsVoListBean> adapter = new RecyclerAdapter<MedalListInfo.UserFrationsVoListBean>(R.layout.item_medal_list) {
            @Override
            public void onBind(CommHolder holder, int position, int type, MedalListInfo.UserFrationsVoListBean userFrationsVoListBean) {
                RelativeLayout rl_medal_item_bg = holder.getView(R.id.rl_medal_item_bg);
                ImageView iv_medal_item_icon = holder.getView(R.id.iv_medal_item_icon);
                TextView tv_medal_item_name = holder.getView(R.id.tv_medal_item_name);
                TextView tv_medal_item_time = holder.getView(R.id.tv_medal_item_time);
                // Only an isShow of exactly 1 gets the checked background; 0 or any other value
                // gets the unchecked one.
                if (userFrationsVoListBean.getIsShow() == 1) {
                    rl_medal_item_bg.setBackground(getResources().getDrawable(R.drawable.medal_check_bg));
                } else {
                    rl_medal_item_bg.setBackground(getResources().getDrawable(R.drawable.medal_uncheck_bg));
                }
                GlideUtil.display(MedalActivity.this, iv_medal_item_icon, userFrationsVoListBean.getPicUrl());
                tv_medal_item_name.setText(userFrationsVoListBean.getRankDetail());
                // The creation time is turned into text and parsed back in getStrTime; a
                // non-numeric value makes the parse throw.
                tv_medal_item_time.setText(getStrTime("" + userFrationsVoListBean.getCreateTime()));
            }
        };
        adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener<MedalListInfo.UserFrationsVoListBean>() {
            @Override
            public void onItemClick(int type, MedalListInfo.UserFrationsVoListBean userFrationsVoListBean) {
                // With a tap at 0 ms and another at 50 ms, the second is ignored; a tap at 150 ms
                // is accepted because the posted reset ran at 100 ms.
                if (status == false) {
                    status = true;
                    changeTitlePresenter.changeTitle(UserUtils.userId(), userFrationsVoListBean.getRankId());
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            status = false;
                        }
                    }, 100);
                }
            }
        });
        return adapter;
    }

    @Override
    public void request() {
        // Results for this call come back through onGetMedalListSuccess, onGetMedalListNodata or
        // onGetMedalListError.
        medalListPresenter.getMedalList(UserUtils.userId());
    }


    @Override
    public void onGetMedalListSuccess(MedalListInfo data) {
        rl_nodata_medal_list.setVisibility(View.GONE);
        rl_content.setVisibility(View.VISIBLE);
        // In the success case the avatar comes from the response; the other callbacks fall back to
        // the locally stored avatar.
        GlideUtil.display(this, iv_medal_header, data.getMy_user_pic(), new GlideOptions(R.drawable.ic_default_header, 300));
        // An empty or null nickname is replaced by a fixed placeholder name.
        if (TextUtils.isEmpty(data.getUser_nick_name())) {
            tv_medal_name.setText("未命名");
        } else {
            tv_medal_name.setText(data.getUser_nick_name());
        }
        tv_medal_num.setText(""+data.getMy_medal_count());
        // A null or empty medal list gives only a toast: the header stays filled and nothing is
        // passed to onSuccess.
        if (data.getUserFrationsVoList() == null || data.getUserFrationsVoList().size() == 0) {
            ToastUtil.showLong("暂无相关数据");
        } else {
            Logger.d("GYY", ""+data.getUserFrationsVoList().size());
            // Hands the medals to the inherited list handling, with 1 as its first argument.
            onSuccess(1, data.getUserFrationsVoList());
        }
    }

    @Override
    public void onGetMedalListNodata(MedalListInfo data, String msg) {
        rl_nodata_medal_list.setVisibility(View.VISIBLE);
        rl_content.setVisibility(View.GONE);
        // When data is null, the header avatar and name are left unchanged and only the views are
        // switched.
        if (data != null) {
            GlideUtil.display(this, iv_medal_header, UserUtils.userHeader(), new GlideOptions(R.drawable.ic_default_header, 300));
            if (TextUtils.isEmpty(data.getUser_nick_name())) {
                // Name fallback order: response nickname, then stored nickname, then the fixed
                // placeholder.
                if (TextUtils.isEmpty(UserUtils.nickName())) {
                    tv_medal_name.setText("未命名");
                } else {
                    tv_medal_name.setText(UserUtils.nickName());
                }
            } else {
                tv_medal_name.setText(data.getUser_nick_name());
            }
        }
    }

    @Override
    public void onGetMedalListError(String msg) {
        // Errors always show the no-data view and fill the header only from locally stored user
        // data.
        rl_nodata_medal_list.setVisibility(View.VISIBLE);
        rl_content.setVisibility(View.GONE);
        if (TextUtils.isEmpty(UserUtils.nickName())) {
            tv_medal_name.setText("未命名");
        } else {
            tv_medal_name.setText(UserUtils.nickName());
        }
        GlideUtil.display(this, iv_medal_header, UserUtils.userHeader(), new GlideOptions(R.drawable.ic_default_header, 300));
    }

    // Formats a millisecond timestamp as yyyy-MM-dd
    public static String getStrTime(String cc_time) {
        String re_StrTime = null;
        // A new formatter is made on each call, and it uses the device's default time zone; for
        // example, 86400000 formats as 1970-01-02 in UTC.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Long.valueOf throws NumberFormatException for text that is not a plain integer.
        long lcc_time = Long.valueOf(cc_time);
        re_StrTime = sdf.format(new Date(lcc_time));
        return re_StrTime;
    }

    @Override
    public void getChangeSuccess(String msg) {
        // Reloads so the backgrounds show which medal now has isShow set.
        newData();
    }

    /**
     * A failed change leaves the list as it was and shows nothing to the user.
     */
    @Override
    public void getChangeError(String msg) {

    }
}
