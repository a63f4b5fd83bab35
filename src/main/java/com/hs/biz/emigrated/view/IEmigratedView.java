/*
 * Callbacks for session events (start state and time, quizzes and their results, dummy-live info,
 * finish and person count) plus the inherited WebSocket lifecycle callbacks.
 */
package com.hs.biz.emigrated.view;

import com.hs.biz.emigrated.bean.DummyLive;
import com.hs.biz.emigrated.bean.Quiz;
import com.hs.biz.emigrated.bean.StartTime;

public interface IEmigratedView extends IWSView {

    void onHasStarted();

    void onStartTime(StartTime startTime);

    void onQuiz(Quiz.QuizInfo quizInfo);

    void onQuizResult(Quiz.QuizInfo quizInfo);

    void onDummyLive(DummyLive.DummyLiveInfo dummyLiveInfo);

    void onFinished();

    void onPersonCount(int count);

}
