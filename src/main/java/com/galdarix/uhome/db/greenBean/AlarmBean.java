package com.galdarix.uhome.db.greenBean;

/**
 * Entity mapped to table "ALARM_BEAN".
 */
public class AlarmBean {

    private Long id;
    private String alert;
    private String content;
    private Integer tasktype;
    private Integer alerttype;
    private Integer year;
    private Integer month;
    private Integer day;
    private Integer hour;
    private Integer minutes;
    private Integer daysofweek;
    private Integer repeat;
    private Integer repeatindex;
    private Long alarmtime;
    private Long pretime;
    private Integer pretimeindex;
    private Integer enabled;
    private Integer vibrate;

    public AlarmBean() {
    }

    public AlarmBean(Long id) {
        this.id = id;
    }

    public AlarmBean(Long id, String alert, String content, Integer tasktype, Integer alerttype, Integer year, Integer month, Integer day, Integer hour, Integer minutes, Integer daysofweek, Integer repeat, Integer repeatindex, Long alarmtime, Long pretime, Integer pretimeindex, Integer enabled, Integer vibrate) {
        this.id = id;
        this.alert = alert;
        this.content = content;
        this.tasktype = tasktype;
        this.alerttype = alerttype;
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minutes = minutes;
        this.daysofweek = daysofweek;
        this.repeat = repeat;
        this.repeatindex = repeatindex;
        this.alarmtime = alarmtime;
        this.pretime = pretime;
        this.pretimeindex = pretimeindex;
        this.enabled = enabled;
        this.vibrate = vibrate;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getTasktype() {
        return tasktype;
    }

    public void setTasktype(Integer tasktype) {
        this.tasktype = tasktype;
    }

    public Integer getAlerttype() {
        return alerttype;
    }

    public void setAlerttype(Integer alerttype) {
        this.alerttype = alerttype;
    }

    public Integer getYear() {
        return year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public Integer getMonth() {
        return month;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }

    public Integer getDay() {
        return day;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public Integer getHour() {
        return hour;
    }

    public void setHour(Integer hour) {
        this.hour = hour;
    }

    public Integer getMinutes() {
        return minutes;
    }

    public void setMinutes(Integer minutes) {
        this.minutes = minutes;
    }

    public Integer getDaysofweek() {
        return daysofweek;
    }

    public void setDaysofweek(Integer daysofweek) {
        this.daysofweek = daysofweek;
    }

    public Integer getRepeat() {
        return repeat;
    }

    public void setRepeat(Integer repeat) {
        this.repeat = repeat;
    }

    public Integer getRepeatindex() {
        return repeatindex;
    }

    public void setRepeatindex(Integer repeatindex) {
        this.repeatindex = repeatindex;
    }

    public Long getAlarmtime() {
        return alarmtime;
    }

    public void setAlarmtime(Long alarmtime) {
        this.alarmtime = alarmtime;
    }

    public Long getPretime() {
        return pretime;
    }

    public void setPretime(Long pretime) {
        this.pretime = pretime;
    }

    public Integer getPretimeindex() {
        return pretimeindex;
    }

    public void setPretimeindex(Integer pretimeindex) {
        this.pretimeindex = pretimeindex;
    }

    public Integer getEnabled() {
        return enabled;
    }

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }

    public Integer getVibrate() {
        return vibrate;
    }

    public void setVibrate(Integer vibrate) {
        this.vibrate = vibrate;
    }
}
