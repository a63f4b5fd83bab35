package com.hs.zhidaokeyboard.keyboards.keyboardutil;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Swaps the soft keyboard for a panel of the same height below the input bar. The keyboard's
 * height is measured while it is shown and kept, so the panel can take its place later; while the
 * two swap, the content above is locked at its height so the screen does not jump.
 */
public class KeyboardVis {

    private static final String SP_NAME = "keyboard_vis";
    private static final String SP_KEY_HEIGHT = "soft_input_height";
    /** Used until the keyboard has been seen once. */
    private static final int DEFAULT_HEIGHT_DP = 260;

    /** The panel is open. */
    public static boolean ismContainerShown(FrameLayout container) {
        return container.getVisibility() == View.VISIBLE;
    }

    /** The soft keyboard covers part of the window. */
    public static boolean isSoftInputShown(Activity activity) {
        return getSupportSoftInputHeight(activity) != 0;
    }

    /**
     * The height the soft keyboard takes now (0 when it is hidden): the screen below the visible
     * part of the window. A positive height is kept for {@link #getKeyBoardHeight}.
     */
    public static int getSupportSoftInputHeight(Activity activity) {
        Rect r = new Rect();
        View decorView = activity.getWindow().getDecorView();
        decorView.getWindowVisibleDisplayFrame(r);
        int screenHeight = decorView.getRootView().getHeight();
        int softInputHeight = screenHeight - r.bottom;
        // The navigation bar also lies below the visible frame; it is not the keyboard.
        softInputHeight -= getNavigationBarHeight(activity);
        if (softInputHeight < 0) {
            softInputHeight = 0;
        }
        if (softInputHeight > 0) {
            activity.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
                    .putInt(SP_KEY_HEIGHT, softInputHeight).apply();
        }
        return softInputHeight;
    }

    /** The last height the soft keyboard was seen at, or a plain default before it was seen. */
    public static int getKeyBoardHeight(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        int fallback = (int) (DEFAULT_HEIGHT_DP * context.getResources().getDisplayMetrics().density);
        return sp.getInt(SP_KEY_HEIGHT, fallback);
    }

    /** The height of a navigation bar below the usable screen, 0 when there is none. */
    private static int getNavigationBarHeight(Activity activity) {
        DisplayMetrics usable = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(usable);
        DisplayMetrics real = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(real);
        return real.heightPixels > usable.heightPixels ? real.heightPixels - usable.heightPixels : 0;
    }

    /** Fixes the content at its current height; its parent must be a LinearLayout that gives it the weight. */
    public static void lockContentHeight(View contentView) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        params.height = contentView.getHeight();
        params.weight = 0.0F;
        contentView.setLayoutParams(params);
    }

    /** Gives the content its weight back once the keyboard or panel has settled (200 ms). */
    public static void unlockContentHeightDelayed(EditText editText, final View contentView) {
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView.getLayoutParams();
                params.weight = 1.0F;
                params.height = 0;
                contentView.setLayoutParams(params);
            }
        }, 200L);
    }

    /** Closes the panel; with showSoftInput the keyboard comes up in its place. */
    public static void hideEmotionLayout(FrameLayout container, boolean showSoftInput, EditText editText, Context context) {
        if (container.getVisibility() == View.VISIBLE) {
            container.setVisibility(View.GONE);
            if (showSoftInput) {
                showSoftInput(editText, context);
            }
        }
    }

    public static void showSoftInput(final EditText editText, Context context) {
        editText.requestFocus();
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        editText.post(new Runnable() {
            @Override
            public void run() {
                imm.showSoftInput(editText, 0);
            }
        });
    }

    public static void hideSoftInput(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /** Hides the keyboard of whatever view has the focus. */
    public static void hideSoftKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
