/*
 * Shows a tabbed recipe browser. onCreate asks SelectedRecipesPresenter for recipe categories, and
 * onSelectedRecipes turns the returned tag list into RecipesCategory items, a horizontal strip of
 * tab views and one PobijiRecipeFragment page per category in the ViewPager. recipesCategoryList,
 * headLayoutList and fragmentList share the same index, and currentPosition holds the selected
 * index that tab clicks, page swipes and the delayed handler message all read or write. Tab clicks
 * move the pager, while page changes recolor the strip and scroll it so the tab stays in view. A
 * failed request hides the strip and pager and shows the empty-state image instead.
 */
package com.galdarix.uhome.appliance.kitchen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvelio.tools.UnitUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseAppCompatActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.bean.RecipesCategory;
import com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.utils.PoBiJiHelper;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.adapter.FoodFragmentPagerAdapter;
import com.galdarix.uhome.appliance.newVersion.util.ScreenUtils;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.biz_kitchen.bean.SelectedRecipesModel;
import com.hs.biz_kitchen.presenter.SelectedRecipesPresenter;
import com.hs.biz_kitchen.view.ISelectedRecipeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PobijiRecipesActivity extends BaseAppCompatActivity implements ISelectedRecipeView{

    private String TAG = PobijiRecipesActivity.class.getSimpleName();
    @BindView(R.id.nav_head_title)
    TextView mTitlText;//标题头
    @BindView(R.id.nav_head_back)
    ImageView mBackImage;//返回键
    @BindView(R.id.recipes_list_view_pager)
    ViewPager mRecipesListViewPager;
    @BindView(R.id.food_category_head_scroll)
    HorizontalScrollView mFoodCategoryScrollView;//外围
    @BindView(R.id.food_category_head_layout)
    LinearLayout mFoodCategoryLayout;//里面内容
    @BindView(R.id.iv_pobijiNoRecipe)
    ImageView iv_pobijiNoRecipe;//错误页
    /**
     * Filled only in onSelectedRecipes; initHead and initFragment read it without a null check, so
     * they must run after a non-null response.
     */
    private List<RecipesCategory> recipesCategoryList;
    /**
     * One RelativeLayout per category in category order; child 0 is the title TextView and child 1
     * the divider line, an order that cleanNavColor and setHeadSelect depend on.
     */
    private List<RelativeLayout> headLayoutList = new ArrayList<>();
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private final int ITEMNUM = 4;
    private int itemWidth = 0;
    /**
     * These sizes are in dp and go through UnitUtils.dip2px before being used as pixel sizes.
     */
    private final int HEADHEIGHT = 32;
    private final int LINEHEIGHT = 15;//分割线高度
    private final int LINEWIDTH = 1;//分割线宽度
    /**
     * Index of the selected category, shared by the tab strip, the page listener and the
     * SET_POSITION handler.
     */
    private int currentPosition = 0;
    private boolean isInit = true;
    private static final int SET_POSITION = 0x1101;
    private static final String INTENT_SELECT = "intent_data";
    private String tag_id, equipment_type, cookbook_tag_name;
    /**
     * Set once by the instance initializer at construction; getIdentifier appends it.
     */
    private long mCurrentMs;

    @Autowired
    SelectedRecipesPresenter selectedRecipesPresenter;


    public PobijiRecipesActivity() {
        AnnotionProcessor.of(this);
    }


    /**
     * The intentData string is read back in handleIntent as equipment_type, which every category
     * fragment receives.
     */
    public static void startActivity(Context context, String intentData) {
        Intent intent = new Intent(context, PobijiRecipesActivity.class);
        intent.putExtra(INTENT_SELECT, intentData);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // itemWidth must be set before handleIntent, because initHead sizes the tabs from it; for
        // example a 1080 px wide screen gives 1080 / 4 = 270 px per tab.
        itemWidth = ScreenUtils.getScreenWidth(mContext) / ITEMNUM;
        handleIntent();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_broken_machine_recipes;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitlText.setText("破壁机菜谱");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void handleIntent() {
        equipment_type = getIntent().getStringExtra(INTENT_SELECT);
        // Requests the categories with argument 0; the reply arrives through onSelectedRecipes or
        // onSelectedRecipesFail, which build the views or show the error image.
        selectedRecipesPresenter.getSelectedRecipes(0);
    }

    private void initViewData() {
        Intent intent = getIntent();
        // startActivity never puts a "position" extra, so that path gives -1, selects the first
        // category and schedules no delayed jump.
        int position = intent.getIntExtra("position", -1);
        currentPosition = position > -1 ? position : 0;
        initHead();
        initFragment();
        if (position != -1) {
            // Sleeps 200 ms on a background thread, then posts SET_POSITION, so the pager jumps to
            // currentPosition after initFragment has already set the adapter.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(200);
                        handler.sendEmptyMessage(SET_POSITION);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    @OnClick(R.id.nav_head_back)
    public void backClick() {
        this.finish();
    }

    private void initHead() {
        // An empty list leaves the strip as it is; otherwise the old tabs are removed first, so a
        // repeated call does not duplicate them.
        if (recipesCategoryList.size() != 0) {
            headLayoutList.clear();
            mFoodCategoryLayout.removeAllViews();
            for (int i = 0; i < recipesCategoryList.size(); i++) {
                RelativeLayout layout = new RelativeLayout(mContext);
                TextView textView = new TextView(mContext);
                textView.setText(recipesCategoryList.get(i).getCategoryName());
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(mContext.getResources().getColor(R.color.black));
                textView.setBackgroundResource(R.color.backgroud_gray_color);
                // The text is one divider width narrower than the item; the divider is added after
                // it, so it is drawn on top at the item's left edge, centered vertically.
                RelativeLayout.LayoutParams rlSubLayoutParams = new RelativeLayout.LayoutParams(itemWidth - UnitUtils.dip2px(mContext, LINEWIDTH), UnitUtils.dip2px(mContext, HEADHEIGHT));
                layout.addView(textView, rlSubLayoutParams);
                View verticalLine = new View(mContext);
                verticalLine.setBackgroundResource(R.color.split_line_vertical_color);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(UnitUtils.dip2px(mContext, LINEWIDTH), UnitUtils.dip2px(mContext, LINEHEIGHT));
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                layout.addView(verticalLine, layoutParams);
                layout.setBackgroundResource(R.color.backgroud_gray_color);
                mFoodCategoryLayout.addView(layout, itemWidth, UnitUtils.dip2px(mContext, HEADHEIGHT));
                layout.setOnClickListener(onCategoryClickListener);
                // The tag holds the category index that onCategoryClickListener reads back into
                // currentPosition.
                layout.setTag(i);
                // The selected tab turns orange with its divider hidden, and the next tab also
                // hides its divider so no line borders the orange block; with currentPosition 2,
                // tabs 2 and 3 lose their dividers. The selected category is also reported as an
                // analytics event.
                if (i == currentPosition) {
                    PoBiJiHelper.sendEventToMobclickAgent(mContext, recipesCategoryList.get(currentPosition).getCategoryName());
                    textView.setBackgroundResource(R.color.color_orange);
                    layout.setBackgroundResource(R.color.color_orange);
                    verticalLine.setVisibility(View.GONE);
                } else if (currentPosition != recipesCategoryList.size()&&i== (currentPosition+1)) {
                    verticalLine.setVisibility(View.GONE);
                }
                headLayoutList.add(layout);
            }
        }
    }


    //点击头部
    private View.OnClickListener onCategoryClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            // Passes the click to the VdsAgent analytics SDK before handling it.
            VdsAgent.onClick(this, v);
            currentPosition = (int) v.getTag();
            // setCurrentItem fires onPageSelected only when the page changes, so the colors are
            // also reset below to cover a click on the tab already shown.
            mRecipesListViewPager.setCurrentItem(currentPosition);

            PoBiJiHelper.sendEventToMobclickAgent(mContext, recipesCategoryList.get(currentPosition).getCategoryName());
            cleanNavColor();
            setHeadSelect(currentPosition);
            // Logs a MenuClassClick event with the fixed product name and the clicked category
            // name.
            Map<String,String> map=new HashMap<>();
            map.put("productName","破壁机菜谱");
            map.put("productCategory",recipesCategoryList.get(currentPosition).getCategoryName());
            MobEventHelper.onEventMap(mContext,"MenuClassClick",map);
        }
    };

    /**
     * Created together with the activity, so SET_POSITION from the background thread in
     * initViewData is handled on the activity's thread, where the ViewPager may be touched.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SET_POSITION:
                    mRecipesListViewPager.setCurrentItem(currentPosition);
                    break;
            }
        }
    };
    /**
     * Returns every tab to the unselected look: gray text and item background, black text, divider
     * visible. The gray writes come after the white ones, so gray is the final background.
     */
    public void cleanNavColor() {
        for (int i = 0; i < headLayoutList.size(); i++) {
            headLayoutList.get(i).setBackgroundResource(R.color.white);
            headLayoutList.get(i).getChildAt(0).setBackgroundResource(R.color.white);
            headLayoutList.get(i).getChildAt(1).setVisibility(View.VISIBLE);
            TextView textView = ((TextView) headLayoutList.get(i).getChildAt(0));
            textView.setTextColor(Color.parseColor("#000000"));
            textView.setBackgroundResource(R.color.backgroud_gray_color);
            headLayoutList.get(i).setBackgroundResource(R.color.backgroud_gray_color);
        }
    }

    /**
     * Colors the tab at position orange with white text and hides its divider and the following
     * tab's divider, unless it is the last tab; position must be a valid index into
     * headLayoutList.
     */
    public void setHeadSelect(int position) {
        headLayoutList.get(position).setBackgroundResource(R.color.color_orange);
        RelativeLayout layout = headLayoutList.get(position);
        layout.getChildAt(1).setVisibility(View.INVISIBLE);
        if (position != headLayoutList.size() - 1) {
            headLayoutList.get(position + 1).getChildAt(1).setVisibility(View.INVISIBLE);
        }
        layout.getChildAt(0).setBackgroundResource(R.color.color_orange);
        ((TextView) layout.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));
    }

    private void initFragment() {
        // Builds one PobijiRecipeFragment per category, passing the category name under both
        // categroyName and cookbook_tag_name, the id under tag_id, and the shared equipment_type.
        if (recipesCategoryList.size() != 0) {
            fragmentList.clear();
            for (int i = 0; i < recipesCategoryList.size(); i++) {
                Bundle bundle = new Bundle();
                bundle.putString("categroyName", recipesCategoryList.get(i).getCategoryName());
                bundle.putString("tag_id", recipesCategoryList.get(i).getCategoryId());
                bundle.putString("equipment_type", equipment_type);
                bundle.putString("cookbook_tag_name", recipesCategoryList.get(i).getCategoryName());
                PobijiRecipeFragment pobijiRecipesFragment = new PobijiRecipeFragment();
                pobijiRecipesFragment.setArguments(bundle);
                fragmentList.add(pobijiRecipesFragment);
            }
            Log.e(TAG, "初始化Fragment: =======================>" + fragmentList.size());
            FoodFragmentPagerAdapter adapter = new FoodFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
            mRecipesListViewPager.setAdapter(adapter);
            // Keeps the strip in step with swipes; a listener is added on each call that reaches
            // this line.
            mRecipesListViewPager.addOnPageChangeListener(onPageChangeListener);
        }
    }

    public ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            Log.e(TAG, "onPageSelected:========================> " + position);
            currentPosition = position;
            // Scrolls so that the tab before the selected one sits at the left edge; with
            // itemWidth 270 and position 3 the target is 540 px, leaving the selected tab second
            // from the left.
            mFoodCategoryScrollView.smoothScrollTo((position - 1) * itemWidth, 0);
            cleanNavColor();
            setHeadSelect(position);

        }
        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public void onSelectedRecipes(SelectedRecipesModel data, boolean recommendRecipe) {
        // A null model is ignored. Otherwise the list is replaced before the empty check, so an
        // empty tag list leaves recipesCategoryList empty and returns without building tabs or
        // showing the error image.
        if (data != null) {
            recipesCategoryList = new ArrayList<>();
            if (data.getCookbook_tag_list() == null || data.getCookbook_tag_list().size() == 0) {
                return;
            }
            List<SelectedRecipesModel.CookbookTagListBean> categroyList = data.getCookbook_tag_list();
            // Copies each tag id and name into a RecipesCategory in response order, which becomes
            // the tab and page order.
            for (int i = 0; i < categroyList.size(); i++) {
                SelectedRecipesModel.CookbookTagListBean tagListBean = categroyList.get(i);
                RecipesCategory recipesCategory = new RecipesCategory();
                recipesCategory.setCategoryId(tagListBean.getCookbook_tag_id());
                recipesCategory.setCategoryName(tagListBean.getCookbook_tag_name());
                recipesCategoryList.add(recipesCategory);
            }
            initViewData();
        }
    }

    @Override
    public void onSelectedRecipesFail(String errorMsg) {
        Log.e(TAG, "onSelectedRecipesFail  " + errorMsg);
        mFoodCategoryScrollView.setVisibility(View.GONE);
        mRecipesListViewPager.setVisibility(View.GONE);
        iv_pobijiNoRecipe.setVisibility(View.VISIBLE);
    }


    @Override
    public String getIdentifier() {
        return getClass().getName() + mCurrentMs;
    }

    {
        mCurrentMs = System.currentTimeMillis();
    }
}
