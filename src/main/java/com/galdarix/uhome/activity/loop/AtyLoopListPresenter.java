/*
 * Turns a follow or unfollow request for an array of category ids into one JSON request sent
 * through LoopListModelIPML with an authorized header, and reports the outcome to the
 * AtyLoopListContract view. Both public attention methods share operateAttention, whose cancel
 * flag picks the success callback and the failure text. Opening a category page is an Intent
 * launch that carries the category as a Serializable extra.
 */
package com.galdarix.uhome.activity.loop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galdarix.uhome.activity.bbs.ModelActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.contant.ServiceAddr;
import com.galdarix.uhome.appliance.newVersion.module.community.community.bean.CommunityCategoryBean;
import com.galdarix.uhome.callback.IRemoteResponseListener;
import com.galdarix.uhome.helper.InitHeader;
import com.galdarix.uhome.model.loopList.LoopListModelIPML;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Follows and unfollows the circle and opens its description; onStart does nothing.
 */
public class AtyLoopListPresenter implements AtyLoopListContract.IPresenter {

    /**
     * Builds the model, reads string resources and starts activities; it is kept for the
     * presenter's whole lifetime.
     */
    Context mContext ;
    AtyLoopListContract.IView mIView ;

    public AtyLoopListPresenter(Context context, AtyLoopListContract.IView iView) {
        mContext = context ;
        mIView = iView ;
    }


    @Override
    public void onStart() {

    }

    @Override
    public void cancelAttention(int[] categories) {
        operateAttention(ServiceAddr.SERVICE_UN_ATTENTION_CATEGORIES, categories, true);
    }

    @Override
    public void configAttention(int[] categories) {
        operateAttention(ServiceAddr.SERVICE_ATTENTION_CATEGORIES, categories, false);
    }

    /**
     * Builds {"categories":[...]} in array order, e.g. {4, 7} gives [4,7]. An empty array sends an
     * empty list, and a null array throws NullPointerException, which the JSONException catch does
     * not handle. cancel is final so the anonymous listener can read it.
     */
    private void operateAttention(String url, int[] categories, final boolean cancel) {
        try {
            JSONObject obj = new JSONObject();
            JSONArray categoryIds = new JSONArray();
            for (int cid : categories) {
                categoryIds.put(cid);
            }
            obj.put("categories", categoryIds);
            LoopListModelIPML.newInstance(mContext).operateAttention(url, obj, InitHeader.getHeader(true),
                    new IRemoteResponseListener<String>() {
                        @Override
                        public void onSuccess(String response) {
                            if (cancel) {
                                mIView.cancelAttentionSuc();
                            } else {
                                mIView.configAttentionSuc();
                            }
                        }

                        @Override
                        public void onFailure(String message) {
                            // The failure text ignores the server message and depends only on
                            // cancel: true gives attention_cancel_fail, false gives
                            // attention_config_fail.
                            mIView.onFailure(mContext.getString(cancel ? R.string.attention_cancel_fail
                                    : R.string.attention_config_fail));
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void jumpModelActivity(CommunityCategoryBean category) {
        Intent intent = new Intent(mContext, ModelActivity.class);
        Bundle bundle = new Bundle();
        // The category travels under the key "category", so ModelActivity must read that same key.
        bundle.putSerializable("category", category);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }
}
