/*
 * Displays a top list of up to three recipe items, each with an image, title, effect text, click
 * count and divider, and shows an empty-state text instead when there is no data. init inflates
 * the layout, and initView stores the title, the empty view and the three item containers, then
 * finds each item's child views inside its own container. setDatas fills the items by index and
 * switches between the item list and the empty view. Tapping the empty view opens the food
 * selection screen for a logged-in user.
 */
package com.galdarix.uhome.appliance.xinxiaochubeijing.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.FoodSelectActivity;
import com.galdarix.uhome.appliance.newVersion.util.UserUtils;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.smart.haier.zhenwei.utils.DisplayImageUtils;

public class CookbookTopView extends LinearLayout {
    /**
     * Each array has three entries indexed like mItemViews, so index i of every array refers to
     * views inside item container i.
     */
    private ImageView[] mImgs = new ImageView[3]; // 图片对象
    private TextView[] mTextCookbookTitles = new TextView[3]; // 菜谱标题
    private TextView mTextCookbookTopTile; // 菜谱头部标题
    private TextView mEmptyView; // 无顶部数据时显示
    private TextView[] mTextCookbookEffectTexts = new TextView[3]; // 功效
    private TextView[] mTextCookbookNums = new TextView[3]; // 点击数
    private View[] mlins = new View[3]; // 线
    private View[] mItemViews = new View[3]; //子项容器
    public CookbookTopView(Context context) {
        super(context);
        init(context);
    }

    public CookbookTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CookbookTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CookbookTopView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.cookbook_top, this, true);
        initView();
    }

    private void initView() {
        mTextCookbookTopTile = (TextView) findViewById(R.id.text_cookbook_top_tile);
        mEmptyView = (TextView) findViewById(R.id.empty_view);
        mItemViews[0] = findViewById(R.id.cookbook_top_item_0);
        mItemViews[1] = findViewById(R.id.cookbook_top_item_1);
        mItemViews[2] = findViewById(R.id.cookbook_top_item_2);
        // Searching inside each container rather than the whole layout is what lets the three
        // items reuse the same child ids.
        for (int i = 0; i < 3; i++) {
            findArrayView(i, mItemViews[i]);
        }
        // The click is passed to VdsAgent first and then handled in onEmptyViewClick.
        mEmptyView.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                onEmptyViewClick(view);
            }
        });
    }
    /**
     * Only a logged-in user gets the two tracking events and the FoodSelectActivity launch; for
     * anyone else the tap does nothing.
     */
    void onEmptyViewClick(View view) {
        if(UserUtils.isLogin(getContext())){
            MobEventHelper.onEvent(getContext(), "UM_HOME_031");
            ClickEffectiveUtils.onEvent(getContext(),"1000001000");
            Intent intent = new Intent(getContext(), FoodSelectActivity.class);
            getContext().startActivity(intent);
        }
    }

    void findArrayView(int index, View view) {
        mImgs[index] = (ImageView) view.findViewById(R.id.food_recipes_image);
        mTextCookbookTitles[index] = (TextView) view.findViewById(R.id.food_recipes_title_text);
        mTextCookbookEffectTexts[index] = (TextView) view.findViewById(R.id.food_recipes_effect_text);
        mTextCookbookNums[index] = (TextView) view.findViewById(R.id.text_cookbook_top_num);
        mlins[index]=  view.findViewById(R.id.line_cookbook_top);
    }

    public void setTextCookbookTopTile(String textCookbookTopTile) {
        mTextCookbookTopTile.setText(textCookbookTopTile);
    }

    /**
     * Unlike the entrance view, this view itself stays visible and only swaps the items for the
     * empty view. Example: one datas entry with a null listeners array shows item 0 with no click
     * action, hides items 1 and 2, and hides the empty view. Data built with the two-argument
     * constructor has null num and effectText, so those texts show empty.
     */
    public void setDatas(CookbookViewData[] datas, OnClickListener[] listeners) {

        // No data hides all three items and shows the empty view in their place.
        if (datas == null||datas.length==0) {
            for (int i = 0; i < 3; i++) {
                mItemViews[i].setVisibility(GONE);
            }
            mEmptyView.setVisibility(VISIBLE);
            return;
        }
        int length = datas.length;
        int lengthListener = listeners == null ? 0 : listeners.length;

        for (int i = 0; i < 3; i++) {
            if (i < length) {
                CookbookViewData viewData = datas[i];
                DisplayImageUtils.displayImage(viewData.imgUrl, mImgs[i]);
                mTextCookbookTitles[i].setText(viewData.text);
                mTextCookbookEffectTexts[i].setText(viewData.effectText);
                mTextCookbookNums[i].setText(viewData.num);
                // Items beyond the end of the listener array get a null listener, so a click
                // action from an earlier call does not stay attached.
                mItemViews[i].setOnClickListener(i < lengthListener ? listeners[i] : null);
                mItemViews[i].setVisibility(VISIBLE);
            } else {
                mItemViews[i].setOnClickListener(null);
                mItemViews[i].setVisibility(GONE);
            }
        }
        // Hidden after every non-empty call, which undoes an earlier empty state.
        mEmptyView.setVisibility(GONE);
    }
}
