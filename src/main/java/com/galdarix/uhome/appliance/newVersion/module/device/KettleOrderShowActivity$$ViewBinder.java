/*
 * Looks up the ten views that KettleOrderShowActivity needs, by resource id, and stores them in
 * its package-private fields. It then returns an unbinder that later nulls the same fields. bind
 * has to run before the activity reads any of those fields. unbind can run only once, because a
 * second call finds the target already cleared and throws.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class KettleOrderShowActivity$$ViewBinder<T extends KettleOrderShowActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted field description when source lacks the id. A layout
    // missing any of these ten ids therefore fails here, at bind time, instead of with a null view
    // later.
    target.item_order_begin = finder.findRequiredView(source, R.id.item_order_begin, "field 'item_order_begin'");
    target.item_custom = finder.findRequiredView(source, R.id.item_custom, "field 'item_custom'");
    target.item_work = finder.findRequiredView(source, R.id.item_work, "field 'item_work'");
    target.item_brew = finder.findRequiredView(source, R.id.item_brew, "field 'item_brew'");
    target.item_target = finder.findRequiredView(source, R.id.item_target, "field 'item_target'");
    target.item_switch_layout = finder.findRequiredView(source, R.id.item_switch_layout, "field 'item_switch_layout'");
    target.ll_setting_layout = finder.findRequiredView(source, R.id.ll_setting_layout, "field 'll_setting_layout'");
    target.item_temp = finder.findRequiredView(source, R.id.item_temp, "field 'item_temp'");
    target.item_time = finder.findRequiredView(source, R.id.item_time, "field 'item_time'");
    target.kettle_order_mode = finder.findRequiredView(source, R.id.kettle_order_mode, "field 'kettle_order_mode'");
    return unbinder;
  }

  /**
   * Protected, so that a subclass of this binder can return an InnerUnbinder subclass that also
   * clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends KettleOrderShowActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The null check makes unbind one-shot. After the first call target is null, so a repeat
      // call throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigned, so the activity keeps no view references
     * afterwards.
     */
    protected void unbind(T target) {
      target.item_order_begin = null;
      target.item_custom = null;
      target.item_work = null;
      target.item_brew = null;
      target.item_target = null;
      target.item_switch_layout = null;
      target.ll_setting_layout = null;
      target.item_temp = null;
      target.item_time = null;
      target.kettle_order_mode = null;
    }
  }
}
