/*
 * Compound group of fridge service rows. It inflates a fixed layout into itself, binds four
 * clickable rows, and opens a screen when a row is tapped, or a dialog for the check row. Callers
 * show or hide each row through the visibility setters. By default the customer service row is
 * shown, the sale map and check rows are hidden, and the common problem row keeps the visibility
 * set in the XML. The check row works only after setCustomerCheckLayout has supplied a type ID and
 * MAC, because its listener reads both fields when it is clicked.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.smartKitchen.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.HaierApp;
import com.galdarix.uhome.appliance.newVersion.helper.DialogFactory;
import com.galdarix.uhome.appliance.newVersion.helper.USDKDeviceHelper;
import com.galdarix.uhome.appliance.newVersion.module.commonProblem.activity.CommonProblemActivity;
import com.galdarix.uhome.appliance.newVersion.module.device.XNChatActivity;
import com.galdarix.uhome.appliance.newVersion.module.salemap.SaleMapActivity;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.tx.util.SPUtil;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceStatusConst;

/**
 * 冰箱服务组合布局
 */

public class FridgeServiceLayout extends LinearLayout {

    private Context mContext;
    private RelativeLayout mCommonProblemLayout, mCustomerSerciceLayout, mSaleMapLayout,mCustomerCheckLayout;
    /**
     * Set only through setCustomerCheckLayout; both stay null until then, and while typeId is null
     * the check row ignores taps.
     */
    private String typeId,mac;


    public FridgeServiceLayout(Context context) {
        super(context);
        initView(context);
    }

    public FridgeServiceLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FridgeServiceLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Called by all three constructors. The listener fields used below are already assigned here,
     * because Java runs field initializers before the constructor body that calls this method.
     */
    private void initView(Context context) {
        this.mContext=context;
        // attachToRoot is true, so the inflated rows become children of this LinearLayout and the
        // findViewById calls below can reach them.
        LayoutInflater.from(mContext).inflate(R.layout.layout_fridge_function, this,true);
        mCommonProblemLayout = (RelativeLayout) findViewById(R.id.common_problem_layout);
        mCustomerSerciceLayout = (RelativeLayout) findViewById(R.id.customer_service_layout);
        mSaleMapLayout = (RelativeLayout) findViewById(R.id.sale_map_layout);
        mCustomerCheckLayout = (RelativeLayout) findViewById(R.id.customer_check_layout);

        mCommonProblemLayout.setOnClickListener(onCommonProblemClickListener);
        mCustomerSerciceLayout.setOnClickListener(onCustomerServiceClickListener);
        mSaleMapLayout.setOnClickListener(onSaleMapClickListener);
        mCustomerCheckLayout.setOnClickListener(onCheckClickListener);
        // Default visibility; callers can change it afterwards with the setters.
        mCustomerSerciceLayout.setVisibility(VISIBLE);
        mSaleMapLayout.setVisibility(GONE);
        mCustomerCheckLayout.setVisibility(GONE);

    }

    /**
     * 常见问题
     *
     * @param visibility
     */
    public void setCommonProblemLayoutVisibility(int visibility) {
        // Expects View.VISIBLE, INVISIBLE or GONE, which is passed straight to the row.
        mCommonProblemLayout.setVisibility(visibility);
    }

    /**
     * 智能客服
     *
     * @param visibility
     */
    public void setCustomerSerciceLayoutVisibility(int visibility) {
        mCustomerSerciceLayout.setVisibility(visibility);
    }

    /**
     * 营销地图
     *
     * @param visibility
     */
    public void setSaleMapLayoutVisibility(int visibility) {
        mSaleMapLayout.setVisibility(visibility);
    }
    /**
     * 一键检测
     *
     * @param visibility
     */
    public void setOneKeyLayoutVisibility(int visibility) {
        mCustomerCheckLayout.setVisibility(visibility);
    }

    /**
     * 常见问题
     */
    private View.OnClickListener onCommonProblemClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            // Each listener first hands the click to VdsAgent, then records its MobEventHelper
            // event if it has one, and then starts its activity from mContext.
            VdsAgent.onClick(this, v);
            MobEventHelper.onEvent(mContext, "Fridge_Control_210");
            mContext.startActivity(new Intent(mContext, CommonProblemActivity.class));
        }
    };

    /**
     * 智能客服
     */
    private View.OnClickListener onCustomerServiceClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // Unlike the common problem and sale map rows, this row records no MobEventHelper
            // event.
            mContext.startActivity(new Intent(mContext, XNChatActivity.class));

        }
    };

    /**
     * 营销地图
     */
    private View.OnClickListener onSaleMapClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            MobEventHelper.onEvent(mContext, "UM_HOME_015");
            mContext.startActivity(new Intent(mContext, SaleMapActivity.class));
        }
    };
    /**
     * 一键检测
     */
    private View.OnClickListener onCheckClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // A tap that comes before setCustomerCheckLayout does nothing, because typeId is still
            // null.
            if(typeId!=null){
               uSDKDevice usdkDevice=USDKDeviceHelper.getInstance().getUsdkDevice(mac);
                // Only a device whose status is READY or CONNECTED gets the check dialog; any
                // other status shows the offline toast instead.
                if(usdkDevice.getStatus()==uSDKDeviceStatusConst.STATUS_READY ||usdkDevice.getStatus()==uSDKDeviceStatusConst.STATUS_CONNECTED){
                    // The auto_check_dialog_show flag is stored as true before the dialog is built
                    // and shown.
                    SPUtil.put(HaierApp.getContext(), "auto_check_dialog_show",true);
                    Dialog dialog=DialogFactory.getInstance().getCustomerCheckLayout(mContext,typeId,mac);
                    VdsAgent.showDialog(dialog);
                }else{
                    Toast toast=Toast.makeText(mContext,"设备已离线",Toast.LENGTH_LONG);
                    VdsAgent.showToast(toast);
                }
            }
        }
    };

    /**
     * Supplies the type ID and MAC that the check row uses. This call does not change the row's
     * visibility, so callers must also use setOneKeyLayoutVisibility to show the row.
     */
    public void setCustomerCheckLayout(String typeId,String mac){
        this.typeId=typeId;
        this.mac=mac;
    }
}
