/*
 * Fills the nine view fields of a MyBbsAdapter.ViewHolder from a row view by resource id and hands
 * back an unbinder that clears them again. bind looks up each view with findRequiredView, casts it
 * to the field's type and stores it, then returns the InnerUnbinder made by createUnbinder. unbind
 * may be called only once per bind.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.adapter;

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

public class MyBbsAdapter$ViewHolder$$ViewBinder<T extends MyBbsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, T target, Object source) {
    MyBbsAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted field name when the layout lacks the id, so every
    // listed id must exist in the row layout.
    target.ll_topic1 = finder.castView(finder.findRequiredView(source, R.id.ll_topic1, "field 'll_topic1'"), R.id.ll_topic1, "field 'll_topic1'");
    target.cb_topicCheck = finder.castView(finder.findRequiredView(source, R.id.cb_topicCheck, "field 'cb_topicCheck'"), R.id.cb_topicCheck, "field 'cb_topicCheck'");
    target.iv_userImg = finder.castView(finder.findRequiredView(source, R.id.iv_userImg, "field 'iv_userImg'"), R.id.iv_userImg, "field 'iv_userImg'");
    target.tv_topicUserName = finder.castView(finder.findRequiredView(source, R.id.tv_topicUserName, "field 'tv_topicUserName'"), R.id.tv_topicUserName, "field 'tv_topicUserName'");
    // This field is filled from the tv_topicCreateTime id, not an id matching its own name.
    target.tv_topicCreateDate = finder.castView(finder.findRequiredView(source, R.id.tv_topicCreateTime, "field 'tv_topicCreateDate'"), R.id.tv_topicCreateTime, "field 'tv_topicCreateDate'");
    target.tv_likeNum = finder.castView(finder.findRequiredView(source, R.id.tv_likeNum, "field 'tv_likeNum'"), R.id.tv_likeNum, "field 'tv_likeNum'");
    target.tv_replyNum = finder.castView(finder.findRequiredView(source, R.id.tv_replyNum, "field 'tv_replyNum'"), R.id.tv_replyNum, "field 'tv_replyNum'");
    target.tv_topicDesc = finder.castView(finder.findRequiredView(source, R.id.tv_topicDesc, "field 'tv_topicDesc'"), R.id.tv_topicDesc, "field 'tv_topicDesc'");
    target.gv_topicPic = finder.castView(finder.findRequiredView(source, R.id.gv_topicPic, "field 'gv_topicPic'"), R.id.gv_topicPic, "field 'gv_topicPic'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MyBbsAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared, so a second unbind throws instead of
      // passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same nine fields bind set, so the holder no longer references the row's views.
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
