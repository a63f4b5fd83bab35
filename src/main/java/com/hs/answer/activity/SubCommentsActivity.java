package com.hs.answer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.hs.answer.R;
import com.hs.biz.answer.bean.CommentsEntity;
import com.hs.biz.answer.bean.RecommentReplyInfo;
import com.hs.biz.answer.bean.SubCriticismInfo;
import com.hs.biz.answer.presenter.ReplyPresenter;
import com.hs.biz.answer.presenter.SubCriticismPresenter;
import com.hs.biz.answer.view.IReplyView;
import com.hs.biz.answer.view.ISubCriticismView;
import com.hs.utils.ToastUtil;
import com.hs.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 回复 (action hs.act.subcomments): one answer ("CommentsEntity") of the question "post_id" and the
 * replies to it, page by page; the bar below replies to the answer, or to the reply last tapped.
 */
public class SubCommentsActivity extends AppCompatActivity implements ISubCriticismView, IReplyView {

    private static final int PAGE_SIZE = 10;

    private final SubCriticismPresenter subCriticismPresenter = new SubCriticismPresenter();
    private final ReplyPresenter replyPresenter = new ReplyPresenter();

    private String postId;
    private CommentsEntity comment;
    /** The comment the next reply answers: the answer itself until a reply is tapped. */
    private String parentCommentId;
    private int page = 1;
    private boolean hasMore = true;
    private boolean loading;
    private boolean reloadPending;

    private EditText edReply;
    private TextView tvEmpty;
    private final List<CommentsEntity> data = new ArrayList<>();
    private RecyclerView.Adapter<CommentActivity.CommentHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhidao_subcomments);
        postId = getIntent().getStringExtra("post_id");
        comment = (CommentsEntity) getIntent().getSerializableExtra("CommentsEntity");
        if (comment == null) {
            finish();
            return;
        }
        parentCommentId = comment.getComment_id();

        subCriticismPresenter.onCreate(this);
        replyPresenter.onCreate(this);
        initView();
        loadPage(1);
    }

    private void initView() {
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        CommentActivity.CommentHolder header = new CommentActivity.CommentHolder(findViewById(R.id.ll_comment));
        header.bind(comment);
        header.tvUp.setVisibility(View.GONE);
        header.tvDown.setVisibility(View.GONE);
        header.tvReplies.setVisibility(View.GONE);

        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        edReply = (EditText) findViewById(R.id.ed_reply);
        edReply.setHint("回复 " + comment.getUser_nickname());
        findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendReply();
            }
        });

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RecyclerView.Adapter<CommentActivity.CommentHolder>() {
            @Override
            public int getItemCount() {
                return data.size();
            }

            @Override
            public CommentActivity.CommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new CommentActivity.CommentHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zhidao_comment, parent, false));
            }

            @Override
            public void onBindViewHolder(CommentActivity.CommentHolder holder, int position) {
                final CommentsEntity reply = data.get(position);
                holder.bind(reply);
                holder.tvUp.setVisibility(View.GONE);
                holder.tvDown.setVisibility(View.GONE);
                holder.tvReplies.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        parentCommentId = reply.getComment_id();
                        edReply.setHint("回复 " + reply.getUser_nickname());
                        edReply.requestFocus();
                    }
                });
            }
        };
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
    }

    private void loadPage(int page) {
        loading = true;
        this.page = page;
        subCriticismPresenter.getSubList(comment.getComment_id(), page, PAGE_SIZE);
    }

    private boolean takeReloadPending() {
        if (!reloadPending) {
            return false;
        }
        reloadPending = false;
        loadPage(1);
        return true;
    }

    private void sendReply() {
        if (!UserUtils.isUserLogined()) {
            startActivity(new Intent("before.NewLoginMainActivity"));
            return;
        }
        String content = edReply.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShort("请输入回复内容");
            return;
        }
        replyPresenter.reply(postId, comment.getComment_id(), parentCommentId, content, "", "", "");
    }

    private void showEmpty() {
        tvEmpty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onGetSubListSuccess(SubCriticismInfo info) {
        loading = false;
        if (takeReloadPending()) {
            return;
        }
        if (page == 1) {
            data.clear();
        }
        data.addAll(info.getResult());
        hasMore = info.getResult().size() >= PAGE_SIZE;
        adapter.notifyDataSetChanged();
        showEmpty();
    }

    @Override
    public void onGetSubListError(String error) {
        loading = false;
        if (takeReloadPending()) {
            return;
        }
        if (page > 1) {
            page--;
        }
        ToastUtil.showShort(error);
    }

    @Override
    public void onGetSubListNodata(String error) {
        loading = false;
        if (takeReloadPending()) {
            return;
        }
        hasMore = false;
        if (page == 1) {
            data.clear();
            adapter.notifyDataSetChanged();
        }
        showEmpty();
    }

    @Override
    public void onReplySuccess(RecommentReplyInfo info, String sessionid) {
        edReply.setText("");
        parentCommentId = comment.getComment_id();
        edReply.setHint("回复 " + comment.getUser_nickname());
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edReply.getWindowToken(), 0);
        ToastUtil.showShort("回复成功");
        if (loading) {
            reloadPending = true;
        } else {
            loadPage(1);
        }
    }

    @Override
    public void onReplyError(String error) {
        ToastUtil.showShort(error);
    }

    @Override
    public String getIdentifier() {
        return getClass().getName() + hashCode();
    }

    @Override
    protected void onDestroy() {
        subCriticismPresenter.onDestory();
        replyPresenter.onDestory();
        super.onDestroy();
    }
}
