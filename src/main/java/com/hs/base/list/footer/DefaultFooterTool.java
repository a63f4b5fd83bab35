/*
 * Shows a footer view while a list loads more items and hides it when loading ends. Loading state
 * is read back from the view's visibility, so setup must run before any other method or the view
 * is null.
 */
package com.hs.base.list.footer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hs.base.R;

public class DefaultFooterTool implements IFooterTool {

    private View mRootView;

    @Override
    public void setup(Context context, ViewGroup viewParent) {
        // Passing false for attachToRoot applies the parent's layout params without adding the
        // view, so the caller must place getView() itself.
        mRootView = LayoutInflater.from(context).inflate(R.layout.base_default_footer, viewParent, false);
    }

    @Override
    public void startLoading() {
        mRootView.setVisibility(View.VISIBLE);
    }

    @Override
    public void endLoading() {
        mRootView.setVisibility(View.GONE);
    }

    @Override
    public boolean isLoading() {
        // isShown is also false when an ancestor is hidden or detached, so this can report not
        // loading right after startLoading.
        return mRootView.isShown();
    }

    @Override
    public View getView() {
        return mRootView;
    }

}
