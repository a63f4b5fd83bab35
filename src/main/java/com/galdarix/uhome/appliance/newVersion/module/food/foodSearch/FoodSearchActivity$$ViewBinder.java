/*
 * Connects FoodSearchActivity's annotated fields and handlers to the views of its inflated layout,
 * and returns an unbinder that undoes the connection. bind looks up each required view in source,
 * casts it to the field's type and assigns it to the target. It also attaches click or text
 * listeners that call back into the activity. Every view that gets a listener is kept on the
 * InnerUnbinder, so unbind can later detach the listeners and null the target's fields; unbind may
 * be called only once.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodSearch;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class FoodSearchActivity$$ViewBinder<T extends FoodSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView raises an error built from the description string when the layout lacks
    // this id, so every view looked up here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.foodsearch_name_edit, "field 'searchEditText' and method 'afterTextChanged'");
    target.searchEditText = finder.castView(view, R.id.foodsearch_name_edit, "field 'searchEditText'");
    // The edit view and its watcher are both kept so that unbind can remove exactly this listener
    // instance.
    unbinder.view2131755900 = view;
    ((TextView) view).addTextChangedListener(unbinder.view2131755900TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    });
    view = finder.findRequiredView(source, R.id.foodsearch_result_layout, "field 'resultLayout'");
    target.resultLayout = finder.castView(view, R.id.foodsearch_result_layout, "field 'resultLayout'");
    view = finder.findRequiredView(source, R.id.foodsearch_null_layout, "field 'nullLayout'");
    target.nullLayout = finder.castView(view, R.id.foodsearch_null_layout, "field 'nullLayout'");
    view = finder.findRequiredView(source, R.id.foodsearch_result_line, "field 'lineView'");
    // lineView is declared as a plain View, so no cast is needed before assigning it.
    target.lineView = view;
    view = finder.findRequiredView(source, R.id.foodsearch_result_num, "field 'resultNumTextview'");
    target.resultNumTextview = finder.castView(view, R.id.foodsearch_result_num, "field 'resultNumTextview'");
    view = finder.findRequiredView(source, R.id.foodsearch_add_btn_down, "field 'addDownBtn' and method 'UiSwitch'");
    target.addDownBtn = finder.castView(view, R.id.foodsearch_add_btn_down, "field 'addDownBtn'");
    unbinder.view2131755907 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first one has been
    // handled, so a quick double tap runs UiSwitch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.UiSwitch();
      }
    });
    // The add button and the add text both call the same UiSwitch handler.
    view = finder.findRequiredView(source, R.id.foodsearch_add, "field 'addTextView' and method 'UiSwitch'");
    target.addTextView = finder.castView(view, R.id.foodsearch_add, "field 'addTextView'");
    unbinder.view2131755901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.UiSwitch();
      }
    });
    view = finder.findRequiredView(source, R.id.foodsearch_recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.foodsearch_recyclerView, "field 'recyclerView'");
    // The back view has no field on the activity; it is looked up only to attach the listener.
    view = finder.findRequiredView(source, R.id.foodsearch_back, "method 'back'");
    unbinder.view2131755899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and every view that received a listener, so teardown works on the same
   * references that bind set up.
   */
  protected static class InnerUnbinder<T extends FoodSearchActivity> implements Unbinder {
    private T target;

    View view2131755900;

    TextWatcher view2131755900TextWatcher;

    View view2131755907;

    View view2131755901;

    View view2131755899;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws instead of touching
      // fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      ((TextView) view2131755900).removeTextChangedListener(view2131755900TextWatcher);
      view2131755900TextWatcher = null;
      target.searchEditText = null;
      target.resultLayout = null;
      target.nullLayout = null;
      target.lineView = null;
      target.resultNumTextview = null;
      view2131755907.setOnClickListener(null);
      target.addDownBtn = null;
      view2131755901.setOnClickListener(null);
      target.addTextView = null;
      target.recyclerView = null;
      // The back view only had a listener, so there is no target field to clear for it.
      view2131755899.setOnClickListener(null);
    }
  }
}
