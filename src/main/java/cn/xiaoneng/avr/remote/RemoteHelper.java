/*
 * Runs one app-wide remote-assistance session on the RemoteAssistanceManager engine. It takes
 * commands from signaling through ISignal and engine events through ControlledCallbacks, and
 * reports state to a single RemoteListener. A session starts when SignalingParser sets the code
 * and calls tip, which starts a 60-second timer and raises the prompt. responseRemoteTip answers
 * it, or onTimeout does so as a refusal; agreement connects, and the answer is reported as status
 * 1 or -1 through AVRManager. The connect callbacks and leaveChannel record start and stop times
 * and a StopReason for the listener, and init must run before tip because it creates the timer.
 */
package cn.xiaoneng.avr.remote;

import android.content.Context;

import cn.xiaoneng.avr.core.AVRManager;
import cn.xiaoneng.avr.core.TimeoutController;
import cn.xiaoneng.avr.signal.ISignal;
import cn.xiaoneng.utils.XNLOG;

import com.zalnolio.cchelper.b2b.ControlledCallbacks;
import com.zalnolio.cchelper.b2b.RemoteAssistanceManager;

public class RemoteHelper implements TimeoutController.TimeoutTarget, ISignal, ControlledCallbacks {

    /**
     * Why a session ended: FAIL for a connect error before onConnectSuccess, LOST for one after
     * it, LOCAL from leaveChannel, CLOUD from onStopConnect; resetStatus sets FAIL.
     */
    public enum StopReason {FAIL, LOST, LOCAL, CLOUD};

    /**
     * Handed to the engine in initRemote, the first as its init URL and the second to
     * checkServiceComponent.
     */
    private final String REMOTE_URL = "https://remote-assist.example/remote_assist/User_main_point";
    private final String REMOTE_SERVICE_OTA_URL = "https://remote-assist.example/service-api/B2bserviceupdate/newserviceversionupdate";

    private static RemoteHelper mInstance;
    private Context mContext;
    /**
     * Created by init with a 60-second limit; tip starts it, responseRemoteTip cancels it, and its
     * expiry calls onTimeout.
     */
    private TimeoutController mController;
    private int mMode = 0; // 0 ：屏幕共享   1：摄像头共享
    /**
     * Connection code from the status notification, stored by setCode and passed to the engine by
     * joinChannel.
     */
    private String mCode;
    private RemoteListener mRemoteListener;

    /**
     * True while the prompt is pending: set by tip, cleared by responseRemoteTip and resetStatus.
     */
    private boolean mTip;
    /**
     * Whether sharing is on; resetStatus and onConnectSuccess set it true and toggleShareStatus
     * flips it.
     */
    private boolean mShared;

    /**
     * Millisecond timestamps set by onConnectSuccess and by the three stop paths; getDuration
     * subtracts them, and both are 0 after resetStatus.
     */
    private long mStartTime;
    private long mStopTime;

    /**
     * Set true only by onConnectSuccess.
     */
    public boolean mHasJoin;
    public StopReason mStopReason;

    private RemoteHelper() {
    }

    public static RemoteHelper getInstance() {
        if (mInstance == null) {
            mInstance = new RemoteHelper();
        }
        return mInstance;
    }

    /**
     * mContext is assigned before initRemote because initRemote passes the field, not its
     * argument, to checkServiceComponent. An exception escaping a step skips the later ones and is
     * only logged.
     */
    public void init(Context context, RemoteListener listener) {
        try {
            XNLOG.e("AVRInfo", "RemoteHelper Init Start");
            mContext = context;

            initTimeout();
            initRemote(mContext);
            addListener(listener);

            resetStatus();
            XNLOG.e("AVRInfo", "RemoteHelper Init Success");
        } catch (Exception e) {
            XNLOG.e("AVRInfo", "RemoteHelper Init Failed : " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Unregisters this instance from the engine before releasing the engine, then drops the
     * listener and resets the session fields.
     */
    public void release() {
        try {
            XNLOG.e("AVRInfo", "RemoteHelper Release Start");
            releaseRemote();
            removeListener();

            resetStatus();
            XNLOG.e("AVRInfo", "RemoteHelper Release Success");
        } catch (Exception e) {
            XNLOG.e("AVRInfo", "RemoteHelper Release Failed : " + e.toString());
            e.printStackTrace();
        }
    }

    public void addListener(RemoteListener listener) {
        mRemoteListener = listener;
        XNLOG.e("AVRInfo", "RemoteHelper add listener, listener : " + mRemoteListener);
    }

    public void removeListener() {
        mRemoteListener = null;
        XNLOG.e("AVRInfo", "RemoteHelper remove listener, listener : " + mRemoteListener);
    }

    /**
     * Replays the current status, prompt and sharing state with isChanged false, so a newly
     * attached listener can catch up without treating it as a change.
     */
    public void syncStatus() {
        try {
            XNLOG.e("AVRInfo", "RemoteHelper syncStatus Start");
            notifyRemoteStatus(false);
            notifyRemoteTip(false);
            notifyRemoteShare(false);
            XNLOG.e("AVRInfo", "RemoteHelper syncStatus Success");
        } catch (Exception e) {
            XNLOG.e("AVRInfo", "RemoteHelper syncStatus Failed : " + e.toString());
            e.printStackTrace();
        }
    }

    public boolean isStart() {
        return RemoteAssistanceManager.getInstance().isStart();
    }

    /**
     * Flips mShared and applies it to the desktop in mode 0 or to the camera in mode 1; any other
     * mode only flips the flag and notifies.
     */
    public void toggleShareStatus() {
        try {
            mShared = !mShared;
            if (mMode == 0) {
                RemoteAssistanceManager.getInstance().toggleDesktop(mShared);
            } else if (mMode == 1) {
                RemoteAssistanceManager.getInstance().toggleCamera(mShared);
            }
            notifyRemoteShare(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On agreement it connects and reports 1, otherwise it reports -1; either way the prompt flag
     * clears and the timer is cancelled.
     */
    public void responseRemoteTip(boolean agree) {
        try {
            mTip = false;
            notifyRemoteTip(true);
            if (agree) {
                joinChannel();
                updateStatus(1);
            } else {
                updateStatus(-1);
            }
            mController.cancel();
            XNLOG.e("AVRInfo", "RemoteHelper responseRemoteTip Success, Agree : " + agree);
        } catch (Exception e) {
            XNLOG.e("AVRInfo", "RemoteHelper responseRemoteTip Failed, Agree : " + agree + ", Exception : " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Passes the user's answer to a request raised through onRequestFileTransfer straight to the
     * engine.
     */
    public void responseFileTransfer(boolean yes, boolean always) {
        RemoteAssistanceManager.getInstance().respondFileTransfer(yes, always);
    }

    private void initTimeout() {
        mController = new TimeoutController(this, 60 * 1000);
    }

    private void resetStatus() {
        mTip = false;
        mShared = true;

        mStartTime = 0;
        mStopTime = 0;

        mHasJoin = false;
        mStopReason = StopReason.FAIL;
    }

    /**
     * With a null context nothing is set up, and this instance is not registered for engine
     * callbacks.
     */
    private void initRemote(Context context) {
        try {
            XNLOG.e("AVRInfo", "Remote Engine Init Start");
            if (context != null) {
                RemoteAssistanceManager.getInstance().init(context);
                RemoteAssistanceManager.getInstance().setDebugMode(true);
                RemoteAssistanceManager.getInstance().setInitUrl(REMOTE_URL);
                RemoteAssistanceManager.getInstance().checkServiceComponent(mContext, REMOTE_SERVICE_OTA_URL, null);
                RemoteAssistanceManager.getInstance().registerControlledCallbacks(RemoteHelper.getInstance());
                XNLOG.e("AVRInfo", "Remote Engine Init Success");
            }
        } catch (Exception e) {
            XNLOG.e("AVRInfo", "Remote Engine Init Failed : " + e.toString());
            e.printStackTrace();
        }
    }

    private void releaseRemote() {
        try {
            RemoteAssistanceManager.getInstance().unRegisterControlledCallbacks(RemoteHelper.getInstance());
            RemoteAssistanceManager.getInstance().release();
            XNLOG.e("AVRInfo", "Remote Engine Release Success");
        } catch (Exception e) {
            XNLOG.e("AVRInfo", "Remote Engine Release Failed : " + e.toString());
            e.printStackTrace();
        }
    }

    public void setCode(String code) {
        mCode = code;
    }

    /**
     * Whole seconds from connect to stop, as HH:MM:SS; e.g. start 1000 ms and stop 3726000 ms give
     * 3725 s, shown as 01:02:05.
     */
    public String getDuration() {
        long duration = (mStopTime - mStartTime) / 1000;
        return formatTime(duration);
    }

    private void notifyRemoteStatus(boolean isChanged) {
        if (mRemoteListener != null) {
            mRemoteListener.onRemoteStatus(isStart(), isChanged, mStopReason);
        }
    }

    private void notifyRemoteTip(boolean isChanged) {
        if (mRemoteListener != null) {
            mRemoteListener.onRemoteTip(mTip, isChanged);
        }
    }

    private void notifyRemoteShare(boolean isChanged) {
        if (mRemoteListener != null) {
            mRemoteListener.onRemoteShare(mShared, isChanged);
        }
    }

    /**
     * Pads each part to two digits; hours are not wrapped, so 360000 s gives 100:00:00.
     */
    private String formatTime(long i) {
        int second = (int) (i % 60);
        int minute = (int) (i / 60 % 60);
        int hour = (int) (i / 3600);

        String secondStr = (second < 10 ? "0" : "") + second;
        String minuteStr = (minute < 10 ? "0" : "") + minute;
        String hourStr = (hour < 10 ? "0" : "") + hour;
        return hourStr + ":" + minuteStr + ":" + secondStr;
    }

    @Override
    public void onTimeout() {
        XNLOG.e("AVRInfo", "RemoteHelper Timeout");
        responseRemoteTip(false);
    }

    /**
     * Uses time 0 and subAVR -10000, the same values updateAVRStatus treats as absent.
     */
    public void updateStatus(int status) {
        updateStatus(status, 0, -10000);
    }

    @Override
    public void updateStatus(int status, long time, int subAVR) {
        try {
            AVRManager.getInstance().updateRStatus(status, time, subAVR);
            XNLOG.e("AVRInfo", "Remote Update Status Success, RStatus : " + status);
        } catch (Exception e) {
            XNLOG.e("AVRInfo", "Remote Update Status Failed, RStatus : " + status);
            e.printStackTrace();
        }
    }

    @Override
    public void waitJoin() {

    }

    @Override
    public void tip() {
        XNLOG.e("AVRInfo", "Tip, RemoteHelper");
        mController.start();
        mTip = true;
        notifyRemoteTip(true);
    }

    @Override
    public void joinChannel() {
        try {
            XNLOG.e("AVRInfo", "mMode : " + mMode + ", mCode : " + mCode);
            mHasJoin = false;
            RemoteAssistanceManager.getInstance().startConnectServiceCodeMode(mMode, mCode, "", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void leaveChannel() {
        try {
            XNLOG.e("AVRInfo", "Remote Local Leave Start");
            mStopTime = System.currentTimeMillis();
            updateStatus(-1);
            RemoteAssistanceManager.getInstance().stop();
            mStopReason = StopReason.LOCAL;
            notifyRemoteStatus(true);
            XNLOG.e("AVRInfo", "Remote Local Leave Success");
        } catch (Exception e) {
            XNLOG.e("AVRInfo", "Remote Local Leave Failed : " + e.toString());
            e.printStackTrace();
        }
    }

    @Override
    public void onStopConnect() {
        try {
            XNLOG.e("AVRInfo", "Remote Cloud Leave Start");
            updateStatus(-1);
            mStopTime = System.currentTimeMillis();
            mStopReason = StopReason.CLOUD;
            notifyRemoteStatus(true);
            XNLOG.e("AVRInfo", "Remote Cloud Leave Success");
        } catch (Exception e) {
            XNLOG.e("AVRInfo", "Remote Cloud Leave Failed : " + e.toString());
            e.printStackTrace();
        }
    }

    @Override
    public void onConnectError(String error) {
        try {
            updateStatus(-1);
            mStopTime = System.currentTimeMillis();
            // mHasJoin separates a dropped session (LOST) from one that never connected (FAIL).
            // joinChannel and resetStatus clear it.
            mStopReason = mHasJoin ? StopReason.LOST : StopReason.FAIL;
            notifyRemoteStatus(true);
            XNLOG.e("AVRInfo", "Remote" + (mHasJoin ? " Connection Lost" : " Connect Failed") + ", RemoteError : " + error);
        } catch (Exception e) {
            XNLOG.e("AVRInfo", "Remote Join Failed Exception, RemoteError : " + error + "Exception : " + e.toString());
            e.printStackTrace();
        }
    }

    @Override
    public void onConnectSuccess() {
        try {
            XNLOG.e("AVRInfo", "Remote Join Success");
            mStartTime = System.currentTimeMillis();
            mHasJoin = true;
            mShared = true;
            notifyRemoteStatus(true);
            notifyRemoteShare(false);
        } catch (Exception e) {
            XNLOG.e("AVRInfo", "Remote Join Success Exception : " + e.toString());
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFileTransfer(String filePath, boolean isFolder) {
        if (mRemoteListener != null) mRemoteListener.onTransfer(filePath, isFolder);
    }

    @Override
    public void onCameraData(byte[] bytes, int width, int height) {

    }

}
