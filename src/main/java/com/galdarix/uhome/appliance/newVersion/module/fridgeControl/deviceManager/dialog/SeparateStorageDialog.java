/*
 * Lets the user pick one storage mode for a fridge zone on a vertical seek bar and sends that
 * choice to the device. initData builds the option list from the dialog title, and for the "干区分储"
 * title also from the device's uplus id. It then adds one label row per option beside the bar and
 * presets the bar from the domain's current value. When the user stops dragging, the bar position
 * becomes an index into that list. The confirm button turns the title and the chosen option into
 * command codes and posts them with sendMessage, so initData has to fill the list before confirm
 * is pressed.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.dialog;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.VerticalSeekBar;
import com.galdarix.uhome.controldata.hashmap.FridgeCommonControlData;
import com.galdarix.uhome.controldata.hashmap.FridgeControlDataAdapter;
import com.galdarix.uhome.domain.control.FridgeFunctionDomain;
import com.galdarix.uhome.usdk.api.uSDKDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
分区储存
 */

public class SeparateStorageDialog extends BaseDialog {

    private TextView mFunctionNameText;
    private VerticalSeekBar mVerticalSeekBar;
    private LinearLayout linFunctionNameParent;
    /**
     * Option labels in top-to-bottom order; index 0 is the row pinned to the top of the bar.
     */
    private List<String> functionList = new ArrayList<>();
    private int step;
    private TextView mConfirmText;
    /**
     * Index into functionList of the selected option. It stays 0 until the user drags the bar or
     * initData matches the device's current value.
     */
    private int location = 0;

    public SeparateStorageDialog(Context context, uSDKDevice device, Handler handler, FridgeFunctionDomain functionDomain) {
        super(context, device, handler, functionDomain);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_separate_storage;
    }

    @Override
    public void initView() {
        mFunctionNameText = (TextView) findViewById(R.id.function_name_text);
        mVerticalSeekBar = (VerticalSeekBar) findViewById(R.id.seekbar_wet);
        linFunctionNameParent = (LinearLayout) findViewById(R.id.lin_function_name);
        mConfirmText = (TextView) findViewById(R.id.confirm_text);

    }

    @Override
    public void initListener() {
        mConfirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Nothing is sent without a title. The title's own command code becomes the map
                // key and the chosen option's code becomes its value.
                if (!TextUtils.isEmpty(title)) {
                    Map<String, String> maps = new HashMap<>();
                    // The return value is not kept; the next line reads
                    // FridgeControlDataAdapter.DataInstance, which this call is expected to
                    // prepare for the device's type identifier.
                    FridgeControlDataAdapter.getInstance(mContext, usdkDevice.getTypeIdentifier());
                    FridgeCommonControlData data = FridgeControlDataAdapter.DataInstance;

                    String functionCode = data.getFridgeMutativeCommond(functionList.get(location));
                    maps.put(data.getFridgeMutativeCommond(title), functionCode);
                    // Only the two known titles post a message, each with its own message code;
                    // any other title builds the map and just closes the dialog.
                    if (title.equals("湿区分储")) {

                        sendMessage(69889, maps); //湿区分储
                    } else if (title.equals("干区分储")) {
                        sendMessage(69890, maps); //干区分储

                    }
                    dismiss();
                }
            }
        });

        mVerticalSeekBar.setOnSeekBarChangeListener(new VerticalSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(VerticalSeekBar verticalSeekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(VerticalSeekBar verticalSeekBar) {
            }

            @Override
            public void onStopTrackingTouch(VerticalSeekBar verticalSeekBar) {
                Log.e(TAG, "onStopTrackingTouch: " + mVerticalSeekBar.getProgress());
                // Progress grows upward while the list runs downward, so the index is mirrored:
                // with three options, max is 2, and progress 2 gives index 0, the top item.
                location = mVerticalSeekBar.getMax() - mVerticalSeekBar.getProgress();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Without a title no options are built, so the bar and the label column stay empty.
        if (TextUtils.isEmpty(title)) {
            Log.e(TAG, "initData: is null");
            return;
        }
        String curModel = functionDomain.func_param_value;
        mFunctionNameText.setText(title + "");

        if (title.equals("湿区分储")) {
            functionList.add("低湿");
            functionList.add("中湿");
            functionList.add("高湿");
        } else if (title.equals("干区分储")) {
            // Two specific device ids get their own dry-zone option sets, and every other device
            // gets the default three.
            if (usdkDevice.getUplusId().equalsIgnoreCase("111C120024000810010200618005094201000000000000000000000000000000")) {
                functionList.add("珍品");
                functionList.add("冰镇");
                functionList.add("0°保鲜");
                functionList.add("软冷冻");
            } else if (usdkDevice.getUplusId().equalsIgnoreCase("111c120024000810012100618005974400000000000061800504430000000000")) {
                functionList.add("母婴");
                functionList.add("珍品");
                functionList.add("0°保鲜");
            } else {
                functionList.add("果蔬");
                functionList.add("珍品");
                functionList.add("0°保鲜");
            }
        }

        // One bar position per option: three options give max 2, positions 0 to 2.
        mVerticalSeekBar.setMax(functionList.size() - 1);

        step = mVerticalSeekBar.getMax() / functionList.size();

        for (int i = 0; i < functionList.size(); i++) {
            LinearLayout view = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_separate_storage_incl, linFunctionNameParent, false);
            // The first row is pinned to the top and the last to the bottom, each with a 10px
            // inset, and middle rows are centered, so the labels line up with the ends and middle
            // of the bar.
            if (i == 0) {
                view.setGravity(Gravity.TOP);
                view.setPadding(0, 10, 0, 0);
            } else if (i == (functionList.size() - 1)) {
                view.setPadding(0, 0, 0, 10);
                view.setGravity(Gravity.BOTTOM);
            } else {
                view.setGravity(Gravity.CENTER_VERTICAL);
            }

            TextView textView1 = (TextView) view.findViewById(R.id.txt_function_name);
            textView1.setText(functionList.get(i));
            TextView textView2 = (TextView) view.findViewById(R.id.txt_function_category);
            setCategoey(textView2, i);
            linFunctionNameParent.addView(view);
        }
        Log.e(TAG, "initData: " + functionDomain.toString());
        // If the current mode matches an option, the bar is set to its mirrored position and
        // location to the same index, so confirming without dragging resends the current mode.
        if (!TextUtils.isEmpty(curModel)) {
            for (int i = 0; i < functionList.size(); i++) {
                if (functionList.get(i).equals(curModel)) {
                    mVerticalSeekBar.setProgress(mVerticalSeekBar.getMax() - i);
                    // keep the selection in step with the preset position
                    location = i;
                }
            }
        }

    }

    /**
     * Shows a category tag only under the "湿区分储" title, chosen by position 0 to 2; under any other
     * title the tag view is hidden.
     */
    private void setCategoey(TextView textView, int position) {
        if (title.equals("湿区分储")) {
            textView.setVisibility(View.VISIBLE);
            if (position == 0) {
                textView.setText("(蔬菜)");
            } else if (position == 1) {
                textView.setText("(水果)");
            } else if (position == 2) {
                textView.setText("(低温)");
            }
        } else {
            textView.setVisibility(View.GONE);
        }
    }

}
