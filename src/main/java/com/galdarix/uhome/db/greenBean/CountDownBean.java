package com.galdarix.uhome.db.greenBean;

/**
 * Entity mapped to table "COUNT_DOWN_BEAN".
 */
public class CountDownBean {

    private Long id;
    private Long millisecond;
    private String content;
    private Integer year;
    private Integer month;
    private Integer day;
    private Integer hour;
    private Integer minutes;
    private Integer second;
    private Long interval;
    private Integer keeppause;
    private String path;
    private Integer pathtype;

    public CountDownBean() {
    }

    public CountDownBean(Long id) {
        this.id = id;
    }

    public CountDownBean(Long id, Long millisecond, String content, Integer year, Integer month, Integer day, Integer hour, Integer minutes, Integer second, Long interval, Integer keeppause, String path, Integer pathtype) {
        this.id = id;
        this.millisecond = millisecond;
        this.content = content;
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minutes = minutes;
        this.second = second;
        this.interval = interval;
        this.keeppause = keeppause;
        this.path = path;
        this.pathtype = pathtype;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMillisecond() {
        return millisecond;
    }

    public void setMillisecond(Long millisecond) {
        this.millisecond = millisecond;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public Integer getSecond() {
        return second;
    }

    public void setSecond(Integer second) {
        this.second = second;
    }

    public Long getInterval() {
        return interval;
    }

    public void setInterval(Long interval) {
        this.interval = interval;
    }

    public Integer getKeeppause() {
        return keeppause;
    }

    public void setKeeppause(Integer keeppause) {
        this.keeppause = keeppause;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Integer getPathtype() {
        return pathtype;
    }

    public void setPathtype(Integer pathtype) {
        this.pathtype = pathtype;
    }
}
