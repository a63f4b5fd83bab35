/*
 * Holds a rank list response: the caller's own id, nickname, picture, challenge time and rank,
 * plus a count and a list of RankInfoVosBean rows. Each field has a plain getter and setter with
 * no checks.
 */
package com.hs.biz.ranking.bean;

import java.util.List;

public class RankListInfo {

    /**
     * Kept as received; nothing in this class ties it to the size of rankInfoVos.
     */
    private int number;
    private String my_user_id;
    private String my_user_nickname;
    private String my_user_pic;
    /**
     * A String, unlike the int challengeTime in MedalListInfo entries, so comparing the two needs
     * a parse.
     */
    private String my_challenge_time;
    /**
     * An int, so an unset rank reads 0.
     */
    private int my_rank;
    private List<RankInfoVosBean> rankInfoVos;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getMy_user_id() {
        return my_user_id;
    }

    public void setMy_user_id(String my_user_id) {
        this.my_user_id = my_user_id;
    }

    public String getMy_user_nickname() {
        return my_user_nickname;
    }

    public void setMy_user_nickname(String my_user_nickname) {
        this.my_user_nickname = my_user_nickname;
    }

    public String getMy_user_pic() {
        return my_user_pic;
    }

    public void setMy_user_pic(String my_user_pic) {
        this.my_user_pic = my_user_pic;
    }

    public String getMy_challenge_time() {
        return my_challenge_time;
    }

    public void setMy_challenge_time(String my_challenge_time) {
        this.my_challenge_time = my_challenge_time;
    }

    public int getMy_rank() {
        return my_rank;
    }

    public void setMy_rank(int my_rank) {
        this.my_rank = my_rank;
    }

    public List<RankInfoVosBean> getRankInfoVos() {
        return rankInfoVos;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show through getRankInfoVos;
     * the field is null until this runs.
     */
    public void setRankInfoVos(List<RankInfoVosBean> rankInfoVos) {
        this.rankInfoVos = rankInfoVos;
    }
}
