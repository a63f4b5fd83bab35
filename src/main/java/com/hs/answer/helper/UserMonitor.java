/*
 * Reports answer events to the statistics service through StatisticsUtils.onSensors, as pairs of
 * property name and value. The events are entering a session, each answered or skipped question,
 * the session result and a share click. Each method turns the rank type into a label: the training
 * constant, the timing constant and the literal 7 each map to their own text, and any other value
 * gives an empty string. Every method declares throws Exception, so callers must handle failures.
 */
package com.hs.answer.helper;

import android.app.Activity;

import com.hs.answer.IAnswerProvider;
import com.hs.biz.answer.bean.Questions;
import com.hs.biz.answer.bean.UploadResult;
import com.hs.statistics.u.StatisticsUtils;
import com.hs.three.bean.MotifRankListBean;
import com.hs.utils.UserUtils;

public class UserMonitor {
    public static void monitorAnswerType(Activity activity, int src, IAnswerProvider provider) throws Exception {
        // A src of 0 selects the first label; any other value, including a negative one, selects
        // the second.
        String srcStr = src == 0 ? "主题卡入口" : "重新挑战";
        String answerType = "";
        if (provider.rankType() == IAnswerProvider.RANK_TYPE_TRAINING) {
            answerType = "训练题";
        } else if (provider.rankType() == IAnswerProvider.RANK_TYPE_TIMING) {
            answerType = "有奖答题";
        } else if (provider.rankType() == 7) {
            answerType = "无奖限时答题";
        }
        StatisticsUtils.onSensors(activity, "Entry_answer", "Entry", srcStr, "Subject_category",
                provider.card().getRankName(), "Answer_type", answerType, "Paragraph_category_new",
                String.valueOf(provider.card().getLevel()));
    }

    public static void monitorAnswerDetail(Activity activity, Questions.QuestionsListBean bean,
                                           Questions.QuestionsListBean.QuestionsOptionListBean userOption, long timeLeft, IAnswerProvider provider) throws Exception {
        String answerType = "";
        if (provider.rankType() == IAnswerProvider.RANK_TYPE_TRAINING) {
            answerType = "训练题";
        } else if (provider.rankType() == IAnswerProvider.RANK_TYPE_TIMING) {
            answerType = "有奖答题";
        } else if (provider.rankType() == 7) {
            answerType = "无奖限时答题";
        }
        // The first label stays for a question that was not answered; otherwise isAnswerRight
        // picks the right or the wrong label.
        String result = "放弃";
        if (bean.isAnswered()) {
            result = bean.isAnswerRight() ? "正确": "错误";
        }
        // The correct option and the user's option are both read without a null check, so
        // userOption must be non-null even for a skipped question.
        StatisticsUtils.onSensors(activity, "Answer_detail", "CommunityType",
                UserUtils.getCircleName(), "Subject_category", provider.card().getRankName(),
                "Answer_type", answerType, "Question_name", bean.getYcZdQuestions().getTitle(),
                "Question_ID_New", String.valueOf(bean.getYcZdQuestions().getQuestionId()),
                "Paragraph_category_new", String.valueOf(provider.card().getLevel()),
                "Answer_question_time", String.valueOf(timeLeft),
                "Answer_result", result, "Right_answer_new", bean.getRightOpt().getQuestionId(),
                "User_answer_New", userOption.getQuestionId());
    }

    public static void monitorResult(Activity activity, int rankType, Questions questions, MotifRankListBean card, int unansweredCount,
                                     long duration, UploadResult result, String outcome) throws Exception {
        String answerType = "";
        if (rankType == IAnswerProvider.RANK_TYPE_TRAINING) {
            answerType = "训练题";
        } else if (rankType == IAnswerProvider.RANK_TYPE_TIMING) {
            answerType = "有奖答题";
        } else if (rankType == 7) {
            answerType = "无奖限时答题";
        }
        // Example: 10 questions with 2 unanswered give answered = 8 and a completeness of 0.8. An
        // empty list turns the float division into 0/0, which reports NaN.
        int answered = questions.getQuestionsList().size() - unansweredCount;
        // A null upload result reports rank -1, and a card without a prize reports NONE as the
        // prize name.
        StatisticsUtils.onSensors(activity, "Challenge_result", "CommunityType", UserUtils.getCircleName(),
                "Subject_category", card.getRankName(), "Paragraph_category_new",
                String.valueOf(card.getLevel()), "Answer_type", answerType,
                "Challenge_result_new", outcome, "Answer_number_New", String.valueOf(answered),
                "Answer_integrity_New", String.valueOf((float) answered / questions.getQuestionsList().size()),
                "Challenge_for_time", String.valueOf(duration),
                "Challenge_rank_New", result == null? "-1": String.valueOf(result.getMy_rank()),
                "Name_of_the_prize", card.getYcZdMotifRankPrize() == null ? "NONE" :
                        card.getYcZdMotifRankPrize().getPrizeName());
    }

    public static void monitorShare(Activity activity, int rankType, MotifRankListBean card, String result) throws Exception {
        String answerType = "";
        if (rankType == IAnswerProvider.RANK_TYPE_TRAINING) {
            answerType = "训练题";
        } else if (rankType == IAnswerProvider.RANK_TYPE_TIMING) {
            answerType = "有奖答题";
        } else if (rankType == 7) {
            answerType = "无奖限时答题";
        }
        // Only the card's name and level, the rank type label and the given result string are
        // sent; no question data is included.
        StatisticsUtils.onSensors(activity, "Know_sharing_click", "CommunityType", UserUtils.getCircleName(),
                "Subject_category", card.getRankName(), "Paragraph_category_new",
                String.valueOf(card.getLevel()), "Answer_type", answerType,
                "Challenge_result_new", result);
    }
}
