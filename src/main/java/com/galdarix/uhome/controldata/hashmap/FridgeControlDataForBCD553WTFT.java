/*
 * Builds the lookup tables for one fridge model on top of the shared control data. Each overridden
 * init method first lets the parent fill its table, then adds or replaces entries for this model.
 * The tables run in both directions between short device codes and Chinese display labels: a label
 * such as 果蔬 goes out as 3010U3 through the mutative command table, and 3010U3 reads back as 果蔬
 * through the attribute tables. getInstance hands out one shared instance.
 */
package com.galdarix.uhome.controldata.hashmap;

import android.content.Context;

import com.galdarix.uhome.domain.control.ControlCommand;

import java.util.HashSet;

public class FridgeControlDataForBCD553WTFT extends FridgeCommonControlData {



    private static FridgeCommonControlData mInstance = null;

    protected FridgeControlDataForBCD553WTFT(Context context) {
        super(context);
    }

    /**
     * Creates the instance on the first call only; every later call returns that same object.
     */
    public static FridgeCommonControlData getInstance(Context context, String deviceId) {

        if (mInstance == null) {
            mInstance = new FridgeControlDataForBCD553WTFT(context);
        }

        return mInstance;
    }


    @Override
    protected void initColdCommand() {
        // The parent runs first so that the OFF entry added here sits on top of the parent's
        // defaults or replaces the parent's entry under the same key.
        super.initColdCommand();
        fridge_cold_command.put("OFF", "20100e");
    }

    @Override
    protected void initDeviceattrNames() {
        super.initDeviceattrNames();
        // This table goes from device code to display label, the reverse direction of the command
        // tables, and is used to name what a device reports.
        device_attrNames.put("20100e", "OFF");
        device_attrNames.put("201009", "1");
        device_attrNames.put("201009", "2");
        device_attrNames.put("20101e", "3");

        // Codes for zone and mode labels. These are the same strings sent by initMutativeCommand
        // and initControl, so a sent setting is named the same way when it is read back.
        device_attrNames.put("20101E", "智能控温");
        device_attrNames.put("20100V", "干区分储");
        device_attrNames.put("20101w", "湿区分储");

        device_attrNames.put("3010U0", "0°保鲜");
        device_attrNames.put("3010U3", "果蔬");
        device_attrNames.put("3010U4", "珍品");

        device_attrNames.put("301001", "低湿");
        device_attrNames.put("301002", "中湿");
        device_attrNames.put("301003", "高湿");

        device_attrNames.put("201009", "强效净化");
        device_attrNames.put("20100a", "强效净化");
        device_attrNames.put("20101e", "强效净化");
        device_attrNames.put("20101f", "强效净化");


        device_attrNames.put("201002", "冷藏");
        device_attrNames.put("20100e", "冷藏");
        device_attrNames.put("20100f", "冷藏");


        //模式支持
        HashSet<String> fridge_cold_exclude_control = new HashSet<String>();
        // Groups the 智能控温 and 分层精控 labels into one set and files it in fridge_funcName_map under
        // the 智能控温 label.
        fridge_cold_exclude_control.add("智能控温");
        fridge_cold_exclude_control.add("分层精控");
        fridge_funcName_map.put("智能控温", fridge_cold_exclude_control);


    }

    @Override
    protected void initControl() {
        super.initControl();
        // Each pair holds a switch's on code and its off code. In fridge_cold_command_name the
        // first code of the pair maps to a digit ("1" or "2") and the second maps to "0".
        fridge_control_command.put("智能杀菌", new ControlCommand("201009", "20100a"));
        fridge_control_command.put("强效杀菌", new ControlCommand("20101e", "20101f"));
        fridge_control_command.put("智能控温", new ControlCommand("20101E", "301000"));
    }

    @Override
    protected void initMutativeCommand() {
        //变温


        super.initMutativeCommand();
        // Maps each variable-zone or humidity label to the code that is sent. initFridgeattrArgs
        // maps the same codes back to the same labels.
        fridge_mutative_command.put("湿区分储", "20101w");
        fridge_mutative_command.put("干区分储", "20100V");
        fridge_mutative_command.put("0°保鲜", "3010U0");
        fridge_mutative_command.put("果蔬", "3010U3");
        fridge_mutative_command.put("珍品", "3010U4");
        fridge_mutative_command.put("低湿", "301001");
        fridge_mutative_command.put("中湿", "301002");
        fridge_mutative_command.put("高湿", "301003");
    }

    @Override
    protected void initFridgeattrArgs() {
        super.initFridgeattrArgs();
        // Reverse entries for the OFF code and the mode codes, so that a reported code is turned
        // back into the label it was sent from.
        fridge_attrArgs.put("20100e", "OFF");
        fridge_attrArgs.put("3010U0", "0°保鲜");
        fridge_attrArgs.put("3010U3", "果蔬");
        fridge_attrArgs.put("3010U4", "珍品");
        fridge_attrArgs.put("301001", "低湿");
        fridge_attrArgs.put("301002", "中湿");
        fridge_attrArgs.put("301003", "高湿");
    }

    @Override
    protected void initColdCommandName() {
        super.initColdCommandName();
        // This table mixes three kinds of key: codes to digits, labels to codes, and digits to
        // codes. For example, "1" maps to 201009 and 201009 maps back to "1", so the pair
        // round-trips.
        fridge_cold_command_name.put("201009", "1");
        fridge_cold_command_name.put("20100a", "0");  //智能杀菌
        fridge_cold_command_name.put("20101e", "2");
        fridge_cold_command_name.put("20101f", "0");  //强效杀菌
        fridge_cold_command_name.put("强效净化", "201009");
        fridge_cold_command_name.put("智能控温", "301000");
        fridge_cold_command_name.put("分层精控", "20101E");
        fridge_cold_command_name.put("第一层", "301001");
        fridge_cold_command_name.put("第二层", "301002");
        fridge_cold_command_name.put("第三层", "301003");
        fridge_cold_command_name.put("1", "201009");
        fridge_cold_command_name.put("2", "20101e");
        // From "3" upward the digits map to plain numbers rather than to device codes.
        fridge_cold_command_name.put("3", "9");
        fridge_cold_command_name.put("4", "12");
        fridge_cold_command_name.put("5", "15");
        fridge_cold_command_name.put("6", "18");
        fridge_cold_command_name.put("7", "23");
    }


}
