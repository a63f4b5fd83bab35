/*
 * Shows results for one query: it takes the search text from the Intent and puts a
 * SearchResultFragment in the content frame. A SearchResultPresenter is bound to it. Any
 * SearchFinish posted on EventBus closes it, so a new search made from the search screen replaces
 * the result pages already open.
 */
package com.smart.haier.zhenwei.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.ui.activity.BaseActivity;
import com.smart.haier.zhenwei.utils.ActivityUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchResultActivity extends BaseActivity {
    private String mSearchContent;

    /**
     * Passes only the text under SearchActivity's public extra key; no from-result flag is sent.
     */
    public static void startActivity(Context context,String searchContent) {
        Intent intent = new Intent(context,SearchResultActivity.class);
        intent.putExtra(SearchActivity.SEARCH_CONTENT,searchContent);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_frame_zhenwei);
        handleIntent(getIntent());
        EventBus.getDefault().register(this);

        SearchResultFragment searchResultFragment =
                (SearchResultFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (searchResultFragment == null) {
            searchResultFragment = new SearchResultFragment();
            searchResultFragment.setSearchContent(mSearchContent);
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(),searchResultFragment, R.id.content_frame);
        } else {
            searchResultFragment.setSearchContent(mSearchContent);
        }
        // As in SearchActivity, the presenter's constructor hands itself to the fragment, so it is
        // created before the fragment resumes.
        new SearchResultPresenter(searchResultFragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Unlike SearchActivity, it finishes on every SearchFinish, with no flag to check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchActivity.SearchFinish searchFinish) {
        finish();
    }
    private void handleIntent(Intent intent) {
        mSearchContent = intent.getStringExtra(SearchActivity.SEARCH_CONTENT);
    }
}
