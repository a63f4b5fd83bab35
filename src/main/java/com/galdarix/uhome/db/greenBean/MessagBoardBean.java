package com.galdarix.uhome.db.greenBean;

/**
 * Entity mapped to table "MESSAG_BOARD_BEAN".
 */
public class MessagBoardBean {

    private Long id;
    private String userId;
    private String mac;
    private String date;
    private String time;
    private String content;
    private Integer status;

    public MessagBoardBean() {
    }

    public MessagBoardBean(Long id) {
        this.id = id;
    }

    public MessagBoardBean(Long id, String userId, String mac, String date, String time, String content, Integer status) {
        this.id = id;
        this.userId = userId;
        this.mac = mac;
        this.date = date;
        this.time = time;
        this.content = content;
        this.status = status;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    // KEEP FIELDS - not stored in the table

    private boolean show;
    private boolean select;

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
