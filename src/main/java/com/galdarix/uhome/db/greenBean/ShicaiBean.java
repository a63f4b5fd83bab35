package com.galdarix.uhome.db.greenBean;

/**
 * Entity mapped to table "SHICAI_BEAN".
 */
public class ShicaiBean {

    private Long id;
    private String recipeId;
    private String name;
    private String amount;
    private String isZhuliao;
    private String userId;

    public ShicaiBean() {
    }

    public ShicaiBean(Long id) {
        this.id = id;
    }

    public ShicaiBean(Long id, String recipeId, String name, String amount, String isZhuliao, String userId) {
        this.id = id;
        this.recipeId = recipeId;
        this.name = name;
        this.amount = amount;
        this.isZhuliao = isZhuliao;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getIsZhuliao() {
        return isZhuliao;
    }

    public void setIsZhuliao(String isZhuliao) {
        this.isZhuliao = isZhuliao;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
