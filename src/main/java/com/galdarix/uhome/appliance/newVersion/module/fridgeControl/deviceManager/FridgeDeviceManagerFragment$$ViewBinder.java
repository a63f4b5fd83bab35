/*
 * Binds the title bar, empty-state and device-info views of FridgeDeviceManagerFragment's layout
 * into its fields, and sends clicks on eight of them to the fragment's clickEvent. Each view is
 * found by id through the Finder and cast to its field's type. For the clickable ones, bind also
 * stores the view in an InnerUnbinder field and attaches a DebouncingOnClickListener. unbind later
 * nulls every bound field and detaches those eight listeners through the stored views. It may run
 * only once per binding.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.HeaderGridView;
import com.galdarix.uhome.appliance.newVersion.util.PullToRefreshView;

public class FridgeDeviceManagerFragment$$ViewBinder<T extends com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.FridgeDeviceManagerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded in it as soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The back, title and right header views are bound without listeners.
    view = finder.findRequiredView(source, R.id.nav_head_back, "field 'mNavHeadBack'");
    target.mNavHeadBack = finder.castView(view, R.id.nav_head_back, "field 'mNavHeadBack'");
    view = finder.findRequiredView(source, R.id.nav_head_title, "field 'mNavHeadTitle'");
    target.mNavHeadTitle = finder.castView(view, R.id.nav_head_title, "field 'mNavHeadTitle'");
    view = finder.findRequiredView(source, R.id.nav_head_right, "field 'mNavHeadRight'");
    target.mNavHeadRight = finder.castView(view, R.id.nav_head_right, "field 'mNavHeadRight'");
    // The description names both the field and the method, so a missing-view failure shows both
    // uses of this id.
    view = finder.findRequiredView(source, R.id.nav_head_right2, "field 'nav_head_right2' and method 'clickEvent'");
    target.nav_head_right2 = finder.castView(view, R.id.nav_head_right2, "field 'nav_head_right2'");
    // Kept on the unbinder so unbind can reach the view without reading it back from the target.
    unbinder.navHeadRight2View = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a rapid double tap reaches clickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight clickable views share clickEvent, and the fragment tells them apart by the
        // view passed in, such as its id.
        target.clickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nav_head_right_tv, "field 'nav_head_right_tv' and method 'clickEvent'");
    target.nav_head_right_tv = finder.castView(view, R.id.nav_head_right_tv, "field 'nav_head_right_tv'");
    unbinder.navHeadRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // Same pattern: field binding, view kept for unbind, and a debounced click routed to
    // clickEvent.
    view = finder.findRequiredView(source, R.id.nav_code475_tv, "field 'nav_code475_tv' and method 'clickEvent'");
    target.nav_code475_tv = finder.castView(view, R.id.nav_code475_tv, "field 'nav_code475_tv'");
    unbinder.navCode475TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nav_head_sao_tv, "field 'nav_head_sao_tv' and method 'clickEvent'");
    target.nav_head_sao_tv = finder.castView(view, R.id.nav_head_sao_tv, "field 'nav_head_sao_tv'");
    unbinder.navHeadSaoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // Empty-state image and text are display-only, so they get no listener.
    view = finder.findRequiredView(source, R.id.iv_no_devices, "field 'mIvNoDevices'");
    target.mIvNoDevices = finder.castView(view, R.id.iv_no_devices, "field 'mIvNoDevices'");
    view = finder.findRequiredView(source, R.id.tv_no_devices_text, "field 'mTvNoDevciesText'");
    target.mTvNoDevciesText = finder.castView(view, R.id.tv_no_devices_text, "field 'mTvNoDevciesText'");
    // The empty-state containers and explanation text are clickable and follow the same listener
    // pattern.
    view = finder.findRequiredView(source, R.id.rl_fc_no_devcies_scan, "field 'mRlFcNoDevciesScan' and method 'clickEvent'");
    target.mRlFcNoDevciesScan = finder.castView(view, R.id.rl_fc_no_devcies_scan, "field 'mRlFcNoDevciesScan'");
    unbinder.rlFcNoDevciesScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_fc_no_devcies, "field 'mRlFcNoDevcies' and method 'clickEvent'");
    target.mRlFcNoDevcies = finder.castView(view, R.id.rl_fc_no_devcies, "field 'mRlFcNoDevcies'");
    unbinder.rlFcNoDevciesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fc_no_devices_ex, "field 'mTvFcNoDevicesEx' and method 'clickEvent'");
    target.mTvFcNoDevicesEx = finder.castView(view, R.id.tv_fc_no_devices_ex, "field 'mTvFcNoDevicesEx'");
    unbinder.tvFcNoDevicesExView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_fridge_control_no_devices, "field 'mRlFridgeControlNoDevices'");
    target.mRlFridgeControlNoDevices = finder.castView(view, R.id.rl_fridge_control_no_devices, "field 'mRlFridgeControlNoDevices'");
    // The layout element must be of the field's declared type, or castView fails during bind.
    view = finder.findRequiredView(source, R.id.fridge_control_refreshview, "field 'fridge_control_refreshview'");
    target.fridge_control_refreshview = finder.castView(view, R.id.fridge_control_refreshview, "field 'fridge_control_refreshview'");
    // Previous/next images, logo, and brand, name and status texts of the device-info area are
    // display-only.
    view = finder.findRequiredView(source, R.id.iv_fc_devices_info_pre, "field 'mIvFcDevicesInfoPre'");
    target.mIvFcDevicesInfoPre = finder.castView(view, R.id.iv_fc_devices_info_pre, "field 'mIvFcDevicesInfoPre'");
    view = finder.findRequiredView(source, R.id.iv_fc_devices_info_next, "field 'mIvFcDevicesInfoNext'");
    target.mIvFcDevicesInfoNext = finder.castView(view, R.id.iv_fc_devices_info_next, "field 'mIvFcDevicesInfoNext'");
    view = finder.findRequiredView(source, R.id.iv_fc_devices_info_logo, "field 'mIvFcDevicesInfoLogo'");
    target.mIvFcDevicesInfoLogo = finder.castView(view, R.id.iv_fc_devices_info_logo, "field 'mIvFcDevicesInfoLogo'");
    view = finder.findRequiredView(source, R.id.fridge_control_device_brand, "field 'fridge_control_device_brand'");
    target.fridge_control_device_brand = finder.castView(view, R.id.fridge_control_device_brand, "field 'fridge_control_device_brand'");
    view = finder.findRequiredView(source, R.id.fridge_control_device_name, "field 'fridge_control_device_name'");
    target.fridge_control_device_name = finder.castView(view, R.id.fridge_control_device_name, "field 'fridge_control_device_name'");
    view = finder.findRequiredView(source, R.id.fridge_control_device_status, "field 'fridge_control_device_status'");
    target.fridge_control_device_status = finder.castView(view, R.id.fridge_control_device_status, "field 'fridge_control_device_status'");
    // The device edit control is the last clickable view. Its listener is cleared at the end of
    // unbind.
    view = finder.findRequiredView(source, R.id.fridge_control_device_edit, "field 'fridge_control_device_edit' and method 'clickEvent'");
    target.fridge_control_device_edit = finder.castView(view, R.id.fridge_control_device_edit, "field 'fridge_control_device_edit'");
    unbinder.fridgeControlDeviceEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // The room layout, grid, device-info container and header image are display-only.
    view = finder.findRequiredView(source, R.id.fridge_control_room_layout, "field 'fridge_control_room_layout'");
    target.fridge_control_room_layout = finder.castView(view, R.id.fridge_control_room_layout, "field 'fridge_control_room_layout'");
    view = finder.findRequiredView(source, R.id.gv_fc_devices_info, "field 'mGvFcDevicesInfo'");
    target.mGvFcDevicesInfo = finder.castView(view, R.id.gv_fc_devices_info, "field 'mGvFcDevicesInfo'");
    view = finder.findRequiredView(source, R.id.ll_fridge_control_devices_info, "field 'mLlFridgeControlDevicesInfo'");
    target.mLlFridgeControlDevicesInfo = finder.castView(view, R.id.ll_fridge_control_devices_info, "field 'mLlFridgeControlDevicesInfo'");
    view = finder.findRequiredView(source, R.id.header_view_iv, "field 'mHeaderViewIv'");
    target.mHeaderViewIv = finder.castView(view, R.id.header_view_iv, "field 'mHeaderViewIv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.FridgeDeviceManagerFragment> implements Unbinder {
    private T target;

    /**
     * The eight stored clickable views exist only so unbind can clear their listeners.
     */
    View navHeadRight2View;

    View navHeadRightTvView;

    View navCode475TvView;

    View navHeadSaoTvView;

    View rlFcNoDevciesScanView;

    View rlFcNoDevciesView;

    View tvFcNoDevicesExView;

    View fridgeControlDeviceEditView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, and a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is cleared before its field is nulled. The anonymous listeners capture target,
     * so the views would otherwise keep the fragment reachable.
     */
    protected void unbind(T target) {
      target.mNavHeadBack = null;
      target.mNavHeadTitle = null;
      target.mNavHeadRight = null;
      navHeadRight2View.setOnClickListener(null);
      target.nav_head_right2 = null;
      navHeadRightTvView.setOnClickListener(null);
      target.nav_head_right_tv = null;
      navCode475TvView.setOnClickListener(null);
      target.nav_code475_tv = null;
      navHeadSaoTvView.setOnClickListener(null);
      target.nav_head_sao_tv = null;
      // Display-only views need just their field cleared.
      target.mIvNoDevices = null;
      target.mTvNoDevciesText = null;
      rlFcNoDevciesScanView.setOnClickListener(null);
      target.mRlFcNoDevciesScan = null;
      rlFcNoDevciesView.setOnClickListener(null);
      target.mRlFcNoDevcies = null;
      tvFcNoDevicesExView.setOnClickListener(null);
      target.mTvFcNoDevicesEx = null;
      target.mRlFridgeControlNoDevices = null;
      target.fridge_control_refreshview = null;
      target.mIvFcDevicesInfoPre = null;
      target.mIvFcDevicesInfoNext = null;
      target.mIvFcDevicesInfoLogo = null;
      target.fridge_control_device_brand = null;
      target.fridge_control_device_name = null;
      target.fridge_control_device_status = null;
      fridgeControlDeviceEditView.setOnClickListener(null);
      target.fridge_control_device_edit = null;
      target.fridge_control_room_layout = null;
      target.mGvFcDevicesInfo = null;
      target.mLlFridgeControlDevicesInfo = null;
      target.mHeaderViewIv = null;
    }
  }
}
