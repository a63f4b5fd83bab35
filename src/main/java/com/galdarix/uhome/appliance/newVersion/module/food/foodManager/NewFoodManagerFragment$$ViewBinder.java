/*
 * Binds a NewFoodManagerFragment to its views. bind looks up each required view by its resource
 * id, casts it into the matching fragment field, and attaches debounced click listeners that call
 * fragment methods. It returns an InnerUnbinder that records every view that was given a listener.
 * Calling unbind on it later sets each bound field back to null and removes those listeners. Call
 * bind before unbind, and call unbind only once per bind.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodManager;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.mikephil.charting.charts.PieChart;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.widget.FoodRecipesView;
import com.galdarix.uhome.appliance.newVersion.util.PullToRefreshView;
import com.galdarix.uhome.tx.layout.ListViewForScrollView;

/**
 * The type parameter lets a subclass of NewFoodManagerFragment use this binder, since only the
 * fields and methods declared on NewFoodManagerFragment are used.
 */
public class NewFoodManagerFragment$$ViewBinder<T extends NewFoodManagerFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so that each clickable view can be recorded on it as soon
        // as that view is bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails with an exception if the id is not in the source layout, and the
        // quoted description names the field in that message. castView then casts the view to the
        // field's type, so a layout element of the wrong class also fails here.
        target.iv_back = finder.castView(finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'"), R.id.iv_back, "field 'iv_back'");
        target.in_error = finder.castView(finder.findRequiredView(source, R.id.in_error, "field 'in_error'"), R.id.in_error, "field 'in_error'");
        target.error_image = finder.castView(finder.findRequiredView(source, R.id.error_image, "field 'error_image'"), R.id.error_image, "field 'error_image'");
        target.error_text = finder.castView(finder.findRequiredView(source, R.id.error_text, "field 'error_text'"), R.id.error_text, "field 'error_text'");
        target.pull_to_refresh = finder.castView(finder.findRequiredView(source, R.id.foodmanage_pulltorefresh, "field 'pull_to_refresh'"), R.id.foodmanage_pulltorefresh, "field 'pull_to_refresh'");
        target.mFridgeRoomGridview = finder.castView(finder.findRequiredView(source, R.id.foodmanage_fridgeroom_gridview, "field 'mFridgeRoomGridview'"), R.id.foodmanage_fridgeroom_gridview, "field 'mFridgeRoomGridview'");
        target.mNavBack = finder.castView(finder.findRequiredView(source, R.id.nav_head_back, "field 'mNavBack'"), R.id.nav_head_back, "field 'mNavBack'");
        target.mTitleTextView = finder.castView(finder.findRequiredView(source, R.id.nav_head_title, "field 'mTitleTextView'"), R.id.nav_head_title, "field 'mTitleTextView'");
        target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.foodmanage_viewPager, "field 'mViewPager'"), R.id.foodmanage_viewPager, "field 'mViewPager'");
        target.mFridgeHorizontalView = finder.castView(finder.findRequiredView(source, R.id.foodmanage_fridgeroom_horizontalview, "field 'mFridgeHorizontalView'"), R.id.foodmanage_fridgeroom_horizontalview, "field 'mFridgeHorizontalView'");
        target.mHeadLinearLayout = finder.castView(finder.findRequiredView(source, R.id.foodmanage_header, "field 'mHeadLinearLayout'"), R.id.foodmanage_header, "field 'mHeadLinearLayout'");
        // This view is both stored in a field and given a click handler, so it is looked up once
        // and the description names both uses.
        View view = finder.findRequiredView(source, R.id.foodmanager_addfood, "field 'mAddFoodImageView' and method 'addFridgeFood'");
        target.mAddFoodImageView = finder.castView(view, R.id.foodmanager_addfood, "field 'mAddFoodImageView'");
        // The unbinder needs this reference to remove the listener later, even after the fragment
        // field has been cleared.
        unbinder.addFoodView = view;
        // Butter Knife's debouncing listener ignores clicks that come in quick succession, so a
        // fast double tap calls addFridgeFood only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addFridgeFood();
            }
        });
        target.mFoodRecipesView = finder.castView(finder.findRequiredView(source, R.id.food_recipes_layout, "field 'mFoodRecipesView'"), R.id.food_recipes_layout, "field 'mFoodRecipesView'");
        // The local variable view is reused for each clickable view. Each one is recorded on the
        // unbinder before the variable is overwritten, so no listener view is lost.
        view = finder.findRequiredView(source, R.id.food_cancel_text, "field 'mCancelText' and method 'cancelSelect'");
        target.mCancelText = finder.castView(view, R.id.food_cancel_text, "field 'mCancelText'");
        unbinder.cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelSelect();
            }
        });
        // The smart-foods layout is bound both as mGroupFoodsLayout and as the trigger for
        // groupFoods.
        view = finder.findRequiredView(source, R.id.smart_foods_layout, "field 'mGroupFoodsLayout' and method 'groupFoods'");
        target.mGroupFoodsLayout = finder.castView(view, R.id.smart_foods_layout, "field 'mGroupFoodsLayout'");
        unbinder.groupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.groupFoods();
            }
        });
        // The delete layout is bound both as mDeleteFoodsLayout and as the trigger for
        // deleteFoods.
        view = finder.findRequiredView(source, R.id.delete_food_layout, "field 'mDeleteFoodsLayout' and method 'deleteFoods'");
        target.mDeleteFoodsLayout = finder.castView(view, R.id.delete_food_layout, "field 'mDeleteFoodsLayout'");
        unbinder.deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteFoods();
            }
        });
        target.mSeleteFoodNumText = finder.castView(finder.findRequiredView(source, R.id.select_food_num_text, "field 'mSeleteFoodNumText'"), R.id.select_food_num_text, "field 'mSeleteFoodNumText'");
        target.tv_freshindex = finder.castView(finder.findRequiredView(source, R.id.tv_freshindex, "field 'tv_freshindex'"), R.id.tv_freshindex, "field 'tv_freshindex'");
        target.mFreshChart = finder.castView(finder.findRequiredView(source, R.id.pc_fresh, "field 'mFreshChart'"), R.id.pc_fresh, "field 'mFreshChart'");
        target.mCateChart = finder.castView(finder.findRequiredView(source, R.id.pc_cate, "field 'mCateChart'"), R.id.pc_cate, "field 'mCateChart'");
        target.lvTop = finder.castView(finder.findRequiredView(source, R.id.lv_top, "field 'lvTop'"), R.id.lv_top, "field 'lvTop'");
        // The lv_top_add view fills the llTopAdd field, and its clicks call addFoodFromTop.
        view = finder.findRequiredView(source, R.id.lv_top_add, "field 'llTopAdd' and method 'addFoodFromTop'");
        target.llTopAdd = finder.castView(view, R.id.lv_top_add, "field 'llTopAdd'");
        unbinder.addTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addFoodFromTop();
            }
        });
        target.ll_fresh = finder.castView(finder.findRequiredView(source, R.id.ll_fresh, "field 'll_fresh'"), R.id.ll_fresh, "field 'll_fresh'");
        target.ll_top = finder.castView(finder.findRequiredView(source, R.id.ll_top, "field 'll_top'"), R.id.ll_top, "field 'll_top'");
        target.gvRecipe = finder.castView(finder.findRequiredView(source, R.id.gv_recipe, "field 'gvRecipe'"), R.id.gv_recipe, "field 'gvRecipe'");
        target.llRecipe = finder.castView(finder.findRequiredView(source, R.id.ll_recipe, "field 'llRecipe'"), R.id.ll_recipe, "field 'llRecipe'");
        target.flAddFood = finder.castView(finder.findRequiredView(source, R.id.fl_addfood, "field 'flAddFood'"), R.id.fl_addfood, "field 'flAddFood'");
        target.food_search_text = finder.castView(finder.findRequiredView(source, R.id.food_search_text, "field 'food_search_text'"), R.id.food_search_text, "field 'food_search_text'");
        target.tv_cate = finder.castView(finder.findRequiredView(source, R.id.tv_cate, "field 'tv_cate'"), R.id.tv_cate, "field 'tv_cate'");
        target.mDeviceChoiceLayout = finder.castView(finder.findRequiredView(source, R.id.ll_device, "field 'mDeviceChoiceLayout'"), R.id.ll_device, "field 'mDeviceChoiceLayout'");
        target.mDeviceSpinner = finder.castView(finder.findRequiredView(source, R.id.spinner_device, "field 'mDeviceSpinner'"), R.id.spinner_device, "field 'mDeviceSpinner'");
        target.spinner_arrow = finder.castView(finder.findRequiredView(source, R.id.spinner_arrow, "field 'spinner_arrow'"), R.id.spinner_arrow, "field 'spinner_arrow'");
        target.title_text = finder.castView(finder.findRequiredView(source, R.id.title_text, "field 'title_text'"), R.id.title_text, "field 'title_text'");
        // The search icon is bound only for its click method and gets no fragment field, so the
        // unbinder's searchView is the only reference kept to it.
        view = finder.findRequiredView(source, R.id.img_search, "method 'searchFood'");
        unbinder.searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchFood();
            }
        });
        // Like the search icon, the menu icon has no field; only its listener and the unbinder's
        // reference link it to the fragment.
        view = finder.findRequiredView(source, R.id.iv_menu, "method 'menuFood'");
        unbinder.menuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.menuFood();
            }
        });
        // The foodmanage_error view runs notLogin when clicked and is kept only on the unbinder.
        view = finder.findRequiredView(source, R.id.foodmanage_error, "method 'notLogin'");
        unbinder.errorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.notLogin();
            }
        });
        // The caller must keep this unbinder and call unbind when the fragment's views go away.
        // Otherwise the fields and listeners keep referring to the views.
        return unbinder;
    }

    /**
     * Subclasses can override this hook to return an InnerUnbinder subclass that clears extra
     * bindings in its own unbind(T).
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the fragment and the eight views that received click listeners in bind. Those view
     * references are needed because three of them (search, menu, error) have no fragment field,
     * and removing a listener requires the view itself.
     */
    protected static class InnerUnbinder<T extends NewFoodManagerFragment> implements Unbinder {
        /**
         * Set to null by unbind; a null value marks the bindings as already cleared.
         */
        private T target;

        /**
         * These fields are package-private so that bind in the outer class can fill them in
         * directly.
         */
        View addFoodView;

        View cancelView;

        View groupView;

        View deleteView;

        View addTopView;

        View searchView;

        View menuView;

        View errorView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final, so a subclass cannot skip the check or the nulling that follows. A second call
         * throws IllegalStateException instead of clearing twice.
         */
        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Fields are cleared before target is nulled, because the clearing step needs target.
            unbind(target);
            target = null;
        }

        /**
         * Sets to null every fragment field that bind assigned and removes the listener from each
         * of the eight recorded views. It follows the same order as bind.
         */
        protected void unbind(T target) {
            target.iv_back = null;
            target.in_error = null;
            target.error_image = null;
            target.error_text = null;
            target.pull_to_refresh = null;
            target.mFridgeRoomGridview = null;
            target.mNavBack = null;
            target.mTitleTextView = null;
            target.mViewPager = null;
            target.mFridgeHorizontalView = null;
            target.mHeadLinearLayout = null;
            // Each click listener captured the fragment in order to call its method. Setting the
            // listener to null means the view no longer holds a reference to the fragment.
            addFoodView.setOnClickListener(null);
            target.mAddFoodImageView = null;
            target.mFoodRecipesView = null;
            cancelView.setOnClickListener(null);
            target.mCancelText = null;
            groupView.setOnClickListener(null);
            target.mGroupFoodsLayout = null;
            deleteView.setOnClickListener(null);
            target.mDeleteFoodsLayout = null;
            target.mSeleteFoodNumText = null;
            target.tv_freshindex = null;
            target.mFreshChart = null;
            target.mCateChart = null;
            target.lvTop = null;
            addTopView.setOnClickListener(null);
            target.llTopAdd = null;
            target.ll_fresh = null;
            target.ll_top = null;
            target.gvRecipe = null;
            target.llRecipe = null;
            target.flAddFood = null;
            target.food_search_text = null;
            target.tv_cate = null;
            target.mDeviceChoiceLayout = null;
            target.mDeviceSpinner = null;
            target.spinner_arrow = null;
            target.title_text = null;
            // The search, menu and error views have no fragment field, so removing their listeners
            // is all that is needed for them.
            searchView.setOnClickListener(null);
            menuView.setOnClickListener(null);
            errorView.setOnClickListener(null);
        }
    }
}
