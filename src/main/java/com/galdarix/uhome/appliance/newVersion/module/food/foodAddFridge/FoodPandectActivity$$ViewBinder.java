/*
 * Binds FoodPandectActivity's five view fields to views found by id in the source, and wires
 * debounced click listeners on nav_head_back and food_brak to the activity's back() and brak()
 * methods. bind() fills the fields and returns an InnerUnbinder that holds the target and the two
 * clickable views. Calling unbind() once clears the listeners and fields, and a second call
 * throws.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class FoodPandectActivity$$ViewBinder<T extends FoodPandectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored in it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.list_pandect = finder.castView(finder.findRequiredView(source, R.id.list_pandect, "field 'list_pandect'"), R.id.list_pandect, "field 'list_pandect'");
    target.nav_head_title = finder.castView(finder.findRequiredView(source, R.id.nav_head_title, "field 'nav_head_title'"), R.id.nav_head_title, "field 'nav_head_title'");
    View view;
    view = finder.findRequiredView(source, R.id.nav_head_back, "field 'nav_head_back' and method 'back'");
    target.nav_head_back = finder.castView(view, R.id.nav_head_back, "field 'nav_head_back'");
    // The view is kept in the unbinder rather than read back from the target, so its listener can
    // still be removed after the target field is nulled.
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.food_size = finder.castView(finder.findRequiredView(source, R.id.food_size, "field 'food_size'"), R.id.food_size, "field 'food_size'");
    view = finder.findRequiredView(source, R.id.food_brak, "field 'food_brak' and method 'brak'");
    target.food_brak = finder.castView(view, R.id.food_brak, "field 'food_brak'");
    unbinder.brakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.brak();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends FoodPandectActivity> implements Unbinder {
    private T target;

    View backView;

    View brakView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target field doubles as the bound flag: it is nulled after the first unbind, so a
      // repeated call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are detached from the stored views so that those views stop calling into the
     * activity.
     */
    protected void unbind(T target) {
      target.list_pandect = null;
      target.nav_head_title = null;
      backView.setOnClickListener(null);
      target.nav_head_back = null;
      target.food_size = null;
      brakView.setOnClickListener(null);
      target.food_brak = null;
    }
  }
}
