package com.zalnolio.cchelper.b2b.graphic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.util.Log;
import android.view.Surface;
import android.view.WindowManager;

import com.zalnolio.cchelper.b2b.RemoteServiceManager;
import com.zalnolio.cchelper.screen.ScreenCapture;
import com.zalnolio.cchelper.utils.CChelperToolUtil;
import com.zalnolio.cchelper.utils.Logger;
import com.zalnolio.cchelper.utils.SystemProperties;
import com.zalnolio.cloudcc.utils.BitmapUtil;

import java.io.ByteArrayOutputStream;
import java.nio.IntBuffer;
import java.util.Arrays;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

/**
 * the ScreenStreamer class captures screen shots and sends the changed regions as JPEG blocks
 * 
 */
public class ScreenStreamer {

    /**
     * Encoded blocks larger than this are dropped instead of sent: 10,485,760 - 100 = 10,485,660
     * bytes.
     */
    private static final int JPEG_MAX_SIZE = 10 * 1024 * 1024 - 100;

    private Bitmap blockBitmap;
    private Bitmap screenBitmap;

    private ByteArrayOutputStream jpegStream;
    private byte jpegData[];
    private int jpegHeadLength;

    private IntBuffer currentPixels;
    private IntBuffer previousPixels;

    private int currentCapacity;
    private int previousCapacity;
    
    private int rowStride;
    
    private int screenWidth;
    private int screenHeight;
    private int scaledWidth;
    private int scaledHeight;
    private float scaleX = 1f;
    private float scaleY = 1f;

    private SignalClient streamSender;
    private GraphicSettings controller;
    private Context mContext;
    private boolean running = false;

    private int[] blockLeft = new int[4];
    private int[] blockTop = new int[4];
    private int[] blockRight = new int[4];
    private int[] blockBottom = new int[4];

    /**
     * Both queues hold at most three entries. Producers check for size 3 first, because add throws
     * on a full queue.
     */
    private BlockingQueue<Bitmap> screenshotQueue;
    private BlockingQueue<FrameData> updateQueue;

    private SendThread sendThread;
    private CaptureThread captureThread;

    private int sendBlockCount = 0;
    private int frameMode = 0;

    private int encodeMode = 0;

    private int initialRotation;
    /**
     * The largest allowed gap between the local block counter and controller.getCount().
     */
    private int maxCountDiff = 5;
    
    private boolean h264Enabled = false;
    private int currentRotation = -1;
    
    private final String TAG = "dongxt";

    long frameStatStart = 0L;
    int frameStatCount = 0;

    /**
     * the constructor initializes internal members
     * 
     * @param sender
     *            the block sender
     * @param controller
     *            the sender controller
     */
    public ScreenStreamer(SignalClient sender, GraphicSettings controller, Context context) {
        this.jpegStream = new ByteArrayOutputStream();
        this.streamSender = sender;
        this.controller = controller;
        this.screenshotQueue = new ArrayBlockingQueue<Bitmap>(3);
        this.updateQueue = new ArrayBlockingQueue<FrameData>(3);
        this.mContext = context;
        this.captureThread = new CaptureThread(screenshotQueue);
        this.sendThread = new SendThread(updateQueue);
    }

    /**
     * Runs init() on the calling thread, which blocks until streaming ends. While the state is 3
     * (the value stop() sets) or the encoder is busy, nothing starts and the call returns after 50
     * ms.
     */
    public void start() {
        if (getState() != 3 && !isEncoderBusy()) {
            running = true;
            h264Enabled = false;
            init();
        } else {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * stops the streamer
     */
    public synchronized void stop() {
        // Clearing the flags first lets the waits in init() end. State 3 also makes sendBlocks
        // stop partway through a frame.
        running = false;
        h264Enabled = false;
        sendThread.shutdown();
        captureThread.shutdown();
        setState(3);
        ScreenCapture.getInstance().stop();
    }

    /**
     * get the current view screen shot
     * 
     * @return the screen shot
     */
    private Bitmap captureScreen() {
        return RemoteServiceManager.getInstance().getScreenShot(0, 0);   
    }
    
    /**
     * The controller's display size is a fallback. A real screenshot's dimensions replace it, and
     * that bitmap is recycled because it only serves to measure.
     */
    private void initScreenSize() {
        Point point = getScreenSize();
        screenWidth = point.x;
        screenHeight = point.y;
        Logger.d("initScreenSize start mWidth = " + screenWidth + ", mHeight =" + screenHeight);
        screenBitmap = captureScreen();
        if (screenBitmap != null && !screenBitmap.isRecycled()) {
            screenWidth = screenBitmap.getWidth();
            screenHeight = screenBitmap.getHeight();
            screenBitmap.recycle();
            Logger.d("initScreenSize mWidth= " + screenWidth + ", mHeight=" + screenHeight);
        }
    }

    /**
     * runs the main processing loop: screen shot get, update computing and data sending
     */
    @SuppressLint("NewApi")
    private void init() {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);  
        initialRotation = wm.getDefaultDisplay().getRotation();   
        currentRotation = initialRotation;
        initScreenSize();
		Logger.d("video init mWidth= " + screenWidth + ", mHeight=" + screenHeight
				+ "/ mRotation = " + initialRotation);
        // The longer side is scaled to `display` pixels. Without an OS value, `display` is 560.
        // Otherwise it is capped at the longer screen side. If remoteMaxSize / display exceeds
        // SystemProperties.ratio, `display` becomes remoteMaxSize / ratio, still capped at the
        // longer side. Example: 1080x1920, displayPixels 720, remoteMaxSize 1600, ratio 2: tRatio
        // is 2.22, so display becomes 800.
        if (controller.isScaled()) {
            int remoteMaxSize = controller.getMaxSize();
            int display = SystemProperties.displayPixels;
            Logger.d("init display pixels " + display + "/" + remoteMaxSize);
            if (display <= 0) {
                display = 560;
            } else {
                if (screenWidth > screenHeight) {
                    if (display > screenWidth)
                        display = screenWidth;
                } else if (screenHeight > screenWidth) {
                    if (display > screenHeight) {
                        display = screenHeight;
                    }
                }
            }
            float ratio = SystemProperties.ratio;
 
            Logger.d("video init Scaled ,remoteMaxSize= " + remoteMaxSize + ", display=" + display + ",ratio = "
                    + ratio);
            float tRatio = (float) remoteMaxSize / display;
            Logger.d("video init Scaled ,tRatio= " + tRatio);
            if (tRatio > ratio) {
                float tRemoteMaxSize = (float) remoteMaxSize / ratio;
                int max = Math.max(screenWidth, screenHeight);
                Logger.d("tRatio>3.5 ,tRemoteMaxSize= " + tRemoteMaxSize + ",LocalMaxSize=" + max);
                if (tRemoteMaxSize > max) {
                    display = max;
                } else {
                    display = Math.round(tRemoteMaxSize);
                }
            }

            // Continuing the example: scaleX 1.35 and scaleY 2.4 both become 2.4, giving a 450x800
            // encoded frame with the aspect ratio kept.
            scaleX = (float) screenWidth / display;
            scaleY = (float) screenHeight / display;

            // fix the scale for both direction so that the pixel are
            // of homogeneous size
            if (scaleX >= scaleY)
                scaleY = scaleX;
            else
                scaleX = scaleY;
        } else {
            scaleX = 1;
            scaleY = 1;
        }

        controller.setScale(scaleX);
        controller.setFrameCountListener(countListener);

        // stop() may have run while measuring, in which case nothing is started.
        if (getState() != 3) {
            scaledWidth = Math.round(screenWidth / scaleX);
            scaledHeight = Math.round(screenHeight / scaleY);

            int codecType = getCodecType();
            // The remote side gets the encoded size and codec type before any block.
            notifyEncodedSize(scaledWidth, scaledHeight, codecType);

            // The loop below idles while the state is 1 and captures only once it becomes 2.
            setState(1);
            
            // On API 21 and later, frames may come from ScreenCapture through encoderCallback
            // instead of the polling loop. If startCapture succeeds, this thread only waits below
            // until stop() clears h264Enabled and running.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                h264Enabled = ScreenCapture.getInstance().startCapture(scaleX);
                ScreenCapture.getInstance().setFrameCallback(encoderCallback);                
                Logger.d("init h264 result =" + h264Enabled);
            }

            // Starting the capture thread also starts the send thread.
            if (!captureThread.isAlive()) {
                captureThread.start();
            }

            // Each buffer holds the scaled pixel count plus 500000 spare ints. For example,
            // 450x800 gives 860,000.
            int capacity = scaledWidth * scaledHeight + 500000;
            currentPixels = IntBuffer.allocate(capacity);
            currentCapacity = currentPixels.capacity();
            screenBitmap = null;

            previousPixels = IntBuffer.allocate(capacity);
            previousCapacity = previousPixels.capacity();

            sendBlockCount = 0;

            // encodeMode 0 sends each changed block separately; any other value sends one merged
            // region.
            frameMode = SystemProperties.sendMode;
            encodeMode = SystemProperties.graphicMode;

            Logger.d("init send mode " + frameMode + "/ " + encodeMode);
            while(h264Enabled) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            while (running) {
                int state = getState();
                if (state == 3)
                    break;
                else if (state == 1) {
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else if (state == 2) {
                    if (isEncoderBusy())
                        captureThread.pause();
                    else
                        captureThread.resumeWork();

                    if (!isUpdateReady() || isEncoderBusy()) {
                        Logger.dl("init update is false");
                        try {
                            Thread.sleep(6);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        continue;
                    }

                    // Flow control: capture pauses while the local block counter and
                    // controller.getCount() differ by more than maxCountDiff (5). encoderCallback
                    // applies the same check.
                    if (Math.abs(sendBlockCount - controller.getCount()) > maxCountDiff) {
                        Logger.dl("Network is poor, sleep 5ms.");
                        try {
                            Thread.sleep(5);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        continue;
                    }

                    // Clears the capture request before taking a shot. Every path below that gives
                    // up on a frame sets it back to true, because the loop only captures again
                    // while isUpdateReady() returns true. A drop path that skipped this would
                    // leave the loop idle.
                    setFrameDropped(false);

                    long t1 = System.currentTimeMillis();

                    Bitmap screenShot = captureScreen();

					if (screenShot == null || screenShot.isRecycled()) {
						setFrameDropped(true);
						continue;
					}
					
                    // ArrayBlockingQueue.add throws when full, so the oldest shot is dropped and
                    // recycled first to keep at most three.
                    if(screenshotQueue.size() == 3) {
                        Bitmap old = screenshotQueue.poll();
                        if (old != null && !old.isRecycled()) {
                           old.recycle(); 
                        }
                    }

                    screenshotQueue.add(screenShot);
                    
                    // In send mode 1, a short queue asks for the next capture right away so shots
                    // stay ahead of processing.
                    if (frameMode == 1 && screenshotQueue.size() < 2) {
                        setFrameDropped(true);
                    }

                    Logger.dl("screenshot take time : " + (System.currentTimeMillis() - t1));
                }
            }
        }
    }

    /**
     * Merges all four block rectangles into one bounding box and sends it as a single JPEG with
     * block id 0 of 0. A minimum of exactly -1 from minValue is read as 0.
     */
    private void sendBlockRegion(Bitmap bitmap, int blockMaxId, boolean highQuality, boolean needJpegHead, int quality, int blockCount, int[] cBlockLeft, int[] cBlockTop, int[] cBlockRight, int[] cBlockBottom) {
        Logger.dl("sendUpdateBlocks blockMaxId:" + blockMaxId);
        long t = System.currentTimeMillis();
        int left = minValue(cBlockLeft);
        int top = minValue(cBlockTop);
        int right = maxValue(cBlockRight);
        int bottom = maxValue(cBlockBottom);
    
       if (left - 3 > 0) {
            left = left - 3;
        } else {
            left = 0;
        }
        if (top - 3 > 0) {
            top = top - 3;
        } else {
            top = 0;
        }

       // Each edge gets a 3-pixel margin clamped to the frame. Width and height are clamped so the
       // rectangle stays inside. For example, right 99 on a 450-wide frame becomes 102, while on a
       // 100-wide frame with left 10 it becomes left 7, width 93.
       if (right + 3 < scaledWidth) {
            right = right + 3;
        } else {
            right = scaledWidth;
        }

        if (bottom + 3 < scaledHeight) {
            bottom = bottom + 3;
        } else {
            bottom = scaledHeight;
        }

        if (getState() == 3) {
            Logger.d("sendUpdateBlocks stop");
        } else {
            if (right > -1 && bottom > -1) {
                int width = right - left + 1;
                if (left + width > scaledWidth) {
                    width = scaledWidth - left;
                }
                int height = bottom - top + 1;
                if (top + height > scaledHeight) {
                    height = scaledHeight - top;
                }
                    
                try {
                    // create a block Bitmap and manage the reference
                    if (blockBitmap != null && blockBitmap != bitmap && !blockBitmap.isRecycled()) {
                        blockBitmap.recycle();
                    }

                    if (left + width > scaledWidth || top + height > scaledHeight) {
                        Logger.d("clip rect invalid");
                        setFrameDropped(true);
                        return;
                    } else {
                        blockBitmap = Bitmap.createBitmap(bitmap, left, top, width, height);
                    }

                    // compress the Bitmap as a Jpeg image
                    if (blockBitmap != null
                            && !blockBitmap.isRecycled()) {
                        if (blockBitmap != null && !blockBitmap.isRecycled()) {
                            blockBitmap.compress(Bitmap.CompressFormat.JPEG, quality, jpegStream);
                            this.jpegData = jpegStream.toByteArray();
                            if (jpegData != null) {
                                Logger.d("JPEG SIZE is " + jpegStream.size());

                                // On Nougat and later, every block carries the header and its
                                // offset is recomputed. Earlier versions compute the offset only
                                // when a header is requested.
                                if (isNougatOrLater()) {
                                    jpegHeadLength = getJpegHeadLength(jpegData);
                                    needJpegHead = true;
                                } else {
                                    if (needJpegHead) {
                                        jpegHeadLength = getJpegHeadLength(jpegData);
                                    }
                                }

                                if (jpegStream.size() > JPEG_MAX_SIZE) {
                                    Logger.d("The jpeg is too large->" + jpegStream.size());
                                    jpegStream.reset();
                                    setFrameDropped(true);
                                    return;
                                }

                                // send the region update
                                sendBlock(this.jpegData, jpegHeadLength, (short) left, (short) top, (short) width, (short) height, 0, 0, quality, needJpegHead, blockCount);                             
                            }
                        }
                    }

                    if (jpegStream != null)
                        jpegStream.reset();

                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.e("Error:" + e.getMessage());
                    setFrameDropped(true);
                }
            }
            Logger.dt(TAG, "------compress===========%%%%%%%%%%%%%%%%: " + (System.currentTimeMillis() - t));            
        }
    }

    private void sendBlocks(Bitmap bitmap, int blockMaxId, boolean highQuality, boolean needJpegHead, int quality, int blockCount, int[] cBlockLeft, int[] cBlockTop, int[] cBlockRight, int[] cBlockBottom) {
        Logger.dl("sendUpdateBlocks blockMaxId:" + blockMaxId);

        for (int blockId = 0; blockId <= blockMaxId; blockId++) {
            if (getState() == 3) {
                Logger.d("sendUpdateBlocks stop");
                break;
            }

            int x = cBlockLeft[blockId];
            int y = cBlockTop[blockId];
            int w = cBlockRight[blockId];
            int h = cBlockBottom[blockId];

            int left = x;
            int top = y;
            int right = w;
            int bottom = h;

            if (left - 3 > 0) {
                left = left - 3;
            } else {
                left = 0;
            }

            if (top - 3 > 0) {
                top = top - 3;
            } else {
                top = 0;
            }

            if (right + 3 < scaledWidth) {
                right = right + 3;
            } else {
                right = scaledWidth;
            }

            if (bottom + 3 < scaledHeight) {
                bottom = bottom + 3;
            } else {
                bottom = scaledHeight;
            }

            if (cBlockRight[blockId] > -1 && cBlockBottom[blockId] > -1) {
                Logger.dl("block update id=" + blockId);

                int width = right - left + 1;
                if (left + width > scaledWidth)
                    width = scaledWidth - left;
                int height = bottom - top + 1;
                if (top + height > scaledHeight)
                    height = scaledHeight - top;

                try {
                    // create a block Bitmap and manage the reference
                    if (blockBitmap != null && !blockBitmap.isRecycled()) {
                        blockBitmap.recycle();
                    }

                    if (left + width > scaledWidth || top + height > scaledHeight) {
                        Logger.d("clip rect invalid");
                        setFrameDropped(true);
                        continue;
                    } else {
                        blockBitmap = Bitmap.createBitmap(bitmap, left, top, width, height);
                    }

                    // compress the Bitmap as a Jpeg image
                    if (blockBitmap != null
                            && !blockBitmap.isRecycled()) {
                        if (blockBitmap != null && !blockBitmap.isRecycled()) {
                            blockBitmap.compress(Bitmap.CompressFormat.JPEG, quality, jpegStream);
                            this.jpegData = jpegStream.toByteArray();
                            if (jpegData != null) {
                                Logger.dl("JPEG SIZE is " + jpegStream.size());
                                if (isNougatOrLater()) {
                                    jpegHeadLength = getJpegHeadLength(jpegData);
                                    needJpegHead = true;
                                } else {
                                    if (needJpegHead) {
                                        jpegHeadLength = getJpegHeadLength(jpegData);
                                    }
                                }

                                if (jpegStream.size() > JPEG_MAX_SIZE) {
                                    Logger.dl("The jpeg is too large->" + jpegStream.size());
                                    jpegStream.reset();
                                    setFrameDropped(true);
                                    continue;
                                }
                                // send the region update
                                sendBlock(this.jpegData, jpegHeadLength, (short) left, (short) top, (short) width, (short) height, blockId, blockMaxId, quality, needJpegHead, blockCount);
                                // Below Nougat, only the first sent block of a normal frame
                                // carries the header. The Nougat branch above turns it back on for
                                // each block.
                                if (needJpegHead && !highQuality) {
                                    needJpegHead = false;
                                } 
                            }
                        }
                    }

                    if (jpegStream != null)
                        jpegStream.reset();

                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.e("Error:" + e.getMessage());
                    setFrameDropped(true);
                }
            } else {
                Logger.d("block don't update id=" + blockId);
            }
        }
    }

    private boolean isNougatOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
    
    /**
     * The compare output holds 16 ints, four per block in left, top, right, bottom order. This
     * copies them into the shared block arrays and returns the highest index whose right edge is
     * above -1, or -1 when no block changed.
     */
    private int findLastBlockIndex(int[] blocks) {
        int updateBlockMaxId = -1;
        for (int i = 0; i < 4; i++) {
            blockLeft[i] = blocks[i * 4];
            blockTop[i] = blocks[i * 4 + 1];
            blockRight[i] = blocks[i * 4 + 2];
            blockBottom[i] = blocks[i * 4 + 3];

            if (blockRight[i] > -1) {
                updateBlockMaxId = i;
            }
        }
        return updateBlockMaxId;
    }

    // offset of the start-of-scan marker, 0 if none is found
    private int getJpegHeadLength(byte[] jpg) {
        if (jpg != null) {
            for (int i = 0; i < jpg.length; i++) {  
                if (jpg[i] == (byte) 0xFF && jpg[i + 1] == (byte) 0xDA) {
                    return i;
                } 
            }
        }

        return 0;
    }
    
    // split the screen shot into 4 blocks
    private void splitScreenIntoQuadrants() {
        blockLeft[0] = 0;
        blockTop[0] = 0;
        blockRight[0] = ((scaledWidth >> 1) - 1) + +Math.round(scaleX);
        blockBottom[0] = ((scaledHeight >> 1) - 1) + Math.round(scaleY);

        blockLeft[1] = scaledWidth >> 1;
        blockTop[1] = 0;
        blockRight[1] = scaledWidth - 1;
        blockBottom[1] = (scaledHeight >> 1) - 1;

        blockLeft[2] = 0;
        blockTop[2] = scaledHeight >> 1;
        blockRight[2] = (scaledWidth >> 1) - 1;
        blockBottom[2] = scaledHeight - 1;

        blockLeft[3] = (scaledWidth >> 1) + 1 - Math.round(scaleX);
        blockTop[3] = (scaledHeight >> 1) + 1 - Math.round(scaleY);
        blockRight[3] = scaledWidth - 1;
        blockBottom[3] = scaledHeight - 1;
    }

    /**
     * JPEG quality comes from controller.getFrameRate(), or 35 without a controller.
     */
    private int getCompressQuality() {
        return controller != null ? controller.getFrameRate() : 35;
    }

    /**
     * Without a controller every frame asks for the JPEG header.
     */
    private boolean needFullRefresh() {
        return controller != null ? controller.isSendEnabled() : true;
    }
    
    private void setRefreshFlag(boolean flag) {
        if (controller != null) {
            controller.setSendEnabled(flag);
        }
    }

    /**
     * Without a controller no capture is ever requested.
     */
    private boolean isUpdateReady() {
        return controller != null ? controller.isUpdateRequested() : false;
    }
    
    private void setFrameDropped(boolean flag) {
        if (controller != null) {
            controller.setUpdateRequested(flag);
        }
    }

    private boolean isEncoderBusy() {
        return controller.getGraphicState() == 2;
    }

    /**
     * Without a controller the state reads 1, so the capture loop idles.
     */
    private int getState() {
        return controller != null ? controller.getState() : 1;
    }

    private void setState(int state) {
        if (controller != null) {
            controller.setState(state);
        }
    }

	/**
	 * The codec type in the screen info comes from controller.getBitrate(), or 0 without a
	 * controller.
	 */
	private int getCodecType() {
        return controller != null ? controller.getBitrate() : 0;
    }

    private boolean isHighQuality() {
        return controller != null ? controller.isFrameRateBoosted() : false;
    }

    /**
     * Called on every full-frame pass.
     */
    private void onHighQualityFrame() {
        if (controller != null) {
            controller.restoreFrameRate();
        }
    }

    /**
     * Lets the controller reset the local block counter, which closes the gap checked by the
     * flow-control test.
     */
    private GraphicSettings.FrameCountListener countListener = new GraphicSettings.FrameCountListener() {
        @Override
        public void onFrameCount(int count) {
            Logger.d("resetCount " + count + "/" + sendBlockCount);            
            sendBlockCount = count;
        }
    };

    private void notifyEncodedSize(int width, int height, int codecType) {
        if (streamSender != null) {
            streamSender.sendInitialRequest(width, height, codecType);
        }
    }

    /**
     * The counter advances once per block and once more after the last block of a frame. For
     * example, blocks 0..3 starting at 10 are sent as 10, 11, 12, 13 and leave the counter at 15.
     * A single region counts two. At Integer.MAX_VALUE the end-of-frame step restarts the count at
     * 1.
     */
    private void sendBlock(byte[] jpegData, int jpegHeadLength, short x, short y, short width, short height, int blockId, int blockMaxId, int compressQ, boolean addhead, int blockCount) {
        Logger.dl("sendUpdateBlock blockId:" + blockId + " blockMaxId:" + blockMaxId + " quality:" + compressQ + " needJpegHead:" + addhead + ", mSendBlockCount = " + sendBlockCount );

        if (streamSender != null) {
            streamSender.sendUpdateBlock(jpegData, jpegHeadLength, width, height, x, y, blockId, blockMaxId, compressQ, addhead, sendBlockCount++);
            if (blockId == blockMaxId) {
                if (sendBlockCount == Integer.MAX_VALUE) {
                    sendBlockCount = 1;
                } else {
                    sendBlockCount++;
                }
            }
        }
    }

    private Point getScreenSize() {
        Point point = new Point(0, 0);
        return controller != null ? controller.getDisplaySize() : point;
    }
    
    /**
     * Starts at -1, so a null or all-negative array returns -1, which callers treat as nothing to
     * send.
     */
    private int maxValue(int[] array) {        
        if (array == null) {
            return -1;
        } else if (array.length == 1) {
            return array[0];
        } else {
            int max = -1;
            for (int i = 0; i < array.length; i++) {
                if (array[i] > max) {
                    max = array[i];
                }
            }
            return max;
        }
    }

    private int minValue(int[] array) {          
        if (array == null) {
            return -1;
        } else if (array.length == 1) {
            return array[0];
        } else {
            int min = -1;
            for (int i = 0;i < array.length; i++) {
                if (i == 0) {
                    min = array[0];
                } else {
                    if (array[i] < min) {
                        min = array[i];
                    }
                }
            }
            return min != -1 ? min : 0;
        }
    }
    
    // so that the screen shot get and the comparison/sending are two concurrent tasks
    private class SendThread extends Thread {
        private BlockingQueue<FrameData> queue;

        private boolean stopped = false;
        private boolean paused = false;

        public SendThread(BlockingQueue<FrameData> queue) {
            this.queue = queue;
        }

        public void shutdown() {
            stopped = true;
            queue.clear();
        }

        public void pause() {
            paused = true;
        }

        public void resumeWork() {
            paused = false;
        }

        @Override
        public void run() {
            while (!stopped) {
                if (paused) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (queue.isEmpty()) {
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        continue;
                    }
                    FrameData frame = queue.poll();
                    processFrame(frame);
                }
            }
        }

        long fpsWindowStart = 0;
        int fpsFrameCount = 0;
        
        private void processFrame(FrameData frame) {
            if (frame != null) {
                Bitmap screenBitmap = frame.bitmap;
                int bMaxId = frame.blockIndex;
                boolean highQuality = frame.highQuality;
                boolean needJpegHead = frame.needJpegHead;
                int quality = frame.quality;
                int blockCount = frame.blockCount;
                int[] blockLeft = frame.blockLeftArr;
                int[] blockTop = frame.blockTopArr;
                int[] blockRight = frame.blockRightArr;
                int[] blockBottom = frame.blockBottomArr;

                if (encodeMode == 0) {
                    sendBlocks(screenBitmap, bMaxId, highQuality, needJpegHead, quality, blockCount, blockLeft, blockTop, blockRight, blockBottom);
                } else {
                    sendBlockRegion(screenBitmap, bMaxId, highQuality, needJpegHead, quality, blockCount, blockLeft, blockTop, blockRight, blockBottom);
                }
                
                if (screenBitmap != null && !screenBitmap.isRecycled()) {
                    screenBitmap.recycle();
                }

                long now = System.currentTimeMillis();
                if (fpsWindowStart == 0) {
                    fpsWindowStart = now;
                    fpsFrameCount = 0;
                }
                fpsFrameCount++;
                if (now - fpsWindowStart >= 1000) {
                    Logger.d("framecount frame count per second:" + fpsFrameCount);
                    Log.d("dongxt", "----------framecount frame count per second:" + fpsFrameCount);
                    fpsFrameCount = 0;
                    fpsWindowStart = now;
                }
            }
        }
    }

    // the data sent via blocking queue
    private class FrameData {
        Bitmap bitmap;
        int blockIndex;
        boolean highQuality;
        boolean needJpegHead;
        int quality;
        int blockCount;
        int[] blockLeftArr;
        int[] blockTopArr;
        int[] blockRightArr;
        int[] blockBottomArr;
    }
    
    // so that the screen shot get and the comparison/sending are two concurrent tasks
    private class CaptureThread extends Thread {
        private BlockingQueue<Bitmap> queue;
        private boolean stopped = false;
        private boolean paused = false;

        public CaptureThread(BlockingQueue<Bitmap> queue) {
            this.queue = queue;
        }

        public void shutdown() {
            stopped = true;
            queue.clear();
        }

        public void pause() {
            sendThread.pause();
            paused = true;
        }

        public void resumeWork() {
            sendThread.resumeWork();
            paused = false;
        }

        @Override
        public synchronized void start() {
            sendThread.start();
            super.start();
        }

        @Override
        public void run() {
            while (!stopped) {
                if (paused) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (queue.isEmpty()) {
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        continue;
                    } else {
                        Bitmap screenShot = queue.poll();

                        if (frameMode == 1 && queue.size() < 2) {
                            setFrameDropped(true);
                        }
                        
                        if (!h264Enabled) { // not support h264
                            // With the send queue full, the shot is discarded and a new capture is
                            // requested instead of blocking.
                            if (updateQueue.size() == 3) {
                                Logger.d("mUpdateBlocksQueue.size() == MAX_BLOCK_SIZE = " + updateQueue.size());
                                if (screenShot != null && !screenShot.isRecycled()) {
                                    screenShot.recycle();
                                }
                                setFrameDropped(true);
                                continue;
                            }
                            
                            long t = System.currentTimeMillis();
                            Bitmap screen = Bitmap.createScaledBitmap(screenShot, scaledWidth, scaledHeight, true);
                            if (screen != screenShot && !screenShot.isRecycled()) {
                                screenShot.recycle();
                            }
                            Logger.d("original scaled bitmap time " + (System.currentTimeMillis() - t));
                            handleScreenshot(screen);
                        } else { // support h264
                            //current rotation maybe not equal initial rotation, so we need handle this issue.
                            handleScreenshot(screenShot);
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Receives ScreenCapture frames with the display rotation and records that rotation for
     * handleScreenshot.
     */
    private ScreenCapture.FrameCallback encoderCallback = new ScreenCapture.FrameCallback() {
        @Override
        public void onFrame(Bitmap bmp, int rotation) {
            if (Math.abs(sendBlockCount - controller.getCount()) > maxCountDiff) {
                Logger.d("Network is poor.");
                return;
            }
            
            if (isEncoderBusy()) {
                captureThread.pause();
                return;
            }
            captureThread.resumeWork();

            long t1 = System.currentTimeMillis();
            if (bmp == null || bmp.isRecycled()) {
                Logger.d("screenShot is null or recycled");
                return;
            }

            currentRotation = rotation;

            handleScreenshot(bmp);
            Logger.d("updataScreenBitmap time :" + (System.currentTimeMillis() - t1));
        }
    };
    
    /**
     * Takes ownership of the bitmap. On every early exit it either recycles the bitmap or leaves
     * it, and asks for another capture. Otherwise the bitmap is handed to FrameData, and
     * SendThread recycles it after sending.
     */
    private void handleScreenshot(Bitmap screenShot) {
        if (screenShot == null || screenShot.isRecycled()) {
            return;
        }
        long t = System.currentTimeMillis();
        BlockingQueue<FrameData> queue = updateQueue; 
        int pixelSize = 4;
        int blockMaxId = -1;
        
        Bitmap.Config pFormat = null;
        
        boolean highQuality = false;
        boolean needJpegHead = false;        
        int blockCount;
        
        int[] loc = new int[16];
        int quality = SystemProperties.quality;
        
        if (queue.size() == 3) {
            Logger.d("mUpdateBlocksQueue.size() == MAX_BLOCK_SIZE = " + queue.size());
            if (screenShot != null && !screenShot.isRecycled()) {
                screenShot.recycle();
            }
            setFrameDropped(true);
            return;
        }
        
        int w = screenShot.getWidth();
        int h = screenShot.getHeight();

        Log.d("dongxt", "handleScreenShot width = " + w + ", height = " + h);
        // rotate the frame by the current display rotation
        if (h264Enabled && (currentRotation != initialRotation || scaledWidth > scaledHeight && w < h)) {
            int rotation = currentRotation;
            switch (currentRotation) {
                case Surface.ROTATION_0:
                    rotation = 0;
                    break;
                case Surface.ROTATION_90:
                    rotation = 90;
                    break;
                case Surface.ROTATION_180:
                    rotation = 180;
                    break;
                case Surface.ROTATION_270:
                    rotation = 270;
                    break;
            }
            screenShot = CChelperToolUtil.rotateBitmap(screenShot, rotation);
        }
        
        w = screenShot.getWidth();
        h = screenShot.getHeight();

        Log.d("dongxt", "@handleScreenShot width = " + w + ", height = " + h);
        // A frame is accepted when either side matches either scaled dimension, so a frame that is
        // still rotated passes the check.
        if (w != scaledWidth && h != scaledHeight && w != scaledHeight && h != scaledWidth) {
            Logger.d("handleScreenShot width and height different, captured width=" + w + "captured height=" + h);
            if (screenShot != null && !screenShot.isRecycled()) {
                screenShot.recycle();
            }
            setFrameDropped(true);
            return;
        }
        
        try {
            if (previousPixels != null) {
                previousPixels.rewind();
                if (screenShot == null || screenShot.isRecycled()) {
                    setFrameDropped(true);
                    return;
                }
                
                int memSize = screenShot.getByteCount();
                pFormat = screenShot.getConfig();       
                if (Bitmap.Config.ALPHA_8 == pFormat) {
                    pixelSize = 1;
                } else if (Bitmap.Config.ARGB_4444 == pFormat) {
                    pixelSize = 2;
                } else if (Bitmap.Config.RGB_565 == pFormat) {
                    pixelSize = 2;
                } else {
                    pixelSize = 4;
                }

                // buffer sizes are counted in pixels
                int pixelCount = memSize / pixelSize;
                rowStride = pixelCount / scaledHeight;
                if (pixelCount > previousCapacity) {
                    previousCapacity = pixelCount + 1;
                    previousPixels = IntBuffer.allocate(previousCapacity);
                }
                
                if (pixelCount > currentCapacity) {
                    currentCapacity = pixelCount + 1;
                    currentPixels = IntBuffer.allocate(currentCapacity);
                }
                screenShot.copyPixelsToBuffer(previousPixels);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("handleScreenShot Buffer Size=" + previousPixels.limit() + ", BMP size=" + (w*h*4));
            if (screenShot != null && !screenShot.isRecycled()) {
                screenShot.recycle();
            }
            setFrameDropped(true);
            return;
        }
        
        if (previousPixels != null) {
            previousPixels.rewind();
        }
        
        if (currentPixels != null) {
            currentPixels.rewind();
        }

        highQuality = isHighQuality();
        quality = getCompressQuality();
        Logger.dl("handleScreenShot isHighQuality is " + highQuality + ", currentCompressQuality = " + quality);

        // Normal path: only the changed blocks reported by the compare are sent. A frame with no
        // change is dropped and a new capture is requested.
        if (!highQuality) {
            long t1 = System.currentTimeMillis();
            BitmapUtil.compimage(currentPixels.array(), previousPixels.array(), scaledWidth, scaledHeight, rowStride, loc);
            Logger.dl("handleScreenShot Compare Time:" + (System.currentTimeMillis() - t1));

            blockMaxId = findLastBlockIndex(loc);
            if (blockMaxId == -1) {
                if (screenShot != null && !screenShot.isRecycled()) {
                    screenShot.recycle();
                }
                setFrameDropped(true);
                return;
            }
        }

        // Full-frame path: all four quadrants are sent whatever changed, and the pixels are copied
        // into currentPixels.
        if (highQuality) {
            blockMaxId = 3;
            if (screenShot != null && !screenShot.isRecycled()) {
                screenShot.copyPixelsToBuffer(currentPixels);
            }
            splitScreenIntoQuadrants();
        }

        // A normal frame that sees the refresh flag sends the JPEG header and clears the flag. A
        // full-frame pass always sends the header and leaves the flag true, so the next normal
        // frame sends the header as well.
        needJpegHead = needFullRefresh();
        if (needJpegHead && !highQuality) {
            setRefreshFlag(false);
        }
        if (highQuality) {
           onHighQualityFrame();
           if (!needJpegHead) {
               needJpegHead = true;
               setRefreshFlag(true);
           }
        }        

        // The counter value when the frame was queued, not when it is sent.
        blockCount = sendBlockCount;
        
        FrameData data = new FrameData();
        data.bitmap = screenShot;
        data.blockIndex = blockMaxId;
        data.highQuality = highQuality;
        data.needJpegHead = needJpegHead;
        data.quality = quality;
        data.blockCount = blockCount;
        // The shared block arrays are overwritten by the next frame, so this frame keeps its own
        // copies.
        data.blockLeftArr = Arrays.copyOf(blockLeft, 4);
        data.blockTopArr = Arrays.copyOf(blockTop, 4);
        data.blockRightArr = Arrays.copyOf(blockRight, 4);
        data.blockBottomArr = Arrays.copyOf(blockBottom, 4);

        // The size check at the top keeps add from throwing on a full queue.
        queue.add(data);

        Logger.dl("handle one frame[" + sendBlockCount + "] time:" + (System.currentTimeMillis() - t));
    }
}
