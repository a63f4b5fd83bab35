/*
 * Contract for a pull-to-refresh control that attaches to a bound view, can be enabled or
 * disabled, and passes refresh requests to a listener.
 */
package com.hs.base.list.refresh;

import android.view.View;

public interface IRefreshTool {

    void setup();

    void startRefresh();

    void endRefresh();

    boolean isRefreshing();

    View getView();

    void attach(View bindView);

    void enable(boolean enabled);

    void setOnRefreshListener(OnRefreshListener listener);

    interface OnRefreshListener {

        void onRefresh(View view);

    }

}
