/*
 * Generated ButterKnife binding for DevicePoBiJiActivity: bind looks up six views and writes them
 * into the activity's fields, then wires four more views to the activity's clickEvent. The
 * returned InnerUnbinder keeps those four click views, because the activity has no fields for
 * them. A later single call to unbind nulls the six fields and detaches the four listeners.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.HeaderGridView;
import com.galdarix.uhome.appliance.newVersion.util.PullToRefreshView;

public class DevicePoBiJiActivity$$ViewBinder<T extends DevicePoBiJiActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each click view found below can be stored
    // in it for later detaching.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from the layout, and the quoted description
    // names the field in that error; castView checks the declared type.
    target.gv_device_pobiji = (HeaderGridView) finder.castView(finder.findRequiredView(source, R.id.gv_device_pobiji, "field 'gv_device_pobiji'"), R.id.gv_device_pobiji, "field 'gv_device_pobiji'");
    target.pobiji_control_device_name = (TextView) finder.castView(finder.findRequiredView(source, R.id.pobiji_control_device_name, "field 'pobiji_control_device_name'"), R.id.pobiji_control_device_name, "field 'pobiji_control_device_name'");
    target.pobiji_control_device_status = (TextView) finder.castView(finder.findRequiredView(source, R.id.pobiji_control_device_status, "field 'pobiji_control_device_status'"), R.id.pobiji_control_device_status, "field 'pobiji_control_device_status'");
    target.iv_fc_devices_info_logo = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_fc_devices_info_logo, "field 'iv_fc_devices_info_logo'"), R.id.iv_fc_devices_info_logo, "field 'iv_fc_devices_info_logo'");
    target.pull_to_refresh_pobiji = (PullToRefreshView) finder.castView(finder.findRequiredView(source, R.id.pull_to_refresh_pobiji, "field 'pull_to_refresh_pobiji'"), R.id.pull_to_refresh_pobiji, "field 'pull_to_refresh_pobiji'");
    target.ll_foot = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_foot, "field 'll_foot'"), R.id.ll_foot, "field 'll_foot'");
    View view;
    // These four views are kept only in the unbinder, not on the activity, since they need a click
    // listener and nothing more.
    view = finder.findRequiredView(source, R.id.nav_head_right_tv, "method 'clickEvent'");
    unbinder.navHeadRightTv = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before passing the click on; all
    // four views route to the same clickEvent, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pobiji_control_device_edit, "method 'clickEvent'");
    unbinder.pobijiControlDeviceEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_self_order, "method 'clickEvent'");
    unbinder.btnSelfOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_self_diy, "method 'clickEvent'");
    unbinder.btnSelfDiy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a binder for a subclass can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DevicePoBiJiActivity> implements Unbinder {
    private T target;

    View navHeadRightTv;

    View pobijiControlDeviceEdit;

    View btnSelfOrder;

    View btnSelfDiy;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of silently passing, because target was cleared by the
      // first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target is what makes unbind a one-shot operation.
      target = null;
    }

    /**
     * Overridable hook that runs while target is still set; dropping the view fields and the
     * listeners (which capture the activity) lets the views be released.
     */
    protected void unbind(T target) {
      target.gv_device_pobiji = null;
      target.pobiji_control_device_name = null;
      target.pobiji_control_device_status = null;
      target.iv_fc_devices_info_logo = null;
      target.pull_to_refresh_pobiji = null;
      target.ll_foot = null;

      navHeadRightTv.setOnClickListener(null);
      pobijiControlDeviceEdit.setOnClickListener(null);
      btnSelfOrder.setOnClickListener(null);
      btnSelfDiy.setOnClickListener(null);
    }
  }
}
