/*
 * Builds the app's Android dialogs: confirm prompts, hour/minute and single-value pickers,
 * device-binding and Wi-Fi password pages, a light-selection switch list and a fridge compartment
 * temperature slider. Each factory inflates its own layout into a Dialog with a custom theme and
 * fills in texts only when they are supplied. Most wire their buttons to run the caller's
 * View.OnClickListener first and then dismiss, and many size the window as a fraction of the
 * display width or as full screen. Values chosen in a dialog reach the caller through onSelect
 * listeners or as a tag set on the clicked view just before its callback runs. Apart from
 * getConfirmTwoDialog2, which hands its AlertDialog to VdsAgent.showDialog, the dialogs are
 * returned unshown, so the caller must show them. getL and getL2 are the shared button handlers;
 * getL2 puts binding pages behind a give-up prompt.
 */
package com.galdarix.uhome.appliance.newVersion.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.device.BindingTwoStepActivity;
import com.galdarix.uhome.appliance.newVersion.module.device.CheckAdapter;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.dialog.FridgeDeviceDialog;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.FridgeUtils;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.SeekBarUtil;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.PickerViewVertical;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.wifi.WifiAdmin;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no state besides the eager singleton below. Every factory except getCustomerCheckLayout is
 * static, so getInstance is needed only to reach that one.
 */
public class DialogFactory {
    private static final String TAG = DialogFactory.class.getSimpleName();
    /**
     * Created when the class is initialised, so getInstance never returns null and needs no
     * locking.
     */
    private static final DialogFactory ourInstance = new DialogFactory();

    public static DialogFactory getInstance() {
        return ourInstance;
    }

    public static final int DIALOG_TYPE_CONFIRM = 0;
    public static final int DIALOG_TYPE_TIP = 1;
    public static final int DIALOG_TYPE_LOADING = 2;

    /**
     * Two-button prompt at 65% of the display width, e.g. 702 px on a 1080 px display. A null
     * title is made INVISIBLE, which keeps its space in the layout, where the other factories use
     * GONE. An empty message or button title leaves the layout's own text and visibility. Both
     * buttons run their callback, if any, and then dismiss without checking isShowing.
     */
    public static Dialog getConfirmTwoDialog(final Activity context, String title, String message,
                                             String cancelBtnTitle, String okBtnTitle,
                                             final View.OnClickListener cancelBtnEvent,
                                             final View.OnClickListener okBtnEvent, int... type) {
        final Dialog dialog = new Dialog(context, R.style.Theme_CustomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
        dialog.setContentView(view);
        TextView tv_dialog_title = (TextView) view.findViewById(R.id.dialog_title);
        if (title == null) {
            tv_dialog_title.setVisibility(View.INVISIBLE);
        } else {
            tv_dialog_title.setText(title);
        }

        TextView tv_dialog_msg = (TextView) view.findViewById(R.id.dialog_msg);
        if (!TextUtils.isEmpty(message)) {
            tv_dialog_msg.setVisibility(View.VISIBLE);
            tv_dialog_msg.setText(message);
        }

        Button btn_ok = (Button) view.findViewById(R.id.dialog_ok_btn);
        if (!TextUtils.isEmpty(okBtnTitle)) {
            btn_ok.setText(okBtnTitle);
        }
        // The caller's handler runs before dismiss, so it still sees the dialog showing.
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (okBtnEvent != null) {
                    okBtnEvent.onClick(v);
                }
                dialog.dismiss();
            }
        });

        Button btn_cancel = (Button) view.findViewById(R.id.dialog_cancel_btn);
        if (!TextUtils.isEmpty(cancelBtnTitle)) {
            btn_cancel.setText(cancelBtnTitle);
        }
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (cancelBtnEvent != null) {
                    cancelBtnEvent.onClick(v);
                }
                dialog.dismiss();
            }
        });

        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        Display d = context.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes(); //获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.65);    //宽度设置为屏幕的0.65
        window.setAttributes(p);     //设置生效

        return dialog;
    }

    /**
     * Builds an AlertDialog from the connecti_excepti_dialog layout and passes it to
     * VdsAgent.showDialog before returning, unlike the other factories, which leave showing to the
     * caller. Labels are set on tv_cancel and tv_ok, but clicks are taken by the separate btn_ok
     * and btn_close views. btn_close gets getL with a null callback, so it only dismisses, and
     * cancelBtnTitle changes a label and nothing else.
     */
    public static AlertDialog getConfirmTwoDialog2(final Activity context, String message, String cancelBtnTitle, String okBtnTitle, final View.OnClickListener okBtnEvent) {
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        View v = LayoutInflater.from(context).inflate(R.layout.connecti_excepti_dialog, null);
        TextView tv_tip = (TextView) v.findViewById(R.id.tv_info);
        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
        TextView tv_ok = (TextView) v.findViewById(R.id.tv_ok);
        if (!TextUtils.isEmpty(message)) {
            tv_tip.setText(message);
        }
        if (!TextUtils.isEmpty(cancelBtnTitle)) {
            tv_cancel.setText(cancelBtnTitle);
        }
        if (!TextUtils.isEmpty(okBtnTitle)) {
            tv_ok.setText(okBtnTitle);
        }
        v.findViewById(R.id.btn_ok).setOnClickListener(getL(okBtnEvent, alertDialog));
        v.findViewById(R.id.btn_close).setOnClickListener(getL(null, alertDialog));
        // The four zeros clear the spacing AlertDialog would otherwise put around the custom view.
        alertDialog.setView(v, 0, 0, 0, 0);
        // alertDialog is declared as AlertDialog and comes from create, so the instanceof test
        // holds and the VdsAgent.showDialog branch is the one taken.
        if (!(alertDialog instanceof AlertDialog)) {
            alertDialog.show();
        } else {
            VdsAgent.showDialog(alertDialog);
        }
        return alertDialog;
    }

    /**
     * CONNECT_WIFI only turns the message of getConfirmOneDialog orange; the two family values
     * choose which panel getFullScreenDialog reveals.
     */
    public enum Type {
        CONNECT_WIFI,
        CONNECT_WIFI_FAMILY,
        CONNECT_WIFI_FAMILY_FAIL, // 提示更换家庭,无法连接路由器
    }

    /**
     * One-button prompt at 75% of the display width. A null title is GONE, and a bgRes of 0 keeps
     * the layout's button background. Only the first entry of type is read, so any later entries
     * have no effect. The button goes through getL: the callback runs, then the dialog is
     * dismissed if it is still showing.
     */
    public static Dialog getConfirmOneDialog(Activity context, String title, String message,
                                             String btnTitle, final View.OnClickListener okBtnEvent,
                                             @DrawableRes int bgRes, Type... type) {
        Dialog dialog = new Dialog(context, R.style.Theme_CustomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm2, null);
        dialog.setContentView(view);
        TextView tv_dialog_title = (TextView) view.findViewById(R.id.dialog_title);
        if (title == null) {
            tv_dialog_title.setVisibility(View.GONE);
        } else {
            tv_dialog_title.setText(title);
        }

        TextView tv_dialog_msg = (TextView) view.findViewById(R.id.dialog_msg);
        if (!TextUtils.isEmpty(message)) {
            tv_dialog_msg.setVisibility(View.VISIBLE);
            tv_dialog_msg.setText(message);
        }
        // A null or empty varargs array skips the recolouring.
        if (type != null && type.length > 0) {
            if (type[0] == Type.CONNECT_WIFI) {
                tv_dialog_msg.setTextColor(ContextCompat.getColor(context, R.color.color_orange));
            }
        }

        // Background is applied before the title, and neither touches the click handler set
        // afterwards.
        Button btn_ok = (Button) view.findViewById(R.id.dialog_ok_btn);
        if (bgRes != 0) {
            btn_ok.setBackgroundResource(bgRes);
        }
        if (!TextUtils.isEmpty(btnTitle)) {
            btn_ok.setText(btnTitle);
        }
        btn_ok.setOnClickListener(getL(okBtnEvent, dialog));

        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        Display d = context.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes(); //获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.75);    //宽度设置为屏幕的0.75
        window.setAttributes(p);     //设置生效

        return dialog;
    }


    /**
     * Takes a plain Context, so unlike the Activity-based factories it sets no window width and
     * relies on the R.style.Dialog theme and MATCH_PARENT layout params. title and message must be
     * non-null because equals is called on them. An empty string leaves the layout's own title
     * text or message visibility. The button gets an orange border and orange text before its
     * listener is set, and a click runs the listener and then dismisses.
     */
    public static Dialog getBindDialog(final Context context, String title, String message, final View.OnClickListener onClickListener) {

        final Dialog dialog = new Dialog(context, R.style.Dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm2, null);
        Button btn_ok = view.findViewById(R.id.dialog_ok_btn);
        btn_ok.setBackgroundResource(R.drawable.btn_border_orange_corner);
        btn_ok.setTextColor(ContextCompat.getColor(context, R.color.color_orange));
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
                dialog.dismiss();
            }
        });

        TextView msg = view.findViewById(R.id.dialog_msg);
        if (!title.equals("")) {
            TextView dialogTitle = view.findViewById(R.id.dialog_title);
            dialogTitle.setText(title);
        }
        if (!message.equals("")) {
            msg.setVisibility(View.VISIBLE);
            msg.setText(message);
            msg.setTextColor(ContextCompat.getColor(context, R.color.color_orange));
        }
        dialog.setContentView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        return dialog;

    }

    /**
     * Binding prompt whose title is a two-colour string that AppHelper.getTextWithColor builds
     * from str_binding_dialog_title. Its single button runs okBtnEvent through getL, and the
     * window is 75% of the display width.
     */
    public static Dialog getBindingCaptureDialog(Activity context, View.OnClickListener okBtnEvent) {
        Dialog dialog = new Dialog(context, R.style.Theme_CustomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_binding_capture, null);
        dialog.setContentView(view);
        TextView tv_dialog_title = (TextView) view.findViewById(R.id.dialog_title);
        tv_dialog_title.setText(AppHelper.getTextWithColor(R.string.str_binding_dialog_title, R.color.text_color_black, R.color.color_orange));

        TextView tv_dialog_msg = (TextView) view.findViewById(R.id.dialog_msg);

        Button btn_ok = (Button) view.findViewById(R.id.dialog_ok_btn);
        btn_ok.setOnClickListener(getL(okBtnEvent, dialog));

        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        Display d = context.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes(); //获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.75);    //宽度设置为屏幕的0.75
        window.setAttributes(p);     //设置生效

        return dialog;
    }

    /**
     * Same sizing and button wiring as getBindingCaptureDialog, but all the text comes from the
     * dialog_binding_capture2 layout itself.
     */
    public static Dialog getBindingCaptureDialog2(Activity context, View.OnClickListener okBtnEvent) {
        Dialog dialog = new Dialog(context, R.style.Theme_CustomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_binding_capture2, null);
        dialog.setContentView(view);
        Button btn_ok = (Button) view.findViewById(R.id.dialog_ok_btn);
        btn_ok.setOnClickListener(getL(okBtnEvent, dialog));

        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        Display d = context.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes(); //获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.75);    //宽度设置为屏幕的0.75
        window.setAttributes(p);     //设置生效

        return dialog;
    }

    /**
     * Hour and minute picker at 75% of the display width. Both lists are zero-padded two-digit
     * strings starting at 00, so an item's index equals its numeric value, and selectedHour and
     * selectedMin are used directly as indices. Choices reach the caller twice: each scroll is
     * forwarded through pvHourListener and pvMinListener, and OK sends the final pair again before
     * okBtnEvent.
     */
    public static Dialog getSelectHourMinDialog(final Activity context, String title, String message, String cancelBtnTitle, String okBtnTitle, int hourMax, int selectedHour, int selectedMin, View.OnClickListener cancelBtnEvent, final View.OnClickListener okBtnEvent, final PickerViewVertical.onSelectListener pvHourListener, final PickerViewVertical.onSelectListener pvMinListener, int... type) {
        final Dialog dialog = new Dialog(context, R.style.Theme_CustomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_kettle_hour_min, null);
        dialog.setContentView(view);
        TextView tv_dialog_title = (TextView) view.findViewById(R.id.dialog_title);

        final PickerViewVertical pv_hour = (PickerViewVertical) view.findViewById(R.id.pv_hour);
        final PickerViewVertical pv_min = (PickerViewVertical) view.findViewById(R.id.pv_min);


        List<String> hours = new ArrayList<>();
        List<String> mins = new ArrayList<>();
        // hourMax 0 means 24. The loop is inclusive, so hourMax 24 gives the 25 entries 00 to 24,
        // and hourMax 12 gives 00 to 12.
        if (hourMax == 0) {
            hourMax = 24;
        }
        for (int i = 0; i <= hourMax; i++) {
            // Values below 10 get a leading zero, so 7 becomes 07; this padding is what lets the
            // 00 test on OK match.
            if (i <= 9) {
                hours.add("0" + i);
            } else {
                hours.add(i + "");
            }
        }
        for (int i = 0; i <= 59; i++) {
            if (i <= 9) {
                mins.add("0" + i);
            } else {
                mins.add(i + "");
            }
        }
        pv_hour.setData(hours);
        pv_min.setData(mins);
        // Negative selections fall back to index 0, the 00 entry; values above zero are passed on
        // unchanged.
        pv_hour.setSelected(selectedHour > 0 ? selectedHour : 0);
        pv_min.setSelected(selectedMin > 0 ? selectedMin : 0);

        if (title == null) {
            tv_dialog_title.setVisibility(View.GONE);
        } else {
            tv_dialog_title.setText(title);
        }

        TextView tv_dialog_msg = (TextView) view.findViewById(R.id.dialog_msg);
        if (!TextUtils.isEmpty(message)) {
            tv_dialog_msg.setVisibility(View.VISIBLE);
            tv_dialog_msg.setText(message);
        }

        Button btn_ok = (Button) view.findViewById(R.id.dialog_ok_btn);
        if (!TextUtils.isEmpty(okBtnTitle)) {
            btn_ok.setText(okBtnTitle);
        }
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                String hour = pv_hour.getSelectedText();
                String min = pv_min.getSelectedText();
                // 00:00 is refused. A toast asks the user to pick a time, no callback runs and the
                // dialog stays open. Any other pair, such as 00:30, is forwarded and the dialog
                // closes.
                if ("00".equals(hour) && "00".equals(min)) {
                    ToastUtils.show(context, "请选择时间", Toast.LENGTH_SHORT);
                } else {
                    // An empty selected text is not forwarded, but okBtnEvent still runs.
                    if (pvHourListener != null && !TextUtils.isEmpty(hour)) {
                        pvHourListener.onSelect(hour);
                    }
                    if (pvMinListener != null && !TextUtils.isEmpty(min)) {
                        pvMinListener.onSelect(min);
                    }
                    if (okBtnEvent != null) {
                        okBtnEvent.onClick(v);
                    }
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }
        });

        Button btn_cancel = (Button) view.findViewById(R.id.dialog_cancel_btn);
        if (!TextUtils.isEmpty(cancelBtnTitle)) {
            btn_cancel.setText(cancelBtnTitle);
        }
        // Cancel goes through getL, so a null cancelBtnEvent only dismisses.
        btn_cancel.setOnClickListener(getL(cancelBtnEvent, dialog));
        // The scroll listeners forward each non-empty value as it changes, before OK is pressed,
        // and log it at error level under TAG.
        pv_hour.setOnSelectListener(new PickerViewVertical.onSelectListener() {
            @Override
            public void onSelect(String text) {
                Log.e(TAG, "onSelect: " + text);
                if (pvHourListener != null && !TextUtils.isEmpty(text)) {
                    pvHourListener.onSelect(text);
                }
            }
        });
        pv_min.setOnSelectListener(new PickerViewVertical.onSelectListener() {
            @Override
            public void onSelect(String text) {
                Log.e(TAG, "onSelect: " + text);
                if (pvMinListener != null && !TextUtils.isEmpty(text)) {
                    pvMinListener.onSelect(text);
                }
            }
        });

        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        Display d = context.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes(); //获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.75);    //宽度设置为屏幕的0.75
        window.setAttributes(p);     //设置生效

        return dialog;
    }


    /**
     * Single picker over the values 1 to 100 at 60% of the display width. The index is tempDefault
     * minus one because the list starts at 1: tempDefault 40 selects index 39, which holds 40. A
     * tempDefault of 0 or below is passed as is. Scrolls reach pvTempListener, while OK and cancel
     * only run their callbacks and dismiss, so the caller must keep the value from the listener.
     */
    public static Dialog getKettleTempDialog(final Activity context, String title, String message, String cancelBtnTitle, String okBtnTitle, int tempDefault, View.OnClickListener cancelBtnEvent, final View.OnClickListener okBtnEvent, final PickerViewVertical.onSelectListener pvTempListener) {
        final Dialog dialog = new Dialog(context, R.style.Theme_CustomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_kettle_temp, null);
        dialog.setContentView(view);
        TextView tv_dialog_title = (TextView) view.findViewById(R.id.dialog_title);

        final PickerViewVertical pv_hour = (PickerViewVertical) view.findViewById(R.id.pv_hour);


        List<String> list = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            // i + 1 is summed as an int before the string is joined, so the entries read 1 to 100,
            // not 01 or 11.
            list.add(i+1 + "");
        }
        pv_hour.setData(list);
        pv_hour.setSelected(tempDefault > 0 ? tempDefault -1: tempDefault);
        pv_hour.setOnSelectListener(new PickerViewVertical.onSelectListener() {
            @Override
            public void onSelect(String text) {
                Log.e(TAG, "onSelect: " + text);
                if (pvTempListener != null && !TextUtils.isEmpty(text)) {
                    pvTempListener.onSelect(text);
                }
            }
        });
        if (title == null) {
            tv_dialog_title.setVisibility(View.GONE);
        } else {
            tv_dialog_title.setText(title);
        }

        TextView tv_dialog_msg = (TextView) view.findViewById(R.id.dialog_msg);
        // Unlike the title, an empty message still replaces the layout's text; only null leaves it
        // untouched.
        if (message!= null) {
            tv_dialog_msg.setText(message);
        }

        Button btn_ok = (Button) view.findViewById(R.id.dialog_ok_btn);
        if (!TextUtils.isEmpty(okBtnTitle)) {
            btn_ok.setText(okBtnTitle);
        }
        btn_ok.setOnClickListener(getL(okBtnEvent, dialog));

        Button btn_cancel = (Button) view.findViewById(R.id.dialog_cancel_btn);
        if (!TextUtils.isEmpty(cancelBtnTitle)) {
            btn_cancel.setText(cancelBtnTitle);
        }
        btn_cancel.setOnClickListener(getL(cancelBtnEvent, dialog));

        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        Display d = context.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes(); //获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.6);    //宽度设置为屏幕的0.6
        window.setAttributes(p);     //设置生效

        return dialog;
    }

    /**
     * Picker over the caller's list, with a unit label beside it, at 60% of the display width.
     * tempDefault is an index into the list, not a value: with the list 30, 35, 40 and tempDefault
     * 2 the picker starts on 40. As in getKettleTempDialog, the chosen value is delivered only
     * through pvTempListener as the picker moves.
     */
    public static Dialog getSelectOneDialog(final Activity context, String title, String message, String unit, List<String> list, String cancelBtnTitle, String okBtnTitle, int tempDefault, View.OnClickListener cancelBtnEvent, final View.OnClickListener okBtnEvent, final PickerViewVertical.onSelectListener pvTempListener) {
        final Dialog dialog = new Dialog(context, R.style.Theme_CustomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_one, null);
        dialog.setContentView(view);
        TextView tv_dialog_title = (TextView) view.findViewById(R.id.dialog_title);
        TextView tv_tag1 = (TextView) view.findViewById(R.id.tv_tag1);
        if (!TextUtils.isEmpty(unit)) {
            // Any unit other than ℃ has its text size set to the pixel size ScreenUtils.dip2px
            // returns for 6f; ℃ keeps the layout's size.
            if (!"℃".equals(unit)) {
                tv_tag1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dip2px(context, 6f));
            }
            tv_tag1.setText(unit);
        }
        final PickerViewVertical pv_hour = (PickerViewVertical) view.findViewById(R.id.pv_hour);

        List<String> list1 = new ArrayList<>();
        // Any non-null list is copied, even an empty one, and only null falls back to the strings
        // 1 to 100. The picker gets the copy, so later adds or removes on the caller's list do not
        // reach it.
        if (list != null && list.size() >= 0) {
            list1.addAll(list);
        } else {
            for (int i = 0; i < 100; i++) {
                list1.add(i + 1 + "");
            }
        }
        pv_hour.setData(list1);
        // The index is used as given, without the minus one of getKettleTempDialog; values of 0 or
        // below select the first entry.
        pv_hour.setSelected(tempDefault > 0 ? tempDefault : 0);
        pv_hour.setOnSelectListener(new PickerViewVertical.onSelectListener() {
            @Override
            public void onSelect(String text) {
                Log.e(TAG, "onSelect: " + text);
                if (pvTempListener != null && !TextUtils.isEmpty(text)) {
                    pvTempListener.onSelect(text);
                }
            }
        });
        if (title == null) {
            tv_dialog_title.setVisibility(View.GONE);
        } else {
            tv_dialog_title.setText(title);
        }

        TextView tv_dialog_msg = (TextView) view.findViewById(R.id.dialog_msg);
        if (message != null) {
            tv_dialog_msg.setText(message);
        }

        Button btn_ok = (Button) view.findViewById(R.id.dialog_ok_btn);
        if (!TextUtils.isEmpty(okBtnTitle)) {
            btn_ok.setText(okBtnTitle);
        }
        btn_ok.setOnClickListener(getL(okBtnEvent, dialog));

        Button btn_cancel = (Button) view.findViewById(R.id.dialog_cancel_btn);
        if (!TextUtils.isEmpty(cancelBtnTitle)) {
            btn_cancel.setText(cancelBtnTitle);
        }
        btn_cancel.setOnClickListener(getL(cancelBtnEvent, dialog));


        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        Display d = context.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes(); //获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.6);    //宽度设置为屏幕的0.6
        window.setAttributes(p);     //设置生效

        return dialog;
    }

    /**
     * Builds the same dialog as getSelectOneDialog, from the same dialog_select_one layout and in
     * the same steps, so the two must be changed together to stay alike.
     */
    public static Dialog getSelectOneSpecialDialog(final Activity context, String title, String message,
                                                   String unit, List<String> list, String cancelBtnTitle, String okBtnTitle,
                                                   int tempDefault, View.OnClickListener cancelBtnEvent, final View.OnClickListener okBtnEvent,
                                                   final PickerViewVertical.onSelectListener pvTempListener) {
        final Dialog dialog = new Dialog(context, R.style.Theme_CustomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_one, null);
        dialog.setContentView(view);
        TextView tv_dialog_title = (TextView) view.findViewById(R.id.dialog_title);
        TextView tv_tag1 = (TextView) view.findViewById(R.id.tv_tag1);
        if (!TextUtils.isEmpty(unit)) {
            if (!"℃".equals(unit)) {
                tv_tag1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dip2px(context, 6f));
            }
            tv_tag1.setText(unit);
        }
        final PickerViewVertical pv_hour = (PickerViewVertical) view.findViewById(R.id.pv_hour);

        List<String> list1 = new ArrayList<>();
        if (list != null && list.size() >= 0) {
            list1.addAll(list);
        } else {
            for (int i = 0; i < 100; i++) {
                list1.add(i + 1 + "");
            }
        }
        pv_hour.setData(list1);
        pv_hour.setSelected(tempDefault > 0 ? tempDefault : 0);
        pv_hour.setOnSelectListener(new PickerViewVertical.onSelectListener() {
            @Override
            public void onSelect(String text) {
                Log.e(TAG, "onSelect: " + text);
                if (pvTempListener != null && !TextUtils.isEmpty(text)) {
                    pvTempListener.onSelect(text);
                }
            }
        });
        if (title == null) {
            tv_dialog_title.setVisibility(View.GONE);
        } else {
            tv_dialog_title.setText(title);
        }

        TextView tv_dialog_msg = (TextView) view.findViewById(R.id.dialog_msg);
        if (message != null) {
            tv_dialog_msg.setText(message);
        }

        Button btn_ok = (Button) view.findViewById(R.id.dialog_ok_btn);
        if (!TextUtils.isEmpty(okBtnTitle)) {
            btn_ok.setText(okBtnTitle);
        }
        btn_ok.setOnClickListener(getL(okBtnEvent, dialog));

        Button btn_cancel = (Button) view.findViewById(R.id.dialog_cancel_btn);
        if (!TextUtils.isEmpty(cancelBtnTitle)) {
            btn_cancel.setText(cancelBtnTitle);
        }
        btn_cancel.setOnClickListener(getL(cancelBtnEvent, dialog));


        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        Display d = context.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes(); //获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.6);    //宽度设置为屏幕的0.6
        window.setAttributes(p);     //设置生效

        return dialog;
    }

    /**
     * Full-screen binding page that reveals one of two panels chosen by type. Both panels and the
     * back arrow share one layout. Cancelling by back key or outside touch is turned off, so the
     * page closes only through the revealed panel's OK button or the back arrow's confirmation.
     */
    public static Dialog getFullScreenDialog(Activity context, String title, String familyName, String wifi, View.OnClickListener okBtnEvent, Type type) {
        Dialog dialog = new Dialog(context, R.style.Theme_CustomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_binding_change_wifi, null);
        dialog.setContentView(view);
        // Both panels start hidden, so a null type or CONNECT_WIFI shows neither of them.
        View llChange = view.findViewById(R.id.ll_change_family);
        llChange.setVisibility(View.GONE);
        View llFail = view.findViewById(R.id.ll_change_fail);
        llFail.setVisibility(View.GONE);

        // equals is called on the constant, so a null type is allowed and simply matches no
        // branch.
        if (Type.CONNECT_WIFI_FAMILY.equals(type)) {
            llChange.setVisibility(View.VISIBLE);
            TextView tv = (TextView) view.findViewById(R.id.dialog_tv_title);
            TextView tvTitle = (TextView) view.findViewById(R.id.action_bar_title);
            tvTitle.setText("" + title);
            tv.setText(AppHelper.getTextWithColor(R.string.str_binding_wifi, R.color.btn_time_orange, familyName + ""));
            // Each panel has its own OK button, dialog_ok_btn here and dialog_ok_btn_1 in the
            // failure panel, and only the revealed panel's button is wired.
            Button btn_ok = (Button) view.findViewById(R.id.dialog_ok_btn);
            btn_ok.setOnClickListener(getL(okBtnEvent, dialog));
        } else if (Type.CONNECT_WIFI_FAMILY_FAIL.equals(type)) {
            llFail.setVisibility(View.VISIBLE);
            TextView tvTop = view.findViewById(R.id.tv_wifi_change_fail);
            tvTop.setText(AppHelper.getTextWithColor(R.string.str_binding_wifi1, R.color.btn_time_orange, familyName + ""));

            // A null or empty wifi is replaced by the SSID that WifiAdmin reports for the current
            // connection.
            CharSequence s = AppHelper.getTextWithColor(R.string.str_binding_wifi2, R.color.btn_time_orange, TextUtils.isEmpty(wifi) ? WifiAdmin.getInstance(context).getCurrentWifiInfo().getSSID() + "" : wifi);
            TextView tvBottom = view.findViewById(R.id.tv_wifi_name);
            tvBottom.setText(s);

            Button btn_ok = (Button) view.findViewById(R.id.dialog_ok_btn_1);
            btn_ok.setOnClickListener(getL(okBtnEvent, dialog));
        }
        ImageView btnFinish = view.findViewById(R.id.action_bar_left);
        // The back arrow does not close at once: getL2 first asks whether to give up binding.
        btnFinish.setOnClickListener(getL2(context, dialog));

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        Display d = context.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes(); //获取对话框当前的参数值
        // Both dimensions come from the display, e.g. 1080 by 1920 px on such a screen.
        p.height = d.getHeight(); // 设置为全屏
        p.width = d.getWidth();    //宽度设置为屏幕宽
        window.setAttributes(p);     //设置生效

        return dialog;
    }

    /**
     * Full-screen Wi-Fi password page on FridgeDeviceDialog, pre-filled with pwd and wifiName and
     * titled 连接网络. Like getFullScreenDialog it cannot be cancelled, and its left button goes
     * through getL2's give-up prompt.
     */
    public static Dialog getFullScreenPasswordDialog(final Activity context, String pwd, String wifiName, final View.OnClickListener okBtnEvent) {
        final Dialog dialog = new FridgeDeviceDialog(context, R.style.dialog_fullscreen);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_binding_password_error, null);
        dialog.setContentView(view);
        TextView tvWifi = view.findViewById(R.id.tv_wifi_name);
        TextView tvTitle = view.findViewById(R.id.tv_title_info);
        Button btnLeft = view.findViewById(R.id.btn_left);
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setOnClickListener(getL2(context, dialog));
        tvTitle.setText("连接网络");
        tvWifi.setText(wifiName);
        final EditText et_password = (EditText) view.findViewById(R.id.et_password);
        final CheckBox iv_show = (CheckBox) view.findViewById(R.id.iv_show);
        et_password.setText(pwd);
        // setChecked runs before the listener below is attached, so it triggers no transformation
        // change, and the field keeps the layout's own transformation until the box is toggled.
        iv_show.setChecked(true);
        iv_show.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() { // 编辑框的类型切换
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                // Checked shows the password as plain text through
                // HideReturnsTransformationMethod; unchecked masks it with
                // PasswordTransformationMethod.
                if (b) {
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        Button btn_ok = (Button) view.findViewById(R.id.btn_next);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The trim is used only for the emptiness test, so a password made only of spaces
                // is refused with a toast and the page stays open.
                String psw = et_password.getText().toString().trim();
                if (TextUtils.isEmpty(psw)) {
                    ToastUtils.show(context, "请输入密码", Toast.LENGTH_SHORT);
                    return;
                }
                if (okBtnEvent != null) {
                    // The password, as typed, reaches the callback as the tag of the clicked view.
                    // It is set only when okBtnEvent is non-null, and the dialog is dismissed either
                    // way.
                    v.setTag(et_password.getText().toString());
                    okBtnEvent.onClick(v);
                }
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        Display d = context.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes(); //获取对话框当前的参数值
        p.height = d.getHeight(); // 设置为全屏
        p.width = d.getWidth();    //宽度设置为屏幕宽
        window.setAttributes(p);     //设置生效

        return dialog;
    }

    /**
     * Full-screen connection-failure page on FridgeDeviceDialog. Its retry label runs okBtnEvent
     * and then dismisses through getL. Back key and outside touch are turned off, and the retry
     * label is the only view this method wires.
     */
    public static Dialog getFullScreenSinalDialog(final Activity context, final View.OnClickListener okBtnEvent) {
        final Dialog dialog = new FridgeDeviceDialog(context, R.style.dialog_fullscreen);
        View view = LayoutInflater.from(context).inflate(R.layout.activity_connection_fail_new3, null);
        dialog.setContentView(view);
        TextView tv_retry = view.findViewById(R.id.tv_retry_new3);
        tv_retry.setOnClickListener(getL(okBtnEvent, dialog));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        Display d = context.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes(); //获取对话框当前的参数值
        p.height = d.getHeight(); // 设置为全屏
        p.width = d.getWidth();    //宽度设置为屏幕宽
        window.setAttributes(p);     //设置生效
        return dialog;
    }

    /**
     * Shared button handler. It runs okBtnEvent when that is non-null, then dismisses only if the
     * dialog is non-null and still showing. A callback that has already dismissed the dialog
     * therefore causes no second dismiss. The callback runs first, while the dialog is still up.
     */
    @NonNull
    private static View.OnClickListener getL(final View.OnClickListener okBtnEvent, final Dialog dialog) {
        return new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (okBtnEvent != null) {
                    okBtnEvent.onClick(v);
                }
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        };
    }

    /**
     * Back-arrow handler for binding pages. A tap opens a 是/否 prompt through getConfirmTwoDialog2.
     * 否 only closes the prompt. 是 dismisses the page and calls BindingHelper.finish with
     * BindingTwoStepActivity, both only while the page is still showing. getL closes the prompt
     * itself after this callback.
     */
    @NonNull
    private static View.OnClickListener getL2(final Activity context, final Dialog dialog) {
        return new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                AlertDialog confirm = getConfirmTwoDialog2(context, "是否放弃设备绑定", "否", "是", new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // With this check, a 是 from a prompt that is still open after the page has
                        // gone does nothing.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                            BindingHelper.finish(BindingTwoStepActivity.class);
                        }
                    }
                });
                if (!(confirm instanceof AlertDialog)) {
                    confirm.show();
                } else {
                    VdsAgent.showDialog(confirm);
                }
            }
        };
    }

    /**
     * Full-screen customer-service page. It takes a Context, so the display comes from the dialog
     * window's own WindowManager. Unlike the binding pages it can be cancelled by back key or
     * outside touch, and its back arrow dismisses at once with no prompt. The call button runs
     * okBtnEvent through getL.
     */
    public static Dialog getFullScreenCustomerService(final Context context, String title, final View.OnClickListener okBtnEvent) {
        final Dialog dialog = new Dialog(context, R.style.Theme_CustomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_customer_server, null);
        dialog.setContentView(view);
        TextView tvTitle = (TextView) view.findViewById(R.id.action_bar_title);
        tvTitle.setText("" + title);
        ImageView btnFinish = view.findViewById(R.id.action_bar_left);
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        Button btn_ok = (Button) view.findViewById(R.id.dialog_ok_call);
        btn_ok.setOnClickListener(getL(okBtnEvent, dialog));

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        Display d = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.height = d.getHeight();
        p.width = d.getWidth();
        window.setAttributes(p);

        return dialog;
    }

    /**
     * The only instance factory, and the reason getInstance exists. CheckAdapter fills the
     * dialog_customer_check_server view and decides when to close. The dialog is neither
     * cancelable nor closed by outside touch, so it ends when the adapter calls finish. Each
     * dismissal calls checkAdapter.stop. The window is 80% wide and 73% high, e.g. 864 by 1401 px
     * on a 1080 by 1920 display.
     */
    public Dialog getCustomerCheckLayout(Context context, String title, String content) {
        Dialog dialog = new Dialog(context, R.style.Theme_CustomDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_customer_check_server, null);
        dialog.setContentView(view);
        final CheckAdapter checkAdapter = new CheckAdapter(context, view, title, content);
        checkAdapter.initView();
        checkAdapter.setOnFinishLisener(new CheckAdapter.FinishLisener() {
            @Override
            public void finish() {
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                checkAdapter.stop();
            }
        });

        Window window = dialog.getWindow();
        Display d = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.height = (int) (d.getHeight() * 0.73);
        p.width = (int) (d.getWidth() * 0.8);
        window.setAttributes(p);

        return dialog;
    }

    /**
     * Light-selection dialog at 75% of the display width. The first name is a master switch at the
     * top of ll_setting_layout1. Each later name becomes a switch in ll_setting_layout2, which is
     * visible only while the master is on. tag gives the current state: "0" means off, otherwise
     * its integer value is the index of the selected entry, so it must parse as an int whenever
     * names has more than one entry. OK reports the choice as a String tag on the button before
     * calling okBtnEvent.
     */
    public static Dialog getSelectItemDialog(final Activity activity, List<String> names, List<String> content, String tag, View.OnClickListener okBtnEvent, int... type) {
        final Dialog dialog = new Dialog(activity, R.style.Theme_CustomDialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_select_item, null);
        dialog.setContentView(view);
        LinearLayout ll_setting_layout1 = (LinearLayout) view.findViewById(R.id.ll_setting_layout1);//第一项
        final LinearLayout ll_setting_layout2 = (LinearLayout) view.findViewById(R.id.ll_setting_layout2);//第二项

        // Keys are positions in names, so key 0 is the master and keys 1 and up are the other
        // entries.
        final Map<Integer, CheckBox> checkBoxlist = new HashMap<>();
        // Index of the last entry, which turning the master on checks so that one choice is set.
        // With a single name this is 0, the master itself.
        final int lastnum = names.size() - 1;
        for (int i = 0; i < names.size(); i++) {
            View item = LayoutInflater.from(activity).inflate(R.layout.base_item_switch_layout2, null);
            TextView tv_item_name = (TextView) item.findViewById(R.id.tv_item_name);
            final CheckBox cb_switch = (CheckBox) item.findViewById(R.id.cb_switch);
            checkBoxlist.put(i, cb_switch);
            // Each label is the fixed prefix 光韵灯 followed by the name.
            tv_item_name.setText("光韵灯" + names.get(i));
            if (i == 0) {
                // Only the master compares tag with "0". The other entries compare the parsed
                // value with their index, so tag "2" checks entry 2 and leaves the master on.
                if ("0".equals(tag)) {
                    cb_switch.setChecked(false);
                    ll_setting_layout2.setVisibility(View.GONE);
                } else {
                    cb_switch.setChecked(true);
                    ll_setting_layout2.setVisibility(View.VISIBLE);
                }
                cb_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    @Instrumented
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                        if (isChecked) {
                            checkBoxlist.get(lastnum).setChecked(true);
                            ll_setting_layout2.setVisibility(View.VISIBLE);
                        } else {
                            ll_setting_layout2.setVisibility(View.GONE);
                        }
                    }
                });
                // Index 0 puts the master before any views ll_setting_layout1 already holds.
                ll_setting_layout1.addView(item, 0);
            } else {
                if (i == Integer.parseInt(tag)) {
                    cb_switch.setChecked(true);
                } else {
                    cb_switch.setChecked(false);
                }
                final int finalI = i;
                cb_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    @Instrumented
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                        // Acts as a switch group over entries 1 and up. A change sets entry finalI
                        // to the new state and every other sub-entry to the opposite: with entries
                        // 1 to 3, checking 2 clears 1 and 3, and unchecking 2 checks 1 and 3.
                        // setChecked fires the listener of each entry whose state actually
                        // changes, so one change can set off further ones.
                        for (int f = 1; f < names.size(); f++) {
                            if (finalI == f) {
                                checkBoxlist.get(f).setChecked(isChecked);
                            } else {
                                checkBoxlist.get(f).setChecked(!isChecked);
                            }
                        }
                    }
                });
                ll_setting_layout2.addView(item);
            }

        }

        Button btn_ok = (Button) view.findViewById(R.id.dialog_ok_btn);
        btn_ok.setOnClickListener(new View.OnClickListener() {


            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (okBtnEvent != null) {
                    // With the master on, the tag becomes the index of a checked sub-entry. If
                    // several are checked, the one the HashMap visits last wins. If none is
                    // checked, the button keeps whatever tag it had before.
                    if (checkBoxlist.get(0).isChecked()) {//当tag等于0说明关灯
                        for (Map.Entry<Integer, CheckBox> entry : checkBoxlist.entrySet()) {
                            if (entry.getKey() != 0) {//键为0的一项不参与判断
                                CheckBox ch = entry.getValue();
                                if (ch.isChecked()) {
                                    v.setTag(entry.getKey() + "");
                                }

                            }
                        }

                    } else {
                        // With the master off, the choice is reported as "0" whatever the
                        // sub-entries show.
                        v.setTag(0 + "");
                    }
                    okBtnEvent.onClick(v);
                }
                // Dismisses whether or not okBtnEvent is set; without it no tag is written.
                dialog.dismiss();
            }
        });

        // Cancel only dismisses; it has no callback.
        Button btn_cancel = (Button) view.findViewById(R.id.dialog_cancel_btn);
        btn_cancel.setOnClickListener(new View.OnClickListener() {


            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dialog.dismiss();
            }
        });


        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        Display d = activity.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes(); //获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.75);    //宽度设置为屏幕的0.75
        window.setAttributes(p);     //设置生效
        return dialog;
    }


    /**
     * 获取冰箱区域设置
     * area 区域名称
     * maxTemp 最大温度
     * minTemp 最小温度
     * stepText 每一格
     * tag 当前温度
     * okBtnEvent 回调
     * type 不填
     */
    public static Dialog getDeviceCabinsDialog(Context context, String area, String maxTemp, String minTemp, String stepText, String tag, View.OnClickListener okBtnEvent, int... type) {
        // Temperatures arrive as strings and are parsed below. The seek bar works in offsets from
        // minTemp, and the result goes back as minTemp plus progress. No window size is set, so
        // the theme's size applies, and the dialog is returned unshown.
        final Dialog dialog = new Dialog(context, R.style.Theme_CustomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_device_cabins, null);
        dialog.setContentView(view);


        TextView dialog_cur_area_tv = view.findViewById(R.id.dialog_cur_area_tv);
        final SeekBar seekBar = view.findViewById(R.id.dialog_device_seekbar);
        final TextView dialog_min_tmp_tv = view.findViewById(R.id.dialog_min_tmp_tv);
        final TextView dialog_max_tmp_tv = view.findViewById(R.id.dialog_max_tmp_tv);
        final TextView dialog_setvalue_tv = view.findViewById(R.id.dialog_setvalue_tv);
        ImageView iv_track_add = view.findViewById(R.id.dialog_add);
        ImageView iv_track_reduce = view.findViewById(R.id.dialog_reduce);
        final TextView dialog_cur_tmp_tv = view.findViewById(R.id.dialog_cur_tmp_tv);

        dialog_cur_area_tv.setText(area);
        int graduation = 0;
        int tagTempVale = 0;
        int everyScale = 1;
        int minTempVale = 0;
        // The four parses run in order and the catch swallows any failure, so a bad value leaves
        // itself and every later one at its default. A non-numeric tag, for example, leaves tag 0
        // and step 1, while min and range are already set.
        try {
            //刻度范围,当前温度,每个刻度步长
            minTempVale = Integer.valueOf(minTemp);
            graduation = Integer.valueOf(maxTemp) - minTempVale;
            tagTempVale = Integer.parseInt(tag);
            everyScale = Integer.parseInt(stepText);
        } catch (Exception ex) {

        }

        //seekbar初始值与刻度范围
        seekBar.setMax(graduation);
        // minTemp comes from the guarded parse above, so a minTemp that is not an integer counts
        // as 0. Progress is the
        // offset from minTemp: with minTemp "2", maxTemp "8" and tag "5", max is 6 and progress is
        // 3.
        seekBar.setProgress(tagTempVale - minTempVale);
        //当前温度,最低温度,最高温度
        dialog_cur_tmp_tv.setText(FridgeUtils.showTempIntOrString(tag));
        dialog_setvalue_tv.setText(FridgeUtils.showTempIntOrString(tag));
        dialog_min_tmp_tv.setText(FridgeUtils.showTempIntOrString(minTemp));
        dialog_max_tmp_tv.setText(FridgeUtils.showTempIntOrString(maxTemp));

        final int finalEveryScale = everyScale;
        final int finalTempVale = minTempVale;
        // Read back after setProgress, so it holds the value the SeekBar actually kept, which lies
        // between 0 and max.
        final int fixProgress = seekBar.getProgress();

        // The label can be placed only once the seek bar has been laid out. The first global
        // layout positions it with SeekBarUtil.fixedPosition, and the listener then removes itself
        // so this runs once.
        ViewTreeObserver vto = seekBar.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                LogUtil.d(TAG, "刷新刻度值－" + fixProgress);
                SeekBarUtil.fixedPosition(fixProgress, seekBar, dialog_setvalue_tv);
                seekBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        // Only onProgressChanged changes anything; the touch callbacks just log.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                LogUtil.d(TAG, "onProgressChanged:" + progress);
                // The shown value is minTemp plus progress with a degree sign, so minTemp -24 with
                // progress 6 gives -18°. SeekBarUtil.fixedPosition then repositions the label for
                // the new progress.
                int setValue = finalTempVale + progress;
                dialog_setvalue_tv.setText(String.valueOf(setValue) + "°");

                SeekBarUtil.fixedPosition(progress, seekBar, dialog_setvalue_tv);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                LogUtil.d(TAG, "onStartTrackingTouch:" + seekBar.getProgress());
            }

            @Override
            @Instrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                VdsAgent.onStopTrackingTouch(this, seekBar);
                LogUtil.d(TAG, "onStopTrackingTouch:" + seekBar.getProgress());
            }
        });
        iv_track_add.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                int progress = seekBar.getProgress();
                LogUtil.d(TAG, "加档:当前档：" + progress);
                // The step is added only while progress is below max, and the SeekBar clamps any
                // overshoot: with max 6, step 4 and progress 4, setProgress(8) ends at 6. Each
                // real change fires onProgressChanged, which updates the label.
                if (progress < seekBar.getMax()) {
                    progress = progress + finalEveryScale;
                    seekBar.setProgress(progress);
                }
            }
        });
        iv_track_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                int progress = seekBar.getProgress();
                LogUtil.d(TAG, "减档:当前档：" + progress);
                // Mirrors the add button: with step 4 and progress 2, setProgress(-2) is clamped
                // to 0.
                if (progress > 0) {
                    progress = progress - finalEveryScale;
                    seekBar.setProgress(progress);
                }
            }
        });


        LinearLayout ll_ok = view.findViewById(R.id.ll_ok);
        ll_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (okBtnEvent != null) {
                    // The tag is an Integer holding the chosen temperature, not a String as in
                    // getSelectItemDialog; with minTemp 2 and progress 3 it is 5.
                    v.setTag(finalTempVale + seekBar.getProgress());
                    okBtnEvent.onClick(v);
                }
                dialog.dismiss();
            }
        });
        // Cancel closes without a callback, so the caller is not told of the value on the slider.
        LinearLayout ll_cancel = view.findViewById(R.id.ll_cancel);
        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dialog.dismiss();
            }
        });
        return dialog;
    }

}
