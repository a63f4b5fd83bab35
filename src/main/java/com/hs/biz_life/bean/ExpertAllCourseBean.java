/*
 * Holds one course record as plain mutable state. Each private field is read and written only
 * through its public get/set pair, and no method checks, converts or derives a value. A nested
 * static class holds a linked profile, reached through getYcShjConnoisseurInfo. Primitive fields
 * start at 0 when never set, while String, Long, Object and nested-bean fields start as null, so
 * readers must handle null there. Nothing is synchronized, so an instance shared across threads
 * needs outside locking.
 */
package com.hs.biz_life.bean;

public class ExpertAllCourseBean {

    /**
     * Kept as a String, apart from the two double price fields. No code here keeps it in step with
     * them.
     */
    private String taglibPrise;
    private int isBuy;
    /**
     * Both prices are double, so they carry binary floating-point rounding. For example, 0.1 + 0.2
     * yields 0.30000000000000004, so compare or sum them with a tolerance, or convert them before
     * showing.
     */
    private double currentPrise;
    private double linePrise;
    private int id;
    private String courseName;
    private int courseType;
    private String voidUrl;
    private String voidHomepageUrl;
    private String graphicUrl;
    private int isExclusive;
    private int sectionNumber;
    /**
     * This is a Long, unlike the int id fields, so it can be null. Assigning getConnoisseurId() to
     * a long unboxes it and throws NullPointerException when it is unset.
     */
    private Long connoisseurId;
    private String goodsId;
    private int courseTypeId;
    /**
     * This and the other Object-typed fields below accept any value. Callers must cast what the
     * getter returns, and a wrong cast fails with ClassCastException at run time.
     */
    private Object courseState;
    /**
     * createTime is a primitive long and reads 0 when never set, while updateTime is an Object and
     * reads null.
     */
    private long createTime;
    private Object updateTime;
    private int joinNumber;
    private Object parentId;
    private Object isEssence;
    private Object onlineTime;
    private Object complete;
    private Object courseAbstract;
    private Object whichSection;
    private Object shareUrl;
    private Object completeUrl;
    private Object promptUrl;
    private Object isRecommendYou;
    private Object recommendTime;
    private Object courseIntroduction;

    public String getTaglibPrise() {
        return taglibPrise;
    }

    public void setTaglibPrise(String taglibPrise) {
        this.taglibPrise = taglibPrise;
    }

    /**
     * These four fields are declared after the first accessors, but Java field order has no effect
     * on behavior. Their accessors sit further down, and parentCount's come after the nested
     * class.
     */
    private YcShjConnoisseurInfoBean ycShjConnoisseurInfo;
    private int supportNum;
    private int joinStatus;
    private int parentCount;
    /**
     * isBuy and isExclusive are int values with get/set accessors, not boolean ones, so callers
     * compare numbers. No code here limits which numbers are stored.
     */
    public int getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    public double getCurrentPrise() {
        return currentPrise;
    }

    public void setCurrentPrise(double currentPrise) {
        this.currentPrise = currentPrise;
    }

    public double getLinePrise() {
        return linePrise;
    }

    public void setLinePrise(double linePrise) {
        this.linePrise = linePrise;
    }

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

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public String getVoidUrl() {
        return voidUrl;
    }

    public void setVoidUrl(String voidUrl) {
        this.voidUrl = voidUrl;
    }

    public String getVoidHomepageUrl() {
        return voidHomepageUrl;
    }

    public void setVoidHomepageUrl(String voidHomepageUrl) {
        this.voidHomepageUrl = voidHomepageUrl;
    }

    public String getGraphicUrl() {
        return graphicUrl;
    }

    public void setGraphicUrl(String graphicUrl) {
        this.graphicUrl = graphicUrl;
    }

    public int getIsExclusive() {
        return isExclusive;
    }

    public void setIsExclusive(int isExclusive) {
        this.isExclusive = isExclusive;
    }

    public int getSectionNumber() {
        return sectionNumber;
    }

    public void setSectionNumber(int sectionNumber) {
        this.sectionNumber = sectionNumber;
    }

    public Long getConnoisseurId() {
        return connoisseurId;
    }

    public void setConnoisseurId(Long connoisseurId) {
        this.connoisseurId = connoisseurId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getCourseTypeId() {
        return courseTypeId;
    }

    public void setCourseTypeId(int courseTypeId) {
        this.courseTypeId = courseTypeId;
    }

    public Object getCourseState() {
        return courseState;
    }

    public void setCourseState(Object courseState) {
        this.courseState = courseState;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public int getJoinNumber() {
        return joinNumber;
    }

    public void setJoinNumber(int joinNumber) {
        this.joinNumber = joinNumber;
    }

    public Object getParentId() {
        return parentId;
    }

    public void setParentId(Object parentId) {
        this.parentId = parentId;
    }

    public Object getIsEssence() {
        return isEssence;
    }

    public void setIsEssence(Object isEssence) {
        this.isEssence = isEssence;
    }

    public Object getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(Object onlineTime) {
        this.onlineTime = onlineTime;
    }

    public Object getComplete() {
        return complete;
    }

    public void setComplete(Object complete) {
        this.complete = complete;
    }

    public Object getCourseAbstract() {
        return courseAbstract;
    }

    public void setCourseAbstract(Object courseAbstract) {
        this.courseAbstract = courseAbstract;
    }

    public Object getWhichSection() {
        return whichSection;
    }

    public void setWhichSection(Object whichSection) {
        this.whichSection = whichSection;
    }

    public Object getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(Object shareUrl) {
        this.shareUrl = shareUrl;
    }

    public Object getCompleteUrl() {
        return completeUrl;
    }

    public void setCompleteUrl(Object completeUrl) {
        this.completeUrl = completeUrl;
    }

    public Object getPromptUrl() {
        return promptUrl;
    }

    public void setPromptUrl(Object promptUrl) {
        this.promptUrl = promptUrl;
    }

    public Object getIsRecommendYou() {
        return isRecommendYou;
    }

    public void setIsRecommendYou(Object isRecommendYou) {
        this.isRecommendYou = isRecommendYou;
    }

    public Object getRecommendTime() {
        return recommendTime;
    }

    public void setRecommendTime(Object recommendTime) {
        this.recommendTime = recommendTime;
    }

    public Object getCourseIntroduction() {
        return courseIntroduction;
    }

    public void setCourseIntroduction(Object courseIntroduction) {
        this.courseIntroduction = courseIntroduction;
    }

    /**
     * Returns the stored nested bean itself, so changes made through it show in this course. It is
     * null until the setter is called.
     */
    public YcShjConnoisseurInfoBean getYcShjConnoisseurInfo() {
        return ycShjConnoisseurInfo;
    }

    /**
     * Stores the reference given, not a copy, so a later change to the passed bean is seen here
     * too.
     */
    public void setYcShjConnoisseurInfo(YcShjConnoisseurInfoBean ycShjConnoisseurInfo) {
        this.ycShjConnoisseurInfo = ycShjConnoisseurInfo;
    }

    public int getSupportNum() {
        return supportNum;
    }

    public void setSupportNum(int supportNum) {
        this.supportNum = supportNum;
    }

    public int getJoinStatus() {
        return joinStatus;
    }

    public void setJoinStatus(int joinStatus) {
        this.joinStatus = joinStatus;
    }

    /**
     * Static, so it can be built and filled without an outer course instance. No field links it
     * back to that course.
     */
    public static class YcShjConnoisseurInfoBean {

        private int id;
        private String name;
        private String headPortrait;
        private int typeId;
        /**
         * Here both createTime and updateTime are long, unlike the outer class, where updateTime
         * is an Object.
         */
        private long createTime;
        private int userState;
        private long updateTime;
        /**
         * userId is an Object here, so like the outer Object fields it needs a cast when read.
         */
        private Object userId;
        private String homepagePictures;
        private String aWordIntroduction;
        private String userLogo;
        private String shareUrl;
        private String introduction;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getUserState() {
            return userState;
        }

        public void setUserState(int userState) {
            this.userState = userState;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public String getHomepagePictures() {
            return homepagePictures;
        }

        public void setHomepagePictures(String homepagePictures) {
            this.homepagePictures = homepagePictures;
        }

        /**
         * Under the standard JavaBeans naming rule, a name whose first two letters are capitals
         * keeps its case. Tools that read properties from getAWordIntroduction therefore see the
         * property AWordIntroduction, not the field name aWordIntroduction.
         */
        public String getAWordIntroduction() {
            return aWordIntroduction;
        }

        public void setAWordIntroduction(String aWordIntroduction) {
            this.aWordIntroduction = aWordIntroduction;
        }

        public String getUserLogo() {
            return userLogo;
        }

        public void setUserLogo(String userLogo) {
            this.userLogo = userLogo;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }
    }

    /**
     * Accessors for the parentCount field declared near the top. It is an int, so it reads 0 when
     * never set.
     */
    public int getParentCount() {
        return parentCount;
    }

    public void setParentCount(int parentCount) {
        this.parentCount = parentCount;
    }
}
