package com.galdarix.uhome.db.greenBean;

/**
 * Entity mapped to table "STEP_BEAN".
 */
public class StepBean {

    private Long id;
    private String recipeId;
    private Integer stepNum;
    private String desc;
    private String stepImg;
    private String dougouUrl;
    private String userId;

    public StepBean() {
    }

    public StepBean(Long id) {
        this.id = id;
    }

    public StepBean(Long id, String recipeId, Integer stepNum, String desc, String stepImg, String dougouUrl, String userId) {
        this.id = id;
        this.recipeId = recipeId;
        this.stepNum = stepNum;
        this.desc = desc;
        this.stepImg = stepImg;
        this.dougouUrl = dougouUrl;
        this.userId = userId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRecipeId() {
        return recipeId;
    }

    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    public Integer getStepNum() {
        return stepNum;
    }

    public void setStepNum(Integer stepNum) {
        this.stepNum = stepNum;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getStepImg() {
        return stepImg;
    }

    public void setStepImg(String stepImg) {
        this.stepImg = stepImg;
    }

    public String getDougouUrl() {
        return dougouUrl;
    }

    public void setDougouUrl(String dougouUrl) {
        this.dougouUrl = dougouUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
