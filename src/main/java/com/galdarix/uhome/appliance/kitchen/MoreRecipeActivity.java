/*
 * Shows a paged, pull-to-refresh list of recipes for the cook class passed as the "cookClass"
 * extra. initData requests page 1 through the presenter. Pulling down resets to page 1, and
 * pulling up asks for the next page after setting isLoadMore. The presenter answers through
 * onMajorRecipes, which appends to the adapter's data during a load-more and replaces it
 * otherwise, or through onMajorRecipesFail, which steps the page back. Both callbacks clear the
 * flags and end any refresh or load-more indicator.
 */
package com.galdarix.uhome.appliance.kitchen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.kitchen.adapter.MajorDoAdapter;
import com.galdarix.uhome.appliance.kitchen.bean.TestBean;
import com.hs.life_main.RecyclerViewSpaceDecoration;
import com.galdarix.uhome.appliance.kitchen.view.Utils;
import com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.RecipesDetailActivity;
import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.biz_kitchen.bean.RecipeListData;
import com.hs.biz_kitchen.presenter.MajorRecipesPresenter;
import com.hs.biz_kitchen.view.IMajorRecipeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MoreRecipeActivity extends AppCompatActivity implements IMajorRecipeView {
    private Activity mContext;
    private TextView title;
    private ImageView img_back;
    private RecyclerView recyclerView;
    private MajorDoAdapter adapter;
    private List<TestBean> list;
    private SmartRefreshLayout refresh_layout;
    @Autowired
    MajorRecipesPresenter presenter;
    private String cookClass;

    /**
     * 1-based number of the last requested page. A refresh sets it to 1, a load-more adds 1, and a
     * failed load-more takes 1 back.
     */
    private int currentPage = 1;
    private boolean isRefresh;
    private boolean isLoadMore;

    public MoreRecipeActivity() {
        // Runs during construction, before onCreate first calls presenter. The @Autowired
        // presenter field has no other assignment in this class.
        AnnotionProcessor.of(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_recipe);
        mContext = this;
        // initView must come first, because it creates adapter and refresh_layout, which
        // initListener registers on.
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        adapter.setOnItemClickListener(new MajorDoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, String cookbookId) {
                Intent intent = new Intent(mContext, RecipesDetailActivity.class);
                intent.putExtra("cookbook_id", cookbookId);
                startActivity(intent);
            }
        });
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                isRefresh = true;
                currentPage = 1;
                // All three requests pass the same arguments apart from the page number.
                presenter.getSelectedRecipes(currentPage, String.valueOf(6), "", cookClass, "10");
            }
        });
        refresh_layout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout layout) {
                // Incremented before the request so the call asks for the next page.
                // onMajorRecipesFail undoes it.
                currentPage++;
                isLoadMore = true;
                presenter.getSelectedRecipes(currentPage, String.valueOf(6), "", cookClass, "10");
            }
        });
    }

    private void initData() {
        cookClass = getIntent().getStringExtra("cookClass");
        presenter.getSelectedRecipes(currentPage, String.valueOf(6), "", cookClass, "10");
        title.setText("更多菜谱");
    }

    private void initView() {
        title = (TextView) findViewById(R.id.title);
        img_back = (ImageView) findViewById(R.id.img_back);
        //刷新加载
        refresh_layout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        refresh_layout.setRefreshHeader(new ClassicsHeader(mContext));
        refresh_layout.setRefreshFooter(new ClassicsFooter(mContext));
        recyclerView = (RecyclerView) findViewById(R.id.reclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new RecyclerViewSpaceDecoration(Utils.dpToPx(mContext, 5)));
        adapter = new MajorDoAdapter(mContext);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onMajorRecipes(RecipeListData recipeListData, boolean isLocal) {
        // A null result or list leaves the adapter as it was, but the flags and indicators are
        // still reset below.
        if (adapter != null && recipeListData != null && recipeListData.getCookbook_list() != null) {
            // Load-more appends: the old items and the new page are copied into a fresh list that
            // replaces the incoming page's list, so e.g. 10 shown plus 10 received gives 20. A
            // refresh or the first load just replaces the data.
            if (isLoadMore) {
                List<RecipeListData.CookbookListBean> cookbookListBeanList = new ArrayList<>();
                RecipeListData tempRecipeListData = adapter.getData();
                if (tempRecipeListData != null && tempRecipeListData.getCookbook_list() != null) {
                    cookbookListBeanList.addAll(tempRecipeListData.getCookbook_list());
                }
                cookbookListBeanList.addAll(recipeListData.getCookbook_list());
                recipeListData.setCookbook_list(cookbookListBeanList);
            }
            adapter.setData(recipeListData);
        }
        //刷新数据
        isRefresh = false;
        isLoadMore = false;
        // Both indicators are finished, whichever one was running.
        if (refresh_layout != null) {
            refresh_layout.finishLoadmore();
            refresh_layout.finishRefresh();
        }
    }

    @Override
    public void onMajorRecipesFail(String error) {
        // Only a failed load-more moves the page back, so the next pull-up asks for the same page
        // again. For example, a failed page 3 returns to 2 and the retry requests 3.
        if (isLoadMore) {
            currentPage--;
        }
        //刷新数据
        isRefresh = false;
        isLoadMore = false;
        if (refresh_layout != null) {
            refresh_layout.finishLoadmore();
            refresh_layout.finishRefresh();
        }
    }

    @Override
    public String getIdentifier() {
        return null;
    }
}
