/*
 * Collects analytics context (community type, subject and paragraph categories) from an Intent's
 * string extras and sends named events through StatisticsUtils.onSensors. obtain is the only way
 * to build an instance, and it substitutes NONE for any missing or empty extra, so every event
 * carries all three values. Each event method starts from defaultPair, which adds those values
 * plus a fixed answer type, then adds its own fields before sending.
 */
package com.hs.emigrated.helper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.hs.statistics.u.StatisticsUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class UserMonitor {

    public static final String KEY_COMMUNITY_TYPE = "CommunityType";
    public static final String KEY_SUBJECT_CATEGORY = "Subject_category";
    public static final String KEY_PARAGRAPH_CATEGORY = "Paragraph_category_new";
    public static final String KEY_ANSWER_TYPE = "Answer_type";
    public static final String VALUE_NONE = "NONE";
    public static final String VALUE_ANSWER_TYPE = "超级闯关";
    private String mCommunityType;
    private String mSubjectCategory;
    private String mParagraphCategory;

    public static UserMonitor obtain(Intent intent) {
        UserMonitor um = new UserMonitor();
        um.mCommunityType = intent.getStringExtra(KEY_COMMUNITY_TYPE);
        um.mSubjectCategory = intent.getStringExtra(KEY_SUBJECT_CATEGORY);
        um.mParagraphCategory = intent.getStringExtra(KEY_PARAGRAPH_CATEGORY);

        if (TextUtils.isEmpty(um.mCommunityType)) {
            um.mCommunityType = VALUE_NONE;
        }
        if (TextUtils.isEmpty(um.mSubjectCategory)) {
            um.mSubjectCategory = VALUE_NONE;
        }
        if (TextUtils.isEmpty(um.mParagraphCategory)) {
            um.mParagraphCategory = VALUE_NONE;
        }

        return um;
    }

    /**
     * Private, so instances come only from obtain, which guarantees the fields are non-empty.
     */
    private UserMonitor() {
    }

    /**
     * 进入答题事件
     */
    public void onEntry(Context context) {
        StatisticsUtils.onSensors(context, "Entry_answer", defaultPair());
    }

    /**
     *
     * @param context       上下文
     * @param isSucc        是否挑战成功
     * @param answerNum     答题个数
     * @param totalNum      题目总数
     * @param time          答题所用时间
     * @param prize         奖品金额
     */
    public void onChallengeResult(Context context, boolean isSucc, int answerNum, int totalNum, long time, String prize) {
        Map<String, String> pair = defaultPair();
        pair.put("Challenge_result_new", isSucc ? "挑战成功" : "挑战失败");
        pair.put("Answer_number_New", String.valueOf(answerNum));
        // Completion ratio with two decimals in the default locale; e.g. 7 of 10 answered gives
        // "0.70", and some locales use a comma instead.
        pair.put("Answer_integrity_New", String.format(Locale.getDefault(), "%.2f", answerNum / (float) totalNum));
        pair.put("Answer_number_New", String.valueOf(answerNum));
        // The elapsed time is sent as the raw number, in whatever unit the caller passes.
        pair.put("Challenge_for_time", String.valueOf(time));
        pair.put("Challenge_rank_New", VALUE_NONE);
        // The prize string is sent as given, with a currency sign in front.
        pair.put("Name_of_the_prize", "￥"+prize);

        StatisticsUtils.onSensors(context, "Challenge_result", pair);
    }

    /**
     * 分享点击事件
     */
    public void onShareClicked(Context context){
        Map<String, String> pair = defaultPair();
        // The result field always carries the success label here, whatever the actual outcome was.
        pair.put("Challenge_result_new", "挑战成功");
        StatisticsUtils.onSensors(context, "Know_sharing_click", pair);
    }

    private Map<String, String> defaultPair() {
        // A new map on each call lets each event method add fields without affecting other events.
        Map<String, String> pair = new HashMap<>();
        pair.put(KEY_COMMUNITY_TYPE, mCommunityType);
        pair.put(KEY_SUBJECT_CATEGORY, mSubjectCategory);
        pair.put(KEY_PARAGRAPH_CATEGORY, mParagraphCategory);
        pair.put(KEY_ANSWER_TYPE, VALUE_ANSWER_TYPE);
        return pair;
    }
}
