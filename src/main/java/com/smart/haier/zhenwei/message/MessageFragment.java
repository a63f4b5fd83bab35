/*
 * Shows a paged message list through a Tangram engine bound to a RecyclerView, with
 * pull-to-refresh and automatic load-more. Refresh and the first load ask the presenter for page 1
 * of the "messagelist" card, and load-more raises a card's page and asks again. Results return
 * through showData as a JSON string: a refresh replaces all engine data after 300 ms, and a later
 * page is appended to its card after 400 ms. Read-state events arrive through EventBus and go to
 * the presenter, and isReadMessage edits the matching cell's JSON in place.
 */
package com.smart.haier.zhenwei.message;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.ui.cell.MessageViewHolder;
import com.smart.haier.zhenwei.ui.cell.MessageViewHolderCell;
import com.smart.haier.zhenwei.ui.fragment.BaseFragment;
import com.smart.haier.zhenwei.ui.view.ProgressView;
import com.smart.haier.zhenwei.utils.L;
import com.smart.haier.zhenwei.utils.ListUtil;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;
import com.tmall.wireless.tangram.support.async.AsyncPageLoader;
import com.tmall.wireless.tangram.support.async.CardLoadSupport;
import com.tmall.wireless.tangram.util.Predicate;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageFragment extends BaseFragment implements MessageContract.View {
    /**
     * Cell type registered in buildEngine with the message item layout; page JSON cells of this
     * type render through MessageViewHolder.
     */
    public static final int CELL_TYPE_MESSAGE = 10;

    private MessageContract.Presenter mPresenter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private TangramEngine mEngine;
    private ProgressView mProgressView;
    private RecyclerView.OnScrollListener mOnScrollListener;
    /**
     * Card that page 1 and every refresh load into; load-more uses the id of whichever card is
     * loading.
     */
    private String mCardId = "messagelist";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so read-state events are handled only
        // while the view exists.
        EventBus.getDefault().register(this);
        View root = inflater.inflate(R.layout.fragment_list_zhenwei, container, false);
        findViewById(root);
        initView();
        return root;
    }

    private void findViewById(View view) {
        mSwipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mProgressView = view.findViewById(R.id.progress_view);
    }

    private void initView() {
        // initView calls mPresenter directly, so setPresenter must have run before onCreateView,
        // or the first request fails with a null presenter.
        mSwipeRefreshLayout.setOnRefreshListener(() -> mPresenter.requestMessage(1, mCardId));
        mEngine = buildEngine();
        mEngine.enableAutoLoadMore(true); //打开滑动到底请求更多item
        mEngine.bindView(mRecyclerView);
        // Forwards scroll events to the engine, which uses them for its auto load-more check.
        mOnScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mEngine.onScrolled();
            }
        };
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        mEngine.addCardLoadSupport(new CardLoadSupport(new AsyncPageLoader() {
            @Override
            public void loadData(final int page, @NonNull final Card card, @NonNull final LoadedCallback callback) {
                L.d("Load page " + card.load + " page " + page);
                // Cards with hasMore false are skipped. The page is increased before the request,
                // so a card at page 1 asks for page 2. The callback is never invoked;
                // loadMoreFinish resets the card's flags when the data arrives.
                if (card.hasMore) {
                    card.page++;
                    mPresenter.requestMessage(card.page, card.id);
                }
            }
        }));

        mPresenter.requestMessage(1, mCardId);
    }


    private TangramEngine buildEngine() {
        TangramBuilder.InnerBuilder builder = TangramBuilder.newInnerBuilder(getActivity());
        builder.registerCell(CELL_TYPE_MESSAGE, MessageViewHolderCell.class, new ViewHolderCreator<>(
                R.layout.message_item_zhenwei, MessageViewHolder.class, ConstraintLayout.class));
        // Type 10000 cells render with ProgressView.
        builder.registerCell(10000, ProgressView.class);
        return builder.build();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Nulling mEngine also makes the delayed posts, removeAllMessageList and isReadMessage
        // skip their work once the view is gone.
        if (mOnScrollListener != null && mRecyclerView != null) {
            mRecyclerView.removeOnScrollListener(mOnScrollListener);
            mOnScrollListener = null;
        }
        if (mEngine != null) {
            mEngine.unbindView();
            mEngine = null;
        }
    }

    @Override
    public void setPresenter(MessageContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showData(String message, boolean isRefresh, String cardId) {
        if (isRefresh) {
            handleMessageListResponse(message, true, cardId);
        } else {
            handleMessageListResponse(message, false, cardId);
        }
    }

    @Override
    public void removeAllMessageList() {
        if (mEngine != null) {
            // An empty list clears every card, the load-more card included, and then the no-data
            // state is shown.
            ArrayList list = new ArrayList();
            mEngine.setData(list);
            mEngine.refresh();
            noData();
        }
    }

    @Override
    public void isReadMessage(int msgId) {
        if (mEngine != null) {
            // The predicate matches every card, so all cells are searched; the loop stops at the
            // first matching message_id. The load-more card's cell holds a text, not a message.
            List<Card> cardList = mEngine.findGroups(new Predicate<Card>() {
                @Override
                public boolean isMatch(Card card) {
                    return true;
                }
            });
            if (!ListUtil.isEmpty(cardList)) {
                for (Card card : cardList) {
                    for (BaseCell cell : card.getCells()) {
                        // Cells without a msg object give null and are skipped.
                        JSONObject msgObject = cell.optJsonObjectParam("msg");
                        if (msgObject != null && msgId == msgObject.optInt("message_id")) {
                            try {
                                // Only the local JSON changes; notifyDataChange rebinds the cell
                                // so the new status is shown.
                                msgObject.put("message_status", 1); //改变本地消息集合内的状态值
                                cell.notifyDataChange();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                return;
                            }
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * The finally block stops the refresh spinner at once, before the delayed task runs, so a JSON
     * error inside that task can't leave the spinner running.
     */
    private void handleMessageListResponse(String message, boolean isRefresh, String cardId) {
        try {
            if (isRefresh) {
                // mEngine is checked inside the task because the view may be destroyed during the
                // 300 ms delay; a response that is not a JSON array shows the no-data state
                // instead.
                mSwipeRefreshLayout.postDelayed(() -> {
                    if (mEngine == null) return;
                    try {
                        mEngine.setData(new JSONArray(message));
                        mEngine.refresh();
                        if (mRecyclerView.getVisibility() == View.GONE) {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mProgressView.setVisibility(View.GONE);
                        }
                        // Shows the right text as the clear button; MessageActivity sends the
                        // clear request only while this text is non-empty.
                        setTextRightVisibility(View.VISIBLE);
                        ((MessageActivity) getActivity()).setTextRight("清空");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        noData();
                    }
                }, 300);

            } else {
                mProgressView.postDelayed(() -> loadMoreData(message, cardId), 400);

            }
        } finally {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    private void noData() {
        mProgressView.showText("暂无数据");
        mProgressView.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        setTextRightVisibility(View.GONE);
    }

    /**
     * The host must be a MessageActivity, or the cast throws ClassCastException.
     */
    private void setTextRightVisibility(int visibility) {
        ((MessageActivity) getActivity()).setTextRightVisibility(visibility);
    }

    /**
     * Appends the parsed cells to the card and marks it as having more pages. A response that is
     * not a JSON array counts as the end: hasMore becomes false, so loadData stops requesting, and
     * each cell of the "loadmore" card gets the end text as its msg.
     */
    private void loadMoreData(String message, String cardId) {
        if (mEngine == null) return;
        // A card missing from the engine, for example after removeAllMessageList, drops the page.
        final Card card = mEngine.findCardById(cardId);
        if (card == null) return;
        try {
            JSONArray cellsArray = new JSONArray(message);
            card.addCells(mEngine.parseComponent(cellsArray));
            card.notifyDataChange();
            loadMoreFinish(card, true);
        } catch (JSONException e) {
            e.printStackTrace();
            loadMoreFinish(card, false);

            //到底了
            Card cardLoadMore = mEngine.findCardById("loadmore");
            try {
                for (BaseCell baseCell : cardLoadMore.getCells()) {
                    baseCell.extras.put("msg", "到底啦");
                }
                cardLoadMore.notifyDataChange();
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
    }


    /**
     * Clears the loading flag so the card can load again; hasMore false stops later loadData
     * requests for it.
     */
    private void loadMoreFinish(Card card, boolean isHasMore) {
        card.loaded = true;
        card.loading = false;
        card.hasMore = isHasMore;
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    /**
     * Events posted from any thread are delivered on the main thread and passed to the presenter
     * with their msgId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeMessageReadSateEvent messageEvent) {
        mPresenter.requestChangeMessageReadSate(messageEvent.msgId);
    }

    public static class ChangeMessageReadSateEvent {
        public int msgId;

        public ChangeMessageReadSateEvent(int msgId) {
            this.msgId = msgId;
        }
    }
}
