package com.hs.base.list.refresh;

import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * IRefreshTool over a SmartRefreshLayout, the view given to attach. Calls before attach are kept
 * and take effect on it.
 */
public class SmartRefreshTool implements IRefreshTool {

    private SmartRefreshLayout mRefreshLayout;
    private IRefreshTool.OnRefreshListener mListener;
    private boolean mEnabled = true;

    @Override
    public void setup() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableRefresh(mEnabled);
            mRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    if (mListener != null) {
                        mListener.onRefresh(mRefreshLayout);
                    }
                }
            });
        }
    }

    @Override
    public void startRefresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.autoRefresh(0);
        }
    }

    @Override
    public void endRefresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public boolean isRefreshing() {
        return mRefreshLayout != null && mRefreshLayout.isRefreshing();
    }

    @Override
    public View getView() {
        return mRefreshLayout;
    }

    @Override
    public void attach(View bindView) {
        if (bindView instanceof SmartRefreshLayout) {
            mRefreshLayout = (SmartRefreshLayout) bindView;
        }
    }

    @Override
    public void enable(boolean enabled) {
        mEnabled = enabled;
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableRefresh(enabled);
        }
    }

    @Override
    public void setOnRefreshListener(IRefreshTool.OnRefreshListener listener) {
        mListener = listener;
    }
}
