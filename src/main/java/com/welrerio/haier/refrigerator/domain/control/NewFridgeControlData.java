/*
 * Holds fixed lookup tables that translate between a fridge's six-character attribute codes and
 * readable names, display values, temperature levels and alarm details. One instance is built on
 * first request, and `init` fills every table once. After that the public getters only read the
 * tables. Outgoing commands take two steps: `getColdCommandName` turns a zone name into a zone
 * code, then `getColdCommand` uses that code to pick the zone's value-to-code table. Incoming
 * codes are read back through `getFridgeAttrValue`, `getFridgeMutativeAttrValue`,
 * `getDeviceAttrName` and `getAlarmAttrValue`. `nameEquals` lets differently spelled names for the
 * same setting compare equal.
 */
package com.welrerio.haier.refrigerator.domain.control;

import android.content.Context;
import android.text.TextUtils;

import com.galdarix.uhome.appliance.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class NewFridgeControlData {
	/**
	 * Set by `initAlarm` from the first caller's context and never replaced afterwards.
	 */
	Context context = null;
	/**
	 * Single shared instance; it is created lazily by `getInstance` and kept for the life of the
	 * process.
	 */
	private static NewFridgeControlData mInstance;
	/**
	 * Reverse lookup from attribute code to readable name; both codes of an on/off pair map to the
	 * same name.
	 */
	private HashMap<String, String> device_attrNames = new HashMap<String, String>();
	/**
	 * General code-to-display table. Temperature codes give numeric strings such as "3010Dk" to
	 * "-20", and switch codes give "ON" or "OFF".
	 */
	private HashMap<String, String> fridge_attrArgs = new HashMap<String, String>();
	/**
	 * Ordered code lists whose list positions serve as slider indexes for the level getters
	 * further down.
	 */
	private ArrayList<String> fridge_freeze_levels = new ArrayList<String>();
	private ArrayList<String> fridge_cold_levels = new ArrayList<String>();
	private ArrayList<String> fridge_mutative_levels = new ArrayList<String>();
	/**
	 * Display table for the variable-temperature zone; here some codes show a mode name instead of
	 * a number.
	 */
	private HashMap<String, String> fridge_mutative_attrArgs = new HashMap<String, String>();

	/**
	 * Maps a function name to its pair of codes; several alias names can share one pair.
	 */
	private HashMap<String, ControlCommand> fridge_control_command = new HashMap<String, ControlCommand>();
	/**
	 * Value-to-code table for the cold zone; filled through `initCommandMap`, not directly from
	 * `init`.
	 */
	private HashMap<String, String> fridge_cold_command = new HashMap<String, String>();
	private HashMap<String, String> fridge_freeze_command = new HashMap<String, String>();
	private HashMap<String, String> fridge_mutative_command = new HashMap<String, String>();
	/**
	 * Keyed by zone code ("201002", "201003", "20100V", "20100W"); each value is one of the three
	 * value-to-code tables.
	 */
	private HashMap<String, HashMap<String, String>> fridge_command_map = new HashMap<String, HashMap<String, String>>();
	/**
	 * Zone name to zone code; its results are the keys of `fridge_command_map`.
	 */
	private HashMap<String, String> fridge_cold_command_name = new HashMap<String, String>();

	/**
	 * Alarm code to `AlarmInfo`; the titles are resolved into strings once, at construction.
	 */
	private HashMap<String, AlarmInfo> fridge_alarm_attrArgs = new HashMap<String, AlarmInfo>();
	/**
	 * Level code to gear name, for the five named cold gears plus "301000".
	 */
	private HashMap<String, String> fridge_cold_gear = new HashMap<String, String>();
	private HashMap<String, String> fridge_freeze_gear = new HashMap<String, String>();
	/**
	 * Canonical name to the set of alternative spellings that `nameEquals` accepts for it.
	 */
	private HashMap<String, HashSet<String>> fridge_funcName_map = new HashMap<String, HashSet<String>>();

	private NewFridgeControlData(Context context) {
		init(context);
	}

	/**
	 * Returns the existing instance whenever there is one, so the context passed on later calls is
	 * ignored. Alarm titles therefore keep the strings resolved from the first context.
	 */
	public static NewFridgeControlData getInstance(Context context) {
		if (mInstance == null)
			mInstance = new NewFridgeControlData(context);
		return mInstance;
	}

	/**
	 * Every table is independent of the others except that `initAlarm` stores the context before
	 * it reads string resources. `initCommandMap` fills the three value tables itself before
	 * linking them.
	 */
	private void init(Context context) {
		initAlarm(context);
		initControl();
		initColdCommandName();
		initCommandMap();
		initDeviceattrNames();
		initFridgeattrArgs();
		initFreezeLevels(); // 冷冻共有13个档位
		initColdLevels(); // 冷藏共有12个档位
		initMutativeLevels(); // 变温室共有4个档位
		initMutativeattrArgs();

	}

	/**
	 * Later puts replace earlier ones for the same key. The final values are the named modes for
	 * "3010D5", "3010D3", "3010U0", "3010U2" and "3010U5", and numeric strings for the rest.
	 */
	private void initMutativeattrArgs() {
		fridge_mutative_attrArgs.put("3010D3", "鱼鲜");
		fridge_mutative_attrArgs.put("3010U0", "保鲜");
		fridge_mutative_attrArgs.put("3010U2", "冰镇");
		fridge_mutative_attrArgs.put("3010U5", "果蔬");
		// Spelled "OF" here, while `fridge_attrArgs` gives "0F" for the same code; `nameEquals`
		// treats the two spellings as equal.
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

		// Mode names replace the numeric text for these codes. For example,
		// `getFridgeMutativeAttrValue("3010D5")` returns "软冷冻", while `getFridgeAttrValue` returns
		// "-5" for the same code.
		fridge_mutative_attrArgs.put("3010D5", "软冷冻");
		fridge_mutative_attrArgs.put("3010D4", "-4");
		fridge_mutative_attrArgs.put("3010D3", "鱼鲜");
		fridge_mutative_attrArgs.put("3010D2", "-2");
		fridge_mutative_attrArgs.put("3010D1", "-1");

		// 保鲜 冰镇 果蔬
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
	 * Index 0 is "3010D3" and index 3 is "3010U5"; these same four codes carry mode names in
	 * `fridge_mutative_attrArgs`.
	 */
	private void initMutativeLevels() {
		fridge_mutative_levels.add("3010D3");
		fridge_mutative_levels.add("3010U0");
		fridge_mutative_levels.add("3010U2");
		fridge_mutative_levels.add("3010U5");
	}

	/**
	 * Read with `fridge_attrArgs`, index 0 is "3010U0" ("0") through index 10, "3010Ua" ("10").
	 * Index 11 is "3010Uh" ("17"), so the last step jumps 7 rather than 1.
	 */
	private void initColdLevels() {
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
	 * Index k corresponds to the value -26 + k in `fridge_attrArgs`. For example, index 6 is
	 * "3010Dk", which shows "-20", and index 12 is "3010De", which shows "-14".
	 */
	private void initFreezeLevels() {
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
	 * Also fills the two gear tables at its end, so `getColdGear` and `getFreezeGear` depend on
	 * this method running.
	 */
	private void initFridgeattrArgs() {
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

		// A literal "NULL" code reads as "OFF". `getFridgeAttrValue` returns null for an empty
		// code before the map is ever consulted.
		fridge_attrArgs.put("NULL", "OFF");
		fridge_attrArgs.put("", "OFF");
		// Codes come in pairs that match `initControl`: for each pair found here, the first code
		// of the `ControlCommand` reads "ON" and the second reads "OFF". For example, "人工智能" uses
		// "201005" (ON) and "201015" (OFF).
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

		// Each gear code here is the code that `fridge_cold_command` gives for the same gear name.
		// For example, "中档" maps to "3010U5" and back, so converting in either direction returns
		// the starting value.
		fridge_cold_gear.put("3010U7", "弱档");
		fridge_cold_gear.put("3010U6", "中弱档");
		fridge_cold_gear.put("3010U5", "中档");
		fridge_cold_gear.put("3010U4", "中强档");
		fridge_cold_gear.put("3010U3", "强档");
		fridge_cold_gear.put("301000", "0F");

		// Mirrors the freeze gear names in `fridge_freeze_command`; "3010Di" gives "中弱档" and "中弱档"
		// gives "3010Di".
		fridge_freeze_gear.put("3010Dg", "弱档");
		fridge_freeze_gear.put("3010Di", "中弱档");
		fridge_freeze_gear.put("3010Dj", "中档");
		fridge_freeze_gear.put("3010Dk", "中强档");
		fridge_freeze_gear.put("3010Dm", "强档");
	}

	/**
	 * Must run before any other use of `this.context`; each title string is fetched here from the
	 * resources of the supplied context.
	 */
	private void initAlarm(Context context) {
		this.context = context;
		// The only entry with "4" as its third argument. It and "50100u" pass 0 as the last
		// argument where the other entries pass a resource id.
		fridge_alarm_attrArgs.put("501000", new AlarmInfo("报警解除", "", "4", 0));
		fridge_alarm_attrArgs.put("50100d", new AlarmInfo(
				context.getString(R.string.freez_room_error), "E1", "1",
				R.string.dialog_msg_advise));

		fridge_alarm_attrArgs.put("50100f", new AlarmInfo(
				context.getString(R.string.freez_room_error), "Ed", "1",
				R.string.dialog_msg_advise));

		fridge_alarm_attrArgs.put("50100i", new AlarmInfo(
				context.getString(R.string.ice_machine_error), "Er", "1",
				R.string.dialog_msg_advise_feeze));

		fridge_alarm_attrArgs.put("50100j", new AlarmInfo(
				context.getString(R.string.refrigerating_abnormal_error),
				"EC", "1", R.string.dialog_msg_advise));

		fridge_alarm_attrArgs.put("50100o", new AlarmInfo(
				context.getString(R.string.refrigerating_abnormal_error),
				"E6", "1", R.string.dialog_msg_advise));

		fridge_alarm_attrArgs.put("50100u", new AlarmInfo(context
				.getString(R.string.temperature_error), "EE", "1", 0));

		// The entries from here on have an empty second argument and "3" as the third, unlike the
		// "1" entries above, which carry a two-letter code.
		fridge_alarm_attrArgs.put("50100v",
				new AlarmInfo(context
						.getString(R.string.refrigeration_door_warm_1), "", "3",
						R.string.dialog_msg_advise_gate));

		fridge_alarm_attrArgs.put("50100w", new AlarmInfo(
				context.getString(R.string.refrigeration_door_warm_2), "", "3",
				R.string.dialog_msg_advise_gate));

		fridge_alarm_attrArgs.put("50100y",
				new AlarmInfo(context.getString(R.string.freez_door_warm_1),
						"", "3", R.string.dialog_msg_advise_gate));

		fridge_alarm_attrArgs.put("50100z", new AlarmInfo(
				context.getString(R.string.freez_door_warm_2), "", "3",
				R.string.dialog_msg_advise_gate));

		fridge_alarm_attrArgs.put("50100A", new AlarmInfo(context
				.getString(R.string.ice_door_warm), "", "3",
				R.string.dialog_msg_advise_gate));

		fridge_alarm_attrArgs.put("50100B", new AlarmInfo(context
				.getString(R.string.temperature_door_warm), "", "3",
				R.string.dialog_msg_advise_gate));
	}

	/**
	 * Aliases are separate keys that point at equal code pairs. For example, "净化" and "净化功能" both
	 * yield "201009"/"20100a", so adding an alias only needs another put.
	 */
	private void initControl() {
		fridge_control_command.put("人工智能", new ControlCommand(
				"201005", "201015"));
		fridge_control_command.put("假日", new ControlCommand("201006",
				"201016"));
		fridge_control_command
				.put("速冻", new ControlCommand("201007",
						"201017"));
		fridge_control_command.put("速冷", new ControlCommand("201008",
				"201018"));
		fridge_control_command.put("净化", new ControlCommand("201009",
				"20100a"));
		fridge_control_command.put("净化功能", new ControlCommand("201009",
				"20100a"));
		fridge_control_command.put("速变温", new ControlCommand(
				"20100b", "20100k"));
		fridge_control_command.put("变温急冻", new ControlCommand(
				"20100b", "20100k"));
		fridge_control_command.put("干燥", new ControlCommand("20100b",
				"20100k"));
		fridge_control_command.put("大冷藏", new ControlCommand(
				"20100c", "20100d"));
		fridge_control_command.put("冷藏室", new ControlCommand(
				"20100f", "20100e"));
		fridge_control_command.put("人感", new ControlCommand("20100g",
				"20100h"));
		fridge_control_command.put("商场演示", new ControlCommand("20100i",
				"20100j"));
		fridge_control_command.put("杀菌", new ControlCommand("20100l",
				"20100m"));
		fridge_control_command.put("节能", new ControlCommand(
				"20100n", "20100o"));
		fridge_control_command.put("华氏度", new ControlCommand(
				"20100p", "20100q"));
		fridge_control_command.put("ABT杀菌", new ControlCommand(
				"20100r", "20100s"));
		fridge_control_command.put("强效净化", new ControlCommand(
				"20100r", "20100s"));
		fridge_control_command.put("急冻室", new ControlCommand(
				"20100t", "20100u"));
		fridge_control_command.put("健康卫士", new ControlCommand(
				"20100v", "20100w"));
		fridge_control_command.put("除农药", new ControlCommand("20100x",
				"20100y"));
		fridge_control_command.put("健康", new ControlCommand("20100x",
				"20100y"));
		fridge_control_command.put("变温室2", new ControlCommand(
				"20100N", "20100z"));
		// Both codes are the same here, so these entries send one code whichever side of the pair
		// the caller uses.
		fridge_control_command
				.put("关机", new ControlCommand(
						"20100A", "20100A"));
		fridge_control_command.put("开机", new ControlCommand(
				"20100B", "20100B"));
		fridge_control_command.put("制冰", new ControlCommand(
				"20100C", "20100D"));
		fridge_control_command.put("取冰水模式", new ControlCommand(
				"20100E", "20100E"));
		fridge_control_command.put("取碎冰模式", new ControlCommand(
				"20100F", "20100F"));
		fridge_control_command.put("取整冰模式", new ControlCommand(
				"20100G", "20100G"));
		fridge_control_command
				.put("快速制冰", new ControlCommand("20100H",
						"20100I"));
		fridge_control_command.put("保鲜灯", new ControlCommand("20100J",
				"20100K"));
		fridge_control_command.put("变温室", new ControlCommand("20100M",
				"20100L"));
		// All door entries and "强制解除" share "301001"/"301000"; the name alone decides which entry
		// is chosen, not the codes.
		fridge_control_command.put("冷藏室门", new ControlCommand(
				"301001", "301000"));
		fridge_control_command.put("冷冻室门", new ControlCommand(
				"301001", "301000"));
		fridge_control_command.put("变温室门", new ControlCommand(
				"301001", "301000"));
		fridge_control_command.put("冷藏室2门", new ControlCommand(
				"301001", "301000"));
		fridge_control_command.put("冷冻室2门", new ControlCommand(
				"301001", "301000"));
		fridge_control_command.put("制冰机门", new ControlCommand(
				"301001", "301000"));
		fridge_control_command.put("吧台门", new ControlCommand(
				"301001", "301000"));
		fridge_control_command.put("强制解除", new ControlCommand(
				"301001", "301000"));
		fridge_control_command.put("停止报警", new ControlCommand(
				"2000ZX", "2000ZX"));

	}

	/**
	 * Several names map to the same zone code. "左变温", "上变温" and "007多功能变温" all lead to "20100V",
	 * and therefore to the mutative table.
	 */
	private void initColdCommandName() {
		fridge_cold_command_name.put("冷藏", "201002");
		fridge_cold_command_name.put("冷冻", "201003");
		fridge_cold_command_name.put("左变温", "20100V");
		fridge_cold_command_name.put("上变温", "20100V");
		fridge_cold_command_name.put("007多功能变温", "20100V");
		fridge_cold_command_name.put("右变温", "20100W");
		fridge_cold_command_name.put("下变温", "20100W");
	}

	/**
	 * Keys are the display strings from `fridge_attrArgs` and the values are their codes, so the
	 * two tables invert each other for the numeric entries. For example, "-20" maps to "3010Dk"
	 * and "3010Dk" maps to "-20".
	 */
	private void initColdCommand() {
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

		// The same gear name means a different code per zone: here "弱档" is "3010U7", while in the
		// freeze table it is "3010Dg".
		fridge_cold_command.put("弱档", "3010U7");

		fridge_cold_command.put("中弱档", "3010U6");

		fridge_cold_command.put("中档", "3010U5");

		fridge_cold_command.put("中强档", "3010U4");

		fridge_cold_command.put("强档", "3010U3");

	}

	/**
	 * Same numeric keys as the cold table; only the five gear names point at different codes.
	 */
	private void initFreezeCommand() {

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

		fridge_freeze_command.put("弱档", "3010Dg");

		fridge_freeze_command.put("中弱档", "3010Di");

		fridge_freeze_command.put("中档", "3010Dj");

		fridge_freeze_command.put("中强档", "3010Dk");

		fridge_freeze_command.put("强档", "3010Dm");
	}

	/**
	 * Numeric keys match the other two tables; the mode names at the end invert the named entries
	 * of `fridge_mutative_attrArgs`.
	 */
	private void initMutativeCommand() {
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

		// A second name for "3010U5"; it maps back to "果蔬" through `getFridgeMutativeAttrValue`,
		// and `nameEquals` also lists it as an alias of "果蔬".
		fridge_mutative_command.put("珍品", "3010U5");
	}

	/**
	 * The value tables are stored by reference, so they must be filled here before any lookup
	 * through `getColdCommand`.
	 */
	private void initCommandMap() {
		initColdCommand();
		initFreezeCommand();
		initMutativeCommand();
		fridge_command_map.put("201002", fridge_cold_command);
		fridge_command_map.put("201003", fridge_freeze_command);
		// Both variable-temperature zone codes share one map instance, so an edit to it affects
		// the left and right zones alike.
		fridge_command_map.put("20100V",
				fridge_mutative_command);
		fridge_command_map.put("20100W",
				fridge_mutative_command);
	}

	/**
	 * Also builds `fridge_funcName_map` at its end, so `nameEquals` relies on this method running.
	 */
	private void initDeviceattrNames() {
		device_attrNames.put("201002", "冷藏");
		device_attrNames.put("201003", "冷冻");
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
		device_attrNames.put("20100i", "商场演示");
		device_attrNames.put("20100j", "商场演示");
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

		// Protocol-level codes that have a name here but no entry in the control or value tables.
		device_attrNames.put("2000ZT", "透传数据");
		device_attrNames.put("2000ZU", "结束符占位");
		device_attrNames.put("2000ZV", "保留");
		device_attrNames.put("2000ZW", "SDK发起心跳");
		device_attrNames.put("2000ZY", "查询报警");
		device_attrNames.put("2000ZZ", "查询状态");

		// Codes in the 6010xx range name readings and door states; `fridge_attrArgs` has no
		// entries for them.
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

		// 功能名的别名映射
		HashSet<String> qiangxiaojinghua = new HashSet<String>();
		qiangxiaojinghua.add("强效净化");
		fridge_funcName_map.put("ABT杀菌", qiangxiaojinghua);

		HashSet<String> shangbianwen = new HashSet<String>();
		shangbianwen.add("上变温");
		shangbianwen.add("007多功能变温室");
		shangbianwen.add("007多功能变温");
		fridge_funcName_map.put("左变温", shangbianwen);

		HashSet<String> jiankang = new HashSet<String>();
		jiankang.add("健康");
		fridge_funcName_map.put("除农药", jiankang);

		HashSet<String> xiabianwen = new HashSet<String>();
		xiabianwen.add("下变温");
		fridge_funcName_map.put("右变温", xiabianwen);

		HashSet<String> jinghua = new HashSet<String>();
		jinghua.add("净化功能");
		fridge_funcName_map.put("净化", jinghua);

		// "OF" and "0F" carry the same spelling sets, so any pair of these spellings compares
		// equal whichever side is passed first.
		HashSet<String> of = new HashSet<String>();
		of.add("0F");
		of.add("OF");
		of.add("0f");
		of.add("of");
		of.add("Of");
		fridge_funcName_map.put("OF", of);

		HashSet<String> off = new HashSet<String>();
		off.add("0F");
		off.add("0f");
		off.add("of");
		off.add("Of");
		off.add("OF");
		fridge_funcName_map.put("0F", off);

		// Numeric aliases let a mode name match its temperature text. For example, "软冷冻" matches
		// "-5", which `fridge_attrArgs` shows for "3010D5".
		HashSet<String> rGANG = new HashSet<String>();
		rGANG.add("-5");
		fridge_funcName_map.put("软冷冻", rGANG);

		HashSet<String> Yu_xian = new HashSet<String>();
		Yu_xian.add("-3");
		fridge_funcName_map.put("鱼鲜", Yu_xian);

		HashSet<String> Bao_xian = new HashSet<String>();
		Bao_xian.add("0");
		Bao_xian.add("0°保鲜");
		Bao_xian.add("0°c保鲜");
		fridge_funcName_map.put("保鲜", Bao_xian);

		HashSet<String> bingzhen = new HashSet<String>();
		bingzhen.add("2");
		fridge_funcName_map.put("冰镇", bingzhen);

		HashSet<String> guoshu = new HashSet<String>();
		guoshu.add("5");
		guoshu.add("珍品");
		fridge_funcName_map.put("果蔬", guoshu);

		HashSet<String> ganzao = new HashSet<String>();
		ganzao.add("干燥");
		ganzao.add("变温急冻");
		fridge_funcName_map.put("速变温", ganzao);

	}

	/**
	 * Returns null for a null or empty name and for any name not registered in `initControl`.
	 */
	public ControlCommand getControlCommand(String des) {
		ControlCommand command = null;
		if (!TextUtils.isEmpty(des))
			command = fridge_control_command.get(des);
		return command;
	}

	/**
	 * Returns null for an empty code or an unknown code.
	 */
	public AlarmInfo getAlarmAttrValue(String code) {
		AlarmInfo alarm = null;
		if (!TextUtils.isEmpty(code))
			alarm = fridge_alarm_attrArgs.get(code);
		return alarm;

	}

	/**
	 * Second step of the command lookup. For example, `getColdCommand("201003", "中档")` selects
	 * `fridge_freeze_command` and returns "3010Dj". It returns null if either argument is empty,
	 * if the zone code is unknown, or if the value is missing from that zone's table.
	 */
	public String getColdCommand(String cold_command_name, String des) {
		String command = null;
		if (!TextUtils.isEmpty(des) && !TextUtils.isEmpty(cold_command_name)) {
			HashMap<String, String> commandMap = fridge_command_map
					.get(cold_command_name);
			if (commandMap != null)
				command = commandMap.get(des);
		}
		return command;
	}

	/**
	 * Despite the parameter name, this expects a zone name such as "冷冻" and returns its zone code
	 * ("201003"), or null.
	 */
	public String getColdCommandName(String code) {
		String cold_command_name = null;
		if (!TextUtils.isEmpty(code))
			cold_command_name = fridge_cold_command_name.get(code);
		return cold_command_name;
	}

	/**
	 * Null for empty or unknown codes. The empty-string key in the table is never reached through
	 * this method.
	 */
	public String getFridgeAttrValue(String code) {
		String attr = null;
		if (!TextUtils.isEmpty(code))
			attr = fridge_attrArgs.get(code);
		return attr;
	}

	/**
	 * Same as `getFridgeAttrValue`, but it uses the variable-zone table, whose named modes differ
	 * for five codes.
	 */
	public String getFridgeMutativeAttrValue(String code) {
		String attr = null;
		if (!TextUtils.isEmpty(code))
			attr = fridge_mutative_attrArgs.get(code);
		return attr;
	}

	/**
	 * Returns null for an empty code or one not registered in `initDeviceattrNames`.
	 */
	public String getDeviceAttrName(String code) {
		String name = null;
		if (!TextUtils.isEmpty(code))
			name = device_attrNames.get(code);
		return name;
	}

	/**
	 * Returns -1 for a code that is not in the list, including null, as `ArrayList.indexOf` does.
	 */
	public int getFridgeFreezeLevel(String code) {
		int index = fridge_freeze_levels.indexOf(code);
		return index;
	}

	/**
	 * Inverse of `getFridgeFreezeLevel`. Valid indexes run from 0 to 12; -1 or anything larger
	 * throws `IndexOutOfBoundsException`.
	 */
	public String getFridgeFreezeCommond(int index) {
		return fridge_freeze_levels.get(index);
	}

	/**
	 * Returns 0 to 11, or -1 when the code is not one of the twelve cold levels.
	 */
	public int getFridgeColdLevel(String code) {
		int index = fridge_cold_levels.indexOf(code);
		return index;
	}

	/**
	 * Valid indexes are 0 to 11; any other index throws.
	 */
	public String getFridgeColdCommond(int index) {
		return fridge_cold_levels.get(index);
	}

	/**
	 * Returns 0 to 3, or -1 when the code is not one of the four mode codes.
	 */
	public int getFridgeMutativeLevel(String code) {
		int index = fridge_mutative_levels.indexOf(code);
		return index;
	}

	/**
	 * Valid indexes are 0 to 3; any other index throws.
	 */
	public String getFridgeMutativeCommond(int index) {
		return fridge_mutative_levels.get(index);
	}

	/**
	 * Takes a level code, not a temperature. It returns null for codes without a named gear, for
	 * example "3010Dh".
	 */
	public String getFreezeGear(String temp) {
		return fridge_freeze_gear.get(temp);
	}

	/**
	 * Also returns "0F" for "301000"; any other code outside the five gears gives null.
	 */
	public String getColdGear(String temp) {
		return fridge_cold_gear.get(temp);
	}

	/**
	 * True when both names are equal, which includes both being null. After that, false when
	 * either name is empty. Otherwise it checks each argument's alias set for the other name. For
	 * example, ("果蔬", "珍品") matches through the first set, and ("-3", "鱼鲜") matches only through
	 * the second.
	 */
	public boolean nameEquals(String attrGearName, String retName) {
		boolean isEqual = true;
		if (TextUtils.equals(attrGearName, retName)) {
			return isEqual;
		} else if (TextUtils.isEmpty(attrGearName)
				|| TextUtils.isEmpty(retName)) {
			return false;
		}
		// 同一温区的不同叫法通过映射表双向匹配
		HashSet<String> set = fridge_funcName_map.get(attrGearName);
		if (set != null) {
			for (String item : set) {
				if (TextUtils.equals(item, retName))
					return true;
			}
		}
		// The second lookup catches calls where the alias is passed first and the canonical name
		// second.
		set = fridge_funcName_map.get(retName);
		if (set != null) {
			for (String item : set) {
				if (TextUtils.equals(item, attrGearName))
					return true;
			}
		}
		return false;
	}

}
