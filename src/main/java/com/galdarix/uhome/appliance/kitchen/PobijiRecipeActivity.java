/*
 * Shows a paged list of recipes for one tag, with pull-to-refresh and load-more, and opens a
 * detail screen when an item is tapped. onCreate reads the tag from the launching Intent, builds
 * the views, wires the listeners and asks the presenter for page one. The refresh and load-more
 * listeners change currentPage and set a flag before asking again. The presenter answers through
 * onPobiRecipes or onPobiRecipesFail, which read isLoadMore to choose between appending and
 * replacing, then clear both flags and stop the indicators.
 */
package com.galdarix.uhome.appliance.kitchen;

import android.content.Context;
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
import com.galdarix.uhome.appliance.kitchen.adapter.SelectedRecipeAdapter;
import com.hs.life_main.RecyclerViewSpaceDecoration;
import com.galdarix.uhome.appliance.kitchen.view.Utils;
import com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.RecipesDetailActivity;
import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.biz_kitchen.bean.PobiRecipeBean;
import com.hs.biz_kitchen.presenter.PobiRecipePresenter;
import com.hs.biz_kitchen.view.IPobiRecipeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PobijiRecipeActivity extends AppCompatActivity implements IPobiRecipeView {

    private TextView title;
    private ImageView img_back;
    @Autowired
    PobiRecipePresenter pobiRecipePresenter;
    /**
     * Passed unchanged as the first argument of every request; nothing in this class changes it.
     */
    private int cookbook_type = 6;
    /**
     * One-based page number: refresh sets it to 1, load-more adds 1, and a failed load-more takes
     * 1 away again.
     */
    private int currentPage = 1;
    private String tag_id;
    private String equipment_type;
    private String cookbook_tag_name;
    private SmartRefreshLayout refresh_layout;
    private LinearLayoutManager manager;
    private RecyclerView recyclerView;
    private SelectedRecipeAdapter adapter;
    private boolean isRefresh;
    /**
     * Set just before a load-more request and cleared by either reply; a success reply reads it to
     * decide whether to append or replace.
     */
    private boolean isLoadMore;
    private Context mContext;

    public PobijiRecipeActivity() {
        AnnotionProcessor.of(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_recpe);
        this.mContext = this;
        // handleIntent must come before initData, which sends tag_id and shows cookbook_tag_name,
        // and initView before initListener, which attaches to the views and the adapter.
        handleIntent();
        initView();
        initListener();
        initData();
    }

    private void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                finish();
            }
        });

        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage = 1;
                isRefresh = true;
                initData();
            }
        });

        refresh_layout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: with page 1 shown, the first load-more asks for page 2; if that fails,
                // onPobiRecipesFail sets the page back to 1, so the next load-more asks for page 2
                // again.
                ++currentPage;
                isLoadMore = true;
                initData();
            }
        });

        adapter.setOnItemClickListener(new SelectedRecipeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String cookbook_id) {
                // Only the cookbook id is forwarded, under the "cookbook_id" extra.
                Intent intent = new Intent(PobijiRecipeActivity.this.mContext, RecipesDetailActivity.class);
                intent.putExtra("cookbook_id", cookbook_id);
                startActivity(intent);
            }
        });

    }

    private void initData() {
        // Sends type, page, a fixed string, a page size of 20 and tag_id; the list reaches the
        // screen only through onPobiRecipes. The title is set again on every refresh and
        // load-more.
        pobiRecipePresenter.getSelectedRecipes(cookbook_type, currentPage, "\u6676\u94bbQ3", 20, tag_id);
        title.setText(cookbook_tag_name);
    }

    private void handleIntent() {
        // getStringExtra gives null for a missing extra, so an Intent without "tag_id" sends null
        // to the presenter.
        tag_id = getIntent().getStringExtra("tag_id");
        equipment_type = getIntent().getStringExtra("equipment_type");
        cookbook_tag_name = getIntent().getStringExtra("cookbook_tag_name");

    }

    private void initView() {

        title = findViewById(R.id.title);
        img_back = findViewById(R.id.img_back);

        /****************************************************
         *SmartRefreshLayout
         ***************************************************/

        refresh_layout = findViewById(R.id.refresh_layout);
        refresh_layout.setRefreshHeader(new ClassicsHeader(mContext));
        refresh_layout.setRefreshFooter(new ClassicsFooter(mContext));

        /*********************************************
         *RecyclerView
         **********************************************/
        recyclerView = findViewById(R.id.reclerview);
        manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Spacing between rows is 5 dp, converted to pixels for this device.
        recyclerView.addItemDecoration(new RecyclerViewSpaceDecoration(Utils.dpToPx(mContext, 5)));
        adapter = new SelectedRecipeAdapter(mContext);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public String getIdentifier() {
        return null;
    }

    @Override
    public void onPobiRecipes(PobiRecipeBean data, boolean succ) {
        // A reply with no bean or no list leaves the adapter as it is; the flags and indicators
        // are still reset.
        if (adapter != null && data != null && data.getCookbook_list() != null) {
            if (isLoadMore) {
                // Example: 20 rows shown and page 2 brings 20 more, so all holds 40. They are
                // written into the new reply bean, which then replaces the adapter's data.
                PobiRecipeBean alreadyHas = adapter.getData();
                List<PobiRecipeBean.CookbookListBean> all = new ArrayList<>();
                if (alreadyHas != null && alreadyHas.getCookbook_list() != null) {
                    all.addAll(alreadyHas.getCookbook_list());
                }
                all.addAll(data.getCookbook_list());
                data.setCookbook_list(all);
            }

            adapter.setData(data);
        }
        // Cleared after every reply, including an ignored empty one, so the next gesture starts
        // from a clean state.
        isRefresh = isLoadMore = false;
        if (refresh_layout != null) {
            refresh_layout.finishLoadmore();
            refresh_layout.finishRefresh();
        }
    }

    @Override
    public void onPobiRecipesFail(String data) {
        // On failure the shown list is kept; the flags and indicators are reset, and a failed
        // load-more moves the page back so it is asked for again.
        if (isLoadMore) {
            --currentPage;
        }
        isLoadMore = isRefresh = false;
        if (refresh_layout != null) {
            refresh_layout.finishLoadmore();
            refresh_layout.finishRefresh();
        }
    }

}
