/*
 * Receives a post detail load: the detail response, an empty result, or a failure message.
 */
package com.hs.biz.answer.view;

import com.hs.biz.answer.bean.PostDetailResponse;
import com.hs.mvp.IView;

public interface IPostDetailView extends IView{
    void getPostDetailSuccess(PostDetailResponse response);

    void getPostDetailNull();

    void getPostDetailFail(String message);
}
