/*
 * Wires the two selection rows of PostedActivity to its fields and click handler. bind looks up
 * each required view in source, casts it into the target's field and attaches a Butter Knife
 * DebouncingOnClickListener, which drops rapid repeat taps, that forwards to onViewClicked. The
 * returned InnerUnbinder keeps both views so that unbind can detach the listeners and clear the
 * fields, and it can be used only once.
 */
package com.galdarix.uhome.activity.post;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class PostedActivity$$ViewBinder<T extends PostedActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description if the id is absent from the layout, so a
    // renamed id breaks binding at once.
    view = finder.findRequiredView(source, R.id.ll_select_image, "field 'llSelectImage' and method 'onViewClicked'");
    target.llSelectImage = (LinearLayout) finder.castView(view, R.id.ll_select_image, "field 'llSelectImage'");
    // The view is stored on the unbinder so that unbind can clear its listener without looking it
    // up again.
    unbinder.llSelectImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_select_video, "field 'llSelectVideo' and method 'onViewClicked'");
    target.llSelectVideo = (LinearLayout) finder.castView(view, R.id.ll_select_video, "field 'llSelectVideo'");
    unbinder.llSelectVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PostedActivity> implements Unbinder {
    private T target;

    View llSelectImageView;

    View llSelectVideoView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Called once, with the still-set target; overriding it lets a subclass clear extra bindings.
     */
    protected void unbind(T target) {
      llSelectImageView.setOnClickListener(null);
      target.llSelectImage = null;
      llSelectVideoView.setOnClickListener(null);
      target.llSelectVideo = null;
    }
  }
}
