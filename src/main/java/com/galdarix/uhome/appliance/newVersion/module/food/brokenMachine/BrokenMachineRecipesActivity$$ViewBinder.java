/*
 * Butter Knife view binder for BrokenMachineRecipesActivity. bind looks up each required view in
 * source, casts it to its field's type and assigns it to the activity. It also attaches a
 * debounced click listener on the back view that calls backClick. The returned InnerUnbinder keeps
 * the back view so that unbind can detach the listener and null every bound field. Unbinding a
 * second time throws.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine;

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
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so it can record the back view as soon as that
    // view is found.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    target.mTitlText = finder.castView(finder.findRequiredView(source, R.id.nav_head_title, "field 'mTitlText'"), R.id.nav_head_title, "field 'mTitlText'");
    View view;
    // One lookup serves both the mBackImage field and the backClick handler, so the description
    // names both.
    view = finder.findRequiredView(source, R.id.nav_head_back, "field 'mBackImage' and method 'backClick'");
    target.mBackImage = finder.castView(view, R.id.nav_head_back, "field 'mBackImage'");
    // Stored only so unbind can clear the click listener on this exact view.
    viewBinding.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    target.mRecipesListViewPager = finder.castView(finder.findRequiredView(source, R.id.recipes_list_view_pager, "field 'mRecipesListViewPager'"), R.id.recipes_list_view_pager, "field 'mRecipesListViewPager'");
    target.mFoodCategoryScrollView = finder.castView(finder.findRequiredView(source, R.id.food_category_head_scroll, "field 'mFoodCategoryScrollView'"), R.id.food_category_head_scroll, "field 'mFoodCategoryScrollView'");
    target.mFoodCategoryLayout = finder.castView(finder.findRequiredView(source, R.id.food_category_head_layout, "field 'mFoodCategoryLayout'"), R.id.food_category_head_layout, "field 'mFoodCategoryLayout'");
    return viewBinding;
  }

  /**
   * Kept as a separate protected step so a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BrokenMachineRecipesActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here instead of clearing
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The listener is cleared through the stored backView rather than through target.mBackImage,
     * which this method nulls.
     */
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
