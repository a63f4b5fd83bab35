/*
 * Holds one order record: identifiers for the order, user, account, machine and serial number, a
 * name, integer cooking settings for mode, total time, target, brew and keep-warm temperatures and
 * stage times, plus zone, icon and a creation stamp. It has only the implicit no-arg constructor,
 * so every field starts unset and is filled through its setter. toString prints every field,
 * quoting the strings and leaving the ints bare.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.minePage.body;

public class AddOrderBodyIFavine {

    /**
     * Being an int, id starts at 0 when never set, so 0 here cannot be told apart from an explicit
     * id of 0.
     */
    private int id;//Id
    private String userId;//userId
    private String machineId;//机器id
    private String userIdHaier;//账号ID
    private String serialNumber;//SN
    private String name;//订单名
    /**
     * Every int field from here on defaults to 0 if its setter is not called. A body built with
     * only some settings carries 0 for the rest, indistinguishable from a chosen 0, since no field
     * can be null.
     */
    private int model;//蒸煮模式
    private int time;//整个蒸煮时间
    private int targetTemperature;//目标温度
    private int brewTemp;        //煮制温度
    private int brewTime;          //煮制时间
    private int simmerTime;       //焖时间
    /**
     * Stored as a plain int with no unit conversion, so whatever scale the caller uses is kept as
     * given.
     */
    private int brewExpectTimer;  //预计完成时间
    private int keepBrewTime;     //保温时间
    private int keepBrewTemperature;  //保温温度

    private String zone;             //时区
    private String icon;              //菜谱图标
    /**
     * An int holds at most 2,147,483,647, so a second count fits but a millisecond count of the
     * present time does not and would overflow if cast in.
     */
    private int createDate;              //时间戳

    @Override
    public String toString() {
        return "AddOrderBodyIFavine{" +
                "id=" + id +
                ", userId='" + userId + '\'' +
                ", machineId='" + machineId + '\'' +
                ", userIdHaier='" + userIdHaier + '\'' +
                ", serialNumber='" + serialNumber + '\'' +
                ", name='" + name + '\'' +
                ", model=" + model +
                ", time=" + time +
                ", targetTemperature=" + targetTemperature +
                ", brewTemp=" + brewTemp +
                ", brewTime=" + brewTime +
                ", simmerTime=" + simmerTime +
                ", brewExpectTimer=" + brewExpectTimer +
                ", keepBrewTime=" + keepBrewTime +
                ", keepBrewTemperature=" + keepBrewTemperature +
                ", zone='" + zone + '\'' +
                ", icon='" + icon + '\'' +
                ", createDate=" + createDate +
                '}';
    }

    /**
     * Getters and setters copy values straight in and out with no checks, so nulls and negative
     * numbers are stored as given.
     */
    public String getUserIdHaier() {
        return userIdHaier;
    }

    public void setUserIdHaier(String userIdHaier) {
        this.userIdHaier = userIdHaier;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMachineId() {
        return machineId;
    }

    public void setMachineId(String machineId) {
        this.machineId = machineId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getModel() {
        return model;
    }

    public void setModel(int model) {
        this.model = model;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getTargetTemperature() {
        return targetTemperature;
    }

    public void setTargetTemperature(int targetTemperature) {
        this.targetTemperature = targetTemperature;
    }

    public int getBrewTemp() {
        return brewTemp;
    }

    public void setBrewTemp(int brewTemp) {
        this.brewTemp = brewTemp;
    }

    public int getBrewTime() {
        return brewTime;
    }

    public void setBrewTime(int brewTime) {
        this.brewTime = brewTime;
    }

    public int getSimmerTime() {
        return simmerTime;
    }

    public void setSimmerTime(int simmerTime) {
        this.simmerTime = simmerTime;
    }

    public int getBrewExpectTimer() {
        return brewExpectTimer;
    }

    public void setBrewExpectTimer(int brewExpectTimer) {
        this.brewExpectTimer = brewExpectTimer;
    }

    public int getKeepBrewTime() {
        return keepBrewTime;
    }

    public void setKeepBrewTime(int keepBrewTime) {
        this.keepBrewTime = keepBrewTime;
    }

    public int getKeepBrewTemperature() {
        return keepBrewTemperature;
    }

    public void setKeepBrewTemperature(int keepBrewTemperature) {
        this.keepBrewTemperature = keepBrewTemperature;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getCreateDate() {
        return createDate;
    }

    public void setCreateDate(int createDate) {
        this.createDate = createDate;
    }
}
