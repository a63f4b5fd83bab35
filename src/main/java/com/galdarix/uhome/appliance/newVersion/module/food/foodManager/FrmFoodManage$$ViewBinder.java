/*
 * Binds FrmFoodManage's view fields to the views in its layout, sends clicks on nine of those
 * views to the fragment's handler methods, and undoes all of it on unbind. bind looks up each
 * required view through the Finder, casts it to the field's type and stores it in the target. For
 * each clickable view it also keeps the view in an InnerUnbinder and attaches a
 * DebouncingOnClickListener that calls the target method. The InnerUnbinder holds the target and
 * those views so that unbind can null every field and remove every listener; unbind works only
 * once, after which the target reference is dropped.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodManager;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.util.PullToRefreshView;

/**
 * T is bounded by FrmFoodManage, so a subclass of the fragment is bound by this same code, and its
 * fields and handlers are reached through the bound type.
 */
public class FrmFoodManage$$ViewBinder<T extends FrmFoodManage> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded in it
    // as soon as it is found; bind returns it to the caller for a later unbind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Holds a view that is both a field and a click target, because that view is used twice: once
    // for the cast into the field and once to attach the listener.
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // every id bound here must exist in the inflated layout; castView then converts the view to
    // the field's declared type.
    target.nutritionTitle = finder.castView(finder.findRequiredView(source, R.id.nutrition_title, "field 'nutritionTitle'"), R.id.nutrition_title, "field 'nutritionTitle'");
    target.nutritionContent = finder.castView(finder.findRequiredView(source, R.id.nutrition_content, "field 'nutritionContent'"), R.id.nutrition_content, "field 'nutritionContent'");
    target.line = finder.castView(finder.findRequiredView(source, R.id.ll_chart, "field 'line'"), R.id.ll_chart, "field 'line'");
    target.num_tv = finder.castView(finder.findRequiredView(source, R.id.num_tv, "field 'num_tv'"), R.id.num_tv, "field 'num_tv'");
    target.pull_to_refresh = finder.castView(finder.findRequiredView(source, R.id.foodmanage_pulltorefresh, "field 'pull_to_refresh'"), R.id.foodmanage_pulltorefresh, "field 'pull_to_refresh'");
    target.recipeGridView = finder.castView(finder.findRequiredView(source, R.id.recipegridview, "field 'recipeGridView'"), R.id.recipegridview, "field 'recipeGridView'");
    // The description names both the field and the handler, so a missing catalog view reports both
    // of its uses.
    view = finder.findRequiredView(source, R.id.catalog_01, "field 'catalog01' and method 'foodType'");
    target.catalog01 = finder.castView(view, R.id.catalog_01, "field 'catalog01'");
    unbinder.view2131757447 = view;
    // ButterKnife's debouncing listener ignores a click that comes too soon after a previous one,
    // so a quick double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The four catalog tabs share foodType, which tells them apart by the id of the clicked
        // view passed in here.
        target.foodType(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.catalog_02, "field 'catalog02' and method 'foodType'");
    target.catalog02 = finder.castView(view, R.id.catalog_02, "field 'catalog02'");
    unbinder.view2131757448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.foodType(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.catalog_03, "field 'catalog03' and method 'foodType'");
    target.catalog03 = finder.castView(view, R.id.catalog_03, "field 'catalog03'");
    unbinder.view2131757449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.foodType(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.catalog_04, "field 'catalog04' and method 'foodType'");
    target.catalog04 = finder.castView(view, R.id.catalog_04, "field 'catalog04'");
    unbinder.view2131757450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.foodType(p0);
      }
    });
    target.mFridgeRoomGridview = finder.castView(finder.findRequiredView(source, R.id.foodmanage_fridgeroom_gridview, "field 'mFridgeRoomGridview'"), R.id.foodmanage_fridgeroom_gridview, "field 'mFridgeRoomGridview'");
    target.mNavBack = finder.castView(finder.findRequiredView(source, R.id.nav_head_back, "field 'mNavBack'"), R.id.nav_head_back, "field 'mNavBack'");
    target.mTitleTextView = finder.castView(finder.findRequiredView(source, R.id.nav_head_title, "field 'mTitleTextView'"), R.id.nav_head_title, "field 'mTitleTextView'");
    target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.foodmanage_viewPager, "field 'mViewPager'"), R.id.foodmanage_viewPager, "field 'mViewPager'");
    target.tv_nutritionIndex = finder.castView(finder.findRequiredView(source, R.id.tv_nutritionIndex, "field 'tv_nutritionIndex'"), R.id.tv_nutritionIndex, "field 'tv_nutritionIndex'");
    target.mFridgeHorizontalView = finder.castView(finder.findRequiredView(source, R.id.foodmanage_fridgeroom_horizontalview, "field 'mFridgeHorizontalView'"), R.id.foodmanage_fridgeroom_horizontalview, "field 'mFridgeHorizontalView'");
    target.mHeadLinearLayout = finder.castView(finder.findRequiredView(source, R.id.foodmanage_header, "field 'mHeadLinearLayout'"), R.id.foodmanage_header, "field 'mHeadLinearLayout'");
    view = finder.findRequiredView(source, R.id.foodmanage_delete, "field 'mDeleteButton' and method 'delete'");
    target.mDeleteButton = finder.castView(view, R.id.foodmanage_delete, "field 'mDeleteButton'");
    unbinder.view2131757393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    view = finder.findRequiredView(source, R.id.foodmanage_delete_text, "field 'mDeleteTextView' and method 'cancle'");
    target.mDeleteTextView = finder.castView(view, R.id.foodmanage_delete_text, "field 'mDeleteTextView'");
    unbinder.view2131757394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancle();
      }
    });
    view = finder.findRequiredView(source, R.id.foodmanager_addfood, "field 'mAddFoodImageView' and method 'addFridgeFood'");
    target.mAddFoodImageView = finder.castView(view, R.id.foodmanager_addfood, "field 'mAddFoodImageView'");
    unbinder.view2131757242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addFridgeFood();
      }
    });
    // view_zhanwei is declared as a plain View, so the found view is assigned without a cast.
    target.view_zhanwei = finder.findRequiredView(source, R.id.view, "field 'view_zhanwei'");
    target.lin_eat = finder.castView(finder.findRequiredView(source, R.id.lin_eat, "field 'lin_eat'"), R.id.lin_eat, "field 'lin_eat'");
    view = finder.findRequiredView(source, R.id.tv_castaway, "field 'tv_castaway' and method 'tv_castaway'");
    target.tv_castaway = finder.castView(view, R.id.tv_castaway, "field 'tv_castaway'");
    unbinder.view2131757392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_castaway();
      }
    });
    // This view has no field in the target; it is looked up only to attach notLogin and is kept in
    // the unbinder so that its listener can be removed later.
    view = finder.findRequiredView(source, R.id.foodmanage_error, "method 'notLogin'");
    unbinder.view2131757084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notLogin();
      }
    });
    // The caller keeps this unbinder; calling its unbind releases the fields and listeners set
    // above.
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can supply its own InnerUnbinder with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds what bind set up so unbind can reverse it; each View field is the one clickable view
   * whose listener must later be removed.
   */
  protected static class InnerUnbinder<T extends FrmFoodManage> implements Unbinder {
    /**
     * Non-null from construction until unbind, and serves as the marker that bindings are still
     * active.
     */
    private T target;

    /**
     * Stored only so unbind can remove the click listener from the first catalog tab; the other
     * view fields do the same for their own clickable views.
     */
    View view2131757447;

    View view2131757448;

    View view2131757449;

    View view2131757450;

    View view2131757393;

    View view2131757394;

    View view2131757242;

    View view2131757392;

    View view2131757084;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of doing nothing, so each unbinder must be released
      // exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared while target is still set; only afterwards is the reference
      // dropped, which marks the unbinder as used.
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigned and removes every listener it attached, in the same
     * order as bind.
     */
    protected void unbind(T target) {
      target.nutritionTitle = null;
      target.nutritionContent = null;
      target.line = null;
      target.num_tv = null;
      target.pull_to_refresh = null;
      target.recipeGridView = null;
      // The listener is removed through the stored view rather than through target.catalog01,
      // because that field is nulled on the next line.
      view2131757447.setOnClickListener(null);
      target.catalog01 = null;
      view2131757448.setOnClickListener(null);
      target.catalog02 = null;
      view2131757449.setOnClickListener(null);
      target.catalog03 = null;
      view2131757450.setOnClickListener(null);
      target.catalog04 = null;
      target.mFridgeRoomGridview = null;
      target.mNavBack = null;
      target.mTitleTextView = null;
      target.mViewPager = null;
      target.tv_nutritionIndex = null;
      target.mFridgeHorizontalView = null;
      target.mHeadLinearLayout = null;
      view2131757393.setOnClickListener(null);
      target.mDeleteButton = null;
      view2131757394.setOnClickListener(null);
      target.mDeleteTextView = null;
      view2131757242.setOnClickListener(null);
      target.mAddFoodImageView = null;
      target.view_zhanwei = null;
      target.lin_eat = null;
      view2131757392.setOnClickListener(null);
      target.tv_castaway = null;
      // The error view has no target field, so removing its listener is the only cleanup it needs.
      view2131757084.setOnClickListener(null);
    }
  }
}
