/*
 * Shows the signed-in user's own profile hub: nickname, counts, avatar, medal, tags, wallet
 * balance, a message badge, and shortcut rows and entry lists that open other screens through
 * implicit intent actions. Presenters built by PresenterHelper, and the ones marked @Autowired,
 * report back through the implemented view interfaces. onStart requests user info, medal list,
 * tags and balance each time the page becomes visible, and onResume requests the balance again.
 * Every request uses UserUtils.userId(), so the page always reflects the current account.
 */
package com.hs.personal;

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

import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.base.BaseActivity;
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

public class PersonalActivity extends BaseActivity implements IAccountView, IPullTagView, IPullUserInfoView, IMedalListView, TagsHaveAddAdapter.TagClick, MyMessageManage.IMessage {

    @Autowired
    private AccountPresenter mAccountPresenter;
    @Autowired
    private MedalListPresenter medalListPresenter;

    private int offUnReadNum;
    private int replyNum;
    private int supportNum;
    private TextView tv_nick, tv_followNum, tv_fansNum;
    private RoundImageView cv_photo;
    private LinearLayout ll_car, ll_order, ll_discount, ll_collect;
    private ListViewForScrollView lv_inlet1, lv_inlet2;
    private GridView gv_tags;
    private View ll_follow, ll_fans;
    private FrameLayout fl_message, fl_imgs;

    private TextView text_account;//钱包余额

    private ImageView iv_message, iv_follow, iv_xunzhang;
    private MyMessageManage myMessageManage;
    private GradationColorTextView gctv_level;

    private TagsHaveAddAdapter adapter;

    private PullTagPresenter tagPresenter;
    private PullUserInfoPresenter userInfoPresenter;

    /**
     * Runs at construction, before any lifecycle method, so the annotated fields are handled ahead
     * of setup and onStart.
     */
    public PersonalActivity() {
        AnnotionProcessor.of(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        initView();
        setListener();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        myMessageManage.onStart();
        // The current id is sent as both viewer and target, which asks for the user's own profile.
        userInfoPresenter.pullUserInfo(getCurrentUserId(), getCurrentUserId());
        medalListPresenter.getMedalList(UserUtils.userId());
        tagPresenter.pullTag(getCurrentUserId());
        mAccountPresenter.getPersonalInfor(getCurrentUserId(),"0");
    }

    @Override
    protected void onResume() {
        super.onResume();
        //退出登录的时候执行resume再不驱动退出页面
        if(!UserUtils.isUserLogined()){
            finish();
            return;
        }
        //个人账户余额显示
        mAccountPresenter.getPersonalInfor(getCurrentUserId(),"0");
    }

    private void initView() {
        fl_message = findViewById(R.id.fl_message);
        iv_message = findViewById(R.id.iv_message);
        iv_follow = findViewById(R.id.iv_follow);
        iv_xunzhang = findViewById(R.id.iv_xunzhang);
        tv_nick = findViewById(R.id.tv_nick);
        tv_followNum = findViewById(R.id.tv_follow_num);
        tv_fansNum = findViewById(R.id.tv_fans_num);
        ll_car = findViewById(R.id.ll_car);
        ll_order = findViewById(R.id.ll_order);
        ll_discount = findViewById(R.id.ll_discount);
        ll_collect = findViewById(R.id.ll_collect);
        fl_imgs = findViewById(R.id.fl_imgs);
        cv_photo = findViewById(R.id.cv_photo);
        cv_photo.setCornerRadius(300);
        gv_tags = findViewById(R.id.gv_tags);
        gctv_level = findViewById(R.id.gctv_level);
        lv_inlet1 = findViewById(R.id.lv_inlet1);
        lv_inlet2 = findViewById(R.id.lv_inlet2);
        ll_follow = findViewById(R.id.ll_follow);
        ll_fans = findViewById(R.id.ll_fans);
        text_account = findViewById(R.id.text_account);
    }

    private void setListener() {

        findViewById(R.id.fl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        fl_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("before.AllMessageActivity");
                intent.putExtra("offNum", offUnReadNum);
                intent.putExtra("replyNum", replyNum);
                intent.putExtra("supportNum", supportNum);
                startActivity(intent);
                // The statistics event is sent only after the message screen has been started.
                StatisticsUtils.onSensors(PersonalActivity.this, "Fuck");
            }
        });
        ll_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent("before.ShoppingCartActivity"));
            }
        });
        ll_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent("before.OrderListActivity"));
            }
        });
        ll_discount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the coupon list with empty "toid" and "coupon_id" extras.
                Intent intent = new Intent("before.CouponsActivity");
                intent.putExtra("toid", "");
                intent.putExtra("coupon_id", "");
                startActivity(intent);
            }
        });
        ll_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent("before.MyCollectActivity"));
            }
        });
        fl_imgs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent("before.MinePageActivity"));
            }
        });
        // The tag adapter is created here, and initData later sets it on gv_tags, so setListener
        // has to run before initData or the grid would get a null adapter.
        adapter = new TagsHaveAddAdapter(this);
        adapter.setClick(this);
        // Both entry lists share the inletClick handler; each list's entries come from
        // ConfigInlet.
        lv_inlet1.setAdapter(new InletAdapter(this, ConfigInlet.getList1(), inletClick));
        lv_inlet2.setAdapter(new InletAdapter(this, ConfigInlet.getList2(), inletClick));
        ll_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("follow.list");
                intent.putExtra("userid", getCurrentUserId());
                startActivity(intent);
            }
        });
        ll_fans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("fans.list");
                intent.putExtra("userid", getCurrentUserId());
                startActivity(intent);
            }
        });
        iv_xunzhang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent("hs.zhidao.medal");
                startActivity(intent);
            }
        });
    }

    /**
     * A field initializer, so it is assigned at construction, before setListener hands it to the
     * adapters. It chooses extras by the entry's name: "地址管理" gets from=1, "帖子" gets the user id
     * and UserUtils.getUserRealName() under the "phone" key, and any other entry opens its path
     * with no extras.
     */
    InletAdapter.InletClick inletClick = new InletAdapter.InletClick() {
        @Override
        public void clickGoto(InletBean bean) {
            if (bean.getName().equals("地址管理")) {
                Intent intent = new Intent(bean.getPath());
                intent.putExtra("from", 1);
                startActivity(intent);
            } else if (bean.getName().equals("帖子")) {
                Intent intent = new Intent(bean.getPath());
                intent.putExtra("userId", UserUtils.userId());
                intent.putExtra("phone", UserUtils.getUserRealName());
                startActivity(intent);
            } else {
                startActivity(new Intent(bean.getPath()));
            }
        }
    };

    private void initData() {
        userInfoPresenter = PresenterHelper.create(PullUserInfoPresenter.class, this);
        tagPresenter = PresenterHelper.create(PullTagPresenter.class, this);
        // The message manager is built once for the id current at setup; unlike the other profile
        // page, onStart does not rebuild it when the account changes.
        myMessageManage = new MyMessageManage(getCurrentUserId(), this);
        gv_tags.setAdapter(adapter);
    }

    private String getCurrentUserId() {
        return UserUtils.userId();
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
    public void onFail(String message) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        myMessageManage.onDestory();
        userInfoPresenter.onDestory();
        tagPresenter.onDestory();
    }

    @Override
    public void hasM(int offNum, int replyNum, int supportNum) {
        this.offUnReadNum = offNum;
        this.replyNum = replyNum;
        this.supportNum = supportNum;
        hasMessage();
    }

    @Override
    public void noM() {
        this.supportNum = 0;
        this.replyNum = 0;
        this.offUnReadNum = 0;
        noMessage();
    }

    @Override
    public void onSuccess(List<ItemTagBean> beans) {
        adapter.setList(beans);
    }

    @Override
    public void onSuccess(UserInfoBean bean) {
        if (!TextUtils.isEmpty(bean.getNickName())) {
            tv_nick.setText(bean.getNickName());
        } else {
            try {
                if(!TextUtils.isEmpty(UserUtils.getUserRealName())){
                    String phone = UserUtils.getUserRealName();
                    tv_nick.setText(phone.substring(0,3)+"****"+phone.substring(7));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        tv_followNum.setText(String.valueOf(bean.getFollowCount()));
        tv_fansNum.setText(String.valueOf(bean.getFansCount()));
        GlideUtil.display(this, cv_photo, bean.getImgSrc(), new GlideOptions(R.drawable.ic_default_header, 300));
    }

    @Override
    public void onGetMedalListSuccess(MedalListInfo info) {
        // As on the other profile page, the first entry with isShow equal to 1 sets the level
        // text, here from getRankDetail, and the loop stops there.
        List<MedalListInfo.UserFrationsVoListBean> beans = info.getUserFrationsVoList();
        for (MedalListInfo.UserFrationsVoListBean b : beans) {
            if (1 == b.getIsShow()) {
                gctv_level.setText(b.getRankDetail());
                if (!TextUtils.isEmpty(b.getPicUrl())) {
                    GlideUtil.display(this, iv_xunzhang, b.getPicUrl());
                }
                return;
            }
        }
    }

    @Override
    public void onGetMedalListNodata(MedalListInfo info, String tip) {

    }

    @Override
    public void onGetMedalListError(String err) {

    }


    @Override
    public void onAccountSuccess(AccountDao dao) {
        try {
            if(dao != null && text_account != null)
                text_account.setText((dao.getAccount().get(0)).getBalance());
        }catch(Exception e){
            text_account.setText("0.00");
        }

    }

    @Override
    public void onAccountFail(String message) {

    }
}
