package com.hs.biz.answer.bean;

import java.io.Serializable;
import java.util.List;

public class UserComments implements Serializable {
    private List<com.hs.biz.answer.bean.UserComments.CommentsBean> comments;
    private String user_id;
    private int commentPage;

    public List<com.hs.biz.answer.bean.UserComments.CommentsBean> getComments() {
        return comments;
    }

    public void setComments(List<com.hs.biz.answer.bean.UserComments.CommentsBean> comments) {
        this.comments = comments;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getCommentPage() {
        return commentPage;
    }

    public void setCommentPage(int commentPage) {
        this.commentPage = commentPage;
    }

    public static class CommentsBean implements Serializable {
        private String comment_id;
        private String user_id;
        private String user_nickname;
        private String content;
        private String create_time;
        private int thumbups;
        private int thumbdowns;
        private String pic_url;
        private List<com.hs.biz.answer.bean.UserComments.CommentsBean.VideoBeanX> video;
        private List<com.hs.biz.answer.bean.UserComments.CommentsBean.VoiceBeanX> voice;
        private String avatar;
        private int thumbupStatus;
        private int is_god_comment;
        private String honor;
        private String honor_pic;
        private String color_gradients;
        private String quiz_id;
        private List<ShenpinglunBean> shenpinglun;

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

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public List<com.hs.biz.answer.bean.UserComments.CommentsBean.VideoBeanX> getVideo() {
            return video;
        }

        public void setVideo(List<com.hs.biz.answer.bean.UserComments.CommentsBean.VideoBeanX> video) {
            this.video = video;
        }

        public List<com.hs.biz.answer.bean.UserComments.CommentsBean.VoiceBeanX> getVoice() {
            return voice;
        }

        public void setVoice(List<com.hs.biz.answer.bean.UserComments.CommentsBean.VoiceBeanX> voice) {
            this.voice = voice;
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

        public int getIs_god_comment() {
            return is_god_comment;
        }

        public void setIs_god_comment(int is_god_comment) {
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

        public String getQuiz_id() {
            return quiz_id;
        }

        public void setQuiz_id(String quiz_id) {
            this.quiz_id = quiz_id;
        }

        public List<ShenpinglunBean> getShenpinglun() {
            return shenpinglun;
        }

        public void setShenpinglun(List<ShenpinglunBean> shenpinglun) {
            this.shenpinglun = shenpinglun;
        }

        public static class ShenpinglunBean implements Serializable {
            private String user_nickname;
            private String content;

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
        }

        public static class VideoBeanX implements Serializable {
            private String thumbnail;
            private String url;

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        public static class VoiceBeanX implements Serializable {
            private String url;
            private String duration;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getDuration() {
                return duration;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }
        }
    }
}
