/*
 * Hosts the "my theme" tabs: a ViewPager linked to a TabLayout, whose pages receive three counts.
 * Setup finds the views, sets the back button and creates a CountFragmentManage for the current
 * user id, with this activity as its callback. It then calls onStart. The counts arrive through
 * updateCount or updateCountFailed, and each call builds a new pager adapter. onDestroy calls
 * onDestory on the manager.
 */
package com.hs.personal;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import com.hs.base.BaseActivity;
import com.hs.personal.adaper.MyPageadapter;
import com.hs.personal.utils.CountFragmentManage;
import com.hs.personal.utils.PersonalUtils;
import com.hs.utils.UserUtils;

/**
 * <p>Title:我的主题 容器类</p >
 */
public class ThemeActivity extends BaseActivity implements IUserProvider, CountFragmentManage.IUpdateFragmentView {
    private FrameLayout fl_back;
    private TabLayout tabLayout;
    private ViewPager vp_content;
    private CountFragmentManage countFragmentManage;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_theme;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        initView();
        setListener();
        // Must come after setListener, which is where countFragmentManage is created; reversing
        // the order throws NullPointerException.
        countFragmentManage.onStart();
    }

    private void setListener() {
        fl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        countFragmentManage = new CountFragmentManage(UserUtils.userId(), this);
    }

    private void initView() {
        fl_back = (FrameLayout) findViewById(R.id.fl_back);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        vp_content = (ViewPager) findViewById(R.id.vp_content);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countFragmentManage.onDestory();
    }

    /**
     * 刷新页面
     */
    @Override
    public void updateCount(int prizesecount, int myfansCount, int spacescount) {
        updateVP(prizesecount, myfansCount, spacescount);
    }
    @Override
    public void updateCountFailed() {
        // On failure the pages are still built, with all three counts set to zero, so the tabs
        // still show.
        updateVP(0, 0, 0);
    }

    //更新VP
    private void updateVP(int prizesecount, int myfansCount, int spacescount) {
        // Each callback puts a new adapter on the pager and links the tabs to the pager again, so
        // a repeated callback rebuilds the pages.
        vp_content.setOffscreenPageLimit(3);
        vp_content.setAdapter(new MyPageadapter(getSupportFragmentManager(), prizesecount, myfansCount, spacescount));
        tabLayout.setupWithViewPager(vp_content, true);
        PersonalUtils.setUpIndicatorWidth(tabLayout, 25);
    }

    /**
     * 这里必须返回最新userid
     */
    @Override
    public String userId() {
        // Reads UserUtils on each call rather than keeping a copy, so the id is current after a
        // user change.
        return UserUtils.userId();
    }
}
