/*
 * Lets the user pick one working mode for a kettle and sends the chosen one on save. onCreate
 * builds a ModeBean for each function model of the device description and restores each row's
 * checked state from SPUtils under the activity TAG. It then wires the title bar's save button and
 * a list adapter over the same kettleModeList. Row taps rewrite the in-memory flags and the stored
 * states together, so the screen reopens with the last choice, and the save button reads those
 * flags.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseTitleActivity;
import com.galdarix.uhome.appliance.newVersion.base.XBaseAdapter;
import com.galdarix.uhome.appliance.newVersion.base.XViewHolder;
import com.galdarix.uhome.appliance.newVersion.helper.AppHelper;
import com.galdarix.uhome.appliance.newVersion.helper.EventHelper;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.tx.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改热水壶模式
 */

public class KettleModeSelectActivity extends BaseTitleActivity {

    @BindView(R.id.lv_mode)
    ListView lv_mode;
    /**
     * Holds one entry per function model; the adapter is built over it and the save handler scans
     * its select flags.
     */
    private List<ModeBean> kettleModeList=new ArrayList<>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceKettle deviceKettleJSON = AppHelper.getDeviceKettleJSON("100");
        assert deviceKettleJSON != null;
        List<DeviceKettle.FunctionModelsBean> functionModels = deviceKettleJSON.getFunctionModels();
        // Each stored key is the model name plus the 模式 suffix, the same string used as the row
        // name, so a row tap's put and this get address the same entry; a model never tapped reads
        // as false.
        for(DeviceKettle.FunctionModelsBean functionModelsBean:functionModels){
            // 选中状态以列表显示名保存
            boolean mode_state = (boolean) SPUtils.get(KettleModeSelectActivity.this,TAG,functionModelsBean.getModelName()+"模式",false);
            ModeBean modeBean=new ModeBean(functionModelsBean.getModelName()+"模式",mode_state,functionModelsBean);
            kettleModeList.add(modeBean);
        }
        mActionBar.setTitleText("工作模式");
        mActionBar.getRightTextView().setVisibility(View.VISIBLE);
        mActionBar.getRightTextView().setText("保存");
        mActionBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存
                boolean select_state=false;
                // Sends only the first entry whose select flag is set and stops there; if no entry
                // is set it shows a prompt and keeps the screen open instead of finishing.
                for(ModeBean modeBean:kettleModeList){
                    if (modeBean.select){
                        select_state=true;
                        EventHelper.getInstance().sendKettleMode(modeBean.bean);
                        break;
                    }
                }
                if (!select_state){
                    ToastUtils.show(mContext, "请选择一种模式", Toast.LENGTH_SHORT);
                }else{
                    finish();
                }

            }
        });
        XBaseAdapter<ModeBean> xBaseAdapter=new XBaseAdapter<ModeBean>(KettleModeSelectActivity.this, kettleModeList, R.layout.base_item_select_layout) {
            @Override
            public void convert(XViewHolder holder, final ModeBean modeBean) {
                holder.setText(R.id.tv_item_name,modeBean.name);
                if (modeBean.select){
                    holder.setImageResource(R.id.iv_select,R.drawable.food_checked);
                }else{
                    holder.setImageResource(R.id.iv_select,R.drawable.bg_no);
                }
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Marks the tapped row, then walks every entry: rows with a different name
                        // are cleared and stored as false, and the matching row is stored as true.
                        // Matching is by name, so two entries with the same name would both stay
                        // selected. For example, tapping B in [A checked, B, C] leaves [A, B
                        // checked, C] in memory and in storage.
                        modeBean.select = true;
                        for (ModeBean modeBean2:mDatas){
                            if (!modeBean.name.equals(modeBean2.name)){
                                modeBean2.select = false;
                                SPUtils.put(KettleModeSelectActivity.this,KettleModeSelectActivity.TAG,modeBean2.name,false);
                            }else{
                                SPUtils.put(KettleModeSelectActivity.this,KettleModeSelectActivity.TAG,modeBean2.name,true);
                            }

                        }
                        // Rebinds the visible rows so the check icons follow the new flags.
                        notifyDataSetChanged();
                    }
                });

            }
        };

        lv_mode.setAdapter(xBaseAdapter);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_kettle_mode_select;
    }

    public class ModeBean{
        public String  name;
        public boolean select;
        public DeviceKettle.FunctionModelsBean bean;
        public ModeBean(String name,boolean select,DeviceKettle.FunctionModelsBean modelsBean){
            this.name=name;
            this.select=select;
            this.bean=modelsBean;
        }
        public ModeBean(String name,boolean select){
            this.name=name;
            this.select=select;
        }

    }
}
