package com.galdarix.uhome.db.greenBean;

/**
 * Entity mapped to table "FOOD_TYPE_BEAN".
 */
public class FoodTypeBean {

    private Long id;
    private Long time;
    private Integer type;
    private String mac;

    public FoodTypeBean() {
    }

    public FoodTypeBean(Long id) {
        this.id = id;
    }

    public FoodTypeBean(Long id, Long time, Integer type, String mac) {
        this.id = id;
        this.time = time;
        this.type = type;
        this.mac = mac;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
