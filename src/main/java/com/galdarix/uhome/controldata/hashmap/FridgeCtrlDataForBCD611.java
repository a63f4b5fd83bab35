/*
 * Adds this variant's code-based entries to FridgeCommonControlData. Refrigerated-side labels and
 * layer names map to codes, and variable-temperature presets map to codes and back. A set in
 * fridge_funcName_map groups 智能控温 with 分层精控 under one function name. initMutativeattrArgs does not
 * call super, so that method contributes only the presets listed in it. getInstance hands out one
 * shared instance.
 */
package com.galdarix.uhome.controldata.hashmap;

import android.content.Context;

import com.galdarix.uhome.domain.control.ControlCommand;

import java.util.HashSet;

public class FridgeCtrlDataForBCD611 extends FridgeCommonControlData {

    private static FridgeCtrlDataForBCD611 mInstance;

    protected FridgeCtrlDataForBCD611(Context context) {
        super(context);
    }

    public static FridgeCtrlDataForBCD611 getInstance(Context context, String type) {
        if (null == mInstance) {
            mInstance = new FridgeCtrlDataForBCD611(context);
        }
        return mInstance;
    }

    @Override
    protected void initDeviceattrNames() {
        super.initDeviceattrNames();
        //冷藏
        device_attrNames.put("20100V", "干区分储");
        device_attrNames.put("201004", "智能控温");

        // Groups the two labels under the 智能控温 entry of fridge_funcName_map; initControl also
        // gives both the same ControlCommand.
        HashSet<String> zhiNengKongWen = new HashSet<>();
        zhiNengKongWen.add("智能控温");
        zhiNengKongWen.add("分层精控");
        fridge_funcName_map.put("智能控温", zhiNengKongWen);
    }


    @Override
    protected void initColdCommandName() {
        super.initColdCommandName();
        //冷藏
        fridge_cold_command_name.put("智能控温", "301000");
        // 分层精控 maps to "201004", the code device_attrNames reads back as 智能控温, while 智能控温 itself
        // maps to "301000". These are the two strings of the ControlCommand both labels share.
        fridge_cold_command_name.put("分层精控", "201004");
        fridge_cold_command_name.put("第一层", "301001");
        fridge_cold_command_name.put("第二层", "301002");
        fridge_cold_command_name.put("第三层", "301004");
    }

    @Override
    protected void initMutativeattrArgs() {
        //变温指令
        fridge_mutative_command.put("干区分储", "20100V");
        // Each preset name and its code appear in both maps. A code added to only one of them
        // fails the round trip between name and code.
        fridge_mutative_command.put("软冷冻", "3010D5");
        fridge_mutative_command.put("0°保鲜", "3010U0");
        fridge_mutative_command.put("冰镇", "3010U2");
        fridge_mutative_command.put("珍品", "3010U5");
        //变温属性
        fridge_mutative_attrArgs.put("20100V", "干区分储");
        fridge_mutative_attrArgs.put("3010D5", "软冷冻");
        fridge_mutative_attrArgs.put("3010U0", "0°保鲜");
        fridge_mutative_attrArgs.put("3010U2", "冰镇");
        fridge_mutative_attrArgs.put("3010U5", "珍品");
    }


    @Override
    protected void initFridgeattrArgs() {
        super.initFridgeattrArgs();
    }

    @Override
    protected void initControl() {
        super.initControl();
        // 智能控温 and 分层精控 get identical ControlCommand pairs, so both labels resolve to the same two
        // codes.
        fridge_control_command.put("智能控温", new ControlCommand("201004", "301000"));
        // Keyed by 干区分储, the name fridge_mutative_attrArgs gives "20100V". It matches the key in
        // fridge_mutative_command.
        fridge_control_command.put("干区分储", new ControlCommand("20100V", "3010U5"));
        fridge_control_command.put("分层精控", new ControlCommand("201004", "301000"));
    }

}
