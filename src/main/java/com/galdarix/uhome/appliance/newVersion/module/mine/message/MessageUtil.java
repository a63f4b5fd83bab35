/*
 * Fetches the current user's forum messages and reports the outcome to a caller-supplied Handler.
 * Each method builds the same first-page request body (user id, page 1, size 10) and posts it
 * through VolleyIMPL with headers from InitHeader. A response whose retCode is "00000" is parsed
 * into HttpMessageUtil with Gson and sent to the Handler as the message object. Any other outcome,
 * whether a different code, a parse exception or a network error, becomes an empty message. The
 * three methods differ only in the address they post to and the `what` codes they send, so the
 * receiving Handler must switch on the codes of whichever method it called.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.message;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.galdarix.uhome.appliance.newVersion.contant.ServiceAddr;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.domain.bbs.HttpMessageUtil;
import com.galdarix.uhome.helper.InitHeader;
import com.galdarix.uhome.volley.IResponseListener;
import com.galdarix.uhome.volley.VolleyIMPL;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageUtil {

    /**
     * Message type codes; queryMessage checks only MSG_TYPE_REPLY and MSG_TYPE_SUPPORT to pick an
     * address.
     */
    public static final int MSG_TYPE_HAIER = 1;
    //消息类型：回复   2
    public static final int MSG_TYPE_REPLY = 2;
    //消息类型：关注   3
    public static final int MSG_TYPE_FOLLOW = 3;
    //消息类型：点赞   4
    public static final int MSG_TYPE_SUPPORT = 4;
    //消息类型：知道    5
    public static final int MSG_TYPE_ZHIDAO = 5;
//消息类型：订单   6
    public static final int MSG_TYPE_ORDER = 6;
    // 消息id:知道   6
    public static final int MSG_ID_ZHIDAO = 6;


    /**
     * Codes sent by queryReplyMessage: success carries the parsed HttpMessageUtil in obj, error is
     * an empty message.
     */
    public static final int LOOK_REPLY_SUCCESS = 12;
    public static final int LOOK_REPLY_ERROR = 13;

    /**
     * Codes sent by querySupportMessage, with the same success/error shape as the reply codes.
     */
    public static final int LOOK_SUPPORT_SUCCESS = 14;
    public static final int LOOK_SUPPORT_ERROR = 15;


    /**
     * Codes sent by queryMessage; the success message also carries the requested flag in arg1,
     * while the error message carries nothing, so a failure does not say which type was asked for.
     */
    private static final int LOOK_CODE_SUCCESS = 10;
    private static final int LOOK_CODE_ERROR = 11;

    private static final String TAG = "MessageUtil";


    /**
     * Posts a first-page query whose address depends on flag, then answers on mhandler with
     * LOOK_CODE_SUCCESS (obj = parsed result, arg1 = flag) or LOOK_CODE_ERROR.
     */
    public static void queryMessage(final int flag, final Handler mhandler) {
        JSONObject json = new JSONObject();
        // If a put fails, the exception is only printed and the request is still sent with the
        // fields added before it.
        try {
            json.put("bbsUserId", UserLoginConstant.getNew_userid());
            json.put("currentPage", 1);
            json.put("pageSize", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> headerMap = InitHeader.getHeader(false);
        // The flag picks the endpoint: flag 2 (MSG_TYPE_REPLY) posts to BBS_REPLY_QUERY and flag 4
        // (MSG_TYPE_SUPPORT) posts to BBS_SUPPORT_QUERY.
        String url = "";
        if (flag == MSG_TYPE_REPLY) {  //回复
            url = ServiceAddr.BBS_REPLY_QUERY;
        } else if (flag == MSG_TYPE_SUPPORT) { //点赞
            url = ServiceAddr.BBS_SUPPORT_QUERY;
        }
        VolleyIMPL.postNoHeaderResponse(url, json, headerMap, new IResponseListener() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                try {
                    // getString throws JSONException when retCode is absent, and the catch below
                    // turns that into the error code.
                    if (jsonObject.getString("retCode").equals("00000")) {
                        //成功获取消息
                        HttpMessageUtil util = new Gson().fromJson(jsonObject.toString(), HttpMessageUtil.class);
                        LogUtil.i("获取消息 - messageUtil:" + util.toString());
                        Message msg = new Message();
                        msg.what = LOOK_CODE_SUCCESS;
                        msg.obj = util;
                        // Echoing the flag lets a single Handler tell reply results from support
                        // results.
                        msg.arg1 = flag;
                        mhandler.sendMessage(msg);
                    } else {
                        //获取消息失败
                        mhandler.sendEmptyMessage(LOOK_CODE_ERROR);
                    }
                } catch (Exception e) {
                    // Covers a missing retCode, a Gson parse failure or any other exception while
                    // building the message, and reports all of them as LOOK_CODE_ERROR.
                    e.printStackTrace();
                    mhandler.sendEmptyMessage(LOOK_CODE_ERROR);
                }
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A Volley failure gets the same code as a rejected retCode, so the Handler cannot
                // tell them apart.
                mhandler.sendEmptyMessage(LOOK_CODE_ERROR);
            }
        }, null);
    }

    /**
     * 查询回复消息
     */
    public static void queryReplyMessage(final Handler mhandler) {
        JSONObject json = new JSONObject();
        try {
            json.put("bbsUserId", UserLoginConstant.getNew_userid());
            json.put("currentPage", 1);
            json.put("pageSize", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> headerMap = InitHeader.getHeader(false);
        String url = ServiceAddr.BBS_REPLY_QUERY;
        // Logs the target address at error level on each call.
        Log.e(TAG, "url=" + url);
        VolleyIMPL.postNoHeaderResponse(url, json, headerMap, new IResponseListener() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                try {
                    if (jsonObject.getString("retCode").equals("00000")) {
                        //成功获取消息
                        HttpMessageUtil util = new Gson().fromJson(jsonObject.toString(), HttpMessageUtil.class);
                        LogUtil.i("获取消息 - messageUtil:" + util.toString());
                        Message msg = new Message();
                        msg.what = LOOK_REPLY_SUCCESS;
                        msg.obj = util;
                        mhandler.sendMessage(msg);
                    } else {
                        //获取消息失败
                        mhandler.sendEmptyMessage(LOOK_REPLY_ERROR);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mhandler.sendEmptyMessage(LOOK_REPLY_ERROR);
                }
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                mhandler.sendEmptyMessage(LOOK_REPLY_ERROR);
            }
        }, null);
    }


    /**
     * Queries the like ("support") messages with the same request shape, answering with
     * LOOK_SUPPORT_SUCCESS (obj = parsed result) or LOOK_SUPPORT_ERROR.
     */
    public static void querySupportMessage(final Handler mhandler) {
        JSONObject json = new JSONObject();
        try {
            json.put("bbsUserId", UserLoginConstant.getNew_userid());
            json.put("currentPage", 1);
            json.put("pageSize", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> headerMap = InitHeader.getHeader(false);
        String url = ServiceAddr.BBS_SUPPORT_QUERY;
        Log.e(TAG, "url=" + url);
        VolleyIMPL.postNoHeaderResponse(url, json, headerMap, new IResponseListener() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                try {
                    if (jsonObject.getString("retCode").equals("00000")) {
                        //成功获取消息
                        HttpMessageUtil util = new Gson().fromJson(jsonObject.toString(), HttpMessageUtil.class);
                        LogUtil.i("获取消息 - messageUtil:" + util.toString());
                        Message msg = new Message();
                        msg.what = LOOK_SUPPORT_SUCCESS;
                        msg.obj = util;
                        mhandler.sendMessage(msg);
                    } else {
                        //获取消息失败
                        mhandler.sendEmptyMessage(LOOK_SUPPORT_ERROR);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mhandler.sendEmptyMessage(LOOK_SUPPORT_ERROR);
                }
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                mhandler.sendEmptyMessage(LOOK_SUPPORT_ERROR);
            }
        }, null);
    }
}
