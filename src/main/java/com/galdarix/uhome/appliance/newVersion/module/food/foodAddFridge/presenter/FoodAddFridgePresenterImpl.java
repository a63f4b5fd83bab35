/*
 * Loads food categories from several remote sources through mDataManager, builds a row of header
 * tabs and a ViewPager of FoodFragment pages from them, and sends chosen food to the server. Each
 * request subscribes an RxJava Subscriber that is first added to mCompositeSubscription, removed
 * again on completion or error, and reports any error through foodAddFridgeView.onFailure. A
 * category result goes through initHead, which rebuilds FoodAddFridgeActivity.headList, and then
 * initFragment, which fills FoodAddFridgeActivity.fragments and the adapter only once. Page
 * changes recolour the tabs with cleanNavColor followed by setHeadSelect. Tab clicks are posted to
 * the caller's handler as FOODADDFRIDGE messages. The context must be a FoodAddFridgeActivity,
 * because it is cast to one.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.presenter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvelio.tools.UnitUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.activity.control.ControlManageActivityUtil;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BasePresenter;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.FoodAddFridgeActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.adapter.FoodFragmentPagerAdapter;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.AddFoodResultBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CatalogAddFoodInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.FoodCatalogBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.FoodCatalogName;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.FoodCatalogNameNew;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.NewCatalogName;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.body.FoodRequestBodyEntity;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.fragment.FoodFragment;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.view.FoodAddFridgeView;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.db.operateDao.CatalogIdDao;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * Presenter for the add-food screen; it is also the click listener attached to every header cell
 * that initHead creates.
 */
public class FoodAddFridgePresenterImpl extends BasePresenter<FoodAddFridgeView> implements View.OnClickListener, FoodAddFridgePresenter{
    FoodAddFridgeView foodAddFridgeView;
    Context context;
    Handler handler;
    /**
     * Pixel width of one header cell; it sizes the cells and also sets the scroll offset when a
     * page is selected.
     */
    int mItemWidth;
    /**
     * Message.what value posted to the handler when a header cell is clicked; arg1 carries the tab
     * index.
     */
    public static final int FOODADDFRIDGE = 110;
    private final int FIRSTVIEW = 0; //第一个widget
    private final int SECONDVIEW = 1; //第二个widget
    /**
     * HEADHEIGHT, LINEHEIGHT and LINEWIDTH are dp values and are converted with UnitUtils.dip2px
     * before they are used as sizes.
     */
    private final int HEADHEIGHT = 32; //头部的高度
    private final int LINEHEIGHT = 15; //分隔线的高度
    private final int LINEWIDTH = 1;  //线条的宽度
    private boolean isEnd;
    private int ZERO = 0;
    /**
     * Becomes true after the first successful initFragment, so later category loads rebuild the
     * headers but keep the existing pages.
     */
    private boolean mCache = false;
    private int currentFragmentIndex;

    public FoodAddFridgePresenterImpl(FoodAddFridgeView foodAddFridgeView, Context context, Handler handler, int mItemWidth) {
        this.foodAddFridgeView = foodAddFridgeView;
        this.context = context;
        this.handler = handler;
        this.mItemWidth = mItemWidth;
    }

    /**
     * ViewPager的切换事件，切换ViewPager的同时，头部的color也跟着变化
     */
    public ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            Log.e(ControlManageActivityUtil.TAG, "onPageSelected:========================> " + position);
            currentFragmentIndex = position;
            // Scrolls so the tab before the selected one stays visible. For example, position 3
            // with a 200 px width scrolls to x = 400, which shows tab 2 at the left edge.
            foodAddFridgeView.getHorizontalScrollView().smoothScrollTo((currentFragmentIndex - 1) * mItemWidth, 0);
            // The order matters: every tab is reset first, then only the selected one is
            // highlighted. Reversing the calls would erase the highlight.
            cleanNavColor();
            setHeadSelect(position);

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

    };
    private ArrayList<FoodCatalogName> newCatalogList = new ArrayList<FoodCatalogName>();

    @Override
    public void loadData(boolean isPullUpRefresh) {

    }

    /**
     * 拿链链的分类目录，用于添加食物
     */
    @Override
    public void getFoodCatalogNameList(String userId, String familyId) {
        // Subscriber for the first category source; it is registered before subscribing so the
        // composite can cancel it.
        Subscriber<List<FoodCatalogName>> subscriber = new Subscriber<List<FoodCatalogName>>() {
                    @Override
                    public void onCompleted() {
                        if (mCompositeSubscription != null) {
                            mCompositeSubscription.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mCompositeSubscription != null) {
                            mCompositeSubscription.remove(this);
                        }
                        foodAddFridgeView.onFailure(e);

                    }

                    @Override
                    public void onNext(final List<FoodCatalogName> listBean) {
                        // Calls CatalogIdDao.deletData with this source's key before the tabs are
                        // rebuilt.
                        CatalogIdDao.deletData("lvlian");
                        FoodCatalogName catalogName = new FoodCatalogName();
                        catalogName.setCatalogName("自定义");
                        // Appends a custom category as the last tab, with id size+1. For example,
                        // 8 server categories give the id "9". The received list itself is
                        // modified.
                        catalogName.setCatalogId(listBean.size() + 1 + "");
                        listBean.add(catalogName);
                        initHead(listBean);
                        initFragment(listBean);
                    }
                };
        mCompositeSubscription.add(subscriber);
        mDataManager.getFoodCatalogNameList(userId, familyId).subscribe(subscriber);
    }

    /**
     * 获取链链的食材分类列表(新的)
     */
    @Override
    public void getFoodCatalogNameListNew(String deviceId, String uUID) {
        FoodRequestBodyEntity entity = new FoodRequestBodyEntity();
        // The request body carries the app version code as its update date.
        entity.setUpdateDate(UserLoginConstant.appVersionCode);
        Subscriber<List<FoodCatalogNameNew>> subscriber = new Subscriber<List<FoodCatalogNameNew>>() {
                    @Override
                    public void onCompleted() {
                        if (mCompositeSubscription != null) {
                            mCompositeSubscription.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mCompositeSubscription != null) {
                            mCompositeSubscription.remove(this);
                        }
                        foodAddFridgeView.onFailure(e);

                    }

                    @Override
                    public void onNext(List<FoodCatalogNameNew> listBean) {
                        // A null list is ignored, so no headers or pages are built and no error is
                        // reported.
                        if (listBean != null) {
                            List<FoodCatalogName> result = new ArrayList<FoodCatalogName>();
                            for (FoodCatalogNameNew foodCatalogNameNew : listBean) {
                                FoodCatalogName catalogName = new FoodCatalogName();
                                // Numeric ids are converted to strings so this source fits the
                                // same FoodCatalogName model as the other sources.
                                catalogName.setCatalogId((foodCatalogNameNew.getId()) + "");
                                catalogName.setCatalogName(foodCatalogNameNew.getName());
                                result.add(catalogName);
                            }
                            CatalogIdDao.deletData("lvlian");
                            FoodCatalogName catalogName = new FoodCatalogName();
                            catalogName.setCatalogName("自定义");
                            // listBean and result have the same size at this point, so the custom
                            // tab's id is the count of server categories plus one.
                            catalogName.setCatalogId((listBean.size() + 1) + "");
                            result.add(catalogName);

                            initHead(result);
                            initFragment(result);
                        }
                    }
                };
        mCompositeSubscription.add(subscriber);
        mDataManager.getFoodCatalogNameListNew(deviceId, uUID, entity).subscribe(subscriber);
    }

    /**
     * 初始化链链的Fragment
     *
     * @param catList 链链的分类列表
     */
    private void initFragment(List<FoodCatalogName> catList) {
        Log.e(ControlManageActivityUtil.TAG, "list的长度:=====================> " + catList.size());
        // An empty list, or pages that were already built, leaves the current adapter untouched. A
        // second category load therefore never replaces the pages.
        if (catList.size() == 0 || mCache) {
            return;
        }
        mCache = true;
        // The list is static and shared with the activity. Clearing it keeps the adapter from
        // holding pages from an earlier build.
        FoodAddFridgeActivity.fragments.clear();
        for (int i = ZERO; i < catList.size(); i++) {
            Bundle args = new Bundle();
            // Each page receives its catalog id under the key "id", in the same order as the
            // header cells, so page index equals tab index.
            args.putString("id", catList.get(i).getCatalogId());
            FoodFragment fragment = new FoodFragment();
            fragment.setArguments(args);
            // This cast, and the one in the adapter below, throws ClassCastException if the
            // context is not a FoodAddFridgeActivity.
            fragment.setFragmentClickListener((FoodAddFridgeActivity) context);
            FoodAddFridgeActivity.fragments.add(fragment);
        }
        Log.e(ControlManageActivityUtil.TAG, "初始化Fragment: =======================>" + FoodAddFridgeActivity.fragments.size());
        FoodFragmentPagerAdapter adapter = new FoodFragmentPagerAdapter(((FoodAddFridgeActivity) context).getSupportFragmentManager(), FoodAddFridgeActivity.fragments);
        foodAddFridgeView.getViewPager().setAdapter(adapter);
        // Because of the mCache guard, the listener is added only once.
        foodAddFridgeView.getViewPager().addOnPageChangeListener(pageListener);
    }

    /**
     * Puts every header cell back to its unselected look: gray cell and text background, black
     * text, and a visible divider (child 1). Child 0 is the TextView that initHead adds first.
     */
    public void cleanNavColor() {
        //把上次选中颜色清空，并且显示灰色
        for (int i = 0; i < FoodAddFridgeActivity.headList.size(); i++) {
            FoodAddFridgeActivity.headList.get(i).setBackgroundResource(R.color.white);
            FoodAddFridgeActivity.headList.get(i).getChildAt(0).setBackgroundResource(R.color.white);
            FoodAddFridgeActivity.headList.get(i).getChildAt(1).setVisibility(View.VISIBLE);
            TextView tv = (TextView) FoodAddFridgeActivity.headList.get(i).getChildAt(0);
            tv.setTextColor(Color.parseColor("#000000"));
            tv.setBackgroundResource(R.color.backgroud_gray_color);
            FoodAddFridgeActivity.headList.get(i).setBackgroundResource(R.color.backgroud_gray_color);
        }
    }

    /**
     * Highlights cell i in orange and hides its own divider and the next cell's divider, so no
     * line touches the orange block. For example, i=2 of 5 hides the dividers of cells 2 and 3,
     * while the last cell hides only its own. i must be a valid index into headList.
     */
    public void setHeadSelect(int i) {
        RelativeLayout item = FoodAddFridgeActivity.headList.get(i);
        item.setBackgroundResource(R.color.color_orange);
        item.getChildAt(1).setVisibility(View.INVISIBLE);
        if (i != FoodAddFridgeActivity.headList.size() - 1) {
            FoodAddFridgeActivity.headList.get(i + 1).getChildAt(1).setVisibility(View.INVISIBLE);
        }
        RelativeLayout rl = FoodAddFridgeActivity.headList.get(i);
        rl.getChildAt(0).setBackgroundResource(R.color.color_orange);
        ((TextView) rl.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));
    }

    /**
     * 初始化上方目录数据
     *
     * @param catList
     */
    private void initHead(List<FoodCatalogName> catList) {

        // An empty list keeps whatever headers are already shown.
        if (catList.size() == ZERO) {
            return;
        }

        // Both the shared list and the layout are cleared, so indices in headList match the cells
        // on screen and the page indices.
        FoodAddFridgeActivity.headList.clear();
        foodAddFridgeView.getHeadLayout().removeAllViews();
        foodAddFridgeView.getLineView().setVisibility(View.VISIBLE);
        for (int i = ZERO; i < catList.size(); i++) {
            RelativeLayout rl = new RelativeLayout(context);
            TextView tv = new TextView(context);
            tv.setText(catList.get(i).getCatalogName());
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(context.getResources().getColor(R.color.black));
            tv.setBackgroundResource(R.color.backgroud_gray_color);
            // The text is 1 dp narrower than the cell, which leaves room for the divider.
            rl.addView(tv, new RelativeLayout.LayoutParams(mItemWidth - UnitUtils.dip2px(context, LINEWIDTH), UnitUtils.dip2px(context, HEADHEIGHT)));

            View line = new View(context);
            line.setBackgroundResource(R.color.split_line_vertical_color);
            RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(UnitUtils.dip2px(context, LINEWIDTH), UnitUtils.dip2px(context, LINEHEIGHT));
            lineParams.addRule(RelativeLayout.CENTER_VERTICAL);
            // The divider has no horizontal rule, so it sits at the left edge of the cell, centred
            // vertically. This is why setHeadSelect hides the next cell's divider.
            rl.addView(line, lineParams);
            rl.setBackgroundResource(R.color.backgroud_gray_color);

            foodAddFridgeView.getHeadLayout().addView(rl, mItemWidth, UnitUtils.dip2px(context, HEADHEIGHT));
            rl.setOnClickListener(this);
            // The tag stores the index that onClick sends as arg1.
            rl.setTag(i);
            // The first cell starts selected, matching page 0. Cells 0 and 1 hide their dividers,
            // just as setHeadSelect(0) would.
            if (i == ZERO) {
                tv.setBackgroundResource(R.color.color_orange);
                rl.setBackgroundResource(R.color.color_orange);
                line.setVisibility(View.GONE);
            } else if (i == SECONDVIEW) {
                line.setVisibility(View.GONE);
            }
            FoodAddFridgeActivity.headList.add(rl);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The click is only passed on to the handler; switching pages is left to whoever owns the
        // handler.
        Message msg = new Message();
        msg.what = FOODADDFRIDGE;
        // Casting the tag to int relies on initHead having set the cell index as the tag.
        msg.arg1 = (int) v.getTag();
        handler.sendMessage(msg);
    }

    /**
     * 上传食材列表到服务器
     *
     */
    @Override
    public void addFridgeFood(String uuid, String deviceId, String familyId, String deviceName,
                              List<CatalogAddFoodInfo> catalogAddFoodInfoList) {
        Subscriber<AddFoodResultBean> subscriber = new Subscriber<AddFoodResultBean>() {
            @Override
            public void onCompleted() {
                if (mCompositeSubscription != null) {
                    mCompositeSubscription.remove(this);
                }

            }

            @Override
            public void onError(Throwable e) {
                if (mCompositeSubscription != null) {
                    mCompositeSubscription.remove(this);
                }
                foodAddFridgeView.onFailure(e);

            }

            @Override
            public void onNext(AddFoodResultBean addFoodResultBean) {
                // On a result, the bottom layout is hidden and the result list is shown with the
                // device name.
                foodAddFridgeView.getButtomLayout().setVisibility(View.GONE);
                foodAddFridgeView.showAddResultLv(addFoodResultBean, deviceName);
            }
        };
        mCompositeSubscription.add(subscriber);
        mDataManager.addFridgeFood(uuid, deviceId, familyId,
                catalogAddFoodInfoList).subscribe(subscriber);
    }

    /**
     * 获取博杰的食材目录
     */
    @Override
    public void getAllFood(String uuid, BjDataBody bjDataBody) {
        Subscriber<FoodCatalogBean> subscriber = new Subscriber<FoodCatalogBean>() {
                    @Override
                    public void onCompleted() {
                        if (mCompositeSubscription != null) {
                            mCompositeSubscription.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mCompositeSubscription != null) {
                            mCompositeSubscription.remove(this);
                        }
                        foodAddFridgeView.onFailure(e);
                    }

                    @Override
                    public void onNext(FoodCatalogBean mFoodCatalogBean) {
                        // newCatalogList is a field reused across calls, so it is cleared to avoid
                        // duplicated tabs.
                        newCatalogList.clear(); //清空之前的集合，然后重新添加
                        CatalogIdDao.deletData("beijing");
                        for (int i = 0; i < mFoodCatalogBean.getFood_category_list().size(); i++) {
                            NewCatalogName mNewCatalogName = mFoodCatalogBean.getFood_category_list().get(i);
                            FoodCatalogName foodCatalogName = new FoodCatalogName();
                            foodCatalogName.setCatalogName(mNewCatalogName.getFood_category_name());
                            // Unlike the other category loaders, no custom tab is appended here,
                            // and ids are already strings.
                            foodCatalogName.setCatalogId(mNewCatalogName.getFood_category_id());
                            newCatalogList.add(foodCatalogName);
                        }
                        initHead(newCatalogList);
                        initFragment(newCatalogList);
                    }
                };
        mCompositeSubscription.add(subscriber);
        mDataManager.getAllFood(uuid, bjDataBody).subscribe(subscriber);

    }

    /**
     * 通过博杰平台向海尔用户的冰箱添加食材
     */
    @Override
    public void addFoodToFridge(String userId, BjDataBody bjDataBody) {
        Subscriber<Integer> subscriber = new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        if (mCompositeSubscription != null) {
                            mCompositeSubscription.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mCompositeSubscription != null) {
                            mCompositeSubscription.remove(this);
                        }
                        foodAddFridgeView.onFailure(e);
                    }

                    @Override
                    public void onNext(Integer code) {
                        // Only code 200 hides the bottom layout and shows a result; any other code
                        // gives no visible response.
                        if (code == 200) {
                            foodAddFridgeView.getButtomLayout().setVisibility(View.GONE);
                            // The result text comes from a string resource, not from the response.
                            foodAddFridgeView.showAddResult(context.getString(R.string.haier_fridge));
                        }

                    }
                };
        mCompositeSubscription.add(subscriber);
        mDataManager.addFoodToFirdge(userId, bjDataBody).subscribe(subscriber);
    }
}
