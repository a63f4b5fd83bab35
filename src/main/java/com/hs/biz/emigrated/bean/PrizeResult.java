/*
 * Holds the same current-draw and next-draw figures as Forecast plus two per-user fields: how many
 * users were beaten today and the user's invitation code. Nothing links the two classes, so a
 * field added to one must be added to the other by hand.
 */
package com.hs.biz.emigrated.bean;

public class PrizeResult {
    private String cur_bonus;
    //本场抽奖人数
    private int cur_success_count;
    //中奖概率
    private String cur_bonus_per;
    //下次抽奖时间
    private String next_time;
    //下次抽奖预计金额
    private String next_bonus;
    //今日击败多少用户
    private String beat_user_count;
    //当前用户的邀请码（为null表示未中奖）
    private String userInvitationCode;

    public String getNext_bonus() {
        return next_bonus;
    }

    public void setNext_bonus(String next_bonus) {
        this.next_bonus = next_bonus;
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

    /**
     * Returned as stored, so a null passes straight to the caller, who must handle it before using
     * the code as text.
     */
    public String getUserInvitationCode() {
        return userInvitationCode;
    }

    public void setUserInvitationCode(String userInvitationCode) {
        this.userInvitationCode = userInvitationCode;
    }

    /**
     * Kept as a string, so comparing or summing these counts needs parsing first.
     */
    public String getBeat_user_count() {
        return beat_user_count;
    }

    public void setBeat_user_count(String beat_user_count) {
        this.beat_user_count = beat_user_count;
    }
}
