/*
 * Holds a user's medal summary from the ranking API. The snake_case top-level fields describe the
 * requesting user and the motif, while userFrationsVoList holds one camelCase
 * UserFrationsVoListBean per entry. Each field has a plain getter and setter that store and return
 * the value unchanged, with no validation.
 */
package com.hs.biz.ranking.bean;

import java.util.List;

public class MedalListInfo {
    /**
     * Ids at this level are strings, while the nested entries hold userId as long and rankId and
     * motifId as int, so matching a user or rank across the two levels needs a conversion. For
     * example, user_id "42" equals an entry's userId only after Long.parseLong.
     */
    private String user_id;
    private String rank_id;
    private String rank_type;
    private String user_nick_name;
    private String motif_name;
    private String my_user_pic;
    /**
     * An int, so it reads 0 until set, and a count of zero cannot be told apart from one that was
     * never filled in.
     */
    private int my_medal_count;
    private String motif_id;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getMotif_id() {
        return motif_id;
    }

    public void setMotif_id(String motif_id) {
        this.motif_id = motif_id;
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

    public int getMy_medal_count() {
        return my_medal_count;
    }

    public void setMy_medal_count(int my_medal_count) {
        this.my_medal_count = my_medal_count;
    }

    /**
     * Returns the stored list itself, which stays null until setUserFrationsVoList has run; no
     * empty list is created by default.
     */
    public List<UserFrationsVoListBean> getUserFrationsVoList() {
        return userFrationsVoList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list show
     * through the getter.
     */
    public void setUserFrationsVoList(List<UserFrationsVoListBean> userFrationsVoList) {
        this.userFrationsVoList = userFrationsVoList;
    }

    private List<UserFrationsVoListBean> userFrationsVoList;

    /**
     * Static nested class, so an entry can be created without a MedalListInfo instance. Like the
     * outer class, it is a plain holder whose setters store values as given.
     */
    public static class UserFrationsVoListBean {

        private int frationId;
        private int rankId;
        /**
         * A long, unlike the String user_id one level up.
         */
        private long userId;
        private String userPicUrl;
        private String userNickName;
        private int level;
        /**
         * An int here, while RankListInfo keeps my_challenge_time as a String.
         */
        private int challengeTime;
        /**
         * Stored as the raw int received; no code here gives its values a meaning.
         */
        private int isShow;
        private int rankType;
        private int motifId;
        /**
         * Reads 0 until set, like the other int fields here.
         */
        private int starCount;
        /**
         * Both timestamps are stored as long; no unit or time zone is applied or checked in this
         * class.
         */
        private long createTime;
        private long updateTime;
        private String rankName;
        private String picUrl;
        private String rankDetail;

        public int getFrationId() {
            return frationId;
        }

        public void setFrationId(int frationId) {
            this.frationId = frationId;
        }

        public int getRankId() {
            return rankId;
        }

        public void setRankId(int rankId) {
            this.rankId = rankId;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getUserPicUrl() {
            return userPicUrl;
        }

        public void setUserPicUrl(String userPicUrl) {
            this.userPicUrl = userPicUrl;
        }

        public String getUserNickName() {
            return userNickName;
        }

        public void setUserNickName(String userNickName) {
            this.userNickName = userNickName;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getChallengeTime() {
            return challengeTime;
        }

        public void setChallengeTime(int challengeTime) {
            this.challengeTime = challengeTime;
        }

        public int getIsShow() {
            return isShow;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }

        public int getRankType() {
            return rankType;
        }

        public void setRankType(int rankType) {
            this.rankType = rankType;
        }

        public int getMotifId() {
            return motifId;
        }

        public void setMotifId(int motifId) {
            this.motifId = motifId;
        }

        public int getStarCount() {
            return starCount;
        }

        public void setStarCount(int starCount) {
            this.starCount = starCount;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public String getRankName() {
            return rankName;
        }

        public void setRankName(String rankName) {
            this.rankName = rankName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getRankDetail() {
            return rankDetail;
        }

        public void setRankDetail(String rankDetail) {
            this.rankDetail = rankDetail;
        }
    }
}
