/*
 * Fills a MainManageActivity's view fields from its layout through ButterKnife's Finder, and
 * returns an Unbinder that later nulls those same fields. bind looks up each view by resource id
 * in the source, casts it to the field's type and assigns it to the target, then returns the
 * InnerUnbinder made by createUnbinder. That unbinder keeps the target until unbind is called, and
 * a second call throws. Any field added to bind needs a matching line in unbind(T).
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.mymanage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.common.view.CircleView;
import com.galdarix.uhome.tx.layout.ListViewForScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class MainManageActivity$$ViewBinder<T extends MainManageActivity> implements ViewBinder<T> {

    @Override
    public butterknife.Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is made before any lookup, but if a lookup throws it is never returned, so
        // the caller gets no unbinder.
        InnerUnbinder unbinder = createUnbinder(target);
        // Each required lookup fails with a message naming the field if the id is absent or the
        // view is not of the field's type; the quoted string is used only in that message.
        target.img_setup           = finder.castView(finder.findRequiredView(source, R.id.img_setup, "field 'img_setup'"), R.id.img_setup, "field 'img_setup'");
        // Field names need not match ids: R.id.collection fills linear_collection, and
        // R.id.my_message fills messageImageView below.
        target.linear_collection   = finder.castView(finder.findRequiredView(source, R.id.collection, "field 'linear_collection'"), R.id.collection, "field 'linear_collection'");
        target.linear_message      = finder.castView(finder.findRequiredView(source, R.id.linear_message, "field 'linear_message'"), R.id.linear_message, "field 'linear_message'");
        target.lin_customer        = finder.castView(finder.findRequiredView(source, R.id.lin_customer, "field 'lin_customer'"), R.id.lin_customer, "field 'lin_customer'");
        target.scrllview           = finder.castView(finder.findRequiredView(source, R.id.scrllview, "field 'scrllview'"), R.id.scrllview, "field 'scrllview'");
        target.lv_collect          = finder.castView(finder.findRequiredView(source, R.id.lv_collect, "field 'lv_collect'"), R.id.lv_collect, "field 'lv_collect'");
        target.tv_islogin          = finder.castView(finder.findRequiredView(source, R.id.tv_islogin, "field 'tv_islogin'"), R.id.tv_islogin, "field 'tv_islogin'");
        target.img_head_portrait   = finder.castView(finder.findRequiredView(source, R.id.img_head_portrait, "field 'img_head_portrait'"), R.id.img_head_portrait, "field 'img_head_portrait'");
        target.rel_blank           = finder.castView(finder.findRequiredView(source, R.id.rel_blank, "field 'rel_blank'"), R.id.rel_blank, "field 'rel_blank'");
        target.tv_blank            = finder.castView(finder.findRequiredView(source, R.id.tv_blank, "field 'tv_blank'"), R.id.tv_blank, "field 'tv_blank'");
        target.my_img_back         = finder.castView(finder.findRequiredView(source, R.id.my_img_back, "field 'my_img_back'"), R.id.my_img_back, "field 'my_img_back'");
        target.messageImageView    = finder.castView(finder.findRequiredView(source, R.id.my_message, "field 'messageImageView'"), R.id.my_message, "field 'messageImageView'");
        // All twelve fields are set by this point, and the caller keeps this unbinder to clear
        // them.
        return unbinder;
    }

    /**
     * Protected so that a subclass can return an unbinder whose unbind(T) also clears its own
     * fields.
     */
    protected MainManageActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new MainManageActivity$$ViewBinder.InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends MainManageActivity> implements Unbinder {

        /**
         * Set to null once unbinding is done, which marks the bindings as cleared.
         */
        private T target;

        protected InnerUnbinder(T target)
        {
            this.target = target;
        }

        @Override
        public final void unbind()
        {
            // A repeated unbind throws instead of silently doing nothing.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            // Dropping the reference after clearing means the unbinder no longer holds the
            // activity.
            target = null;
        }

        /**
         * Must null exactly the fields assigned in bind, so that no view outlives the unbinding.
         */
        protected void unbind(T target)
        {
           target.img_setup          = null;
           target.linear_collection  = null;
           target.linear_message     = null;
           target.lin_customer       = null;
           target.scrllview          = null;
           target.lv_collect         = null;
           target.tv_islogin         = null;
           target.img_head_portrait  = null;
           target.rel_blank          = null;
           target.tv_blank           = null;
           target.my_img_back        = null;
           target.messageImageView   = null;
        }

    }
}
