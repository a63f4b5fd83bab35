/*
 * Connects the advertisement screen's five view fields to their layout views, and later clears
 * them. bind looks up each required view by id through the Finder, casts it to the field's type
 * and stores it on the target. It then returns an InnerUnbinder holding that target, and calling
 * unbind on it nulls the same five fields.
 */
package com.galdarix.uhome.activity.main;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class AdvertisementActivity$$ViewBinder<T extends AdvertisementActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup pairs an id with a description naming the field, and the Finder uses that
    // description in its error when the view is missing or the cast fails.
    view = finder.findRequiredView(source, R.id.tv_vertifyView, "field 'tv_vertifyView'");
    target.tv_vertifyView = (TextView) finder.castView(view, R.id.tv_vertifyView, "field 'tv_vertifyView'");
    view = finder.findRequiredView(source, R.id.buttonjump, "field 'buttonjump'");
    target.buttonjump = (Button) finder.castView(view, R.id.buttonjump, "field 'buttonjump'");
    view = finder.findRequiredView(source, R.id.rel_web, "field 'rel_web'");
    target.rel_web = (RelativeLayout) finder.castView(view, R.id.rel_web, "field 'rel_web'");
    view = finder.findRequiredView(source, R.id.img_advertising, "field 'mImgAdvertising'");
    target.mImgAdvertising = (ImageView) finder.castView(view, R.id.img_advertising, "field 'mImgAdvertising'");
    view = finder.findRequiredView(source, R.id.img_parent, "field 'mImgParent'");
    target.mImgParent = (FrameLayout) finder.castView(view, R.id.img_parent, "field 'mImgParent'");
    return unbinder;
  }

  /**
   * Kept as a protected factory so a subclass can return its own unbinder, for example one that
   * clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AdvertisementActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws here instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields assigned in bind; when a bound view is added or removed, both
     * lists must change together.
     */
    protected void unbind(T target) {
      target.tv_vertifyView = null;
      target.buttonjump = null;
      target.rel_web = null;
      target.mImgAdvertising = null;
      target.mImgParent = null;
    }
  }
}
