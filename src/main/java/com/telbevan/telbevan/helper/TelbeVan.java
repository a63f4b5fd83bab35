/*
 * Copies caller-supplied settings from an EntryBean into the static AppConfig fields that the
 * other helpers read; a null bean changes nothing.
 */
package com.telbevan.telbevan.helper;

import android.text.TextUtils;

import com.telbevan.telbevan.bean.EntryBean;
import com.telbevan.telbevan.common.AppConfig;

public class TelbeVan {

    public static void init (EntryBean initBean) {
        if (null != initBean) {
            if (!TextUtils.isEmpty(initBean.getFilterTag())) {
                AppConfig.regionCode = initBean.getFilterTag();
            }

            // A zero port or empty string keeps the current AppConfig value. For example,
            // getProbePort() returning 0 leaves discoveryPort as it was.
            if (initBean.getSmartConfigPort() != 0) {
                AppConfig.localPort = initBean.getSmartConfigPort();
            }

            if (initBean.getLocalCommunicationPort() != 0) {
                // The local communication port becomes remotePort, which RequestHelper uses for
                // socket connections.
                AppConfig.remotePort = initBean.getLocalCommunicationPort();
            }

            if (initBean.getRemoteCommunicationPort() != 0) {
                AppConfig.serverPort = initBean.getRemoteCommunicationPort();
            }

            if (initBean.getProbePort() != 0) {
                AppConfig.discoveryPort = initBean.getProbePort();
            }

            if (!TextUtils.isEmpty(initBean.getUrl())) {
                AppConfig.queryUrl = initBean.getUrl();
            }
        }
    }
}
