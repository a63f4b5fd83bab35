/*
 * Requests the kitchen wallpaper list and hands a non-empty list to the IWallPaperView. A not-OK
 * result reports the server message, while a null or empty list reports failure with an empty
 * message.
 */
package com.hs.biz.kitcheninfo.presenter;

import com.hs.biz.kitcheninfo.api.KitchenApi;
import com.hs.biz.kitcheninfo.bean.KitchenWallPaper;
import com.hs.biz.kitcheninfo.view.IWallPaperView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;

import java.util.List;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class WallPaperPresenter extends Presenter<IWallPaperView> {

    public void wallPapers() {
        Http.select(Http.XCOOK)
                .create(KitchenApi.class, getIdentifier())
                .wallPapers("arg")
                .enqueue(new Callback<List<KitchenWallPaper>>() {
                    @Override
                    public void onResponse(Result<List<KitchenWallPaper>> result) {
                        if (!hasView()) return;
                        if (!result.isOK()) {
                            getView().onWallPaperFailed(result.getMessage());
                            return;
                        }
                        List<KitchenWallPaper> wallPapers = result.getResult();
                        // Empty counts as failure, so onWallPapers always gets at least one item.
                        if (wallPapers == null || wallPapers.isEmpty()) {
                            getView().onWallPaperFailed("");
                            return;
                        }
                        getView().onWallPapers(wallPapers);
                    }
                });
    }

}
