/*
 * A frame that inflates its own layout and switches between a progress bar and a text tip. Callers
 * switch directly with showProgress and showText. When it is used as a Tangram cell view, that
 * library invokes the @CellRender methods, and postBindView picks the state from the cell's "msg"
 * parameter.
 */
package com.smart.haier.zhenwei.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.utils.L;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.CellRender;

public class ProgressView extends FrameLayout {
    private TextView mTextView;
    private ProgressBar mProgressBar;

    public ProgressView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProgressView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ProgressView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // The inflated children are attached directly to this frame, which is why findViewById on
        // this view finds them.
        LayoutInflater.from(context).inflate(R.layout.progress_view_zhenwei, this, true);
        mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);
        mTextView = (TextView) findViewById(R.id.text_tip);
    }


    public void showText(String text) {
        // The switch to text runs after a 300 ms delay, so a showProgress call made within that
        // window is overridden once the delayed text appears.
        postDelayed(() -> {
            mTextView.setText(text);
            mTextView.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.INVISIBLE);
        },300);

    }

    public void showProgress() {
        mTextView.setText("");
        mTextView.setVisibility(View.INVISIBLE);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @CellRender
    public void cellInited(BaseCell cell) {

    }

    @CellRender
    public void postBindView(BaseCell cell) {
        String msg = cell.optStringParam("msg");
        L.d("ProgressView msg = " + msg);
        // A null or empty msg shows the progress bar; otherwise the message replaces the text and
        // the bar is hidden.
        if (!TextUtils.isEmpty(msg)) {
            mTextView.setText(msg);
            mProgressBar.setVisibility(INVISIBLE);
        } else {
            mProgressBar.setVisibility(VISIBLE);
        }
    }

    @CellRender
    public void postUnBindView(BaseCell cell) {

    }
}
