package com.hs.biz.answer.bean;

import java.io.Serializable;
import java.util.List;

public class UserPosts implements Serializable {
    private List<com.hs.biz.answer.bean.UserPosts.Posts> posts;
    private String last_refresh_time;

    public List<com.hs.biz.answer.bean.UserPosts.Posts> getPosts() {
        return posts;
    }

    public void setPosts(List<com.hs.biz.answer.bean.UserPosts.Posts> posts) {
        this.posts = posts;
    }

    public String getLast_refresh_time() {
        return last_refresh_time;
    }

    public void setLast_refresh_time(String last_refresh_time) {
        this.last_refresh_time = last_refresh_time;
    }

    public static class Posts implements Serializable {
        private String user_nickname;
        private String honor;
        private String honor_pic;
        private String color_gradients;
        private String content;
        private List<com.hs.biz.answer.bean.UserPosts.Posts.Tag> tags;
        private String shared_num;
        private String total_comments;
        private int thumbups;
        private int thumbdowns;
        private int thumbupStatus;
        private String id;
        private List<com.hs.biz.answer.bean.UserPosts.Posts.BestComment> shenpinglun;
        private String user_id;

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<com.hs.biz.answer.bean.UserPosts.Posts.Tag> getTags() {
            return tags;
        }

        public void setTags(List<com.hs.biz.answer.bean.UserPosts.Posts.Tag> tags) {
            this.tags = tags;
        }

        public String getShared_num() {
            return shared_num;
        }

        public void setShared_num(String shared_num) {
            this.shared_num = shared_num;
        }

        public String getTotal_comments() {
            return total_comments;
        }

        public void setTotal_comments(String total_comments) {
            this.total_comments = total_comments;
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

        public int getThumbupStatus() {
            return thumbupStatus;
        }

        public void setThumbupStatus(int thumbupStatus) {
            this.thumbupStatus = thumbupStatus;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<com.hs.biz.answer.bean.UserPosts.Posts.BestComment> getShenpinglun() {
            return shenpinglun;
        }

        public void setShenpinglun(List<com.hs.biz.answer.bean.UserPosts.Posts.BestComment> shenpinglun) {
            this.shenpinglun = shenpinglun;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public static class Tag implements Serializable {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class BestComment implements Serializable {
            private String user_nickname;
            private String honor;
            private String honor_pic;
            private String color_gradients;
            private String content;
            private boolean _god_comment;
            private String pic_url;
            private List<com.hs.biz.answer.bean.UserPosts.Posts.BestComment.Video> video;
            private List<com.hs.biz.answer.bean.UserPosts.Posts.BestComment.Voice> voice;
            private List<com.hs.biz.answer.bean.UserPosts.Posts.BestComment> shenpinglun;
            private int thumbups;

            public String getUser_nickname() {
                return user_nickname;
            }

            public void setUser_nickname(String user_nickname) {
                this.user_nickname = user_nickname;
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

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public boolean is_god_comment() {
                return _god_comment;
            }

            public void set_god_comment(boolean _god_comment) {
                this._god_comment = _god_comment;
            }

            public String getPic_url() {
                return pic_url;
            }

            public void setPic_url(String pic_url) {
                this.pic_url = pic_url;
            }

            public List<com.hs.biz.answer.bean.UserPosts.Posts.BestComment.Video> getVideo() {
                return video;
            }

            public void setVideo(List<com.hs.biz.answer.bean.UserPosts.Posts.BestComment.Video> video) {
                this.video = video;
            }

            public List<com.hs.biz.answer.bean.UserPosts.Posts.BestComment.Voice> getVoice() {
                return voice;
            }

            public void setVoice(List<com.hs.biz.answer.bean.UserPosts.Posts.BestComment.Voice> voice) {
                this.voice = voice;
            }

            public List<com.hs.biz.answer.bean.UserPosts.Posts.BestComment> getShenpinglun() {
                return shenpinglun;
            }

            public void setShenpinglun(List<com.hs.biz.answer.bean.UserPosts.Posts.BestComment> shenpinglun) {
                this.shenpinglun = shenpinglun;
            }

            public int getThumbups() {
                return thumbups;
            }

            public void setThumbups(int thumbups) {
                this.thumbups = thumbups;
            }

            public static class Video implements Serializable {
                private String thumbnail;

                public String getThumbnail() {
                    return thumbnail;
                }

                public void setThumbnail(String thumbnail) {
                    this.thumbnail = thumbnail;
                }
            }

            public static class Voice implements Serializable {
                private String duration;

                public String getDuration() {
                    return duration;
                }

                public void setDuration(String duration) {
                    this.duration = duration;
                }
            }
        }
    }
}
