package com.hs.three.bean;

import java.io.Serializable;
import java.util.List;

public class NewCircleBean implements Serializable {
    private int show_circle_id;
    private List<YcZdCircleVoListBean> ycZdCircleVoList;

    public int getShow_circle_id() {
        return show_circle_id;
    }

    public void setShow_circle_id(int show_circle_id) {
        this.show_circle_id = show_circle_id;
    }

    public List<YcZdCircleVoListBean> getYcZdCircleVoList() {
        return ycZdCircleVoList;
    }

    public void setYcZdCircleVoList(List<YcZdCircleVoListBean> ycZdCircleVoList) {
        this.ycZdCircleVoList = ycZdCircleVoList;
    }

    public static class YcZdCircleVoListBean implements Serializable {
        private int circleId;
        private String circleName;
        private String detail;

        public int getCircleId() {
            return circleId;
        }

        public void setCircleId(int circleId) {
            this.circleId = circleId;
        }

        public String getCircleName() {
            return circleName;
        }

        public void setCircleName(String circleName) {
            this.circleName = circleName;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }
}
