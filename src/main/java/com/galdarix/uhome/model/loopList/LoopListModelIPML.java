package com.galdarix.uhome.model.loopList;

import android.content.Context;

import com.android.volley.VolleyError;
import com.galdarix.uhome.activity.loop.FrmLoopListContract;
import com.galdarix.uhome.callback.IRemoteResponseListener;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.constant.TAGVolleyConstant;
import com.galdarix.uhome.db.PostListDAO;
import com.galdarix.uhome.domain.bbs.HttpBBSSubjectListDto;
import com.galdarix.uhome.volley.IResponseListener;
import com.galdarix.uhome.volley.VolleyIMPL;
import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

/**
 * The post-list requests over Volley. The server answers retCode ("00000" on success), retInfo
 * and retResult; a failure hands retInfo (or the network error) to the listener.
 */
public class LoopListModelIPML implements ILoopListModel {

    private static final String TAG = LoopListModelIPML.class.getSimpleName();
    private static final String SUCCESS = "00000";

    private final PostListDAO mDao;
    private FrmLoopListContract.Presenter mPresenter;

    private LoopListModelIPML(Context context) {
        mDao = PostListDAO.getInstance(context);
    }

    public static LoopListModelIPML newInstance(Context context) {
        return new LoopListModelIPML(context);
    }

    @Override
    public void setPresenter(FrmLoopListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getLoopList(String url, JSONObject body, Map<String, String> header, final int status, final int categoryId,
                            final int pageNo, final IRemoteResponseListener<HttpBBSSubjectListDto> listener) {
        VolleyIMPL.postNoHeaderResponse(url, body, header, new IResponseListener() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtil.i(TAG + " - getLoopList: " + response);
                if (!SUCCESS.equals(response.optString("retCode"))) {
                    listener.onFailure(response.optString("retInfo"));
                    return;
                }
                JSONObject retResult = response.optJSONObject("retResult");
                HttpBBSSubjectListDto dto = retResult == null ? null
                        : new Gson().fromJson(retResult.toString(), HttpBBSSubjectListDto.class);
                if (dto != null && pageNo == 1 && dto.getResults() != null) {
                    mDao.deleteBBSSubject(status, categoryId);
                    mDao.saveBbsSubject(dto.getResults(), status, categoryId);
                }
                listener.onSuccess(dto);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onFailure(String.valueOf(error));
            }
        }, TAGVolleyConstant.TAG_VOLLEY_GET_LOOP_LIST);
    }

    @Override
    public void operateSupport(String url, JSONObject body, Map<String, String> header, IRemoteResponseListener<String> listener) {
        post(url, body, header, listener, TAGVolleyConstant.TAG_VOLLEY_SUPPORT_LOOP);
    }

    @Override
    public void operateAttention(String url, JSONObject body, Map<String, String> header, IRemoteResponseListener<String> listener) {
        post(url, body, header, listener, TAGVolleyConstant.TAG_VOLLEY_CANCEL_ATTENTION);
    }

    private void post(String url, JSONObject body, Map<String, String> header, final IRemoteResponseListener<String> listener,
                      String tag) {
        VolleyIMPL.postNoHeaderResponse(url, body, header, new IResponseListener() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtil.i(TAG + " - " + response);
                if (SUCCESS.equals(response.optString("retCode"))) {
                    listener.onSuccess(response.toString());
                } else {
                    listener.onFailure(response.optString("retInfo"));
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onFailure(String.valueOf(error));
            }
        }, tag);
    }
}
