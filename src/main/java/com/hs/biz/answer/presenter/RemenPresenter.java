/*
 * Fetches a list of Huoqubiaoqian items from the XCOOK service through AnswerApi. It hands an
 * IRemenView either the error message or the list as returned. The view lookup happens inside the
 * callback, after the reply arrives, rather than when the request is made.
 */
package com.hs.biz.answer.presenter;

import com.hs.biz.answer.api.AnswerApi;
import com.hs.biz.answer.bean.Huoqubiaoqian;
import com.hs.biz.answer.view.IRemenView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import java.util.List;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class RemenPresenter extends Presenter<IRemenView> {
    public void huoqubiaoqian(String timeStamps) {
        Http.select(Http.XCOOK)
                .create(AnswerApi.class, getIdentifier())
                .huoqubiaoqian(ParamsUtils.just(null))
                .enqueue(new Callback<List<Huoqubiaoqian>>() {
                    @Override
                    public void onResponse(Result<List<Huoqubiaoqian>> response) {
                        // The view is fetched only when hasView() is true; otherwise the response
                        // produces no callback at all.
                        if (hasView()) {
                            IRemenView remenView = getView();
                            if (!response.isOK()) {
                                remenView.onRemenError(response.getMessage());
                            } else {
                                // response.getResult() reaches the view with no null or empty check, so
                                // onRemenSuccess must handle both a null and an empty list.
                                remenView.onRemenSuccess(response.getResult());
                            }
                        }
                    }
                });
    }
}
