package com.example.biz_inforflow.presenter;

import com.alibaba.fastjson.JSONObject;
import com.example.biz_inforflow.api.InforflowApi;
import com.example.biz_inforflow.bean.InformationFlow;
import com.example.biz_inforflow.view.IInforflowContentView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;

import org.loader.glin.Callback;
import org.loader.glin.Result;

/**
 * The posts of a column, page by page, and likes (praise plus collect) of a post.
 */
public class InforflowContentPresenter extends Presenter<IInforflowContentView> {

    public void getNewContent(String userId, int categoryId, int challengType, int selAll, int currentPage, int pageSize) {
        JSONObject param = new JSONObject();
        param.put("currentPage", currentPage);
        param.put("pageSize", pageSize);
        JSONObject body = new JSONObject();
        body.put("postColumnId", categoryId);
        body.put("challengType", challengType);
        body.put("userId", userId);
        body.put("selAll", selAll);
        body.put("param", param);

        Http.select(Http.GENERAL)
                .create(InforflowApi.class, getIdentifier())
                .newContent(body.toString())
                .enqueue(new Callback<InformationFlow>() {
                    @Override
                    public void onResponse(Result<InformationFlow> response) {
                        if (!hasView()) {
                            return;
                        }
                        if (response.isOK() && response.getResult() != null) {
                            if (response.getResult().getResults() == null || response.getResult().getResults().isEmpty()) {
                                getView().onNewContentEmpty(response.isCache());
                            } else {
                                getView().onNewContentList(response.getResult(), response.isCache());
                            }
                        } else {
                            getView().onNewContentFailed(response.getMessage());
                        }
                    }
                });
    }

    public void getPraize(String subjectId, String userId, String wxSubject) {
        Http.select(Http.GENERAL)
                .create(InforflowApi.class, getIdentifier())
                .praise(subjectParams(subjectId, userId, wxSubject))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Result<String> response) {
                        if (!hasView()) {
                            return;
                        }
                        if (response.isOK()) {
                            getView().onGetPraise(response.getResult() == null ? "" : response.getResult(), response.isCache());
                        } else {
                            getView().onGetPraiseFailed(response.getMessage() == null ? "" : response.getMessage());
                        }
                    }
                });
    }

    public void collectSubject(String subjectId, String userId, String wxSubject) {
        Http.select(Http.GENERAL)
                .create(InforflowApi.class, getIdentifier())
                .collectSubject(subjectParams(subjectId, userId, wxSubject))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Result<String> response) {
                    }
                });
    }

    public void deleteCollectSubject(String subjectId, String userId, String wxSubject) {
        Http.select(Http.GENERAL)
                .create(InforflowApi.class, getIdentifier())
                .deleteCollectSubject(subjectParams(subjectId, userId, wxSubject))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Result<String> response) {
                    }
                });
    }

    private static String subjectParams(String subjectId, String userId, String wxSubject) {
        JSONObject body = new JSONObject();
        body.put("subjectId", subjectId);
        body.put("userId", userId);
        body.put("wxSubject", wxSubject);
        return body.toString();
    }
}
