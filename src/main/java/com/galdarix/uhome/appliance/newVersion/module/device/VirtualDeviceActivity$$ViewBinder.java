/*
 * Connects VirtualDeviceActivity's views to its fields and sends taps on the four device images
 * and on the device_txt image to clickEvent. bind looks up each required view in source, casts it
 * into the matching target field, records the raw view in an InnerUnbinder and attaches a
 * debouncing click listener. virtual_tv_back is only assigned to its field and gets no listener
 * here. The returned unbinder later removes those listeners and nulls the fields, and it can be
 * used only once.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class VirtualDeviceActivity$$ViewBinder<T extends VirtualDeviceActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so each view can be recorded as soon as it is bound,
        // because unbind needs these references to remove the listeners.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string names both the field and the method that use the view, so an
        // error for a missing id points to both.
        view = finder.findRequiredView(source, R.id.fridge_bg, "field \'fridge_bg\' and method \'clickEvent\'");
        target.fridge_bg = finder.castView(view, R.id.fridge_bg, "field \'fridge_bg\'");
        unbinder.fridgeBgView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession before clickEvent
        // runs, and clickEvent then applies its own fast-double-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.oven_bg, "field \'oven_bg\' and method \'clickEvent\'");
        target.oven_bg = finder.castView(view, R.id.oven_bg, "field \'oven_bg\'");
        unbinder.ovenBgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.pobiji_bg, "field \'pobiji_bg\' and method \'clickEvent\'");
        target.pobiji_bg = finder.castView(view, R.id.pobiji_bg, "field \'pobiji_bg\'");
        unbinder.pobijiBgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.kettle_bg, "field \'kettle_bg\' and method \'clickEvent\'");
        target.kettle_bg = finder.castView(view, R.id.kettle_bg, "field \'kettle_bg\'");
        unbinder.kettleBgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.device_txt, "field \'device_txt\' and method \'clickEvent\'");
        target.device_txt = finder.castView(view, R.id.device_txt, "field \'device_txt\'");
        unbinder.deviceTxtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
        // Only the field is set for the back text; the activity attaches that listener itself in
        // onCreate.
        target.virtual_tv_back = finder.castView(finder.findRequiredView(source, R.id.virtual_tv_back, "field \'virtual_tv_back\'"), R.id.virtual_tv_back, "field \'virtual_tv_back\'");
        return unbinder;
    }

    /**
     * This is a protected factory, so a subclass binder can supply its own InnerUnbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target until unbind, plus each view that received a listener, because the listener
     * has to be cleared on the view itself.
     */
    protected static class InnerUnbinder<T extends VirtualDeviceActivity> implements Unbinder {
        private T target;

        View fridgeBgView;

        View ovenBgView;

        View pobijiBgView;

        View kettleBgView;

        View deviceTxtView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is set to null after the first unbind, so a second call throws instead of
            // touching the views again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears every listener set in bind and nulls every bound field, including
         * virtual_tv_back, which never had a listener.
         */
        protected void unbind(T target) {
            fridgeBgView.setOnClickListener(null);
            target.fridge_bg = null;
            ovenBgView.setOnClickListener(null);
            target.oven_bg = null;
            pobijiBgView.setOnClickListener(null);
            target.pobiji_bg = null;
            kettleBgView.setOnClickListener(null);
            target.kettle_bg = null;
            deviceTxtView.setOnClickListener(null);
            target.device_txt = null;
            target.virtual_tv_back = null;
        }
    }
}
