/*
 * Models a version check response: error code and text, a result and message, and an APPLIST
 * holding APP entries, each with description, id, must-update flag, path, version, MD5 and version
 * code.
 */
package com.welrerio.haier.refrigerator.domain.http.service;

import java.io.Serializable;
import java.util.ArrayList;

public class HttpCheckVersionResultDomain implements Serializable {

    /**
     * message is left out of the output.
     */
    @Override
    public String toString() {
        return "HttpCheckVersionResultDomain [error=" + error + ", error_info=" + error_info + ", appList=" + appList
                + ", result=" + result + "]";
    }

    private static final long serialVersionUID = 1L;

    /**
     * APPLIST and APP are non-static inner classes, so each instance needs an enclosing
     * HttpCheckVersionResultDomain.
     */
    public class APPLIST implements Serializable {
        public ArrayList<APP> app;

        @Override
        public String toString() {
            return "APPLIST [app=" + app + "]";
        }

    }

    public class APP implements Serializable {

        /**
         * Sets only description and versioncode; the other five fields stay null.
         */
        public APP(String description, String versioncode) {
            super();
            this.description = description;
            this.versioncode = versioncode;
        }

        public String description;
        public String id;
        /**
         * ismust is a string, not a boolean.
         */
        public String ismust;
        public String path;
        public String version;
        public String md5;
        public String versioncode;

        /**
         * md5 and versioncode are left out of the output.
         */
        @Override
        public String toString() {
            return "APP [description=" + description + ", id=" + id + ", isMust=" + ismust + ", path=" + path
                    + ", version=" + version + "]";
        }
    }

    public String error;
    public String error_info;
    public APPLIST appList;
    public String result;
    public String message;

}
