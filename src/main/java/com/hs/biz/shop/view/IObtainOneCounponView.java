/*
 * Marker interface that adds no callbacks of its own to IView.
 */
package com.hs.biz.shop.view;

import com.hs.mvp.IView;

public interface IObtainOneCounponView extends IView {
}
