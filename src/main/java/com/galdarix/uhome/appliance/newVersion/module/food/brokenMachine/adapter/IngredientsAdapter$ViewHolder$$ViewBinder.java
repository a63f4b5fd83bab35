/*
 * Fills the name text, amount text and divider fields of an IngredientsAdapter.ViewHolder from a
 * source view by resource id. It returns an Unbinder that nulls those three fields. The divider is
 * assigned as a plain View with no cast, while the two text fields are cast to their declared
 * type.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class IngredientsAdapter$ViewHolder$$ViewBinder<T extends IngredientsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ingredient_name_text, "field 'mIngredientNameText'");
    target.mIngredientNameText = finder.castView(view, R.id.ingredient_name_text, "field 'mIngredientNameText'");
    view = finder.findRequiredView(source, R.id.ingredient_count_text, "field 'mIngredientCountText'");
    target.mIngredientCountText = finder.castView(view, R.id.ingredient_count_text, "field 'mIngredientCountText'");
    view = finder.findRequiredView(source, R.id.dividing_line_view, "field 'mDividingView'");
    target.mDividingView = view;
    return unbinder;
  }

  /**
   * A subclass can override this to return its own InnerUnbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends IngredientsAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works once: after the first call the target is null, so a second call throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIngredientNameText = null;
      target.mIngredientCountText = null;
      target.mDividingView = null;
    }
  }
}
