/*
 * Player view on top of JCVideoPlayer that supplies the base layout and hides the fullscreen
 * button once set up. It stops fullscreen clicks and user seeks while currentState is 0, showing a
 * short "Play video first" toast instead of passing them to the parent.
 */
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class JCVideoPlayerSimple extends JCVideoPlayer {
    public JCVideoPlayerSimple(Context context) {
        super(context);
    }

    public JCVideoPlayerSimple(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jc_layout_base;
    }

    @Override
    public void setUp(String url, int screen, Object... objects) {
        super.setUp(url, screen, objects);
        // The image is chosen from currentScreen first, but the next line hides the button either
        // way.
        updateFullscreenButton();
        fullscreenButton.setVisibility(GONE);
    }

    private void updateStartButton() {
        // currentState 2 picks the pause selector, 7 the error selector, and every other state the
        // play selector.
        if (currentState == 2) {
            startButton.setImageResource(R.drawable.jc_click_pause_selector);
        } else if (currentState == 7) {
            startButton.setImageResource(R.drawable.jc_click_error_selector);
        } else {
            startButton.setImageResource(R.drawable.jc_click_play_selector);
        }
    }

    public void updateFullscreenButton() {
        // Only currentScreen 2 shows the shrink icon; every other value shows the enlarge icon.
        if (currentScreen == 2) {
            fullscreenButton.setImageResource(R.drawable.jc_shrink);
        } else {
            fullscreenButton.setImageResource(R.drawable.jc_enlarge);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Runs before any branching, so every click is reported, including those that end in the
        // toast.
        VdsAgent.onClick(this, v);
        int i = v.getId();
        if(i != R.id.fullscreen || currentState != 0) {
            super.onClick(v);
            return;
        }
        Toast toast = Toast.makeText(getContext(), "Play video first", Toast.LENGTH_SHORT);
        // makeText yields a Toast, so this test holds and the toast is handed to
        // VdsAgent.showToast.
        if (!(toast instanceof Toast)) {
            toast.show();
        } else {
            VdsAgent.showToast(toast);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user-made progress changes in state 0 are intercepted; programmatic updates, and
        // any change in another state, reach the parent handler.
        if(fromUser && currentState == 0) {
            Toast toast = Toast.makeText(getContext(), "Play video first", Toast.LENGTH_SHORT);
            if (!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast(toast);
            }
        } else {
            super.onProgressChanged(seekBar, progress, fromUser);
        }
    }

}
