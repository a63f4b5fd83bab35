/*
 * Loads the motif list for a user through AnswerApi.motifs and reports to an IMotifsView. The
 * enqueued callback sends a non-empty list to onMotifs, a null or empty list to onMotifsEmpty, and
 * a failed reply to onMotifsFailed, all only while hasView() is true.
 */
package com.hs.biz.answer.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.answer.api.AnswerApi;
import com.hs.biz.answer.bean.Motif;
import com.hs.biz.answer.view.IMotifsView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import java.util.List;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class MotifsPresenter extends Presenter<IMotifsView> {
    public void motifs(String user_id) {
        JSONObject jsonObject = new JSONObject();
        // user_id is the only request field.
        jsonObject.put("user_id", user_id);

        // The reply type is a bare List of Motif, so getResult() is the list with no wrapper.
        Http.select(Http.XCOOK).create(AnswerApi.class, getIdentifier())
                .motifs(ParamsUtils.just(jsonObject))
                .enqueue(new Callback<List<Motif>>() {
                    @Override
                    public void onResponse(Result<List<Motif>> response) {
                        if (hasView()) {
                            if (response.isOK()) {
                                // getResult() is read once and kept, so the check and the callback both
                                // use the same list.
                                List<Motif> all = response.getResult();
                                // Because || short-circuits, isEmpty() is never called on a null
                                // list. For example, an OK reply with zero motifs goes to
                                // onMotifsEmpty, not onMotifs.
                                if(all==null||all.isEmpty())
                                    getView().onMotifsEmpty();
                                else
                                    getView().onMotifs(all);
                            } else {
                                // The failure branch passes only the server message.
                                getView().onMotifsFailed(response.getMessage());
                            }
                        }
                    }
                });
    }
}
