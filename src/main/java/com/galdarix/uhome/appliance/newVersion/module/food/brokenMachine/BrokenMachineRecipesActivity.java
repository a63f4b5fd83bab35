/*
 * Shows recipe categories as a horizontal row of fixed-width tabs, each a fifth of the screen
 * wide, above a ViewPager that holds one fragment per category. currentPosition is shared by the
 * tab row, the pager and the handler. Tab taps and page swipes both reset every tab with
 * cleanNavColor and then highlight one with setHeadSelect. Categories, tabs and fragments are
 * built once, on the first onResume. An optional SELECT_POSITION extra picks the first page, and
 * the pager moves to it after a 200 ms delay. Selecting a category also sends analytics events.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine;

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
import com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.fragment.BrokenMachineRecipesFragment;
import com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.presenter.BrokenMachineRecipesPresenterImpl;
import com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.utils.PoBiJiHelper;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.adapter.FoodFragmentPagerAdapter;
import com.galdarix.uhome.appliance.newVersion.util.ScreenUtils;
import com.galdarix.uhome.common.util.MobEventHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrokenMachineRecipesActivity extends BaseAppCompatActivity {

    @BindView(R.id.nav_head_title)
    TextView mTitlText;
    @BindView(R.id.nav_head_back)
    ImageView mBackImage;
    @BindView(R.id.recipes_list_view_pager)
    ViewPager mRecipesListViewPager;
    @BindView(R.id.food_category_head_scroll)
    HorizontalScrollView mFoodCategoryScrollView;
    @BindView(R.id.food_category_head_layout)
    LinearLayout mFoodCategoryLayout;

    private String TAG = BrokenMachineRecipesActivity.class.getSimpleName();
    private List<RecipesCategory> recipesCategoryList;
    private BrokenMachineRecipesPresenterImpl brokenMachineRecipesPresenter;
    /**
     * Holds one cell per category, in category order, so a list index equals a pager page index.
     */
    private List<RelativeLayout> headLayoutList = new ArrayList<>();//头部数据
    private ArrayList<Fragment> fragmentList = new ArrayList<>(); //数据
    private static final String INTENT_SELECT = "intent_data";
    private static final int SET_POSITION= 0x1101;
    private final int ITEMNUM = 5; // 一屏几个显示
    private int itemWidth = 0; //列宽度
    private final int HEADHEIGHT = 32;
    private final int LINEHEIGHT = 15;
    private final int LINEWIDTH = 1;
    private int currentPosition = 0;
    private String typeId;
    public static final String SELECT_POSITION = "select position";

    private boolean isInit = true;

    /**
     * Passes id under INTENT_SELECT, which onCreate reads as typeId. No SELECT_POSITION is set, so
     * the first tab is selected.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, BrokenMachineRecipesActivity.class);
        intent.putExtra(INTENT_SELECT, id);
        context.startActivity(intent);
    }


    /**
     * Created on the main thread while the activity is constructed, so SET_POSITION runs there
     * even when it is sent from the worker thread in initViewData.
     */
    Handler handler = new Handler() {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // For example, a 1080 px wide screen gives itemWidth 216, so five tabs fill one screen
        // width.
        itemWidth = ScreenUtils.getScreenWidth(mContext) / ITEMNUM;
        typeId = getIntent().getStringExtra(INTENT_SELECT);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_broken_machine_recipes;
    }

    @Override
    protected void initViews(Bundle saveInstanceState) {
        mTitlText.setText(getResources().getString(R.string.broken_machine_recipes));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isInit makes the list, tabs and fragments be built only once, not again each time the
        // activity resumes.
        if (isInit) {//首次进入
            isInit = false;
            initViewData();
        }

    }

    /**
     * 初始化自定义视图
     */

    private void initViewData() {
        // -1 means the extra is absent. Any value of 0 or more becomes the starting index.
        int intExtra = getIntent().getIntExtra(SELECT_POSITION, -1);
        if (intExtra > -1) {
            currentPosition = intExtra;
        } else {
            currentPosition = 0;
        }
        // With a typeId the helper returns categories for that type. Without one it returns its
        // default list.
        if (typeId != null) {
            recipesCategoryList = PoBiJiHelper.getRecipeCategoryNameList(mContext, typeId);
        } else {
            recipesCategoryList = PoBiJiHelper.getRecipeCategoryNameList(mContext);
        }
        // currentPosition must be set before initHead, because initHead highlights the tab at that
        // index while it builds the row.
        initHead();
        initFragment();
        // The page move is deferred. A worker thread sleeps 200 ms, then the handler calls
        // setCurrentItem on the main thread. An extra of exactly 0 still takes this path.
        if (intExtra != -1) {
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
        finish();

    }

    /**
     * 头部适配
     */
    private void initHead() {
        if (recipesCategoryList.size() == 0) {

        } else {
            headLayoutList.clear();
            mFoodCategoryLayout.removeAllViews();
            // Each cell is a RelativeLayout whose child 0 is the TextView and child 1 is the
            // divider. cleanNavColor and setHeadSelect find them by these indexes.
            for (int i = 0; i < recipesCategoryList.size(); i++) {//头部循环
                RelativeLayout relativeLayout = new RelativeLayout(mContext);
                TextView textView = new TextView(mContext);
                textView.setText(recipesCategoryList.get(i).getCategoryName());
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(mContext.getResources().getColor(R.color.black));
                textView.setBackgroundResource(R.color.backgroud_gray_color);
                // The text is one divider width narrower than the cell, which leaves room for the
                // divider line.
                relativeLayout.addView(textView, new RelativeLayout.LayoutParams(itemWidth - UnitUtils.dip2px(mContext, LINEWIDTH), UnitUtils.dip2px(mContext, HEADHEIGHT)));
                View linView = new View(mContext);
                linView.setBackgroundResource(R.color.split_line_vertical_color);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(UnitUtils.dip2px(mContext, LINEWIDTH), UnitUtils.dip2px(mContext, LINEHEIGHT));
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                // The divider has only a vertical-centering rule, so it sits at the cell's left
                // edge as a separator from the previous tab.
                relativeLayout.addView(linView, layoutParams);
                relativeLayout.setBackgroundResource(R.color.backgroud_gray_color);
                mFoodCategoryLayout.addView(relativeLayout, itemWidth, UnitUtils.dip2px(mContext, HEADHEIGHT));
                relativeLayout.setOnClickListener(onCategoryClickListener);
                // The index stored here is read back by onCategoryClickListener to choose the
                // page.
                relativeLayout.setTag(i);
                if (i == currentPosition) {
                    PoBiJiHelper.sendEventToMobclickAgent(mContext, recipesCategoryList.get(currentPosition).getCategoryName());
                    textView.setBackgroundResource(R.color.color_orange);
                    relativeLayout.setBackgroundResource(R.color.color_orange);
                    linView.setVisibility(View.GONE);
                } else if(currentPosition !=recipesCategoryList.size()){
                    if(i==currentPosition+1){
                        linView.setVisibility(View.GONE);
                    }
                }
                headLayoutList.add(relativeLayout);
            }
        }
    }

    /**
     * Shared by every tab cell. The tapped cell's tag gives the page. When the page actually
     * changes, ViewPager also calls onPageSelected, which scrolls the tab row and repaints the
     * highlight again.
     */
    private View.OnClickListener onCategoryClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            int position = (int) view.getTag();
            currentPosition = position;
            mRecipesListViewPager.setCurrentItem(position);
            PoBiJiHelper.sendEventToMobclickAgent(mContext, recipesCategoryList.get(currentPosition).getCategoryName());
            cleanNavColor();
            setHeadSelect(currentPosition);
            // Sends a fixed product name and the tapped category name under the "MenuClassClick"
            // event.
            Map<String, String> map = new HashMap<>();
            map.put("productName", "破壁机菜谱");
            map.put("productCategory", recipesCategoryList.get(currentPosition).getCategoryName());
            MobEventHelper.onEventMap(mContext, "MenuClassClick", map);
        }
    };

    //初始化Adapater
    private void initFragment() {

        if (recipesCategoryList.size() == 0) {
        } else {
            // One fragment per category, created in the same order as the tabs. Each fragment gets
            // only its category name, under the key "categroyName".
            fragmentList.clear();
            for (int i = 0; i < recipesCategoryList.size(); i++) {
                Bundle bundle = new Bundle();
                bundle.putString("categroyName", recipesCategoryList.get(i).getCategoryName());
                BrokenMachineRecipesFragment brokenMachineRecipesFragment = new BrokenMachineRecipesFragment();
                brokenMachineRecipesFragment.setArguments(bundle);
                fragmentList.add(brokenMachineRecipesFragment);
            }
            Log.e(TAG, "初始化Fragment: =======================>" + fragmentList.size());
            FoodFragmentPagerAdapter foodFragmentPagerAdapter = new FoodFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
            mRecipesListViewPager.setAdapter(foodFragmentPagerAdapter);
            mRecipesListViewPager.addOnPageChangeListener(onPageChangeListener);
        }
    }

    //viewpager滑动监听
    public ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            Log.e(TAG, "onPageSelected:========================> " + position);
            currentPosition = position;
            // This keeps the selected tab one slot from the left edge. For example, with position
            // 3 and itemWidth 216, the row scrolls to x = 432.
            mFoodCategoryScrollView.smoothScrollTo((position - 1) * itemWidth, 0);
            cleanNavColor();

            setHeadSelect(position);

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    //清除头标签选中状态两个view第二个为分割线
    public void cleanNavColor() {
        for (int i = 0; i < headLayoutList.size(); i++) {
            headLayoutList.get(i).setBackgroundResource(R.color.white);
            headLayoutList.get(i).getChildAt(0).setBackgroundResource(R.color.white);
            headLayoutList.get(i).getChildAt(1).setVisibility(View.VISIBLE);
            TextView textView = (TextView) headLayoutList.get(i).getChildAt(0);
            textView.setTextColor(Color.parseColor("#000000"));
            textView.setBackgroundResource(R.color.backgroud_gray_color);
            headLayoutList.get(i).setBackgroundResource(R.color.backgroud_gray_color);
        }
    }

    /**
     * 设置头部
     *
     * @param position
     */
    public void setHeadSelect(int position) {
        headLayoutList.get(position).setBackgroundResource(R.color.color_orange);
        RelativeLayout view = headLayoutList.get(position);
        view.getChildAt(1).setVisibility(View.INVISIBLE);
        if (position != headLayoutList.size() - 1) {
            headLayoutList.get(position + 1).getChildAt(1).setVisibility(View.INVISIBLE);
        }
        view.getChildAt(0).setBackgroundResource(R.color.color_orange);
        TextView textView = (TextView) view.getChildAt(0);
        textView.setTextColor(Color.parseColor("#ffffff"));
    }
}
