package com.zalnolio.cchelper.b2b.camera;

public interface CameraStateListener {
    public void onCameraData(byte[] data, int imageWidth, int imageHeight);

    public void onDisconnected();

    public void onError(String error);

    public void onCameraReady();

    public void onPauseChanged(boolean paused);

    /**
     * Same signature as in PreviewFrameListener, where the flag is true when preview starts.
     */
    public void onPreviewStateChanged(int cameraId, boolean paused);

    public void onPictureSaved(boolean b);

}
