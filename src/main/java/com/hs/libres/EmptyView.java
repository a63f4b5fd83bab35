package com.hs.libres;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stands in for a content view while it loads, has no data or failed on the network. bind names
 * the content view; success shows it again. On a network error a tap calls the RetryListener.
 */
public class EmptyView extends FrameLayout {

    private View mContentView;
    private ProgressBar mProgress;
    private TextView mMessage;
    private RetryListener mRetryListener;

    public EmptyView(Context context) {
        super(context);
        init(context);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mProgress = new ProgressBar(context);
        addView(mProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mMessage = new TextView(context);
        mMessage.setGravity(Gravity.CENTER);
        mMessage.setTextColor(0xff999999);
        mMessage.setTextSize(14);
        addView(mMessage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mMessage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMessage.getTag() == Boolean.TRUE && mRetryListener != null) {
                    mRetryListener.retry();
                }
            }
        });
    }

    public EmptyView bind(View contentView) {
        mContentView = contentView;
        return this;
    }

    public void setRetryListener(RetryListener listener) {
        mRetryListener = listener;
    }

    public void loading() {
        show(true, null, false);
    }

    public void nodata() {
        show(false, getResources().getString(R.string.empty_view_nodata), false);
    }

    public void errorNet() {
        show(false, getResources().getString(R.string.empty_view_error_net), true);
    }

    public void success() {
        setVisibility(GONE);
        if (mContentView != null) {
            mContentView.setVisibility(VISIBLE);
        }
    }

    private void show(boolean loading, String message, boolean retry) {
        if (mContentView != null) {
            mContentView.setVisibility(GONE);
        }
        setVisibility(VISIBLE);
        mProgress.setVisibility(loading ? VISIBLE : GONE);
        mMessage.setVisibility(loading ? GONE : VISIBLE);
        mMessage.setText(message);
        mMessage.setTag(retry);
    }

    public interface RetryListener {
        void retry();
    }
}
