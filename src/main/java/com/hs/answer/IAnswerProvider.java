/*
 * Data that an answer screen exposes to result and upload helpers: the question set, timings, the
 * card and the rank type. It also holds the two rank type codes, 1 for training and 2 for timing.
 */
package com.hs.answer;

import com.hs.biz.answer.bean.Questions;
import com.hs.three.bean.MotifRankListBean;

public interface IAnswerProvider {

    int RANK_TYPE_TRAINING = 1; // 训练类型
    int RANK_TYPE_TIMING = 2;// 定时答题

    Questions questions();

    long duration();

    long useTime();

    MotifRankListBean card();

    int rankType();
}
