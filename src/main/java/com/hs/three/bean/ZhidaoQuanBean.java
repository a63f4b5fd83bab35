package com.hs.three.bean;

import java.io.Serializable;
import java.util.List;

public class ZhidaoQuanBean implements Serializable {
    private List<YcZdCircleVoListBean> ycZdCircleVoList;
    private int show_circle_id;
    private int my_rank;

    public List<YcZdCircleVoListBean> getYcZdCircleVoList() {
        return ycZdCircleVoList;
    }

    public void setYcZdCircleVoList(List<YcZdCircleVoListBean> ycZdCircleVoList) {
        this.ycZdCircleVoList = ycZdCircleVoList;
    }

    public int getShow_circle_id() {
        return show_circle_id;
    }

    public void setShow_circle_id(int show_circle_id) {
        this.show_circle_id = show_circle_id;
    }

    public int getMy_rank() {
        return my_rank;
    }

    public void setMy_rank(int my_rank) {
        this.my_rank = my_rank;
    }

    public static class YcZdCircleVoListBean implements Serializable {
        private int circleId;
        private String circleName;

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
    }
}
