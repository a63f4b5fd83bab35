/*
 * Binds the activity's back button, share/refresh text and title by resource id, stores them on
 * the target activity, and gives the two clickable views debounced listeners that forward to
 * target.onClick. The two clickable views are also kept in an InnerUnbinder, whose unbind()
 * removes their listeners and nulls all three target fields. unbind() works only once; a second
 * call throws.
 */
package com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class JsWebViewActivity$$ViewBinder<T extends JsWebViewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is not in the layout, and the description string names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
    // The unbinder keeps its own reference because target.backBtn is nulled during unbind, and the
    // listener still has to be removed from the view.
    unbinder.backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.topic_fresh, "field 'topicFresh' and method 'onClick'");
    target.topicFresh = finder.castView(view, R.id.topic_fresh, "field 'topicFresh'");
    unbinder.topicFreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title has no click handler, so the unbinder stores no view for it and only nulls the
    // field.
    view = finder.findRequiredView(source, R.id.text_title_wzs, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title_wzs, "field 'textTitle'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends JsWebViewActivity> implements Unbinder {
    private T target;

    View backBtnView;

    View topicFreshView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a repeated call throws here instead of
      // touching views that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      backBtnView.setOnClickListener(null);
      target.backBtn = null;
      topicFreshView.setOnClickListener(null);
      target.topicFresh = null;
      target.textTitle = null;
    }
  }
}
