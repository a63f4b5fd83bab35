/*
 * Supplies a paged recycler list of posts on top of SupportRecyclerFragment by choosing its
 * refresh tool, divider and adapter. The adapter's card, share and raise callbacks open the
 * comment screen, build a share link, or send a raise through the injected presenter. Post results
 * come back through the IRecommendPostsView callbacks: while isRefreshing is set, new posts are
 * put at the top of the adapter, otherwise they go to onSuccess. Empty and failed results are both
 * reported to the base class as a failure, and any refresh in progress is ended.
 */
package com.hs.zhidao.comm.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.hs.annotations.annotations.Autowired;
import com.hs.base.adapter.RecyclerAdapter;
import com.hs.base.list.SupportRecyclerFragment;
import com.hs.base.list.refresh.IRefreshTool;
import com.hs.base.list.refresh.SmartRefreshTool;
import com.hs.biz.answer.bean.UserPosts;
import com.hs.biz.answer.presenter.RaisePresenter;
import com.hs.biz.answer.view.IRecommendPostsView;
import com.hs.utils.App;
import com.hs.utils.UserUtils;
import com.hs.zhidao.comm.R;
import com.hs.zhidao.comm.adapter.AnswerRecommendationAdapter;
import com.hs.zhidao.comm.utils.ShareHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;

public abstract class BaseQuizIndexFragment extends SupportRecyclerFragment<UserPosts.Posts> implements IRecommendPostsView {
    public static final int PAGE_SIZE = 20;
    /**
     * Share link template: %s receives the post id right after the literal text postId, e.g. id 42
     * gives ...?id=postId42.
     */
    public static final String SHARE_POSTS_URL = "https://community.example/community/knowComment.html?id=postId%s";
    /**
     * Authorize URL template whose %s slot, the redirect_uri value, receives the percent-encoded
     * share link.
     */
    public static final String WX_URL = "https://open.weixin.qq.com/connect/oauth2/authorize?appid=YOUR_WX_APP_ID&redirect_uri=%s&response_type=code&scope=snsapi_userinfo&state=STATE#wechat_redirect";
    /**
     * When true, onPosts treats its result as newer posts to put at the top; endRefresh clears it.
     */
    protected boolean isRefreshing;
    /**
     * Last refresh time reported by onPosts; a later null time leaves the previous value in place.
     */
    protected String mLastRefreshTime;

    /**
     * Injected through the Autowired annotation; used only by the raise button callback.
     */
    @Autowired
    private RaisePresenter mRaisePresenter;

    @Override
    public IRefreshTool generateRefreshTool() {
        return new SmartRefreshTool();
    }

    @Override
    public RecyclerAdapter<UserPosts.Posts> generateAdapter() {
        final AnswerRecommendationAdapter.OnCardClickListener onCardClickListener = new AnswerRecommendationAdapter.OnCardClickListener() {
            @Override
            public void onCardClick(int position, UserPosts.Posts data) {
                // A detached fragment has no activity, so the tap is ignored; otherwise the
                // comment screen opens by its action string with the post id and the author's user
                // id.
                if (getActivity() != null) {
                    Intent intent = new Intent("hs.act.comment");
                    intent.putExtra("post_id", data.getId());
                    intent.putExtra("follow_id", data.getUser_id());
                    startActivity(intent);
                }
            }
        };
        AnswerRecommendationAdapter.OnShareClickListener onShareClickListener = new AnswerRecommendationAdapter.OnShareClickListener() {
            @Override
            public void onClick(UserPosts.Posts posts) {
                String share_url = String.format(Locale.getDefault(), SHARE_POSTS_URL, posts.getId());
                String url = String.format(Locale.getDefault(), WX_URL, share_url);
                try {
                    // Only the redirect part is percent-encoded before it goes into the authorize URL,
                    // which is then passed on as the link.
                    url = String.format(Locale.getDefault(), WX_URL, URLEncoder.encode(share_url, "utf-8"));
                    // The post content is passed as both title and text, with an empty image URL.
                    ShareHelper.share(getActivity(), posts.getContent(), posts.getContent(), "", url);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        };
        AnswerRecommendationAdapter.OnRaiseButtonClickListener onRaiseButtonClickListener = new AnswerRecommendationAdapter.OnRaiseButtonClickListener() {
            @Override
            public void onClick(String postId, boolean isRaise) {
                // Raising requires a signed-in user; otherwise the login screen opens and no
                // request is sent.
                if (!UserUtils.isUserLogined()) {
                    startLoginActivity();
                    return;
                }
                // The presenter receives 1 when isRaise is true and 2 when it is false.
                mRaisePresenter.raise(postId, isRaise ? 1 : 2);
            }
        };
        return new AnswerRecommendationAdapter(onCardClickListener, onShareClickListener, onRaiseButtonClickListener);
    }

    @Override
    public RecyclerView.ItemDecoration generateItemDecoration() {
        // The divider drawable is set on a vertical DividerItemDecoration built with the
        // application context.
        Drawable divider = getResources().getDrawable(R.drawable.ic_list_divider);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(App.get(), LinearLayoutManager.VERTICAL);
        itemDecoration.setDrawable(divider);
        return itemDecoration;
    }


    @Override
    public void newData() {
        super.newData();

    }

    @Override
    public void onPosts(String lastRefreshTime, List<UserPosts.Posts> postsList) {
        // A null time keeps the stored value, so only results that carry a time update it.
        if (lastRefreshTime != null)
            mLastRefreshTime = lastRefreshTime;
        if (isRefreshing) {
            endRefresh();
            // Inserts into the adapter's own list at index 0 and notifies only that range, e.g. 3
            // new posts move the old first row to position 3.
            getAdapter().getAll().addAll(0, postsList);
            getAdapter().notifyItemRangeInserted(0, postsList.size());
        } else {
            // Outside a refresh the page is handed to the base class's onSuccess, with -1 as its
            // first argument.
            onSuccess(-1, postsList);
        }
    }

    @Override
    public void onPostsEmpty() {
        // An empty result is reported to the base class as a failure with an empty message, then
        // the refresh indicator is stopped.
        super.onFailed("");
        endRefresh();
    }

    @Override
    public void onPostsFailed(String message) {
        // A failure is handled exactly like an empty result; the message itself is not shown.
        onPostsEmpty();
    }

    /**
     * Stops the refresh tool's indicator and clears isRefreshing, so the next onPosts goes through
     * onSuccess.
     */
    protected void endRefresh() {
        getRefreshTool().endRefresh();
        isRefreshing = false;
    }

    @Override
    public boolean showFooter() {
        return true;
    }

    protected void startLoginActivity() {
        // Opens login by its action string through the base class's startActivity overload.
        startActivity("before.NewLoginMainActivity");
    }
}
