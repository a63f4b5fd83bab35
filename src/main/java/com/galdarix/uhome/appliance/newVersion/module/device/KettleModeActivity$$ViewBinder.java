/*
 * Connects KettleModeActivity's view fields and its click handler to the inflated layout through
 * ButterKnife's Finder, and returns an InnerUnbinder that undoes the work. bind looks up each
 * required view by id and casts it to the field's type. The five clickable views also get a
 * DebouncingOnClickListener that forwards to target.clickEvent, and each of them is recorded on
 * the unbinder. Unbinding removes those listeners and nulls every bound field. It may run only
 * once per bind.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.PickerViewVertical;
import com.galdarix.uhome.appliance.newVersion.widget.XDashboardView;

public class KettleModeActivity$$ViewBinder<T extends KettleModeActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup so that each clickable view can be stored on
        // it as soon as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws when the id is absent from the source. The description string
        // exists only to name the field and method in that error message.
        target.xdb_view = finder.castView(finder.findRequiredView(source, R.id.xdb_view, "field 'xdb_view'"), R.id.xdb_view, "field 'xdb_view'");
        View tv_mode_switch_tempView = finder.findRequiredView(source, R.id.tv_mode_switch_temp, "field 'tv_mode_switch_temp' and method 'clickEvent'");
        target.tv_mode_switch_temp = finder.castView(tv_mode_switch_tempView, R.id.tv_mode_switch_temp, "field 'tv_mode_switch_temp'");
        // The view is kept on the unbinder as well as on the target, so its listener can still be
        // removed after unbind has nulled the target's field.
        unbinder.tvModeSwitchTempView = tv_mode_switch_tempView;
        // A debouncing listener drops a repeat tap that arrives before it re-enables. A quick
        // double tap therefore reaches clickEvent once.
        tv_mode_switch_tempView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five clickable views share clickEvent, which tells them apart by view id.
                target.clickEvent(p0);
            }
        });
        View tv_mode_switch_timeView = finder.findRequiredView(source, R.id.tv_mode_switch_time, "field 'tv_mode_switch_time' and method 'clickEvent'");
        target.tv_mode_switch_time = finder.castView(tv_mode_switch_timeView, R.id.tv_mode_switch_time, "field 'tv_mode_switch_time'");
        unbinder.tvModeSwitchTimeView = tv_mode_switch_timeView;
        tv_mode_switch_timeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
        View confirm_startView = finder.findRequiredView(source, R.id.confirm_start, "field 'confirm_start' and method 'clickEvent'");
        target.confirm_start = finder.castView(confirm_startView, R.id.confirm_start, "field 'confirm_start'");
        unbinder.confirmStartView = confirm_startView;
        confirm_startView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
        View confirm_pauseView = finder.findRequiredView(source, R.id.confirm_pause, "field 'confirm_pause' and method 'clickEvent'");
        target.confirm_pause = finder.castView(confirm_pauseView, R.id.confirm_pause, "field 'confirm_pause'");
        unbinder.confirmPauseView = confirm_pauseView;
        confirm_pauseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
        View confirm_finishView = finder.findRequiredView(source, R.id.confirm_finish, "field 'confirm_finish' and method 'clickEvent'");
        target.confirm_finish = finder.castView(confirm_finishView, R.id.confirm_finish, "field 'confirm_finish'");
        unbinder.confirmFinishView = confirm_finishView;
        confirm_finishView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
        // Views from here on have no click handler, so they are set only on the target and not
        // recorded on the unbinder.
        target.cb_mode_switch = finder.castView(finder.findRequiredView(source, R.id.cb_mode_switch, "field 'cb_mode_switch'"), R.id.cb_mode_switch, "field 'cb_mode_switch'");
        target.ll_mode_temp = finder.castView(finder.findRequiredView(source, R.id.ll_mode_temp, "field 'll_mode_temp'"), R.id.ll_mode_temp, "field 'll_mode_temp'");
        target.ll_mode_time = finder.castView(finder.findRequiredView(source, R.id.ll_mode_time, "field 'll_mode_time'"), R.id.ll_mode_time, "field 'll_mode_time'");
        target.rl_hour_min = finder.castView(finder.findRequiredView(source, R.id.rl_hour_min, "field 'rl_hour_min'"), R.id.rl_hour_min, "field 'rl_hour_min'");
        target.pv_hour = finder.castView(finder.findRequiredView(source, R.id.pv_hour, "field 'pv_hour'"), R.id.pv_hour, "field 'pv_hour'");
        target.pv_min = finder.castView(finder.findRequiredView(source, R.id.pv_min, "field 'pv_min'"), R.id.pv_min, "field 'pv_min'");
        return unbinder;
    }

    /**
     * The protected factory lets a subclass supply its own InnerUnbinder carrying extra state.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target plus the five clickable views whose listeners must be cleared. Its target
     * field doubles as the already-unbound flag.
     */
    protected static class InnerUnbinder<T extends KettleModeActivity> implements Unbinder {
        private T target;

        View tvModeSwitchTempView;
        View tvModeSwitchTimeView;
        View confirmStartView;
        View confirmPauseView;
        View confirmFinishView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a second call fails instead of touching
            // views twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Clearing the target only after unbind(target) finishes keeps the guard unset if that
            // step throws.
            target = null;
        }

        /**
         * For each clickable view, the listener is removed through the stored reference before the
         * matching target field is nulled. The plain views are only nulled.
         */
        protected void unbind(T target) {
            target.xdb_view = null;
            tvModeSwitchTempView.setOnClickListener(null);
            target.tv_mode_switch_temp = null;
            tvModeSwitchTimeView.setOnClickListener(null);
            target.tv_mode_switch_time = null;
            confirmStartView.setOnClickListener(null);
            target.confirm_start = null;
            confirmPauseView.setOnClickListener(null);
            target.confirm_pause = null;
            confirmFinishView.setOnClickListener(null);
            target.confirm_finish = null;
            target.cb_mode_switch = null;
            target.ll_mode_temp = null;
            target.ll_mode_time = null;
            target.rl_hour_min = null;
            target.pv_hour = null;
            target.pv_min = null;
        }
    }
}
