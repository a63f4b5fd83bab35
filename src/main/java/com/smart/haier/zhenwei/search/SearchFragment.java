/*
 * Search screen UI: an edit field, a search button, a back button and a Tangram list of stored
 * queries. Searches come from the keyboard search action, the toolbar text or a history row, which
 * arrives as a SearchHistoryEvent on EventBus. Each search opens SearchResultActivity and saves
 * the query through the presenter, unless the isFromSearchResult and isClickSearch flags say
 * otherwise. The presenter is set from outside through setPresenter and fills the list with
 * showHistory on each resume.
 */
package com.smart.haier.zhenwei.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.ui.cell.SearchHistoryHeaderViewHolder;
import com.smart.haier.zhenwei.ui.cell.SearchHistoryHeaderViewHolderCell;
import com.smart.haier.zhenwei.ui.cell.SearchHistoryItemViewHolder;
import com.smart.haier.zhenwei.ui.cell.SearchHistoryItemViewHolderCell;
import com.smart.haier.zhenwei.ui.fragment.BaseFragment;
import com.smart.haier.zhenwei.ui.view.ClearEditText;
import com.smart.haier.zhenwei.utils.MobSensorsUtils;
import com.smart.haier.zhenwei.utils.RxViewUtils;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * @desc 搜索
 */
public class SearchFragment extends BaseFragment implements SearchContract.View{
    public static final int TYPE_CELL_SEARCH_HISTORY_HEADER = 1;
    public static final int TYPE_CELL_SEARCH_HISTORY_ITEM = 2;
    /**
     * Set by the SearchPresenter constructor; onResume uses it without a null check, so it must be
     * set before the fragment resumes.
     */
    private SearchContract.Presenter mPresenter;

    RecyclerView searchRecycler;
    LinearLayout searchToolbar;
    TextView searchToolbarText;
    ClearEditText editTextSearch;
    ImageView searchToolbarBack;
    private TangramEngine mEngine;
    private String searchContent;
    private boolean isFromSearchResult;
    /**
     * True for a search from the keyboard action or the toolbar text, false for a tapped history
     * row; search(String) reads it only when isFromSearchResult is true.
     */
    private boolean isClickSearch;

    /**
     * Must be called before onCreateView, because initView reads searchContent to prefill the
     * field.
     */
    public void setSearchContent(String searchContent,boolean isFromSearchResult) {
        this.searchContent = searchContent;
        this.isFromSearchResult = isFromSearchResult;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Paired with unregister in onDestroyView, so events reach the fragment only while its
        // view exists.
        EventBus.getDefault().register(this);
        View rootView = inflater.inflate(R.layout.fragment_search_zhenwei,container,false);
        findViewById(rootView);
        initView();
        return rootView;
    }

    private void findViewById(View rootView) {
        searchRecycler = (RecyclerView) rootView.findViewById(R.id.search_recycler);
        searchToolbar = (LinearLayout) rootView.findViewById(R.id.search_toolbar);
        searchToolbarText = (TextView) rootView.findViewById(R.id.search_toolbar_text);
        editTextSearch = (ClearEditText) rootView.findViewById(R.id.edit_text_search);
        searchToolbarBack = (ImageView) rootView.findViewById(R.id.search_toolbar_back);
        searchToolbarBack.setSelected(true);
        RxViewUtils.click(searchToolbarBack,v -> clickBack());
    }

    @Override
    public void onResume() {
        super.onResume();
        // start runs findHistory, so the list reloads on every resume, including the return from a
        // result screen after a new query was saved.
        mPresenter.start();
    }

    private void initView() {
        // Prefills the field with the text passed in and puts the cursor at its end; null or empty
        // text leaves the field as it is.
        if (!TextUtils.isEmpty(searchContent)) {
            editTextSearch.setText(searchContent);
            editTextSearch.setSelection(searchContent.length());
        }
        clickSearch();
        mEngine = builderEngine();
        mEngine.bindView(searchRecycler);
    }

    public void clickBack() {
        getActivity().finish();
    }

    private void clickSearch() {
        // Both triggers set isClickSearch to true before searching, unlike the history-row path.
        editTextSearch.setOnEditorActionListener((v, actionId, event) -> editorAction(actionId));
        RxViewUtils.click(searchToolbarText,v -> {
            isClickSearch = true;
            search();
        });
    }

    private boolean editorAction(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            isClickSearch = true;
            search();
        }
        // Returning false leaves the edit text's own handling of the action in place.
        return false;
    }

    private void search() {
        // Trimmed input that is empty or whitespace only does nothing. For "  milk " it searches
        // "milk" and logs a ShoppingSearchRequest event with hotSKU "NO".
        String searchContent = editTextSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(searchContent)) {
            search(searchContent);
            Map<String,String> map = new HashMap<>();
            map.put("searchContent",searchContent);
            map.put("hotSKU","NO");
            MobSensorsUtils.onEventMap(getActivity().getApplicationContext(),"ShoppingSearchRequest",map);
        }
    }

    /**
     * Writes the query back into the field, then chooses a path. From a result page it posts
     * SearchFinish and opens a new result and saves history only for a typed search. Otherwise it
     * always opens the result and saves.
     */
    private void search(String searchToolbarText)  {
        searchContent = searchToolbarText;
        editTextSearch.setText(searchContent);
        editTextSearch.setSelection(searchContent.length());
        if (isFromSearchResult) {
            // When posted from the main thread, EventBus delivers to MAIN subscribers at once, so
            // every registered SearchResultActivity and this SearchActivity finish. The new result
            // activity is started afterwards and is not yet registered, so it stays open.
            EventBus.getDefault().post(new SearchActivity.SearchFinish());
            if (isClickSearch) {
                SearchResultActivity.startActivity(getActivity(), searchToolbarText);
                mPresenter.saveHistory(searchToolbarText);
            }
        }else {
            SearchResultActivity.startActivity(getActivity(), searchToolbarText);
            mPresenter.saveHistory(searchToolbarText);
        }
    }
    /**
     * The type numbers registered here must match those the presenter writes into its JSON items,
     * or the history rows cannot be mapped to cells.
     */
    private TangramEngine builderEngine() {
        TangramBuilder.InnerBuilder builder = TangramBuilder.newInnerBuilder(getActivity());
        builder.registerCell(TYPE_CELL_SEARCH_HISTORY_HEADER, SearchHistoryHeaderViewHolderCell.class,
                new ViewHolderCreator<>(R.layout.search_history_header_zhenwei, SearchHistoryHeaderViewHolder.class,
                        RelativeLayout.class));
        builder.registerCell(TYPE_CELL_SEARCH_HISTORY_ITEM, SearchHistoryItemViewHolderCell.class,
                new ViewHolderCreator<>(R.layout.search_history_item_zhenwei, SearchHistoryItemViewHolder.class,
                        TextView.class));

        return builder.build();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The engine is unbound and set to null. Its view-holder cells come from this view, so
        // they are not kept past onDestroyView.
        EventBus.getDefault().unregister(this);
        if (mEngine != null) {
            mEngine.unbindView();
            mEngine = null;
        }
    }

    @Override
    public void setPresenter(SearchContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showHistory(String historyJson) {
        try {
            // The presenter sends an empty string when no history exists, which becomes an empty
            // array and clears the list. Malformed JSON is printed and the list keeps its old
            // data.
            JSONArray array = TextUtils.isEmpty(historyJson) ? new JSONArray() : new JSONArray(historyJson);
            mEngine.setData(array);
            mEngine.refresh();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSearchHistory(SearchHistoryEvent searchHistoryEvent) {
        // Dispatches on the action key. deleteSearchHistory clears storage only, clearHistoryView
        // empties the list only, and search runs a history query with isClickSearch false.
        String action = searchHistoryEvent.args.get("action");
        if ("deleteSearchHistory".equals(action)) {
            mPresenter.deleteSearchHistory();
        }else if ("clearHistoryView".equals(action)) {
            mEngine.setData(Collections.emptyList());
        } else if ("search".equals(action)) {
            isClickSearch = false;
            search(searchHistoryEvent.args.get("searchContent"));
        }

    }

    /**
     * Event carrying one action plus one extra key/value, read by onEventSearchHistory.
     */
    public static class SearchHistoryEvent {
        public ArrayMap<String,String> args = new ArrayMap<>();
        /**
         * For example, new SearchHistoryEvent("search", "searchContent", "milk") gives args
         * {action=search, searchContent=milk}, which searches "milk".
         */
        public SearchHistoryEvent(String method,String key,String value) {
            args.put("action",method);
            args.put(key,value);
        }
    }
}
