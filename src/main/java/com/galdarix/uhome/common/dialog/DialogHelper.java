/*
 * Builds the app's dialogs from inflated layouts through static factory methods. Each method
 * inflates a layout, fills its text views from the arguments, and wires each button to run the
 * caller's listener (null is allowed) before dismissing. The loading, alarm and fridge dialogs are
 * shown here; the rest are returned unshown. Picker and edit dialogs hand their result to the
 * listener in the clicked view's tag, either as a String or as a fixed-size list of Strings. State
 * is static and shared by every caller: one loading dialog, one alarm dialog, the province and
 * city data rewritten by initProvinceDatas, and the switch state of the fridge-mode dialog. Every
 * bottom-anchored dialog casts its context to Activity to read the display width.
 */
package com.galdarix.uhome.common.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.DialogInterface.OnKeyListener;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.syvelio.tools.LeapYear;
import com.growingio.android.sdk.agent.VdsAgent;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.adapter.TimeAdapter;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.bean.VisbleKillSelectedEvent;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.GlobalSPUtil;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.RxBus;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.bean.CityModel;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.bean.ProvinceModel;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.utils.XmlParserHandler;
import com.galdarix.uhome.appliance.newVersion.util.SpUserInfoUtils;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.common.util.LogUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * All fields a caller touches are static, so two screens that use the loading or alarm dialog at
 * the same time work on one shared instance, and the city and fridge state outlives the dialog
 * that set it.
 */
@SuppressLint("NewApi")
public class DialogHelper {
    /**
     * Instances are never made; callers use the static methods. Older-version copies subclass it.
     */
    protected DialogHelper() {
    }

    /**
     * Log tag used by the city dialog's location callback.
     */
    public static String TAG = DialogHelper.class.getCanonicalName();
    /**
     * The alarm dialog and its view for getAlarmDialogWithImage. They are built again when a
     * different context calls, and otherwise keep that caller's context.
     */
    private static Dialog dialog;
    /**
     * The one loading dialog used by showRoundProcessDialog, showCleanProcessDialog,
     * cancelRoundDialog and isCancelRoundDialog. Null means no loading dialog is held, and
     * isCancelRoundDialog reports exactly that.
     */
    private static Dialog mDialog;
    /**
     * Content view of the static alarm dialog. On reuse, getAlarmDialogWithImage finds
     * dialog_content through it, so it must always belong to the dialog held in the field above.
     */
    private static View view;
    private String currentCity;
    /**
     * 所有省
     */
    static String[] mProData;
    /**
     * 当前省的所有市
     */
    static String[] mCityData;
    /**
     * 当前省的名称
     */
    public static String mCurrentProviceName;
    /**
     * 当前市的名称
     */
    public static String mCurrentCityName;

    static int curProPos = 0;
    static int curProCity = 0;
    Boolean isFirLoc = true;
    /**
     * Filled by the city dialog's location callback and kept across dialogs. Tapping the location
     * text copies each one into the current names only when it is non-empty.
     */
    public static String locationCity;
    public static String locationProvince;
    /**
     * Set to false whenever a city dialog is built, and set to true only when the user accepts the
     * located place by tapping tv_info. Choosing with the wheels and ok leaves it false.
     */
    public static boolean isLocation = false;
    /**
     * The fridge-mode switch that is currently on, 1 to 4, or 0 when none is on. invokeStatus sets
     * it when a switch turns on, and the ok button saves it and then decrements it.
     */
    static int type = 0;
    final static int KILL_MODEL = 1;//杀菌模式
    final static int SMART_KILL = 2;//智能杀菌
    final static int MORE_KILL = 3;//多模块杀菌
    final static int CUSTOMER_TIME = 4;//自定义杀菌

    /**
     * Shows a waiting dialog at once, with the AnimationDrawable of anim_iv started. The cast
     * requires that view's drawable to be an animation list, otherwise it throws
     * ClassCastException. No reference to the dialog is kept, so code here cannot close it later.
     */
    public void CreateDialog(Context context) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_wait, null);
        ImageView iv_loading = (ImageView) view.findViewById(R.id.anim_iv);
        /* 加载旋转动画 */
        AnimationDrawable ad = (AnimationDrawable) iv_loading.getDrawable();
        ad.start();
        dialog.setView(view, 0, 0, 0, 0);
        VdsAgent.showDialog(dialog);
    }

    /**
     * Builds an unshown one-button dialog on dialog_control_text_info. okText labels tv_right, the
     * close button is hidden, and a null info keeps the layout's message.
     */
    public static AlertDialog getSingleButtonDialogWithText(Context context,
                                                            String info, View.OnClickListener onClickListener,
                                                            String okText) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_control_text_info, null);
        TextView tv_left = (TextView) view.findViewById(R.id.tv_left);
        TextView tv_right = (TextView) view.findViewById(R.id.tv_right);
        tv_right.setText(okText);

        View btn_close = view.findViewById(R.id.btn_close);
        // With close gone, ok is the only button. Back and outside taps still follow the
        // AlertDialog's default cancel settings.
        btn_close.setVisibility(View.GONE);
        View btn_ok = view.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs before dismiss, so it can still read the dialog's
                // views. A null listener just closes the dialog. Every button in this helper
                // follows the same order.
                if (onClickListener != null)
                    onClickListener.onClick(v);
                dialog.dismiss();
            }
        });
        if (info != null) {
            ((TextView) view.findViewById(com.hs.shop.order.R.id.tv_info)).setText(info);
        }
        // Zero spacing on all four sides places the inflated layout in the AlertDialog without the
        // builder's padding around a custom view.
        dialog.setView(view, 0, 0, 0, 0);
        return dialog;
    }

    /**
     * Two-button form of the same layout. cancelText labels tv_left and okText labels tv_right.
     * Close runs cancelOnClickListener and ok runs onClickListener, and each then dismisses. The
     * dialog is returned unshown.
     */
    public static AlertDialog getControlDialogWithText(Context context,
                                                       String info, View.OnClickListener onClickListener,
                                                       View.OnClickListener cancelOnClickListener, String okText, String cancelText) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_control_text_info, null);
        TextView tv_left = (TextView) view.findViewById(R.id.tv_left);
        TextView tv_right = (TextView) view.findViewById(R.id.tv_right);
        tv_left.setText(cancelText);
        tv_right.setText(okText);

        View btn_close = view.findViewById(R.id.btn_close);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelOnClickListener != null)
                    cancelOnClickListener.onClick(v);
                dialog.dismiss();
            }
        });
        View btn_ok = view.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null)
                    onClickListener.onClick(v);
                dialog.dismiss();
            }
        });
        if (info != null) {
            ((TextView) view.findViewById(com.hs.shop.order.R.id.tv_info)).setText(info);
        }
        dialog.setView(view, 0, 0, 0, 0);
        return dialog;
    }

    /**
     * Two-button dialog on dialog_update with the Dialog style. Title and message are set together
     * only when valus is not null, so a null valus keeps both texts from the layout even if a
     * title is given.
     */
    public static Dialog getBaseDialogWithTextAndTitle(String title, Context context,
                                                       String valus, View.OnClickListener onClickListener,
                                                       View.OnClickListener cancelOnClickListener) {
        final Dialog dialog = new Dialog(context, R.style.Dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);

        View btn_close = view.findViewById(R.id.btn_close);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelOnClickListener != null)
                    cancelOnClickListener.onClick(v);
                dialog.dismiss();
            }
        });
        View btn_ok = view.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null)
                    onClickListener.onClick(v);
                dialog.dismiss();
            }
        });
        if (valus != null) {
            ((TextView) view.findViewById(com.hs.shop.order.R.id.tv_info)).setText(valus);
            ((TextView) view.findViewById(com.hs.personal.R.id.tv_title)).setText(title);

        }
        // RelativeLayout params with MATCH_PARENT on both axes ask for the content to fill the
        // dialog's window.
        dialog.setContentView(view,
                new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT));
        return dialog;
    }

    /**
     * Same two-button flow on dialog_base_text_info, keeping the button labels the layout defines.
     */
    public static Dialog getBaseDialogWithText(Context context, String info,
                                               View.OnClickListener onClickListener,
                                               View.OnClickListener cancelOnClickListener) {
        final Dialog dialog = new Dialog(context, R.style.Dialog);
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_base_text_info, null);

        View btn_close = view.findViewById(R.id.btn_close);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelOnClickListener != null)
                    cancelOnClickListener.onClick(v);
                dialog.dismiss();
            }
        });
        View btn_ok = view.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null)
                    onClickListener.onClick(v);
                dialog.dismiss();
            }
        });
        if (info != null) {
            ((TextView) view.findViewById(com.hs.shop.order.R.id.tv_info)).setText(info);
        }
        dialog.setContentView(view,
                new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT));
        return dialog;
    }

    /**
     * Like getBaseDialogWithText, except leftText and rightText, when not null, relabel btn_close
     * and btn_ok. Those views are cast to Button, so the layout must declare them as buttons or
     * the cast throws.
     */
    public static Dialog getBaseDialogWithTextCus(Context context,
                                                  String info, String leftText, String rightText,
                                                  View.OnClickListener onClickListener,
                                                  View.OnClickListener cancelOnClickListener) {
        final Dialog dialog = new Dialog(context, R.style.Dialog);
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_base_text_info, null);

        View btn_close = view.findViewById(R.id.btn_close);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelOnClickListener != null)
                    cancelOnClickListener.onClick(v);
                dialog.dismiss();
            }
        });
        View btn_ok = view.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null)
                    onClickListener.onClick(v);
                dialog.dismiss();
            }
        });
        if (info != null) {
            ((TextView) view.findViewById(com.hs.shop.order.R.id.tv_info)).setText(info);
        }

        if (leftText != null)
            ((Button) view.findViewById(R.id.btn_close)).setText(leftText);
        if (rightText != null)
            ((Button) view.findViewById(R.id.btn_ok)).setText(rightText);
        dialog.setContentView(view,
                new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT));
        return dialog;
    }

    /**
     * isDismiss true keeps the dialog open after either button, so it stays until the caller
     * dismisses the returned dialog or the user cancels it. isDismiss false behaves exactly like
     * the six-argument overload.
     */
    public static Dialog getBaseDialogWithTextCus(Context context,
                                                  String info, String leftText, String rightText,
                                                  View.OnClickListener onClickListener,
                                                  View.OnClickListener cancelOnClickListener,
                                                  final boolean isDismiss) {
        final Dialog dialog = new Dialog(context, R.style.Dialog);
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_base_text_info, null);

        View btn_close = view.findViewById(R.id.btn_close);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelOnClickListener != null)
                    cancelOnClickListener.onClick(v);
                if (!isDismiss)
                    dialog.dismiss();

            }
        });
        View btn_ok = view.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null)
                    onClickListener.onClick(v);
                if (!isDismiss)
                    dialog.dismiss();
            }
        });
        if (info != null) {
            ((TextView) view.findViewById(com.hs.shop.order.R.id.tv_info)).setText(info);
        }

        if (leftText != null)
            ((Button) view.findViewById(R.id.btn_close)).setText(leftText);
        if (rightText != null)
            ((Button) view.findViewById(R.id.btn_ok)).setText(rightText);
        dialog.setContentView(view,
                new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT));
        return dialog;
    }

    /**
     * Name-edit dialog with the text prefilled from info. ok checks the text only when
     * onClickListener is set: blank after trimming, or longer than 15 characters, sets an inline
     * error and returns without dismissing. Valid text goes into the ok view's tag before the
     * listener runs. With no listener, ok dismisses without any check.
     */
    public static AlertDialog getBaseDialogWithEdit(Context context,
                                                    String info, View.OnClickListener onClickListener,
                                                    View.OnClickListener cancelOnClickListener) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_base_edit_info, null);
        final EditText et_info = (EditText) view.findViewById(R.id.et_info);
        view.findViewById(R.id.ll_cancel).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (cancelOnClickListener != null)
                            cancelOnClickListener.onClick(v);
                        dialog.dismiss();
                    }
                });
        view.findViewById(R.id.ll_ok).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickListener != null) {
                            if (TextUtils.isEmpty(et_info.getText().toString().trim())) {
                                et_info.setError("设备名称不能为空");
                                return;
                            } else if (et_info.getText().toString().length() > 15) {
                                et_info.setError("设备名称不能超过15个字");
                                return;
                            }
                            // The listener reads the name back with v.getTag() on the ok view it
                            // receives.
                            v.setTag(et_info.getText().toString());
                            onClickListener.onClick(v);
                        }
                        dialog.dismiss();
                    }
                });
        if (info != null) {
            et_info.setText(info);
        }
        dialog.setView(view, 0, 0, 0, 0);
        return dialog;
    }

    /**
     * Cancel runs cancelOnClickListener, then passes the current text to cancleClick, then
     * dismisses. ok tags the view with the text, runs onClickListener, then comfireclick, and does
     * not dismiss, so the dialog stays open until cancel, back or a dismiss on the returned
     * dialog. clOnclickResultListener is called on both paths, so it must not be null.
     */
    public static AlertDialog getBaseDialogWithEdit(Context context,
                                                    final OnclickResultListener clOnclickResultListener, String info, View.OnClickListener onClickListener,
                                                    View.OnClickListener cancelOnClickListener) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_base_edit_info, null);
        final EditText et_info = (EditText) view.findViewById(R.id.et_info);
        view.findViewById(R.id.ll_cancel).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (cancelOnClickListener != null)
                            cancelOnClickListener.onClick(v);
                        clOnclickResultListener.cancleClick(et_info.getText().toString());
                        dialog.dismiss();
                    }
                });
        view.findViewById(R.id.ll_ok).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v.setTag(et_info.getText().toString());
                        if (onClickListener != null)
                            onClickListener.onClick(v);
                        clOnclickResultListener.comfireclick(et_info.getText().toString());

                    }
                });
        if (info != null) {
            et_info.setText(info);
        }
        dialog.setView(view, 0, 0, 0, 0);
        return dialog;
    }

    /**
     * Same cancel and confirm flow as the OnclickResultListener overload of getBaseDialogWithEdit,
     * on dial_regist_base_edit_info. A LengthWatcher built from et_info is attached to it before
     * any text is set, so the prefill from info also passes through it.
     */
    public static AlertDialog getRegistDialogWithEdit(Context context,
                                                      final OnclickResultListener clOnclickResultListener, String info, View.OnClickListener onClickListener,
                                                      View.OnClickListener cancelOnClickListener, int style) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(
                R.layout.dial_regist_base_edit_info, null);
        final EditText et_info = (EditText) view.findViewById(R.id.et_info);
        et_info.addTextChangedListener(new LengthWatcher(et_info));
        view.findViewById(R.id.ll_cancel).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (cancelOnClickListener != null)
                            cancelOnClickListener.onClick(v);
                        clOnclickResultListener.cancleClick(et_info.getText().toString());
                        dialog.dismiss();
                    }
                });
        view.findViewById(R.id.ll_ok).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v.setTag(et_info.getText().toString());
                        if (onClickListener != null)
                            onClickListener.onClick(v);
                        clOnclickResultListener.comfireclick(et_info.getText().toString());
                    }
                });
        if (info != null) {
            et_info.setText(info);
        }
        dialog.setView(view, 0, 0, 0, 0);
        return dialog;
    }

    /**
     * Password entry. ok puts the raw text, untrimmed and unchecked, in the ok view's tag, runs
     * the listener and dismisses. info labels tv_info.
     */
    public static AlertDialog getDialogWithEditPasswd(Context context,
                                                      String info, View.OnClickListener onClickListener,
                                                      View.OnClickListener cancelOnClickListener) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_base_edit_passwd, null);
        final EditText et_password = (EditText) view
                .findViewById(R.id.et_password);
        view.findViewById(R.id.ll_cancel).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (cancelOnClickListener != null)
                            cancelOnClickListener.onClick(v);
                        dialog.dismiss();
                    }
                });
        view.findViewById(R.id.ll_ok).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v.setTag(et_password.getText().toString());
                        if (onClickListener != null)
                            onClickListener.onClick(v);
                        dialog.dismiss();
                    }
                });
        if (info != null) {
            ((TextView) view.findViewById(com.hs.shop.order.R.id.tv_info)).setText(info);
        }
        dialog.setView(view, 0, 0, 0, 0);
        return dialog;
    }

    /**
     * User-name edit in a Dialog with the Dialog style. The prefill is capped at 20 characters
     * with the cursor at its end. A delete button clears the field, and it is shown only while the
     * field has text. hint goes to the field before any text is set.
     */
    public static Dialog getDialogWithEditUserName(Context context,
                                                   String info, String userName, String hint,
                                                   View.OnClickListener onClickListener,
                                                   View.OnClickListener cancelOnClickListener) {
        final Dialog dialog = new Dialog(context, R.style.Dialog);
        ;
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_base_edit_username, null);
        final ImageButton deleButon = (ImageButton) view.findViewById(R.id.ivb_delete);
        final EditText et_password = (EditText) view
                .findViewById(R.id.et_password);
        et_password.setHint(hint);
        // Clearing the text also fires afterTextChanged with length 0, which hides the button as
        // well. Hiding it here first gives the same end state either way.
        deleButon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleButon.setVisibility(View.INVISIBLE);
                et_password.setText("");
            }
        });

        if (userName != null) {
            //最多保存20个字符，多余的字符不要，默认光标位置再第20个字符后面
            if (userName.length() >= 21) {
                // A 25-character name keeps characters 0 to 19 and the cursor lands at 20. A name
                // of exactly 20 takes the else branch and is used whole.
                String userStr = userName.substring(0, 20);//截取字符串
                et_password.setText(userStr);
                et_password.setSelection(userStr.length());
            } else {
                et_password.setText(userName);
                et_password.setSelection(userName.length());
            }
            deleButon.setVisibility(View.VISIBLE);
        }
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE keeps the button's space in the layout, so the field does not shift as
                // the button appears and disappears.
                if (s.length() > 0) {
                    deleButon.setVisibility(View.VISIBLE);
                } else {
                    deleButon.setVisibility(View.INVISIBLE);
                }
            }
        });

        view.findViewById(R.id.ll_cancel).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (cancelOnClickListener != null)
                            cancelOnClickListener.onClick(v);
                        dialog.dismiss();
                    }
                });
        view.findViewById(R.id.ll_ok).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v.setTag(et_password.getText().toString());
                        if (onClickListener != null)
                            onClickListener.onClick(v);
                        dialog.dismiss();
                    }
                });
        if (info != null) {
            ((TextView) view.findViewById(com.hs.shop.order.R.id.tv_info)).setText(info);
        }
        dialog.setContentView(view,
                new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT));
        return dialog;
    }

    /**
     * Bottom sheet with one wheel of whole numbers from 40 to 249, plus a unit label. ok puts the
     * selected string in the ok view's tag, runs the listener and dismisses. huaseletion is parsed
     * with Integer.parseInt, so non-numeric text throws NumberFormatException before the dialog
     * exists.
     */
    public static Dialog getWeightHeightDialog(Context context, String info,
                                               String danwei, String huaseletion,
                                               View.OnClickListener cancelOnClickListener, View.OnClickListener onClickListener) {
        final Dialog dialog = new Dialog(context, R.style.Dialog);
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_base_edit_wh, null);
        TextView tv_info = (TextView) view.findViewById(com.hs.shop.order.R.id.tv_info);
        tv_info.setText(info);
        TextView danweivw = ((TextView) view.findViewById(R.id.danwei));
        danweivw.setText(danwei);
        final WheelView wv = (WheelView) view.findViewById(R.id.whWheelView);
        List<String> items = new ArrayList<String>();
        // This makes 210 items with "40" at index 0 and "249" at index 209, so a value n sits at
        // index n - 40.
        for (int i = 40; i < 250; i++) {
            items.add(i + "");
        }
        wv.setOffset(1);
        wv.setItems(items);
        String temStr = "0";
        if (huaseletion == null || huaseletion.equals("")) {
            temStr = "0";
        } else {
            temStr = huaseletion;
        }
        // Example: "170" gives index 130, which selects "170". A null or empty value becomes "0"
        // and gives -40.
        int seletionInd = Integer.parseInt(temStr) - 40;
        // Indices 1 to 209 are used as given. Anything else, including -40, selects index 0, which
        // is "40".
        if (seletionInd > 0 && seletionInd < items.size()) {
            wv.setSeletion(seletionInd);
        } else {
            wv.setSeletion(0);
        }

        wv.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {

            }
        });
        view.findViewById(R.id.ll_cancel).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (cancelOnClickListener != null)
                            cancelOnClickListener.onClick(v);
                        dialog.dismiss();
                    }
                });
        view.findViewById(R.id.ll_ok).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v.setTag(wv.getSeletedItem());
                        if (onClickListener != null)
                            onClickListener.onClick(v);
                        dialog.dismiss();
                    }
                });
        dialog.setContentView(view,
                new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT));
        // Anchors the window to the bottom edge. The lines below stretch it to the full display
        // width.
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // The cast needs an Activity. Any other Context throws ClassCastException here after the
        // content is already set up. The same block recurs in every bottom sheet below.
        WindowManager m = ((Activity) context).getWindowManager();
        Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
        LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth(); // 宽度设置为屏幕
        dialog.getWindow().setAttributes(p); // 设置生效
        return dialog;
    }

    /**
     * Bottom sheet with year, month and day wheels. The year wheel holds only the given year and
     * the ones before and after it, with the given year preselected at index 1. Month and day
     * preselect their value minus one. Any missing part defaults to today's value from Calendar.
     * ok tags the view with a year, month, day list.
     */
    public static Dialog getDateDialog(Context context, final String hyear,
                                       final String hmonth, final String hday,
                                       View.OnClickListener cancelOnClickListener,
                                       View.OnClickListener onClickListener) {
        final Dialog dialog = new Dialog(context, R.style.Dialog);
        ;
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_base_edit_date, null);
        final WheelView yearView = (WheelView) view.findViewById(R.id.yearView);
        final WheelView monthView = (WheelView) view
                .findViewById(R.id.monthView);
        final WheelView dayView = (WheelView) view.findViewById(R.id.dayView);
        List<String> items = new ArrayList<String>();
        Calendar now = Calendar.getInstance();

        String year = "";
        String month = "";
        String day = "";
        if (hyear == null || hyear.equals("")) {
            year = now.get(Calendar.YEAR) + "";
        } else {
            year = hyear;
        }
        // For a year Y the list is Y - 1, Y, Y + 1, so index 1 is always the given year.
        items.add("" + (Integer.parseInt(year) - 1));
        items.add("" + year);
        items.add("" + (Integer.parseInt(year) + 1));
        List<String> monthItems = new ArrayList<String>();
        monthItems.addAll(LeapYear.getInstance().getMonthData());
        if (hmonth == null || hmonth.equals("")) {
            // Calendar.MONTH counts from 0, so 1 is added to match the 1 to 12 strings used as
            // month items and selections.
            month = (now.get(Calendar.MONTH) + 1) + "";
        } else {
            month = hmonth;
        }

        final List<String> dayArrays = new ArrayList<String>();
        // The first day list fits the initial year and month. The shared wheel listener rebuilds
        // it whenever the year or month changes.
        int dayLen = LeapYear.getInstance().getLastDay(Integer.parseInt(year),
                Integer.parseInt(month));
        dayArrays.addAll(LeapYear.getInstance().getDayData(dayLen));

        if (hday == null || hday.equals("")) {
            day = now.get(Calendar.DAY_OF_MONTH) + "";
        } else {
            day = hday;
        }

        yearView.setOffset(1);
        yearView.setItems(items);
        yearView.setSeletion(1);

        monthView.setOffset(1);
        monthView.setItems(monthItems);
        // Example: month "3" selects index 2, and day "15" selects index 14 of the day items.
        monthView.setSeletion(Integer.parseInt(month) - 1);

        dayView.setOffset(1);
        dayView.setItems(dayArrays);
        dayView.setSeletion(Integer.parseInt(day) - 1);
        view.findViewById(R.id.ll_cancel).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (cancelOnClickListener != null)
                            cancelOnClickListener.onClick(v);
                        dialog.dismiss();
                    }
                });
        view.findViewById(R.id.ll_ok).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Arrays.asList returns a fixed-size list, so the listener can read the
                        // three strings but cannot add to or remove from the tag.
                        v.setTag(Arrays.asList(new String[]{
                                yearView.getSeletedItem(),
                                monthView.getSeletedItem(),
                                dayView.getSeletedItem()}));
                        if (onClickListener != null)
                            onClickListener.onClick(v);
                        dialog.dismiss();
                    }
                });
        // Listens to both the year and month wheels. Each change recomputes the selected month's
        // length from the selected year and month, replaces the day items, then moves the day
        // wheel's selection in two steps. A current item other than "1" goes to index 0 and then
        // to that item's value minus one. A current "1" goes to index 1 and then back to 0.
        WheelView.OnWheelViewListener listener = new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                int dayLen = LeapYear.getInstance().getLastDay(
                        Integer.parseInt(yearView.getSeletedItem()),
                        Integer.parseInt(monthView.getSeletedItem()));
                // dayArrays is the list the day wheel was given earlier. It is cleared and
                // refilled in place, then passed to setItems again.
                dayArrays.clear();
                dayArrays.addAll(LeapYear.getInstance().getDayData(dayLen));
                dayView.setItems(dayArrays);
                if (!dayView.getSeletedItem().equals("1")) {
                    dayView.setSeletion(0);
                    dayView.setSeletion(Integer.parseInt(dayView
                            .getSeletedItem()) - 1);
                } else {
                    dayView.setSeletion(1);
                    dayView.setSeletion(0);
                }
            }
        };
        yearView.setOnWheelViewListener(listener);
        monthView.setOnWheelViewListener(listener);
        dialog.setContentView(view,
                new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        WindowManager m = ((Activity) context).getWindowManager();
        Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
        LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth(); // 宽度设置为屏幕
        dialog.getWindow().setAttributes(p); // 设置生效

        return dialog;
    }

    /**
     * Birthday bottom sheet over the last 101 years, newest first. Month and day work as in
     * getDateDialog, with the same listener that rebuilds days when the year or month changes. A
     * missing year, month or day defaults to today's. ok tags the view with a year, month, day
     * list.
     */
    public static Dialog getNewBirthdayDialog(Context context, final String bYear,
                                              String bMonth, final String bday,
                                              View.OnClickListener cancelOnClickListener,
                                              View.OnClickListener onClickListener) {
        final Dialog dialog = new Dialog(context, R.style.Dialog);
        ;
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_base_edit_birth_new, null);
        final WheelView yearView = (WheelView) view.findViewById(R.id.yearView_new);
        final WheelView monthView = (WheelView) view.findViewById(R.id.monthView_new);
        final WheelView dayView = (WheelView) view.findViewById(R.id.dayView_new);
        List<String> items = new ArrayList<String>();
        Calendar now = Calendar.getInstance();

        String bcYear = "";
        String bcMonth = "";
        String bcDay = "";
        if (bYear == null || bYear.equals("")) {
            bcYear = now.get(Calendar.YEAR) + "";
        } else {
            bcYear = bYear;
        }
        int curYear = now.get(Calendar.YEAR);
        // Entries run from curYear - 100 to curYear. Reversing puts curYear at index 0, so index k
        // holds curYear - k.
        for (int i = (curYear - 100); i <= curYear; i++) {
            items.add(String.valueOf(i));
        }
        Collections.reverse(items);
        List<String> monthItems = new ArrayList<String>();
        monthItems.addAll(LeapYear.getInstance().getMonthData());
        if (bMonth == null || bMonth.equals("")) {
            bcMonth = (now.get(Calendar.MONTH) + 1) + "";
        } else {
            bcMonth = bMonth;
        }

        final List<String> dayArrays = new ArrayList<String>();
        int dayLen = LeapYear.getInstance().getLastDay(Integer.parseInt(bcYear),
                Integer.parseInt(bcMonth));
        dayArrays.addAll(LeapYear.getInstance().getDayData(dayLen));

        if (bday == null || bday.equals("")) {
            bcDay = now.get(Calendar.DAY_OF_MONTH) + "";
        } else {
            bcDay = bday;
        }

        yearView.setOffset(1);
        yearView.setItems(items);
        // Index is curYear minus the birth year: curYear - 30 selects index 30, and a missing year
        // selects index 0.
        yearView.setSeletion(curYear - Integer.parseInt(bcYear));

        monthView.setOffset(1);
        monthView.setItems(monthItems);
        monthView.setSeletion(Integer.parseInt(bcMonth) - 1);

        dayView.setOffset(1);
        dayView.setItems(dayArrays);
        dayView.setSeletion(Integer.parseInt(bcDay) - 1);
        view.findViewById(R.id.ll_cancel).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (cancelOnClickListener != null)
                            cancelOnClickListener.onClick(v);
                        dialog.dismiss();
                    }
                });
        view.findViewById(R.id.ll_ok).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v.setTag(Arrays.asList(new String[]{
                                yearView.getSeletedItem(),
                                monthView.getSeletedItem(),
                                dayView.getSeletedItem()}));
                        if (onClickListener != null)
                            onClickListener.onClick(v);
                        dialog.dismiss();
                    }
                });
        WheelView.OnWheelViewListener listener = new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                int dayLen = LeapYear.getInstance().getLastDay(
                        Integer.parseInt(yearView.getSeletedItem()),
                        Integer.parseInt(monthView.getSeletedItem()));
                dayArrays.clear();
                dayArrays.addAll(LeapYear.getInstance().getDayData(dayLen));
                dayView.setItems(dayArrays);
                if (!dayView.getSeletedItem().equals("1")) {
                    dayView.setSeletion(0);
                    dayView.setSeletion(Integer.parseInt(dayView
                            .getSeletedItem()) - 1);
                } else {
                    dayView.setSeletion(1);
                    dayView.setSeletion(0);
                }
            }
        };
        yearView.setOnWheelViewListener(listener);
        monthView.setOnWheelViewListener(listener);
        dialog.setContentView(view,
                new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        WindowManager m = ((Activity) context).getWindowManager();
        Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
        LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth(); // 宽度设置为屏幕
        dialog.getWindow().setAttributes(p); // 设置生效

        return dialog;
    }

    /**
     * Year-and-month bottom sheet. Years run oldest first, from currentYear - 100 at index 0 to
     * currentYear at index 100. The month falls back to "9" when none is given. ok tags the view
     * with a two-string list, year then month.
     */
    public static Dialog getBirthdayDialog(Context context, final String hyear,
                                           String hmonth,
                                           View.OnClickListener cancelOnClickListener,
                                           View.OnClickListener onClickListener) {
        final Dialog dialog = new Dialog(context, R.style.Dialog);
        ;
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_base_edit_birth, null);
        final WheelView yearView = (WheelView) view.findViewById(R.id.yearView);
        final WheelView monthView = (WheelView) view
                .findViewById(R.id.monthView);
        List<String> items = new ArrayList<String>();
        // 默认值：年份取当前年，月份写死
        String[] items2 = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // Counting i down from 100 to 0 adds 101 years in ascending order.
        for (int i = 100; i >= 0; i--) {
            items.add((currentYear - i) + "");
        }
        String year = "";
        String month = "";

        yearView.setOffset(1);
        yearView.setItems(items);
        if (hyear == null || hyear.equals("")) {
            year = currentYear + "";
        } else {
            year = hyear;
        }

        if (hmonth == null || hmonth.equals("")) {
            month = "9";
        } else {
            month = hmonth;
        }

        // Index is 100 minus the number of years back. The current year selects 100, and
        // currentYear - 30 selects 70, whose item is currentYear - 30.
        yearView.setSeletion(100 - (currentYear - Integer.parseInt(year)));

        monthView.setOffset(1);
        monthView.setItems(Arrays.asList(items2));
        // A month value m selects index m - 1, so the default "9" selects the item "9".
        monthView.setSeletion(Integer.parseInt(month) - 1);

        view.findViewById(R.id.ll_cancel).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (cancelOnClickListener != null)
                            cancelOnClickListener.onClick(v);
                        dialog.dismiss();
                    }
                });
        view.findViewById(R.id.ll_ok).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v.setTag(Arrays.asList(new String[]{
                                yearView.getSeletedItem(),
                                monthView.getSeletedItem()}));
                        if (onClickListener != null)
                            onClickListener.onClick(v);
                        dialog.dismiss();
                    }
                });
        dialog.setContentView(view,
                new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        WindowManager m = ((Activity) context).getWindowManager();
        Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
        LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth(); // 宽度设置为屏幕
        dialog.getWindow().setAttributes(p); // 设置生效

        return dialog;
    }

    /**
     * Bottom sheet with three buttons. btn_option1 and btn_option2 run their own listeners, and
     * btn_option3 runs cancelOnClickListener; each then dismisses. top and midle relabel tv_top
     * and tv_midle when not null. showTips true reveals dialog_tips_layout; false leaves its
     * layout visibility as it is.
     */
    public static Dialog getThreeOptionDialog(Context context, String top,
                                              String midle, boolean showTips,
                                              View.OnClickListener option1onClickListener,
                                              View.OnClickListener option2onClickListener,
                                              View.OnClickListener cancelOnClickListener) {

        final Dialog dialog = new Dialog(context, R.style.Dialog);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_three_action, null);
        if (top != null) {
            ((TextView) view.findViewById(R.id.tv_top)).setText(top);
        }
        if (midle != null) {
            ((TextView) view.findViewById(R.id.tv_midle)).setText(midle);
        }
        if (showTips) {
            view.findViewById(R.id.dialog_tips_layout).setVisibility(View.VISIBLE);
        }

        view.findViewById(R.id.btn_option1).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (option1onClickListener != null)
                            option1onClickListener.onClick(v);
                        dialog.dismiss();
                    }
                });

        view.findViewById(R.id.btn_option2).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (option2onClickListener != null)
                            option2onClickListener.onClick(v);
                        dialog.dismiss();
                    }
                });
        view.findViewById(R.id.btn_option3).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (cancelOnClickListener != null)
                            cancelOnClickListener.onClick(v);
                        dialog.dismiss();
                    }
                });

        dialog.setContentView(view, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        WindowManager m = ((Activity) context).getWindowManager();
        Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
        LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth(); // 宽度设置为屏幕
        dialog.getWindow().setAttributes(p); // 设置生效

        return dialog;
    }

    /**
     * Unshown indeterminate ProgressDialog. A null title or msg leaves that part unset, and
     * cancelable goes straight to setCancelable.
     */
    public static ProgressDialog getPromptProgressDialog(Context context,
                                                         String title, String msg, boolean cancelable) {

        ProgressDialog pb = new ProgressDialog(context);
        if (title != null)
            pb.setTitle(title);
        if (msg != null)
            pb.setMessage(msg);
        pb.setIndeterminate(true);
        pb.setCancelable(cancelable);
        return pb;
    }

    /**
     * Alert whose message is formatted from one of three string templates chosen by code, filled
     * with gate, unit, temp and humi in that order. code must not be null because equals is called
     * on it. ok runs the listener, then dismisses.
     */
    public static AlertDialog getDialogWithRedDialog(Context context,
                                                     String info, String gate, String unit, String temp,
                                                     String humi, String code,
                                                     View.OnClickListener onClickListener) {
        String strFormat;
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_base_red_info, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title_info);
        if (info != null) {
            tvTitle.setText(info);
        }
        TextView tvMsg = (TextView) view.findViewById(R.id.tv_msg_info);
        String tmpMsg = context.getString(R.string.dialog_msg_info);
        // The five listed codes select the gate template. "501000" selects the clear template. Any
        // other code keeps dialog_msg_info. The two tests are separate, and no code satisfies
        // both.
        if (code.equals("50100v") || code.equals("50100w")
                || code.equals("50100y") || code.equals("50100z")
                || code.equals("50100A")) {
            tmpMsg = context.getString(R.string.dialog_msg_info_gate);
        }

        if (code.equals("501000")) {
            tmpMsg = context.getString(R.string.dialog_msg_info_clear);
        }
        // String.format ignores arguments beyond the template's placeholders, but a template
        // needing a fifth argument would throw MissingFormatArgumentException.
        strFormat = String.format(tmpMsg, gate, unit, temp, humi);
        tvMsg.setText(strFormat);
        view.findViewById(R.id.ll_ok).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickListener != null)
                            onClickListener.onClick(v);
                        dialog.dismiss();
                    }
                });
        dialog.setView(view, 0, 0, 0, 0);
        return dialog;
    }

    /**
     * Blue OK dialog for alarm removal. info itself is the format template, with leftDay as the
     * first argument and info as the second, unless code is "501000", which swaps in the clear
     * template. A '%' in info is therefore read as a format specifier. A null info keeps the
     * layout message and skips the code test. time is appended to the title's existing text.
     */
    public static AlertDialog getDialogWithAlarmRemoveDialog(Context context,
                                                             String time, String info, String leftDay,
                                                             String code, View.OnClickListener onClickListener) {
        String strFormat;
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_base_blue_info_ok, null);
        TextView tvMsg = (TextView) view.findViewById(R.id.tv_msg_info);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_msg_title);
        if (info != null) {
            String tmpMsg = info;
            if (code.equals("501000")) {
                tmpMsg = context.getString(R.string.dialog_msg_info_clear);
            }
            strFormat = String.format(tmpMsg, leftDay, info, "", "");
            tvMsg.setText(strFormat);
        }
        if (time != null) {
            tvTitle.append(time);
        }
        view.findViewById(R.id.ll_ok).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickListener != null)
                            onClickListener.onClick(v);
                        dialog.dismiss();
                    }
                });
        // Close only dismisses; no caller listener runs.
        view.findViewById(R.id.ll_btn_close).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
        dialog.setView(view, 0, 0, 0, 0);
        return dialog;
    }

    /**
     * Same template choice as the red dialog, with two actions: tv_ok runs okOnClickListener and
     * tv_later runs laterOnClickListener, and each then dismisses. code must not be null.
     */
    public static AlertDialog getDialogWithYellowDialog(Context context,
                                                        String info, String gate, String unit, String temp,
                                                        String humi, String code,
                                                        View.OnClickListener laterOnClickListener,
                                                        View.OnClickListener okOnClickListener) {
        String strFormat;
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_base_yellow_info, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title_info);
        if (info != null) {
            tvTitle.setText(info);
        }
        TextView tvMsg = (TextView) view.findViewById(R.id.tv_msg_info);
        String tmpMsg = context.getString(R.string.dialog_msg_info);
        if (code.equals("50100v") || code.equals("50100w")
                || code.equals("50100y") || code.equals("50100z")
                || code.equals("50100A")) {
            tmpMsg = context.getString(R.string.dialog_msg_info_gate);
        }
        if (code.equals("501000")) {
            tmpMsg = context.getString(R.string.dialog_msg_info_clear);
        }
        strFormat = String.format(tmpMsg, gate, unit, temp, humi);
        tvMsg.setText(strFormat);
        view.findViewById(com.hs.personal.R.id.tv_ok).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (okOnClickListener != null)
                            okOnClickListener.onClick(v);
                        dialog.dismiss();
                    }
                });
        view.findViewById(R.id.tv_later).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (laterOnClickListener != null)
                            laterOnClickListener.onClick(v);
                        dialog.dismiss();
                    }
                });
        dialog.setView(view, 0, 0, 0, 0);
        return dialog;
    }

    /**
     * On dialog_base_blue_info_ok, info replaces the message while title is appended after the
     * title view's existing text. ok runs the listener, then dismisses, and close only dismisses.
     */
    public static AlertDialog getDialogWithBlueOKDialogForAlarmNum(Context context,
                                                                   String title, String info, View.OnClickListener okOnClickListener) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_base_blue_info_ok, null);
        TextView tvMsg = (TextView) view.findViewById(R.id.tv_msg_info);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_msg_title);
        if (info != null) {
            tvMsg.setText(info);
        }
        if (title != null) {
            tvTitle.append(title);
        }
        view.findViewById(R.id.ll_ok).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (okOnClickListener != null)
                            okOnClickListener.onClick(v);
                        dialog.dismiss();
                    }
                });
        view.findViewById(R.id.ll_btn_close).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
        dialog.setView(view, 0, 0, 0, 0);
        return dialog;
    }

    /**
     * Same blue layout with the title view removed from the layout (GONE). Only okOnClickListener
     * is called, from ll_ok, and ll_btn_close only dismisses.
     */
    public static AlertDialog getCommonDialog(Context context, String info,
                                              View.OnClickListener listener,
                                              View.OnClickListener okOnClickListener) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_base_blue_info_ok, null);
        TextView tvMsg = (TextView) view.findViewById(R.id.tv_msg_info);
        if (info != null) {
            tvMsg.setText(info);
        }

        View tv_title = view.findViewById(R.id.tv_msg_title);
        tv_title.setVisibility(View.GONE);
        View btn_ok = view.findViewById(R.id.ll_ok);
        View btn_close = view.findViewById(R.id.ll_btn_close);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (okOnClickListener != null)
                    okOnClickListener.onClick(v);
                dialog.dismiss();
            }
        });
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setView(view, 0, 0, 0, 0);
        return dialog;
    }

    /**
     * Here the title replaces the title view's text instead of being appended. showLine false
     * hides both the divider and the close control, leaving ok as the only button. true makes both
     * visible.
     */
    public static AlertDialog getCommonDialogWithTitle(Context context,
                                                       String title, String info, View.OnClickListener okOnClickListener,
                                                       View.OnClickListener listener1, boolean showLine) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_base_blue_info_ok, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_msg_info);
        if (info != null) {
            tvTitle.setText(info);
        }
        TextView tv_title = (TextView) view.findViewById(R.id.tv_msg_title);
        if (tv_title != null) {
            tv_title.setText(title);
        }
        view.findViewById(R.id.ll_btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.ll_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (okOnClickListener != null)
                    okOnClickListener.onClick(v);
                dialog.dismiss();
            }
        });
        View diliver_line = view.findViewById(R.id.diliver_line);
        View btn_close = view.findViewById(R.id.ll_btn_close);
        if (!showLine) {
            diliver_line.setVisibility(View.GONE);
            btn_close.setVisibility(View.GONE);
        } else {
            diliver_line.setVisibility(View.VISIBLE);
            btn_close.setVisibility(View.VISIBLE);
        }
        dialog.setView(view, 0, 0, 0, 0);
        return dialog;
    }

    /**
     * Dialog with the NoTitleDialogTheme style, its content set to a fixed 680 by 440 pixel size
     * before the views are filled. sure labels tv_sure, info replaces the message when not null,
     * and ll_ok runs laterOnClickListener, then dismisses. Close only dismisses.
     */
    public static Dialog getPhoneDialogWithTitle(Context context, String sure,
                                                 String info, View.OnClickListener laterOnClickListener,
                                                 View.OnClickListener okOnClickListener) {
        final Dialog dialog = new Dialog(context, R.style.NoTitleDialogTheme);
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_base_blue_info_call, null);
        dialog.setContentView(view, new ViewGroup.LayoutParams(680, 440));
        TextView tvMsg = (TextView) view.findViewById(R.id.tv_msg_info);
        if (info != null) {
            tvMsg.setText(info);
        }
        TextView budget = (TextView) view.findViewById(R.id.tv_sure);
        budget.setText(sure);
        View btn_close = view.findViewById(R.id.ll_btn_close);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.ll_ok).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (laterOnClickListener != null)
                            laterOnClickListener.onClick(v);
                        dialog.dismiss();
                    }
                });
        return dialog;
    }

    /**
     * Two-action blue dialog. tv_ok runs okOnClickListener and tv_later runs laterOnClickListener,
     * each then dismissing. A null info keeps the layout's message.
     */
    public static AlertDialog getDialogWithBlueDialog(Context context,
                                                      String info, View.OnClickListener laterOnClickListener,
                                                      View.OnClickListener okOnClickListener) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_base_blue_info, null);
        TextView tvMsg = (TextView) view.findViewById(R.id.tv_msg_info);
        if (info != null) {
            tvMsg.setText(info);
        }
        view.findViewById(com.hs.personal.R.id.tv_ok).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (okOnClickListener != null)
                            okOnClickListener.onClick(v);
                        dialog.dismiss();
                    }
                });
        view.findViewById(R.id.tv_later).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (laterOnClickListener != null)
                            laterOnClickListener.onClick(v);
                        dialog.dismiss();
                    }
                });
        dialog.setView(view, 0, 0, 0, 0);
        return dialog;
    }

    /**
     * The same three-button bottom sheet as getThreeOptionDialog, built on
     * dialog_three_img_action.
     */
    public static Dialog getGenderDialog(Context context, String top,
                                         String midle, boolean showTips,
                                         View.OnClickListener option1onClickListener,
                                         View.OnClickListener option2onClickListener,
                                         View.OnClickListener cancelOnClickListener) {

        final Dialog dialog = new Dialog(context, R.style.Dialog);

        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_three_img_action, null);
        if (top != null) {
            ((TextView) view.findViewById(R.id.tv_top)).setText(top);
        }
        if (midle != null) {
            ((TextView) view.findViewById(R.id.tv_midle)).setText(midle);
        }
        if (showTips) {
            view.findViewById(R.id.dialog_tips_layout).setVisibility(
                    View.VISIBLE);
        }

        view.findViewById(R.id.btn_option1).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (option1onClickListener != null)
                            option1onClickListener.onClick(v);
                        dialog.dismiss();
                    }
                });

        view.findViewById(R.id.btn_option2).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (option2onClickListener != null)
                            option2onClickListener.onClick(v);
                        dialog.dismiss();
                    }
                });
        view.findViewById(R.id.btn_option3).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (cancelOnClickListener != null)
                            cancelOnClickListener.onClick(v);
                        dialog.dismiss();
                    }
                });

        dialog.setContentView(view, new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        WindowManager m = ((Activity) context).getWindowManager();
        Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
        LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth(); // 宽度设置为屏幕
        dialog.getWindow().setAttributes(p); // 设置生效

        return dialog;
    }

    /**
     * Same flow as getDialogWithBlueOKDialogForAlarmNum: info replaces the message, and tile is
     * appended after the title's existing text.
     */
    public static AlertDialog getDialogWithBlueOKDialog(Context context,
                                                        String tile, String info, View.OnClickListener okOnClickListener) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_base_blue_info_ok, null);
        TextView tvMsg = (TextView) view.findViewById(R.id.tv_msg_info);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_msg_title);
        if (info != null) {
            tvMsg.setText(info);
        }
        if (tile != null) {
            tvTitle.append(tile);
        }

        view.findViewById(R.id.ll_ok).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (okOnClickListener != null)
                            okOnClickListener.onClick(v);
                        dialog.dismiss();
                    }
                });
        view.findViewById(R.id.ll_btn_close).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
        dialog.setView(view, 0, 0, 0, 0);
        return dialog;
    }

    /**
     * Shows the shared loading dialog with dialog_loading and the text info, and returns it. The
     * caller closes it with cancelRoundDialog. Calling again while it is showing changes only the
     * text, and it keeps the context it was first built with.
     */
    public static Dialog showRoundProcessDialog(Context context, String info,
                                                boolean cancelable) {
        OnKeyListener keyListener = new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                        mDialog = null;
                    }
                }

                // Only back clears mDialog. After that cancelRoundDialog sees no dialog and the
                // next show call builds a new one. Returning false lets the default key handling
                // run too.
                return false;
            }
        };

        // One loading dialog is shared by showRoundProcessDialog and showCleanProcessDialog. A
        // later call reuses it while it is showing, changing only its layout and text, and it
        // keeps the context of the call that built it. One that is not showing is built again.
        if (mDialog == null || !mDialog.isShowing())
            mDialog = new AlertDialog.Builder(context).create();
        // Outside touches never close the loading dialog, whatever cancelable says.
        mDialog.setCanceledOnTouchOutside(false);
        // cancelable is inverted. Passing false makes the dialog cancelable and adds the back-key
        // listener, so back closes it and clears mDialog. Passing true makes it non-cancelable
        // with no key listener, so only cancelRoundDialog closes it.
        mDialog.setCancelable(!cancelable ? true : false);
        if (!cancelable)
            mDialog.setOnKeyListener(keyListener);
        Window window = mDialog.getWindow();
        // A transparent window background and WRAP_CONTENT sizing leave only the loading layout
        // visible, at its own size.
        window.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(android.R.color.transparent)));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = LayoutParams.WRAP_CONTENT;
        lp.height = LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // AlertDialog installs its own content on its first show, so the loading layout is set
        // after showing to replace it. A dialog already showing skips the show and only gets new
        // content and text.
        if (!mDialog.isShowing())
            VdsAgent.showDialog(mDialog);
        mDialog.setContentView(R.layout.dialog_loading);
        TextView tvInfo = (TextView) mDialog.findViewById(R.id.tv_progress_text);
        tvInfo.setText(info);
        return mDialog;
    }

    public static void cancelRoundDialog() {
        // Nothing to do once mDialog is null, either after a dismiss here or after back in the
        // key listener.
        if (isCancelRoundDialog())
            return;
        // A held dialog that is not showing is kept until the next show call replaces it.
        if (mDialog != null && mDialog.isShowing()) {
            // dismiss can throw once the window's activity is gone. The exception is printed, and
            // mDialog is cleared in that case too.
            try {
                mDialog.dismiss();
                mDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
                mDialog = null;
            }

        }
    }

    /**
     * Same as showRoundProcessDialog, but with dialog_clean. It calls show even when the shared
     * dialog is already showing, and it uses the same mDialog and back handling.
     */
    public static Dialog showCleanProcessDialog(Context context, String info,
                                                boolean cancelable) {
        OnKeyListener keyListener = new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                        mDialog = null;
                    }
                }

                return false;
            }
        };

        if (mDialog == null || !mDialog.isShowing())
            mDialog = new AlertDialog.Builder(context).create();
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(!cancelable ? true : false);
        if (!cancelable)
            mDialog.setOnKeyListener(keyListener);
        Window window = mDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(android.R.color.transparent)));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = LayoutParams.WRAP_CONTENT;
        lp.height = LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        VdsAgent.showDialog(mDialog);
        mDialog.setContentView(R.layout.dialog_clean);
        TextView tvInfo = (TextView) mDialog.findViewById(R.id.tv_progress_text);
        tvInfo.setText(info);
        return mDialog;
    }

    /**
     * True once mDialog is null, which happens after cancelRoundDialog or the back-key listener. A
     * held dialog that closed some other way still reports false until the next show call replaces
     * it.
     */
    public static Boolean isCancelRoundDialog() {
        if (mDialog == null)
            return true;
        return false;
    }

    /**
     * 选择城市
     */
    public static Dialog getCityDialog(final Context context,
                                       String hyear, String hmonth,
                                       View.OnClickListener cancelOnClickListener,
                                       final View.OnClickListener onClickListener) {
        // Province and city bottom sheet with location. The Baidu location client starts as soon
        // as the dialog is built, not when it is shown, and writes the result into tv_info.
        // Tapping tv_info accepts the located place. ok accepts the wheels as a province, city tag
        // list. Both run onClickListener and then dismiss.
        final Dialog dialog = new Dialog(context, R.style.Dialog);
        ;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_city, null);
        final WheelView proView = (WheelView) view.findViewById(R.id.proviceView);
        final WheelView cityView = (WheelView) view.findViewById(R.id.cityView);
        final TextView tv_info = (TextView) view.findViewById(com.hs.shop.order.R.id.tv_info);
        ImageView iv_info = (ImageView) view.findViewById(R.id.iv_info);
        final LocationClient locationClient = new LocationClient(context);
        // 设置定位条件
        LocationClientOption options = new LocationClientOption();
        // Address type "all" together with setIsNeedAddress(true) asks for province and city names
        // in the result, which the listener reads. Coordinates are requested in the bd09ll system.
        options.setAddrType("all");
        options.setOpenGps(true);
        options.setCoorType("bd09ll");
        options.setIsNeedAddress(true); // 是否需要地址信息
        locationClient.setLocOption(options);
        locationClient.start();

        isLocation = false;

        locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                Log.e("location", "location" + (bdLocation == null ? null : bdLocation.getAddrStr()));
                // A null result shows the failure toast and retry text, then stops the client.
                // After that, only the locate icon starts it again.
                if (bdLocation == null) {
                    ToastUtils.showShort(context, "定位失败！");
                    tv_info.setText("请重新地位");
                    locationClient.stop();
                    return;
                }

                LogUtil.e(TAG, "bdLocation===============================>" + bdLocation);
                ToastUtils.showShort(context, "定位成功！");
                // Static fields keep this place for later dialogs. tv_info shows the province
                // followed directly by the city, with no separator.
                locationCity = bdLocation.getCity();
                locationProvince = bdLocation.getProvince();
                Log.e("mCurrentCityName", "loca" + locationProvince
                        + locationCity);
                LogUtil.e(TAG, "locationCity===============================>" + locationCity);
                tv_info.setText(locationProvince
                        + locationCity);
                // The client stops after one result, so it is no longer started. A tap on the
                // locate icon then takes the else branch and restarts it.
                locationClient.stop();

            }
        });
        iv_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                locationClient.isStarted();
                // A new position is requested while the client is started. Once the first
                // result has stopped it, this shows the retry text and starts it again.
                if (locationClient != null && locationClient.isStarted()) {
                    locationClient.requestLocation();
                } else {
                    tv_info.setText("请重新地位");
                    locationClient.start();
                }

            }
        });
        tv_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("show_loca", "show:" + locationProvince
                        + locationCity);

                // Only non-empty values overwrite the current names. A partial result keeps
                // whatever initProvinceDatas last set for the missing part.
                if (!TextUtils.isEmpty(locationCity)) {
                    mCurrentCityName = locationCity;
                }
                if (!TextUtils.isEmpty(locationProvince)) {
                    mCurrentProviceName = locationProvince;
                }
                if (onClickListener != null)
                    onClickListener.onClick(v);
                isLocation = true;
                dialog.dismiss();

            }
        });

        // Loads province 0 and its first city. As a side effect this sets both as the current
        // names and saves them through SpUserInfoUtils before the user picks anything.
        initProvinceDatas(context, 0, 0);
        curProPos = 0;
        proView.setOffset(0);
        proView.setItems(Arrays.asList(mProData));

        cityView.setOffset(0);
        cityView.setItems(Arrays.asList(mCityData));

        WheelView.OnWheelViewListener proLstener = new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // curProPos is static and is reset to 0 when a new city dialog opens. The city
                // listener pairs it with the city index.
                curProPos = selectedIndex;
                // Every province change re-reads and parses the whole asset file, then replaces
                // the items of both wheels with the new province's cities.
                initProvinceDatas(context, curProPos, 0);
                proView.setOffset(0);
                proView.setItems(Arrays.asList(mProData));

                cityView.setOffset(0);
                cityView.setItems(Arrays.asList(mCityData));
            }
        };

        WheelView.OnWheelViewListener cityLstener = new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // A city change only updates the current names and their saved copies; the items
                // on both wheels stay the same.
                initProvinceDatas(context, curProPos, selectedIndex);
            }
        };
        if (hyear.equals("") || hyear == null) {

        } else {

        }

        if (hmonth.equals("") || hmonth == null) {

        } else {

        }

        view.findViewById(R.id.ll_cancel).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (cancelOnClickListener != null)
                            cancelOnClickListener.onClick(v);
                        // Cancel records that the city did not change and stops the location
                        // client before closing.
                        SpUserInfoUtils.getInstance(context).setIsChangeCity(false);
                        locationClient.stop();
                        dialog.dismiss();
                    }
                });
        view.findViewById(R.id.ll_ok).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("pro", proView.getSeletedItem());
                        Log.e("city", cityView.getSeletedItem());
                        // The tag carries the two wheel strings as a fixed-size list, province
                        // first. SpUserInfoUtils then records that the city changed.
                        v.setTag(Arrays.asList(new String[]{
                                proView.getSeletedItem(),
                                cityView.getSeletedItem()}));
                        if (onClickListener != null)
                            onClickListener.onClick(v);
                        SpUserInfoUtils.getInstance(context).setIsChangeCity(true);
                        dialog.dismiss();
                    }
                });
        proView.setOnWheelViewListener(proLstener);
        cityView.setOnWheelViewListener(cityLstener);
        dialog.setContentView(view,
                new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        WindowManager m = ((Activity) context).getWindowManager();
        Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
        LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth(); // 宽度设置为屏幕
        dialog.getWindow().setAttributes(p); // 设置生效
        return dialog;
    }

    /**
     * Parses assets/province_data.xml with XmlParserHandler on every call. It fills mProData with
     * all province names and mCityData with the cities of province proIndex, then sets the current
     * names to that province and its city at cityIndex and saves both through SpUserInfoUtils. Any
     * Throwable, such as a bad index or missing asset, is printed and swallowed, leaving fields as
     * far as they were written.
     */
    private static void initProvinceDatas(Context context, int proIndex,
                                          int cityIndex) {
        AssetManager asset = context.getAssets();
        try {
            InputStream input = asset.open("province_data.xml");
            // 创建一个解析xml的工厂对象
            SAXParserFactory spf = SAXParserFactory.newInstance();
            // 解析xml
            SAXParser parser = spf.newSAXParser();
            XmlParserHandler handler = new XmlParserHandler();
            parser.parse(input, handler);
            input.close();
            // 获取解析出来的数据
            List<ProvinceModel> provinceList = handler.getDataList();
            mProData = new String[provinceList.size()];
            if (provinceList != null && !provinceList.isEmpty()) {
                List<CityModel> cityList = null;
                for (int i = 0; i < provinceList.size(); i++) {
                    mProData[i] = provinceList.get(i).getName();
                    cityList = provinceList.get(proIndex).getCityList();
                    mCityData = new String[cityList.size()];
                    if (cityList != null && !cityList.isEmpty()) {
                        for (int j = 0; j < cityList.size(); j++) {
                            mCityData[j] = cityList.get(j).getName();
                        }
                    }
                    Log.e("mCityData", "=======>" + mCityData[0]);
                }

                // proIndex and cityIndex come from wheel positions. An index outside the parsed
                // lists throws here, and the catch below prints it, so nothing is saved for that
                // call.
                mCurrentProviceName = provinceList.get(proIndex).getName();
                Log.e("mCurrentProviceName", mCurrentProviceName);
                mCurrentCityName = cityList.get(cityIndex).getName();
                Log.e("mCurrentCityName", mCurrentCityName);
                SpUserInfoUtils.getInstance(context).setCurCity(mCurrentCityName);
                SpUserInfoUtils.getInstance(context).setCurPro(mCurrentProviceName);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the type of the switch that is on to its image. invokeStatus clears it through
     * closeOtherChoice before each put, so it holds at most one entry. changeStatus reads it to
     * decide whether a click turns the switch off or on.
     */
    static Map<Integer, ImageView> checkedCache = new HashMap<Integer, ImageView>();

    /**
     * Shows at once a dialog of four mutually exclusive switches keyed 1 to 4, above a grid filled
     * from list by TimeAdapter. It restores the choice saved under kill_choice_key. ok saves the
     * current type and sends it, minus one, on RxBus.
     */
    public static void getFridgeModeDialog(final Context context, List<String> list) {
        final Dialog dialog = new Dialog(context, R.style.Dialog);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_my_refrigerator_01, null);
        ImageView refrigerator_mode_iv = (ImageView) view.findViewById(R.id.refrigerator_mode_iv);
        ImageView refrigerator_mode01_iv = (ImageView) view.findViewById(R.id.refrigerator_mode01_iv);
        ImageView refrigerator_mode02_iv = (ImageView) view.findViewById(R.id.refrigerator_mode02_iv);
        ImageView refrigerator_custom_iv = (ImageView) view.findViewById(R.id.refrigerator_custom_iv);
        LinearLayout custom_layout = (LinearLayout) view.findViewById(R.id.dialog_fridge_custom_ll);
        // Keys 1 to 4 match the numbers changeStatus passes for each view id and the values saved
        // under kill_choice_key.
        HashMap<Integer, ImageView> imgls = new HashMap<>();
        imgls.put(1, refrigerator_mode_iv);
        imgls.put(2, refrigerator_mode01_iv);
        imgls.put(3, refrigerator_mode02_iv);
        imgls.put(4, refrigerator_custom_iv);
        //传递进来的列表数据
        GridView grid = (GridView) view.findViewById(R.id.dialog_fridge_mode_gv);
        grid.setAdapter(new TimeAdapter(list, context, 0));

        dialog.setContentView(view, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        view.findViewById(R.id.ll_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.ll_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isON reflects the last switch action. After turning a switch off it is false, so
                // type is reset and 0 is saved. Example: turning on switch 3 saves 3, while
                // turning 3 off again saves 0.
                if (!isON) {
                    type = 0;
                    checkedCache.clear();
                    GlobalSPUtil.put(context, "visible_kill_file", "kill_choice_key", type);
                } else {
                    GlobalSPUtil.put(context, "visible_kill_file", "kill_choice_key", type);
                }

                LogUtil.e("xixiha", "type type type:" + type);

                // The pre-decrement also changes the static field: saving 3 sends 2 and leaves
                // type at 2, and saving 0 sends -1.
                RxBus.getDefault().send(new VisbleKillSelectedEvent(--type));

                dialog.dismiss();
            }
        });



        // The result is cast to Integer, so the value GlobalSPUtil returns for this key must be an
        // Integer, including the default 0.
        int savedType = (Integer) GlobalSPUtil.get(context, "visible_kill_file", "kill_choice_key", 0);

        // The choice of an earlier dialog is cleared, so with 0 or an unknown value saved every
        // switch is off.
        checkedCache.clear();
        isON = false;
        type = 0;
        if (imgls.containsKey(savedType)) {

            // Passing false makes invokeStatus take its turn-on path. That draws the saved switch
            // on, shows the custom layout when the type is 4, sets type and isON, and records the
            // switch in checkedCache.
            isON = false;
            //主要用于展开布局
            new OnSwitchClickListener(imgls.get(savedType), custom_layout, imgls).invokeStatus(savedType, isON);
        }

        // Each switch has its own listener, but all of them share the static isON, type and
        // checkedCache.
        refrigerator_mode_iv.setOnClickListener(new OnSwitchClickListener(refrigerator_mode_iv, custom_layout, imgls));
        refrigerator_mode01_iv.setOnClickListener(new OnSwitchClickListener(refrigerator_mode01_iv, custom_layout, imgls));
        refrigerator_mode02_iv.setOnClickListener(new OnSwitchClickListener(refrigerator_mode02_iv, custom_layout, imgls));
        refrigerator_custom_iv.setOnClickListener(new OnSwitchClickListener(refrigerator_custom_iv, custom_layout, imgls));

        VdsAgent.showDialog(dialog);
    }

    /**
     * True after invokeStatus turns a switch on. False after it turns one off, and reset to false
     * whenever the fridge-mode dialog opens.
     */
    static boolean isON = false;

    /**
     * Click handler for one switch image. mode is the image it redraws, layout is the custom time
     * area shown only for type 4, and imgsList lets it draw the other switches off.
     */
    static class OnSwitchClickListener implements View.OnClickListener {
        LinearLayout layout;//主要用于展开布局
        ImageView mode;
        HashMap<Integer, ImageView> imgsList;

        public OnSwitchClickListener(ImageView image, LinearLayout layout, HashMap<Integer, ImageView> imgsList) {

            this.mode = image;
            this.layout = layout;
            this.imgsList = imgsList;
        }


        /**
         * The switch counts as on when checkedCache already holds its type. Example: with 2 on, a
         * click on 3 finds no entry for 3, so 3 turns on and 1, 2 and 4 are drawn off. A second
         * click on 3 turns it off.
         */
        public void changeStatus(int type) {
            boolean checked = checkedCache.containsKey(type);
            invokeStatus(type, checked);
        }

        @Override
        public void onClick(View view) {
            // The view id picks the type passed to changeStatus. Ids other than the four switches
            // do nothing.
            switch (view.getId()) {
                case R.id.refrigerator_mode_iv:
                    Log.e("test", "onClick: onClick onClick onClick 点击了  " + isON);
                    changeStatus(1);
                    break;
                case R.id.refrigerator_mode01_iv:

                    Log.e("test", "onClick: onClick onClick onClick 点击了  " + isON);
                    changeStatus(2);
                    break;
                case R.id.refrigerator_mode02_iv:
                    Log.e("test", "onClick: onClick onClick onClick 点击了  " + isON);
                    changeStatus(3);
                    break;
                case R.id.refrigerator_custom_iv:
                    Log.e("test", "onClick: onClick onClick onClick 点击了  " + isON);
                    changeStatus(4);
                    break;
                default:
                    break;
            }


        }

        /**
         * 切换开关状态：已开启则关闭，未开启则开启并关闭其他开关
         *
         * @param type 开关对应的类型
         * @param isOn 当前是否已开启
         */
        private void invokeStatus(int type, boolean isOn) {
            if (isOn) {//自定义关闭时隐藏时间选择
                Log.e("switch", "=======>关闭");
                mode.setImageResource(R.drawable.switch_r);
                isON = false;
                if (type == 4) {
                    layout.setVisibility(View.GONE);
                }
                // Turning off removes the entry but leaves DialogHelper.type as it was. The ok
                // button relies on isON being false to save 0 instead.
                checkedCache.remove(type);
            } else {
                Log.e("switch", "=======>开启");

                mode.setImageResource(R.drawable.switch_l);
                isON = true;
                if (type == 4) {
                    layout.setVisibility(View.VISIBLE);
                }
                //关闭显示的 不是当前 type   的控件
                closeOtherChoice(type);
                //开启状态
                DialogHelper.type = type;
                // The put comes after closeOtherChoice, which empties the cache, so this entry is
                // the one that remains.
                checkedCache.put(type, mode);
            }
        }

        /**
         * 关闭 其他的开关的选择
         *
         * @param keep 保持开启的类型
         */
        public void closeOtherChoice(int keep) {
            // Draws every switch except keep as off, and hides the custom layout whenever 4 is not
            // the one kept.
            Set<Integer> keys = imgsList.keySet();
            for (Integer key : keys) {
                if (key != keep) {
                    if (key == 4) {//当自定义 关闭的时候  也关闭 选择时间
                        layout.setVisibility(View.GONE);
                    }
                    imgsList.get(key).setImageResource(R.drawable.switch_r);
                    checkedCache.clear();
                }
            }
        }
    }

    /**
     * Shows at once a dialog with time in dialog_fridge_lv_date. The cancel listener is attached
     * after the show call, and its click only dismisses.
     */
    public static void getFridgeSafeDialog(Context context, List<String> list, String time) {
        final Dialog dialog = new Dialog(context, R.style.Dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_my_refrigerator_03, null);
        TextView dialog_fridge_lv_date = (TextView) view.findViewById(R.id.dialog_fridge_lv_date);
        dialog_fridge_lv_date.setText(time);
        dialog.setContentView(view, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                -71));
        VdsAgent.showDialog(dialog);
        //监听
        view.findViewById(R.id.dialog_fridge_more_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    public static void getAlarmDialogWithImage(Context context,String info, View.OnClickListener onClickListener) {

        // One alarm dialog and its view live in static fields. They are built when none exists or
        // the context differs, so the onClickListener of that call stays in use; later calls with
        // the same context only change the text and show it again. info must not be null.
        if (dialog!=null && ((ContextWrapper) dialog.getContext()).getBaseContext() == context){
            // A showing dialog is dismissed first. It is shown again with the new text only when
            // info is non-empty, so an empty info leaves it closed.
            if (dialog.isShowing()){
                dialog.dismiss();
                if (!info.equals("")){
                    TextView textView= (TextView) view.findViewById(R.id.dialog_content);
                    textView.setText(info);
                    VdsAgent.showDialog(dialog);
                }
            }else {
                // A hidden dialog is shown again only for a non-empty info.
                if (!info.equals("")){
                    TextView textView= (TextView) view.findViewById(R.id.dialog_content);
                    textView.setText(info);
                    VdsAgent.showDialog(dialog);
                }
            }
        }else {
            dialog = new Dialog(context, R.style.Dialog);
            view = LayoutInflater.from(context).inflate(
                    R.layout.open_alarm, null);
            view.findViewById(R.id.btn_ok).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onClickListener != null)
                                onClickListener.onClick(v);
                            dialog.dismiss();
                        }
                    });
            // A newly built dialog is always shown. An empty info keeps the layout's own text.
            if (!info.equals("")){
                TextView textView= (TextView) view.findViewById(R.id.dialog_content);
                textView.setText(info);
            }
            RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
            dialog.setContentView(view, params);
            VdsAgent.showDialog(dialog);
        }

    }

    /**
     * Unshown, per-call form of the open_alarm layout, with no shared state. ok runs the listener,
     * then dismisses. info must not be null, and an empty one keeps the layout's text.
     */
    public static Dialog getBaseDialogWithImage(Context context, String info,
                                               View.OnClickListener onClickListener) {
        final Dialog dialog = new Dialog(context, R.style.Dialog);
        View view = LayoutInflater.from(context).inflate(
                R.layout.open_alarm, null);

        View btn_ok = view.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null)
                    onClickListener.onClick(v);
                dialog.dismiss();
            }
        });
        if (!info.equals("")){
            ((TextView) view.findViewById(R.id.dialog_content)).setText(info);
        }

        dialog.setContentView(view,
                new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT));
        return dialog;
    }

    /**
     * 图片预览界面
     */
    public static Dialog getDialogWithImagePreview(final Context context,
                                                   String imgUrl, final OnClickListener onClickListener) {
        // An empty URI and a failed load both show ic_image_loading. The image is cached in memory
        // and on disk, respects EXIF orientation, and is decoded as RGB_565.
        DisplayImageOptions mImageLoaderOption = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.ic_image_loading)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .showImageOnFail(R.drawable.ic_image_loading)
                .considerExifParams(true).cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        final Dialog dialog = new Dialog(context, R.style.Dialog2);
        // A white window background shows behind the image while it loads.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        View view = LayoutInflater.from(context).inflate(R.layout.open_image,
                null);
        view.setAnimation(AnimationUtils.loadAnimation(context, com.hs.personal.R.anim.fade_in)); //添加淡入动画
        ImageView dialog_img = (ImageView) view.findViewById(R.id.dialog_img);
        dialog_img.setClickable(true);
        dialog_img.setFocusable(true);
        dialog_img.setScaleType(ScaleType.FIT_XY);

        // The image is made clickable and focusable so it receives the tap that runs the listener
        // and closes the preview.
        dialog_img.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null)
                    onClickListener.onClick(v);
                view.setAnimation(AnimationUtils.loadAnimation(context,
                        com.hs.personal.R.anim.fade_out)); //退出动画的设置
                dialog.dismiss();
            }
        });

        // ImageLoader must already be configured by the app. The load runs asynchronously and
        // fills dialog_img when it finishes.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance()
                .displayImage(imgUrl, dialog_img, mImageLoaderOption);

        dialog.setContentView(view, new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return dialog;
    }
}
