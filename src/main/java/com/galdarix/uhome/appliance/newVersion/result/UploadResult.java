package com.galdarix.uhome.appliance.newVersion.result;

/**
 * 图片上传的返回，uri 为图片地址
 */
public class UploadResult {

    private String uri;

    public String getUri() {
        return uri;
    }
}
