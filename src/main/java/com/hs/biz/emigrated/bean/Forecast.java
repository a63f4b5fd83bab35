/*
 * Holds figures for the current draw and a preview of the next one: the current bonus, the
 * participant count, the win probability, the next draw time and the next expected amount. Only
 * the participant count is numeric. The amount, probability and time values are strings kept as
 * received, so any arithmetic or formatting needs the caller to parse them first.
 */
package com.hs.biz.emigrated.bean;

public class Forecast {
    private String cur_bonus;
    //本场抽奖人数
    private int cur_success_count;
    //中奖概率
    private String cur_bonus_per;
    //下次抽奖时间
    private String next_time;
    //下次抽奖预计金额
    private String next_bonus;

    public String getCur_bonus() {
        return cur_bonus;
    }

    public void setCur_bonus(String cur_bonus) {
        this.cur_bonus = cur_bonus;
    }

    public int getCur_success_count() {
        return cur_success_count;
    }

    public void setCur_success_count(int cur_success_count) {
        this.cur_success_count = cur_success_count;
    }

    public String getCur_bonus_per() {
        return cur_bonus_per;
    }

    public void setCur_bonus_per(String cur_bonus_per) {
        this.cur_bonus_per = cur_bonus_per;
    }

    public String getNext_time() {
        return next_time;
    }

    public void setNext_time(String next_time) {
        this.next_time = next_time;
    }

    public String getNext_bonus() {
        return next_bonus;
    }

    public void setNext_bonus(String next_bonus) {
        this.next_bonus = next_bonus;
    }
}
