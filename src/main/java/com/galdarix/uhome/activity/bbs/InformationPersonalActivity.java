/*
 * Shows another user's forum profile: a header with nickname, gender icon and portrait, and below
 * it a paged list of that user's subjects. The user is taken from whichever serializable extra is
 * present (a subject, a reply or a support record). That choice sets userId, which every list
 * request uses. initData fetches one page on a background thread and posts the result to the
 * handler. The handler renders it on the UI thread through initServerData. Pulling up from the end
 * loads the next page and appends it, and page 1 always replaces the list; the two tab labels only
 * switch their indicator and colours.
 */
package com.galdarix.uhome.activity.bbs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.activity.TitleActivity;
import com.galdarix.uhome.activity.loopDetail.UserSupportDomain;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.activity.loopDetail.TopicActivity;
import com.galdarix.uhome.bbs.adpter.PersonnalMainAdpter;
import com.galdarix.uhome.bbs.common.Http2ServiceBBS;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.view.CircleView;
import com.galdarix.uhome.domain.bbs.BBSReplyDto;
import com.galdarix.uhome.domain.bbs.BBSSubjectDto;
import com.galdarix.uhome.domain.login.UserProfile;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 个人主页
 */
public class InformationPersonalActivity extends TitleActivity implements View.OnClickListener {
    /**
     * Log tag passed to LogUtil.e when the gender value is logged.
     */
    String Tag = InformationPersonalActivity.class.getCanonicalName();

    private RelativeLayout rel_blank;
    private CircleView img_circle_portrait;
    private Button back_btn;
    private View view;
    private Context mContext;
    private PullToRefreshScrollView mPullRefreshScrollView;
    private TextView textView1;
    private TextView  popu_close,  popu_clean,popu_clear;
    View mView;
    private View view1, view2, view3;
    private TextView alltext, hottext, newtext;
    /**
     * Filled with the current time when the refresh labels are set up, but the last-updated label
     * itself is set to an empty string.
     */
    private String lastTime;
    private String username;
    private ListView hotlist;
    private TextView quanquancenter_tv;
    private ImageView quanquancenter_seax,imageView1;;
    String url, name;
    private BBSSubjectDto bbsubject;
    /**
     * categoryList keeps the latest page handed to the handler; categoryList2 is the growing list
     * the adapter shows and the item click indexes into.
     */
    List<BBSSubjectDto> categoryList, categoryList2, new_categoryList;
    private PersonnalMainAdpter cookAdpter;
    /**
     * Only message code the handler acts on; both the list load and attention() post it.
     */
    private final int GET_CATEGORY_FINISH = 1;
    private boolean attentionFlag = false;
    /**
     * 1-based page sent with each request; page 1 resets the shown list, higher pages append to
     * it.
     */
    private int pageNumber = 1;
    /**
     * Becomes true after the first result reaches the handler, which also installs the pull-up
     * listener at that point.
     */
    private boolean isFrist = false;
    PopupWindow popuWindow;
    /**
     * Id of the profile's user, taken from the intent extra in initView; while it stays null
     * initData makes no request.
     */
    private String userId=null;
    private BBSReplyDto bbsReply;
    private DisplayImageOptions options;

    /**
     * Fallback portrait address, used when no creator, avatar or url extra is available.
     */
    String img_view = "http://img.hb.aicdn.com/d2024a8a998c8d3e4ba842e40223c23dfe1026c8bbf3-OudiPA_fw580";
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.quanquan_informationpersonalactivity);
        mContext = InformationPersonalActivity.this;
        initView();
        pageNumber = 1;
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobEvent.onResume(this);
        MobclickAgent.onPageStart("BBS个人主页");
        MobclickAgent.onResume(this);
        // Runs every time the page returns to the foreground. onCreate has loaded the first page;
        // once it is shown, a return reloads from page 1, which replaces the list.
        if (isFrist) {
            pageNumber = 1;
            initData();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobEvent.onPause(this);
        MobclickAgent.onPageEnd("BBS个人主页");
        MobclickAgent.onPause(this);
    }

    private void initRefreshView() {
        // Only pulling up from the end is enabled, so onPullDownToRefresh below is never triggered
        // and is left empty.
        mPullRefreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mPullRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The page is advanced before loading; initServerData then appends rather than
                // resets because pageNumber is no longer 1.
                pageNumber++;
                initData();
            }

        });
    }

    // 刷新
    private void initRefreshLabel() {
        lastTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        mPullRefreshScrollView.getLoadingLayoutProxy().setLastUpdatedLabel("");
        mPullRefreshScrollView.getLoadingLayoutProxy().setPullLabel("上拉/下拉可以刷新");
        mPullRefreshScrollView.getLoadingLayoutProxy().setRefreshingLabel("正在更新数据中...");
        mPullRefreshScrollView.getLoadingLayoutProxy().setReleaseLabel("松开立即刷新");
    }

    /**
     * 获取服务器数据
     */
    public void initData() {
        // The progress dialog stays up until initServerData cancels it when the handler receives
        // the result.
        DialogHelper.showRoundProcessDialog(mContext, "数据加载中", false);
        new Thread() {
            public void run() {
                // Without a user id, no request is made; an empty result is posted so the dialog
                // closes and the blank view shows.
                if (userId!=null){
                    LogUtil.i("&&&&&&&&&&&&&&&&&&& userId =  "+userId);
                    // The network call runs off the UI thread; the page sent is the value of
                    // pageNumber when the thread runs.
                    List<BBSSubjectDto> categoryList = Http2ServiceBBS.findOtherByCondition("", null, -1, 5, pageNumber, 1,
                            userId);
                    Message msg = new Message();
                    msg.what = GET_CATEGORY_FINISH;
                    msg.obj = categoryList;
                    handler.sendMessage(msg);
                } else {
                    handler.sendEmptyMessage(GET_CATEGORY_FINISH);
                }
            }
        }.start();

    }

    /**
     * 渲染组合布局数据
     * 
     * @param categoryList
     */
    private void initServerData(List<BBSSubjectDto> categoryList) {
        // The dialog is closed for every result, including null or empty ones.
        DialogHelper.cancelRoundDialog();
        if (categoryList != null && !categoryList.isEmpty()) {
            // A fresh backing list on page 1 drops earlier pages, so a reload in onResume does not
            // duplicate entries.
            if (pageNumber == 1) {
                categoryList2 = new ArrayList<BBSSubjectDto>();
            }

            categoryList2.addAll(categoryList);

            // A new adapter is built over the whole accumulated list each time, so earlier pages
            // stay visible after an append.
            cookAdpter = new PersonnalMainAdpter(this, categoryList2);
            hotlist.setAdapter(cookAdpter);
            int totalHeight1 = 0;
            // Each row is measured with unspecified width and height (measure(0, 0)) and the
            // heights are summed, so the ListView can be given its full height inside the scroll
            // view instead of scrolling on its own.
            for (int i = 0, len = cookAdpter.getCount(); i < len; i++) {
                View listItem = cookAdpter.getView(i, null, hotlist);
                listItem.measure(0, 0); // 计算子项View 的宽高
                totalHeight1 += listItem.getMeasuredHeight(); // 统计所有子项的总高度
            }
            ViewGroup.LayoutParams params = hotlist.getLayoutParams();

            // Example: three rows of 120 px and a 1 px divider give 360 + 1 × 2 = 362 px; the
            // margins are raw pixels, 10 on each side.
            params.height = totalHeight1 + hotlist.getDividerHeight() * (cookAdpter.getCount() - 1);
            ((ViewGroup.MarginLayoutParams) params).setMargins(10, 10, 10, 10);
            hotlist.setLayoutParams(params);
        } else {
            // An empty page after page 1 just means no more data, so the blank view is only shown
            // when the first page is empty; pageNumber stays advanced in that case.
            if (pageNumber == 1) {
                rel_blank.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * UI组件初始化
     */
    private void initView() {
        rel_blank = (RelativeLayout) findViewById(R.id.rel_quanquan_blank);
        img_circle_portrait = (CircleView) findViewById(R.id.img_circle_portrait);
        alltext = (TextView) findViewById(R.id.quanquan_personal1);
        hottext = (TextView) findViewById(R.id.quanquan_personal2);
        view1 = findViewById(R.id.quanquan_view1);
        view3 = findViewById(R.id.quanquan_view2);
        textView1 = (TextView) findViewById(com.xiaoneng.xnchatui.R.id.textView1);
        quanquancenter_seax = (ImageView) findViewById(R.id.quanquancenter_seax);
        mPullRefreshScrollView = (PullToRefreshScrollView) findViewById(R.id.pullToRefreshScrollViewnew);
        quanquancenter_tv = (TextView) findViewById(R.id.quanquancenter_tv_new);
        back_btn = (Button) findViewById(R.id.back_btn);
        initRefreshLabel();
        imageView1 = (ImageView) findViewById(R.id.imageView1);
        back_btn.setOnClickListener(this);
        alltext.setOnClickListener(this);
        hottext.setOnClickListener(this);
        hotlist = (ListView) findViewById(R.id.hotlist);

        // The three extras are checked in order: subject, then reply, then support record, and
        // only the first one present fills the header and userId.
        if (getIntent().getSerializableExtra("subjectDto")!= null) {
            Intent intent = getIntent();
            bbsubject = (BBSSubjectDto) intent.getSerializableExtra("subjectDto");
            url = intent.getStringExtra("url");
            name = intent.getStringExtra("name");
            if (bbsubject.getCreateUserDto()!= null) {
                if (bbsubject.getCreateUserDto().getUserProfile()!= null&&
                        bbsubject.getCreateUserDto().getUserProfile().nickName!= null) {
                    String nickName = bbsubject.getCreateUserDto().getUserProfile().nickName;
                    quanquancenter_tv.setText("" + nickName);
                } else {
                    quanquancenter_tv.setText(getString(R.string.unnamed));
                }
                if (bbsubject.getCreateUserDto().getUserProfile()!= null &&
                        bbsubject.getCreateUserDto().getUserProfile().gender!= null) {
                    String sex2 = bbsubject.getCreateUserDto().getUserProfile().gender;
                    LogUtil.e(Tag, "gender===============>" + sex2);
                    // Gender "0" gets the girl icon; any other non-null value, and a missing
                    // value, gets the boy icon.
                    if (sex2.equals("0")) {
                        quanquancenter_seax.setBackgroundResource(R.drawable.quanquan_seax_gril);
                    } else {
                        quanquancenter_seax.setBackgroundResource(R.drawable.quanquan_seax_boy);
                    }
                } else {
                    quanquancenter_seax.setBackgroundResource(R.drawable.quanquan_seax_boy);
                }
                // Portrait loads show the local default image while loading and on failure, and
                // are cached in memory and on disk as RGB_565 bitmaps.
                options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.bbs_personal).showImageOnFail(R.drawable.bbs_personal)
                        .cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
                if (bbsubject.getCreateUserDto()!= null && bbsubject.getCreateUserDto().getUserProfile()!= null&&
                        bbsubject.getCreateUserDto().getUserProfile().avater!= null) {
                    String object = bbsubject.getCreateUserDto().getUserProfile().avater;
                    ImageLoader imageLoader = ImageLoader.getInstance();
                    ImageViewAware imageViewAware = new ImageViewAware(img_circle_portrait, false);
                    imageLoader.displayImage(object, imageViewAware, options);
                    
                }else{
                    ImageLoader imageLoader = ImageLoader.getInstance();
                    ImageViewAware imageViewAware = new ImageViewAware(img_circle_portrait, false);
                    imageLoader.displayImage("drawable://2130837664", imageViewAware, options);
                }

                // Runs after the avatar request above, so the portrait is requested again from the
                // url extra, or from img_view when that extra is absent.
                setheadimg();

                if (Long.toString(bbsubject.getId()) != null) {
                    // The listed subjects are those of the subject's creator.
                    userId = bbsubject.getCreateUser();
                }
            } else {
                quanquancenter_tv.setText(getString(R.string.unnamed));
                quanquancenter_seax.setBackgroundResource(R.drawable.quanquan_seax_boy);
                ImageLoader imageLoader = ImageLoader.getInstance();
                ImageViewAware imageViewAware = new ImageViewAware(img_circle_portrait, false);
                imageLoader.displayImage(img_view, imageViewAware, options);
            }

        }else
        if (getIntent().getSerializableExtra("replyDto")!= null) {
            // Same header logic as the subject branch, but the shown user is the reply's creator,
            // and a missing avatar falls back to img_view.
            bbsReply = (BBSReplyDto) getIntent().getSerializableExtra("replyDto");
            if (bbsReply.getCreateUserDto()!= null) {
                if (bbsReply.getCreateUserDto().getUserProfile()!= null) {
                    if (bbsReply.getCreateUserDto().getUserProfile().nickName!= null) {
                        String nickName = bbsReply.getCreateUserDto().getUserProfile().nickName;
                        quanquancenter_tv.setText("" + nickName);
                    } else {
                        quanquancenter_tv.setText(getString(R.string.unnamed));
                    }
                    if (bbsReply.getCreateUserDto().getUserProfile().gender!= null ) {
                        String sex = bbsReply.getCreateUserDto().getUserProfile().gender;
                        if (sex.equals("0")) {
                            quanquancenter_seax.setBackgroundResource(R.drawable.quanquan_seax_gril);
                        } else {
                            quanquancenter_seax.setBackgroundResource(R.drawable.quanquan_seax_boy);
                        }
                    } else {
                        quanquancenter_seax.setBackgroundResource(R.drawable.quanquan_seax_boy);
                    }
                     options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.bbs_personal).showImageOnFail(R.drawable.bbs_personal)
                            .cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
                    if (bbsReply.getCreateUserDto()!= null && bbsReply.getCreateUserDto().getUserProfile()!= null&&
                            bbsReply.getCreateUserDto().getUserProfile().avater!= null) {
                        String object = bbsReply.getCreateUserDto().getUserProfile().avater;
                        ImageLoader imageLoader = ImageLoader.getInstance();
                        ImageViewAware imageViewAware = new ImageViewAware(img_circle_portrait, false);
                        imageLoader.displayImage(object, imageViewAware, options);

                    } else {
                        ImageLoader imageLoader = ImageLoader.getInstance();
                        ImageViewAware imageViewAware = new ImageViewAware(img_circle_portrait, false);
                        imageLoader.displayImage(img_view, imageViewAware, options);
                        
                    }

                } else {
                    quanquancenter_tv.setText(getString(R.string.unnamed));
                    quanquancenter_seax.setBackgroundResource(R.drawable.quanquan_seax_boy);
                }
            }

            if (Long.toString(bbsReply.getId()) != null) {
                
                userId = bbsReply.getCreateUser();
            }

            
        } else 
        if (getIntent().getSerializableExtra("UserSupportDomain") != null) {
            // For a support record the user id comes from its base user and the header from its
            // profile; when the profile has no avatar, a background drawable is set on the
            // portrait instead of loading an image.
            UserSupportDomain bean = (UserSupportDomain) getIntent().getExtras().getSerializable("UserSupportDomain");
            UserProfile userProfile = null;
            if (bean != null) {
                this.userId = bean.getUserBase().getId();
                userProfile = bean.getUserProfile();
            }

            if (userProfile!= null) {
                if (userProfile.nickName!= null) {
                    String nickName = userProfile.nickName;
                    quanquancenter_tv.setText("" + nickName);
                } else {
                    quanquancenter_tv.setText(getString(R.string.unnamed));
                }
                if (userProfile.gender!= null) {
                    String sex = userProfile.gender;
                    if (sex.equals("0")) {
                        quanquancenter_seax.setBackgroundResource(R.drawable.quanquan_seax_gril);
                    } else {
                        quanquancenter_seax.setBackgroundResource(R.drawable.quanquan_seax_boy);
                    }
                }             
                options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.bbs_personal).showImageOnFail(R.drawable.bbs_personal)
                            .cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
                if ( userProfile.avater!= null) {
                        String object = userProfile.avater;
                        ImageLoader imageLoader = ImageLoader.getInstance();
                        ImageViewAware imageViewAware = new ImageViewAware(img_circle_portrait, false);
                        imageLoader.displayImage(object, imageViewAware, options);

                } else {
                    img_circle_portrait.setBackgroundResource(R.drawable.bbs_personal);
                    
                }

            } else {
                quanquancenter_tv.setText(getString(R.string.unnamed));
                quanquancenter_seax.setBackgroundResource(R.drawable.quanquan_seax_boy);
                ImageLoader imageLoader = ImageLoader.getInstance();
                ImageViewAware imageViewAware = new ImageViewAware(img_circle_portrait, false);
                imageLoader.displayImage(img_view, imageViewAware, options);
            }
        }
        
        // Replaces the listener set to this activity above, so the back button finishes the page
        // rather than going through onClick.
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                InformationPersonalActivity.this.finish();
            }
        });
       
        hotlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);

                // 这里是调用了ListView的单击项监听事件
                Intent intent = new Intent();
                intent.setClass(InformationPersonalActivity.this, TopicActivity.class);
                Bundle bundle=new Bundle();
                // The tapped row's position indexes categoryList2, which backs the current
                // adapter; its subject id is passed to TopicActivity as "subject_id".
                bundle.putLong("subject_id", categoryList2.get(position).getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
       
    }
    
    /**
     * Picks the portrait source from the url extra: an empty string loads a bundled drawable, a
     * non-empty one loads that address, and null loads img_view.
     */
    private void setheadimg() {
        ImageLoader imageLoader = ImageLoader.getInstance();
        ImageViewAware imageViewAware = new ImageViewAware(img_circle_portrait, false);
        if(url!=null){
            if (url.equals("")) {
                imageLoader.displayImage("drawable://2130837664", imageViewAware, options);
            } else {
                imageLoader.displayImage(url, imageViewAware, options);       
            }

        }else{
            imageLoader.displayImage(img_view, imageViewAware, options);
        }

    }

    /**
     * Sends a one-element id array to the attention request and stores the boolean result in
     * attentionFlag. The posted message carries no list, so the handler calls
     * initServerData(null): the dialog is cancelled, and the blank view appears if pageNumber is
     * 1.
     */
    public void attention(final int id) {
        new Thread() {
            public void run() {
                int[] ids = new int[] { id };
                attentionFlag = Http2ServiceBBS.attentionCategories(ids);
                Message msg = new Message();
                msg.what = GET_CATEGORY_FINISH;
                handler.sendMessage(msg);
            }
        }.start();

    }

    /**
     * Runs on the thread that built the activity, so the list and dialog are touched from the UI
     * thread even though loading happens in background threads.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            case GET_CATEGORY_FINISH:
                // The pull-up listener is installed only once the first result has arrived, so
                // paging cannot start before the first page is loaded.
                if (!isFrist) {
                    initRefreshView();
                    isFrist = true;
                }
                // Ends any pull-up spinner before the new rows are rendered.
                mPullRefreshScrollView.onRefreshComplete();
                categoryList = (List<BBSSubjectDto>) msg.obj;
                initServerData(categoryList);
                break;

            default:
                break;
            }
        }
    };

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The two tab labels only swap which indicator view is visible and which label gets the
        // highlight colour; the list itself is not reloaded.
        switch (v.getId()) {
        case R.id.quanquan_personal1:
        

            view3.setVisibility(View.GONE);
            view1.setVisibility(View.VISIBLE);
            int color01 = getResources().getColor(R.color.main_menu_color01);
            int color02 = getResources().getColor(R.color.main_menu_color02);
            alltext.setTextColor(color01);
            hottext.setTextColor(color02);
            break;
        case R.id.quanquan_personal2:
           

            view1.setVisibility(View.GONE);
            view3.setVisibility(View.VISIBLE);
            color01 = getResources().getColor(R.color.main_menu_color01);
            color02 = getResources().getColor(R.color.main_menu_color02);
            hottext.setTextColor(color01);
            alltext.setTextColor(color02);
            break;
        default:
            break;
        }
    }

   
}
