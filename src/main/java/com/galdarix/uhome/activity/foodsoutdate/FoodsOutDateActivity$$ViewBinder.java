/*
 * Connects the eight view fields of FoodsOutDateActivity to views looked up by resource id in the
 * given source, and hands back an unbinder that clears those fields again. bind must run once the
 * layout is in place, because each lookup is a required one. The unbinder holds the activity until
 * unbind is called, which may happen only once.
 */
package com.galdarix.uhome.activity.foodsoutdate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hs.biz.personal.R;

public class FoodsOutDateActivity$$ViewBinder<T extends FoodsOutDateActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so it can be returned once all fields are set; imgClose
        // uses the personal module's id, while the other seven use the appliance module's ids.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // 退出
        target.imgClose = (ImageView) finder.castView(finder.findRequiredView(source, R.id.img_close, "field 'imgClose'"), R.id.img_close, "field 'imgClose'");
        // 过期冰箱图
        target.imgOutDateIc = (ImageView) finder.castView(finder.findRequiredView(source, com.galdarix.uhome.appliance.R.id.img_out_date_ic, "field 'imgOutDateIc'"), com.galdarix.uhome.appliance.R.id.img_out_date_ic, "field 'imgOutDateIc'");
        // 过期提示文字
        target.tvFoodsOutDate = (TextView) finder.castView(finder.findRequiredView(source, com.galdarix.uhome.appliance.R.id.tv_foods_out_date, "field 'tvFoodsOutDate'"), com.galdarix.uhome.appliance.R.id.tv_foods_out_date, "field 'tvFoodsOutDate'");
        // 去管理过期食材
        target.tvCheck =
                (TextView) finder.castView(finder.findRequiredView(source, com.galdarix.uhome.appliance.R.id.tv_check, "field 'tvCheck'"), com.galdarix.uhome.appliance.R.id.tv_check, "field 'tvCheck'");
        // 即将过期
        target.nearLine =
                (LinearLayout) finder.castView(finder.findRequiredView(source, com.galdarix.uhome.appliance.R.id.near_line, "field 'nearLine'"), com.galdarix.uhome.appliance.R.id.near_line, "field 'nearLine'");
        // 即将过期数量
        target.nearNum =
                (TextView) finder.castView(finder.findRequiredView(source, com.galdarix.uhome.appliance.R.id.near_text, "field 'nearNum'"), com.galdarix.uhome.appliance.R.id.near_text, "field 'nearNum'");
        // 已经过期
        target.outLine =
                (LinearLayout) finder.castView(finder.findRequiredView(source, com.galdarix.uhome.appliance.R.id.out_line, "field 'outLine'"), com.galdarix.uhome.appliance.R.id.out_line, "field 'outLine'");
        // 已过期数量
        target.outNum = (TextView) finder.castView(finder.findRequiredView(source, com.galdarix.uhome.appliance.R.id.out_text, "field 'outNum'"), com.galdarix.uhome.appliance.R.id.out_text, "field 'outNum'");
        // The activity stays referenced by this unbinder until unbind is called.
        return unbinder;
    }

    /**
     * Subclasses can override this to return their own InnerUnbinder that clears more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the bound activity; a null target marks bindings already cleared.
     */
    protected static class InnerUnbinder<T extends FoodsOutDateActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call finds target null and throws instead of clearing again.
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulls every field set in bind, in the same order, so the views are no longer held
         * through the activity.
         */
        protected void unbind(T target) {
            target.imgClose = null;
            target.imgOutDateIc = null;
            target.tvFoodsOutDate = null;
            target.tvCheck = null;
            target.nearLine = null;
            target.nearNum = null;
            target.outLine = null;
            target.outNum = null;
        }
    }
}
