package com.galdarix.uhome.model.loopList;

import com.galdarix.uhome.activity.loop.FrmLoopListContract;
import com.galdarix.uhome.callback.IRemoteResponseListener;
import com.galdarix.uhome.domain.bbs.HttpBBSSubjectListDto;

import java.util.Map;

import org.json.JSONObject;

/**
 * Requests of a circle's post list: one page of posts, a like, and following a circle.
 */
public interface ILoopListModel {

    void setPresenter(FrmLoopListContract.Presenter presenter);

    /**
     * Asks one page of posts; the first page of a circle is kept in the post cache under its
     * status and category.
     */
    void getLoopList(String url, JSONObject body, Map<String, String> header, int status, int categoryId, int pageNo,
                     IRemoteResponseListener<HttpBBSSubjectListDto> listener);

    void operateSupport(String url, JSONObject body, Map<String, String> header, IRemoteResponseListener<String> listener);

    void operateAttention(String url, JSONObject body, Map<String, String> header, IRemoteResponseListener<String> listener);
}
