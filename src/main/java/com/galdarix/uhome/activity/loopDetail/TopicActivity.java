package com.galdarix.uhome.activity.loopDetail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.galdarix.uhome.activity.TitleActivity;
import com.galdarix.uhome.activity.bbs.PictureActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.contant.ReceiverConstant;
import com.galdarix.uhome.appliance.newVersion.contant.ServiceAddr;
import com.galdarix.uhome.appliance.newVersion.module.login.LoginMainActivity;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.bbs.adpter.MyGridView;
import com.galdarix.uhome.bbs.adpter.NoScrollListView;
import com.galdarix.uhome.bbs.adpter.ResourceAdapter;
import com.galdarix.uhome.bbs.adpter.TopticCommentAdapter;
import com.galdarix.uhome.callback.IRemoteResponseListener;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.NetUtil;
import com.galdarix.uhome.common.view.CircleView;
import com.galdarix.uhome.constant.TAGVolleyConstant;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.db.PostListDAO;
import com.galdarix.uhome.domain.bbs.BBSReplyDto;
import com.galdarix.uhome.domain.bbs.BBSSubjectDto;
import com.galdarix.uhome.domain.login.UserProfile;
import com.galdarix.uhome.helper.InitHeader;
import com.galdarix.uhome.model.loopList.LoopListModelIPML;
import com.galdarix.uhome.volley.IResponseListener;
import com.galdarix.uhome.volley.VolleyIMPL;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding.view.RxView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 帖子详情. Started with the topic id in the long extra "subject_id", or with the topic itself in the
 * Serializable extra "subject". Shows the topic, its pictures, the users who liked it and its
 * replies; likes, keeps as favourite, replies (TopicWriteActivity, result code 3013) and deletes
 * the user's own topic. Like changes go out as ReceiverConstant.ACTION_SUPPORT_LOOP and a deletion
 * as ACTION_DELETE_LOOP, which the circle's post list hears.
 */
public class TopicActivity extends TitleActivity {

    private static final String TAG = TopicActivity.class.getSimpleName();
    private static final String SUCCESS = "00000";
    private static final int REQUEST_REPLY = 3012;
    private static final int RESULT_REPLY = 3013;
    /** TopticCommentAdapter: a reply was tapped (obj is the reply) / a reply was deleted. */
    private static final int MSG_REPLY_TO_REPLY = 55;
    private static final int MSG_REPLY_DELETED = 53;
    private static final int PAGE_SIZE = 10;

    BBSSubjectDto subject;
    long subjectId;
    boolean isSupport;
    PostListDAO mDao;

    private TextView tvNickname;
    private TextView tvTime;
    private TextView tvTitle;
    private TextView tvContent;
    private CircleView imgAvatar;
    private MyGridView gvImages;
    private TextView tvSupport;
    private TextView tvSupportNum;
    private LinearLayout llSupportUsers;
    private TextView tvFavorite;
    private TextView tvReplyNum;
    private NoScrollListView lvReplies;
    private TextView tvReply;

    private final List<BBSReplyDto> replyList = new ArrayList<>();
    private TopticCommentAdapter commentAdapter;
    private final ArrayList<UserSupportDomain> supportUsers = new ArrayList<>();
    private int supportTotal;

    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REPLY_TO_REPLY:
                    BBSReplyDto reply = (BBSReplyDto) msg.obj;
                    startReply(2, reply.getId(), reply.getCreateUser());
                    break;
                case MSG_REPLY_DELETED:
                    if (subject != null) {
                        subject.setReplyNumber(Math.max(0, subject.getReplyNumber() - 1));
                        tvReplyNum.setText(String.valueOf(subject.getReplyNumber()));
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewById(R.layout.quanquan_topicactivity);
        mDao = PostListDAO.getInstance(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getSerializable("subject") != null) {
            subject = (BBSSubjectDto) extras.getSerializable("subject");
            subjectId = subject.getId();
        } else {
            subjectId = getIntent().getLongExtra("subject_id", 0);
        }

        initView();
        if (subject != null) {
            showSubject();
        }
        getSubject();
        getReplies();
        getSupportUsers();
    }

    private void initView() {
        title.setText("帖子详情");
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(v -> finish());
        rightBtn.setVisibility(View.GONE);
        rightBtn.setText("删除");
        rightBtn.setOnClickListener(v -> deleteSubject());

        tvNickname = (TextView) findViewById(R.id.topic_nickname);
        tvTime = (TextView) findViewById(R.id.topic_time);
        tvTitle = (TextView) findViewById(R.id.topic_title);
        tvContent = (TextView) findViewById(R.id.topic_content);
        imgAvatar = (CircleView) findViewById(R.id.topic_avatar);
        gvImages = (MyGridView) findViewById(R.id.topic_images);
        tvSupport = (TextView) findViewById(R.id.topic_support);
        tvSupportNum = (TextView) findViewById(R.id.topic_support_num);
        llSupportUsers = (LinearLayout) findViewById(R.id.topic_support_users);
        tvFavorite = (TextView) findViewById(R.id.topic_favorite);
        tvReplyNum = (TextView) findViewById(R.id.topic_reply_num);
        lvReplies = (NoScrollListView) findViewById(R.id.topic_replies);
        tvReply = (TextView) findViewById(R.id.topic_reply);

        // A like is sent at most once a second, however fast the button is tapped.
        RxView.clicks(tvSupport).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::handleInitViewResult);
        tvFavorite.setOnClickListener(v -> createFavorite());
        tvReply.setOnClickListener(v -> startReply(1, 0, null));
        llSupportUsers.setOnClickListener(v -> {
            Intent intent = new Intent(this, AtyUserSupport.class);
            Bundle bundle = new Bundle();
            bundle.putLong("subjectId", subjectId);
            bundle.putInt("totalCount", supportTotal);
            bundle.putSerializable("supportList", supportUsers);
            intent.putExtras(bundle);
            startActivity(intent);
        });
    }

    private boolean isLogin() {
        if (TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
            ToastUtils.showShort(this, "请先登录");
            startActivity(new Intent(this, LoginMainActivity.class));
            return false;
        }
        return true;
    }

    private void showSubject() {
        tvTitle.setText(subject.getTitle());
        tvContent.setText(subject.getContent());
        tvTime.setText(subject.getCreateTime());
        UserProfile profile = subject.getCreateUserDto() == null ? null : subject.getCreateUserDto().getUserProfile();
        if (profile != null && profile.nickName != null) {
            tvNickname.setText(profile.nickName);
        } else {
            tvNickname.setText(getString(R.string.unnamed));
        }
        if (profile != null && !TextUtils.isEmpty(profile.avater)) {
            ImageLoader.getInstance().displayImage(profile.avater, imgAvatar);
        }
        gvImages.setAdapter(new ResourceAdapter(this, subject.getResourceUrl()));
        tvReplyNum.setText(String.valueOf(subject.getReplyNumber()));
        isSupport = subject.isSupportStatus();
        configSupportStatus(isSupport);
        // Only the writer of the topic may delete it.
        boolean own = !TextUtils.isEmpty(UserLoginConstant.getAccessToken())
                && TextUtils.equals(subject.getCreateUser(), UserLoginConstant.getUserID());
        rightBtn.setVisibility(own ? View.VISIBLE : View.GONE);

        commentAdapter = new TopticCommentAdapter(this, replyList, getResources().getDisplayMetrics().widthPixels,
                subject.getCreateUser(), handler);
        lvReplies.setAdapter(commentAdapter);
    }

    final void configSupportStatus(Boolean supportStatus) {
        tvSupport.setText(supportStatus ? "已赞" : "赞");
        tvSupport.setSelected(supportStatus);
        tvSupportNum.setText(String.valueOf(subject == null ? 0 : subject.getSupportNumber()));
    }

    /** The like button was tapped: likes the topic, or takes the like back. */
    final void handleInitViewResult(Void click) {
        if (subject == null || !isLogin()) {
            return;
        }
        if (!NetUtil.isNetworkOk(this)) {
            ToastUtils.showShort(this, getString(R.string.error_n3));
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("subjectId", subjectId);
            // 1 adds a like, 0 takes it back.
            obj.put("support", subject.isSupportStatus() ? 0 : 1);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        LoopListModelIPML.newInstance(this).operateSupport(ServiceAddr.SERVICE_OPERATE_SUBJECT_SUPPORT, obj,
                InitHeader.getHeader(true), new IRemoteResponseListener<String>() {
                    @Override
                    public void onSuccess(String result) {
                        int supportNUm = subject.getSupportNumber();
                        if (subject.isSupportStatus()) {
                            supportNUm--;
                            subject.setSupportStatus(false);
                            subject.setSupportNumber(supportNUm);
                            updateSupportUser(false);
                            isSupport = false;
                            ToastUtils.showShort(TopicActivity.this, getString(R.string.support_cancel_suc));
                        } else {
                            supportNUm++;
                            subject.setSupportStatus(true);
                            subject.setSupportNumber(supportNUm);
                            updateSupportUser(true);
                            isSupport = true;
                            ToastUtils.showShort(TopicActivity.this, getString(R.string.support_suc));
                        }
                        sendBroadcastForSupportChanged();
                        Observable.just(subject.isSupportStatus()).onBackpressureBuffer()
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .subscribe(supportStatus -> configSupportStatus(supportStatus));
                        // Persists the new support state only if the subject is cached locally
                        Schedulers.io().createWorker().schedule(() -> {
                            List<BBSSubjectDto> cached = mDao.getBBSSubjectDtoById(subjectId);
                            if (cached != null && cached.size() > 0) {
                                mDao.updateSupportStatus(subject.getId(), subject.getSupportNumber(),
                                        subject.isSupportStatus());
                            }
                        });
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShort(TopicActivity.this, getString(R.string.support_fail));
                    }
                });
    }

    /** Adds the current user to the shown likers, or takes them out. */
    final void updateSupportUser(boolean support) {
        String userId = UserLoginConstant.getUserID();
        for (int i = supportUsers.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(supportUsers.get(i).getUserBase().getId(), userId)) {
                supportUsers.remove(i);
            }
        }
        if (support) {
            UserSupportDomain me = mapSupportUser(new UserSupportDomain());
            me.getUserProfile().nickName = UserLoginConstant.getNickName();
            me.getUserProfile().avater = UserLoginConstant.getAvater();
            supportUsers.add(0, me);
            supportTotal++;
        } else {
            supportTotal = Math.max(0, supportTotal - 1);
        }
        showSupportUsers();
    }

    /** Tells the circle's post list that this topic's like changed. */
    final void sendBroadcastForSupportChanged() {
        Intent intent = new Intent(ReceiverConstant.ACTION_SUPPORT_LOOP);
        Bundle bundle = new Bundle();
        bundle.putLong("subjectId", subjectId);
        bundle.putInt("support", subject.getSupportNumber());
        bundle.putBoolean("isSupport", subject.isSupportStatus());
        intent.putExtras(bundle);
        sendBroadcast(intent);
    }

    /** A liker as shown: never without its account and profile parts. */
    static UserSupportDomain mapSupportUser(UserSupportDomain domain) {
        if (domain.getUserBase() == null) {
            domain.setUserBase(new UserBaseSupport());
        }
        if (domain.getUserProfile() == null) {
            domain.setUserProfile(new UserProfile());
        }
        return domain;
    }

    final void onSupportUserUpdated(UserSupportDomain domain) {
        supportUsers.add(domain);
        showSupportUsers();
    }

    private void showSupportUsers() {
        llSupportUsers.removeAllViews();
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        // At most the first page of likers is drawn; the whole list is on AtyUserSupport.
        for (int i = 0; i < supportUsers.size() && i < PAGE_SIZE; i++) {
            CircleView avatar = new CircleView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = size / 4;
            avatar.setLayoutParams(params);
            avatar.setImageResource(R.drawable.mine_icon);
            String url = supportUsers.get(i).getUserProfile().avater;
            if (!TextUtils.isEmpty(url)) {
                ImageLoader.getInstance().displayImage(url, avatar);
            }
            llSupportUsers.addView(avatar);
        }
    }

    /** Opens the picture viewer on the topic's pictures. */
    public void clickPicture(ArrayList<String> imageList, int position) {
        Intent intent = new Intent(this, PictureActivity.class);
        intent.putStringArrayListExtra("imageList", imageList);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    private void startReply(int reply, long parentId, String createUser) {
        if (subject == null || !isLogin()) {
            return;
        }
        Intent intent = new Intent(this, TopicWriteActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("ACTIVITYNAME", "replyToptic");
        // 1 replies to the topic, 2 answers the reply parentId.
        bundle.putInt("reply", reply);
        bundle.putLong("subjectId", subjectId);
        bundle.putLong("categoryId", subject.getCategory() == null ? 0 : subject.getCategory().getId());
        bundle.putLong("parentId", parentId);
        bundle.putString("createUser", UserLoginConstant.getUserID());
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_REPLY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_REPLY && data != null && data.getIntExtra("return", 0) == 1) {
            getSubject();
            getReplies();
        }
    }

    private JSONObject subjectBody() throws JSONException {
        JSONObject body = new JSONObject();
        body.put("id", subjectId);
        body.put("subjectId", subjectId);
        body.put("userId", UserLoginConstant.getUserID());
        return body;
    }

    private void getSubject() {
        try {
            VolleyIMPL.postNoHeaderResponse(ServiceAddr.SERVICE_GET_SUBJECT, subjectBody(), InitHeader.getHeader(false),
                    new IResponseListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            JSONObject retResult = response.optJSONObject("retResult");
                            if (!SUCCESS.equals(response.optString("retCode")) || retResult == null) {
                                ToastUtils.showShort(TopicActivity.this, response.optString("retInfo"));
                                return;
                            }
                            subject = new Gson().fromJson(retResult.toString(), BBSSubjectDto.class);
                            showSubject();
                            commentAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            LogUtil.i(TAG + " - getSubject: " + error);
                            ToastUtils.showShort(TopicActivity.this, getString(R.string.error_n3));
                        }
                    }, TAGVolleyConstant.TAG_VOLLEY_GET_LOOP_LIST);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getReplies() {
        try {
            JSONObject body = subjectBody();
            JSONObject param = new JSONObject();
            param.put("pageNo", 1);
            param.put("batchSize", 100);
            body.put("param", param);
            VolleyIMPL.postNoHeaderResponse(ServiceAddr.SERVICE_FIND_REPLY_BY_SUBJECT, body, InitHeader.getHeader(false),
                    new IResponseListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            if (!SUCCESS.equals(response.optString("retCode"))) {
                                return;
                            }
                            JSONObject retResult = response.optJSONObject("retResult");
                            Object results = retResult == null ? response.opt("retResult") : retResult.opt("results");
                            if (results == null) {
                                return;
                            }
                            List<BBSReplyDto> replies = new Gson().fromJson(results.toString(),
                                    new TypeToken<List<BBSReplyDto>>() {}.getType());
                            replyList.clear();
                            if (replies != null) {
                                replyList.addAll(replies);
                            }
                            if (commentAdapter != null) {
                                commentAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            LogUtil.i(TAG + " - getReplies: " + error);
                        }
                    }, TAGVolleyConstant.TAG_VOLLEY_GET_LOOP_LIST);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** The first page of likers, shown as avatars and handed on to AtyUserSupport. */
    private void getSupportUsers() {
        try {
            JSONObject body = new JSONObject();
            JSONObject param = new JSONObject();
            param.put("quertType", "ByID");
            param.put("batchSize", PAGE_SIZE);
            param.put("pageNo", 1);
            body.put("param", param);
            body.put("subjectId", subjectId);
            body.put("support", 1);
            VolleyIMPL.postNoHeaderResponse(ServiceAddr.SERVICE_GET_LOOP_SUPPORT_USERS, body, InitHeader.getHeader(false),
                    new IResponseListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            JSONObject retResult = response.optJSONObject("retResult");
                            if (!SUCCESS.equals(response.optString("retCode")) || retResult == null) {
                                return;
                            }
                            UserSupportResult result = new Gson().fromJson(retResult.toString(), UserSupportResult.class);
                            supportTotal = result.getTotalCount();
                            supportUsers.clear();
                            showSupportUsers();
                            if (result.getResults() != null) {
                                Observable.from(result.getResults())
                                        .subscribeOn(Schedulers.computation())
                                        .map(TopicActivity::mapSupportUser)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(TopicActivity.this::onSupportUserUpdated, Throwable::printStackTrace);
                            }
                        }

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            LogUtil.i(TAG + " - getSupportUsers: " + error);
                        }
                    }, TAGVolleyConstant.TAG_VOLLEY_GET_LOOP_SUPPORT_USERS);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void createFavorite() {
        if (subject == null || !isLogin()) {
            return;
        }
        try {
            VolleyIMPL.postNoHeaderResponse(ServiceAddr.SERVICE_CREATE_MY_FAVORITE, subjectBody(), InitHeader.getHeader(false),
                    new IResponseListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            if (SUCCESS.equals(response.optString("retCode"))) {
                                ToastUtils.showShort(TopicActivity.this, "收藏成功");
                            } else {
                                ToastUtils.showShort(TopicActivity.this, response.optString("retInfo"));
                            }
                        }

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ToastUtils.showShort(TopicActivity.this, getString(R.string.error_n3));
                        }
                    }, TAGVolleyConstant.TAG_VOLLEY_GET_LOOP_LIST);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void deleteSubject() {
        try {
            VolleyIMPL.postNoHeaderResponse(ServiceAddr.SERVICE_DELETE_MY_SUBJECT, subjectBody(), InitHeader.getHeader(false),
                    new IResponseListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            if (!SUCCESS.equals(response.optString("retCode"))) {
                                ToastUtils.showShort(TopicActivity.this, response.optString("retInfo"));
                                return;
                            }
                            mDao.deleteBBSSubjectById(subjectId);
                            Intent intent = new Intent(ReceiverConstant.ACTION_DELETE_LOOP);
                            intent.putExtra("ID_LOOP", subjectId);
                            sendBroadcast(intent);
                            finish();
                        }

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ToastUtils.showShort(TopicActivity.this, getString(R.string.error_n3));
                        }
                    }, TAGVolleyConstant.TAG_VOLLEY_GET_LOOP_LIST);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
