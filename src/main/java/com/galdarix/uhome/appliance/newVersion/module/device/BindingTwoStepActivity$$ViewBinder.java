/*
 * Binds the activity's view fields to views in its layout, and clears them again later. bind finds
 * each required view by resource id through the Finder, casts it, and groups the step views into
 * lists. It returns an InnerUnbinder made by createUnbinder. Calling unbind nulls the same fields;
 * it works once, and a second call throws IllegalStateException.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class BindingTwoStepActivity$$ViewBinder<T extends BindingTwoStepActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.progressBar = (ProgressBar) finder.castView(finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'");
    target.tv_timer = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_timer, "field 'tv_timer'"), R.id.tv_timer, "field 'tv_timer'");
    // List order follows the id order: index 0 is layout_start and index 1 is layout_second. The
    // activity addresses these lists only by position, so reordering the ids changes which view
    // each index drives.
    target.layouts = Utils.listOf(
        (LinearLayout) finder.findRequiredView(source, R.id.layout_start, "field 'layouts'"), 
        (LinearLayout) finder.findRequiredView(source, R.id.layout_second, "field 'layouts'"));
    // tvSteps and pbSteps both hold three views that are indexed 0 to 2 in parallel, while ivSteps
    // holds two.
    target.tvSteps = Utils.listOf(
        (TextView) finder.findRequiredView(source, R.id.tv_one_step, "field 'tvSteps'"), 
        (TextView) finder.findRequiredView(source, R.id.tv_two_step, "field 'tvSteps'"), 
        (TextView) finder.findRequiredView(source, R.id.tv_three_step, "field 'tvSteps'"));
    target.ivSteps = Utils.listOf(
        (ImageView) finder.findRequiredView(source, R.id.iv_device_1, "field 'ivSteps'"), 
        (ImageView) finder.findRequiredView(source, R.id.iv_device_2, "field 'ivSteps'"));
    target.pbSteps = Utils.listOf(
        (ImageView) finder.findRequiredView(source, R.id.progress_bar1, "field 'pbSteps'"), 
        (ImageView) finder.findRequiredView(source, R.id.progress_bar2, "field 'pbSteps'"), 
        (ImageView) finder.findRequiredView(source, R.id.progress_bar3, "field 'pbSteps'"));
    return unbinder;
  }

  /**
   * Protected hook, so a subclass can return its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BindingTwoStepActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is set to null after the first unbind, a repeated call fails here instead
      // of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned, so the activity's views are not kept after
     * unbinding.
     */
    protected void unbind(T target) {
      target.progressBar = null;
      target.tv_timer = null;
      target.layouts = null;
      target.tvSteps = null;
      target.ivSteps = null;
      target.pbSteps = null;
    }
  }
}
