/*
 * Hosts the two login pages, SMS and password, in a ViewPager, with a LoginPresenter bound to each
 * page's fragment, and keeps the two tab labels' selected state in step with the current page
 * whether it changes by swipe or by tap. onCreate sets the layout, then findViewById looks up the
 * views and wires clicks, and only after that is the adapter attached, since the adapter setup
 * uses those fields. The root layout reports scroll direction through onUp and onDown. These move
 * the content panel between translation 0 and the offset it had when the layout was inflated.
 */
package com.smart.haier.zhenwei.login;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.ui.activity.BaseActivity;
import com.smart.haier.zhenwei.ui.view.BaseLoginRelativeLayout;
import com.smart.haier.zhenwei.utils.RxViewUtils;

/**
 * 登录界面
 */

public class LoginActivity extends BaseActivity implements BaseLoginRelativeLayout.OnScrollDirectionListener {
    /**
     * View fields assigned in findViewById; they are null until onCreate has called it.
     */
    ImageView           mImgFinish;
    ViewPager           mViewPager;
    TextView            mTextSms;
    TextView            mTextPassword;
    TextView            mTextRegister;
    private PageAdapter mPageAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 23 the window is laid out behind the system bars and navigation is hidden in
        // sticky immersive mode; the light status bar flag needs API 23, hence the version check.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        setContentView(R.layout.activity_login_new_zhenwei);
        // Must follow setContentView, because the lookups need the inflated layout, and must
        // precede the adapter code, which reads mViewPager and the tab TextViews.
        findViewById();
        // The adapter's constructor creates both fragments and binds a presenter to each, so the
        // pages can issue requests as soon as they are shown.
        mPageAdapter = new PageAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mPageAdapter);
        // Tab labels come from the adapter's titles, so the tab text and the page titles always
        // match.
        mTextSms.setText(mPageAdapter.titles[0]);
        mTextPassword.setText(mPageAdapter.titles[1]);
        // Page 0 is shown first, so the SMS tab starts selected.
        mTextSms.setSelected(true);
        // Keeps the tabs in step when the user swipes; every position other than 0 selects the
        // password tab.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position == 0) {
                    mTextSms.setSelected(true);
                    mTextPassword.setSelected(false);
                } else {
                    mTextSms.setSelected(false);
                    mTextPassword.setSelected(true);
                }
            }
        });
    }

    /**
     * On each layout pass, the hidden height is the root height minus the bottom of the visible
     * window frame. A gap over 100 px is treated as an open keyboard, and root is scrolled so the
     * bottom of scrollToView sits at the visible bottom. Example: root 1920, rect.bottom 1100
     * gives 820 hidden; a view at y 1000 with height 200 gives scrollTo(0, 100). Otherwise the
     * scroll is reset to 0.
     */
    private void controlKeyboardLayout(final View root, final View scrollToView) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                root.getWindowVisibleDisplayFrame(rect);

                int rootInvisibleHeight = root.getRootView().getHeight() - rect.bottom;
                if (rootInvisibleHeight > 100) {

                    int[] location = new int[2];
                    scrollToView.getLocationInWindow(location);

                    int scrollHeight = (location[1] + scrollToView.getHeight()) - rect.bottom;
                    root.scrollTo(0, scrollHeight);

                } else {
                    root.scrollTo(0, 0);
                }

            }
        });
    }

    /**
     * mRootView reports scroll direction and animates mContentView, the panel that holds the login
     * pages.
     */
    private BaseLoginRelativeLayout mRootView;
    private LinearLayout            mContentView;

    private void findViewById() {
        mRootView = findViewById(R.id.root_view);
        mContentView = findViewById(R.id.content_ll);
        mImgFinish = findViewById(R.id.img_finish);
        mViewPager = findViewById(R.id.view_pager);
        mTextRegister = findViewById(R.id.text_register);
        mTextSms = findViewById(R.id.text_sms);
        mTextPassword = findViewById(R.id.text_password);
        RxViewUtils.click(mTextSms, view -> clickTextSms());
        RxViewUtils.click(mTextPassword, view -> clickTextPassword());
        RxViewUtils.click(mTextRegister, view -> clickRegister());
        RxViewUtils.click(mImgFinish, view -> finish());
        // Captures the panel's translationY as laid out, so onDown can return to it after onUp has
        // moved it to 0.
        mTranslationY = (int) mContentView.getTranslationY();
        mRootView.setOnScrollDirectionListener(this);
    }

    private int mLastXIntercept;

    private int mLastYIntercept;

    /**
     * Resting translationY of the content panel, read once in findViewById.
     */
    private int mTranslationY;

    /**
     * Slides the content panel to translation 0 through the root view's animation helper.
     */
    @Override
    public void onUp() {
        mRootView.animationTranslationY(mContentView, 0);
    }

    @Override
    public void onDown() {
        // Slides the content panel back to the offset captured at setup.
        mRootView.animationTranslationY(mContentView, mTranslationY);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void clickRegister() {
        startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
    }

    /**
     * Tab states are set here rather than left to onPageSelected, which ViewPager fires only when
     * the page actually changes, so tapping the already-shown tab still leaves consistent states.
     */
    public void clickTextSms() {
        mTextSms.setSelected(true);
        mTextPassword.setSelected(false);
        mViewPager.setCurrentItem(0, true);
    }

    public void clickTextPassword() {
        mTextSms.setSelected(false);
        mTextPassword.setSelected(true);
        mViewPager.setCurrentItem(1, true);
    }

    /**
     * Owns one fragment per page, and titles fixes the page count at two; fragments and titles
     * must stay the same length, since getItem and getPageTitle index them by the same position.
     */
    private class PageAdapter extends FragmentPagerAdapter {
        private BaseLoginFragment[] fragments;

        private String[] titles = new String[]{"短信登录", "密码登录"};

        public PageAdapter(FragmentManager fm) {
            super(fm);
             // Creating a LoginPresenter calls setPresenter on the fragment, so the discarded
             // presenter stays reachable only through the fragment it registered with.
             fragments = new BaseLoginFragment[]{new SmsLoginFragment(), new PasswordLoginFragment()};
            for (int index = 0; index < fragments.length; index++) {
                new LoginPresenter(fragments[index]);
            }
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            if (item != fragments[position] && item instanceof BaseLoginFragment) {
                fragments[position] = (BaseLoginFragment) item;
                new LoginPresenter(fragments[position]);
            }
            return item;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
