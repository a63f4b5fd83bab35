/*
 * Looks up the three required views by id, casts them into the activity's fields, and routes
 * clicks on the edit view to clickEvent. bind returns an InnerUnbinder that keeps the edit view,
 * so unbind can later clear the fields and remove the listener. Unbinding works once; a second
 * call throws IllegalStateException.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.HeaderGridView;

public class VirtualPoBiJiActivity$$ViewBinder<T extends VirtualPoBiJiActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first because it, not the target, holds the edit view used for the
    // click binding.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.gv_device_pobiji = finder.castView(finder.findRequiredView(source, R.id.gv_device_pobiji, "field 'gv_device_pobiji'"), R.id.gv_device_pobiji, "field 'gv_device_pobiji'");
    target.pobiji_control_device_status = finder.castView(finder.findRequiredView(source, R.id.pobiji_control_device_status, "field 'pobiji_control_device_status'"), R.id.pobiji_control_device_status, "field 'pobiji_control_device_status'");
    target.pobiji_control_device_name = finder.castView(finder.findRequiredView(source, R.id.pobiji_control_device_name, "field 'pobiji_control_device_name'"), R.id.pobiji_control_device_name, "field 'pobiji_control_device_name'");
    // The activity has no field for the edit view, so only the unbinder keeps it; unbind needs it
    // to detach the listener.
    unbinder.editView = finder.findRequiredView(source, R.id.fridge_control_device_edit, "method 'clickEvent'");
    // The debouncing listener drops clicks that arrive in quick succession, so clickEvent runs
    // once per burst of taps.
    unbinder.editView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View view) {
        target.clickEvent(view);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends VirtualPoBiJiActivity> implements Unbinder {
    private T target;

    View editView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, which is what makes a repeated call fail here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the bound fields, so the activity must not touch them after unbinding.
     */
    protected void unbind(T target) {
      target.gv_device_pobiji = null;
      target.pobiji_control_device_status = null;
      target.pobiji_control_device_name = null;

      editView.setOnClickListener(null);
    }
  }
}
