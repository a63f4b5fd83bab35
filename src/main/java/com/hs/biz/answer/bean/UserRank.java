/*
 * Holds one ranking reply. The my_ fields hold one user's id, nickname, picture, rank and
 * challenge time, and number and detail are kept beside them. rankInfoVos lists further entries as
 * RankInfoVosBean, and each entry carries the same kind of per-user data plus is_thick and
 * prize_id. All accessors store and return values unchanged, so the list and every String may be
 * null.
 */
package com.hs.biz.answer.bean;

import java.util.List;

public class UserRank {

    private String my_user_id;
    private String my_user_nickname;
    private String my_user_pic;
    /**
     * my_rank and number are ints that default to 0 when unset, and this class checks no range on
     * them.
     */
    private int my_rank;
    private int number;
    /**
     * The challenge time is stored as text, with no parsing.
     */
    private String my_challenge_time;
    private String detail;
    /**
     * Starts as null. setRankInfoVos keeps the given list reference, so later changes to that list
     * show through getRankInfoVos.
     */
    private List<RankInfoVosBean> rankInfoVos;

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

    public int getMy_rank() {
        return my_rank;
    }

    public void setMy_rank(int my_rank) {
        this.my_rank = my_rank;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getMy_challenge_time() {
        return my_challenge_time;
    }

    public void setMy_challenge_time(String my_challenge_time) {
        this.my_challenge_time = my_challenge_time;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public List<RankInfoVosBean> getRankInfoVos() {
        return rankInfoVos;
    }

    public void setRankInfoVos(List<RankInfoVosBean> rankInfoVos) {
        this.rankInfoVos = rankInfoVos;
    }

    /**
     * Because this class is static and nested, it holds no hidden reference to a UserRank and can
     * be built on its own.
     */
    public static class RankInfoVosBean {

        private String user_id;
        private String user_nickname;
        private String user_pic;
        private int rank;
        /**
         * is_thick is an int rather than a boolean, and this class gives its values no meaning.
         */
        private int is_thick;
        private String challenge_time;
        /**
         * prize_id is a String here, but GetPrizeCouponPresenter.getPrizeCoupon takes prize_id as
         * a long, so a caller passing it on must convert it.
         */
        private String prize_id;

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

        public String getUser_pic() {
            return user_pic;
        }

        public void setUser_pic(String user_pic) {
            this.user_pic = user_pic;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public int getIs_thick() {
            return is_thick;
        }

        public void setIs_thick(int is_thick) {
            this.is_thick = is_thick;
        }

        public String getChallenge_time() {
            return challenge_time;
        }

        public void setChallenge_time(String challenge_time) {
            this.challenge_time = challenge_time;
        }

        public String getPrize_id() {
            return prize_id;
        }

        public void setPrize_id(String prize_id) {
            this.prize_id = prize_id;
        }
    }
}
