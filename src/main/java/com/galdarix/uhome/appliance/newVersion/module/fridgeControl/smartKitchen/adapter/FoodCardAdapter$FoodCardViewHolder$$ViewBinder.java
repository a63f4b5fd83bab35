/*
 * Looks up the three view fields of a FoodCardAdapter row holder by id in the source view, casts
 * each to its field's type and stores it. It then returns an unbinder that later sets all three
 * back to null, and that unbinder works once only.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.smartKitchen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class FoodCardAdapter$FoodCardViewHolder$$ViewBinder<T extends com.galdarix.uhome.appliance.newVersion.module.fridgeControl.smartKitchen.adapter.FoodCardAdapter.FoodCardViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // A missing id fails here with the quoted field name, and any fields bound before it stay set.
    view = finder.findRequiredView(source, R.id.food_card_image, "field 'mFoodCardImage'");
    target.mFoodCardImage = finder.castView(view, R.id.food_card_image, "field 'mFoodCardImage'");
    view = finder.findRequiredView(source, R.id.food_card_title_text, "field 'mFoodCardTitleText'");
    target.mFoodCardTitleText = finder.castView(view, R.id.food_card_title_text, "field 'mFoodCardTitleText'");
    view = finder.findRequiredView(source, R.id.food_card_effect_text, "field 'mFoodCardEffectText'");
    target.mFoodCardEffectText = finder.castView(view, R.id.food_card_effect_text, "field 'mFoodCardEffectText'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.galdarix.uhome.appliance.newVersion.module.fridgeControl.smartKitchen.adapter.FoodCardAdapter.FoodCardViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference marks this unbinder as used.
      target = null;
    }

    /**
     * Called only from unbind() above, always with a non-null target; subclasses may clear more
     * fields.
     */
    protected void unbind(T target) {
      target.mFoodCardImage = null;
      target.mFoodCardTitleText = null;
      target.mFoodCardEffectText = null;
    }
  }
}
