/*
 * Binds the required container view of a CreateSubject and returns an unbinder that clears it
 * again. bind looks up R.id.container through the Finder, which fails when the view is missing. It
 * casts the view to FrameLayout and stores it in target.container. The InnerUnbinder keeps the
 * target only until its first unbind.
 */
package com.galdarix.uhome.appliance.newVersion.module.community;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class CreateSubject$$ViewBinder<T extends CreateSubject> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        Object view;
        view = finder.findRequiredView(source, R.id.container, "field 'container'");
        target.container = (FrameLayout) finder.castView((View) view, R.id.container, "field 'container'");
        return unbinder;
    }

    /**
     * Subclasses can override this to return an unbinder that also clears their own fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends  CreateSubject> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after the first unbind, so a second call ends up here and
            // throws.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.container = null;
        }
    }
}
