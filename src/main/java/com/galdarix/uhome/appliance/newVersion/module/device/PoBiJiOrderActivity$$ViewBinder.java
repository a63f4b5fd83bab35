/*
 * Binds the order screen's mode row, time row and send button for ButterKnife. Each is looked up
 * as a required view and stored in its activity field. Each also gets a debouncing click listener
 * that forwards to the activity's clickEvent, which then branches on the view id. The unbinder
 * keeps its own references to the three views, so it can remove their listeners and null the
 * fields; a second unbind throws.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class PoBiJiOrderActivity$$ViewBinder<T extends PoBiJiOrderActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.item_order_mode, "field 'item_order_mode' and method 'clickEvent'");
        // The two rows are stored as plain Views, and only the button is cast, since the activity
        // declares it as a Button.
        target.item_order_mode = view;
        unbinder.modeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three listeners call the same clickEvent, so the activity must tell the
                // views apart by getId.
                target.clickEvent(v);
            }
        });
        view = finder.findRequiredView(source, R.id.item_order_time, "field 'item_order_time' and method 'clickEvent'");
        target.item_order_time = view;
        unbinder.timeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEvent(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_send_order, "field 'btn_send_order' and method 'clickEvent'");
        target.btn_send_order = finder.castView(view, R.id.btn_send_order, "field 'btn_send_order'");
        unbinder.sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEvent(v);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends PoBiJiOrderActivity> implements Unbinder {
        /**
         * These are the same view objects bind attached listeners to, kept so unbind can detach
         * them without going through the activity's fields.
         */
        View modeView;
        View timeView;
        View sendView;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means bindings were already cleared, so repeated unbinds fail loudly.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            // Each listener is removed along with its field, so the views stop forwarding clicks
            // to the released activity.
            this.modeView.setOnClickListener(null);
            target.item_order_mode = null;
            this.timeView.setOnClickListener(null);
            target.item_order_time = null;
            this.sendView.setOnClickListener(null);
            target.btn_send_order = null;
        }
    }
}
