/*
 * Binds InnerCameraPreviewActivity's pager and picture counter text into its fields, and returns
 * an unbinder that nulls them once.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class InnerCameraPreviewActivity$$ViewBinder<T extends com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.InnerCameraPreviewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each view is required: findRequiredView fails if the id is missing, and castView fails if
    // the type does not match the field.
    view = finder.findRequiredView(source, R.id.pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.textVew, "field 'mTvPicCount'");
    target.mTvPicCount = finder.castView(view, R.id.textVew, "field 'mTvPicCount'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.InnerCameraPreviewActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, which would otherwise run on a null target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only these two fields are bound, so these are the only ones cleared.
     */
    protected void unbind(T target) {
      target.mViewPager = null;
      target.mTvPicCount = null;
    }
  }
}
