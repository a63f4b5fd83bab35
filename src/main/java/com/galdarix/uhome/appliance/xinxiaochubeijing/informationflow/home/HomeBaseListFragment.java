/*
 * Base fragment for the home information-flow lists: it attaches a Tangram engine to a
 * RecyclerView inside a pull-to-refresh layout and exchanges data with an MVP presenter supplied
 * through setPresenter. Pull-to-refresh calls presenter.refresh, and the engine's auto load-more
 * calls presenter.loadData with the next page of a card. The presenter answers through showData,
 * which rebuilds the page, puts fresh cells in front, or appends a page. Subclasses add their cell
 * types through registerCell while the engine is built. createView must run before showData, since
 * the views and the engine are set up there.
 */
package com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galdarix.uhome.appliance.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * T lets subclasses keep their presenter under its concrete type; setPresenter casts to it
 * unchecked.
 */
public abstract class HomeBaseListFragment<T extends HomeListContract.Presenter> extends BaseLazyLoadFragment implements HomeListContract.View {
    public SmartRefreshLayout mSwipeRefreshLayout;
    public RecyclerView mRecyclerView;
    public FrameLayout mViewRoot;
    public TangramEngine mEngine;
    public ProgressView mProgressView;
    public static final String CARD_ID_LOAD_MORE = "CARD_ID_LOAD_MORE";
    public static final String CARD_ID_ITEM = "card_item";
    public RecyclerView.OnScrollListener mListener;
    /**
     * Set only by the fling listener for fast vertical flings, and cleared on any scroll state
     * other than settling.
     */
    public boolean isFling;
    public T mPresenter;

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flow_home, container, false);
        findViewById(view);
        initView();
        return view;
    }

    @Override
    public void onFragmentShow(boolean isFirstShow) {
        // The first show is skipped; later shows restart the presenter so the list can reload.
        if (!isFirstShow && mPresenter !=null) {
            mPresenter.start();
        }
    }

    public HomeListContract.Presenter getPresenter() {
        return this.mPresenter;
    }

    @Override
    public void onFragmentHide() {

    }

    public void findViewById(View root) {
        mSwipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout_wzs);
        mRecyclerView = root.findViewById(R.id.recycler_view);
        mProgressView = root.findViewById(R.id.progress_view);
        mViewRoot = root.findViewById(R.id.view_root);
    }


    public void initView() {
        mSwipeRefreshLayout.setRefreshHeader(new AnimationRefreshHeader(getActivity()));
        mSwipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                HomeBaseListFragment.this.onRefresh();
            }
        });
        mEngine = builderEngine();
        // Together with the CardLoadSupport added below, this lets the engine request further
        // pages through the AsyncPageLoader.
        mEngine.enableAutoLoadMore(true);
        mEngine.bindView(mRecyclerView);
        //设置监听器
        mListener = new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Image loading pauses only while settling after a fast fling: a velocityY of
                // 12000 pauses it, while 8000, dragging or idle resumes it.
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
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Keeps the engine informed of scrolling, which its automatic load-more depends
                // on.
                if (mEngine != null)
                    mEngine.onScrolled();
            }
        };
        mRecyclerView.addOnScrollListener(mListener);

        mRecyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                isFling = Math.abs(velocityY) > 10000;
                // Returning false leaves the fling to the RecyclerView; this listener only records
                // its speed.
                return false;
            }
        });
        mEngine.addCardLoadSupport(new CardLoadSupport(new AsyncPageLoader() {
            @Override
            public void loadData(final int page,
                                 @NonNull final com.tmall.wireless.tangram.dataparser.concrete.Card card,
                                 @NonNull LoadedCallback finishCallback) {
                L.d("Load page " + card.load + " page " + page);
                // The page counter advances before the request, so a card at page 1 asks for page
                // 2. finishCallback is not used; instead loadMoreFinish resets the card's loading
                // flags once showData delivers the page.
                if (card.hasMore) {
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
        // Type 10000 is registered before the subclass's cells.
        builder.registerCell(10000, ProgressView.class);
        registerCell(builder);
        return builder.build();
    }

    public abstract void registerCell(TangramBuilder.InnerBuilder builder);

    @Override
    public void showData(final String data, final boolean isRefresh, final String cardId, final int position) {
        try {
        // A refresh result waits 300 ms before it is applied, and a load-more result waits 400 ms.
        if (isRefresh) {
            mSwipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        Card card = mEngine.findCardById(cardId);
                        // When no card has this id, the page is not built yet, so the whole JSON
                        // becomes the engine's data.
                        if (card==null){
                            mEngine.setData(new JSONArray(data));
                            mEngine.refresh();
                        }else {
                            // An empty body or the literal "null" leaves the card unchanged and
                            // reports position 0.
                            if (TextUtils.isEmpty(data) || "null".equals(data)) {
                                refreshDataComplete(0);
                            } else {
                                JSONArray jsonArray = new JSONArray(data);
                                List<BaseCell> cells = mEngine.parseComponent(jsonArray);
                                if (!ListUtil.isEmpty(cells)) {
                                    List<BaseCell> curCells = card.getCells();
                                    // The new cells go in front of the current ones on a copy:
                                    // existing [a, b] plus fresh [x, y] gives [x, y, a, b].
                                    List<BaseCell> dataCells = new ArrayList<>(curCells);
                                    dataCells.addAll(0, cells);
                                    card.setCells(dataCells);
                                    card.notifyDataChange();
                                }
                                refreshDataComplete(position);
                            }
                        }
                        progressViewGone();
                    } catch (Exception e) {
                        e.printStackTrace();
                        refreshError(cardId);
                    }
                }
            }, 300);
        } else {
            mProgressView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadMoreData(data, cardId);
                }
            }, 400);
        }
        } finally {
            // Runs as soon as the delayed work is posted, not after it has run, so the refresh
            // header closes within a second in every case.
            mSwipeRefreshLayout.finishRefresh(1000);
        }
    }

    /**
     * Swaps the list for the progress view with a no-data message and marks the card as having no
     * more pages.
     */
    private void refreshError(String cardId) {
        mProgressView.showText("暂无数据");
        mProgressView.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        Card card = mEngine.findCardById(cardId);
        if (card != null) {
            loadMoreFinish(card, false);
        }
    }

    /**
     * Hook for subclasses after a refresh that found its card; it receives 0 for an empty result
     * and otherwise the position passed to showData.
     */
    public void refreshDataComplete(int position) {

    }

    @Override
    public void responseOnBackgroundThread(String data, boolean isRefresh) {

    }

    private void progressViewGone() {
        // Only a visible progress view is faded out: after 300 ms it fades to transparent, is
        // hidden with its alpha reset to 1 for the next showing, and the list fades in from 0.
        if (mProgressView.getVisibility() == View.VISIBLE) {
            mProgressView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mProgressView != null) {
                        mProgressView.animate().alpha(0).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                mProgressView.setVisibility(View.GONE);
                                mProgressView.setAlpha(1);
                                mRecyclerView.setAlpha(0);
                                mRecyclerView.setVisibility(View.VISIBLE);
                                mRecyclerView.animate().alpha(1).start();
                            }
                        }).start();
                    }
                }
            }, 300);

        }
    }

    /**
     * 加载更多
     *
     * @param data
     */
    private void loadMoreData(String data, String cardId) {
        if (mEngine != null) {
            Card card = mEngine.findCardById(cardId);
            if (card != null) {
                try {
                    JSONArray jsonArray = new JSONArray(data);
                    List<BaseCell> cells = mEngine.parseComponent(jsonArray);
                    // An empty page and malformed JSON both end paging for the card; a non-empty
                    // page is appended and keeps hasMore true.
                    if (ListUtil.isEmpty(cells)) {
                        noMoreData(card);
                    } else {
                        card.addCells(cells);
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

    /**
     * 没有更多数据
     */
    private void noMoreData(Card card) {
        loadMoreFinish(card, false);
        // Each cell of the load-more card gets the end-of-list message in its "msg" extra, and put
        // may reject it with a JSONException.
        Card loadMore = mEngine.findCardById(CARD_ID_LOAD_MORE);
        try {
            List<BaseCell> cells = loadMore.getCells();
            for (BaseCell cell : cells) {
                cell.extras.put("msg", "到底啦");
            }
            loadMore.notifyDataChange();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载更多结束
     *
     * @param card
     * @param hasMore
     */
    private void loadMoreFinish(Card card, boolean hasMore) {
        // These flags report load-more completion back to the engine; setting hasMore to false
        // stops loadData from asking again.
        card.loaded = true;
        card.loading = false;
        card.hasMore = hasMore;
    }

    @Override
    public boolean isActive() {
        // Reports the view as active while the fragment is attached to its activity.
        return isAdded();
    }

    @Override
    public void setPresenter(HomeListContract.Presenter presenter) {
        mPresenter = (T) presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter together with the fragment.
        if (mPresenter != null){
            mPresenter.destroy();
        }
    }
}
