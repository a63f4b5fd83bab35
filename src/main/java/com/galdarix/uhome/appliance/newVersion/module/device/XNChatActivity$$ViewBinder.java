/*
 * Sends taps on the two dialog buttons, dialog_ok_call and dialog_ok_kefu, to
 * XNChatActivity.clickEvent through debouncing listeners. No field of the activity is set. The
 * InnerUnbinder keeps the two views only so that unbind can remove their listeners, and a second
 * unbind throws.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class XNChatActivity$$ViewBinder<T extends XNChatActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The view is needed only for its click handler, so it is neither cast nor stored on the
        // target.
        view = finder.findRequiredView(source, R.id.dialog_ok_call, "method \'clickEvent\'");
        unbinder.dialogOkCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.dialog_ok_kefu, "method \'clickEvent\'");
        unbinder.dialogOkKefuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends XNChatActivity> implements Unbinder {
        private T target;

        View dialogOkCallView;

        View dialogOkKefuView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Because target is cleared below, any later call lands here and throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * This only removes the listeners, since bind assigned no target fields.
         */
        protected void unbind(T target) {
            dialogOkCallView.setOnClickListener(null);
            dialogOkKefuView.setOnClickListener(null);
        }
    }
}
