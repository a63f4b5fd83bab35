/*
 * Shows one course or lesson: it loads the course by id, fills a page for either a picture or a
 * video, and handles liking, joining, finishing, sharing and buying. setup registers a
 * connectivity receiver, finds the views, builds the adapters and reads the course id from the
 * intent, then asks courseInfoPresenter for the course; onResume asks again and registers with
 * EventBus. onCourseInfoSuccess stores courseInfoBean, which most click handlers then read. Buying
 * runs dialogMethod, then a pre-order request, then onSuccess(VideoPayBean), which stores the
 * order fields and shows VideoBuyDialog; the dialog's pay-type callbacks use those fields for
 * WeChat, Alipay or balance payment. A balance payment, or a WeChat result event, starts a
 * three-second TimeCount that ends in playback or in a continue prompt on mobile data.
 */
package com.hs.life_main.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.base.BaseActivity;
import com.hs.biz.shop.bean.AliPayResp;
import com.hs.biz.shop.bean.CreatOrderResp;
import com.hs.biz.shop.bean.GetMyPurseResp;
import com.hs.biz.shop.bean.UserAccountResp;
import com.hs.biz.shop.bean.WxResult;
import com.hs.biz.shop.bean.YuePayResp;
import com.hs.biz.shop.presenter.GetMyPursePresenter;
import com.hs.biz.shop.presenter.GetUserAccountPresenter;
import com.hs.biz.shop.presenter.YuePayPresenter;
import com.hs.biz.shop.view.IGetAccountView;
import com.hs.biz.shop.view.IGetMyPurseView;
import com.hs.biz.shop.view.IMutilAlipayView;
import com.hs.biz.shop.view.IPayYueView;
import com.hs.biz.shop.view.MutilAlipayPresenter;
import com.hs.biz_life.bean.CourseInfoBean;
import com.hs.biz_life.bean.OtherGoodBean;
import com.hs.biz_life.bean.PraiseBean;
import com.hs.biz_life.bean.UpdateUserCourse;
import com.hs.biz_life.bean.VideoPayBean;
import com.hs.biz_life.presenter.CourseInfoPresenter;
import com.hs.biz_life.presenter.OtherGoodPresenter;
import com.hs.biz_life.presenter.PraisePresenter;
import com.hs.biz_life.presenter.UpdateUserCoursePresenter;
import com.hs.biz_life.presenter.VideoPayPresenter;
import com.hs.biz_life.view.ICourseInfoView;
import com.hs.biz_life.view.IOtherGoodView;
import com.hs.biz_life.view.IPraiseView;
import com.hs.biz_life.view.IUpdateCourseView;
import com.hs.biz_life.view.VideoPayView;
import com.hs.image.GlideUtil;
import com.hs.life_main.R;
import com.hs.life_main.ShareHelper;
import com.hs.life_main.adapter.OtherGoodAdapter;
import com.hs.life_main.adapter.TutorialAdapter;
import com.hs.life_main.view.JCUserActionStandardView;
import com.hs.life_main.view.JZVideoPlayerStandardView;
import com.hs.life_main.view.URLImageParser;
import com.hs.life_main.view.VideoBuyDialog;
import com.hs.widget.VideoView;
import com.hs.life_main.wxapi.PayHelper;
import com.hs.utils.ToastUtil;
import com.hs.utils.UserUtils;
import com.hs.zhenweilib.wxapi.WXPayEntryActivity;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import utils.SpecialSpanTextView;
import utils.NetworkUtils;
import helper.ReflectionInvoker;

/**
 * 教程详情
 */
public class TutorialDetailActivity extends BaseActivity implements View.OnClickListener, IGetAccountView, IGetMyPurseView, IMutilAlipayView, IPayYueView,
        ICourseInfoView, IOtherGoodView, IPraiseView, IUpdateCourseView, VideoPayView, VideoBuyDialog.AilSuccessClickListener, VideoBuyDialog.PaySuccessClickListener, VideoBuyDialog.YueSuccessClickListener {

    private NestedScrollView scrollView;
    private Button btn_start, btn_back, btn_share, btn_right, btn_buy_video;
    private TextView tv_title, tv_tutorial_name, tv_introduce, show_content, tv_buy_content, tv_net_failed, tv_price_now, tv_price_befor;
    private Activity mContext;
    private RecyclerView rc_all_class, rc_ather_good;
    private TutorialAdapter tutorialAdapter;
    private OtherGoodAdapter otherGoodAdapter;
    private RelativeLayout rl_tutorial_detail;
    @Autowired
    CourseInfoPresenter courseInfoPresenter;
    @Autowired
    OtherGoodPresenter otherGoodPresenter;
    @Autowired
    PraisePresenter praisePresenter;
    private ImageView iv_identification, iv_head, iv_iamge;
    @Autowired
    UpdateUserCoursePresenter updateUserCoursePresenter;
    /**
     * Id of the course on screen. initDate reads it from the intent, and it is passed to the
     * course, praise, course-status and pre-order requests. It stays 0 when the intent carries
     * neither known extra.
     */
    private int course_id;
    private ImageView iv_add_class, iv_finish_class, iv_study_class;
    private LinearLayout ll_add_class, ll_add_finish, ll_all_class, ll_below, ll_like, ll_study_content, ll_other_goods, ll_price;
    private LinearLayout ll_study_finish;
    private SpecialSpanTextView special_text, production_step;
    private JZVideoPlayerStandardView videoplayer;
    private TextView tv_total, tv_take_part, tv_add, like_number, tv_more_introduce;
    private ImageView iv_dujia, iv_like;
    /**
     * Whether the user has liked this course. upDareViewNew sets it from the server, and the
     * praise callback flips it; the flag decides whether the count goes up or down.
     */
    private Boolean isPaise = false;
    private String TAG = "";
    private String productionText, className;
    /**
     * Latest course response. It is null until the first success, which is why btn_start and
     * rl_tutorial_detail check it before use.
     */
    private CourseInfoBean courseInfoBean;
    /**
     * The formatted abstract, kept so that the "more" link can show it in full after truncation.
     */
    private CharSequence allText;
    private VideoView ll_view;
    private TimeCount timeCount;
    private NetworkChangeReceiver networkChangeReceiver;
    private IntentFilter intentFilter;
    /**
     * Creation time. getIdentifier appends it to the class name, so two instances of this screen
     * get different identifiers.
     */
    private long mCurrentMs = System.currentTimeMillis();
    private CreatOrderResp mCreatOrderResp;
    /**
     * order_ids, total_money, merge_id and effectime are filled by onSuccess(VideoPayBean) and
     * read by the pay-type callbacks. They stay unset until a pre-order has come back.
     */
    private String order_ids;
    @Autowired
    private VideoPayPresenter videoPayPresenter;
    /**
     * Order total in hundredths; the balance check divides it by 100.0 before comparing.
     */
    private int total_money;
    private String merge_id;
    private long effectime;
    @Autowired
    private YuePayPresenter mYuePayPresenter;
    @Autowired
    private GetMyPursePresenter mGetMyPursePresenter;
    @Autowired
    private GetUserAccountPresenter mGetUserAccountPresenter;
    /**
     * Balance as a two-decimal string, written by the account or purse callbacks. It is null until
     * one of them succeeds, and the balance-pay check treats null as insufficient.
     */
    private String mAcountBanlance;
    @Autowired
    private MutilAlipayPresenter mutilAlipayPresenter;
    /**
     * Purchase dialog. initDate creates it; onResume, onPayYueSuccess and onDestroy dismiss it and
     * set it to null; dialogMethod recreates it when needed.
     */
    VideoBuyDialog dialog;

    /**
     * Passes the new instance to AnnotionProcessor.of before any lifecycle method runs.
     */
    public TutorialDetailActivity() {
        AnnotionProcessor.of(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tutotrial_detail_activity;
    }

    /**
     * Order matters here: views must exist before initDate uses them. The receiver registered here
     * is unregistered in onDestroy, so registration and unregistration pair up once per instance.
     */
    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        mContext = this;
        //获得意图过滤器
        intentFilter = new IntentFilter();
        //设置需要过滤的内容
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        //创建广播接收者对象
        networkChangeReceiver = new NetworkChangeReceiver();
        //注册广播接受者
        registerReceiver(networkChangeReceiver, intentFilter);
        //初始化视图
        initView();
        //初始化数据
        initDate();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A dialog still showing when the screen resumes is dismissed and dropped; dialogMethod
        // builds a new one the next time it is needed.
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
            dialog = null;
        }
        //注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //获得数据
        courseInfoPresenter.getSelectedRecipes(course_id, UserUtils.userId());
    }

    /**
     * 初始化视图
     */
    private void initView() {
        btn_back = (Button) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        btn_share = (Button) findViewById(R.id.btn_share);
        btn_share.setOnClickListener(this);
        btn_start = (Button) findViewById(R.id.btn_start);
        btn_start.setOnClickListener(this);
        tv_total = (TextView) findViewById(R.id.tv_total);
        tv_take_part = (TextView) findViewById(R.id.tv_take_part);
        videoplayer = (JZVideoPlayerStandardView) findViewById(R.id.videoplayer);
        iv_iamge = (ImageView) findViewById(R.id.iv_iamge);
        special_text = (SpecialSpanTextView) findViewById(R.id.special_text);
        tv_more_introduce = (TextView) findViewById(R.id.tv_more_introduce);
        tv_more_introduce.setOnClickListener(this);
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_dujia = (ImageView) findViewById(R.id.iv_dujia);
        iv_head = (ImageView) findViewById(R.id.iv_head);
        tv_tutorial_name = (TextView) findViewById(R.id.tv_tutorial_name);
        tv_introduce = (TextView) findViewById(R.id.tv_introduce);
        iv_identification = (ImageView) findViewById(R.id.iv_identification);
        btn_right = (Button) findViewById(R.id.btn_right);
        rl_tutorial_detail = (RelativeLayout) findViewById(R.id.rl_tutorial_detail);
        rl_tutorial_detail.setOnClickListener(this);
        rc_all_class = (RecyclerView) findViewById(R.id.rc_all_class);
        rc_ather_good = (RecyclerView) findViewById(R.id.rc_ather_good);
        rc_ather_good.setNestedScrollingEnabled(false);
        production_step = (SpecialSpanTextView) findViewById(R.id.production_step);
        btn_buy_video = (Button) findViewById(R.id.btn_buy_video);
        btn_buy_video.setOnClickListener(this);
        tv_buy_content = (TextView) findViewById(R.id.tv_buy_content);
        show_content = (TextView) findViewById(R.id.show_content);
        ll_all_class = (LinearLayout) findViewById(R.id.ll_all_class);
        ll_below = (LinearLayout) findViewById(R.id.ll_below);
        iv_like = (ImageView) findViewById(R.id.iv_like);
        like_number = (TextView) findViewById(R.id.like_number);
        tv_add = (TextView) findViewById(R.id.tv_add);
        ll_add_class = (LinearLayout) findViewById(R.id.ll_add_class);
        ll_add_class.setOnClickListener(this);
        ll_add_finish = (LinearLayout) findViewById(R.id.ll_add_finish);
        ll_add_finish.setOnClickListener(this);
        ll_study_finish = (LinearLayout) findViewById(R.id.ll_study_finish);
        ll_study_finish.setOnClickListener(this);
        iv_add_class = (ImageView) findViewById(R.id.iv_add_class);
        iv_finish_class = (ImageView) findViewById(R.id.iv_finish_class);
        iv_study_class = (ImageView) findViewById(R.id.iv_study_class);
        ll_other_goods = (LinearLayout) findViewById(R.id.ll_other_goods);
        ll_like = (LinearLayout) findViewById(R.id.ll_like);
        ll_like.setOnClickListener(this);
        ll_study_content = (LinearLayout) findViewById(R.id.ll_study_content);
        tv_net_failed = (TextView) findViewById(R.id.tv_net_failed);
        scrollView = (NestedScrollView) findViewById(R.id.scrollView_details);
        ll_price = (LinearLayout) findViewById(R.id.ll_price);
        tv_price_now = (TextView) findViewById(R.id.tv_price_now);
        tv_price_befor = (TextView) findViewById(R.id.tv_price_befor);
        // ORs the strike-through flag into the paint's existing flags, so the original price is
        // crossed out and the other paint flags are kept.
        tv_price_befor.getPaint().setFlags(tv_price_befor.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //删除线
        ll_view = (VideoView) findViewById(R.id.ll_view);
        videoplayer.setFocusable(true);
        videoplayer.setFocusableInTouchMode(true);
        videoplayer.requestFocus();
    }

    /**
     * 初始化数据
     */
    private void initDate() {

        // Requests the user's accounts up front; onGetAccountSuccess later writes the balance into
        // the dialog created at the end of this method.
        mGetUserAccountPresenter.getUserAccount(UserUtils.userId(), 0);
        // The abstract starts truncated; clicking tv_more_introduce turns truncation off.
        special_text.setOmit(20);
        special_text.setOmitEnabled(true);
        // Sibling lessons scroll horizontally; the other-goods list uses the default vertical
        // layout.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //设置布局管理器
        rc_all_class.setLayoutManager(manager);
        tutorialAdapter = new TutorialAdapter(this);
        //设置适配器
        rc_all_class.setAdapter(tutorialAdapter);
        rc_ather_good.setLayoutManager(new LinearLayoutManager(this));
        otherGoodAdapter = new OtherGoodAdapter(this);
        rc_ather_good.setAdapter(otherGoodAdapter);
        // Tapping a sibling lesson opens a new instance of this screen with the lesson id under
        // "YcShjCourseInfoBean", so that instance takes the single-lesson branch below.
        tutorialAdapter.setOnItemClickListener(new TutorialAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, CourseInfoBean.YcShjCourseInfosBean data) {
                //条目中包含多个子类的跳转事件
                Intent intent = new Intent(TutorialDetailActivity.this, TutorialDetailActivity.class);
                intent.putExtra("YcShjCourseInfoBean", data.getId());
                startActivity(intent);
            }
        });
        // Two entry points. "YcShjCourseInfoBean" marks a single lesson and shows the start
        // button. "course_id" marks a course series: it also reads className for analytics and
        // hides the price row. If both extras are present the first wins; if neither is, course_id
        // stays 0 and no request is made here.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().get("YcShjCourseInfoBean") != null) {
                course_id = (int) getIntent().getExtras().get("YcShjCourseInfoBean");
                courseInfoPresenter.getSelectedRecipes(course_id, UserUtils.userId());
                btn_start.setVisibility(View.VISIBLE);
            } else if (getIntent().getExtras().get("course_id") != null) {
                course_id = (int) getIntent().getExtras().get("course_id");
                className = getIntent().getStringExtra("className");
                courseInfoPresenter.getSelectedRecipes(course_id, UserUtils.userId());
                ll_price.setVisibility(View.GONE);
            }
        }
        // Other goods open through an implicit action, with the item's sku id passed as
        // "article_id".
        otherGoodAdapter.setOnItemClickListener(new OtherGoodAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, OtherGoodBean.ListBean data) {
                Intent intent = new Intent("hs.shop.good.detail");
                intent.putExtra("article_id", data.getSku_id());
                startActivity(intent);
            }
        });

        // Created here, early, so the balance callbacks have a dialog to write into.
        dialog = new VideoBuyDialog(this);
    }

    /**
     * @param v 点击事件
     */
    @Override
    public void onClick(View v) {
        // Dispatches on the view id. Most branches read courseInfoBean, and only the btn_start and
        // rl_tutorial_detail branches check it for null first.
        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.btn_share) {
            // The share label depends only on whether the intent carried extras; every other share
            // argument is an empty string.
            if (getIntent().getExtras() != null) {
                ShareHelper.shareAll(mContext, "", "", "", "", "详情");
            } else {
                ShareHelper.shareAll(mContext, "", "", "", "", "首页");
            }
        } else if (id == R.id.btn_start) {
            if (courseInfoBean == null) {
                return;
            }
            // isBuy 1 is treated as not yet bought, so the buy overlay is shown instead of
            // starting playback.
            if (courseInfoBean.getYcShjCourseInfo().getIsBuy() == 1) {
                btn_buy_video.setVisibility(View.VISIBLE);
                btn_buy_video.setText("购买视频");
                ll_view.setVisibility(View.VISIBLE);
                tv_buy_content.setVisibility(View.VISIBLE);
            } else {
                btn_start.setVisibility(View.GONE);
                ll_view.setVisibility(View.GONE);
                tv_total.setVisibility(View.GONE);
                tv_take_part.setVisibility(View.GONE);
                //网络判断
                boolean isMobileNet = NetworkUtils.isUsingMobileData(TutorialDetailActivity.this);
                // When NetworkUtils reports mobile data, the overlay with "继续播放" is shown, and
                // tapping btn_buy_video starts playback. Otherwise the video starts at once and is
                // tagged for the network receiver.
                if (!isMobileNet) {
                    videoplayer.startVideo();
                    // The "true" tag marks the player as started. NetworkChangeReceiver only acts
                    // on a tagged player when the network changes to mobile.
                    videoplayer.setTag("true");
                } else {
                    btn_buy_video.setVisibility(View.VISIBLE);
                    btn_buy_video.setText("继续播放");
                    ll_view.setVisibility(View.VISIBLE);
                    tv_buy_content.setVisibility(View.VISIBLE);
                    tv_buy_content.setText("当前使用2/3/4G流量~");
                }
            }
        } else if (id == R.id.tv_more_introduce) {
            // Lets the view grow to its current line count, restores the full abstract and
            // switches truncation off, then hides the link.
            special_text.setMaxLines(special_text.getLineCount());
            special_text.setallText(allText);
            special_text.setOmitEnabled(false);
            tv_more_introduce.setVisibility(View.GONE);
            // The analytics payload uses class keys for a single lesson and set keys for a series,
            // split on the same extra that initDate checks.
            JSONObject jsonObject = new JSONObject();
            if (getIntent().getExtras().get("YcShjCourseInfoBean") != null) {
                try {
                    jsonObject.put("authorId", courseInfoBean.getYcShjConnoisseurInfo().getId());
                    jsonObject.put("authorName", courseInfoBean.getYcShjConnoisseurInfo().getName());
                    jsonObject.put("classID", courseInfoBean.getYcShjCourseInfo().getId());
                    jsonObject.put("className", courseInfoBean.getYcShjCourseInfo().getCourseName());
                    jsonObject.put("morePage", "课程详情页");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    jsonObject.put("authorId", courseInfoBean.getYcShjConnoisseurInfo().getId());
                    jsonObject.put("authorName", courseInfoBean.getYcShjConnoisseurInfo().getName());
                    jsonObject.put("setID", courseInfoBean.getYcShjCourseInfo().getId());
                    jsonObject.put("setName", courseInfoBean.getYcShjCourseInfo().getCourseName());
                    jsonObject.put("morePage", "课程系列页");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            GrowingIO.getInstance().track("setMoreClck", jsonObject);
        } else if (id == R.id.rl_tutorial_detail) {
            if (courseInfoBean != null) {
                Intent intent = new Intent(TutorialDetailActivity.this, ExpertActivity.class);
                // The expert id is turned into a string by concatenating it with an empty string.
                intent.putExtra("connoisseur_id", courseInfoBean.getYcShjConnoisseurInfo().getId() + "");
                startActivity(intent);
            } else {
                Toast.makeText(mContext, "请检查您的网络", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.btn_right) {
            Intent intent = new Intent(TutorialDetailActivity.this, ExpertActivity.class);
            intent.putExtra("connoisseur_id", courseInfoBean.getYcShjConnoisseurInfo().getId() + "");
            startActivity(intent);
        } else if (id == R.id.ll_like) {
            // Guests are sent to the login screen through an implicit action; the like request
            // only runs for logged-in users.
            if (!UserUtils.isUserLogined()) {
                Intent intent1 = new Intent();
                intent1.setAction("before.NewLoginMainActivity");
                startActivity(intent1);
            } else {
                JSONObject like = new JSONObject();

                try {
                    like.put("authorId", courseInfoBean.getYcShjConnoisseurInfo().getId());
                    like.put("authorName", courseInfoBean.getYcShjConnoisseurInfo().getName());
                    like.put("classID", courseInfoBean.getYcShjCourseInfo().getId());
                    like.put("className", courseInfoBean.getYcShjCourseInfo().getCourseName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                GrowingIO.getInstance().track("zanClck", like);
                // The request carries no like or unlike flag. onSuccess(PraiseBean) uses the local
                // isPaise to decide whether the icon and count go up or down.
                praisePresenter.getPraise(UserUtils.userId(), course_id + "");
            }
        } else if (id == R.id.ll_add_class) {
            if (!UserUtils.isUserLogined()) {
                Intent intent1 = new Intent();
                intent1.setAction("before.NewLoginMainActivity");
                startActivity(intent1);
            } else {
                // An unbought paid lesson (isBuy 1) opens the purchase flow instead of joining.
                if (courseInfoBean.getYcShjCourseInfo().getIsBuy() == 1) {
                    dialogMethod();
                } else {
                    JSONObject addClass = new JSONObject();
                    try {
                        addClass.put("authorId", courseInfoBean.getYcShjConnoisseurInfo().getId());
                        addClass.put("authorName", courseInfoBean.getYcShjConnoisseurInfo().getName());
                        addClass.put("classID", courseInfoBean.getYcShjCourseInfo().getId());
                        addClass.put("className", courseInfoBean.getYcShjCourseInfo().getCourseName());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    GrowingIO.getInstance().track("classClck", addClass);
                    // Action 1 joins the course. onSuccess(UpdateUserCourse) then shows the button
                    // that matches the action the server sends back.
                    updateUserCoursePresenter.updateClass(UserUtils.userId(), course_id, 1);
                }
            }
        } else if (id == R.id.ll_add_finish) {
            // Action 2 marks the course finished. The share-image dialog is then opened by
            // reflection on a class named by string, without waiting for the status response; any
            // exception is caught and printed.
            updateUserCoursePresenter.updateClass(UserUtils.userId(), course_id, 2);
            try {
                Object[] objects = new Object[3];
                objects[0] = TutorialDetailActivity.this;
                // Each image URL falls back to a fixed default image when the course has none.
                objects[1] = courseInfoBean.getYcShjCourseInfo().getCompleteUrl() != null ? courseInfoBean.getYcShjCourseInfo().getCompleteUrl() : "http://images.example/share/default.jpg";
                objects[2] = courseInfoBean.getYcShjCourseInfo().getPromptUrl() != null ? courseInfoBean.getYcShjCourseInfo().getPromptUrl() : "http://images.example/share/default.jpg";
                ReflectionInvoker.invokeInstanceMethod("com.galdarix.uhome.appliance.newVersion.util.ShareUtils", "shareImageDialiog",
                        objects);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.ll_study_finish) {
            // For a course already finished, this branch only tracks the click and reopens the
            // share image; it sends no status update.
            JSONObject jsonObject2 = new JSONObject();

            try {
                jsonObject2.put("authorId", courseInfoBean.getYcShjConnoisseurInfo().getId());
                jsonObject2.put("authorName", courseInfoBean.getYcShjConnoisseurInfo().getName());
                jsonObject2.put("classID", courseInfoBean.getYcShjCourseInfo().getId());
                jsonObject2.put("className", courseInfoBean.getYcShjCourseInfo().getCourseName());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            GrowingIO.getInstance().track("doneClck", jsonObject2);
            try {
                Object[] objects = new Object[3];
                objects[0] = TutorialDetailActivity.this;
                objects[1] = courseInfoBean.getYcShjCourseInfo().getCompleteUrl() != null ? courseInfoBean.getYcShjCourseInfo().getCompleteUrl() : "http://images.example/share/default.jpg";
                objects[2] = courseInfoBean.getYcShjCourseInfo().getPromptUrl() != null ? courseInfoBean.getYcShjCourseInfo().getPromptUrl() : "http://images.example/share/default.jpg";
                ReflectionInvoker.invokeInstanceMethod("com.galdarix.uhome.appliance.newVersion.util.ShareUtils", "shareImageDialiog",
                        objects);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.btn_buy_video) {
            // The same button acts as "buy" when isBuy is 1 (it calls dialogMethod) and otherwise
            // as "continue on mobile data", which hides the overlay and starts playback.
            if (!UserUtils.isUserLogined()) {
                Intent intent1 = new Intent();
                intent1.setAction("before.NewLoginMainActivity");
                startActivity(intent1);
            } else {
                if (courseInfoBean.getYcShjCourseInfo().getIsBuy() == 1) {
                    dialogMethod();
                } else {
                    btn_buy_video.setVisibility(View.GONE);
                    btn_start.setVisibility(View.GONE);
                    ll_view.setVisibility(View.GONE);
                    tv_buy_content.setVisibility(View.GONE);
                    videoplayer.startVideo();
                    videoplayer.setTag("true");
                }

            }
        }
    }

    /**
     * 弹出视频购买对话框并请求支付参数
     */
    private void dialogMethod() {
        // Recreated here when an earlier step has dismissed the dialog and set it to null.
        if (dialog == null) {
            dialog = new VideoBuyDialog(this);
        }
        dialog.setTitle("《" + courseInfoBean.getYcShjCourseInfo().getCourseName() + "》");
        dialog.setTvSecondTitle(courseInfoBean.getYcShjCourseInfo().getCurrentPrise());
        // Listeners are attached again each time because the dialog may be a new instance.
        dialog.setPaySuccessClickListener(this);
        dialog.setAilSuccessClickListener(this);
        dialog.setYueSuccessClickListener(this);
        // Requests a pre-order; the dialog only appears once onSuccess(VideoPayBean) returns with
        // the order fields. UserUtils.userId() must parse as a long, or Long.parseLong throws
        // NumberFormatException.
        videoPayPresenter.getPayParameter(Long.parseLong(UserUtils.userId()), course_id, 11, courseInfoBean.getYcShjCourseInfo().getCurrentPrise());
    }


    @Override
    public void onBackPressed() {
        // If backPress returns true, the player has consumed the press and the activity stays
        // open.
        if (!JZVideoPlayerStandardView.backPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Calls the player's static release on every pause.
        JZVideoPlayerStandardView.releaseAllVideos();
        //反注册
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);

    }

    /**
     * 请求课程信息成功
     */
    @Override
    public void onCourseInfoSuccess(CourseInfoBean courseInfoBean, boolean isCache) {
        //更新视图
        upDareViewNew(courseInfoBean);
        // The analytics event name and keys follow the same lesson-or-series split as initDate.
        // For a series, the entry page comes from the className extra.
        JSONObject jsonObject = new JSONObject();
        if (getIntent().getExtras().get("YcShjCourseInfoBean") != null) {
            try {
                jsonObject.put("authorId", courseInfoBean.getYcShjConnoisseurInfo().getId());
                jsonObject.put("authorName", courseInfoBean.getYcShjConnoisseurInfo().getName());
                jsonObject.put("classID", courseInfoBean.getYcShjCourseInfo().getId());
                jsonObject.put("className", courseInfoBean.getYcShjCourseInfo().getCourseName());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            GrowingIO.getInstance().track("classPage", jsonObject);
        } else {
            try {
                jsonObject.put("setID", courseInfoBean.getYcShjCourseInfo().getId());
                jsonObject.put("setName", courseInfoBean.getYcShjCourseInfo().getCourseName());
                jsonObject.put("authorId", courseInfoBean.getYcShjConnoisseurInfo().getId());
                jsonObject.put("authorName", courseInfoBean.getYcShjConnoisseurInfo().getName());
                jsonObject.put("pageEntrance", className);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            GrowingIO.getInstance().track("setPage", jsonObject);
        }


    }

    /**
     * 请求课程信息失败
     */
    @Override
    public void onCourseInfoFail(String errorMessage) {
        // Hides the content and shows the failure text. Nothing here retries, but the next
        // onResume requests the course again.
        scrollView.setVisibility(View.GONE);
        ll_below.setVisibility(View.GONE);
        tv_net_failed.setVisibility(View.VISIBLE);
        Toast.makeText(this, "网络连接失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * 课程信息请求成功之后更新视图
     */
    @SuppressLint("NewApi")
    public void upDareViewNew(CourseInfoBean courseInfoBean) {
        // Stored before anything else, so the click handlers read this response.
        this.courseInfoBean = courseInfoBean;
        // Starts the other-goods request, which is answered by onOtherGoodSuccess.
        otherGoodPresenter.getOtherGood(courseInfoBean.getYcShjCourseInfo().getGoodsId(), "58");
        // A non-empty lesson list means a series: the horizontal list and the total lesson count
        // are shown, and the bottom bar is hidden. Otherwise it is a single lesson, with price,
        // progress, like state and join buttons.
        if (courseInfoBean.getYcShjCourseInfos() != null && courseInfoBean.getYcShjCourseInfos().size() != 0) {
            tutorialAdapter.setDataCalss(courseInfoBean.getYcShjCourseInfos());
            tv_total.setText(courseInfoBean.getYcShjCourseInfo().getSectionNumber() + "节课");
            ll_all_class.setVisibility(View.VISIBLE);
            ll_below.setVisibility(View.GONE);
        } else {
            Object o = courseInfoBean.getYcShjCourseInfo().getWhichSection();
            Integer sectionNumber = courseInfoBean.getYcShjCourseInfo().getSectionNumber();
            ll_price.setVisibility(View.VISIBLE);
            //是否购买开课
            if (courseInfoBean.getYcShjCourseInfo().getIsBuy() == 2) {
                btn_buy_video.setVisibility(View.GONE);
                tv_buy_content.setVisibility(View.GONE);
            } else if (courseInfoBean.getYcShjCourseInfo().getIsBuy() == 0) {
                btn_buy_video.setVisibility(View.GONE);
                tv_buy_content.setVisibility(View.GONE);
            }
            // Progress reads "which/total": whichSection 3 with sectionNumber 10 gives "3/10节课".
            // The text is left unchanged if either value is null.
            if (o != null && sectionNumber != null) {
                tv_total.setText(o + "/" + sectionNumber + "节课");
            }
            ll_all_class.setVisibility(View.GONE);
            ll_below.setVisibility(View.VISIBLE);
            like_number.setText(courseInfoBean.getSupportNum() + "");
            if (!courseInfoBean.isHasPraise()) {
                isPaise = false;
                iv_like.setBackgroundResource(R.drawable.like_no);
            } else {
                isPaise = true;
                iv_like.setBackgroundResource(R.drawable.like_yes);
            }
            // joinStatus 0, 1 and 2 each show exactly one of the add, finish and finished buttons.
            // Any other value leaves the buttons as they were.
            if (courseInfoBean.getJoinStatus() == 0) {
                ll_study_finish.setVisibility(View.GONE);
                ll_add_finish.setVisibility(View.GONE);
                ll_add_class.setVisibility(View.VISIBLE);
            } else if (courseInfoBean.getJoinStatus() == 1) {
                ll_study_finish.setVisibility(View.GONE);
                ll_add_finish.setVisibility(View.VISIBLE);
                ll_add_class.setVisibility(View.GONE);
            } else if (courseInfoBean.getJoinStatus() == 2) {
                ll_study_finish.setVisibility(View.VISIBLE);
                ll_add_finish.setVisibility(View.GONE);
                ll_add_class.setVisibility(View.GONE);
            }
        }
        //判断是图片还是视频
        switch (courseInfoBean.getYcShjCourseInfo().getCourseType()) {
            //图片
            case 1:
                btn_start.setVisibility(View.GONE);
                videoplayer.setVisibility(View.GONE);
                iv_iamge.setVisibility(View.VISIBLE);
                btn_buy_video.setVisibility(View.GONE);
                tv_buy_content.setVisibility(View.GONE);
                ll_view.setVisibility(View.GONE);
                tv_price_now.setVisibility(View.GONE);
                tv_price_befor.setVisibility(View.GONE);
                GlideUtil.display(TutorialDetailActivity.this, iv_iamge, courseInfoBean.getYcShjCourseInfo().getVoidHomepageUrl());
                break;
            //视频
            case 2:
                videoplayer.startButton.setVisibility(View.GONE);
                if (courseInfoBean.getYcShjCourseInfo().getIsBuy() == 2) {
                    btn_buy_video.setVisibility(View.GONE);
                    tv_buy_content.setVisibility(View.GONE);
                } else if (courseInfoBean.getYcShjCourseInfo().getIsBuy() == 0) {
                    btn_buy_video.setVisibility(View.GONE);
                    tv_buy_content.setVisibility(View.GONE);
                    tv_price_now.setVisibility(View.GONE);
                }
                // The player's user-action hook is static, so every load replaces it with one
                // bound to this course.
                JZVideoPlayerStandardView.setJzUserAction(new JCUserActionStandardView(courseInfoBean));
                videoplayer.setVisibility(View.VISIBLE);
                iv_iamge.setVisibility(View.GONE);
                videoplayer.setUp(courseInfoBean.getYcShjCourseInfo().getVoidUrl(), 0);
                GlideUtil.display(TutorialDetailActivity.this, videoplayer.thumbImageView, courseInfoBean.getYcShjCourseInfo().getVoidHomepageUrl());
                break;
        }

        // 1 shows the exclusive badge and 0 hides it; any other value leaves the badge as laid
        // out.
        switch (Integer.valueOf(courseInfoBean.getYcShjCourseInfo().getIsExclusive())) {
            //是否是独家  1 独家  0 非独家
            case 0:
                iv_dujia.setVisibility(View.GONE);
                break;
            case 1:
                iv_dujia.setVisibility(View.VISIBLE);
                break;
        }

        tv_take_part.setText(courseInfoBean.getYcShjCourseInfo().getJoinNumber() + "人已参加");
        // The author images, title, author name, prices and introduction are only filled when
        // author info is present.
        if (courseInfoBean.getYcShjConnoisseurInfo() != null) {
            Glide.with(this).load(courseInfoBean.getYcShjConnoisseurInfo().getUserLogo()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_identification);
            Glide.with(this).load(courseInfoBean.getYcShjConnoisseurInfo().getHeadPortrait()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_head);
            tv_title.setText(courseInfoBean.getYcShjCourseInfo().getCourseName());
            tv_tutorial_name.setText(courseInfoBean.getYcShjConnoisseurInfo().getName());
            DecimalFormat df = new DecimalFormat("0.00");
            // Prices are held in hundredths: 1990 becomes 19.9 and prints as "¥ 19.90" through the
            // "0.00" pattern.
            double nowMoney = courseInfoBean.getYcShjCourseInfo().getCurrentPrise() / 100.0;
            double beforMoney = courseInfoBean.getYcShjCourseInfo().getLinePrise() / 100.0;
            tv_price_now.setText("¥ " + df.format(nowMoney));
            // For isBuy 1 or 2, a zero price hides its label. For isBuy 0, the visibility set
            // earlier stays and only the text is updated.
            if (courseInfoBean.getYcShjCourseInfo().getIsBuy() == 1 || courseInfoBean.getYcShjCourseInfo().getIsBuy() == 2) {
                if (courseInfoBean.getYcShjCourseInfo().getLinePrise() != 0) {
                    tv_price_befor.setVisibility(View.VISIBLE);
                    tv_price_befor.setText("¥ " + df.format(beforMoney));
                } else {
                    tv_price_befor.setVisibility(View.GONE);
                }
                if (courseInfoBean.getYcShjCourseInfo().getCurrentPrise() != 0) {
                    tv_price_now.setVisibility(View.VISIBLE);
                    tv_price_now.setText("¥ " + df.format(nowMoney));
                } else {
                    tv_price_now.setVisibility(View.GONE);
                }
            }
            // The author introduction is HTML; a parse exception is printed and the previous text
            // stays.
            if (!TextUtils.isEmpty(courseInfoBean.getYcShjConnoisseurInfo().getAWordIntroduction())) {
                try {
                    tv_introduce.setText(Html.fromHtml(courseInfoBean.getYcShjConnoisseurInfo().getAWordIntroduction()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }


        // The abstract is reformatted by setAbstractContent and kept in allText for the "more"
        // link.
        if (!TextUtils.isEmpty(courseInfoBean.getYcShjCourseInfo().getCourseAbstract())) {
            allText = setAbstractContent(courseInfoBean.getYcShjCourseInfo().getCourseAbstract());
            special_text.setText(allText);
        }
        if (!TextUtils.isEmpty(courseInfoBean.getYcShjCourseInfo().getCourseIntroduction())) {
            ll_study_content.setVisibility(View.VISIBLE);
            productionText = courseInfoBean.getYcShjCourseInfo().getCourseIntroduction();
            // The introduction HTML is rendered with URLImageParser so that embedded images load
            // into production_step.
            production_step.setText(Html.fromHtml(productionText, new URLImageParser(this, production_step), null));
        } else {
            ll_study_content.setVisibility(View.GONE);
        }

    }

    /**
     * 请求点赞接口成功
     */
    @Override
    public void onSuccess(PraiseBean praiseBean, boolean isCache) {
        // Toggles on the local flag, not on the response body. For example, not liked with a count
        // of "12" becomes liked with "13"; liked with "0" stays at "0" and only the icon changes.
        if (!isPaise) {
            iv_like.setBackgroundResource(R.drawable.like_yes);
            isPaise = true;
            like_number.setText((Integer.parseInt(like_number.getText() + "") + 1) + "");
        } else {
            iv_like.setBackgroundResource(R.drawable.like_no);
            isPaise = false;
            if (!like_number.getText().equals("0")) {
                like_number.setText((Integer.parseInt(like_number.getText() + "") - 1) + "");
            }

        }
    }

    /**
     * 更新教程状态成功
     */
    @Override
    public void onSuccess(UpdateUserCourse userCourse, boolean isCache) {
        // Only a true result changes the buttons. The action from the server picks which of the
        // three is shown, using the same mapping as joinStatus in upDareViewNew.
        if (userCourse.isResult()) {
            if (userCourse.getAction() == 0) {
                ll_study_finish.setVisibility(View.GONE);
                ll_add_finish.setVisibility(View.GONE);
                ll_add_class.setVisibility(View.VISIBLE);
            } else if (userCourse.getAction() == 1) {
                ll_study_finish.setVisibility(View.GONE);
                ll_add_finish.setVisibility(View.VISIBLE);
                ll_add_class.setVisibility(View.GONE);
            } else if (userCourse.getAction() == 2) {
                ll_study_finish.setVisibility(View.VISIBLE);
                ll_add_finish.setVisibility(View.GONE);
                ll_add_class.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 请求失败
     */
    @Override
    public void onFailed(String errorMessage) {
        // Any request that reports through onFailed blanks the whole page, in the same way as a
        // course-load failure.
        scrollView.setVisibility(View.GONE);
        ll_below.setVisibility(View.GONE);
        tv_net_failed.setVisibility(View.VISIBLE);
        Toast.makeText(this, "网络连接失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * 其他好货成功
     */
    @Override
    public void onOtherGoodSuccess(OtherGoodBean otherGoodBean, boolean isCache) {
        // The section is shown only when the list has at least one item.
        if (otherGoodBean.getList() != null && otherGoodBean.getList().size() > 0) {
            ll_other_goods.setVisibility(View.VISIBLE);
            otherGoodAdapter.setDataCalss(otherGoodBean.getList());
        } else {
            ll_other_goods.setVisibility(View.GONE);
        }
    }

    /**
     * 其他好货失败
     */
    @Override
    public void onOtherGoodFailed(String failedMessage) {

    }

    /**
     * Removes every ASCII space, puts a line break and four tabs after each "。", and starts the
     * text with four tabs. For example, "a b。c" becomes tabs + "ab。", a new line, then tabs + "c".
     * A trailing "。" leaves a last line that holds only tabs.
     */
    private String setAbstractContent(String abstractContent) {
        return "\t\t\t\t" + abstractContent.replaceAll(" ", "").replaceAll("。", "。\n\t\t\t\t");
    }


    @Override
    public void setPaySuccessClickListener(int payType) {
       //微信支付
        if (payType == 2) {
            mutilAlipayPresenter.confirnMutilWxPay(UserUtils.userId(), order_ids, Long.parseLong(merge_id), 1, total_money, 11);
        }
    }

    @Override
    public void setAilSuccessClickListener(int payType) {
        //支付宝支付
        if (payType == 0) {
            mutilAlipayPresenter.confirnMutilAliPay(UserUtils.userId(), order_ids, Long.parseLong(merge_id),2, total_money, 11);
        }
    }

    @Override
    public void setYueSuccessClickListener(int payType) {
        if (payType == 1) {
            //余额支付
            if (mAcountBanlance == null || Double.parseDouble(mAcountBanlance) < total_money / 100.0) {
                ToastUtil.showShort("余额不足");
            } else {
                mYuePayPresenter.confirmYuePay(merge_id, order_ids, 0, UserUtils.userId());
            }
        }
    }

    /**
     * 预下单返回
     */
    @Override
    public void onSuccess(VideoPayBean videoPayBean) {
        // Stores the pre-order for the pay-type callbacks and shows the payable amount in the
        // dialog before showing the dialog itself.
        order_ids = videoPayBean.getOrder_ids();
        total_money = videoPayBean.getTotal_money();
        merge_id = videoPayBean.getMerge_id();
        effectime = videoPayBean.getEffectime();
        dialog.setPayPrice(total_money);
        // If the dialog is a Dialog, VdsAgent.showDialog is called; otherwise the dialog's own
        // show is used.
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
    }

    @Override
    public void onError(String error) {
        ToastUtil.showShort(error);
    }

    @Override
    public void onPayYueSuccess(YuePayResp resp) {
        // Closes the dialog, records the course as joined (action 1), hides the counts and starts
        // the countdown that leads to playback.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        updateUserCoursePresenter.updateClass(UserUtils.userId(), course_id, 1);
        tv_total.setVisibility(View.GONE);
        tv_take_part.setVisibility(View.GONE);
        // 3000 ms with 1000 ms ticks: onTick shows the remaining seconds, and onFinish either
        // plays the video or asks the user to continue on mobile data.
        timeCount = new TimeCount(3000, 1000);
        timeCount.start();
    }

    @Override
    public void onPayYueError(String error) {
        ToastUtil.showShort(error);
    }

    @Override
    public void onPayNull() {

    }

    @Override
    public void onAliPaySuccess(AliPayResp aliPayResp) {
        // Hands the pay string to PayHelper; this class has no callback of its own for the Alipay
        // outcome.
        PayHelper.getInstance(this).gotoAilPay(aliPayResp.getPaystr());
    }

    @Override
    public void onAliPayError(String error) {
        ToastUtil.showShort(error);
    }

    @Override
    public void onAliPayNull() {

    }

    @Override
    public void onWxPaySuccess(WxResult wxResult) {
        // Starts WeChat payment. onEvent handles the WXPayEntryActivity.PayResult events in this
        // class.
        PayHelper.getInstance(TutorialDetailActivity.this).wechatpay(this, wxResult);
    }

    @Override
    public void onGetAccountSuccess(UserAccountResp userAccountResp) {
        // Finds accounts whose mid is "0" and computes charge + gift − used − taken in hundredths:
        // 5000 + 1000 − 2000 − 500 = 3500 gives "35.00". If several accounts match, the last one
        // wins.
        double totalMoney = 0.0;
        for (int i = 0; i < userAccountResp.getAccount().size(); i++) {
            if (userAccountResp.getAccount().get(i).getMid().equals("0")) {
                totalMoney = userAccountResp.getAccount().get(i).getTotalChargeCash() + userAccountResp.getAccount().get(i).getTotalGiftCash() - userAccountResp.getAccount().get(i).getTotalUseCash() - userAccountResp.getAccount().get(i).getTotalTakeCash();
                if (totalMoney == 0.0) {
                    mAcountBanlance = "0.00";

                } else {
                    DecimalFormat df = new DecimalFormat("0.00");
                    mAcountBanlance = df.format(totalMoney / 100.0) + "";
                }
                // Writes the balance into the dialog, so this relies on dialog being non-null when
                // the response arrives.
                dialog.setYueShow("(" + mAcountBanlance + "元)");
            }
        }
    }

    @Override
    public void onGetAccountError(String error) {

    }

    @Override
    public void onGetAccountNull() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("Tutorial-->", "onDestroy");
        // Cancels the countdown so onFinish cannot touch the views after the activity is
        // destroyed.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        if (dialog != null){
            dialog.dismiss();
            dialog = null;
        }

        // Pairs with registerReceiver in setup.
        unregisterReceiver(networkChangeReceiver);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public String getIdentifier() {
        // For example, the class name followed by the creation time in milliseconds.
        return this.getClass().getName() + mCurrentMs;
    }


    /**
     * Reacts to connectivity broadcasts while the activity is alive. On a change to mobile data
     * with a started player (tag "true"), it clicks the player's start button and shows the
     * continue overlay. With no usable network it only shows a toast. Other network types do
     * nothing.
     */
    class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the active network through the activity's getSystemService, not through the
            // receiver's context.
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable()) {
                switch (networkInfo.getType()) {
                    //当前为手机网络时
                    case ConnectivityManager.TYPE_MOBILE:
                        if (videoplayer.getTag() != null && videoplayer.getTag().equals("true")) {
                            videoplayer.startButton.performClick();
                            btn_buy_video.setVisibility(View.VISIBLE);
                            btn_buy_video.setText("继续播放");
                            tv_buy_content.setVisibility(View.VISIBLE);
                            tv_buy_content.setText("当前使用2/3/4G流量~");
                        }
                        break;
                }
            } else {
                Toast.makeText(context, "当前无网络连接", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Countdown shown after a successful payment. The activity creates it in onPayYueSuccess and
     * onEvent and cancels it in onDestroy.
     */
    public class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            Log.d("Tutorial-->","TimeCount--onFinish");
            // Without mobile data, it clicks the player's start button and tags the player "true"
            // so the receiver can react to a later change to mobile. On mobile data it shows the
            // continue overlay instead of playing.
            boolean isMobileNet = NetworkUtils.isUsingMobileData(TutorialDetailActivity.this);
            if (!isMobileNet) {
                videoplayer.startButton.performClick();
                videoplayer.setTag("true");
                show_content.setVisibility(View.GONE);
                btn_start.setVisibility(View.GONE);
            } else {
                show_content.setVisibility(View.GONE);
                ll_view.setVisibility(View.VISIBLE);
                btn_buy_video.setVisibility(View.VISIBLE);
                btn_buy_video.setText("继续播放");
                tv_buy_content.setVisibility(View.VISIBLE);
                tv_buy_content.setText("当前使用2/3/4G流量~");
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            Log.d("Tutorial-->","TimeCount--onTick");
            // Each tick hides the purchase controls again and updates the text.
            // millisUntilFinished / 1000 truncates, so 2999 ms shows as "2s".
            btn_buy_video.setVisibility(View.GONE);
            tv_buy_content.setVisibility(View.GONE);
            ll_view.setVisibility(View.GONE);
            show_content.setVisibility(View.VISIBLE);
            btn_start.setVisibility(View.GONE);
            show_content.setText("支付成功," + millisUntilFinished / 1000 + "s后开始播放");
        }
    }

    /**
     * 微信支付结果回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(WXPayEntryActivity.PayResult payResult) {
        // Type 1 counts as success and follows the same join-and-countdown path as balance
        // payment, though the dialog is not closed here. Type 0 shows the failure text and the
        // overlay. Other types are ignored.
        if (payResult.getType() == 1) {
            updateUserCoursePresenter.updateClass(UserUtils.userId(), course_id, 1);
            timeCount = new TimeCount(3000, 1000);
            tv_total.setVisibility(View.GONE);
            ll_view.setVisibility(View.GONE);
            btn_start.setVisibility(View.GONE);
            tv_take_part.setVisibility(View.GONE);
            tv_buy_content.setVisibility(View.GONE);
            timeCount.start();
        }else if (payResult.getType() == 0){
            tv_buy_content.setText("付费失败,请重试");
            ll_view.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onGetMyPurseSuccess(GetMyPurseResp result) {
        // An empty balance is shown as "0.00". This label uses a "¥" prefix, while
        // onGetAccountSuccess uses a "元" suffix.
        if (TextUtils.isEmpty(result.getAccountBalance())) {
            mAcountBanlance = "0.00";
        } else {//余额
            mAcountBanlance = result.getAccountBalance();
        }
        dialog.setYueShow("(¥" + mAcountBanlance + ")");

    }

    @Override
    public void onGetMyPurseError(String error) {

    }

    @Override
    public void onGetMyPurseNull() {

    }

}
