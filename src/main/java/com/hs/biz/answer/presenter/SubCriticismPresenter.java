/*
 * Loads one page of items under parent_comment_id through AnswerApi on the XCOOK service. It
 * reports an error, no data or a non-empty SubCriticismInfo to an ISubCriticismView. The nested
 * getResult().getResult() call reads the item list held inside SubCriticismInfo.
 */
package com.hs.biz.answer.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.answer.api.AnswerApi;
import com.hs.biz.answer.bean.SubCriticismInfo;
import com.hs.biz.answer.view.ISubCriticismView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class SubCriticismPresenter extends Presenter<ISubCriticismView> {

    public void getSubList(String parentCommentId, int page, int pageSise) {

        JSONObject params = new JSONObject();
        params.put("parent_comment_id", parentCommentId);//回复id
        // page and pageSise are sent as given, and their base and limits are not checked here.
        params.put("page", page);
        params.put("page_size", pageSise);

        Http.select(Http.XCOOK).create(AnswerApi.class, getIdentifier())
                .subCriticism(ParamsUtils.just(params))
                .enqueue(new Callback<SubCriticismInfo>() {
                    @Override
                    public void onResponse(Result<SubCriticismInfo> response) {
                        // No view call happens when hasView() is false.
                        if (hasView()) {
                            ISubCriticismView subCriticismView = getView();
                            if (!response.isOK()) {
                                // Only responses where isOK() is false go to onGetSubListError, so
                                // an ok response with no items is reported as no data, not as an
                                // error.
                                subCriticismView.onGetSubListError(response.getMessage());
                            } else {
                                // A null body, a null getResult() or an empty result all count as
                                // no data, and onGetSubListNodata receives response.getMessage().
                                // onGetSubListSuccess only sees at least one item.
                                if (response.getResult() == null || response.getResult().getResult() == null || response.getResult().getResult().size() == 0) {
                                    subCriticismView.onGetSubListNodata(response.getMessage());
                                } else {
                                    subCriticismView.onGetSubListSuccess(response.getResult());
                                }
                            }
                        }
                    }
                });
    }
}
