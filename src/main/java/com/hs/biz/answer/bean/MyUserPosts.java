/*
 * Holds one page of a user's posts: the page number, the owner's user_id, and the posts as a list
 * of UserPosts.Posts, each field with a plain getter and setter.
 */
package com.hs.biz.answer.bean;

import java.util.List;

public class MyUserPosts {
    /**
     * {"quizPage":0,"quizs":[{"content":"string","createTime":"string","id":"string",
     * "motif_id":"string","pictures":["string"]}],"user_id":"string"}
     */

    private int quizPage;
    private String user_id;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getQuizPage() {
        return quizPage;
    }

    public void setQuizPage(int quizPage) {
        this.quizPage = quizPage;
    }

    public List<UserPosts.Posts> getQuizs() {
        return quizs;
    }

    public void setQuizs(List<UserPosts.Posts> quizs) {
        this.quizs = quizs;
    }

    /**
     * The list is declared after its accessors, is stored by reference, and stays null until
     * setQuizs is called.
     */
    private List<UserPosts.Posts> quizs;
}
