/*
 * Shows the signed-in user's saved recipes and saved forum topics in two tabs inside one
 * pull-to-refresh scroll view, with an edit mode for deleting several items at once. Recipes are
 * first read from the local CookBookDao cache. They are then requested from the presenter, whose
 * callbacks showRecipeCollect, showDelRecipeCollect and onFailure update the cache, cookBooks and
 * the recipe adapter. Topics are loaded and deleted on worker threads through Http2ServiceBBS,
 * which post Messages to the handler; the handler then changes categoryList2, the topic adapter
 * and the count labels on the main thread. isRecipe selects the tab that pull, edit, delete and
 * select-all act on. initViews reads mContext, which only initData sets.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.myCollect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseAppCompatActivity;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.maincookbook.body.AllCookBookDataBody;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.CookBook;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.RecipeListData;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.TagBean;
import com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.RecipesDetailActivity;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.RxBus;
import com.galdarix.uhome.appliance.newVersion.module.mine.myCollect.adapter.RecipeCollectAdapter;
import com.galdarix.uhome.appliance.newVersion.module.mine.myCollect.adapter.TopicCollectAdapter;
import com.galdarix.uhome.appliance.newVersion.module.mine.myCollect.body.DelCookListDataBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.myCollect.contract.MyCollectContract;
import com.galdarix.uhome.appliance.newVersion.module.mine.myCollect.presenter.MyCollectPresenter;
import com.galdarix.uhome.appliance.newVersion.util.BJServerBodyUtils;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.bbs.common.Http2ServiceBBS;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.ListViewTool;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.db.greenBean.CookBookBean;
import com.galdarix.uhome.db.operateDao.CookBookDao;
import com.galdarix.uhome.domain.bbs.BBSSubjectDtoH5;
import com.galdarix.uhome.domain.bbs.HttpBaseDto;
import com.galdarix.uhome.domain.http.service.HttpResultCodeConst;
import com.galdarix.uhome.tx.layout.ListViewForScrollView;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.umeng.socialize.utils.Log;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class MyCollectActivity extends BaseAppCompatActivity implements MyCollectContract.IMyCollectView {
    public static final String TAG = MyCollectActivity.class.getSimpleName();
    /**
     * Backs the recipe adapter. initData fills it from the cache, and showRecipeCollect appends
     * new items or replaces its contents.
     */
    List<CookBook> cookBooks;
    Context mContext;
    RecipeCollectAdapter recipeCollectAdapter;
    @BindView(R.id.lv_recipe_collect)
    ListViewForScrollView lv_recipe_collect;
    @BindView(R.id.tv_recipeCol)
    TextView tv_recipeTitle;
    @BindView(R.id.tv_topicTtile)
    TextView tv_topicTitle;
    @BindView(R.id.tv_recipeNum)
    TextView tv_recipeNum;
    @BindView(R.id.tv_topicNum)
    TextView tv_topicNum;
    @BindView(R.id.ll_recipeCollect)
    RelativeLayout ll_recipeCollect;
    @BindView(R.id.ll_topicCollect)
    RelativeLayout ll_topicCollect;
    @BindView(R.id.iv_recipeColImg)
    ImageView iv_recipeColImg;
    @BindView(R.id.iv_tipicColImg)
    ImageView iv_tipicColImg;
    /**
     * True while the recipe tab is active. Every handler that serves both tabs branches on it.
     */
    boolean isRecipe = true;
    @BindView(R.id.view_recipe)
    View view_recipe;
    @BindView(R.id.view_topic)
    View view_topic;
    @BindView(R.id.back_btn)
    ImageView back_btn;
    @BindView(R.id.btn_collect_edit)
    ImageView btn_collect_edit;
    @BindView(R.id.collect_dele_btn)
    LinearLayout collect_dele_btn;
    /**
     * Edit mode of the recipe tab. It reaches the adapter only through updateRecipeList;
     * isTopicEdit does the same for topics through updateTopicList.
     */
    private boolean isEdit = false;
    private boolean isTopicEdit = false;
    /**
     * Set by the pull callbacks, so that a result or failure handler knows it must end the refresh
     * spinner.
     */
    private boolean isRefreshing = false;
    MyCollectPresenter mPresenter;
    String userId;
    @BindView(R.id.collect_allcheck)
    TextView tv_all_check;
    @BindView(R.id.ll_check_all)
    LinearLayout ll_check_all;
    @BindView(R.id.ll_check_cancel)
    LinearLayout ll_check_cancel;
    /**
     * Select-all state of the recipe tab. deleteCollect reads it again from the adapter before
     * use.
     */
    boolean isAllSelect = false;
    boolean isTopicAllSel = false;
    /**
     * categoryList holds the last topic page that the handler received. categoryList2 is the
     * accumulated list that the topic adapter shows.
     */
    List<BBSSubjectDtoH5> categoryList;
    List<BBSSubjectDtoH5> categoryList2;
    @BindView(R.id.recipe_scrllview)
    PullToRefreshScrollView recipe_scrollview;
    @BindView(R.id.lv_topic_collect)
    ListViewForScrollView lv_topic_collect;
    @BindView(R.id.ll_nodetail)
    LinearLayout ll_nodetail;
    private TopicCollectAdapter topicCollectAdapter;
    /**
     * Topics in the deletion batch that is running. The handler compares its size with successNum
     * to tell when the batch is complete.
     */
    private List<BBSSubjectDtoH5> removeTopicList;
    /**
     * Recipes sent in the last delete request; showDelRecipeCollect removes exactly these from the
     * cache and from cookBooks.
     */
    List<CookBook> removelists;
    /**
     * Number of topic-page results handled so far. While it is 0, onResume fetches topics, and the
     * first result only sets the count label.
     */
    int num_log = 0;
    private final int GET_CATEGORY_FINISH = 0x03E9;
    /**
     * Topic page, counted from 1. Page 1 replaces categoryList2, and later pages are appended to
     * it.
     */
    private int pageNumber = 1;
    /**
     * Counts successful topic deletions in the current batch. It is reset to 0 when a batch starts
     * and when the whole batch has succeeded.
     */
    private int successNum = 0;
    private static final int GET_CODE_ERROR = 10;
    private static final int GET_CODE_SUCCESS = 11;
    private static final int GET_CODE_FAIL = 12;
    /**
     * Recipe page, counted from 1, with 10 recipes per request.
     */
    private int cookPageNum = 1;
    /**
     * Set by pull-down, so that showRecipeCollect replaces cookBooks with exactly the page it
     * receives.
     */
    private boolean isDown = false;
    public static TextView collect_dele_num;
    /**
     * Set when a topic detail is opened, so that onResume reloads the topics on return.
     */
    boolean isOpenDetail = false;
    @BindView(R.id.rl_collect_edit)
    RelativeLayout rl_collect_edit;
    /**
     * Held so that onDestroy can unsubscribe from the RxBus stream.
     */
    private Subscription rxSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listens for String events on RxBus. The event "1" reloads the topic list at the current
        // pageNumber and shows a short toast.
        rxSubscription = RxBus.getDefault().toObservable(String.class).subscribe(new Action1<String>() {
            @Override
            public void call(String result) {
                if (result.equals("1")){
                    getTopicList();
                    ToastUtils.showShort(MyCollectActivity.this, "该帖子已删除");
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobEvent.onResume(this);
        // The first resume and any return from a topic detail reload topics from page 1. num_log
        // only rises when a result is handled, so every resume before the first topic result
        // arrives starts another fetch.
        if (num_log == 0||isOpenDetail){
            android.util.Log.e(TAG, "isOpenDetail=" + isOpenDetail);
            isOpenDetail = false;
            pageNumber = 1;
            getTopicList();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobEvent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (rxSubscription != null) {
            rxSubscription.unsubscribe();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collect;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        btn_collect_edit.setVisibility(View.VISIBLE);

        // The proxy for (true, false) labels the pull-down header; the proxy for (false, true)
        // below labels the pull-up footer.
        ILoadingLayout startLabels = recipe_scrollview.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel(mContext.getString(R.string.pull_footer_pull));
        startLabels.setRefreshingLabel(mContext.getString(R.string.pull_footer_refreshing_label));
        startLabels.setReleaseLabel(mContext.getString(R.string.pull_release_label));
        ILoadingLayout endLabels = recipe_scrollview.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel(mContext.getString(R.string.pull_pull_label));
        endLabels.setRefreshingLabel(mContext.getString(R.string.pull_refreshing_label));
        endLabels.setReleaseLabel(mContext.getString(R.string.pull_label));
        // BOTH allows pull-down to reload and pull-up to fetch the next page. The touch listener
        // below may narrow this, and only the tab-switch handlers widen it again.
        recipe_scrollview.setMode(PullToRefreshBase.Mode.BOTH);
        // Stretches the content to the viewport height, so a short list or the empty view still
        // fills the scroll area.
        recipe_scrollview.getRefreshableView().setFillViewport(true);
        recipe_scrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                isRefreshing = true;
                if (isRecipe) {
                    // cookPageNum is reset here, so a pull-down reloads page 1.
                    cookPageNum = 1;
                    isDown = true;
                    getRecipeCollectList(cookPageNum);
                } else {
                    pageNumber = 1;
                    getTopicList();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                isRefreshing = true;
                if (isRecipe) {
                    // The page number is raised before the request and is lowered again by
                    // onFailure, but not on an empty page.
                    cookPageNum++;
                    getRecipeCollectList(cookPageNum);
                } else {
                    // The topic page is raised before the fetch. No handler lowers it again,
                    // whether the fetch fails or returns an empty page.
                    pageNumber = pageNumber + 1;
                    getTopicList();
                }
            }
        });
        // On each touch, a list whose size is not a multiple of 10 is taken to have ended on a
        // short page, and pull-up is switched off. Example: 23 recipes gives 23 % 10 = 3, so only
        // pull-down remains; 20 recipes keeps BOTH. Topics are requested 20 per page, yet the same
        // test by 10 is applied to them. Returning false lets the scroll view still handle the
        // touch.
        recipe_scrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isRecipe) {
                    if (cookBooks != null && cookBooks.size() % 10 != 0) {
                        recipe_scrollview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                } else {
                    if (categoryList2 != null && categoryList2.size() % 10 != 0) {
                        recipe_scrollview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                }
                return false;
            }
        });
    }

    /**
     * position indexes cookBooks directly, so the list must show the rows in the order of
     * cookBooks.
     */
    @OnItemClick(R.id.lv_recipe_collect)
    public void recipeItemClick(int position) {
        ClickEffectiveUtils.onEvent(MyCollectActivity.this, "1005000018");
        MobEventHelper.onEvent(this, "1005000018");
        Intent intent = new Intent();
        intent.setClass(MyCollectActivity.this, RecipesDetailActivity.class);
        intent.putExtra("cookbook_id", cookBooks.get(position).getCookbook_id());
        startActivity(intent);
    }

    @OnItemClick(R.id.lv_topic_collect)
    public void topicItemClick(int position) {
        ClickEffectiveUtils.onEvent(MyCollectActivity.this, "1005000019");
        MobEventHelper.onEvent(this, "1005000019");
        // Makes onResume reload the topics from page 1 when the detail screen closes.
        isOpenDetail = true;
        Intent intent = new Intent();
        intent.setClass(MyCollectActivity.this, TopicDetailActivity.class);
        intent.putExtra("subject_id", categoryList2.get(position).getId());
        startActivity(intent);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        // mContext is used by initViews and by every toast and label, so it has to be set before
        // those run.
        mContext = getContext();
        userId = UserLoginConstant.getNew_userid();
        mPresenter = new MyCollectPresenter();
        mPresenter.attachView(this);
        cookBooks = new ArrayList<>();
        // The cached recipes of this user are shown at once, before the network reply arrives.
        List<CookBookBean> dataList = CookBookDao.getDataByUserId(userId);
        if (dataList==null||dataList.size()==0){
            // An empty cache for this user is wiped through deletAlldata, and the empty view
            // replaces the list.
            CookBookDao.deletAlldata();
            lv_recipe_collect.setVisibility(View.GONE);
            ll_nodetail.setVisibility(View.VISIBLE);
        }else {
            for (int i = 0; i < dataList.size(); i++) {
                CookBookBean cookBookBean = dataList.get(i);
                CookBook cookBook = new CookBook();
                cookBook.setCookbook_id(cookBookBean.getCookbook_id());
                cookBook.setCookbook_name(cookBookBean.getCookbook_name());
                cookBook.setView_count(cookBookBean.getView_count());
                cookBook.setHave_video(cookBookBean.getHave_video());
                List<TagBean> tagBeans = new ArrayList<>();
                if (cookBookBean.getDesc() != null) {
                    String s = cookBookBean.getDesc();
                    // The cache stores tags as one string joined by a full-width comma. Splitting
                    // rebuilds them with ids from their position: "a，b" becomes tags ("0","a") and
                    // ("1","b").
                    String[] result = s.split("，");
                    for (int c = 0; c < result.length; c++) {
                        TagBean tagBean = new TagBean();
                        tagBean.setTag_id(String.valueOf(c));
                        tagBean.setTag_name(result[c]);
                        tagBeans.add(tagBean);
                    }
                }
                cookBook.setTag_list(tagBeans);
                cookBook.setCookbook_image(cookBookBean.getCookbook_image());
                cookBooks.add(cookBook);
            }
            recipeCollectAdapter = new RecipeCollectAdapter(mContext, cookBooks, isEdit);
            lv_recipe_collect.setAdapter(recipeCollectAdapter);
            // Both branches produce the same "(n)" label: 7 shows "(7)", 12 shows "(12)", and 0
            // shows "(0)".
            int num = cookBooks.size();
            if (num < 10 && num > 0) {
                tv_recipeNum.setText("(" + num + ")");
            } else {
                tv_recipeNum.setText("(" + String.valueOf(num) + ")");
            }
            lv_recipe_collect.setVisibility(View.VISIBLE);
            ll_nodetail.setVisibility(View.GONE);
        }
        DialogHelper.showRoundProcessDialog(this, mContext.getString(R.string.data_loading), false);
        // The request is for page 1 here, since cookPageNum has not changed yet. The loading
        // dialog is closed by showRecipeCollect or onFailure.
        getRecipeCollectList(cookPageNum);
    }

    public void getRecipeCollectList(int page) {
        // Asks for one page of 10 saved recipes for the current user. The reply comes back through
        // showRecipeCollect, or onFailure on error.
        AllCookBookDataBody allCookDataBody = new AllCookBookDataBody(UserLoginConstant.getNew_userid(), page, 10);
        BjDataBody dataBody = BJServerBodyUtils.getBjDataBody(allCookDataBody, true);
        String recipe_url = "http://cookbook.example:8888/CookbookResourcePlatform-api/v1/cookbook/";
        mPresenter.getCookCollectList(recipe_url, dataBody);
    }

    @Override
    public void showRecipeCollect(RecipeListData body) {
        DialogHelper.cancelRoundDialog();
        // A null body only closes the dialog. The refresh spinner, if running, is not ended here.
        if (body == null) {
            return;
        } else {
            if (body.getCookbook_list() == null || body.getCookbook_list().size() == 0) {
                if (cookBooks == null || cookBooks.size() == 0) {
                    LogUtil.d(TAG, "===cookBooks=" + cookBooks.size());
                    lv_recipe_collect.setVisibility(View.GONE);
                    ll_nodetail.setVisibility(View.VISIBLE);
                } else {
                    // When page 1 comes back empty while items are held, all of them are dropped
                    // and the empty view is shown. An empty later page changes nothing.
                    if (cookPageNum == 1) {
                        cookBooks.clear();
                        lv_recipe_collect.setVisibility(View.GONE);
                        ll_nodetail.setVisibility(View.VISIBLE);
                    }
                }
                if (isRefreshing) {
                    isRefreshing = false;
                    recipe_scrollview.onRefreshComplete();
                }
            } else {
                // Only recipes not yet cached for this user are inserted into the cache and
                // appended. Items loaded from the cache in initData are therefore not added twice.
                List<CookBook> mDatas = body.getCookbook_list();
                ll_nodetail.setVisibility(View.GONE);
                if (isRecipe) {
                    lv_recipe_collect.setVisibility(View.VISIBLE);
                } else {
                    lv_recipe_collect.setVisibility(View.GONE);
                }
                for (int i = 0; i < mDatas.size(); i++) {
                    CookBook cookBook = mDatas.get(i);
                    CookBookBean cookBookBean = CookBookDao.getDataByRecipeId(cookBook.getCookbook_id(), userId);
                    if (cookBookBean == null) {
                        CookBookBean cookBookBean1 = new CookBookBean();
                        cookBookBean1.setCookbook_id(cookBook.getCookbook_id());
                        cookBookBean1.setCookbook_name(cookBook.getCookbook_name());
                        cookBookBean1.setCookbook_image(cookBook.getCookbook_image());
                        List<TagBean> tagBeans = new ArrayList<>();
                        // Tags are joined with "，" and no trailing separator, matching the split
                        // in initData: a, b, c becomes "a，b，c"; no tags gives "".
                        String desc = "";
                        if (cookBook.getTag_list() != null && cookBook.getTag_list().size() != 0) {
                            tagBeans = cookBook.getTag_list();
                            for (int z = 0; z < tagBeans.size(); z++) {
                                if (z < tagBeans.size() - 1) {
                                    desc = desc + tagBeans.get(z).getTag_name() + "，";
                                } else if (z == tagBeans.size() - 1) {
                                    desc = desc + tagBeans.get(z).getTag_name();
                                }
                            }
                        }
                        cookBookBean1.setDesc(desc);
                        cookBookBean1.setHave_video(cookBook.getHave_video());
                        cookBookBean1.setUser_id(userId);
                        CookBookDao.insertData(cookBookBean1);
                        cookBooks.add(cookBook);
                    }
                }
                // After a pull-down the list becomes exactly the returned page. This drops items
                // from later pages until the user pulls up again.
                if (isDown) {
                    isDown = false;
                    cookBooks.clear();
                    cookBooks.addAll(mDatas);
                }
                // The existing adapter is given cookBooks. When none exists yet, for example after
                // an empty cache, a new one is built on this page's list.
                if (recipeCollectAdapter != null) {
                    LogUtil.d(TAG, "====" + recipeCollectAdapter.getCount());
                    recipeCollectAdapter.setList(cookBooks);
                    recipeCollectAdapter.notifyDataSetChanged();
                } else {
                    recipeCollectAdapter = new RecipeCollectAdapter(getApplicationContext(), mDatas, isEdit);
                    lv_recipe_collect.setAdapter(recipeCollectAdapter);
                }
                // Called after each change to the data, because the list sits inside the scroll
                // view.
                ListViewTool.setListViewHeight(lv_recipe_collect);
                int num = cookBooks.size();
                if (num < 10 && num > 0) {
                    tv_recipeNum.setText("(" + num + ")");
                } else {
                    tv_recipeNum.setText("(" + String.valueOf(num) + ")");
                }
                if (isRefreshing) {
                    isRefreshing = false;
                    recipe_scrollview.onRefreshComplete();
                }
            }
        }
    }

    /**
     * Leaves edit mode, resets the select-all label and refreshes the count and the list after a
     * delete with result "200".
     */
    @Override
    public void showDelRecipeCollect(String result) {
        DialogHelper.cancelRoundDialog();
        if (result != null) {
            // Only the result "200" updates the list. Any other result leaves the screen and the
            // selection as they are.
            if (result.equals("200")) {
                DialogHelper.cancelRoundDialog();
                LogUtil.d(TAG, "===removelists.size()=" + removelists.size());
                // When all were selected, removelists is cookBooks itself. The whole cache and
                // list are cleared instead of removing items from a list while walking the same
                // list.
                if (isAllSelect) {
                    CookBookDao.deletAlldata();
                    cookBooks.clear();
                    lv_recipe_collect.setVisibility(View.GONE);
                    recipe_scrollview.getRefreshableView().setFillViewport(true);
                    ll_nodetail.setVisibility(View.VISIBLE);
                } else {
                    for (int i = 0; i < removelists.size(); i++) {
                        CookBook cookBook = removelists.get(i);
                        LogUtil.d(TAG, "==recipeCollectInfo.getName()=" + cookBook.getCookbook_name());
                        String id = cookBook.getCookbook_id();
                        CookBookDao.deletData(userId, id);
                        // Removal goes through List.remove, which matches by equals on the
                        // CookBook objects that were taken from the list.
                        cookBooks.remove(cookBook);
                    }
                    if (cookBooks.size() == 0) {
                        lv_recipe_collect.setVisibility(View.GONE);
                        ll_nodetail.setVisibility(View.VISIBLE);
                    }
                }
                // When removelists is the adapter's removeList, this also empties removelists.
                recipeCollectAdapter.removeList.clear();
                isEdit = false;
                btn_collect_edit.setVisibility(View.VISIBLE);
                ll_check_cancel.setVisibility(View.GONE);
                rl_collect_edit.setVisibility(View.GONE);
                int num = cookBooks.size();
                if (num < 10 && num > 0) {
                    tv_recipeNum.setText("(" + num + ")");
                } else {
                    tv_recipeNum.setText("(" + String.valueOf(num) + ")");
                }
                tv_all_check.setText(mContext.getString(R.string.food_all_select));
                updateRecipeList();
                ListViewTool.setListViewHeight(lv_recipe_collect);
                Toast.makeText(getApplicationContext(), mContext.getString(R.string.delete_success), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Ends a running refresh and steps cookPageNum back one, so that the next pull-up asks for the
     * same page again. Example: a pull-up from 2 to 3 that fails returns the page to 2. Page 1
     * never goes below 1.
     */
    @Override
    public void onFailure(Throwable e) {
        DialogHelper.cancelRoundDialog();
        if (isRefreshing) {
            isRefreshing = false;
            recipe_scrollview.onRefreshComplete();
            if (cookPageNum > 1) {
                cookPageNum--;
            }
        }
        LogUtil.d(TAG, "e == " + e.toString());
        // A null message, or one with neither spelling of "failed to connect to", shows
        // data_exception. The lower-case and capitalised spellings each select their own string.
        if (e.getMessage() == null) {
            Toast.makeText(mContext, mContext.getString(R.string.data_exception), Toast.LENGTH_LONG).show();
        } else if (e.getMessage().contains("failed to connect to")) {
            Toast.makeText(mContext, mContext.getString(R.string.error_n2), Toast.LENGTH_LONG).show();
        } else if (e.getMessage().contains("Failed to connect to")) {
            Toast.makeText(mContext, mContext.getString(R.string.error_n3), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(mContext, mContext.getString(R.string.data_exception), Toast.LENGTH_LONG).show();
        }
        // Shows the empty view when no recipes are held.
        if (cookBooks == null || cookBooks.size() == 0) {
            lv_recipe_collect.setVisibility(View.GONE);
            ll_nodetail.setVisibility(View.VISIBLE);
        }
    }




    @OnClick(R.id.back_btn)
    public void finishBack() {
        finish();
    }


    @OnClick(R.id.btn_collect_edit)
    public void editCollect() {
        // The edit flag is set even when the list is empty, but the edit bar and the adapter
        // change only happen when there are items. While the flag is true, further taps do
        // nothing, until cancel, a delete or a tab switch resets it.
        if (!isRecipe) {
            if (!isTopicEdit) {
                isTopicEdit = true;
                if (categoryList2 != null && categoryList2.size() != 0) {
                    btn_collect_edit.setVisibility(View.GONE);
                    ll_check_cancel.setVisibility(View.VISIBLE);
                    rl_collect_edit.setVisibility(View.VISIBLE);
                    updateTopicList();
                }
            }
        } else {
            if (!isEdit) {
                isEdit = true;
                if (cookBooks != null && cookBooks.size() != 0) {
                    btn_collect_edit.setVisibility(View.GONE);
                    ll_check_cancel.setVisibility(View.VISIBLE);
                    rl_collect_edit.setVisibility(View.VISIBLE);
                    updateRecipeList();
                }
            }
        }
    }

    @OnClick(R.id.ll_check_cancel)
    public void cancelClick() {
        // Leaves edit mode for the active tab. The adapter's select-all is cleared only when it
        // had been set.
        if (!isRecipe) {
            isTopicEdit = false;
            if (isTopicAllSel) {
                isTopicAllSel = false;
                tv_all_check.setText(mContext.getString(R.string.food_all_select));
                topicCollectAdapter.setAllSelect(false);
            }
            btn_collect_edit.setVisibility(View.VISIBLE);
            ll_check_cancel.setVisibility(View.GONE);
            rl_collect_edit.setVisibility(View.GONE);
            updateTopicList();
        } else {
            isEdit = false;
            if (isAllSelect) {
                isAllSelect = false;
                tv_all_check.setText(mContext.getString(R.string.food_all_select));
                recipeCollectAdapter.setAllSelect(false);
            }
            updateRecipeList();
            btn_collect_edit.setVisibility(View.VISIBLE);
            ll_check_cancel.setVisibility(View.GONE);
            rl_collect_edit.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.collect_dele_btn)
    public void deleteCollect() {
        ClickEffectiveUtils.onEvent(this, "1005000020");
        MobEventHelper.onEvent(this, "UM_HOME_062");
        if (isRecipe) {
            // With select-all on, every item in cookBooks is sent; otherwise the adapter's
            // removeList is sent. Ids are joined with commas: ids 5, 8 and 9 give "5,8,9". An
            // empty list sends no request.
            isAllSelect = recipeCollectAdapter.getAllSelect();
            if (isAllSelect) {
                removelists = cookBooks;
            } else {
                removelists = recipeCollectAdapter.removeList;
            }
            if (removelists == null) {
                Toast.makeText(getApplicationContext(), mContext.getString(R.string.no_delete_data), Toast.LENGTH_LONG).show();
            } else {
                String cook_ids = "";
                if (removelists != null && removelists.size() != 0) {
                    for (int i = 0; i < removelists.size(); i++) {
                        if (i < removelists.size() - 1) {
                            cook_ids = cook_ids + removelists.get(i).getCookbook_id() + ",";
                        } else if (i == removelists.size() - 1) {
                            cook_ids = cook_ids + removelists.get(i).getCookbook_id();
                        }
                    }
                    DelCookListDataBody delCookListDataBody = new DelCookListDataBody(UserLoginConstant.getNew_userid(), cook_ids);
                    BjDataBody dataBody = BJServerBodyUtils.getBjDataBody(delCookListDataBody, true);
                    DialogHelper.showRoundProcessDialog(this, mContext.getString(R.string.deleting_collect), false);
                    String recipe_url = "http://cookbook.example:8888/CookbookResourcePlatform-api/v1/cookbook/";
                    mPresenter.delCookCollects(recipe_url, dataBody);
                }
            }
        } else {
            // Each selected topic is deleted by its own background request. successNum is reset
            // before they start, so the handler counts only this batch.
            isTopicAllSel = topicCollectAdapter.isAllSelect();
            if (isTopicAllSel) {
                removeTopicList = categoryList2;
                LogUtil.d(TAG, "removeTopicList=" + removeTopicList.size() + "===categoryList2=" + categoryList2.size());
            } else {
                removeTopicList = topicCollectAdapter.removeTopicList;
            }
            if (removeTopicList == null || removeTopicList.size() == 0) {
                Toast.makeText(getApplicationContext(), mContext.getString(R.string.no_delete_data), Toast.LENGTH_LONG).show();
            } else {
                DialogHelper.showRoundProcessDialog(this, mContext.getString(R.string.deleting_collect), false);
                successNum = 0;
                for (int i = 0; i < removeTopicList.size(); i++) {
                    deleData(removeTopicList.get(i).getId(), removeTopicList.get(i).getWxSubject());
                }
            }
        }
    }

    @OnClick(R.id.ll_check_all)
    public void checkAllSelect() {
        // Toggles select-all for the active tab. Every adapter position is marked in its select
        // map, the flag is passed to the adapter, and the button label flips.
        if (isRecipe) {
            if (!isAllSelect) {
                for (int i = 0; i < recipeCollectAdapter.getCount(); i++) {
                    recipeCollectAdapter.getSelectMap().put(i, true);
                }
                tv_all_check.setText(mContext.getString(R.string.food_not_all_select));
                isAllSelect = true;
            } else {
                for (int i = 0; i < recipeCollectAdapter.getCount(); i++) {
                    recipeCollectAdapter.getSelectMap().put(i, false);
                }
                tv_all_check.setText(mContext.getString(R.string.food_all_select));
                isAllSelect = false;
            }
            recipeCollectAdapter.setAllSelect(isAllSelect);
            recipeCollectAdapter.notifyDataSetChanged();
        } else {
            if (!isTopicAllSel) {
                for (int i = 0; i < topicCollectAdapter.getCount(); i++) {
                    topicCollectAdapter.getSelectMap().put(i, true);
                }
                tv_all_check.setText(mContext.getString(R.string.food_not_all_select));
                isTopicAllSel = true;
            } else {
                for (int i = 0; i < topicCollectAdapter.getCount(); i++) {
                    topicCollectAdapter.getSelectMap().put(i, false);
                }
                tv_all_check.setText(mContext.getString(R.string.food_all_select));
                isTopicAllSel = false;
            }
            topicCollectAdapter.setAllSelect(isTopicAllSel);
            topicCollectAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.ll_recipeCollect)
    public void checkRecipeTab() {
        MobEventHelper.onEvent(this, "UM_HOME_051");
        // Switching tabs always leaves edit mode on both tabs and clears both select-all states.
        if (isEdit || isTopicEdit) {
            btn_collect_edit.setVisibility(View.VISIBLE);
            ll_check_cancel.setVisibility(View.GONE);
            rl_collect_edit.setVisibility(View.GONE);
            isEdit = false;
            isTopicEdit = false;
            if (isTopicAllSel) {
                isTopicAllSel = false;
                tv_all_check.setText(mContext.getString(R.string.food_all_select));
                topicCollectAdapter.setAllSelect(false);
            }
            isAllSelect = false;

        }
        tv_topicTitle.setTextColor(getResources().getColor(R.color.gay_text));
        tv_topicNum.setTextColor(getResources().getColor(R.color.gay_text));
        iv_tipicColImg.setImageResource(R.drawable.wodezuopin_nor);
        view_topic.setVisibility(View.GONE);

        tv_recipeNum.setTextColor(getResources().getColor(R.color.color_orange));
        tv_recipeTitle.setTextColor(getResources().getColor(R.color.color_orange));
        iv_recipeColImg.setImageResource(R.drawable.wodecaipu_pressed);
        view_recipe.setVisibility(View.VISIBLE);

        lv_topic_collect.setVisibility(View.GONE);
        lv_recipe_collect.setVisibility(View.VISIBLE);
        ll_nodetail.setVisibility(View.GONE);
        if (cookBooks == null || cookBooks.size() == 0) {
            lv_recipe_collect.setVisibility(View.GONE);
            ll_nodetail.setVisibility(View.VISIBLE);
        } else {
            updateRecipeList();
        }
        // Restores pull-up, which the touch listener may have switched off for the other tab.
        // isRecipe changes last, after the list is shown.
        recipe_scrollview.setMode(PullToRefreshBase.Mode.BOTH);
        isRecipe = true;
    }

    @OnClick(R.id.ll_topicCollect)
    public void checkTopicTab() {
        MobEventHelper.onEvent(this, "UM_HOME_050");
        if (isEdit || isTopicEdit) {
            btn_collect_edit.setVisibility(View.VISIBLE);
            ll_check_cancel.setVisibility(View.GONE);
            rl_collect_edit.setVisibility(View.GONE);
            isEdit = false;
            isTopicEdit = false;
            if (isAllSelect) {
                isAllSelect = false;
                recipeCollectAdapter.setAllSelect(false);
                tv_all_check.setText(mContext.getString(R.string.food_all_select));
            }
            isTopicAllSel = false;
        }
        tv_topicTitle.setTextColor(getResources().getColor(R.color.color_orange));
        tv_topicNum.setTextColor(getResources().getColor(R.color.color_orange));
        iv_tipicColImg.setImageResource(R.drawable.wodezuopin_pressed);
        view_topic.setVisibility(View.VISIBLE);

        tv_recipeNum.setTextColor(getResources().getColor(R.color.gay_text));
        tv_recipeTitle.setTextColor(getResources().getColor(R.color.gay_text));
        iv_recipeColImg.setImageResource(R.drawable.wodecaipu_nor);
        view_recipe.setVisibility(View.GONE);

        isRecipe = false;
        lv_recipe_collect.setVisibility(View.GONE);
        lv_topic_collect.setVisibility(View.VISIBLE);
        // The first visit, or a visit with no topics, fetches the list behind a loading dialog.
        // Otherwise the held categoryList2 is shown again.
        if (categoryList2 == null||categoryList2.size()==0) {
            DialogHelper.showRoundProcessDialog(this, mContext.getString(R.string.data_loading), false);
            getTopicList();
        }else {
            updateTopicList();
            ll_nodetail.setVisibility(View.GONE);
        }
        recipe_scrollview.setMode(PullToRefreshBase.Mode.BOTH);
    }

    /**
     * 更新菜谱list
     */
    public void updateRecipeList() {
        // Requires recipeCollectAdapter to exist. It is only created in initData when the cache
        // has items, or in showRecipeCollect.
        recipeCollectAdapter.setList(cookBooks);
        recipeCollectAdapter.setIsEdit(isEdit);
        recipeCollectAdapter.notifyDataSetChanged();
    }

    /**
     * 更新话题list
     */
    public void updateTopicList() {
        // Requires topicCollectAdapter to exist. It is only created in initServerData from a
        // non-empty page.
        topicCollectAdapter.setList(categoryList2);
        topicCollectAdapter.setTopicEdit(isTopicEdit);
        topicCollectAdapter.notifyDataSetChanged();
    }

    /**
     * Created while the activity is being constructed, so messages sent from worker threads are
     * handled on the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // An exception thrown in any case is logged and otherwise dropped.
            try {
                switch (msg.what) {
                    // A failed or rejected delete closes the dialog and shows a toast. The batch
                    // counter is not reset here.
                    case GET_CODE_FAIL: {
                        DialogHelper.cancelRoundDialog();
                        Toast.makeText(mContext, "删除失败", Toast.LENGTH_LONG).show();
                    }
                    break;
                    case GET_CODE_ERROR: {
                        DialogHelper.cancelRoundDialog();
                        Toast.makeText(mContext, "删除失败", Toast.LENGTH_LONG).show();
                    }
                    break;
                    case GET_CODE_SUCCESS: {
                        // Each success adds one, and the batch is applied only when the count
                        // reaches removeTopicList.size(). Example: with 3 selected, the first two
                        // messages reach 1 and 2, and the third removes all 3 and resets the count
                        // to 0.
                        successNum++;
                        LogUtil.d(TAG, "successNum===================" + successNum);
                        Log.i("DialogHelper", "取消成功个数");
                        if (removeTopicList.size() == successNum) {
                            DialogHelper.cancelRoundDialog();
                            successNum = 0;
                            Log.i("DialogHelper", "DialogHelper取消收藏");
                            categoryList2.removeAll(removeTopicList);
                            topicCollectAdapter.removeTopicList.clear();
                            removeTopicList.clear();
                        }
                        if (categoryList2.size() == 0) {
                            lv_topic_collect.setVisibility(View.GONE);
                            ll_nodetail.setVisibility(View.VISIBLE);
                        }
                        if (isTopicAllSel) {
                            lv_topic_collect.setVisibility(View.GONE);
                            ll_nodetail.setVisibility(View.VISIBLE);
                        }
                        // The edit bar is hidden and the count label refreshed on every success
                        // message, not only on the last one.
                        isTopicEdit = false;
                        btn_collect_edit.setVisibility(View.VISIBLE);
                        ll_check_cancel.setVisibility(View.GONE);
                        rl_collect_edit.setVisibility(View.GONE);
                        int num = categoryList2.size();
                        if (num < 10 && num > 0) {
                            tv_topicNum.setText("(" + num + ")");
                        } else {
                            tv_topicNum.setText("(" + String.valueOf(num) + ")");
                        }
                        tv_all_check.setText(mContext.getString(R.string.food_all_select));
                        updateTopicList();
                        // After a finished batch, successNum is 0 and removeTopicList is empty, so
                        // 0 == 0 and the toast shows. After the first of 3 successes, 1 != 3, so
                        // it does not.
                        if (successNum == removeTopicList.size()) {
                            Toast.makeText(mContext, mContext.getString(R.string.delete_success), Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
                    case GET_CATEGORY_FINISH:
                        recipe_scrollview.onRefreshComplete();
                        DialogHelper.cancelRoundDialog();
                        categoryList = (List<BBSSubjectDtoH5>) msg.obj;
                        // The first result only sets the topic count label and does not fill the
                        // list. Opening the topic tab then finds categoryList2 empty and fetches
                        // again; that result goes to initServerData.
                        if (num_log == 0) {
                            if (categoryList != null) {
                                android.util.Log.e(TAG, "categoryList.size()=" + categoryList.size());
                                if (categoryList.size() < 10 && categoryList.size() > 0) {
                                    tv_topicNum.setText("(" + categoryList.size() + ")");
                                } else {
                                    tv_topicNum.setText("(" + String.valueOf(categoryList.size()) + ")");
                                }
                            }
                        } else {
                            initServerData(categoryList);
                        }
                        num_log++;
                        break;
                }
            } catch (Exception e) {
                android.util.Log.e("myCollectActivity", e.toString());
            }
        }
    };

    /**
     * 获取网络数据
     */

    private void getTopicList() {
        new Thread() {
            @Override
            public void run() {
                // The blocking network call runs off the main thread, asking for 20 topics at
                // pageNumber as read when the thread runs.
                List<BBSSubjectDtoH5> BBSSubjectDtoH5s = Http2ServiceBBS.findTopticSaveByCondition("", null,
                        -1L, 20, pageNumber, GET_CATEGORY_FINISH, UserLoginConstant.getNew_userid());
                android.util.Log.e("Tag", "帖子的UserID====》" + UserLoginConstant.getNew_userid());
                Message message = new Message();
                message.what = GET_CATEGORY_FINISH;
                message.obj = BBSSubjectDtoH5s;
                handler.sendMessage(message);
            }
        }.start();
    }

    /**
     * 进行对获取数据的处理
     */
    private void initServerData(List<BBSSubjectDtoH5> get5List) {
        try {
            // An empty page 1 clears the list and shows "(0)" with the empty view; an empty later
            // page changes nothing. A non-empty page 1 makes categoryList2 the received list
            // itself, and later pages are appended. A new adapter is built for every non-empty
            // page.
            recipe_scrollview.getRefreshableView().setFillViewport(true);
            if (get5List == null || get5List.isEmpty() || get5List.size() == 0) {
                android.util.Log.e(TAG, "帖子返回数据为空");
                if (pageNumber == 1) {
                    lv_topic_collect.setVisibility(View.GONE);
                    tv_topicNum.setText("(0)");
                    if (categoryList2 != null && categoryList2.size() != 0) {
                        categoryList2.clear();
                    }
                    ll_nodetail.setVisibility(View.VISIBLE);
                }
                List<BBSSubjectDtoH5> moreSubject = new ArrayList<BBSSubjectDtoH5>();
            } else {
                android.util.Log.e(TAG, "帖子返回数据不为空");
                lv_topic_collect.setVisibility(View.VISIBLE);
                ll_nodetail.setVisibility(View.GONE);
                if (pageNumber == 1) {
                    categoryList2 = new ArrayList<>();
                    categoryList2 = get5List;
                } else {
                    if (get5List.size() > 0) {
                        categoryList2.addAll(get5List);
                    }
                }
                int num = categoryList2.size();
                if (num < 10 && num > 0) {
                    tv_topicNum.setText("(" + num + ")");
                } else {
                    tv_topicNum.setText("(" + String.valueOf(num) + ")");
                }
                topicCollectAdapter = new TopicCollectAdapter(mContext, categoryList2, isTopicEdit);
                lv_topic_collect.setAdapter(topicCollectAdapter);
                ListViewTool.setListViewHeight(lv_topic_collect);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 删除
     *
     * @param id
     */
    private void deleData(final long id, final int wxSubject) {
        // Each topic is deleted on its own thread, so replies reach the handler in any order. The
        // handler only counts them. A null reply posts GET_CODE_FAIL, a reply with return code
        // "00000" posts GET_CODE_SUCCESS, and any other code posts GET_CODE_ERROR with its info
        // text.
        new Thread() {
            @Override
            public void run() {
                super.run();
                HttpBaseDto dto = Http2ServiceBBS.getCancleMyFavorate(id, wxSubject);
                android.util.Log.e(TAG, "list = " + (dto == null ? null : dto.getRetCode()));
                if (dto == null) {
                    Message message = new Message();
                    message.what = GET_CODE_FAIL;
                    message.obj = HttpResultCodeConst.getErrorInfo("-1", "");
                    handler.sendMessage(message);
                } else if ("00000".equals(dto.getRetCode())) {
                    Message message = new Message();
                    message.what = GET_CODE_SUCCESS;
                    message.obj = dto;
                    LogUtil.d(TAG, "GET_CODE_SUCCESS11");
                    handler.sendMessage(message);
                } else {
                    Message message = new Message();
                    message.what = GET_CODE_ERROR;
                    message.obj = dto.getRetInfo();
                    LogUtil.d(TAG, "HttpLog_returncode===" + dto.getRetInfo());
                    handler.sendMessage(message);
                }
            }
        }.start();
    }
}
