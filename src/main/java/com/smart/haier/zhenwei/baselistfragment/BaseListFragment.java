/*
 * Hosts a Tangram-driven card list inside a pull-to-refresh layout and renders JSON pages that a
 * ListContract presenter delivers. createView inflates the layout, binds the views, then initView
 * builds the engine, attaches it to the RecyclerView, and wires pull-to-refresh, scrolling and
 * async card paging to the presenter. Subclass registerCell adds cell types while the engine is
 * being built. The presenter answers through showData: a refresh replaces all engine data after a
 * delay and fades out the progress view, while a page load appends the parsed cells to the card
 * with the given id and updates its paging flags. setPresenter must have run before the user
 * refreshes or the engine pages, since those paths call the presenter directly.
 */
package com.smart.haier.zhenwei.baselistfragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.ui.fragment.BaseLazyLoadFragment;
import com.smart.haier.zhenwei.ui.view.AnimationRefreshHeader;
import com.smart.haier.zhenwei.ui.view.ProgressView;
import com.smart.haier.zhenwei.utils.DisplayImageUtils;
import com.smart.haier.zhenwei.utils.L;
import com.smart.haier.zhenwei.utils.ListUtil;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.support.async.AsyncPageLoader;
import com.tmall.wireless.tangram.support.async.CardLoadSupport;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class BaseListFragment<T extends ListContract.Presenter> extends BaseLazyLoadFragment implements ListContract.View {
    /**
     * Card id that SimplePresenter.refresh targets when it requests page 1.
     */
    public static final String CARD_ID_ITEM = "card_item";
    /**
     * Id of the footer card; SimplePresenter.toLoadMoreTangramData builds a card with this id, and
     * noMoreData writes its end message into that card's cells.
     */
    public static final String CARD_ID_LOAD_MORE = "CARD_ID_LOAD_MORE";
    public SmartRefreshLayout mSwipeRefreshLayout;
    public RecyclerView mRecyclerView;
    public ProgressView mProgressView;
    public FrameLayout mViewRoot;
    public TangramEngine mEngine;
    public T mPresenter;
    public RecyclerView.OnScrollListener mListener;
    /**
     * Set by the fling listener for fast vertical flings and cleared once the scroll state leaves
     * settling; while set, image loading is paused.
     */
    public boolean isFling;

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_list_fragment_zhenwei, container, false);
        findViewById(view);
        // Must follow findViewById, because initView dereferences the view fields it assigns.
        initView();
        return view;
    }

    @Override
    public void onFragmentShow(boolean isFirst) {
        // Only later shows re-run start, which in SimplePresenter triggers a refresh; the first
        // show does not call the presenter from here.
        if (!isFirst && mPresenter != null) {
            mPresenter.start();
        }
    }

    public ListContract.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onFragmentHide() {

    }

    public void findViewById(View view) {
        mSwipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mProgressView = view.findViewById(R.id.progress_view);
        mViewRoot = view.findViewById(R.id.view_root);
    }

    public void initView() {
        mSwipeRefreshLayout.setRefreshHeader(new AnimationRefreshHeader(getActivity()));
        mSwipeRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh());
        mEngine = builderEngine();
        // With auto load-more on, the engine asks the card load support below for the next page as
        // the user nears a card's end.
        mEngine.enableAutoLoadMore(true);
        mEngine.bindView(mRecyclerView);
        mListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any state other than settling ends a fling, so a touch or a stop resumes image
                // loading.
                if (newState != RecyclerView.SCROLL_STATE_SETTLING) {
                    isFling = false;
                }
                if (isFling) {
                    DisplayImageUtils.pause(getActivity());
                } else {
                    DisplayImageUtils.resume(getActivity());
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    DisplayImageUtils.resume(getActivity());
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mEngine != null) {
                    // Forwarding scrolls lets the engine decide when to trigger auto load-more.
                    mEngine.onScrolled();
                }
            }
        };
        mRecyclerView.addOnScrollListener(mListener);
        mRecyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                // Only records speed and returns false, so RecyclerView still flings normally; for
                // example velocityY -12000 sets the flag and 8000 clears it.
                isFling = Math.abs(velocityY) > 10000 ? true : false;
                return false;
            }
        });
        mEngine.addCardLoadSupport(new CardLoadSupport(new AsyncPageLoader() {

            @Override
            public void loadData(int page, @NonNull Card card, @NonNull LoadedCallback callback) {
                L.d("Load page " + card.load + " page " + page);
                // The page is bumped before the request, so a card at page 1 asks the presenter
                // for page 2; completion is recorded later by loadMoreFinish setting the card's
                // flags rather than through callback.
                if (card.hasMore) {
                    //设置当前关联页数
                    card.page++;
                    mPresenter.loadData(card.page, card.id);
                }
            }
        }));
    }

    public void onRefresh() {
        mPresenter.refresh();
    }

    private TangramEngine builderEngine() {
        TangramBuilder.InnerBuilder builder = TangramBuilder.newInnerBuilder(getActivity());
        // Type 10000 maps to ProgressView, the same item type SimplePresenter uses for the
        // load-more footer.
        builder.registerCell(10000, ProgressView.class);
        //注册自定义样式
        registerCell(builder);
        return builder.build();
    }

    @Override
    public void showData(String response, boolean isRefresh, String cardId) {
        try {
            if (isRefresh) {
                // Refresh data is applied after 300 ms; an empty or malformed response makes new
                // JSONArray throw, so the list is hidden and a no-data text is shown instead.
                mSwipeRefreshLayout.postDelayed(() -> {
                    try {
                        JSONArray array = new JSONArray(response);
                        mEngine.setData(array);
                        mEngine.refresh();
                        progressViewGone();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mProgressView.showText("暂无数据");
                        mProgressView.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                        // Marking the card loaded with hasMore false stops further auto load-more
                        // for it.
                        Card card = mEngine.findCardById(cardId);
                        if (card != null) {
                            loadMoreFinish(card, false);
                        }
                    }
                }, 300);
            } else {
                // Page data is appended after a 400 ms delay via loadMoreData.
                mProgressView.postDelayed(() -> loadMoreData(response, cardId), 400);
            }
        } finally {
            // Runs on both paths, so the refresh header is always closed, 1000 ms later.
            mSwipeRefreshLayout.finishRefresh(1000);
        }
    }

    private void progressViewGone() {
        // Fades only when the progress view is showing, so later refreshes skip the animation.
        if (mProgressView.getVisibility() == View.VISIBLE) {
            mProgressView.postDelayed(() -> {
                if (mProgressView != null)
                    mProgressView.animate().alpha(0f).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            mProgressView.setVisibility(View.GONE);
                            // Alpha is restored to 1 so the progress view can be shown again
                            // later, while the list fades in from 0.
                            mProgressView.setAlpha(1f);
                            mRecyclerView.setAlpha(0f);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mRecyclerView.animate().alpha(1f).start();
                        }
                    }).start();
            }, 300);
        }
    }

    /**
     * Empty hook; SimplePresenter calls it on a computation thread with the raw response before
     * transforming it.
     */
    @Override
    public void responseOnBackgroundThread(String response, boolean isRefresh) {
    }

    private void loadMoreData(String response, String id) {
        if (mEngine != null) {
            Card card = mEngine.findCardById(id);
            if (card != null) {
                try {
                    // parseComponent builds cells without replacing engine data; an empty result
                    // or invalid JSON both end paging for this card.
                    List<BaseCell> tangramCells = mEngine.parseComponent(new JSONArray(response));
                    if (ListUtil.isEmpty(tangramCells)) {
                        noMoreData(card);
                    } else {
                        card.addCells(tangramCells);
                        card.notifyDataChange();
                        loadMoreFinish(card, true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    noMoreData(card);
                }
            }
        }
    }

    private void noMoreData(Card card) {
        loadMoreFinish(card, false);
        // Every cell of the footer card gets the end message in its msg extra, then the card
        // redraws.
        Card moreCard = mEngine.findCardById(CARD_ID_LOAD_MORE);
        try {
            for (BaseCell baseCell : moreCard.getCells()) {
                baseCell.extras.put("msg", "到底啦");
            }
            moreCard.notifyDataChange();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void loadMoreFinish(Card card, boolean b) {
        // loaded true and loading false mark the request as finished; hasMore decides whether the
        // engine will ask for another page.
        card.loaded = true;
        card.loading = false;
        card.hasMore = b;
    }

    @Override
    public boolean isActive() {
        // Uses isAdded, so the presenter drops results once the fragment is detached.
        return isAdded();
    }

    @Override
    public void setPresenter(ListContract.Presenter presenter) {
        // SimplePresenter's constructor calls this, so the link exists as soon as the presenter is
        // created.
        mPresenter = (T) presenter;
    }

    /**
     * Called during builderEngine, after type 10000 is registered and before build.
     */
    public abstract void registerCell(TangramBuilder.InnerBuilder builder);

}
