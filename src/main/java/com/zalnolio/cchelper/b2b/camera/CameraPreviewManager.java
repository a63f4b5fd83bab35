package com.zalnolio.cchelper.b2b.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.PictureCallback;
import android.hardware.Camera.ShutterCallback;
import android.hardware.Camera.Size;

import com.zalnolio.cchelper.b2b.camera.CameraController.PreviewFrameCallback;
import com.zalnolio.cchelper.utils.CChelperToolUtil;
import com.zalnolio.cchelper.utils.FileUtils;
import com.zalnolio.cchelper.utils.Logger;
import com.zalnolio.cchelper.utils.SystemProperties;
import com.zalnolio.cchelper.utils.display.ScreenUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.locks.ReentrantLock;

public class CameraPreviewManager {
    private static CameraPreviewManager instance = null;

    /**
     * At most this many frames are encoded at once; pendingQueue has exactly this capacity.
     */
    private static int MAX_BLOCK_SIZE = 2;

    private float scaleFactor = 1.0f;

    /**
     * Set only by setReceiveCount, so after startPreview no frame is encoded until that is called.
     */
    private boolean mrunning = false;

    private ReentrantLock lock = new ReentrantLock();

    /**
     * Set by setReceiveCount; frames are dropped while it and sendBlockCount differ by
     * cameraSendMode or more.
     */
    private int receiveCount = 0;
    
    private boolean mpaused = false;

    private int mcameraId = CameraInfo.CAMERA_FACING_BACK;

    private int sendBlockCount = 0;

    /**
     * Holds encode threads only to count them: each finished run polls one entry, which need not
     * be its own thread.
     */
    private ArrayBlockingQueue<Thread> pendingQueue = new ArrayBlockingQueue<Thread>(MAX_BLOCK_SIZE);

    private PreviewFrameListener frameListener;

    private CameraPreviewManager() {
    }

    public static CameraPreviewManager getInstance() {
        synchronized (CameraPreviewManager.class) {
            if (instance == null) {
                instance = new CameraPreviewManager();
            }
            return instance;
        }
    }

    
    /**
     * The id is kept for the preview state notifications.
     */
    public boolean openCamera(int cameraId) {
        this.mcameraId = cameraId;
        boolean result = CameraController.getInstance().openCamera(cameraId);
        log("open camera result :" + result);
        return result;
    }
    
    /**
     * start camera preview
     */
    public boolean startPreview(Context context, PreviewFrameListener previewFrameListener) {
        // Returns false and changes nothing for a null context. The listener hears true before the
        // camera is configured, even if that then fails.
        boolean result = false;
        log("start camera preview :" + context);
        if (context != null) {
            this.frameListener = previewFrameListener;
            Point point = ScreenUtil.getScreenSize(context);
            int screenWidth = point.x;
            int screenHeight = point.y;
            mpaused = false;
            lock.lock();
            receiveCount = 0;
            sendBlockCount = 0;
            lock.unlock();
            if (frameListener != null) {
                frameListener.onPreviewStateChanged(mcameraId, true);
            }
            result = CameraController.getInstance().startPreview(frameCallback, screenWidth,
                    screenHeight);
        }
        return result;
    }

    /**
     * stop camera preview
     */
    public boolean stopPreview() {
        // Listeners hear false only if setReceiveCount enabled encoding. Clearing pendingQueue
        // does not stop running encode threads; their later polls on an empty queue return null.
        log("Stop camera preview...");
        lock.lock();
        receiveCount = 0;
        sendBlockCount = 0;
        pendingQueue.clear();
        if (mrunning && frameListener != null) {
            frameListener.onPreviewStateChanged(mcameraId, false);
        }
        mrunning = false;
        lock.unlock();
        return CameraController.getInstance().stopPreview();
    }
    
    /**
     * stop camera receive
     */
    public void pause() {
        // Only stops frames from being encoded; the camera keeps previewing.
        mpaused = true;
    }
    
    /**
     * start camera receive
     */
    public void resume() {
        mpaused = false;
    }

    /**
     * query camera state
     */
    public boolean isPaused() {
        return mpaused;
    }
    
    /**
     * The JPEG result is saved by pictureCallback; nothing happens when preview is not running.
     */
    public void takePicture2() {
        CameraController.getInstance().takePicture(shutterCallback, null, pictureCallback);
    }

    public Size getPreviewSize2(int screenWidth, int screenHeight) {
        return CameraController.getInstance().findPreviewSize(screenWidth, screenHeight);
    }
    
    /**
     * set scale query
     */
    public void setScaleFactor(float scaleFactor) {
        // Output dimensions are divided by this, so 2.0 turns a 1280x720 preview into a 360x640
        // frame. It applies from the next frame handed to an encode thread.
        this.scaleFactor = scaleFactor;

    }

    private class FrameEncodeThread extends Thread {
        private byte[] frameData;

        private int previewWidth;

        private int previewHeight;

        private int previewFormat;

        private int jpegQuality;

        private float scaleFactor;

        public FrameEncodeThread(byte[] data, Size previewSize, int previewFormat,
                                 float scaleFactor, int jpegQuality) {
            this.previewWidth = previewSize.width;
            this.previewHeight = previewSize.height;
            this.previewFormat = previewFormat;
            this.jpegQuality = jpegQuality;
            this.frameData = data;
            this.scaleFactor = scaleFactor;
        }

        @Override
        public void run() {
            long time = System.currentTimeMillis();
            Bitmap originalBitmap = null;
            Bitmap bitmap = null;
            ByteArrayOutputStream outputStream = null;

            // rotateNV21 turns the frame a quarter turn, so the YuvImage is previewHeight wide and
            // previewWidth tall. It assumes NV21 layout whatever previewFormat says.
            byte[] t = CameraHelper.getInstance().rotateNV21(frameData, previewWidth, previewHeight);
            YuvImage yuvImage = new YuvImage(t, previewFormat,
                    previewHeight, previewWidth, null);
            outputStream = new ByteArrayOutputStream();
            // YuvImage only writes JPEG, so the frame is compressed once at cameraYuvQuality to
            // get a decodable Bitmap, then scaled and compressed again at jpegQuality.
            yuvImage.compressToJpeg(new Rect(0, 0, previewHeight, previewWidth),
                    SystemProperties.cameraYuvQuality, outputStream);
            byte[] rawImage = outputStream.toByteArray();
            originalBitmap = BitmapFactory.decodeByteArray(rawImage, 0, rawImage.length);

            // The queue slot must be freed here too; a slot left taken lowers how many frames can
            // be encoded at once.
            if (originalBitmap == null) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                pendingQueue.poll();
            } else {
                int realheight = previewHeight;
                int realwidth = previewWidth;
                if (scaleFactor != 1.0f) {
                    // With a 1280x720 preview and scaleFactor 1.5 this gives 480 and 853 (1280/1.5
                    // = 853.33, rounded).
                    realheight = Math.round(previewHeight / scaleFactor);
                    realwidth = Math.round(previewWidth / scaleFactor);
                }
                try {
                    // Width takes realheight because the frame was rotated.
                    bitmap = Bitmap.createScaledBitmap(originalBitmap, realheight, realwidth, true);
                    outputStream.reset();
                    if (bitmap != null) {
                        bitmap.compress(CompressFormat.JPEG, jpegQuality, outputStream);
                        byte[] data_result = outputStream.toByteArray();
                        if (frameListener != null) {
                            // Wraps to 0 instead of overflowing to a negative value. The number
                            // sent is the count after incrementing, so the first frame after a
                            // reset is 1.
                            lock.lock();
                            if (sendBlockCount == Integer.MAX_VALUE) {
                                sendBlockCount = 0;
                            } else {
                                sendBlockCount += 1;
                            }
                            int sendCount = sendBlockCount;
                            lock.unlock();
                            log("sendCameraPreviewFrame mSendBlockCount =  " + sendCount);
                            frameListener.onEncodedFrame(data_result, realheight, realwidth,
                                    jpegQuality, sendCount);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    log("send exception=" + e.getMessage());
                } finally {
                    if (originalBitmap != null && !originalBitmap.isRecycled()) {
                        originalBitmap.recycle();
                    }
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Frees one queue slot so onFrame can admit another frame.
                    pendingQueue.poll();
                    log("DataHandlerThread  end  time " + (System.currentTimeMillis() - time));
                }
            }
        }
    }

    private PreviewFrameCallback frameCallback = new PreviewFrameCallback() {
        @Override
        public void onFrame(byte[] data, Camera camera) {
            // Called with CameraController's lock held, so this thread holds both locks while
            // deciding.
            lock.lock();
            log("provideCameraPreviewFrame  Receivecount = " + receiveCount
                    + ", msendBlockcount = " + sendBlockCount);
            // If cameraSendMode were 3, sending 5 with 2 received would drop frames until
            // setReceiveCount catches up.
            if (Math.abs(sendBlockCount - receiveCount) >= SystemProperties.cameraSendMode){
                lock.unlock();
                log("provideCameraPreviewFrame  Network is poor ");
            }else{
                if (!mrunning || mpaused) {
                    lock.unlock();
                } else {
                    if (data != null) {
                        // Drops the frame rather than waiting when MAX_BLOCK_SIZE encodes are
                        // already pending.
                        if (pendingQueue.size() == MAX_BLOCK_SIZE) {
                            lock.unlock();
                            log("====== MAX_BLOCK_SIZE  =========== " + MAX_BLOCK_SIZE);
                            return;
                        }
                        // The encoder keeps its own copy, so it does not depend on what the camera
                        // does with the array after onFrame returns.
                        byte[] cacheData = new byte[data.length];
                        System.arraycopy(data, 0, cacheData, 0, data.length);
                        try {
                            Size previewSize = camera.getParameters().getPreviewSize();
                            int previewFormat = camera.getParameters().getPreviewFormat();
                            encodeThread = new FrameEncodeThread(cacheData, previewSize,
                                    previewFormat, scaleFactor, SystemProperties.cameraQuality);
                            pendingQueue.add(encodeThread);
                            encodeThread.start();
                        } catch (Exception e) {
                            e.printStackTrace();
                            lock.unlock();
                            stopPreview();
                            return;
                        }
                    }
                    lock.unlock();
                }
            }
        }
    };

    private Thread encodeThread;

    /**
     * Enables encoding. A count of 0 also restarts the send counter, so both counters start from
     * zero.
     */
    public void setReceiveCount(int count) {
        lock.lock();
        this.receiveCount = count;
        mrunning = true;
        if (count == 0) {
            sendBlockCount = 0;
        }
        log(" cameraPreviewManager  receiver Count = " + count + ", Receivecount="
                + receiveCount);
        lock.unlock();
    }

    /**
     * Reports whether preview is running, not merely whether a camera was opened.
     */
    public boolean isOpen() {
        return CameraController.getInstance().isPreviewing();
    }

    /**
     * Unlike setReceiveCount, this does not enable encoding.
     */
    public void resetCount() {
        log("[Camera] reset count,Receivecount=" + receiveCount + ",mSendBlockCount="
                + sendBlockCount);
        lock.lock();
        receiveCount = 0;
        sendBlockCount = 0;
        lock.unlock();
    }

    private ShutterCallback shutterCallback = new ShutterCallback() {
        @Override
        public void onShutter() {
        }
    };

    private PictureCallback pictureCallback = new PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            log("myJpegCallback:onPictureTaken...");
            Bitmap b = null;
            // Null or undecodable data saves nothing, and the listener is not told.
            if (null != data) {
                b = BitmapFactory.decodeByteArray(data, 0, data.length);
            }
            if (b != null) {
                // Turned a quarter turn like the preview frames before saving; the listener gets
                // the save result.
                boolean flag = FileUtils.saveBitmap(CChelperToolUtil.rotateBitmap(b, 90.0f));
                if (frameListener != null) {
                    frameListener.onPictureSaved(flag);
                }
            }
        }

    };

    public void log(String msg) {
        Logger.d("[CameraPreviewManager]" + msg);
    }
}
