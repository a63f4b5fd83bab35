/*
 * Shows a paged recipe list for one category named in the fragment arguments, fetched through the
 * presenter and appended page by page to cookBookList, which feeds the adapter. A first load
 * starts when the fragment becomes visible with an empty list: setUserVisibleHint posts REQUEST to
 * the handler, which calls getRecipesByCategory or, if views are not built yet, marks the request
 * pending so onCreateView sends it once the presenter exists. Pulling up from the bottom raises
 * pageNum and asks for the next page. The presenter answers through showRecipes or onFailure, and
 * both close the loading dialog and any open pull indicator. Tapping a row logs analytics events
 * and opens the detail screen for that recipe id.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseFragment;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.CookBook;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.RecipeListData;
import com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.RecipesDetailActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.adapter.BrokenMachineRecipeAdapter;
import com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.presenter.BrokenMachineRecipesPresenterImpl;
import com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.utils.PoBiJiHelper;
import com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.view.IBrokenMachineRecipesView;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body.AllCookBookBody;
import com.galdarix.uhome.appliance.newVersion.util.BJServerBodyUtils;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.ListViewTool;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.common.util.NetUtil;
import com.galdarix.uhome.tx.layout.ListViewForScrollView;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 破壁机菜谱列表
 */
public class BrokenMachineRecipesFragment extends BaseFragment implements
        IBrokenMachineRecipesView {
    /**
     * Argument key read in onCreate to get the category name; callers should put the name under
     * this constant.
     */
    public static final String CATEGORY_NAME_KEY = "categroyName";

    public static final String CATEGORY_ID_KEY = "categoryId";

    private String TAG = BrokenMachineRecipesFragment.class.getCanonicalName();

    private PullToRefreshScrollView mBrokenMachineRecipesScrollView;

    private ListViewForScrollView mBrokenMachineRecipesListView;

    private BrokenMachineRecipeAdapter brokenMachineRecipeAdapter;

	private LinearLayout mBrokenMachineRecipesLayout;

	private ImageView mRecipesNullImage;

    private Context mContext;

    /**
     * Handed to the adapter at construction, then only appended to, followed by
     * notifyDataSetChanged. It is never cleared here, so its size tells setUserVisibleHint whether
     * to load and tells showRecipes whether an empty page means no data or the end of the list.
     */
    private List<CookBook> cookBookList = new ArrayList<>();

    /**
     * Page sent with the next request. It starts at 1, is raised before each pull-up load, taken
     * back when that load fails or cannot go out offline, and is never reset here.
     */
    private int pageNum = 1;

    private String categoryName;

    /**
     * True only while a pull-up load is in flight, so that showRecipes or onFailure (or
     * getRecipesByCategory offline) closes the pull indicator once.
     */
    private boolean isRefreshing = false;

    /**
     * Only message code handled by the handler; it means send the request for the current pageNum.
     */
    private static final int REQUEST = 0x1001;

    /**
     * Set when the delayed request arrives before onCreateView, which then sends it.
     */
    private boolean isRequestPending = false;

    private BrokenMachineRecipesPresenterImpl brokenMachineRecipesPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // With no arguments the name is the empty string, which then goes into both the cook class
        // lookup and the request body.
        categoryName = (getArguments() != null) ? getArguments().getString(
                CATEGORY_NAME_KEY) : "";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.fragment_broken_machine_recipes, null);

        initView(view);

        // The presenter is built after initView so that its answers find the views, and a pending
        // request is sent only after this point because getRecipesByCategory calls the presenter.
        brokenMachineRecipesPresenter = new BrokenMachineRecipesPresenterImpl(
                mContext, this);
        brokenMachineRecipesPresenter.attachView(this);
        if (isRequestPending) {
            isRequestPending = false;
            handler.sendEmptyMessage(REQUEST);
        }

        return view;
    }

    private void initView(View view) {
		mRecipesNullImage = (ImageView) view
				.findViewById(R.id.broken_machine_recipes_null_image);
		mBrokenMachineRecipesLayout = (LinearLayout) view
				.findViewById(R.id.broken_machine_recipes_layout);
        mBrokenMachineRecipesScrollView = (PullToRefreshScrollView) view
                .findViewById(R.id.broken_machine_recipes_scroll_view);

        mBrokenMachineRecipesListView = (ListViewForScrollView) view
                .findViewById(R.id.broken_machine_recipes_list_view);
		mRecipesNullImage.setVisibility(View.GONE);
        // Only pulling up at the bottom is enabled, and it is used for loading the next page, not
        // for reloading.
        mBrokenMachineRecipesScrollView
                .setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // The arguments select the end (footer) loading layout, so these labels apply to the
        // pull-up indicator.
        ILoadingLayout loadingLayoutProxy = mBrokenMachineRecipesScrollView
                .getLoadingLayoutProxy(false, true);
        loadingLayoutProxy.setPullLabel(mContext
                .getString(R.string.pull_footer_pull));
        loadingLayoutProxy.setRefreshingLabel(mContext
                .getString(R.string.pull_footer_refreshing_label));
        loadingLayoutProxy.setReleaseLabel(mContext
                .getString(R.string.pull_release_label));
        mBrokenMachineRecipesScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The page is raised before the request. For example, with page 1 shown a pull
                // sends page 2, and if that fails onFailure puts pageNum back to 1, so the next
                // pull asks for page 2 again.
                pageNum++;
                isRefreshing = true;
                getRecipesByCategory();
            }
        });
        brokenMachineRecipeAdapter = new BrokenMachineRecipeAdapter(mContext, cookBookList);
        mBrokenMachineRecipesListView.setAdapter(brokenMachineRecipeAdapter);
        mBrokenMachineRecipesListView.setOnItemClickListener(onRecipesItemClickListener);
    }

    /**
     * Position indexes cookBookList directly, so rows must stay in the same order as the list. The
     * extra key "cookbook_id" is what the detail activity receives.
     */
    private AdapterView.OnItemClickListener onRecipesItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            Map<String, String> map = new HashMap<>();
            map.put("cookbookTitle",
                    cookBookList.get(position).getCookbook_name());
            map.put("cookbookID",cookBookList.get(position).getCookbook_id());
            MobEventHelper.onEventMap(mContext,  "MenuDetailClick", map);
            MobEventHelper.onEvent(mContext, "1001002003");
            Intent intent = new Intent();
            intent.setClass(mContext, RecipesDetailActivity.class);
			intent.putExtra("cookbook_id", cookBookList.get(position).getCookbook_id());
            startActivity(intent);
        }
    };

    /**
     * A Handler built with no Looper argument binds to the thread that creates the fragment, so
     * REQUEST messages posted from the background thread in setUserVisibleHint are handled on that
     * thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REQUEST:
                    // Still without views, the request waits for onCreateView.
                    if (mBrokenMachineRecipesListView == null) {
                        isRequestPending = true;
                        break;
                    }
                    getRecipesByCategory();
                    break;
            }

        }

    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only becoming visible triggers anything. With views present and data already loaded, it
        // returns at once. With views and an empty list, it shows the empty image and requests
        // page pageNum. Without views, it defers to a background thread.
        if (isVisibleToUser) {
            if (mBrokenMachineRecipesListView != null) {
                if (cookBookList.size() > 0) {
                    return;
                }

				// The empty image stays visible only if the request cannot go out, because
				// getRecipesByCategory hides it again when the network is available.
				mBrokenMachineRecipesLayout.setVisibility(View.GONE);

				mRecipesNullImage.setVisibility(View.VISIBLE);

                if (cookBookList.size() <= 0) {
                    handler.sendEmptyMessage(REQUEST);
                }
            } else {
                // Waits 200 ms off the main thread, then posts REQUEST if the list is still empty.
                // If views are still missing when the message arrives, the handler marks it
                // pending instead. An interrupted sleep is ignored and the check still runs.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(200);
                        } catch (Exception e) {
                        }

                        if (cookBookList.size() <= 0) {
                            handler.sendEmptyMessage(REQUEST);
                        }

                    }
                }).start();
            }
        }

        super.setUserVisibleHint(isVisibleToUser);
    }


    /**
     * 网络请求，获取该分类的菜谱列表
     */
    private void getRecipesByCategory() {
        // Without network nothing is requested, so neither showRecipes nor onFailure runs for this
        // call; a pull-up is closed here instead.
        if (NetUtil.isNetworkOk(mContext)) {
            // The cook class comes from a helper keyed by the category name. Both values go into
            // the request body.
            String cookClass=PoBiJiHelper.getPoBiJiCooKClassMap(mContext,categoryName);
            // pageNum is the only argument here that changes between calls, so successive requests
            // for a category differ only in page.
            AllCookBookBody cookBookOptional = new AllCookBookBody(6, pageNum, 10, cookClass, categoryName);
            BjDataBody bjDataBody = BJServerBodyUtils.getBjDataBody(cookBookOptional, true);
            // The dialog is not cancelable through this call's last argument. It is closed only by
            // showRecipes or onFailure, so it stays until the presenter answers.
            DialogHelper.showRoundProcessDialog(mContext, mContext.getString(R.string.data_loading), false);
			mRecipesNullImage.setVisibility(View.GONE);
            brokenMachineRecipesPresenter.getRecipesByCategory("http://api.example:8888/CookbookResourcePlatform-api/v1/cookbook/", bjDataBody);
        } else if (isRefreshing) {
            isRefreshing = false;
            pageNum--;
            mBrokenMachineRecipesScrollView.onRefreshComplete();
        }
    }

    @Override
    public void showRecipes(RecipeListData data) {
        DialogHelper.cancelRoundDialog();
        // A page counts as data only if it and its list are non-null and the list has at least one
        // item. Its rows are appended after those already shown.
        if (data != null && data.getCookbook_list() != null && data.getCookbook_list().size() != 0) {
            mBrokenMachineRecipesLayout
                    .setVisibility(View.VISIBLE);
			mRecipesNullImage.setVisibility(View.GONE);
            cookBookList.addAll(data.getCookbook_list());
            brokenMachineRecipeAdapter.notifyDataSetChanged();
            ListViewTool.setListViewHeight(mBrokenMachineRecipesListView);
        } else {
            // For an empty page, an empty cookBookList means the category has nothing, so the
            // empty image is shown. Otherwise it is treated as the end of the list and a toast
            // says so. pageNum is not lowered here; for example, after an empty page 3 the next
            // pull asks for page 4.
            if(cookBookList.size() == 0){
                mBrokenMachineRecipesLayout
                        .setVisibility(View.GONE);
                mRecipesNullImage.setVisibility(View.VISIBLE);
            }else{
                Toast.makeText(mContext, getResources().getString(R.string.cook_list_end), Toast.LENGTH_LONG).show();
            }
        }
        // Closed only for a pull-up load, since a first load opened no indicator.
        if (isRefreshing) {
            isRefreshing = false;
            mBrokenMachineRecipesScrollView.onRefreshComplete();
        }
    }

    @Override
    public void getRecipesFail() {

    }

    @Override
    public void onFailure(Throwable tr) {
        DialogHelper.cancelRoundDialog();
        LogUtil.d(TAG, "=====================onFailure===");
        if (tr != null && tr.getMessage() != null) {
            if (tr.getMessage().contains("Unable to resolve host")
                    || tr.getMessage().contains("Failed to connect to")) {
                Toast.makeText(mContext, getResources().getString(R.string.error_n3), Toast.LENGTH_LONG).show();
            } else if (tr.getMessage().contains("failed to connect to")) {
                Toast.makeText(mContext, getResources().getString(R.string.error_n2), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(mContext, getResources().getString(R.string.data_exception), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(mContext, getResources().getString(R.string.error_n2), Toast.LENGTH_LONG).show();
        }
        // A failed pull-up takes back the page raised in onRefresh, so nothing is skipped on
        // retry; a failed first load leaves pageNum unchanged.
        if (isRefreshing) {
            isRefreshing = false;
            pageNum--;
            mBrokenMachineRecipesScrollView.onRefreshComplete();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
