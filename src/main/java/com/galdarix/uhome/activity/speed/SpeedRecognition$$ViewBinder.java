/*
 * Binds the layout's views to the activity's fields and hooks up its long-press and click
 * handlers. It returns an unbinder that undoes both. bind finds each required view by id and casts
 * it into the target field. It also stores the two views that get listeners in the unbinder, so
 * unbind can detach them. unbind works once per bind, and a second call throws.
 */
package com.galdarix.uhome.activity.speed;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.widget.AutoGridView;

public class SpeedRecognition$$ViewBinder<T extends SpeedRecognition> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup, so the views that receive listeners can be recorded on it as they
    // are bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_record_before, "field 'ivRecordBefore' and method 'onLongClick'");
    target.ivRecordBefore = finder.castView(view, R.id.iv_record_before, "field 'ivRecordBefore'");
    unbinder.ivRecordBeforeView = view;
    // The activity's onLongClick result is returned unchanged, so a true value from it consumes
    // the press.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.frd_Chart, "field 'frdChart'");
    target.frdChart = finder.castView(view, R.id.frd_Chart, "field 'frdChart'");
    view = finder.findRequiredView(source, R.id.food_choose_gridview, "field 'foodChooseGridview'");
    target.foodChooseGridview = finder.castView(view, R.id.food_choose_gridview, "field 'foodChooseGridview'");
    view = finder.findRequiredView(source, R.id.food_fridge_gridview, "field 'foodFridgeGridview'");
    target.foodFridgeGridview = finder.castView(view, R.id.food_fridge_gridview, "field 'foodFridgeGridview'");
    view = finder.findRequiredView(source, R.id.food_fridge_horizontal, "field 'foodFridgeHorizontal'");
    target.foodFridgeHorizontal = finder.castView(view, R.id.food_fridge_horizontal, "field 'foodFridgeHorizontal'");
    view = finder.findRequiredView(source, R.id.foodaddfride_buttom, "field 'foodaddfrideButtom'");
    target.foodaddfrideButtom = finder.castView(view, R.id.foodaddfride_buttom, "field 'foodaddfrideButtom'");
    view = finder.findRequiredView(source, R.id.food_fridge_add_btn, "field 'mAddBtn' and method 'onClick'");
    target.mAddBtn = finder.castView(view, R.id.food_fridge_add_btn, "field 'mAddBtn'");
    unbinder.addBtnView = view;
    // The ButterKnife debouncing listener drops rapid repeat clicks before it calls the activity's
    // no-argument onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    return unbinder;
  }

  /**
   * Hook for subclasses that need their own unbinder type; the default just wraps the target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SpeedRecognition> implements Unbinder {
    private T target;

    View ivRecordBeforeView;

    View addBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulling target after the first call makes any later call fail fast instead of writing to a
     * released activity.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are cleared on the stored views so they stop holding the activity, and then each
     * bound field is set to null.
     */
    protected void unbind(T target) {
      ivRecordBeforeView.setOnLongClickListener(null);
      target.ivRecordBefore = null;
      target.frdChart = null;
      target.foodChooseGridview = null;
      target.foodFridgeGridview = null;
      target.foodFridgeHorizontal = null;
      target.foodaddfrideButtom = null;
      addBtnView.setOnClickListener(null);
      target.mAddBtn = null;
    }
  }
}
