/*
 * Binds the views of VirtualFridgeExperienceActivity to its fields by resource id and wires click
 * listeners that forward to nextOrPrePage, then returns an unbinder that undoes both. bind looks
 * up each view through the Finder and casts it into the target's field. For each of the three
 * clickable views it also records the view in the InnerUnbinder, so unbind can later detach that
 * view's listener. unbind may run only once; a second call throws.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.NormarlHeaderGridView;

public class VirtualFridgeExperienceActivity$$ViewBinder<T extends VirtualFridgeExperienceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView raises an error quoting the description string when the id is missing, so
    // every id looked up here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.nav_head_back, "field 'mNavHeadBack' and method 'nextOrPrePage'");
    target.mNavHeadBack = finder.castView(view, R.id.nav_head_back, "field 'mNavHeadBack'");
    unbinder.navHeadBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession. All three clickable
    // views share nextOrPrePage, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextOrPrePage(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nav_head_title, "field 'mNavHeadTitle'");
    target.mNavHeadTitle = finder.castView(view, R.id.nav_head_title, "field 'mNavHeadTitle'");
    view = finder.findRequiredView(source, R.id.nav_head_right, "field 'mNavHeadRight'");
    target.mNavHeadRight = finder.castView(view, R.id.nav_head_right, "field 'mNavHeadRight'");
    view = finder.findRequiredView(source, R.id.vp_fridges, "field 'mVpFridges'");
    target.mVpFridges = finder.castView(view, R.id.vp_fridges, "field 'mVpFridges'");
    view = finder.findRequiredView(source, R.id.grid_view, "field 'mHeaderGridView'");
    target.mHeaderGridView = finder.castView(view, R.id.grid_view, "field 'mHeaderGridView'");
    view = finder.findRequiredView(source, R.id.ll_fridge_control_show_devices, "field 'mLlFridgeControlShowDevices'");
    target.mLlFridgeControlShowDevices = finder.castView(view, R.id.ll_fridge_control_show_devices, "field 'mLlFridgeControlShowDevices'");
    // The previous and next arrows have no field on the target; only the view is kept, so unbind
    // can clear its listener.
    view = finder.findRequiredView(source, R.id.iv_virtual_pre, "method 'nextOrPrePage'");
    unbinder.ivVirtualPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextOrPrePage(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_virtual_next, "method 'nextOrPrePage'");
    unbinder.ivVirtualNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextOrPrePage(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends VirtualFridgeExperienceActivity> implements Unbinder {
    private T target;

    /**
     * Held only so unbind can remove this view's click listener, since the listener captures the
     * target.
     */
    View navHeadBackView;

    View ivVirtualPreView;

    View ivVirtualNextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is set to null after the first call, a repeated unbind throws instead of
      // touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      // Clearing the listeners releases the anonymous listeners' hold on the activity; the bound
      // fields are set to null in the same pass.
      navHeadBackView.setOnClickListener(null);
      target.mNavHeadBack = null;
      target.mNavHeadTitle = null;
      target.mNavHeadRight = null;
      target.mVpFridges = null;
      target.mHeaderGridView = null;
      target.mLlFridgeControlShowDevices = null;
      ivVirtualPreView.setOnClickListener(null);
      ivVirtualNextView.setOnClickListener(null);
    }
  }
}
