/*
 * Binds the eight view fields of FoodAddDiyActivity to views found by resource id, and returns an
 * unbinder that sets them back to null. bind looks up each view as required and casts it to the
 * field's type. The quoted field name passed with each id is the label the finder uses when it
 * reports a missing view or a wrong type. The returned InnerUnbinder keeps the target until unbind
 * runs once.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.editFood.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

/**
 * T is the activity type or a subclass of it, so every field written in bind must be reachable
 * from this package.
 */
public class FoodAddDiyActivity$$ViewBinder<T extends com.galdarix.uhome.appliance.newVersion.module.food
        .editFood.view.FoodAddDiyActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is made through an overridable factory before any lookup, so a subclass can
        // return its own InnerUnbinder.
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.food_break, "field 'food_break'");
        target.food_break = finder.castView(view, R.id.food_break, "field 'food_break'");
        view = finder.findRequiredView(source, R.id.fooddiy_image, "field 'fooddiy_image'");
        target.fooddiy_image = finder.castView(view, R.id.fooddiy_image, "field 'fooddiy_image'");
        view = finder.findRequiredView(source, R.id.foodedit_remain_time, "field" +
                " 'foodedit_remain_time'");
        target.foodedit_remain_time = finder.castView(view, R.id.foodedit_remain_time, "field " +
                "'foodedit_remain_time'");
        view = finder.findRequiredView(source, R.id.foodedit_remain_time_unit, "field " +
                "'foodedit_remain_time_unit'");
        target.foodedit_remain_time_unit = finder.castView(view, R.id
                .foodedit_remain_time_unit, "field 'foodedit_remain_time_unit'");
        view = finder.findRequiredView(source, R.id.btn_fooddiy, "field 'btn_fooddiy'");
        target.btn_fooddiy = finder.castView(view, R.id.btn_fooddiy, "field 'btn_fooddiy'");
        view = finder.findRequiredView(source, R.id.foodedit_name, "field 'foodedit_name'");
        target.foodedit_name = finder.castView(view, R.id.foodedit_name, "field 'foodedit_name'");
        view = finder.findRequiredView(source, R.id.tv_foodsave, "field 'tv_foodsave'");
        target.tv_foodsave = finder.castView(view, R.id.tv_foodsave, "field 'tv_foodsave'");
        view = finder.findRequiredView(source, R.id.tv_focus, "field 'tv_focus'");
        target.tv_focus = finder.castView(view, R.id.tv_focus, "field 'tv_focus'");
        return unbinder;
    }

    /**
     * Subclasses override this to add their own cleanup in unbind(T).
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends com.galdarix.uhome.appliance.newVersion
            .module.food.editFood.view.FoodAddDiyActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target reference also records whether unbinding has happened: after the first
            // call it is null, so a second call throws instead of touching the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears the same eight fields that bind sets, so a field added to one list must also be
         * added to the other.
         */
        protected void unbind(T target) {
            target.food_break = null;
            target.fooddiy_image = null;
            target.foodedit_remain_time = null;
            target.foodedit_remain_time_unit = null;
            target.btn_fooddiy = null;
            target.foodedit_name = null;
            target.tv_foodsave = null;
            target.tv_focus = null;
        }
    }
}
