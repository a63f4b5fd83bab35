/*
 * Binds the three views of an album cell to the fields of MainAlbumAdapter.AlbumHolder, and later
 * clears them. bind looks up each view by id in the source, casts it to the field's type and
 * stores it. It then returns an unbinder that holds the same target. Calling unbind once nulls the
 * fields; a second call throws because the target has been dropped.
 */
package com.galdarix.uhome.appliance.newVersion.module.album.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class MainAlbumAdapter$AlbumHolder$$ViewBinder<T extends MainAlbumAdapter.AlbumHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws, naming the quoted field, if the id is missing from the source
        // view, so the cell layout must contain all three ids.
        target.rlItem = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'"), R.id.rl_item, "field 'rlItem'");
        target.ivItemImg = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_item_img, "field 'ivItemImg'"), R.id.iv_item_img, "field 'ivItemImg'");
        target.ivIsSel = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_isSel, "field 'ivIsSel'"), R.id.iv_isSel, "field 'ivIsSel'");
        return unbinder;
    }

    /**
     * Protected so a subclass can return its own unbinder, whose unbind(T) can clear extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends MainAlbumAdapter.AlbumHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.rlItem = null;
            target.ivItemImg = null;
            target.ivIsSel = null;
        }
    }
}
