/*
 * Splits a download URL at its last slash and starts DownLoadService with the two halves as intent
 * extras, keyed by the names in DownloadConstants.
 */
package com.galdarix.uhome.appliance.newVersion.module.appUpdate.utils;

import android.content.Intent;
import android.util.Log;

import com.galdarix.uhome.appliance.newVersion.HaierApp;
import com.galdarix.uhome.appliance.newVersion.module.appUpdate.DownLoadService;

public class AppUpdateUtil {

    private static final String TAG = AppUpdateUtil.class.getSimpleName();

    public static void upgrade(String fullUrl) {
        // The slash stays in baseUrl, so "a/b/c.apk" splits into "a/b/" and "c.apk". A null
        // fullUrl throws before any service is started.
        String baseUrl = fullUrl.substring(0, fullUrl.lastIndexOf("/") + 1);
        String restfulUrl = fullUrl.substring(fullUrl.lastIndexOf("/") + 1);
        Log.d(TAG, "onClick: baseUrl baseUrl baseUrl ---> " + baseUrl);
        Log.d(TAG, "onClick: restfulUrl restfulUrl restfulUrl ---> " + restfulUrl);

        Intent downLoadIntent = new Intent(HaierApp.getContext(), DownLoadService.class);
        downLoadIntent.putExtra(DownloadConstants.BASE_URL, baseUrl);
        downLoadIntent.putExtra(DownloadConstants.RESTFUL_URL, restfulUrl);
        HaierApp.getContext().startService(downLoadIntent);
    }
}
