package com.galdarix.uhome.appliance.newVersion.module.mine.myCollect;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;

import com.example.biz_inforflow.bean.InformationFlow;
import com.example.biz_inforflow.presenter.InforflowContentPresenter;
import com.example.biz_inforflow.view.IInforflowContentView;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseMvpActivity;
import com.galdarix.uhome.appliance.newVersion.base.BasePresenter;
import com.galdarix.uhome.appliance.newVersion.contant.HttpConstant;
import com.galdarix.uhome.appliance.newVersion.contant.ServiceAddr;
import com.galdarix.uhome.appliance.newVersion.module.community.addsubject.SubjectAddActivity;
import com.galdarix.uhome.appliance.newVersion.module.mine.myCollect.body.TopicDetailBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.myCollect.contract.TopicDetailContract;
import com.galdarix.uhome.appliance.newVersion.module.mine.myCollect.presenter.TopicDetailPresenter;
import com.galdarix.uhome.appliance.newVersion.result.CommunityResult;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.bbs.adpter.TopticCommentAdapter;
import com.galdarix.uhome.constant.TAGVolleyConstant;
import com.galdarix.uhome.domain.bbs.BBSReplyDto;
import com.galdarix.uhome.domain.bbs.BBSSubjectDto;
import com.galdarix.uhome.helper.InitHeader;
import com.galdarix.uhome.volley.IResponseListener;
import com.galdarix.uhome.volley.VolleyIMPL;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hs.utils.UserUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子详情. Started by class or by the action com.galdarix.detail, with the topic id in the long
 * extra subject_id; loads the topic through subject/findSubjectByID and shows it. An official
 * notice that links out passes its page in the extra path instead, which is shown as it is.
 * The like ("N喜欢", extras is_support, like_count and wx_subject until the topic arrives) does what
 * the list's like does: it toggles the praise and adds or removes the post from the user's collected
 * posts. Started for a result from an information-flow list (extras pos and viewcount), it answers
 * with result code 1 and likecount, position and isLike after a like, else with result code 2, the
 * row in position and the list's view count in viewcount. Below the topic are its comments
 * (reply/findReplyBySubjectID); "评论" opens SubjectAddActivity in its reply mode, whose result 3013
 * reloads them.
 */
public class TopicDetailActivity extends BaseMvpActivity<TopicDetailContract.ITopicDetailView, TopicDetailPresenter>
        implements TopicDetailContract.ITopicDetailView, View.OnClickListener {

    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvAuthor;
    private TextView tvTime;
    private TextView tvContent;
    private WebView wvLink;
    private TextView tvLike;
    private TextView tvComment;
    private ListView lvComments;
    private TopticCommentAdapter commentAdapter;
    private final List<BBSReplyDto> comments = new ArrayList<>();
    private boolean likeChanged;
    private int wxSubject;
    private final InforflowContentPresenter likePresenter = new InforflowContentPresenter();

    @Override
    protected BasePresenter initPresenter() {
        return new TopicDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ivBack = (ImageView) findViewById(R.id.iv_topic_back);
        tvTitle = (TextView) findViewById(R.id.tv_topic_title);
        tvAuthor = (TextView) findViewById(R.id.tv_topic_author);
        tvTime = (TextView) findViewById(R.id.tv_topic_time);
        tvContent = (TextView) findViewById(R.id.tv_topic_content);
        wvLink = (WebView) findViewById(R.id.wv_topic_link);
        tvLike = (TextView) findViewById(R.id.tv_topic_like);
        tvComment = (TextView) findViewById(R.id.tv_topic_comment);
        lvComments = (ListView) findViewById(R.id.lv_topic_comments);
    }

    @Override
    protected void initListeners() {
        ivBack.setOnClickListener(this);
        tvLike.setOnClickListener(this);
        tvComment.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("path");
        if (path != null) {
            wvLink.setVisibility(View.VISIBLE);
            wvLink.getSettings().setJavaScriptEnabled(true);
            wvLink.setWebViewClient(new WebViewClient());
            wvLink.loadUrl(path);
            return;
        }
        wxSubject = getIntent().getIntExtra("wx_subject", 0);
        showLike(getIntent().getBooleanExtra("is_support", false), getIntent().getIntExtra("like_count", 0));
        likePresenter.onCreate(likeView);
        if (getIntent().getStringExtra("title") != null) {
            tvTitle.setText(getIntent().getStringExtra("title"));
        }
        // mPresenter exists only after BaseMvpActivity.onCreate, so the request is made here.
        long subjectId = getIntent().getLongExtra("subject_id", 0);
        mPresenter.getTopicDetail(HttpConstant.URL_COMMUNITY,
                new TopicDetailBody(subjectId, UserLoginConstant.getNew_userid()));
        loadComments();
    }

    private void loadComments() {
        try {
            JSONObject body = new JSONObject();
            body.put("subjectId", getIntent().getLongExtra("subject_id", 0));
            body.put("userId", UserLoginConstant.getNew_userid());
            body.put("param", new JSONObject().put("pageNo", 1).put("batchSize", 100));
            VolleyIMPL.postNoHeaderResponse(ServiceAddr.SERVICE_FIND_REPLY_BY_SUBJECT, body, InitHeader.getHeader(false),
                    new IResponseListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            JSONObject result = response.optJSONObject("retResult");
                            if (!"00000".equals(response.optString("retCode")) || result == null) {
                                return;
                            }
                            List<BBSReplyDto> replies = new Gson().fromJson(result.optJSONArray("results").toString(),
                                    new TypeToken<List<BBSReplyDto>>() {}.getType());
                            comments.clear();
                            comments.addAll(replies);
                            if (commentAdapter != null) {
                                commentAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    }, TAGVolleyConstant.TAG_VOLLEY_GET_LOOP_LIST);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showTopicDetail(CommunityResult<BBSSubjectDto> result) {
        if (result == null || !"00000".equals(result.getRetCode()) || result.getRetResult() == null) {
            tvContent.setText(result == null ? "" : result.getRetInfo());
            return;
        }
        BBSSubjectDto subject = result.getRetResult();
        tvTitle.setText(subject.getTitle());
        if (subject.getCreateUserDto() != null && subject.getCreateUserDto().getUserProfile() != null) {
            tvAuthor.setText(subject.getCreateUserDto().getUserProfile().nickName);
        }
        tvTime.setText(subject.getCreateTime());
        tvContent.setText(subject.getContent());
        wxSubject = subject.getWxSubject();
        showLike(subject.isSupportStatus(), subject.getSupportNumber());
        commentAdapter = new TopticCommentAdapter(this, comments, getResources().getDisplayMetrics().widthPixels,
                subject.getCreateUser(), null);
        lvComments.setAdapter(commentAdapter);
    }

    private void showLike(boolean liked, int count) {
        tvLike.setSelected(liked);
        tvLike.setText(count + "喜欢");
    }

    private void like() {
        tvLike.setEnabled(false);
        String subjectId = String.valueOf(getIntent().getLongExtra("subject_id", 0));
        likePresenter.getPraize(subjectId, UserUtils.userId(), wxSubject + "");
        if (tvLike.isSelected()) {
            likePresenter.deleteCollectSubject(subjectId, UserUtils.userId(), wxSubject + "");
        } else {
            likePresenter.collectSubject(subjectId, UserUtils.userId(), wxSubject + "");
        }
    }

    private int likeCount() {
        String text = tvLike.getText().toString();
        return Integer.parseInt(text.substring(0, text.indexOf("喜欢")));
    }

    private final IInforflowContentView likeView = new IInforflowContentView() {
        @Override
        public void onGetPraise(String result, boolean isMoreData) {
            boolean liked = !tvLike.isSelected();
            showLike(liked, Math.max(0, likeCount() + (liked ? 1 : -1)));
            tvLike.setEnabled(true);
            likeChanged = true;
        }

        @Override
        public void onGetPraiseFailed(String msg) {
            tvLike.setEnabled(true);
        }

        @Override
        public void onNewContentList(InformationFlow result, boolean isMoreData) {
        }

        @Override
        public void onNewContentEmpty(boolean isMoreData) {
        }

        @Override
        public void onNewContentFailed(String msg) {
        }

        @Override
        public String getIdentifier() {
            return TopicDetailActivity.this.toString();
        }
    };

    @Override
    public void onFailure(Throwable t) {
        tvContent.setText("网络异常，请稍后再试");
    }

    @Override
    public void finish() {
        if (getIntent().hasExtra("pos") && likeChanged) {
            Intent data = new Intent();
            data.putExtra("likecount", likeCount());
            data.putExtra("position", getIntent().getIntExtra("pos", 0));
            data.putExtra("isLike", tvLike.isSelected());
            setResult(1, data);
        } else if (getIntent().hasExtra("pos")) {
            Intent data = new Intent();
            data.putExtra("position", getIntent().getIntExtra("pos", 0));
            data.putExtra("viewcount", getIntent().getIntExtra("viewcount", 0));
            setResult(2, data);
        }
        super.finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_topic_back) {
            finish();
        } else if (v.getId() == R.id.tv_topic_like) {
            like();
        } else if (v.getId() == R.id.tv_topic_comment) {
            Intent intent = new Intent(this, SubjectAddActivity.class);
            intent.putExtra("ACTIVITYNAME", "replyToptic");
            intent.putExtra("reply", 1);
            intent.putExtra("subjectId", getIntent().getLongExtra("subject_id", 0));
            intent.putExtra("createUser", UserLoginConstant.getNew_userid());
            startActivityForResult(intent, 3013);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 3013) {
            loadComments();
        }
    }

    @Override
    protected void onDestroy() {
        likePresenter.onDestory();
        super.onDestroy();
    }
}
