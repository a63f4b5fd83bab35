/*
 * Base for fixed-width popup windows filled with a subclass's layout. It keeps the activity, its
 * decor view as the anchor for showing, and the width in pixels, which subclasses reuse for their
 * top offset.
 */
package com.hs.emigrated.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.LayoutRes;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public abstract class BaseDialog extends PopupWindow {
  protected int mSize;
  protected Activity mContext;
  protected View mParent;

  public BaseDialog(Activity context) {
    super(context);
    setOutsideTouchable(true);
    this.mContext = context;
    this.mParent = context.getWindow().getDecorView();
    // 300dp converted to pixels. At a density of 2.0 this is 600 px, so the mSize / 3 offset used
    // by subclasses is 200 px.
    this.mSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300,
        context.getResources().getDisplayMetrics());
    setWidth(mSize);
    setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
    // A transparent background drawable. It is set here together with outside-touchable, so
    // touches outside the popup dismiss it.
    setBackgroundDrawable(new ColorDrawable(0));
    // getLayoutId runs inside this super constructor, before subclass fields are assigned. It must
    // return a constant and must not depend on subclass state.
    View view = LayoutInflater.from(context).inflate(getLayoutId(), null, false);
    setContentView(view);
  }

  @LayoutRes
  public abstract int getLayoutId();
}
