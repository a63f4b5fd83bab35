/*
 * Fills the index image, index text and step text fields of a SettingAdapter.SettingViewHolder by
 * looking each view up by id in the source and casting it. It then returns an Unbinder tied to
 * that holder. Calling unbind sets the three fields to null and drops the holder reference, so it
 * can run only once.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class SettingAdapter$SettingViewHolder$$ViewBinder<T extends SettingAdapter.SettingViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // A missing id or a view of another type makes binding fail here, with the quoted field name
    // in the message.
    view = finder.findRequiredView(source, R.id.setting_index_image, "field 'mSettingIndexImage'");
    target.mSettingIndexImage = finder.castView(view, R.id.setting_index_image, "field 'mSettingIndexImage'");
    view = finder.findRequiredView(source, R.id.setting_index_text, "field 'mSettingIndexText'");
    target.mSettingIndexText = finder.castView(view, R.id.setting_index_text, "field 'mSettingIndexText'");
    view = finder.findRequiredView(source, R.id.setting_text, "field 'mSettingText'");
    target.mSettingText = finder.castView(view, R.id.setting_text, "field 'mSettingText'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SettingAdapter.SettingViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same three fields that bind assigned, so the holder no longer refers to the row's
     * views.
     */
    protected void unbind(T target) {
      target.mSettingIndexImage = null;
      target.mSettingIndexText = null;
      target.mSettingText = null;
    }
  }
}
