/*
 * Holds one comment record as private fields, each with a plain getter and setter. No method
 * computes or checks anything, so every value read back is exactly what was last set, or the Java
 * default when never set: null for strings and lists, 0 for the counters and false for the
 * boolean. The field names follow the snake_case keys listed in the comment block above the class,
 * with thumbupStatus, color_gradients, video and voice added beyond that list. Because the class
 * implements Serializable, the elements held in the three lists must also be serializable for an
 * instance carrying them to serialize.
 */
package com.hs.biz.answer.bean;

import java.io.Serializable;
import java.util.List;

/**
*"comment_id": "string",
* "user_id": "string",
* "content": "string",
* "create_time": "string",
* "thumbups": 0,
* "thumbdowns": 0,
* "total_comments": 0,
* "pic_url": "string",
* "reply_to": "string",
* "avatar": "string",
*/
public class CommentsEntity implements Serializable{
    /**
     * 1	comment_id	String
     * 2	user_id	String
     * 3	user_nickname	String
     * 4	content	String
     * 5	create_time	String
     * 6	thumbups	Int
     * 7	thumbdowns	Int
     * 8	total_comments	Int
     * 9	pic_url	String
     * 10	avatar	String
     * 11	shenpinglun	Object
     * 12	honor	String	带专家的头像top_pic
     * 13	honor_pic	String	荣誉图片
     * 14	is_god_comment	boolean	true_false
     */

    private String comment_id;
    private String user_id;
    private String user_nickname;
    private String content;
    /**
     * The creation time is kept as a String and is never parsed here, so its format is whatever
     * the setter received.
     */
    private String create_time;
    /**
     * The counters are plain ints that stay 0 when never set, so a count of 0 cannot be told apart
     * from a missing value.
     */
    private int thumbups;
    private int thumbdowns;
    private int total_comments;
    private String pic_url;
    private String reply_to;
    private String avatar;
    /**
     * thumbupStatus is not in either key list above; it is an int this class gives no value range
     * for, and it stays 0 until set.
     */
    private int thumbupStatus;
    /**
     * Defaults to false until setIs_god_comment is called, and is read back through
     * is_god_comment().
     */
    private boolean is_god_comment;
    private String honor;
    private String honor_pic;
    private String color_gradients; //渐变颜色
    /**
     * The three lists are stored by reference: each getter returns the very list passed to its
     * setter, so changes made through either side are seen by both. A list that was never set
     * comes back as null, not empty.
     */
    private List<ShenpinglunEntity> shenpinglun;
    private List<VideoEntity> video;
    private List<VoiceEntity> voice;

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

    public String getHonor_pic() {
        return honor_pic;
    }

    public void setHonor_pic(String honor_pic) {
        this.honor_pic = honor_pic;
    }

    public String getColor_gradients() {
        return color_gradients;
    }

    public void setColor_gradients(String color_gradients) {
        this.color_gradients = color_gradients;
    }

    public List<ShenpinglunEntity> getShenpinglun() {
        return shenpinglun;
    }

    public void setShenpinglun(List<ShenpinglunEntity> shenpinglun) {
        this.shenpinglun = shenpinglun;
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
}
