/*
 * Binds MainMessageBoard's views by id into its fields and wires five of them (iv_sound, ll_look,
 * ll_camera, ll_pic, ll_draw) to the target's onClick through debouncing listeners. The returned
 * InnerUnbinder keeps those five views, so unbind can clear their listeners and null every bound
 * field, and it refuses a second unbind.
 */
package com.galdarix.uhome.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class MainMessageBoard$$ViewBinder<T extends MainMessageBoard> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // The local view is reused for each clickable view, so it is stored in the unbinder before
        // the next lookup overwrites it.
        View view = finder.findRequiredView(source, R.id.iv_sound, "field 'ivSound' and method 'onClick'");
        target.ivSound = (ImageView) finder.castView(view, R.id.iv_sound, "field 'ivSound'");
        unbinder.ivSoundView = view;
        // The debouncing listener ignores further clicks until the current one has been processed,
        // so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views bound without a click handler are looked up and cast in one step and are not kept
        // in the unbinder.
        target.tvSound = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_sound, "field 'tvSound'"), R.id.tv_sound, "field 'tvSound'");
        target.ivLook = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_look, "field 'ivLook'"), R.id.iv_look, "field 'ivLook'");
        view = finder.findRequiredView(source, R.id.ll_look, "field 'llLook' and method 'onClick'");
        target.llLook = (LinearLayout) finder.castView(view, R.id.ll_look, "field 'llLook'");
        unbinder.llLookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivCamera = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_camera, "field 'ivCamera'"), R.id.iv_camera, "field 'ivCamera'");
        view = finder.findRequiredView(source, R.id.ll_camera, "field 'llCamera' and method 'onClick'");
        target.llCamera = (LinearLayout) finder.castView(view, R.id.ll_camera, "field 'llCamera'");
        unbinder.llCameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This id is taken from com.hs.shop.R rather than the app's own R, so the layout must
        // contain a view under that resource id.
        target.ivPic = (ImageView) finder.castView(finder.findRequiredView(source, com.hs.shop.R.id.iv_pic, "field 'ivPic'"), com.hs.shop.R.id.iv_pic, "field 'ivPic'");
        view = finder.findRequiredView(source, R.id.ll_pic, "field 'llPic' and method 'onClick'");
        target.llPic = (LinearLayout) finder.castView(view, R.id.ll_pic, "field 'llPic'");
        unbinder.llPicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivDraw = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_draw, "field 'ivDraw'"), R.id.iv_draw, "field 'ivDraw'");
        view = finder.findRequiredView(source, R.id.ll_draw, "field 'llDraw' and method 'onClick'");
        target.llDraw = (LinearLayout) finder.castView(view, R.id.ll_draw, "field 'llDraw'");
        unbinder.llDrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.lin_ejm = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.lin_ejm, "field 'lin_ejm'"), R.id.lin_ejm, "field 'lin_ejm'");
        target.ll_layout = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_layout, "field 'll_layout'"), R.id.ll_layout, "field 'll_layout'");
        // viewTop needs no cast because its field is a plain View.
        target.viewTop = finder.findRequiredView(source, R.id.view_top, "field 'viewTop'");
        return unbinder;
    }

    /**
     * A separate factory, so a subclass binder can return its own InnerUnbinder subtype.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends MainMessageBoard> implements Unbinder {
        View llCameraView;
        View llDrawView;
        View llLookView;
        View llPicView;
        View ivSoundView;
        /**
         * Non-null until the first unbind; cleared afterwards, so the unbinder no longer holds the
         * target.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws instead of touching views that were already released.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            target = null;
        }

        /**
         * Listeners are cleared through the stored views, not through the target's fields, because
         * those fields are set to null in this same pass.
         */
        protected void unbind(T target) {
            this.ivSoundView.setOnClickListener(null);
            target.ivSound = null;
            target.tvSound = null;
            target.ivLook = null;
            this.llLookView.setOnClickListener(null);
            target.llLook = null;
            target.ivCamera = null;
            this.llCameraView.setOnClickListener(null);
            target.llCamera = null;
            target.ivPic = null;
            this.llPicView.setOnClickListener(null);
            target.llPic = null;
            target.ivDraw = null;
            this.llDrawView.setOnClickListener(null);
            target.llDraw = null;
            target.lin_ejm = null;
            target.ll_layout = null;
            target.viewTop = null;
        }
    }
}
