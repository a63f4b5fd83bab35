/*
 * Supplies pages to a ViewPager from a fixed list of RecipesImageView objects, returning the same
 * view object for every position that maps to it. getCount returns Integer.MAX_VALUE for two or
 * more views, so the pager has in practice no last page. instantiateItem detaches the mapped view,
 * wires its click and adds it again, and destroyItem leaves views attached.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.CookBook;
import com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.RecipesDetailActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.widget.RecipesImageView;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.MobEventHelper;

import java.util.List;

/**
 * A pager that looks endless by wrapping positions onto recipesImageViewList. Tapping an image
 * opens RecipesDetailActivity for the cookBookList entry at the same index modulo the list size
 * (two recipes have two views each).
 */
public class RecipesPagerAdapter extends PagerAdapter {

    private List<RecipesImageView> recipesImageViewList;
    private Context mContext;
    private List<CookBook> cookBookList;

    public RecipesPagerAdapter(Context context, List<RecipesImageView> imageViewList, List<CookBook> cookBookList) {
        mContext = context;
        this.recipesImageViewList = imageViewList;
        this.cookBookList = cookBookList;
    }
    public void setCookBookList(List<CookBook> cookBookList){
        this.cookBookList = cookBookList;
    }

    @Override
    public int getCount() {
        //设置成最大，使用户看不到边界
        if (recipesImageViewList.size() <= 0) {
            return 0;
        } else if (recipesImageViewList.size() == 1) {
            return 1;
        } else {
            return Integer.MAX_VALUE;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself, so a match is by identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Maps the page to a view: with 3 views, position 7 gives index 1.
        int realPosition = position % recipesImageViewList.size();
        if (realPosition < 0)
            realPosition += recipesImageViewList.size();
        RecipesImageView view = recipesImageViewList.get(realPosition);
        ViewParent vp = view.getParent();
        // The view may still be in the container for another position that maps to it, and addView
        // throws if the child already has a parent, so it is detached first.
        if (vp != null) {
            ViewGroup parent = (ViewGroup) vp;
            parent.removeView(view);
        }
        // The index is fixed here, but cookBookList is read on click. After setCookBookList a tap
        // opens the new list's entry at that index modulo its size.
        final int index = realPosition;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Records the click with the analytics agents before opening the detail screen.
                VdsAgent.onClick(this, v);
                MobEventHelper.onEvent(mContext, "1001002003");
                ClickEffectiveUtils.onEvent(mContext, "1001002003");
                Intent intent = new Intent();
                intent.setClass(mContext, RecipesDetailActivity.class);
                intent.putExtra("cookbook_id", cookBookList.get(index % cookBookList.size()).getCookbook_id());
                mContext.startActivity(intent);
            }
        });
        container.addView(view);
        return view;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //Warning：不要在这里调用removeView
    }

}
