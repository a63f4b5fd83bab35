/*
 * Holds fixed device-type identifier strings and door-layout codes, plus static helpers that
 * classify an identifier. Most helpers are boolean predicates that test whether an identifier is
 * in a small hard-coded set, and getFridgeTypeByWifiType maps an identifier to one of the
 * door-layout codes. The shared mutable coldRoomMap is filled once by the static initializer when
 * the class loads. changeXmlFuncNameToRoom and the getKeyByMapValue lookups translate between room
 * labels and its integer keys. isServiceRun is the only helper that queries the system, through
 * ActivityManager; everything else works on strings and maps alone.
 */
package com.galdarix.uhome.common.util;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Common {
    /**
     * Log tag derived from the class name; used when removeAlarmWithTypeId logs a suppressed alarm
     * code.
     */
    private static final String TAG = Common.class.getSimpleName();
    /**
     * 激活码
     */
    public static final String WIFI_TYPE_ACTIVATE = "dianzichengtypeid2018518";

    /**
     * Each WIFI_TYPE_ value is an identifier string compared whole against the type a device
     * reports; nothing here parses it. Nearly all are lowercase, but WIFI_TYPE_728_NEW and
     * WIFI_TYPE_611TFT contain an uppercase C. That matters because getFridgeTypeByWifiType
     * compares with case-sensitive equals, while the boolean predicates use equalsIgnoreCase.
     */
    public static final String WIFI_TYPE_405 = "111c120024000810010100618004290000000000000061800456000000000000";
    public static final String WIFI_TYPE_401 = "111c120024000810010100618004470000000000000000000000000000000000";

    public static final String WIFI_TYPE_408 = "111c120024000810010100618002454100000000000061800246000000000000";
    public static final String WIFI_TYPE_426WDGBU1 = "111c120024000810012100618004294100000000000061800456000000000000";
    public static final String WIFI_TYPE_BCD_412WDVI = "111c120024000810010100618002454300000000000061800246000000000000";

    public static final String WIFI_TYPE_432 = "111c120024000810010100618002464100000000000061800271000000000000";
    public static final String WIFI_TYPE_455WDCCU1 = "111c120024000810010100618002454400000001000000000000000000000000";
    public static final String WIFI_TYPE_517WDGSU1 = "111c120024000810010100618004370000000000000061800464000000000000";
    public static final String WIFI_TYPE_519WDGSU1 = "111c120024000810012100618004374100000000000061800504000000000000";
    public static final String WIFI_TYPE_620WDCTU1 = "201c120024000810012100618005560000000000000061800552000000000040";
    public static final String WIFI_TYPE_620WDCAU1 = "201c120024000810012100618005564100000000000061800553000000000040";
    public static final String WIFI_TYPE_BD_280WEGU1 = "201c120024000810160400718001630000000000000071800164000000000040";
    public static final String WIFI_TYPE_551WTFT = "2010f0c2107387200121006180059741000000000000618004674600000000c0";
    public static final String WIFI_TYPE_553WTFT = "111c120024000810010100618005970000000000000000000000000000000000";

    public static final String WIFI_TYPE_421 = "111c120024000810010300618002454a00000000000000000000000000000000";

    public static final String WIFI_TYPE_251 = "111c120024000810010300618001184200000000000000000000000000000000";
    public static final String WIFI_TYPE_251_ = "111c120024000810010200618001184200000000000000000000000000000000";
    public static final String WIFI_TYPE_249 = "111c120024000810010300618003474800000000000061800350000000000000";
    public static final String WIFI_TYPE_241 = "111c120024000810010400618003870000000000000000000000000000000000";

	public static final String WIFI_TYPE_415WDBLU1 = "111c120024000810012100618004294100000000000061800455000000000000";
    public static final String WIFI_TYPE_415WLDCXU1 = "201c120024000810012100618004294600000000000061800438a00000000040";
    public static final String WIFI_TYPE_405WDBLU1 = "111c120024000810010100618004290000000000000061800455000000000000";
    public static final String WIFI_TYPE_405WLDCTU1 = "200861051c408504012400618003475400000000000061800312520000000040";
    public static final String WIFI_TYPE_557WDGSU1 = "111c120024000810010100618004360000000000000061800464410000000000";
    public static final String WIFI_TYPE_728 = "111c120024000810010100618001800000000001000061800178000000000000";
    public static final String WIFI_TYPE_728_NEW = "101C120024000810010100618001780000000000000000000000000000000000";
    public static final String WIFI_TYPE_241WAQU1 = "111c120024000810012400618001404200000000000061800138420000000000";
    public static final String WIFI_TYPE_461W = "111c120024000810010200618002455200000000000061800296460000000000";
    public static final String WIFI_TYPE_420WDCSU1 = "201c120024000810012100618006440000000000000061800525480000000040";
    public static final String WIFI_TYPE_621 = "111c120024000810010200618002590000000000000061800376000000000000";
    public static final String WIFI_TYPE_629 = "111c120024000810010200618002590000000000000061800378000000000000";
    public static final String WIFI_TYPE_572 = "111c120024000810010200618001364100000000000061800312480000000000";
    public static final String WIFI_TYPE_625WDGEU1 = "111c120024000810010200618001364200000000000061800361440000010000";
    /**
     * Holds exactly the same string as WIFI_TYPE_618WDVGU1. Any identifier equal to it therefore
     * gets whatever result getFridgeTypeByWifiType gives that constant, which is
     * DEVICE_DOOR_TYPE_TWO_LEFT.
     */
    public static final String WIFI_TYPE_630WDPGU1 = "111c120024000810010200618001364200000000000061800312480000010000";
    public static final String WIFI_TYPE_630WDIBU1 = "111c120024000810010200618002594300000000000000000000000000000000";
    public static final String WIFI_TYPE_631WBCSU1 = "111c120024000810010200618002594200000000000061800378000000010000";
    public static final String WIFI_TYPE_451W = "111c120024000810010300618002455100000001000061800296440000000000";
    public static final String WIFI_TYPE_451 = "111c120024000810010200618002834300000000000061800312480000000000";
    public static final String WIFI_TYPE_451WDEAU1 = "111c120024000810012100618004294400000000000061800351430000000000";
    public static final String WIFI_TYPE_451WDVZU1 = "111c120024000810010200618002834500000000000000000000000000000000";
    public static final String WIFI_TYPE_628 = "111c120024000810010200618003654100000000000061800376410000010000";
    public static final String WIFI_TYPE_520WICTU1 = "111c120024000810012100618004374200000000000061800504410000000000";
    public static final String WIFI_TYPE_450WDCZU1 = "111c120024000810012100618005974200000000000061800351440000000000";
    public static final String WIFI_TYPE_560WDGTU1 = "111c120024000810012100618004364100000000000061800456410000000000";
    public static final String WIFI_TYPE_360WDCAU1 = "111c120024000810010300618004930000000000000061800458420000000000";
    public static final String WIFI_TYPE_345WDGFU1 = "111c1200240008100103006180044600000000000000618002454d0000000000";
    public static final String WIFI_TYPE_335WDGFU1 = "111c1200240008100103006180044600000000000000618002454d0000010000";
    /**
     * 216SDN机型
     */
    public static final String WIFI_TYPE_216SDN = "111c120024000810010400618001214500000100000000000000000000000000";
    public static final String WIFI_TYPE_216SDEGU1 = "111c120024000810010400618001214500000000000000000000000000000000";
    public static final String WIFI_TYPE_241LSDPFU1 = "111c120024000810010400618001214b00000100000000000000000000000000";
    public static final String WIFI_TYPE_323WLDEBU1 = "111c120024000810012100618003124100000000000061800503410000000000";
    public static final String WIFI_TYPE_450WDVMU1 = "200861051c408504012100618005254d00000000000061800530450000000040";
    public static final String WIFI_TYPE_536WDEAU1 = "200861051c408504012200618005394100000000000061800616420000000040";
    public static final String WIFI_TYPE_461WDECU1 = "201c120024000810012100618002455200000000000061800525460000000040";
    public static final String WIFI_TYPE_241TDBAU1 = "111c120024000810010400618002760000000000000000000000000000000000";
    public static final String WIFI_TYPE_270LFDEBU1 = "111c120024000810010400618002764100000000000000000000000000010000";
    public static final String WIFI_TYPE_270WDEWU1 = "201c120024000810012300618001215200000000000061800346480000000040";
    public static final String WIFI_TYPE_256WDICU1 = "111c120024000810010300618004584100000000000000000000000000000000";
    public static final String WIFI_TYPE_SMORKER_HAIER = "111c120024000810090302318001030000000000000000000000000000000000";

    /**
     * Holds exactly the same string as WIFI_TYPE_345WDGFU1, so either constant matches the same
     * devices. Both lead to DEVICE_DOOR_TYPE_FOUR_UP in getFridgeTypeByWifiType.
     */
    public static final String WIFI_TYPE_336W = "111c1200240008100103006180044600000000000000618002454d0000000000";

    public static final String WIFI_TYPE_XCOOK_LEHUO = "2010338b2020c03428091d6141e340000000a21340c5c4ede74092e19bf3b1c0";
    public static final String WIFI_TYPE_XCOOK_Q3 = "2010338b2020c0342809744bdb436a000000e260f4651650cc2fbd1f7b625cc0";
    public static final String WIFI_TYPE_251WBIU1 = "200861051c408504012300618001384400000000000061800140b00000000040";
    public static final String WIFI_TYPE_LC_268WU1 = "200861051c4085043a014fd2fa2e650000002ca5fd14d6308874f30286d10440";
    public static final String WIFI_TYPE_LC_268WU1_TEST = "200861051c4085043a010576d956dc000000857d2d8bcc64f8f469763f7ec840";

    public static final String WIFI_TYPE_520WDCAU1 = "111c120024000810012100618004374300000000000061800504420000000000";

    public static final String WIFI_TYPE_520WDCSU1 = "111c120024000810012100618004374300000001000061800504420000000000";

    public static final String WIFI_TYPE_325WDGFU1 = "111c1200240008100103006180045800000000000000618002454e0000000000";

    public static final String WIFI_TYPE_325WDGFU1_486 = "111c1200240008100103006180048600000000000000618002454e0000000000";

    public static final String WIFI_TYPE_579 = "111c120024000810010200618001364200000000000061800312000000000000";

	public static final String WIFI_TYPE_328WDGF = "111c120024000810010400618004580000000000000061800245500000000000";

    public static final String WIFI_TYPE_590WBEYU1 = "111c120024000810010200618003650000000000000061800510410000000000";
    public static final String WIFI_TYPE_650WBEYU1 = "111c120024000810010200618003650000000000000061800510410000000100";

    public static final String WIFI_TYPE_HB_1838 = "202042c63c50c53828090f6a346942000000d1636597022cb2d56767324830c0";
    public static final String WIFI_TYPE_HB_2711 = "202042c63c50c5382805d03c857d59144359c1a1171b098dfa9023ebc6fe9dc0";

    public static final String WIFI_TYPE_221WDECU1 = "201c120024000810012300618001214b00000000000061800346f00000000040";
    public static final String WIFI_TYPE_225SDICU1 = "111c120024000810010300618004770000000000000000000000000000000000";
    public static final String WIFI_TYPE_335WDECU1 = "111c1200240008100121006180050300000000000000618003124c0000000000";
    public static final String WIFI_TYPE_335WDECU1_1 = "201c1200240008100121006180067542000000000000618003124c0000000040";
    public static final String WIFI_TYPE_348WDBAU1 = "201c120024000810012100618005254b000000000000608420724b0000000040";
    public static final String WIFI_TYPE_402 = "111c1200240008100101006180031642000000000000618001214a0000000000";
    public static final String WIFI_TYPE_435WDCAU1 = "111c120024000810010100618002454700000100000000000000000000000000";
    public static final String WIFI_TYPE_446WTFT = "2010f0c21073872001210061800597430000000f0000618006140000000f00c0";
    public static final String WIFI_TYPE_458 = "111c120024000810010400618003474300000000000061800312430000000000";
    public static final String WIFI_TYPE_461WDVZU1 = "111c120024000810010100618003474600000000000000000000000000000000";
    public static final String WIFI_TYPE_476WDVZU1 = "2010f0c21073872001210061800347460000000f0000000000000000000f00c0";
    public static final String WIFI_TYPE_480 = "111c120024000810010200618005020000000000000000000000000000000000";
    public static final String WIFI_TYPE_480WLDCLU1 = "201c120024000810012100618004830000000000000061800475a00000000040";
    public static final String WIFI_TYPE_549WDVWU1 = "200861051c408504012896af1d8fed000000ea8296e7e1b2054049233fa70d40";
    public static final String WIFI_TYPE_559WDCAU1 = "111c120024000810012100618005974400000000000061800504430000000000";
    public static final String WIFI_TYPE_608WDGPU1 = "201c120024000810012100618005294100000000000061800541000000000040";
    public static final String WIFI_TYPE_609 = "200861051c408504012800618005294400000000000061800721000000000040";
    public static final String WIFI_TYPE_610WDZCU1 = "111c120024000810010200618005090000000000000061800510000000000000";
    public static final String WIFI_TYPE_610WIEU1 = "111c120024000810010200618005094200000000000000000000000000000000";
    public static final String WIFI_TYPE_611TFT = "111C120024000810010200618005094201000000000000000000000000000000";
    public static final String WIFI_TYPE_618WDVGU1 = "111c120024000810010200618001364200000000000061800312480000010000";
    public static final String WIFI_TYPE_633WISSU1 = "200861051c4085040121ad3d3057de000000643c84967e5cda6771250b3e8240";
    public static final String WIFI_TYPE_652WDBGU1 = "111c120024000810010200618001364200000000000061800312480000000000";
    public static final String WIFI_TYPE_796 = "101c120024000810010200618001990000000400000000000000000000000001";
    public static final String WIFI_TYPE_800 = "101c120024000810010200618001990000000100000000000000000000000001";

    /**
     * Door-layout codes returned by getFridgeTypeByWifiType. They are distinct codes compared by
     * value, not door counts; for example DEVICE_DOOR_TYPE_FIVE_2 is 555 and DEVICE_DOOR_TYPE_BIG
     * is 7.
     */
    public static final int DEVICE_DOOR_TYPE_TWO_LEFT = 2;//双开门左右分冷机型
    public static final int DEVICE_DOOR_TYPE_TWO_UP = 22;//双开门上下分冷机型

    public static final int DEVICE_DOOR_TYPE_FOUR = 4;//四开门机型
    public static final int DEVICE_DOOR_TYPE_FIVE_2 = 555;//五开门机型2

    public static final int DEVICE_DOOR_TYPE_FIVE = 5;//五开门机型
    public static final int DEVICE_DOOR_TYPE_FIVE_SPECIAL = 55;

    public static final int DEVICE_DOOR_TYPE_SIX = 6;
    public static final int DEVICE_DOOR_TYPE_BIG = 7;
    public static final int DEVICE_DOOR_TYPE_FOUR_UP = 44;//四开门机型
    public static final int DEVICE_DOOR_TYPE_T = 1;
    public static final int DEVICE_DOOR_TYPE_THREE = 3;

    /**
     * Public mutable HashMap filled by the static block below. Keys 1 to 13 are compartment names
     * and -1 means all. Because this initializer runs before the static block in textual order,
     * the map exists when the block fills it. Any caller can alter the map, and the change affects
     * every lookup in this class.
     */
    public static final Map<Integer, String> coldRoomMap = new HashMap<>();

    /**
     * True only for the two XCOOK identifiers, ignoring case. A null argument gives false, because
     * equalsIgnoreCase returns false for null.
     */
    public static boolean isSelfControlMap(String wifiType) {
        return WIFI_TYPE_XCOOK_Q3.equalsIgnoreCase(wifiType)
                || WIFI_TYPE_XCOOK_LEHUO.equalsIgnoreCase(wifiType);
    }

    /**
     * Tests the same two-identifier set as isSelfControlMap, so the two methods currently agree
     * for every input.
     */
    public static boolean isStopDevice(String wifiType) {
        return WIFI_TYPE_XCOOK_Q3.equalsIgnoreCase(wifiType)
                || WIFI_TYPE_XCOOK_LEHUO.equalsIgnoreCase(wifiType);
    }

    /**
     * Narrower than isStopDevice: only the LEHUO identifier matches, so a true result here implies
     * isStopDevice is also true.
     */
    public static boolean isStopLeHuoDevice(String wifiType) {
        return WIFI_TYPE_XCOOK_LEHUO.equalsIgnoreCase(wifiType);
    }

    /**
     * True only for WIFI_TYPE_HB_1838, ignoring case; null gives false.
     */
    public static boolean isStartKA2Device(String wifiType) {
        return WIFI_TYPE_HB_1838.equalsIgnoreCase(wifiType);
    }


    /**
     * Returns false for every input and never reads its argument.
     */
    public static boolean isShangHai21(String wifiType) {
        return false;
    }

    /**
     * Superset of isNewCommand: anything isNewCommand accepts is accepted, plus seven more
     * identifiers. isNewCommand is called first, so its list is evaluated before the extra
     * comparisons.
     */
    public static boolean isNewHaierCommand(String wifiType) {
        return isNewCommand(wifiType)
                || WIFI_TYPE_HB_2711.equalsIgnoreCase(wifiType)
                || WIFI_TYPE_XCOOK_Q3.equalsIgnoreCase(wifiType)
                || WIFI_TYPE_HB_1838.equalsIgnoreCase(wifiType)
                || WIFI_TYPE_BD_280WEGU1.equalsIgnoreCase(wifiType)
                || WIFI_TYPE_LC_268WU1.equalsIgnoreCase(wifiType)
                || WIFI_TYPE_LC_268WU1_TEST.equalsIgnoreCase(wifiType)
                || WIFI_TYPE_SMORKER_HAIER.equalsIgnoreCase(wifiType);

    }

    /**
     * Every identifier in this seven-entry set also appears in isNewCommand, so a true result here
     * implies isNewCommand is true; the reverse does not hold. For example, WIFI_TYPE_446WTFT
     * passes isNewCommand but not this check.
     */
    public static boolean isNewCommandWiFiType(String wifiType) {
        return WIFI_TYPE_221WDECU1.equalsIgnoreCase(wifiType)
                || WIFI_TYPE_608WDGPU1.equalsIgnoreCase(wifiType)
                || WIFI_TYPE_480WLDCLU1.equalsIgnoreCase(wifiType)
                || WIFI_TYPE_461WDECU1.equalsIgnoreCase(wifiType)
                || WIFI_TYPE_551WTFT.equalsIgnoreCase(wifiType)
                || WIFI_TYPE_620WDCAU1.equalsIgnoreCase(wifiType)
                || WIFI_TYPE_633WISSU1.equalsIgnoreCase(wifiType);
    }

    /**
     * Case-insensitive membership test over 21 identifiers, combined with short-circuit OR, so it
     * stops at the first match. Null gives false. Adding an identifier here also widens the result
     * of the superset check above.
     */
    public static boolean isNewCommand(String wifiType) {
        return Common.WIFI_TYPE_221WDECU1.equalsIgnoreCase(wifiType)
                || WIFI_TYPE_608WDGPU1.equalsIgnoreCase(wifiType)
                || WIFI_TYPE_461WDECU1.equalsIgnoreCase(wifiType)
                || WIFI_TYPE_480WLDCLU1.equalsIgnoreCase(wifiType)
                || WIFI_TYPE_620WDCTU1.equalsIgnoreCase(wifiType)
                || WIFI_TYPE_551WTFT.equalsIgnoreCase(wifiType)
                || WIFI_TYPE_620WDCAU1.equalsIgnoreCase(wifiType)
                || WIFI_TYPE_446WTFT.equalsIgnoreCase(wifiType)
                || WIFI_TYPE_415WLDCXU1.equalsIgnoreCase(wifiType)
                || WIFI_TYPE_270WDEWU1.equalsIgnoreCase(wifiType)
                || WIFI_TYPE_420WDCSU1.equalsIgnoreCase(wifiType)
                || WIFI_TYPE_348WDBAU1.equalsIgnoreCase(wifiType)
                || WIFI_TYPE_476WDVZU1.equalsIgnoreCase(wifiType)
                || WIFI_TYPE_335WDECU1_1.equalsIgnoreCase(wifiType)
                || WIFI_TYPE_450WDVMU1.equalsIgnoreCase(wifiType)
                || WIFI_TYPE_609.equalsIgnoreCase(wifiType)
                || WIFI_TYPE_536WDEAU1.equalsIgnoreCase(wifiType)
                || WIFI_TYPE_549WDVWU1.equalsIgnoreCase(wifiType)
                || WIFI_TYPE_251WBIU1.equalsIgnoreCase(wifiType)
                || WIFI_TYPE_405WLDCTU1.equalsIgnoreCase(wifiType)
                || WIFI_TYPE_633WISSU1.equalsIgnoreCase(wifiType);
    }

    /**
     * xml中的功能名称转换为房间名称，未匹配时返回冷藏室
     */
    public static String changeXmlFuncNameToRoom(String funcName) {
        // A null or empty label is returned unchanged rather than mapped. Every non-empty label
        // that matches none of the branches below still yields a room name.
        if (TextUtils.isEmpty(funcName)) {
            return funcName;
        } else if ("冷藏".equals(funcName)) {
            // Each recognised label maps to a fixed key whose room name is the label with 室
            // appended. For example, 左变温 leads to key 6 and returns 左变温室. The result depends on
            // the current contents of coldRoomMap, so a caller that removed a key would get null
            // here.
            return coldRoomMap.get(1);
        } else if ("冷冻".equals(funcName)) {
            return coldRoomMap.get(2);
        } else if ("上冷冻".equals(funcName)) {
            return coldRoomMap.get(3);
        } else if ("下冷冻".equals(funcName)) {
            return coldRoomMap.get(4);
        } else if ("变温".equals(funcName)) {
            return coldRoomMap.get(5);
        } else if ("左变温".equals(funcName)) {
            return coldRoomMap.get(6);
        } else if ("右变温".equals(funcName)) {
            return coldRoomMap.get(7);
        } else if ("上变温".equals(funcName)) {
            return coldRoomMap.get(8);
        } else if ("下变温".equals(funcName)) {
            return coldRoomMap.get(9);
        } else if ("007多功能变温".equals(funcName)) {
            return coldRoomMap.get(10);
        } else if ("小变温".equals(funcName)) {
            return coldRoomMap.get(11);
        } else if ("大变温".equals(funcName)) {
            return coldRoomMap.get(12);
        } else if ("保湿".equals(funcName)) {
            return coldRoomMap.get(13);
        }
        // Fallback for any unrecognised non-empty label: the refrigeration room under key 1, as
        // the method's own comment states.
        return coldRoomMap.get(1);
    }

    /**
     * Builds a new two-entry map on each call (keys 1 and 2). Callers can change it freely without
     * affecting coldRoomMap.
     */
    public static Map<Integer, String> getDefaultRooms() {
        Map<Integer, String> _roomMap = new HashMap<>();
        _roomMap.put(1, "冷藏室");
        _roomMap.put(2, "冷冻室");
        return _roomMap;
    }

    static {
        // Key -1 stands for all rooms. getKeyByMapValue can return it when given the label 所有.
        coldRoomMap.put(-1, "所有");
        coldRoomMap.put(1, "冷藏室");
        coldRoomMap.put(2, "冷冻室");
        coldRoomMap.put(3, "上冷冻室");
        coldRoomMap.put(4, "下冷冻室");
        coldRoomMap.put(5, "变温室");
        coldRoomMap.put(6, "左变温室");
        coldRoomMap.put(7, "右变温室");
        coldRoomMap.put(8, "上变温室");
        coldRoomMap.put(9, "下变温室");
        coldRoomMap.put(10, "007多功能变温室");
        coldRoomMap.put(11, "小变温室");
        coldRoomMap.put(12, "大变温室");
        coldRoomMap.put(13, "保湿室");
    }

    /**
     * value must not be null, since value.equals is called before anything else. Keys are searched
     * in the HashMap's iteration order, and the first key whose name equals value is returned.
     */
    public static int getKeyByMapValue(String value) {
        // 上冷冻室按冷冻室查找
        if (value.equals("上冷冻室")) {
            // Rewrites the label before searching, so 上冷冻室 returns key 2 instead of its own key 3.
            value = "冷冻室";
        }
        for (int key : coldRoomMap.keySet()) {
            if (value.equals(coldRoomMap.get(key))) {
                return key;
            }
        }
        // An unknown name returns 1, the refrigeration key, so callers cannot tell a miss from a
        // real match on 冷藏室.
        return 1;
    }

    /**
     * Same search as above, but over a caller-supplied map and without the 上冷冻室 rewrite. If
     * several keys share the value, the first one in the map's iteration order wins. A miss
     * returns 1 even when the map has no key 1, and a null value throws before any comparison.
     */
    public static int getKeyByMapValue(String value, Map<Integer, String> map) {
        for (Integer key : map.keySet()) {
            if (value.equals(map.get(key))) {
                return key;
            }
        }
        return 1;
    }

    /**
     * Returns the position of the matching entry within the map's iteration order, not its key.
     * With a HashMap, that position is whatever order keySet yields. For example, if iteration
     * yields keys 1, 2, 5 and the value sits under key 5, the result is 2.
     */
    public static int getIndextByMapValue(String value, Map<Integer, String> map) {
        int i = 0;
        for (Integer key : map.keySet()) {
            if (value.equals(map.get(key))) {
                return i;
            }
            i++;
        }
        // A miss returns 0, the same value as a match at the first position.
        return 0;
    }

    /**
     * Scans the list returned by getRunningServices, asking for at most 30 entries. It compares
     * each service's component class name with className by exact, case-sensitive equality. If the
     * wanted service is not among the entries returned, the method reports false.
     */
    public static boolean isServiceRun(Context context, String className) {
        boolean isRun = false;
        ActivityManager activityManager = (ActivityManager)
                context.getSystemService(Context.ACTIVITY_SERVICE);
        ArrayList<ActivityManager.RunningServiceInfo> serviceList = (ArrayList<ActivityManager.RunningServiceInfo>) activityManager
                .getRunningServices(30);
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().toString().equals(className)) {
                isRun = true;
                // Stops at the first match, since one running instance is enough for a true
                // result.
                break;
            }
        }
        return isRun;
    }

    public static int getFridgeTypeByWifiType(String wifiType) {
        // The isEmpty test comes first, so a null or empty identifier returns
        // DEVICE_DOOR_TYPE_THREE before any wifiType.equals call could throw. All comparisons use
        // case-sensitive equals, so an uppercase spelling of a lowercase constant falls through to
        // the default. Branches are tried in order, and the first matching group decides the code.
        if (TextUtils.isEmpty(wifiType) || wifiType.equals(WIFI_TYPE_249) || wifiType.equals(WIFI_TYPE_251)
                || wifiType.equals(WIFI_TYPE_251_)
                || wifiType.equals(WIFI_TYPE_216SDN) || wifiType.equals(WIFI_TYPE_241LSDPFU1)
                || wifiType.equals(WIFI_TYPE_325WDGFU1) || wifiType.equals(WIFI_TYPE_325WDGFU1_486)
                || wifiType.equals(WIFI_TYPE_360WDCAU1)) {
            return DEVICE_DOOR_TYPE_THREE;
        } else if (wifiType.equals(WIFI_TYPE_241TDBAU1)
                || wifiType.equals(WIFI_TYPE_241) || wifiType.equals(WIFI_TYPE_328WDGF)
                || wifiType.equals(WIFI_TYPE_241WAQU1)) {
            return DEVICE_DOOR_TYPE_TWO_UP;
        } else if (wifiType.equals(Common.WIFI_TYPE_728) || wifiType.equals(WIFI_TYPE_728_NEW)
                || wifiType.equals(WIFI_TYPE_401) || wifiType.equals(WIFI_TYPE_402)
                || wifiType.equals(WIFI_TYPE_408)
                || wifiType.equals(WIFI_TYPE_435WDCAU1)
                || wifiType.equals(WIFI_TYPE_432)
                || wifiType.equals(WIFI_TYPE_421)
                || wifiType.equals(WIFI_TYPE_270LFDEBU1)
                || wifiType.equals(WIFI_TYPE_557WDGSU1)
                || wifiType.equals(WIFI_TYPE_323WLDEBU1)
                || wifiType.equals(WIFI_TYPE_451W)
                || wifiType.equals(WIFI_TYPE_560WDGTU1)
                || wifiType.equals(WIFI_TYPE_461W)) {
            return DEVICE_DOOR_TYPE_T;
        } else if (wifiType.equals(WIFI_TYPE_796) || wifiType.equals(WIFI_TYPE_625WDGEU1)
                || wifiType.equals(WIFI_TYPE_800)
                || wifiType.equals(WIFI_TYPE_451) || wifiType.equals(WIFI_TYPE_451WDVZU1)
                || wifiType.equals(WIFI_TYPE_572)
                || wifiType.equals(WIFI_TYPE_579)
                || wifiType.equals(WIFI_TYPE_628) || wifiType.equals(WIFI_TYPE_618WDVGU1) ||
                wifiType.equals(WIFI_TYPE_652WDBGU1) || wifiType.equals(WIFI_TYPE_610WDZCU1)
                ) {
            // Because WIFI_TYPE_630WDPGU1 holds the same string as WIFI_TYPE_618WDVGU1, devices
            // reporting that string also land here.
            return DEVICE_DOOR_TYPE_TWO_LEFT;
        } else if (wifiType.equals(WIFI_TYPE_630WDIBU1)) {
            // WIFI_TYPE_630WDIBU1 is the only identifier mapped to DEVICE_DOOR_TYPE_BIG.
            return DEVICE_DOOR_TYPE_BIG;
        } else if (wifiType.equals(WIFI_TYPE_621) || wifiType.equals(WIFI_TYPE_458)
                || wifiType.equals(WIFI_TYPE_461WDVZU1) || wifiType.equals(WIFI_TYPE_476WDVZU1)) {
            return DEVICE_DOOR_TYPE_FOUR;
        } else if (wifiType.equals(WIFI_TYPE_455WDCCU1) || wifiType.equals(WIFI_TYPE_405)
                || wifiType.equals(WIFI_TYPE_405WDBLU1) || wifiType.equals(WIFI_TYPE_335WDGFU1)
                || wifiType.equals(WIFI_TYPE_426WDGBU1) || wifiType.equals(WIFI_TYPE_415WDBLU1)) {
            return DEVICE_DOOR_TYPE_FIVE;
        } else if (wifiType.equals(WIFI_TYPE_520WDCAU1) || wifiType.equals(WIFI_TYPE_520WICTU1) || wifiType.equals(WIFI_TYPE_520WDCSU1)) {
            // The three 520 identifiers get the separate code 555, not DEVICE_DOOR_TYPE_FIVE.
            return DEVICE_DOOR_TYPE_FIVE_2;
        } else if (wifiType.equals(WIFI_TYPE_480)) {
            return DEVICE_DOOR_TYPE_FIVE_SPECIAL;
        } else if (wifiType.equals(WIFI_TYPE_336W) || wifiType.equals(WIFI_TYPE_345WDGFU1)) {
            return DEVICE_DOOR_TYPE_FOUR_UP;
        } else if (wifiType.equals(WIFI_TYPE_517WDGSU1) || wifiType.equals(WIFI_TYPE_519WDGSU1)) {
            return DEVICE_DOOR_TYPE_SIX;
        }
        // Any identifier that matches no group gets the literal 3, the same value as
        // DEVICE_DOOR_TYPE_THREE. Unknown identifiers are therefore treated like the first group
        // and like null or empty input.
        return 3;
    }

    /**
     * 公版移除报警信息
     */
    public static boolean removeAlarmWithTypeId(String wifiType, String typeCode) {
        // Alarm suppression applies only to WIFI_TYPE_610WDZCU1, matched ignoring case. Every
        // other device, and a null wifiType, returns false, so nothing is removed.
        if (WIFI_TYPE_610WDZCU1.equalsIgnoreCase(wifiType)) {
            // Only these three alarm codes, compared ignoring case, are removed for that device;
            // any other code, including null, keeps the alarm.
            if ("50100G".equalsIgnoreCase(typeCode) || "50100H".equalsIgnoreCase(typeCode) || "50100I".equalsIgnoreCase(typeCode)) {
                // Logged at error level each time an alarm is removed, so the skipped codes show
                // up in logcat.
                Log.e(TAG, "removeAlarmWithTypeId: " + typeCode);
                return true;
            }
        }
        return false;
    }

    /*
     * 判断是否是真品公参数值
     */
    public static boolean isZhenPinValue(String wifiType) {
        // wifiType must not be null, since equalsIgnoreCase is called on it. These four
        // identifiers return false; every other identifier, including an unknown one, returns
        // true.
        if (wifiType.equalsIgnoreCase(WIFI_TYPE_610WIEU1) ||
                wifiType.equalsIgnoreCase(WIFI_TYPE_435WDCAU1) ||
                wifiType.equalsIgnoreCase(WIFI_TYPE_270WDEWU1) ||
                wifiType.equalsIgnoreCase(WIFI_TYPE_420WDCSU1)) {
            return false;
        }
        return true;
    }

    /**
     * 判断是否使用xml的协议
     */
    public static boolean isCoverXml(String wifiType) {
        // True only for WIFI_TYPE_216SDN, ignoring case. Null and every other identifier return
        // false.
        if (WIFI_TYPE_216SDN.equalsIgnoreCase(wifiType)) {
            return true;
        }
        return false;
    }

}
