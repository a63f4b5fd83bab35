/*
 * Butter Knife binder for EditFoodActivity. bind looks up each required view in source and casts
 * it into the activity's fields. It wires the ok and cancel buttons to the activity's ok() and
 * cancle() methods through debouncing click listeners. It returns an InnerUnbinder that keeps the
 * target and both button views, so that unbind can later null the fields and remove the listeners.
 * bind must run after the content view is set, because every lookup is a required one.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.editFood;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.widget.WheelView;

@SuppressWarnings("ALL")
public class EditFoodActivity$$ViewBinder<T extends EditFoodActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted field description when the id is absent. castView
    // converts the result to the field's declared type, here ImageView, TextView or WheelView.
    target.foodeditImage = finder.castView(finder.findRequiredView(source, R.id.foodedit_image, "field 'foodeditImage'"), R.id.foodedit_image, "field 'foodeditImage'");
    target.foodeditName = finder.castView(finder.findRequiredView(source, R.id.foodedit_name, "field 'foodeditName'"), R.id.foodedit_name, "field 'foodeditName'");
    target.foodeditYearView = finder.castView(finder.findRequiredView(source, R.id.foodedit_yearView, "field 'foodeditYearView'"), R.id.foodedit_yearView, "field 'foodeditYearView'");
    target.foodeditMonthView = finder.castView(finder.findRequiredView(source, R.id.foodedit_monthView, "field 'foodeditMonthView'"), R.id.foodedit_monthView, "field 'foodeditMonthView'");
    target.foodeditDayView = finder.castView(finder.findRequiredView(source, R.id.foodedit_dayView, "field 'foodeditDayView'"), R.id.foodedit_dayView, "field 'foodeditDayView'");
    target.foodeditRemainTime = finder.castView(finder.findRequiredView(source, R.id.foodedit_remain_time, "field 'foodeditRemainTime'"), R.id.foodedit_remain_time, "field 'foodeditRemainTime'");
    target.foodeditRemainTimeUnit = finder.castView(finder.findRequiredView(source, R.id.foodedit_remain_time_unit, "field 'foodeditRemainTimeUnit'"), R.id.foodedit_remain_time_unit, "field 'foodeditRemainTimeUnit'");
    // The button views are stored on the unbinder rather than on the target, because unbind needs
    // them later to clear their listeners.
    unbinder.okView = finder.findRequiredView(source, R.id.foodedit_ok, "method 'ok'");
    // The debouncing listener drops rapid repeat clicks, so a double tap on the button results in
    // a single ok() call.
    unbinder.okView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.ok();
      }
    });
    unbinder.cancleView = finder.findRequiredView(source, R.id.foodedit_cancle, "method 'cancle'");
    unbinder.cancleView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.cancle();
      }
    });
    return unbinder;
  }

  /**
   * This method is protected so that a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EditFoodActivity> implements Unbinder {
    private T target;

    View okView;

    View cancleView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference marks this unbinder as used and stops it from holding on to the
      // activity.
      target = null;
    }

    protected void unbind(T target) {
      target.foodeditImage = null;
      target.foodeditName = null;
      target.foodeditYearView = null;
      target.foodeditMonthView = null;
      target.foodeditDayView = null;
      target.foodeditRemainTime = null;
      target.foodeditRemainTimeUnit = null;

      // The anonymous listeners capture the final target, so removing them stops the buttons from
      // referencing the activity.
      okView.setOnClickListener(null);

      cancleView.setOnClickListener(null);
    }
  }
}
