/*
 * Shows a paged recipe list for one choice passed in through the intent: a category, a tag, a
 * taste or a fridge food. initData reads the intent extras, attaches a presenter and calls the
 * four getListBy methods; each one runs only if its extra was present. A run sets the title,
 * builds a request of page size 10, shows a loading dialog and asks the presenter. The presenter
 * answers through showSearchByCate, which fills or extends the list, or through onFailure, which
 * closes the screen. A pull from the bottom raises pageNum and sends the same requests again for
 * the next page.
 */
package com.galdarix.uhome.appliance.newVersion.module.cookbook.catesearch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.google.gson.Gson;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseAppCompatActivity;
import com.galdarix.uhome.appliance.newVersion.body.AppBody;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.body.DeviceBody;
import com.galdarix.uhome.appliance.newVersion.body.VerifyInfoBody;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.category.bean.CategoryBean;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.category.bean.FridgeFoodCate;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.category.bean.TagCate;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.category.bean.TasteBean;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.catesearch.body.CateSearchDataBody;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.catesearch.body.SearchByFridgeBody;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.catesearch.body.SearchByTagBody;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.catesearch.body.SearchByTasteBody;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.catesearch.contract.CateSearchContract;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.catesearch.presenter.CateSearchPresenter;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.CookBook;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.RecipeListData;
import com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.RecipesDetailActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.groupFoods.adapter.RecipesAdapter;
import com.galdarix.uhome.appliance.newVersion.util.BJServerBodyUtils;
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
import com.smart.haier.zhenwei.utils.L;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * CateSearchActivity
 * 菜谱大全导航栏菜谱列表-新版
 */
public class CateSearchActivity extends BaseAppCompatActivity implements CateSearchContract.ICateSearchView {
    /**
     * Used as the log tag in onFailure.
     */
    public static final String TAG = CateSearchActivity.class.getSimpleName();
    @BindView(R.id.iv_searchBack)
    ImageView iv_searchBack;

    @BindView(R.id.tv_cateName)
    TextView tv_cateName;

    @BindView(R.id.lv_cateSearch)
    ListViewForScrollView lv_cateSearch;

    @BindView(R.id.scroll_cate)
    PullToRefreshScrollView scroll_cate;
    /**
     * Set by the pull handler and cleared in showSearchByCate, which then stops the pull
     * indicator.
     */
    private boolean isRefreshing = false;
    /**
     * These four fields are filled only from intent extras, and any that stays null makes its
     * getListBy method do nothing.
     */
    private CategoryBean categoryBean;

    private TagCate tagCate;

    private TasteBean tasteBean;

    private FridgeFoodCate fridgeFoodCate;
    /**
     * Holds the id that was last sent. Each getListBy method refreshes its id from its bean on
     * every call.
     */
    private String cookbook_category_id;
    private String cookbook_tag_id;
    private String cookbook_taste_id;
    private String food_definition_id;
    /**
     * 上下文
     */
    Context mContext;
    /**
     * 控制层
     */
    CateSearchPresenter cateSearchPresenter;
    /**
     * input
     */
    DeviceBody deviceBody;
    VerifyInfoBody verifyInfoBody;
    AppBody appBody;

    /**
     * output
     */
    List<CookBook> cookBooks;

    /**
     * Starts at 1 and only ever grows. A value of 1 tells showSearchByCate that the result is the
     * first page.
     */
    private int pageNum = 1;
    /**
     *菜谱大全导航栏菜谱列表数据填充适配器
     */
    RecipesAdapter cookSearchAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cate_search;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Only pulling up from the bottom is enabled, so a pull always loads the next page rather
        // than refreshing from the top. Set first, as the proxy below holds only the layouts the
        // mode shows.
        scroll_cate.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // The arguments select the end layout but not the start one, so these labels apply to the
        // footer shown while pulling up.
        ILoadingLayout startLabels = scroll_cate.getLoadingLayoutProxy(false, true);
        startLabels.setPullLabel(mContext.getString(R.string.pull_footer_pull));// 刚下拉时，显示的提示
        startLabels.setRefreshingLabel(mContext.getString(R.string.pull_footer_refreshing_label));// 刷新时
        startLabels.setReleaseLabel(mContext.getString(R.string.pull_release_label));// 下来达到一定距离时，显示的提示
        scroll_cate.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The page is raised before the request, so after page 1 has loaded, the first
                // pull asks for page 2.
                pageNum++;
                isRefreshing = true;
                getListByCate(pageNum);
                getListByTag(pageNum);
                getListByTaste(pageNum);
                getListByFridgeFood(pageNum);
            }


        });
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        getIntentDate();
        // The application context is used for strings, toasts and the adapter, and it must be set
        // before the getListBy calls below read it.
        mContext = getApplicationContext();
        cateSearchPresenter = new CateSearchPresenter();
        // The view is attached before any request goes out, so the presenter's callbacks reach
        // this activity.
        cateSearchPresenter.attachView(this);

        getListByCate(pageNum);
        getListByTag(pageNum);
        getListByTaste(pageNum);
        getListByFridgeFood(pageNum);

    }

    /**
     * 获取菜谱大全传递过来的categoryBean参数
     * @param pageNum 分页
     */
    public void getListByCate(int pageNum) {
        if(categoryBean!=null) {
            tv_cateName.setText(categoryBean.getCookbook_category_name());
            cookbook_category_id = categoryBean.getCookbook_category_id();
            // The request carries the user id, the category id, the page number and a fixed page
            // size of 10.
            BjDataBody bjDataBody = BJServerBodyUtils.getBjDataBody(new CateSearchDataBody(UserLoginConstant.getNew_userid(), cookbook_category_id, pageNum, 10), true);
            // Closed again in showSearchByCate or onFailure, whichever callback the presenter
            // makes.
            DialogHelper.showRoundProcessDialog(this, mContext.getString(R.string.data_loading), false);
            cateSearchPresenter.getSearchByCate("http://cookbook.example:8888/CookbookResourcePlatform-api/v1/cookbook/", bjDataBody);
        }
    }

    /**
     * 菜谱大全传递过来的TAG参数
     *
     * @param pageNum
     */
    public void getListByTag(int pageNum) {
        if (tagCate != null) {
            tv_cateName.setText(tagCate.getCookbook_tag_name());
            cookbook_tag_id = tagCate.getCookbook_tag_id();
            // Same request shape as the category search, but keyed by the tag id.
            BjDataBody bjDataBody = BJServerBodyUtils.getBjDataBody(new SearchByTagBody(UserLoginConstant.getNew_userid(), cookbook_tag_id, pageNum, 10), true);
            DialogHelper.showRoundProcessDialog(this, mContext.getString(R.string.data_loading), false);
            cateSearchPresenter.getSearchByTag("http://cookbook.example:8888/CookbookResourcePlatform-api/v1/cookbook/", bjDataBody);
        }
    }

    /**
     * 菜谱大全传递过来的Taste参数
     *
     * @param pageNum
     */
    public void getListByTaste(int pageNum) {
        if (tasteBean != null) {
            tv_cateName.setText(tasteBean.getCookbook_taste_name());
            cookbook_taste_id = tasteBean.getCookbook_taste_id();
            // Same request shape as the category search, but keyed by the taste id.
            BjDataBody bjDataBody = BJServerBodyUtils.getBjDataBody(new SearchByTasteBody(UserLoginConstant.getNew_userid(), cookbook_taste_id, pageNum, 10), true);
            DialogHelper.showRoundProcessDialog(this, mContext.getString(R.string.data_loading), false);
            cateSearchPresenter.getSearchByTaste("http://cookbook.example:8888/CookbookResourcePlatform-api/v1/cookbook/", bjDataBody);
        }
    }



    /**
     * 菜谱大全传递过来的FridgeFood参数
     *
     * @param pageNum
     */
    public void getListByFridgeFood(int pageNum) {
        if (fridgeFoodCate != null) {
            tv_cateName.setText(fridgeFoodCate.getFood_name());
            food_definition_id = fridgeFoodCate.getFood_definition_id();
            // Keyed by the food definition id of the chosen fridge food.
            BjDataBody bjDataBody = BJServerBodyUtils.getBjDataBody(new SearchByFridgeBody(UserLoginConstant.getNew_userid(), food_definition_id, pageNum, 10), true);
            // Logs the whole request body as JSON before it is sent.
            L.d(new Gson().toJson(bjDataBody));
            DialogHelper.showRoundProcessDialog(this, mContext.getString(R.string.data_loading), false);
            cateSearchPresenter.getSearchByFridge("http://cookbook.example:8888/CookbookResourcePlatform-api/v1/cookbook/", bjDataBody);
        }
    }



    /**
     * 获取intent传递的值
     */
    public void getIntentDate() {

        // Each extra is read on its own, so a missing key leaves its field null and the matching
        // search is skipped.
        if (getIntent().getSerializableExtra("category") != null) {
            categoryBean = (CategoryBean) getIntent().getSerializableExtra("category");
        }

        if (getIntent().getSerializableExtra("tag") != null) {
            tagCate = (TagCate) getIntent().getSerializableExtra("tag");
        }

        if (getIntent().getSerializableExtra("taste") != null) {
            tasteBean = (TasteBean) getIntent().getSerializableExtra("taste");
        }

        if (getIntent().getSerializableExtra("fridgefood") != null) {
            fridgeFoodCate = (FridgeFoodCate) getIntent().getSerializableExtra("fridgefood");
        }

    }


    /**
     * 菜谱大全导航栏菜谱列表回调返回数据
     * @param recipeListData
     */
    @Override
    public void showSearchByCate(RecipeListData recipeListData) {
        // Every result, empty or not, first closes the loading dialog and ends any running pull.
        DialogHelper.cancelRoundDialog();
        if (isRefreshing) {
            isRefreshing = false;
            scroll_cate.onRefreshComplete();

        }
        // Treats a null response, a null list and an empty list alike. If rows are already shown,
        // this is the end of the list and the screen stays open; otherwise there is nothing to
        // show and the activity closes.
        if (recipeListData == null || recipeListData.getCookbook_list() == null || recipeListData.getCookbook_list() != null && recipeListData.getCookbook_list().size() == 0) {
            if (cookBooks != null && cookBooks.size() != 0) {
                Toast.makeText(mContext, getResources().getString(R.string.cook_list_end), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(mContext, getResources().getString(R.string.non_data), Toast.LENGTH_LONG).show();
                this.finish();
            }
            return;
        }
        // Example: page 1 returns 10 recipes and the else branch makes them the list. A pull then
        // brings 10 more for page 2, which are added here, giving 20. The list kept is the one
        // object from the first response, which addAll extends in place.
        if (cookBooks != null && cookBooks.size() != 0) {
            // A first page that arrives while rows exist replaces them instead of being appended.
            if (pageNum == 1) {
                cookBooks.clear();
            }
            cookBooks.addAll(recipeListData.getCookbook_list());
            cookSearchAdapter.notifyDataSetChanged();

        } else {
            cookBooks = recipeListData.getCookbook_list();
            cookSearchAdapter = new RecipesAdapter(mContext, cookBooks);
            lv_cateSearch.setAdapter(cookSearchAdapter);
        }

        // Called after every non-empty result, whether the adapter was just created or only
        // notified.
        ListViewTool.setListViewHeight(lv_cateSearch);

    }

    /**
     * 失败回调
     * @param e
     */
    @Override
    public void onFailure(Throwable e) {
        // Every path through this method closes the screen; only the toast text differs.
        DialogHelper.cancelRoundDialog();
        LogUtil.d(TAG, "==============CateSearchActivity=======onFailure===");
        // A null error or message gets the same text as the lowercase "failed to connect to" case
        // below.
        if (e == null || e.getMessage() == null) {
            Toast.makeText(mContext, getResources().getString(R.string.error_n2), Toast.LENGTH_LONG).show();
            this.finish();
            return;
        }
        // contains is case-sensitive, so this capitalised check and the lowercase one below match
        // different messages.
        if (e.getMessage().contains("Unable to resolve host") || e.getMessage().contains("Failed to connect to")) {
            Toast.makeText(mContext, getResources().getString(R.string.error_n3), Toast.LENGTH_LONG).show();
            this.finish();
            return;
        }
        if (e.getMessage().contains("failed to connect to")) {
            Toast.makeText(mContext, getResources().getString(R.string.error_n2), Toast.LENGTH_LONG).show();
            this.finish();
            return;
        }
        // Any other message is shown as a data error.
        Toast.makeText(mContext, getResources().getString(R.string.data_exception), Toast.LENGTH_LONG).show();
        this.finish();
    }
    /**
     * 点击回调
     */
    @OnClick(R.id.iv_searchBack)
    public void finishSearch() {
        this.finish();
    }

    /**
     * 列表点击条目回调
     * @param i
     */
    @OnItemClick(R.id.lv_cateSearch)
    public void searchLiteItemClick(int i) {
        // The tapped position indexes cookBooks directly, as that list is the one the adapter
        // displays.
        Map<String, String> map = new HashMap<String, String>();
        map.put("cookbookTitle", cookBooks.get(i).getCookbook_name());
        map.put("cookbookID", cookBooks.get(i).getCookbook_id());
        // Sends an analytics event with the title and id of the tapped recipe.
        MobEventHelper.onEventMap(mContext, "MenuDetailClick", map);
        Intent detailIntent = new Intent();
        detailIntent.setClass(mContext, RecipesDetailActivity.class);
        // The detail screen gets only the recipe id, not the whole CookBook object.
        detailIntent.putExtra("cookbook_id", cookBooks.get(i).getCookbook_id());
        startActivity(detailIntent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session tracking is paired with onPause below.
        MobEvent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobEvent.onPause(this);
    }
}
