/*
 * Holds the header values for a device-binding request: version, methodId, source, timeStamp,
 * token and md5Sign, all as strings. The only constructor takes all six, so a header cannot be
 * built empty, though each setter can change a value afterwards. The sign is stored exactly as
 * passed, since nothing here computes or checks it. toString prints every value, including token
 * and md5Sign.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.minePage.body;

public class BJBindDeviceHeader {
    String version;
    String methodId;
    String source;
    /**
     * The time stamp is kept as a string, so its format is whatever the caller passes in.
     */
    String timeStamp;
    String token;
    String md5Sign;

    @Override
    public String toString() {
        return "BJBindDeviceHeader{" +
                "version='" + version + '\'' +
                ", methodId='" + methodId + '\'' +
                ", source='" + source + '\'' +
                ", timeStamp='" + timeStamp + '\'' +
                ", token='" + token + '\'' +
                ", md5Sign='" + md5Sign + '\'' +
                '}';
    }

    public BJBindDeviceHeader(String version, String methodId, String source, String timeStamp, String token, String md5Sign) {
        this.version = version;
        this.methodId = methodId;
        this.source = source;
        this.timeStamp = timeStamp;
        this.token = token;
        this.md5Sign = md5Sign;
    }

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

    public void setSource(String source) {
        this.source = source;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMd5Sign() {
        return md5Sign;
    }

    public void setMd5Sign(String md5Sign) {
        this.md5Sign = md5Sign;
    }
}
