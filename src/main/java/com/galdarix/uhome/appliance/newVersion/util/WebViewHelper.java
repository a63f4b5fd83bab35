/*
 * Links a WebView's file-upload requests to camera capture or an image picker started from a
 * Fragment. webChromeClient forwards load progress to InterceptWebViewUrlListener, stops pages
 * whose title contains "404" and reports them, and for onShowFileChooser it stores the page's
 * callback in uploadMessage and shows a three-option dialog. The camera option writes to a
 * timestamped file under USER_ICON_URL, and the gallery option starts an image picker. The
 * fragment's activity results go to doFileShooserResult2, which scales and rotates the image,
 * saves a copy and sends its file URI back through setNullUploadMessage. The openFileChooser
 * overloads use mUploadMessage instead, and doFileChooserResult answers that callback.
 */
package com.galdarix.uhome.appliance.newVersion.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.newVersion.base.BaseWebFragment;
import com.galdarix.uhome.appliance.newVersion.module.messageboard.view.MsgUtil;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.helper.PermissionHelper;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

public class WebViewHelper {
    private static final String TAG = WebViewHelper.class.getSimpleName();

    /**
     * The fragment starts every picker and camera activity, so results come back to its
     * onActivityResult. Its activity serves for permission checks, dialogs, toasts and content
     * queries.
     */
    private final Fragment mContext;
    private InterceptWebViewUrlListener mLisenter;
    private WebView404Listener webView404Listener;

    /**
     * doFileChooserResult never checks a request code, so the caller must route only results with
     * this code to it.
     */
    public static final int FILECHOOSER_RESULTCODE = 2;

    //直接拍摄图片上传
    public static final String USER_ICON_URL = Environment.getExternalStorageDirectory() + "/icon1/";

    public WebViewHelper(Fragment mContext) {
        this.mContext = mContext;
    }

    //定义监听
    public interface InterceptWebViewUrlListener {
        public void onProgressChanged(String url, int newProgress);
    }

    public interface WebView404Listener {
        public void onNotFoundPage(String title404);
    }

    /**
     * Either listener may be null, and each callback checks for null before calling it.
     */
    public void setWebViewClientListener(InterceptWebViewUrlListener mLisenter, WebView404Listener webView404Listener) {
        this.mLisenter = mLisenter;
        this.webView404Listener = webView404Listener;
    }


    /**
     * Holds the multi-URI callback from onShowFileChooser. setNullUploadMessage sets it back to
     * null after one value, so the page gets exactly one answer.
     */
    public ValueCallback<Uri[]> uploadMessage;

    /**
     * 直接拍摄图片上传
     */
    public String mCameraPhotoPath;
    public ValueCallback<Uri> mUploadMessage;
    public ValueCallback<Uri[]> mFilePathCallback;
    /**
     * The camera writes its output into this file, and the REQUEST_TAKE_PHOTE branch of
     * doFileShooserResult2 reads it back.
     */
    public File mPhotoFile;

    public WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

            // For example, the title "404 Not Found" contains "404", so loading stops and the
            // listener receives that title.
            if (title.contains("404")) {
                view.stopLoading();

                if (webView404Listener != null) {
                    webView404Listener.onNotFoundPage(title);
                }
            }

        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress is forwarded only when the view and its URL are both non-null, so the
            // listener always receives a URL.
            if (view != null && view.getUrl() != null) {
                if (mLisenter != null) {
                    mLisenter.onProgressChanged(view.getUrl(), newProgress);
                }
            }
            super.onProgressChanged(view, newProgress);
        }

        protected void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            mUploadMessage = uploadMsg;
            Log.e(TAG, "openFileChooser: " + uploadMsg);
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            mContext.startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
        }

        protected void openFileChooser(ValueCallback<Uri> uploadMsg) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            mContext.startActivityForResult(
                    Intent.createChooser(i, "File Chooser"),
                    FILECHOOSER_RESULTCODE);
        }

        @TargetApi(16)
        public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                    String acceptType, String capture) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            mContext.startActivityForResult(
                    Intent.createChooser(i, "File Browser"),
                    FILECHOOSER_RESULTCODE);
        }

        /**
         * 直接拍摄图片上传
         */
        @TargetApi(21)
        @Override
        public boolean onShowFileChooser(
                WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            Log.e(TAG, "onShowFileChooser: ");
            // Any callback still pending gets null before uploadMessage is replaced, so an earlier
            // request is not left waiting.
            setNullUploadMessage(null);
            uploadMessage = filePathCallback;
            showSelDialog();
            // Returning true tells the WebView that this client will invoke filePathCallback
            // itself.
            return true;
        }
    };

    /**
     * 直接拍摄图片上传
     */
    @SuppressLint("NewApi")
    public void doFileShooserResult2(int requestCode, int resultCode,
                                     Intent intent) {
        // The request code decides the branch, and results with any other code are ignored here.
        if (requestCode == BaseWebFragment.REQUEST_SELECT_FILE) {

            // parseResult gives null when the pick is cancelled or returns no data, and
            // decodeonActivityResultUri then answers null.
            if (uploadMessage != null)
                decodeonActivityResultUri(WebChromeClient.FileChooserParams.
                        parseResult(resultCode, intent));

        } else if (requestCode == BaseWebFragment.REQUEST_TAKE_PHOTE) {

            // The camera wrote to mPhotoFile. The photo is decoded with bounds 640 and 800, turned
            // upright by its stored degree, saved to a new file, and that file's URI is returned.
            // If decoding or saving fails, the page gets null.
            if (mPhotoFile != null) {
                Uri[] uris = null;
                String filePath = mPhotoFile.getPath();
                Bitmap bitmap = BitmapUtils.decodeBitmapFromFile(filePath, 640, 800);
                if (bitmap != null) {
                    int degree = BitmapUtils.getBitmapDegree(filePath);
                    if (degree != 0) {
                        bitmap = BitmapUtils.rotateBitmapByDegree(bitmap, degree);
                    }

                    File saved = BitmapUtils.saveToFile(bitmap, BitmapUtils.getFile("image"));
                    if (saved != null) {
                        uris = new Uri[]{Uri.parse("file://" + saved.getPath())};
                    }
                    setNullUploadMessage(uris);
                } else {
                    setNullUploadMessage(null);
                }
            }
        }

    }

    public void doFileChooserResult(int resultCode, Intent intent) {
        if (null != mUploadMessage) {
            // The callback gets null when the intent is missing or the result is not RESULT_OK,
            // and otherwise it gets the picked URI. The callback is then cleared so it is answered
            // only once.
            Uri result = intent == null || resultCode != Activity.RESULT_OK
                    ? null
                    : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        }
    }


    @SuppressLint("NewApi")
    private void decodeonActivityResultUri(Uri[] uris) {
        if (uris == null) {
            setNullUploadMessage(null);
        } else {
            // Only the first URI is used, and it is replaced in place with the URI of the
            // processed copy.
            Uri uri = uris[0];

            if (uri != null) {
                String imgUrl;
                try {
                    // A document id such as "image:42" splits on ':' into "42", which is then
                    // matched against _ID in the external images table to get the file path.
                    if (uri.toString().contains("com.android.providers.media.documents")) {
                        String wholeID = DocumentsContract.getDocumentId(uri);
                        String id = wholeID.split(":")[1];
                        String sel = MediaStore.Images.Media._ID + "=?";
                        imgUrl = BitmapUtils.getDataColumn(mContext.getActivity(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                , sel, new String[]{id});
                    } else if (uri.toString().contains("file://")) {
                        imgUrl = uri.toString().replace("file://", "").trim();
                    } else {
                        imgUrl = BitmapUtils.getRealPathFromURI(mContext.getActivity(), uri);
                    }

                    // The image is decoded within bounds of 640 and 800 and then turned upright by
                    // its stored degree before it is saved.
                    Bitmap bitmap = BitmapUtils.decodeBitmapFromFile(imgUrl, 640, 800);

                    if (bitmap != null) {
                        int degree = BitmapUtils.getBitmapDegree(imgUrl);
                        if (degree != 0) {
                            bitmap = BitmapUtils.rotateBitmapByDegree(bitmap, degree);
                        }

                        String filePath = MsgUtil.saveFile(bitmap, System.currentTimeMillis() + ".jpg");
                        String imageZoomUrl = new File(filePath).getPath();
                        uris[0] = Uri.parse("file://" + imageZoomUrl);
                        setNullUploadMessage(uris);
                    } else {
                        setNullUploadMessage(null);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception while resolving or decoding answers the page with null, so the
                    // upload request still ends.
                    setNullUploadMessage(null);
                }
            }
        }
    }

    /**
     * Passes uris to the page, where null means nothing was chosen, then clears uploadMessage so
     * that later calls do nothing.
     */
    public void setNullUploadMessage(Uri[] uris) {
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(uris);
            uploadMessage = null;
        }
    }

    /**
     * 直接拍摄图片上传
     */
    public void showSelDialog() {

        // The first listener takes a photo, the second picks an image from storage, and the third
        // answers null.
        Dialog dialog = DialogHelper.getThreeOptionDialog(
                mContext.getActivity(),
                null,
                null, false,
                new View.OnClickListener() {

                    @Override
                    @Instrumented
                    public void onClick(View paramView) {
                        VdsAgent.onClick(this, paramView);
                        // 权限检查
                        if (!PermissionHelper.checkPermission(mContext.getActivity(), Manifest.permission.CAMERA)) {
                            ToastUtils.showShort(mContext.getActivity(), "请设置并打开相机权限");
                        } else if (!PermissionHelper.checkPermission(mContext.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            ToastUtils.showShort(mContext.getActivity(), "请设置并打开读写SD权限");
                        } else {
                            File file = new File(USER_ICON_URL);
                            if (!file.exists()) {
                                file.mkdirs();
                            }
                            // For example, a clock reading of 123456789 milliseconds gives
                            // USER_ICON_URL + "123456789.jpg".
                            String userIcon = USER_ICON_URL + Calendar.getInstance().getTimeInMillis() + ".jpg";
                            mPhotoFile = new File(userIcon);
                            try {

                                if (!mPhotoFile.exists()) {
                                    mPhotoFile.createNewFile();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            if (mPhotoFile == null) {
                                Toast toast = Toast.makeText(mContext.getActivity(), "mPhotoFile is null", Toast.LENGTH_SHORT);
                                VdsAgent.showToast(toast);
                            } else {
                                Log.e("mPhotoFile", mPhotoFile.getPath());
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                Uri pic = Uri.fromFile(mPhotoFile);
                                intent.putExtra("orientation", 0);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, pic);
                                mContext.startActivityForResult(intent, BaseWebFragment.REQUEST_TAKE_PHOTE);
                            }
                        }
                    }
                }, new View.OnClickListener() {

                    @Override
                    @Instrumented
                    public void onClick(View paramView) {
                        VdsAgent.onClick(this, paramView);
                        // 权限检查
                        if (!PermissionHelper.checkPermission(mContext.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            ToastUtils.showShort(mContext.getActivity(), "请设置并打开读写SD权限");
                        } else {
                            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                            i.addCategory(Intent.CATEGORY_OPENABLE);
                            i.setType("image/*");
                            // Unlike openFileChooser, this intent is not wrapped in a chooser, and
                            // its result comes back under REQUEST_SELECT_FILE.
                            mContext.startActivityForResult(i, BaseWebFragment.REQUEST_SELECT_FILE);
                        }
                    }
                }, new View.OnClickListener() {

                    @Override
                    @Instrumented
                    public void onClick(View paramView) {
                        VdsAgent.onClick(this, paramView);
                        // Choosing cancel answers null so that the page's file input is released.
                        setNullUploadMessage(null);
                    }
                });
        // The back key and outside touches do not cancel the dialog, so a choice must be made
        // through one of its three options.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        VdsAgent.showDialog(dialog);
    }

}
