/*
 * Connects the eight view fields of a SetupActivity to the views with matching ids, following the
 * Butter Knife ViewBinder contract, and returns an Unbinder that later clears those same fields.
 * bind fills the fields and returns the unbinder built by createUnbinder. unbind on that object
 * may run only once, and afterwards the target reference is dropped.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.minePage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class SetupActivity$$ViewBinder<T extends SetupActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent under source, and castView fails when the found
    // view has a different type. The quoted field name is used in that error message.
    target.choice_switch = (ImageView) finder.castView(finder.findRequiredView(source, R.id.choice_switch, "field 'choice_switch'"), R.id.choice_switch, "field 'choice_switch'");
    target.line_cancel = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.line_cancel, "field 'line_cancel'"), R.id.line_cancel, "field 'line_cancel'");
    target.mine_img_back = (ImageView) finder.castView(finder.findRequiredView(source, R.id.mine_img_back, "field 'mine_img_back'"), R.id.mine_img_back, "field 'mine_img_back'");
    target.llModifyPwd = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_modify_pwd, "field 'llModifyPwd'"), R.id.ll_modify_pwd, "field 'llModifyPwd'");
    target.lin_abouta_us = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.lin_abouta_us, "field 'lin_abouta_us'"), R.id.lin_abouta_us, "field 'lin_abouta_us'");
    target.lin_log_out = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.lin_log_out, "field 'lin_log_out'"), R.id.lin_log_out, "field 'lin_log_out'");
    target.cache = (TextView) finder.castView(finder.findRequiredView(source, R.id.cache, "field 'cache'"), R.id.cache, "field 'cache'");
    target.alarm_switch = (ImageView) finder.castView(finder.findRequiredView(source, R.id.alarm_switch, "field 'alarm_switch'"), R.id.alarm_switch, "field 'alarm_switch'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SetupActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Sets the eight fields that bind assigned back to null, so the activity stops holding its
     * views. It is protected and kept apart from the final unbind(), so a subclass can extend it
     * while the once-only check stays fixed.
     */
    protected void unbind(T target) {
      target.choice_switch = null;
      target.line_cancel = null;
      target.mine_img_back = null;
      target.llModifyPwd = null;
      target.lin_abouta_us = null;
      target.lin_log_out = null;
      target.cache = null;
      target.alarm_switch = null;
    }
  }
}
