package com.galdarix.uhome.appliance.newVersion.module.appUpdate.manager.fileload;

import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.RxBus;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 下载的响应体：读取时把已下载的字节数通过 RxBus 发出（LoadingEvent）
 */
public class FileResponseBody extends ResponseBody {

    /** 下载进度 */
    public static class LoadingEvent {
        public final long progress;
        public final long total;

        public LoadingEvent(long progress, long total) {
            this.progress = progress;
            this.total = total;
        }
    }

    private final Response originalResponse;
    private BufferedSource bufferedSource;

    public FileResponseBody(Response originalResponse) {
        this.originalResponse = originalResponse;
    }

    @Override
    public MediaType contentType() {
        return originalResponse.body().contentType();
    }

    @Override
    public long contentLength() {
        return originalResponse.body().contentLength();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(source(originalResponse.body().source()));
        }
        return bufferedSource;
    }

    private Source source(Source source) {
        return new ForwardingSource(source) {
            long bytesReaded = 0;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                bytesReaded += bytesRead == -1 ? 0 : bytesRead;
                RxBus.getDefault().send(new LoadingEvent(bytesReaded, contentLength()));
                return bytesRead;
            }
        };
    }
}
