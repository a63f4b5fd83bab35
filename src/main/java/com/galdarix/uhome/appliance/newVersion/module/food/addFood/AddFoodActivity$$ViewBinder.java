/*
 * Wires AddFoodActivity's views and click handlers by resource id, and undoes that wiring later.
 * bind looks up each required view in the source through the Finder and casts it into the matching
 * field of the target. For each clickable view it keeps the view in the unbinder and attaches a
 * debouncing listener that calls the activity's handler method. The returned unbinder holds the
 * target and those clickable views. unbind nulls the fields and detaches the listeners, and it may
 * be called only once.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.addFood;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.widget.TextField;

/**
 * The type parameter lets subclasses of AddFoodActivity reuse the same bindings.
 */
public class AddFoodActivity$$ViewBinder<T extends AddFoodActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the given description when the id is absent from the source, so
    // bind stops instead of leaving a null field.
    target.addfoodTitle = finder.castView(finder.findRequiredView(source, R.id.nav_head_title, "field 'addfoodTitle'"), R.id.nav_head_title, "field 'addfoodTitle'");
    View view;
    view = finder.findRequiredView(source, R.id.addfood_img, "field 'addfoodImg' and method 'TakePic'");
    target.addfoodImg = finder.castView(view, R.id.addfood_img, "field 'addfoodImg'");
    // The view is stored in the unbinder so unbind can detach this listener after the target's
    // field has been cleared.
    unbinder.takePicView = view;
    // The debouncing listener filters out clicks that arrive in quick succession, so one tap opens
    // one picker dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.TakePic();
      }
    });
    target.addfoodName = finder.castView(finder.findRequiredView(source, R.id.addfood_name, "field 'addfoodName'"), R.id.addfood_name, "field 'addfoodName'");
    view = finder.findRequiredView(source, R.id.addfood_time, "field 'addfoodTime' and method 'SetTime'");
    target.addfoodTime = finder.castView(view, R.id.addfood_time, "field 'addfoodTime'");
    unbinder.setTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SetTime();
      }
    });
    view = finder.findRequiredView(source, R.id.addfood_remain_time, "field 'addfoodRemainTime' and method 'SetRemainTime'");
    target.addfoodRemainTime = finder.castView(view, R.id.addfood_remain_time, "field 'addfoodRemainTime'");
    unbinder.setRemainTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SetRemainTime();
      }
    });
    view = finder.findRequiredView(source, R.id.addfood_add_btn, "field 'addfoodAddBtn' and method 'add'");
    target.addfoodAddBtn = finder.castView(view, R.id.addfood_add_btn, "field 'addfoodAddBtn'");
    unbinder.addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    // The back view has no field on the target, so it is kept only here, for its listener.
    view = finder.findRequiredView(source, R.id.nav_head_back, "method 'back'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    return unbinder;
  }

  /**
   * This is a hook for subclasses to supply their own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AddFoodActivity> implements Unbinder {
    View takePicView;

    View setTimeView;

    View setRemainTimeView;

    View addView;

    View backView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Fields are cleared in the order bind set them, and each stored listener is detached; every
     * stored view is dereferenced, so bind must have completed.
     */
    protected void unbind(T target) {
      target.addfoodTitle = null;
      takePicView.setOnClickListener(null);
      target.addfoodImg = null;
      target.addfoodName = null;
      setTimeView.setOnClickListener(null);
      target.addfoodTime = null;
      setRemainTimeView.setOnClickListener(null);
      target.addfoodRemainTime = null;
      addView.setOnClickListener(null);
      target.addfoodAddBtn = null;
      backView.setOnClickListener(null);
    }
  }
}
