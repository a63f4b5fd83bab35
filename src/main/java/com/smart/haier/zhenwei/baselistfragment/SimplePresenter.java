/*
 * Fetches list pages by posting a subclass-built JSON body to a fixed URL and hands the
 * transformed result to the view. refresh requests page 1 for CARD_ID_ITEM; loadData requests a
 * given page for a card, and both are skipped while a page load is flagged. operatingResponseData
 * reshapes the response on a computation thread, and showData receives the result on the main
 * thread. Network or transform errors deliver an empty string, which the view treats as no data or
 * no more pages.
 */
package com.smart.haier.zhenwei.baselistfragment;

import android.text.TextUtils;

import com.smart.haier.zhenwei.model.TangramData;
import com.smart.haier.zhenwei.model.TangramItem;
import com.smart.haier.zhenwei.ui.cell.Style;
import com.smart.haier.zhenwei.utils.HttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Arrays;

import okhttp3.Call;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class SimplePresenter implements ListContract.Presenter {
    public ListContract.View mView;
    private String mUrl;
    protected boolean isRefresh;
    /**
     * Set when a page load starts and cleared when the HTTP callback returns, blocking both
     * refresh and further page loads in between.
     */
    boolean isLoadMore;

    public SimplePresenter(ListContract.View view, String url) {
        mView = view;
        mUrl = url;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        refresh();
    }

    @Override
    public void refresh() {
        // A refresh is ignored while a page load is pending.
        if (!isLoadMore) {
            isRefresh = true;
            requestData(1, BaseListFragment.CARD_ID_ITEM);
        }
    }

    /**
     * 加载下一页数据
     */
    @Override
    public void loadData(int page, String cardId) {
        if (!isLoadMore) {
            isLoadMore = true;
            isRefresh = false;
            requestData(page, cardId);
        }
    }

    private void requestData(int page, String cardId) {
        String jsonString = buildRequestJsonBody(page);
        // A null or empty body is sent as an empty string.
        HttpUtils.uploadJson(mUrl, TextUtils.isEmpty(jsonString) ? "" : jsonString, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                isLoadMore = false;
                if (mView.isActive()) {
                    mView.showData("", isRefresh, cardId);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    if (!mView.isActive()) return;
                    // Captured now, because a later request can change isRefresh before the async
                    // pipeline finishes.
                    final boolean refresh = isRefresh;
                    Observable.just(response).subscribeOn(Schedulers.computation()).map(s -> {
                                // An empty response short-circuits to "", which the view fails to
                                // parse and so treats as no data.
                                if (TextUtils.isEmpty(s)) {
                                    return "";
                                }
                                mView.responseOnBackgroundThread(response, refresh);
                                String jsonString = operatingResponseData(s, page, cardId);
                                return TextUtils.isEmpty(jsonString) ? "" : jsonString;
                            }
                    ).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> mView.showData(s, refresh, cardId), e -> {
                        if (mView.isActive()) {
                            mView.showData("", refresh, cardId);
                        }
                    });
                } finally {
                    // Cleared as soon as the pipeline is subscribed, not when it completes.
                    isLoadMore = false;
                }
            }
        });
    }

    public abstract String buildRequestJsonBody(int page);

    public abstract String operatingResponseData(String response, int page, String cardId);

    /**
     * 构建加载更多卡片数据
     */
    public TangramData toLoadMoreTangramData(String msg) {
        TangramData data = new TangramData();
        data.setId(BaseListFragment.CARD_ID_LOAD_MORE);
        data.setType(1);
        Style style = new Style();
        style.height = 60;
        data.setStyle(style);
        TangramItem itemCell = new TangramItem<>();
        itemCell.setType(10000);
        itemCell.setMsg(msg == null ? "" : msg);
        data.setItems(Arrays.asList(itemCell));
        return data;
    }

}
