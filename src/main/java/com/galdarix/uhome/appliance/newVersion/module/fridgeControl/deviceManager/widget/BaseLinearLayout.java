/*
 * Base layout that inflates the subclass's content layout into itself when it is built, and caches
 * child view lookups by id. getContentViewId is called from the constructor, before the subclass's
 * own fields are set. So it must return its id without relying on them. Returning 0 skips
 * inflation, which leaves mParentView and mViews null, and getView cannot then be used.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

public abstract class BaseLinearLayout extends LinearLayout {
    public View mParentView;
    protected final Context mContext;
    protected SparseArray<View> mViews;

    public BaseLinearLayout(Context context) {
        this(context, null);
    }

    public BaseLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        int viewId = getContentViewId();
        if (viewId != 0) {
            mParentView = LayoutInflater.from(mContext).inflate(viewId, null);
            // Tagging the inflated root with this wrapper lets code holding only the child view
            // get back to its layout.
            mParentView.setTag(this);
            mViews = new SparseArray<View>();
            addView(mParentView);
        }
    }

    public abstract int getContentViewId();

    /**
     * Not called by the constructors; a subclass must call it to get vertical orientation.
     */
    public void setOrientation() {
        setOrientation(VERTICAL);
    }

    /**
     * Looks the id up in the cache first and only searches the inflated tree on a miss; the cast
     * is unchecked, so a wrong target type fails with ClassCastException where the result is used.
     */
    public <T extends View> T getView(int id) {
        View v = mViews.get(id);
        if (v == null) {
            v = this.mParentView.findViewById(id);
            mViews.put(id, v);
        }
        return (T) v;
    }
}
