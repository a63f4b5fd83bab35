/*
 * Hosts the search-history screen: reads the typed text and a from-result flag from the launching
 * Intent, puts a SearchFragment in the content frame and binds a SearchPresenter to it. It listens
 * on EventBus for SearchFinish, which the fragment posts when a search starts from a result
 * screen. In that case this activity closes itself, so the search screen does not stay in the back
 * stack under the new result.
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

public class SearchActivity extends BaseActivity {

    /**
     * Public because SearchResultActivity uses the same extra key to pass its search text.
     */
    public static final String SEARCH_CONTENT = "SEARCH_CONTENT";
    private static final String IS_FROM_SEARCH_RESULT = "IS_FROM_SEARCH_RESULT";
    private String searchContent;
    private boolean isFromSearchResult;

    /**
     * isFromSearchResult is true when opened from a result page; it decides whether SearchFinish
     * closes this activity and how SearchFragment.search(String) behaves.
     */
    public static void startActivity(Context context,String searchContent,boolean isFromSearchResult) {
        Intent intent = new Intent(context,SearchActivity.class);
        intent.putExtra(SEARCH_CONTENT,searchContent);
        intent.putExtra(IS_FROM_SEARCH_RESULT,isFromSearchResult);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_frame_zhenwei);
        handleIntent(getIntent());
        EventBus.getDefault().register(this);

        // After recreation the existing fragment is reused. The search text is passed to it as to
        // a newly created one.
        SearchFragment searchFragment =
                (SearchFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (searchFragment == null) {
            searchFragment = new SearchFragment();
            searchFragment.setSearchContent(searchContent,isFromSearchResult);
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(),searchFragment, R.id.content_frame);
        } else {
            searchFragment.setSearchContent(searchContent,isFromSearchResult);
        }
        // The presenter is not stored here: its constructor calls setPresenter on the fragment,
        // which keeps it. It is created in onCreate, before the fragment resumes and calls
        // mPresenter.start(). After recreation a new presenter replaces the fragment's old one.
        new SearchPresenter(searchFragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchFinish searchFinish) {
        // Only a search screen launched from a result page closes itself; one launched directly
        // stays open.
        if (isFromSearchResult) {
            finish();
        }else {
            isFromSearchResult = false;
        }
    }

    /**
     * A missing flag reads as false, so a plain launch behaves as a fresh search.
     */
    private void handleIntent(Intent intent) {
        searchContent = intent.getStringExtra(SEARCH_CONTENT);
        isFromSearchResult = intent.getBooleanExtra(IS_FROM_SEARCH_RESULT,false);
    }

    public static class SearchFinish { }
}
