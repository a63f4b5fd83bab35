/*
 * Shows a paged feed of video posts for one subject in a RecyclerView, plays only the most visible
 * item, and cycles that item's reader comments as fading lines of text. request fetches pages of
 * six into mList, and the visibility calculator reads that same list. When scrolling settles, the
 * calculator is given the visible range. Each item holds this fragment as its ItemCallback, and
 * onActiveViewChangedActive moves currentViewPosition, which then anchors the video, the comment
 * loop and the comment input. New comments and likes arrive over EventBus, and likes are passed on
 * to the caller and put into the activity result.
 */
package com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.google.gson.Gson;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.util.netstate.NetWorkUtil;
import com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.video.items.BaseVideoItem;
import com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.video.items.DirectLinkVideoItem;
import com.galdarix.uhome.appliance.xinxiaochubeijing.model.CommentText;
import com.galdarix.uhome.appliance.xinxiaochubeijing.model.FlowDetail;
import com.galdarix.uhome.appliance.xinxiaochubeijing.model.InformationFlow;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.hs.life_main.fragment.InforflowSubFragment1;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.smart.haier.zhenwei.ui.fragment.BaseFragment;
import com.smart.haier.zhenwei.utils.HttpUtils;
import com.smart.haier.zhenwei.utils.L;
import com.smart.haier.zhenwei.utils.ListUtil;
import com.smart.haier.zhenwei.utils.OkHttpResultCallback;
import com.volokh.danylo.video_player_manager.manager.PlayerItemChangeListener;
import com.volokh.danylo.video_player_manager.manager.SingleVideoPlayerManager;
import com.volokh.danylo.video_player_manager.manager.VideoPlayerManager;
import com.volokh.danylo.video_player_manager.meta.MetaData;
import com.volokh.danylo.visibility_utils.calculator.DefaultSingleItemCalculatorCallback;
import com.volokh.danylo.visibility_utils.calculator.ListItemsVisibilityCalculator;
import com.volokh.danylo.visibility_utils.calculator.SingleListViewItemActiveCalculator;
import com.volokh.danylo.visibility_utils.scroll_utils.RecyclerViewItemPositionGetter;
import com.volokh.danylo.visibility_utils.scroll_utils.ScrollDirectionDetector;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Watches the active item's comment box as a TextWatcher, receives item activation as a
 * BaseVideoItem.ItemCallback, and is the scroll-direction listener, whose callback does nothing.
 */
public class InformationFlowVideoFragmentNew extends BaseFragment implements TextWatcher, BaseVideoItem.ItemCallback, ScrollDirectionDetector.OnDetectScrollListener {

    /**
     * Subject id, sent as subjectId with every page request.
     */
    private int mId;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private InformationFlowVideoAdapter mAdapter;

    /**
     * Gives first and last visible positions and view lookups, both to this fragment and, through
     * mItemsPositionGetter, to the visibility calculator.
     */
    private LinearLayoutManager mLayoutManager;
    private RecyclerViewItemPositionGetter mItemsPositionGetter;

    /**
     * The calculator is built with this exact list instance, so the field must never be
     * reassigned, only cleared or appended to, or the calculator would keep reading a stale list.
     */
    private List<DirectLinkVideoItem> mList = new ArrayList<>();

    //Only the one, most visible item should be activated, at any given time
    private ListItemsVisibilityCalculator mVideoVisibilityCalculator = new SingleListViewItemActiveCalculator(new DefaultSingleItemCalculatorCallback(), mList);
    private ScrollDirectionDetector mScrollDirectionDetector = new ScrollDirectionDetector(this);

    /**
     * True only when scrolling has stopped and the list holds items.
     */
    private boolean isScrollIdle;
    private final VideoPlayerManager<MetaData> mVideoPlayerManager = new SingleVideoPlayerManager(new PlayerItemChangeListener() {
        @Override
        public void onPlayerItemChanged(MetaData metaData) {

        }
    });

    /**
     * Last scroll state seen; passed to the calculator while scrolling and checked before starting
     * the comment loop for a new comment.
     */
    private int mScrollState = RecyclerView.SCROLL_STATE_IDLE;
    /**
     * One-based page number. Load-more raises it before requesting, and a failed or rejected
     * response lowers it again so the same page is retried.
     */
    private int page = 1;
    private int currentViewPosition = -1;//RecyclerView可见视图监听

    private List<CommentText> mComments = new ArrayList<>();//用户评论集合
    private int animatorPosition = -1;//评论动画所在位置记录
    private CommentText mCommentText;//存储用户添加的评论
    /**
     * mAnimator1 fades text1 and also drives the comment loop through its end listener. mAnimator2
     * only fades text2.
     */
    private ObjectAnimator mAnimator1, mAnimator2;
    private int mCommentIndex = 0;//评论动画时集合索引
    /**
     * Identity token for the pending first step of the comment loop; clearing it makes that
     * delayed runnable return without acting.
     */
    private Runnable mTextStartRunnable;

    /**
     * Position of this feed in the caller's list, sent back with like events and the activity
     * result.
     */
    private int pos;

    /**
     * mId becomes the request's subjectId, and pos is echoed back when a like is reported.
     */
    public static InformationFlowVideoFragmentNew newInstance(int mId, int pos) {

        InformationFlowVideoFragmentNew fragment = new InformationFlowVideoFragmentNew();
        fragment.setId(mId);
        fragment.setPos(pos);
        return fragment;
    }

    public void setId(int mId) {
        this.mId = mId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so each view lifetime registers once;
        // registering the same subscriber twice makes EventBus throw.
        EventBus.getDefault().register(this);
        View view = inflater.inflate(R.layout.fragment_information_flow_video_new, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void initView(View view) {
        // The back button closes the whole host activity, not just this fragment.
        view.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh is switched off below, so in practice pages come from the first
                // request and from load-more.
                page = 1;
                request();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before the request; onError and a non-OK retCode lower it again when it
                // is above 1.
                page++;
                request();
            }
        });
        mRefreshLayout.setEnableRefresh(false);

        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The adapter renders the same mList that the calculator and the response handler use.
        mAdapter = new InformationFlowVideoAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        /**
          添加recyclerView视图滑动监听
         */
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                try {
                    // Kept for onScrolled, where the calculator needs the current state, and for
                    // onEventCommentText.
                    mScrollState = newState;
                    // Stays false while the list is empty.
                    isScrollIdle = newState == RecyclerView.SCROLL_STATE_IDLE && !mList.isEmpty();
                    // Once the list settles, the calculator is given the visible range, then the
                    // video and the comment loop restart at currentViewPosition.
                    if (isScrollIdle) {
                        mVideoVisibilityCalculator.onScrollStateIdle(
                                mItemsPositionGetter,
                                mLayoutManager.findFirstVisibleItemPosition(),
                                mLayoutManager.findLastVisibleItemPosition());
                        startVideo();
                        animateText(currentViewPosition);
                    }
                } catch (Exception e) {
                    // Any failure resets the loop indices, so the next animateText starts fresh.
                    indexReset();
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                try {
                    if (!mList.isEmpty()) {
                        // Visible count is last minus first plus one; for example, first 3 and
                        // last 5 give 3 items.
                        mVideoVisibilityCalculator.onScroll(
                                mItemsPositionGetter,
                                mLayoutManager.findFirstVisibleItemPosition(),
                                (mLayoutManager.findLastVisibleItemPosition() - mLayoutManager.findFirstVisibleItemPosition()) + 1,
                                mScrollState);
                        mScrollDirectionDetector.onDetectedListScroll(mItemsPositionGetter, mLayoutManager.findFirstVisibleItemPosition());
                        // A negative dy means the list is moving toward its top. Focus is taken
                        // from the active item's comment box, so its input is dropped while
                        // scrolling back.
                        if (dy <= 0) {
                            if (dy < 0) {
                                VisibilityItem item = getViewHolder(currentViewPosition);
                                if (item != null)
                                    item.editComment.clearFocus();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    indexReset();
                }
            }
        });
        mRecyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int i, int velocityY) {
                // Only logs; returning false leaves fling handling to the RecyclerView.
                L.d(getClass().getSimpleName() + " onFling velocityY =" + velocityY);
                return false;
            }
        });
        // Built after the layout manager and RecyclerView are set up, since it wraps both.
        mItemsPositionGetter = new RecyclerViewItemPositionGetter(mLayoutManager, mRecyclerView);
        // The first page is loaded as soon as the view exists.
        request();
    }

    /**
     * Does nothing when the active item has no laid-out view, for example when it has scrolled off
     * screen. It sets up the player with the item's URL and an empty title, and starts playback by
     * clicking the start button only on Wi-Fi, so on other networks the user starts it.
     */
    private void startVideo() {
        VisibilityItem viewHolder = getViewHolder(currentViewPosition);
        if (viewHolder != null) {
            DirectLinkVideoItem item = mList.get(currentViewPosition);
            if(item != null && item.getData() != null) {
                viewHolder.videoPlayer.setUp(mList.get(currentViewPosition).getData().getPostVoidUrl(), 0, "");
                if (NetWorkUtil.isWifiConnected(getActivity())) {
                    viewHolder.videoPlayer.startButton.performClick();
                }
            }
        }
    }

    /**
     * 页面回到本界面
     */
    @Override
    public void onResume() {
        // Coming back to the screen reruns the visibility check so an item becomes active again
        // after onPause released the videos.
        super.onResume();
        resume();
    }

    private void resume() {
        if (!mList.isEmpty()) {
            // Deferred with post, so the visible positions are read later on the UI thread rather
            // than inside the current call, for example right after notifyDataSetChanged in
            // onResponse.
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        mVideoVisibilityCalculator.onScrollStateIdle(
                                mItemsPositionGetter,
                                mLayoutManager.findFirstVisibleItemPosition(),
                                mLayoutManager.findLastVisibleItemPosition());
                    } catch (Exception e) {
                        e.printStackTrace();
                        indexReset();
                    }
                }
            });
        }
    }

    private void request() {


        // Paging block, nested under "param" in the request body.
        Map<String, Object> param = HttpUtils.params().put("currentPage", page).put("pageSize", 6).build();

        // Body sent as JSON: subjectId, the logged-in userId, and the paging block.
        Map<String, Object> param0 = HttpUtils.params()
                .put("subjectId", mId)
                .put("userId", UserLoginConstant.getNew_userid())
                .put("param", param)
                .build();

        HttpUtils.uploadJson("http://api.example/content/findVoid", new Gson().toJson(param0), new OkHttpResultCallback<InformationFlow>() {
            @Override
            public boolean showTimeOutToast() {
                return true;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Undo the load-more increment so the next load-more asks for the same page again;
                // page 1 is never lowered.
                if (page > 1)
                    page--;
                if (isAdded()) {
                    try {
                        // Only one indicator is active at a time, so the refreshing state decides
                        // which one to close; both close after a 1000 ms delay.
                        if (mRefreshLayout.isRefreshing())
                            mRefreshLayout.finishRefresh(1000);
                        else
                            mRefreshLayout.finishLoadmore(1000);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        indexReset();
                    }
                }
            }

            @Override
            public void onResponse(InformationFlow response, int id) {
                if (isAdded()) {
                    try {
                        // A rejected response keeps the current list and rolls back the page, as
                        // onError does.
                        if (!HttpUtils.isResponseOk(response.getRetCode())) {
                            if (page > 1)
                                page--;
                            return;
                        }
                        InformationFlow.RetResultBean result = response.getRetResult();
                        List<FlowDetail> resultDetail = result == null ? null : result.getResults();
                        // An empty later page means the feed is exhausted, so load-more is
                        // disabled. An empty first page leaves the list as it was.
                        if (result == null || ListUtil.isEmpty(resultDetail)) {
                            if (page > 1)
                                mRefreshLayout.setEnableLoadmore(false);
                            return;
                        }
                        // Page 1 replaces the list, and later pages are appended.
                        boolean isFirst = page == 1;
                        if (isFirst)
                            mList.clear();
                        // Insert range for later pages; with 6 items shown and 6 more received,
                        // positions 6 through 11 are inserted.
                        int startPosition = mList.size();
                        int itemCount = resultDetail.size();
                        DirectLinkVideoItem videoItem;
                        for (FlowDetail detail : resultDetail) {
                            videoItem = new DirectLinkVideoItem(detail);
                            // Each item holds this fragment as its ItemCallback, which is how
                            // onActiveViewChangedActive is reached.
                            videoItem.setItemCallback(InformationFlowVideoFragmentNew.this);
                            mList.add(videoItem);
                        }
                        if (isFirst) {
                            mAdapter.notifyDataSetChanged();
                            // After a full reload, the visibility check is rerun so the first
                            // visible item becomes active.
                            resume();
                        } else
                            mAdapter.notifyItemRangeInserted(startPosition, itemCount);

                    } catch (Exception e) {
                        e.printStackTrace();
                        indexReset();
                    } finally {
                        // Runs even on early return, so the refresh or load-more indicator is
                        // always closed.
                        if (mRefreshLayout != null) {
                            if (mRefreshLayout.isRefreshing())
                                mRefreshLayout.finishRefresh(1000);
                            else
                                mRefreshLayout.finishLoadmore(1000);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onActiveViewChangedActive(View newActiveView, int newActiveViewPosition) {
        try {
            // Same item again: a stopped loop is restarted, or built if none exists yet.
            if (currentViewPosition == newActiveViewPosition) {
                if (mAnimator1 != null && !mAnimator1.isRunning()) {
                    mAnimator1.start();
                } else if (mAnimator1 == null) {
                    animateText(currentViewPosition);
                }
            } else {
                // A different item was activated, so the previous item's comment list and pending
                // comment are dropped before the switch.
                mCommentText = null;
                mComments = null;
                indexReset();
                // -1 means nothing was active yet. The first item is revealed, given the text
                // watcher and started at once. Later switches leave playback to startVideo when
                // scrolling goes idle.
                if (currentViewPosition == -1) {
                    currentViewPosition = newActiveViewPosition;
                    // Cover alpha 0 uncovers the active item, and alpha 1 masks an inactive one.
                    alphaAnimate(currentViewPosition, 0);
                    VisibilityItem viewHolder = getViewHolder(currentViewPosition);
                    // Only the active item's comment box carries the watcher, so afterTextChanged
                    // can look up the holder by currentViewPosition.
                    if (viewHolder != null)
                        viewHolder.editComment.addTextChangedListener(this);
                    startVideo();
                } else {
                    VisibilityItem videoItemHolder = getViewHolder(currentViewPosition);
                    // The previous item is torn down: its comment strip is hidden, and its player
                    // and every JCVideoPlayer video are released.
                    if (videoItemHolder != null) {
                        videoItemHolder.llComment.setVisibility(View.GONE);
                        videoItemHolder.editComment.removeTextChangedListener(this);
                        videoItemHolder.editComment.clearFocus();
                        videoItemHolder.videoPlayer.release();
                        JCVideoPlayer.releaseAllVideos();
                    }
                    // The old loop is stopped and the old item masked before the new item is
                    // uncovered and made current.
                    stopAnimateText();
                    alphaAnimate(currentViewPosition, 1);

                    alphaAnimate(newActiveViewPosition, 0);
                    currentViewPosition = newActiveViewPosition;
                    videoItemHolder = getViewHolder(currentViewPosition);
                    if (videoItemHolder != null)
                        videoItemHolder.editComment.addTextChangedListener(this);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            indexReset();
        }
    }

    /**
     * Returns the holder stored as the view's tag, or null when that position has no laid-out
     * view; callers must handle null.
     */
    private VisibilityItem getViewHolder(int position) {
        View view = mLayoutManager.findViewByPosition(position);
        if (view != null) {
            return (VisibilityItem) view.getTag();
        }
        return null;
    }

    /**
     * 播放动画
     */
    public void animateText(int index) {
        // Restarts the running loop if it already belongs to this index. Otherwise it reloads the
        // comments from the item's data, pads them to at least three, and starts the loop on the
        // item's view.
        try {
            // Cancel before start makes the listener's canceled flag swallow the end event, so the
            // restart does not also advance the loop.
            if (animatorPosition == index && mAnimator1 != null) {
                mAnimator1.cancel();
                mAnimator1.start();
            } else {
                stopAnimateText();
                FlowDetail data = mList.get(index).getData();
                // This is the item's own reply list, so the padding and inserted comments below
                // stay with the item.
                mComments = data.getReplyDto();
                // With no replies, the loop can only show a just-submitted comment. If there is
                // none, the method returns and the comment strip stays hidden.
                if (ListUtil.isEmpty(mComments)) {
                    mComments = new ArrayList<>();
                    if (mCommentText == null)
                        return;
                    mComments.add(new CommentText(mCommentText.getComment(), mCommentText.getIsMyComment() == 1));
                    mCommentText = null;
                    data.setReplyDto(mComments);
                }
                int size = mComments.size();
                // A leftover index past the end would read out of range, so it is reset to 0.
                if (mCommentIndex >= size) {
                    indexReset();
                }
                // The loop reads index minus 2, so at least three entries are needed: [A] becomes
                // [A, A, A], and [A, B] becomes [A, B, A].
                if (size == 1) {
                    CommentText text = mComments.get(0);
                    mComments.add(text);
                    mComments.add(text);
                } else if (size == 2) {
                    mComments.add(mComments.get(0));
                }

                animatorPosition = index;
                View view = mLayoutManager.findViewByPosition(index);
                if (view != null) {
                    VisibilityItem viewHolder = (VisibilityItem) view.getTag();
                    // The strip is made visible if it was hidden; both branches then start the
                    // loop.
                    if (viewHolder.llComment.getVisibility() == View.GONE) {
                        viewHolder.llComment.setVisibility(View.VISIBLE);
                        startAnimateText(viewHolder);
                    } else {
                        startAnimateText(viewHolder);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the first comment on text0 at once. After 1000 ms, it moves to index 1 (text0 gets
     * comment 1, text1 gets comment 0) and hands over to the animators.
     */
    private void startAnimateText(final VisibilityItem holder) {
        try {
            mCommentIndex = 0;
            holder.text0.setText(mComments.get(mCommentIndex).getComment());
            holder.text0.setTextColor(mComments.get(mCommentIndex).getColor(0));
            holder.text0.setVisibility(View.VISIBLE);

            // The runnable is stored as the current token before it is posted; stopAnimateText or
            // a newer start replaces or clears the token.
            holder.text0.postDelayed(mTextStartRunnable = new Runnable() {
                @Override
                public void run() {
                    // A cancelled or superseded start finds it is no longer the token and quits.
                    if (this != mTextStartRunnable)
                        return;
                    mTextStartRunnable = null;
                    try {
                        mCommentIndex++;
                        holder.text0.setText(mComments.get(mCommentIndex).getComment());
                        holder.text0.setTextColor(mComments.get(mCommentIndex).getColor(0));

                        holder.text1.setText(mComments.get(mCommentIndex - 1).getComment());
                        holder.text1.setTextColor(mComments.get(mCommentIndex - 1).getColor(1));
                        holder.text1.setVisibility(View.VISIBLE);
                        getObjectAnimator(holder);
                    } catch (Exception e) {
                        e.printStackTrace();
                        indexReset();
                    }
                }
            }, 1000);
        } catch (Exception e) {
            indexReset();
        }
    }

    /**
     * text1 fades from 0.6 to 0.4 over 1200 ms after a 500 ms delay, and text2 fades from 0.7 to
     * 0.2 over 5000 ms. Each end of mAnimator1 shifts the comments by one line and starts both
     * again, which keeps the loop going.
     */
    private void getObjectAnimator(final VisibilityItem viewHolder) {
        try {
            mAnimator1 = objectAnimator(viewHolder.text1, 0.6f, 0.4f);
            mAnimator1.setStartDelay(500);
            mAnimator1.setDuration(1200);

            mAnimator2 = objectAnimator(viewHolder.text2, 0.7f, 0.2f);
            mAnimator2.setDuration(5000);

            mAnimator1.addListener(new AnimatorListenerAdapter() {
                // Animator.cancel also delivers onAnimationEnd, so this flag tells the end handler
                // to skip that one call.
                private boolean canceled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    canceled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (canceled) {
                        canceled = false;
                        return;
                    }
                    try {
                        // Wraps at the last entry. With [A, B, C]: the start leaves index 1; the
                        // first end goes to index 2 (text0 C, text1 B, text2 A); the next end
                        // wraps to text0 A, text1 B with index 1; and the cycle repeats.
                        if (mCommentIndex == mComments.size() - 1) {
                            mCommentIndex = 0;
                            if (mCommentText != null && !mComments.contains(mCommentText)) {
                                // A pending user comment is put at the front on wrap, so it is the
                                // next one shown on text0.
                                mComments.add(0, new CommentText(mCommentText.getComment(), mCommentText.getIsMyComment() == 1));
                                mCommentText = null;
                            }
                            viewHolder.text0.setText(mComments.get(mCommentIndex).getComment());
                            viewHolder.text0.setTextColor(mComments.get(mCommentIndex).getColor(0));
                            mCommentIndex++;
                            viewHolder.text1.setText(mComments.get(mCommentIndex).getComment());
                            viewHolder.text1.setTextColor(mComments.get(mCommentIndex).getColor(1));
                        } else {
                            mCommentIndex++;
                            // The first step after startAnimateText leaves the index at 1; it is
                            // raised to 2 so that index minus 2 is valid.
                            if (mCommentIndex < 2) {
                                mCommentIndex = 2;
                            }
                            // A pending comment is inserted at the current index, so it appears on
                            // text0 in this step.
                            if (mCommentText != null && !mComments.contains(mCommentText)) {
                                mComments.add(mCommentIndex, mCommentText);
                            }

                            viewHolder.text0.setText(mComments.get(mCommentIndex).getComment());
                            viewHolder.text0.setTextColor(mComments.get(mCommentIndex).getColor(0));
                            viewHolder.text1.setText(mComments.get(mCommentIndex - 1).getComment());
                            viewHolder.text1.setTextColor(mComments.get(mCommentIndex - 1).getColor(1));
                            viewHolder.text2.setText(mComments.get(mCommentIndex - 2).getComment());
                            viewHolder.text2.setTextColor(mComments.get(mCommentIndex - 2).getColor(2));
                            if (viewHolder.text2.getVisibility() == View.INVISIBLE)
                                viewHolder.text2.setVisibility(View.VISIBLE);
                        }
                        // Alphas go back to their start values before the fades restart.
                        viewHolder.text1.setAlpha(0.6f);
                        viewHolder.text2.setAlpha(0.7f);
                        mAnimator2.cancel();
                        mAnimator2.start();
                        mAnimator1.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                        indexReset();
                    }
                }
            });
            mAnimator1.start();
        } catch (Exception e) {
            indexReset();
        }
    }

    @NonNull
    private ObjectAnimator objectAnimator(TextView v, float v1, float v2) {
        // Animates the view's alpha property from v1 to v2 with a decelerating curve.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(v, "alpha", v1, v2);
        alpha.setInterpolator(new DecelerateInterpolator());
        return alpha;
    }

    /**
     * 遮罩渐变
     */
    private void alphaAnimate(int position, float alpha) {
        // Skips the fade when the cover is already at the target alpha, so a repeated call does
        // not restart it.
        View view = mLayoutManager.findViewByPosition(position);
        if (view != null) {
            VisibilityItem viewHolder = (VisibilityItem) view.getTag();
            if (alpha != viewHolder.coverLayer.getAlpha())
                viewHolder.coverLayer.animate().alpha(alpha).start();
        }
    }

    /**
     * 处理提交的评论
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onEventCommentText(CommentsPosition commentsPosition) {
        // Stores the submitted comment. If the list is idle and no fade is running, the loop is
        // rebuilt now; otherwise the running loop picks up the comment at its next step or wrap.
        try {
            mCommentText = commentsPosition.commentText;
            if (mScrollState == RecyclerView.SCROLL_STATE_IDLE && !mList.isEmpty() && (mAnimator1 == null || !mAnimator1.isRunning())) {
                animateText(currentViewPosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
            indexReset();
        }
    }

    @Override
    public void onPause() {
        // Leaving the screen stops all playback and the comment loop; onResume activates an item
        // again.
        super.onPause();
        JCVideoPlayer.releaseAllVideos();
        stopAnimateText();
    }

    /**
     * Cancels both fades, then invalidates any pending delayed start.
     */
    private void stopAnimateText() {
        if (mAnimator1 != null) {
            mAnimator1.cancel();
        }
        if (mAnimator2 != null) {
            mAnimator2.cancel();
        }
        // A start still waiting for its delay is dropped, and the loop is rebuilt on return.
        if (mTextStartRunnable != null) {
            mTextStartRunnable = null;
            mAnimator1 = null;
        }
        // The loop indices are cleared, so the next animateText rebuilds the loop instead of
        // restarting it.
        indexReset();
    }

    /**
     * Clears only the indices; running animators are left as they are.
     */
    private void indexReset() {
        animatorPosition = -1;
        mCommentIndex = 0;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The send button is shown as selected only while the active item's comment box holds
        // text.
        VisibilityItem viewHolder = getViewHolder(currentViewPosition);
        if (viewHolder != null) {
            viewHolder.textSend.setSelected(s.toString().length() > 0);
        }
    }

    /**
     * 处理点赞
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onEvent(OnlyFirstPosition position) {
        // Passes the like to the caller's list cell through EventBus, tagged with this feed's pos.
        EventBus.getDefault().post(new InforflowSubFragment1.CellPos(pos, position.likeCount, position.isLike));
        //关于返回数据
        Intent intent = getActivity().getIntent();
        Bundle dBundle = new Bundle();
        dBundle.putInt("likecount", position.likeCount);
        dBundle.putInt("position", pos);
        dBundle.putBoolean("isLike", position.isLike);
        intent.putExtras(dBundle);
        getActivity().setResult(1, intent);
    }

    @Override
    public void onScrollDirectionChanged(ScrollDirectionDetector.ScrollDirection scrollDirection) {
    }

    //================================================================================
    // inner class
    //================================================================================
    public static class CommentsPosition {
        /**
         * Event for a submitted comment; this fragment reads only commentText.
         */
        public int position;
        public CommentText commentText;

        public CommentsPosition(int position, CommentText commentText) {
            this.position = position;
            this.commentText = commentText;
        }
    }

    /**
     * Event for a like: the new like count and whether the post is now liked.
     */
    public static class OnlyFirstPosition {
        public int likeCount;
        public boolean isLike;

        public OnlyFirstPosition(int likeCount, boolean isLike) {
            this.likeCount = likeCount;
            this.isLike = isLike;
        }
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
