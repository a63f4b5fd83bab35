/*
 * Fetches a user's tag data and reports it to an IPullTagView. pullTag passes userId directly to
 * U.getApi(getIdentifier()).pullTagList, with no JSON body. The callback sends getRetResult() to
 * onSuccess when U.isOk accepts retCode.
 */
package com.hs.biz.personal.presenter;

import com.hs.biz.personal.Utils.U;
import com.hs.biz.personal.bean.ItemTagBean;
import com.hs.biz.personal.view.IPullTagView;
import com.hs.mvp.Presenter;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class PullTagPresenter extends Presenter<IPullTagView> {
    public void pullTag(String userId){
        // Unlike the other presenters, userId is the whole argument, with no JSON object or
        // serialization around it.
        U.getApi(getIdentifier())
                .pullTagList(userId)
                .enqueue(new Callback<ItemTagBean>() {
                    @Override
                    public void onResponse(Result<ItemTagBean> result) {
                        if (hasView()){
                            // A null result.getResult() fails with result.getMessage(). Otherwise retCode picks between
                            // getRetResult() and retInfo.
                            if (result.getResult()!=null){
                                if (U.isOk(result.getResult().getRetCode())){
                                    // Only the retResult part of ItemTagBean is forwarded, not the
                                    // wrapper with retCode and retInfo.
                                    getView().onSuccess(result.getResult().getRetResult());
                                }else {
                                    getView().onFail(result.getResult().getRetInfo());
                                }
                            } else {
                                getView().onFail(result.getMessage());
                            }
                        }
                    }});
    }
}
