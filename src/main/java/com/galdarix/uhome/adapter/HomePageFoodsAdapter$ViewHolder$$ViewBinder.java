/*
 * Connects the three views of a home-page food cell and later clears them. bind does a required
 * lookup of each id in the source, casts it to its field's type and assigns it: picture, freshness
 * label, then name. The returned InnerUnbinder keeps the holder, nulls those same fields on its
 * single allowed unbind and then drops the holder.
 */
package com.galdarix.uhome.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class HomePageFoodsAdapter$ViewHolder$$ViewBinder<T extends HomePageFoodsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Lookups run in field order and the unbinder is returned only once all three views are
    // assigned.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_foods_pic, "field 'imgFoodsPic'");
    target.imgFoodsPic = finder.castView(view, R.id.img_foods_pic, "field 'imgFoodsPic'");
    view = finder.findRequiredView(source, R.id.tv_foods_date, "field 'tvFoodsDate'");
    target.tvFoodsDate = finder.castView(view, R.id.tv_foods_date, "field 'tvFoodsDate'");
    view = finder.findRequiredView(source, R.id.tv_food_name, "field 'tvFoodName'");
    target.tvFoodName = finder.castView(view, R.id.tv_food_name, "field 'tvFoodName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends HomePageFoodsAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the three fields bind filled, keeping the two methods in step.
     */
    protected void unbind(T target) {
      target.imgFoodsPic = null;
      target.tvFoodsDate = null;
      target.tvFoodName = null;
    }
  }
}
