package com.hs.answer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.answer.R;
import com.hs.biz.answer.bean.CommentsEntity;
import com.hs.biz.answer.bean.CommentsResponse;
import com.hs.biz.answer.bean.PinglunRelpyReponse;
import com.hs.biz.answer.bean.PinglunRelpyRequest;
import com.hs.biz.answer.bean.PostDetailResponse;
import com.hs.biz.answer.presenter.CommentListPresenter;
import com.hs.biz.answer.presenter.PinglunReplyPresenter;
import com.hs.biz.answer.presenter.PostDetailPresenter;
import com.hs.biz.answer.presenter.UpOrDownCommentPresenter;
import com.hs.biz.answer.view.ICommentListView;
import com.hs.biz.answer.view.IPinglunReplyView;
import com.hs.biz.answer.view.IPostDetailView;
import com.hs.biz.answer.view.IUpOrDownCommentView;
import com.hs.utils.ToastUtil;
import com.hs.utils.UserUtils;
import com.hs.zhidaokeyboard.keyboards.fragment.FragmentIndex;
import com.hs.zhidaokeyboard.keyboards.keyboardutil.KeyboardVis;
import com.hs.zhidaokeyboard.voiceutil.voicemanage.MediaManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 问答详情 (action hs.act.comment): the question ("post_id", asked by "follow_id") and its answers,
 * page by page; below, the answer bar: text, or a voice note from the voice panel that takes the
 * keyboard's place. A tap on an answer's replies opens them (hs.act.subcomments).
 */
public class CommentActivity extends AppCompatActivity implements IPostDetailView, ICommentListView,
        IPinglunReplyView, IUpOrDownCommentView {

    private static final int PAGE_SIZE = 10;
    /** The list's order as the answers service takes it; the callers name no other. */
    private static final int ORDER_BY = 0;
    private static final int ACTION_UP = 1;
    private static final int ACTION_DOWN = 2;
    private static final String VOICE_TAG = "voice";

    private final PostDetailPresenter postDetailPresenter = new PostDetailPresenter();
    private final CommentListPresenter commentListPresenter = new CommentListPresenter();
    private final PinglunReplyPresenter pinglunReplyPresenter = new PinglunReplyPresenter();
    private final UpOrDownCommentPresenter upOrDownCommentPresenter = new UpOrDownCommentPresenter();

    private String postId;
    private String followId;
    private int page = 1;
    private boolean hasMore = true;
    private boolean loading;
    private boolean reloadPending;

    private TextView tvPostUser;
    private TextView tvPostContent;
    private TextView tvEmpty;
    private LinearLayout ll2;
    private EditText ed1;
    private FrameLayout mContainer;
    private FragmentIndex mVoiceFragment;
    private CommentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhidao_comment);
        postId = getIntent().getStringExtra("post_id");
        followId = getIntent().getStringExtra("follow_id");

        postDetailPresenter.onCreate(this);
        commentListPresenter.onCreate(this);
        pinglunReplyPresenter.onCreate(this);
        upOrDownCommentPresenter.onCreate(this);

        initView();
        postDetailPresenter.getPostDetail(postId);
        loadPage(1);
    }

    private void initView() {
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvPostUser = (TextView) findViewById(R.id.tv_post_user);
        tvPostContent = (TextView) findViewById(R.id.tv_post_content);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        ll2 = (LinearLayout) findViewById(R.id.ll2);
        ed1 = (EditText) findViewById(R.id.ed1);
        mContainer = (FrameLayout) findViewById(R.id.container);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CommentAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (dy > 0 && hasMore && !loading
                        && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    loadPage(page + 1);
                }
            }
        });

        findViewById(R.id.tv_voice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVoicePanel();
            }
        });
        findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        ed1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP && KeyboardVis.ismContainerShown(mContainer)) {
                    KeyboardVis.lockContentHeight(ll2);
                    KeyboardVis.hideEmotionLayout(mContainer, true, ed1, CommentActivity.this);
                    KeyboardVis.unlockContentHeightDelayed(ed1, ll2);
                }
                return false;
            }
        });
    }

    private void loadPage(int page) {
        loading = true;
        this.page = page;
        commentListPresenter.getCommentList(postId, ORDER_BY, page, PAGE_SIZE);
    }

    private void reloadFirstPage() {
        if (loading) {
            reloadPending = true;
        } else {
            loadPage(1);
        }
    }

    private boolean takeReloadPending() {
        if (!reloadPending) {
            return false;
        }
        reloadPending = false;
        loadPage(1);
        return true;
    }

    private boolean checkLogin() {
        if (!UserUtils.isUserLogined()) {
            startActivity(new Intent("before.NewLoginMainActivity"));
            return false;
        }
        return true;
    }

    /** The voice panel takes the keyboard's place; its recording is sent as an answer to this question. */
    private void showVoicePanel() {
        if (!checkLogin()) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mVoiceFragment == null) {
            mVoiceFragment = new FragmentIndex();
            Bundle args = new Bundle();
            args.putString("tablayoutId1", postId);
            mVoiceFragment.setArguments(args);
            transaction.add(R.id.container, mVoiceFragment, VOICE_TAG);
        } else {
            transaction.show(mVoiceFragment);
        }
        mVoiceFragment.initData(postId, ed1, mContainer);
        transaction.commitAllowingStateLoss();

        if (KeyboardVis.isSoftInputShown(this)) {
            KeyboardVis.lockContentHeight(ll2);
            openContainer();
            KeyboardVis.unlockContentHeightDelayed(ed1, ll2);
        } else {
            openContainer();
        }
    }

    private void openContainer() {
        ViewGroup.LayoutParams layoutParams = mContainer.getLayoutParams();
        layoutParams.height = KeyboardVis.getKeyBoardHeight(this);
        KeyboardVis.hideSoftInput(ed1, this);
        mContainer.setVisibility(View.VISIBLE);
    }

    private void sendText() {
        if (!checkLogin()) {
            return;
        }
        String content = ed1.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShort("请输入回答内容");
            return;
        }
        PinglunRelpyRequest request = new PinglunRelpyRequest();
        request.setPost_id(postId);
        // An answer to the question itself: no parent comment.
        request.setFirst_parent_id("0");
        request.setParent_comment_id("0");
        request.setContent(content);
        request.setPic_url("");
        request.setVidio_url("");
        request.setAudio_url("");
        pinglunReplyPresenter.pinglunreply(request);
    }

    @Override
    public void getPostDetailSuccess(PostDetailResponse response) {
        tvPostUser.setText(response.getUser_nickname());
        tvPostContent.setText(response.getContent());
    }

    @Override
    public void getPostDetailNull() {
        tvPostContent.setText("问题不存在或已删除");
    }

    @Override
    public void getPostDetailFail(String message) {
        ToastUtil.showShort(message);
    }

    @Override
    public void getCommentListSuccess(CommentsResponse response) {
        loading = false;
        if (takeReloadPending()) {
            return;
        }
        List<CommentsEntity> list = new ArrayList<CommentsEntity>(response.getResult());
        if (page == 1) {
            adapter.setData(list);
        } else {
            adapter.addData(list);
        }
        hasMore = list.size() >= PAGE_SIZE;
        tvEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getCommentListNull() {
        loading = false;
        if (takeReloadPending()) {
            return;
        }
        hasMore = false;
        if (page == 1) {
            adapter.setData(new ArrayList<CommentsEntity>());
        }
        tvEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getCommentListFail(String message) {
        loading = false;
        if (takeReloadPending()) {
            return;
        }
        if (page > 1) {
            page--;
        }
        ToastUtil.showShort(message);
    }

    @Override
    public void onPinglunReplySuccess(PinglunRelpyReponse reponse) {
        ed1.setText("");
        KeyboardVis.hideSoftInput(ed1, this);
        KeyboardVis.hideEmotionLayout(mContainer, false, ed1, this);
        if (mVoiceFragment != null) {
            mVoiceFragment.send();
        }
        ToastUtil.showShort("回答成功");
        reloadFirstPage();
    }

    @Override
    public void onPinglunReplyError(String error) {
        ToastUtil.showShort(error);
    }

    @Override
    public void onUpOrDownSuccess(String isUp) {
        reloadFirstPage();
    }

    @Override
    public void onUpOrDownError(String error) {
        ToastUtil.showShort(error);
    }

    @Override
    public String getIdentifier() {
        return getClass().getName() + hashCode();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && KeyboardVis.ismContainerShown(mContainer)) {
            KeyboardVis.hideEmotionLayout(mContainer, false, ed1, this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MediaManager.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MediaManager.resume();
    }

    @Override
    protected void onDestroy() {
        postDetailPresenter.onDestory();
        commentListPresenter.onDestory();
        pinglunReplyPresenter.onDestory();
        upOrDownCommentPresenter.onDestory();
        MediaManager.release();
        super.onDestroy();
    }

    private void upOrDown(CommentsEntity entity, int action) {
        if (checkLogin()) {
            upOrDownCommentPresenter.upOrDownComment(entity.getComment_id(), UserUtils.userId(), action);
        }
    }

    private void openReplies(CommentsEntity entity) {
        Intent intent = new Intent("hs.act.subcomments");
        intent.putExtra("post_id", postId);
        intent.putExtra("CommentsEntity", entity);
        startActivity(intent);
    }

    /** The answers: who, what, when, and the up, down and reply counts. */
    private class CommentAdapter extends RecyclerView.Adapter<CommentHolder> {
        private final List<CommentsEntity> data = new ArrayList<>();

        void setData(List<CommentsEntity> list) {
            data.clear();
            data.addAll(list);
            notifyDataSetChanged();
        }

        void addData(List<CommentsEntity> list) {
            data.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @Override
        public CommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CommentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zhidao_comment, parent, false));
        }

        @Override
        public void onBindViewHolder(CommentHolder holder, int position) {
            final CommentsEntity entity = data.get(position);
            holder.bind(entity);
            holder.tvUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    upOrDown(entity, ACTION_UP);
                }
            });
            holder.tvDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    upOrDown(entity, ACTION_DOWN);
                }
            });
            holder.tvReplies.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openReplies(entity);
                }
            });
        }
    }

    /** One comment row (item_zhidao_comment); the reply screen shows its rows the same way. */
    static class CommentHolder extends RecyclerView.ViewHolder {
        final TextView tvNickname;
        final TextView tvContent;
        final TextView tvTime;
        final TextView tvUp;
        final TextView tvDown;
        final TextView tvReplies;

        CommentHolder(View itemView) {
            super(itemView);
            tvNickname = (TextView) itemView.findViewById(R.id.tv_nickname);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvUp = (TextView) itemView.findViewById(R.id.tv_up);
            tvDown = (TextView) itemView.findViewById(R.id.tv_down);
            tvReplies = (TextView) itemView.findViewById(R.id.tv_replies);
        }

        void bind(CommentsEntity entity) {
            String nickname = entity.getUser_nickname();
            if (!TextUtils.isEmpty(entity.getReply_to())) {
                nickname = nickname + " 回复 " + entity.getReply_to();
            }
            tvNickname.setText(nickname);
            String content = entity.getContent();
            if (entity.getVoice() != null && !entity.getVoice().isEmpty()) {
                content = (TextUtils.isEmpty(content) ? "" : content + "\n") + "[语音 " + entity.getVoice().get(0).getDuration() + "″]";
            }
            tvContent.setText(content);
            tvTime.setText(entity.getCreate_time());
            tvUp.setText("赞 " + entity.getThumbups());
            tvDown.setText("踩 " + entity.getThumbdowns());
            tvReplies.setText(entity.getTotal_comments() + " 条回复");
        }
    }
}
