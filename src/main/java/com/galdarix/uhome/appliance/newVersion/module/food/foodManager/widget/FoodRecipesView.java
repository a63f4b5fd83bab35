/*
 * Shows an auto-advancing recipe carousel with a dot indicator, plus entries that open recipe
 * search, the category screen and preset tag or taste searches. setCookBooks hands a new list to
 * the view's Handler, which either builds the pages and dots or rebinds the existing pages.
 * Auto-scroll is a queued MSG_UPDATE_PAGE: a user drag or an RxBus refresh-start event cancels it,
 * and pager idle or refresh-finish events queue it again after SCROLL_DELAY. cookBookList,
 * recipesImageViewList and currentPosition are shared by the handler, the page listener and
 * RecipesPagerAdapter, which was built with the same list objects.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvelio.tools.UnitUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.category.CookCateActivity;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.category.bean.TagCate;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.category.bean.TasteBean;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.catesearch.CateSearchActivity;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.SearchCookActivity;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.CookBook;
import com.galdarix.uhome.appliance.newVersion.module.device.PoBiJiCategoryActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.adapter.RecipesPagerAdapter;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.BaseEvent;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.RxBus;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

public class FoodRecipesView extends LinearLayout {

    /**
     * Tag id of the TagCate that brainTonicClickListener sends to CateSearchActivity.
     * HEALTH_DIET_TAG_ID does the same for healthDietClickListener.
     */
    private static final String BRAIN_TONIC_TAG_ID="13024";

    private static final String HEALTH_DIET_TAG_ID="13020";

    /**
     * Taste id of the TasteBean that homeDishesClickListener sends under the "taste" extra.
     */
    private static final String HOME_DISHES_TASTE_ID="1314";//家常菜

    private TextView mFoodSearchText,tv_cate;

    private ViewPager mRecipesViewPager;

    private LinearLayout mBrokenMachineRecipesLayout, mHomeDishesLayout, mHealthDietLayout, mBrainTomicLayout,mPointLayout;

    private DisplayImageOptions options;

    private Context mContext;

    /**
     * Recipes behind the carousel. Each setCookBooks call replaces this with a copy, and the
     * adapter receives it through setCookBookList.
     */
    private List<CookBook> cookBookList=new ArrayList<>();

    /**
     * One view per page. The adapter holds this same list object, so the list is only cleared and
     * refilled, never reassigned.
     */
    private List<RecipesImageView> recipesImageViewList=new ArrayList<>();

    private RecipesPagerAdapter recipesPagerAdapter;

    private HashMap<String, Object> cateMap = new HashMap<>();

    /**
     * Pager position of this view instance.
     */
    private int currentPosition=0;

    /**
     * MSG_STOP_SCROLL has no case in handleMessage. Like every message, it only triggers the
     * removal of pending MSG_UPDATE_PAGE messages, and that removal is what stops the carousel.
     */
    private static final int MSG_UPDATE_PAGE=0x1001;
    private static final int MSG_STOP_SCROLL=0x1002;
    private static final int MSG_RESET_RECIPES=0x1003;
    private static final int MSG_START_RECIPES=0x1004;

    /**
     * Milliseconds between automatic page advances.
     */
    private static final long SCROLL_DELAY=5000L;

    /**
     * Kept so that onDetachedFromWindow can end the RxBus subscription opened in initRxBus.
     */
    private Subscription refreshSubscription;

    /**
     * Every constructor ends in initView, so the layout, adapter, listeners and RxBus subscription
     * exist before any setter runs.
     */
    public FoodRecipesView(Context context) {
        super(context);
        initView(context);
    }

    public FoodRecipesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FoodRecipesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Copies the entries into this view's own map, so later changes to the caller's map are not
     * seen. A null argument throws from putAll.
     */
    public void setCateMap(HashMap<String, Object> cateMap) {
        this.cateMap.clear();
        this.cateMap.putAll(cateMap);
    }

    /**
     * The first non-empty list builds the page views and dots. Later lists of the same size rebind
     * the existing page views and jump back to page 0; a list of another size rebuilds them.
     */
    public void setCookBooks(List<CookBook> cookBooks){
        // clear() empties the list the adapter was built with. The field then switches to a copy
        // of the caller's list.
        List<CookBook> books=new ArrayList<>(cookBooks);
        this.cookBookList.clear();
        this.cookBookList=books;
        //refresh recipes data
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (recipesImageViewList.size()<=0){
                    handler.sendEmptyMessage(MSG_START_RECIPES);
                }else {
                    handler.sendEmptyMessage(MSG_RESET_RECIPES);
                }
            }
        }).start();

    }

    private void initRxBus(){
        // The callback only posts to the handler. Refresh start queues MSG_STOP_SCROLL, which
        // drops the pending advance, and refresh finish queues a new advance after SCROLL_DELAY.
        refreshSubscription = RxBus.getDefault().toObservable(BaseEvent.class).subscribe(new Action1<BaseEvent>() {
            @Override
            public void call(BaseEvent baseEvent) {
                // 1048578 stops the auto scroll, 1048579 restarts it
                if (baseEvent.getType() == BaseEvent.REFRESH_START_TYPE){
                    handler.sendEmptyMessage(MSG_STOP_SCROLL);
                }else if(baseEvent.getType()==BaseEvent.REFRESH_FINISH_TYPE){
                    handler.sendEmptyMessageDelayed(MSG_UPDATE_PAGE, SCROLL_DELAY);
                }
            }
        });
    }

    /**
     * Builds one image view per recipe, two per recipe when there are two, since the pager keeps
     * three pages live and a view can show only one of them. An empty list returns early, so a
     * later setCookBooks call takes this path again.
     */
    private void initRecipesView(){
        if (cookBookList.size()<1){
            return;
        }
        recipesImageViewList.clear();
        // Page count: 2 books give 4 pages (bound to books 0, 1, 0, 1), and any other count n
        // gives n pages; for example, 1 book gives 1 page and 3 books give 3.
        for(int i=0;i<(cookBookList.size()==2?4:cookBookList.size());i++){
            RecipesImageView recipesImageView=new RecipesImageView(mContext,options,i);
            recipesImageView.setRecipesData(cookBookList.get(i%cookBookList.size()));
            recipesImageViewList.add(recipesImageView);
        }
        recipesPagerAdapter.setCookBookList(cookBookList);
        recipesPagerAdapter.notifyDataSetChanged();
        // Puts both the pager and currentPosition at 0, so the next advance goes to page 1.
        mRecipesViewPager.setCurrentItem(0);
        currentPosition=0;
        // Dots follow the book count, not the page count: 2 books give 4 pages but only 2 dots.
        initPointsLayout();
        // Starts auto-scroll. handleMessage, the only caller, has already removed any older
        // pending advance.
        handler.sendEmptyMessageDelayed(MSG_UPDATE_PAGE, SCROLL_DELAY);
    }

    /**
     * Rebinds only as many pages as already exist, page i to entry i modulo the list size. A null
     * entry leaves that page's old data in place.
     */
    private void updateRecipesData(){
        if(cookBookList.size()<1){
            return;
        }
        // With 2 books and 4 pages, pages 0 to 3 get books 0, 1, 0, 1.
        for(int i=0;i<recipesImageViewList.size();i++){
            if(cookBookList.get(i%cookBookList.size())!=null)
                recipesImageViewList.get(i).setRecipesData(cookBookList.get(i%cookBookList.size()));
        }
        recipesPagerAdapter.setCookBookList(cookBookList);
    }

    /**
     * Also runs when the list is empty, after updateRecipesData returns early. The old pages stay,
     * but the pager still returns to page 0 and the timer restarts.
     */
    private void resetRecipeScroll(){
        recipesPagerAdapter.notifyDataSetChanged();
        mRecipesViewPager.setCurrentItem(0);
        currentPosition=0;
        handler.sendEmptyMessageDelayed(MSG_UPDATE_PAGE, SCROLL_DELAY);
    }

    private void initView(Context context) {
        mContext = context;
        // Inflates with attachToRoot set to true, so the findViewById calls below search this
        // view's own children.
        LayoutInflater.from(mContext).inflate(R.layout.layout_food_recipes, this, true);
        mFoodSearchText = (TextView) findViewById(R.id.food_search_text);
        mRecipesViewPager = (ViewPager) findViewById(R.id.food_receopes_view_pager);
        mBrokenMachineRecipesLayout = (LinearLayout) findViewById(R.id.broken_machine_recipes_layout);
        mBrainTomicLayout = (LinearLayout) findViewById(R.id.brain_tonic_layout);
        mHomeDishesLayout = (LinearLayout) findViewById(R.id.home_dishes_layout);
        mHealthDietLayout = (LinearLayout) findViewById(R.id.health_diet_layout);
        mPointLayout=(LinearLayout) findViewById(R.id.food_recipes_points_layout);
        tv_cate = (TextView) findViewById(R.id.tv_cate);
        // The adapter gets the same two list objects that the view later edits. Because
        // setCookBooks replaces cookBookList, setCookBookList is what keeps the adapter on the
        // current list.
        recipesPagerAdapter=new RecipesPagerAdapter(mContext,recipesImageViewList,cookBookList);
        mRecipesViewPager.setAdapter(recipesPagerAdapter);
        // Every loading, failure and empty-URI state shows food_bg, and images are cached in
        // memory and on disk. All RecipesImageView pages share these options.
        options = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.food_bg)
                .showImageForEmptyUri(R.drawable.food_bg)
                .showImageOnLoading(R.drawable.food_bg)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
        initListener();
        initRxBus();
    }


    private void initListener(){
        mFoodSearchText.setOnClickListener(searchFoodClickListener);

        mBrokenMachineRecipesLayout.setOnClickListener(brokenMachineRecipesClickListener);

        tv_cate.setOnClickListener(cookCateClickListener);

        mHomeDishesLayout.setOnClickListener(homeDishesClickListener);

        mHealthDietLayout.setOnClickListener(healthDietClickListener);

        mBrainTomicLayout.setOnClickListener(brainTonicClickListener);

        mRecipesViewPager.setOnPageChangeListener(onRecipesPageChangeListener);
    }

    /**
     * One 10dp dot per recipe with 5dp margins on each side, and the first dot is selected. Any
     * existing dots are removed first.
     */
    private void initPointsLayout(){
        mPointLayout.removeAllViews();
        for(int i=0;i< cookBookList.size();i++){
            ImageView imageView=new ImageView(mContext);
            if(i==0){
                imageView.setImageResource(R.drawable.passxuanzhong);
            }else {
                imageView.setImageResource(R.drawable.passweizhong);
            }
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(UnitUtils.dip2px(mContext,10f),UnitUtils.dip2px(mContext,10f));
            layoutParams.leftMargin=UnitUtils.dip2px(mContext,5f);
            layoutParams.rightMargin=UnitUtils.dip2px(mContext,5f);
            mPointLayout.addView(imageView,layoutParams);
        }
    }


    private ViewPager.OnPageChangeListener onRecipesPageChangeListener=new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Recorded before the empty check, so a user swipe also moves the point that the next
            // auto-advance starts from.
            currentPosition=position;
            if(cookBookList.size()<1){
                return;
            }
            // Maps a page to a dot; for example, with 2 books, page 5 gives dot 1.
            int index=currentPosition%cookBookList.size();
            for(int i=0;i<cookBookList.size();i++){
                if(i==index){
                    ((ImageView) mPointLayout.getChildAt(i)).setImageResource(R.drawable.passxuanzhong);
                }else {
                    ((ImageView) mPointLayout.getChildAt(i)).setImageResource(R.drawable.passweizhong);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // The MSG_UPDATE_PAGE case never reschedules itself. The next advance is queued here
            // when the pager reports idle after any scroll, automatic or manual, and a drag
            // cancels the pending one.
            switch (state){
                case ViewPager.SCROLL_STATE_IDLE:
                    handler.sendEmptyMessageDelayed(MSG_UPDATE_PAGE, SCROLL_DELAY);
                    break;
                case ViewPager.SCROLL_STATE_DRAGGING:
                    handler.sendEmptyMessage(MSG_STOP_SCROLL);
                    break;
                case ViewPager.SCROLL_STATE_SETTLING:
                    break;
            }
        }
    };


    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that
     * constructs the view. Every page and dot change goes through it.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs for every message before the switch. When one advance fires, any other queued
            // advances are dropped, so idle and refresh-finish events that both queued one still
            // produce a single step.
            if(handler.hasMessages(MSG_UPDATE_PAGE)){
                handler.removeMessages(MSG_UPDATE_PAGE);
            }
            switch (msg.what){
                case MSG_UPDATE_PAGE:
                    // Not wrapped; the dot index uses currentPosition modulo the book count.
                    currentPosition++;
                    mRecipesViewPager.setCurrentItem(currentPosition);
                    break;
                case MSG_START_RECIPES:
                    initRecipesView();
                    break;
                case MSG_RESET_RECIPES:
                    // Rebuilds when the page count the new list needs differs from the current
                    // count, for example 3 pages and a 5-book list; otherwise it rebinds in place.
                    // An empty list takes the rebind branch.
                    if(cookBookList.size()>0&&recipesImageViewList.size()!=(cookBookList.size()==2?4:cookBookList.size())){
                        initRecipesView();
                    }else {
                        updateRecipesData();
                        resetRecipeScroll();
                    }

            }
        }
    };



    private OnClickListener searchFoodClickListener=new OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            MobEventHelper.onEventWithoutPro(mContext,"MenuSearchClick");
            Intent intent = new Intent();
            intent.setClass(mContext, SearchCookActivity.class);
            mContext.startActivity(intent);
        }
    };

    private OnClickListener brokenMachineRecipesClickListener =new OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {//破壁食谱
            VdsAgent.onClick(this, v);
            mContext.startActivity(new Intent(mContext, PoBiJiCategoryActivity.class));
        }
    };

    private OnClickListener cookCateClickListener=new OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            MobEventHelper.onEventWithoutPro(mContext, "MenuCategory");
            ClickEffectiveUtils.onEvent(mContext, "1001002002");
            Intent intent = new Intent();
            intent.setClass(mContext, CookCateActivity.class);
            mContext.startActivity(intent);

        }
    };

    private OnClickListener homeDishesClickListener=new OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            Map<String, String> map = new HashMap<>();
            map.put("productName", "家常菜");
            MobEventHelper.onEventMap(mContext, "MenuClassClick", map);

            // TasteBean takes the name and then the id, while TagCate in the listeners below takes
            // the id and then the name.
            TasteBean tasteBean = new TasteBean(mContext.getResources().getString(R.string.home_dishes), HOME_DISHES_TASTE_ID);
            Intent intent = new Intent();
            intent.setClass(mContext, CateSearchActivity.class);
            // CateSearchActivity receives a taste under "taste" here, and a tag under "tag" from
            // the two tag listeners.
            intent.putExtra("taste", tasteBean);
            mContext.startActivity(intent);
        }
    };

    private OnClickListener healthDietClickListener=new OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            MobEventHelper.onEvent(mContext, "UM_HOME_020");
            TagCate tagCate = new TagCate(HEALTH_DIET_TAG_ID, mContext.getResources().getString(R.string.health_diet));
            Intent intent = new Intent();
            intent.setClass(mContext, CateSearchActivity.class);
            intent.putExtra("tag", tagCate);
            mContext.startActivity(intent);
        }
    };

    private OnClickListener brainTonicClickListener=new OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            TagCate tagCate = new TagCate(BRAIN_TONIC_TAG_ID, mContext.getResources().getString(R.string.brain_tonic));
            Intent intent = new Intent();
            intent.setClass(mContext, CateSearchActivity.class);
            intent.putExtra("tag", tagCate);
            mContext.startActivity(intent);
        }
    };

    /**
     * Ends the RxBus subscription, so refresh events stop posting to the handler once the view
     * leaves the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        if(refreshSubscription!=null&&!refreshSubscription.isUnsubscribed()){
            refreshSubscription.unsubscribe();
        }
        super.onDetachedFromWindow();
    }
}
