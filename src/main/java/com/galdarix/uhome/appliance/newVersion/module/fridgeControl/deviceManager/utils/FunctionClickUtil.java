/*
 * Reports taps on appliance functions as analytics events. Fridge functions are matched by their
 * Chinese name to both MobEventHelper and ClickEffectiveUtils IDs, and two position-based methods
 * map tag positions 0 to 2 onto separate event ranges. Add-device types go straight to
 * MobclickAgent, while blender and kettle mode labels are matched by substring. Every method is
 * static and keeps no state, sends at most one event per call, and ignores a name, position or
 * type it does not recognise. The name-matching methods call equals or contains on funcName, so it
 * must not be null.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils;

import android.content.Context;

import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.umeng.analytics.MobclickAgent;

/**
 * @Description: 功能点击统计
 */

public class FunctionClickUtil {

    /**
     * 都是友盟来源的统计
     */
    public static void umengClickAgent(boolean agent, Context context, String funcName) {
        // Only 变温 and 冷藏 have separate events when agent is true (Fridge_Control_26 and _25).
        // These two branches come first, so with agent true 冷藏 never reaches its plain event
        // Fridge_Control_0.
        if (agent && funcName.equals("变温")) {
            MobEventHelper.onEvent(context, "Fridge_Control_26");
        } else if (agent && funcName.equals("冷藏")) {
            MobEventHelper.onEvent(context, "Fridge_Control_25");
        } else if (funcName.equals("冷藏")) {
            MobEventHelper.onEvent(context, "Fridge_Control_0");
        } else if (funcName.equals("变温")) {
            MobEventHelper.onEvent(context, "Fridge_Control_2");
        } else if (funcName.equals("冷冻")) {
            MobEventHelper.onEvent(context, "Fridge_Control_1");
        } else if (funcName.equals("速冷")) {
            MobEventHelper.onEvent(context, "Fridge_Control_5");
        } else if (funcName.equals("速冻")) {
            MobEventHelper.onEvent(context, "Fridge_Control_4");
        } else if (funcName.equals("人工智能")) {
            MobEventHelper.onEvent(context, "Fridge_Control_6");
        } else if (funcName.equals("净化")) {
            MobEventHelper.onEvent(context, "Fridge_Control_9");
        } else if (funcName.equals("强效净化")) {
            MobEventHelper.onEvent(context, "Fridge_Control_15");
        } else if (funcName.equals("珍品")) {
            MobEventHelper.onEvent(context, "Fridge_Control_8");
        } else if (funcName.equals("急冷")) {
            MobEventHelper.onEvent(context, "Fridge_Control_19");
        } else if (funcName.equals("强效杀菌")) {
            MobEventHelper.onEvent(context, "Fridge_Control_13");
        } else if (funcName.equals("人感")) {
            MobEventHelper.onEvent(context, "Fridge_Control_18");
        } else if (funcName.equals("节能")) {
            MobEventHelper.onEvent(context, "Fridge_Control_28");
        } else if (funcName.equals("环境温度")) {
            MobEventHelper.onEvent(context, "Fridge_Control_29");
        } else if (funcName.equals("007多功能变温室")) {
            MobEventHelper.onEvent(context, "Fridge_Control_3");
        } else if (funcName.equals("快速制冰")) {
            MobEventHelper.onEvent(context, "Fridge_Control_24");
        } else if (funcName.equals("健康卫士")) {
            MobEventHelper.onEvent(context, "Fridge_Control_22");
        } else if (funcName.equals("干燥模式")) {
            MobEventHelper.onEvent(context, "Fridge_Control_21");
        } else if (funcName.equals("保湿")) {
            MobEventHelper.onEvent(context, "Fridge_Control_20");
        } else if (funcName.equals("健康")) {
            MobEventHelper.onEvent(context, "Fridge_Control_17");
        } else if (funcName.equals("变温急冻")) {
            MobEventHelper.onEvent(context, "Fridge_Control_16");
        } else if (funcName.equals("制冰")) {
            MobEventHelper.onEvent(context, "Fridge_Control_23");
        } else if (funcName.equals("环境湿度")) {
            MobEventHelper.onEvent(context, "Fridge_Control_30");
        } else if (funcName.equals("杀菌")) {
            MobEventHelper.onEvent(context, "Fridge_Control_11");
        } else if (funcName.equals("自定义杀菌")) {
            MobEventHelper.onEvent(context, "Fridge_Control_14");
        } else if (funcName.equals("大冷藏")) {
            MobEventHelper.onEvent(context, "Fridge_Control_27");
        }
    }

    public static void ujClickAgent(Context context, String funcName) {
        // Each name is tested by its own if rather than an else chain, but all names differ, so at
        // most one event fires. The IDs mirror umengClickAgent's plain suffixes: for example, 速冷
        // gives Fridge_Control_5 there and 1007000005 here.
        if (funcName.equals("冷藏")) {
            ClickEffectiveUtils.onEvent(context, "1007000000");
        }
        if (funcName.equals("变温")) {
            ClickEffectiveUtils.onEvent(context, "1007000002");
        }
        if (funcName.equals("冷冻")) {
            ClickEffectiveUtils.onEvent(context, "1007000001");
        }
        if (funcName.equals("速冷")) {
            ClickEffectiveUtils.onEvent(context, "1007000005");
        }
        if (funcName.equals("速冻")) {
            ClickEffectiveUtils.onEvent(context, "1007000004");
        }
        if (funcName.equals("人工智能")) {
            ClickEffectiveUtils.onEvent(context, "1007000006");
        }
        if (funcName.equals("净化")) {
            ClickEffectiveUtils.onEvent(context, "1007000009");
        }
        if (funcName.equals("强效净化")) {
            ClickEffectiveUtils.onEvent(context, "1007000015");
        }
        if (funcName.equals("珍品")) {
            ClickEffectiveUtils.onEvent(context, "1007000008");
        }
        if (funcName.equals("急冷")) {
            ClickEffectiveUtils.onEvent(context, "1007000019");
        }
        if (funcName.equals("强效杀菌")) {
            ClickEffectiveUtils.onEvent(context, "1007000013");
        }
        if (funcName.equals("人感")) {
            ClickEffectiveUtils.onEvent(context, "1007000018");
        }
        if (funcName.equals("节能")) {
            ClickEffectiveUtils.onEvent(context, "1007000028");
        }
        if (funcName.equals("环境温度")) {
            ClickEffectiveUtils.onEvent(context, "1007000029");
        }
        if (funcName.equals("007多功能变温室")) {
            ClickEffectiveUtils.onEvent(context, "1007000003");
        }
        if (funcName.equals("快速制冰")) {
            ClickEffectiveUtils.onEvent(context, "1007000024");
        }
        if (funcName.equals("健康卫士")) {
            ClickEffectiveUtils.onEvent(context, "1007000022");
        }
        if (funcName.equals("干燥模式")) {
            ClickEffectiveUtils.onEvent(context, "1007000021");
        }
        if (funcName.equals("保湿")) {
            ClickEffectiveUtils.onEvent(context, "1007000020");
        }
        if (funcName.equals("健康")) {
            ClickEffectiveUtils.onEvent(context, "1007000017");
        }
        if (funcName.equals("变温急冻")) {
            ClickEffectiveUtils.onEvent(context, "1007000016");
        }
        // This is the last name checked. Names that umengClickAgent handles but this method does
        // not, such as 环境湿度, 杀菌, 自定义杀菌 and 大冷藏, send no event through this path.
        if (funcName.equals("制冰")) {
            ClickEffectiveUtils.onEvent(context, "1007000023");
        }

    }

    public static void umengGuesGoodAgent(Context context, int tag_position) {
        // Positions 0, 1 and 2 send Fridge_Control_212 to _214. Negative or larger positions send
        // nothing.
        switch (tag_position) {
            case 0:
                MobEventHelper.onEvent(context, "Fridge_Control_212");
                break;

            case 1:
                MobEventHelper.onEvent(context, "Fridge_Control_213");

                break;
            case 2:
                MobEventHelper.onEvent(context, "Fridge_Control_214");
                break;

            default:
                break;
        }
    }

    public static void umengCommandAgent(Context context, int tag_position) {
        // Same scheme as umengGuesGoodAgent but with IDs Fridge_Control_218 to _220, so the two
        // methods never report the same event for a position.
        switch (tag_position) {
            case 0:
                MobEventHelper.onEvent(context, "Fridge_Control_218");
                break;

            case 1:
                MobEventHelper.onEvent(context, "Fridge_Control_219");
                break;
            case 2:
                MobEventHelper.onEvent(context, "Fridge_Control_220");
                break;

            default:
                break;
        }
    }

    /**
     * 添加设备埋点
     *
     * @param context
     * @param type
     */
    public static void umengAddDevice(Context context, int type) {
        // Unlike the other methods, this calls MobclickAgent directly rather than going through
        // MobEventHelper. Types 0 to 2 map to UM_HOME_111 to UM_HOME_113, and any other type is
        // ignored.
        switch (type) {
            case 0:
                MobclickAgent.onEvent(context, "UM_HOME_111");
                break;
            case 1:
                MobclickAgent.onEvent(context, "UM_HOME_112");
                break;
            case 2:
                MobclickAgent.onEvent(context, "UM_HOME_113");
                break;
            default:
                break;
        }

    }

    /**
     * 破壁机功能的统计
     *
     * @param context
     * @param funcName
     */
    public static void umengPoBiJiFunctionAgent(Context context, String funcName) {
        // Matching uses contains, so longer labels still match, and the first branch wins: a label
        // containing both 热饮 and 冷饮 counts only as 热饮. The spellings 蔬果 and 果蔬 are reported as one
        // event.
        if (funcName.contains("蔬果") || funcName.contains("果蔬")) {
            MobEventHelper.onEvent(context, "Fridge_Control_221");
        } else if (funcName.contains("热饮")) {
            MobEventHelper.onEvent(context, "Fridge_Control_222");
        } else if (funcName.contains("磨粉")) {
            MobEventHelper.onEvent(context, "Fridge_Control_223");
        } else if (funcName.contains("酱料")) {
            MobEventHelper.onEvent(context, "Fridge_Control_224");
        } else if (funcName.contains("冷饮")) {
            MobEventHelper.onEvent(context, "Fridge_Control_225");
        }

    }

    /**
     * 烧水壶功能的统计
     *
     * @param context
     * @param funcName
     */
    public static void umengKettleFunctionAgent(Context context, String funcName) {
        // Matching is by substring with the first branch winning. For example, the label "预约烧水"
        // reports UM_KETTLE_CONTROL_01 for 烧水 and never _07 for 预约, because 烧水 is tested first.
        if (funcName.contains("烧水")) {
            MobEventHelper.onEvent(context, "UM_KETTLE_CONTROL_01");
        } else if (funcName.contains("养生汤")) {
            MobEventHelper.onEvent(context, "UM_KETTLE_CONTROL_02");
        } else if (funcName.contains("药膳")) {
            MobEventHelper.onEvent(context, "UM_KETTLE_CONTROL_03");
        } else if (funcName.contains("煮茶")) {
            MobEventHelper.onEvent(context, "UM_KETTLE_CONTROL_04");
        } else if (funcName.contains("智能调奶")) {
            MobEventHelper.onEvent(context, "UM_KETTLE_CONTROL_05");
        } else if (funcName.contains("除氯")) {
            MobEventHelper.onEvent(context, "UM_KETTLE_CONTROL_06");
        } else if (funcName.contains("预约")) {
            MobEventHelper.onEvent(context, "UM_KETTLE_CONTROL_07");
        }
    }

}
