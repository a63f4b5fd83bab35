/*
 * Shows a SeekBar temperature dialog that handles two domain types. For an enumeration domain, bar
 * positions are indexes into the item list from getSelectAdapterData; for a sequence domain, each
 * position is one degree above min. showEditTempDialog fills the static bounds and label, restores
 * the saved value (an index for enumeration, a temperature for sequence), and calls
 * refreshSeekBarByTemp, which waits for layout to place the label with SeekBarUtil.fixedPosition.
 * Drag and button events update the shared label. Confirm saves the value to the given preferences
 * file, also saves the enumeration's label text to its own file, and sends a TempShiftEvent.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.bean.TempShiftEvent;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.domain.control.FridgeFunctionDomain;

import java.util.ArrayList;
import java.util.List;

import static com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.VirtualFridgeExpericenceConstants.TEMP_SHIFIT_251_LENGCANG_KEY;
import static com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.VirtualFridgeExpericenceConstants.TEMP_SHIFIT_251_LENGCANG_SP_FILE;
import static com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.VirtualFridgeExpericenceConstants.TEMP_SHIFT_SP_ERROR;

/**
 * 虚拟冰箱操作dialog工具类
 */
public class VirtualFridgeDialogHelperBack1 {

    /**
     * This state is static and shared across dialogs. curChangeTemp is the label of the most
     * recently built dialog until that dialog is dismissed, and the layout listener in
     * refreshSeekBarByTemp positions it.
     */
    private static String TAG = VirtualFridgeDialogHelperBack1.class.getSimpleName();
    /**
     * Assigned only by showEditTempDialog: the first item's text for enumeration, domain.min for
     * sequence. When the type is neither, or the item list is empty, the value from the previous
     * dialog stays.
     */
    private static String fridgeFuncMin;//读取到的最小温度值
    private static String fridgeFuncMax;//读取到的最大温度值
    private static TextView curChangeTemp;

    //调节温度dialog

    /**
     * @param fridgeXml：            存储温度信息的sp文件
     * @param fridgeFunctionDomain： 当前选择温度的功能域
     * @param deviceCode：           设备id
     * @param context：              上下文参数
     */
    public static void showEditTempDialog(final String fridgeXml, final FridgeFunctionDomain fridgeFunctionDomain, String deviceCode, final Context context) {
        LogUtil.d(TAG, "创建dialog: argments fridgeXml:" + fridgeXml + "--> fridgeFunctionDomain:" + fridgeFunctionDomain);
        final Dialog dialog = new Dialog(context, R.style.Dialog);
        View viewDialog = LayoutInflater.from(context).inflate(R.layout.dialog_my_refrigerator_02, null);

        TextView minTmpTv = viewDialog.findViewById(R.id.dialog_min_tmp_tv);
        TextView maxTmpTv = viewDialog.findViewById(R.id.dialog_max_tmp_tv);
        ImageView addView = viewDialog.findViewById(R.id.dialog_add);
        ImageView reduceView = viewDialog.findViewById(R.id.dialog_reduce);
        TextView curTmpTv = viewDialog.findViewById(R.id.dialog_cur_tmp_tv);
        TextView curAreaTv = viewDialog.findViewById(R.id.dialog_cur_area_tv);
        // Must be assigned before refreshSeekBarByTemp runs, because its layout callback reads
        // this static field.
        curChangeTemp = viewDialog.findViewById(R.id.dialog_fridge_setvalue_tv);
        SeekBar seekBar = viewDialog.findViewById(R.id.dialog_fridge_seekbar);

        // Becomes the bar's max: item count minus one for enumeration, max minus min for sequence.
        // It stays 0 for any other type, for an empty list, or when the sequence bounds fail to
        // parse.
        int widthHeight = 0;
        List<FridgeFunctionDomain> domainItemList = null;
        //冷藏251功能的温度domain是枚举类型
        if (TextUtils.equals(FridgeFunctionDomain.TYPE_ENUMERATION, fridgeFunctionDomain.type)) {
            // Items come from splitting item_list on commas, so three items give positions 0..2.
            domainItemList = getSelectAdapterData(fridgeFunctionDomain, deviceCode, context);
            if (!domainItemList.isEmpty()) {
                widthHeight = domainItemList.size() - 1;
                //获取有效值
                fridgeFuncMin = domainItemList.get(0).func_param_value;
                // For enumeration, min and max are item texts and need not be numbers;
                // showTempIntOrString shows such text unchanged.
                fridgeFuncMax = domainItemList.get(domainItemList.size() - 1).func_param_value;
            }
        }
        //其他功能的温度domain是序列类型
        else if (TextUtils.equals(FridgeFunctionDomain.TYPE_SEQUENCE, fridgeFunctionDomain.type)) {
            try {
                // When parsing fails the stack trace is printed and the width stays 0, but the raw
                // bounds are still copied below.
                widthHeight = Integer.valueOf(fridgeFunctionDomain.max) - Integer.valueOf(fridgeFunctionDomain.min);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            //获取有效值
            fridgeFuncMin = fridgeFunctionDomain.min;
            fridgeFuncMax = fridgeFunctionDomain.max;
        }

        // A null or empty bound is shown as "-".
        minTmpTv.setText(showTempIntOrString(fridgeFuncMin));
        maxTmpTv.setText(showTempIntOrString(fridgeFuncMax));

        //获取当前需要设置的temprature的功能名称，function
        final String curFunction = fridgeFunctionDomain.func_name;
        curAreaTv.setText(curFunction);
        LogUtil.d(TAG, "seekbar size 初始化完成：size : " + widthHeight);
        seekBar.setMax(widthHeight);
        int progress;

        // 先获取上一次保存的温度信息，如果没有
        String strogeInfo = (String) GlobalSPUtil.get(context, fridgeXml, curFunction, TEMP_SHIFT_SP_ERROR);
        // TEMP_SHIFT_SP_ERROR is passed as the default value, so a result equal to it is treated
        // as nothing saved.
        if (!TEMP_SHIFT_SP_ERROR.equals(strogeInfo)) {
            LogUtil.d(TAG, "获取到sp文件中存储的温度值：" + strogeInfo);

            // For enumeration, the saved text is parsed as an index into domainItemList. An index
            // outside the list throws IndexOutOfBoundsException, and non-integer text throws
            // NumberFormatException.
            if (TextUtils.equals(FridgeFunctionDomain.TYPE_ENUMERATION, fridgeFunctionDomain.type)) {
                //存储的值，是该item_list的index
                progress = Integer.parseInt(strogeInfo);
                //根据存储的值，在itemlist中拿到对应的功能列表
                String paramValue = domainItemList.get(progress).func_param_value;
                LogUtil.d(TAG, "251冷藏功能 设置信息：" + paramValue);
                curChangeTemp.setText(paramValue);
                curTmpTv.setText(paramValue);

            } else if (TextUtils.equals(FridgeFunctionDomain.TYPE_SEQUENCE, fridgeFunctionDomain.type)) {
                LogUtil.d(TAG, "其他功能 :" + curFunction + ",设置温度为：" + strogeInfo);
                curTmpTv.setText(strogeInfo);
                curChangeTemp.setText(strogeInfo);
            }

            // 如果有存储的信息，直接获取sp数据拿来使用，更新seekbar，更新当前选中温度，更新当前温度
            if (strogeInfo.equals("-") && fridgeFuncMin != null) {
                // A saved "-" falls back to the minimum, which Integer.valueOf then needs to be
                // integer text.
                refreshSeekBarByTemp(seekBar, Integer.valueOf(fridgeFuncMin), fridgeFunctionDomain);
            } else {
                // Any other saved text must parse as an integer: the index for enumeration, the
                // temperature for sequence.
                refreshSeekBarByTemp(seekBar, Integer.valueOf(strogeInfo), fridgeFunctionDomain);
            }

        } else if (fridgeFuncMin != null) {
            // 如果没有存储的信息，则直接使用seekbar最小值设置。
            if (!TextUtils.equals(FridgeFunctionDomain.TYPE_ENUMERATION, fridgeFunctionDomain.type) && Integer.valueOf(fridgeFuncMin) < 0) {
                // With min -24 this is -24 + 24 = 0, so both branches start the bar at its left
                // end.
                seekBar.setProgress(Integer.valueOf(fridgeFuncMin) + Math.abs(Integer.valueOf(fridgeFuncMin)));
            } else {
                seekBar.setProgress(0);
            }
        }

        // final 防止访问的数据 发生变化
        final List<FridgeFunctionDomain> finalDomainItemList4 = domainItemList;
        // Attached after the initial positioning, so the setProgress calls above do not reach it
        // and the label restored from preferences stays. After that, each change rewrites the
        // label and moves it with the thumb.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                LogUtil.d(TAG, "onProgressChanged:" + progress);
                //拖动seekbar时刷新温度数值
                if (TextUtils.equals(FridgeFunctionDomain.TYPE_ENUMERATION, fridgeFunctionDomain.type)) {
                    //index从0开始算起
                    String itemStr = finalDomainItemList4.get(progress).func_param_value;
                    // The progress is used directly as an index, which works because the bar's max
                    // is the list size minus one.
                    curChangeTemp.setText(showTempIntOrString(itemStr));
                } else if (TextUtils.equals(FridgeFunctionDomain.TYPE_SEQUENCE, fridgeFunctionDomain.type)) {
                    // Reads domain.min, not the static field, so the label follows this dialog's
                    // own bounds: min -24 with progress 4 shows -20.
                    int temp = Integer.valueOf(fridgeFunctionDomain.min) + progress;
                    curChangeTemp.setText(String.valueOf(temp));
                }
                LogUtil.d(TAG, "seekbar 拖动 seekbar 拖动 progress: " + progress);
                //在 拖动seekbar的时候，根据对应的progress 改变 拖动小球的显示
                SeekBarUtil.fixedPosition(progress, seekBar, curChangeTemp);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                LogUtil.d(TAG, "onStartTrackingTouch:" + seekBar.getProgress());
            }

            @Override
            @Instrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                VdsAgent.onStopTrackingTouch(this, seekBar);
                int progress = seekBar.getProgress();
                LogUtil.d(TAG, "onStartTrackingTouch:" + seekBar.getProgress());
            }
        });

        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // seekbar 设置值 不能 超过seekbar的最大值
                int progress = seekBar.getProgress();
                LogUtil.d(TAG, "加档:当前档：" + progress);
                if (progress < seekBar.getMax()) {
                    seekBar.setProgress(progress + 1);
                    // setProgress has already set the label through onProgressChanged for both
                    // domain types. This call then overwrites it only when min parses as an
                    // integer of 0 or below.
                    refreshTempratureBySeekbar(curChangeTemp, progress + 1);
                }
            }
        });

        reduceView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // seekbar 设置值 不能小于seekbar的最小值
                int progress = seekBar.getProgress();
                LogUtil.d(TAG, "减档:当前档：" + progress);
                if (!(TextUtils.isEmpty(fridgeFunctionDomain.min)) && progress > Integer.valueOf(fridgeFunctionDomain.min)) {
                    seekBar.setProgress(progress);
                    refreshTempratureBySeekbar(curChangeTemp, progress);
                    seekBar.setProgress(progress);
                }

                // The step down happens only above 0, and the label then follows through
                // onProgressChanged.
                if (progress > 0) {
                    seekBar.setProgress(progress - 1);
                }
            }
        });

        viewDialog.findViewById(R.id.ll_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dialog.dismiss();
            }
        });

        viewDialog.findViewById(R.id.ll_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                // Starts as the sentinel, so a domain of neither type saves and sends
                // TEMP_SHIFT_SP_ERROR.
                String strogeInfo = TEMP_SHIFT_SP_ERROR;
                //需要根据设置温度domain的类型分开处理温度值
                //需要存储的值：对于251的冷藏，是index，0开始算起，降序序列域的功能是温度值。
                if (TextUtils.equals(FridgeFunctionDomain.TYPE_ENUMERATION, fridgeFunctionDomain.type)) {
                    // For enumeration the saved value is the position index, for example "2" for
                    // the third item, while the item text goes to the separate file below.
                    strogeInfo = String.valueOf(seekBar.getProgress());
                    String tempTxt = curChangeTemp.getText().toString();
                    //点划过程中，如果值为0或 "-"的时候，取其最小值
                    if (strogeInfo.equals("0") ||
                            (tempTxt.equals("-")) && !TextUtils.isEmpty(fridgeFuncMin)) {
                        // && binds tighter than ||, so index 0 always substitutes min, while "-"
                        // substitutes it only when min is not empty.
                        tempTxt = fridgeFuncMin;
                    }
                    //251冷藏的温度另存到指定的sp文件
                    GlobalSPUtil.put(context, TEMP_SHIFIT_251_LENGCANG_SP_FILE, TEMP_SHIFIT_251_LENGCANG_KEY, tempTxt);

                }
                //其他功能的温度值按照文本存储
                else if (TextUtils.equals(FridgeFunctionDomain.TYPE_SEQUENCE, fridgeFunctionDomain.type)) {

                    // For sequence, the label text itself, a temperature such as -20, is saved.
                    strogeInfo = curChangeTemp.getText().toString();
                    //点划过程中，如果值为空或 "-"的时候，取其最小值
                    if (TextUtils.isEmpty(strogeInfo) ||
                            (strogeInfo.equals("-")) && !TextUtils.isEmpty(fridgeFuncMin)) {
                        // The same precedence applies: empty text always takes min, and "-" takes
                        // it only when min is not empty.
                        strogeInfo = fridgeFuncMin;
                    }

                    LogUtil.d(TAG, "info info info " + strogeInfo + ",function " + curFunction);

                }
                LogUtil.d(TAG, "strogeInfo strogeInfo strogeInfo " + strogeInfo);

                //存储的数值类型：
                //251：index
                //其他功能：文本
                GlobalSPUtil.put(context, fridgeXml, curFunction, strogeInfo);

                dialog.dismiss();
                // The event carries the index for enumeration and the temperature text for
                // sequence, matching what was saved.
                RxBus.getDefault().send(new TempShiftEvent(strogeInfo));
            }
        });

        // Captured so the dismiss listener clears the static label only if no newer dialog has
        // replaced it; otherwise dismissing an old dialog would null a label that is still in use.
        final TextView dialogChangeTemp = curChangeTemp;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (curChangeTemp == dialogChangeTemp) {
                    curChangeTemp = null;
                }
            }
        });

        dialog.setContentView(viewDialog, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog(dialog);
        }
    }

    /**
     * 根据domain的类型不同，生成温度选项列表
     *
     * @param fridgeFunctionDomain 当前选择温度的功能域
     */
    public static List<FridgeFunctionDomain> getSelectAdapterData(FridgeFunctionDomain fridgeFunctionDomain, String deviceCode, Context mContext) {
        // For an enumeration type the list has one entry per comma-separated text; for a sequence
        // type the entries run from min to max in steps. Any other type gives an empty list, a
        // null type throws, and a step of 0 throws ArithmeticException.
        List<FridgeFunctionDomain> selectData = new ArrayList<>();
        if (fridgeFunctionDomain.type.equals(FridgeFunctionDomain.TYPE_ENUMERATION)) {

            String[] strings = fridgeFunctionDomain.item_list.split(",");
            for (int num = 0; num < strings.length; num++) {
                // For this one fixed device code, an item equal to the fruits_and_vegetables
                // string is replaced by the treasures string.
                if ("101c120024000810010200618001990000000100000000000000000000000001".equals(deviceCode) && mContext.getString(R.string.fruits_and_vegetables).equals(strings[num])) {
                    strings[num] = mContext.getString(R.string.treasures);
                }
                selectData.add(new FridgeFunctionDomain(fridgeFunctionDomain.func_name, strings[num], FridgeFunctionDomain.TYPE_ENUMERATION));
            }
        } else if (fridgeFunctionDomain.type.equals(FridgeFunctionDomain.TYPE_SEQUENCE)) {
            //序列类型：按步长生成每一档
            for (int i = 0; i <= (Integer.parseInt(fridgeFunctionDomain.max) - Integer.parseInt(fridgeFunctionDomain.min)) / Integer.parseInt(fridgeFunctionDomain.step); i++) {
                // The count is (max - min) / step + 1 using integer division, so min 2, max 8 and
                // step 3 give "2", "5" and "8".
                String sequenceItemStr = "" + (Integer.parseInt(fridgeFunctionDomain.min) + Integer.parseInt(fridgeFunctionDomain.step) * i);
                selectData.add(new FridgeFunctionDomain(fridgeFunctionDomain.func_name, sequenceItemStr, FridgeFunctionDomain.TYPE_SEQUENCE));
            }

        }
        return selectData;
    }

    /**
     * 展示数据：整数或 "-"
     *
     * @param tempratureStr
     * @return
     */
    public static String showTempIntOrString(String tempratureStr) {
        // Integer text is normalised, so "+05" becomes "5". Other non-empty text, such as an item
        // name, is returned unchanged, and null or empty text becomes "-".
        try {
            String str = "" + Integer.parseInt(tempratureStr);
            tempratureStr = str;
        } catch (NumberFormatException e) {
            if (TextUtils.isEmpty(tempratureStr)) {
                tempratureStr = "-";
            }
        }
        return tempratureStr;
    }

    /**
     * 拖动seekbar，更新温度
     *
     * @param curTemp
     * @param progress
     */
    public static void refreshTempratureBySeekbar(TextView curTemp, int progress) {

        // Writes only when min parses as an integer of 0 or below: progress 4 with min -24 gives
        // -20. The result can only fall below min when progress is negative, and then it is raised
        // by one. A non-integer min is caught and the label keeps its text.
        if (!TextUtils.isEmpty(fridgeFuncMin)) {
            try {
                //最小值不大于0时走这里
                if (Integer.parseInt(fridgeFuncMin) <= 0) {
                    int newProgress = progress - Math.abs(Integer.parseInt(fridgeFuncMin));
                    LogUtil.d(TAG, "new Progress new Progress new Progress: " + newProgress);
                    if (newProgress < Integer.parseInt(fridgeFuncMin)) {
                        newProgress++;
                    }
                    LogUtil.d(TAG, "progress:" + progress + "... min:" + fridgeFuncMin + "..newProgress" + newProgress);
                    curTemp.setText(String.valueOf(newProgress));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 根据domain的类型不同，来分别设置修改温度的dialog seekbar
     *
     * @param seekBar
     * @param curTemprature
     * @param domain
     */
    public static void refreshSeekBarByTemp(SeekBar seekBar, int curTemprature, FridgeFunctionDomain domain) {
        // For enumeration the argument is already an index. For sequence: with min < 0, -20 and
        // min -24 give 4. With min 0 the temperature is used as is. With min > 0, temperature - min
        // is used, so min 2 and temperature 5 give 3, which onProgressChanged shows as 5.
        int newProgress = 0;
        if (TextUtils.equals(FridgeFunctionDomain.TYPE_ENUMERATION, domain.type)) {
            newProgress = curTemprature;
        } else if (TextUtils.equals(FridgeFunctionDomain.TYPE_SEQUENCE, domain.type)) {
            if (fridgeFuncMin != null) {
                //特殊情况处理：seekbar的采样线条是从1开始，而实际的最小刻度是0
                if (Integer.parseInt(fridgeFuncMin) > 0) {
                    newProgress = curTemprature - Integer.parseInt(fridgeFuncMin);
                } else if (Integer.parseInt(fridgeFuncMin) == 0) {
                    newProgress = curTemprature;
                } else {
                    newProgress = Math.abs(Integer.parseInt(fridgeFuncMin)) + curTemprature;
                }
            }
        }
        LogUtil.d(TAG, "temprature:" + curTemprature + "... min:" + fridgeFuncMin + "..newProgress" + newProgress);
        LogUtil.d(TAG, "根据当前用户设置的温度" + curTemprature + "设置seekbar:" + newProgress);
        // SeekBar.setProgress clamps the value to 0..getMax().
        seekBar.setProgress(newProgress);

        //布局完成后再校准显示位置
        final int fixProgress = newProgress;
        // fixedPosition needs laid-out views, so it runs on the first global layout and then
        // removes itself. It uses whatever label curChangeTemp holds at that moment.
        seekBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                SeekBarUtil.fixedPosition(fixProgress, seekBar, curChangeTemp);
                //onLayout会调用好几次，但是这个方法只需要执行一次，所以要移除
                seekBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }


}
