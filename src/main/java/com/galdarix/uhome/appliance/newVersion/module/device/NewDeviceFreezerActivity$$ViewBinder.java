/*
 * Binds the four custom widget fields of NewDeviceFreezerActivity by resource id, checking that
 * each found view has the field's widget type. It returns an unbinder that nulls those fields.
 * bind must precede any use of the widgets, and the unbinder can be used only once.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.widget.XCabinLayout;
import com.galdarix.uhome.appliance.newVersion.widget.XCaseFunctionLayout;
import com.galdarix.uhome.appliance.newVersion.widget.XControlLayout;
import com.galdarix.uhome.appliance.newVersion.widget.XSaleService;

public class NewDeviceFreezerActivity$$ViewBinder<T extends NewDeviceFreezerActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // castView checks the found view against XControlLayout. If the layout holds a different view
    // class under this id, binding fails here with the field description instead of causing a
    // later cast error.
    target.x_control_layout = (XControlLayout) finder.castView(finder.findRequiredView(source, R.id.x_control_layout, "field 'x_control_layout'"), R.id.x_control_layout, "field 'x_control_layout'");
    target.x_cabin_layout = (XCabinLayout) finder.castView(finder.findRequiredView(source, R.id.x_cabin_layout, "field 'x_cabin_layout'"), R.id.x_cabin_layout, "field 'x_cabin_layout'");
    target.x_case_function = (XCaseFunctionLayout) finder.castView(finder.findRequiredView(source, R.id.x_case_function, "field 'x_case_function'"), R.id.x_case_function, "field 'x_case_function'");
    target.x_sale_service = (XSaleService) finder.castView(finder.findRequiredView(source, R.id.x_sale_service, "field 'x_sale_service'"), R.id.x_sale_service, "field 'x_sale_service'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can substitute its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NewDeviceFreezerActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same four fields that bind assigned, releasing the activity's widget references.
     */
    protected void unbind(T target) {
      target.x_control_layout = null;
      target.x_cabin_layout = null;
      target.x_case_function = null;
      target.x_sale_service = null;
    }
  }
}
