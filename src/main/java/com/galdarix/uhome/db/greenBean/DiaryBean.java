package com.galdarix.uhome.db.greenBean;

/**
 * Entity mapped to table "DIARY_BEAN".
 */
public class DiaryBean {

    private Long id;
    private String aid;
    private String diaryImage;
    private String diaryTitle;

    public DiaryBean() {
    }

    public DiaryBean(Long id) {
        this.id = id;
    }

    public DiaryBean(Long id, String aid, String diaryImage, String diaryTitle) {
        this.id = id;
        this.aid = aid;
        this.diaryImage = diaryImage;
        this.diaryTitle = diaryTitle;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getDiaryImage() {
        return diaryImage;
    }

    public void setDiaryImage(String diaryImage) {
        this.diaryImage = diaryImage;
    }

    public String getDiaryTitle() {
        return diaryTitle;
    }

    public void setDiaryTitle(String diaryTitle) {
        this.diaryTitle = diaryTitle;
    }
}
