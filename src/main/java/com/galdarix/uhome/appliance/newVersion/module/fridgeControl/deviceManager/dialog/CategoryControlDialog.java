package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.dialog;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.helper.USDKDeviceHelper;
import com.galdarix.uhome.controldata.hashmap.FridgeCommonControlData;
import com.galdarix.uhome.controldata.hashmap.FridgeControlDataAdapter;
import com.galdarix.uhome.domain.control.FridgeFunctionDomain;
import com.galdarix.uhome.usdk.api.uSDKDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类控制: the categories are the function's sub-functions (onePageParameter_list); the current
 * one is func_param_value. On confirm the chosen category is written under the function's
 * command, both taken from the model's control table, as the zone-storage dialog does.
 */
public class CategoryControlDialog extends BaseDialog {

    private TextView mTitleText;
    private ListView mCategoryList;
    private TextView mConfirmText;
    private List<String> categories = new ArrayList<>();

    public CategoryControlDialog(Context context, uSDKDevice usdkDevice, Handler handler, FridgeFunctionDomain functionDomain) {
        super(context, usdkDevice, handler, functionDomain);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_category_control;
    }

    @Override
    public void initView() {
        mTitleText = (TextView) findViewById(R.id.category_title);
        mCategoryList = (ListView) findViewById(R.id.category_list);
        mConfirmText = (TextView) findViewById(R.id.category_confirm);
    }

    @Override
    public void initListener() {
        mConfirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = mCategoryList.getCheckedItemPosition();
                if (!TextUtils.isEmpty(title) && position != ListView.INVALID_POSITION) {
                    FridgeControlDataAdapter.getInstance(mContext, usdkDevice.getTypeIdentifier());
                    FridgeCommonControlData data = FridgeControlDataAdapter.DataInstance;
                    USDKDeviceHelper.getInstance().sendCommand(mContext, usdkDevice, data.getColdCommandName(title),
                            data.getFridgeMutativeCommond(categories.get(position)), "01");
                }
                dismiss();
            }
        });
    }

    @Override
    public void initData() {
        mTitleText.setText(title);
        if (functionDomain.onePageParameter_list != null) {
            for (FridgeFunctionDomain child : functionDomain.onePageParameter_list) {
                categories.add(child.func_name);
            }
        }
        mCategoryList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mCategoryList.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_single_choice, categories));
        int current = categories.indexOf(functionDomain.func_param_value);
        if (current >= 0) {
            mCategoryList.setItemChecked(current, true);
        }
    }
}
