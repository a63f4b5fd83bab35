package com.galdarix.uhome.appliance.newVersion.module.mine.minePage.body;

/**
 * 申请图片上传地址的请求
 */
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
}
