/*
 * Binds FoodCardListActivity's title text, back image and list view to views found by id, and
 * later clears them. bind casts each required view and stores it on the target, then returns an
 * InnerUnbinder that holds that target. Calling unbind nulls the three fields and drops the
 * target, so a second call throws IllegalStateException. createUnbinder is a protected hook
 * through which a subclass can supply a different InnerUnbinder.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.smartKitchen.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class FoodCardListActivity$$ViewBinder<T extends FoodCardListActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.nav_head_title, "field 'mHeadTitleText'");
    target.mHeadTitleText = finder.castView(view, R.id.nav_head_title, "field 'mHeadTitleText'");
    view = finder.findRequiredView(source, R.id.nav_head_back, "field 'mBackImage'");
    target.mBackImage = finder.castView(view, R.id.nav_head_back, "field 'mBackImage'");
    view = finder.findRequiredView(source, R.id.food_card_list_view, "field 'mFoodCardsListView'");
    target.mFoodCardsListView = finder.castView(view, R.id.food_card_list_view, "field 'mFoodCardsListView'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FoodCardListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The same three fields assigned in bind must be nulled here, or views stay referenced after
     * unbinding.
     */
    protected void unbind(T target) {
      target.mHeadTitleText = null;
      target.mBackImage = null;
      target.mFoodCardsListView = null;
    }
  }
}
