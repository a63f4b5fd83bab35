/*
 * Groups one user's identity and motif with a list of FrationsEntity items in userFrationsVoList.
 * Both this class and FrationsEntity carry motif_id, motif_name, rank_id and rank_type as Strings.
 * The response-level values and each item's values are therefore separate fields that nothing here
 * keeps in step.
 */
package com.hs.biz.answer.bean;

import java.io.Serializable;
import java.util.List;

public class RankingResponse implements Serializable {

    private String user_id;
    /**
     * Spelled user_nick_name here, while other beans in this package use user_nickname, so
     * name-based mapping must match each class's own spelling.
     */
    private String user_nick_name;
    private String motif_id;
    private String motif_name;
    /**
     * FrationsEntity implements Serializable, so the elements do not block serializing this
     * response, provided the list object itself is serializable. The list is stored by reference
     * and stays null until set.
     */
    private List<FrationsEntity> userFrationsVoList;
    private String my_user_pic;
    private String rank_id;
    private String rank_type;


    public String getMotif_id() {
        return motif_id;
    }

    public void setMotif_id(String motif_id) {
        this.motif_id = motif_id;
    }

    public String getUser_nick_name() {
        return user_nick_name;
    }

    public void setUser_nick_name(String user_nick_name) {
        this.user_nick_name = user_nick_name;
    }

    public String getMy_user_pic() {
        return my_user_pic;
    }

    public void setMy_user_pic(String my_user_pic) {
        this.my_user_pic = my_user_pic;
    }

    public String getMotif_name() {
        return motif_name;
    }

    public void setMotif_name(String motif_name) {
        this.motif_name = motif_name;
    }


    public List<FrationsEntity> getUserFrationsVoList() {
        return userFrationsVoList;
    }

    public void setUserFrationsVoList(List<FrationsEntity> userFrationsVoList) {
        this.userFrationsVoList = userFrationsVoList;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getRank_id() {
        return rank_id;
    }

    public void setRank_id(String rank_id) {
        this.rank_id = rank_id;
    }

    public String getRank_type() {
        return rank_type;
    }

    public void setRank_type(String rank_type) {
        this.rank_type = rank_type;
    }
}
