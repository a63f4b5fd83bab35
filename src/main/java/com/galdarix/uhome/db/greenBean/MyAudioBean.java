package com.galdarix.uhome.db.greenBean;

/**
 * Entity mapped to table "MY_AUDIO_BEAN".
 */
public class MyAudioBean {

    private Long id;
    private String fileName;
    private String filePath;
    private String type;

    public MyAudioBean() {
    }

    public MyAudioBean(Long id) {
        this.id = id;
    }

    public MyAudioBean(Long id, String fileName, String filePath, String type) {
        this.id = id;
        this.fileName = fileName;
        this.filePath = filePath;
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
