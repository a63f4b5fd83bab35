package com.hs.base.list;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hs.base.R;
import com.hs.base.adapter.RecyclerAdapter;
import com.hs.base.list.footer.DefaultFooterTool;
import com.hs.base.list.footer.IFooterTool;
import com.hs.base.list.refresh.IRefreshTool;

import java.util.List;

/**
 * The paging list shared by SupportRecyclerFragment and SupportRecyclerActivity. The layout holds
 * a RecyclerView with id "list" and, for a refresh tool, its view with id "refresh". Pages count
 * from 1; scrolling to the end asks for the next page while pages are left.
 */
class ListDelegate<T> {

    interface Host<T> {
        RecyclerAdapter<T> generateAdapter();

        RecyclerView.ItemDecoration generateItemDecoration();

        RecyclerView.LayoutManager generateLayoutManager();

        IRefreshTool generateRefreshTool();

        boolean showFooter();

        boolean refreshEnable();

        void newData();

        void request();
    }

    private final Host<T> mHost;
    private RecyclerView mRecyclerView;
    private RecyclerAdapter<T> mAdapter;
    private IRefreshTool mRefreshTool;
    private IFooterTool mFooterTool;
    private int mCurrentPage = 1;
    private int mTotalPage = 1;
    private boolean mLoading;

    ListDelegate(Host<T> host) {
        mHost = host;
    }

    void setup(View rootView) {
        mRecyclerView = rootView.findViewById(R.id.list);
        mAdapter = mHost.generateAdapter();
        mRefreshTool = mHost.generateRefreshTool();
        if (mRecyclerView != null) {
            RecyclerView.LayoutManager layoutManager = mHost.generateLayoutManager();
            mRecyclerView.setLayoutManager(layoutManager != null ? layoutManager
                    : new LinearLayoutManager(rootView.getContext()));
            RecyclerView.ItemDecoration decoration = mHost.generateItemDecoration();
            if (decoration != null) {
                mRecyclerView.addItemDecoration(decoration);
            }
            if (mHost.showFooter() && mAdapter != null) {
                mFooterTool = new DefaultFooterTool();
                mFooterTool.setup(rootView.getContext(), mRecyclerView);
                mFooterTool.endLoading();
                mAdapter.setFooterView(mFooterTool.getView());
            }
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        nextPage();
                    }
                }
            });
        }
        if (mRefreshTool != null) {
            View refreshView = rootView.findViewById(R.id.refresh);
            if (refreshView != null) {
                mRefreshTool.attach(refreshView);
            }
            mRefreshTool.setup();
            mRefreshTool.enable(mHost.refreshEnable());
            mRefreshTool.setOnRefreshListener(new IRefreshTool.OnRefreshListener() {
                @Override
                public void onRefresh(View view) {
                    mHost.newData();
                }
            });
        }
    }

    void newData() {
        mCurrentPage = 1;
        mLoading = true;
        mHost.request();
    }

    private void nextPage() {
        if (mLoading || mCurrentPage >= mTotalPage) {
            return;
        }
        mLoading = true;
        mCurrentPage++;
        if (mFooterTool != null) {
            mFooterTool.startLoading();
        }
        mHost.request();
    }

    /**
     * The first page replaces the rows, a later one adds to them.
     */
    void onSuccess(int totalPage, List<T> data) {
        mTotalPage = totalPage;
        if (mAdapter != null) {
            if (mCurrentPage <= 1) {
                mAdapter.setData(data);
            } else {
                mAdapter.addData(data);
            }
        }
        endLoading();
    }

    void onFailed() {
        // A failed next page is asked for again on the next scroll.
        if (mCurrentPage > 1) {
            mCurrentPage--;
        }
        endLoading();
    }

    private void endLoading() {
        mLoading = false;
        if (mFooterTool != null) {
            mFooterTool.endLoading();
        }
        if (mRefreshTool != null && mRefreshTool.isRefreshing()) {
            mRefreshTool.endRefresh();
        }
    }

    int getCurrentPage() {
        return mCurrentPage;
    }

    void setCurrentPage(int currentPage) {
        mCurrentPage = currentPage;
    }

    RecyclerAdapter<T> getAdapter() {
        return mAdapter;
    }

    RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    IRefreshTool getRefreshTool() {
        return mRefreshTool;
    }
}
