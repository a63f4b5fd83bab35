/*
 * Binds FoodAddFridgeActivity's annotated fields to the views with the matching ids in source, and
 * wires debounced click listeners that call the activity's UiSwitch, addFood and back methods.
 * bind fills the target and returns an InnerUnbinder that keeps the three clickable views. unbind
 * later detaches their listeners and nulls the same fields. A second unbind call throws
 * IllegalStateException, because the target reference is cleared after the first.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class FoodAddFridgeActivity$$ViewBinder<T extends FoodAddFridgeActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView carries a description string that ends up in the error if the id is
   * missing, and castView checks the view's type under that same description.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    target.titleTextView = (TextView) finder.castView(
        finder.findRequiredView(source, R.id.nav_head_title, "field 'titleTextView'"), R.id.nav_head_title, "field 'titleTextView'");
    View view;
    // This view is both a field and a click target, so it is also stored in the unbinder; unbind
    // needs that reference to remove the listener after the field is nulled.
    view = finder.findRequiredView(source, R.id.nav_head_right, "field 'rightImageView' and method 'UiSwitch'");
    target.rightImageView = (ImageView) finder.castView(view, R.id.nav_head_right, "field 'rightImageView'");
    viewBinding.uiSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.UiSwitch();
      }
    });
    target.lineView = finder.findRequiredView(source, R.id.foodaddfride_line, "field 'lineView'");
    target.chooseFoodGridView = (GridView) finder.castView(
        finder.findRequiredView(source, R.id.food_choose_gridview, "field 'chooseFoodGridView'"), R.id.food_choose_gridview, "field 'chooseFoodGridView'");
    target.fridgeGridView = (GridView) finder.castView(
        finder.findRequiredView(source, R.id.food_fridge_gridview, "field 'fridgeGridView'"), R.id.food_fridge_gridview, "field 'fridgeGridView'");
    target.buttomLayout = (LinearLayout) finder.castView(
        finder.findRequiredView(source, R.id.foodaddfride_buttom, "field 'buttomLayout'"), R.id.foodaddfride_buttom, "field 'buttomLayout'");
    target.mFrideHorizontal = (HorizontalScrollView) finder.castView(
        finder.findRequiredView(source, R.id.food_fridge_horizontal, "field 'mFrideHorizontal'"), R.id.food_fridge_horizontal, "field 'mFrideHorizontal'");
    view = finder.findRequiredView(source, R.id.food_fridge_add_btn, "field 'mAddBtn' and method 'addFood'");
    target.mAddBtn = (Button) finder.castView(view, R.id.food_fridge_add_btn, "field 'mAddBtn'");
    viewBinding.addFoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.addFood();
      }
    });
    // The back view has no field on the activity; only its listener is kept, through backView, so
    // it can be detached later.
    view = finder.findRequiredView(source, R.id.nav_head_back, "method 'back'");
    viewBinding.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.back();
      }
    });
    return viewBinding;
  }

  /**
   * Protected hook, so a subclass binder can return an extended unbinder without rewriting bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FoodAddFridgeActivity> implements Unbinder {
    private T target;

    View uiSwitchView;

    View addFoodView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * target is nulled after clearing, so the null check turns a repeated unbind into
     * IllegalStateException instead of touching the activity again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleTextView = null;

      // Listeners are removed through the views saved at bind time, since the activity's fields
      // are being set to null around them.
      uiSwitchView.setOnClickListener(null);
      target.rightImageView = null;
      target.lineView = null;
      target.chooseFoodGridView = null;
      target.fridgeGridView = null;
      target.buttomLayout = null;
      target.mFrideHorizontal = null;

      addFoodView.setOnClickListener(null);
      target.mAddBtn = null;

      backView.setOnClickListener(null);
    }
  }
}
