/*
 * Butter Knife binder that looks up the required view R.id.gv, casts it to HeaderGridView and
 * stores it in AddDeviceActivity's gv field. It returns an unbinder that later clears that field.
 * findRequiredView fails if the layout has no such view, and castView fails if the view has
 * another type.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.HeaderGridView;

@SuppressWarnings("unchecked")
public class AddDeviceActivity$$ViewBinder<T extends com.galdarix.uhome.appliance.newVersion.module.device.AddDeviceActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.gv, "field 'gv'");
        target.gv = (HeaderGridView) finder.castView(view, R.id.gv, "field 'gv'");

        return unbinder;
    }
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends com.galdarix.uhome.appliance.newVersion.module.device.AddDeviceActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Unbinding works only once: the first call nulls gv and drops the target, and any later
         * call throws IllegalStateException.
         */
        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.gv = null;

        }
    }
}
