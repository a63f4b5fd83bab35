package com.welrerio.haier.refrigerator.controldata.hashmap;

import android.content.Context;

import com.galdarix.uhome.common.util.LogUtil;

import java.util.HashSet;

/**
 * Per-model lookup tables for BCD249. The same code often appears in several tables (command,
 * display value, label), so changing one code means changing it everywhere for lookups to keep
 * matching.
 */
public class FridgeControlDataForBCD249 extends FridgeCommonControlData {

    protected FridgeControlDataForBCD249(Context con) {
        super(con);
    }

    private static FridgeControlDataForBCD249 mInstance = null;
    /**
     * Only the first call builds the instance. Later calls return it whatever Context they pass,
     * and deviceSerial is never read.
     */
    public static FridgeControlDataForBCD249 getInstance(Context con, String deviceSerial) {
        if (mInstance == null) {
            mInstance = new FridgeControlDataForBCD249(con);
        }
        return mInstance;
    }

    @Override
    protected void initColdCommandName() {
        // Several names share one code. Left, upper, 007 and large variable-temp all resolve to
        // 20100V; right, lower and small resolve to 20100W.
        LogUtil.i("control", "child  initColdCommandName");
        fridge_cold_command_name.put("冷藏", "201012");
        fridge_cold_command_name.put("冷冻", "201013");
        fridge_cold_command_name.put("左变温", "20100V");
        fridge_cold_command_name.put("上变温", "20100V");
        fridge_cold_command_name.put("007多功能变温", "20100V");
        fridge_cold_command_name.put("右变温", "20100W");
        fridge_cold_command_name.put("下变温", "20100W");
        fridge_cold_command_name.put("小变温", "20100W");
        fridge_cold_command_name.put("大变温", "20100V");
    }
    @Override
    protected void initColdCommand() {
        // Keys are set temperatures as strings. "U" marks 0 and up, "D" below zero, then one
        // character for the magnitude: digits 0-9, then a=10 onward. For example "17" gives
        // "3010Uh" and "-18" gives "3010Di". Only 0..10, 17 and -1..-26 have entries.
        fridge_cold_command.put("0", "3010U0");
        fridge_cold_command.put("1", "3010U1");
        fridge_cold_command.put("2", "3010U2");
        fridge_cold_command.put("3", "3010U3");
        fridge_cold_command.put("4", "3010U4");
        fridge_cold_command.put("5", "3010U5");
        fridge_cold_command.put("6", "3010U6");
        fridge_cold_command.put("7", "3010U7");
        fridge_cold_command.put("8", "3010U8");
        fridge_cold_command.put("9", "3010U9");
        fridge_cold_command.put("10", "3010Ua");
        fridge_cold_command.put("17", "3010Uh");
        fridge_cold_command.put("-26", "3010Dq");
        fridge_cold_command.put("-25", "3010Dp");
        fridge_cold_command.put("-24", "3010Do");
        fridge_cold_command.put("-23", "3010Dn");
        fridge_cold_command.put("-22", "3010Dm");
        fridge_cold_command.put("-21", "3010Dl");
        fridge_cold_command.put("-20", "3010Dk");
        fridge_cold_command.put("-19", "3010Dj");
        fridge_cold_command.put("-18", "3010Di");
        fridge_cold_command.put("-17", "3010Dh");
        fridge_cold_command.put("-16", "3010Dg");
        fridge_cold_command.put("-15", "3010Df");
        fridge_cold_command.put("-14", "3010De");
        fridge_cold_command.put("-13", "3010Dd");
        fridge_cold_command.put("-12", "3010Dc");
        fridge_cold_command.put("-11", "3010Db");
        fridge_cold_command.put("-10", "3010Da");
        fridge_cold_command.put("-9", "3010D9");
        fridge_cold_command.put("-8", "3010D8");
        fridge_cold_command.put("-7", "3010D7");
        fridge_cold_command.put("-6", "3010D6");
        fridge_cold_command.put("-5", "3010D5");
        fridge_cold_command.put("-4", "3010D4");
        fridge_cold_command.put("-3", "3010D3");
        fridge_cold_command.put("-2", "3010D2");
        fridge_cold_command.put("-1", "3010D1");
        // Gear codes run in reverse of strength: 强档 is 301000 and 弱档 is 301003.
        fridge_cold_command.put("弱档", "301003");
        fridge_cold_command.put("中弱档", "301002");
        fridge_cold_command.put("中强档", "301001");
        fridge_cold_command.put("强档", "301000");
    }
    @Override
    protected void initFreezeCommand() {
        LogUtil.i("control", "freeze command hashmap");
        // Identical to the cold table. Edit both together or cold and freeze commands drift apart.
        fridge_freeze_command.put("0", "3010U0");
        fridge_freeze_command.put("1", "3010U1");
        fridge_freeze_command.put("2", "3010U2");
        fridge_freeze_command.put("3", "3010U3");
        fridge_freeze_command.put("4", "3010U4");
        fridge_freeze_command.put("5", "3010U5");
        fridge_freeze_command.put("6", "3010U6");
        fridge_freeze_command.put("7", "3010U7");
        fridge_freeze_command.put("8", "3010U8");
        fridge_freeze_command.put("9", "3010U9");
        fridge_freeze_command.put("10", "3010Ua");
        fridge_freeze_command.put("17", "3010Uh");
        fridge_freeze_command.put("-26", "3010Dq");
        fridge_freeze_command.put("-25", "3010Dp");
        fridge_freeze_command.put("-24", "3010Do");
        fridge_freeze_command.put("-23", "3010Dn");
        fridge_freeze_command.put("-22", "3010Dm");
        fridge_freeze_command.put("-21", "3010Dl");
        fridge_freeze_command.put("-20", "3010Dk");
        fridge_freeze_command.put("-19", "3010Dj");
        fridge_freeze_command.put("-18", "3010Di");
        fridge_freeze_command.put("-17", "3010Dh");
        fridge_freeze_command.put("-16", "3010Dg");
        fridge_freeze_command.put("-15", "3010Df");
        fridge_freeze_command.put("-14", "3010De");
        fridge_freeze_command.put("-13", "3010Dd");
        fridge_freeze_command.put("-12", "3010Dc");
        fridge_freeze_command.put("-11", "3010Db");
        fridge_freeze_command.put("-10", "3010Da");
        fridge_freeze_command.put("-9", "3010D9");
        fridge_freeze_command.put("-8", "3010D8");
        fridge_freeze_command.put("-7", "3010D7");
        fridge_freeze_command.put("-6", "3010D6");
        fridge_freeze_command.put("-5", "3010D5");
        fridge_freeze_command.put("-4", "3010D4");
        fridge_freeze_command.put("-3", "3010D3");
        fridge_freeze_command.put("-2", "3010D2");
        fridge_freeze_command.put("-1", "3010D1");
        fridge_freeze_command.put("弱档", "301003");
        fridge_freeze_command.put("中弱档", "301002");
        fridge_freeze_command.put("中强档", "301001");
        fridge_freeze_command.put("强档", "301000");
    }
    @Override
    protected void initCommandMap() {
        // The maps are stored by reference, so 20100V and 20100W share a single mutative table. An
        // entry added for one compartment also applies to the other.
        initColdCommand();
        initFreezeCommand();
        initMutativeCommand();
        fridge_command_map.put("201012", fridge_cold_command);
        fridge_command_map.put("201013", fridge_freeze_command);
        fridge_command_map.put("20100V", fridge_mutative_command);
        fridge_command_map.put("20100W", fridge_mutative_command);
    }

    @Override
    protected void initFridgeattrArgs() {
        // Reverse of the command tables: code to displayed value. This 301000 entry is overwritten
        // further down, so 301000 ends as "强档", not "0F".
        fridge_attrArgs.put("301000","0F");
        fridge_attrArgs.put("3010U1","1");
        fridge_attrArgs.put("3010U2","2");
        fridge_attrArgs.put("3010U3","3");
        fridge_attrArgs.put("3010U4","4");
        fridge_attrArgs.put("3010U5","5");
        fridge_attrArgs.put("3010U6","6");
        fridge_attrArgs.put("3010U7","7");
        fridge_attrArgs.put("3010U8","8");
        fridge_attrArgs.put("3010U9","9");
        fridge_attrArgs.put("3010Ua","10");
        fridge_attrArgs.put("3010Uh","17");
        fridge_attrArgs.put("3010Dq","-26");
        fridge_attrArgs.put("3010Dp","-25");
        fridge_attrArgs.put("3010Do","-24");
        fridge_attrArgs.put("3010Dn","-23");
        fridge_attrArgs.put("3010Dm","-22");
        fridge_attrArgs.put("3010Dl","-21");
        fridge_attrArgs.put("3010Dk","-20");
        fridge_attrArgs.put("3010Dj","-19");
        fridge_attrArgs.put("3010Di","-18");
        fridge_attrArgs.put("3010Dh","-17");
        fridge_attrArgs.put("3010Dg","-16");
        fridge_attrArgs.put("3010Df","-15");
        fridge_attrArgs.put("3010De","-14");
        fridge_attrArgs.put("3010Dd","-13");
        fridge_attrArgs.put("3010Dc","-12");
        fridge_attrArgs.put("3010Db","-11");
        fridge_attrArgs.put("3010Da","-10");
        fridge_attrArgs.put("3010D9","-9");
        fridge_attrArgs.put("3010D8","-8");
        fridge_attrArgs.put("3010D7","-7");
        fridge_attrArgs.put("3010D6","-6");
        fridge_attrArgs.put("3010D5","-5");
        fridge_attrArgs.put("3010D4","-4");
        fridge_attrArgs.put("3010D3","-3");
        fridge_attrArgs.put("3010D2","-2");
        fridge_attrArgs.put("3010D1","-1");
        fridge_attrArgs.put("3010U0","0");
        // A literal "NULL" status string reads as OFF.
        fridge_attrArgs.put("NULL","OFF");
        fridge_attrArgs.put("", "OFF");
        // ON/OFF codes come in pairs per feature, but the order within a pair varies. 20100e is
        // OFF and 20100f ON, and 20100L is OFF and 20100M ON, so state cannot be inferred from
        // position.
        fridge_attrArgs.put("201005", "ON");
        fridge_attrArgs.put("201015", "OFF");
        fridge_attrArgs.put("201006", "ON");
        fridge_attrArgs.put("201016", "OFF");
        fridge_attrArgs.put("201007", "ON");
        fridge_attrArgs.put("201017", "OFF");
        fridge_attrArgs.put("201008", "ON");
        fridge_attrArgs.put("201018", "OFF");
        fridge_attrArgs.put("201009", "ON");
        fridge_attrArgs.put("20100a", "OFF");
        fridge_attrArgs.put("20100b", "ON");
        fridge_attrArgs.put("20100k", "OFF");
        fridge_attrArgs.put("20100c", "ON");
        fridge_attrArgs.put("20100d", "OFF");
        fridge_attrArgs.put("20100e", "OFF");
        fridge_attrArgs.put("20100f", "ON");
        fridge_attrArgs.put("20100g", "ON");
        fridge_attrArgs.put("20100h", "OFF");
        fridge_attrArgs.put("20100i", "ON");
        fridge_attrArgs.put("20100j", "OFF");
        fridge_attrArgs.put("20100l", "ON");
        fridge_attrArgs.put("20100m", "OFF");
        fridge_attrArgs.put("20100n", "ON");
        fridge_attrArgs.put("20100o", "OFF");
        fridge_attrArgs.put("20100p", "ON");
        fridge_attrArgs.put("20100q", "OFF");
        fridge_attrArgs.put("20100r", "ON");
        fridge_attrArgs.put("20100s", "OFF");
        fridge_attrArgs.put("20100t", "ON");
        fridge_attrArgs.put("20100u", "OFF");
        fridge_attrArgs.put("20100v", "ON");
        fridge_attrArgs.put("20100w", "OFF");
        fridge_attrArgs.put("20100x", "ON");
        fridge_attrArgs.put("20100y", "OFF");
        fridge_attrArgs.put("20100N", "ON");
        fridge_attrArgs.put("20100z", "OFF");
        fridge_attrArgs.put("20100C", "ON");
        fridge_attrArgs.put("20100D", "OFF");
        fridge_attrArgs.put("20100H", "ON");
        fridge_attrArgs.put("20100I", "OFF");
        fridge_attrArgs.put("20100J", "ON");
        fridge_attrArgs.put("20100K", "OFF");
        fridge_attrArgs.put("20100L", "OFF");
        fridge_attrArgs.put("20100M", "ON");
        fridge_attrArgs.put("301003", "弱档");
        fridge_attrArgs.put("301002", "中弱档");
        fridge_attrArgs.put("301001", "中强档");
        // Replaces the "0F" put for this key above, since HashMap keeps the last value.
        fridge_attrArgs.put("301000", "强档");
        // Both gear tables hold identical entries, also present in fridge_attrArgs.
        fridge_cold_gear.put("301003", "弱档");
        fridge_cold_gear.put("301002", "中弱档");
        fridge_cold_gear.put("301001", "中强档");
        fridge_cold_gear.put("301000", "强档");
        fridge_freeze_gear.put("301003", "弱档");
        fridge_freeze_gear.put("301002", "中弱档");
        fridge_freeze_gear.put("301001", "中强档");
        fridge_freeze_gear.put("301000", "强档");
        fridge_attrArgs.put("20100P", "ON");
        fridge_attrArgs.put("20100Q", "OFF");
        fridge_attrArgs.put("201011", "ON");
        fridge_attrArgs.put("201012", "OFF");
        // Repeats the 20100i/20100j entries above with the same values, so the map is unchanged by
        // these two lines.
        fridge_attrArgs.put("20100i", "ON");
        fridge_attrArgs.put("20100j", "OFF");
    }
    @Override
    protected void initDeviceattrNames() {
        // Code to feature label. ON and OFF codes of a pair share one label, so the label alone
        // does not give the state; that comes from fridge_attrArgs.
        device_attrNames.put("201012", "冷藏");
        device_attrNames.put("201013", "冷冻");
        device_attrNames.put("201004", "变温室档位设置");
        device_attrNames.put("201005", "人工智能");
        device_attrNames.put("201015", "人工智能");
        device_attrNames.put("201006", "假日");
        device_attrNames.put("201016", "假日");
        device_attrNames.put("201007", "速冻");
        device_attrNames.put("201017", "速冻");
        device_attrNames.put("201008", "速冷");
        device_attrNames.put("201018", "速冷");
        device_attrNames.put("201009", "净化");
        device_attrNames.put("20100a", "净化");
        device_attrNames.put("20100b", "速变温");
        device_attrNames.put("20100k", "速变温");
        device_attrNames.put("20100c", "大冷藏");
        device_attrNames.put("20100d", "大冷藏");
        device_attrNames.put("20100e", "冷藏室");
        device_attrNames.put("20100f", "冷藏室");
        device_attrNames.put("20100g", "人感");
        device_attrNames.put("20100h", "人感");
        device_attrNames.put("20100i", "节能");
        device_attrNames.put("20100j", "节能");
        device_attrNames.put("20100l", "杀菌");
        device_attrNames.put("20100m", "杀菌");
        // 20100n/20100o carry the same label as 20100i/20100j, so a label-to-code search can hit
        // either pair.
        device_attrNames.put("20100n", "节能");
        device_attrNames.put("20100o", "节能");
        device_attrNames.put("20100p", "华氏度");
        device_attrNames.put("20100q", "华氏度");
        device_attrNames.put("20100r", "ABT杀菌");
        device_attrNames.put("20100s", "ABT杀菌");
        device_attrNames.put("20100t", "急冻室");
        device_attrNames.put("20100u", "急冻室");
        device_attrNames.put("20100v", "健康卫士");
        device_attrNames.put("20100w", "健康卫士");
        device_attrNames.put("20100x", "除农药");
        device_attrNames.put("20100y", "除农药");
        device_attrNames.put("20100A", "关机");
        device_attrNames.put("20100B", "开机");
        device_attrNames.put("20100C", "制冰");
        device_attrNames.put("20100D", "制冰");
        device_attrNames.put("20100E", "取冰水");
        device_attrNames.put("20100F", "取碎冰");
        device_attrNames.put("20100G", "取整冰");
        device_attrNames.put("20100H", "快速制冰");
        device_attrNames.put("20100I", "快速制冰");
        device_attrNames.put("20100V", "左变温");
        device_attrNames.put("20100W", "右变温");
        device_attrNames.put("20100J", "保鲜灯");
        device_attrNames.put("20100K", "保鲜灯");
        device_attrNames.put("20100L", "变温室");
        device_attrNames.put("20100M", "变温室");
        device_attrNames.put("2000ZX", "停止报警");
        device_attrNames.put("2000ZT", "透传数据");
        device_attrNames.put("2000ZU", "结束符占位");
        device_attrNames.put("2000ZV", "保留");
        device_attrNames.put("2000ZW", "SDK发起心跳");
        device_attrNames.put("2000ZY", "查询报警");
        device_attrNames.put("2000ZZ", "查询状态");
        device_attrNames.put("601001", "冷藏显示温度");
        device_attrNames.put("601002", "冷冻显示温度");
        device_attrNames.put("601003", "左变温室显示温度");
        device_attrNames.put("601004", "右变温室显示温度");
        device_attrNames.put("601005", "环境显示温度");
        device_attrNames.put("601006", "显示湿度");
        device_attrNames.put("601007", "进水时间档位");
        device_attrNames.put("601008", "冷藏室门");
        device_attrNames.put("601009", "冷冻室门");
        device_attrNames.put("60100a", "变温室门");
        device_attrNames.put("60100b", "冷藏室2门");
        device_attrNames.put("60100c", "冷冻室2门");
        device_attrNames.put("60100d", "变温室2门");
        device_attrNames.put("60100e", "制冰机门");
        device_attrNames.put("60100f", "吧台门");
        device_attrNames.put("6010ZV", "强制解除");
        // Replaces "环境显示温度" set above for 601005, since the later put wins.
        device_attrNames.put("601005", "显示环温");
        device_attrNames.put("20100P", "急冷");
        device_attrNames.put("20100Q", "急冷");
        device_attrNames.put("201011", "珍品");
        // Replaces "杀菌" set above for 20100l and 20100m.
        device_attrNames.put("20100l", "强效杀菌");
        device_attrNames.put("20100m", "强效杀菌");
        // fridge_funcName_map maps a canonical feature name to the set of alternate spellings or
        // values treated as that name. Aliases can be plain numbers, for example "-5" for 软冷冻 and
        // "2" for 冰镇.
        HashSet<String> abt = new HashSet<String>();
        abt.add("强效净化");
        fridge_funcName_map.put("ABT杀菌",abt);
        HashSet<String> bianwen = new HashSet<String>();
        bianwen.add("上变温");
        bianwen.add("007多功能变温室");
        bianwen.add("007多功能变温");
        bianwen.add("大变温");
        fridge_funcName_map.put("左变温",bianwen);
        HashSet<String> chuchu = new HashSet<String>();
        chuchu.add("健康");
        fridge_funcName_map.put("除农药",chuchu);
        HashSet<String> bianwen1 = new HashSet<String>();
        bianwen1.add("下变温");
        bianwen1.add("小变温");
        fridge_funcName_map.put("右变温",bianwen1);
        HashSet<String> jinghua = new HashSet<String>();
        jinghua.add("净化功能");
        fridge_funcName_map.put("净化",jinghua);
        // The "OF" and "0F" keys hold the same five spellings, so either key accepts input written
        // with a digit zero or a letter O.
        HashSet<String> off = new HashSet<String>();
        off.add("0F");
        off.add("OF");
        off.add("0f");
        off.add("of");
        off.add("Of");
        fridge_funcName_map.put("OF",off);
        HashSet<String>on =new HashSet<String>();
        on.add("0F");
        on.add("0f");
        on.add("of");
        on.add("Of");
        on.add("OF");
        fridge_funcName_map.put("0F",on);
        HashSet<String> ruanlengdong = new HashSet<String>();
        ruanlengdong.add("-5");
        fridge_funcName_map.put("软冷冻",ruanlengdong);
        HashSet<String> jiaox = new HashSet<String>();
        jiaox.add("-3");
        fridge_funcName_map.put("鱼鲜",jiaox);
        HashSet<String> baoxian = new HashSet<String>();
        baoxian.add("0");
        baoxian.add("0°保鲜");
        baoxian.add("0°c保鲜");
        fridge_funcName_map.put("保鲜",baoxian);
        HashSet<String> bingzhen = new HashSet<String>();
        bingzhen.add("2");
        fridge_funcName_map.put("冰镇",bingzhen);
        HashSet<String> guocai = new HashSet<String>();
        guocai.add("5");
        guocai.add("珍品");
        guocai.add("冷藏");
        fridge_funcName_map.put("果蔬",guocai);
        HashSet<String> bianwenkuaij = new HashSet<String>();
        bianwenkuaij.add("干燥");
        bianwenkuaij.add("变温急冻");
        fridge_funcName_map.put("速变温",bianwenkuaij);
    }


}
