/*
 * Shows one home tab as a RecyclerView list driven by a Tangram engine, with content supplied by a
 * NewHomeContract.Presenter. createView registers on the EventBus, finds the views and builds the
 * engine. Presenter results come back through showData, which either replaces the whole list or,
 * after a delay, appends cells to one card through loadMoreData. Paging is triggered by the
 * engine's CardLoadSupport, which bumps a card's page and asks the presenter for it. Cart-change
 * events adjust the cart count stored on commodity cells. onDestroyView undoes the registration
 * and listeners and drops the engine, which later callbacks check for null.
 */
package com.smart.haier.zhenwei.ui.fragment.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.model.NewMallModel;
import com.smart.haier.zhenwei.new_.bean.ProduceBean;
import com.smart.haier.zhenwei.ui.cell.BannerItemView;
import com.smart.haier.zhenwei.ui.cell.CommodityBigItemViewHolder;
import com.smart.haier.zhenwei.ui.cell.CommodityBigItemViewHolderCell;
import com.smart.haier.zhenwei.ui.cell.CommodityCardHeaderViewHolder;
import com.smart.haier.zhenwei.ui.cell.CommodityCardHeaderViewHolderCell;
import com.smart.haier.zhenwei.ui.cell.CommodityItemViewHolder;
import com.smart.haier.zhenwei.ui.cell.CommodityItemViewHolderCell;
import com.smart.haier.zhenwei.ui.cell.FourEntranceViewHolder;
import com.smart.haier.zhenwei.ui.cell.FourEntranceViewHolderCell;
import com.smart.haier.zhenwei.ui.fragment.BaseLazyLoadFragment;
import com.smart.haier.zhenwei.ui.view.ProgressView;
import com.smart.haier.zhenwei.utils.DisplayImageUtils;
import com.smart.haier.zhenwei.utils.L;
import com.smart.haier.zhenwei.utils.TrolleyUtils;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;
import com.tmall.wireless.tangram.support.async.AsyncPageLoader;
import com.tmall.wireless.tangram.support.async.CardLoadSupport;
import com.tmall.wireless.tangram.util.Predicate;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewHomeSubFragment extends BaseLazyLoadFragment implements NewHomeContract.View {
    private static final String TAG = "NewHomeSubFragment";

    /**
     * Type ids the engine uses to pick a cell class for each component; the JSON given to the
     * engine must use these same values.
     */
    public static final int CELL_TYPE_BANNER = 1;
    public static final int CELL_TYPE_FOUR_ENTRANCE = 20;
    public static final int CELL_TYPE_COMMODITY_HEADER = 109;
    public static final int CELL_TYPE_COMMODITY = 110;
    public static final int CELL_TYPE_COMMODITY_BIG = 130;
    public static final int CELL_TYPE_LOAD_MORE = 10000;//上拉cell默认type

    RecyclerView mainView;
    SmartRefreshLayout mRefreshLayout;
    ProgressView mProgressView;

    private RecyclerView.OnScrollListener mListener;
    private TangramEngine mEngine;
    /**
     * Set by newInstance before the presenter exists; builderEngine reuses it when it has to
     * create a presenter itself.
     */
    public int mCid;
    // set when the last fling was fast; image loading is paused while that fling settles
    private boolean isFling;
    private NewHomeContract.Presenter mPresenter;

    public NewHomeSubFragment() {
    }

    /**
     * mPresenter is only ever assigned in setPresenter, so the presenter created here is reachable
     * only if its construction calls setPresenter on this instance.
     */
    public static NewHomeSubFragment newInstance(int cid, NewMallModel.DataBean.IndexBean data) {
        NewHomeSubFragment instance = new NewHomeSubFragment();
        instance.setCid(cid);
        new NewHomePresenter(cid, data, instance);
        return instance;
    }

    public void setCid(int cid) {
        this.mCid = cid;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register call in createView, so the bus stops delivering cart events once
        // the view is gone.
        EventBus.getDefault().unregister(this);
        if (mListener != null && mainView != null) {
            mainView.removeOnScrollListener(mListener);
            mainView.setOnFlingListener(null);
            mListener = null;
        }
        // Clearing the engine makes showData, loadMoreData, onScrolled and the cart handler skip
        // their work if callbacks arrive after the view is destroyed.
        if (mEngine != null) {
            mEngine.unbindView();
            mEngine = null;
        }
    }

    private void findViewById(View view) {
        mainView = (RecyclerView) view.findViewById(R.id.main_view);
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        mProgressView = (ProgressView) view.findViewById(R.id.progress_view);
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_new_home_sub_zhenwei, container, false);
        findViewById(rootView);
        initView();
        return rootView;
    }

    @Override
    public void onFragmentShow(boolean isFirstShow) {
        // On the first show nothing is started here; each later show asks the presenter to start
        // again.
        if (!isFirstShow) {
            mPresenter.start();
        }
    }

    @Override
    public void onFragmentHide() {

    }

    private void initView() {
        // Pull-to-refresh goes to the presenter; the refresh indicator is ended by showData when
        // results arrive.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mPresenter.refresh();
        });

        mEngine = builderEngine();
        mEngine.enableAutoLoadMore(true);
        mEngine.bindView(mainView);

        mListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any state other than settling ends a fling, so image loading pauses only while a
                // fast fling is settling. For example, a fling at 12000 px/s sets isFling, loads
                // pause during SETTLING, and they resume once the state leaves it.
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
                if (mEngine != null) {
                    mEngine.onScrolled();
                }
            }
        };
        mainView.addOnScrollListener(mListener);
        mainView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                // The threshold is 10000 pixels per second in either vertical direction; returning
                // false leaves the normal fling handling to RecyclerView.
                isFling = Math.abs(velocityY) > 10000;
                return false;
            }
        });
        // Completion does not go through the LoadedCallback. The page arrives later through
        // showData with isSlide false, and loadMoreData sets the card's loading flags itself.
        mEngine.addCardLoadSupport(new CardLoadSupport(new AsyncPageLoader() {
            @Override
            public void loadData(int page, @NonNull Card card, @NonNull LoadedCallback callback) {
                L.d("Load page " + card.load + " page " + page);
                // A card whose hasMore was cleared requests nothing further. Otherwise the page is
                // incremented before the request, e.g. page 1 becomes 2 and the presenter is asked
                // for page 2 of that card id.
                if (card.hasMore) {
                    card.page++;
                    mPresenter.loadData(card.page, card.id);
                }
            }
        }));
    }

    @NonNull
    private TangramEngine builderEngine() {
        TangramBuilder.InnerBuilder builder = TangramBuilder.newInnerBuilder(getActivity());
        builder.registerCell(CELL_TYPE_BANNER, BannerItemView.class);
        builder.registerCell(CELL_TYPE_FOUR_ENTRANCE, FourEntranceViewHolderCell.class,
                new ViewHolderCreator<>(R.layout.four_entrance_zhenwei, FourEntranceViewHolder.class, RelativeLayout.class));
        //模块头布局Card里面的标题
        builder.registerCell(CELL_TYPE_COMMODITY_HEADER, CommodityCardHeaderViewHolderCell.class,
                new ViewHolderCreator<>(R.layout.home_commodity_header_zhenwei, CommodityCardHeaderViewHolder.class, LinearLayout.class));
        //中间展示的产品Card
        builder.registerCell(CELL_TYPE_COMMODITY, CommodityItemViewHolderCell.class,
                new ViewHolderCreator<>(R.layout.home_commodity_zhenwei, CommodityItemViewHolder.class, RelativeLayout.class));
        builder.registerCell(CELL_TYPE_COMMODITY_BIG, CommodityBigItemViewHolderCell.class,
                new ViewHolderCreator<>(R.layout.home_commodity_big_zhenwei, CommodityBigItemViewHolder.class, LinearLayout.class));

        // The next line reads mPresenter, so a presenter created here must have called
        // setPresenter. This covers a fragment built without newInstance, which gets no initial
        // data.
        if (mPresenter == null){
            new NewHomePresenter(mCid,null,this);
        }
        // The load-more cell type is registered only for positive category ids.
        if (mPresenter.getCid() > 0) {
            builder.registerCell(CELL_TYPE_LOAD_MORE, ProgressView.class);
        }
        return builder.build();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChangShoppingCart(TrolleyUtils.ChangeShoppingCartEvent event) {
        // Ignores events that carry neither a single bean nor a non-empty bean array.
        if (mEngine != null && (event.bean != null || (event.beans != null && event.beans.length != 0))) {
            List<Card> commodityCards = mEngine.findGroups(new Predicate<Card>() {
                @Override
                public boolean isMatch(Card card) {
                    // Only cards whose id begins with "commodity" are scanned; each of their cells
                    // keeps a msg object whose pid is compared with the product's sku id.
                    return card.id.startsWith("commodity");
                }
            });
            for (int i = 0, len = commodityCards.size(); i < len; i++) {
                List<BaseCell> baseCells = commodityCards.get(i).getCells();
                for (BaseCell m : baseCells) {
                    JSONObject jsonObject = m.optJsonObjectParam("msg");
                    int skuid = jsonObject.optInt("pid");
                    // With a bean array, every cell matching any bean is updated and scanning
                    // continues; with a single bean the handler returns after the first match.
                    if (event.bean == null) {
                        for (ProduceBean b : event.beans) {
                            if (skuid == Integer.parseInt(b.getSku_id())) {
                                int num = jsonObject.optInt("cartNum");
                                try {
                                    // Action 1 adds one, 0 removes one, -1 clears; any other
                                    // action writes the count back unchanged. For example, cartNum
                                    // 2 with action 0 becomes 1.
                                    if (event.action == 1) {
                                        num += 1;
                                    } else if (event.action == 0) {
                                        num -= 1;
                                    } else if (event.action == -1) {
                                        num = 0;
                                    }
                                    jsonObject.put("cartNum", num);
                                    // Notifies the engine so the cell is redrawn with the new
                                    // count.
                                    m.notifyDataChange();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        if (skuid == Integer.parseInt(event.bean.getSku_id())) {
                            int num = jsonObject.optInt("cartNum");
                            try {
                                if (event.action == 1) {
                                    num += 1;
                                } else if (event.action == 0) {
                                    num -= 1;
                                } else if (event.action == -1) {
                                    num = 0;
                                }
                                jsonObject.put("cartNum", num);
                                m.notifyDataChange();
                                // Stops at the first matching cell, so other cells with the same
                                // pid keep their old count.
                                return;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setPresenter(NewHomeContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void newHomeFragmentData(NewMallModel.DataBean.IndexBean indexBean) {

    }

    @Override
    public void showData(String data, boolean isSlide, String cardId) {
        // Results arriving after onDestroyView are dropped, because the engine has already been
        // cleared.
        if (mEngine != null) {
            L.d("NewHomeSubFragment jsonData = " + data + ", isRefresh = " + isSlide + ", cardId = " + cardId);
            // A full load replaces all engine data and fades out the progress view. On bad JSON
            // the list is hidden and the progress view shows a placeholder text instead.
            if (isSlide) {
                try {
                    JSONArray jsonArray = new JSONArray(data);
                    mEngine.setData(jsonArray);
                    mEngine.refresh();
                    progressViewGone();
                } catch (JSONException e) {
                    e.printStackTrace();
                    mainView.setVisibility(View.GONE);
                    mProgressView.setVisibility(View.VISIBLE);
                    mProgressView.showText("暂无数据");
                }
            } else {
                // Appends are delayed 400 ms; loadMoreData rechecks isAdded and the engine, since
                // either may have changed by then.
                mProgressView.postDelayed(() -> loadMoreData(data, cardId), 400);
            }
            // Ends the pull-to-refresh indicator after a 1000 ms delay on both paths.
            mRefreshLayout.finishRefresh(1000);
        }

    }

    @Override
    public void preLocation() {

    }

    @Override
    public void locationSuccess(String addressContent) {

    }

    @Override
    public void locationFailed() {

    }

    @Override
    public boolean isActive() {
        // Presenters use this to drop callbacks once the fragment is no longer attached to its
        // activity.
        return isAdded();
    }

    @Override
    public void updateApp(String versionId, boolean isCompel) {

    }

    private void loadMoreData(String jsonData, String cardId) {
        if (isAdded() && mEngine != null) {
            // A cardId that matches no card is ignored, leaving that card's loading flags as they
            // were.
            Card card = mEngine.findCardById(cardId);
            if (card != null) {
                try {
                    card.addCells(mEngine.parseComponent(new JSONArray(jsonData)));
                    card.notifyDataChange();
                    // Marks the card loaded and keeps hasMore true, so reaching its end again
                    // requests another page.
                    loadMoreFinish(card, true);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Bad JSON is treated as the end of paging. hasMore false stops further
                    // requests, and every cell of the "homeloadmore" card gets an end-of-list
                    // message before a full refresh.
                    loadMoreFinish(card, false);
                    Card bottomCard = mEngine.findCardById("homeloadmore");
                    try {
                        for (BaseCell baseCell : bottomCard.getCells()) {
                            baseCell.extras.put("msg", "到底啦");
                        }
                        mEngine.refresh(true);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        }
    }

    private void loadMoreFinish(Card card, boolean hasMore) {
        // Clears the in-flight flag so the card can load again when hasMore allows.
        card.loaded = true;
        card.loading = false;
        card.hasMore = hasMore;
    }

    private void progressViewGone() {
        // Acts only while the progress view is visible, so later full loads do not replay the
        // transition.
        if (mProgressView.getVisibility() == View.VISIBLE) {
            // After 300 ms the progress view fades out. When that finishes, it is hidden and its
            // alpha restored to 1 for later use, and the list is shown at alpha 0 and faded in.
            mProgressView.postDelayed(() -> {
                if (mProgressView != null) {
                    mProgressView.animate()
                            .alpha(0)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    mProgressView.setVisibility(View.GONE);
                                    mProgressView.setAlpha(1);
                                    mainView.setAlpha(0);
                                    mainView.setVisibility(View.VISIBLE);
                                    mainView.animate()
                                            .alpha(1)
                                            .start();
                                }
                            })
                            .start();
                }
            }, 300);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume asks for a refresh, in addition to any start triggered by onFragmentShow.
        if (mPresenter != null) {
            mPresenter.refresh();
        }
    }
}
