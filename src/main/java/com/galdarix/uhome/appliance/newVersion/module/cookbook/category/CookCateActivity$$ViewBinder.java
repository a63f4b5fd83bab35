/*
 * Binds CookCateActivity's views and click handlers for ButterKnife. bind looks up each required
 * view in source by resource id and casts it into the matching target field. It also attaches
 * listeners: the back click goes to finishCate, and the item position from each of the four grids
 * goes to its search method. The views that received listeners are kept in an InnerUnbinder, which
 * bind returns. Calling unbind on it detaches those listeners and nulls the target's fields, and a
 * second call throws IllegalStateException.
 */
package com.galdarix.uhome.appliance.newVersion.module.cookbook.category;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.widget.AutoGridView;

public class CookCateActivity$$ViewBinder<T extends CookCateActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string passed with each lookup names the field and method, so a view that is
    // missing from the layout or has the wrong type fails with a message pointing at the binding
    // concerned.
    view = finder.findRequiredView(source, R.id.iv_cateBack, "field 'iv_cateBack' and method 'finishCate'");
    target.iv_cateBack = finder.castView(view, R.id.iv_cateBack, "field 'iv_cateBack'");
    // Kept so unbind can clear this listener later, after the target's own field has been set to
    // null.
    unbinder.cateBackView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap does not call finishCate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishCate();
      }
    });
    // The LinearLayout sections only get a field and no listener, so the unbinder has no need to
    // keep a reference to them.
    target.ll_style = finder.castView(finder.findRequiredView(source, R.id.ll_style, "field 'll_style'"), R.id.ll_style, "field 'll_style'");
    view = finder.findRequiredView(source, R.id.gv_style, "field 'gv_style' and method 'searchByStyle'");
    target.gv_style = finder.castView(view, R.id.gv_style, "field 'gv_style'");
    unbinder.styleView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      @Instrumented
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // The click is reported to VdsAgent before it is forwarded; p2 is the adapter position,
        // which searchByStyle uses as an index into categoryBeens.
        VdsAgent.onItemClick(this, p0, p1, p2, p3);
        target.searchByStyle(p2);
      }
    });
    target.ll_taste = finder.castView(finder.findRequiredView(source, R.id.ll_taste, "field 'll_taste'"), R.id.ll_taste, "field 'll_taste'");
    view = finder.findRequiredView(source, R.id.gv_taste, "field 'gv_taste' and method 'searchByTaste'");
    target.gv_taste = finder.castView(view, R.id.gv_taste, "field 'gv_taste'");
    unbinder.tasteView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      @Instrumented
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        VdsAgent.onItemClick(this, p0, p1, p2, p3);
        target.searchByTaste(p2);
      }
    });
    target.ll_tag = finder.castView(finder.findRequiredView(source, R.id.ll_tag, "field 'll_tag'"), R.id.ll_tag, "field 'll_tag'");
    view = finder.findRequiredView(source, R.id.gv_tag, "field 'gv_tag' and method 'searchByTag'");
    target.gv_tag = finder.castView(view, R.id.gv_tag, "field 'gv_tag'");
    unbinder.tagView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      @Instrumented
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        VdsAgent.onItemClick(this, p0, p1, p2, p3);
        target.searchByTag(p2);
      }
    });
    target.ll_fridge_food = finder.castView(finder.findRequiredView(source, R.id.ll_fridge_food, "field 'll_fridge_food'"), R.id.ll_fridge_food, "field 'll_fridge_food'");
    view = finder.findRequiredView(source, R.id.gv_fridge_food, "field 'gv_fridge_food' and method 'searchByFridge'");
    target.gv_fridge_food = finder.castView(view, R.id.gv_fridge_food, "field 'gv_fridge_food'");
    unbinder.fridgeFoodView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      @Instrumented
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        VdsAgent.onItemClick(this, p0, p1, p2, p3);
        target.searchByFridge(p2);
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can supply its own InnerUnbinder subtype that clears
   * extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity and each view that got a listener, so the listeners can be removed
   * without looking the views up again.
   */
  protected static class InnerUnbinder<T extends CookCateActivity> implements Unbinder {
    /**
     * Set to null after the first unbind; its nullness is how a repeated call is detected.
     */
    private T target;

    View cateBackView;

    View styleView;

    View tasteView;

    View tagView;

    View fridgeFoodView;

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
     * Each listener is detached before its field is nulled, so the views stop calling into the
     * activity once bindings are cleared.
     */
    protected void unbind(T target) {
      cateBackView.setOnClickListener(null);
      target.iv_cateBack = null;
      target.ll_style = null;
      ((AdapterView<?>) styleView).setOnItemClickListener(null);
      target.gv_style = null;
      target.ll_taste = null;
      ((AdapterView<?>) tasteView).setOnItemClickListener(null);
      target.gv_taste = null;
      target.ll_tag = null;
      ((AdapterView<?>) tagView).setOnItemClickListener(null);
      target.gv_tag = null;
      target.ll_fridge_food = null;
      ((AdapterView<?>) fridgeFoodView).setOnItemClickListener(null);
      target.gv_fridge_food = null;
    }
  }
}
