/*
 * Renders the user's profile page: avatar, nickname, follow and fan counts, level and medal, tags,
 * wallet balance, an unread-message badge, shop shortcuts and the two ConfigInlet menus. setup
 * builds the views, then the listeners, then the presenters. refresh() runs in onStart and
 * whenever the fragment is shown again, re-requesting user info, medals, tags and account data.
 * Results come back through the IAccountView, IPullTagView, IPullUserInfoView and IMedalListView
 * callbacks. MyMessageManage reports unread counts through hasM and noM.
 */
package com.hs.personal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.base.BaseFragment;
import com.hs.biz.personal.bean.AccountDao;
import com.hs.biz.personal.bean.ItemTagBean;
import com.hs.biz.personal.presenter.AccountPresenter;
import com.hs.biz.personal.presenter.PullTagPresenter;
import com.hs.biz.personal.presenter.PullUserInfoPresenter;
import com.hs.biz.personal.view.IAccountView;
import com.hs.biz.personal.view.IPullTagView;
import com.hs.biz.personal.view.IPullUserInfoView;
import com.hs.biz.ranking.bean.MedalListInfo;
import com.hs.biz.ranking.presenter.MedalListPresenter;
import com.hs.biz.ranking.view.IMedalListView;
import com.hs.biz.user.UserInfoBean;
import com.hs.image.GlideOptions;
import com.hs.image.GlideUtil;
import com.hs.image.RoundImageView;
import com.hs.mvp.PresenterHelper;
import com.hs.personal.R;
import com.hs.personal.adaper.InletAdapter;
import com.hs.personal.adaper.TagsHaveAddAdapter;
import com.hs.personal.bean.ConfigInlet;
import com.hs.personal.bean.InletBean;
import com.hs.personal.utils.MyMessageManage;
import com.hs.statistics.u.StatisticsUtils;
import com.hs.utils.UserUtils;
import com.hs.widget.list.ListViewForScrollView;
import com.hs.widget.text.GradationColorTextView;

import java.util.List;

public class PersonalFragment extends BaseFragment implements
        IAccountView, IPullTagView, IPullUserInfoView, IMedalListView,
        TagsHaveAddAdapter.TagClick, MyMessageManage.IMessage {
    private GridView gv_tags;
    private TagsHaveAddAdapter adapter;
    private PullTagPresenter tagPresenter;
    private PullUserInfoPresenter userInfoPresenter;
    private RoundImageView cv_photo;
    private TextView tv_nick;
    private TextView tv_followNum;
    private TextView tv_fansNum;
    private View ll_follow;
    private View ll_fans;
    private FrameLayout fl_message;
    private FrameLayout fl_imgs;
    private ImageView iv_message;
    private LinearLayout ll_wallet;
    private LinearLayout ll_recharge;
    private LinearLayout ll_discount;
    private LinearLayout ll_car;
    private LinearLayout ll_order;
    private LinearLayout ll_collect;
    private TextView text_account;
    /**
     * Last balance string from onAccountSuccess, passed to the wallet screen; it is null until the
     * first success.
     */
    private String balance;
    private ListViewForScrollView lv_inlet1;
    private ListViewForScrollView lv_inlet2;
    private GradationColorTextView gctv_level;
    private ImageView iv_xunzhang;
    /**
     * Neither autowired presenter is assigned in this class; they rely on the
     * AnnotionProcessor.of(this) call in the constructor.
     */
    @Autowired
    private MedalListPresenter medalListPresenter;
    @Autowired
    private AccountPresenter mAccountPresenter;
    private MyMessageManage myMessageManage;
    /**
     * The user id the current myMessageManage was built with; refresh() compares it with the live
     * id to detect a login change.
     */
    private String messageUserId;

    /**
     * Read on every call, so it follows the current login. myMessageManage captures the id when
     * created, and refresh() recreates it when the login changes.
     */
    private String getUserId() {
        return UserUtils.userId();
    }

    public PersonalFragment() {
        AnnotionProcessor.of(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    protected void setup(View v, @Nullable Bundle savedInstanceState) {
        super.setup(v, savedInstanceState);
        // Order matters: setListener creates the tag adapter, which initData then attaches to
        // gv_tags, and initData creates the presenters that refresh() uses.
        initView(v);
        setListener(v);
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A logged-out user on tab 4 is moved to tab 3 (4 becomes 3), and any other tab is left
        // alone; refresh() still runs in every case.
        if (!UserUtils.isUserLogined())
            if (getActivity() != null && getActivity() instanceof ITabSelector
                    && ((ITabSelector) getActivity()).getTabSelection() == 4)
                ((ITabSelector) getActivity()).setTabSelection(3);
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hide and show transactions do not restart the fragment, so data is reloaded here when it
        // becomes visible again, after opening login if needed.
        if (!hidden) {
            if (!UserUtils.isUserLogined())
                startActivity("before.NewLoginMainActivity");
            refresh();
        }
    }

    private void refresh() {
        // TextUtils.equals treats two nulls as equal; when the id changes, e.g. after logging in
        // as another account, the old manager is destroyed and a new one is built for the new id.
        if (!TextUtils.equals(messageUserId, getUserId())) {
            myMessageManage.onDestory();
            messageUserId = getUserId();
            myMessageManage = new MyMessageManage(messageUserId, this);
        }
        myMessageManage.onStart();
        // The current id is passed as both arguments.
        userInfoPresenter.pullUserInfo(getUserId(), getUserId());
        //获取用户等级值
        medalListPresenter.getMedalList(UserUtils.userId());
        tagPresenter.pullTag(getUserId());
        mAccountPresenter.getPersonalInfor(getUserId(),"0");
    }

    private void initView(View view) {
        fl_message = (FrameLayout) f(view, R.id.fl_message);
        iv_message = (ImageView) f(view, R.id.iv_message);
        ImageView iv_follow = (ImageView) f(view, R.id.iv_follow);
        iv_xunzhang = (ImageView) f(view, R.id.iv_xunzhang);
        tv_nick = (TextView) f(view, R.id.tv_nick);
        tv_followNum = (TextView) f(view, R.id.tv_follow_num);
        tv_fansNum = (TextView) f(view, R.id.tv_fans_num);
        ll_car = (LinearLayout) f(view, R.id.ll_car);
        ll_order = (LinearLayout) f(view, R.id.ll_order);
        ll_discount = (LinearLayout) f(view, R.id.ll_discount);
        ll_wallet = (LinearLayout) f(view, R.id.ll_wallet);
        ll_collect = (LinearLayout) f(view, R.id.ll_collect);
        fl_imgs = (FrameLayout) f(view, R.id.fl_imgs);
        cv_photo = (RoundImageView) f(view, R.id.cv_photo);
        cv_photo.setCornerRadius(300);
        gv_tags = (GridView) f(view, R.id.gv_tags);
        gctv_level = (GradationColorTextView) f(view, R.id.gctv_level);
        lv_inlet1 = (ListViewForScrollView) f(view, R.id.lv_inlet1);
        lv_inlet2 = (ListViewForScrollView) f(view, R.id.lv_inlet2);
        ll_follow = f(view, R.id.ll_follow);
        ll_fans = f(view, R.id.ll_fans);
        text_account = (TextView) f(view, R.id.text_account);
        ll_recharge = (LinearLayout) f(view, R.id.ll_recharge);
    }

    private void setListener(View view) {
        f(view, R.id.fl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Each listener here first reports the click to GrowingIO's VdsAgent; this one
                // does nothing else.
                VdsAgent.onClick(this, v);
            }
        });
        fl_message.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent("before.AllMessageActivity");
                // Passes the three counts last stored by hasM or noM; all are 0 before the first
                // report.
                intent.putExtra("offNum", offUnReadNum);
                intent.putExtra("replyNum", replyNum);
                intent.putExtra("supportNum", supportNum);
                startActivity(intent);
                StatisticsUtils.onSensors(getActivity(), "Fuck");
            }
        });
        ll_car.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                startActivity(new Intent("com.shop.cart.defaul"));
            }
        });

        ll_order.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent();
                intent.setAction("hs.shop.order.main");
                startActivity(intent);
            }
        });

        ll_discount.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent();
                intent.setAction("hs.shop.coupon");
                startActivity(intent);
            }
        });
        ll_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                startActivity(new Intent("hs.shop.recharge"));
            }
        });

        ll_wallet.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent("com.hs.wallet");
                // The balance may still be null if account data has not arrived.
                intent.putExtra("balance", balance);
                startActivity(intent);
            }
        });

        ll_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                startActivity(new Intent("before.MyCollectActivity"));
            }
        });

        fl_imgs.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                startActivity(new Intent("before.MinePageActivity"));
            }
        });
        // The adapter is created here rather than in initView; initData attaches it to the grid.
        adapter = new TagsHaveAddAdapter(getActivity());
        adapter.setClick(this);
        // Both menus share inletClick, which is a field initializer, so it is already set when
        // setup runs.
        lv_inlet1.setAdapter(new InletAdapter(getActivity(), ConfigInlet.getList1(), inletClick));
        lv_inlet2.setAdapter(new InletAdapter(getActivity(), ConfigInlet.getList2(), inletClick));

        ll_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent("follow.list");
                // The id is read at click time, so it follows the current login.
                intent.putExtra("userid", getUserId());
                startActivity(intent);
            }
        });

        ll_fans.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent("fans.list");
                intent.putExtra("userid", getUserId());
                startActivity(intent);
            }
        });
        iv_xunzhang.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent("hs.zhidao.medal");
                startActivity(intent);
            }
        });
    }

    private void initData() {
        // These two presenters are created here and released in onDestroy; refresh() must not run
        // before this.
        userInfoPresenter = PresenterHelper.create(PullUserInfoPresenter.class, this);
        tagPresenter = PresenterHelper.create(PullTagPresenter.class, this);
        messageUserId = getUserId();
        // The first manager is built with the id at setup; refresh() replaces it if the login has
        // changed since.
        myMessageManage = new MyMessageManage(messageUserId, this);
        gv_tags.setAdapter(adapter);
    }

    public void hasMessage() {
        iv_message.setImageResource(R.drawable.have_message);
    }

    public void noMessage() {
        iv_message.setImageResource(R.drawable.message);
    }

    @Override
    public void clickAdd() {
        startActivity(new Intent("before.MyAddTagActivity"));
    }

    @Override
    public void onFail(String error) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the message manager and the two presenters created in initData.
        myMessageManage.onDestory();
        userInfoPresenter.onDestory();
        tagPresenter.onDestory();
    }

    /**
     * Unread counts kept only to pass to the message screen; they are written by hasM and noM.
     */
    private int offUnReadNum, replyNum, supportNum;

    @Override
    public void hasM(int offUnReadNum, int replyNum, int supportNum) {
        this.offUnReadNum = offUnReadNum;
        this.replyNum = replyNum;
        this.supportNum = supportNum;
        hasMessage();
    }

    @Override
    public void noM() {
        this.offUnReadNum = 0;
        this.replyNum = 0;
        this.supportNum = 0;
        noMessage();
    }

    @Override
    public void onSuccess(List<ItemTagBean> beans) {
        // Replaces the whole tag list shown in the grid.
        adapter.setList(beans);
    }

    @Override
    public void onSuccess(UserInfoBean userInfoBean) {
        // Without a nickname, the real name is masked by keeping its first 3 characters and
        // everything from index 7 on, e.g. abcdefghijk becomes abc****hijk. A value shorter than 7
        // characters throws; the catch prints it and the nickname text is left unchanged.
        if (!TextUtils.isEmpty(userInfoBean.getNickName()))
            tv_nick.setText(userInfoBean.getNickName());
        else {
            try {
                if (!TextUtils.isEmpty(UserUtils.getUserRealName())) {
                    String userRealName = UserUtils.getUserRealName();
                    tv_nick.setText(userRealName.substring(0, 3) + "****" + userRealName.substring(7));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        tv_followNum.setText(String.valueOf(userInfoBean.getFollowCount()));
        tv_fansNum.setText(String.valueOf(userInfoBean.getFansCount()));
        GlideUtil.display(this, cv_photo, userInfoBean.getImgSrc(), new GlideOptions(R.drawable.ic_default_header, 300));
    }

    @Override
    public void onGetMedalListSuccess(MedalListInfo medalListInfo) {
        // 等级信息设置
        for (MedalListInfo.UserFrationsVoListBean bean : medalListInfo.getUserFrationsVoList()) {
            if (1 == bean.getIsShow()) {
                gctv_level.setText(bean.getRankDetail());

                if (!TextUtils.isEmpty(bean.getPicUrl()))
                    GlideUtil.display(this, iv_xunzhang, bean.getPicUrl());
                break;
            }
        }
    }

    @Override
    public void onGetMedalListNodata(MedalListInfo userFractionsBean, String msg) {

    }

    @Override
    public void onGetMedalListError(String msg) {

    }

    /**
     * Routes by name: ADDR_MANAGE opens a fixed action, SUBS opens its path with userId and phone
     * extras, and every other entry opens its path as an action.
     */
    InletAdapter.InletClick inletClick = new InletAdapter.InletClick() {
        @Override
        public void clickGoto(InletBean inletBean) {
            if (inletBean.getName().equals(ConfigInlet.ADDR_MANAGE)) {// 地址管理
                Intent intent = new Intent();
                intent.setAction("com.shop.cart.address");
                startActivity(intent);
                return;
            }
            if (inletBean.getName().equals(ConfigInlet.SUBS)) {// 帖子
                Intent intent = new Intent(inletBean.getPath());
                intent.putExtra("userId", UserUtils.userId());
                intent.putExtra("phone", UserUtils.getUserRealName());
                startActivity(intent);
                return;
            }
            startActivity(new Intent(inletBean.getPath()));
        }
    };


    @Override
    public void onAccountSuccess(AccountDao accountDao) {
        try {
            if(accountDao!=null&&text_account!=null){
                // Uses the first account's balance, e.g. 12.50 shows as 12.50元. A null or empty
                // account list throws, and the catch then shows 0.00 with no unit and leaves
                // balance unchanged.
                balance= accountDao.getAccount().get(0).getBalance();
                text_account.setText(balance + "元");
            }
        }catch (Exception e){
            text_account.setText("0.00");
        }
    }

    @Override
    public void onAccountFail(String error) {

    }
}
