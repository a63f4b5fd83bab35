package com.hs.base.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hs.base.BaseFragment;
import com.hs.base.adapter.RecyclerAdapter;
import com.hs.base.list.refresh.IRefreshTool;

import java.util.List;

/**
 * A fragment showing a paged list. Subclasses give the adapter and send the request for
 * getCurrentPage(); their answer comes back through onSuccess or onFailed.
 */
public abstract class SupportRecyclerFragment<T> extends BaseFragment implements ListDelegate.Host<T> {

    private final ListDelegate<T> mDelegate = new ListDelegate<>(this);

    @Override
    protected void setup(View rootView, @Nullable Bundle savedInstanceState) {
        super.setup(rootView, savedInstanceState);
        mDelegate.setup(rootView);
    }

    @Override
    public abstract RecyclerAdapter<T> generateAdapter();

    @Override
    public abstract void request();

    @Override
    public RecyclerView.ItemDecoration generateItemDecoration() {
        return null;
    }

    @Override
    public LinearLayoutManager generateLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public IRefreshTool generateRefreshTool() {
        return null;
    }

    @Override
    public boolean showFooter() {
        return false;
    }

    @Override
    public boolean refreshEnable() {
        return true;
    }

    @Override
    public void newData() {
        mDelegate.newData();
    }

    public void onSuccess(int totalPage, List<T> data) {
        mDelegate.onSuccess(totalPage, data);
    }

    public void onFailed(String message) {
        mDelegate.onFailed();
    }

    public int getCurrentPage() {
        return mDelegate.getCurrentPage();
    }

    public void setCurrentPage(int currentPage) {
        mDelegate.setCurrentPage(currentPage);
    }

    public RecyclerAdapter<T> getAdapter() {
        return mDelegate.getAdapter();
    }

    public RecyclerView getRecyclerView() {
        return mDelegate.getRecyclerView();
    }

    public IRefreshTool getRefreshTool() {
        return mDelegate.getRefreshTool();
    }
}
