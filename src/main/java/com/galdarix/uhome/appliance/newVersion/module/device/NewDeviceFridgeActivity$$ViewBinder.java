/*
 * Binds the fridge activity's annotated view fields and wires the two cabin arrow views to the
 * activity's clickEvent. bind looks each id up in the source, casts views whose fields have a
 * specific type, and records the arrow views on an InnerUnbinder made by createUnbinder. unbind
 * later clears those listeners and nulls every field. An unbinder can be used once: a second
 * unbind call throws because its target has already been cleared.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.FridgeFunctionLayout;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.HeaderGridView;
import com.galdarix.uhome.appliance.newVersion.widget.XCaseFunctionLayout;
import com.galdarix.uhome.appliance.newVersion.widget.XDeviceLine;
import com.galdarix.uhome.appliance.newVersion.widget.XOpenDoorLayout;
import com.galdarix.uhome.appliance.newVersion.widget.XRandomMenuLayout;
import com.galdarix.uhome.appliance.newVersion.widget.XSaleService;
import com.tmall.wireless.tangram.view.HorizontalScrollViewExt;

public class NewDeviceFridgeActivity$$ViewBinder<T extends NewDeviceFridgeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the arrow views can be recorded on it as they
    // are bound, and createUnbinder is protected so a subclass can supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the id is not found in source, and the quoted description becomes
    // part of that error; castView then converts the view to the field's declared type.
    target.gv_device_fridge = finder.castView(finder.findRequiredView(source, R.id.gv_device_fridge, "field 'gv_device_fridge'"), R.id.gv_device_fridge, "field 'gv_device_fridge'");
    target.ffl_fridge = finder.castView(finder.findRequiredView(source, R.id.ffl_fridge, "field 'ffl_fridge'"), R.id.ffl_fridge, "field 'ffl_fridge'");
    target.x_cabin_h_sv = finder.castView(finder.findRequiredView(source, R.id.x_cabin_h_sv, "field 'x_cabin_h_sv'"), R.id.x_cabin_h_sv, "field 'x_cabin_h_sv'");
    // One local is reused for the two arrows, because each needs a field assignment, a saved
    // reference and a click listener.
    View view;
    view = finder.findRequiredView(source, R.id.x_cabin_arrow_left, "field 'x_cabin_arrow_left' and method 'clickEvent'");
    target.x_cabin_arrow_left = view;
    // The unbinder keeps its own reference so it can remove the listener from the exact view that
    // received it, whatever the activity field holds later.
    unbinder.viewXCabinArrowLeft = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive before it re-enables
    // itself, then forwards the click to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // Both arrows route to the same clickEvent, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.x_cabin_arrow_right, "field 'x_cabin_arrow_right' and method 'clickEvent'");
    target.x_cabin_arrow_right = view;
    unbinder.viewXCabinArrowRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.x_case_function = finder.castView(finder.findRequiredView(source, R.id.x_case_function, "field 'x_case_function'"), R.id.x_case_function, "field 'x_case_function'");
    target.x_device_control = finder.castView(finder.findRequiredView(source, R.id.x_device_control, "field 'x_device_control'"), R.id.x_device_control, "field 'x_device_control'");
    target.x_open_door_layout = finder.castView(finder.findRequiredView(source, R.id.x_open_door_layout, "field 'x_open_door_layout'"), R.id.x_open_door_layout, "field 'x_open_door_layout'");
    target.x_sale_service = finder.castView(finder.findRequiredView(source, R.id.x_sale_service, "field 'x_sale_service'"), R.id.x_sale_service, "field 'x_sale_service'");
    target.x_random_menu_layout = finder.castView(finder.findRequiredView(source, R.id.x_random_menu_layout, "field 'x_random_menu_layout'"), R.id.x_random_menu_layout, "field 'x_random_menu_layout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound target and the two views that carry click listeners, which are all the state
   * unbind needs.
   */
  protected static class InnerUnbinder<T extends NewDeviceFridgeActivity> implements Unbinder {
    private T target;

    View viewXCabinArrowLeft;

    View viewXCabinArrowRight;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call fails here instead of touching
      // cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the target after unbinding is what makes the guard above reject a later call.
      target = null;
    }

    protected void unbind(T target) {
      target.gv_device_fridge = null;
      target.ffl_fridge = null;
      target.x_cabin_h_sv = null;
      // The listener is removed through the saved view, because the matching activity field is
      // nulled on the next line.
      viewXCabinArrowLeft.setOnClickListener(null);
      target.x_cabin_arrow_left = null;
      viewXCabinArrowRight.setOnClickListener(null);
      target.x_cabin_arrow_right = null;
      target.x_case_function = null;
      target.x_device_control = null;
      target.x_open_door_layout = null;
      target.x_sale_service = null;
      target.x_random_menu_layout = null;
    }
  }
}
