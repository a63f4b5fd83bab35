/*
 * Shows a paged list of cookbooks fetched through MainCookBookPresenter, ten entries per request,
 * with results arriving in showAllCookBook or onFailure. Pulling up at the end of the scroll view
 * asks for the next page and appends it, and a total that is not a multiple of ten turns paging
 * off. If the first page fails, recipes read through RecipeDao are converted to CookBook and shown
 * instead. pageNum, isRefreshing, cookBooks and adapter are shared between the request code and
 * these callbacks. Clicking an item opens its detail screen by cookbook_id.
 */
package com.galdarix.uhome.appliance.newVersion.module.cookbook.maincookbook;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseAppCompatActivity;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.category.CookCateActivity;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.cookdetail.CookDetailActivity;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.maincookbook.adapter.CookBookAdapter;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.maincookbook.constract.MainCookBookContract;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.maincookbook.presenter.MainCookBookPresenter;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.SearchCookActivity;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.CookBook;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.RecipeListData;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.TagBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body.AllCookBookBody;
import com.galdarix.uhome.appliance.newVersion.util.BJServerBodyUtils;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.ListViewTool;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.db.greenBean.RecipeBean;
import com.galdarix.uhome.db.operateDao.RecipeDao;
import com.galdarix.uhome.tx.layout.ListViewForScrollView;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;

public class MainCookBookPage extends BaseAppCompatActivity implements MainCookBookContract.IMainCookBookView{


    @BindView(R.id.tv_search)
    TextView tv_search;

    @BindView(R.id.iv_category)
    ImageView iv_category;

    @BindView(R.id.lv_cookbook)
    ListViewForScrollView lv_cookbook;

    @BindView(R.id.cook_scrollview)
    PullToRefreshScrollView cook_scrollview;

    @BindView(R.id.ll_error)
    LinearLayout ll_error;

    @BindView(R.id.tv_error)
    TextView tv_error;


    Context mContext;

    MainCookBookPresenter cookPresenter;

    /**
     * Backing list for adapter; list positions from cookItemClick index into it, so it must stay
     * in adapter order.
     */
    List<CookBook> cookBooks;

    CookBookAdapter adapter;

    boolean isRefreshing = false;

    /**
     * One-based number of the page most recently requested.
     */
    int pageNum = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_cook_book;
    }

    public void initViews() {

        Drawable drawable = getResources().getDrawable(R.drawable.icon_sousuo_nor);
        // setCompoundDrawables draws with the drawable's own bounds, so the icon is given a 40x40
        // size first or it would not appear.
        drawable.setBounds(0, 0, 40, 40);
        tv_search.setCompoundDrawables(drawable, null, null, null);

        cook_scrollview.getRefreshableView().setFillViewport(true);

        // PULL_FROM_END means only pulling up at the bottom triggers onRefresh, which loads the
        // next page; there is no pull-down reload.
        cook_scrollview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

        //下拉刷新的几个状态显示文字
        ILoadingLayout proxy = cook_scrollview.getLoadingLayoutProxy(false, true);
        proxy.setPullLabel(mContext.getString(R.string.pull_footer_pull));
        proxy.setRefreshingLabel(mContext.getString(R.string.pull_footer_refreshing_label));
        proxy.setReleaseLabel(mContext.getString(R.string.pull_release_label));
        cook_scrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // pageNum moves forward before the request and steps back in onFailure if the
                // request fails.
                pageNum++;
                isRefreshing = true;
                getAllCookBook(pageNum);
            }
        });

    }

    @OnClick(R.id.iv_category)
    public void cateCook(){
        ClickEffectiveUtils.onEvent(mContext,"1001002002");
        Intent intent = new Intent();
        intent.setClass(mContext, CookCateActivity.class);
        startActivity(intent);
    }


    @OnClick(R.id.tv_search)
    public void searchCook(){
        MobEventHelper.onEvent(this,"UM_HOME_042");
        ClickEffectiveUtils.onEvent(mContext,"1001002001");
        Intent intent = new Intent();
        intent.setClass(mContext, SearchCookActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.iv_set)
    public void showMine(){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        cookPresenter = new MainCookBookPresenter();
        // The presenter must be attached before getAllCookBook, which sends the first request
        // through it.
        cookPresenter.attachView(this);

        cookBooks = new ArrayList<>();
        cookBooks.clear();

        // Also depends on mContext being set above, since it reads a string and shows the dialog
        // with it.
        getAllCookBook(pageNum);

        initViews();
    }

    @OnItemClick(R.id.lv_cookbook)
    public void cookItemClick(int postion){
        ClickEffectiveUtils.onEvent(mContext,"1001002003");
        Intent intent = new Intent();
        intent.setClass(mContext, CookDetailActivity.class);
        intent.putExtra("cookbook_id",cookBooks.get(postion).getCookbook_id());
        startActivity(intent);
    }


    public void getAllCookBook(int pageNum){
        // Page size 10 here is what the modulo-10 end check in showAllCookBook relies on.
        AllCookBookBody allCookBookBody = new AllCookBookBody(1,pageNum,10);
        BjDataBody bjDataBody = BJServerBodyUtils.getBjDataBody(allCookBookBody,true);
        // The dialog is cancelled in both showAllCookBook and onFailure, whichever callback
        // arrives.
        DialogHelper.showRoundProcessDialog(mContext,mContext.getString(R.string.data_loading),false);
        cookPresenter.getAllCookBook("http://recipes.example:8888/CookbookResourcePlatform-api/v1/cookbook/",bjDataBody);
    }

    @OnClick(R.id.ll_error)
    public void againOnClick(){
        // Requests the current pageNum again, which is 1 after a failed first load.
        getAllCookBook(pageNum);
    }

    @Override
    public void showAllCookBook(RecipeListData recipeListData) {

        DialogHelper.cancelRoundDialog();
        if(isRefreshing){
            cook_scrollview.onRefreshComplete();
        }

        // An empty page ends here with a toast; the error panel replaces the list only if nothing
        // was loaded before, so earlier pages stay visible.
        if(recipeListData.getCookbook_list() == null || recipeListData.getCookbook_list().size() == 0){
            Toast.makeText(mContext,mContext.getString(R.string.non_data),Toast.LENGTH_LONG).show();
            if(cookBooks == null || cookBooks.size() == 0){
                lv_cookbook.setVisibility(View.GONE);
                ll_error.setVisibility(View.VISIBLE);
                tv_error.setText(mContext.getString(R.string.non_data));
            }
            return;
        }

        // Later pages are appended to the existing list and adapter; the first non-empty page
        // becomes the list itself and gets a new adapter.
        if(cookBooks != null && cookBooks.size() != 0){
            cookBooks.addAll(recipeListData.getCookbook_list());
            adapter.setList(cookBooks);
            adapter.notifyDataSetChanged();
        }else{
            lv_cookbook.setVisibility(View.VISIBLE);
            ll_error.setVisibility(View.GONE);
            cookBooks = recipeListData.getCookbook_list();
            adapter = new CookBookAdapter(mContext,cookBooks);
            lv_cookbook.setAdapter(adapter);
        }
        LogUtil.d("MainCookBookPage","cookBooks.size()====="+cookBooks.size());

        // Resizes lv_cookbook, which sits inside the scroll view; the log line after it reads the
        // resulting layout height.
        ListViewTool.setListViewHeight(lv_cookbook);

        LogUtil.d("MainCookBookPage","lv_cookbook getHeight:"+ lv_cookbook.getLayoutParams().height);

        // A page shorter than 10 entries means the list has ended
        if(cookBooks.size() % 10 != 0){
            Toast.makeText(mContext,mContext.getString(R.string.cook_list_end),Toast.LENGTH_LONG).show();
            cook_scrollview.setMode(PullToRefreshBase.Mode.DISABLED);
        }
    }


    @Override
    public void showCookFailure() {
    }

    @Override
    public void onFailure(Throwable throwable) {
        DialogHelper.cancelRoundDialog();
        cook_scrollview.onRefreshComplete();
        isRefreshing = false;
        // Only a failed first page falls back to locally stored recipes; later pages keep what is
        // shown.
        if(pageNum == 1){
            Toast.makeText(mContext,getResources().getString(R.string.error_n2),Toast.LENGTH_LONG).show();
            showCookNoNet();
        }else{
            // Undoes the increment from onRefresh, so the next pull asks for the same page again.
            pageNum--;
            if(throwable != null && throwable.getMessage() != null){
                // The checks are case-sensitive: "Failed to connect to" gives error_n3 while
                // lowercase "failed to connect to" gives error_n2; anything else gives
                // data_exception, and a missing message gives error_n3.
                if(throwable.getMessage().contains("Unable to resolve host") || throwable.getMessage().contains("Failed to connect to")){
                    Toast.makeText(mContext,getResources().getString(R.string.error_n3),Toast.LENGTH_LONG).show();
                }else if(throwable.getMessage().contains("failed to connect to")){
                    Toast.makeText(mContext,getResources().getString(R.string.error_n2),Toast.LENGTH_LONG).show();
                }else{
                    Toast.makeText(mContext,getResources().getString(R.string.data_exception),Toast.LENGTH_LONG).show();
                }
            }else{
                Toast.makeText(mContext,getResources().getString(R.string.error_n3),Toast.LENGTH_LONG).show();
            }

        }
    }

    public void showCookNoNet(){
        List<RecipeBean> list = RecipeDao.getAllData();
        if(list!=null && list.size() != 0){
            // Each stored recipe is converted and appended to cookBooks; the adapter is created on
            // the first pass if none exists and is refreshed on later ones.
            for (int i=0;i<list.size();i++){
                CookBook cookBook = recipeConvert(list.get(i));
                cookBooks.add(cookBook);
                if(adapter == null){
                    adapter = new CookBookAdapter(mContext,cookBooks);
                    lv_cookbook.setAdapter(adapter);
                }else{
                    adapter.setList(cookBooks);
                    adapter.notifyDataSetChanged();
                }

            }
        }
    }

    public CookBook recipeConvert(RecipeBean recipeBean){
        CookBook cookBook = new CookBook();
        cookBook.setCookbook_id(recipeBean.getRecipeId());
        cookBook.setCookbook_name(recipeBean.getName());
        cookBook.setCookbook_image(recipeBean.getDescImgUrl());
        String desc =recipeBean.getDesc();
        // Tags come from the comma-separated desc, for example "spicy,quick" gives two TagBeans;
        // desc must not be null.
        String[] descs = desc.split(",");
        List<TagBean> tagBeanList = new ArrayList<>();
        for (int i=0;i<descs.length;i++){
            TagBean tagBean = new TagBean();
            tagBean.setTag_name(descs[i]);
            tagBeanList.add(tagBean);
        }
        cookBook.setTag_list(tagBeanList);
        // getDougouUrl must hold a decimal integer string, or Integer.valueOf throws
        // NumberFormatException.
        cookBook.setHave_video(Integer.valueOf(recipeBean.getDougouUrl()));
        return cookBook;
    }
}
