/*
 * Drives a home screen that shows a banner carousel, the user's profile and card count, the chosen
 * circle with the user's rank, and a subject card with a star row. setup binds the views, wires
 * the listeners, builds the login intent and image options, then initData sends requests through
 * four presenters. Their callbacks fill the views and keep the beans that later clicks read. A
 * circle response picks the circle to show, saves its id in UserInfoPrefs and requests that
 * circle's subject data. Refresh, resume, rank changes and returning screens all reload from that
 * saved circle id, and most clicks first pass through the isLogin check.
 */
package com.hs.zhidao_home_3;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.biz_inforflow.bean.InforflowBannerDao;
import com.example.biz_inforflow.presenter.InforBannerPresenter;
import com.example.biz_inforflow.view.IInforBannerView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.base.BaseFragment;
import com.hs.three.bean.ZhiDaoPernalInforBean;
import com.hs.three.bean.ZhiDaoSubjectsBean;
import com.hs.three.bean.ZhidaoQuanBean;
import com.hs.three.presenter.ZhiDaoPersonalPresenter;
import com.hs.three.presenter.ZhiDaoQuanPresenter;
import com.hs.three.presenter.ZhiDaoSubjectsPresenter;
import com.hs.three.view.IPersonalInforView;
import com.hs.three.view.ISubjectCardsView;
import com.hs.three.view.IZhidaoQuanView;
import com.hs.utils.UserUtils;
import com.hs.utils.Utils;
import com.hs.zhenweilib.GlideImageLoader;
import com.hs.zhidao_home_3.view.StarGroupView;
import com.hs.zhidao_home_3.view.ZhiDaoCardFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import helper.UserInfoPrefs;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view for all four presenters and as the star group's rank listener, so every
 * callback below runs on this one instance and reads or writes the same fields.
 */
public class ZhiDaoHome3Fragment extends BaseFragment implements View.OnClickListener, IInforBannerView,IPersonalInforView,ISubjectCardsView,IZhidaoQuanView,StarGroupView.OnRankingChengeListener {
    private static final String TAG = "ZhiDaoHome3Fragment";
    /**
     * Sent as the currPage extra when the guide page is opened from img_guide.
     */
    public static final String pageName = "newUserGuide";
    private Banner banner;
    private TextView banner_title;
    private Context mContext;

    //banner数据
    private static final int BANNERTYPE = 9;
    /**
     * Holds the last non-empty banner response. The carousel images are built from it in the same
     * order, so a click position indexes straight into it. It stays null until the first non-empty
     * response, and banner clicks do nothing while it is null.
     */
    private List<InforflowBannerDao.BannerBean> bannerList;

    //用户信息
    private ImageView head_image;
    private TextView nick_name;
    private TextView relive_card_num;
    private ZhiDaoPernalInforBean personalBean;//复活卡信息
    private LinearLayout ll_get_relive;
    private TextView tv_get_card;
    private static final String h5Url = "https://community.example/community/";
    private String realname;
    /**
     * Built once in initConfig and reused by isLogin for every redirect to the login screen.
     */
    private Intent loginIntent;

    //各区域排名信息
    private TextView text_quan;
    private TextView text_rank_num;
    private TextView rankingList;
    private LinearLayout ll_switch_circle;

    //专题卡信息
    private TextView text_match_season;
    private TextView text_rank_detail;
    private TextView text_rank_name;
    private TextView text_people_num;

    private static final String GUIDEURL = "https://community.example/community/pk/guide.html";
    /**
     * Base address of the multiplayer page. The pk_match click appends the query parameters to it
     * and keeps the full address in PKUrl.
     */
    private String PKUrl_base = "https://community.example/community/pk/match.html";
    private String PKUrl;

    //功能指引
    private ImageView img_guide;
    private ImageView img_back;

    @Autowired
    InforBannerPresenter mBannerPresenter;

    @Autowired
    ZhiDaoPersonalPresenter mPersonalPresenter;

    @Autowired
    ZhiDaoSubjectsPresenter mSubjectsPresenter;

    @Autowired
    ZhiDaoQuanPresenter mQuanPresenter;

    private SmartRefreshLayout refresh_layout;

    /**
     * Shared by every head-image load: the image is center-cropped and then circle-cropped, and
     * icon_loading serves as both the placeholder and the error image.
     */
    private RequestOptions options;

    /**
     * Null until the first subject response that is not null. The PK and circle-switch clicks do
     * nothing while it is null, because they read its rank data or depend on it being loaded.
     */
    private ZhiDaoSubjectsBean zhiDaoSubjectsBean;

    private int currentCardPosition;
    private ZhiDaoCardFragment cardViewFragment;
    private LinearLayout ll_personal_infor;
    private RelativeLayout pk_match;
    public ZhiDaoHome3Fragment() {
        AnnotionProcessor.of(this);
    }
    private StarGroupView star_group;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zhidaohome_3;
    }

    @Override
    protected void setup(View view, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        initView(view);
        initListener();
        initConfig();
        initData();
    }

    private void initConfig() {
        // The login screen is reached only through this action string. Setup builds the intent
        // before any click can reach isLogin.
        loginIntent = new Intent();
        loginIntent.setAction("before.NewLoginMainActivity");

        options = new RequestOptions();
        options.error(R.drawable.icon_loading)
                .placeholder(R.drawable.icon_loading)
                .centerCrop()
                .circleCrop();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (v == rankingList) {
            //战队排行
            if (!isLogin()) {
                Intent intent = new Intent();
                intent.setAction("hs.zhidao.rank");
                getActivity().startActivity(intent);
            }
        } else if (v == pk_match) {
            //多人PK
            if (!isLogin()) {
                // Needs loaded subject data, because the URL and the tracking values come from its
                // MotifRankDto.
                if (zhiDaoSubjectsBean != null) {
                    try {
                        // The nickname, avatar and rank name are URL-encoded as UTF-8. For
                        // example, user 42 with nickname "a b" gives
                        // ...match.html?userId=42&nickName=a+b&pic=...&motifId=...&rankName=...&level=....
                        PKUrl = PKUrl_base + "?userId=" + UserUtils.userId() + "&nickName=" +
                                URLEncoder.encode(UserUtils.nickName(),"utf-8") + "&pic=" + URLEncoder.encode(UserUtils.userHeader(),"utf-8") +
                                "&motifId=" + zhiDaoSubjectsBean.getMotifRankDto().getMotifId() + "&rankName=" + URLEncoder.encode(zhiDaoSubjectsBean.getMotifRankDto().getRankName(),"utf-8") +
                                "&level=" + zhiDaoSubjectsBean.getMotifRankDto().getLevel();
                        Log.d("PKUrl", PKUrl);
                    } catch (Exception e) {
                        // If building the URL throws, for example because a value passed to
                        // URLEncoder is null, the method returns here without launching the page.
                        e.printStackTrace();
                        return;
                    }

                    Intent intent = new Intent();
                    intent.setAction("hs.act.xxc.answer.guide");
                    intent.putExtra("url", PKUrl);
                    intent.putExtra("currPage", "pk");
                    // Started for a result. onActivityResult reads the star change this page
                    // returns under result code 3.
                    startActivityForResult(intent,3);
                    sensors_clickCard(zhiDaoSubjectsBean.getMotifRankDto().getMotifName(),"多人PK");
                    sensors_entryAnswer( UserInfoPrefs.getInstance(mContext).getCircleName(),"多人pk",zhiDaoSubjectsBean.getMotifRankDto().getRankName(),"none",zhiDaoSubjectsBean.getMotifRankDto().getRankDetail());
                }
            }
        } else if (v == ll_switch_circle) {
            if (!isLogin()) {
                // Switching circles is offered only after subject data has loaded. When the list
                // screen returns result code 2, circle and subject data are reloaded for the newly
                // saved circle id.
                if (zhiDaoSubjectsBean != null) {
                    Intent intent = new Intent();
                    intent.setAction("com.hs.zhidao3.switch");
                    startActivityForResult(intent,2);
                }
            }
        } else if (v == ll_get_relive) {
            //解关卡
            if (!isLogin()) {
                Intent intent = new Intent();
                intent.setAction("com.hs.emigrated.invite");
                // When the invite screen returns result code 1, onActivityResult requests the
                // profile again, so the card count can update.
                startActivityForResult(intent, 1);
            }
        } else if (v == img_guide) {
            Intent intent = new Intent();
            intent.setAction("hs.act.xxc.answer.guide");
            intent.putExtra("currPage",pageName);
            intent.putExtra("url",GUIDEURL);
            startActivity(intent);
        } else if (v == ll_personal_infor) {

            if (!isLogin()) {
                Intent intent = new Intent("com.NewMainActivity");
                intent.putExtra("fromPushType", 4);
                startActivity(intent);
            }
        } else if (v == img_back) {
            getActivity().finish();
        }
    }

    private void initListener() {
        //各功能监听事件初始化
        img_back.setOnClickListener(this);
        rankingList.setOnClickListener(this);
        pk_match.setOnClickListener(this);
        ll_switch_circle.setOnClickListener(this);
        ll_get_relive.setOnClickListener(this);
        img_guide.setOnClickListener(this);
        ll_personal_infor.setOnClickListener(this);
        star_group.setOnRankingChengeListener(this);
        // A pull re-runs the whole initData sequence. finishRefresh(2000) closes the header after
        // a fixed 2000 ms delay, whether or not the requests have answered.
        refresh_layout.setRefreshHeader(new ClassicsHeader(mContext));
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                refresh_layout.finishRefresh(2000);
            }
        });

        // The banner's link string picks the route. "1" opens the emigrated screen directly. A
        // link containing "http" opens the web detail page. Any other link is parsed as a number,
        // and the banner type number then picks the target screen.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                //手机是否已登录
                if (!isLogin()) {
                    if (bannerList != null) {
                        //banner跳转
                        if ("1".equals(bannerList.get(position).getLinkUrl())) {
                            Intent intent = new Intent();
                            intent.setAction("hs.act.emigrated");
                            startActivity(intent);
                            sensors_clickCard("","超级闯关");
                            sensors_entryAnswer("none","超级闯关","none","none","none");
                            sensorsBanner("知道",bannerList.get(position).getBannerName(),bannerList.get(position).getBannerId(),String.valueOf(position));
                            return;
                        } else if ("5".equals(bannerList.get(position).getLinkUrl())) {
                        }

                        try {
                            String linkUrl = bannerList.get(position).getLinkUrl();
                            // A null link fails this check and falls into the numeric branch.
                            // There, parseInt(null) throws NumberFormatException, which is caught,
                            // so bannerId stays 0.
                            if (linkUrl != null && linkUrl.contains("http")) {
                                //链接包含http时打开网页详情
                                Intent intent = new Intent("com.hs.InforFlowDetailActivity");
                                intent.putExtra("outUrl", linkUrl);
                                mContext.startActivity(intent);
                            } else {
                                long bannerId = 0;
                                try {
                                    // Parsed as an int and then widened to long. A link outside
                                    // the int range, or any text that is not a number, throws, and
                                    // bannerId stays 0.
                                    bannerId = Integer.parseInt(linkUrl);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }

                                // A numeric link of 1 is the only case in this method that checks
                                // login again: it opens the login screen when logged out and the
                                // emigrated screen when logged in.
                                if (bannerId == 1) {
                                    //主站解关卡
                                    if (!UserUtils.isUserLogined()) {
                                        Intent intent = new Intent("before.NewLoginMainActivity");
                                        mContext.startActivity(intent);
                                    } else {
                                        Intent intent = new Intent("hs.act.emigrated");
                                        mContext.startActivity(intent);
                                    }
                                } else {
                                    // Types 21 to 25 all open NewMainActivity, and only the
                                    // fromPushType extra differs. For example, type 23 sends
                                    // fromPushType 3 and type 24 sends fromPushType 2.
                                    int type = bannerList.get(position).getBannerTypeNumber();
                                    if (type == 21) {
                                        //首页
                                        Intent intent = new Intent("com.NewMainActivity");
                                        intent.putExtra("fromPushType", 1);
                                        mContext.startActivity(intent);
                                    } else if (type == 22) {
                                        //个人中心
                                        if (UserUtils.isUserLogined()) {
                                            mContext.startActivity(new Intent("com.hs.personal.index"));
                                        }
                                    } else if (type == 23) {
                                        //圈子首页
                                        Intent intent = new Intent("com.NewMainActivity");
                                        intent.putExtra("fromPushType", 3);
                                        mContext.startActivity(intent);
                                    } else if (type == 24) {
                                        //消息中心
                                        Intent intent = new Intent("com.NewMainActivity");
                                        intent.putExtra("fromPushType", 2);
                                        mContext.startActivity(intent);
                                    }else if(type == 25 || bannerId == -2 ){
                                        //知道首页
                                        Intent intent = new Intent("com.NewMainActivity");
                                        intent.putExtra("fromPushType", 5);
                                        mContext.startActivity(intent);
                                    }
                                    else {
                                        // Types 3 (product) and 0 (post) also need a non-zero
                                        // numeric link, which is passed as the int extra pid or
                                        // the long extra subject_id.
                                        if (type == 3 && bannerId != 0) {
                                            //商品详情
                                            try {
                                                Intent intent = new Intent();
                                                intent.setAction("com.hs.shopdetail");
                                                intent.putExtra("pid", (int) bannerId);
                                                mContext.startActivity(intent);

                                            } catch (NumberFormatException e) {
                                                e.printStackTrace();
                                            }

                                        } else if (type == 0 && bannerId != 0) {
                                            Intent intent = new Intent();
                                            //帖子详情
                                            intent.setAction("com.galdarix.detail");
                                            intent.putExtra("subject_id", bannerId);
                                            intent.putExtra("from", "nofooterMessage");
                                            mContext.startActivity(intent);
                                        }
                                    }
                                }
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        //设置轮播时间
        banner.setDelayTime(4000);
    }

    //登录页面跳转
    private boolean isLogin() {
        // Returns true when the user is logged out, after starting the login screen. Callers write
        // if (!isLogin()) so their action runs only for a logged-in user.
        if (!UserUtils.isUserLogined()) {
            mContext.startActivity(loginIntent);
            return true;
        }
        return false;
    }

    /**
     * Called from setup and from every pull-to-refresh. The banner and circle requests are always
     * sent. The profile request is sent only when logged in, and the subject request only when a
     * circle id is saved.
     */
    private void initData() {
        //banner数据初始化
        Glide.with(mContext).load("").apply(options).into(head_image);
        // The fixed type BANNERTYPE is passed to the presenter. The answer arrives in
        // onNewBannerList, or in the empty or failed callbacks, which only log.
        mBannerPresenter.getNewBanner(BANNERTYPE);
        if (UserUtils.isUserLogined()) {
            getUserInfor();
        }

        // A saved id of 0 means no circle is stored yet. In that case the subject request is
        // skipped here, and onGetQuanSuccess sends it once it has chosen a circle.
        int circleId = UserInfoPrefs.getInstance(mContext).getCircleId();
        if(circleId!=0){
            //获取当前圈子的专题数据
            mSubjectsPresenter.getPersonalInfor(UserUtils.userId(),circleId);
        }
        //圈子数据初始化
        mQuanPresenter.getZhidaoQuan(UserUtils.userId(), circleId);
    }

    private void initView(View view) {
        //banner
        banner = (Banner) view.findViewById(R.id.banner1);
        // The banner is as wide as the screen and 0.385 of that as tall, truncated to an int. For
        // example, a width of 1080 gives a height of (int) 415.8 = 415.
        RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(Utils.getScreenWidth(),   (int) (Utils.getScreenWidth() * 0.385));

        banner.setLayoutParams(linearParams);

        banner_title = (TextView)view.findViewById(R.id.banner_title);
        //用户信息
        head_image = (ImageView)view.findViewById(R.id.head_image);
        nick_name = (TextView)view.findViewById(R.id.nick_name);
        relive_card_num = (TextView)view.findViewById(R.id.relive_card_num);
        tv_get_card = (TextView)view.findViewById(R.id.tv_get_card);

        //各区域排名信息
        text_quan = (TextView)view.findViewById(R.id.text_quan);
        text_rank_num = (TextView)view.findViewById(R.id.text_rank_num);

        //专题卡信息
        text_match_season = (TextView)view.findViewById(R.id.text_match_season);
        text_rank_detail = (TextView)view.findViewById(R.id.text_rank_detail);
        text_rank_name  = (TextView)view.findViewById(R.id.text_rank_name);
        text_people_num = (TextView)view.findViewById(R.id.text_people_num);
        ll_get_relive = (LinearLayout) view.findViewById(R.id.ll_get_relive);
        rankingList = (TextView)view.findViewById(R.id.answer_record);
        img_guide = (ImageView)view.findViewById(R.id.img_guide);
        pk_match = (RelativeLayout)view.findViewById(R.id.pk_match);
        ll_switch_circle = (LinearLayout)view.findViewById(R.id.ll_switch_circle);
        star_group = (StarGroupView)view.findViewById(R.id.star_group);
        ll_personal_infor = (LinearLayout)view.findViewById(R.id.ll_personal_infor);
        refresh_layout = (SmartRefreshLayout)view.findViewById(R.id.refresh_layout);
        img_back = (ImageView)view.findViewById(R.id.img_back);
        // The card fragment is added into zhidao_home_bottom once and reused when setup runs again.
        // onGetSubjectsSuccess feeds it through cardViewFragment.
        cardViewFragment = (ZhiDaoCardFragment) getChildFragmentManager().findFragmentById(R.id.zhidao_home_bottom);
        if (cardViewFragment == null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            cardViewFragment = new ZhiDaoCardFragment();
            transaction.add(R.id.zhidao_home_bottom,cardViewFragment);
            transaction.commit();
        }
    }

    @Override
    public void onNewBannerList(List<InforflowBannerDao.BannerBean> list, boolean showMsg) {
        // A null or empty response returns early, so the previous bannerList and carousel images
        // stay in place.
        if (list == null || list.size() == 0) {
            return;
        } else {
            bannerList = list;
            List<String> bannerUrl = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                bannerUrl.add(list.get(i).getBannerUrl());
            }

            // GlideImageLoader is set before start, so the banner URLs collected above are loaded
            // through Glide.
            banner.setImages(bannerUrl).setImageLoader(new GlideImageLoader()).start();
        }
    }

    @Override
    public void onNewBannerEmpty(boolean flag) {
        Log.d(TAG, "onNewBannerEmpty");
    }

    @Override
    public void onNewBannerFailed(String msg) {
        Log.d(TAG, "onNewBannerFailed");
    }

    @Override
    public void onPersonalInfor(ZhiDaoPernalInforBean personalBean) {
        // A null bean changes nothing. Otherwise the avatar, name and card count are shown, and
        // the invitation flag and code are saved to UserInfoPrefs.
        if(personalBean!=null){
            this.personalBean = personalBean;
            Glide.with(getContext()).load(personalBean.getUserPicUrl()).apply(options).into(head_image);

            if(!TextUtils.isEmpty(personalBean.getUserNickName())){
                nick_name.setText(personalBean.getUserNickName());
            }else{
                try {
                    String realName = UserUtils.getUserRealName();
                    if (!TextUtils.isEmpty(realName)) {
                        // This masks the name the same way as getUserInfor. A name shorter than 7
                        // characters makes substring throw, the catch below swallows it, and
                        // nick_name keeps its previous text.
                        realName = realName.substring(0, 3)+"****"+realName.substring(7);
                        nick_name.setText(realName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Counts above 99 are capped for display. For example, 150 shows "99+" and 42 shows
            // "42".
            if (personalBean.getCardCount() > 99) {
                relive_card_num.setText("99+");
            } else {
                relive_card_num.setText("" + personalBean.getCardCount());
            }
            UserInfoPrefs.getInstance(mContext).saveIsGetInvitation(personalBean.getIsGetInvitation());
            UserInfoPrefs.getInstance(mContext).saveInvitationCode(personalBean.getUserInvitationCode());
        }
    }

    @Override
    public void onPersonalInforNull() {

    }

    @Override
    public void onPersonalInforFail(String msg) {
        Log.d(TAG,msg);
    }

    @Override
    public void onGetSubjectsSuccess(ZhiDaoSubjectsBean zhiDaoSubjectsBean) {
        // The four labels and the star row all come from MotifRankDto, and the card list comes
        // from MotifRankList. The bean is also kept for the PK and circle-switch clicks.
        if(zhiDaoSubjectsBean!=null){
            this.zhiDaoSubjectsBean = zhiDaoSubjectsBean;
            text_match_season.setText(zhiDaoSubjectsBean.getMotifRankDto().getMotifName());
            text_rank_detail.setText(zhiDaoSubjectsBean.getMotifRankDto().getRankName());
            text_rank_name.setText(zhiDaoSubjectsBean.getMotifRankDto().getMotifDetail());
            text_people_num.setText(""+zhiDaoSubjectsBean.getMotifRankDto().getOnLineNum());

            if (cardViewFragment != null) {
                // cardViewFragment was found or added in initView, so it is non-null here once
                // setup has run.
                cardViewFragment.setCardData(zhiDaoSubjectsBean.getMotifRankList(),currentCardPosition);
            }

            // setTotal is called before setStarCount, so the total is in place when the shown
            // count is applied.
            star_group.setTotal(zhiDaoSubjectsBean.getMotifRankDto().getStarCount());
            star_group.setStarCount(zhiDaoSubjectsBean.getMotifRankDto().getShowStarCount());
        }
    }

    @Override
    public void onGetSubjectsNull() {

    }

    @Override
    public void onGetSubjectFail(String msg) {
        Log.d(TAG,msg);
    }

    @Override
    public void onGetQuanSuccess(ZhidaoQuanBean zhidaoQuanBean) {
        // The shown circle is the list entry whose id equals show_circle_id. An empty list leaves
        // the circle label, the saved id and the subject request untouched.
        if(zhidaoQuanBean!=null){
            int circle_id = 0;
            if(zhidaoQuanBean.getYcZdCircleVoList().size()>0){
                int i;
                for(i=0;i<zhidaoQuanBean.getYcZdCircleVoList().size();i++){
                    if(zhidaoQuanBean.getYcZdCircleVoList().get(i).getCircleId()==zhidaoQuanBean.getShow_circle_id()){
                        break;
                    }
                }
                // When no entry matches, the loop ends with i equal to the list size and falls
                // back to index 0. For example, with ids [5, 8, 9], show id 8 gives i = 1, while
                // show id 4 gives i = 3, which becomes 0 and selects circle 5.
                i = (i==zhidaoQuanBean.getYcZdCircleVoList().size())?0:i;
                text_quan.setText(zhidaoQuanBean.getYcZdCircleVoList().get(i).getCircleName());
                // The displayed name and the id that is requested and saved both come from the
                // same entry, including the fallback one.
                circle_id = zhidaoQuanBean.getYcZdCircleVoList().get(i).getCircleId();
                //保存圈子id及获取专题数据
                mSubjectsPresenter.getPersonalInfor(UserUtils.userId(),circle_id);
                UserInfoPrefs.getInstance(mContext).saveCircleId(circle_id);
            }
            // A rank of 0 clears the rank label instead of showing "0".
            if(zhidaoQuanBean.getMy_rank()!=0){
                text_rank_num.setText(""+zhidaoQuanBean.getMy_rank());
            }else{
                text_rank_num.setText("");
            }
        }
    }

    @Override
    public void onGetQuanNUll() {

    }

    @Override
    public void onGetQuanFail(String msg) {
        Log.d(TAG,msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch branches on the result code that the returning screen sets, not on the
        // request code passed when it was started.
        switch (resultCode) {
            case 1:
                //解关卡
                if (UserUtils.isUserLogined()) {
                    getUserInfor();
                }
                break;
            case 2:
                //含有圈子id返回（圈子列表）,更新数据
                if(UserInfoPrefs.getInstance(mContext).getCircleId()!=0){
                    mQuanPresenter.getZhidaoQuan(UserUtils.userId(),UserInfoPrefs.getInstance(mContext).getCircleId());
                    mSubjectsPresenter.getPersonalInfor(UserUtils.userId(), UserInfoPrefs.getInstance(mContext).getCircleId());
                }
                break;
            case 3:
                //pk页面返回星星变化值
                int changeValue = data.getIntExtra("result",0);
                if(changeValue>0){
                    for(int i=0;i<changeValue;i++){
                        star_group.addStar();
                    }
                }else if(changeValue<0){
                    //减法
                    for(int i=0;i<-changeValue;i++){
                        star_group.reduceStar();
                    }
                }
                break;
        }
    }

    @Override
    public void onRankUp() {
        // When the star group reports a rank change, subject data is requested again for the saved
        // circle, but only if a circle id is saved.
        if(UserInfoPrefs.getInstance(mContext).getCircleId()!=0){
            mSubjectsPresenter.getPersonalInfor(UserUtils.userId(), UserInfoPrefs.getInstance(mContext).getCircleId());
        }
    }

    @Override
    public void onRankDown() {
        if(UserInfoPrefs.getInstance(mContext).getCircleId()!=0){
            mSubjectsPresenter.getPersonalInfor(UserUtils.userId(), UserInfoPrefs.getInstance(mContext).getCircleId());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen. Logged in, the profile is requested again. Logged
        // out, the header is reset to the login prompt with 0 cards, but only when the three views
        // are already bound.
        if (UserUtils.isUserLogined()) {
            getUserInfor();
        }else{
            if(head_image!=null&&nick_name!=null&&relive_card_num!=null){
                Glide.with(mContext).load("").apply(options).into(head_image);
                nick_name.setText("去登录");
                relive_card_num.setText("0");
            }
        }
        //按已保存的圈子id刷新圈子数据
        int circle_id = UserInfoPrefs.getInstance(mContext).getCircleId();
        // The circle request is sent even when the saved id is 0. onGetQuanSuccess then picks the
        // circle to show and saves it.
        mQuanPresenter.getZhidaoQuan(UserUtils.userId(),circle_id);
    }

    private void getUserInfor(){
        //调用接口用用户信息
        if(TextUtils.isEmpty(UserUtils.nickName())){
            try {
                realname = UserUtils.getUserRealName();
                if(!TextUtils.isEmpty(realname)){
                    // Same masking as in onPersonalInfor, for example "13812345678" becomes
                    // "138****5678". A name shorter than 7 characters throws inside the try and
                    // is sent empty.
                    realname = realname.substring(0,3)+"****"+realname.substring(7);
                    nick_name.setText(realname);
                }
            } catch (Exception e) {
                e.printStackTrace();
                realname = "";
            }
        }else{
            realname = UserUtils.nickName();
        }

        // The answer arrives in onPersonalInfor. This method is called from initData, onResume and
        // result code 1, and only when the user is logged in.
        mPersonalPresenter.getPersonalInfor(UserUtils.userId(),UserUtils.userHeader(),realname);
    }

    private void sensors_clickCard(String Subject_category,String Answer_type){
        Map<String,Object> properties = new HashMap<>();
        properties.put("Subject_category",Subject_category);
        properties.put("Answer_type",Answer_type);
    }

    private void sensors_entryAnswer(String CommunityType,String Entry,String Subject_category,String Answer_type,String Paragraph_category_new){
        HashMap<String,Object> properties = new HashMap<>();
        properties.put("CommunityType",CommunityType);
        properties.put("Entry",Entry);
        properties.put("Subject_category",Subject_category);
        properties.put("Answer_type",Answer_type);
        properties.put("Paragraph_category_new",Paragraph_category_new);
    }

    private void sensorsBanner(String ModelName,String bannerName,long bannerID,String bannerLocation){
        Map<String,Object> properties = new HashMap<String,Object>();
        properties.put("ModelName", ModelName);
        properties.put("bannerName", bannerName);
        properties.put("bannerID", bannerID);
        properties.put("bannerLocation", bannerLocation);
    }

}
