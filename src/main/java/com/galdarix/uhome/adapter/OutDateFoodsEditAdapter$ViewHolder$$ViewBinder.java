/*
 * Binds the three view fields of the adapter's ViewHolder by finding each required view by id in
 * the source and casting it to the field's type. It then returns an unbinder that nulls those same
 * fields. Bind and unbind handle the same three fields, so a field added to the holder needs a
 * line in both.
 */
package com.galdarix.uhome.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class OutDateFoodsEditAdapter$ViewHolder$$ViewBinder<T extends com.galdarix.uhome.adapter.OutDateFoodsEditAdapter.ViewHolder> implements ViewBinder<T> {

	@Override
	public Unbinder bind(Finder finder, T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		// The quoted text names the field in the error Butter Knife raises when the id is absent
		// from the inflated layout.
		view = finder.findRequiredView(source, R.id.img_main_img, "field 'imgMainImg'");
		target.imgMainImg = (ImageView) finder.castView(view, R.id.img_main_img, "field 'imgMainImg'");
		view = finder.findRequiredView(source, R.id.img_selecte, "field 'imgSelecte'");
		target.imgSelecte = (ImageView) finder.castView(view, R.id.img_selecte, "field 'imgSelecte'");
		view = finder.findRequiredView(source, R.id.tv_foods_name, "field 'tvFoodsName'");
		target.tvFoodsName = (TextView) finder.castView(view, R.id.tv_foods_name, "field 'tvFoodsName'");
		return unbinder;
	}

	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	protected static class InnerUnbinder<T extends com.galdarix.uhome.adapter.OutDateFoodsEditAdapter.ViewHolder> implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// The target is cleared after the first unbind, so a second call fails here instead of
			// clearing fields twice.
			if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(this.target);
			this.target = null;
		}

		protected void unbind(T target) {
			target.imgMainImg = null;
			target.imgSelecte = null;
			target.tvFoodsName = null;
		}
	}
}
