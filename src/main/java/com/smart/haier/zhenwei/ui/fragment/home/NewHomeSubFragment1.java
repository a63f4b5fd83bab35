/*
 * Shows one home-page tab as a RecyclerView of JSON-described cards, rendered through a Tangram
 * engine. The presenter pushes JSON into showData: a refresh replaces the whole layout and fades
 * out the progress view, and a page result is appended to the card whose id it carries. Tangram's
 * auto load-more calls back into the presenter with the next page for that card. Cart-change
 * events arriving over EventBus rewrite the cartNum of matching commodity cells. createView
 * registers on EventBus and builds and binds the engine, and onDestroyView undoes both.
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
import com.smart.haier.zhenwei.utils.MobSensorsUtils;
import com.smart.haier.zhenwei.utils.TrolleyUtils;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;
import com.tmall.wireless.tangram.support.async.AsyncPageLoader;
import com.tmall.wireless.tangram.support.async.CardLoadSupport;
import com.tmall.wireless.tangram.util.Predicate;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewHomeSubFragment1 extends BaseLazyLoadFragment implements NewHomeContract.View {

    /**
     * These type keys let a JSON component pick its cell class, as registered in builderEngine;
     * CELL_TYPE_LOAD_MORE is registered only when the presenter's cid is above zero.
     */
    public static final int CELL_TYPE_BANNER = 1;
    public static final int CELL_TYPE_FOUR_ENTRANCE = 20;
    public static final int CELL_TYPE_COMMODITY_HEADER = 109;
    public static final int CELL_TYPE_COMMODITY = 110;
    public static final int CELL_TYPE_COMMODITY_BIG = 130;
    public static final int CELL_TYPE_LOAD_MORE = 10000;
    private static final String TAG = "NewHomeSubFragment1";
    RecyclerView mainView;
    SmartRefreshLayout mRefreshLayout;
    ProgressView mProgressView;
    private TangramEngine mEngine;
    private NewHomeContract.Presenter mPresenter;
    private RecyclerView.OnScrollListener mListener;
    /**
     * Set by the fling listener when vertical velocity exceeds 10000 and cleared by the scroll
     * listener once the state leaves SETTLING.
     */
    private boolean isFling;
    /**
     * Category id; builderEngine uses it when no presenter has been attached yet.
     */
    public int mCid;

    /**
     * The presenter built here is not stored; mPresenter is filled only through setPresenter.
     */
    public static NewHomeSubFragment1 newInstance(int cId, NewMallModel.DataBean.IndexBean indexBean) {
        NewHomeSubFragment1 newHomeSubFragment1 = new NewHomeSubFragment1();
        newHomeSubFragment1.setCid(cId);
        // 创建Presenter
        new NewHomePresenter(cId, indexBean, newHomeSubFragment1);
        return newHomeSubFragment1;
    }

    public void setCid(int cid) {
        this.mCid = cid;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in createView, so a destroyed view gets no more cart
        // events.
        EventBus.getDefault().unregister(this);
        if (mListener != null && mainView != null) {
            mainView.removeOnScrollListener(mListener);
            mainView.setOnFlingListener(null);
            mListener = null;
        }
        // Clearing mEngine makes showData, loadMoreData and the cart handler do nothing, since
        // each checks it for null.
        if (mEngine != null) {
            mEngine.unbindView();
            mEngine = null;
        }
    }

    @Override
    public void onFragmentShow(boolean isFirstVisible) {
        // The presenter is started only when the tab is shown again, not on its first showing.
        if (!isFirstVisible) {
            mPresenter.start();
        }
    }

    @Override
    public void onFragmentHide() {
    }

    private void findViewById(View fragmentView) {
        mainView = fragmentView.findViewById(R.id.main_view);
        mRefreshLayout = fragmentView.findViewById(R.id.swipe_refresh_layout);
        mProgressView = fragmentView.findViewById(R.id.progress_view);
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered before the views exist; onEventChangShoppingCart already guards against a
        // null engine.
        EventBus.getDefault().register(this);
        View fragmentView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_new_home_sub_zhenwei, container, false);
        findViewById(fragmentView);
        initView();
        return fragmentView;
    }

    private void initView() {
        // Pull-to-refresh goes through the presenter, and showData later ends the animation with
        // finishRefresh.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mPresenter.refresh();
        });

        mEngine = builderEngine();
        // With the CardLoadSupport added below, this lets the engine call loadData when a loadable
        // card scrolls into reach.
        mEngine.enableAutoLoadMore(true);
        mEngine.bindView(mainView);

        mListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // isFling holds only while the fling settles. The idle check below always resumes
                // image loading when scrolling stops.
                if (newState != RecyclerView.SCROLL_STATE_SETTLING) {
                    isFling = false;
                }
                if (isFling) {
                    //如果是抛的动作，则暂停加载
                    DisplayImageUtils.pause(getActivity());
                } else {
                    //否则恢复加载
                    DisplayImageUtils.resume(getActivity());
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    DisplayImageUtils.resume(getActivity());
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Forwards scrolling so the engine can decide when to start a load-more.
                if (mEngine != null) {
                    mEngine.onScrolled();
                }
            }
        };
        mainView.addOnScrollListener(mListener);

        //判断是否是抛的动作
        mainView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                // Only a fast vertical fling counts. For example, velocityY -12000 sets isFling,
                // while 8000 clears it. Returning false leaves the fling itself to the
                // RecyclerView.
                isFling = Math.abs(velocityY) > 10000;
                return false;
            }
        });

        mEngine.addCardLoadSupport(new CardLoadSupport(new AsyncPageLoader() {
            @Override
            public void loadData(int pageIndex, @NonNull Card card, @NonNull final LoadedCallback finishCallback) {
                L.d("Load page " + card.load + " page " + pageIndex);
                // The page counter advances only while the card still has more. For example, page
                // 1 becomes 2 and the presenter is asked for page 2 of this card id. The answer
                // returns through showData with isRefresh false, and loadMoreFinish resets the
                // card's loading flags.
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
        builder.registerCell(CELL_TYPE_COMMODITY_HEADER, CommodityCardHeaderViewHolderCell.class,
                new ViewHolderCreator<>(R.layout.
                        home_commodity_header_zhenwei, CommodityCardHeaderViewHolder.class, LinearLayout.class));
        builder.registerCell(CELL_TYPE_COMMODITY, CommodityItemViewHolderCell.class,
                new ViewHolderCreator<>(R.layout.
                        home_commodity_zhenwei, CommodityItemViewHolder.class, RelativeLayout.class));
        builder.registerCell(CELL_TYPE_COMMODITY_BIG, CommodityBigItemViewHolderCell.class,
                new ViewHolderCreator<>(R.layout.
                        home_commodity_big_zhenwei, CommodityBigItemViewHolder.class, LinearLayout.class));
        // getCid on the next line needs mPresenter to be set by this point.
        if (mPresenter == null) {
            new NewHomePresenter(mCid, null, NewHomeSubFragment1.this);
        }
        // Only a positive cid gets the load-more progress cell.
        if (mPresenter.getCid() > 0) {
            builder.registerCell(CELL_TYPE_LOAD_MORE, ProgressView.class);
        }
        return builder.build();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)   //在ui线程执行
    public void onEventChangShoppingCart(TrolleyUtils.ChangeShoppingCartEvent event) {
        // Runs only when the event carries a single bean or a non-empty bean array.
        if (mEngine != null && (event.bean != null || (event.beans != null && event.beans.length != 0))) {
            // action：1 = 加法； 0 = 减法； -1 = 重置为零
            List<Card> findCards = mEngine.findGroups(new Predicate<Card>() {
                @Override
                public boolean isMatch(Card value) {
                    String id = value.id;
                    return id.startsWith("commodity");
                }
            });

            int findCardL = findCards.size();
            for (int i = 0; i < findCardL; i++) {
                for (Iterator<BaseCell> iterator = findCards.get(i).getCells().iterator(); iterator.hasNext(); ) {
                    BaseCell baseCell = iterator.next();

                    // The "msg" object holds each cell's pid and cartNum, and it is edited in
                    // place.
                    JSONObject optJsonObjectParam = baseCell.optJsonObjectParam("msg");
                    int pid = optJsonObjectParam.optInt("pid");
                    // With the array form, every cell that matches any bean is updated. With the
                    // single-bean form, the handler returns after the first match.
                    if (event.bean == null) {
                        for (ProduceBean bean : event.beans) {

                            // parseInt throws NumberFormatException when a sku id is not numeric.
                            if (pid == Integer.parseInt(bean.getSku_id())) {
                                int cartNum = optJsonObjectParam.optInt("cartNum");
                                try {
                                    // For example, cartNum 3 becomes 4 for action 1, 2 for action
                                    // 0 and 0 for action -1. Any other action writes 3 back and
                                    // still notifies the cell.
                                    if (event.action == 1) {
                                        cartNum++;
                                    } else if (event.action == 0) {
                                        cartNum--;
                                    } else if (event.action == -1) {
                                        cartNum = 0;
                                    }
                                    optJsonObjectParam.put("cartNum", cartNum);

                                    baseCell.notifyDataChange();

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        if (pid == Integer.parseInt(event.bean.getSku_id())) {
                            int cartNum = optJsonObjectParam.optInt("cartNum");
                            try {
                                if (event.action == 1) {
                                    cartNum++;
                                } else if (event.action == 0) {
                                    cartNum--;
                                } else if (event.action == -1) {
                                    cartNum = 0;
                                }
                                optJsonObjectParam.put("cartNum", cartNum);

                                baseCell.notifyDataChange();

                                // This leaves the whole handler, so any later cell with the same
                                // pid keeps its old count.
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
        mPresenter = presenter;
    }

    @Override
    public void newHomeFragmentData(NewMallModel.DataBean.IndexBean dataBean) {
    }

    @Override
    public void showData(String dateJsonData, boolean isRefresh, String cardId) {
        if (mEngine != null) {
            L.d(TAG + " jsonData = " + dateJsonData + ", isRefresh = " + isRefresh + ", cardId = " + cardId);
            if (isRefresh) {
                try {
                    JSONArray jsonArray = new JSONArray(dateJsonData);
                    mEngine.setData(jsonArray);
                    mEngine.refresh();
                    progressViewGone();
                } catch (JSONException e) {
                    e.printStackTrace();
                    mainView.setVisibility(View.GONE);
                    mProgressView.setVisibility(View.VISIBLE);
                    mProgressView.showText("暂无数据");
                }
            } else
                mProgressView.postDelayed(() -> {
                    loadMoreData(dateJsonData, cardId);
                }, 400);

            // Runs on both paths and stops the pull-to-refresh animation after a 1000 ms delay.
            mRefreshLayout.finishRefresh(1000);
        }
    }

    @Override
    public void preLocation() {

    }

    @Override
    public void locationSuccess(String ProvinceCityCountry) {

    }

    @Override
    public void locationFailed() {

    }

    @Override
    public boolean isActive() {
        // The presenter checks this before calling back, so a detached fragment gets no updates.
        return isAdded();
    }

    @Override
    public void updateApp(String updateLog, boolean isMust) {
    }


    /**
     * If no card has cardId, nothing happens and that card's loading flags are left as they were.
     * If the JSON parses, its cells are appended and more pages stay allowed. If it fails, the
     * card is marked as having no more pages, and every cell of the "homeloadmore" card gets the
     * end-of-list text in its extras before a full refresh.
     */
    private void loadMoreData(String jsonData, String cardId) {
        if (isAdded() && mEngine != null) {
            Card card = mEngine.findCardById(cardId);
            if (card != null) {
                try {
                    JSONArray jsonArray = new JSONArray(jsonData);
                    card.addCells(mEngine.parseComponent(jsonArray));
                    card.notifyDataChange();
                    loadMoreFinish(card, true);
                } catch (JSONException e) {
                    e.printStackTrace();
                    loadMoreFinish(card, false);
                    Card findCardById = mEngine.findCardById("homeloadmore");
                    JSONObject jsonObject;
                    try {
                        for (BaseCell baseCell : findCardById.getCells()) {
                            jsonObject = baseCell.extras;
                            jsonObject.put("msg", "到底啦");
                        }
                        mEngine.refresh(true);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * The loader reads these flags. Once hasMore is false, loadData stops requesting further pages
     * for this card.
     */
    private void loadMoreFinish(Card card, boolean hasMore) {
        card.loaded = true;
        card.loading = false;
        card.hasMore = hasMore;
    }

    /**
     * Acts only while the progress view is showing. After 300 ms it fades out, is hidden and has
     * its alpha reset to 1 for its next use, and then the list fades in from 0.
     */
    private void progressViewGone() {
        if (mProgressView.getVisibility() == View.VISIBLE) {
            mProgressView.postDelayed(() -> {
                if (mProgressView != null) {
                    mProgressView.animate().alpha(0.0f).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            mProgressView.setVisibility(View.GONE);
                            mProgressView.setAlpha(1.0f);
                            mainView.setAlpha(0.0f);
                            mainView.setVisibility(View.VISIBLE);
                            mainView.animate().alpha(1.0f).start();
                        }
                    }).start();
                }
            }, 300);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume sends an analytics event and, if a presenter is attached, reloads the data.
        Map<String, String> map = new HashMap<>();
        map.put("shopClassName", "精品商城");
        MobSensorsUtils.onEventMap(getActivity().getApplicationContext(), "ShoppingFirstClassClick", map);
        if (mPresenter != null) {
            mPresenter.refresh();
        }
    }
}
