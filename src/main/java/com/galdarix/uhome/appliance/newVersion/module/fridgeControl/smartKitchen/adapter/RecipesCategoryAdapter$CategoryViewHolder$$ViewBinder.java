/*
 * Binds the image and text fields of a RecipesCategoryAdapter row holder by looking up each id in
 * the source view and casting the result to the field's type. It returns an unbinder that nulls
 * both fields once, and a second unbind throws.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.smartKitchen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class RecipesCategoryAdapter$CategoryViewHolder$$ViewBinder<T extends com.galdarix.uhome.appliance.newVersion.module.fridgeControl.smartKitchen.adapter.RecipesCategoryAdapter.CategoryViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // If this lookup fails, neither field is set, because the image is bound first.
    view = finder.findRequiredView(source, R.id.recipes_category_image, "field 'mCategoryImage'");
    target.mCategoryImage = finder.castView(view, R.id.recipes_category_image, "field 'mCategoryImage'");
    view = finder.findRequiredView(source, R.id.recipes_category_text, "field 'mCategroyText'");
    target.mCategroyText = finder.castView(view, R.id.recipes_category_text, "field 'mCategroyText'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.galdarix.uhome.appliance.newVersion.module.fridgeControl.smartKitchen.adapter.RecipesCategoryAdapter.CategoryViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target shows that unbind already ran.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target marks this unbinder as used.
      target = null;
    }

    /**
     * Reached only through unbind() with a non-null target; subclasses may clear more fields.
     */
    protected void unbind(T target) {
      target.mCategoryImage = null;
      target.mCategroyText = null;
    }
  }
}
