/*
 * Binds the mode-selection screen's list view for ButterKnife. bind looks up R.id.lv_mode in the
 * source, casts it and stores it in the activity's lv_mode field, then returns an unbinder that
 * clears that field again. The unbinder keeps the activity only until its first unbind, so a
 * second call throws instead of touching a released screen.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class PoBiJiModeSelectActivity$$ViewBinder<T extends PoBiJiModeSelectActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.lv_mode, "field 'lv_mode'");
        target.lv_mode = finder.castView(view, R.id.lv_mode, "field 'lv_mode'");
        return unbinder;
    }

    /**
     * Any subclass can override this to return an unbinder that clears more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends PoBiJiModeSelectActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                // The reference is dropped after the fields are cleared, and that null is what the
                // check above uses to reject a second unbind.
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.lv_mode = null;
        }
    }
}
