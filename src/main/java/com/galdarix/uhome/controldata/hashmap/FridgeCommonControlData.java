/*
 * Holds the lookup tables that translate between a refrigerator's device codes and the names and
 * values the app shows or sends. One shared instance is built on first use. Its constructor runs
 * init, which fills the alarm, control, command, name, attribute and level tables; the public
 * getters only read them afterwards. Outgoing settings go through getColdCommandName and then
 * getColdCommand (compartment name to attribute code, then display value to setting code), and
 * on/off features go through getControlCommand. Incoming codes turn back into text through
 * getFridgeAttrValue, getFridgeMutativeAttrValue, getDeviceAttrName and the gear getters.
 * nameEquals uses an alias table so that different labels standing for one command compare equal.
 */
package com.galdarix.uhome.controldata.hashmap;

import android.content.Context;
import android.text.TextUtils;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceDaoUtils;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.domain.control.AlarmInfo;
import com.galdarix.uhome.domain.control.ControlCommand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * The protected constructor and the protected tables and init methods let a subclass replace parts
 * of the data. Code outside the package that does not subclass gets an instance only through
 * getInstance.
 */
public class FridgeCommonControlData {

    /**
     * Set in initAlarm from the constructor's argument, which is the context of the first
     * getInstance call, and held for the object's lifetime.
     */
    Context context = null;

    /**
     * Attribute code to display name. Both codes of an on/off pair map to the same name: 201005
     * and 201015 both give 人工智能. The name therefore says which function a report concerns, while
     * fridge_attrArgs gives its state.
     */
    protected HashMap<String, String> device_attrNames = new HashMap<>();
    /**
     * Status code to shown value. The 3010 codes give degree strings (3010Di gives -18, 3010U5
     * gives 5), and the 2010 switch codes give ON or OFF.
     */
    protected HashMap<String, String> fridge_attrArgs = new HashMap<>();
    /**
     * Ordered code lists in which a code's index is the level number used by the matching
     * getFridge...Level and getFridge...Commond pair.
     */
    private ArrayList<String> fridge_freeze_levels = new ArrayList<>();
    private ArrayList<String> fridge_cold_levels = new ArrayList<>();
    private ArrayList<String> fridge_mutative_levels = new ArrayList<>();
    /**
     * Covers the same codes as fridge_attrArgs for the variable compartment, but some codes read
     * as labels instead of degrees: 3010D5 gives 软冷冻 here and -5 there.
     */
    protected HashMap<String, String> fridge_mutative_attrArgs = new HashMap<>();
    /**
     * Function name to a ControlCommand built from two codes. Several names share one code pair,
     * for example 净化 and 净化功能, or 速变温, 变温急冻 and 干燥.
     */
    protected HashMap<String, ControlCommand> fridge_control_command = new HashMap<>();
    /**
     * Display value to setting code, with one table per compartment kind. The numeric keys are the
     * same in all three tables, but the gear and label keys differ: 中档 gives 3010U5 in the cold
     * table and 3010Dj in the freeze table.
     */
    protected HashMap<String, String> fridge_cold_command = new HashMap<>();
    protected HashMap<String, String> fridge_freeze_command = new HashMap<>();
    protected HashMap<String, String> fridge_mutative_command = new HashMap<>();
    /**
     * Attribute code to one of the three tables above, so getColdCommand can pick a table from the
     * code that getColdCommandName returns. The map stores references, so 20100V and 20100W share
     * the single mutative table object.
     */
    protected HashMap<String, HashMap<String, String>> fridge_command_map = new HashMap<String, HashMap<String, String>>();
    /**
     * Compartment name to attribute code; several names fold onto 20100V or 20100W.
     */
    protected HashMap<String, String> fridge_cold_command_name = new HashMap<>();
    /**
     * Alarm code to its AlarmInfo, read through getAlarmAttrValue.
     */
    private HashMap<String, AlarmInfo> fridge_alarm_attrArgs = new HashMap<>();
    /**
     * Reverse of the gear entries in the cold and freeze command tables: 3010U7 gives 弱档 because
     * fridge_cold_command maps 弱档 to 3010U7. Both gear maps are filled inside initFridgeattrArgs
     * rather than by a method of their own.
     */
    protected HashMap<String, String> fridge_cold_gear = new HashMap<>();
    protected HashMap<String, String> fridge_freeze_gear = new HashMap<>();
    /**
     * Name to the set of names that nameEquals accepts as the same. Either argument of nameEquals
     * is tried as a key.
     */
    protected HashMap<String, HashSet<String>> fridge_funcName_map = new HashMap<>();
    protected HashMap<String, String> fridge_cold__attrArgs = new HashMap<>();
    protected HashMap<String, String> fridge_freeze_attrArgs = new HashMap<>();
    protected HashMap<String, String> fridge_moisture_command = new HashMap<>();
    protected HashMap<String, String> fridge_moisture_attrArgs = new HashMap<>();

    /**
     * Created by the first getInstance call and never replaced afterwards.
     */
    private static FridgeCommonControlData mInstance = null;

    /**
     * Because init runs inside the constructor, a subclass override of a protected init method
     * runs before that subclass's own field initializers. Such an override cannot rely on fields
     * the subclass initializes.
     */
    protected FridgeCommonControlData(Context context) {
        init(context);
    }

    /**
     * No step reads a table that another step fills, so reordering these calls does not change the
     * tables' contents. initCommandMap builds its three command tables itself before registering
     * them.
     */
    private void init(Context context) {
        initAlarm(context);
        initControl();
        initColdCommandName();
        initCommandMap();
        initDeviceattrNames();
        initFridgeattrArgs();
        initFreezeLevels();
        initColdLevels();
        initMutativeLevels();
        initMutativeattrArgs();
    }

    /**
     * 变温室 状态码
     */
    protected void initMutativeattrArgs() {
        // Each code maps to a degree string, from 3010Dk (-20) to 3010Ua (10). The exceptions are
        // 301000, which gives OF, and five codes that give the labels 软冷冻, 鱼鲜, 保鲜, 冰镇 and 果蔬.
        // Those labels are also keys of fridge_mutative_command, so 鱼鲜 maps to 3010D3 there and
        // 3010D3 maps back to 鱼鲜 here.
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
     * 变温室档位设置
     */
    private void initMutativeLevels() {
        // Four codes, so the levels are 0 to 3: 3010D3 is level 0 and 3010U5 is level 3. In order,
        // they are the codes labelled 鱼鲜, 保鲜, 冰镇 and 果蔬 in fridge_mutative_attrArgs.
        fridge_mutative_levels.add("3010D3");
        fridge_mutative_levels.add("3010U0");
        fridge_mutative_levels.add("3010U2");
        fridge_mutative_levels.add("3010U5");
    }

    /**
     * 冷藏档位设置
     */
    protected void initColdLevels() {
        // Twelve codes. By fridge_attrArgs they run upward from 3010U0 (0) through 3010Ua (10),
        // followed by 3010Uh (17) as level 11.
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
     * 冷冻档位设置
     */
    protected void initFreezeLevels() {
        // Thirteen codes, from 3010Dq (-26 in fridge_attrArgs) up to 3010De (-14). Level 0 is the
        // lowest temperature and level 12 the highest; 3010Di sits at index 8.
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
     * 冷冻冷藏状态码
     */
    protected void initFridgeattrArgs() {
        // Temperature codes give plain degree strings here, whatever the compartment. The 3010U
        // block counts up from 3010U0 (0), and the 3010D block counts down from 3010D1 (-1) to
        // 3010Dq (-26).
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
        // Switch codes come in the pairs that initControl registers, one code giving ON and the
        // other OFF. For example, 201005 gives ON and 201015 gives OFF for the pair stored under
        // 人工智能.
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
        // The gear tables are filled here as well. A subclass that overrides initFridgeattrArgs
        // without calling the parent leaves them empty, and getColdGear and getFreezeGear then
        // return null.
        fridge_cold_gear.put("3010U7", "弱档");
        fridge_cold_gear.put("3010U6", "中弱档");
        fridge_cold_gear.put("3010U5", "中档");
        fridge_cold_gear.put("3010U4", "中强档");
        fridge_cold_gear.put("3010U3", "强档");
        fridge_cold_gear.put("301000", "0F");
        fridge_freeze_gear.put("3010Dg", "弱档");
        fridge_freeze_gear.put("3010Di", "中弱档");
        fridge_freeze_gear.put("3010Dj", "中档");
        fridge_freeze_gear.put("3010Dk", "中强档");
        fridge_freeze_gear.put("3010Dm", "强档");
        fridge_attrArgs.put("20100P", "ON");
        fridge_attrArgs.put("20100Q", "OFF");
        fridge_attrArgs.put("201011", "ON");
        fridge_attrArgs.put("201012", "OFF");
        // 20100i and 20100j already hold these same values, so these puts leave every lookup
        // unchanged.
        fridge_attrArgs.put("20100i", "ON");
        fridge_attrArgs.put("20100j", "OFF");
    }

    /**
     * Stores the context, then builds each alarm entry with its first value read from string
     * resources. The texts therefore follow the context's language at the moment the shared
     * instance is built. The third argument splits the entries into three groups: 1 for the six
     * entries that carry a code such as E1, 3 for the seven entries with an empty code, and 4 for
     * 501000.
     */
    private void initAlarm(Context context) {
        this.context = context;
        fridge_alarm_attrArgs.put("50100d", new AlarmInfo(
                context.getString(R.string.freez_room_error), "E1",
                1, R.string.dialog_msg_advise));
        fridge_alarm_attrArgs.put("50100f", new AlarmInfo(
                context.getString(R.string.freez_room_error), "Ed",
                1, R.string.dialog_msg_advise));
        fridge_alarm_attrArgs.put("50100i", new AlarmInfo(
                context.getString(R.string.ice_machine_error), "Er",
                1, R.string.dialog_msg_advise_feeze));
        fridge_alarm_attrArgs.put("50100j", new AlarmInfo(
                context.getString(R.string.refrigerating_abnormal_error), "EC",
                1, R.string.dialog_msg_advise));
        fridge_alarm_attrArgs.put("50100o", new AlarmInfo(
                context.getString(R.string.refrigerating_abnormal_error), "E6",
                1, R.string.dialog_msg_advise));
        fridge_alarm_attrArgs.put("50100u", new AlarmInfo(
                context.getString(R.string.temperature_error), "EE",
                1, 0));
        fridge_alarm_attrArgs.put("50100v", new AlarmInfo(
                context.getString(R.string.refrigeration_door_warm_1), "",
                3, R.string.dialog_msg_advise_gate));
        fridge_alarm_attrArgs.put("50100w", new AlarmInfo(
                context.getString(R.string.refrigeration_door_warm_2), "",
                3, R.string.dialog_msg_advise_gate));
        fridge_alarm_attrArgs.put("50100y", new AlarmInfo(
                context.getString(R.string.freez_door_warm_1), "", 3,
                R.string.dialog_msg_advise_gate));
        fridge_alarm_attrArgs.put("50100z", new AlarmInfo(
                context.getString(R.string.freez_door_warm_2), "", 3,
                R.string.dialog_msg_advise_gate));
        fridge_alarm_attrArgs.put("50100A", new AlarmInfo(
                context.getString(R.string.ice_door_warm), "", 3,
                R.string.dialog_msg_advise_gate));
        fridge_alarm_attrArgs.put("50100B", new AlarmInfo(
                context.getString(R.string.temperature_door_warm), "", 3,
                R.string.dialog_msg_advise_gate));
        fridge_alarm_attrArgs.put("501000", new AlarmInfo(
                context.getString(R.string.alarm_lifted), "", 4,
                0));
        fridge_alarm_attrArgs.put("50100D", new AlarmInfo(
                context.getString(R.string.door_in_door_warm), "", 3,
                R.string.dialog_msg_advise_gate));

    }

    /**
     * Each name maps to a pair of codes. Where both codes appear in fridge_attrArgs, the first is
     * the one read as ON and the second the one read as OFF; for example, 冷藏室 is 20100f then
     * 20100e, and 变温室 is 20100M then 20100L.
     */
    protected void initControl() {

        fridge_control_command.put("人工智能", new ControlCommand("201005",
                "201015"));

        fridge_control_command.put("假日", new ControlCommand("201006",
                "201016"));

        fridge_control_command.put("速冻", new ControlCommand("201007",
                "201017"));

        fridge_control_command.put("速冷", new ControlCommand("201008",
                "201018"));

        fridge_control_command.put("净化", new ControlCommand("201009",
                "20100a"));
        fridge_control_command.put("净化功能", new ControlCommand("201009",
                "20100a"));

        fridge_control_command.put("速变温", new ControlCommand("20100b",
                "20100k"));

        fridge_control_command.put("变温急冻", new ControlCommand("20100b",
                "20100k"));
        fridge_control_command.put("干燥", new ControlCommand("20100b",
                "20100k"));

        fridge_control_command.put("大冷藏", new ControlCommand("20100c",
                "20100d"));

        fridge_control_command.put("冷藏室", new ControlCommand("20100f",
                "20100e"));

        fridge_control_command.put("人感", new ControlCommand("20100g",
                "20100h"));

        fridge_control_command.put("商场演示", new ControlCommand("20100i",
                "20100j"));

        fridge_control_command.put("杀菌", new ControlCommand("20100l", "20100m"));

        fridge_control_command.put("节能", new ControlCommand("20100n", "20100o"));

        fridge_control_command.put("华氏度", new ControlCommand("20100p",
                "20100q"));

        fridge_control_command.put("ABT杀菌", new ControlCommand("20100r",
                "20100s"));
        fridge_control_command.put("强效净化", new ControlCommand("20100r",
                "20100s"));

        fridge_control_command.put("急冻室", new ControlCommand("20100t",
                "20100u"));

        fridge_control_command.put("健康卫士", new ControlCommand("20100v",
                "20100w"));

        fridge_control_command.put("除农药", new ControlCommand("20100x",
                "20100y"));
        fridge_control_command.put("健康", new ControlCommand("20100x",
                "20100y"));

        fridge_control_command.put("变温室2", new ControlCommand("20100N",
                "20100z"));

        // Entries that repeat one code in both positions, such as 关机, 开机 and the three ice entries
        // below, yield the same code whichever slot a caller reads.
        fridge_control_command.put("关机", new ControlCommand("20100A",
                "20100A"));

        fridge_control_command.put("开机", new ControlCommand("20100B",
                "20100B"));

        fridge_control_command.put("制冰", new ControlCommand("20100C",
                "20100D"));

        fridge_control_command.put("取冰水模式", new ControlCommand("20100E",
                "20100E"));

        fridge_control_command.put("取碎冰模式", new ControlCommand("20100F",
                "20100F"));

        fridge_control_command.put("取整冰模式", new ControlCommand("20100G",
                "20100G"));

        fridge_control_command.put("快速制冰", new ControlCommand("20100H",
                "20100I"));

        fridge_control_command.put("保鲜灯", new ControlCommand("20100J",
                "20100K"));

        fridge_control_command.put("变温室", new ControlCommand("20100M",
                "20100L"));

        // All door names and 强制解除 share one code pair, so the name alone does not change which
        // codes these entries carry.
        fridge_control_command.put("冷藏室门", new ControlCommand("301001",
                "301000"));
        fridge_control_command.put("冷冻室门", new ControlCommand("301001",
                "301000"));
        fridge_control_command.put("变温室门", new ControlCommand("301001",
                "301000"));
        fridge_control_command.put("冷藏室2门", new ControlCommand("301001",
                "301000"));
        fridge_control_command.put("冷冻室2门", new ControlCommand("301001",
                "301000"));
        fridge_control_command.put("制冰机门", new ControlCommand("301001",
                "301000"));
        fridge_control_command.put("吧台门", new ControlCommand("301001",
                "301000"));
        fridge_control_command.put("强制解除", new ControlCommand("301001",
                "301000"));
        fridge_control_command.put("停止报警", new ControlCommand("2000ZX",
                "2000ZX"));

        fridge_control_command.put("环境温度", new ControlCommand("601005",
                "601005"));

        fridge_control_command.put("急冷", new ControlCommand("20100P",
                "20100Q"));

        fridge_control_command.put("珍品", new ControlCommand("201011",
                "201012"));

        fridge_control_command.put("强效杀菌",
                new ControlCommand("20100l", "20100m"));

        fridge_control_command.put("特殊型号节能",
                new ControlCommand("20100i", "20100j"));

        fridge_control_command.put("智能冷鲜坊",
                new ControlCommand("201019", "65278"));
    }

    /**
     * 冷藏 and 冷冻 give the attribute codes that select the cold and freeze tables in
     * fridge_command_map. 左变温 is not a key here; the names 上变温, 007多功能变温 and 大变温 give 20100V,
     * while 右变温, 下变温 and 小变温 give 20100W. device_attrNames names those same two codes 左变温 and 右变温.
     */
    protected void initColdCommandName() {
        LogUtil.i("control", "parent initColdCommandName");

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
     * Inverse of the temperature part of fridge_attrArgs: each degree string maps back to its
     * code, so -18 gives 3010Di. Three spellings (关闭, 0F and OF) all give 301000. The gear keys at
     * the end mirror fridge_cold_gear.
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
        fridge_cold_command.put("弱档", "3010U7");
        fridge_cold_command.put("中弱档", "3010U6");
        fridge_cold_command.put("中档", "3010U5");
        fridge_cold_command.put("中强档", "3010U4");
        fridge_cold_command.put("强档", "3010U3");
    }

    /**
     * Has the same numeric keys as the cold table; only the gear keys differ. They point into the
     * 3010D range, from 弱档 at 3010Dg (-16) to 强档 at 3010Dm (-22), mirroring fridge_freeze_gear.
     */
    protected void initFreezeCommand() {

        LogUtil.i("control", "freeze command hashmap");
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
     * Has the numeric keys of the other two tables plus label keys. 果蔬, 珍品 and 冷藏 all give 3010U5,
     * and 3010U5 reads back as 果蔬 through fridge_mutative_attrArgs. A value set as 珍品 is therefore
     * shown as 果蔬, which nameEquals counts as equal only when 珍品 is in the 果蔬 alias set. 解冻 gives
     * 3010U1, which reads back as 1.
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
        fridge_mutative_command.put("解冻", "3010U1");

    }

    /**
     * Only 201002, 201003, 20100V and 20100W get a table, so getColdCommand returns null for any
     * other code.
     */
    protected void initCommandMap() {
        initColdCommand();
        initFreezeCommand();
        initMutativeCommand();
        fridge_command_map.put("201002", fridge_cold_command);
        fridge_command_map.put("201003", fridge_freeze_command);
        fridge_command_map.put("20100V", fridge_mutative_command);
        fridge_command_map.put("20100W", fridge_mutative_command);
    }

    protected void initDeviceattrNames() {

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

        device_attrNames.put("601005", "环境温度");

        device_attrNames.put("601006", "环境湿度");

        /**急冷*/
        device_attrNames.put("20100P", "急冷");

        device_attrNames.put("20100Q", "急冷");


        /**珍品*/
        device_attrNames.put("201011", "珍品");

        device_attrNames.put("201012","珍品");

        /**强效杀菌*/
        device_attrNames.put("20100l","强效杀菌");

        // Together with the put just above, this replaces the 杀菌 names stored earlier for 20100l
        // and 20100m. getDeviceAttrName therefore returns 强效杀菌 for both codes.
        device_attrNames.put("20100m","强效杀菌");

        /** 智能冷鲜坊*/
        device_attrNames.put("201019", "智能冷鲜坊");

        device_attrNames.put("65278","智能冷鲜坊");

        // Alias sets for nameEquals. Each set is keyed by one name and lists the names treated as
        // the same, and sets are not chained. So 上变温 and 大变温 do not compare equal to each other,
        // although both sit in the 左变温 set.
        HashSet<String> valueSet_abt = new HashSet<>();
        valueSet_abt.add("强效净化");
        fridge_funcName_map.put("ABT杀菌", valueSet_abt);

        HashSet<String> valueSet_left = new HashSet<>();
        valueSet_left.add("上变温");
        valueSet_left.add("007多功能变温室");
        valueSet_left.add("007多功能变温");
        valueSet_left.add("大变温");
        fridge_funcName_map.put("左变温", valueSet_left);

        HashSet<String> valueSet_ch_cl = new HashSet<>();
        valueSet_ch_cl.add("健康");
        fridge_funcName_map.put("除农药", valueSet_ch_cl);

        HashSet<String> valueSet_yubianwen = new HashSet<>();
        valueSet_yubianwen.add("下变温");
        valueSet_yubianwen.add("小变温");
        fridge_funcName_map.put("右变温", valueSet_yubianwen);

        HashSet<String> valueSet_yueguang = new HashSet<>();
        valueSet_yueguang.add("净化功能");
        fridge_funcName_map.put("净化", valueSet_yueguang);

        // OF and 0F each compare equal to any of the five spellings, because each is a key whose
        // set holds them all. Two spellings that are not keys do not match: nameEquals("of", "0f")
        // is false.
        HashSet<String> valueSet_off1 = new HashSet<>();
        valueSet_off1.add("0F");
        valueSet_off1.add("OF");
        valueSet_off1.add("0f");
        valueSet_off1.add("of");
        valueSet_off1.add("Of");
        fridge_funcName_map.put("OF", valueSet_off1);

        HashSet<String> valueSet_off2 = new HashSet<>();
        valueSet_off2.add("0F");
        valueSet_off2.add("0f");
        valueSet_off2.add("of");
        valueSet_off2.add("Of");
        valueSet_off2.add("OF");
        fridge_funcName_map.put("0F", valueSet_off2);

        // Each variable-compartment label maps to the degree string of its own code. 软冷冻 maps to
        // -5, matching 3010D5 in fridge_attrArgs, and 鱼鲜 maps to -3, matching 3010D3.
        HashSet<String> value_ruanlengdong = new HashSet<>();
        value_ruanlengdong.add("-5");
        fridge_funcName_map.put("软冷冻", value_ruanlengdong);

        HashSet<String> value_yuxian = new HashSet<>();
        value_yuxian.add("-3");
        fridge_funcName_map.put("鱼鲜", value_yuxian);

        HashSet<String> value_p0 = new HashSet<>();
        value_p0.add("0");
        value_p0.add("0°保鲜");
        value_p0.add("0°c保鲜");
        fridge_funcName_map.put("保鲜", value_p0);

        HashSet<String> value_bz = new HashSet<>();
        value_bz.add("2");
        fridge_funcName_map.put("冰镇", value_bz);

        HashSet<String> value_guoshu = new HashSet<>();
        value_guoshu.add("5");
        // The device is looked up once, while the shared instance is built, so this alias set
        // depends on whichever device is current at that moment. If no device is found, 珍品 is
        // included.
        DeviceBean deviceBean = DeviceDaoUtils.getDeviceInfo(UserLoginConstant.getRealName());
        // this device type does not treat 珍品 as an alias of 果蔬
        if (deviceBean == null || !deviceBean.getTypeId().equals("111c120024000810010200618005090000000000000061800510000000000000")){
            value_guoshu.add("珍品");
        }
        value_guoshu.add("冷藏");
        fridge_funcName_map.put("果蔬", value_guoshu);

        HashSet<String> value_ganzao = new HashSet<>();
        value_ganzao.add("干燥");
        value_ganzao.add("变温急冻");
        fridge_funcName_map.put("速变温", value_ganzao);
    }

    /**
     * Only the first call builds the instance, using that call's context. Later calls return the
     * same object whatever arguments they pass.
     */
    public static FridgeCommonControlData getInstance(Context context,
                                                      String typeId) {

        if (mInstance == null) {
            mInstance = new FridgeCommonControlData(context);
        }
        return mInstance;
    }

    /**
     * 通过属性名获取控制命令
     **/
    public ControlCommand getControlCommand(String name) {
        // Empty or unknown names give null. 速冻 gives the pair 201007/201017.
        if (TextUtils.isEmpty(name)) {
            return null;
        }

        return fridge_control_command.get(name);
    }

    /**
     * 获取报警英文代码的中文属性
     **/
    public AlarmInfo getAlarmAttrValue(String type) {

        // 50100d gives the entry whose code is E1; an empty or unknown alarm code gives null.
        if (TextUtils.isEmpty(type)) {
            return null;
        }

        return fridge_alarm_attrArgs.get(type);
    }

    /**
     * 获取底层代码的英文命令
     **/
    public String getColdCommand(String code, String name) {
        // Two-step lookup: code selects the compartment table and name selects the value within
        // it. getColdCommand("201003", "-18") returns 3010Di, and getColdCommand("20100V", "鱼鲜")
        // returns 3010D3, where 20100V is what getColdCommandName gives for 大变温.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(code)) {
            return null;
        }

        // A code with no registered table gives null instead of throwing.
        HashMap<String, String> temMap = fridge_command_map.get(code);
        return temMap == null ? null : temMap.get(name);
    }

    /**
     * 获取冷藏变温属性名对应的命令码
     **/
    public String getColdCommandName(String code) {

        // 大变温 gives 20100V and 冷藏 gives 201002; an unknown name gives null.
        if (TextUtils.isEmpty(code)) {
            return null;
        }

        return fridge_cold_command_name.get(code);
    }

    /**
     * 获取冷藏冷冻底层码对应的英文代码
     **/
    public String getFridgeAttrValue(String typeId, String type) {
        // 3010Di gives -18, 201015 gives OFF, and 301000 gives 0F.
        if (TextUtils.isEmpty(type)) {
            return null;
        }

        return fridge_attrArgs.get(type);
    }

    /**
     * 获取变温室底层码对应的英文代码
     **/
    public String getFridgeMutativeAttrValue(String type) {
        if (TextUtils.isEmpty(type)) {
            return null;
        }

        // 3010D3 gives 鱼鲜, whereas getFridgeAttrValue gives -3 for the same code.
        return fridge_mutative_attrArgs.get(type);
    }

    /**
     * 获取保鲜底层码对应的英文代码
     **/
    public String getFridgeMoistureAttrValue(String type) {
        if (TextUtils.isEmpty(type)) {
            return null;
        }

        return fridge_moisture_attrArgs.get(type);
    }

    /**
     * 获取冷冻室底层码对应的英文代码
     **/
    public String getFridgeFreezeAttrValue(String type) {
        if (TextUtils.isEmpty(type)) {
            return null;
        }

        return fridge_freeze_attrArgs.get(type);
    }

    /**
     * 获取冷藏室底层码对应的英文代码
     **/
    public String getFridgeColdAttrValue(String type) {
        if (TextUtils.isEmpty(type)) {
            return null;
        }

        return fridge_cold__attrArgs.get(type);
    }

    /**
     * Returns the function name for either code of a pair: 201015 gives 人工智能, the same as 201005.
     */
    public String getDeviceAttrName(String type) {
        if (TextUtils.isEmpty(type)) {
            return null;
        }

        return device_attrNames.get(type);
    }

    /**
     * 获取冷冻温度档位
     **/
    public int getFridgeFreezeLevel(String type) {
        // Returns the index in the freeze list, or -1 for a code not in it; 3010Dq gives 0 and
        // 3010De gives 12.
        return fridge_freeze_levels.indexOf(type);
    }

    /**
     * 获取冷冻温度档位对应的命令
     **/
    public String getFridgeFreezeCommond(int type) {
        // Inverse of getFridgeFreezeLevel for indexes 0 to 12. Outside that range, ArrayList.get
        // throws IndexOutOfBoundsException, and that includes the -1 returned for an unknown code.
        return fridge_freeze_levels.get(type);
    }

    /**
     * 获取冷藏温度档位
     **/
    public int getFridgeColdLevel(String type) {
        // 3010U0 gives 0 and 3010Uh gives 11; codes not in the list give -1.
        return fridge_cold_levels.indexOf(type);
    }

    /**
     * 获取冷藏温度档位对应的命令
     **/
    public String getFridgeColdCommond(int type) {
        // Valid for indexes 0 to 11; any other value throws IndexOutOfBoundsException.
        return fridge_cold_levels.get(type);
    }

    public int getFridgeMutativeLevel(String type) {
        // Only the four listed codes have an index. 3010D5 gives -1 even though it has a label.
        return fridge_mutative_levels.indexOf(type);
    }

    public String getFridgeMutativeCommond(int type) {
        // Valid for indexes 0 to 3; index 2 gives 3010U2.
        return fridge_mutative_levels.get(type);
    }

    public String getFridgeMutativeCommond(String type) {
        // Reads the same table that getColdCommand uses for 20100V and 20100W, but without the
        // empty check. 果蔬 gives 3010U5, and null or unknown keys give null.
        return fridge_mutative_command.get(type);
    }

    public String getFreezeGear(String name) {
        // Code to gear label: 3010Dj gives 中档, and codes without a gear give null.
        return fridge_freeze_gear.get(name);
    }

    public String getColdGear(String name) {
        // 3010U5 gives 中档 and 301000 gives 0F.
        return fridge_cold_gear.get(name);
    }

    /**同等含义的属性值共用相同指令时使用*/
    public boolean nameEquals(String oldName, String newName) {
        // Identical strings match before any lookup, and so do two nulls.
        if (TextUtils.equals(oldName, newName)) {
            return true;
        }
        // An empty or null name matches only an identical one and never reaches the alias sets.
        if (TextUtils.isEmpty(oldName) || TextUtils.isEmpty(newName)) {
            return false;
        }
        // The check runs in both directions because each alias set is stored under one key only.
        // nameEquals("珍品", "果蔬") finds no set for 珍品, then finds 珍品 in the set for 果蔬 and returns
        // true, unless the device-type check left 珍品 out.
        HashSet<String> oldNameSet = fridge_funcName_map.get(oldName);
        if (oldNameSet != null) {
            for (String name : oldNameSet) {
                if (TextUtils.equals(name, newName)) {
                    return true;
                }
            }
        }
        HashSet<String> newNameSet = fridge_funcName_map.get(newName);
        if (newNameSet != null) {
            for (String name : newNameSet) {
                if (TextUtils.equals(name, oldName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
