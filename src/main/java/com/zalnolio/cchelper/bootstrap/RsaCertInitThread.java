/*
 * Checks that two files in the app's files directory, an RSA public key and an SSL BKS keystore,
 * match the MD5 values the server sends. run posts with no body to the download URL. The JSON
 * reply gives a server time, plus an MD5 and a download URL for each file. A file whose local MD5
 * differs is deleted, downloaded again and rechecked. The two download callbacks share the ready
 * flags, and onSuccess fires once both flags are true. Any HTTP, JSON, download or checksum
 * failure calls onFailed, which can fire twice in one run if both files fail.
 */
package com.zalnolio.cchelper.bootstrap;

import android.content.Context;

import com.zalnolio.cchelper.utils.AsyncHttpURLConnection;
import com.zalnolio.cchelper.utils.CChelperToolUtil;
import com.zalnolio.cchelper.utils.HttpDownloader;
import com.zalnolio.cchelper.utils.HttpUtils;
import com.zalnolio.cchelper.utils.Logger;
import com.zalnolio.cchelper.utils.RSAUtils_php;
import com.zalnolio.cchelper.utils.ServerConfig;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class RsaCertInitThread extends Thread {
    private Context mContext;
    private RsaCertCallback listener;
    /**
     * Shared by both download callbacks and the SSL branch. Whichever side completes second sees
     * the other flag true and reports success.
     */
    private boolean rsaCertReady = false;
    private boolean sslCertReady = false;
    public interface RsaCertCallback {
        void onSuccess();

        void onFailed();
    }

    public RsaCertInitThread(Context mContext) {
        this.mContext = mContext;
        rsaCertReady = false;
        sslCertReady = false;
    }

    public RsaCertInitThread setListener(RsaCertCallback listener) {
        if (this.listener != listener) {
            this.listener = listener;
        }
        return this;
    }

    private void initRsaCert() {
        // A null body is posted; the server's reply alone drives the check.
        HttpUtils.postMessage(ServerConfig.getDownloadRsaPublicKeyUrl(), null, new AsyncHttpURLConnection.AsyncHttpEvents() {

            @Override
            public void onHttpProgress(int progress) {

            }

            @Override
            public void onHttpError(String message) {
                Logger.d("onHttpError initRsaCert error message = " + message);
                if (listener != null) {
                    listener.onFailed();
                }
            }

            @Override
            public void onHttpComplete(String params) {
                try {
                    JSONObject obj = new JSONObject(params);
                    // optLong gives 0 when time is absent, and that 0 is passed on.
                    CChelperToolUtil.setTime(obj.optLong("time"));
                    // A reply without md5 goes straight to onFailed and downloads neither file.
                    if (obj.has("md5")) {
                        final String md5 = obj.optString("md5");
                        final String url = obj.optString("url");
                        // Stays empty when the file is absent or its MD5 cannot be computed. An
                        // empty string never equals a non-empty server checksum, so a download
                        // follows.
                        String locMd5 = "";
                        final File rsaCertFile = new File(mContext.getFilesDir(), "cc_rsa_public.cert");
                        if (rsaCertFile.exists()) {
                            locMd5 = CChelperToolUtil.getFileMD5(rsaCertFile);
                            locMd5 = locMd5 == null ? "" : locMd5;
                        }
                        final String sslMd5 = obj.optString("sslmd5");
                        final String sslurl = obj.optString("sslurl");
                        String locSslMd5 = "";
                        final File sslCertFile = new File(mContext.getFilesDir(), "cc_ssl_bks.bks");
                        if (sslCertFile.exists()) {
                            locSslMd5 = CChelperToolUtil.getFileMD5(sslCertFile);
                            locSslMd5 = locSslMd5 == null ? "" : locSslMd5;
                        }

                        // For example, a server md5 of "abc" and a local file hashing to "abc"
                        // makes rsaCertReady true and skips that download. A missing file gives ""
                        // and false.
                        rsaCertReady = locMd5.equals(md5) ? true : false;
                        sslCertReady = locSslMd5.equals(sslMd5) ? true : false;
                        Logger.d("initRsaCert md5 = " + md5 + ", locMd5 = " + locMd5 + "/" + sslMd5 + "/" + locSslMd5 + "," + rsaCertReady + "/" + sslCertReady);
                        // Each stale file is downloaded; success is reported once both are ready.
                        if (!rsaCertReady) {
                            // The stale copy is removed before the download targets the same path.
                            rsaCertFile.delete();
                            HttpDownloader downloader = new HttpDownloader(url, rsaCertFile.getPath(), new HttpDownloader.DownloadCallback() {
                                @Override
                                public void onSuccess(String method) {
                                    Logger.d("download onSuccess rsa" + sslCertReady);
                                    // The downloaded file is hashed again, so a wrong or damaged
                                    // file is deleted before the key is loaded from it.
                                    if (!md5.equals(CChelperToolUtil.getFileMD5(rsaCertFile))) {
                                        Logger.d("download md5 mismatch rsa");
                                        rsaCertFile.delete();
                                        rsaCertReady = false;
                                        // The failure is reported at once: the other file's
                                        // callback reports nothing while this one is not ready.
                                        if (listener != null) {
                                            listener.onFailed();
                                        }
                                        return;
                                    }
                                    rsaCertReady = true;
                                    // The new key file is loaded, as a current one is below.
                                    RSAUtils_php.initRSAPublicKey(mContext);
                                    // If the SSL file is not yet ready, nothing is reported here;
                                    // the SSL callback reports success when it verifies its file.
                                    if (listener != null && sslCertReady) {
                                        listener.onSuccess();
                                    }
                                }

                                @Override
                                public void onFailure(String method) {
                                    Logger.d("download failed " + method);
                                    rsaCertReady = false;
                                    if (listener != null) {
                                        listener.onFailed();
                                    }
                                }
                            });
                            downloader.send();
                        } else {
                            // The RSA file is current, so the key is loaded now.
                            RSAUtils_php.initRSAPublicKey(mContext);
                        }
                        if(!sslCertReady) {
                            // Repeats the delete, download and verify steps used for the RSA file,
                            // but loads no key afterwards.
                            sslCertFile.delete();
                            HttpDownloader sdownloader = new HttpDownloader(sslurl, sslCertFile.getPath(), new HttpDownloader.DownloadCallback() {
                                @Override
                                public void onSuccess(String method) {
                                    Logger.d("download onSuccess ssl" + rsaCertReady);
                                    if (!sslMd5.equals(CChelperToolUtil.getFileMD5(sslCertFile))) {
                                        Logger.d("download md5 mismatch ssl");
                                        sslCertFile.delete();
                                        sslCertReady = false;
                                        if (listener != null) {
                                            listener.onFailed();
                                        }
                                        return;
                                    }
                                    sslCertReady = true;
                                    // Success also needs the RSA side ready. Otherwise, the RSA
                                    // callback reports success once its own file verifies.
                                    if (listener != null && rsaCertReady) {
                                        listener.onSuccess();
                                    }
                                }

                                @Override
                                public void onFailure(String method) {
                                    Logger.d("download failed " + method);
                                    sslCertReady = false;
                                    if (listener != null) {
                                        listener.onFailed();
                                    }
                                }
                            });
                            sdownloader.send();
                        }else{
                            // SSL file already matches; rsaCertReady is true here only if the
                            // RSA file matched or its download callback has already run.
                            if (listener != null && rsaCertReady) {
                                listener.onSuccess();
                            }
                        }
                    } else {
                        // Reached when md5 is missing, even if the SSL fields are present.
                        Logger.d("onHttpComplete initRsaCert null");
                        if (listener != null) {
                            listener.onFailed();
                        }
                    }
                } catch (JSONException e) {
                    // Malformed JSON reports onFailed before any file is touched.
                    e.printStackTrace();
                    Logger.d("onHttpComplete initRsaCert failed");
                    if (listener != null) {
                        listener.onFailed();
                    }
                }
            }
        });
    }

    @Override
    public void run() {
        initRsaCert();
    }
}
