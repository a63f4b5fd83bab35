/*
 * Variant of the floating call widget that inflates the same layout but never shows the remote tip
 * panel. Time and remote-status updates follow the same pattern: store the value, then post the
 * view change through the inherited mHandler, skipping the change while that handler is null. A
 * click reopens the activity class held by AVRPresenter, and onShown seeds the time from
 * AudioHelper.
 */
package cn.xiaoneng.floatview;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.xiaoneng.avr.audio.AudioHelper;
import cn.xiaoneng.uicore.AVRPresenter;

import com.xiaoneng.xnchatui.R;

public class FloatManager21 extends SimpleFloatManager{

    private String mTimeString;
    /**
     * It reads mTimeString at run time, so only the newest time string is drawn, however many
     * posts queue up.
     */
    private Runnable mTimeUpdater = new Runnable() {
        @Override
        public void run() {
            mTvTime.setText(mTimeString);
        }
    };

    public FloatManager21(Context context) {
        super(context);
    }

    /**
     * These fields are assigned during the base constructor through onCreateRootView; because they
     * have no initializers, they keep those values once this class's field initializers run.
     */
    private TextView mTvTime;
    private FrameLayout mFlTip;
    private TextView mTvRemote;
    private LinearLayout mLlNormal;
    @Override
    protected ViewGroup onCreateRootView() {
        FrameLayout root = (FrameLayout) View.inflate(mContext, R.layout.layout_float_10, null);
        mLlNormal = (LinearLayout) root.findViewById(R.id.ll_float_normal);
        mTvTime = (TextView) root.findViewById(R.id.tv_float_time);
        mFlTip = (FrameLayout) root.findViewById(R.id.fl_float_tip);
        mTvRemote = (TextView) root.findViewById(R.id.tv_float_remote);
        // Both views start hidden here, before the base constructor measures the root, and
        // INVISIBLE keeps their space in that measurement.
        mFlTip.setVisibility(View.INVISIBLE);
        mTvRemote.setVisibility(View.INVISIBLE);
        return root;
    }

    // 此样式不显示远程提示
    private void switchRemoteTip(boolean isRemote){
    }

    private void switchRemoteStatus(boolean isFetching){
        try {
            if (mTvRemote != null){
                // Only this remote-status text is toggled; the tip panel stays hidden because
                // switchRemoteTip does nothing.
                mTvRemote.setVisibility(isFetching ? View.VISIBLE : View.INVISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onRootClick() {
        try {
            Class clazz = AVRPresenter.getInstance().getActivityClass();
            if (clazz != null) {
                Intent intent = new Intent(mContext, clazz);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onShown() {
        // Shows the call time when AudioHelper reports CALL and the waiting text otherwise, then
        // calls syncStatus on AVRPresenter.
        mTimeString = AudioHelper.CallStatus.CALL.equals(AudioHelper.getInstance().mStatus) ? AudioHelper.getInstance().mTimeString : mContext.getString(R.string.xn_call_wait);
        onSecondChanged(mTimeString);
        AVRPresenter.getInstance().syncStatus();
    }

    @Override
    public void onSecondChanged(String second) {
        try {
            mTimeString = second;
            if (mHandler != null) {
                mHandler.post(mTimeUpdater);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onRemoteTip(final boolean isRemote) {
        try {
            if (mHandler != null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        switchRemoteTip(isRemote);
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onRemoteStatus(final boolean isFetching) {
        try {
            if (mHandler != null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        switchRemoteStatus(isFetching);
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
