package com.galdarix.uhome.db.greenBean;

/**
 * Entity mapped to table "CHOICE_BEAN".
 */
public class ChoiceBean {

    private Long id;
    private String activityId;
    private String activityType;
    private String activityName;
    private String activityDesc;
    private String activityStartTime;
    private String activityEndTime;
    private String activityImage;
    private String activityUrl;

    public ChoiceBean() {
    }

    public ChoiceBean(Long id) {
        this.id = id;
    }

    public ChoiceBean(Long id, String activityId, String activityType, String activityName, String activityDesc, String activityStartTime, String activityEndTime, String activityImage, String activityUrl) {
        this.id = id;
        this.activityId = activityId;
        this.activityType = activityType;
        this.activityName = activityName;
        this.activityDesc = activityDesc;
        this.activityStartTime = activityStartTime;
        this.activityEndTime = activityEndTime;
        this.activityImage = activityImage;
        this.activityUrl = activityUrl;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityDesc() {
        return activityDesc;
    }

    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc;
    }

    public String getActivityStartTime() {
        return activityStartTime;
    }

    public void setActivityStartTime(String activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public void setActivityEndTime(String activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public String getActivityImage() {
        return activityImage;
    }

    public void setActivityImage(String activityImage) {
        this.activityImage = activityImage;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }
}
