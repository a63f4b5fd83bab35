/*
 * Holds the lookup tables that translate between readable fridge feature names, level values and
 * alarm texts and the short attribute codes used in fridge commands, all filled once by init()
 * when the single shared instance is first built. Callers go through getInstance() and then use
 * paired tables in either direction: a feature name gives its on/off codes, and a code gives back
 * its name and its ON/OFF or level text. The tables are never changed after init(), so every
 * lookup reads the same shared state. Level lists turn a code into a list position and back, so a
 * caller can step one position at a time.
 */
package com.galdarix.uhome.domain.control;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

/** 
* @ClassName: OldFridgeControlData 
* @Description: 老版本冰箱控制指令数据
*/
public class OldFridgeControlData {
	/**
	 * Lazily created shared instance; it stays null until the first getInstance() call.
	 */
	private static OldFridgeControlData mInstance;
    /**
     * Alarm message template with exactly one %s placeholder; passing it to String.format with a
     * fault description from the alarm table gives the full user message.
     */
    private String formartString = "您好,冰箱自动检测到%s,此故障已自动报修到示例售后,我们将根据您预留的售后服务个人信息尽快与您取得联系,如有问题,欢迎致电示例售后4000-000-000，我们竭诚为你服务!";
	/**
	 * Maps each attribute code to its display name; both the on and off code of a feature map to
	 * the same name, so a received code can be labelled whatever its state.
	 */
	private HashMap<String, String> device_attrNames = new HashMap<String, String>();
 	/**
 	 * Maps codes to display values: level codes to level text and switch codes to "ON" or "OFF".
 	 */
 	private HashMap<String, String> fridge_attrArgs = new HashMap<String, String>();
 	/**
 	 * Ordered freeze level codes; a code's list index is its level position, from "30d0Do" at 0 to
 	 * "30d0Df" at 9.
 	 */
 	private ArrayList<String> fridge_freeze_levels = new ArrayList<String>();	 
 	/**
 	 * Ordered cold level codes, "30d0U0" at index 0 through "30d0U8" at index 8.
 	 */
 	private ArrayList<String> fridge_cold_levels = new ArrayList<String>();
 	/**
 	 * Ordered level codes for the variable-temperature compartment: four entries, indices 0 to 3.
 	 */
 	private ArrayList<String> fridge_mutative_levels = new ArrayList<String>();
 	/**
 	 * Display text for the variable-temperature compartment, where some codes show a mode name
 	 * instead of a number.
 	 */
 	private HashMap<String, String> fridge_mutative_attrArgs = new HashMap<String, String>();
 	/**
 	 * Feature name to its pair of codes; in each pair the first code maps to "ON" and the second
 	 * to "OFF" in fridge_attrArgs.
 	 */
 	private HashMap<String, ControlCommand> fridge_control_command = new HashMap<String, ControlCommand>();
 	/**
 	 * Level text or mode name to the level code sent to the fridge.
 	 */
 	private HashMap<String, String> fridge_cold_command = new HashMap<String, String>();
 	/**
 	 * Compartment name to the attribute code that selects that compartment.
 	 */
 	private HashMap<String, String> fridge_cold_command_name = new HashMap<String, String>();
 	/**
 	 * Alarm code to a readable fault description.
 	 */
 	private HashMap<String, String> fridge_alarm_attrArgs = new HashMap<String, String>();
 	
 	/**
 	 * Private so the tables are built only through getInstance(), and only once.
 	 */
 	private OldFridgeControlData() {
 		init();
 	}
 	
 	/**
 	 * Builds the instance on the first call and returns that same object on every later call.
 	 */
 	public static OldFridgeControlData getInstance() {
        if(mInstance == null) {
        	mInstance = new OldFridgeControlData();
        }
 		return mInstance;
 	}
    
 	/**
 	 * Fills every table; all getters depend on this having run, which the constructor guarantees.
 	 */
 	private void init() {
        // Alarm codes share the "50d00" prefix and differ in their last character, which runs
        // through digits and then lower-case letters.
        fridge_alarm_attrArgs.put("50d000", "环境温度传感器故障");
        fridge_alarm_attrArgs.put("50d001", "冷藏室传感器故障");
        fridge_alarm_attrArgs.put("50d002", "冷藏化霜传感器故障");
        fridge_alarm_attrArgs.put("50d003", "冷冻室传感器故障");
        fridge_alarm_attrArgs.put("50d004", "变温室传感器故障");
        fridge_alarm_attrArgs.put("50d005", "变温室化霜传感器故障");
        fridge_alarm_attrArgs.put("50d006", "饮品室传感器故障");
        fridge_alarm_attrArgs.put("50d007", "饮品室蒸发传感器故障");
        fridge_alarm_attrArgs.put("50d008", "冷冻化霜传感器故障");
        fridge_alarm_attrArgs.put("50d009", "冷藏室传感器2故障");
        fridge_alarm_attrArgs.put("50d00a", "主控板与显示板通讯故障");
        fridge_alarm_attrArgs.put("50d00b", "制冰机传感器故障");
        fridge_alarm_attrArgs.put("50d00c", "冷冻室风机故障");
        fridge_alarm_attrArgs.put("50d00d", "冷却风机故障");
        fridge_alarm_attrArgs.put("50d00e", "冷冻化霜故障");
        fridge_alarm_attrArgs.put("50d00f", "湿度传感器故障");
        fridge_alarm_attrArgs.put("50d00g", "制冰室传感器故障");
        fridge_alarm_attrArgs.put("50d00h", "制冰机故障");
        fridge_alarm_attrArgs.put("50d00i", "冷藏化霜故障");
        fridge_alarm_attrArgs.put("50d00j", "冰温室传感器故障");
        fridge_alarm_attrArgs.put("50d00k", "人感传感器故障");
        fridge_alarm_attrArgs.put("50d00l", "光感传感器故障");
        fridge_alarm_attrArgs.put("50d00m", "变温传感器2故障");
        fridge_alarm_attrArgs.put("50d00n", "冷藏风机故障");
        fridge_alarm_attrArgs.put("50d00o", "自动出水传感器故障");
        fridge_alarm_attrArgs.put("50d00p", "制冰室风机故障");
        fridge_alarm_attrArgs.put("50d00q", "真空泵故障");
        fridge_alarm_attrArgs.put("50d00r", "真空保鲜室故障");
        fridge_alarm_attrArgs.put("50d00s", "掀边错误故障");
        fridge_alarm_attrArgs.put("50d00t", "变温室化霜故障");
        fridge_alarm_attrArgs.put("50d00u", "门开关报警");
    	
        // Each pair is stored in the order (on code, off code), matching the ON/OFF entries added
        // to fridge_attrArgs below. For "冷藏室" that order gives ("20d00f", "20d00e"), so the higher
        // code is the on code here.
        fridge_control_command.put("人工智能", new ControlCommand("20d005", "20d015"));
        fridge_control_command.put("假日", new ControlCommand("20d006", "20d016"));
        fridge_control_command.put("速冻", new ControlCommand("20d007", "20d017"));
        fridge_control_command.put("速冷", new ControlCommand("20d008", "20d018"));
        fridge_control_command.put("净化", new ControlCommand("20d009", "20d00a"));
        fridge_control_command.put("大冷藏", new ControlCommand("20d00c", "20d00d"));
        fridge_control_command.put("冷藏室", new ControlCommand("20d00f", "20d00e"));
        fridge_control_command.put("人感", new ControlCommand("20d00g", "20d00h"));
        fridge_control_command.put("商场演示", new ControlCommand("20d00i", "20d00j"));
        fridge_control_command.put("杀菌", new ControlCommand("20d00l", "20d00m"));
        fridge_control_command.put("节能", new ControlCommand("20d00n", "20d00o"));
        fridge_control_command.put("华氏度", new ControlCommand("20d00p", "20d00q"));
        fridge_control_command.put("ABT杀菌", new ControlCommand("20d00r", "20d00s"));
        fridge_control_command.put("急冻室", new ControlCommand("20d00t", "20d00u"));
        fridge_control_command.put("健康卫士", new ControlCommand("20d00v", "20d00w"));
        fridge_control_command.put("制冰", new ControlCommand("20d00C", "20d00D"));
        fridge_control_command.put("快速制冰", new ControlCommand("20d00H", "20d00I"));
        fridge_control_command.put("光波保鲜", new ControlCommand("20d00J", "20d00K"));
        fridge_control_command.put("变温室", new ControlCommand("20d00M", "20d00L"));
        
        // Only these four compartment names resolve; any other name makes getColdCommandName
        // return null.
        fridge_cold_command_name.put("冷藏", "20d002");
        fridge_cold_command_name.put("冷冻", "20d003");
        fridge_cold_command_name.put("左变温", "20d00V");
        fridge_cold_command_name.put("右变温", "20d00W");
        
        // Positive levels use a "30d0U" prefix and negative levels a "30d0D" prefix, each followed
        // by one character. Level 10 is "30d0Ua", and "-10" is "30d0Da".
        fridge_cold_command.put("关闭", "30d0U0");
        fridge_cold_command.put("1", "30d0U1");
        fridge_cold_command.put("2", "30d0U2");
        fridge_cold_command.put("3", "30d0U3");
        fridge_cold_command.put("4", "30d0U4");
        fridge_cold_command.put("5", "30d0U5");
        fridge_cold_command.put("6", "30d0U6");
        fridge_cold_command.put("7", "30d0U7");
        fridge_cold_command.put("8", "30d0U8");
        fridge_cold_command.put("9", "30d0U9");
        fridge_cold_command.put("10", "30d0Ua");
        fridge_cold_command.put("17", "30d0Uh");
        fridge_cold_command.put("-26", "30d0Dq");
        fridge_cold_command.put("-25", "30d0Dp");
        fridge_cold_command.put("-24", "30d0Do");
        fridge_cold_command.put("-23", "30d0Dn");
        fridge_cold_command.put("-22", "30d0Dm");
        fridge_cold_command.put("-21", "30d0Dl");
        fridge_cold_command.put("-20", "30d0Dk");
        fridge_cold_command.put("-19", "30d0Dj");
        fridge_cold_command.put("-18", "30d0Di");
        fridge_cold_command.put("-17", "30d0Dh");
        fridge_cold_command.put("-16", "30d0Dg");
        fridge_cold_command.put("-15", "30d0Df");
        fridge_cold_command.put("-14", "30d0De");
        fridge_cold_command.put("-13", "30d0Dd");
        fridge_cold_command.put("-12", "30d0Dc");
        fridge_cold_command.put("-11", "30d0Db");        
        fridge_cold_command.put("-10", "30d0Da");
        fridge_cold_command.put("-9", "30d0D9");
        fridge_cold_command.put("-8", "30d0D8");
        fridge_cold_command.put("-7", "30d0D7");
        fridge_cold_command.put("-6", "30d0D6");
        fridge_cold_command.put("-5", "30d0D5");
        fridge_cold_command.put("-4", "30d0D4");
        fridge_cold_command.put("-3", "30d0D3");
        fridge_cold_command.put("-2", "30d0D2");
        fridge_cold_command.put("-1", "30d0D1");

        // Mode names reuse numeric level codes, so "软冷冻" and "-5" both send "30d0D5", and "保鲜" and
        // "关闭" both send "30d0U0".
        fridge_cold_command.put("软冷冻", "30d0D5");
        fridge_cold_command.put("鱼鲜", "30d0D3");
        fridge_cold_command.put("保鲜", "30d0U0");
        fridge_cold_command.put("冰镇", "30d0U2");
        fridge_cold_command.put("果蔬", "30d0U5");
        // This key maps to a switch-style code rather than a level code, so the returned value is
        // not always a 30d0 level.
        fridge_cold_command.put("停止当前报警上报", "20d0ZX");
               
        // Every code of a feature's on/off pair is listed here, which lets getDeviceAttrName label
        // both directions of the codes in fridge_control_command.
        device_attrNames.put("20d002", "冷藏");
        device_attrNames.put("20d003", "冷冻");
        device_attrNames.put("20d004", "变温室档位设置");
        device_attrNames.put("20d005", "人工智能");
        device_attrNames.put("20d015", "人工智能");
        device_attrNames.put("20d006", "假日");
        device_attrNames.put("20d016", "假日");
        device_attrNames.put("20d007", "速冻");
        device_attrNames.put("20d017", "速冻");
        device_attrNames.put("20d008", "速冷");
        device_attrNames.put("20d018", "速冷");
        device_attrNames.put("20d009", "净化");
        device_attrNames.put("20d00a", "净化");
        device_attrNames.put("20d00c", "大冷藏");
        device_attrNames.put("20d00d", "大冷藏");
        device_attrNames.put("20d00e", "冷藏室");
        device_attrNames.put("20d00f", "冷藏室");
        device_attrNames.put("20d00g", "人感");
        device_attrNames.put("20d00h", "人感");
        device_attrNames.put("20d00i", "商场演示");
        device_attrNames.put("20d00j", "商场演示");
        device_attrNames.put("20d00l", "杀菌");
        device_attrNames.put("20d00m", "杀菌");
        device_attrNames.put("20d00n", "节能");
        device_attrNames.put("20d00o", "节能");
        device_attrNames.put("20d00p", "华氏度");
        device_attrNames.put("20d00q", "华氏度");
        device_attrNames.put("20d00r", "ABT杀菌");
        device_attrNames.put("20d00s", "ABT杀菌");
        device_attrNames.put("20d00t", "急冻室");
        device_attrNames.put("20d00u", "急冻室");
        device_attrNames.put("20d00v", "健康卫士");
        device_attrNames.put("20d00w", "健康卫士");
        device_attrNames.put("20d00A", "开机");
        device_attrNames.put("20d00B", "关机");    
        device_attrNames.put("20d00C", "制冰");
        device_attrNames.put("20d00D", "制冰");  
        device_attrNames.put("20d00E", "取冰水");  
        device_attrNames.put("20d00F", "取碎冰");
        device_attrNames.put("20d00G", "取碎冰");  
        device_attrNames.put("20d00H", "快速制冰");  
        device_attrNames.put("20d00I", "快速制冰");
        device_attrNames.put("20d00J", "光波保鲜");  
        device_attrNames.put("20d00K", "光波保鲜");    
        device_attrNames.put("20d00L", "变温室");
        device_attrNames.put("20d00M", "变温室");
        
        // Query and reading codes use the "60d0" prefix, apart from the stop-alarm code, which
        // uses "20d0".
        device_attrNames.put("20d0ZX", "停止当前报警上报");
        device_attrNames.put("60d0ZY", "查询设备的所有报警信息");
        device_attrNames.put("60d0ZZ", "查询设备的所有属性和属性值");
        device_attrNames.put("60d008", "当前冷藏室温度");
        device_attrNames.put("60d009", "当前冷冻室温度");
        device_attrNames.put("60d00a", "当前变温室温度");
        // Keys put a second time replace the earlier value, so the last put decides the name. For
        // example, "20d00E" ends up as "进入取水模式" and "20d00G" as "进入取整冰模式".
        device_attrNames.put("20d00C", "制冰");
        device_attrNames.put("20d00D", "制冰");        
        device_attrNames.put("20d00E", "进入取水模式");
        device_attrNames.put("20d00F", "进入取碎冰模式");
        device_attrNames.put("20d00G", "进入取整冰模式");
        device_attrNames.put("20d00H", "快速制冰");
        device_attrNames.put("20d00I", "快速制冰");
        device_attrNames.put("20d00V", "左变温");
        device_attrNames.put("20d00W", "右变温");
        
        // Reverse of fridge_cold_command for part of the range only. "30d0Dd" through "30d0D1",
        // apart from D5 and D3, have no entry here, so for example "30d0D4" gives null from
        // getFridgeAttrValue but "-4" from getFridgeMutativeAttrValue.
        fridge_attrArgs.put("30d0U0", "关闭");
        fridge_attrArgs.put("30d0U1", "1");
        fridge_attrArgs.put("30d0U2", "2");
        fridge_attrArgs.put("30d0U3", "3");
        fridge_attrArgs.put("30d0U4", "4");
        fridge_attrArgs.put("30d0U5", "5");
        fridge_attrArgs.put("30d0U6", "6");
        fridge_attrArgs.put("30d0U7", "7");
        fridge_attrArgs.put("30d0U8", "8");
        fridge_attrArgs.put("30d0U9", "9");
        fridge_attrArgs.put("30d0Ua", "10");
        fridge_attrArgs.put("30d0Uh", "17");
        fridge_attrArgs.put("30d0Dq", "-26");
        fridge_attrArgs.put("30d0Dp", "-25");
        fridge_attrArgs.put("30d0Do", "-24");
        fridge_attrArgs.put("30d0Dn", "-23");
        fridge_attrArgs.put("30d0Dm", "-22");
        fridge_attrArgs.put("30d0Dl", "-21");
        fridge_attrArgs.put("30d0Dk", "-20");
        fridge_attrArgs.put("30d0Dj", "-19");
        fridge_attrArgs.put("30d0Di", "-18");
        fridge_attrArgs.put("30d0Dh", "-17");
        fridge_attrArgs.put("30d0Dg", "-16");
        fridge_attrArgs.put("30d0Df", "-15");
        fridge_attrArgs.put("30d0De", "-14");
        fridge_attrArgs.put("30d0D5", "-5");
        fridge_attrArgs.put("30d0D3", "-3");
        // These replace the values "3" and "5" set above, so "30d0U3" reads back as "+3" and
        // "30d0U5" as "+5".
        fridge_attrArgs.put("30d0U3", "+3");
        fridge_attrArgs.put("30d0U5", "+5");


        // The literal text "NULL" reads as "OFF".
        fridge_attrArgs.put("NULL", "OFF");
        fridge_attrArgs.put("", "OFF");
        // One switch code per line pair: the code that turns a feature on reads "ON" and its
        // partner reads "OFF".
        fridge_attrArgs.put("20d005", "ON");
        fridge_attrArgs.put("20d015", "OFF");
        fridge_attrArgs.put("20d006", "ON");
        fridge_attrArgs.put("20d016", "OFF");
        fridge_attrArgs.put("20d007", "ON");
        fridge_attrArgs.put("20d017", "OFF");
        fridge_attrArgs.put("20d008", "ON");
        fridge_attrArgs.put("20d018", "OFF");
        fridge_attrArgs.put("20d009", "ON");
        fridge_attrArgs.put("20d00a", "OFF");
        fridge_attrArgs.put("20d00c", "ON");
        fridge_attrArgs.put("20d00d", "OFF");
        fridge_attrArgs.put("20d00e", "OFF");
        fridge_attrArgs.put("20d00f", "ON");
        fridge_attrArgs.put("20d00g", "ON");
        fridge_attrArgs.put("20d00h", "OFF");
        fridge_attrArgs.put("20d00i", "ON");
        fridge_attrArgs.put("20d00j", "OFF");
        fridge_attrArgs.put("20d00l", "ON");
        fridge_attrArgs.put("20d00m", "OFF");
        fridge_attrArgs.put("20d00n", "ON");
        fridge_attrArgs.put("20d00o", "OFF");
        fridge_attrArgs.put("20d00p", "ON");
        fridge_attrArgs.put("20d00q", "OFF");
        fridge_attrArgs.put("20d00r", "ON");
        fridge_attrArgs.put("20d00s", "OFF");
        fridge_attrArgs.put("20d00t", "ON");
        fridge_attrArgs.put("20d00u", "OFF");
        fridge_attrArgs.put("20d00v", "ON");
        fridge_attrArgs.put("20d00w", "OFF");
        fridge_attrArgs.put("20d00C", "ON");
        fridge_attrArgs.put("20d00D", "OFF");
        fridge_attrArgs.put("20d00H", "ON");
        fridge_attrArgs.put("20d00I", "OFF");
        fridge_attrArgs.put("20d00J", "ON");
        fridge_attrArgs.put("20d00K", "OFF");
        fridge_attrArgs.put("20d00L", "OFF");
        fridge_attrArgs.put("20d00M", "ON");

        // Covers "30d0Do" (-24) to "30d0Df" (-15) in steps of one degree, so index plus 1 equals
        // one degree warmer.
        fridge_freeze_levels.add("30d0Do");
        fridge_freeze_levels.add("30d0Dn");
        fridge_freeze_levels.add("30d0Dm");
        fridge_freeze_levels.add("30d0Dl");
        fridge_freeze_levels.add("30d0Dk");
        fridge_freeze_levels.add("30d0Dj");
        fridge_freeze_levels.add("30d0Di");
        fridge_freeze_levels.add("30d0Dh");
        fridge_freeze_levels.add("30d0Dg");
        fridge_freeze_levels.add("30d0Df");
        
        // Index equals the level number: "30d0U5" is at index 5, level 5.
        fridge_cold_levels.add("30d0U0");
        fridge_cold_levels.add("30d0U1");
        fridge_cold_levels.add("30d0U2");
        fridge_cold_levels.add("30d0U3");
        fridge_cold_levels.add("30d0U4");
        fridge_cold_levels.add("30d0U5");
        fridge_cold_levels.add("30d0U6");
        fridge_cold_levels.add("30d0U7");
        fridge_cold_levels.add("30d0U8");
        
        // Order is fish, fresh, chilled, fruit and vegetable modes; index 0 is "30d0D3".
        fridge_mutative_levels.add("30d0D3");
        fridge_mutative_levels.add("30d0U0");
        fridge_mutative_levels.add("30d0U2");
        fridge_mutative_levels.add("30d0U5");
         
        
        // The first four mode entries are put again further down with the same values, so the
        // later puts leave them unchanged.
        fridge_mutative_attrArgs.put("30d0D3", "鱼鲜");
        fridge_mutative_attrArgs.put("30d0U0", "保鲜");
        fridge_mutative_attrArgs.put("30d0U2", "冰镇");
        fridge_mutative_attrArgs.put("30d0U5", "果蔬");
        fridge_mutative_attrArgs.put("30d000", "0F");
        fridge_mutative_attrArgs.put("30d0Dk", "-20");
        fridge_mutative_attrArgs.put("30d0Dj", "-19");
        fridge_mutative_attrArgs.put("30d0Di", "-18");
        fridge_mutative_attrArgs.put("30d0Dh", "-17");
        fridge_mutative_attrArgs.put("30d0Dg", "-16");
        fridge_mutative_attrArgs.put("30d0Df", "-15");
        fridge_mutative_attrArgs.put("30d0De", "-14");
        fridge_mutative_attrArgs.put("30d0Dd", "-13");
        fridge_mutative_attrArgs.put("30d0Dc", "-12");
        fridge_mutative_attrArgs.put("30d0Db", "-11");        
        fridge_mutative_attrArgs.put("30d0Da", "-10");
        fridge_mutative_attrArgs.put("30d0D9", "-9");
        fridge_mutative_attrArgs.put("30d0D8", "-8");
        fridge_mutative_attrArgs.put("30d0D7", "-7");
        fridge_mutative_attrArgs.put("30d0D6", "-6");
        // A mode name takes the place of a number here, so "30d0D5" shows "软冷冻" while
        // fridge_attrArgs shows "-5" for the same code.
        fridge_mutative_attrArgs.put("30d0D5", "软冷冻");
        fridge_mutative_attrArgs.put("30d0D4", "-4");
        fridge_mutative_attrArgs.put("30d0D3", "鱼鲜");
        fridge_mutative_attrArgs.put("30d0D2", "-2");
        fridge_mutative_attrArgs.put("30d0D1", "-1");
        fridge_mutative_attrArgs.put("30d0U0", "保鲜");
        fridge_mutative_attrArgs.put("30d0U1", "1");
        fridge_mutative_attrArgs.put("30d0U2", "冰镇");
        fridge_mutative_attrArgs.put("30d0U3", "3");
        fridge_mutative_attrArgs.put("30d0U4", "4");
        fridge_mutative_attrArgs.put("30d0U5", "果蔬");
        fridge_mutative_attrArgs.put("30d0U6", "6");
        fridge_mutative_attrArgs.put("30d0U7", "7");
        fridge_mutative_attrArgs.put("30d0U8", "8");
        fridge_mutative_attrArgs.put("30d0U9", "9");
        fridge_mutative_attrArgs.put("30d0Ua", "10");
 	}
    
    /**
     * Null or empty keys return null without reaching the map; an unknown feature name also gives
     * null, so callers must check the result.
     */
    public ControlCommand getControlCommand(String key) {
    	ControlCommand value = null;
    	if(!TextUtils.isEmpty(key)) {
    		value = fridge_control_command.get(key);
    	}
    	return value;
    }
    
    /**
     * Looks up the fault description for an alarm code; null or empty input and unlisted codes
     * both yield null.
     */
    public String getAlarmAttrValue(String key) {
    	String value = null;
    	if(!TextUtils.isEmpty(key)) {
    		value = fridge_alarm_attrArgs.get(key);
    	}
    	return value;
    }
    
    /**
     * Turns level text or a mode name into a level code, for example "3" into "30d0U3"; it returns
     * null for null, empty or unlisted input.
     */
    public String getColdCommand(String key) {
    	String value = null;
    	if(!TextUtils.isEmpty(key)) {
    		value = fridge_cold_command.get(key);
    	}
    	return value;
    }
    
    /**
     * Gives the code for a compartment name, for example "冷冻" into "20d003", or null if the name
     * is not listed.
     */
    public String getColdCommandName(String key) {
    	String value = null;
    	if(!TextUtils.isEmpty(key)) {
    		value = fridge_cold_command_name.get(key);
    	}
    	return value;
    }
    
	/**
	 * Reads a code as display text. A level code gives its level, with "30d0U3" giving "+3", and a
	 * switch code gives "ON" or "OFF". Null or empty keys give null.
	 */
	public String getFridgeAttrValue(String key) {
		String value = null;
    	if(!TextUtils.isEmpty(key)) {
    		value = fridge_attrArgs.get(key);
    	}
		return value;
	}
	
	/**
	 * Display text for the variable-temperature compartment, with mode names where fridge_attrArgs
	 * would show a number.
	 */
	public String getFridgeMutativeAttrValue(String key) {
		String value = null;
    	if(!TextUtils.isEmpty(key)) {
    		value = fridge_mutative_attrArgs.get(key);
    	}
		return value;
	}
	
	/**
	 * Name for any code in device_attrNames; because of the overwrites in init(), some codes give
	 * their later name.
	 */
	public String getDeviceAttrName(String key) {
		String value = null;
    	if(!TextUtils.isEmpty(key)) {
    		value = device_attrNames.get(key);
    	}
		return value;
	}

	/**
	 * Returns the position of a code in the freeze list, or -1 if it is not listed; "30d0Di" gives
	 * 6.
	 */
	public int getFridgeFreezeLevel(String value) {
		return fridge_freeze_levels.indexOf(value);
	}

	/**
	 * Reverse of getFridgeFreezeLevel; the index must be 0 to 9, or ArrayList.get throws
	 * IndexOutOfBoundsException.
	 */
	public String getFridgeFreezeCommond(int key) {
		return fridge_freeze_levels.get(key);
	}
	
	/**
	 * Position in the cold list, or -1 for an unknown code; "30d0U8" gives 8.
	 */
	public int getFridgeColdLevel(String value) {
		return fridge_cold_levels.indexOf(value);
	}
	
	/**
	 * Valid indices are 0 to 8; adding 1 to a level from getFridgeColdLevel and passing it here
	 * gives the next warmer code, as long as the result stays in range.
	 */
	public String getFridgeColdCommond(int key) {
		return fridge_cold_levels.get(key);
	}
	
	/**
	 * Returns 0 to 3 for the four mode codes, or -1 otherwise; "30d0U2" gives 2.
	 */
	public int getFridgeMutativeLevel(String value) {
		return fridge_mutative_levels.indexOf(value);
	}
	
	/**
	 * Index must be 0 to 3, or the list throws IndexOutOfBoundsException.
	 */
	public String getFridgeMutativeCommond(int key) {
		return fridge_mutative_levels.get(key);
	}

	/**
	 * Returns the unformatted template; the caller supplies the fault text for its %s.
	 */
	public String getAlarmFormartString() {
		return formartString;
	}
}
