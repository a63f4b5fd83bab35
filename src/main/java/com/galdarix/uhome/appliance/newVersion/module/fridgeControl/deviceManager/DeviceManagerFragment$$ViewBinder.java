/*
 * Binds DeviceManagerFragment's views and click handler. bind looks up each required view by
 * resource id in the source and stores it in the matching target field. For nine clickable views
 * it also installs a debouncing listener that forwards to target.clickEvent and records the view
 * on an InnerUnbinder, which bind returns. Calling that unbinder's unbind once nulls the target's
 * fields and detaches those listeners; a second call throws IllegalStateException. bind has to run
 * before the fragment touches any bound field.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

/**
 * Generic over T so a subclass of the fragment can use the same binding; the target's fields are
 * assigned directly, so they must be visible from this package.
 */
public class DeviceManagerFragment$$ViewBinder<T extends DeviceManagerFragment> implements ViewBinder<T> {
    /**
     * The unbinder is created first so that each clickable view can be recorded on it as it is
     * found. The description string passed to findRequiredView names the field or method so that a
     * missing id produces a readable error.
     */
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // One local is reused for every lookup; after each step it only matters while that view's
        // field, unbinder slot and listener are being set.
        View view;
        view = finder.findRequiredView(source, R.id.nav_head_back, "field 'mNavHeadBack'");
        target.mNavHeadBack = finder.castView(view, R.id.nav_head_back, "field 'mNavHeadBack'");
        view = finder.findRequiredView(source, R.id.nav_head_title, "field 'mNavHeadTitle'");
        target.mNavHeadTitle = finder.castView(view, R.id.nav_head_title, "field 'mNavHeadTitle'");
        // The description names both the field and clickEvent because this one view fills the
        // field and also receives clicks.
        view = finder.findRequiredView(source, R.id.nav_head_right_tv, "field 'nav_head_right_tv' and method 'clickEvent'");
        target.nav_head_right_tv = finder.castView(view, R.id.nav_head_right_tv, "field 'nav_head_right_tv'");
        // Kept on the unbinder so unbind can remove this listener later, even after the fragment's
        // field has been nulled.
        unbinder.navHeadRightTvView = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous
        // one has been handled, so a quick double tap calls clickEvent only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.clickEvent(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.rl_control_no_devices, "field 'rl_control_no_devices'");
        target.rl_control_no_devices = finder.castView(view, R.id.rl_control_no_devices, "field 'rl_control_no_devices'");
        view = finder.findRequiredView(source, R.id.rl_add_layout, "field 'rl_add_layout'");
        target.rl_add_layout = finder.castView(view, R.id.rl_add_layout, "field 'rl_add_layout'");
        view = finder.findRequiredView(source, R.id.ll_control_devices_info, "field 'll_control_devices_info'");
        target.ll_control_devices_info = finder.castView(view, R.id.ll_control_devices_info, "field 'll_control_devices_info'");
        view = finder.findRequiredView(source, R.id.device_control_refreshview, "field 'device_control_refreshview'");
        target.device_control_refreshview = finder.castView(view, R.id.device_control_refreshview, "field 'device_control_refreshview'");
        view = finder.findRequiredView(source, R.id.nav_head_qustion, "field 'nav_head_qustion' and method 'clickEvent'");
        target.nav_head_qustion = finder.castView(view, R.id.nav_head_qustion, "field 'nav_head_qustion'");
        unbinder.navHeadQustionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.clickEvent(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.vp_devices, "field 'vp_devices'");
        target.vp_devices = finder.castView(view, R.id.vp_devices, "field 'vp_devices'");
        // The target field is a plain View, so the found view is assigned as is and needs no
        // castView.
        view = finder.findRequiredView(source, R.id.incl_fridge_door, "field 'layoutFridgeDoorStatistics' and method 'clickEvent'");
        target.layoutFridgeDoorStatistics = view;
        unbinder.inclFridgeDoorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.clickEvent(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.txt_door_total_count, "field 'txtDoorTotalCount'");
        target.txtDoorTotalCount = finder.castView(view, R.id.txt_door_total_count, "field 'txtDoorTotalCount'");
        view = finder.findRequiredView(source, R.id.txt_door_frogot_count, "field 'txtDoorFrogotCount'");
        target.txtDoorFrogotCount = finder.castView(view, R.id.txt_door_frogot_count, "field 'txtDoorFrogotCount'");
        view = finder.findRequiredView(source, R.id.txt_door_total_time, "field 'txtDoorTotalTime'");
        target.txtDoorTotalTime = finder.castView(view, R.id.txt_door_total_time, "field 'txtDoorTotalTime'");
        view = finder.findRequiredView(source, R.id.xtv_is_zhi, "field 'xtv_is_zhi'");
        target.xtv_is_zhi = finder.castView(view, R.id.xtv_is_zhi, "field 'xtv_is_zhi'");
        view = finder.findRequiredView(source, R.id.broken_machine_recipes_layout, "field 'mBrokenMachineRecipeLayout'");
        target.mBrokenMachineRecipeLayout = finder.castView(view, R.id.broken_machine_recipes_layout, "field 'mBrokenMachineRecipeLayout'");
        view = finder.findRequiredView(source, R.id.ysh_cookbook_entrance, "field 'yshCookbookEntrance'");
        target.yshCookbookEntrance = finder.castView(view, R.id.ysh_cookbook_entrance, "field 'yshCookbookEntrance'");
        view = finder.findRequiredView(source, R.id.guess_you_like_layout, "field 'mGuessYouLikeLayout'");
        target.mGuessYouLikeLayout = finder.castView(view, R.id.guess_you_like_layout, "field 'mGuessYouLikeLayout'");
        view = finder.findRequiredView(source, R.id.fridge_service_layout, "field 'mFridgeServiceLayout'");
        target.mFridgeServiceLayout = finder.castView(view, R.id.fridge_service_layout, "field 'mFridgeServiceLayout'");
        view = finder.findRequiredView(source, R.id.guess_like_list_view, "field 'mGuessLikeListView'");
        target.mGuessLikeListView = finder.castView(view, R.id.guess_like_list_view, "field 'mGuessLikeListView'");
        view = finder.findRequiredView(source, R.id.fruit_juice_selection_list_view, "field 'mFruitJuiceListView'");
        target.mFruitJuiceListView = finder.castView(view, R.id.fruit_juice_selection_list_view, "field 'mFruitJuiceListView'");
        view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
        target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
        view = finder.findRequiredView(source, R.id.fruit_juice_more_layout, "field 'mFruitJuiceMoreLayout'");
        target.mFruitJuiceMoreLayout = finder.castView(view, R.id.fruit_juice_more_layout, "field 'mFruitJuiceMoreLayout'");
        // This view has no field on the fragment. It only gets a click listener, so the unbinder's
        // reference is the only handle kept on it.
        view = finder.findRequiredView(source, R.id.rl_fc_no_devcies, "method 'clickEvent'");
        unbinder.rlFcNoDevciesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.clickEvent(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.tv_control_pobiji, "method 'clickEvent'");
        unbinder.tvControlPobijiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.clickEvent(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.tv_control_frigde, "method 'clickEvent'");
        unbinder.tvControlFrigdeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.clickEvent(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.tv_virtual_device, "method 'clickEvent'");
        unbinder.tvVirtualDeviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.clickEvent(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.rl_fc_no_devcies_2, "method 'clickEvent'");
        unbinder.rlFcNoDevcies2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.clickEvent(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.iv_add_device, "method 'clickEvent'");
        unbinder.ivAddDeviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.clickEvent(p0);
          }
        });
        // Returning the unbinder hands the caller the only way to release these bindings.
        return unbinder;
      }

  /**
   * Protected hook, so a subclass binder can return an unbinder subclass that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and every view that got a listener, so the bindings made in bind can be
   * undone later.
   */
  protected static class InnerUnbinder<T extends DeviceManagerFragment> implements Unbinder {
      /**
       * Set to null after the first unbind; the public unbind treats null as "already cleared".
       */
      private T target;

    /**
     * The view fields are package-private so bind can fill them directly. Each one is non-null
     * only after bind has run to completion.
     */
    View navHeadRightTvView;

    View navHeadQustionView;

    View inclFridgeDoorView;

    View rlFcNoDevciesView;

    View tvControlPobijiView;

    View tvControlFrigdeView;

    View tvVirtualDeviceView;

    View rlFcNoDevcies2View;

    View ivAddDeviceView;

      protected InnerUnbinder(T target) {
        this.target = target;
      }

      @Override
      public final void unbind() {
        // A second unbind fails fast instead of dereferencing a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        unbind(target);
        // Cleared after the work is done, so a failure inside unbind(target) leaves the target
        // set.
        target = null;
      }

      /**
       * Protected so a subclass can extend the cleanup. It dereferences every recorded view
       * without null checks, so it relies on bind having run fully.
       */
      protected void unbind(T target) {
        target.mNavHeadBack = null;
        target.mNavHeadTitle = null;

        // Listeners are detached from the recorded views because the fragment's field for the same
        // view is nulled on the next line.
        navHeadRightTvView.setOnClickListener(null);
        target.nav_head_right_tv = null;
        target.rl_control_no_devices = null;
        target.rl_add_layout = null;
        target.ll_control_devices_info = null;
        target.device_control_refreshview = null;

        navHeadQustionView.setOnClickListener(null);
        target.nav_head_qustion = null;
        target.vp_devices = null;

        inclFridgeDoorView.setOnClickListener(null);
        target.layoutFridgeDoorStatistics = null;
        target.txtDoorTotalCount = null;
        target.txtDoorFrogotCount = null;
        target.txtDoorTotalTime = null;
        target.xtv_is_zhi = null;
        target.mBrokenMachineRecipeLayout = null;
        target.yshCookbookEntrance = null;
        target.mGuessYouLikeLayout = null;
        target.mFridgeServiceLayout = null;
        target.mGuessLikeListView = null;
        target.mFruitJuiceListView = null;
        target.convenientBanner = null;
        target.mFruitJuiceMoreLayout = null;

        // The clickable views that have no fragment field only need their listener removed.
        rlFcNoDevciesView.setOnClickListener(null);

        tvControlPobijiView.setOnClickListener(null);

        tvControlFrigdeView.setOnClickListener(null);

        tvVirtualDeviceView.setOnClickListener(null);

        rlFcNoDevcies2View.setOnClickListener(null);

        ivAddDeviceView.setOnClickListener(null);
      }
    }
}
