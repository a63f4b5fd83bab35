package com.galdarix.uhome.appliance.newVersion.module.mine.minePage.body;

public class AssignUriBody {
    private String fileName;
    private String fileType;
    private String isPublic;
    private String imageType;

    public AssignUriBody(String fileName, String fileType, String isPublic, String imageType) {
        this.fileName = fileName;
        this.fileType = fileType;
        this.isPublic = isPublic;
        this.imageType = imageType;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
