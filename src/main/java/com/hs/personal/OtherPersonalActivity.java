/*
 * Shows another user's profile page: nickname, follow and fan counts, avatar, a highlighted medal,
 * tags and a tab pager, plus a follow button and a message badge for whoever is signed in. setup
 * reads the target id from the "userid" extra, binds views and click handlers, and then initData
 * builds the presenters and managers that onStart asks for fresh data every time the screen
 * becomes visible. Each presenter answers through one of the implemented view interfaces, and the
 * three onSuccess overloads are told apart by their argument type. The isFollow flag is written by
 * the user-info result and by follow or unfollow success, and read by the follow button's click
 * handler.
 */
package com.hs.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.base.BaseActivity;
import com.hs.biz.personal.bean.FrationsBean;
import com.hs.biz.personal.bean.ItemFrationsVoBean;
import com.hs.biz.personal.bean.ItemTagBean;
import com.hs.biz.personal.presenter.AddFollowPresenter;
import com.hs.biz.personal.presenter.CancelFollowPresenter;
import com.hs.biz.personal.presenter.PullLevelPresenter;
import com.hs.biz.personal.presenter.PullTagPresenter;
import com.hs.biz.personal.presenter.PullUserInfoPresenter;
import com.hs.biz.personal.view.IAddFollowView;
import com.hs.biz.personal.view.ICancelFollowView;
import com.hs.biz.personal.view.IPullLevelView;
import com.hs.biz.personal.view.IPullTagView;
import com.hs.biz.personal.view.IPullUserInfoView;
import com.hs.biz.user.UserInfoBean;
import com.hs.image.GlideOptions;
import com.hs.image.GlideUtil;
import com.hs.image.RoundImageView;
import com.hs.mvp.PresenterHelper;
import com.hs.personal.adaper.MyPageadapter;
import com.hs.personal.adaper.TagsAdapter;
import com.hs.personal.utils.CountFragmentManage;
import com.hs.personal.utils.MyMessageManage;
import com.hs.personal.utils.PersonalUtils;
import com.hs.utils.Logger;
import com.hs.utils.ToastUtil;
import com.hs.utils.UserUtils;
import com.hs.widget.text.GradationColorTextView;

import java.util.List;

/**
 * Two user ids are in play: userId is the profile being viewed, while getUserSelfId() is the
 * signed-in account, read fresh from UserUtils on each call.
 */
public class OtherPersonalActivity extends BaseActivity implements IAddFollowView, ICancelFollowView, IPullLevelView, IPullTagView, IPullUserInfoView, IUserProvider, CountFragmentManage.IUpdateFragmentView, MyMessageManage.IMessage {

    /**
     * Unread counts stored by hasM, zeroed by noM, and passed on as extras when the message icon
     * is tapped; they stay 0 until the first callback arrives.
     */
    private int offUnReadNum;
    private int replyNum;
    private int supportNum;

    private String userId;//别人的userId
    private FrameLayout fl_message;
    private ImageView iv_message, iv_follow, iv_xunzhang;
    private GradationColorTextView gctv_level;
    private TextView tv_nick, tv_followNum, tv_fansNum;
    private RoundImageView cv_photo;
    private GridView gv_tags;
    private TabLayout tabLayout;

    private ViewPager vp_content;

    private MyMessageManage myMessageManage;
    /**
     * The signed-in id that the current myMessageManage was built for; onStart compares it with
     * the live id so the manager can be rebuilt after the account changes.
     */
    private String messageUserId;

    private TagsAdapter adapter;
    /**
     * Mirrors the server's follow relation; it is only flipped after an add or cancel call reports
     * success, never on the click itself.
     */
    private boolean isFollow;

    private PullTagPresenter tagPresenter;
    private PullUserInfoPresenter userInfoPresenter;
    private CountFragmentManage countFragmentManage;
    private CancelFollowPresenter cancelFollowPresenter;
    private AddFollowPresenter addFollowPresenter;
    private PullLevelPresenter levelPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_personal;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        userId = getIntent().getStringExtra("userid");
        // An empty target id logs an error and calls finish(), but finish() does not return from
        // setup, so initView, setListener and initData still run with the empty id.
        if (TextUtils.isEmpty(userId)) {
            Logger.e("into OtherPersonalActivity can't null user_id");
            finish();
        }
        initView();
        setListener();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // For example, a visitor who signs in through the login screen opened by the follow button
        // comes back with a new self id, so the old manager is destroyed and a new one is created
        // for that id before onStart is called on it.
        if (!TextUtils.equals(messageUserId, getUserSelfId())) {
            myMessageManage.onDestory();
            messageUserId = getUserSelfId();
            myMessageManage = new MyMessageManage(messageUserId, this);
        }
        myMessageManage.onStart();
        countFragmentManage.onStart();
        // A signed-in viewer requests the target's info as seen by themselves, which is where
        // isFollow comes from; with no one signed in, the target id is sent in both positions.
        if (UserUtils.isUserLogined()) {
            userInfoPresenter.pullUserInfo(getUserSelfId(), getTargetUserId());
        } else {
            userInfoPresenter.pullUserInfo(getTargetUserId(), getTargetUserId());

        }
        levelPresenter.pullLevel(getTargetUserId());
        tagPresenter.pullTag(getTargetUserId());
    }

    private void initView() {
        fl_message = findViewById(R.id.fl_message);
        iv_message = findViewById(R.id.iv_message);
        iv_follow = findViewById(R.id.iv_follow);
        iv_xunzhang = findViewById(R.id.iv_xunzhang);
        tv_nick = findViewById(R.id.tv_nick);
        tv_followNum = findViewById(R.id.tv_follow_num);
        tv_fansNum = findViewById(R.id.tv_fans_num);
        cv_photo = findViewById(R.id.cv_photo);
        cv_photo.setCornerRadius(300);
        vp_content = findViewById(R.id.vp_content);
        gv_tags = findViewById(R.id.gv_tags);
        gctv_level = findViewById(R.id.gctv_level);
        tabLayout = findViewById(R.id.tabLayout);
    }

    private void setListener() {
        // Uses an implicit action string rather than a class, with the counts captured by the last
        // hasM or noM call.
        fl_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("before.AllMessageActivity");
                intent.putExtra("offNum", offUnReadNum);
                intent.putExtra("replyNum", replyNum);
                intent.putExtra("supportNum", supportNum);
                startActivity(intent);
            }
        });
        iv_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Signed in: sends cancel or add depending on isFollow, and the matching success
                // callback updates the flag and the button. Not signed in: opens the login screen
                // instead, and onStart then picks up the new account when this page is shown
                // again.
                if (UserUtils.isUserLogined()) {
                    if (isFollow) {
                        cancelFollowPresenter.cancel(getUserSelfId(), getTargetUserId());
                    } else {
                        addFollowPresenter.add(getUserSelfId(), getTargetUserId());
                    }
                } else {
                    startActivity(new Intent("before.NewLoginMainActivity"));
                }

            }
        });
        findViewById(R.id.fl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.ll_follow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("follow.list");
                intent.putExtra("userid", getTargetUserId());
                startActivity(intent);
            }
        });
        findViewById(R.id.ll_fans).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("fans.list");
                intent.putExtra("userid", getTargetUserId());
                startActivity(intent);
            }
        });
    }

    private void initData() {
        // The presenters and managers must exist before onStart runs, because onStart uses all of
        // them without null checks; gv_tags is already bound by initView when the adapter is set
        // on it.
        userInfoPresenter = PresenterHelper.create(PullUserInfoPresenter.class, this);
        tagPresenter = PresenterHelper.create(PullTagPresenter.class, this);
        levelPresenter = PresenterHelper.create(PullLevelPresenter.class, this);
        addFollowPresenter = PresenterHelper.create(AddFollowPresenter.class, this);
        cancelFollowPresenter = PresenterHelper.create(CancelFollowPresenter.class, this);
        adapter = new TagsAdapter(this);
        messageUserId = getUserSelfId();
        myMessageManage = new MyMessageManage(messageUserId, this);
        // The count manager is keyed by the target id, and its answer arrives in updateCount or
        // updateCountFailed.
        countFragmentManage = new CountFragmentManage(getTargetUserId(), this);
        gv_tags.setAdapter(adapter);
    }

    private String getUserSelfId() {
        return UserUtils.userId();
    }

    private String getTargetUserId() {
        return userId;
    }

    /**
     * A new adapter is built on every call, so each count update rebuilds the pages; an offscreen
     * limit of 2 keeps the neighbouring pages alive, and the tabs are relinked to the new adapter.
     */
    private void updateVP(int follow, int fans) {
        vp_content.setAdapter(new MyPageadapter(getSupportFragmentManager(), follow, fans));
        vp_content.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(vp_content, true);
        PersonalUtils.setUpIndicatorWidth(tabLayout, 55);
    }

    @Override
    public void onFail(String message) {
        ToastUtil.showShort(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        myMessageManage.onDestory();
        countFragmentManage.onDestory();
        userInfoPresenter.onDestory();
        tagPresenter.onDestory();
        levelPresenter.onDestory();
    }

    @Override
    public void hasM(int offNum, int replyNum, int supportNum) {
        this.offUnReadNum = offNum;
        this.replyNum = replyNum;
        this.supportNum = supportNum;
        iv_message.setImageResource(R.drawable.have_message);
    }

    @Override
    public void noM() {
        this.supportNum = 0;
        this.replyNum = 0;
        this.offUnReadNum = 0;
        iv_message.setImageResource(R.drawable.message);
    }

    @Override
    public void onSuccess(FrationsBean bean) {
        List<ItemFrationsVoBean> beans = bean.getUserFrationsVoList();
        for (ItemFrationsVoBean b : beans) {
            if (1 == b.getIs_show()) {
                gctv_level.setText(b.getMotif_name());
                if (!TextUtils.isEmpty(b.getPicUrl())) {
                    GlideUtil.display(this, iv_xunzhang, b.getPicUrl());
                }
                return;
            }
        }
    }

    @Override
    public void onSuccess(List<ItemTagBean> beans) {
        adapter.setList(beans);
    }

    @Override
    public void onSuccess(UserInfoBean bean) {
        tv_nick.setText(bean.getNickName());
        tv_followNum.setText(String.valueOf(bean.getFollowCount()));
        tv_fansNum.setText(String.valueOf(bean.getFansCount()));
        isFollow = bean.isIsFollow();
        updateFollow();
        iv_follow.setVisibility(View.VISIBLE);
        GlideUtil.display(this, cv_photo, bean.getImgSrc(), new GlideOptions(R.drawable.ic_default_header, 300));
    }

    private void updateFollow() {
        // The button's selected state stands for "following", so the selector drawable shows the
        // current relation.
        if (isFollow) {
            iv_follow.setSelected(true);
        } else {
            iv_follow.setSelected(false);
        }
    }

    @Override
    public void onCancelFollowSuccess(String message) {
        isFollow = false;
        updateFollow();
    }

    @Override
    public void onCancelFollowFailed(String message) {
        ToastUtil.showShort(message);
    }

    @Override
    public void onAddFollowSuccess(String message) {
        isFollow = true;
        updateFollow();
    }

    @Override
    public void onAddFollowFailed(String message) {
        ToastUtil.showShort(message);
    }

    @Override
    public String userId() {
        return userId;
    }

    @Override
    public void updateCount(int article, int goods, int topic) {
        updateVP(article, goods);
    }

    @Override
    public void updateCountFailed() {
        updateVP(0, 0);
    }
}
