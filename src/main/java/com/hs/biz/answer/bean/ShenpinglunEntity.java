/*
 * Holds the data for one comment as a mutable bean. It carries the author's id, nickname and
 * avatar, the text and creation time, up and down vote counts, a total comment count, an attached
 * picture, video and voice lists, the reply target, and honor and color fields. Every field has a
 * plain getter and setter with no checks, so nulls and any int values pass through unchanged. It
 * implements Serializable, so instances can go through Java serialization.
 */
package com.hs.biz.answer.bean;

import java.io.Serializable;
import java.util.List;

public class ShenpinglunEntity implements Serializable{

    private String comment_id;
    private String user_id;
    private String user_nickname;
    private String content;
    /**
     * create_time is kept as a String, so no date parsing or validation happens in this class.
     */
    private String create_time;
    /**
     * The int counters default to 0 when never set, so an unset count reads the same as a real
     * zero.
     */
    private int thumbups;
    private int thumbdowns;
    private int total_comments;
    private String pic_url;
    /**
     * video and voice start as null, not as empty lists, so callers of getVideo and getVoice must
     * check for null. The setters store the list reference they are given.
     */
    private List<VideoEntity> video;
    private List<VoiceEntity> voice;
    private String reply_to;
    private String avatar;
    /**
     * thumbupStatus is a plain int. This class gives its values no meaning and accepts any number.
     */
    private int thumbupStatus;
    /**
     * Defaults to false when never set.
     */
    private boolean is_god_comment;
    private String honor;

    public String getHonor_pic() {
        return honor_pic;
    }

    public void setHonor_pic(String honor_pic) {
        this.honor_pic = honor_pic;
    }

    /**
     * This field is declared after its accessors. Where a field sits in the class body does not
     * affect its use from methods.
     */
    private String honor_pic;
    /**
     * color_gradients is held as one String, and no splitting or parsing happens here.
     */
    private String color_gradients;

    public String getColor_gradients() {
        return color_gradients;
    }

    public void setColor_gradients(String color_gradients) {
        this.color_gradients = color_gradients;
    }

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getThumbups() {
        return thumbups;
    }

    public void setThumbups(int thumbups) {
        this.thumbups = thumbups;
    }

    public int getThumbdowns() {
        return thumbdowns;
    }

    public void setThumbdowns(int thumbdowns) {
        this.thumbdowns = thumbdowns;
    }

    public int getTotal_comments() {
        return total_comments;
    }

    public void setTotal_comments(int total_comments) {
        this.total_comments = total_comments;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public List<VideoEntity> getVideo() {
        return video;
    }

    public void setVideo(List<VideoEntity> video) {
        this.video = video;
    }

    public List<VoiceEntity> getVoice() {
        return voice;
    }

    public void setVoice(List<VoiceEntity> voice) {
        this.voice = voice;
    }

    public String getReply_to() {
        return reply_to;
    }

    public void setReply_to(String reply_to) {
        this.reply_to = reply_to;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getThumbupStatus() {
        return thumbupStatus;
    }

    public void setThumbupStatus(int thumbupStatus) {
        this.thumbupStatus = thumbupStatus;
    }

    public boolean is_god_comment() {
        return is_god_comment;
    }

    public void setIs_god_comment(boolean is_god_comment) {
        this.is_god_comment = is_god_comment;
    }

    public String getHonor() {
        return honor;
    }

    public void setHonor(String honor) {
        this.honor = honor;
    }
}
