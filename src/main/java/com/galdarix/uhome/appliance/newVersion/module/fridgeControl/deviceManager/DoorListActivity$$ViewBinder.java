/*
 * Binds five views from DoorListActivity's layout into its fields and returns an unbinder that
 * later clears them. bind first creates the InnerUnbinder, then finds each view by id through the
 * Finder, casts it to the field's type and stores it on the target. The unbinder holds the target
 * until unbind runs, nulls the same five fields, then drops its own reference. A second unbind
 * call throws.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DoorListActivity$$ViewBinder<T extends com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.DoorListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and goes through an overridable factory, so a
    // subclass can return its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field in that failure. castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.txt_door_open_count, "field 'txtDoorOpenCount'");
    target.txtDoorOpenCount = finder.castView(view, R.id.txt_door_open_count, "field 'txtDoorOpenCount'");
    view = finder.findRequiredView(source, R.id.txt_door_open_time, "field 'txtDoorOpenTime'");
    target.txtDoorOpenTime = finder.castView(view, R.id.txt_door_open_time, "field 'txtDoorOpenTime'");
    view = finder.findRequiredView(source, R.id.txt_door_forgot_count, "field 'txtDoorForgotCount'");
    target.txtDoorForgotCount = finder.castView(view, R.id.txt_door_forgot_count, "field 'txtDoorForgotCount'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'smartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.lv_door, "field 'lvDoors'");
    target.lvDoors = finder.castView(view, R.id.lv_door, "field 'lvDoors'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.DoorListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeated call fails loudly instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference releases the activity and arms the guard above for any later call.
      target = null;
    }

    protected void unbind(T target) {
      target.txtDoorOpenCount = null;
      target.txtDoorOpenTime = null;
      target.txtDoorForgotCount = null;
      target.smartRefreshLayout = null;
      target.lvDoors = null;
    }
  }
}
