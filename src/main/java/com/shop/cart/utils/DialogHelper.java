/*
 * Builds Dialogs from a layout resource, sized either in pixels or as percentages of the screen,
 * and hides the soft keyboard for a field. Every createSpecialDialog variant turns its percentages
 * into pixels using the default display, then hands off to getDialog. getDialog inflates the
 * layout, applies the dialog_untran style, and sets the window size and cancelability. The nested
 * interfaces are callback types for code that shows these dialogs. The private translation helpers
 * slide a window or view over 500 ms.
 */
package com.shop.cart.utils;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.shop.cart.R;
import com.hs.utils.App;

public class DialogHelper {

//    配置dialog属性
    public static Dialog getDialog(int paramInt1, Context paramContext, boolean paramBoolean, int paramInt2, int paramInt3) {
        // Inflated with no parent, so the root view's own layout params are not applied; the
        // window size set below governs instead.
        View localView = LayoutInflater.from(paramContext).inflate(paramInt1, null);
        Dialog localDialog = new Dialog(paramContext, R.style.dialog_untran);
        localDialog.setContentView(localView);

        // Width and height are raw pixels written into the window attributes. setAttributes must
        // follow for them to take effect.
        WindowManager.LayoutParams localLayoutParams = localDialog.getWindow().getAttributes();
        localLayoutParams.width = paramInt2;
        localLayoutParams.height = paramInt3;

        localDialog.getWindow().setAttributes(localLayoutParams);
        localDialog.setCancelable(paramBoolean);
        return localDialog;

    }


    public static Dialog createSpecialDialog(int paramInt1, int paramInt2, int paramInt3, Activity paramActivity) {
        WindowManager localWindowManager = (WindowManager) paramActivity.getSystemService("window");
        // paramInt2 and paramInt3 are percentages of screen width and height, so 80 on a
        // 1080px-wide screen gives 1080*80/100 = 864px. This variant is never cancelable.
        return getDialog(paramInt1, paramActivity, false, localWindowManager.getDefaultDisplay().getWidth() * paramInt2 / 100, localWindowManager.getDefaultDisplay().getHeight() * paramInt3 / 100);
    }

    public static Dialog createSpecialDialog(int paramInt1, int paramInt2, int paramInt3, Activity paramActivity, boolean paramBoolean) {
        WindowManager localWindowManager = (WindowManager) paramActivity.getSystemService("window");
        return getDialog(paramInt1, paramActivity, paramBoolean, localWindowManager.getDefaultDisplay().getWidth() * paramInt2 / 100, localWindowManager.getDefaultDisplay().getHeight() * paramInt3 / 100);
    }

    /**
     * Same computation as the previous overload, with the activity moved to the first argument.
     */
    public static Dialog createSpecialDialog(Activity paramActivity, int paramInt1, int paramInt2, int paramInt3, boolean paramBoolean) {
        WindowManager localWindowManager = (WindowManager) paramActivity.getSystemService("window");
        return getDialog(paramInt1, paramActivity, paramBoolean, localWindowManager.getDefaultDisplay().getWidth() * paramInt2 / 100, localWindowManager.getDefaultDisplay().getHeight() * paramInt3 / 100);
    }


    /**
     * Same percentage sizing, but the dialog is always cancelable.
     */
    public static Dialog createSpecialDialog_cancelable(int paramInt1, int paramInt2, int paramInt3, Activity paramActivity) {
        WindowManager localWindowManager = (WindowManager) paramActivity.getSystemService("window");
        return getDialog(paramInt1, paramActivity, true, localWindowManager.getDefaultDisplay().getWidth() * paramInt2 / 100, localWindowManager.getDefaultDisplay().getHeight() * paramInt3 / 100);
    }

    public static void hideSoftInput(EditText paramEditText) {
        // Reaches the input method service through the application context from App.get(), closes
        // the keyboard for the field's window, then drops the field's focus.
        InputMethodManager ims = (InputMethodManager) App.get().getSystemService(Context.INPUT_METHOD_SERVICE);
        ims.hideSoftInputFromWindow(paramEditText.getWindowToken(), 0);
        paramEditText.clearFocus();
    }

    public interface FuntionInterface {
        public void showDialog(Dialog dialog);
    }

    public interface OnClickListener {
        public void onClick(int what);
    }

    public interface OnSureClicked {
        public void sureClicked(String etRemark);
    }

    public interface OrderHelper {

        /**
         * Passes the chosen head count together with the desk id.
         */
        void orderWithPeopleNumber(int person, int deskId);
    }

    /**
     * Slides the whole window's decor view; the value is negated, so a positive paramFloat moves
     * it left by that many pixels.
     */
    private static void begainTranslationX(Activity paramActivity, float paramFloat) {
        View localView = paramActivity.getWindow().getDecorView();
        ObjectAnimator localObjectAnimator = ObjectAnimator.ofFloat(localView, "TranslationX", new float[]{-paramFloat});
        localObjectAnimator.setDuration(500L);
        localObjectAnimator.start();
    }

    /**
     * Same leftward slide, applied to a single view.
     */
    private static void begainTranslationX(View paramView, float paramFloat) {
        ObjectAnimator localObjectAnimator = ObjectAnimator.ofFloat(paramView, "TranslationX", new float[]{-paramFloat});
        localObjectAnimator.setDuration(500L);
        localObjectAnimator.start();
    }

    @SuppressWarnings("unused")
    private static void begainTranslationY(View paramView, float paramFloat) {
        // Unlike the X helpers, the value is not negated, so positive values move the view down.
        ObjectAnimator localObjectAnimator = ObjectAnimator.ofFloat(paramView, "TranslationY", new float[]{paramFloat});
        localObjectAnimator.setDuration(500L);
        localObjectAnimator.start();
    }
}
