/*
 * Binds AddTagActivity's views for Butterknife. bind looks up each required view in the source and
 * casts it into the activity's field. It also wires both title buttons to the activity's onClick
 * through debouncing listeners. It returns an InnerUnbinder that keeps the two button views, so
 * unbind can detach their listeners and clear every bound field. bind must run before the fields
 * are used, and unbind works only once.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.mymanage;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class AddTagActivity$$ViewBinder<T extends com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.AddTagActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    AddTagActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the layout. The description string names
    // the field and method in that failure message.
    view = finder.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = finder.castView(view, R.id.btn_left, "field 'btnLeft'");
    // The raw view is kept on the unbinder because unbind needs it to remove the listener after
    // target.btnLeft is cleared.
    unbinder.btnLeftView = view;
    // Butterknife's DebouncingOnClickListener ignores a further click until the current one has
    // been dispatched, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onClick'");
    target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'");
    unbinder.btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The grids and containers get no listeners, so only their fields are set. tv_tagNum is not
    // bound here because the activity looks it up itself.
    target.gvTag1 = finder.castView(finder.<View>findRequiredView(source, R.id.gv_tag1, "field 'gvTag1'"), R.id.gv_tag1, "field 'gvTag1'");
    target.llTag1 = finder.castView(finder.<View>findRequiredView(source, R.id.ll_tag1, "field 'llTag1'"), R.id.ll_tag1, "field 'llTag1'");
    target.gvTag2 = finder.castView(finder.<View>findRequiredView(source, R.id.gv_tag2, "field 'gvTag2'"), R.id.gv_tag2, "field 'gvTag2'");
    target.llTag2 = finder.castView(finder.<View>findRequiredView(source, R.id.ll_tag2, "field 'llTag2'"), R.id.ll_tag2, "field 'llTag2'");
    target.gvTag3 = finder.castView(finder.<View>findRequiredView(source, R.id.gv_tag3, "field 'gvTag3'"), R.id.gv_tag3, "field 'gvTag3'");
    target.llTag3 = finder.castView(finder.<View>findRequiredView(source, R.id.ll_tag3, "field 'llTag3'"), R.id.ll_tag3, "field 'llTag3'");
    target.llNoTag = finder.castView(finder.<View>findRequiredView(source, R.id.ll_noTag, "field 'llNoTag'"), R.id.ll_noTag, "field 'llNoTag'");
    target.llAddTagNum = finder.castView(finder.<View>findRequiredView(source, R.id.ll_addTagNum, "field 'llAddTagNum'"), R.id.ll_addTagNum, "field 'llAddTagNum'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can supply its own unbinder type.
   */
  protected AddTagActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new AddTagActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.AddTagActivity> implements Unbinder {
    private T target;

    View btnLeftView;

    View btnRightView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first call makes a second unbind throw instead of touching a
      // released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the stored views, since the matching target fields are nulled
     * in the same pass.
     */
    protected void unbind(T target) {
      btnLeftView.setOnClickListener(null);
      target.btnLeft = null;
      btnRightView.setOnClickListener(null);
      target.btnRight = null;
      target.gvTag1 = null;
      target.llTag1 = null;
      target.gvTag2 = null;
      target.llTag2 = null;
      target.gvTag3 = null;
      target.llTag3 = null;
      target.llNoTag = null;
      target.llAddTagNum = null;
    }
  }
}
