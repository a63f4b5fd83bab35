/*
 * Shows the same paged recipe list as a fragment, taking the tag from its arguments Bundle and
 * hiding its own title bar. onCreate stores the host activity as the context. onCreateView then
 * inflates the layout, reads the arguments, wires the listeners and asks the presenter for page
 * one. currentPage, isRefresh and isLoadMore are shared between the refresh and load-more
 * listeners and the two presenter replies: a success reply appends when isLoadMore is set, a
 * failure undoes the page step, and both replies clear the flags and stop the indicators.
 */
package com.galdarix.uhome.appliance.kitchen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.kitchen.adapter.SelectedRecipeAdapter;
import com.hs.life_main.RecyclerViewSpaceDecoration;
import com.galdarix.uhome.appliance.kitchen.view.Utils;
import com.galdarix.uhome.appliance.newVersion.base.BaseFragment;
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

public class PobijiRecipeFragment extends BaseFragment implements IPobiRecipeView {

    private TextView title;
    private ImageView img_back;
    private RelativeLayout rl_top_title;
    @Autowired
    PobiRecipePresenter pobiRecipePresenter;
    /**
     * Sent unchanged as the first argument of every request.
     */
    private int cookbook_type = 6;
    /**
     * One-based page number: refresh sets it to 1, load-more adds 1, and a failed load-more takes
     * 1 away.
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
     * Set only by the load-more listener and cleared by both replies; onPobiRecipes reads it to
     * decide between appending and replacing.
     */
    private boolean isLoadMore;
    private Context mContext;

    public PobijiRecipeFragment() {
        // pobiRecipePresenter is not set anywhere else here, so initData depends on this call
        // having filled the @Autowired field.
        AnnotionProcessor.of(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored here because onCreateView uses mContext to inflate the layout and to build the
        // header, footer, layout manager and adapter.
        mContext = this.getActivity();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_selected_recpe, null);
        // initView must run before initListener and initData, which use the views and the adapter,
        // and handleIntent must run before initData, which sends tag_id.
        initView(view);
        handleIntent();
        initListener();
        initData();
        return view;
    }

    private void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Closes the whole host activity, not only this fragment.
                getActivity().finish();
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
                // Example: after page 1, load-more asks for page 2; if that fails,
                // onPobiRecipesFail sets the page back to 1 so the next attempt asks for page 2
                // again.
                ++currentPage;
                isLoadMore = true;
                initData();
            }
        });

        adapter.setOnItemClickListener(new SelectedRecipeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String cookbook_id) {
                Intent intent = new Intent(PobijiRecipeFragment.this.mContext, RecipesDetailActivity.class);
                intent.putExtra("cookbook_id", cookbook_id);
                startActivity(intent);
            }
        });

    }

    @Override
    public void initData() {

        pobiRecipePresenter.getSelectedRecipes(cookbook_type, currentPage, "\u6676\u94bbQ3", 20, tag_id);
        title.setText(cookbook_tag_name);
    }

    private void handleIntent() {
        // With no arguments Bundle each value becomes an empty string; with a Bundle that lacks
        // the key, getString gives null instead.
        tag_id = getArguments() != null ? getArguments().getString("tag_id") : "";
        equipment_type = getArguments() != null ? getArguments().getString("equipment_type") : "";
        cookbook_tag_name = getArguments() != null ? getArguments().getString("cookbook_tag_name") : "";
        // Logs the three values at error level under the tag "NewFood".
        Log.e("NewFood", "1111111tag_id=" + tag_id + "," + equipment_type + "," + cookbook_tag_name);
    }

    private void initView(View view) {

        title = view.findViewById(R.id.title);
        img_back = view.findViewById(R.id.img_back);
        rl_top_title = view.findViewById(R.id.rl_top_title);
        // GONE removes the bar from layout entirely, so no space is kept for it.
        rl_top_title.setVisibility(View.GONE);
        /****************************************************
         *SmartRefreshLayout
         ***************************************************/

        refresh_layout =view. findViewById(R.id.refresh_layout);
        refresh_layout.setRefreshHeader(new ClassicsHeader(mContext));
        refresh_layout.setRefreshFooter(new ClassicsFooter(mContext));

        /*********************************************
         *RecyclerView
         **********************************************/
        recyclerView = view.findViewById(R.id.reclerview);
        manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Rows are spaced 5 dp apart, converted to pixels.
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
        // A reply with no bean or list is dropped, but the flags and indicators are still
        // reset.
        if (adapter != null && data != null && data.getCookbook_list() != null) {
            if (isLoadMore) {
                // Example: 20 rows shown plus 20 from page 2 gives 40 in all, written into the
                // reply bean that then replaces the adapter's data.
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
        // Cleared after every reply, even one that changed nothing, so a later refresh is not
        // mistaken for a load-more.
        isRefresh = isLoadMore = false;
        if (refresh_layout != null) {
            refresh_layout.finishLoadmore();
            refresh_layout.finishRefresh();
        }
    }

    @Override
    public void onPobiRecipesFail(String data) {
        // On failure the list is kept; a failed load-more steps the page back, and the flags and
        // indicators are reset.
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
