/*
 * Fills a SearchTagAdapter.ViewHolder's two view fields from its item layout and returns an
 * unbinder that clears them again. bind looks up each view by resource id, casts it into the
 * matching field and returns the InnerUnbinder made by createUnbinder. That unbinder keeps the
 * holder until unbind runs once, which nulls both fields and drops the target.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class SearchTagAdapter$ViewHolder$$ViewBinder<T extends SearchTagAdapter.ViewHolder> implements ViewBinder<T> {

    @Override public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string only labels the field in the error reported when the id is not
        // found under source.
        view = finder.findRequiredView(source, R.id.tagName, "field 'tagName'");
        target.tagName = finder.castView(view, R.id.tagName, "field 'tagName'");
        view = finder.findRequiredView(source, R.id.iv_tagSel, "field 'ivTagSel'");
        target.ivTagSel = finder.castView(view, R.id.iv_tagSel, "field 'ivTagSel'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SearchTagAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // A null target means unbind already ran, so a second call throws instead of passing
            // silently.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Overridable step that nulls exactly the two fields that bind assigned.
         */
        protected void unbind(T target) {
            target.tagName = null;
            target.ivTagSel = null;
        }
    }
}
