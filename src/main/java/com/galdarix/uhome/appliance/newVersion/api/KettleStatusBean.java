/*
 * Holds one snapshot of a kettle's state as plain mutable fields with getters and setters, next to
 * int constant groups for work type, boil mode, kettle status and error code. Nothing here
 * validates a field or links it to a constant group, so callers store and read raw ints. toString
 * prints every field.
 */
package com.galdarix.uhome.appliance.newVersion.api;

public class KettleStatusBean {

    /**
     * The work-type codes run from 1 to 4, so a new bean's workType, which starts at the int
     * default 0, matches none of them until set.
     */
    public static final int WORK_TYPE_HOTKEY = 1;
    public static final int WORK_TYPE_FAV = 2;
    public static final int WORK_TYPE_ORDER = 3;
    public static final int WORK_TYPE_CLOUD = 4;

    /**
     * The boil-mode values are not contiguous: this group has no 4. Code that steps through the
     * range must not assume every number in 1 to 8 has a constant.
     */
    public static final int BOIL_MODE_REGIMEN_TEA = 1;
    public static final int BOIL_MODE_REGIMEN_SOUP = 2;
    public static final int BOIL_MODE_MEDICATED_FOOD = 3;
    public static final int BOIL_MODE_MILK = 5;
    public static final int BOIL_MODE_TEA = 6;
    public static final int BOIL_MODE_WATER = 7;
    public static final int BOIL_MODE_DECHLORINATION = 8;

    /**
     * The status codes run from 0 to 6. A new bean's kettleStatus is 0, the same value as
     * KETTLE_STATUS_NO_KETTlE, until setKettleStatus is called.
     */
    public static final int KETTLE_STATUS_NO_KETTlE=0;
    public static final int KETTLE_STATUS_OFF = 1;
    public static final int KETTLE_STATUS_STANDBY = 2;
    public static final int KETTLE_STATUS_BOILING = 3;
    public static final int KETTLE_STATUS_KEEPWARMING = 4;
    public static final int KETTLE_STATUS_PAUSE = 5;
    public static final int KETTLE_STATUS_STOP = 6;

    /**
     * The error codes run from 0 to 6, with 0 for KETTLE_ERR_CODE_UNKNOWN. No field of this class
     * holds an error code.
     */
    public static final int KETTLE_ERR_CODE_UNKNOWN = 0;
    public static final int KETTLE_ERR_CODE_NO_WATER = 1;
    public static final int KETTLE_ERR_CODE_GET_TO_TEMP = 2;
    public static final int KETTLE_ERR_CODE_OFF = 3;
    public static final int KETTLE_ERR_CODE_STOPPING = 4;
    public static final int KETTLE_ERR_CODE_RUNNING = 5;
    public static final int KETTLE_ERR_CODE_NO_PERMISSIONS = 6;

    private int workType; //1-热键 2-常用指令 3-预约 4-云菜谱
    private int boilMode;
    private int kettleStatus;
    private int currentWaterTemperature;
    private int targetTemperature;
    /**
     * boilTotalTime and boilResidueTime are set independently; nothing keeps the residue at or
     * below the total. The same holds for keepWarmTime and keepWarmResidueTime.
     */
    private int boilTotalTime;
    private int boilResidueTime;
    private int keepWarmTemp;
    private int keepWarmTime;
    private int keepWarmResidueTime;
    private int ingredientId;
    /**
     * name and userId are the only reference fields, and both start null. toString then prints
     * them as name='null' and userId='null'.
     */
    private String name;
    private int brewTime;//冲泡时间
    private int brewTemp;//冲泡温度


    private String userId; //哪个用户指定的烧水指令(有意义时表示cookbookid)

    public int getBrewTime() {
        return brewTime;
    }

    public void setBrewTime(int brewTime) {
        this.brewTime = brewTime;
    }

    public int getWorkType() {
        return workType;
    }

    public void setWorkType(int workType) {
        this.workType = workType;
    }

    public int getBoilMode() {
        return boilMode;
    }

    /**
     * Accepts any int without checking it against the BOIL_MODE_* values.
     */
    public void setBoilMode(int boilMode) {
        this.boilMode = boilMode;
    }

    public int getKettleStatus() {
        return kettleStatus;
    }

    /**
     * Accepts any int, including values outside the KETTLE_STATUS_* range 0 to 6.
     */
    public void setKettleStatus(int kettleStatus) {
        this.kettleStatus = kettleStatus;
    }

    public int getCurrentWaterTemperature() {
        return currentWaterTemperature;
    }

    public void setCurrentWaterTemperature(int currentWaterTemperature) {
        this.currentWaterTemperature = currentWaterTemperature;
    }

    public int getTargetTemperature() {
        return targetTemperature;
    }

    public void setTargetTemperature(int targetTemperature) {
        this.targetTemperature = targetTemperature;
    }

    public int getBoilTotalTime() {
        return boilTotalTime;
    }

    public void setBoilTotalTime(int boilTotalTime) {
        this.boilTotalTime = boilTotalTime;
    }

    public int getBoilResidueTime() {
        return boilResidueTime;
    }

    public void setBoilResidueTime(int boilResidueTime) {
        this.boilResidueTime = boilResidueTime;
    }

    public int getKeepWarmTime() {
        return keepWarmTime;
    }

    public void setKeepWarmTime(int keepWarmTime) {
        this.keepWarmTime = keepWarmTime;
    }

    public int getKeepWarmResidueTime() {
        return keepWarmResidueTime;
    }

    public void setKeepWarmResidueTime(int keepWarmResidueTime) {
        this.keepWarmResidueTime = keepWarmResidueTime;
    }

    public int getIngredientId() {
        return ingredientId;
    }

    public void setIngredientId(int ingredientId) {
        this.ingredientId = ingredientId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getKeepWarmTemp() {
        return keepWarmTemp;
    }

    public void setKeepWarmTemp(int keepWarmTemp) {
        this.keepWarmTemp = keepWarmTemp;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, including brewTemp, whose accessors sit below
        // this method. The ints print bare and the two strings in single quotes.
        return "KettleStatusBean{" +
                "workType=" + workType +
                ", boilMode=" + boilMode +
                ", kettleStatus=" + kettleStatus +
                ", currentWaterTemperature=" + currentWaterTemperature +
                ", targetTemperature=" + targetTemperature +
                ", boilTotalTime=" + boilTotalTime +
                ", boilResidueTime=" + boilResidueTime +
                ", keepWarmTemp=" + keepWarmTemp +
                ", keepWarmTime=" + keepWarmTime +
                ", keepWarmResidueTime=" + keepWarmResidueTime +
                ", ingredientId=" + ingredientId +
                ", name='" + name + '\'' +
                ", brewTime=" + brewTime +
                ", brewTemp=" + brewTemp +
                ", userId='" + userId + '\'' +
                '}';
    }

    public int getBrewTemp() {
        return brewTemp;
    }

    public void setBrewTemp(int brewTemp) {
        this.brewTemp = brewTemp;
    }
}
