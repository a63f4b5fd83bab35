package com.hs.biz_life.bean;

import java.io.Serializable;
import java.util.List;

public class MycourseBean implements Serializable {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {
        private int id;
        private String graphicUrl;
        private String courseName;
        private String taglibPrise;
        private com.hs.biz_life.bean.MycourseBean.ResultBean.YcShjConnoisseurInfoBean ycShjConnoisseurInfo;
        private String sectionNumber;
        private String joinNumber;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGraphicUrl() {
            return graphicUrl;
        }

        public void setGraphicUrl(String graphicUrl) {
            this.graphicUrl = graphicUrl;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getTaglibPrise() {
            return taglibPrise;
        }

        public void setTaglibPrise(String taglibPrise) {
            this.taglibPrise = taglibPrise;
        }

        public com.hs.biz_life.bean.MycourseBean.ResultBean.YcShjConnoisseurInfoBean getYcShjConnoisseurInfo() {
            return ycShjConnoisseurInfo;
        }

        public void setYcShjConnoisseurInfo(com.hs.biz_life.bean.MycourseBean.ResultBean.YcShjConnoisseurInfoBean ycShjConnoisseurInfo) {
            this.ycShjConnoisseurInfo = ycShjConnoisseurInfo;
        }

        public String getSectionNumber() {
            return sectionNumber;
        }

        public void setSectionNumber(String sectionNumber) {
            this.sectionNumber = sectionNumber;
        }

        public String getJoinNumber() {
            return joinNumber;
        }

        public void setJoinNumber(String joinNumber) {
            this.joinNumber = joinNumber;
        }

        public static class YcShjConnoisseurInfoBean implements Serializable {
            private String name;
            private String AWordIntroduction;
            private String userLogo;
            private String id;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAWordIntroduction() {
                return AWordIntroduction;
            }

            public void setAWordIntroduction(String AWordIntroduction) {
                this.AWordIntroduction = AWordIntroduction;
            }

            public String getUserLogo() {
                return userLogo;
            }

            public void setUserLogo(String userLogo) {
                this.userLogo = userLogo;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
