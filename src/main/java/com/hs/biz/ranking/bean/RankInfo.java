package com.hs.biz.ranking.bean;

import java.io.Serializable;
import java.util.List;

public class RankInfo implements Serializable {
    private ResultBean result;
    private String total_page;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public String getTotal_page() {
        return total_page;
    }

    public void setTotal_page(String total_page) {
        this.total_page = total_page;
    }

    public static class ResultBean implements Serializable {
        private String number;
        private String my_user_nickname;
        private String my_user_pic;
        private int my_rank;
        private String my_challenge_time;
        private List<RankInfoVosBean> rankInfoVos;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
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

        public String getMy_challenge_time() {
            return my_challenge_time;
        }

        public void setMy_challenge_time(String my_challenge_time) {
            this.my_challenge_time = my_challenge_time;
        }

        public List<RankInfoVosBean> getRankInfoVos() {
            return rankInfoVos;
        }

        public void setRankInfoVos(List<RankInfoVosBean> rankInfoVos) {
            this.rankInfoVos = rankInfoVos;
        }

        public static class RankInfoVosBean implements Serializable {
        }
    }
}
