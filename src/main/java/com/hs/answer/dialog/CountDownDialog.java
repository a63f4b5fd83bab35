/*
 * Runs a full-screen countdown from 3 to 0, showing one image per step, then dismisses itself and
 * calls the finish listener. start() resets the count and shows the popup. display() draws the
 * current step and then either posts a message one second later or ends the run. The nested
 * handler calls display() again for each message while the dialog is still reachable.
 */
package com.hs.answer.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.hs.answer.R;
import com.hs.libres.ViewHelper;

import java.lang.ref.WeakReference;

public class CountDownDialog extends PopDialog {
    private ImageView mImageView;
    private static final int COUNT_DOWN_MAX = 3;
    private static final int MSG_COUNT_DOWN = 102;

    private int mCount = COUNT_DOWN_MAX;
    private OnFinishListener mFinishListener;
    private CountDownHandler mHandler;

    public CountDownDialog(Activity activity, OnFinishListener listener) {
        super(activity);
        mFinishListener = listener;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(activity).inflate(R.layout.answer_count_down_layout, null, false);
        mImageView = (ImageView) ViewHelper.f(view, R.id.image);
        setContentView(view);
    }

    public void start() {
        // Each start() creates a new handler that holds only a weak reference, so a pending
        // message does not keep the dialog alive. The count is reset before the first display, so
        // a repeated start counts from 3 again.
        mHandler = new CountDownHandler(this);
        mCount = COUNT_DOWN_MAX;
        display();
        // The class is a PopupWindow, not a Dialog, so this check is false and PopDialog's show()
        // runs, which dims the activity.
        if (!((Object) this instanceof Dialog)) {
            show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) this);
        }
    }

    private void display() {
        // The image is looked up by name, so drawables ic_count_down_3 down to ic_count_down_0
        // must exist in the app package.
        int imageResource = mImageView. getResources().getIdentifier("ic_count_down_" + mCount, "drawable", mImageView.getContext().getPackageName());
        mImageView.setImageResource(imageResource);
        // Worked run: 3 is shown and the count drops to 2, then 2 and 1 follow a second apart. One
        // second after 1, 0 is shown, which removes pending messages, dismisses the popup and
        // notifies the listener.
        if (mCount > 0) {
            mCount--;
            mHandler.sendEmptyMessageDelayed(MSG_COUNT_DOWN, 1000);
        } else {
            mHandler.removeMessages(MSG_COUNT_DOWN);
            dismiss();
            if (mFinishListener != null) {
                mFinishListener.onFinish();
            }
        }
    }

    private static class CountDownHandler extends Handler {
        private WeakReference<CountDownDialog> mDialog;
        public CountDownHandler(CountDownDialog dialog) {
            mDialog = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mDialog.get() != null) {
                mDialog.get().display();
            }
        }
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
