/*
 * Connects a HomePage to the views of its layout and later undoes that link. bind looks up each
 * required view by resource id in the given source, casts it to the type of the matching HomePage
 * field and assigns it. For views that carry a handler, bind also installs a listener that
 * forwards to onClick, foodType or searchLiteItemClick. Those handler views are recorded in the
 * InnerUnbinder that bind returns, so one later unbind call can detach the listeners and null
 * every field bind set. The returned unbinder can be used once; a second unbind throws.
 */
package com.galdarix.uhome.appliance.newVersion.module.home;

import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;

/**
 * Binds HomePage or any subclass. Every target field is assigned directly, so those fields must be
 * visible from this package.
 */
public class HomePage$$ViewBinder<T extends HomePage> implements ViewBinder<T> {
    /**
     * finder decides how a view is found in source. findRequiredView throws when the id is absent,
     * and castView throws when the view does not fit the field's type; each puts the quoted
     * description in its message. Fields are set in the order below, so a failure part way leaves
     * the earlier fields assigned and returns no unbinder.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder exists before any lookup, so each handler view can be recorded in it right
        // after its listener is attached.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Holds each view that gets both a field and a listener; it is overwritten at every such
        // step and never read after the step that set it.
        View view;
        // Plain fields like this one are found, cast and stored with no listener, so unbind only
        // needs to null them.
        target.llHomePoint = finder.castView(finder.findRequiredView(source, R.id.ll_points, "field 'llHomePoint'"), R.id.ll_points, "field 'llHomePoint'");
        target.rlGallery = finder.castView(finder.findRequiredView(source, R.id.rl_gallery, "field 'rlGallery'"), R.id.rl_gallery, "field 'rlGallery'");
        // For a view with a handler, one lookup serves all three uses: the same instance goes to
        // the field, to the unbinder and to the listener.
        view = finder.findRequiredView(source, R.id.iv_mine, "field 'ivMine' and method 'onClick'");
        target.ivMine = finder.castView(view, R.id.iv_mine, "field 'ivMine'");
        // Kept in the unbinder so unbind can clear this listener from the view itself, whatever
        // the state of target.ivMine.
        unbinder.ivMineView = view;
        // DebouncingOnClickListener drops a click that arrives before the re-enable, posted on the
        // previous accepted click, has run. A quick double tap therefore reaches the handler once.
        // The flag is shared by every such listener, so a tap on another debounced view in that
        // window is dropped as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                // onClick gets the clicked view, which is the only thing that tells this source
                // apart from the many other views sharing the same handler.
                target.onClick(p0);
            }
        });
        target.ivNodevice = finder.castView(finder.findRequiredView(source, R.id.iv_nodevice, "field 'ivNodevice'"), R.id.iv_nodevice, "field 'ivNodevice'");
        target.tvNodevice = finder.castView(finder.findRequiredView(source, R.id.tv_nodevice, "field 'tvNodevice'"), R.id.tv_nodevice, "field 'tvNodevice'");
        target.tvToBang = finder.castView(finder.findRequiredView(source, R.id.tv_tobang, "field 'tvToBang'"), R.id.tv_tobang, "field 'tvToBang'");
        view = finder.findRequiredView(source, R.id.rl_nodevcies_scan, "field 'rlNodevciesScan' and method 'onClick'");
        target.rlNodevciesScan = finder.castView(view, R.id.rl_nodevcies_scan, "field 'rlNodevciesScan'");
        unbinder.rlNodevciesScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llNodevice = finder.castView(finder.findRequiredView(source, R.id.ll_nodevice, "field 'llNodevice'"), R.id.ll_nodevice, "field 'llNodevice'");
        target.tvMessagebord = finder.castView(finder.findRequiredView(source, R.id.tv_messagebord, "field 'tvMessagebord'"), R.id.tv_messagebord, "field 'tvMessagebord'");
        target.tvMessage = finder.castView(finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'"), R.id.tv_message, "field 'tvMessage'");
        // rlScreen and rlNoscreen (rl_noscreen, below) are separate views, and each gets its own
        // field, stored view and listener.
        view = finder.findRequiredView(source, R.id.rl_screen, "field 'rlScreen' and method 'onClick'");
        target.rlScreen = finder.castView(view, R.id.rl_screen, "field 'rlScreen'");
        unbinder.rlScreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvFridge through tvCText are fields only, with no handler, so each needs nothing in the
        // unbinder.
        target.tvFridge = finder.castView(finder.findRequiredView(source, R.id.tv_fridge, "field 'tvFridge'"), R.id.tv_fridge, "field 'tvFridge'");
        target.tvCang = finder.castView(finder.findRequiredView(source, R.id.tv_cang, "field 'tvCang'"), R.id.tv_cang, "field 'tvCang'");
        target.tvBian = finder.castView(finder.findRequiredView(source, R.id.tv_bian, "field 'tvBian'"), R.id.tv_bian, "field 'tvBian'");
        target.tvDong = finder.castView(finder.findRequiredView(source, R.id.tv_dong, "field 'tvDong'"), R.id.tv_dong, "field 'tvDong'");
        target.tvBianTxt = finder.castView(finder.findRequiredView(source, R.id.tv_bianTxt, "field 'tvBianTxt'"), R.id.tv_bianTxt, "field 'tvBianTxt'");
        target.tvCText = finder.castView(finder.findRequiredView(source, R.id.tv_cText, "field 'tvCText'"), R.id.tv_cText, "field 'tvCText'");
        view = finder.findRequiredView(source, R.id.rl_noscreen, "field 'rlNoscreen' and method 'onClick'");
        target.rlNoscreen = finder.castView(view, R.id.rl_noscreen, "field 'rlNoscreen'");
        unbinder.rlNoscreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvFresh = finder.castView(finder.findRequiredView(source, R.id.tv_fresh, "field 'tvFresh'"), R.id.tv_fresh, "field 'tvFresh'");
        target.llDevice = finder.castView(finder.findRequiredView(source, R.id.ll_device, "field 'llDevice'"), R.id.ll_device, "field 'llDevice'");
        target.ivNoMsg = finder.castView(finder.findRequiredView(source, R.id.iv_noMsg, "field 'ivNoMsg'"), R.id.iv_noMsg, "field 'ivNoMsg'");
        target.llFoodsContainer = finder.castView(finder.findRequiredView(source, R.id.ll_foods_container, "field 'llFoodsContainer'"), R.id.ll_foods_container, "field 'llFoodsContainer'");
        target.tvFoodsMore = finder.castView(finder.findRequiredView(source, R.id.tv_foods_more, "field 'tvFoodsMore'"), R.id.tv_foods_more, "field 'tvFoodsMore'");
        // The field name and the id differ here: recyclerViewFoods is found under recycler_view.
        target.recyclerViewFoods = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerViewFoods'"), R.id.recycler_view, "field 'recyclerViewFoods'");
        // The ids spell dairy in tv_dairy_right and diary in iv_diary_image, so each must be
        // matched exactly to the layout. Both views route to onClick.
        view = finder.findRequiredView(source, R.id.tv_dairy_right, "field 'tvDairyRight' and method 'onClick'");
        target.tvDairyRight = finder.castView(view, R.id.tv_dairy_right, "field 'tvDairyRight'");
        unbinder.tvDairyRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_diary_image, "field 'ivDiaryImage' and method 'onClick'");
        target.ivDiaryImage = finder.castView(view, R.id.iv_diary_image, "field 'ivDiaryImage'");
        unbinder.ivDiaryImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvDiaryText = finder.castView(finder.findRequiredView(source, R.id.tv_diary_text, "field 'tvDiaryText'"), R.id.tv_diary_text, "field 'tvDiaryText'");
        target.llCookbook = finder.castView(finder.findRequiredView(source, R.id.ll_cookbook, "field 'llCookbook'"), R.id.ll_cookbook, "field 'llCookbook'");
        target.myViewPager = finder.castView(finder.findRequiredView(source, R.id.myViewPager, "field 'myViewPager'"), R.id.myViewPager, "field 'myViewPager'");
        // The four catalog views go to foodType instead of onClick. Each passes its own view, so
        // the handler can tell which of the four was tapped.
        view = finder.findRequiredView(source, R.id.catalog_01, "field 'catalog01' and method 'foodType'");
        target.catalog01 = finder.castView(view, R.id.catalog_01, "field 'catalog01'");
        unbinder.catalog01View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.foodType(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.catalog_02, "field 'catalog02' and method 'foodType'");
        target.catalog02 = finder.castView(view, R.id.catalog_02, "field 'catalog02'");
        unbinder.catalog02View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.foodType(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.catalog_03, "field 'catalog03' and method 'foodType'");
        target.catalog03 = finder.castView(view, R.id.catalog_03, "field 'catalog03'");
        unbinder.catalog03View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.foodType(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.catalog_04, "field 'catalog04' and method 'foodType'");
        target.catalog04 = finder.castView(view, R.id.catalog_04, "field 'catalog04'");
        unbinder.catalog04View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.foodType(p0);
            }
        });
        // Field names here do not follow the ids. line is the ll_chart view, and tv_fresh is the
        // tv_freshData view, which is not the same view as tvFresh, bound earlier to tv_fresh.
        target.line = finder.castView(finder.findRequiredView(source, R.id.ll_chart, "field 'line'"), R.id.ll_chart, "field 'line'");
        target.tv_fresh = finder.castView(finder.findRequiredView(source, R.id.tv_freshData, "field 'tv_fresh'"), R.id.tv_freshData, "field 'tv_fresh'");
        target.tvRecipceTitle = finder.castView(finder.findRequiredView(source, R.id.tv_recipceTitle, "field 'tvRecipceTitle'"), R.id.tv_recipceTitle, "field 'tvRecipceTitle'");
        view = finder.findRequiredView(source, R.id.tv_recipceMore, "field 'tvRecipceMore' and method 'onClick'");
        target.tvRecipceMore = finder.castView(view, R.id.tv_recipceMore, "field 'tvRecipceMore'");
        unbinder.tvRecipceMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The cast below throws ClassCastException unless gv_recipe is an AdapterView, because
        // only an AdapterView can take an item listener.
        view = finder.findRequiredView(source, R.id.gv_recipe, "field 'gvRecipe' and method 'searchLiteItemClick'");
        target.gvRecipe = finder.castView(view, R.id.gv_recipe, "field 'gvRecipe'");
        unbinder.gvRecipeView = view;
        ((AdapterView<?>) view).setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    // Unlike the click listeners, item clicks are not debounced, so rapid taps on
                    // the grid each reach the target. @Instrumented marks the method for the
                    // GrowingIO SDK.
                    @Override @Instrumented public void onItemClick(
                            AdapterView<?> p0,
                            View p1,
                            int p2,
                            long p3
                    ) {
                        // The GrowingIO agent receives the event with all four arguments before
                        // the target sees it.
                        VdsAgent.onItemClick(this, p0, p1, p2, p3);
                        // Only the position is passed on; the item view and row id are dropped.
                        // searchLiteItemClick must find the item by index, so a tap on the third
                        // cell gives it 2.
                        target.searchLiteItemClick(p2);
                    }
                });
        // The names do not match the ids: virtualFridge is iv_virtual_image and addFridge is
        // tv_fridge_add. When changing the layout, search by id.
        view = finder.findRequiredView(source, R.id.iv_virtual_image, "field 'virtualFridge' and method 'onClick'");
        target.virtualFridge = finder.castView(view, R.id.iv_virtual_image, "field 'virtualFridge'");
        unbinder.virtualFridgeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_fridge_add, "field 'addFridge' and method 'onClick'");
        target.addFridge = finder.castView(view, R.id.tv_fridge_add, "field 'addFridge'");
        unbinder.addFridgeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // myFridge (my_fridge) is a plain field. myFridges further down (my_fridge_ll) is a
        // different view and has a click handler.
        target.myFridge = finder.castView(finder.findRequiredView(source, R.id.my_fridge, "field 'myFridge'"), R.id.my_fridge, "field 'myFridge'");
        target.myPull = finder.castView(finder.findRequiredView(source, R.id.myPull, "field 'myPull'"), R.id.myPull, "field 'myPull'");
        view = finder.findRequiredView(source, R.id.message_board, "field 'messageBoard' and method 'onClick'");
        target.messageBoard = finder.castView(view, R.id.message_board, "field 'messageBoard'");
        unbinder.messageBoardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.album_menu, "field 'albumMenu' and method 'onClick'");
        target.albumMenu = finder.castView(view, R.id.album_menu, "field 'albumMenu'");
        unbinder.albumMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.nutrient_index, "field 'nutrientIndex' and method 'onClick'");
        target.nutrientIndex = finder.castView(view, R.id.nutrient_index, "field 'nutrientIndex'");
        unbinder.nutrientIndexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.basket, "field 'basket' and method 'onClick'");
        target.basket = finder.castView(view, R.id.basket, "field 'basket'");
        unbinder.basketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.common_problem, "field 'commonProblem' and method 'onClick'");
        target.commonProblem = finder.castView(view, R.id.common_problem, "field 'commonProblem'");
        unbinder.commonProblemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.after_sale, "field 'afterSale' and method 'onClick'");
        target.afterSale = finder.castView(view, R.id.after_sale, "field 'afterSale'");
        unbinder.afterSaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // noLoginRel and noAddRel are fields only. The handlers sit on loginBtn and addBtn, which
        // follow each of them.
        target.noLoginRel = finder.castView(finder.findRequiredView(source, R.id.re_no_login, "field 'noLoginRel'"), R.id.re_no_login, "field 'noLoginRel'");
        view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
        target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'");
        unbinder.loginBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.noAddRel = finder.castView(finder.findRequiredView(source, R.id.re_add_food, "field 'noAddRel'"), R.id.re_add_food, "field 'noAddRel'");
        view = finder.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onClick'");
        target.addBtn = finder.castView(view, R.id.add_btn, "field 'addBtn'");
        unbinder.addBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.fridge_control_room_layout = finder.castView(finder.findRequiredView(source, R.id.fridge_control_room_layout, "field 'fridge_control_room_layout'"), R.id.fridge_control_room_layout, "field 'fridge_control_room_layout'");
        target.fridgeImage = finder.castView(finder.findRequiredView(source, R.id.fridge_image, "field 'fridgeImage'"), R.id.fridge_image, "field 'fridgeImage'");
        target.fridgeName = finder.castView(finder.findRequiredView(source, R.id.fridge_name, "field 'fridgeName'"), R.id.fridge_name, "field 'fridgeName'");
        // Another onClick source. It reaches the same handler as most views here, with only the
        // clicked view to tell it apart.
        view = finder.findRequiredView(source, R.id.my_fridge_ll, "field 'myFridges' and method 'onClick'");
        target.myFridges = finder.castView(view, R.id.my_fridge_ll, "field 'myFridges'");
        unbinder.myFridgesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // menuPager and the three menu containers after it are fields only.
        target.menuPager = finder.castView(finder.findRequiredView(source, R.id.menuPager, "field 'menuPager'"), R.id.menuPager, "field 'menuPager'");
        target.llMenu1 = finder.castView(finder.findRequiredView(source, R.id.ll_menu1, "field 'llMenu1'"), R.id.ll_menu1, "field 'llMenu1'");
        target.llMenu2 = finder.castView(finder.findRequiredView(source, R.id.ll_menu2, "field 'llMenu2'"), R.id.ll_menu2, "field 'llMenu2'");
        target.llMenuPoints = finder.castView(finder.findRequiredView(source, R.id.ll_menu_points, "field 'llMenuPoints'"), R.id.ll_menu_points, "field 'llMenuPoints'");
        // rl_fresh has a handler but no field, so the unbinder's copy is the only reference kept
        // to it. Its description therefore names just the method.
        view = finder.findRequiredView(source, R.id.rl_fresh, "method 'onClick'");
        unbinder.rlFreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The caller owns this unbinder and should call unbind once the views are discarded, so
        // that the target no longer holds views and the views no longer hold listeners.
        return unbinder;
    }

    /**
     * Overridable hook. A subclass binder can return an InnerUnbinder subclass whose unbind(T)
     * clears extra fields, calling super so these are still cleared.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target and every view that has a handler, so the listeners can be removed later.
     * Views that only fill a field need no copy here.
     */
    protected static class InnerUnbinder<T extends HomePage> implements Unbinder {
        /**
         * Non-null from construction until the first unbind; null from then on marks the bindings
         * as cleared.
         */
        private T target;

        /**
         * Package-private so bind can assign these directly. bind sets each of these once.
         */
        View ivMineView;

        View rlNodevciesScanView;

        View rlScreenView;

        View rlNoscreenView;

        /**
         * The only stored view with no matching target field; unbind uses it just to clear its
         * listener.
         */
        View rlFreshView;

        View tvDairyRightView;

        View ivDiaryImageView;

        View catalog01View;

        View catalog02View;

        View catalog03View;

        View catalog04View;

        View tvRecipceMoreView;

        /**
         * Stored as a plain View; unbind casts it back to AdapterView to remove the item listener.
         */
        View gvRecipeView;

        View virtualFridgeView;

        View addFridgeView;

        View messageBoardView;

        View albumMenuView;

        View nutrientIndexView;

        View basketView;

        View commonProblemView;

        View afterSaleView;

        View loginBtnView;

        View addBtnView;

        View myFridgesView;

        /**
         * Reached through createUnbinder; the target passed in is the one bind is filling.
         */
        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final, so subclasses cannot bypass the once-only check. The hook runs before target is
         * nulled because it needs the target to clear its fields.
         */
        @Override public final void unbind() {
            // Without this check, a second call would pass null into unbind(T), and the first
            // field write would fail with a NullPointerException.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulls each field bind set and detaches each listener through the stored views. If bind
         * failed part way, no unbinder was returned, so here every stored view is set. The
         * unbinder's own view fields are left as they are.
         */
        protected void unbind(T target) {
            target.llHomePoint = null;
            target.rlGallery = null;
            ivMineView.setOnClickListener(null);
            target.ivMine = null;
            target.ivNodevice = null;
            target.tvNodevice = null;
            target.tvToBang = null;
            rlNodevciesScanView.setOnClickListener(null);
            target.rlNodevciesScan = null;
            target.llNodevice = null;
            target.tvMessagebord = null;
            target.tvMessage = null;
            rlScreenView.setOnClickListener(null);
            target.rlScreen = null;
            target.tvFridge = null;
            target.tvCang = null;
            target.tvBian = null;
            target.tvDong = null;
            target.tvBianTxt = null;
            target.tvCText = null;
            rlNoscreenView.setOnClickListener(null);
            target.rlNoscreen = null;
            target.tvFresh = null;
            target.llDevice = null;
            target.ivNoMsg = null;
            target.llFoodsContainer = null;
            target.tvFoodsMore = null;
            target.recyclerViewFoods = null;
            tvDairyRightView.setOnClickListener(null);
            target.tvDairyRight = null;
            ivDiaryImageView.setOnClickListener(null);
            target.ivDiaryImage = null;
            target.tvDiaryText = null;
            target.llCookbook = null;
            target.myViewPager = null;
            catalog01View.setOnClickListener(null);
            target.catalog01 = null;
            catalog02View.setOnClickListener(null);
            target.catalog02 = null;
            catalog03View.setOnClickListener(null);
            target.catalog03 = null;
            catalog04View.setOnClickListener(null);
            target.catalog04 = null;
            target.line = null;
            target.tv_fresh = null;
            target.tvRecipceTitle = null;
            tvRecipceMoreView.setOnClickListener(null);
            target.tvRecipceMore = null;
            ((AdapterView<?>) gvRecipeView).setOnItemClickListener(null);
            target.gvRecipe = null;
            virtualFridgeView.setOnClickListener(null);
            target.virtualFridge = null;
            addFridgeView.setOnClickListener(null);
            target.addFridge = null;
            target.myFridge = null;
            target.myPull = null;
            messageBoardView.setOnClickListener(null);
            target.messageBoard = null;
            albumMenuView.setOnClickListener(null);
            target.albumMenu = null;
            nutrientIndexView.setOnClickListener(null);
            target.nutrientIndex = null;
            basketView.setOnClickListener(null);
            target.basket = null;
            commonProblemView.setOnClickListener(null);
            target.commonProblem = null;
            afterSaleView.setOnClickListener(null);
            target.afterSale = null;
            target.noLoginRel = null;
            loginBtnView.setOnClickListener(null);
            target.loginBtn = null;
            target.noAddRel = null;
            addBtnView.setOnClickListener(null);
            target.addBtn = null;
            target.fridge_control_room_layout = null;
            target.fridgeImage = null;
            target.fridgeName = null;
            myFridgesView.setOnClickListener(null);
            target.myFridges = null;
            target.menuPager = null;
            target.llMenu1 = null;
            target.llMenu2 = null;
            target.llMenuPoints = null;
            // rl_fresh has no target field to null, so only its listener is removed.
            rlFreshView.setOnClickListener(null);
        }
    }
}
