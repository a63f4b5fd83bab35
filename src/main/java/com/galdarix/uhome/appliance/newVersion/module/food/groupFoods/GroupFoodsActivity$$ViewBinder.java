/*
 * Connects GroupFoodsActivity's annotated fields and handlers to the views in its layout, and
 * records what is needed to detach them later. bind looks up each required view by id and casts it
 * into the matching field on the target. For the back image, the search field and the list, it
 * also attaches a click, text or item-click listener that forwards to the activity. InnerUnbinder
 * keeps those three views and the text watcher so that unbind can remove exactly those listeners
 * and clear the fields; unbind succeeds only once per bind.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.groupFoods;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.widget.TextField;
import com.galdarix.uhome.tx.layout.ListViewForScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class GroupFoodsActivity$$ViewBinder<T extends GroupFoodsActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each view carrying a listener can be stored in it as
    // soon as that view is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.group_foods_back_image, "field 'mBackImage' and method 'onBackClick'");
    target.mBackImage = finder.castView(view, R.id.group_foods_back_image, "field 'mBackImage'");
    // The view is kept so that unbind can clear its click listener later; the debouncing listener
    // ignores a rapid repeat click.
    unbinder.backImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.group_food_search_edit, "field 'mGroupFoodSearchEdit' and method 'afterTextChanged'");
    target.mGroupFoodSearchEdit = finder.castView(view, R.id.group_food_search_edit, "field 'mGroupFoodSearchEdit'");
    unbinder.searchEditView = view;
    // Only afterTextChanged forwards to the activity, and the other two callbacks do nothing. The
    // watcher instance is stored because removeTextChangedListener needs the same object to detach
    // it.
    unbinder.searchEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {

      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(unbinder.searchEditTextWatcher);
    // Views without a handler need only the lookup and cast, so the unbinder does not keep them
    // and unbind only nulls their fields.
    target.llTipNodata = finder.castView(finder.findRequiredView(source, R.id.ll_tip_nodata, "field 'llTipNodata'"), R.id.ll_tip_nodata, "field 'llTipNodata'");
    target.mGroupFoodsScrollView = finder.castView(finder.findRequiredView(source, R.id.group_foods_scroll_view, "field 'mGroupFoodsScrollView'"), R.id.group_foods_scroll_view, "field 'mGroupFoodsScrollView'");
    view = finder.findRequiredView(source, R.id.group_foods_list_view, "field 'mGroupFoodsListView' and method 'recipesItemClick'");
    target.mGroupFoodsListView = finder.castView(view, R.id.group_foods_list_view, "field 'mGroupFoodsListView'");
    unbinder.listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Instrumented
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {//插码所使用
        // The analytics agent sees the click before the activity handles it, and only the position
        // p2 is passed on to recipesItemClick.
        VdsAgent.onItemClick(this, p0, p1, p2, p3);
        target.recipesItemClick(p2);
      }
    });
    target.mGroupFoodListLayout = finder.castView(finder.findRequiredView(source, R.id.group_food_list_layout, "field 'mGroupFoodListLayout'"), R.id.group_food_list_layout, "field 'mGroupFoodListLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GroupFoodsActivity> implements Unbinder {
    private T target;

    View searchEditView;

    TextWatcher searchEditTextWatcher;

    View listView;

    View backImageView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first call sets target to null, so a second call throws instead of touching views that
      // were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are detached before the fields are nulled, using the view references held here
     * rather than the target's fields.
     */
    protected void unbind(T target) {
      backImageView.setOnClickListener(null);
      target.mBackImage = null;
      ((TextView) searchEditView).removeTextChangedListener(searchEditTextWatcher);
      target.mGroupFoodSearchEdit = null;
      target.llTipNodata = null;
      target.mGroupFoodsScrollView = null;
      ((AdapterView<?>) listView).setOnItemClickListener(null);
      target.mGroupFoodsListView = null;
      target.mGroupFoodListLayout = null;
    }
  }
}
