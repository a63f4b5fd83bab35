/*
 * Binds MyCollectActivity's layout views to its fields and sends their clicks to the activity's
 * handler methods, and can later undo both. bind looks up each required view in the source through
 * the Finder, casts it and stores it on the target. For each view that has a handler, it also
 * records the raw view on an InnerUnbinder and installs a listener that calls the target. The
 * unbinder that bind returns is the only holder of those recorded views. It can be used once: a
 * second unbind throws.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.myCollect;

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
 * The type bound lets the listeners reach the activity's package-visible fields and handler
 * methods, including on a subclass of the activity.
 */
public class MyCollectActivity$$ViewBinder<T extends MyCollectActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first, so that each view that gets a listener can be recorded on
        // it as soon as it is found. createUnbinder is the hook that lets a subclass supply its
        // own unbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with this description when the id is absent, so the layout must
        // contain every id bound here. The description names both the field and the handler, so
        // the error points at both.
        view = finder.findRequiredView(source, R.id.btn_collect_edit, "field 'btn_collect_edit' and method 'editCollect'");
        target.btn_collect_edit = finder.castView(view, R.id.btn_collect_edit, "field 'btn_collect_edit'");
        unbinder.editCollectView = view;
        // ButterKnife's debouncing listener passes clicks on to doClick while dropping rapid
        // repeats, so a double tap runs editCollect once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.editCollect();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_check_cancel, "field 'll_check_cancel' and method 'cancelClick'");
        target.ll_check_cancel = finder.castView(view, R.id.ll_check_cancel, "field 'll_check_cancel'");
        unbinder.cancelClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelClick();
            }
        });
        view = finder.findRequiredView(source, R.id.back_btn, "field 'back_btn' and method 'finishBack'");
        target.back_btn = finder.castView(view, R.id.back_btn, "field 'back_btn'");
        unbinder.backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finishBack();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_recipeCollect, "field 'll_recipeCollect' and method 'checkRecipeTab'");
        target.ll_recipeCollect = finder.castView(view, R.id.ll_recipeCollect, "field 'll_recipeCollect'");
        unbinder.checkRecipeTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkRecipeTab();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_topicCollect, "field 'll_topicCollect' and method 'checkTopicTab'");
        target.ll_topicCollect = finder.castView(view, R.id.ll_topicCollect, "field 'll_topicCollect'");
        unbinder.checkTopicTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkTopicTab();
            }
        });
        // Views with no handler are cast and stored on the target only. They are not recorded on
        // the unbinder, because no listener has to be removed from them later.
        target.tv_recipeTitle = finder.castView(finder.findRequiredView(source, R.id.tv_recipeCol, "field 'tv_recipeTitle'"), R.id.tv_recipeCol, "field 'tv_recipeTitle'");
        target.tv_topicTitle = finder.castView(finder.findRequiredView(source, R.id.tv_topicTtile, "field 'tv_topicTitle'"), R.id.tv_topicTtile, "field 'tv_topicTitle'");
        target.tv_recipeNum = finder.castView(finder.findRequiredView(source, R.id.tv_recipeNum, "field 'tv_recipeNum'"), R.id.tv_recipeNum, "field 'tv_recipeNum'");
        target.tv_topicNum = finder.castView(finder.findRequiredView(source, R.id.tv_topicNum, "field 'tv_topicNum'"), R.id.tv_topicNum, "field 'tv_topicNum'");
        // view_recipe and view_topic are declared as plain View, so the found view is stored
        // without a cast.
        target.view_recipe = finder.findRequiredView(source, R.id.view_recipe, "field 'view_recipe'");
        target.view_topic = finder.findRequiredView(source, R.id.view_topic, "field 'view_topic'");
        target.iv_recipeColImg = finder.castView(finder.findRequiredView(source, R.id.iv_recipeColImg, "field 'iv_recipeColImg'"), R.id.iv_recipeColImg, "field 'iv_recipeColImg'");
        target.iv_tipicColImg = finder.castView(finder.findRequiredView(source, R.id.iv_tipicColImg, "field 'iv_tipicColImg'"), R.id.iv_tipicColImg, "field 'iv_tipicColImg'");
        // The two list views get an item-click listener instead of a click listener, which is why
        // the stored view is cast to AdapterView here and again in unbind.
        view = finder.findRequiredView(source, R.id.lv_recipe_collect, "field 'lv_recipe_collect' and method 'recipeItemClick'");
        target.lv_recipe_collect = finder.castView(view, R.id.lv_recipe_collect, "field 'lv_recipe_collect'");
        unbinder.recipeListView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                // The item click is first reported to VdsAgent, and then only the position p2 is
                // passed on. recipeItemClick therefore looks the row up in the activity's own list
                // by index.
                VdsAgent.onItemClick(this, p0, p1, p2, p3);
                target.recipeItemClick(p2);
            }
        });
        target.ll_nodetail = finder.castView(finder.findRequiredView(source, R.id.ll_nodetail, "field 'll_nodetail'"), R.id.ll_nodetail, "field 'll_nodetail'");
        target.rl_collect_edit = finder.castView(finder.findRequiredView(source, R.id.rl_collect_edit, "field 'rl_collect_edit'"), R.id.rl_collect_edit, "field 'rl_collect_edit'");
        view = finder.findRequiredView(source, R.id.collect_dele_btn, "field 'collect_dele_btn' and method 'deleteCollect'");
        target.collect_dele_btn = finder.castView(view, R.id.collect_dele_btn, "field 'collect_dele_btn'");
        unbinder.deleteCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteCollect();
            }
        });
        target.recipe_scrollview = finder.castView(finder.findRequiredView(source, R.id.recipe_scrllview, "field 'recipe_scrollview'"), R.id.recipe_scrllview, "field 'recipe_scrollview'");
        view = finder.findRequiredView(source, R.id.ll_check_all, "field 'll_check_all' and method 'checkAllSelect'");
        target.ll_check_all = finder.castView(view, R.id.ll_check_all, "field 'll_check_all'");
        unbinder.checkAllSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkAllSelect();
            }
        });
        target.tv_all_check = finder.castView(finder.findRequiredView(source, R.id.collect_allcheck, "field 'tv_all_check'"), R.id.collect_allcheck, "field 'tv_all_check'");
        view = finder.findRequiredView(source, R.id.lv_topic_collect, "field 'lv_topic_collect' and method 'topicItemClick'");
        target.lv_topic_collect = finder.castView(view, R.id.lv_topic_collect, "field 'lv_topic_collect'");
        unbinder.topicListView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                VdsAgent.onItemClick(this, p0, p1, p2, p3);
                target.topicItemClick(p2);
            }
        });
        return unbinder;
    }

    /**
     * Subclasses can override this to return an InnerUnbinder subclass that also clears their own
     * bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Keeps the target together with the nine views that carry listeners, so that unbind can
     * detach exactly those listeners.
     */
    protected static class InnerUnbinder<T extends MyCollectActivity> implements Unbinder {
        /**
         * Non-null until the first unbind; null is the marker that the bindings have already been
         * cleared.
         */
        private T target;

        View editCollectView;

        View cancelClickView;

        View backBtnView;

        View checkRecipeTabView;

        View checkTopicTabView;

        View recipeListView;

        View deleteCollectView;

        View checkAllSelectView;

        View topicListView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Bindings are cleared before target is dropped, so an overriding unbind(T) still
            // receives a live target.
            unbind(target);
            target = null;
        }

        /**
         * Follows the order of bind: each recorded view loses its listener, then the matching
         * field is nulled. Fields with no listener are only nulled.
         */
        protected void unbind(T target) {
            editCollectView.setOnClickListener(null);
            target.btn_collect_edit = null;
            cancelClickView.setOnClickListener(null);
            target.ll_check_cancel = null;
            backBtnView.setOnClickListener(null);
            target.back_btn = null;
            checkRecipeTabView.setOnClickListener(null);
            target.ll_recipeCollect = null;
            checkTopicTabView.setOnClickListener(null);
            target.ll_topicCollect = null;
            target.tv_recipeTitle = null;
            target.tv_topicTitle = null;
            target.tv_recipeNum = null;
            target.tv_topicNum = null;
            target.view_recipe = null;
            target.view_topic = null;
            target.iv_recipeColImg = null;
            target.iv_tipicColImg = null;
            ((AdapterView<?>) recipeListView).setOnItemClickListener(null);
            target.lv_recipe_collect = null;
            target.ll_nodetail = null;
            target.rl_collect_edit = null;
            deleteCollectView.setOnClickListener(null);
            target.collect_dele_btn = null;
            target.recipe_scrollview = null;
            checkAllSelectView.setOnClickListener(null);
            target.ll_check_all = null;
            target.tv_all_check = null;
            ((AdapterView<?>) topicListView).setOnItemClickListener(null);
            target.lv_topic_collect = null;
        }
    }
}
