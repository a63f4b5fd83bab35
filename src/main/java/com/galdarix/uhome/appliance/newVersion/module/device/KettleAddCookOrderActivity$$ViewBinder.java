/*
 * Binds the kettle add-order activity's view fields: bind looks up each required view id in the
 * source and stores it on the target, and the returned unbinder later sets the same fields back to
 * null. Unbinding works once, because the unbinder drops its target reference and a second call
 * then throws.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class KettleAddCookOrderActivity$$ViewBinder<T extends KettleAddCookOrderActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before the lookups but returned only after all ten succeed;
        // Butterknife's findRequiredView throws when an id is missing, naming the field from the
        // description string.
        KettleAddCookOrderActivity$$ViewBinder.InnerUnbinder unbinder = this.createUnbinder(target);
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

    protected KettleAddCookOrderActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new KettleAddCookOrderActivity$$ViewBinder.InnerUnbinder(target);
    }

    /**
     * Keeps the bound activity until unbind so the fields can be cleared afterwards.
     */
    protected static class InnerUnbinder<T extends KettleAddCookOrderActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Setting target to null after the fields are reset makes the unbinder single-use: the
         * null check then throws on any later call, and the unbinder no longer references the
         * activity.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Nulls the same ten fields bind assigned; a field added to bind must also be cleared here
         * so every bound view is released.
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
