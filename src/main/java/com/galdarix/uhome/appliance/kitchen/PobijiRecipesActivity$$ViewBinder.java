/*
 * Connects a PobijiRecipesActivity to its layout: bind looks up each required view by resource id,
 * casts it into the matching target field and wires the back button to backClick. It returns an
 * InnerUnbinder that keeps the target and the back view, so unbind can detach the click listener
 * and null every field that bind set. Each unbinder can be unbound once.
 */
package com.galdarix.uhome.appliance.kitchen;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class PobijiRecipesActivity$$ViewBinder<T extends PobijiRecipesActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.mTitlText = finder.castView(finder.findRequiredView(source, R.id.nav_head_title,
            "field 'mTitlText'"), R.id.nav_head_title, "field 'mTitlText'");
        // One lookup serves both the field and the click handler, so the description names both
        // uses and a missing view reports both of them.
        View view = finder.findRequiredView(source, R.id.nav_head_back, "field 'mBackImage' and method 'backClick'");
        target.mBackImage = finder.castView(view, R.id.nav_head_back, "field 'mBackImage'");
        // Kept on the unbinder so that unbind can remove this listener later, since it captures
        // the target.
        unbinder.navHeadBackView = view;
        // DebouncingOnClickListener ignores clicks that follow too closely after one it just
        // handled, so a quick double tap calls backClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.backClick();
            }
        });
        target.mRecipesListViewPager = finder.castView(finder.findRequiredView(source, R.id.recipes_list_view_pager,
            "field 'mRecipesListViewPager'"), R.id.recipes_list_view_pager, "field 'mRecipesListViewPager'");
        target.mFoodCategoryScrollView = finder.castView(finder.findRequiredView(source,
            R.id.food_category_head_scroll, "field 'mFoodCategoryScrollView'"), R.id.food_category_head_scroll,
            "field 'mFoodCategoryScrollView'");
        target.mFoodCategoryLayout = finder.castView(finder.findRequiredView(source, R.id.food_category_head_layout,
            "field 'mFoodCategoryLayout'"), R.id.food_category_head_layout, "field 'mFoodCategoryLayout'");
        target.iv_pobijiNoRecipe = finder.castView(finder.findRequiredView(source, R.id.iv_pobijiNoRecipe,
            "field 'iv_pobijiNoRecipe'"), R.id.iv_pobijiNoRecipe, "field 'iv_pobijiNoRecipe'");
        return unbinder;
    }

    /**
     * Protected, so a subclass binder can return its own InnerUnbinder type.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends PobijiRecipesActivity> implements Unbinder {
        private T target;

        View navHeadBackView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Target is set to null after the first unbind, so a second call throws instead of
            // clearing fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mTitlText = null;
            // Detaching the listener matters because it still refers to the target activity
            // through the bind closure.
            navHeadBackView.setOnClickListener(null);
            target.mBackImage = null;
            target.mRecipesListViewPager = null;
            target.mFoodCategoryScrollView = null;
            target.mFoodCategoryLayout = null;
            target.iv_pobijiNoRecipe = null;
        }
    }
}
