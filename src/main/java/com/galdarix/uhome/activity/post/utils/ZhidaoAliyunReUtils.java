package com.galdarix.uhome.activity.post.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.galdarix.uhome.appliance.newVersion.HaierApp;
import com.hs.zhidaokeyboard.keyboards.fragment.comutil.KeyReflectUtils;

/**
 * Uploads the voice and picture files of the ZhiDao screens to Aliyun OSS. Reached by reflection
 * (KeyReflectUtils.invokeMethod) from com.hs.zhidaokeyboard, which cannot import this module: a new
 * instance per call, uploadFileToAliyun(objectName, localPath, isLast). The callers build the
 * file's URL from the object name themselves and wait for the last upload: when it is stored and the earlier uploads have ended,
 * KeyReflectUtils' settag is set and the broadcast "fuckyou" tells them to submit.
 */
public class ZhidaoAliyunReUtils {
    // The storage account of the app: endpoint, bucket and access key.
    private static final String ENDPOINT = "http://oss.example/";
    private static final String BUCKET_NAME = "";
    private static final String ACCESS_KEY_ID = "";
    private static final String ACCESS_KEY_SECRET = "";
    public static final String ACTION_UPLOADED = "fuckyou";
    // Uploads still running, and whether the last file of the batch is stored.
    private static final Object LOCK = new Object();
    private static int sRunning;
    private static boolean sLastStored;

    public void uploadFileToAliyun(final String objectName, final String localPath, final Boolean isLast) {
        final Context context = HaierApp.getContext();
        if (isLast) {
            KeyReflectUtils.getInstance().setSettag(false);
        }
        synchronized (LOCK) {
            sRunning++;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                OSSClient oss = new OSSClient(context, ENDPOINT,
                        new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET));
                try {
                    oss.putObject(new PutObjectRequest(BUCKET_NAME, objectName, localPath));
                } catch (ClientException | ServiceException e) {
                    Log.e("--aliyun--", "upload of " + objectName + " failed: " + e.getMessage());
                    finishUpload(context, false);
                    return;
                }
                finishUpload(context, isLast);
            }
        }).start();
    }

    private static void finishUpload(Context context, boolean lastStored) {
        boolean allDone;
        synchronized (LOCK) {
            sRunning--;
            if (lastStored) {
                sLastStored = true;
            }
            allDone = sRunning == 0 && sLastStored;
            if (allDone) {
                sLastStored = false;
            }
        }
        if (allDone) {
            KeyReflectUtils.getInstance().setSettag(true);
            context.sendBroadcast(new Intent(ACTION_UPLOADED));
        }
    }
}
