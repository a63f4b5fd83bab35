/*
 * Binds the fragment's list, swipe-refresh layout, no-network panel and title view from the
 * inflated view into its fields, and routes clicks on the back and right header views to back()
 * and rightClick(). bind returns an InnerUnbinder that keeps the two clicked views, so that unbind
 * can later null the fields and detach those listeners. A binding can be cleared only once.
 */
package com.galdarix.uhome.activity.loop;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

@SuppressWarnings("ALL")
public class FrmLoopList$$ViewBinder<T extends FrmLoopList> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made first so that each click view can be stored on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the source has no view with this id, so every field bound here
    // must exist in the layout.
    view = finder.findRequiredView(source, R.id.rv_loopList, "field 'rv_loopList'");
    target.rv_loopList = finder.castView(view, R.id.rv_loopList, "field 'rv_loopList'");
    view = finder.findRequiredView(source, R.id.srl_loopList, "field 'srl_loopList'");
    target.srl_loopList = finder.castView(view, R.id.srl_loopList, "field 'srl_loopList'");
    view = finder.findRequiredView(source, R.id.ll_loopListNoWifi, "field 'll_loopListNoWifi'");
    target.ll_loopListNoWifi = finder.castView(view, R.id.ll_loopListNoWifi, "field 'll_loopListNoWifi'");
    view = finder.findRequiredView(source, R.id.forum_head_title, "field 'mTitleTextview'");
    target.mTitleTextview = finder.castView(view, R.id.forum_head_title, "field 'mTitleTextview'");
    view = finder.findRequiredView(source, R.id.forum_head_back, "method 'back'");
    unbinder.view2131757167 = view;
    // The debouncing listener drops further clicks until the main thread has run its next posted
    // message, so a quick double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.forum_head_right, "method 'rightClick'");
    unbinder.view2131757169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FrmLoopList> implements Unbinder {
    private T target;

    View view2131757167;

    View view2131757169;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is set to null at the end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rv_loopList = null;
      target.srl_loopList = null;
      target.ll_loopListNoWifi = null;
      target.mTitleTextview = null;

      // Clearing the listeners drops the anonymous listeners, which still point at the target
      // fragment.
      view2131757167.setOnClickListener(null);
      view2131757169.setOnClickListener(null);
    }
  }
}
