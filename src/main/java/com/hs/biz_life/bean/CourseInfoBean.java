package com.hs.biz_life.bean;

import java.io.Serializable;
import java.util.List;

public class CourseInfoBean implements Serializable {
    private YcShjConnoisseurInfoBean ycShjConnoisseurInfo;
    private YcShjCourseInfoBean ycShjCourseInfo;
    private List<YcShjCourseInfosBean> ycShjCourseInfos;
    private String supportNum;
    private boolean hasPraise;
    private int joinStatus;

    public YcShjConnoisseurInfoBean getYcShjConnoisseurInfo() {
        return ycShjConnoisseurInfo;
    }

    public void setYcShjConnoisseurInfo(YcShjConnoisseurInfoBean ycShjConnoisseurInfo) {
        this.ycShjConnoisseurInfo = ycShjConnoisseurInfo;
    }

    public YcShjCourseInfoBean getYcShjCourseInfo() {
        return ycShjCourseInfo;
    }

    public void setYcShjCourseInfo(YcShjCourseInfoBean ycShjCourseInfo) {
        this.ycShjCourseInfo = ycShjCourseInfo;
    }

    public List<YcShjCourseInfosBean> getYcShjCourseInfos() {
        return ycShjCourseInfos;
    }

    public void setYcShjCourseInfos(List<YcShjCourseInfosBean> ycShjCourseInfos) {
        this.ycShjCourseInfos = ycShjCourseInfos;
    }

    public String getSupportNum() {
        return supportNum;
    }

    public void setSupportNum(String supportNum) {
        this.supportNum = supportNum;
    }

    public boolean isHasPraise() {
        return hasPraise;
    }

    public void setHasPraise(boolean hasPraise) {
        this.hasPraise = hasPraise;
    }

    public int getJoinStatus() {
        return joinStatus;
    }

    public void setJoinStatus(int joinStatus) {
        this.joinStatus = joinStatus;
    }

    public static class YcShjCourseInfosBean implements Serializable {
        private int id;
        private String courseName;
        private int isBuy;
        private int currentPrise;
        private String graphicUrl;
        private int joinStatus;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public int getIsBuy() {
            return isBuy;
        }

        public void setIsBuy(int isBuy) {
            this.isBuy = isBuy;
        }

        public int getCurrentPrise() {
            return currentPrise;
        }

        public void setCurrentPrise(int currentPrise) {
            this.currentPrise = currentPrise;
        }

        public String getGraphicUrl() {
            return graphicUrl;
        }

        public void setGraphicUrl(String graphicUrl) {
            this.graphicUrl = graphicUrl;
        }

        public int getJoinStatus() {
            return joinStatus;
        }

        public void setJoinStatus(int joinStatus) {
            this.joinStatus = joinStatus;
        }
    }

    public static class YcShjConnoisseurInfoBean implements Serializable {
        private String id;
        private String name;
        private String userLogo;
        private String headPortrait;
        private String AWordIntroduction;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUserLogo() {
            return userLogo;
        }

        public void setUserLogo(String userLogo) {
            this.userLogo = userLogo;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public String getAWordIntroduction() {
            return AWordIntroduction;
        }

        public void setAWordIntroduction(String AWordIntroduction) {
            this.AWordIntroduction = AWordIntroduction;
        }
    }

    public static class YcShjCourseInfoBean implements Serializable {
        private String id;
        private String courseName;
        private int isBuy;
        private String completeUrl;
        private String promptUrl;
        private int currentPrise;
        private String goodsId;
        private int sectionNumber;
        private String whichSection;
        private int courseType;
        private String voidHomepageUrl;
        private String voidUrl;
        private String isExclusive;
        private String joinNumber;
        private int linePrise;
        private String courseAbstract;
        private String courseIntroduction;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public int getIsBuy() {
            return isBuy;
        }

        public void setIsBuy(int isBuy) {
            this.isBuy = isBuy;
        }

        public String getCompleteUrl() {
            return completeUrl;
        }

        public void setCompleteUrl(String completeUrl) {
            this.completeUrl = completeUrl;
        }

        public String getPromptUrl() {
            return promptUrl;
        }

        public void setPromptUrl(String promptUrl) {
            this.promptUrl = promptUrl;
        }

        public int getCurrentPrise() {
            return currentPrise;
        }

        public void setCurrentPrise(int currentPrise) {
            this.currentPrise = currentPrise;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public int getSectionNumber() {
            return sectionNumber;
        }

        public void setSectionNumber(int sectionNumber) {
            this.sectionNumber = sectionNumber;
        }

        public String getWhichSection() {
            return whichSection;
        }

        public void setWhichSection(String whichSection) {
            this.whichSection = whichSection;
        }

        public int getCourseType() {
            return courseType;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public String getVoidHomepageUrl() {
            return voidHomepageUrl;
        }

        public void setVoidHomepageUrl(String voidHomepageUrl) {
            this.voidHomepageUrl = voidHomepageUrl;
        }

        public String getVoidUrl() {
            return voidUrl;
        }

        public void setVoidUrl(String voidUrl) {
            this.voidUrl = voidUrl;
        }

        public String getIsExclusive() {
            return isExclusive;
        }

        public void setIsExclusive(String isExclusive) {
            this.isExclusive = isExclusive;
        }

        public String getJoinNumber() {
            return joinNumber;
        }

        public void setJoinNumber(String joinNumber) {
            this.joinNumber = joinNumber;
        }

        public int getLinePrise() {
            return linePrise;
        }

        public void setLinePrise(int linePrise) {
            this.linePrise = linePrise;
        }

        public String getCourseAbstract() {
            return courseAbstract;
        }

        public void setCourseAbstract(String courseAbstract) {
            this.courseAbstract = courseAbstract;
        }

        public String getCourseIntroduction() {
            return courseIntroduction;
        }

        public void setCourseIntroduction(String courseIntroduction) {
            this.courseIntroduction = courseIntroduction;
        }
    }
}
