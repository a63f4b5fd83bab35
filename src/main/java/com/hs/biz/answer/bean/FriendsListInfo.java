/*
 * Holds a ranking snapshot: the my_* fields carry one user's own id, nickname, picture, honor and
 * rank, and rankVos carries the list of other entries, following the sample shape in the comment
 * block. It is a plain holder with no logic, and unlike several beans in this package it does not
 * implement Serializable.
 */
package com.hs.biz.answer.bean;

import java.util.List;

public class FriendsListInfo {

    /**
     * pic_url : string
     * motif_id : string
     * my_user_id : string
     * my_user_nickname : string
     * my_user_pic : string
     * my_honor : string
     * my_rank : 0
     * rankVos : [{"honor":"string","rank":0,"user_id":"string","user_nickname":"string","user_pic":"string"}]
     */

    private String pic_url;
    private String motif_id;
    private String my_user_id;
    private String my_user_nickname;
    private String my_user_pic;
    private String my_honor;
    /**
     * my_rank defaults to 0 when never set, which reads the same as an explicit rank of 0.
     */
    private int my_rank;
    /**
     * The list is stored and returned by reference and stays null until setRankVos is called, so
     * callers must check for null before iterating.
     */
    private List<RankVosBean> rankVos;

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getMotif_id() {
        return motif_id;
    }

    public void setMotif_id(String motif_id) {
        this.motif_id = motif_id;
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

    public String getMy_honor() {
        return my_honor;
    }

    public void setMy_honor(String my_honor) {
        this.my_honor = my_honor;
    }

    public int getMy_rank() {
        return my_rank;
    }

    public void setMy_rank(int my_rank) {
        this.my_rank = my_rank;
    }

    public List<RankVosBean> getRankVos() {
        return rankVos;
    }

    public void setRankVos(List<RankVosBean> rankVos) {
        this.rankVos = rankVos;
    }

}
