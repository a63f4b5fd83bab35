/*
 * Looks up the five views that the nutrition summary screen uses in the given source, casts each
 * one to its field's type and stores it on the target activity. The method then returns an
 * unbinder that clears those same fields. Binding fills gv_content, lv_content, startButton,
 * iv_scale_back and clearData in that order. The unbinder sets exactly those five fields back to
 * null and can be used only once.
 */
package com.galdarix.uhome.activity.electronicscale;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class NutritionalContentSumActivity$$ViewBinder<T extends NutritionalContentSumActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The quoted text names the field that this id belongs to and is passed along for error
        // reporting if the view is missing.
        view = finder.findRequiredView(source, R.id.gv_content, "field 'gv_content'");
        target.gv_content = finder.castView(view, R.id.gv_content, "field 'gv_content'");
        view = finder.findRequiredView(source, R.id.lv_content, "field 'lv_content'");
        target.lv_content = finder.castView(view, R.id.lv_content, "field 'lv_content'");
        view = finder.findRequiredView(source, R.id.startButton, "field 'startButton'");
        target.startButton = finder.castView(view, R.id.startButton, "field 'startButton'");
        view = finder.findRequiredView(source, R.id.iv_scale_back, "field 'iv_scale_back'");
        target.iv_scale_back = finder.castView(view, R.id.iv_scale_back, "field 'iv_scale_back'");
        view = finder.findRequiredView(source, R.id.clearData, "field 'clearData'");
        target.clearData = finder.castView(view, R.id.clearData, "field 'clearData'");
        return unbinder;
    }

    /**
     * This is a protected factory, so a subclass binder can return its own InnerUnbinder, for
     * example one that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends NutritionalContentSumActivity> implements Unbinder {
        /**
         * This field stays non-null until the first unbind, and unbind uses it to detect a
         * repeated call.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call throws, because the first call sets target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference means the unbinder no longer holds on to the activity.
            target = null;
        }

        protected void unbind(T target) {
            target.gv_content = null;
            target.lv_content = null;
            target.startButton = null;
            target.iv_scale_back = null;
            target.clearData = null;
        }
    }
}
