/*
 * Blocks repeated taps using one shared timestamp, reports user actions, and holds the string
 * action codes that callers pass in. isFastDoubleClick compares the current wall-clock time with
 * lastClickTime. It moves lastClickTime forward only when it lets a tap through, so it should be
 * checked once per tap, before the tap is acted on. onEvent and onBindEvent each put the given
 * code under the key "actioncode" in a fresh map and log it. They then send the map to
 * MobEvent.onEvent under a fixed event name, and afterwards send the bare code to
 * MobEventHelper.onEvent. No method here reads the constants; their values are plain strings, and
 * some values repeat under different names.
 */
package com.galdarix.uhome.common.util;

import android.content.Context;
import android.util.Log;

import com.galdarix.uhome.uAnalytics.MobEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * Every member is static, so there is no instance state. The only mutable state is lastClickTime,
 * which every caller in the process shares.
 */
public class ClickEffectiveUtils {
    /**
     * Log tag built from the simple class name, "ClickEffectiveUtils". onEvent and onBindEvent use
     * it for their error-level log lines.
     */
    private static final String TAG = ClickEffectiveUtils.class.getSimpleName();
    /**
     * Epoch time in milliseconds of the last tap that isFastDoubleClick let through. It starts at
     * 0, so the first call in a process returns false for any window shorter than the current
     * epoch time. Because it is one static field, a tap accepted on one button also blocks a tap
     * on any other button or screen that falls inside the window.
     */
    private static long lastClickTime;

    /**
     * Returns true when the call comes less than spaceTime milliseconds after the last accepted
     * tap. Otherwise it returns false and records the current time, and it records the time only
     * in that case. Rejected taps do not move the timestamp, so a burst is measured from its first
     * accepted tap. With spaceTime 500, a tap accepted at t=1000 makes a tap at 1300 return true,
     * while a tap at 1600 returns false (600 is not below 500) and becomes the new reference. A
     * spaceTime of zero or less gives false whenever the clock has not gone backwards.
     */
    public static boolean isFastDoubleClick(long spaceTime) {
        // This is wall-clock time, not a monotonic clock. If the system clock is set back, the
        // difference turns negative and every call with a positive window returns true until the
        // clock passes lastClickTime plus spaceTime.
        long time = System.currentTimeMillis();
        // The comparison is strict less-than, so a tap exactly spaceTime milliseconds after the
        // accepted one counts as a new click, not a double click.
        if (time - lastClickTime < spaceTime) {
            // A rejected tap leaves lastClickTime unchanged; the caller should drop the tap on a
            // true result.
            return true;
        } else {
            // Updating only here keeps the window anchored to the accepted tap. If the update also
            // ran on the true branch, each quick tap would restart the window, and a steady stream
            // of taps less than spaceTime apart would stay blocked indefinitely.
            lastClickTime = time;
        }
        return false;
    }

    /**
     * Overload with the default window, for callers that give no interval. It shares lastClickTime
     * with the explicit overload, so buttons that use different windows still compare against one
     * timestamp.
     */
    public static boolean isFastDoubleClick() {
        // Default window of 500 ms: a tap 499 ms after an accepted one is rejected, and a tap at
        // 500 ms is accepted.
        return isFastDoubleClick(500);
    }

    //记录用户点击事件
    public static void onEvent(Context mContext, String value) {
        // A new map is built on every call, so no two reports share parameter state. This map
        // holds a single entry.
        Map<String, String> pars = new HashMap<>();
        // A null value is kept as a null entry, since HashMap allows null values. The same value
        // is passed unchanged to MobEventHelper.onEvent afterwards, so both reports carry the
        // identical code.
        pars.put("actioncode", value);
        // Logged at error level with no separator, so code 1000001004 prints as "value1000001004"
        // and a null code prints as "valuenull". The log line comes before both report calls, so
        // it appears even if a report call throws.
        Log.e(TAG, "value" + value);
        //上报点击统计
        MobEvent.onEvent(mContext, "t_user_click", pars);
        //上报埋点
        MobEventHelper.onEvent(mContext, value);
    }

    //统计绑定事件
    public static void onBindEvent(Context mContext, String value, String deviceTypeId, String apName, String deviceInfo) {
        // Follows the same steps as onEvent, with three more entries. The map is again new for
        // each call, and it goes to MobEvent.onEvent under the bind-flow event name instead of the
        // click event name.
        Map<String, String> pars = new HashMap<>();
        // Uses the same key as onEvent, so click reports and bind-flow reports name the code the
        // same way.
        pars.put("actioncode", value);
        // The map key differs from the parameter name: deviceTypeId is stored as devno.
        pars.put("devno", deviceTypeId);
        // apName is stored as serialno. Null is kept as a null entry here too.
        pars.put("serialno", apName);
        // deviceInfo is stored as devinfo. It is the only one of the three extra values that is
        // also logged.
        pars.put("devinfo", deviceInfo);
        // Only the code and deviceInfo are logged; deviceTypeId and apName reach the report but
        // not the log. There are no separators, so code 1006000053 with info X prints as
        // "value1006000053devinfoX".
        Log.e(TAG, "value" + value + "devinfo" + deviceInfo);
        //上报绑定流程统计
        MobEvent.onEvent(mContext, "e_device_bindflow", pars);
        //上报埋点
        MobEventHelper.onEvent(mContext, value);
    }

    /**
     * 门的数量
     */
    public static final String CONTROL_NUMBER = "1006000101";
    /**
     * 绑定单独冰箱
     */
    public static final String CONTROL_ONEBIND = "1006000103";
    /**
     * 绑定双门冰箱
     */
    public static final String CONTROL_TWOBIND = "1006000104";
    /**
     * 绑定四门冰箱
     */
    public static final String CONTROL_JBIND = "1006000102";
    /**
     * 绑定其它
     */
    public static final String CONTROL_NOTH = "1006000102";
    /**
     * 绑定智联
     */
    public static final String CONTROL_SMARTLINK = "Fridge_Control_207";
    /**
     * 绑定AP
     */
    public static final String CONTROL_ADD_DEVICE = "Fridge_Control_206";
    /**
     * 网络有异常
     **/
    public static final String CONTROL_NETLINK = "Fridge_Control_200";
    /**
     * 绑定基础连接阶段
     **/
    public static final String CONTROL_BANG_FIRST = "Fridge_Control_201";
    /**
     * 绑定高级连接阶段
     **/
    public static final String CONTROL_BANG_SECOND = "Fridge_Control_202";
    /**
     * 绑定成功
     **/
    public static final String CONTROL_BANG_SUCCESS = "Fridge_Control_203";
    /**
     * 绑定失败
     **/
    public static final String CONTROL_BANG_FAIL = "Fridge_Control_204";
    /**
     * 绑定出错
     **/
    public static final String CONTROL_BANG_ERROR = "Fridge_Control_205";
    //***健康网点跳转埋点
    /**
     * 跳转到面包机千奇小吃问答界面
     **/
    public static final String CONTROL_BREAD_QA = "Fridge_Control_211";
    /**
     * 跳转到冰箱厂家问答界面
     **/
    public static final String CONTROL_FRIDGE_QA = "Fridge_Control_210";
    /**
     * 跳转到加绑设备（包含冰箱，烤箱等）
     **/
    public static final String CONTROL_OTHER_BIND = "Fridge_Control_208";
    /**
     * 跳转到服务界面
     **/
    public static final String CONTROL_SERVICE = "Fridge_Control_209";
    /**
     * 扫码绑定直接跳转到健康网点界面
     **/
    public static final String CONTROL_CAPACITY = "1006000100";
    /**
     * 猜你喜欢商品1
     **/
    public static final String CONTROL_GUESS_GOODS1 = "Fridge_Control_212";
    /**
     * 猜你喜欢商品2
     **/
    public static final String CONTROL_GUESS_GOODS2 = "Fridge_Control_213";
    /**
     * 猜你喜欢商品3
     **/
    public static final String CONTROL_GUESS_GOODS3 = "Fridge_Control_214";
    /**
     * 水果小技巧
     **/
    public static final String CONTROL_FRUIT_TIP = "Fridge_Control_215";
    /**
     * 水果小技巧列表
     **/
    public static final String CONTROL_FRUIT_TIP_LIST = "Fridge_Control_216";
    /**
     * 水果小技巧详情
     **/
    public static final String CONTROL_FRUIT_TIP_DETAIL = "Fridge_Control_217";
    /**
     * 猜你喜欢面包机1
     **/
    public static final String CONTROL_GUESS_BREAKER1 = "Fridge_Control_218";
    /**
     * 猜你喜欢面包机2
     **/
    public static final String CONTROL_GUESS_BREAKER2 = "Fridge_Control_219";
    /**
     * 猜你喜欢面包机3
     **/
    public static final String CONTROL_GUESS_BREAKER3 = "Fridge_Control_220";
    /**
     * 面包机水果小食
     **/
    public static final String CONTROL_BREAKER_FRUIT = "Fridge_Control_221";
    /**
     * 面包机营养饮品
     **/
    public static final String CONTROL_BREAKER_DRINK = "Fridge_Control_222";
    /**
     * 面包机健康酱食
     **/
    public static final String CONTROL_BREAKER_SAUCE = "Fridge_Control_224";
    /**
     * 面包机番茄酱
     **/
    public static final String CONTROL_BREAKER_CROCUS = "Fridge_Control_223";
    /**
     * 面包机芝士薯条
     **/
    public static final String CONTROL_BREAKER_ICE = "Fridge_Control_225";
    //**新版本埋点**
    /**
     * 首页*
     **/
//    首页Tab点击首页
    public static final String HOME_INDEX = "1000001004";
    /**
     * 切换广告条*
     **/
//    广告banner
    public static final String HOME_BANNER = "1000001001";
    /**
     * 非页面内容点击
     *
     * 无差别消息点击埋点
     **/
    public static final String HOME_MESSAGE = "1000001002";
    /**
     * 拍照
     */
    public static final String HOME_PHOTO = "1000001100";
    /**
     * 报告
     */
    public static final String HOME_IMG = "1000001102";
    /**
     * EJM
     */
    public static final String HOME_EJM = "1000001101";
    /**
     *制作的是什么
     */
    public static final String HOME_MAKE = "1000001103";
//    首页食谱炫图
    public static final String HOME_MENU = "1000001003";
//    首页食材过期
    public static final String HOME_MATTER = "1000001012";
//    首页消息层
    public static final String HOME_OUTOVER = "1000001014";
//    首页食谱列表_1~N食谱
    public static final String HOME_FOODOUTMESSAGE = "1000001015";
//    首页用户菜篮
    public static final String HOME_BAXKET = "1000001005";
//    首页我的冰箱
    public static final String HOME_FRIDGE = "1000001007";
//    首页过往
    public static final String HOME_PAST = "1000001006";

//    增加的食谱
    public static final String HOME_FOODOUT = "1000001013";
    /**
     * 冰箱自己进入相册
     **/
    public static final String HOME_DIARY_IMAGE = "1000001008";
    /**
     * 冰箱冰箱日志更多
     **/
    public static final String HOME_DIARY_MORE = "1000001009";
    /**
     * 冰箱推荐食谱更多
     **/
    public static final String HOME_RECIPCE_MORE = "1000001010";
    /**
     * 冰箱推荐食谱*
     **/
    public static final String HOME_RECIPCE_ITEM = "1000001011";

    //**********活动页埋点***********************
    /**
     * 活动页
     **/
    public static final String ACTIVITY_PAGE = "1001000000";
    /**
     * 活动分享
     **/
    public static final String ACTIVITY_SHARE = "1001002001";
    /**
     * Has no Javadoc of its own and continues the activity-share run after ACTIVITY_SHARE. Its
     * value 1001002002 is the same as COOKBOOK_CLASSIFY, just as ACTIVITY_SHARE matches
     * COOKBOOK_SEARCH. A report with either code therefore carries the same actioncode.
     */
    public static final String ACTIVITY_SHARE_W = "1001002002";
    /**
     * Same value as COOKBOOK_DETAIL, 1001002003, so the actioncode alone does not tell the two
     * apart.
     */
    public static final String ACTIVITY_SHARE_P = "1001002003";
    /**
     * Same value as COOKBOOK_SHARE, 1001002004, so the actioncode alone does not tell the two
     * apart.
     */
    public static final String ACTIVITY_SHARE_S = "1001002004";
    /**
     * Its value, 1001002005, appears nowhere else in this class.
     */
    public static final String ACTIVITY_SHARE_Q = "1001002005";
    /**
     * 活动评论
     **/
    public static final String ACTIVITY_DISCUSS = "1001003001";

    /**
     * 冰箱页面TAB冰箱
     **/
    public static final String FOODS_PAGE = "1003000000";
    /**
     * 提醒页
     **/
    public static final String REMIND_PAGE = "1003000000";
    /**
     * 冰箱过期提醒*
     **/
    public static final String REMIND_DATE = "1003001001";
    /**
     * 冰箱涨知识*
     **/
    public static final String REMIND_BUSINESS = "1003001002";
    /**
     * 冰箱涨姿势*
     **/
    public static final String REMIND_FEES = "1003001003";
    /**
     * 冰箱我的日志*
     **/
    public static final String REMIND_CUSTOM = "1003001004";
    /**
     * 冰箱食材备忘*
     **/
    public static final String REMIND_COUNT = "1003001005";
    /**
     * 冰箱运势福采神*
     **/
    public static final String REMIND_LUCK = "1003003001";
    /**
     * 冰箱拍照测保质期*
     **/
    public static final String REMIND_MAGIC = "1003001101";
    /**
     * 冰箱声音测保质期*
     **/
    public static final String REMIND_MAGIC_SOUND = "1003001201";
    /**
     * 提醒分享
     **/
    public static final String REMIND_SHARE_W = "1003002001";
    /**
     * These three have no Javadoc and continue the remind-share run after REMIND_SHARE_W with
     * consecutive values ending at 1003002004. None of the four share values repeats another
     * constant in this class.
     */
    public static final String REMIND_SHARE_P = "1003002002";
    public static final String REMIND_SHARE_S = "1003002003";
    public static final String REMIND_SHARE_N = "1003002004";
    /**
     * 冰箱食材添加入口
     **/
    public static final String FOODS_ADD = "1004001101";
    /**
     * 冰箱食材搜索入口*
     **/
    public static final String FOODS_SEARCH = "1004001201";
    /**
     * 冰箱食材入冰箱入口*
     **/
    public static final String FOODS_ADD_FRIDGE = "1004001202";
    /**
     * 冰箱删除入口*
     **/
    public static final String FOODS_DELETE = "1003000005";
    /**
     * 冰箱自定义食材语音*
     **/
    public static final String FOODS_VOICE = "1003000003";
    /**
     * 冰箱自定义食材入口*
     **/
    public static final String FOODS_DIYADD = "1003000006";
    /**
     * 冰箱自定义食材
     **/
    public static final String FOODS_DIYS = "1003000007";
    /**
     * 冰箱食材详情
     **/
    public static final String FOODS_FOODDETAILS = "1003000008";
    /**
     * 冰箱食材收藏食谱
     **/
    public static final String FOOD_COOKCANG = "1003000009";
    /**
     * 冰箱冷藏入口*
     **/
    public static final String FOODS_KIND = "1003000001";
    /**
     * 冰箱解冻入口*
     **/
    public static final String FOODS_FEN = "1003000004";
    /**
     * 冰箱货架入口*
     **/
    public static final String FOODS_SHELF = "1003000002";
/**
     * 烹饪页TAB*
     **/
    public static final String COOKBOOK_CLASSIFY = "1001002002";
    /**
     * 烹饪搜索*
     **/
    public static final String COOKBOOK_SEARCH = "1001002001";
    /**
     * 烹饪菜谱详情*
     **/
    public static final String COOKBOOK_DETAIL = "1001002003";
    /**
     * 烹饪菜谱分享*
     **/
    public static final String COOKBOOK_SHARE = "1001002004";

    /**
     * 商城页TAB
     **/
    public static final String SHOP_PAGE = "1007000000";
    /**
     * 商城首页*
     **/
    public static final String SHOP_HOME = "UM_HOME_058";
    /**
     * 广场页TAB
     **/
    public static final String BBS_PAGE = "1002000000";
    /**
     * 广场TAB
     **/
    public static final String BBS_TAB = "UM_HOME_063";
    /**
     * 广场首页*
     **/
    public static final String BBS_MANAGE = "1002000001";
    /**
     * 广场首页轮播图*
     **/
    public static final String BBS_SHUFFLING = "1002001001";
    /**
     * 菜谱问答*
     **/
    public static final String BBS_QUESTION = "1002000101";
    /**
     * 美食美器*
     **/
    public static final String BBS_DELICES = "1002000102";
    /**
     * 杂事闲言*
     **/
    public static final String BBS_GOSSIP = "1002000103";
    /**
     * 燕赵广播*
     **/
    public static final String BBS_RADIO = "1002000104";
    /**
     * 健康养生*
     **/
    public static final String BBS_HEALTH = "1002000105";
    /**
     * 厨房趴*
     **/
    public static final String BBS_PARTY = "1002000106";
    /**
     * 厨房党*
     **/
    public static final String BBS_KITCHEN = "1002000107";
    /**
     * 分享品展示*
     **/
    public static final String BBS_SHARE = "1002001101";
    /**
     * 收藏主题展示*
     **/
    public static final String BBS_COLLECTION = "1002001102";
    /**
     * 详情*
     **/
    public static final String BBS_DETAIL = "1002000200";
    /**
     * 我的硬件页TAB
     **/
    public static final String CONTROL_TAB = "UM_HOME_064";
    /**
     * 进入纯净冰箱*
     **/
    public static final String PURIFICATION_MODE = "Fridge_Control_9";
    /**
     * 进入智能冰箱*
     **/
    public static final String ARTIFICIAL_INTELLIGENCE = "Fridge_Control_6";
    /**
     * 语音输入/出*
     **/
    public static final String MSGBOARD_VOICE = "UM_HOME_065";
    /**
     * 拍照输入*
     **/
    public static final String MSGBOARD_PHOTO = "UM_HOME_04";
    /**
     * 表情输入*
     **/
    public static final String MSGBOARD_FACE = "UM_HOME_05";
    /**
     * 图片制作*
     **/
    public static final String MSGBOARD_PIC = "UM_HOME_06";
    /**
     * 图片编辑*
     **/
    public static final String MSGBOARD_CANVAS = "UM_HOME_07";
    /**
     * 我的页TAB*
     **/
    public static final String TO_MINE = "UM_HOME_08";
    /**
     * 首次加载我的页面*
     **/
    public static final String USER_INFO = "UM_HOME_09";
    /**
     * 客服入口*
     **/
    public static final String USER_KEFU = "UM_HOME_010";
    /**
     * 主窗口向健康轻食ACTION_REQUEST_DETAIL跳转轮播图埋点
     */
    public static final String ADVERTISE = "UM_HOME_01";
    /**
     * 健康轻食ACTION_REQUEST_DETAIL向页面跳转埋点
     */
    public static final String ADVERTISE_JUMP = "UM_HOME_02";
    /**
     * 主窗口点击查看更多，跳转到搜索页面埋点
     */
    public static final String SETUP_HOME = "UM_HOME_03";
    //*****冰箱相关埋点
    /**
     * 开始连接输入新冰箱的IPV6
     */
    public static final String ADD_FRIDGE = "UM_HOME_031";

    /**
     * 开始连接输入新冰箱的方寸
     */
    public static final String KIND_ADD_FRIDGE = "UM_HOME_033";

    /**
     * 连接输入冰箱IPV6成功
     */
    public static final String ADDING_FRIDGE = "UM_HOME_034";
    /**
     * 连接输入冰箱方寸成功
     */
    public static final String ADDING_FRIDGE_ROOM = "UM_HOME_035";
    /**
     * 搜索食材的搜索按钮点击
     */
    public static final String SEARCH_FOOD = "UM_HOME_036";
    /**
     * 删除食材点击
     */
    public static final String DEL_FOOD = "UM_HOME_037";
    /**
     * 自定义添加食材
     */
    public static final String ADD_DIY_FOOD = "UM_HOME_038";
    /**
     * 添加食材冰箱
     */
    public static final String ADD_DIY_FOOD_KU = "UM_HOME_057";
    /**
     * 跳转到食材详情
     */
    public static final String FOOD_DETAIL = "UM_HOME_039";
    /**
     * 食谱收藏点击
     */
    public static final String COOK_COLLECT = "UM_HOME_040";
    /**
     * 分享食谱
     */
    public static final String COOK_SHARE = "UM_HOME_041";
    /**
     * 搜索食谱
     */
    public static final String COOK_SEARCH = "UM_HOME_042";
    /**
     * 点击食材告警
     */
    public static final String OUT_DATE_DIALOG = "UM_HOME_043";
    /**
     * 关闭保质期弹窗
     */
    public static final String OUT_DATE_DIALOG_CLOSE = "UM_HOME_044";
    /**
     * 查看保质期详情
     */
    public static final String OUT_DATE_DIALOG_DETAIL = "UM_HOME_045";
    //*****我的相关埋点
    /**
     * 用户昵称
     */
    public static final String USER_NICK = "UM_HOME_046";
    /**
     * 用户性别
     */
    public static final String USER_SEX = "UM_HOME_047";
    /**
     * 用户生日
     */
    public static final String USER_BIRTHDAY = "UM_HOME_048";
    /**
     * 用户城市
     */
    public static final String USER_CITY = "UM_HOME_049";
    /**
     * 收藏话题
     */
    public static final String COLLECT_TOPIC = "UM_HOME_050";
    /**
     * 收藏菜谱
     */
    public static final String COLLECT_COOK = "UM_HOME_051";
    /**
     * 打开不提醒
     */
    public static final String ALARM_ON = "UM_HOME_052";
    /**
     * 打开推送后取消不提醒
     */
    public static final String USER_UNREMIND = "UM_HOME_053";
    /**
     * 注册
     */
    public static final String USER_REGISTER = "UM_HOME_054";
    /**
     * 登录
     */
    public static final String USER_LOGIN = "UM_HOME_055";
    /**
     * 快捷登录
     */
    public static final String USER_FAST_LOGIN = "UM_HOME_059";
    /**
     * 点击食谱跳转
     */
    public static final String COOKBOOK = "UM_HOME_056";
    /**
     * 删除收藏
     */
    public static final String COLLECT_DEL = "UM_HOME_062";
    /**
     * 添加关注
     */
    public static final String ADD_FOLLOW = "UM_HOME_014";

    /**
     * 添加标签
     */
    public static final String ADD_TAG = "UM_HOME_012";
    /**
     * 保存标签
     */
    public static final String SAVE_TAG = "UM_HOME_013";
    /**
     * 售卖地图
     */
    public static final String SALE_MAP = "UM_HOME_015";
    /**
     * 个人关注
     */
    public static final String PERSON_FOLLOW = "UM_HOME_061";
    /**
     * 个人回复
     */
    public static final String PERSON_REPLY = "UM_HOME_060";
    /**
     * 智能烹饪找菜谱页面
     */
    public static final String INTELLIGENT_COOK = "UM_HOME_016";
    /**
     * 智能烹饪 去烹饪
     */
    public static final String INTELLIGENT_COOK_OK = "UM_HOME_017";

    /**
     * 语音输入添加冰箱
     */
    public static final String VOICE_ADD_FRIDGE = "UM_HOME_032";
    /**
     * 面包机入口
     */
    public static final String BREAKER = "UM_HOME_018";
    /**
     * 面包机常规烹饪点击
     */
    public static final String COMMON_COOK = "UM_HOME_019";
    /**
     * 面包机食疗烹饪点击
     */
    public static final String SHI_LIAO = "UM_HOME_020";
    /**
     * 面包机凯斡进入
     */
    public static final String KAI_WEI = "UM_HOME_021";
    /**
     * 面包机发送到面包机
     */
    public static final String SEND_TO_BREAKER = "UM_HOME_022";
    /**
     * 水果小食
     */
    public static final String BREAKER_COOK_FRUIT = "UM_HOME_023";
    /**
     * 营养饮品
     */
    public static final String BREAKER_COOK_DRINK = "UM_HOME_024";
    /**
     * 健康酱
     */
    public static final String BREAKER_COOK_ICE = "UM_HOME_025";
    /**
     * 千奇
     */
    public static final String BREAKER_COOK_CROCUS = "UM_HOME_026";
    /**
     * 千奇美食
     */
    public static final String BREAKER_COOK_SWEET = "UM_HOME_027";
    /**
     * 芝士薯条
     */
    public static final String BREAKER_COOK_SAUCE = "UM_HOME_028";
    /**
     * 健康酱个人
     */
    public static final String BREAKER_COOK_PERSON = "UM_HOME_029";
    /**
     * 健康酱查看菜谱理由
     */
    public static final String BREAKER_COOK_REASON = "UM_HOME_030";

    //**控制界面埋点**
    /**
     * 定频冷藏室*
     **/
    public static final String COLD_CLOSET = "Fridge_Control_0";
    /**
     * 变频冷藏室*
     **/
    public static final String VARIABLE_CLOSET = "Fridge_Control_2";
    /**
     * 定频冷冻室*
     **/
    public static final String FREEZER_CLOSET = "Fridge_Control_1";
    /**
     * 强劲制冷*
     **/
    public static final String POWERFUL_PURIFICATION = "Fridge_Control_15";
    /**
     * 定频冷藏列表*
     **/
    public static final String COLD_LIST = "Fridge_Control_25";
    /**
     * 变频冷藏列表*
     **/
    public static final String VARIABLE_LIST = "Fridge_Control_26";
    /**
     * 巨能空间*
     **/
    public static final String LARGE_COLD = "Fridge_Control_27";
    /**
     * 多功能空间*
     **/
    public static final String MULTI_FUNCTION_ROOM = "Fridge_Control_3";
    /**
     * 快速冷冻*
     **/
    public static final String QUICK_FROZEN_MODE = "Fridge_Control_4";
    /**
     * 快速冷藏*
     **/
    public static final String QUICK_COOLING_MODE = "Fridge_Control_5";
    /**
     * 快速制冰*
     **/
    public static final String QUICK_ICE_MAKE = "Fridge_Control_24";
    /**
     * 变湿风干*
     **/
    public static final String MOISTURE_MODE = "Fridge_Control_20";
    /**
     * 智能杀菌*
     **/
    public static final String INTELLIGENT_STERILIZATION = "Fridge_Control_12";
    /**
     * 低温保鲜*
     **/
    public static final String POTENT_BACTERICIDAL = "Fridge_Control_13";
    /**
     * 真空保鲜*
     **/
    public static final String CUSTOM_STERILIZATION = "Fridge_Control_14";
    /**
     * 正在解冻*
     **/
    public static final String DRYING_MODE = "Fridge_Control_21";
    /**
     * 人缘模式*
     **/
    public static final String HUMAN_FEELING_MODEL = "Fridge_Control_18";
    /**
     * 恒温养生*
     **/
    public static final String HEALTH_GUARD = "Fridge_Control_22";
    /**
     * 速冷速冻*
     **/
    public static final String FROZEN_TEMPERATURE = "Fridge_Control_16";
    /**
     * 健康施肥*
     **/
    public static final String HEALTH_MODE = "Fridge_Control_17";
    /**
     * 制冰间*
     **/
    public static final String ICE_MAKING_MODE = "Fridge_Control_23";
    /**
     * 补水保润*
     **/
    public static final String QUENCH_MODE = "Fridge_Control_19";
    /**
     * 杀菌洗手*
     **/
    public static final String BACTERICIDAL_MODE = "Fridge_Control_11";
    /**
     * 储藏空间*
     **/
    public static final String TREASURE_MODE = "Fridge_Control_8";
    /**
     * 假日理想*
     **/
    public static final String VACATION_MODE = "Fridge_Control_7";
    /**
     * 尊贵体态*
     **/
    public static final String CONTROL_TYPE = "Fridge_Control_33";
    /**
     * 内置相机*
     **/
    public static final String INTERNAL_CAMERA = "Fridge_Control_31";
    /**
     * 相册*
     **/
    public static final String ALBUM_CONTROL = "Fridge_Control_32";
    /**
     * 留言板*
     **/
    public static final String MESSAGE_BOARD = "Fridge_Control_10";
    /**
     * 节能模式*
     **/
    public static final String ENERGY_CONSERVATION = "Fridge_Control_28";
    /**
     * 环境湿度*
     **/
    public static final String AMBIENT_HUMIDITY = "Fridge_Control_30";
    /**
     * 环境温度*
     **/
    public static final String AMBIENT_TEMPERATURE = "Fridge_Control_29";
    /**
     * 扫码
     **/
    public static final String CONTROL_SCAN = "Fridge_Control_101";
    /**
     * 解绑
     **/
    public static final String CONTROL_UNBIND = "Fridge_Control_301";
    /**
     * 保鲜*
     **/
    public static final String UJQUICK_FROZEN_MODE = "1007000004";
    /**
     * 速冻*
     **/
    public static final String UJQUICK_COOLING_MODE = "1007000005";
    /**
     * 鲜冻*
     **/
    public static final String UJARTIFICIAL_INTELLIGENCE = "1007000006";
    /**
     * 假日*
     **/
    public static final String UJVACATION_MODE = "1007000007";
    /**
     * 存储*
     **/
    public static final String UJTREASURE_MODE = "1007000008";
    /**
     * 净化*
     **/
    public static final String UJPURIFICATION_MODE = "1007000009";
    /**
     * 育儿*
     **/
    public static final String UJMESSAGE_BOARD = "1007000010";
    /**
     * 五常护理*
     **/
    public static final String UJBACTERICIDAL_MODE = "1007000011";
    /**
     * 全消毒*
     **/
    public static final String UJINTELLIGENT_STERILIZATION = "1007000012";
    /**
     * 养生*
     **/
    public static final String UJPOTENT_BACTERICIDAL = "1007000013";
    /**
     * 净水*
     **/
    public static final String UJCUSTOM_STERILIZATION = "1007000014";
    /**
     * 强冷*
     **/
    public static final String UJPOWERFUL_PURIFICATION = "1007000015";
    /**
     * 巨能*
     **/
    public static final String UJFROZEN_TEMPERATURE = "1007000016";
    /**
     * 健康*
     **/
    public static final String UJHEALTH_MODE = "1007000017";
    /**
     * 人际*
     **/
    public static final String UJHUMAN_FEELING_MODEL = "1007000018";
    /**
     * 弱依*
     **/
    public static final String UJQUENCH_MODE = "1007000019";
    /**
     * 干燥*
     **/
    public static final String UJMOISTURE_MODE = "1007000020";
    /**
     * 变温室*
     **/
    public static final String UJDRYING_MODE = "1007000021";
    /**
     * 恒温*
     **/
    public static final String UJHEALTH_GUARD = "1007000022";
    /**
     * 冻冰*
     **/
    public static final String UJICE_MAKING_MODE = "1007000023";
    /**
     * 快冻*
     **/
    public static final String UJQUICK_ICE_MAKE = "1007000024";
    /**
     * 定频变频共用区*
     **/
    public static final String UJCOLD_LIST = "1007000025";
    /**
     * 定频变频单开一个分区*
     * <p>
     * UJCOLD_LIST VARIABLE_LIST
     **/
    public static final String UJVARIABLE_LIST = "1007000026";
    /**
     * 超*
     **/
    public static final String UJLARGE_COLD = "1007000027";
    /**
     * 热*
     **/
    public static final String UJENERGY_CONSERVATION = "1007000028";
    /**
     * 湿*
     **/
    public static final String UJAMBIENT_HUMIDITY = "1007000030";
    /**
     * 温*
     **/
    public static final String UJAMBIENT_TEMPERATURE = "1007000029";
    /**
     * 相*
     **/
    public static final String UJALBUM_CONTROL = "1007000032";
    /**
     * 内置相机*
     **/
    public static final String UJINTERNAL_CAMERA = "1007000031";
    /**
     * 冷藏*
     **/
    public static final String UJCOLD_CLOSET = "1007000000";
    /**
     * 冷冻*
     **/
    public static final String UJFREEZER_CLOSET = "1007000001";
    /**
     * 变量王*
     **/
    public static final String UJVARIABLE_CLOSET = "1007000002";
    /**
     * 多功能王*
     **/
    public static final String UJMULTI_FUNCTION_ROOM = "1007000003";
    /**************************************我的页菜单扫码绑定埋点**********************/
    /**
     * 菜单首页
     **/
    public static final String MINE_PAGE = "1006000000";
    /**
     * 扫码绑定
     **/
    public static final String SCAN_CODE = "1006000002";
    /**
     * 智能绑定
     **/
    public static final String INTELLIGENT_BINDING = "1006000003";
    /**
     * 绑定成功
     **/
    public static final String BINDING_SUCCESS = "1006000053";
    /**
     * 绑定失败
     **/
    public static final String BINDING_FAIL = "1006000063";
    /**
     * 确认WiFi
     **/
    public static final String CONFIRM_WIFI = "1006000013";
    /**
     * 扫码绑定成功
     **/
    public static final String SCAN_CODES = "1006000012";
    /**
     * 扫码绑定失败
     **/
    public static final String SACN_FAIL = "1006000022";
    /**
     * 扫整绑定失败
     **/
    public static final String SACN_SYC = "1006000032";
    /**
     * 搜索成功
     **/
    public static final String SERACH_SUCCESS = "1006000023";
    /**
     * 搜索失败
     **/
    public static final String SERACH_FAIL = "1006000033";
    /**
     * 重新查找
     **/
    public static final String ACTIVE_BINDING = "1006000004";
    /**
     * 主动放弃
     **/
    public static final String INITIATIVE_ABANDON = "1006000043";
    /**
     * 扫码绑定失败
     **/
    public static final String SACN_BINDING_FAIL = "1006000042";
    /**
     * 虚拟体验
     **/
    public static final String VIRTUAL_EXPERIENCE = "1006000001";
    /**************************************个人中心埋点**********************/
    /**
     * 我的页*
     **/
    public static final String PERSONAL_CENTER = "1005000000";
    /**
     * 个人信息*
     **/
    public static final String PERSONAL_INFORMATION = "1005000001";
    /**
     * 我的收藏*
     **/
    public static final String PERSONNAL_COLLECTION = "1005000002";
    /**
     * 消息事件*
     **/
    public static final String PERSONAL_MESSAGE = "1005000003";
    /**
     * 客服*
     **/
    public static final String PERSONAL_CUSTOM = "1005000004";
    /**
     * 功能设置*
     **/
    public static final String PERSONAL_SETTING = "1005000005";
    /**
     * 个人信息修改昵称*
     **/
    public static final String PERSONAL_NAME = "1005000010";
    /**
     * 个人信息修改性别*
     **/
    public static final String PERSONAL_SEX = "1005000011";
    /**
     * 个人信息修改生日*
     **/
    public static final String PERSONAL_BIRTHDAY = "1005000012";
    /**
     * 个人信息修改城市*
     **/
    public static final String PERSONAL_CITY = "1005000013";
    /**
     * 注册*
     **/
    public static final String PERSONAL_REGISTER = "1005000014";
    /**
     * 密码重设*
     **/
    public static final String PERSONAL_FORGETPASS = "1005000015";
    /**
     * 快捷登录*
     **/
    public static final String PERSONAL_QUICKLOGIN = "1005000016";
    /**
     * 登录*
     **/
    public static final String PERSONAL_LOGIN = "1005000017";
    /**
     * 我的食谱｜我的原创*
     **/
    public static final String PERSONAL_RECIPE = "1005000018";
    /**
     * 我的养生汇*
     **/
    public static final String PERSONAL_TOPIC = "1005000019";
    /**
     * 删除点赞*
     **/
    public static final String PERSONAL_DELETE = "1005000020";
    /**
     * 删除回复*
     **/
    public static final String PERSONAL_REPLY = "1005000021";
    /**
     * 删除点赞回复*
     **/
    public static final String PERSONAL_PRAISE = "1005000022";
    /**
     * 删除消息*
     **/
    public static final String PERSONAL_ALERT = "1005000023";


    //**********我的页埋点***********************

    /**
     * 登录
     **/
    public static final String MINE_LOGIN = "1005001000";
    /**
     * 注册
     **/
    public static final String MINE_REGISTER = "1005001001";
    /**
     * 消毒网点鲜方
     **/
    public static final String MINE_FRESH_FANG = "1005005000";
    /**
     * 查询订单
     **/
    public static final String MINE_ORDER = "1005004000";
    /**
     * 其他设备
     **/
    public static final String MINE_ADD_DEVICE = "1005003000";
    /**
     * 废弃物选择
     **/
    public static final String MINE_CHOOSE = "1005004001";
    /**
     * 我的收藏
     **/
    public static final String MINE_COLLECTION = "1005006000";
    /**
     * 意见反馈
     **/
    public static final String MINE_FEEDBACK = "1005007000";
    /**
     * 消毒须知
     **/
    public static final String MINE_DISINFECT = "1005008000";
    /**
     * 安全设置
     **/
    public static final String MINE_SECURITY = "1005009000";
    /**
     * 版本升级
     **/
    public static final String MINE_UPGRADE = "1005002001";

    //**********广告埋点***********************
    /**
     * 广告推广跳出*
     **/
    public static final String ADVER_OUT = "1000001000";

    //**********微信登录***********************
    /**
     * 微信登录*
     **/
    public static final String WX_LOGIN = "UM_HOME_066";
    /**
     * 微信绑定手机*
     **/
    public static final String WX_BIND_PHONE = "UM_HOME_067";

//**********H5试验***********************

    /**
     * H5页面操作*
     **/
    public static final String UM0730_ADD_FRIDGE = "UM_HOME_111";
    /**
     * 图片制作*
     **/
    public static final String UM0730_ALBUM_SELF = "UM_HOME_110";
    /**
     * 图片编辑*
     **/
    public static final String UM0730_ADD_POBIJI = "UM_HOME_112";
    /**
     * 添加电饭煲按钮*
     **/
    public static final String UM0730_ADD_KETTLE = "UM_HOME_113";
    /**
     * 什么是慕恩*
     **/
    public static final String UM0730_ADD_KETTLE_SELF = "UM_HOME_114";
    /**
     * 饭煲食谱*
     **/
    public static final String UM0730_KETTLE_MENU = "UM_HOME_115";
    /**
     * 社区tab*
     **/
    public static final String UM0730_COMMUNITY_HOME = "UM_HOME_116";
    /**
     * 控制tab*
     **/
    public static final String UM0730_CONTROL_HOME = "UM_HOME_119";
    /**
     * 我的tab*
     **/
    public static final String UM0730_ME_HOME = "UM_HOME_120";
    /**
     * 商城tab*
     **/
    public static final String UM0730_SHOP_HOME = "UM_HOME_118";
    /**
     * 菜谱页签*
     **/
    public static final String UM0730_MENU_HOME = "UM_HOME_117";

    /**
     * Seven kettle control codes in string form, unlike the ten-digit numeric codes used by most
     * constants here. Each value is the constant's name with the UM0730 prefix replaced by UM.
     * They have no Javadoc.
     */
    public static final String UM0730_KETTLE_CONTROL_01 = "UM_KETTLE_CONTROL_01";
    public static final String UM0730_KETTLE_CONTROL_02 = "UM_KETTLE_CONTROL_02";
    public static final String UM0730_KETTLE_CONTROL_03 = "UM_KETTLE_CONTROL_03";
    public static final String UM0730_KETTLE_CONTROL_04 = "UM_KETTLE_CONTROL_04";
    public static final String UM0730_KETTLE_CONTROL_05 = "UM_KETTLE_CONTROL_05";
    public static final String UM0730_KETTLE_CONTROL_06 = "UM_KETTLE_CONTROL_06";
    /**
     * Last of the run, at suffix 07. onEvent and onBindEvent do not check codes, so any of these,
     * or any other string, is reported exactly as given.
     */
    public static final String UM0730_KETTLE_CONTROL_07 = "UM_KETTLE_CONTROL_07";


}
