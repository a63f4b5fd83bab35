/*
 * Binds the activity's item_lv field to its list view through Butter Knife's Finder and returns an
 * unbinder that clears the field again. bind must run before item_lv is read, and the unbinder's
 * unbind may succeed only once.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class PoBiJiCategoryActivity$$ViewBinder<T extends PoBiJiCategoryActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails when no view with this id exists in source, so the activity's
        // layout must contain item_lv.
        target.item_lv = finder.castView(finder.findRequiredView(source, R.id.item_lv, "field 'item_lv'"), R.id.item_lv, "field 'item_lv'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends PoBiJiCategoryActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a second call throws instead of passing
            // silently.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                unbind(target);
                target = null;
            }
        }

        /**
         * Nulls the field so the activity no longer holds the released view.
         */
        protected void unbind(T target) {
            target.item_lv = null;
        }
    }
}
