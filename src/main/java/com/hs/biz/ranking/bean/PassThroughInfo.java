package com.hs.biz.ranking.bean;

import java.io.Serializable;
import java.util.List;

public class PassThroughInfo implements Serializable {
    private ResultBean result;
    private int total_page;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public static class ResultBean implements Serializable {
        private List<com.hs.biz.ranking.bean.UserMakeRankVoBean> userMakeRankVo;
        private String my_user_nickname;
        private String my_user_pic;
        private int my_rank;
        private String my_user_balance;

        public List<com.hs.biz.ranking.bean.UserMakeRankVoBean> getUserMakeRankVo() {
            return userMakeRankVo;
        }

        public void setUserMakeRankVo(List<com.hs.biz.ranking.bean.UserMakeRankVoBean> userMakeRankVo) {
            this.userMakeRankVo = userMakeRankVo;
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

        public String getMy_user_balance() {
            return my_user_balance;
        }

        public void setMy_user_balance(String my_user_balance) {
            this.my_user_balance = my_user_balance;
        }
    }
}
