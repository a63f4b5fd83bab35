package com.hs.biz_life.bean;

import java.io.Serializable;
import java.util.List;

public class AllCourseBean implements Serializable {
    private PageVoBean pageVo;

    public PageVoBean getPageVo() {
        return pageVo;
    }

    public void setPageVo(PageVoBean pageVo) {
        this.pageVo = pageVo;
    }

    public static class PageVoBean implements Serializable {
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
            private YcShjConnoisseurInfoBean ycShjConnoisseurInfo;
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

            public YcShjConnoisseurInfoBean getYcShjConnoisseurInfo() {
                return ycShjConnoisseurInfo;
            }

            public void setYcShjConnoisseurInfo(YcShjConnoisseurInfoBean ycShjConnoisseurInfo) {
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
                private String userLogo;
                private String name;
                private String AWordIntroduction;
                private String id;

                public String getUserLogo() {
                    return userLogo;
                }

                public void setUserLogo(String userLogo) {
                    this.userLogo = userLogo;
                }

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

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }
            }
        }
    }
}
