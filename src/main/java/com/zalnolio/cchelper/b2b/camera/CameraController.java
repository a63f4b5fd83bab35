package com.zalnolio.cchelper.b2b.camera;

import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.Camera.PictureCallback;
import android.hardware.Camera.ShutterCallback;
import android.hardware.Camera.Size;

import com.zalnolio.cchelper.utils.Logger;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Camera Controller
 *
 */
class CameraController {
    public static final int CHOOSE_WIDTH_PIXEL = 720;

    public static final int CHOOSE_HEIGHT_PIXEL = 1080;

    private static CameraController instance = null;

    /**
     * Used only to build the SurfaceTexture, which serves as the preview target set in
     * startPreview; frames are read through the preview callback, not from the texture.
     */
    private final int textureId = 101;

    private SurfaceTexture surfaceTexture;

    private Camera camera;

    /**
     * Guards previewing and frameCallback, so a frame is never handed to a callback that
     * stopPreview has just cleared.
     */
    private ReentrantLock lock = new ReentrantLock();

    private PreviewFrameCallback frameCallback;

    private int previewWidth = CHOOSE_WIDTH_PIXEL;

    private int previewHeight = CHOOSE_HEIGHT_PIXEL;

    private boolean previewing = false;

    private void log(String msg) {
        Logger.d("CameraPreview" + msg);
    }

    private CameraController() {
        this.surfaceTexture = new SurfaceTexture(textureId);
    }

    /**
     * Created lazily on first use; the class lock makes concurrent first calls share one instance.
     */
    public static CameraController getInstance() {
        synchronized (CameraController.class) {
            if (instance == null) {
                instance = new CameraController();
            }
            return instance;
        }
    }

    /**
     * Releases any camera already held before opening, so switching ids does not keep two devices.
     * On failure camera is null, and startPreview then returns false.
     */
    public boolean openCamera(int cameraId) {
        log("Open Camera...id ." + cameraId);
        boolean canOpen = false;
        stopPreview();
        camera = openCameraDevice(cameraId);
        if (camera != null)
            canOpen = true;
        return canOpen;

    }
    
    /**
     * set PreviewCallback and start preview
     */
    public boolean startPreview(PreviewFrameCallback callback, int screenWidth, int screenHeight) {
        // Requires a successful openCamera; returns false with no camera or a null callback. Any
        // failure while configuring releases the camera, so openCamera must be called again.
        log("start preview...");
        if (callback == null) {
            log("PreviewCallback is null");
            return false;
        }
        if (null != camera) {
            try {
                Camera.Parameters cameraParameters = camera.getParameters();
                this.previewWidth = screenWidth;
                this.previewHeight = screenHeight;
                List<String> focusModes = cameraParameters.getSupportedFocusModes();
                // Preference order is continuous picture, auto, continuous video, then whatever
                // the device lists first. An empty mode list throws on get(0), which the catch
                // turns into a release and false.
                if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                    cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                } else {
                    cameraParameters.setFocusMode(focusModes.get(0));
                }
                log("Screen width:" + screenWidth + " height:" + screenHeight);
                CameraHelper.getInstance().logPictureSizes(cameraParameters);
                CameraHelper.getInstance().logPreviewSizes(cameraParameters);
                // A null size only comes from an empty supported list; the screen dimensions are
                // then used as given.
                Size size = CameraHelper.getInstance().getPropPictureSize(
                        cameraParameters.getSupportedPictureSizes(), screenWidth, screenHeight);
                if (size != null) {
                    cameraParameters.setPictureSize(size.width, size.height);
                } else {
                    cameraParameters.setPictureSize(screenWidth, screenHeight);
                }
                Camera.Size previewSize = CameraHelper.getInstance().getPropPreviewSize(
                        cameraParameters.getSupportedPreviewSizes(), screenWidth, screenHeight);
                if (previewSize != null) {
                    cameraParameters.setPreviewSize(previewSize.width, previewSize.height);
                } else {
                    cameraParameters.setPreviewSize(screenWidth, screenHeight);
                }
                cameraParameters.setPictureFormat(ImageFormat.JPEG);
                camera.setParameters(cameraParameters);
                // The camera needs a preview target before startPreview; frames are consumed
                // through the callback installed below.
                camera.setPreviewTexture(surfaceTexture);
            } catch (Exception e) {
                e.printStackTrace();
                log("Set PreviewDisplay exception : " + e.getMessage());
                if (camera != null) {
                    camera.release();
                    camera = null;
                }
                return false;
            }
            // The callback is installed before previewing is set, so frames arriving in between
            // are dropped by cameraPreviewCallback rather than delivered early.
            camera.setPreviewCallback(cameraPreviewCallback);
            camera.startPreview();
            // Both fields change under the lock, so a frame sees either the old pair or the new
            // one.
            lock.lock();
            previewing = true;
            this.frameCallback = callback;
            lock.unlock();
            return true;
        }
        return false;
    }

    
    /**
     * stop preview
     */
    public boolean stopPreview() {
        // Releases the camera, not just the preview, so openCamera is needed before the next
        // startPreview. Returns true when no camera was open.
        log("stop preview...");
        try {
            // Taking the lock waits for any frame being delivered to finish; later frames are
            // dropped.
            lock.lock();
            previewing = false;
            frameCallback = null;
            lock.unlock();
            if (null != camera) {
                camera.setPreviewCallback(null);
                if (previewing) {
                    camera.stopPreview();
                }
                camera.release();
                camera = null;
            }
            return true;
        } catch (Exception e) {
            log("Failed to stop camera");
            return false;
        }
    }
    
    /**
     * find preview size
     *
     * @return preview Size
     */
    public Camera.Size findPreviewSize(int screenWidth, int screenHeight) {
        // Only reads the supported sizes and changes no parameters. Returns null without a camera;
        // a failure releases the camera.
        Camera.Size previewSize = null;
        if (camera != null) {
            try {
                Camera.Parameters cameraParameters = camera.getParameters();
                log("Screen width:" + screenWidth + " height:" + screenHeight);
                CameraHelper.getInstance().logPreviewSizes(cameraParameters);
                previewSize = CameraHelper.getInstance().getPropPreviewSize(
                        cameraParameters.getSupportedPreviewSizes(), screenWidth, screenHeight);
            } catch (Exception e) {
                e.printStackTrace();
                if (camera != null) {
                    camera.release();
                    camera = null;
                }
            }
        }
        return previewSize;
    }

    
    /**
     * query preview status
     */
    public boolean isPreviewing() {
        return previewing;
    }

    private final class AutoFocusHandler implements Camera.AutoFocusCallback {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            if (CameraController.this.camera != null && CameraController.this.previewing) {
                try {
                    CameraController.this.camera.cancelAutoFocus();
                    Camera.Parameters tempParameters = CameraController.this.camera.getParameters();
                    List<String> tempSupportedFocusModes = tempParameters
                            .getSupportedFocusModes();
                    if (tempSupportedFocusModes
                            .contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                        tempParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                    } else if (tempSupportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                        tempParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                    } else if (tempSupportedFocusModes
                            .contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                        tempParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                    } else {
                        tempParameters.setFocusMode(tempSupportedFocusModes.get(0));

                    }
                    log("onAutoFocus focused = " + success + ", getFocusMode = "
                            + tempParameters.getFocusMode());
                    CameraController.this.camera.setParameters(tempParameters);
                    log("end onAutoFocus focused = "
                            + success
                            + ", getFocusMode = "
                            + CameraController.this.camera.getParameters().getFocusMode());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * preview frame callback
     */
    public interface PreviewFrameCallback {
        /**
         * Runs while the controller lock is held, so stopPreview blocks until it returns.
         */
        public void onFrame(byte[] data, Camera camera);
    }

    private final AutoFocusHandler autoFocusHandler = new AutoFocusHandler();

    private Matrix mMatrix = new Matrix();

    private Camera.PreviewCallback cameraPreviewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            // A null frame is only logged and never reaches frameCallback.
            if (data == null) {
                log("preview frame is null");
            } else {
                lock.lock();
                log(String.format(Locale.US, "preview frame length %d", data.length));
                if (previewing && frameCallback != null) {
                    frameCallback.onFrame(data, camera);
                }
                lock.unlock();
            }
            
        }
    };

    public void takePicture(ShutterCallback shutterCallback, PictureCallback rawCallback,
                            PictureCallback jpegCallback) {
        // Does nothing unless preview is running; none of the callbacks fire then.
        if (previewing && camera != null) {
            camera.takePicture(shutterCallback, rawCallback, jpegCallback);
        }
    }

    /**
     * Camera.open throws when the id is invalid or the device is busy; that case returns null.
     */
    private Camera openCameraDevice(int cameraId) {
        Camera camera = null;
        try {
            camera = Camera.open(cameraId);
        } catch (Exception ex) {
            log("Camera is not available" + ex.getMessage());
            if (camera != null) {
                camera.release();
            }
        }
        return camera;
    }
}
