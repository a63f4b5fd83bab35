package com.smart.haier.zhenwei.model;

/**
 * 旧接口请求/返回头
 */
public class RequestHeadBean {

    private String version = "1.0.0";
    private String methodId;
    private String source = "11";
    private String timeStamp;
    private String md5Sign;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getMethodId() {
        return methodId;
    }

    public void setMethodId(String methodId) {
        this.methodId = methodId;
    }

    public String getSource() {
        return source;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getMd5Sign() {
        return md5Sign;
    }

    public void setMd5Sign(String md5Sign) {
        this.md5Sign = md5Sign;
    }

    @Override
    public String toString() {
        return "RequestHeadBean{version='" + version + "', methodId='" + methodId + "', source='" + source
                + "', timeStamp='" + timeStamp + "', md5Sign='" + md5Sign + "'}";
    }
}
