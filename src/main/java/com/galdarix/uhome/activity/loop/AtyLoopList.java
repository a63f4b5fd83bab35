/*
 * Shows one forum category: a header with its name, description, follower and post counts and
 * icon, plus three tabbed post-list fragments that are shown and hidden rather than replaced. The
 * category DTO and its follow state come from the launch intent extras. onCreate looks up views
 * and fragments, reads those extras, configures the fragments and tabs, then fills the header and
 * wires listeners. Follow and unfollow go through the presenter, whose success callbacks flip
 * mAttention and post to the handler, which adjusts the cached follower count, rewrites the
 * category's local database row and broadcasts the change.
 */
package com.galdarix.uhome.activity.loop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galdarix.uhome.activity.login.LoginActivity;
import com.galdarix.uhome.activity.loopDetail.TopicWriteActivity;
import com.galdarix.uhome.adapter.FragmentAdapter;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.NetUtil;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.db.BbsDBDAO;
import com.galdarix.uhome.db.PostListDAO;
import com.galdarix.uhome.domain.bbs.BBSCategoryDto;
import com.galdarix.uhome.helper.AlertDialogHelper;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 圈子_板块列表_界面Loop list screen
 */
public class AtyLoopList extends AppCompatActivity implements AtyLoopListContract.IView {
    /**
     * Holds the runtime class name and is used only as a log prefix.
     */
    private final String TAG = this.getClass().getName();
    /**
     * 数据源：Tab标签列表的Fragment
     */
    List<FrmLoopList> mListsFrm;
    /**
     * 数据源: Tab标签名列表  Data source: tab label name list
     */
    List<String> mListsTitle;
    /**
     * Fragment_Adapter
     */
    FragmentAdapter mAdapter;
    /**
     * 接口Contract_IPresenter的引用  References to the IPresenter
     */
    AtyLoopListContract.IPresenter mIPresenter;
    /**
     * 板块封装类
     */
    BBSCategoryDto mDto;
    /**
     * SQL 文件
     */
    PostListDAO mDao;
    /**
     * 界面组件  interface element
     */
    AppBarLayout abl_loopList;
    TextView tv_moduleInfo,
            tv_numAttention,tv_numPosts, mTitle;
    TabLayout tl_loopList;
    Button btn_addLoop,
            btn_attention,
            btn_backLoopList;
    ImageView iv_titleLoopList;
    Toolbar mToolBar;
    /**
     * Fragment的引用  References to the fragment
     */
    FrmLoopList frmTotal, frmRelease, frmHot;
    /**
     * Handler 相关
     * 取消收藏成功
     * 收藏成功
     * 刷新列表
     */
    private static final int HANDLER_CANCEL_ATTENTION_SUC = 0,
            HANDLER_CONFIG_ATTENTION_SUC = 1,
            HANDLER_REFRESH_LOOP = 2;
    /**
     * Created in initHandler without a Looper argument, so it is bound to the thread running
     * onCreate, the main thread; it stays null until initHandler runs.
     */
    Handler mHandler;

    /**
     * 1是未关注 0 是已关注
     */
    int mAttention;
    /**
     * 是否对关注进行了改变
     */
    boolean isAttentionChange;
    /**
     * 记录dto 里面关注的变化
     */
    long attentionNum;
    //----------Life circle----------//

    /**
     * Aty启动，获取板块信息
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_loop_list);
        // Must run first: initData configures the fragments and the tab layout found here, and
        // setContentView must already have created the layout's fragments.
        findView();
        initData();
        // The toolbar title reads mDto, so this has to follow initData.
        congfigToolBar(); //先toolbar 后 handler  顺序
        // The handler exists before any listener is attached, so a follow request started by a
        // click always has a handler to post its result to.
        initHandler();
        initUI();
        // Listeners are attached last, once every field they use is set.
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.i(TAG + " - onResume");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //----------Life circle----------//

    /**
     * 初始化Handler
     */
    private void initHandler() {
        // Returning true marks each message as handled.
        mHandler = new Handler(message ->  {
            switch (message.what){
                case HANDLER_CANCEL_ATTENTION_SUC:
                    // The IView callback has already set mAttention before posting, so the button
                    // text reflects the new state.
                    setAttention(mAttention);
                    attentionNum = mDto.getAttentionNum();
                    // Only the cached DTO count changes, with no reload from the server; for
                    // example 10 followers becomes 9.
                    mDto.setAttentionNum(attentionNum - 1);
                    //更新动态列表关注数据库
                    BbsDBDAO.getInstance(getApplicationContext()).deleteBbsCategories(1, mDto.getId());
                    BbsDBDAO.getInstance(getApplicationContext()).saveBbsCategory(mDto, 0);
                    tv_numAttention.setText(String.valueOf(mDto.getAttentionNum()));
                    // Sent after the count update, so receivers get the DTO with the new count and
                    // -1 marks an unfollow.
                    sendAttentionChangedBroad(-1);
                    break;
                case HANDLER_CONFIG_ATTENTION_SUC:
                    setAttention(mAttention);
                    attentionNum = mDto.getAttentionNum();
                    // For example 9 followers becomes 10 after a successful follow.
                    mDto.setAttentionNum(attentionNum + 1);
                    //更新动态列表关注数据库
                    BbsDBDAO.getInstance(getApplicationContext()).deleteBbsCategories(0, mDto.getId());
                    BbsDBDAO.getInstance(getApplicationContext()).saveBbsCategory(mDto, 1);
                    tv_numAttention.setText(String.valueOf(mDto.getAttentionNum()));
                    sendAttentionChangedBroad(1);
                    break;
                default:
                    break;
            }
            return true;
        });
    }

    /**
     * 配置界面元素
     */
    void initUI(){
        // Reads mDto without a null check, so it relies on initData having found the "category"
        // extra.
        LogUtil.i(TAG + "- initUI | " + mDto.toString());
        tv_numAttention.setText(String.valueOf(mDto.getAttentionNum()));
        tv_numPosts.setText(String.valueOf(mDto.getCountSubjects()));
        tv_moduleInfo.setText(mDto.getDescription());
        LogUtil.i(TAG + "图标路径： " + mDto.getResourceUrl());
        // With no icon URL the loading drawable itself is shown; otherwise the URL is loaded with
        // full disk caching and that drawable as the placeholder while it downloads.
        if (mDto.getResourceUrl() == null || TextUtils.isEmpty(mDto.getResourceUrl())) {
            Glide.with(this).asBitmap().load(R.drawable.ic_image_loading).apply(new RequestOptions().centerCrop()).into(iv_titleLoopList);
        } else {
            Glide.with(this).asBitmap().load(mDto.getResourceUrl()).apply(new RequestOptions().
                    diskCacheStrategy(DiskCacheStrategy.ALL).
                    placeholder(R.drawable.ic_image_loading).
                    centerCrop()).
                    into(iv_titleLoopList);
        }
        // Sets the initial button text from the "attention" extra.
        setAttention(mAttention);
    }

    /**
     * 初始化数据信息
     */

    private void initData() {
        //数据库操作文件
        mDao = PostListDAO.getInstance(this);
        // The presenter gets this activity as both context and view, so setPresenter is not needed
        // to link them.
        mIPresenter = new AtyLoopListPresenter(this,this);  //1
        // getExtras returns null when the intent carries no extras, so callers must always pass a
        // "category" Serializable; a missing "attention" defaults to 0, which this screen treats
        // as already followed.
        Bundle bundle = getIntent().getExtras();
        mDto = (BBSCategoryDto) bundle.getSerializable("category");
        mAttention = bundle.getInt("attention", 0);
        isAttentionChange = false;
        mListsTitle = new ArrayList<>();
        // fragmentTabLayout reads indices 0 to 2, so this string array needs at least three
        // entries.
        mListsTitle.addAll(Arrays.asList(getResources().getStringArray(R.array.tab_loop_list)));
        initFragment();
        fragmentTabLayout();  //3
    }

    /**
     * 界面的基本配置
     */
    private void congfigToolBar() {
        //设置toolBar相关
        mToolBar.setTitle("");
        // The toolbar's own title is blanked so the category name appears only in the header's
        // title view.
        mTitle.setText(mDto.getName());
        setSupportActionBar(mToolBar);

    }

    /**
     * 设置点击事件
     */
    private void setListener() {
        // One listener instance serves several views and dispatches on the view id.
        MyOnClickListener listener = new MyOnClickListener();
        btn_backLoopList.setOnClickListener(listener);
        tv_moduleInfo.setOnClickListener(listener);
        btn_addLoop.setOnClickListener(listener);
        //收藏按钮防抖,1秒内只响应第一次点击事件
        RxView.clicks(btn_attention).
                throttleFirst(1, TimeUnit.SECONDS).
                subscribe(aVoid -> doAttention());

        // Fires on every vertical offset change of the app bar, so one scroll can send many
        // broadcasts; they carry no extras.
        abl_loopList.addOnOffsetChangedListener((app, verticalOffset) -> {
            sendBroadcast(new Intent("com.galdarix.uhome.appliance.loop.list.coordinator"));
        });
    }

    /**
     * 根据关注状态设置收藏的显示
     *
     * @param attention    0表示已收藏 其他值表示未收藏
     */
    private void setAttention(int attention) {
        // Uses the same convention as doAttention, where 0 leads to the unfollow path.
        if (attention == 0) {
            btn_attention.setText(getString(R.string.attention_0));
        } else {
            btn_attention.setText(getString(R.string.attention));
        }
    }

    /**
     * 管理Fragment的Tab标签
     * 3
     */
    private void fragmentTabLayout() {
        //设置固定标签模式
        tl_loopList.setTabMode(TabLayout.MODE_FIXED);
        //设置标签
        tl_loopList.addTab(tl_loopList.newTab().setText(mListsTitle.get(0)));
        // Tab positions 0, 1 and 2 map to frmTotal, frmRelease and frmHot in the switch below.
        tl_loopList.addTab(tl_loopList.newTab().setText(mListsTitle.get(1)));
        tl_loopList.addTab(tl_loopList.newTab().setText(mListsTitle.get(2)));

        //fragment的显示与隐藏
        tl_loopList.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // All three fragments stay attached and only their visibility changes, so each
                // keeps its loaded list; a position outside 0 to 2 commits a transaction that
                // changes nothing.
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                switch (tab.getPosition()) {
                    case 0:
                        transaction.show(frmTotal).hide(frmRelease).hide(frmHot);
                        break;
                    case 1:
                        transaction.show(frmRelease).hide(frmTotal).hide(frmHot);
                        break;
                    case 2:
                        transaction.show(frmHot).hide(frmTotal).hide(frmRelease);
                        break;
                }
                //设置事务为可以回退
                transaction.addToBackStack(null);
                transaction.commit();
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * 给每个fragment配置参数
     * 2
     */
    private void initFragment(){
        // Every fragment gets the same category but a different second argument: "" for the first
        // tab, then "1" and "2".
        frmTotal.configParam(mDto, "");
        frmRelease.configParam(mDto, "1");
        frmHot.configParam(mDto, "2");
    }


    //----------IView----------//

    /**
     * isAttentionChange 是表示刚跳转 这个界面  isAttentionChange是false
     * 如果点击关注按钮改变之后 isAttentionChange是true
     * @param isAttentionChange
     */
    public void setAttentionChange(boolean isAttentionChange) {
        // Both success callbacks set this to true, and only initData sets it back to false.
        this.isAttentionChange = isAttentionChange;
    }

    @Override
    public void setPresenter(AtyLoopListContract.IPresenter iPresenter) {
    }
    @Override
    public void onFailure(String msg) {
        // A failed request only shows the message, so mAttention, the count and the button text
        // stay as they were.
        ToastUtils.showShort(this, msg);
    }


    /**
     * 2取消收藏
     */
    @Override
    public void cancelAttentionSuc() {
        // The state changes before the message is posted, because the handler reads mAttention;
        // the toast appears at once, while the count updates when the handler runs.
        mAttention = 1;
        mHandler.sendEmptyMessage(HANDLER_CANCEL_ATTENTION_SUC);
        setAttentionChange(true);
        ToastUtils.showShort(this, getString(R.string.attention_cancel_suc));
    }

    /**
     * 1配置收藏
     */
    @Override
    public void configAttentionSuc() {
        mAttention = 0;
        mHandler.sendEmptyMessage(HANDLER_CONFIG_ATTENTION_SUC);
        setAttentionChange(true);
        ToastUtils.showShort(this, getString(R.string.attention_config_suc));
    }


    //----------IView----------//

    //----------privite----------//

    /**
     * 1 的细节
     * 广播 告诉圈子界面，当前模块的收藏状态
     * @param isAttention  1为收藏，-1为取消收藏
     */
    private void sendAttentionChangedBroad(int isAttention){
        // The whole DTO is sent, so receivers get the adjusted follower count along with the +1 or
        // -1 flag.
        Intent intent = new Intent("com.galdarix.uhome.appliance.operate.category.attention");
        Bundle bundle = new Bundle();
        bundle.putSerializable("BBSCategoryDto",mDto);
        bundle.putInt("isAttention",isAttention);
        intent.putExtras(bundle);
        sendBroadcast(intent);
    }


    /**
     * 收藏操作
     */
    private void doAttention() {
        // Checks run in order: network first, then a stored access token, then the current follow
        // state.
        if (!NetUtil.isNetworkOk(this)) {
            ToastUtils.showShort(this, getString(R.string.non_wifi));
        } else if(TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
            startActivity(new Intent(this, LoginActivity.class));
        } else if (mAttention == 0) {
            // Unfollowing goes through a confirmation dialog, while following is sent at once.
            cancelAttention();
        } else {
            configAttention();
        }
    }

    /**
     * 添加帖子
     */
    private void doAddLoop() {
        if (!NetUtil.isNetworkOk(this)) {
            ToastUtils.showShort(this, getString(R.string.non_wifi));
        } else if(TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The write screen gets the category id and a fixed ACTIVITYNAME value.
            bundle.putLong("categoryId", mDto.getId());
            bundle.putString("ACTIVITYNAME", "writeToptic");
            intent.putExtras(bundle);
            intent.setClass(AtyLoopList.this, TopicWriteActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 2 的细节
     * 取消收藏
     * 弹出提示框 点击确定
     */
    private void cancelAttention(){
        AlertDialogHelper.showPromptDialog(this, "",
                getString(R.string.attention_cancel), getString(R.string.ensure), getString(R.string.cacnel),
                new AlertDialogHelper.CallBackAlertDialogHelper() {
                    @Override
                    public void doPositive() {
                        // Only the positive button sends the request, with the id wrapped in a
                        // one-element array; the negative button leaves all state unchanged.
                        mIPresenter.cancelAttention(new int[]{mDto.getId()});//2
                    }
                    @Override
                    public void doNegative() {
                    }
                });
    }

    /**
     *  1 的细节
     *  收藏
     */
    private void configAttention(){
        mIPresenter.configAttention(new int[]{mDto.getId()});//1
    }
    //----------privite----------//



    //----------Click----------//
    /**
     * 返回
     */
    @Override
    public void doFinish() {
        // Both the header's back button and the hardware back key end here.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back finishes this screen and is consumed. Every other key goes to the default
            // handling.
            case KeyEvent.KEYCODE_BACK:
                doFinish();
                return true;
            default:
        }
        return super.onKeyDown(keyCode, event);
    }
    //----------Click----------//


    //----------interior----------//
    private class MyOnClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            // Ids not listed are ignored; the attention button is not handled here but by the
            // throttled RxView subscription.
            switch (v.getId()){
                case R.id.btn_backLoopList:
                    doFinish();
                    break;
                case R.id.btn_addLoop:
                    doAddLoop();
                    break;
                case R.id.tv_moduleInfo:
                    mIPresenter.jumpModelActivity(mDto);
                    break;
            }
        }
    }
    //----------interior----------//

    private void findView() {
        mToolBar = (Toolbar) findViewById(R.id.tb_loopList);
        abl_loopList = (AppBarLayout) findViewById(R.id.abl_loopList);
        // The header views sit inside the included in_titleLoopList layout, so each one is found
        // through that container.
        mTitle = (TextView) findViewById(R.id.in_titleLoopList).findViewById(R.id.tv_title);
        tv_numAttention = (TextView) findViewById(R.id.in_titleLoopList).findViewById(R.id.tv_numAttention);
        tv_numPosts = (TextView) findViewById(R.id.in_titleLoopList).findViewById(R.id.tv_numPosts);
        tv_moduleInfo = (TextView) findViewById(R.id.in_titleLoopList).findViewById(R.id.tv_moduleInfo);
        btn_attention = (Button) findViewById(R.id.in_titleLoopList).findViewById(R.id.button_attention);
        btn_backLoopList = (Button) findViewById(R.id.in_titleLoopList).findViewById(R.id.btn_backLoopList);
        iv_titleLoopList = (ImageView) findViewById(R.id.in_titleLoopList).findViewById(R.id.iv_titleLoopList);
        tl_loopList = (TabLayout) findViewById(R.id.tl_loopList);
        btn_addLoop = (Button) findViewById(R.id.btn_addLoop);

        // These fragments are declared in the layout and exist after setContentView, so they are
        // looked up by id rather than created here.
        frmTotal = (FrmLoopList) getSupportFragmentManager().findFragmentById(R.id.frm_totalLoopList);
        frmRelease = (FrmLoopList) getSupportFragmentManager().findFragmentById(R.id.frm_releaseLoopList);
        frmHot = (FrmLoopList) getSupportFragmentManager().findFragmentById(R.id.frm_hotLoopList);
    }

}
