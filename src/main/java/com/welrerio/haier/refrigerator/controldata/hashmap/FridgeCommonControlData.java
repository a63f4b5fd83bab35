/*
 * Holds one shared set of lookup tables that translate between refrigerator attribute codes and
 * readable values. The tables map status codes to display values and names, function names to
 * paired command codes, temperature-zone names to zone codes, and zone settings to gear codes. The
 * constructor fills every table once through init, and getInstance keeps the first instance built,
 * so every caller of getInstance reads the same maps. Zone lookups chain: getColdCommandName turns
 * a zone name into a zone code, getColdCommand uses that code to pick the cold, freeze or
 * variable-temperature setting map, and the level methods convert a gear code to and from its
 * position in an ordered list. nameEquals compares function names through the alias sets built in
 * initDeviceattrNames, and subclasses can override the protected init steps to supply
 * model-specific tables.
 */
package com.welrerio.haier.refrigerator.controldata.hashmap;

import android.content.Context;
import android.text.TextUtils;

import com.welrerio.haier.refrigerator.domain.control.AlarmInfo;
import com.welrerio.haier.refrigerator.domain.control.ControlCommand;
import com.galdarix.uhome.appliance.R;
import com.litesuits.android.log.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class FridgeCommonControlData {
	
	/**
	 * Set by initAlarm, the first step of init, and kept for the life of the instance; the alarm
	 * texts are resolved from it once during construction.
	 */
	Context context = null;
	
	/**
	 * Maps an attribute code to its display name; both codes of an on/off pair usually map to the
	 * same name, so a status and its opposite resolve to one function label.
	 */
	protected HashMap<String, String> device_attrNames = new HashMap<String, String>();
	/**
	 * Decodes a reported attribute code into a display value: gear codes become temperature text
	 * such as "3010Dk" to "-20", and switch codes become "ON" or "OFF".
	 */
	protected HashMap<String, String> fridge_attrArgs = new HashMap<String, String>();
	/**
	 * Ordered freeze gear codes; a code's index in this list is its freeze level.
	 */
	private ArrayList<String> fridge_freeze_levels = new ArrayList<String>();
	private ArrayList<String> fridge_cold_levels = new ArrayList<String>();
	/**
	 * Ordered variable-temperature preset codes; the index is the level, so levels here run only
	 * from 0 to 3.
	 */
	private ArrayList<String> fridge_mutative_levels = new ArrayList<String>();
	/**
	 * Like fridge_attrArgs but for the variable-temperature zone: some gear codes decode to a
	 * preset name instead of a number, e.g. "3010D5" gives "软冷冻" here but "-5" in fridge_attrArgs.
	 */
	protected HashMap<String, String> fridge_mutative_attrArgs = new HashMap<String, String>();
	/**
	 * Function name to its ControlCommand; several alias names are registered with the same code
	 * pair so either name produces the same codes.
	 */
	protected HashMap<String, ControlCommand> fridge_control_command = new HashMap<String, ControlCommand>();
	/**
	 * Setting text to gear code for the zone "201002"; the freeze and mutative maps below have the
	 * same shape for their zones.
	 */
	protected HashMap<String, String> fridge_cold_command = new HashMap<String, String>();
	protected HashMap<String, String> fridge_freeze_command = new HashMap<String, String>();
	protected HashMap<String, String> fridge_mutative_command = new HashMap<String, String>();
	/**
	 * Zone code to one of the three setting maps; the field references themselves are stored, so
	 * the entries and the setting-map fields are the same objects.
	 */
	protected HashMap<String, HashMap<String, String>> fridge_command_map = new HashMap<String, HashMap<String, String>>();
	/**
	 * Zone name to zone code; several names map to "20100V" or "20100W", which are the keys
	 * fridge_command_map uses for the variable-temperature settings.
	 */
	protected HashMap<String, String> fridge_cold_command_name = new HashMap<String, String>();
	/**
	 * Alarm attribute code to AlarmInfo, whose texts are resolved from the context in initAlarm.
	 */
	private HashMap<String, AlarmInfo> fridge_alarm_attrArgs = new HashMap<String, AlarmInfo>();
	
	/**
	 * Gear code to gear label; this and fridge_freeze_gear are filled inside initFridgeattrArgs
	 * rather than by a method of their own.
	 */
	protected HashMap<String, String> fridge_cold_gear = new HashMap<String, String>();
	protected HashMap<String, String> fridge_freeze_gear = new HashMap<String, String>();


	/**
	 * Function name to the set of names accepted as its aliases; read only by nameEquals.
	 */
	protected HashMap<String, HashSet<String>> fridge_funcName_map = new HashMap<String, HashSet<String>>();
	
	//构造函数-单例模式
	protected FridgeCommonControlData(Context context) {
		// Runs every table builder from the constructor, so overridden init steps execute before
		// any subclass field initializers; an override must not depend on its own subclass's
		// fields.
		init(context);
	}
	
	private void init(Context context) {
		// This is the only step that uses the context, and it stores it in the field.
		initAlarm(context);
		initControl();
		initColdCommandName();
		// Fills the three setting maps itself before linking them by zone code; an override that
		// skips initColdCommand, initFreezeCommand or initMutativeCommand leaves the linked maps
		// empty.
		initCommandMap();
		initDeviceattrNames();
		// Also fills fridge_cold_gear and fridge_freeze_gear, so an override that does not call
		// this version leaves getColdGear and getFreezeGear returning null.
		initFridgeattrArgs();
		
		initFreezeLevels();
		initColdLevels();
		initMutativeLevels();

		initMutativeattrArgs();
	}

	/**
	 * Covers "3010Dk" through "3010Ua" plus "301000"; codes outside that set, such as "3010Dq" or
	 * "3010Uh", return null from getFridgeMutativeAttrValue.
	 */
	protected void initMutativeattrArgs() {
		// Uses the letter O in "OF", whereas fridge_attrArgs uses the digit zero in "0F"; the
		// alias sets under both spellings in fridge_funcName_map make nameEquals treat them as
		// equal.
		fridge_mutative_attrArgs.put("301000", "OF");
		fridge_mutative_attrArgs.put("3010Dk", "-20");
		fridge_mutative_attrArgs.put("3010Dj", "-19");
		fridge_mutative_attrArgs.put("3010Di", "-18");
		
		fridge_mutative_attrArgs.put("3010Dh", "-17");
		fridge_mutative_attrArgs.put("3010Dg", "-16");
		fridge_mutative_attrArgs.put("3010Df", "-15");
		fridge_mutative_attrArgs.put("3010De", "-14");
	
		fridge_mutative_attrArgs.put("3010Dd", "-13");
		fridge_mutative_attrArgs.put("3010Dc", "-12");
		fridge_mutative_attrArgs.put("3010Db", "-11");
		fridge_mutative_attrArgs.put("3010Da", "-10");
		
		fridge_mutative_attrArgs.put("3010D9", "-9");
		fridge_mutative_attrArgs.put("3010D8", "-8");
		fridge_mutative_attrArgs.put("3010D7", "-7");
		fridge_mutative_attrArgs.put("3010D6", "-6");
		
		// Five codes decode to preset names here: "3010D5", "3010D3", "3010U0", "3010U2" and
		// "3010U5"; initMutativeCommand maps each name back to the same code.
		fridge_mutative_attrArgs.put("3010D5", "软冷冻");
		fridge_mutative_attrArgs.put("3010D4", "-4");
		fridge_mutative_attrArgs.put("3010D3", "鱼鲜");
		fridge_mutative_attrArgs.put("3010D2", "-2");
		
		fridge_mutative_attrArgs.put("3010D1", "-1");
		fridge_mutative_attrArgs.put("3010U0", "保鲜");
		fridge_mutative_attrArgs.put("3010U1", "1");
		fridge_mutative_attrArgs.put("3010U2", "冰镇");
		
		fridge_mutative_attrArgs.put("3010U3", "3");
		fridge_mutative_attrArgs.put("3010U4", "4");
		fridge_mutative_attrArgs.put("3010U5", "果蔬");
		fridge_mutative_attrArgs.put("3010U6", "6");
		
		fridge_mutative_attrArgs.put("3010U7", "7");
		fridge_mutative_attrArgs.put("3010U8", "8");
		fridge_mutative_attrArgs.put("3010U9", "9");
		fridge_mutative_attrArgs.put("3010Ua", "10");
	}

	/**
	 * Holds four of the five presets; "3010D5" is not listed, so getFridgeMutativeLevel returns -1
	 * for it.
	 */
	private void initMutativeLevels() {
		fridge_mutative_levels.add("3010D3");
		fridge_mutative_levels.add("3010U0");
		fridge_mutative_levels.add("3010U2");
		
		fridge_mutative_levels.add("3010U5");
	}

	/**
	 * "3010U0" is level 0 and "3010Ua" level 10; "3010Uh" is appended as level 11 even though
	 * fridge_attrArgs decodes it as "17".
	 */
	protected void initColdLevels() {
		fridge_cold_levels.add("3010U0");
		fridge_cold_levels.add("3010U1");
		fridge_cold_levels.add("3010U2");
		fridge_cold_levels.add("3010U3");
		fridge_cold_levels.add("3010U4");
		fridge_cold_levels.add("3010U5");
		fridge_cold_levels.add("3010U6");
		fridge_cold_levels.add("3010U7");
		fridge_cold_levels.add("3010U8");
		fridge_cold_levels.add("3010U9");
		fridge_cold_levels.add("3010Ua");
		fridge_cold_levels.add("3010Uh");
	}
	/**
	 * Runs from "3010Dq" (decoded "-26") at index 0 to "3010De" ("-14") at index 12; for example
	 * getFridgeFreezeLevel("3010Di") returns 8.
	 */
	protected void initFreezeLevels() {
		fridge_freeze_levels.add("3010Dq");
		fridge_freeze_levels.add("3010Dp");
		fridge_freeze_levels.add("3010Do");
		fridge_freeze_levels.add("3010Dn");
		fridge_freeze_levels.add("3010Dm");
		fridge_freeze_levels.add("3010Dl");
		fridge_freeze_levels.add("3010Dk");
		fridge_freeze_levels.add("3010Dj");
		fridge_freeze_levels.add("3010Di");
		fridge_freeze_levels.add("3010Dh");
		fridge_freeze_levels.add("3010Dg");
		fridge_freeze_levels.add("3010Df");
		fridge_freeze_levels.add("3010De");
	}

	/**
	 * Gear codes follow one pattern in this table: "D" codes are negative and "U" codes positive,
	 * with digits 1 to 9 and then letters continuing the count, so "3010Da" is -10, "3010Dh" is
	 * -17 and "3010Dq" is -26.
	 */
	protected void initFridgeattrArgs() {
		//    关机 -> 0F
		fridge_attrArgs.put("301000", "0F");
		fridge_attrArgs.put("3010U1", "1");
		fridge_attrArgs.put("3010U2", "2");
		fridge_attrArgs.put("3010U3", "3");
		fridge_attrArgs.put("3010U4", "4");
		
		fridge_attrArgs.put("3010U5", "5");
		fridge_attrArgs.put("3010U6", "6");
		fridge_attrArgs.put("3010U7", "7");
		fridge_attrArgs.put("3010U8", "8");
		
		fridge_attrArgs.put("3010U9", "9");
		fridge_attrArgs.put("3010Ua", "10");
		fridge_attrArgs.put("3010Uh", "17");
		
		fridge_attrArgs.put("3010Dq", "-26");
		fridge_attrArgs.put("3010Dp", "-25");
		fridge_attrArgs.put("3010Do", "-24");
		fridge_attrArgs.put("3010Dn", "-23");
		
		fridge_attrArgs.put("3010Dm", "-22");
		fridge_attrArgs.put("3010Dl", "-21");
		fridge_attrArgs.put("3010Dk", "-20");
		fridge_attrArgs.put("3010Dj", "-19");
		
		fridge_attrArgs.put("3010Di", "-18");
		fridge_attrArgs.put("3010Dh", "-17");
		fridge_attrArgs.put("3010Dg", "-16");
		fridge_attrArgs.put("3010Df", "-15");
		
		fridge_attrArgs.put("3010De", "-14");
		fridge_attrArgs.put("3010Dd", "-13");
		fridge_attrArgs.put("3010Dc", "-12");
		fridge_attrArgs.put("3010Db", "-11");
		
		fridge_attrArgs.put("3010Da", "-10");
		fridge_attrArgs.put("3010D9", "-9");
		fridge_attrArgs.put("3010D8", "-8");
		fridge_attrArgs.put("3010D7", "-7");
			
		fridge_attrArgs.put("3010D6", "-6");
		fridge_attrArgs.put("3010D5", "-5");
		fridge_attrArgs.put("3010D4", "-4");
		fridge_attrArgs.put("3010D3", "-3");
			
		fridge_attrArgs.put("3010D2", "-2");
		fridge_attrArgs.put("3010D1", "-1");
		fridge_attrArgs.put("3010U0", "0");
		fridge_attrArgs.put("NULL", "OFF");
		
		fridge_attrArgs.put("", "OFF");
		
        //    人工智能：开->ON     关->OFF
		fridge_attrArgs.put("201005", "ON");
		fridge_attrArgs.put("201015", "OFF");	
		
		//    假日：开->ON     关->OFF
		fridge_attrArgs.put("201006", "ON");
		fridge_attrArgs.put("201016", "OFF");
		
		//    速冻：开->ON     关->OFF
		fridge_attrArgs.put("201007", "ON");
		fridge_attrArgs.put("201017", "OFF");
			
		//    速冷：开->ON     关->OFF
		fridge_attrArgs.put("201008", "ON");
		fridge_attrArgs.put("201018", "OFF");
		
		//    净化：开->ON     关->OFF
		fridge_attrArgs.put("201009", "ON");
		fridge_attrArgs.put("20100a", "OFF");
		
		//    速变温：开->ON     关->OFF
		fridge_attrArgs.put("20100b", "ON");
		fridge_attrArgs.put("20100k", "OFF");
		
		//    大冷藏：开->ON     关->OFF
		fridge_attrArgs.put("20100c", "ON");
		fridge_attrArgs.put("20100d", "OFF");
		
		//    冷藏室：开->ON     关->OFF
		fridge_attrArgs.put("20100e", "OFF");
		fridge_attrArgs.put("20100f", "ON");
		
		//    人感：开->ON     关->OFF
		fridge_attrArgs.put("20100g", "ON");
		fridge_attrArgs.put("20100h", "OFF");
		
		//    商场演示->ON     停止演示->OFF  
		fridge_attrArgs.put("20100i", "ON");
		fridge_attrArgs.put("20100j", "OFF");
		
		//    杀菌->ON     关闭杀菌->OFF  
		fridge_attrArgs.put("20100l", "ON");
		fridge_attrArgs.put("20100m", "OFF");
		
		//    节能：开->ON     关->OFF
		fridge_attrArgs.put("20100n", "ON");
		fridge_attrArgs.put("20100o", "OFF");
		
		//    华氏度：开->ON     关->OFF
		fridge_attrArgs.put("20100p", "ON");
		fridge_attrArgs.put("20100q", "OFF");
		
		//    ABT杀菌->ON     ABT停止->OFF      
		fridge_attrArgs.put("20100r", "ON");
		fridge_attrArgs.put("20100s", "OFF");
		
		//    急冻室->ON    急冻室->OFF      
		fridge_attrArgs.put("20100t", "ON");
		fridge_attrArgs.put("20100u", "OFF");
		
		//    健康卫士->ON    健康卫士->OFF
		fridge_attrArgs.put("20100v", "ON");
		fridge_attrArgs.put("20100w", "OFF");
		
		//    除农药->ON        结束除农药->OFF          
		fridge_attrArgs.put("20100x", "ON");
		fridge_attrArgs.put("20100y", "OFF");
		
		//    变温室2->ON    变温室2->OFF
		fridge_attrArgs.put("20100N", "ON");
		fridge_attrArgs.put("20100z", "OFF");

		//    制冰->ON    停止制冰->OFF
		fridge_attrArgs.put("20100C", "ON");
		fridge_attrArgs.put("20100D", "OFF");
		
		//    快速制冰->ON    停止快速制冰->OFF
		fridge_attrArgs.put("20100H", "ON");
		fridge_attrArgs.put("20100I", "OFF");
		
		//    保鲜灯->ON    停止保鲜灯->OFF
		fridge_attrArgs.put("20100J", "ON");
		fridge_attrArgs.put("20100K", "OFF");
		
		//    变温室->ON   关闭变温室->OFF
		fridge_attrArgs.put("20100L", "OFF");
		fridge_attrArgs.put("20100M", "ON");
		
		//    冷藏档位文字
		fridge_cold_gear.put("3010U7", "弱档");
		fridge_cold_gear.put("3010U6", "中弱档");
		fridge_cold_gear.put("3010U5", "中档");
		fridge_cold_gear.put("3010U4", "中强档");
		fridge_cold_gear.put("3010U3", "强档");
		fridge_cold_gear.put("301000", "0F");
		
		//    冷冻档位文字
		fridge_freeze_gear.put("3010Dg", "弱档");
		fridge_freeze_gear.put("3010Di", "中弱档");
		fridge_freeze_gear.put("3010Dj", "中档");
		fridge_freeze_gear.put("3010Dk", "中强档");
		fridge_freeze_gear.put("3010Dm", "强档");
		
		//==========================================================急冷
		fridge_attrArgs.put("20100P", "ON");
		fridge_attrArgs.put("20100Q", "OFF");
		
		//==========================================================珍品
		fridge_attrArgs.put("201011", "ON");
		fridge_attrArgs.put("201012", "OFF");
		
		//==========================================================特殊型号节能
		fridge_attrArgs.put("20100i", "ON");// 20100i可能和商场演示重叠
		fridge_attrArgs.put("20100j", "OFF");
		
	}

	private void initAlarm(Context context) {
		this.context = context;
		// Entries with a fault display code pass 1 as the third argument, the door entries pass 3
		// with an empty code, and "501000" passes 4; each text is read with getString once here.
		fridge_alarm_attrArgs.put("50100d", new AlarmInfo(context.getString(R.string.freez_room_error), "E1", 1, R.string.dialog_msg_advise));
		fridge_alarm_attrArgs.put("50100f", new AlarmInfo(context.getString(R.string.freez_room_error), "Ed", 1, R.string.dialog_msg_advise));
		
		fridge_alarm_attrArgs.put("50100i", new AlarmInfo(context.getString(R.string.ice_machine_error), "Er", 1, R.string.dialog_msg_advise_feeze));
		fridge_alarm_attrArgs.put("50100j", new AlarmInfo(context.getString(R.string.refrigerating_abnormal_error), "EC", 1, R.string.dialog_msg_advise));
		
		fridge_alarm_attrArgs.put("50100o", new AlarmInfo(context.getString(R.string.refrigerating_abnormal_error), "E6", 1, R.string.dialog_msg_advise));
		
		// This entry and "501000" are the only two that pass 0 as the last argument instead of an
		// advice string resource.
		fridge_alarm_attrArgs.put("50100u", new AlarmInfo(context.getString(R.string.temperature_error), "EE", 1, 0));
		
		//门报警
		fridge_alarm_attrArgs.put("50100v", new AlarmInfo(context.getString(R.string.refrigeration_door_warm_1), "", 3, R.string.dialog_msg_advise_gate));
		fridge_alarm_attrArgs.put("50100w", new AlarmInfo(context.getString(R.string.refrigeration_door_warm_2), "", 3, R.string.dialog_msg_advise_gate));
		fridge_alarm_attrArgs.put("50100y", new AlarmInfo(context.getString(R.string.freez_door_warm_1), "", 3, R.string.dialog_msg_advise_gate));
		fridge_alarm_attrArgs.put("50100z", new AlarmInfo(context.getString(R.string.freez_door_warm_2), "", 3, R.string.dialog_msg_advise_gate));
		
		fridge_alarm_attrArgs.put("50100A", new AlarmInfo(context.getString(R.string.ice_door_warm), "", 3, R.string.dialog_msg_advise_gate));
		fridge_alarm_attrArgs.put("50100B", new AlarmInfo(context.getString(R.string.temperature_door_warm), "", 3, R.string.dialog_msg_advise_gate));
		fridge_alarm_attrArgs.put("501000", new AlarmInfo(context.getString(R.string.alarm_lifted), "", 4, 0));
		
		fridge_alarm_attrArgs.put("50100D", new AlarmInfo(context.getString(R.string.door_in_door_warm), "", 3, R.string.dialog_msg_advise_gate));
	}
	
	private void initControl() {
		// For each switch entry the first code is the one fridge_attrArgs decodes as "ON" and the
		// second the one it decodes as "OFF".
		fridge_control_command.put("人工智能", new ControlCommand("201005", "201015"));
		fridge_control_command.put("假日", new ControlCommand("201006", "201016"));
		fridge_control_command.put("速冻", new ControlCommand("201007", "201017"));
		fridge_control_command.put("速冷", new ControlCommand("201008", "201018"));
		fridge_control_command.put("净化", new ControlCommand("201009", "20100a"));
		
		// Alias names reuse another name's codes, e.g. "净化功能" and "净化" both carry "201009" and
		// "20100a"; the same aliases appear in fridge_funcName_map.
		fridge_control_command.put("净化功能", new ControlCommand("201009", "20100a"));
		fridge_control_command.put("速变温", new ControlCommand("20100b", "20100k"));
		fridge_control_command.put("变温急冻", new ControlCommand("20100b", "20100k"));
		fridge_control_command.put("干燥", new ControlCommand("20100b", "20100k"));
			
		
		fridge_control_command.put("大冷藏", new ControlCommand("20100c", "20100d"));
		fridge_control_command.put("冷藏室", new ControlCommand("20100f", "20100e"));
		fridge_control_command.put("人感", new ControlCommand("20100g", "20100h"));
		fridge_control_command.put("商场演示", new ControlCommand("20100i", "20100j"));
		fridge_control_command.put("杀菌", new ControlCommand("20100l", "20100m"));
		
		
		fridge_control_command.put("节能", new ControlCommand("20100n", "20100o"));
		fridge_control_command.put("华氏度", new ControlCommand("20100p", "20100q"));
		fridge_control_command.put("ABT杀菌", new ControlCommand("20100r", "20100s"));
		
		fridge_control_command.put("强效净化", new ControlCommand("20100r", "20100s"));//ABT杀菌
		fridge_control_command.put("急冻室", new ControlCommand("20100t", "20100u"));
		fridge_control_command.put("健康卫士", new ControlCommand("20100v", "20100w"));
		fridge_control_command.put("除农药", new ControlCommand("20100x", "20100y"));
		
		
		fridge_control_command.put("健康", new ControlCommand("20100x", "20100y"));
		fridge_control_command.put("变温室2", new ControlCommand("20100N", "20100z"));
		// Power and ice-mode entries pass one code twice, so either position of the command yields
		// the same code.
		fridge_control_command.put("关机", new ControlCommand("20100A", "20100A"));
		fridge_control_command.put("开机", new ControlCommand("20100B", "20100B"));
		
		
		fridge_control_command.put("制冰", new ControlCommand("20100C", "20100D"));
		fridge_control_command.put("取冰水模式", new ControlCommand("20100E", "20100E"));
		fridge_control_command.put("取碎冰模式", new ControlCommand("20100F", "20100F"));
		fridge_control_command.put("取整冰模式", new ControlCommand("20100G", "20100G"));
		
		fridge_control_command.put("快速制冰", new ControlCommand("20100H", "20100I"));
		fridge_control_command.put("保鲜灯", new ControlCommand("20100J", "20100K"));
		fridge_control_command.put("变温室", new ControlCommand("20100M", "20100L"));
		
		
		// All door entries and "强制解除" share the pair ("301001", "301000").
		fridge_control_command.put("冷藏室门", new ControlCommand("301001", "301000"));
		fridge_control_command.put("冷冻室门", new ControlCommand("301001", "301000"));
		fridge_control_command.put("变温室门", new ControlCommand("301001", "301000"));
		fridge_control_command.put("冷藏室2门", new ControlCommand("301001", "301000"));
		
		fridge_control_command.put("冷冻室2门", new ControlCommand("301001", "301000"));
		fridge_control_command.put("制冰机门", new ControlCommand("301001", "301000"));
		
		fridge_control_command.put("吧台门", new ControlCommand("301001", "301000"));
		fridge_control_command.put("强制解除", new ControlCommand("301001", "301000"));
		
		
		fridge_control_command.put("停止报警", new ControlCommand("2000ZX", "2000ZX"));
		fridge_control_command.put("显示环温", new ControlCommand("601005", "601005"));
		
		
		fridge_control_command.put("急冷", new ControlCommand("20100P", "20100Q"));
		fridge_control_command.put("珍品", new ControlCommand("201011", "201012"));
		// "强效杀菌" and "特殊型号节能" reuse the codes of "杀菌" and "商场演示".
		fridge_control_command.put("强效杀菌", new ControlCommand("20100l", "20100m"));
		fridge_control_command.put("特殊型号节能", new ControlCommand("20100i", "20100j"));

	}

	/**
	 * "左变温", "上变温", "007多功能变温" and "大变温" all give "20100V", and "右变温", "下变温" and "小变温" give
	 * "20100W"; both codes lead to the same setting map in fridge_command_map.
	 */
	protected void initColdCommandName() {
		Log.i("control", "parent initColdCommandName");

		fridge_cold_command_name.put("冷藏", "201002");
		fridge_cold_command_name.put("冷冻", "201003");
						
		fridge_cold_command_name.put("左变温", "20100V");
		fridge_cold_command_name.put("上变温", "20100V");
		fridge_cold_command_name.put("007多功能变温", "20100V");
		fridge_cold_command_name.put("右变温", "20100W");
		fridge_cold_command_name.put("下变温", "20100W");
		
		fridge_cold_command_name.put("小变温", "20100W");
		fridge_cold_command_name.put("大变温", "20100V");
		
	}
	
	/**
	 * Inverse of the gear decoding: a setting string to its gear code, covering "-26" to "17" plus
	 * the gear labels; "关闭", "0F" and "OF" all give "301000".
	 */
	protected void initColdCommand() {
		fridge_cold_command.put("关闭", "301000");
		
		fridge_cold_command.put("0F", "301000");
		fridge_cold_command.put("OF", "301000");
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
			
		//	强档/中强档/中档/中弱档/弱档
		fridge_cold_command.put("弱档", "3010U7");
		fridge_cold_command.put("中弱档", "3010U6");
		fridge_cold_command.put("中档", "3010U5");
		fridge_cold_command.put("中强档", "3010U4");
		fridge_cold_command.put("强档", "3010U3");
		
	}
	
	/**
	 * Same numeric entries as the cold map; only the five gear labels differ, pointing at "D"
	 * codes instead of "U" codes.
	 */
	protected void initFreezeCommand() {
		Log.i("control", "freeze command hashmap");
		fridge_freeze_command.put("关闭", "301000");
		
		fridge_freeze_command.put("0F", "301000");
		fridge_freeze_command.put("OF", "301000");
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
					
				//	强档/中强档/中档/中弱档/弱档
		fridge_freeze_command.put("弱档", "3010Dg");
		fridge_freeze_command.put("中弱档", "3010Di");
		fridge_freeze_command.put("中档", "3010Dj");
		fridge_freeze_command.put("中强档", "3010Dk");
		fridge_freeze_command.put("强档", "3010Dm");
				
	}
	
	/**
	 * Same numeric entries as the other two maps plus the preset names; "果蔬", "珍品" and "冷藏" all
	 * give "3010U5", matching the alias set under "果蔬" in fridge_funcName_map.
	 */
	protected void initMutativeCommand() {
		fridge_mutative_command.put("关闭", "301000");
		
		fridge_mutative_command.put("0F", "301000");
		fridge_mutative_command.put("OF", "301000");
		fridge_mutative_command.put("0", "3010U0");
		fridge_mutative_command.put("1", "3010U1");
		
		fridge_mutative_command.put("2", "3010U2");
		fridge_mutative_command.put("3", "3010U3");
		fridge_mutative_command.put("4", "3010U4");
		fridge_mutative_command.put("5", "3010U5");
		
		fridge_mutative_command.put("6", "3010U6");
		fridge_mutative_command.put("7", "3010U7");
		fridge_mutative_command.put("8", "3010U8");
		fridge_mutative_command.put("9", "3010U9");
		
		fridge_mutative_command.put("10", "3010Ua");
		fridge_mutative_command.put("17", "3010Uh");
		fridge_mutative_command.put("-26", "3010Dq");
		fridge_mutative_command.put("-25", "3010Dp");
		
		fridge_mutative_command.put("-24", "3010Do");
		fridge_mutative_command.put("-23", "3010Dn");
		fridge_mutative_command.put("-22", "3010Dm");
		fridge_mutative_command.put("-21", "3010Dl");
		
		fridge_mutative_command.put("-20", "3010Dk");
		fridge_mutative_command.put("-19", "3010Dj");
		fridge_mutative_command.put("-18", "3010Di");
		fridge_mutative_command.put("-17", "3010Dh");
		
		fridge_mutative_command.put("-16", "3010Dg");
		fridge_mutative_command.put("-15", "3010Df");
		fridge_mutative_command.put("-14", "3010De");
		fridge_mutative_command.put("-13", "3010Dd");
		
		fridge_mutative_command.put("-12", "3010Dc");
		fridge_mutative_command.put("-11", "3010Db");
		fridge_mutative_command.put("-10", "3010Da");
		fridge_mutative_command.put("-9", "3010D9");
		
		fridge_mutative_command.put("-8", "3010D8");
		fridge_mutative_command.put("-7", "3010D7");
		fridge_mutative_command.put("-6", "3010D6");
		fridge_mutative_command.put("-5", "3010D5");
		
		fridge_mutative_command.put("-4", "3010D4");
		fridge_mutative_command.put("-3", "3010D3");
		fridge_mutative_command.put("-2", "3010D2");
		fridge_mutative_command.put("-1", "3010D1");
		
		fridge_mutative_command.put("软冷冻", "3010D5");
		fridge_mutative_command.put("鱼鲜", "3010D3");
		
		
		fridge_mutative_command.put("保鲜", "3010U0");
		fridge_mutative_command.put("冰镇", "3010U2");
		fridge_mutative_command.put("果蔬", "3010U5");
		
		fridge_mutative_command.put("珍品", "3010U5");
		fridge_mutative_command.put("冷藏", "3010U5"); 
		
		// "解冻" gives "3010U1", which fridge_mutative_attrArgs decodes as "1" rather than back to
		// "解冻".
		fridge_mutative_command.put("解冻", "3010U1");
	
	}
	
	protected void initCommandMap() {
		initColdCommand();
		initFreezeCommand();
		initMutativeCommand();
		
		//冷藏、冷冻
		fridge_command_map.put("201002", fridge_cold_command);
		fridge_command_map.put("201003", fridge_freeze_command);
		
		//变温室
		fridge_command_map.put("20100V", fridge_mutative_command);
		fridge_command_map.put("20100W", fridge_mutative_command);
	}

	protected void initDeviceattrNames() {
		device_attrNames.put("201002", "冷藏");
		device_attrNames.put("201003", "冷冻");
		// A later put on the same key replaces the earlier name, so "20100l" and "20100m" end up
		// as "强效杀菌" and "601005" ends up as "显示环温".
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
		
		// "20100i" and "20100j" get the same name as "20100n" and "20100o", while initControl
		// files them under "商场演示" and "特殊型号节能".
		device_attrNames.put("20100i", "节能");
		device_attrNames.put("20100j", "节能");
		
		
		device_attrNames.put("20100l", "杀菌");
		device_attrNames.put("20100m", "杀菌");
		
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
		
		device_attrNames.put("601005", "显示环温");
		
		device_attrNames.put("20100P", "急冷");
		device_attrNames.put("20100Q", "急冷");
		
		device_attrNames.put("201011", "珍品");
		device_attrNames.put("201012", "珍品");
		
		device_attrNames.put("20100l", "强效杀菌");
		device_attrNames.put("20100m", "强效杀菌");
		
		//功能名的别名
		HashSet<String> abtFuncName = new HashSet<String>();
		abtFuncName.add("强效净化");
		fridge_funcName_map.put("ABT杀菌", abtFuncName);
		
		HashSet<String> leftChangeTemFuncName = new HashSet<String>();
		leftChangeTemFuncName.add("上变温");
		leftChangeTemFuncName.add("007多功能变温室");
		leftChangeTemFuncName.add("007多功能变温");
		leftChangeTemFuncName.add("大变温");
		fridge_funcName_map.put("左变温", leftChangeTemFuncName);
		
		HashSet<String> chuAfterNoyaoFuncName = new HashSet<String>();
		chuAfterNoyaoFuncName.add("健康");
		fridge_funcName_map.put("除农药", chuAfterNoyaoFuncName);
		
		HashSet<String> rightChangeTemFuncName = new HashSet<String>();
		rightChangeTemFuncName.add("下变温");
		rightChangeTemFuncName.add("小变温");
		fridge_funcName_map.put("右变温", rightChangeTemFuncName);
		
		HashSet<String> chunhuafunFuncName = new HashSet<String>();
		chunhuafunFuncName.add("净化功能");
		fridge_funcName_map.put("净化", chunhuafunFuncName);
		
		
		// The "OF" and "0F" keys carry the same five spellings, so any of those spellings compares
		// equal to either key.
		HashSet<String> funcName_0F = new HashSet<String>();
		funcName_0F.add("0F");
		funcName_0F.add("OF");
		funcName_0F.add("0f");
		funcName_0F.add("of");
		funcName_0F.add("Of");
		fridge_funcName_map.put("OF", funcName_0F);
		
		HashSet<String> funcNameOF = new HashSet<String>();
		funcNameOF.add("0F");
		funcNameOF.add("0f");
		funcNameOF.add("of");
		funcNameOF.add("Of");
		funcNameOF.add("OF");
		fridge_funcName_map.put("0F", funcNameOF);
		
		
		// Preset names are aliased to their numeric setting text, e.g. nameEquals("软冷冻", "-5") is
		// true, matching initMutativeCommand where both give "3010D5".
		HashSet<String> mutative_Funcruanlengdong = new HashSet<String>();
		mutative_Funcruanlengdong.add("-5");
		fridge_funcName_map.put("软冷冻", mutative_Funcruanlengdong);
		
		HashSet<String> mutative_Funcyuxian = new HashSet<String>();
		mutative_Funcyuxian.add("-3");
		fridge_funcName_map.put("鱼鲜", mutative_Funcyuxian);
		
		HashSet<String> mutative_Funcbaoxian = new HashSet<String>();
		mutative_Funcbaoxian.add("0");
		mutative_Funcbaoxian.add("0°保鲜");
		mutative_Funcbaoxian.add("0°c保鲜");
		fridge_funcName_map.put("保鲜", mutative_Funcbaoxian);
		
		HashSet<String> mutative_Funcbingzhen = new HashSet<String>();
		mutative_Funcbingzhen.add("2");
		fridge_funcName_map.put("冰镇", mutative_Funcbingzhen);
		
		HashSet<String> mutative_Funcguosu = new HashSet<String>();
		mutative_Funcguosu.add("5");
		mutative_Funcguosu.add("珍品");
		mutative_Funcguosu.add("冷藏");
		fridge_funcName_map.put("果蔬", mutative_Funcguosu);
		
		HashSet<String> mutative_Funcsubian = new HashSet<String>();
		mutative_Funcsubian.add("干燥");
		mutative_Funcsubian.add("变温急冻");
		fridge_funcName_map.put("速变温", mutative_Funcsubian);

	}
	
	/**
	 * Created lazily by the first getInstance call and reused afterwards.
	 */
	private static FridgeCommonControlData mInstance = null;
	
	/**
	 * Returns the same instance on every call; the tables and alarm texts are built from the
	 * context of the first call.
	 */
	public static FridgeCommonControlData getInstance(Context context, String typid) {
		if (mInstance == null) {
			mInstance = new FridgeCommonControlData(context);
		}
		
		return mInstance;
	}

	//根据操作获取自定义命令
	public ControlCommand getControlCommand(String key){
		// A null or empty key returns null before any map lookup; unknown names also give null.
		return TextUtils.isEmpty(key) ? null : fridge_control_command.get(key);
	}
	
	//根据属性值获取警报信息
	public AlarmInfo getAlarmAttrValue(String key){
		return TextUtils.isEmpty(key) ? null : fridge_alarm_attrArgs.get(key);
	}
	
	//根据温区命令名获取档位命令
	public String getColdCommand(String commandName, String key) {
		if (TextUtils.isEmpty(key) || TextUtils.isEmpty(commandName))
			return null;

		String ret = null;
		// Two-step lookup: the zone code chooses a setting map, then key picks the gear code; e.g.
		// ("201003", "中档") goes to the freeze map and returns "3010Dj", while an unknown zone code
		// returns null.
		HashMap<String, String> map = fridge_command_map.get(commandName);
		if (map != null) {
			ret =  map.get(key);
		}
		return ret;
	}
	
	//获取温区命令名
	public String getColdCommandName(String key){
		return TextUtils.isEmpty(key) ? null : fridge_cold_command_name.get(key);
	}
	
	//获得冰箱属性转换值
	public String getFridgeAttrValue(String key){
		return TextUtils.isEmpty(key) ? null : fridge_attrArgs.get(key);
	}
	
	public String getFridgeMutativeAttrValue(String key){
		return TextUtils.isEmpty(key) ? null : fridge_mutative_attrArgs.get(key);
	}
	//获得冰箱属性名
	public String getDeviceAttrName(String key){
		return TextUtils.isEmpty(key) ? null : device_attrNames.get(key);
	}
	
	//获取冷冻level
	public int getFridgeFreezeLevel(String key){
		return fridge_freeze_levels.indexOf(key);
	}
	
	//获取档位指令
	public String getFridgeFreezeCommond(int index){
		return fridge_freeze_levels.get(index);
	}
	
	//获取冷藏level
	public int getFridgeColdLevel(String key){
		return fridge_cold_levels.indexOf(key);
	}
	
	//获取档位指令
	public String getFridgeColdCommond(int index){
		return fridge_cold_levels.get(index);
	}
	
	//获取变温level
	public int getFridgeMutativeLevel(String key){
		return fridge_mutative_levels.indexOf(key);
	}
	
	//获取档位指令
	public String getFridgeMutativeCommond(int index){
		return fridge_mutative_levels.get(index);
	}
	
	//获取冷冻档位文字
	public String getFreezeGear(String key){
		return fridge_freeze_gear.get(key);
	}
	//获取冷藏档位文字
	public String getColdGear(String key){
		return fridge_cold_gear.get(key);
	}
	//名称相同或互为别名
	public boolean nameEquals(String name, String func_name) {
		// TextUtils.equals treats two nulls as equal, so nameEquals(null, null) is true, while a
		// single null or empty argument reaches the check below and returns false.
		if (TextUtils.equals(name, func_name)) {
			return true;
		}
		if (TextUtils.isEmpty(name) || TextUtils.isEmpty(func_name)) {
			return false;
		}
		
		// Checks whether func_name is an alias of name, then the reverse; e.g. ("大变温", "左变温")
		// finds no set for "大变温", then finds "大变温" in the set for "左变温" and returns true, but two
		// aliases of one key such as "上变温" and "大变温" return false.
		HashSet<String> hashSet = fridge_funcName_map.get(name);
		if (hashSet != null) {
			for (String str : hashSet) {
				if (TextUtils.equals(str, func_name)) {
					return true;
				}
			}
		}
		hashSet = fridge_funcName_map.get(func_name);
		if (hashSet != null) {
			for (String str : hashSet) {
				if (TextUtils.equals(str, name)) {
					return true;
				}
			}
		}

		return false;
	}

}
