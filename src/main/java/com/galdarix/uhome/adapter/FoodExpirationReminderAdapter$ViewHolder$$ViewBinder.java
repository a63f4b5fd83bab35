/*
 * Connects the six views of a food-expiry row holder and later clears them. bind does a required
 * lookup of each id in the source, casts it to its field's type and assigns it. The order is check
 * box, picture, name, time-left text, expiry text and then the clickable row layout. The returned
 * InnerUnbinder keeps the holder and nulls the same six fields on unbind.
 */
package com.galdarix.uhome.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class FoodExpirationReminderAdapter$ViewHolder$$ViewBinder<T extends FoodExpirationReminderAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, and it is returned only after every required view
    // has been found and assigned.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_check, "field 'imagCheck'");
    target.imagCheck = finder.castView(view, R.id.img_check, "field 'imagCheck'");
    view = finder.findRequiredView(source, R.id.img_show, "field 'imgShow'");
    target.imgShow = finder.castView(view, R.id.img_show, "field 'imgShow'");
    view = finder.findRequiredView(source, R.id.food_name, "field 'foodName'");
    target.foodName = finder.castView(view, R.id.food_name, "field 'foodName'");
    view = finder.findRequiredView(source, R.id.food_out_time, "field 'foodOutTime'");
    target.foodOutTime = finder.castView(view, R.id.food_out_time, "field 'foodOutTime'");
    view = finder.findRequiredView(source, R.id.food_time, "field 'foodTime'");
    target.foodTime = finder.castView(view, R.id.food_time, "field 'foodTime'");
    view = finder.findRequiredView(source, R.id.li_layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.li_layout, "field 'layout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends FoodExpirationReminderAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind: the first call sets target to null, so any later call
      // throws instead of touching a released holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear the same fields bind assigns; a field added to bind but not here would keep its
     * view after unbind.
     */
    protected void unbind(T target) {
      target.imagCheck = null;
      target.imgShow = null;
      target.foodName = null;
      target.foodOutTime = null;
      target.foodTime = null;
      target.layout = null;
    }
  }
}
