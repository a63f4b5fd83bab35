/*
 * Wires a TopicCollectAdapter.ViewHolder to the nine views of one topic row and later clears them
 * again. bind looks up each required view by id in source through the Finder, casts it to the
 * field's widget type and stores it on the holder. It then returns an InnerUnbinder that keeps the
 * holder until unbind nulls those same nine fields. The tv_topicCreateDate field is filled from
 * the view whose id is tv_topicCreateTime.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.myCollect.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class TopicCollectAdapter$ViewHolder$$ViewBinder<T extends TopicCollectAdapter.ViewHolder>
		   implements ViewBinder<T> {


	/**
	 * findRequiredView throws if source has no view with that id, and the quoted field description
	 * names the field in that error. castView checks the view against the field's type. The
	 * unbinder is created first and wraps the same target that the following lines fill.
	 */
	@Override public Unbinder bind(Finder finder, T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		target.ll_topic1 = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_topic1, "field 'll_topic1'"),
				   R.id.ll_topic1, "field 'll_topic1'");
		target.cb_topicCheck = (CheckBox) finder.castView(
				   finder.findRequiredView(source, R.id.cb_topicCheck, "field 'cb_topicCheck'"),
				   R.id.cb_topicCheck, "field 'cb_topicCheck'");

		target.iv_userImg = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_userImg, "field 'iv_userImg'"),
				   R.id.iv_userImg, "field 'iv_userImg'");

		target.tv_topicUserName = (TextView) finder.castView(
				   finder.findRequiredView(source, R.id.tv_topicUserName, "field 'tv_topicUserName'"),
				   R.id.tv_topicUserName, "field 'tv_topicUserName'");

		target.tv_topicCreateDate = (TextView) finder.castView(
				   finder.findRequiredView(source, R.id.tv_topicCreateTime, "field 'tv_topicCreateDate'"),
				   R.id.tv_topicCreateTime, "field 'tv_topicCreateDate'");

		target.tv_likeNum = (TextView) finder.castView(
				   finder.findRequiredView(source, R.id.tv_likeNum, "field 'tv_likeNum'"),
				   R.id.tv_likeNum, "field 'tv_likeNum'");

		target.tv_replyNum = (TextView) finder.castView(
				   finder.findRequiredView(source, R.id.tv_replyNum, "field 'tv_replyNum'"),
				   R.id.tv_replyNum, "field 'tv_replyNum'");

		target.tv_topicDesc = (TextView) finder.castView(
				   finder.findRequiredView(source, R.id.tv_topicDesc, "field 'tv_topicDesc'"),
				   R.id.tv_topicDesc, "field 'tv_topicDesc'");

		target.gv_topicPic = (GridView) finder.castView(
				   finder.findRequiredView(source, R.id.gv_topicPic, "field 'gv_topicPic'"),
				   R.id.gv_topicPic, "field 'gv_topicPic'");


		return unbinder;
	}

	/**
	 * Overridable hook, so a subclass binder can supply its own InnerUnbinder subclass that also
	 * clears extra fields.
	 */
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	/**
	 * Holds the bound holder only until the first unbind call; the null target afterwards marks it
	 * as spent.
	 */
	protected static class InnerUnbinder<T extends TopicCollectAdapter.ViewHolder> implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override public final void unbind() {
			// A null target means unbind already ran, so a second call throws instead of clearing
			// the holder twice.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			// Dropping the reference lets the holder be collected and arms the check above for any
			// repeated call.
			this.target = null;
		}

		/**
		 * Clear references to views in the holder. This will only be called once.
		 */
		protected void unbind(T target) {
			target.ll_topic1 = null;
			target.cb_topicCheck = null;
			target.iv_userImg = null;
			target.tv_topicUserName = null;
			target.tv_topicCreateDate = null;
			target.tv_likeNum = null;
			target.tv_replyNum = null;
			target.tv_topicDesc = null;
			target.gv_topicPic = null;
		}
	}
}
