/*
 * Describes the server's answer to an app update check: return code and text, new version and
 * name, description, download link, upload status and whether the update is forced. It can be
 * built empty or with all eight values at once, and toString prints every field.
 */
package com.welrerio.haier.refrigerator.domain.http.service;

import java.io.Serializable;

public class HttpAppUpdateDomain implements Serializable {

    @Override
    public String toString() {
        return "HttpAppUpdateDomain [retCode=" + retCode + ", retInfo=" + retInfo + ", version=" + version
                + ", versionName=" + versionName + ", description=" + description + ", resId=" + resId + ", status="
                + status + ", force=" + force + "]";
    }

    private static final long serialVersionUID = 1L;

    public HttpAppUpdateDomain() {
    }

    /**
     * Stores each argument in the field of the same name; status and force are primitives, so they
     * cannot be null.
     */
    public HttpAppUpdateDomain(String retCode, String retInfo, String version, String versionName, String description,
            String resId, int status, boolean force) {
        super();
        this.retCode = retCode;
        this.retInfo = retInfo;
        this.version = version;
        this.versionName = versionName;
        this.description = description;
        this.resId = resId;
        this.status = status;
        this.force = force;
    }

    public String retCode;
    public String retInfo;
    public String version;
    public String versionName;
    public String description;
    public String resId; // 下载链接
    /**
     * Any value other than 1, including the default 0, means upload is still needed.
     */
    public int status; // 为1表示上传过，不用再上传，否则上传
    public boolean force; // 表示强制更新，否则，用户可忽略或者稍后更新

}
