/*
 * Connects DeviceWarnListActivity's lvWarn field to the lv_warn view and returns an unbinder that
 * sets the field back to null. The unbinder can be used only once: a second unbind call throws
 * IllegalStateException.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class DeviceWarnListActivity$$ViewBinder<T extends DeviceWarnListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Butter Knife's findRequiredView fails at bind time if the layout has no lv_warn view,
    // instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.lv_warn, "field 'lvWarn'");
    target.lvWarn = (ListView) finder.castView(view, R.id.lv_warn, "field 'lvWarn'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DeviceWarnListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the target is what makes a later unbind call fail the null check above.
      target = null;
    }

    protected void unbind(T target) {
      target.lvWarn = null;
    }
  }
}
