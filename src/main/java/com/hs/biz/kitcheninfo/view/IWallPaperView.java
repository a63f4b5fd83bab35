/*
 * Receives a non-empty wallpaper list, or a failure message that may be empty.
 */
package com.hs.biz.kitcheninfo.view;

import com.hs.biz.kitcheninfo.bean.KitchenWallPaper;
import com.hs.mvp.IView;

import java.util.List;

public interface IWallPaperView extends IView {

    void onWallPapers(List<KitchenWallPaper> wallPapers);

    void onWallPaperFailed(String message);

}
