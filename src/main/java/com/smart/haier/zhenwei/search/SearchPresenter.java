/*
 * Presenter for the search-history screen, storing queries in the LitePal SearchHistory table.
 * findHistory reads all rows on an io thread, turns them into Tangram card JSON (a header card
 * then a card of items) and hands it to the view on the main thread. saveHistory and
 * deleteSearchHistory write on io threads, ignore their results and never touch the view. Only the
 * constructor links it to the view, through setPresenter.
 */
package com.smart.haier.zhenwei.search;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.smart.haier.zhenwei.model.SearchHistory;
import com.smart.haier.zhenwei.model.TangramData;
import com.smart.haier.zhenwei.model.TangramItem;
import com.smart.haier.zhenwei.ui.cell.Style;
import com.smart.haier.zhenwei.utils.L;
import com.smart.haier.zhenwei.utils.ListUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.litepal.crud.DataSupport;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchPresenter implements SearchContract.Presenter{

    private SearchContract.View mView;
    private static final String TAG = "SearchPresenter";
    /**
     * Registers itself with the view, so whoever creates it does not need to keep a reference.
     */
    public SearchPresenter(SearchContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        findHistory();
    }

    @Override
    public void findHistory() {
        // just(null) only starts the chain; the database query in the first map runs on the io
        // scheduler chosen by subscribeOn.
        Observable.just(null)
                .subscribeOn(Schedulers.io())
                .map(o -> DataSupport.findAll(SearchHistory.class))
                .map(searchHistories -> {
                    // With no rows the result stays "", which the view turns into an empty list
                    // rather than a header with no items.
                    String json = "";
                    if (!ListUtil.isEmpty(searchHistories)) {
                        List<TangramData> items = new ArrayList<>();
                        // Header card first, then the card of queries; the view renders them in
                        // this order.
                        items.add(toHeaderTangramData());
                        items.add(toSearchHistoryItemTangramData(searchHistories));
                        try {
                            Gson gson = new Gson();
                            json = gson.toJson(items);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return json;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(json ->{
                    // Skips the update when the fragment is no longer added, since the query may
                    // finish after it leaves.
                    if (mView.isActive()) {
                        mView.showHistory(json);
                    }
                });
    }

    @Override
    public void saveHistory(String str) {
        Observable.just(str)
                .subscribeOn(Schedulers.io())
                .map(o -> {
                    boolean result = false;
                    // An empty or null query returns false without reading or writing the
                    // database.
                    if (!TextUtils.isEmpty(str)) {
                        SearchHistory searchHistory = new SearchHistory();
                        searchHistory.setStr(str);
                        int historyCount = DataSupport.count(SearchHistory.class);
                        // keep at most 10 entries: drop the oldest before saving a new one
                        if (historyCount >= 10
                                && DataSupport.where("str=?", str).count(SearchHistory.class) == 0) {
                            int deleteId = DataSupport.findFirst(SearchHistory.class).delete();
                            L.d(TAG + " delete history id = "+deleteId);
                        }
                        // Updates the row whose str matches, otherwise inserts one. With 10 rows,
                        // a new "tea" deletes one and inserts, leaving 10. A stored "tea" deletes
                        // nothing and updates its row.
                        result = searchHistory.saveOrUpdate("str=?", str);
                        L.d(TAG + " save history "+result);
                    }
                    return result;
                })
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean result) {

                    }
                });
    }

    @Override
    public void deleteSearchHistory() {
        // deleteAll runs inside map, on the io thread selected by subscribeOn.
        Observable.just(null)
                .subscribeOn(Schedulers.io())
                .map(o -> DataSupport.deleteAll(SearchHistory.class))
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {

                    }
                });
    }

    @NonNull
    private TangramData toSearchHistoryItemTangramData(List<SearchHistory> searchHistories) {
        TangramData sData = new TangramData();
        // A card of type 1 whose style gives a #e1e1e1 background and a gap of "1" between rows;
        // it holds one item per stored query, in the order findAll returned them.
        sData.setType(1);
        Style style = new Style();
        style.bgColor = "#e1e1e1";
        style.vGap = "1";
        sData.setStyle(style);
        List<TangramItem> items = new ArrayList<>(searchHistories.size());
        for (SearchHistory searchHistory : searchHistories) {
            TangramItem iiTem = new TangramItem();
            iiTem.setType(SearchFragment.TYPE_CELL_SEARCH_HISTORY_ITEM);
            // The whole SearchHistory row is passed as msg and ends up in the JSON for the item
            // cell.
            iiTem.setMsg(searchHistory);
            items.add(iiTem);
        }
        sData.setItems(items);
        return sData;
    }

    @NonNull
    private TangramData toHeaderTangramData() {
        TangramData hData = new TangramData();
        hData.setType(1);
        TangramItem hiTem = new TangramItem();
        hiTem.setType(SearchFragment.TYPE_CELL_SEARCH_HISTORY_HEADER);
        hData.setItems(Arrays.asList(hiTem));
        return hData;
    }

}
