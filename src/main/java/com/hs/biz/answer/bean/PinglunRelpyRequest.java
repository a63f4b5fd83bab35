/*
 * Carries the fields of a reply to be submitted: the target post, the two parent comment ids, the
 * text and the picture, video and audio URLs. It can be built empty and filled through setters, or
 * filled in one call through the seven-argument constructor; both paths end in the same state.
 */
package com.hs.biz.answer.bean;

import java.io.Serializable;

public class PinglunRelpyRequest implements Serializable {
    /**
     "post_id": "string,问答ID",
     "first_parent_id": "first_parent_id参数：第一条评论的comment_id;子评论带入",
     "parent_comment_id": "string parent_comment_id参数：第一条默认是返回为空;被评论bubble带入comment_id",
     "content": "string",
     "pic_url": "string",

     */
    private String post_id;
    private String first_parent_id;
    private String parent_comment_id;
    private String content;
    private String pic_url;
    /**
     * The spelling vidio_url is used the same way in the field, the getter, the setter and the
     * constructor parameter, so name-based mapping must use that spelling.
     */
    private String vidio_url;
    private String audio_url;

    /**
     * Leaves every field null until a setter fills it.
     */
    public PinglunRelpyRequest() {
    }

    /**
     * Arguments are assigned by position, and all seven are Strings, so swapping two of them still
     * compiles. Keep the order: post, first parent, parent, content, picture, video, audio.
     */
    public PinglunRelpyRequest(String post_id, String first_parent_id, String parent_comment_id, String content, String pic_url, String vidio_url, String audio_url) {
        this.post_id = post_id;
        this.first_parent_id = first_parent_id;
        this.parent_comment_id = parent_comment_id;
        this.content = content;
        this.pic_url = pic_url;
        this.vidio_url = vidio_url;
        this.audio_url = audio_url;
    }

    public String getPost_id() {
        return post_id;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public String getFirst_parent_id() {
        return first_parent_id;
    }

    public void setFirst_parent_id(String first_parent_id) {
        this.first_parent_id = first_parent_id;
    }

    public String getParent_comment_id() {
        return parent_comment_id;
    }

    public void setParent_comment_id(String parent_comment_id) {
        this.parent_comment_id = parent_comment_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getVidio_url() {
        return vidio_url;
    }

    public void setVidio_url(String vidio_url) {
        this.vidio_url = vidio_url;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }
}
