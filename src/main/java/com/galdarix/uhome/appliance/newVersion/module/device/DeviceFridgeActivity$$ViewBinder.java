/*
 * Connects the fridge screen's views and click handling to a DeviceFridgeActivity, and later
 * undoes that connection. bind finds each view by resource id in the source, casts it into the
 * matching target field, and gives three views debounced click listeners that all call
 * target.clickEvent. Those three views are also kept on the InnerUnbinder that bind returns.
 * Calling unbind on that object nulls the target's view fields and detaches the listeners, and it
 * can succeed only once.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.FridgeFunctionLayout;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.HeaderGridView;
import com.galdarix.uhome.appliance.newVersion.util.PullToRefreshView;

public class DeviceFridgeActivity$$ViewBinder<T extends DeviceFridgeActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView call names the field or method it serves, and that text is used in the
   * error raised when the id is missing from the layout, so every id below must exist in the
   * activity's layout.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.gv_device_fridge = finder.castView(finder.findRequiredView(source, R.id.gv_device_fridge, "field 'gv_device_fridge'"), R.id.gv_device_fridge, "field 'gv_device_fridge'");
    target.fridge_control_device_name = finder.castView(finder.findRequiredView(source, R.id.fridge_control_device_name, "field 'fridge_control_device_name'"), R.id.fridge_control_device_name, "field 'fridge_control_device_name'");
    target.fridge_control_device_status = finder.castView(finder.findRequiredView(source, R.id.fridge_control_device_status, "field 'fridge_control_device_status'"), R.id.fridge_control_device_status, "field 'fridge_control_device_status'");
    View view;
    // This view is both a field and a click target, so a single lookup serves the cast and the
    // listener.
    view = finder.findRequiredView(source, R.id.nav_head_right_tv, "field 'nav_head_right_tv' and method 'clickEvent'");
    target.nav_head_right_tv = finder.castView(view, R.id.nav_head_right_tv, "field 'nav_head_right_tv'");
    // The view is kept on the unbinder so unbind can remove its listener even after the target's
    // field has been cleared.
    unbinder.navHeadRightTv = view;
    // The debouncing listener suppresses repeated clicks in quick succession, so rapid taps reach
    // clickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.iv_fc_devices_info_logo = finder.castView(finder.findRequiredView(source, R.id.iv_fc_devices_info_logo, "field 'iv_fc_devices_info_logo'"), R.id.iv_fc_devices_info_logo, "field 'iv_fc_devices_info_logo'");
    target.ffl_fridge = finder.castView(finder.findRequiredView(source, R.id.ffl_fridge, "field 'ffl_fridge'"), R.id.ffl_fridge, "field 'ffl_fridge'");
    target.pull_to_refresh_fridge = finder.castView(finder.findRequiredView(source, R.id.pull_to_refresh_fridge, "field 'pull_to_refresh_fridge'"), R.id.pull_to_refresh_fridge, "field 'pull_to_refresh_fridge'");
    // nav_head_sao_tv and fridge_control_device_edit have no field on the activity, so only their
    // listeners are bound, and the views are reachable afterwards only through the unbinder.
    view = finder.findRequiredView(source, R.id.nav_head_sao_tv, "method 'clickEvent'");
    unbinder.navHeadSaoTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fridge_control_device_edit, "method 'clickEvent'");
    unbinder.fridgeControlDeviceEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is a separate protected method so a subclass binder can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the clickable views until unbind, and a null target marks the bindings as
   * already cleared.
   */
  protected static class InnerUnbinder<T extends DeviceFridgeActivity> implements Unbinder {
    private T target;

    View navHeadRightTv;

    View navHeadSaoTv;

    View fridgeControlDeviceEdit;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The first call sets target to null, so a second unbind throws here instead of clearing the
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every bound view field and removes all three click listeners, so the views no longer
     * hold listeners that point back at the activity.
     */
    protected void unbind(T target) {
      target.gv_device_fridge = null;
      target.fridge_control_device_name = null;
      target.fridge_control_device_status = null;
      navHeadRightTv.setOnClickListener(null);
      target.nav_head_right_tv = null;
      target.iv_fc_devices_info_logo = null;
      target.ffl_fridge = null;
      target.pull_to_refresh_fridge = null;
      navHeadSaoTv.setOnClickListener(null);
      fridgeControlDeviceEdit.setOnClickListener(null);
    }
  }
}
