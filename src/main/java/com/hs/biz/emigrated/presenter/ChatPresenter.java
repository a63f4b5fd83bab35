/*
 * Handles the chat and answer socket. Outgoing methods build a JSON envelope and hand it to the
 * inherited send, which drops it unless the socket is open. Incoming frames reach onContent on the
 * socket thread, which dispatches on the type code. Payloads are parsed there, off the main
 * thread, and the view callback is posted through mHandler. Each posted task checks hasView again,
 * because the view may detach between posting and running.
 */
package com.hs.biz.emigrated.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hs.biz.emigrated.bean.ChatMessage;
import com.hs.biz.emigrated.bean.Forecast;
import com.hs.biz.emigrated.bean.PrizeResult;
import com.hs.biz.emigrated.helper.JSONHelper;
import com.hs.biz.emigrated.view.IChatMessageView;

import okhttp3.WebSocket;

public class ChatPresenter extends WSPresenter<IChatMessageView> {

    /**
     * The result of send is ignored, so a chat sent before the socket opens is lost without
     * notice.
     */
    public void chat(String userName, String headPortrait, String message) {
        JSONObject object = new JSONObject();
        // The type goes out as the string "1", while EmigratedPresenter.init sends its type as a
        // JSON number.
        object.put("type", String.valueOf(JSONHelper.TYPE_CHAT));

        JSONObject dataObject = new JSONObject();
        dataObject.put("userName", userName);
        dataObject.put("headPortrait", headPortrait);
        dataObject.put("message", message);
        object.put("data", dataObject);
        send(object.toJSONString());
    }

    /**
     * isTrue is an int flag passed through unchanged. The ids are written as JSON numbers.
     */
    public void sendResult(String userId, long questionId, long optionId, int isTrue) {
        JSONObject object = new JSONObject();
        object.put("type", String.valueOf(JSONHelper.TYPE_SEND_ANSWER));
        JSONObject dataObject = new JSONObject();
        dataObject.put("userId", userId);
        dataObject.put("optionId", optionId);
        dataObject.put("questionId", questionId);
        dataObject.put("isTrue", isTrue);
        object.put("data", dataObject);
        send(object.toJSONString());
    }

    /**
     * Unlike chat and sendResult, userId sits at the top level of the envelope, not under "data".
     */
    public void sendUserId(String userId) {
        JSONObject object = new JSONObject();
        object.put("type", String.valueOf(JSONHelper.TYPE_SEND_USERID));
        object.put("userId", userId);
        send(object.toJSONString());
    }

    @Override
    protected String url() {
        // open() connects to this endpoint.
        return "ws://quiz.example:8686/webSocketForGroup";
    }

    @Override
    protected void onContent(WebSocket webSocket, String content) {
        if (!hasView()) return;
        if (JSONHelper.getType(content) == JSONHelper.TYPE_CHAT) {
            onChatMessage(content);
        } else if (JSONHelper.getType(content) == JSONHelper.TYPE_NO_CARD) {
            // The no-card and use-card types both reach onResurrectionCard, with false for 50 and
            // true for 60.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (hasView()) {
                        getView().onResurrectionCard(false);
                    }
                }
            });
        } else if (JSONHelper.getType(content) == JSONHelper.TYPE_USE_CARD) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (hasView()) {
                        getView().onResurrectionCard(true);
                    }
                }
            });
        } else if (JSONHelper.getType(content) == JSONHelper.TYPE_FORCE_EXIT) {
            final String msg;
            try {
                // The exit text is read from the top-level key "massage", not from "data". If
                // parsing throws, the view is never told to exit.
                msg = JSON.parseObject(content).getString("massage");
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (hasView()) {
                            getView().onForceExit(msg);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (JSONHelper.getType(content) == JSONHelper.TYPE_CHALLENGE_SUCCESS) {
            onPrizeResult(content);
        } else if (JSONHelper.getType(content) == JSONHelper.TYPE_CHALLENGE_FAILED) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (hasView()) {
                        getView().onChallengeFailed();
                    }
                }
            });
        } else if (JSONHelper.getType(content) == JSONHelper.TYPE_FORECAST) {
            onForecast(content);
        }
    }

    /**
     * massage and describe come from the top level of the envelope, while PrizeResult comes from
     * "data". A null PrizeResult suppresses the callback even when both strings are present.
     */
    private void onPrizeResult(final String content) {
        try {
            final String massage, describe;
            JSONObject jsonObject = JSON.parseObject(content);
            massage = jsonObject.getString("massage");
            describe = jsonObject.getString("describe");
            final PrizeResult prizeResult = JSONHelper.parse(content, PrizeResult.class);
            if (prizeResult == null) return;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (hasView()) {
                        getView().onChallengeSuccess(massage, describe, prizeResult);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts only when the "data" payload parses into a Forecast.
     */
    private void onForecast(String content) {
        final Forecast forecast = JSONHelper.parse(content, Forecast.class);
        if (forecast == null) return;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (hasView()) {
                    getView().onForecast(forecast);
                }
            }
        });

    }

    /**
     * A frame whose "data" does not convert to a ChatMessage is dropped before anything is posted.
     */
    private void onChatMessage(String content) {
        final ChatMessage chatMessage = JSONHelper.parse(content, ChatMessage.class);
        if (chatMessage == null) return;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (hasView()) {
                    getView().onChatMessage(chatMessage);
                }
            }
        });

    }
}
