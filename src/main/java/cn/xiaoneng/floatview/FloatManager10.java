/*
 * Floating call widget that shows the call time and swaps its normal panel for a remote tip panel.
 * Each callback stores its value and posts the view change through the inherited mHandler, and
 * drops the change while that handler is still null. onShown seeds the time text from the state in
 * AudioHelper. A click reopens the activity class held by AVRPresenter.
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

public class FloatManager10 extends SimpleFloatManager{

    private String mTimeString;
    /**
     * One reusable runnable reads mTimeString when it runs, so if several time posts queue up, the
     * latest string is shown.
     */
    private Runnable mTimeUpdater = new Runnable() {
        @Override
        public void run() {
            mTvTime.setText(mTimeString);
        }
    };

    public FloatManager10(Context context) {
        super(context);
    }

    /**
     * These fields are assigned in onCreateRootView during the base constructor; because they have
     * no initializers, those values survive this class's own field initialization, and an explicit
     * = null would overwrite them.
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
        return root;
    }

    private void switchRemoteTip(boolean isRemote){
        try {
            if (isRemote){
                // INVISIBLE, rather than GONE, keeps the hidden panel's space, so the size
                // measured when the root was created stays valid.
                mLlNormal.setVisibility(View.INVISIBLE);
                mFlTip.setVisibility(View.VISIBLE);
            } else {
                mLlNormal.setVisibility(View.VISIBLE);
                mFlTip.setVisibility(View.INVISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void switchRemoteStatus(boolean isFetching){
        try {
            if (mTvRemote != null){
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
                // NEW_TASK lets startActivity work when mContext is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onShown() {
        // During a call, the running time from AudioHelper is shown, and otherwise the waiting
        // text; routing it through onSecondChanged reuses the posted update path.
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
