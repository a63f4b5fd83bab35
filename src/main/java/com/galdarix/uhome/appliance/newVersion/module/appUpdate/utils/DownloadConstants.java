/*
 * Intent extra keys shared by AppUpdateUtil and the download service.
 */
package com.galdarix.uhome.appliance.newVersion.module.appUpdate.utils;

public class DownloadConstants {

    public static final String BASE_URL = "baseUrl";

    public static final String RESTFUL_URL = "restfulUrl";
}
