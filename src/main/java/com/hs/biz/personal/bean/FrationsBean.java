/*
 * Carries one user's identity fields together with a list of ItemFrationsVoBean entries.
 * PullLevelPresenter receives it from its pullLevel request and passes it straight to the view.
 * The getter and setter names copy the snake_case field names, as in getUser_id.
 */
package com.hs.biz.personal.bean;

import java.util.List;

public class FrationsBean {

    private String user_id;
    private String user_nick_name;
    private String motif_name;
    private String my_user_pic;
    /**
     * Held by reference and null unless it is set through the constructor or the setter.
     */
    private List<ItemFrationsVoBean> userFrationsVoList;

    /**
     * Leaves every field null, for callers or decoders that fill the bean through its setters.
     */
    public FrationsBean() {
    }

    /**
     * Assigns all five fields as given, with no null checks and without copying the list.
     */
    public FrationsBean(String user_id, String user_nick_name, String motif_name, String my_user_pic, List<ItemFrationsVoBean> userFrationsVoList) {
        this.user_id = user_id;
        this.user_nick_name = user_nick_name;
        this.motif_name = motif_name;
        this.my_user_pic = my_user_pic;
        this.userFrationsVoList = userFrationsVoList;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_nick_name() {
        return user_nick_name;
    }

    public void setUser_nick_name(String user_nick_name) {
        this.user_nick_name = user_nick_name;
    }

    public String getMotif_name() {
        return motif_name;
    }

    public void setMotif_name(String motif_name) {
        this.motif_name = motif_name;
    }

    public String getMy_user_pic() {
        return my_user_pic;
    }

    public void setMy_user_pic(String my_user_pic) {
        this.my_user_pic = my_user_pic;
    }

    public List<ItemFrationsVoBean> getUserFrationsVoList() {
        return userFrationsVoList;
    }

    public void setUserFrationsVoList(List<ItemFrationsVoBean> userFrationsVoList) {
        this.userFrationsVoList = userFrationsVoList;
    }
}
