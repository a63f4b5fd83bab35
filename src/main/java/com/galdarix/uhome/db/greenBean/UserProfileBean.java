package com.galdarix.uhome.db.greenBean;

/**
 * Entity mapped to table "USER_PROFILE_BEAN".
 */
public class UserProfileBean {

    private Long id;
    private String realName;
    private String nickName;
    private String address;
    private String city;
    private String birthDay;
    private String gender;
    private String height;
    private String weight;
    private String avater;

    public UserProfileBean() {
    }

    public UserProfileBean(Long id) {
        this.id = id;
    }

    public UserProfileBean(Long id, String realName, String nickName, String address, String city, String birthDay, String gender, String height, String weight, String avater) {
        this.id = id;
        this.realName = realName;
        this.nickName = nickName;
        this.address = address;
        this.city = city;
        this.birthDay = birthDay;
        this.gender = gender;
        this.height = height;
        this.weight = weight;
        this.avater = avater;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getAvater() {
        return avater;
    }

    public void setAvater(String avater) {
        this.avater = avater;
    }
}
