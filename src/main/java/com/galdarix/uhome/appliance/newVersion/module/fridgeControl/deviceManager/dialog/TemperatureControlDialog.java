/*
 * Shows a dialog that pages through three fridge layers, each with a reading taken from the
 * device's value map and its own confirm button, and sends a layer command through the device
 * helper when a button is pressed. initData picks the per-model value tables, works out which
 * buttons stay enabled and which value each one will send, builds one page bean per layer and
 * wires up the pager. onClick finds the control data for the model by its exact id, gets the cold
 * command name for the function, sends the value prepared for the pressed button and closes the
 * dialog. The enabled flags, the prepared values and the value-table fields are state shared
 * between these steps, so initData must run before any click.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.dialog;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseBean;
import com.galdarix.uhome.appliance.newVersion.base.XPagerAdapter;
import com.galdarix.uhome.appliance.newVersion.helper.USDKDeviceHelper;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.AlphaPageTransformer;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.CustomFridgeLayered;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.ScaleInTransformer;
import com.galdarix.uhome.controldata.hashmap.FridgeCommonControlData;
import com.galdarix.uhome.controldata.hashmap.FridgeControlDataForBCB446WTFT;
import com.galdarix.uhome.controldata.hashmap.FridgeControlDataForBCB476WTFT;
import com.galdarix.uhome.controldata.hashmap.FridgeControlDataForBCB551WTFT;
import com.galdarix.uhome.controldata.hashmap.FridgeControlDataForBCD553WTFT;
import com.galdarix.uhome.controldata.hashmap.FridgeControlDataForBCD610WIEU1;
import com.galdarix.uhome.controldata.hashmap.FridgeCtrlDataForBCD611;
import com.galdarix.uhome.domain.control.FridgeFunctionDomain;
import com.galdarix.uhome.usdk.api.uSDKDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 分层控温对话框
 */
public class TemperatureControlDialog extends BaseDialog implements View.OnClickListener {
    private TextView mTitleText;

    private ViewPager vp_layered;
    /**
     * Confirm buttons, one per layer; setBtnConfirmStatus enables or disables each one, and
     * setPointStatus shows only the button for the selected page.
     */
    private TextView confirm_text1,confirm_text2,confirm_text3;
    /**
     * Page indicators; the selected one shows its layer label from arrStr on the yellow shape, and
     * the others are blanked on gray.
     */
    private TextView layered_point1,layered_point2,layered_point3;

    //总的指令值
    public String[] commandValues = {"301000", "301001", "301002", "301003", "301004", "301005", "301006", "301007"};
    /**
     * Alternate tables that initArray copies into the single-value fields for two models; index k
     * holds the value for state k, in the same order as commandValues.
     */
    public String[] commandValues551 = {"301000", "2", "3", "4", "5", "6", "7", "8"};
    public String[] commandValues446 = {"1", "2", "3", "4", "5", "6", "7", "8"};

    //指令
    public String COMMAND_VAULE0 = commandValues[0];//0
    /**
     * These fields start from commandValues and may be overwritten by initArray, so initFanStatus
     * compares against whichever table was chosen for the model.
     */
    public String COMMAND_VALUE1 = commandValues[1];//1
    public String COMMAND_VALUE2 = commandValues[2];//2
    public String COMMAND_VALUE3 = commandValues[3];//3
    public String COMMAND_VALUE4 = commandValues[4];//4
    public String COMMAND_VALUE5 = commandValues[5];//5
    public String COMMAND_VALUE6 = commandValues[6];//6
    public String COMMAND_VALUE7 = commandValues[7];//7

    /**
     * Keys into functionDomain.mMap whose values are the raw readings for pages one to three;
     * jingKongs551 replaces them for the same two models that use the alternate command tables.
     */
    public String[] jingKongs = {"60100q","60100r","60100s"};
    public String[] jingKongs551 = {"jingkong1","jingkong2","jingkong3"};
    public String JING_KONG_1 = jingKongs[0];
    public String JING_KONG_2 = jingKongs[1];
    public String JING_KONG_3 = jingKongs[2];

    private XPagerAdapter<BaseBean> xPagerAdapter;
    private List<BaseBean> mDatas = new ArrayList<>();
    /**
     * Enabled flag for each of the three buttons, in order, filled by setBtnConfirmStatus;
     * initFanStatus builds pages only when this list is not empty.
     */
    private List<Boolean> mStatus = new ArrayList<>();
    private String[] arrStr = {"第一层","第二层","第三层"};
    /**
     * Value each confirm button will send, set from the current state in initFanStatus; a button
     * whose layer bit is already set keeps its old value, but that button is also disabled.
     */
    private String commandValue1,commandValue2,commandValue3;

    public TemperatureControlDialog(Context context, uSDKDevice usdkDevice, Handler handler, FridgeFunctionDomain functionDomain) {
        super(context,usdkDevice,handler,functionDomain);
    }

    @Override
    public int getLayoutId() {
        return R.layout.custom_layered_control;
    }

    @Override
    public void initView() {
        vp_layered = (ViewPager) findViewById(R.id.vp_layered);
        mTitleText = (TextView) findViewById(R.id.title_text);

        confirm_text1 = (TextView) findViewById(R.id.confirm_text1);
        confirm_text2 = (TextView) findViewById(R.id.confirm_text2);
        confirm_text3 = (TextView) findViewById(R.id.confirm_text3);

        layered_point1 = (TextView) findViewById(R.id.layered_point1);
        layered_point2 = (TextView) findViewById(R.id.layered_point2);
        layered_point3 = (TextView) findViewById(R.id.layered_point3);
    }

    @Override
    public void initListener() {
        super.initListener();

        confirm_text1.setOnClickListener(this);
        confirm_text2.setOnClickListener(this);
        confirm_text3.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        Log.e(TAG,"typeId  usdkDevice.getUplusId()="+usdkDevice.getUplusId());
        // pick the control data of the connected fridge model
        FridgeCommonControlData controlData = "111c120024000810010100618005970000000000000000000000000000000000".equals(usdkDevice.getUplusId())
                ? FridgeControlDataForBCD553WTFT.getInstance(mContext,"")
                : "111c120024000810010200618005094200000000000000000000000000000000".equals(usdkDevice.getUplusId())
                ? FridgeControlDataForBCD610WIEU1.getInstance(mContext,"")
                : "2010f0c2107387200121006180059741000000000000618004674600000000c0".equals(usdkDevice.getUplusId())
                ? FridgeControlDataForBCB551WTFT.getInstance(mContext,"")
                : "2010f0c21073872001210061800597430000000f0000618006140000000f00c0".equals(usdkDevice.getUplusId())
                ? FridgeControlDataForBCB446WTFT.getInstance(mContext,usdkDevice.getUplusId())
                : "111C120024000810010200618005094201000000000000000000000000000000".equalsIgnoreCase(usdkDevice.getUplusId())
                ? FridgeCtrlDataForBCD611.getInstance(mContext,usdkDevice.getUplusId())
                : "2010f0c21073872001210061800347460000000f0000000000000000000f00c0".equals(usdkDevice.getUplusId())
                ? FridgeControlDataForBCB476WTFT.getInstance(mContext, "") : null;
        if (controlData == null) {
            // no control data for this model, so nothing is sent
            Log.e(TAG, "onClick: no control data for this device");
            dismiss();
            return;
        }
        // The command name depends only on the function's name; the value is whatever
        // initFanStatus prepared for the pressed button, so the same name goes out with a
        // different value for each layer.
        String coldCommandName = controlData.getColdCommandName(functionDomain.func_name);
        String value = null;
        switch (view.getId()) {
            case R.id.confirm_text1:
                value = commandValue1;
                break;
            case R.id.confirm_text2:
                value = commandValue2;
                break;
            case R.id.confirm_text3:
                value = commandValue3;
                break;
        }
        USDKDeviceHelper.getInstance().sendCommand(mContext, usdkDevice, coldCommandName, value,"01");
        dismiss();
    }

    /**
     * Turns a page's raw reading into the temperature drawn on its layer: it takes the set value
     * from the child domain named 冷藏, then lets getShowTemp clamp the reading against that value
     * using a per-model offset.
     */
    private double getDoTempWithTypeId(int showTemp) {
        double guiLanTemp = 0.0;
        float doTempRegion = 0.0f;
        if (functionDomain.onePageParameter_list != null) {
            for (FridgeFunctionDomain childDomain : functionDomain.onePageParameter_list) {
                // If several children match, the last one wins; an unparsable value is ignored and
                // leaves the earlier value, or zero.
                if ("冷藏".equals(childDomain.func_name)) {
                    try {
                        doTempRegion = Float.parseFloat(childDomain.func_param_time_value);
                    } catch (Exception e) {
                    }
                }
            }
            // Only one model subtracts 380 from the raw reading before dividing by ten; the last
            // model always yields 0, and an id that matches none of them leaves 0.0.
            if ("111c120024000810010100618005970000000000000000000000000000000000".equals(usdkDevice.getUplusId())) {
                guiLanTemp = getShowTemp(showTemp,doTempRegion,0);
            } else if ("111c120024000810010200618005094200000000000000000000000000000000".equals(usdkDevice.getUplusId())) {
                guiLanTemp = getShowTemp(showTemp,doTempRegion,0);
            } else if ("2010f0c2107387200121006180059741000000000000618004674600000000c0".equals(usdkDevice.getUplusId())) {
                guiLanTemp = getShowTemp(showTemp,doTempRegion,380);
            } else if ("111C120024000810010200618005094201000000000000000000000000000000".equalsIgnoreCase(usdkDevice.getUplusId())){
                guiLanTemp = getShowTemp(showTemp,doTempRegion,0);
            } else if ("2010f0c21073872001210061800597430000000f0000618006140000000f00c0".equals(usdkDevice.getUplusId())) {
                guiLanTemp = getShowTemp(showTemp,doTempRegion,0);
            } else if ("2010f0c21073872001210061800347460000000f0000000000000000000f00c0".equals(usdkDevice.getUplusId())) {
                guiLanTemp = 0;
            }
        } else {
            Log.e(TAG, "getDoTempWithTypeId:  functionDomain.onePageParameter_list is null");
        }
        return guiLanTemp;
    }

    // keeps the shown temperature within 0.5 of the refrigerator setting
    private double getShowTemp(int showTemp,Float prarm,int rawData){
        double guiLanTemp;
        // Example: showTemp 420 with rawData 380 gives 4.0; against a set value of 3.0 that is 1.0
        // above, so 3.5 is returned. With showTemp 32 and rawData 0 the reading is 3.2, only 0.2
        // above, so 3.0 itself is returned rather than 3.2.
        guiLanTemp = (showTemp - rawData) / 10.0;
        if (guiLanTemp - prarm > 0.5) {
            guiLanTemp = prarm + 0.5;
        } else if (guiLanTemp - prarm < -0.5) {
            guiLanTemp = prarm - 0.5;
        } else {
            guiLanTemp = prarm;
        }
        return guiLanTemp;
    }

    @Override
    public void initData() {
        super.initData();
        // Both lists are cleared so that a second initData does not append another set of pages or
        // flags.
        mDatas.clear();
        mStatus.clear();

        mTitleText.setText(title);
        String paramValue = functionDomain.func_param_value;
        Map<String,String> mMap = functionDomain.mMap;
        // The tables must be swapped before initFanStatus compares paramValue against them; all
        // other models keep the default tables.
        if ("2010f0c2107387200121006180059741000000000000618004674600000000c0".equals(usdkDevice.getUplusId())) {
            initArray(commandValues551,jingKongs551);
        } else if ("2010f0c21073872001210061800597430000000f0000618006140000000f00c0".equals(usdkDevice.getUplusId())) {
            initArray(commandValues446,jingKongs551);
        }
        initFanStatus(mMap,paramValue);
        vp_layered.setCurrentItem(0);
        // Lets the pager keep every page alive at once; with no beans this limit is zero.
        vp_layered.setOffscreenPageLimit(mDatas.size());

        vp_layered.setPageTransformer(true, new ScaleInTransformer(new AlphaPageTransformer()));

        xPagerAdapter = new XPagerAdapter<BaseBean>(mContext, mDatas, R.layout.custom_layered_control_item) {
            @Override
            public void convert(View view, BaseBean baseBean) {
                CustomFridgeLayered floor = (CustomFridgeLayered) view.findViewById(R.id.floor_layered);
                int showTemp = 0;
                // An empty or null reading is shown as 0; a non-numeric one makes parseInt throw.
                if (!TextUtils.isEmpty(baseBean.getData())) {
                    showTemp = Integer.parseInt(baseBean.getData());
                }
                double grandTemp = getDoTempWithTypeId(showTemp);
                floor.setProgress(grandTemp);
                // status is this layer's enabled flag, copied from mStatus when the bean was
                // built.
                floor.setFanImageView(baseBean.status);
            }
        };

        vp_layered.setAdapter(xPagerAdapter);

        vp_layered.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The page index picks the single visible confirm button and the highlighted
                // indicator; an index above 2 changes nothing.
                if (i == 0) {
                    setPointStatus(true, false, false);
                } else if (i == 1) {
                    setPointStatus(false, true, false);
                } else if (i == 2) {
                    setPointStatus(false, false, true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * The parameters shadow the array fields of the same names, so only the single-value fields
     * change; each table needs at least eight entries and each key list at least three.
     */
    private void initArray(String[] commandValues,String[] jingKongs) {
        COMMAND_VAULE0 = commandValues[0];//0
        COMMAND_VALUE1 = commandValues[1];//1
        COMMAND_VALUE2 = commandValues[2];//2
        COMMAND_VALUE3 = commandValues[3];//3
        COMMAND_VALUE4 = commandValues[4];//4
        COMMAND_VALUE5 = commandValues[5];//5
        COMMAND_VALUE6 = commandValues[6];//6
        COMMAND_VALUE7 = commandValues[7];//7

        JING_KONG_1 = jingKongs[0];
        JING_KONG_2 = jingKongs[1];
        JING_KONG_3 = jingKongs[2];
    }

    /**
     * typeId is the function's current parameter value, matched against the eight state values;
     * index k acts as a three-bit set, with bit 0 for layer one, bit 1 for layer two and bit 2 for
     * layer three. A set bit disables that layer's button, and each enabled button is given the
     * state with its own bit added. Example: state 2 disables button two, while button one gets
     * state 3 (2|1) and button three gets state 6 (2|4).
     */
    private void initFanStatus(Map<String,String> map,String typeId){
        if (COMMAND_VAULE0.equals(typeId)) {
            setBtnConfirmStatus(true,true,true);
            commandValue1 = COMMAND_VALUE1;
            commandValue2 =  COMMAND_VALUE2;
            commandValue3 = COMMAND_VALUE4;
        }
        if (COMMAND_VALUE1.equals(typeId)) {
            setBtnConfirmStatus(false,true,true);
            commandValue2 = COMMAND_VALUE3;
            commandValue3 = COMMAND_VALUE5;
        }
        if (COMMAND_VALUE2.equals(typeId)) {
            setBtnConfirmStatus(true,false,true);
            commandValue1 = COMMAND_VALUE3;
            commandValue3 = COMMAND_VALUE6;
        }
        if (COMMAND_VALUE3.equals(typeId)) {
            setBtnConfirmStatus(false,false,true);
            commandValue3 = COMMAND_VALUE7;
        }
        if (COMMAND_VALUE4.equals(typeId)) {
            setBtnConfirmStatus(true,true,false);
            commandValue1 = COMMAND_VALUE5;
            commandValue2 = COMMAND_VALUE6;
        }
        if (COMMAND_VALUE5.equals(typeId)) {
            setBtnConfirmStatus(false,true,false);
            commandValue2 = COMMAND_VALUE7;
        }
        if (COMMAND_VALUE6.equals(typeId)) {
            setBtnConfirmStatus(true,false,false);
            commandValue1 = COMMAND_VALUE7;
        }
        // State 7 has every bit set, so all three buttons are disabled and no value is prepared.
        if (COMMAND_VALUE7.equals(typeId)) {
            setBtnConfirmStatus(false,false,false);
        }

        // If typeId matched no state, mStatus stays empty and no pages are built; a null or empty
        // map also leaves the pager without pages.
        if (mStatus.size() > 0 && map != null && map.size() > 0) {
            BaseBean baseBean;
            for (int i = 0; i < arrStr.length; i++) {
                baseBean = new BaseBean();
                baseBean.status = mStatus.get(i);
                baseBean.type = typeId;

                if (i == 0) {
                    // A missing key gives null data, which convert shows as 0.
                    baseBean.data = map.get(JING_KONG_1);
                }
                if (i == 1) {
                    baseBean.data = map.get(JING_KONG_2);
                }
                if (i == 2) {
                    baseBean.data = map.get(JING_KONG_3);
                }
                mDatas.add(baseBean);
            }
        }
    }

    /**
     * Appends instead of replacing, which relies on initData clearing mStatus and on typeId
     * matching at most one state, since the values in each table are distinct.
     */
    private void setBtnConfirmStatus(boolean first,boolean second,boolean third){
        mStatus.add(first);
        mStatus.add(second);
        mStatus.add(third);

        confirm_text1.setEnabled(first);
        confirm_text1.setBackgroundResource(first?R.drawable.btn_dialog_shape_02:R.drawable.btn_dialog_shape_01);

        confirm_text2.setEnabled(second);
        confirm_text2.setBackgroundResource(second?R.drawable.btn_dialog_shape_02:R.drawable.btn_dialog_shape_01);

        confirm_text3.setEnabled(third);
        confirm_text3.setBackgroundResource(third?R.drawable.btn_dialog_shape_02:R.drawable.btn_dialog_shape_01);
    }

    /**
     * First resets all three indicators to blank gray and hides all buttons, so any flag left
     * false stays off; then each true flag shows its button and labels its indicator.
     */
    private void setPointStatus(boolean first, boolean second, boolean third) {
        layered_point1.setText("");
        layered_point1.setBackgroundResource(R.drawable.shape_gray_radius);

        layered_point2.setText("");
        layered_point2.setBackgroundResource(R.drawable.shape_gray_radius);

        layered_point3.setText("");
        layered_point3.setBackgroundResource(R.drawable.shape_gray_radius);

        confirm_text1.setVisibility(View.GONE);
        confirm_text2.setVisibility(View.GONE);
        confirm_text3.setVisibility(View.GONE);

        if (first) {
            confirm_text1.setVisibility(View.VISIBLE);
            layered_point1.setText(arrStr[0]);
            layered_point1.setBackgroundResource(R.drawable.shape_yellow_radius);
        }
        if (second) {
            confirm_text2.setVisibility(View.VISIBLE);
            layered_point2.setText(arrStr[1]);
            layered_point2.setBackgroundResource(R.drawable.shape_yellow_radius);
        }
        if (third) {
            confirm_text3.setVisibility(View.VISIBLE);
            layered_point3.setText(arrStr[2]);
            layered_point3.setBackgroundResource(R.drawable.shape_yellow_radius);
        }
    }
}
