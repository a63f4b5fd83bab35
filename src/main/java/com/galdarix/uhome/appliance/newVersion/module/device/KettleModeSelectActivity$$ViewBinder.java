/*
 * Binds the mode list view of the kettle mode screen to its lv_mode field and returns an unbinder
 * that clears that field later. bind looks the view up through the Finder and fails if it is
 * absent. createUnbinder lets a subclass supply its own unbinder.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class KettleModeSelectActivity$$ViewBinder<T extends KettleModeSelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.lv_mode = finder.castView(view = finder.findRequiredView(source, R.id.lv_mode, "field 'lv_mode'"), R.id.lv_mode, "field 'lv_mode'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends KettleModeSelectActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call fails here because the target reference was already released below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.lv_mode = null;
    }
  }
}
