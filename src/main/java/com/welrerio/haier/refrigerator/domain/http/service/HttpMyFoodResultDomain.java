/*
 * Serializable reply for the user's foods. It has error, error_info, message and result strings, a
 * system_time, and a Foods content that holds the MyFoodDomain list and its upload_system_time
 * string.
 */
package com.welrerio.haier.refrigerator.domain.http.service;

import com.welrerio.haier.refrigerator.domain.food.MyFoodDomain;

import java.io.Serializable;
import java.util.ArrayList;

public class HttpMyFoodResultDomain implements Serializable {
    public String error, error_info, message, result;
    public Foods content;
    public String system_time;
    private static final long serialVersionUID = 1L;

    /**
     * message and result are left out of this text, so two replies that differ only in those
     * fields print the same.
     */
    @Override
    public String toString() {
        return "HttpMyFoodResultDomain [error=" + error + ", error_info="
                + error_info + ", content=" + content + ", system_time="
                + system_time + "]";
    }

    public class Foods implements Serializable {
        public ArrayList<MyFoodDomain> foods_content;
        public String upload_system_time;

        @Override
        public String toString() {
            return "Foods [foods_content=" + foods_content
                    + ", upload_system_time=" + upload_system_time + "]";
        }

    }

}
