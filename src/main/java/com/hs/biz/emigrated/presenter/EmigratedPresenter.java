/*
 * Handles the activity-status socket. init asks the server for the initial state. onContent routes
 * pushes to the matching IEmigratedView callback: person count, start time, simulated live, quiz,
 * quiz result, finished and has-started. Payloads are parsed on the socket thread and each view
 * call is posted to the main thread. The posted task runs only if a view is still attached.
 */
package com.hs.biz.emigrated.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.emigrated.bean.DummyLive;
import com.hs.biz.emigrated.bean.PersonCount;
import com.hs.biz.emigrated.bean.Quiz;
import com.hs.biz.emigrated.bean.StartTime;
import com.hs.biz.emigrated.helper.JSONHelper;
import com.hs.biz.emigrated.view.IEmigratedView;

import okhttp3.WebSocket;

public class EmigratedPresenter extends WSPresenter<IEmigratedView> {
    /**
     * Sends the type as the JSON number 2, the same code onContent routes to onStartTime. It is
     * refused until the socket is open, so it must be called after the view's onOpen.
     */
    public void init() {
        JSONObject object = new JSONObject();
        object.put("type", JSONHelper.TYPE_INIT_STATUE);
        send(object.toJSONString());
    }

    @Override
    protected String url() {
        return "ws://quiz.example:8686/confirmWebsocket";
    }

    @Override
    protected void onContent(WebSocket webSocket, String content) {
        // Frames arriving with no view attached are dropped. Type codes outside the listed set are
        // ignored.
        if (!hasView()) return;
        if (JSONHelper.getType(content) == JSONHelper.TYPE_PERSON_COUNT) {
            onPersonCount(content);
        } else if (JSONHelper.getType(content) == JSONHelper.TYPE_INIT_STATUE) {
            onStartTime(content);
        }else if (JSONHelper.getType(content) == JSONHelper.TYPE_DUMMY_LIVE){
            onDummyLive(content);
        }else if (JSONHelper.getType(content) == JSONHelper.TYPE_QUIZ){
            onQuiz(content);
        }else if (JSONHelper.getType(content) == JSONHelper.TYPE_FINISHED){
            onHasFinished(content);
        }else if (JSONHelper.getType(content) == JSONHelper.TYPE_QUIZ_RESULT){
            onQuizResult(content);
        }else if (JSONHelper.getType(content) == JSONHelper.TYPE_HAS_STARTED){
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (hasView()){
                        getView().onHasStarted();
                    }
                }
            });
        }
    }

    /**
     * Shares the Quiz bean with onQuiz. A frame lacking the nested getQusetionVoid object is
     * dropped without a callback.
     */
    private void onQuizResult(String content) {
        final Quiz quiz = JSONHelper.parse(content, Quiz.class);
        if (quiz == null || quiz.getQusetionVoid() == null) return;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (hasView()){
                    getView().onQuizResult(quiz.getQusetionVoid());
                }
            }
        });
    }

    /**
     * Needs no payload, so it posts onFinished right away.
     */
    private void onHasFinished(String content) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (hasView()){
                    getView().onFinished();
                }
            }
        });

    }

    private void onQuiz(String content) {
        final Quiz quiz = JSONHelper.parse(content, Quiz.class);
        // Both the Quiz and its nested object must be non-null before anything is posted.
        if (quiz == null || quiz.getQusetionVoid() == null) return;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (hasView()){
                    getView().onQuiz(quiz.getQusetionVoid());
                }
            }
        });

    }

    private void onDummyLive(String content) {
        final DummyLive dummyLive = JSONHelper.parse(content, DummyLive.class);
        // DummyLive frames need the nested getQusetionVoid object too, or they are dropped.
        if (dummyLive == null || dummyLive.getQusetionVoid() == null) return;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (hasView()){
                    getView().onDummyLive(dummyLive.getQusetionVoid());
                }
            }
        });

    }

    private void onStartTime(String content) {
        final StartTime startTime = JSONHelper.parse(content, StartTime.class);
        if (startTime == null) return;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (hasView()){
                    getView().onStartTime(startTime);
                }
            }
        });

    }

    /**
     * The count is copied out before posting, so the runnable holds only the int, not the bean.
     */
    private void onPersonCount(String content) {
        PersonCount personCount = JSONHelper.parse(content, PersonCount.class);
        if (personCount == null) return;
        final int count = personCount.getCount();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (hasView()){
                    getView().onPersonCount(count);
                }
            }
        });
    }


}
