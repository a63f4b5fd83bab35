package com.hs.zhidao_homepager;

import java.io.Serializable;
import java.util.List;

public class WebSendBean implements Serializable {
    private String type;
    private DataBean data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String matchingId;
        private String userIdOther;
        private String score;
        private String result;

        public String getMatchingId() {
            return matchingId;
        }

        public void setMatchingId(String matchingId) {
            this.matchingId = matchingId;
        }

        public String getUserIdOther() {
            return userIdOther;
        }

        public void setUserIdOther(String userIdOther) {
            this.userIdOther = userIdOther;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }
}
