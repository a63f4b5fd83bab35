/*
 * Contract for a list footer that setup builds once against its parent and that is then switched
 * between loading and idle.
 */
package com.hs.base.list.footer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface IFooterTool {

    void setup(Context context, ViewGroup viewParent);

    void startLoading();

    void endLoading();

    boolean isLoading();

    View getView();

}
