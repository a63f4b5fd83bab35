/*
 * Looks up the nine views of the personal data form in the given source, casts each one to its
 * field's type and stores it on the target activity. The method then returns an unbinder that
 * clears those same fields. The fields are the back icon, the two sex radio buttons and their
 * group, the four text inputs for age, height, weight and labour strength, and the submit button.
 * Binding and unbinding cover the same fields in the same order. Once unbind has run, the unbinder
 * refuses to run again.
 */
package com.galdarix.uhome.activity.electronicscale;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class PersonDataActivity$$ViewBinder<T extends PersonDataActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first and keeps the target, so unbind can later clear the fields
        // assigned below.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The quoted text names the field that this id belongs to and is passed along for error
        // reporting if the view is missing.
        view = finder.findRequiredView(source, R.id.iv_scale_back, "field 'iv_scale_back'");
        target.iv_scale_back = finder.castView(view, R.id.iv_scale_back, "field 'iv_scale_back'");
        view = finder.findRequiredView(source, R.id.rb_man, "field 'rb_man'");
        target.rb_man = finder.castView(view, R.id.rb_man, "field 'rb_man'");
        view = finder.findRequiredView(source, R.id.rb_woman, "field 'rb_woman'");
        target.rb_woman = finder.castView(view, R.id.rb_woman, "field 'rb_woman'");
        // The group is bound as well as its two buttons, because the activity listens for changes
        // on the group.
        view = finder.findRequiredView(source, R.id.rg_sex, "field 'rg_sex'");
        target.rg_sex = finder.castView(view, R.id.rg_sex, "field 'rg_sex'");
        view = finder.findRequiredView(source, R.id.et_age, "field 'et_age'");
        target.et_age = finder.castView(view, R.id.et_age, "field 'et_age'");
        view = finder.findRequiredView(source, R.id.et_height, "field 'et_height'");
        target.et_height = finder.castView(view, R.id.et_height, "field 'et_height'");
        view = finder.findRequiredView(source, R.id.et_weight, "field 'et_weight'");
        target.et_weight = finder.castView(view, R.id.et_weight, "field 'et_weight'");
        view = finder.findRequiredView(source, R.id.et_labour_strength, "field 'et_labour_strength'");
        target.et_labour_strength = finder.castView(view, R.id.et_labour_strength, "field 'et_labour_strength'");
        view = finder.findRequiredView(source, R.id.btn_rni, "field 'btn_rni'");
        target.btn_rni = finder.castView(view, R.id.btn_rni, "field 'btn_rni'");
        return unbinder;
    }

    /**
     * This is a protected factory, so a subclass binder can return its own InnerUnbinder, for
     * example one that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends PersonDataActivity> implements Unbinder {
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

        /**
         * Clears the same nine fields that bind assigned, so none of them keeps pointing at a
         * view.
         */
        protected void unbind(T target) {
            target.iv_scale_back = null;
            target.rb_man = null;
            target.rb_woman = null;
            target.rg_sex = null;
            target.et_age = null;
            target.et_height = null;
            target.et_weight = null;
            target.et_labour_strength = null;
            target.btn_rni = null;
        }
    }
}
