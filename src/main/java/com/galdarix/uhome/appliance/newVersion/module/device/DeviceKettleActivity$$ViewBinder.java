/*
 * Wires a DeviceKettleActivity to its layout. bind looks up each required view by ID, casts it to
 * the field's type and stores it on the target. It also hooks four clickable views to the
 * activity's clickEvent through debouncing listeners. It returns an InnerUnbinder holding those
 * four views, whose unbind nulls every bound field and detaches the listeners. bind has to run
 * before any field is read, and unbind may run once.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.HeaderGridView;
import com.galdarix.uhome.appliance.newVersion.util.PullToRefreshView;
import com.galdarix.uhome.appliance.newVersion.widget.XLineCircle;

/**
 * Generic over T so a subclass of DeviceKettleActivity is bound with the same field assignments.
 */
public class DeviceKettleActivity$$ViewBinder<T extends DeviceKettleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so that each clickable view can be recorded on it as soon as that view is
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws an exception naming the quoted field when the ID is absent from
    // source, so a layout missing any of these IDs stops binding here instead of leaving a null
    // field.
    target.device_head_normal = finder.castView(finder.<RelativeLayout>findRequiredView(source, R.id.device_head_normal, "field 'device_head_normal'"), R.id.device_head_normal, "field 'device_head_normal'");
    target.device_head_working = finder.castView(finder.<RelativeLayout>findRequiredView(source, R.id.device_head_working, "field 'device_head_working'"), R.id.device_head_working, "field 'device_head_working'");
    target.gv_device_kettle = finder.castView(finder.<HeaderGridView>findRequiredView(source, R.id.gv_device_kettle, "field 'gv_device_kettle'"), R.id.gv_device_kettle, "field 'gv_device_kettle'");
    target.kettle_control_device_name = finder.castView(finder.<TextView>findRequiredView(source, R.id.kettle_control_device_name, "field 'kettle_control_device_name'"), R.id.kettle_control_device_name, "field 'kettle_control_device_name'");
    target.kettle_control_device_status = finder.castView(finder.<TextView>findRequiredView(source, R.id.kettle_control_device_status, "field 'kettle_control_device_status'"), R.id.kettle_control_device_status, "field 'kettle_control_device_status'");
    View view;
    // One lookup serves both the field and the listener, and the description names both uses so a
    // missing view reports them together.
    view = finder.findRequiredView(source, R.id.nav_head_right_tv, "field 'nav_head_right_tv' and method 'clickEvent'");
    target.nav_head_right_tv = finder.castView(view, R.id.nav_head_right_tv, "field 'nav_head_right_tv'");
    // Kept on the unbinder so its listener can still be removed after the activity's field has
    // been nulled.
    unbinder.navHeadRightView = view;
    // The debounced listener forwards the view to clickEvent, which switches on the view's ID to
    // choose the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.confirm_pause, "field 'confirm_pause' and method 'clickEvent'");
    target.confirm_pause = finder.castView(view, R.id.confirm_pause, "field 'confirm_pause'");
    unbinder.confirmPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.confirm_finish, "field 'confirm_finish' and method 'clickEvent'");
    target.confirm_finish = finder.castView(view, R.id.confirm_finish, "field 'confirm_finish'");
    unbinder.confirmFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // ll_temp and ll_time are plain View fields, so the found view is stored without a cast.
    target.ll_temp = finder.findRequiredView(source, R.id.ll_temp, "field 'll_temp'");
    target.ll_time = finder.findRequiredView(source, R.id.ll_time, "field 'll_time'");
    target.keepWarmTime = finder.castView(finder.<TextView>findRequiredView(source, R.id.keepWarmTime, "field 'keepWarmTime'"), R.id.keepWarmTime, "field 'keepWarmTime'");
    target.keepWarmTemp = finder.castView(finder.<TextView>findRequiredView(source, R.id.keepWarmTemp, "field 'keepWarmTemp'"), R.id.keepWarmTemp, "field 'keepWarmTemp'");
    target.workTemp = finder.castView(finder.<TextView>findRequiredView(source, R.id.workTemp, "field 'workTemp'"), R.id.workTemp, "field 'workTemp'");
    target.workTempName = finder.castView(finder.<TextView>findRequiredView(source, R.id.workTempName, "field 'workTempName'"), R.id.workTempName, "field 'workTempName'");
    target.workTime = finder.castView(finder.<TextView>findRequiredView(source, R.id.workTime, "field 'workTime'"), R.id.workTime, "field 'workTime'");
    target.workTimeName = finder.castView(finder.<TextView>findRequiredView(source, R.id.workTimeName, "field 'workTimeName'"), R.id.workTimeName, "field 'workTimeName'");
    target.pull_to_refresh_kettle = finder.castView(finder.<PullToRefreshView>findRequiredView(source, R.id.pull_to_refresh_kettle, "field 'pull_to_refresh_kettle'"), R.id.pull_to_refresh_kettle, "field 'pull_to_refresh_kettle'");
    target.xlc_view = finder.castView(finder.<XLineCircle>findRequiredView(source, R.id.xlc_view, "field 'xlc_view'"), R.id.xlc_view, "field 'xlc_view'");
    // This view has no field on the activity; only the unbinder keeps it, so that its listener can
    // be cleared later.
    view = finder.findRequiredView(source, R.id.kettle_control_device_edit, "method 'clickEvent'");
    unbinder.kettleControlDeviceEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DeviceKettleActivity> implements Unbinder {
    private T target;

    /**
     * These four views are exactly the ones given click listeners in bind; the fields stay null
     * until bind assigns them.
     */
    View navHeadRightView;

    View confirmPauseView;

    View confirmFinishView;

    View kettleControlDeviceEditView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbind that already ran, so a second call throws instead of
      // touching the cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) has returned, so the guard above trips on the next call.
      target = null;
    }

    /**
     * Protected hook for subclasses: nulls each field bind set and detaches each of the four
     * listeners, in the same order bind used.
     */
    protected void unbind(T target) {
      target.device_head_normal = null;
      target.device_head_working = null;
      target.gv_device_kettle = null;
      target.kettle_control_device_name = null;
      target.kettle_control_device_status = null;
      navHeadRightView.setOnClickListener(null);
      target.nav_head_right_tv = null;
      confirmPauseView.setOnClickListener(null);
      target.confirm_pause = null;
      confirmFinishView.setOnClickListener(null);
      target.confirm_finish = null;
      target.ll_temp = null;
      target.ll_time = null;
      target.keepWarmTime = null;
      target.keepWarmTemp = null;
      target.workTemp = null;
      target.workTempName = null;
      target.workTime = null;
      target.workTimeName = null;
      target.pull_to_refresh_kettle = null;
      target.xlc_view = null;
      kettleControlDeviceEditView.setOnClickListener(null);
    }
  }
}
