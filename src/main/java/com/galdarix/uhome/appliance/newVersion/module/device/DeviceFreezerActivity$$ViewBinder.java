/*
 * Connects the freezer screen's annotated fields and its click handler to views in its layout, and
 * later undoes that wiring. bind looks up each required view by id, casts it to the field's type
 * and stores it on the target. For the two clickable views it also keeps the view on an
 * InnerUnbinder and attaches a listener that forwards to clickEvent. The returned unbinder is the
 * only handle for clearing these fields and listeners, and it works only once.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.HeaderGridView;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.XFunctionLayout;
import com.galdarix.uhome.appliance.newVersion.util.PullToRefreshView;

public class DeviceFreezerActivity$$ViewBinder<T extends com.galdarix.uhome.appliance.newVersion.module.device.DeviceFreezerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is found.
    InnerUnbinder unbinder = createUnbinder(target);
    target.gv_device_freezer = finder.castView(finder.findRequiredView(source, R.id.gv_device_freezer, "field 'gv_device_freezer'"), R.id.gv_device_freezer, "field 'gv_device_freezer'");
    target.freezer_control_device_name = finder.castView(finder.findRequiredView(source, R.id.freezer_control_device_name, "field 'freezer_control_device_name'"), R.id.freezer_control_device_name, "field 'freezer_control_device_name'");
    target.freezer_control_device_status = finder.castView(finder.findRequiredView(source, R.id.freezer_control_device_status, "field 'freezer_control_device_status'"), R.id.freezer_control_device_status, "field 'freezer_control_device_status'");
    View view;
    // This view is both a field and a click target, so a single lookup serves both uses.
    view = finder.findRequiredView(source, R.id.nav_head_right_tv, "field 'nav_head_right_tv' and method 'clickEvent'");
    target.nav_head_right_tv = finder.castView(view, R.id.nav_head_right_tv, "field 'nav_head_right_tv'");
    unbinder.view2131755716 = view;
    // DebouncingOnClickListener filters rapid repeat taps before doClick forwards the tapped view
    // to clickEvent, which tells the two targets apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickEvent(clicked);
      }
    });
    target.pull_to_refresh_freezer = finder.castView(finder.findRequiredView(source, R.id.pull_to_refresh_freezer, "field 'pull_to_refresh_freezer'"), R.id.pull_to_refresh_freezer, "field 'pull_to_refresh_freezer'");
    target.xfl_func = finder.castView(finder.findRequiredView(source, R.id.xfl_func, "field 'xfl_func'"), R.id.xfl_func, "field 'xfl_func'");
    // The edit view has no field on the target; it is looked up only so that a listener can be
    // attached.
    view = finder.findRequiredView(source, R.id.freezer_control_device_edit, "method 'clickEvent'");
    unbinder.view2131755714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickEvent(clicked);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.galdarix.uhome.appliance.newVersion.module.device.DeviceFreezerActivity> implements Unbinder {
    private T target;

    View view2131755716;

    View view2131755714;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here because target is set to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.gv_device_freezer = null;
      target.freezer_control_device_name = null;
      target.freezer_control_device_status = null;
      // Listeners are removed through the views stored during bind, because the edit view cannot
      // be reached through any field on the target.
      view2131755716.setOnClickListener(null);
      target.nav_head_right_tv = null;
      target.pull_to_refresh_freezer = null;
      target.xfl_func = null;
      view2131755714.setOnClickListener(null);
    }
  }
}
