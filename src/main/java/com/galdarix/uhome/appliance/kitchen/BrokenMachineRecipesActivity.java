/*
 * Shows recipe categories as a horizontal strip of tabs above a ViewPager that has one
 * BrokenMachineRecipesFragment per category, so tab i and page i stand for the same list entry. On
 * the first onResume the categories come from PoBiJiHelper, filtered by the intent's type id when
 * there is one. The tabs are built first, then the pages. Tapping a tab or swiping a page both set
 * currentPosition and repaint the tabs through cleanNavColor and then setHeadSelect.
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

    /**
     * Key for the type id that startActivity stores and onCreate reads back into typeId.
     */
    private static final String INTENT_SELECT = "intent_data";

    /**
     * Callers put an int under this key to choose the opening category. A missing extra reads as
     * -1 and means the first category.
     */
    public static final String SELECT_POSITION = "select position";

    private static final int SET_POSITION = 4353;

    @BindView(R.id.nav_head_title)
    TextView mTitlText;
    @BindView(R.id.nav_head_back)
    ImageView mBackImage;
    @BindView(R.id.food_category_head_scroll)
    HorizontalScrollView mFoodCategoryScrollView;
    @BindView(R.id.food_category_head_layout)
    LinearLayout mFoodCategoryLayout;
    @BindView(R.id.recipes_list_view_pager)
    ViewPager mRecipesListViewPager;

    private BrokenMachineRecipesPresenterImpl brokenMachineRecipesPresenter; //页面presenter

    private String TAG = BrokenMachineRecipesActivity.class.getSimpleName();

    private String typeId;

    private List<RecipesCategory> recipesCategoryList;
    private List<RelativeLayout> headLayoutList = new ArrayList<>();
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    /**
     * Five tabs share the screen width. onCreate divides by this to get itemWidth, e.g. a 1080 px
     * wide screen gives 216 px per tab.
     */
    private final int ITEMNUM = 5;
    private int itemWidth = 0;
    /**
     * Tab height, separator height and separator width, all in dp and converted to px with
     * UnitUtils.dip2px.
     */
    private final int HEADHEIGHT = 32;
    private final int LINEHEIGHT = 15;
    private final int LINEWIDTH = 1;
    /**
     * Index of the selected category, shared by the tab strip, the pager and the click and page
     * listeners.
     */
    private int currentPosition = 0;

    /**
     * Cleared on the first onResume, so the tabs and pages are built only once per activity
     * instance.
     */
    private boolean isInit = true;


    public static void startActivity(Context context, String localDataid) {
        Intent intent = new Intent(context, BrokenMachineRecipesActivity.class);
        intent.putExtra(INTENT_SELECT, localDataid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        itemWidth = ScreenUtils.getScreenWidth(mContext) / ITEMNUM;
        typeId = getIntent().getStringExtra(INTENT_SELECT);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_broken_machine_recipes;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitlText.setText(getResources().getString(R.string.broken_machine_recipes));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        if(isInit){
            isInit = false;
            initViewData();
        }

    }

    private void initViewData(){
        // A negative or missing extra falls back to the first category, e.g. 3 selects the fourth
        // tab.
        int selectPosition = getIntent().getIntExtra(SELECT_POSITION , -1);
        if(selectPosition > -1){
            currentPosition = selectPosition;
        } else {
            currentPosition = 0;
        }

        //展示当前品类数据
        if(typeId != null){
            // With a type id the helper's filtering overload is used, otherwise the overload that
            // takes no type id.
            recipesCategoryList = PoBiJiHelper.getRecipeCategoryNameList(mContext , typeId);
        } else {
            recipesCategoryList = PoBiJiHelper.getRecipeCategoryNameList(mContext);
        }
        initHead();
        initFragment();

        // Only an explicit position moves the pager, because initHead has already highlighted
        // currentPosition. A worker thread waits 200 ms and then posts to handler. handler was
        // built with the no-argument constructor while the activity was created, so setCurrentItem
        // runs on the main thread, after the adapter is set.
        if(selectPosition != -1){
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
    public void backClick(){
        finish();
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SET_POSITION:
                    // When the page actually changes, onPageSelected scrolls and repaints the tabs
                    // for this position.
                    mRecipesListViewPager.setCurrentItem(currentPosition);
                    break;
                default:
                    break;
            }
        }
    };


    /****************************
     * 分类Head部分
     ********************************/
    /**
     * 初始化Head
     */
    private void initHead() {
        // With no categories nothing is built, and any earlier tabs stay as they were.
        if (recipesCategoryList.size() == 0) {
            return;
        }
        headLayoutList.clear();
        mFoodCategoryLayout.removeAllViews();

        for (int i = 0; i < recipesCategoryList.size(); i++) {
            // Each tab is a RelativeLayout whose child 0 is the label and child 1 the separator.
            // cleanNavColor and setHeadSelect read the children by these indexes.
            RelativeLayout relativeLayout = new RelativeLayout(mContext);

            TextView textView = new TextView(mContext);
            textView.setText(recipesCategoryList.get(i).getCategoryName());
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(mContext.getResources().getColor(R.color.black));
            textView.setBackgroundResource(R.color.backgroud_gray_color);

            // The label is 1 dp narrower than its tab, e.g. 216 px minus 3 px leaves 213 px if 1
            // dp converts to 3 px.
            RelativeLayout.LayoutParams textlp = new RelativeLayout.LayoutParams(itemWidth - UnitUtils.dip2px(mContext, LINEWIDTH), UnitUtils.dip2px(mContext, HEADHEIGHT));
            relativeLayout.addView(textView, textlp);

            View lineView = new View(mContext);
            lineView.setBackgroundResource(R.color.split_line_vertical_color);
            // With no horizontal rule the separator sits at the tab's left edge, so it is the
            // divider between this tab and the previous one.
            RelativeLayout.LayoutParams lineLp = new RelativeLayout.LayoutParams(UnitUtils.dip2px(mContext, LINEWIDTH), UnitUtils.dip2px(mContext, LINEHEIGHT));
            lineLp.addRule(RelativeLayout.CENTER_VERTICAL);
            relativeLayout.addView(lineView, lineLp);

            relativeLayout.setBackgroundResource(R.color.backgroud_gray_color);
            mFoodCategoryLayout.addView(relativeLayout, itemWidth, UnitUtils.dip2px(mContext, HEADHEIGHT));
            relativeLayout.setOnClickListener(onCategoryClickListener);
            relativeLayout.setTag(i);

            // The selected tab reports its category, turns orange and drops its own separator. The
            // tab right after it also drops its separator, so the orange tab has no divider on
            // either side. For example, with currentPosition 2, tabs 2 and 3 show no line.
            if (i == currentPosition) {
                PoBiJiHelper.sendEventToMobclickAgent(mContext , recipesCategoryList.get(currentPosition).getCategoryName());
                textView.setBackgroundResource(R.color.color_orange);
                relativeLayout.setBackgroundResource(R.color.color_orange);
                lineView.setVisibility(View.GONE);
            } else if (currentPosition != recipesCategoryList.size()) {
                if (i == currentPosition + 1) {
                    lineView.setVisibility(View.GONE);
                }
            }

            headLayoutList.add(relativeLayout);
        }
    }

    private View.OnClickListener onCategoryClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // initHead set the tag to an Integer index, and this cast unboxes it.
            currentPosition = (int) v.getTag();
            mRecipesListViewPager.setCurrentItem(currentPosition);
            //友盟统计
            PoBiJiHelper.sendEventToMobclickAgent(mContext , recipesCategoryList.get(currentPosition).getCategoryName());
            // All tabs are reset to the idle look before the new one is marked.
            cleanNavColor();
            setHeadSelect(currentPosition);

            Map map = new HashMap<String, String>();
            map.put("productName", "破壁机菜谱");
            map.put("productCategory", recipesCategoryList.get(currentPosition).getCategoryName());
            MobEventHelper.onEventMap(mContext, "MenuClassClick", map);
        }
    };

    /**
     * Resets every tab to the idle look: black label on the gray background, with its separator
     * visible. This must run before setHeadSelect, which then changes only the chosen tab.
     */
    public void cleanNavColor() {
        for (int i = 0; i < headLayoutList.size(); i++) {
            headLayoutList.get(i).setBackgroundResource(R.color.white);
            headLayoutList.get(i).getChildAt(0).setBackgroundResource(R.color.white);
            headLayoutList.get(i).getChildAt(1).setVisibility(View.VISIBLE);  //显示分割线

            TextView headTextview = (TextView) headLayoutList.get(i).getChildAt(0);
            headTextview.setTextColor(Color.parseColor("#000000"));
            headTextview.setBackgroundResource(R.color.backgroud_gray_color);
            headLayoutList.get(i).setBackgroundResource(R.color.backgroud_gray_color);
        }
    }

    /**
     * Highlights one tab with an orange background and a white label. Its own separator and the
     * next tab's are made INVISIBLE, so they keep their space. The last tab has no neighbour, so
     * only its own separator is hidden. position must be a valid index into headLayoutList.
     */
    public void setHeadSelect(int position) {
        headLayoutList.get(position).setBackgroundResource(R.color.color_orange);
        RelativeLayout headRelativeLayout = headLayoutList.get(position);

        headRelativeLayout.getChildAt(1).setVisibility(View.INVISIBLE);  //影藏分割线
        if (position != headLayoutList.size() - 1)
            headLayoutList.get(position + 1).getChildAt(1).setVisibility(View.INVISIBLE);//下面的一个

        TextView headTextView = (TextView) headRelativeLayout.getChildAt(0);
        headTextView.setBackgroundResource(R.color.color_orange);

        TextView headTextview = (TextView) headLayoutList.get(position).getChildAt(0);
        headTextview.setTextColor(Color.parseColor("#ffffff"));
    }


    /**
     * 初始化Fragment
     */
    private void initFragment() {
        if (recipesCategoryList.size() == 0) {
            return;
        }
        fragmentList.clear();
        for (int i = 0; i < recipesCategoryList.size(); i++) {
            Bundle bundle = new Bundle();
            // Page i gets the name of category i, matching tab i, as a Bundle argument.
            bundle.putString("categroyName", recipesCategoryList.get(i).getCategoryName());
            BrokenMachineRecipesFragment recipesFragment = new BrokenMachineRecipesFragment();
            recipesFragment.setArguments(bundle);
            fragmentList.add(recipesFragment);
        }
        Log.e(TAG, "初始化Fragment: =======================>" + fragmentList.size());
        FoodFragmentPagerAdapter adapter = new FoodFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        mRecipesListViewPager.setAdapter(adapter);
        mRecipesListViewPager.addOnPageChangeListener(onPageChangeListener);
    }

    public ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            Log.e(TAG, "onPageSelected:========================> " + position);
            currentPosition = position;
            // Scrolls the strip so the tab before the selected one sits at the left edge, e.g.
            // page 3 with 216 px tabs scrolls to 432 px.
            mFoodCategoryScrollView.smoothScrollTo((position - 1) * itemWidth, 0);
            cleanNavColor();
            setHeadSelect(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
    

}
