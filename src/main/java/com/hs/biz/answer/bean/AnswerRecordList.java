package com.hs.biz.answer.bean;

import java.io.Serializable;
import java.util.List;

public class AnswerRecordList implements Serializable {
    private List<ResultBean> result;
    private int total_page;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public static class ResultBean implements Serializable {
        private String detail;
        private String create_time;
        private int prize_status;
        private int end_status;

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getPrize_status() {
            return prize_status;
        }

        public void setPrize_status(int prize_status) {
            this.prize_status = prize_status;
        }

        public int getEnd_status() {
            return end_status;
        }

        public void setEnd_status(int end_status) {
            this.end_status = end_status;
        }
    }
}
