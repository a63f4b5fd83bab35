package com.galdarix.uhome.appliance.newVersion.module.appUpdate.manager.fileload;

import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.RxBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 文件下载的回调：把响应体存到 destFileDir/destFileName，下载中通过 onLoading 报告进度
 */
public abstract class FileCallback implements Callback<ResponseBody> {

    private final String destFileDir;
    private final String destFileName;
    private Subscription subscription;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
        subscription = RxBus.getDefault().toObservable(FileResponseBody.LoadingEvent.class)
                .onBackpressureLatest()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FileResponseBody.LoadingEvent>() {
                    @Override
                    public void call(FileResponseBody.LoadingEvent event) {
                        if (event.total > 0) {
                            onLoading(event.progress, event.total);
                        }
                    }
                });
    }

    /** 下载成功 */
    public abstract void onSuccess(File file);

    /** 下载进度 */
    public abstract void onLoading(long progress, long total);

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        unsubscribe();
        if (!response.isSuccessful() || response.body() == null) {
            onFailure(call, new IOException("下载失败: " + response.code()));
            return;
        }
        try {
            onSuccess(saveFile(response.body()));
        } catch (IOException e) {
            onFailure(call, e);
        }
    }

    private File saveFile(ResponseBody body) throws IOException {
        File dir = new File(destFileDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        InputStream is = body.byteStream();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            byte[] buf = new byte[2048];
            int len;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
        } finally {
            is.close();
            if (fos != null) {
                fos.close();
            }
        }
        return file;
    }

    private void unsubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
