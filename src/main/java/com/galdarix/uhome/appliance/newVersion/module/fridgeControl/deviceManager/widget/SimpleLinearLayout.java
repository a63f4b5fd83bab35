/*
 * Shows a grid of five device-function icons, each of which opens an activity. The constructor
 * fills mDatas from the parallel mIcons and mClassType arrays, then inflates the grid layout and
 * binds an adapter over that list. A click on a bound icon passes that entry's activity class name
 * and function type to IntentHelper.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseBean;
import com.galdarix.uhome.appliance.newVersion.base.XBaseAdapter;
import com.galdarix.uhome.appliance.newVersion.base.XViewHolder;
import com.galdarix.uhome.appliance.newVersion.helper.IntentHelper;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceFuncActivity;
import com.galdarix.uhome.appliance.newVersion.module.device.VirtualDeviceActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 图标网格，点击图标跳转到对应的功能页面
 */
public class SimpleLinearLayout extends LinearLayout implements ViewInterface {

    private GridView mGridView;
    private List<BaseBean> mDatas = new ArrayList<>();
    /**
     * Parallel to mClassType by index. initDatas loops over this array's length, so mClassType
     * must have at least as many entries.
     */
    private Integer[] mIcons = new Integer[]{R.drawable.ic_device_case_0, R.drawable.ic_device_case_1, R.drawable.ic_device_case_2, R.drawable.ic_device_case_3, R.drawable.ic_device_case_4};
    public String[] mClassType = new String[]{
            FUNC_CASE0_HLHT, FUNC_CASE1_YCKZ, FUNC_CASE2_JTSJ, FUNC_CASE3_ZNCP, FUNC_CASE4_CKSC};

    public SimpleLinearLayout(Context context) {
        this(context, null);
    }

    public SimpleLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        // initDatas must run before initLayout so the list handed to the adapter already holds
        // every entry.
        initDatas();
        initLayout(context);
    }

    @Override
    public void addView(View child) {
        super.addView(child);
    }

    @Override
    public void initLayout(Context context) {
        // Inflated without a parent, so the layout root's own XML layout params are dropped and
        // addView supplies default ones.
        View view = LayoutInflater.from(context).inflate(R.layout.simple_layout_grid, null);
        addView(view);

        mGridView = (GridView) view.findViewById(R.id.gv_simple);
        mGridView.setAdapter(new XBaseAdapter<BaseBean>(context, mDatas, R.layout.item_iv) {
            @Override
            public void convert(XViewHolder holder, final BaseBean baseBean) {
                // The bean's id holds a drawable resource, and its data and type carry the
                // activity class name and function code set in initDatas.
                holder.setImageResource(R.id.iv_item, baseBean.id);
                holder.setOnClickListener(R.id.iv_item, new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        IntentHelper.startActivityClassName(mContext, baseBean.data, baseBean.type);

                    }
                });
            }
        });
    }

    @Override
    public void initDatas() {
        for (int i = 0; i < mIcons.length; i++) {
            BaseBean baseBean = new BaseBean();
            baseBean.setId(mIcons[i]);
            // Only the first icon opens VirtualDeviceActivity. The other four open
            // DeviceFuncActivity and differ only by their function type.
            if (i == 0) {
                baseBean.setData(VirtualDeviceActivity.class.getName());
            } else {
                baseBean.setData(DeviceFuncActivity.class.getName());
            }
            baseBean.setType(mClassType[i]);
            mDatas.add(baseBean);
        }
    }

}
