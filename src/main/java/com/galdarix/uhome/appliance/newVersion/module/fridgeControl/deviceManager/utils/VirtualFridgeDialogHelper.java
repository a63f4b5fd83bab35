/*
 * Builds and shows a dialog for choosing one fridge function's temperature with a SeekBar, plus
 * and minus buttons, and cancel and confirm actions. showEditTempDialog copies the domain's min
 * and max into static fields, reads any saved value for the function name from the given
 * preferences file, and positions the bar with refreshSeekBarByTemp. Drag and button events then
 * turn the progress back into a temperature label through refreshTempratureBySeekbar. Confirming
 * writes the label text under the function name and sends a TempShiftEvent through RxBus. Both
 * refresh helpers read the static minimum, so it must be assigned before either of them runs.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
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

import static com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.VirtualFridgeExpericenceConstants.TEMP_SHIFT_SP_ERROR;

/**
 * 虚拟冰箱操作dialog工具类，显示温度调取的操作控件，
 */
@Deprecated
public class VirtualFridgeDialogHelper {

    private static String TAG = VirtualFridgeDialogHelper.class.getSimpleName();
    /**
     * Static, so both refresh helpers use the minimum of the most recently opened dialog, even
     * when they are called from listeners of an earlier dialog that is still showing.
     */
    private static String fridgeFuncMin;
    private static String fridgeFuncMax;// 读取到的最大温度值

    /**
     * 调节温度dialog
     *
     * @param fridgeXml             存储温度信息的sp文件
     * @param fridgeFunctionDomain  当前选择温度的功能域
     * @param deviceCode            设备id
     * @param context               上下文参数
     */
    public static void showEditTempDialog(final String fridgeXml, final FridgeFunctionDomain fridgeFunctionDomain, String deviceCode, final Context context) {

        // Progress maps to temperature as temperature = progress + min. For min -24 and max -16,
        // the bar runs 0..8, and progress 4 shows -20.
        final Dialog dialog = new Dialog(context, R.style.Dialog);
        // Inflated with no parent; the layout params are supplied later in setContentView.
        View viewDialog = LayoutInflater.from(context).inflate(R.layout.dialog_my_refrigerator_02, null);

        final TextView minTmpTv = viewDialog.findViewById(R.id.dialog_min_tmp_tv);
        final TextView maxTmpTv = viewDialog.findViewById(R.id.dialog_max_tmp_tv);
        ImageView addView = viewDialog.findViewById(R.id.dialog_add);
        ImageView reduceView = viewDialog.findViewById(R.id.dialog_reduce);
        TextView curTmpTv = viewDialog.findViewById(R.id.dialog_cur_tmp_tv);
        TextView curAreaTv = viewDialog.findViewById(R.id.dialog_cur_area_tv);
        final TextView curChangeTemp = viewDialog.findViewById(R.id.dialog_fridge_setvalue_tv);
        SeekBar seekBar = viewDialog.findViewById(R.id.dialog_fridge_seekbar);


        // 获取有效值
        fridgeFuncMin = fridgeFunctionDomain.min;
        // The bounds are kept as strings and parsed each time they are used, so non-integer text
        // throws NumberFormatException at that point rather than here.
        fridgeFuncMax = fridgeFunctionDomain.max;

        minTmpTv.setText(fridgeFuncMin);
        maxTmpTv.setText(fridgeFuncMax);

        // 重新构建的seekbar的最大值:end - start
        if (fridgeFuncMax != null && fridgeFuncMin != null) {
            // Set only when both bounds are present; otherwise the bar keeps the max from its
            // layout, and the plus button's limit follows that max.
            seekBar.setMax(Integer.parseInt(fridgeFuncMax) - Integer.valueOf(fridgeFuncMin));
        }

        // 获取当前需要设置的temprature的功能名称，function
        final String curFunction = fridgeFunctionDomain.func_name;
        curAreaTv.setText(curFunction);

        // 先获取上一次保存的温度信息，如果没有
        String strogeInfo = (String) GlobalSPUtil.get(context, fridgeXml, curFunction, TEMP_SHIFT_SP_ERROR);
        // TEMP_SHIFT_SP_ERROR is passed as the default value, so a result equal to it is treated
        // as nothing saved.
        if (!TEMP_SHIFT_SP_ERROR.equals(strogeInfo)) {
            // 如果有存储的信息，直接获取sp数据拿来使用，更新seekbar，更新当前选中温度，更新当前温度
            curTmpTv.setText(strogeInfo);
            curChangeTemp.setText(strogeInfo);
            // The saved text is a temperature, not a progress, so it is turned back into a
            // position; Integer.valueOf throws if the text is not an integer.
            refreshSeekBarByTemp(seekBar, Integer.valueOf(strogeInfo));

        } else {
            // 如果没有存储的信息，则直接使用初始化的seekbar设置。
            if (fridgeFuncMin != null) {
                //校准温度范围刻度
                refreshSeekBarByTemp(seekBar, Integer.valueOf(fridgeFuncMin));

            }
        }

        // Attached after the initial positioning, so that setProgress call does not reach this
        // listener and the label taken from the saved value stays; every later progress change
        // rewrites the label.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                LogUtil.d(TAG, "onProgressChanged:" + progress);
                refreshTempratureBySeekbar(curChangeTemp, progress);// 更新 温度值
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
                // Limited by the bar's current max: on a 0..8 bar, progress 8 does nothing.
                if (progress < seekBar.getMax()) {
                    seekBar.setProgress(progress + 1);
                    // setProgress already reports the change to onProgressChanged, which refreshes
                    // the label, so this call writes the same text a second time.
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
                // Stops at 0, which stands for the minimum temperature.
                if (progress > 0) {
                    seekBar.setProgress(progress - 1);
                    refreshTempratureBySeekbar(curChangeTemp, progress - 1);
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
                // The label text, a temperature such as -20, is what gets saved and sent, not the
                // progress.
                String strogeInfo = curChangeTemp.getText().toString();
                //将设置的值存到sp文件中。
                GlobalSPUtil.put(context, fridgeXml, curFunction, strogeInfo);

                dialog.dismiss();
                LogUtil.e("test", "temprature temprature temprature " + strogeInfo);
                LogUtil.e("test", "info info info " + fridgeXml + ",function " + curFunction);
                // Sent after the value is written and the dialog is dismissed; the event carries
                // only the text.
                RxBus.getDefault().send(new TempShiftEvent(strogeInfo));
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
     * Inverse of refreshSeekBarByTemp: with min -24, progress 4 writes -20. When min is null
     * nothing is written and the label keeps its old text; a non-integer min throws.
     */
    public static void refreshTempratureBySeekbar(TextView curTemp, int progress) {

        if (fridgeFuncMin != null) {
            int newProgress = progress + Integer.parseInt(fridgeFuncMin);
            LogUtil.e("min", "progress:" + progress + "... min:" + fridgeFuncMin + "..newProgress" + newProgress);
            curTemp.setText(String.valueOf(newProgress));
        }
    }

    /**
     * Here progress = temperature - min, so -20 with min -24 gives 4. SeekBar.setProgress clamps
     * the result to 0..getMax().
     */
    public static void refreshSeekBarByTemp(SeekBar seekBar, int curTemprature) {

        if (fridgeFuncMin != null) {
            int newProgress = curTemprature - Integer.parseInt(fridgeFuncMin);
            LogUtil.e("seekbar", "temprature:" + curTemprature + "... min:" + fridgeFuncMin + "..newProgress" + newProgress);
            seekBar.setProgress(newProgress);
        }
    }
}
