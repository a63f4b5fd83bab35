/*
 * Uploads the local file behind a chat message on a background thread, then writes the URLs the
 * server returns back into that message. uploadMessageAsync starts an UploadThread whose run calls
 * uploadFile. uploadFile checks the file, picks form fields by message type, re-encodes oversized
 * images and posts a multipart form through HttpUtils. The HTTP callback passes the response to
 * parseUploadResponse, which updates the message and returns an error text, and the listener then
 * gets onError or onSuccess. A null listener is allowed, and results are then dropped.
 */
package com.zalnolio.cchelper.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.zalnolio.cchelper.chat.CCChatMessage;
import com.zalnolio.cchelper.config.MultipartForm;

import java.io.File;

import org.json.JSONObject;

public class FileUploader {

    /**
     * Byte limit above which an image is re-saved as JPEG before upload: 5 * 1024 * 1024 =
     * 5,242,880 bytes.
     */
    private static int maxImageBytes = 5 * 1024 * 1024;
    public static int defaultMaxBytes = 5 * 1024 * 1024;

    /**
     * 发送文件
     */
    public static void uploadMessageAsync(Context context, CCChatMessage msg, UploadListener listener, String url) {
        // Returns at once; the file checks and any early onError calls run on the new thread, not
        // the caller's.
        new UploadThread(msg, listener, context, url)
                .start();
    }

    /**
     * A null local path makes the File constructor throw on the upload thread, and no listener
     * call is made.
     */
    private static void uploadFile(Context context, String url, CCChatMessage msg, UploadListener listener) {
        File file = new File(msg.getLocalPath());
        if (file.exists()) {
            MultipartForm mf = new MultipartForm();
            // Only IMAGE and VOICE add a "data" field; any other message type posts the file part
            // alone.
            switch (msg.getMsgType()) {
                case IMAGE:
                    // The suffix check is case-sensitive, so "photo.JPG" takes the error branch.
                    if (file.getName().endsWith(".jpg") || file.getName().endsWith(".png") || file.getName().endsWith(".gif")) {
                        // Example: a 6 MB .png exceeds 5,242,880 bytes, so it is decoded, written
                        // as JPEG to a temp file, and that temp file is what gets uploaded.
                        if (file.length() > maxImageBytes) {
                            int idx = msg.getLocalPath().lastIndexOf(".");
                            if (idx != -1) {
                                // 过大的图片重新保存到临时文件后再上传
                                file = FileUtils.createImageTempFile(context, msg.getLocalPath().substring(idx + 1));
                                Bitmap source = BitmapFactory.decodeFile(msg.getLocalPath());
                                FileUtils.saveJpeg(source, file);
                                source.recycle();
                            }
                        }
                    } else {
                        if (listener != null) {
                            listener.onError(msg, "The file type error,only support PNG, git, JPG format.");
                        }
                        return;
                    }
                    mf.addText("data", JsonParamsBuilder.buildFileTokenParams(file.getName()));
                    break;
                case VOICE:
                    // The MD5 enters the upload token; the duration is sent only as a plain string
                    // field.
                    String md5 = CChelperToolUtil.getFileMD5(file);
                    mf.addText(
                            "data",
                            JsonParamsBuilder.buildFileUploadParams(file.getName(), md5,
                                    String.valueOf(msg.getDuration())));
                    break;
            }
            mf.addFile(file.getName(), file);
            HttpUtils.postFiles(url, mf,
                    new AsyncHttpURLConnection.AsyncHttpEvents() {

                        @Override
                        public void onHttpError(String errorMessage) {
                            Logger.d("initAutoUpdateVersion errorMessage =" + errorMessage);
                            if (listener != null) {
                                listener.onError(msg, errorMessage);
                            }
                        }

                        @Override
                        public void onHttpProgress(int progress) {

                        }

                        @Override
                        public void onHttpComplete(String response) {
                            // parseUploadResponse updates msg (URL and thumbnail URL, or FAIL
                            // status) before any listener call sees it.
                            String errorMessage = parseUploadResponse(response, msg);
                            // A null or empty return means success.
                            if (TextUtils.isEmpty(errorMessage)) {
                                // An exception thrown by onSuccess is printed and is not turned
                                // into an onError call.
                                try {
                                    if (listener != null) {
                                        listener.onSuccess(msg);

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                if (listener != null) {
                                    listener.onError(msg, errorMessage);
                                }
                            }
                        }
                    });
        } else {
            if (listener != null) {
                listener.onError(msg, "The local file is not found.");
            }
        }
    }

    /**
     * On result "success" it stores the type's URL field ("fileUrl" for VOICE, "imageUrl" for
     * IMAGE) and derives a thumbnail URL; otherwise it marks the message FAIL and returns the
     * "errorMsg" field. Any parse error or missing key returns "parseError" without setting the
     * FAIL status.
     */
    private static String parseUploadResponse(String jsonString, CCChatMessage msg) {
        String errorMsg = null;
        Logger.d("dongxt roomHttpResponseParse  response=" +
                jsonString);

        try {
            JSONObject json = new JSONObject(jsonString);
            if (json.getString("result").equals("success")) {
                String url = null;
                switch (msg.getMsgType()) {
                    case VOICE:
                        url = json.getString("fileUrl");

                        break;
                    case IMAGE:
                        url = json.getString("imageUrl");
                        break;
                }
                msg.setUrl(url);
                String suffix = null;
                // Example: "a/b.jpg" gives idx 3, so the extra URL is "a/b_300x300.jpg"; a URL
                // with no dot, or one starting with a dot, leaves the extra URL unset.
                int idx = url.lastIndexOf(".");
                if (idx > 0) {
                    suffix = url.substring(idx);
                    msg.setExtraUrl(url.substring(0, idx) + "_300x300" + suffix);

                }
            } else {
                msg.setMessageStatus(CCChatMessage.Status.FAIL);
                errorMsg = json.getString("errorMsg");
            }
        } catch (Exception e) {
            errorMsg = "parseError";
        }

        return errorMsg;
    }

    /**
     * onSuccess may throw; uploadFile catches and prints that exception.
     */
    public static interface UploadListener {

        public void onError(CCChatMessage message, String error);

        public void onSuccess(CCChatMessage message) throws Exception;

    }

    /**
     * Holds the arguments for one upload and runs uploadFile once on its own thread.
     */
    static class UploadThread extends Thread {
        private CCChatMessage message;
        private UploadListener listener;
        private Context context;
        private String url;

        public UploadThread(CCChatMessage message, UploadListener listener, Context context, String url) {
            this.message = message;
            this.listener = listener;
            this.context = context;
            this.url = url;
        }

        @Override
        public void run() {
            super.run();
            FileUploader.uploadFile(context, url, message, listener);
        }
    }

}
