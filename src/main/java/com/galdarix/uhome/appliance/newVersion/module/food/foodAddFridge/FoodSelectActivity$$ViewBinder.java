/*
 * Binds FoodSelectActivity's three ImageView fields to the views found by id in the source, and
 * returns an unbinder that nulls them again. No click listeners are attached here, because the
 * activity registers itself as the listener on these views. unbind() may run once per bind: it
 * clears the fields through unbind(T) and drops its target, so a repeated call throws
 * IllegalStateException.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class FoodSelectActivity$$ViewBinder<T extends FoodSelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.img_uyiconx = finder.castView(finder.findRequiredView(source, R.id.img_uyiconx, "field 'img_uyiconx'"), R.id.img_uyiconx, "field 'img_uyiconx'");
    target.food_voice_select = finder.castView(finder.findRequiredView(source, R.id.food_voice_select, "field 'food_voice_select'"), R.id.food_voice_select, "field 'food_voice_select'");
    target.food_add_select = finder.castView(finder.findRequiredView(source, R.id.food_add_select, "field 'food_add_select'"), R.id.food_add_select, "field 'food_add_select'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends FoodSelectActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Only the field references are cleared; the views themselves are left as they are.
     */
    protected void unbind(T target) {
      target.img_uyiconx = null;
      target.food_voice_select = null;
      target.food_add_select = null;
    }
  }
}
