/*
 * Recipe search screen that queries a presenter for recipes by keyword, shows hot words, and pages
 * through results with a pull-up loader. If the intent has extras, onCreate runs a search for the
 * "activate" value right away and hides the search bar and hot words. Otherwise the search bar and
 * hot words are shown. initData attaches the presenter and requests hot words, and the presenter
 * answers through showHotTag, showRecipeList or onFailure. pageNum, isRefreshing, isTag and
 * tagSelect are shared by the listeners and callbacks: isTag decides whether a page load reuses
 * tagSelect or the edit text, and cookBooks collects every page of the current search.
 */
package com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseAppCompatActivity;
import com.galdarix.uhome.appliance.newVersion.body.AppBody;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.body.DeviceBody;
import com.galdarix.uhome.appliance.newVersion.body.VerifyInfoBody;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.adapter.HotwordAdapter;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.CookBook;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.HotwordData;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.RecipeListData;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.body.DataBody;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.body.HotwordDataBody;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.contract.RecipeListContract;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.presenter.RecipeListPresenter;
import com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.RecipesDetailActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.groupFoods.adapter.RecipesAdapter;
import com.galdarix.uhome.appliance.newVersion.util.BJServerBodyUtils;
import com.galdarix.uhome.appliance.newVersion.widget.TextField;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.ListViewTool;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.tx.layout.ListViewForScrollView;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchCookActivity extends BaseAppCompatActivity implements RecipeListContract.IRecipeListView {
    public final static String TAG = SearchCookActivity.class.getSimpleName();
    @BindView(R.id.cooksearch_edit)
    TextField cooksearch_edit;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.lv_fuzzy)
    ListViewForScrollView lv_fuzzy;
    @BindView(R.id.ll_fuzzy)
    LinearLayout ll_fuzzy;
    @BindView(R.id.ll_hotTag)
    LinearLayout ll_hotTag;
    @BindView(R.id.ll_emty)
    LinearLayout ll_emty;
    @BindView(R.id.gv_hotTag)
    GridView gv_hotTag;
    @BindView(R.id.scroll_search)
    PullToRefreshScrollView scroll_search;
    @BindView(R.id.rl_activate)
    RelativeLayout rl_activate;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    /**
     * Same list object that backs searchAdapter, so its positions match the rows fuzzyItemClick
     * receives.
     */
    List<CookBook> cookBooks;
    RecipesAdapter searchAdapter;
    HotwordAdapter hotTagAdapter;
    Context mContext;
    RecipeListPresenter recipeListPresenter;
    /**
     * Filled by showHotTag and indexed by grid position in hotItemClick; it is the array the grid
     * adapter was built from.
     */
    String[] hotTags;
    AppBody appBody;
    DeviceBody deviceBody;
    VerifyInfoBody verifyInfoBody;
    /**
     * One-based page index: reset to 1 by each new search, raised by a pull, lowered again when
     * that pull fails.
     */
    private int pageNum = 1;
    /**
     * Marks a pull in progress, so both result callbacks know to end the refresh animation.
     */
    private boolean isRefreshing = false;
    /**
     * True when the current query came from a hot word or the intent extra rather than from typed
     * text.
     */
    private boolean isTag = false;
private  String tagSelect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read by closeSoftKeyboard.
        inManager = ((InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        if (getIntent().getExtras() != null) {
            String materials = (String) getIntent().getExtras().get("activate");
            rl_activate.setVisibility(View.VISIBLE);
            rl_search.setVisibility(View.GONE);
            ll_hotTag.setVisibility(View.GONE);
            // isTag is still false at this call, so the analytics event for this first search logs
            // "NO"; it is set to true only after the call.
            getCookListByFood(materials, pageNum);
            tagSelect = materials;
            isTag = true;
        } else {
            ll_hotTag.setVisibility(View.VISIBLE);
            rl_activate.setVisibility(View.GONE);
            rl_search.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_cook;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        // Only pulling at the bottom triggers a load, so the control works purely as "load next
        // page".
        scroll_search.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // 刷新控件
        ILoadingLayout startLabels = scroll_search.getLoadingLayoutProxy(false, true);
        startLabels.setPullLabel(mContext.getString(R.string.pull_footer_pull));// 刚下拉时，显示的提示
        startLabels.setRefreshingLabel(mContext.getString(R.string.pull_footer_refreshing_label));// 刷新时
        startLabels.setReleaseLabel(mContext.getString(R.string.pull_release_label));// 下来达到一定距离时，显示的提示
        scroll_search.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Raised before the request; onFailure lowers it again, so after a failed pull
                // from page 2 to 3 the next pull asks for page 3 again.
                pageNum++;
                isRefreshing = true;
                // A tag search keeps loading tagSelect even if the edit box text has since
                // changed.
                if (isTag) {
                    getCookListByFood(tagSelect, pageNum);
                } else {
                    getCookListByFood(cooksearch_edit.getText().toString(), pageNum);
                }
            }
        });

        // 修改搜索按钮事件
        cooksearch_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int keycode, KeyEvent event) {
                switch (keycode) {
                    case EditorInfo.IME_ACTION_GO:
                    case EditorInfo.IME_ACTION_SEARCH:
                    case EditorInfo.IME_ACTION_SEND:
                    case EditorInfo.IME_ACTION_NEXT:
                    case EditorInfo.IME_ACTION_DONE:
//                        隐藏软键盘
                        isTag = false;
                        closeSoftKeyboard();
                        if (cookBooks != null && cookBooks.size() != 0) {
                            // Emptying the list makes showRecipeList take its fresh-list branch
                            // and build a new adapter for the new results.
                            cookBooks.clear();
                        }
                        pageNum = 1;
                        // Blank input sends no request and only brings the hot words back.
                        if (cooksearch_edit.getText().toString().trim().equals("")) {
                            ll_hotTag.setVisibility(View.VISIBLE);
                        } else {
                            getCookListByFood(cooksearch_edit.getText().toString().trim(), pageNum);
                        }
                        break;
                    default:
                        break;
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }

    /**
     * 根据菜名获取菜谱列表
     *
     * @param foodName 菜名
     */
    public void getCookListByFood(String foodName, int pageNum) {
        // Requests pages of 10 recipes for the keyword at the given page.
        DataBody dataBody = new DataBody(foodName,
                pageNum,
                10);
        BjDataBody bjDataBody = BJServerBodyUtils.getBjDataBody(dataBody, true);

        // The loading dialog is closed again by showRecipeList or onFailure.
        DialogHelper.showRoundProcessDialog(this, mContext.getString(R.string.data_loading), false);
        recipeListPresenter.getRecipeListByFood("http://recipes.example:8888/CookbookResourcePlatform-api/v1/cookbook/", bjDataBody);
        Map<String, String> keywordMap = new HashMap<String, String>();
        keywordMap.put("keyWord", foodName);
        // Records whether the search came from a hot word or the intent extra, using the current
        // isTag.
        keywordMap.put("isClickHotWord", isTag ? "YES" : "NO");
        MobEventHelper.onEventMap(mContext, "MenuSearchSend", keywordMap);
    }

    /**
     * 获取热词
     */
    public void getHotTag() {

        // Asks for the first page of up to 10 hot words.
        HotwordDataBody dataBody = new HotwordDataBody(1, 10);
        BjDataBody bjDataBody = BJServerBodyUtils.getBjDataBody(dataBody, true);
        recipeListPresenter.getHotTag("http://recipes.example:8888/CookbookResourcePlatform-api/v1/cookbook/", bjDataBody);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        // The application context is used for strings, adapters, toasts and analytics throughout
        // the screen.
        mContext = getApplicationContext();
        recipeListPresenter = new RecipeListPresenter();
        recipeListPresenter.attachView(this);
        // Hot words are requested on every entry, including the extra-driven mode where their
        // panel is hidden.
        getHotTag();
    }

    @OnClick(R.id.iv_searchCancel)
    public void finishSearch() {
        finish();
    }

    @Override
    public void showRecipeList(RecipeListData data) {
        // The empty view is hidden first and shown again below only if nothing has been loaded at
        // all.
        ll_emty.setVisibility(View.GONE);
        DialogHelper.cancelRoundDialog();
        if (data == null || data.getCookbook_list() == null || data.getCookbook_list().size() == 0) {
            // An empty reply on the first page shows the empty view; an empty reply after pages
            // are loaded means the end of the list, shown as a toast.
            if (cookBooks == null || cookBooks.size() == 0) {
                ll_emty.setVisibility(View.VISIBLE);
            } else {
                VdsAgent.showToast(Toast.makeText(mContext, getResources().getString(R.string.cook_list_end), Toast.LENGTH_LONG));
            }
        } else {
            ll_hotTag.setVisibility(View.GONE);
            ll_fuzzy.setVisibility(View.VISIBLE);
            if (cookBooks == null || cookBooks.size() == 0) {
                // The first page's list becomes cookBooks itself, so later pages are appended to
                // that same list and the adapter sees them after notifyDataSetChanged.
                cookBooks = data.getCookbook_list();
                searchAdapter = new RecipesAdapter(mContext, cookBooks);
                lv_fuzzy.setAdapter(searchAdapter);
            } else {
                cookBooks.addAll(data.getCookbook_list());
                searchAdapter.notifyDataSetChanged();
            }
            // Run after each change to the list, so the list view is measured again inside the
            // scroll view.
            ListViewTool.setListViewHeight(lv_fuzzy);
        }
        // 结束刷新
        if (isRefreshing) {
            // Ends the pull animation for both data and empty replies, so the loader never stays
            // stuck.
            isRefreshing = false;
            scroll_search.onRefreshComplete();
        }
    }

    @OnItemClick(R.id.lv_fuzzy)
    public void fuzzyItemClick(int position) {
        Map<String, String> cookbookIDMap = new HashMap<String, String>();
        // Position indexes cookBooks directly, which is valid because the adapter shows that same
        // list.
        cookbookIDMap.put("cookbookTitle", cookBooks.get(position).getCookbook_name());
        cookbookIDMap.put("cookbookID", cookBooks.get(position).getCookbook_id());
        MobEventHelper.onEventMap(mContext, "MenuDetailClick", cookbookIDMap);
        Intent intent = new Intent();
        intent.setClass(mContext, RecipesDetailActivity.class);
        // The detail screen receives only the cookbook id.
        intent.putExtra("cookbook_id", cookBooks.get(position).getCookbook_id());
        startActivity(intent);
    }

    /**
     * 热词点击事件
     *
     * @param position
     */
    @OnItemClick(R.id.gv_hotTag)
    public void hotItemClick(int position) {
        // The tag is recorded before the request, so the analytics event logs "YES" and later
        // pulls page through this tag.
        isTag = true;
        closeSoftKeyboard();
        tagSelect=hotTags[position];
        // Clearing before setting the tag makes the edit box always take the new text.
        cooksearch_edit.setText("");
        cooksearch_edit.setText(tagSelect);
        // A tag tap starts again at page 1, like a typed search.
        pageNum = 1;
        getCookListByFood(hotTags[position], pageNum);
    }

    /**
     * @param data 数据
     */
    @Override
    public void showHotTag(HotwordData data) {
        // A null reply is ignored, so hotTags and the grid keep their earlier contents.
        if (data != null) {
            hotTags = data.getHot_word_list();
            hotTagAdapter = new HotwordAdapter(mContext, hotTags);
            gv_hotTag.setAdapter(hotTagAdapter);
        }
    }
    InputMethodManager inManager;
    /**
     * 关闭软键盘
     */
    private void closeSoftKeyboard() {
        // Hides the keyboard for the window of whichever view currently has focus.
        inManager.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onFailure(Throwable e) {
        DialogHelper.cancelRoundDialog();
        if (isRefreshing) {
            isRefreshing = false;
            // Undoes the increment from onRefresh, so the failed page is asked for again on the
            // next pull.
            pageNum--;
            scroll_search.onRefreshComplete();
        }
        LogUtil.d(TAG, "=====================onFailure===");
        // The toast depends on the exception message; a missing exception or message gets
        // error_n2.
        if (e == null || e.getMessage() == null) {
            VdsAgent.showToast(Toast.makeText(mContext,
                    getResources().getString(R.string.error_n2),
                    Toast.LENGTH_LONG));
        } else if (e.getMessage().contains("Unable to resolve host")
                || e.getMessage().contains("Failed to connect to")) {
            VdsAgent.showToast(Toast.makeText(mContext,
                    getResources().getString(R.string.error_n3),
                    Toast.LENGTH_LONG));
        } else if (e.getMessage().contains("failed to connect to")) {
            VdsAgent.showToast(Toast.makeText(mContext,
                    getResources().getString(R.string.error_n2),
                    Toast.LENGTH_LONG));
        } else {
            // Any other message is shown as a data error.
            VdsAgent.showToast(Toast.makeText(mContext,
                    getResources().getString(R.string.data_exception),
                    Toast.LENGTH_LONG));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the resume to the analytics helper, paired with the call in onPause.
        MobEvent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobEvent.onPause(this);
    }
}
