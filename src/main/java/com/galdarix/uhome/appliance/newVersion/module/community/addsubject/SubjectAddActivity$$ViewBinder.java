/*
 * Binds the activity's four navigation-header views by id and wires both back views to the
 * activity's back() method. bind() looks up each required view, casts it into the matching target
 * field and, for the two back views, keeps the view in the unbinder. It then returns that
 * unbinder, whose unbind() first removes those click listeners and then nulls the fields. unbind()
 * may run only once: it clears its own target reference and throws if it is called again.
 */
package com.galdarix.uhome.appliance.newVersion.module.community.addsubject;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class SubjectAddActivity$$ViewBinder<T extends SubjectAddActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent from source, and the quoted text names the
        // field and method in that error.
        view = finder.findRequiredView(source, R.id.nav_head_back_tv, "field 'mBackTextView' and method 'back'");
        target.mBackTextView = finder.castView(view, R.id.nav_head_back_tv, "field 'mBackTextView'");
        // Kept so unbind() can detach this listener later, because the local view variable is
        // reused for the next lookup.
        unbinder.backTextClickView = view;
        // Both the text back view and the image back view end in the same target.back() call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = finder.findRequiredView(source, R.id.nav_head_back, "field 'mBackImageView' and method 'back'");
        target.mBackImageView = finder.castView(view, R.id.nav_head_back, "field 'mBackImageView'");
        unbinder.backImageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        // The title and right-hand views only get fields and no listener, so the unbinder keeps no
        // reference to them.
        view = finder.findRequiredView(source, R.id.nav_head_title, "field 'mTitleTextView'");
        target.mTitleTextView = finder.castView(view, R.id.nav_head_title, "field 'mTitleTextView'");
        view = finder.findRequiredView(source, R.id.nav_head_right_tv, "field 'mRightTextView'");
        target.mRightTextView = finder.castView(view, R.id.nav_head_right_tv, "field 'mRightTextView'");
        return unbinder;
    }
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }
    protected static class InnerUnbinder<T extends SubjectAddActivity> implements Unbinder {
        private T target;
        View backTextClickView;
        View backImageClickView;
        protected InnerUnbinder(T target) {
            this.target = target;
        }
        @Override
        public final void unbind() {
            // A null target means unbind() already ran, so a second call throws instead of
            // touching fields that were already cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }
        protected void unbind(T target) {
            // Listeners are removed before the fields are nulled, while the unbinder still holds
            // the two clickable views.
            backTextClickView.setOnClickListener(null);
            target.mBackTextView = null;
            backImageClickView.setOnClickListener(null);
            target.mBackImageView = null;
            target.mTitleTextView = null;
            target.mRightTextView = null;
        }
    }
}
