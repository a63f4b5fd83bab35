package com.zalnolio.cchelper.b2b.camera;

public interface PreviewFrameListener {
    /**
     * height receives the encoded bitmap's width, and width its height.
     */
    public void onEncodedFrame(byte[] frameData, int height, int width, int quality, int number);

    public void onPictureSaved(boolean b);

    /**
     * The flag is true when preview starts and false when it stops.
     */
    public void onPreviewStateChanged(int cameraId, boolean paused);

}
