/*
 * Binds the recipes activity's views by id. bind looks up each required view, casts it into the
 * activity's field, and gives the back button a debounced click listener that calls backClick. The
 * returned InnerUnbinder holds the target and the back view, so unbind can detach that listener
 * and null every bound field. unbind can run only once.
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

public class BrokenMachineRecipesActivity$$ViewBinder<T extends BrokenMachineRecipesActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so the back view can be recorded on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTitlText = finder.castView(finder.findRequiredView(source, R.id.nav_head_title, "field 'mTitlText'"), R.id.nav_head_title, "field 'mTitlText'");
    View view;
    // The description names both the field and the click method that depend on this view.
    view = finder.findRequiredView(source, R.id.nav_head_back, "field 'mBackImage' and method 'backClick'");
    target.mBackImage = finder.castView(view, R.id.nav_head_back, "field 'mBackImage'");
    // Kept separately so unbind can remove the click listener without going through the activity's
    // field.
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    target.mRecipesListViewPager = finder.castView(finder.findRequiredView(source, R.id.recipes_list_view_pager, "field 'mRecipesListViewPager'"), R.id.recipes_list_view_pager, "field 'mRecipesListViewPager'");
    target.mFoodCategoryScrollView = finder.castView(finder.findRequiredView(source, R.id.food_category_head_scroll, "field 'mFoodCategoryScrollView'"), R.id.food_category_head_scroll, "field 'mFoodCategoryScrollView'");
    target.mFoodCategoryLayout = finder.castView(finder.findRequiredView(source, R.id.food_category_head_layout, "field 'mFoodCategoryLayout'"), R.id.food_category_head_layout, "field 'mFoodCategoryLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BrokenMachineRecipesActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call ends here because the first one nulls the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTitlText = null;
      backView.setOnClickListener(null);
      target.mBackImage = null;
      target.mRecipesListViewPager = null;
      target.mFoodCategoryScrollView = null;
      target.mFoodCategoryLayout = null;
    }
  }
}
