/*
 * Shows search results in a Tangram-driven RecyclerView and keeps the cart counts on the shown
 * commodity cells in step with cart events. Before the view is created, setPresenter and
 * setSearchContent must already have been called, because onCreateView reads both. onCreateView
 * registers on the EventBus, binds the views, builds and binds the engine, then asks the presenter
 * for page one. The presenter answers through showData with a JSON array of cards, which either
 * replaces all data or appends cells to one card. onDestroyView unregisters and unbinds the
 * engine, after which showData and cart events do nothing, since both check mEngine.
 */
package com.smart.haier.zhenwei.search;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.new_.bean.ProduceBean;
import com.smart.haier.zhenwei.ui.cell.CommodityItemViewHolder;
import com.smart.haier.zhenwei.ui.cell.CommodityItemViewHolderCell1;
import com.smart.haier.zhenwei.ui.fragment.BaseFragment;
import com.smart.haier.zhenwei.ui.view.ClearEditText;
import com.smart.haier.zhenwei.ui.view.ProgressView;
import com.smart.haier.zhenwei.utils.RxViewUtils;
import com.smart.haier.zhenwei.utils.TrolleyUtils;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;
import com.tmall.wireless.tangram.util.Predicate;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class SearchResultFragment extends BaseFragment implements SearchResultContract.View {

    ProgressView mProgressView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView mSearchRecycler;
    LinearLayout mSearchToolbar;
    ClearEditText mEditTextSearch;
    TextView mSearchToolbarText;
    ImageView mSearchToolbarBack;
    /**
     * Query shown as the hint, sent on every refresh and handed back to SearchActivity when the
     * user edits it.
     */
    private String searchContent;
    private TangramEngine mEngine;
    private SearchResultContract.Presenter mPresenter;
    private RecyclerView.OnScrollListener mListener;

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so cart events arrive only while the
        // view exists.
        EventBus.getDefault().register(this);
        View view = inflater.inflate(R.layout.fragment_search_result_zhenwei, container, false);
        findViewById(view);
        initView();
        // Refresh runs only after initView, because showData needs mEngine to be bound before it
        // can accept data.
        mPresenter.refresh(searchContent);
        return view;
    }

    private void findViewById(View view) {
        mProgressView = (ProgressView) view.findViewById(R.id.progress_view);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        mSearchRecycler = (RecyclerView) view.findViewById(R.id.search_recycler);
        mSearchToolbar = (LinearLayout) view.findViewById(R.id.search_toolbar);
        mSearchToolbarText = (TextView) view.findViewById(R.id.search_toolbar_text);
        mEditTextSearch = (ClearEditText) view.findViewById(R.id.edit_text_search);
        mSearchToolbarBack = (ImageView) view.findViewById(R.id.search_toolbar_back);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (mListener != null && mSearchRecycler != null) {
            mSearchRecycler.removeOnScrollListener(mListener);
            mListener = null;
        }
        // The unbind is wrapped so that an exception from the engine cannot escape onDestroyView;
        // mEngine is nulled only if unbind succeeds.
        try {
            if (mEngine != null) {
                mEngine.unbindView();
                mEngine = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initView() {

        mSearchToolbarBack.setSelected(true);
        mEditTextSearch.setHint(searchContent);
        // Not focusable, so a tap never opens the keyboard here; the click handler below opens
        // SearchActivity with the current query instead.
        mEditTextSearch.setFocusable(false);
        RxViewUtils.click(mEditTextSearch, new Action1() {
            @Override
            public void call(Object o) {
                SearchActivity.startActivity(getActivity(), searchContent, true);
            }
        });
        RxViewUtils.click(mSearchToolbarBack, new Action1() {
            @Override
            public void call(Object o) {
                getActivity().finish();
            }
        });
        RxViewUtils.click(mSearchToolbarText, new Action1() {
            @Override
            public void call(Object o) {
                SearchActivity.startActivity(getActivity(), searchContent, true);
            }
        });

        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccentZhenWei);
        // A pull to refresh always reloads page one of the same query; the spinner is stopped in
        // showData.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.refresh(searchContent);
            }
        });
        mEngine = builderEngine();
        mEngine.bindView(mSearchRecycler);
    }

    @NonNull
    private TangramEngine builderEngine() {
        TangramBuilder.InnerBuilder inner = TangramBuilder.newInnerBuilder(getActivity());
        // Type 110 is the item type the presenter gives every commodity item, so each search
        // result is drawn with the home_commodity_zhenwei layout.
        inner.registerCell(110, CommodityItemViewHolderCell1.class, new ViewHolderCreator<>(R.layout.home_commodity_zhenwei,
                CommodityItemViewHolder.class, RelativeLayout.class));
        return inner.build();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChangShoppingCart(TrolleyUtils.ChangeShoppingCartEvent event) {

        // The event is ignored when there is no engine or when it carries neither a single bean
        // nor a non-empty bean array.
        if (mEngine != null && (event.bean != null || (event.beans != null && event.beans.length != 0))) {
            List<Card> cards = mEngine.findGroups(new Predicate<Card>() {
                @Override
                public boolean isMatch(Card item) {
                    // The presenter gives its result card the id "commodity", so this picks out
                    // the search result cards.
                    return item.id.startsWith("commodity");
                }
            });

            for (int k = 0, size = cards.size(); k < size; k++) {
                Card card = cards.get(k);
                for (BaseCell cell : card.getCells()) {
                    // Each cell's "msg" object holds the product data; "pid" identifies the
                    // product and "cartNum" is edited in place and redrawn through
                    // notifyDataChange.
                    JSONObject object = cell.optJsonObjectParam("msg");
                    int pid = object.optInt("pid");
                    // Batch events: each cell is compared with every bean, and the loop stops at
                    // the first match, so a cell is changed at most once per event.
                    if (event.bean == null) {
                        for (ProduceBean bean : event.beans) {
                            if (pid == Integer.parseInt(bean.getSku_id())) {
                                int num = object.optInt("cartNum");
                                try {
                                    // Action 1 adds one, 0 takes one away and -1 sets zero; for
                                    // example cartNum 2 with action 0 becomes 1. Any other action
                                    // writes the old count back unchanged.
                                    if (event.action == 1) {
                                        ++num;
                                    } else if (event.action == 0) {
                                        --num;
                                    } else if (event.action == -1) {
                                        num = 0;
                                    }
                                    object.put("cartNum", num);
                                    cell.notifyDataChange();
                                    break;
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    break;
                                }
                            }
                        }
                    } else {
                        // Single-bean events change only the first matching cell found, because
                        // the handler returns right after that update.
                        if (pid == Integer.parseInt(event.bean.getSku_id())) {
                            int num = object.optInt("cartNum");
                            try {
                                if (event.action == 1) {
                                    ++num;
                                } else if (event.action == 0) {
                                    --num;
                                } else if (event.action == -1) {
                                    num = 0;
                                }
                                object.put("cartNum", num);
                                cell.notifyDataChange();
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
    public void setPresenter(SearchResultContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showData(String json, final boolean isRefresh, final String cardId) {
        // The spinner is stopped first on every path, including when the engine is already gone.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (mEngine != null) {
            if (isRefresh) {
                JSONArray array;
                try {
                    // When the presenter sends an empty string on failure or on an empty result,
                    // this parse throws, and the catch shows the no-data message in the progress
                    // view.
                    array = new JSONArray(json);
                    mEngine.setData(array);
                    mEngine.refresh();
                    mSwipeRefreshLayout.setRefreshing(false);
                    progressViewGone();
                } catch (JSONException e) {
                    e.printStackTrace();
                    mProgressView.setVisibility(View.VISIBLE);
                    mProgressView.showText("暂无数据");
                }
            } else {
                // A load-more result is appended to the card named by cardId; if no card has that
                // id the data is dropped.
                Card card = mEngine.findCardById(cardId);
                if (card != null) {
                    JSONArray array;
                    try {
                        array = new JSONArray(json);
                        List<BaseCell> cells = mEngine.parseComponent(array);
                        card.addCells(cells);
                        card.notifyDataChange();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Clearing loadMore stops that card from asking for more pages after a bad
                        // page.
                        card.loadMore = false;
                    }

                }
            }
        }
    }

    @Override
    public boolean isActive() {
        // The presenter checks this before every callback, so results that arrive after the
        // fragment is detached are discarded.
        return isAdded();
    }

    private void progressViewGone() {
        // Only the first successful refresh swaps views; if the progress view is already gone,
        // nothing changes. The 300 ms delay posts the swap to the progress view's handler.
        if (mProgressView.getVisibility() == View.VISIBLE) {
            mProgressView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mProgressView.setVisibility(View.GONE);
                    mSearchRecycler.setVisibility(View.VISIBLE);
                }
            }, 300);

        }

    }
}
