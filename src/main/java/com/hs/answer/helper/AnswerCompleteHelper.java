/*
 * Sums up a finished answer session in a Bundle for the result step. complete() walks the
 * provider's question list once. It counts unanswered, right and wrong answers and builds
 * comma-separated id lists. It then stores these, together with the provider's questions, card,
 * duration, rank type and use time, under the KEY_ constants.
 */
package com.hs.answer.helper;

import android.os.Bundle;

import com.hs.answer.IAnswerProvider;
import com.hs.biz.answer.bean.Questions;

public class AnswerCompleteHelper {
    /**
     * UploadScoreHelper reads these keys as literal strings, so changing a value here breaks that
     * reader.
     */
    public static final String KEY_CURRENT_QUESTIONS = "current_questions";
    public static final String KEY_QUESTIONS = "questions";
    public static final String KEY_ERROR_QUESTIONS = "error_questions";
    public static final String KEY_CARD = "card";
    public static final String KEY_STAR_COUNT = "star_count";
    public static final String KEY_ERROR_COUNT = "error_count";
    public static final String KEY_UNANSWERED_COUNT = "unanswer_count";
    public static final String KEY_DURATION = "duration";
    public static final String KEY_RANK_TYPE = "rank_type";
    public static final String KEY_EXPERT_ANSWER = "expert_answer";
    public static final String KEY_USE_TIME = "use_time";
    public static final String KEY_RIGHTANSWER = "rightAnswer";
    public static final String KEY_SRC = "src";
    public static final String KEY_BUNDLE = "bundle";


    public static Bundle complete(IAnswerProvider provider) {
        Questions questions = provider.questions();
        StringBuilder ids = new StringBuilder();
        StringBuilder errorIds = new StringBuilder();
        int unansweredCount = 0;
        int errorCount = 0;
        int right = 0;
        for (Questions.QuestionsListBean bean: questions.getQuestionsList()) {
            String id = bean.getYcZdQuestions().getQuestionId();
            // Unanswered questions are counted but left out of both id lists.
            if (!bean.isAnswered()) {
                unansweredCount++;
                continue;
            }
            ids.append(id).append(',');
            if (!bean.isAnswerRight()) {
                // One wrong answer clears the all-finished flag, and nothing here sets it back to
                // true.
                questions.setAllFinished(false);
                errorCount++;
                errorIds.append(id).append(",");
            } else {
                right++;
            }
        }
        // Example: three questions with ids 4, 7 and 9, where 4 is right, 7 is wrong and 9 is
        // unanswered, give ids "4,7,", errorIds "7,", a star count of 1, an error count of 1 and 1
        // unanswered. If no question was answered and the list has entries, the first id is used
        // alone, with no comma.
        if (ids.length() == 0) {
            if (questions.getQuestionsList() != null && !questions.getQuestionsList().isEmpty()) {
                ids.append(questions.getQuestionsList().get(0).getYcZdQuestions().getQuestionId());
            }
        }
        Bundle result = new Bundle();
        result.putSerializable(KEY_CURRENT_QUESTIONS, provider.questions());
        result.putSerializable(KEY_CARD, provider.card());
        result.putString(KEY_QUESTIONS, ids.toString());
        result.putString(KEY_ERROR_QUESTIONS, errorIds.toString());
        result.putInt(KEY_STAR_COUNT, right);
        result.putInt(KEY_ERROR_COUNT, errorCount);
        result.putInt(KEY_UNANSWERED_COUNT, unansweredCount);
        result.putLong(KEY_DURATION, provider.duration());
        result.putInt(KEY_RANK_TYPE, provider.rankType());
        result.putLong(KEY_USE_TIME, provider.useTime());
        return result;
    }
}
