/*
 * Shows recipes that match food names typed in a search field, loading them one page at a time
 * through a presenter. The starting names come from the intent. initData asks for page 1, each
 * text edit resets to page 1 and searches again, and pulling past the bottom of the scroll view
 * asks for the next page. Every request ends in showRecipes or onFailure, which close the loading
 * dialog, finish any pull refresh and clear isTextChanged so that a new search can start.
 * cookBookList is shared with the adapter and the click handler, so a tapped position maps
 * straight to the book whose id is sent to the detail screen.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.groupFoods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnTextChanged;

import com.growingio.android.sdk.agent.VdsAgent;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseAppCompatActivity;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.CookBook;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.RecipeListData;
import com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.RecipesDetailActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.groupFoods.adapter.RecipesAdapter;
import com.galdarix.uhome.appliance.newVersion.module.food.groupFoods.body.GroupFoodBody1;
import com.galdarix.uhome.appliance.newVersion.module.food.groupFoods.presenter.GroupFoodsPresenterImpl;
import com.galdarix.uhome.appliance.newVersion.module.food.groupFoods.view.IGroupFoodsView;
import com.galdarix.uhome.appliance.newVersion.util.BJServerBodyUtils;
import com.galdarix.uhome.appliance.newVersion.widget.TextField;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.ListViewTool;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.tx.layout.ListViewForScrollView;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class GroupFoodsActivity extends BaseAppCompatActivity implements IGroupFoodsView {
    private String TAG = GroupFoodsActivity.class.getSimpleName();

    private Context mContext;

    @BindView(R.id.group_foods_back_image)
    ImageView mBackImage;   //返回按钮
    @BindView(R.id.group_food_search_edit)
    TextField mGroupFoodSearchEdit; //搜索框
    @BindView(R.id.ll_tip_nodata)
    LinearLayout llTipNodata;    //提示文本
    @BindView(R.id.group_foods_scroll_view)
    PullToRefreshScrollView mGroupFoodsScrollView;  //拉动刷新控件
    @BindView(R.id.group_foods_list_view)
    ListViewForScrollView mGroupFoodsListView;  //食谱列表
    @BindView(R.id.group_food_list_layout)
    LinearLayout mGroupFoodListLayout;

    private GroupFoodsPresenterImpl groupFoodsPresenter;

    private RecipesAdapter recipesAdapter;

    private List<CookBook> cookBookList = new ArrayList<>();

    /**
     * Page sent with each request: 1 for a new search, then raised by one on each pull-up.
     */
    private int pageNum = 1;
    /**
     * Set by the pull listener so that the response handlers know they must call
     * onRefreshComplete.
     */
    private boolean isRefreshing = false;

    /**
     * While true, text edits start no new search. getCookListByFood sets it and only showRecipes
     * or onFailure clears it, so only one request is sent at a time.
     */
    private boolean isTextChanged = false;

    /**
     * Filled from the intent in initData; initViews copies it into the search field and puts the
     * cursor after its last character.
     */
    String foodNames = "";

    public static final String INTENT_FOOD_NAMES_KEY = "FoodNames";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_foods;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mGroupFoodSearchEdit.setText(foodNames);
        mGroupFoodSearchEdit.setSelection(foodNames.length());

        //设置刷新模式
        mGroupFoodsScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

        //设置刷新提示文字
        ILoadingLayout loadingLayout = mGroupFoodsScrollView.getLoadingLayoutProxy(false, true);
        loadingLayout.setPullLabel(mContext.getString(R.string.pull_footer_pull));
        loadingLayout.setRefreshingLabel(mContext.getString(R.string.pull_footer_refreshing_label));
        loadingLayout.setReleaseLabel(mContext.getString(R.string.pull_release_label));
        //设置刷新加载监听事件
        mGroupFoodsScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // For example, after page 1 has been shown, a pull requests page 2 for the current
                // search text, and showRecipes appends the results below the existing rows.
                pageNum++;
                isRefreshing = true;
                getCookListByFood(mGroupFoodSearchEdit.getText().toString(), pageNum);

            }
        });

        // The adapter holds this same list instance, so the clear and addAll calls elsewhere
        // followed by notifyDataSetChanged are what update the rows.
        recipesAdapter = new RecipesAdapter(mContext, cookBookList);
        mGroupFoodsListView.setAdapter(recipesAdapter);
    }

    @Override
    protected void initData() {
        // initViews, the adapter and the toasts all read mContext, so they depend on it being set
        // here.
        mContext = this;
        groupFoodsPresenter = new GroupFoodsPresenterImpl(this);
        groupFoodsPresenter.attachView(this);

        // Kept for closeSoftKeyboard, which runs after each search starts and after results
        // arrive.
        inManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        foodNames = getIntent().getStringExtra(INTENT_FOOD_NAMES_KEY);
        // The initial search uses the intent's names as given, starting at page 1.
        getCookListByFood(foodNames, pageNum);
    }

    @Override
    protected void initListeners() {

    }

    @OnTextChanged(value = R.id.group_food_search_edit, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        //isTextChanged 防止请求未返回时重复进入
        if (!isTextChanged) {
            isTextChanged = true;
            closeSoftKeyboard();
            // Clearing here matters because showRecipes only appends. The page is reset for every
            // new search.
            if (cookBookList != null && cookBookList.size() != 0) {
                cookBookList.clear();
            }
            pageNum = 1;

            // Text that is empty or only whitespace hides both the list layout and the no-data tip
            // and sends no request.
            if (mGroupFoodSearchEdit.getText().toString().trim().equals("")) {
                mGroupFoodListLayout.setVisibility(View.GONE);
                llTipNodata.setVisibility(View.GONE);
            } else {
                mGroupFoodListLayout.setVisibility(View.VISIBLE);
                getCookListByFood(mGroupFoodSearchEdit.getText().toString(), pageNum);
            }
        }

    }

    /**
     * 返回键
     */
    @OnClick(R.id.group_foods_back_image)
    public void onBackClick() {
        finish();
    }

    @OnItemClick(R.id.group_foods_list_view)
    public void recipesItemClick(int position) {
        MobEventHelper.onEvent(mContext, "1001002003");
        Intent intent = new Intent();
        intent.setClass(mContext, RecipesDetailActivity.class);
        // position indexes cookBookList directly because the adapter shows exactly that list in
        // order.
        intent.putExtra("cookbook_id", cookBookList.get(position).getCookbook_id());
        startActivity(intent);
    }

    /**
     * 通过食材获取食谱列表
     * @param keyWords
     * @param pageNum
     */
    public void getCookListByFood(String keyWords, int pageNum) {
        // Setting the flag here covers every caller, including the initial load and the pull
        // refresh, not just text edits.
        isTextChanged = true;
        BjDataBody myBody = BJServerBodyUtils.getBjDataBody(new GroupFoodBody1(keyWords, UserLoginConstant.getNew_userid(), pageNum, 10), true);
        DialogHelper.showRoundProcessDialog(this, mContext.getString(R.string.data_loading), false);
        groupFoodsPresenter.getRecipeListByFood("http://cookbook-api.example:8888/CookbookResourcePlatform-api/v1/cookbook/", myBody);
    }

    @Override
    public void showRecipes(RecipeListData recipeList) {
        DialogHelper.cancelRoundDialog();
        // If matches arrive, they are appended and the tip is hidden. If there are no matches but
        // there are recommendations, those are appended and the tip is shown above them. If
        // neither arrives, the message depends on what is already listed: an empty list shows the
        // no-data toast and hides the list. Otherwise the end-of-list toast appears, for example
        // when page 3 comes back empty after two pages were shown.
        if (recipeList != null
                && recipeList.getCookbook_list() != null
                && recipeList.getCookbook_list().size() != 0) {
            llTipNodata.setVisibility(View.GONE);
            mGroupFoodsListView.setVisibility(View.VISIBLE);
            cookBookList.addAll(recipeList.getCookbook_list());
            recipesAdapter.notifyDataSetChanged();
            ListViewTool.setListViewHeight(mGroupFoodsListView);
        } else if (recipeList != null
                && recipeList.getRecommend_list() != null
                && recipeList.getRecommend_list().size() != 0) {
            llTipNodata.setVisibility(View.VISIBLE);
            mGroupFoodsListView.setVisibility(View.VISIBLE);
            cookBookList.addAll(recipeList.getRecommend_list());
            recipesAdapter.notifyDataSetChanged();
            ListViewTool.setListViewHeight(mGroupFoodsListView);
        } else {
            if (cookBookList.size() == 0) {
                VdsAgent.showToast(Toast.makeText(mContext, getResources().getString(R.string.non_data), Toast.LENGTH_LONG));
                mGroupFoodsListView.setVisibility(View.GONE);
                llTipNodata.setVisibility(View.GONE);
            } else {
                VdsAgent.showToast(Toast.makeText(mContext, getResources().getString(R.string.cook_list_end), Toast.LENGTH_LONG));
            }
        }

        if (isRefreshing) {
            isRefreshing = false;
            mGroupFoodsScrollView.onRefreshComplete();//完成刷新
        }

        // Cleared only after the list has been updated, so a text change during the request cannot
        // clear cookBookList while this response is being appended.
        isTextChanged = false;

        // Hides the keyboard again after a 100 ms delay; the task runs on the Timer's thread.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                closeSoftKeyboard();
            }
        }, 100);

    }

    @Override
    public void getRecipesFail() {

    }


    @Override
    public void onFailure(Throwable e) {
        DialogHelper.cancelRoundDialog();
        LogUtil.d(TAG, "=====================onFailure===");
        if (isRefreshing) {
            isRefreshing = false;
            mGroupFoodsScrollView.onRefreshComplete();
        }
        isTextChanged = false;
        if (e != null && e.getMessage() != null) {
            if (e.getMessage().contains("Unable to resolve host")
                    || e.getMessage().contains("Failed to connect to")) {
                VdsAgent.showToast(Toast.makeText(mContext, getResources().getString(R.string.error_n3), Toast.LENGTH_LONG));
            } else if (e.getMessage().contains("failed to connect to")) {
                VdsAgent.showToast(Toast.makeText(mContext, getResources().getString(R.string.error_n2), Toast.LENGTH_LONG));
            } else {
                VdsAgent.showToast(Toast.makeText(mContext, getResources().getString(R.string.data_exception), Toast.LENGTH_LONG));
            }
        } else {
            VdsAgent.showToast(Toast.makeText(mContext, getResources().getString(R.string.error_n2), Toast.LENGTH_LONG));
        }
    }

    InputMethodManager inManager;

    /**
     * 隐藏软键盘
     */
    private void closeSoftKeyboard() {
        // peekDecorView returns null while the window has no decor view yet, and in that case
        // nothing is hidden.
        View view = getWindow().peekDecorView();
        if (view != null) {
            inManager.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with MobEvent.onPause in onPause so that the analytics session covers only the
        // time this screen is in the foreground.
        MobEvent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobEvent.onPause(this);
    }
}
