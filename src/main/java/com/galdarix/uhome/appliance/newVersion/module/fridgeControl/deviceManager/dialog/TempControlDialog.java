/*
 * Provides a centered dialog for setting a fridge zone's temperature with a seek bar, plus and
 * minus buttons and a value label that follows the thumb. initView sets the bar range either from
 * an enumerated list of allowed values or from the domain's numeric min and max, and shows the
 * current and set temperatures. Moving the bar writes the chosen value back into the same domain
 * object and repositions the label through SeekBarUtil. updateInfo refreshes the texts and the bar
 * when new data for the same function arrives. The caller supplies confirm and cancel handlers
 * once the dialog has been created.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.FridgeUtils;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.SeekBarUtil;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.controldata.hashmap.FridgeControlDataAdapter;
import com.galdarix.uhome.domain.control.FridgeFunctionDomain;

import java.util.List;

/**
 * Description :
 * 分区温控
 */


public class TempControlDialog extends Dialog {
    private String TAG = TempControlDialog.class.getSimpleName();
    FridgeControlDataAdapter mControlData;

    /**
     * Keeps the caller's domain object itself, so values the seek bar writes into it can be read
     * through the caller's own reference.
     */
    public TempControlDialog(Context context, FridgeFunctionDomain domain, String typeId, FridgeControlDataAdapter controlDataAdapter) {
        super(context, R.style.Dialog);
        this.context = context;
        this.domain = domain;
        this.typeId = typeId;
        this.mControlData = controlDataAdapter;
    }

    Context context;
    FridgeFunctionDomain domain;
    String typeId;
    SeekBar seekBar;
    TextView curTmp;
    TextView dialog_fridge_setvalue_tv;//设置值


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_my_refrigerator_02);

        initView();
        setProperty();
        findViewById(R.id.ll_ok).setOnClickListener(confirmListener);
        findViewById(R.id.ll_cancel).setOnClickListener(cancelListener);
    }

    public void updateInfo(FridgeFunctionDomain domain) {
        // Data for any other function, matched by func_name, is ignored.
        if (!domain.func_name.equals(this.domain.func_name)) {
            LogUtil.d(TAG, "不是当前弹窗功能，不更新");
            return;
        }
        if (curTmp != null) {
            // func_param_time_value is shown as the current temperature and func_param_value as
            // the set value.
            curTmp.setText(FridgeUtils.showTempIntOrString(domain.func_param_time_value));
        }
        if (dialog_fridge_setvalue_tv != null) {
            dialog_fridge_setvalue_tv.setText(FridgeUtils.showTempIntOrString(domain.func_param_value));
            // The bar is repositioned from the new domain. The resulting progress is applied to
            // the label only after the next layout pass, and the listener removes itself so this
            // runs once per update.
            List<FridgeFunctionDomain> domainItemList = FridgeUtils.getSelectAdapterData(domain, typeId, context);
            FridgeUtils.updateSeekBar(domain, domainItemList, seekBar);
            final int fixProgress = seekBar.getProgress();
            seekBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    LogUtil.d(TAG, "onGlobalLayout:刷新刻度值－" + fixProgress);
                    SeekBarUtil.fixedPosition(fixProgress, seekBar, dialog_fridge_setvalue_tv);
                    seekBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            });
        }
    }

    private void initView() {
        TextView dialog_fridge_min_tmp_tv = (TextView) findViewById(R.id.dialog_min_tmp_tv);
        TextView dialog_fridge_max_tmp_tv = (TextView) findViewById(R.id.dialog_max_tmp_tv);
        ImageView dialog_fridge_add = (ImageView) findViewById(R.id.dialog_add);
        ImageView dialog_fridge_reduce = (ImageView) findViewById(R.id.dialog_reduce);
        curTmp = (TextView) findViewById(R.id.dialog_cur_tmp_tv);
        TextView dialog_cur_area_tv = (TextView) findViewById(R.id.dialog_cur_area_tv);
        dialog_fridge_setvalue_tv = (TextView) findViewById(R.id.dialog_fridge_setvalue_tv);

        seekBar = (SeekBar) findViewById(R.id.dialog_fridge_seekbar);


        int maxProgress = 0;
        List<FridgeFunctionDomain> domainItemList = null;
        // Runs before the domain's type, range and values are read below.
        FridgeUtils.changeFirdgeDomain(domain, typeId, context);
        //获取最大值
        if (TextUtils.equals(FridgeFunctionDomain.TYPE_ENUMERATION, domain.type)) {
            // Enumerated values give one bar step per list entry, so five entries give max 4, and
            // the end labels show the first and last values. An empty list leaves max at 0 and the
            // end labels untouched.
            domainItemList = FridgeUtils.getSelectAdapterData(domain, typeId, context);
            if (!domainItemList.isEmpty()) {
                maxProgress = domainItemList.size() - 1;
                dialog_fridge_min_tmp_tv.setText(FridgeUtils.showTempIntOrString(domainItemList.get(0).func_param_value));
                dialog_fridge_max_tmp_tv.setText(FridgeUtils.showTempIntOrString(domainItemList.get(domainItemList.size() - 1).func_param_value));
            }
        } else if (TextUtils.equals(FridgeFunctionDomain.TYPE_SEQUENCE, domain.type)) {
            try {
                // A numeric range gives one step per degree, so min 2 and max 8 give max 6; an
                // unparsable bound falls back to 0.
                maxProgress = Integer.valueOf(domain.max) - Integer.valueOf(domain.min);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                maxProgress = 0;
            }
            dialog_fridge_min_tmp_tv.setText(FridgeUtils.showTempIntOrString(domain.min));
            dialog_fridge_max_tmp_tv.setText(FridgeUtils.showTempIntOrString(domain.max));
        }
        dialog_cur_area_tv.setText(domain.func_name);
        curTmp.setText(FridgeUtils.showTempIntOrString(domain.func_param_time_value));
        dialog_fridge_setvalue_tv.setText(FridgeUtils.showTempIntOrString(domain.func_param_value));
        seekBar.setMax(maxProgress);

        final List<FridgeFunctionDomain> finalDomainItemList = domainItemList;
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar arg0, int i, boolean b) {
                LogUtil.d(TAG, "onProgressChanged:" + i);
                // For enumerations the progress indexes the list. For sequences the value is min
                // plus progress, so progress 3 with min 2 shows 5°. Either way the value is stored
                // back on domain as a string.
                if (TextUtils.equals(FridgeFunctionDomain.TYPE_ENUMERATION, domain.type)) {
                    String param_value = finalDomainItemList.get(i).func_param_value;
                    dialog_fridge_setvalue_tv.setText(FridgeUtils.showTempIntOrString(param_value));
                    domain.func_param_value = String.valueOf(param_value);
                } else if (TextUtils.equals(FridgeFunctionDomain.TYPE_SEQUENCE, domain.type)) {
                    int param_value = Integer.valueOf(domain.min) + i;
                    dialog_fridge_setvalue_tv.setText(param_value + "°");
                    domain.func_param_value = String.valueOf(param_value);
                }
                // Runs on every change, including those caused by the plus and minus buttons, so
                // the label keeps following the thumb.
                SeekBarUtil.fixedPosition(i, arg0, dialog_fridge_setvalue_tv);
            }

            @Override
            public void onStartTrackingTouch(SeekBar arg0) {
                LogUtil.d(TAG, "onStartTrackingTouch:" + arg0.getProgress());
            }

            @Override
            @Instrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                VdsAgent.onStopTrackingTouch(this, seekBar);
                LogUtil.d(TAG, "onStopTrackingTouch:" + seekBar.getProgress());
            }
        });
        // The starting position comes from the domain's current set value. It is captured here and
        // applied to the label after the first layout pass, once.
        FridgeUtils.updateSeekBar(domain, domainItemList, seekBar);
        //使用刷新的位置
        final int fixProgress = seekBar.getProgress();
        seekBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                LogUtil.d(TAG, "刷新刻度值－" + fixProgress);
                SeekBarUtil.fixedPosition(fixProgress, seekBar, dialog_fridge_setvalue_tv);
                seekBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        dialog_fridge_add.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                int progress = seekBar.getProgress();
                LogUtil.d(TAG, "加档:当前档：" + progress);

                // Steps stay within 0 to max. setProgress then fires onProgressChanged, which
                // updates the label and the domain value.
                if (progress < seekBar.getMax()) {
                    seekBar.setProgress(progress + 1);
                }

            }
        });


        dialog_fridge_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                int progress = seekBar.getProgress();
                LogUtil.d(TAG, "减档:当前档：" + progress);
                // Stops at 0, the lowest position.
                if (progress > 0) {
                    seekBar.setProgress(progress - 1);
                }
            }
        });

    }

    /**
     * 窗口属性设置
     */
    private void setProperty() {
        // Centers the dialog window with no x or y offset.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标

        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;

    /**
     * Must be called after onCreate has set the content view, because the button is looked up in
     * that layout; the new listener replaces the one set in onCreate.
     */
    public void setConfirmListener(View.OnClickListener confirmListener) {
        findViewById(R.id.ll_ok).setOnClickListener(confirmListener);
    }

    /**
     * Like setConfirmListener, this needs the content view in place and replaces the cancel
     * listener set in onCreate.
     */
    public void setCancelListener(View.OnClickListener cancelListener) {
        findViewById(R.id.ll_cancel).setOnClickListener(cancelListener);
    }


}
