/*
 * Downloads a file over HTTP from inside a started service, shows its progress in a notification
 * and then opens the package installer on it. onStartCommand reads the "baseUrl" and "restfulUrl"
 * extras and hands them to loadFile, which first posts the notification and then enqueues a
 * Retrofit call whose FileCallback is given the target directory and file name. The callback's
 * onLoading feeds percentages to updateNotification, onSuccess removes the notification and calls
 * installApk, and onFailure shows a toast and removes it. mContext must be set in onStartCommand
 * before initNotification runs, and notificationManager and builder must be set by
 * initNotification before the update or cancel methods use them.
 */
package com.galdarix.uhome.appliance.newVersion.module.appUpdate;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.HaierApp;
import com.galdarix.uhome.appliance.newVersion.module.appUpdate.manager.fileload.FileCallback;
import com.galdarix.uhome.appliance.newVersion.module.appUpdate.manager.fileload.FileResponseBody;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.SingleToast;
import com.galdarix.uhome.common.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.Retrofit;

public class DownLoadService extends Service {

    private static final String TAG = DownLoadService.class.getSimpleName();

    private Context mContext;

    /**
     * Target folder for the download, built from the root of external storage; it is handed to
     * FileCallback together with destFileName.
     */
    private String destFileDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
            + "M_DEFAULT_DIR";
    private String destFileName = "newVersion.apk";
    /**
     * Last percentage passed to updateNotification, used to skip repeat redraws at the same value.
     */
    private int preProgress = 0;

    private NotificationManager notificationManager;
    private Notification.Builder builder;
    private int NOTIFY_ID = 1000;
    private Retrofit.Builder retrofit;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Set before loadFile so that initNotification and installApk have a context to use.
        mContext = this;
        // A null intent skips the download entirely, so nothing is posted or fetched.
        if (null != intent) {
            String baseUrl = intent.getStringExtra("baseUrl");
            String restfulUrl = intent.getStringExtra("restfulUrl");
            LogUtil.d(TAG, "onStartCommand: baseUrl baseUrl baseUrl ---> " + baseUrl);
            LogUtil.d(TAG, "onStartCommand: restfulUrl restfulUrl restfulUrl ---> " + restfulUrl);

            loadFile(baseUrl, restfulUrl);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void loadFile(String baseurl, String restfulUrl) {

        //初始化通知
        initNotification();

        // The builder is kept across starts, so a second start replaces the base URL and client on
        // the same builder. Retrofit rejects a base URL whose path does not end in '/'.
        if (null == retrofit) {
            retrofit = new Retrofit.Builder();
        }
        Retrofit build = retrofit
                .baseUrl(baseurl)
                .client(initOkHttpClient())
                .build();
        IFileLoad iFileLoad = build.create(IFileLoad.class);

        Call<ResponseBody> call = iFileLoad.loadFile(restfulUrl);

        FileCallback fileCallback = new FileCallback(destFileDir, destFileName) {
            @Override
            public void onSuccess(File file) {
                LogUtil.e(TAG, "请求成功");
                cancelNotification();
                installApk(file);
            }

            @Override
            public void onLoading(long progress, long total) {
                // Converts bytes to a whole percentage. For example, 512000 of 2048000 bytes gives
                // 51200000 / 2048000 = 25.
                long l = progress * 100 / total;
                updateNotification(l);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogUtil.d(TAG, "请求失败!" + t.getMessage());
                SingleToast.showToastInProduce(HaierApp.getContext(), "网络原因导致下载失败了~");
                cancelNotification();
            }
        };

        call.enqueue(fileCallback);
    }

    /**
     * The single GET whose path is the whole restfulUrl extra, resolved against the base URL.
     */
    public interface IFileLoad {
        @GET("{restfulUrl}")
        Call<ResponseBody> loadFile(@Path("restfulUrl") String restfulUrl);
    }

    public void installApk(File file) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT > 23) {// 判断android版本是否大于23
            Uri contentUri = FileProvider.getUriForFile(getApplicationContext(),
                    "com.galdarix.uhome.appliance.provider", file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            // Lets the installer read the content URI without holding storage permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);// 给目标应用一个临时授权
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        // The service context has no activity task, which is why FLAG_ACTIVITY_NEW_TASK is set
        // above.
        mContext.startActivity(intent);
    }

    private OkHttpClient initOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(100, TimeUnit.SECONDS);
        // As a network interceptor it wraps each response body in FileResponseBody before the
        // callback reads it.
        builder.networkInterceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response originalResponse = chain.proceed(chain.request());
                return originalResponse.newBuilder().
                        body(new FileResponseBody(originalResponse)).build();
            }
        });
        return builder.build();
    }


    public void initNotification() {
        notificationManager = (NotificationManager) mContext.getSystemService(NOTIFICATION_SERVICE);
        // From API 26 on, a notification needs a channel, so channel "1" is created first.
        // cancelNotification deletes the same id later.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel("1", "channel1",
                    NotificationManager.IMPORTANCE_DEFAULT);
            //关闭震动功能
            channel.enableVibration(false);
            // 震动模式
            channel.setVibrationPattern(new long[]{0});// 不震动
            notificationManager.createNotificationChannel(channel);

            builder = new Notification.Builder(mContext, "1")
                    .setSmallIcon(R.drawable.ic_round_logo)//设置通知图标
                    .setContentText("0%")
                    .setContentTitle("馨小厨更新")
                    .setProgress(100, 0, false)
                    .setAutoCancel(true);
        } else {
            builder = new Notification.Builder(mContext)
                    .setSmallIcon(R.drawable.ic_round_logo)//设置通知图标
                    .setContentText("0%")
                    .setContentTitle("馨小厨更新")
                    .setProgress(100, 0, false)
                    .setAutoCancel(true);
        }
        Notification build = builder.build();
        // 绑定通知警报管理器，开启通知
        notificationManager.notify(NOTIFY_ID, build);
        build.contentIntent = PendingIntent.getActivity(this, R.string.app_name, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
        //表示用户不能手动清除通知
        build.flags |= Notification.FLAG_NO_CLEAR;
    }

    public void updateNotification(long progress) {
        // 下载进度变化时才刷新
        if (preProgress < (int) progress) {
            builder.setContentText(progress + "%");
            builder.setProgress(100, (int) progress, false);
            notificationManager.notify(NOTIFY_ID, builder.build());
        }
        // Stored even when nothing was posted, so the next comparison is against the latest value.
        preProgress = (int) progress;
    }

    public void cancelNotification() {
        // 取消通知
        notificationManager.cancel(NOTIFY_ID);
        if (Build.VERSION.SDK_INT >= 26) {
            // Removing the channel means the next initNotification creates it again from scratch.
            notificationManager.deleteNotificationChannel("1");
        }
    }
}
