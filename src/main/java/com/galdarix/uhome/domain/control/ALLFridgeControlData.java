/*
 * Holds three fixed lookup tables for a fridge: names to attribute codes, names to on/off command
 * pairs, and alarm codes to alarm text. getInstance builds the single instance on first use, and
 * its constructor fills all three maps through init. After that the class only reads the maps,
 * through three getters. Each getter returns null for a null, empty or unknown key. Keys must
 * match exactly, because lookups do no trimming or case folding.
 */
package com.galdarix.uhome.domain.control;

import android.text.TextUtils;

import java.util.HashMap;

public class ALLFridgeControlData {
    /**
     * Set on the first getInstance call and never cleared, so every later caller shares the same
     * maps.
     */
    private static ALLFridgeControlData mInstance;
    /**
     * Keys are zone names, temperature strings such as "-18", and level or mode names. Several
     * keys share one value: "左变温", "上变温" and "007多功能变温" all give "20100V".
     */
    private HashMap<String, String> fridge_attrArgs = new HashMap<String, String>();
    /**
     * Each value holds an on code and an off code. Many names share equal pairs, and some pairs
     * use the same code for both.
     */
    private HashMap<String, ControlCommand> fridge_control_command = new HashMap<String, ControlCommand>();
    /**
     * Keyed the other way round from the other two maps: a received code is the key and its
     * message text is the value.
     */
    private HashMap<String, String> fridge_alarm_attrArgs = new HashMap<String, String>();

    /**
     * Private, so getInstance is the only way to get an instance and the tables are filled once.
     */
    private ALLFridgeControlData() {
        init();
    }

    private void init() {
        // Each init method writes only its own map, so their order does not change any lookup
        // result.
        initAlarm();
        initControl();
        initFridgeattrArgs();
    }

    /**
     * HashMap.put replaces the value of an existing key, so each key keeps the last value written
     * in this method.
     */
    private void initFridgeattrArgs() {
        fridge_attrArgs.put("冷藏", "201002");
        fridge_attrArgs.put("冷冻", "201003");
        fridge_attrArgs.put("左变温", "20100V");
        fridge_attrArgs.put("上变温", "20100V");
        fridge_attrArgs.put("007多功能变温", "20100V");
        fridge_attrArgs.put("右变温", "20100W");
        fridge_attrArgs.put("下变温", "20100W");
        fridge_attrArgs.put("关闭", "301000");
        fridge_attrArgs.put("0F", "301000");
        // "0F" (digit zero) and "OF" (letter O) are different keys. "0F" gives "301000", while
        // "OF" gives "3010U0", the same value as "0".
        fridge_attrArgs.put("0", "3010U0");
        fridge_attrArgs.put("OF", "3010U0");
        // Among the non-negative numbers only "0" to "10" and "17" have entries, so
        // getFridgeAttrValue("11") returns null.
        fridge_attrArgs.put("1", "3010U1");
        fridge_attrArgs.put("2", "3010U2");
        fridge_attrArgs.put("3", "3010U3");
        fridge_attrArgs.put("4", "3010U4");
        fridge_attrArgs.put("5", "3010U5");
        fridge_attrArgs.put("6", "3010U6");
        fridge_attrArgs.put("7", "3010U7");
        fridge_attrArgs.put("8", "3010U8");
        fridge_attrArgs.put("9", "3010U9");
        fridge_attrArgs.put("10", "3010Ua");
        fridge_attrArgs.put("17", "3010Uh");
        // Every negative whole number from "-26" to "-1" has its own entry, one value each.
        fridge_attrArgs.put("-26", "3010Dq");
        fridge_attrArgs.put("-25", "3010Dp");
        fridge_attrArgs.put("-24", "3010Do");
        fridge_attrArgs.put("-23", "3010Dn");
        fridge_attrArgs.put("-22", "3010Dm");
        fridge_attrArgs.put("-21", "3010Dl");
        fridge_attrArgs.put("-20", "3010Dk");
        fridge_attrArgs.put("-19", "3010Dj");
        fridge_attrArgs.put("-18", "3010Di");
        fridge_attrArgs.put("-17", "3010Dh");
        fridge_attrArgs.put("-16", "3010Dg");
        fridge_attrArgs.put("-15", "3010Df");
        fridge_attrArgs.put("-14", "3010De");
        fridge_attrArgs.put("-13", "3010Dd");
        fridge_attrArgs.put("-12", "3010Dc");
        fridge_attrArgs.put("-11", "3010Db");
        fridge_attrArgs.put("-10", "3010Da");
        fridge_attrArgs.put("-9", "3010D9");
        fridge_attrArgs.put("-8", "3010D8");
        fridge_attrArgs.put("-7", "3010D7");
        fridge_attrArgs.put("-6", "3010D6");
        fridge_attrArgs.put("-5", "3010D5");
        fridge_attrArgs.put("-4", "3010D4");
        fridge_attrArgs.put("-3", "3010D3");
        fridge_attrArgs.put("-2", "3010D2");
        fridge_attrArgs.put("-1", "3010D1");
        // Mode names reuse temperature values: "鱼鲜" gives "3010D3" like "-3", "保鲜" gives "3010U0"
        // like "0", and "软冷冻" gives "3010D5" like "-5".
        fridge_attrArgs.put("鱼鲜", "3010D3");
        fridge_attrArgs.put("保鲜", "3010U0");
        fridge_attrArgs.put("冰镇", "3010U2");
        fridge_attrArgs.put("果蔬", "3010U5");
        fridge_attrArgs.put("软冷冻", "3010D5");
        // These level names also share values with the number keys: "中档" gives "3010U5", the same
        // as "5" and "果蔬", and "强档" matches "3".
        fridge_attrArgs.put("弱档", "3010U7");
        fridge_attrArgs.put("中弱档", "3010U6");
        fridge_attrArgs.put("中档", "3010U5");
        fridge_attrArgs.put("中强档", "3010U4");
        fridge_attrArgs.put("强档", "3010U3");
        // The freezer's levels take the zone's name, so the variable-temperature levels above keep
        // their own values: "弱档" gives "3010U7" and "冷冻弱档" gives "3010Dg".
        fridge_attrArgs.put("0F", "301000");
        // Each freezer level equals a negative temperature key: "冷冻弱档" matches "-16", "冷冻中弱档"
        // "-18", "冷冻中档" "-19", and both "冷冻中强档" and "冷冻强档" match "-20".
        fridge_attrArgs.put("冷冻弱档", "3010Dg");
        fridge_attrArgs.put("冷冻中弱档", "3010Di");
        fridge_attrArgs.put("冷冻中档", "3010Dj");
        fridge_attrArgs.put("冷冻中强档", "3010Dk");
        fridge_attrArgs.put("冷冻强档", "3010Dk");
    }

    /**
     * Codes run from "501000" to "50100B" and differ only in the last character. HashMap lookup is
     * case-sensitive, so "50100a" and "50100A" are separate alarms with different text.
     */
    private void initAlarm() {
        fridge_alarm_attrArgs.put("501000", "报警解除");
        fridge_alarm_attrArgs.put("501001", "环境温度传感器故障");
        fridge_alarm_attrArgs.put("501002", "冷藏空间传感器故障");
        fridge_alarm_attrArgs.put("501003", "冷藏蒸发传感器故障");
        fridge_alarm_attrArgs.put("501004", "冷冻空间传感器故障");
        fridge_alarm_attrArgs.put("501005", "变温室传感器故障");
        fridge_alarm_attrArgs.put("501006", "变温室化霜传感器故障");
        fridge_alarm_attrArgs.put("501007", "饮品室传感器故障");
        fridge_alarm_attrArgs.put("501008", "饮品室蒸发传感器故障");
        fridge_alarm_attrArgs.put("501009", "冷冻化霜传感器故障");
        fridge_alarm_attrArgs.put("50100a", "冷藏室传感器2故障");
        fridge_alarm_attrArgs.put("50100b", "显示板与主控板通讯故障");
        fridge_alarm_attrArgs.put("50100c", "制冰机传感器故障");
        fridge_alarm_attrArgs.put("50100d", "冷冻室风机故障");
        fridge_alarm_attrArgs.put("50100e", "冷却风机故障");
        fridge_alarm_attrArgs.put("50100f", "冷冻化霜故障");
        fridge_alarm_attrArgs.put("50100g", "湿度传感器故障");
        fridge_alarm_attrArgs.put("50100h", "制冰室传感器故障");
        fridge_alarm_attrArgs.put("50100i", "制冰机故障");
        fridge_alarm_attrArgs.put("50100j", "冷藏化霜故障");
        fridge_alarm_attrArgs.put("50100k", "冰温室传感器故障");
        fridge_alarm_attrArgs.put("50100l", "人感传感器故障");
        fridge_alarm_attrArgs.put("50100m", "光感传感器故障");
        fridge_alarm_attrArgs.put("50100n", "变温传感器2故障");
        fridge_alarm_attrArgs.put("50100o", "冷藏风机故障");
        fridge_alarm_attrArgs.put("50100p", "自动出水传感器故障");
        fridge_alarm_attrArgs.put("50100q", "制冰室风机故障");
        fridge_alarm_attrArgs.put("50100r", "真空泵故障");
        fridge_alarm_attrArgs.put("50100s", "真空保鲜室故障");
        fridge_alarm_attrArgs.put("50100t", "掰边错误故障");
        fridge_alarm_attrArgs.put("50100u", "变温室化霜故障");
        fridge_alarm_attrArgs.put("50100v", "冷藏1门开关报警");
        fridge_alarm_attrArgs.put("50100w", "冷藏2门开关报警");
        fridge_alarm_attrArgs.put("50100x", "直流加热丝1故障");
        fridge_alarm_attrArgs.put("50100y", "冷冻1门开关报警");
        fridge_alarm_attrArgs.put("50100z", "冷冻2门开关报警");
        fridge_alarm_attrArgs.put("50100A", "制冰室门开关报警");
        fridge_alarm_attrArgs.put("50100B", "变温室门开关1报警");
    }

    /**
     * Alias names store separate ControlCommand objects with equal codes. For example, "净化" and
     * "净化功能" both turn on with "201009" and off with "20100a".
     */
    private void initControl() {
        fridge_control_command.put("人工智能", new ControlCommand("201005", "201015"));
        fridge_control_command.put("假日", new ControlCommand("201006", "201016"));
        fridge_control_command.put("速冻", new ControlCommand("201007", "201017"));
        fridge_control_command.put("速冷", new ControlCommand("201008", "201018"));
        fridge_control_command.put("净化", new ControlCommand("201009", "20100a"));
        fridge_control_command.put("净化功能", new ControlCommand("201009", "20100a"));
        fridge_control_command.put("速变温", new ControlCommand("20100b", "20100k"));
        fridge_control_command.put("变温急冻", new ControlCommand("20100b", "20100k"));
        fridge_control_command.put("大冷藏", new ControlCommand("20100c", "20100d"));
        fridge_control_command.put("冷藏室", new ControlCommand("20100f", "20100e"));
        fridge_control_command.put("人感", new ControlCommand("20100g", "20100h"));
        fridge_control_command.put("商场演示", new ControlCommand("20100i", "20100j"));
        fridge_control_command.put("杀菌", new ControlCommand("20100l", "20100m"));
        fridge_control_command.put("节能", new ControlCommand("20100n", "20100o"));
        fridge_control_command.put("华氏度", new ControlCommand("20100p", "20100q"));
        fridge_control_command.put("ABT杀菌", new ControlCommand("20100r", "20100s"));
        fridge_control_command.put("强效杀菌", new ControlCommand("20100r", "20100s"));
        fridge_control_command.put("急冻室", new ControlCommand("20100t", "20100u"));
        fridge_control_command.put("健康卫士", new ControlCommand("20100v", "20100w"));
        fridge_control_command.put("除农药", new ControlCommand("20100x", "20100y"));
        fridge_control_command.put("健康", new ControlCommand("20100x", "20100y"));
        fridge_control_command.put("变温室2", new ControlCommand("20100N", "20100z"));
        // "关机" and "开机" each use one code for both on and off, so turnOn and turnOff give the same
        // string.
        fridge_control_command.put("关机", new ControlCommand("20100A", "20100A"));
        fridge_control_command.put("开机", new ControlCommand("20100B", "20100B"));
        fridge_control_command.put("制冰", new ControlCommand("20100C", "20100D"));
        fridge_control_command.put("取冰水模式", new ControlCommand("20100E", "20100E"));
        fridge_control_command.put("取碎冰模式", new ControlCommand("20100F", "20100F"));
        fridge_control_command.put("取整冰模式", new ControlCommand("20100G", "20100G"));
        fridge_control_command.put("快速制冰", new ControlCommand("20100H", "20100I"));
        fridge_control_command.put("保鲜灯", new ControlCommand("20100J", "20100K"));
        fridge_control_command.put("变温室", new ControlCommand("20100M", "20100L"));
        // All door entries and "强制解除" share the pair "301001"/"301000". The off code equals the
        // value that fridge_attrArgs gives for "关闭".
        fridge_control_command.put("冷藏室门", new ControlCommand("301001", "301000"));
        fridge_control_command.put("冷冻室门", new ControlCommand("301001", "301000"));
        fridge_control_command.put("变温室门", new ControlCommand("301001", "301000"));
        fridge_control_command.put("冷藏室2门", new ControlCommand("301001", "301000"));
        fridge_control_command.put("冷冻室2门", new ControlCommand("301001", "301000"));
        fridge_control_command.put("制冰机门", new ControlCommand("301001", "301000"));
        fridge_control_command.put("吧台门", new ControlCommand("301001", "301000"));
        fridge_control_command.put("强制解除", new ControlCommand("301001", "301000"));
        // Like the power entries, this pair has the same code for on and off.
        fridge_control_command.put("停止报警", new ControlCommand("2000ZX", "2000ZX"));
    }

    /**
     * The first call runs the constructor, which fills every map. Each later call returns that
     * same object without rebuilding.
     */
    public static ALLFridgeControlData getInstance() {
        if (mInstance == null) {
            mInstance = new ALLFridgeControlData();
        }
        return mInstance;
    }

    /**
     * Returns the ControlCommand object held in the map, not a copy. Its fields are public, so
     * changing them changes what every later lookup of that name returns.
     */
    public ControlCommand getControlCommand(String funcName) {
        ControlCommand command = null;
        // TextUtils.isEmpty is true for both null and "", so either returns null before the map is
        // read.
        if (TextUtils.isEmpty(funcName)) {
            return command;
        }
        command = fridge_control_command.get(funcName);
        return command;
    }

    /**
     * Despite the parameter name, this takes an alarm code, not a function name. For example,
     * "50100b" gives "显示板与主控板通讯故障", and a code with no entry gives null.
     */
    public String getAlarmAttrValue(String funcName) {
        String value = null;
        if (TextUtils.isEmpty(funcName)) {
            return value;
        }
        value = fridge_alarm_attrArgs.get(funcName);
        return value;
    }

    /**
     * Exact-key lookup: "-18" gives "3010Di" and "强档" gives "3010U3". Null, empty or unknown names
     * give null.
     */
    public String getFridgeAttrValue(String funcName) {
        String value = null;
        if (TextUtils.isEmpty(funcName)) {
            return value;
        }
        value = fridge_attrArgs.get(funcName);
        return value;
    }
}
