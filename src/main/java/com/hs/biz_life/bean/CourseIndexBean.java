/*
 * Holds the data for a course home view: a flag saying whether there is a course, plus three
 * course lists, two of them typed by MineCourseListBean and one by ExpertCourseListBean. Each
 * course item nests a holder for connoisseur details, and the two item classes each declare their
 * own nested holder class. No logic runs here. Every value is written by a setter and read back by
 * the matching getter, and nothing checks or derives one field from another. Until a setter runs,
 * reference fields are null and primitive fields hold their Java defaults: false, 0, 0.0 or 0L.
 */
package com.hs.biz_life.bean;

import java.util.List;

/**
 * 课程首页BEAN
 */
public class CourseIndexBean {

    /**
     * 是否有课
     */
    private boolean haveCourse;

    /**
     * Uses the same element type as mineCourseList rather than a type of its own, so a
     * MineCourseListBean can be placed in either list without conversion.
     */
    private List<MineCourseListBean> recommendCourseList;

    /**
     * Its element type differs from the other two lists in three field types: graphicUrl, and the
     * nested holder's updateTime and userId. Items cannot be moved between this list and the
     * others without copying field by field.
     */
    private List<ExpertCourseListBean> expertCourseList;

    /**
     * Null until setMineCourseList runs. Callers that iterate it must handle null as well as an
     * empty list.
     */
    private List<MineCourseListBean> mineCourseList;

    /**
     * Returns the stored flag as it was set, false by default. It is not computed from any list,
     * so it can be true while every list is null or empty, and the reverse.
     */
    public boolean isHaveCourse() {
        return haveCourse;
    }

    /**
     * Only assigns the flag. No list is touched or checked, so keeping the flag and the lists
     * consistent is up to the caller.
     */
    public void setHaveCourse(boolean haveCourse) {
        this.haveCourse = haveCourse;
    }

    /**
     * Returns the same list object that was stored, not a copy. Adding to or removing from the
     * result changes what this bean holds.
     */
    public List<MineCourseListBean> getRecommendCourseList() {
        return recommendCourseList;
    }

    /**
     * Stores the reference it is given, null included. Later changes the caller makes to that list
     * show through getRecommendCourseList.
     */
    public void setRecommendCourseList(List<MineCourseListBean> recommendCourseList) {
        this.recommendCourseList = recommendCourseList;
    }

    /**
     * Returns the stored reference itself, so edits to the returned list reach this bean.
     */
    public List<ExpertCourseListBean> getExpertCourseList() {
        return expertCourseList;
    }

    /**
     * Assigns the given list by reference. A null argument replaces any earlier list with null.
     */
    public void setExpertCourseList(List<ExpertCourseListBean> expertCourseList) {
        this.expertCourseList = expertCourseList;
    }

    /**
     * Returns the list given to setMineCourseList, or null if that setter has not run.
     */
    public List<MineCourseListBean> getMineCourseList() {
        return mineCourseList;
    }

    /**
     * Keeps the caller's list object rather than copying it, so the caller and this bean share the
     * same list.
     */
    public void setMineCourseList(List<MineCourseListBean> mineCourseList) {
        this.mineCourseList = mineCourseList;
    }

    /**
     * One course item as used by recommendCourseList and mineCourseList. It is a static nested
     * class, so it can be created as new CourseIndexBean.MineCourseListBean() with no outer
     * instance. It has only the implicit no-argument constructor, and every field starts unset.
     */
    public static class MineCourseListBean {
        private String taglibPrise;
        /**
         * Held as an int, not a boolean, and no setter limits its range. Any int value can be
         * stored here, so callers should not assume only two values.
         */
        private int isBuy;
        /**
         * Stored as a double, so sums of prices use binary floating point. For example, 0.1 + 0.2
         * gives 0.30000000000000004, so values need rounding before they are displayed.
         */
        private double currentPrise;
        private double linePrise;
        private int id;
        private String courseName;
        private int courseType;
        private String voidUrl;
        private String voidHomepageUrl;
        /**
         * Typed String here, but the same-named field in ExpertCourseListBean is typed Object, so
         * code shared by both item types cannot read it through one signature.
         */
        private String graphicUrl;
        private int isExclusive;
        private int sectionNumber;
        private String connoisseurId;
        private String goodsId;
        private int courseTypeId;
        /**
         * Object-typed like several fields below it. Any value can be stored, and a reader has to
         * test its runtime type before casting it.
         */
        private Object courseState;
        /**
         * A primitive long, so an unset value reads as 0L rather than null. A reader cannot tell
         * an unset value from a stored zero.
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
        private Object courseIntroduction;
        /**
         * Null until setYcShjConnoisseurInfo runs. Code reading nested fields through
         * getYcShjConnoisseurInfo() must check for null first.
         */
        private YcShjConnoisseurInfoBeanX ycShjConnoisseurInfo;
        private int supportNum;
        private int joinStatus;
        private int parentCount;

        public String getTaglibPrise() {
            return taglibPrise;
        }

        public void setTaglibPrise(String taglibPrise) {
            this.taglibPrise = taglibPrise;
        }

        public int getIsBuy() {
            return isBuy;
        }

        public void setIsBuy(int isBuy) {
            this.isBuy = isBuy;
        }

        /**
         * Returns the double exactly as stored, with no rounding or currency formatting.
         */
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

        /**
         * Returns the value as stored. Nothing here checks its format or whether it is null or
         * empty.
         */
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

        public String getConnoisseurId() {
            return connoisseurId;
        }

        public void setConnoisseurId(String connoisseurId) {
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

        /**
         * Returns 0L when the setter was never called, the same value as an explicitly stored
         * zero.
         */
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

        public Object getCourseIntroduction() {
            return courseIntroduction;
        }

        public void setCourseIntroduction(Object courseIntroduction) {
            this.courseIntroduction = courseIntroduction;
        }

        /**
         * Returns the stored holder reference, not a copy, so changes made through it alter this
         * item's nested data.
         */
        public YcShjConnoisseurInfoBeanX getYcShjConnoisseurInfo() {
            return ycShjConnoisseurInfo;
        }

        public void setYcShjConnoisseurInfo(YcShjConnoisseurInfoBeanX ycShjConnoisseurInfo) {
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

        public int getParentCount() {
            return parentCount;
        }

        public void setParentCount(int parentCount) {
            this.parentCount = parentCount;
        }

        /**
         * The connoisseur holder nested inside MineCourseListBean. Its updateTime and userId are
         * primitives, while the same fields in YcShjConnoisseurInfoBean are Object. The two holder
         * classes are not interchangeable, even though they have the same field names.
         */
        public static class YcShjConnoisseurInfoBeanX {
            private int id;
            private String name;
            private Object headPortrait;
            private int typeId;
            private Object createTime;
            private int userState;
            /**
             * A primitive long here, defaulting to 0L. The counterpart in YcShjConnoisseurInfoBean
             * is Object and defaults to null.
             */
            private long updateTime;
            /**
             * Typed int here, so an unset value reads as 0. The sibling holder stores userId as
             * Object.
             */
            private int userId;
            private Object homepagePictures;
            private String introduction;
            /**
             * Its lowercase first letter is followed by an uppercase one. Because of this, the
             * accessors below are named getAWordIntroduction and setAWordIntroduction.
             */
            private String aWordIntroduction;
            private Object userLogo;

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

            public Object getHeadPortrait() {
                return headPortrait;
            }

            public void setHeadPortrait(Object headPortrait) {
                this.headPortrait = headPortrait;
            }

            public int getTypeId() {
                return typeId;
            }

            public void setTypeId(int typeId) {
                this.typeId = typeId;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Object createTime) {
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

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public Object getHomepagePictures() {
                return homepagePictures;
            }

            public void setHomepagePictures(Object homepagePictures) {
                this.homepagePictures = homepagePictures;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            /**
             * JavaBeans introspection derives the property name "AWordIntroduction" from this
             * accessor, because the first two letters after "get" are both uppercase and the name
             * is left unchanged. The field itself is aWordIntroduction, so tools keyed by field
             * name and tools keyed by accessor name see different names.
             */
            public String getAWordIntroduction() {
                return aWordIntroduction;
            }

            public void setAWordIntroduction(String aWordIntroduction) {
                this.aWordIntroduction = aWordIntroduction;
            }

            public Object getUserLogo() {
                return userLogo;
            }

            public void setUserLogo(Object userLogo) {
                this.userLogo = userLogo;
            }
        }
    }

    /**
     * The element type of expertCourseList. It has the same field names as MineCourseListBean and
     * the same implicit no-argument constructor. It differs in graphicUrl being Object, and in
     * holding its own nested YcShjConnoisseurInfoBean.
     */
    public static class ExpertCourseListBean {

        private String taglibPrise;
        private int isBuy;
        private double currentPrise;
        private double linePrise;
        private int id;
        private String courseName;
        private int courseType;
        private String voidUrl;
        private String voidHomepageUrl;
        /**
         * Typed Object here, unlike the String field of the same name in MineCourseListBean.
         * Readers must check the runtime type before treating it as text.
         */
        private Object graphicUrl;
        private int isExclusive;
        private int sectionNumber;
        private String connoisseurId;
        private String goodsId;
        private int courseTypeId;
        private Object courseState;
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
        private Object courseIntroduction;
        /**
         * Null until its setter runs. Its type is the holder declared inside this class, not
         * YcShjConnoisseurInfoBeanX.
         */
        private YcShjConnoisseurInfoBean ycShjConnoisseurInfo;
        private int supportNum;
        private int joinStatus;
        private int parentCount;

        public String getTaglibPrise() {
            return taglibPrise;
        }

        public void setTaglibPrise(String taglibPrise) {
            this.taglibPrise = taglibPrise;
        }

        public int getIsBuy() {
            return isBuy;
        }

        public void setIsBuy(int isBuy) {
            this.isBuy = isBuy;
        }

        /**
         * Returns the stored double. Comparing prices with == can fail for values that print
         * alike, because they are floating-point numbers.
         */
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

        /**
         * Returns Object, so getting a String here needs a runtime type check and a cast.
         */
        public Object getGraphicUrl() {
            return graphicUrl;
        }

        public void setGraphicUrl(Object graphicUrl) {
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

        public String getConnoisseurId() {
            return connoisseurId;
        }

        public void setConnoisseurId(String connoisseurId) {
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

        /**
         * Primitive long, so 0L stands for both unset and an explicit zero.
         */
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

        public Object getCourseIntroduction() {
            return courseIntroduction;
        }

        public void setCourseIntroduction(Object courseIntroduction) {
            this.courseIntroduction = courseIntroduction;
        }

        /**
         * Returns the stored holder reference, or null if setYcShjConnoisseurInfo has not run.
         */
        public YcShjConnoisseurInfoBean getYcShjConnoisseurInfo() {
            return ycShjConnoisseurInfo;
        }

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

        public int getParentCount() {
            return parentCount;
        }

        public void setParentCount(int parentCount) {
            this.parentCount = parentCount;
        }

        /**
         * The holder nested in ExpertCourseListBean. Besides the fields shared with
         * YcShjConnoisseurInfoBeanX, it types updateTime and userId as Object, so both can be null
         * and accept any value.
         */
        public static class YcShjConnoisseurInfoBean {
            private int id;
            private String name;
            private Object headPortrait;
            private int typeId;
            private Object createTime;
            private int userState;
            /**
             * Object-typed and null by default, while the sibling holder uses a long that defaults
             * to 0L.
             */
            private Object updateTime;
            /**
             * Object here, so an unset value reads as null rather than 0, and numeric use needs a
             * cast after a type check.
             */
            private Object userId;
            private Object homepagePictures;
            private String introduction;
            private String aWordIntroduction;
            private Object userLogo;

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

            public Object getHeadPortrait() {
                return headPortrait;
            }

            public void setHeadPortrait(Object headPortrait) {
                this.headPortrait = headPortrait;
            }

            public int getTypeId() {
                return typeId;
            }

            public void setTypeId(int typeId) {
                this.typeId = typeId;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public int getUserState() {
                return userState;
            }

            public void setUserState(int userState) {
                this.userState = userState;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * Returns whatever object was stored, possibly null. Arithmetic on it needs an
             * instanceof check and a cast first.
             */
            public Object getUserId() {
                return userId;
            }

            public void setUserId(Object userId) {
                this.userId = userId;
            }

            public Object getHomepagePictures() {
                return homepagePictures;
            }

            public void setHomepagePictures(Object homepagePictures) {
                this.homepagePictures = homepagePictures;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            /**
             * Introspection derives the same "AWordIntroduction" property name here as in the
             * sibling holder, because the letter after "get" and the one after it are both
             * uppercase.
             */
            public String getAWordIntroduction() {
                return aWordIntroduction;
            }

            public void setAWordIntroduction(String aWordIntroduction) {
                this.aWordIntroduction = aWordIntroduction;
            }

            public Object getUserLogo() {
                return userLogo;
            }

            public void setUserLogo(Object userLogo) {
                this.userLogo = userLogo;
            }
        }
    }
}
