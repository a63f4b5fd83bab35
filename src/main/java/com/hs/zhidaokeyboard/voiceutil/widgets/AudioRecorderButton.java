package com.hs.zhidaokeyboard.voiceutil.widgets;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

/**
 * Press and hold to record a voice note (AMR, as it is uploaded), release to finish; sliding off
 * the button before releasing cancels. A finished recording of at least a second is handed to the
 * listener with its length in seconds and its file.
 */
public class AudioRecorderButton extends AppCompatButton {

    private static final String TEXT_NORMAL = "按住 说话";
    private static final String TEXT_RECORDING = "松开 结束";
    private static final String TEXT_WANT_CANCEL = "松开手指，取消录音";
    private static final float MIN_SECONDS = 1f;
    private static final int CANCEL_DISTANCE_DP = 50;

    public interface AudioFinishRecorderListener {
        void onFinish(float seconds, String filePath);
    }

    private AudioFinishRecorderListener mListener;
    private MediaRecorder mRecorder;
    private String mCurrentFilePath;
    private long mStartTime;
    private boolean isRecording;
    private boolean wantToCancel;

    public AudioRecorderButton(Context context) {
        this(context, null);
    }

    public AudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(TEXT_NORMAL);
    }

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecording();
                break;
            case MotionEvent.ACTION_MOVE:
                if (isRecording) {
                    wantToCancel = isOutside((int) event.getX(), (int) event.getY());
                    setText(wantToCancel ? TEXT_WANT_CANCEL : TEXT_RECORDING);
                }
                break;
            case MotionEvent.ACTION_UP:
                finishRecording(wantToCancel);
                break;
            case MotionEvent.ACTION_CANCEL:
                finishRecording(true);
                break;
            default:
                break;
        }
        return true;
    }

    private boolean isOutside(int x, int y) {
        int distance = (int) (CANCEL_DISTANCE_DP * getResources().getDisplayMetrics().density);
        return x < 0 || x > getWidth() || y < -distance || y > getHeight() + distance;
    }

    private void startRecording() {
        File dir = new File(getContext().getCacheDir(), "voice");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, System.currentTimeMillis() + ".amr");
        mRecorder = new MediaRecorder();
        try {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(file.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
        } catch (IOException | RuntimeException e) {
            // No microphone or no permission: nothing is recorded.
            e.printStackTrace();
            mRecorder.release();
            mRecorder = null;
            Toast.makeText(getContext(), "无法录音，请检查录音权限", Toast.LENGTH_SHORT).show();
            return;
        }
        mCurrentFilePath = file.getAbsolutePath();
        mStartTime = SystemClock.elapsedRealtime();
        isRecording = true;
        wantToCancel = false;
        setText(TEXT_RECORDING);
    }

    private void finishRecording(boolean cancel) {
        if (!isRecording) {
            return;
        }
        isRecording = false;
        setText(TEXT_NORMAL);
        float seconds = (SystemClock.elapsedRealtime() - mStartTime) / 1000f;
        boolean stopped = true;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // Stopped right after starting: the file holds no audio.
            stopped = false;
        }
        mRecorder.release();
        mRecorder = null;
        if (cancel || !stopped || seconds < MIN_SECONDS) {
            new File(mCurrentFilePath).delete();
            if (!cancel) {
                Toast.makeText(getContext(), "录音时间太短", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (mListener != null) {
            mListener.onFinish(seconds, mCurrentFilePath);
        }
    }
}
