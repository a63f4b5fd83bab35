/*
 * Chooses, from a device type id, which set of fridge command and attribute tables the app uses,
 * and exposes those tables through one shared adapter object. getInstance builds the adapter. Its
 * constructor compares the id with a fixed list of id strings and takes the matching model's
 * tables, or FridgeCommonControlData's tables when none matches. The choice is stored both in the
 * adapter's own mDataInstance and in the static DataInstance, and each public lookup method passes
 * its arguments on to mDataInstance. Callers must call getInstance with the current device's id
 * before any lookup, because the adapter it returns answers only for the id it was last rebuilt
 * with.
 */
package com.galdarix.uhome.controldata.hashmap;

import android.content.Context;
import android.util.Log;

import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.domain.control.AlarmInfo;
import com.galdarix.uhome.domain.control.ControlCommand;

public class FridgeControlDataAdapter {
    /**
     * The one adapter that getInstance hands out. It is replaced by a new object, never updated in
     * place, when a different id object arrives, and it is never set back to null once assigned.
     */
    private static FridgeControlDataAdapter mInstance;
    private static boolean TypiedNullFlag;
    /**
     * Static and overwritten by every constructor call: the tables picked last. Each adapter keeps
     * its own in mDataInstance.
     */
    public static FridgeCommonControlData DataInstance;
    private FridgeCommonControlData mDataInstance;
    private static String TAG = FridgeControlDataAdapter.class.getSimpleName();
    /**
     * The id object the current adapter was built for, starting as the literal "0"; getInstance
     * compares it by reference with each incoming id.
     */
    private static String oldtypid = "0";

    // Picks the model-specific command data for the given device type id.
    @SuppressWarnings("static-access")
    private FridgeControlDataAdapter(Context context, String typeId) {
        Log.e(TAG, "1111111111111 typeId=" + typeId);
        // The branches are tried from top to bottom and the first equal string wins. typeId must
        // not be null: equalsIgnoreCase is called on it, so a null id throws NullPointerException
        // here, before DataInstance is touched.
        if (typeId.equalsIgnoreCase("111c120024000810010300618003474800000000000061800350000000000000")) {
            LogUtil.i(TAG, "creat child command data ");
            // Each branch passes the same context and id to that model class's getInstance and
            // stores the result in the static field; mDataInstance is copied from it only after
            // the whole chain has run.
            DataInstance = FridgeControlDataForBCD249.getInstance(context, typeId);
        } else if (typeId.equalsIgnoreCase("111c120024000810010200618002594200000000000061800378000000010000")) {
            LogUtil.i(TAG, "creat child command data ");
            DataInstance = FridgeControlDataForBCD631WBCSU1.getInstance(context, typeId);
        } else if (typeId.equalsIgnoreCase("111c120024000810010300618001184200000000000000000000000000000000")
                || typeId.equalsIgnoreCase("111c120024000810010200618001184200000000000000000000000000000000")) {
            // Some models accept more than one id; any string in a branch's condition selects the
            // same class. Here the two ids differ in a single digit.
            DataInstance = FridgeControlDataForTFT251.getInstance(context, typeId);
        } else if (typeId.equalsIgnoreCase("111c120024000810010100618004470000000000000000000000000000000000")) {
            DataInstance = FridgeControlDataForBCD401.getInstance(context, typeId);
        } else if (typeId.equalsIgnoreCase("111c120024000810010200618001364200000000000061800361440000010000")
                || typeId.equalsIgnoreCase("111c120024000810010200618001364200000000000061800312480000010000")
                || typeId.equalsIgnoreCase("111c120024000810010200618001364200000000000061800312480000000000")) {
            DataInstance = FridgeControlDataForBCD625.getInstance(context, typeId);
        } else if (typeId.equalsIgnoreCase("111c120024000810010100618004290000000000000061800456000000000000")
                || typeId.equalsIgnoreCase("111c120024000810010100618004290000000000000061800455000000000000")) {
            DataInstance = FridgeControlDataForBCD405.getInstance(context, typeId);
        } else if (typeId.equalsIgnoreCase("111c120024000810010200618003654100000000000061800376410000010000")) {
            DataInstance = FridgeControlDataForBCD628.getInstance(context, typeId);
        } else if (typeId.equalsIgnoreCase("111c120024000810010100618002464100000000000061800271000000000000")) {
            DataInstance = FridgeControlDataForBCD432.getInstance(context, typeId);
        } else if (typeId.equalsIgnoreCase("111c1200240008100103006180044600000000000000618002454d0000000000")
                || typeId.equalsIgnoreCase("111c1200240008100103006180044600000000000000618002454d0000010000")
                || typeId.equalsIgnoreCase("111c1200240008100103006180044600000000000000618002454d0000000000")) {
            DataInstance = FridgeControlDataForBCD336W.getInstance(context, typeId);
        } else if (typeId.equalsIgnoreCase("111c120024000810010300618004584100000000000000000000000000000000")) {
            DataInstance = FridgeControlDataForBCD256.getInstance(context, typeId);
        } else if (typeId.equalsIgnoreCase("111c120024000810010400618004580000000000000061800245500000000000")) {
            DataInstance = FridgeControlDataForBCD328WDGF.getInstance(context, typeId);
        } else if (typeId.equalsIgnoreCase("111c1200240008100103006180045800000000000000618002454e0000000000")
                || typeId.equalsIgnoreCase("111c1200240008100103006180048600000000000000618002454e0000000000")) {
            DataInstance = FridgeControlDataForBCD325WDGF.getInstance(context, typeId);
        } else if (typeId.equalsIgnoreCase("111c120024000810010100618004360000000000000061800464410000000000")) {
            DataInstance = FridgeControlDataForBCD557WDGSU1.getInstance(context, typeId);
        } else if (typeId.equalsIgnoreCase("111c120024000810010300618004770000000000000000000000000000000000")) {
            DataInstance = FridgeControlDataForBCD225.getInstance(context, typeId);
        } else if (typeId.equalsIgnoreCase("111c120024000810010100618004370000000000000061800464000000000000")
                || typeId.equalsIgnoreCase("111c120024000810012100618004374100000000000061800504000000000000")) {
            DataInstance = FridgeControlDataForBCD517WDGSU1.getInstance(context, typeId);
        } else if (typeId.equalsIgnoreCase("111c120024000810010300618004930000000000000061800458420000000000")) {
            DataInstance = FridgeControlDataForBCD360.getInstance(context, typeId);
        } else if (typeId.equalsIgnoreCase("111c120024000810012100618003124100000000000061800503410000000000")) {
            DataInstance = FridgeControlDataForBCD323WLDEBU1.getInstance(context, typeId);
        } else if (typeId.equalsIgnoreCase("111c120024000810010200618002594300000000000000000000000000000000")) {
            DataInstance = FridgeControlDataForBCD630WDIBU1.getInstance(context, typeId);
        } else if (typeId.equalsIgnoreCase("111c120024000810010200618002834500000000000000000000000000000000")) {
            DataInstance = FridgeControlDataForTFT451.getInstance(context, typeId);
        } else if (typeId.equalsIgnoreCase("111c120024000810012400618001404200000000000061800138420000000000")) {
            DataInstance = FridgeControlDataForBCD241WAQU1.getInstance(context, typeId);
        } else if (typeId.equalsIgnoreCase("111c120024000810010200618005020000000000000000000000000000000000")) {
            DataInstance = FridgeControlDataForBCDTFT480.getInstance(context, typeId);
        } else if (typeId.equalsIgnoreCase("111c120024000810012100618004294100000000000061800456000000000000")
                || typeId.equalsIgnoreCase("111c120024000810012100618004294100000000000061800455000000000000")) {
            DataInstance = FridgeControlDataForBCD426WDGBU1.getInstance(context, typeId);
        } else if (typeId.equalsIgnoreCase("111c120024000810010300618002455100000001000061800296440000000000")) {
            DataInstance = FridgeControlDataForBCD451W.getInstance(context, typeId);
        } else if (typeId.equalsIgnoreCase("111c120024000810012100618004364100000000000061800456410000000000")) {
            DataInstance = FridgeControlDataForBCD560WDGTU1.getInstance(context, typeId);
        } else if (typeId.equalsIgnoreCase("111c120024000810010200618005090000000000000061800510000000000000")) {
            DataInstance = FridgeControlDataForBCD610WDZCU1.getInstance(context, typeId);
        } else if (typeId.equalsIgnoreCase("111c120024000810010200618002455200000000000061800296460000000000")) {
            DataInstance = FridgeControlDataForBCD461W.getInstance(context, typeId);
        } else if (typeId.equalsIgnoreCase("111c120024000810012100618004374300000000000061800504420000000000")
                || typeId.equalsIgnoreCase("111c120024000810012100618004374200000000000061800504410000000000")
                || typeId.equalsIgnoreCase("111c120024000810012100618004374300000001000061800504420000000000")) {
            DataInstance = FridgeControlDataForBCD520WDCAU1.getInstance(context, typeId);
        } else if (typeId.equalsIgnoreCase("111c120024000810010200618003650000000000000061800510410000000100")) {
            DataInstance = FridgeControlDataForBCD650.getInstance(context, typeId);
        } else if (typeId.equalsIgnoreCase("111c1200240008100121006180050300000000000000618003124c0000000000")) {
            DataInstance = FridgeControlDataForBCD335.getInstance(context, typeId);
        } else if (typeId.equalsIgnoreCase("201c120024000810012300618001214b00000000000061800346f00000000040")) {
            DataInstance = FridgeControlDataForBCD221WDECU1.getInstance(context, typeId);
        } else if (typeId.equalsIgnoreCase("201c120024000810012100618005560000000000000061800552000000000040")) {
            DataInstance = FridgeControlDataForBCD620WDCTU1.getInstance(context, typeId);
        } else if (typeId.equalsIgnoreCase("200861051c408504012800618005294400000000000061800721000000000040")) {
            DataInstance = FridgeControlDataForBCD609WDCTU1.getInstance(context, typeId);
        } else if (typeId.equalsIgnoreCase("111c120024000810010100618005970000000000000000000000000000000000")) {
            DataInstance = FridgeControlDataForBCD553WTFT.getInstance(context, typeId);
        } else if (typeId.equalsIgnoreCase("111c120024000810010200618005094200000000000000000000000000000000")) {
            DataInstance = FridgeControlDataForBCD610WIEU1.getInstance(context, typeId);
        } else if (typeId.equalsIgnoreCase("200861051c408504012300618001384400000000000061800140b00000000040")) {
            DataInstance = FridgeControlDataForBCD251WBIU1.getInstance(context, typeId);
        } else if (typeId.equalsIgnoreCase("111c120024000810012100618005974200000000000061800351440000000000")
                || typeId.equalsIgnoreCase("111c120024000810012100618004294400000000000061800351430000000000")) {
            DataInstance = FridgeControlDataForBCDBCD450WDGTU1.getInstance(context, typeId);
        } else if (typeId.equalsIgnoreCase("201c120024000810012100618005294100000000000061800541000000000040")) {
            DataInstance = FridgeControlDataForBCD608WDGPU1.getInstance(context, typeId);
        } else if (typeId.equalsIgnoreCase("201c120024000810012100618004830000000000000061800475a00000000040")) {
            DataInstance = FridgeControlDataForBCD480WLDCLU1.getInstance(context, typeId);
        } else if (typeId.equalsIgnoreCase("201c120024000810012100618002455200000000000061800525460000000040")) {
            DataInstance = FridgeControlDataForBCD461WDECU1.getInstance(context, typeId);
        } else if (typeId.equalsIgnoreCase("201c120024000810012100618005564100000000000061800553000000000040")) {
            DataInstance = FridgeControlDataForBCD620WDCAU1.getInstance(context, typeId);
        } else if (typeId.equalsIgnoreCase("2010f0c2107387200121006180059741000000000000618004674600000000c0")) {
            DataInstance = FridgeControlDataForBCB551WTFT.getInstance(context, typeId);
        } else if (typeId.equalsIgnoreCase("2010f0c21073872001210061800347460000000f0000000000000000000f00c0")) {
            DataInstance = FridgeControlDataForBCB476WTFT.getInstance(context, typeId);
        } else if (typeId.equalsIgnoreCase("2010f0c21073872001210061800597430000000f0000618006140000000f00c0")) {
            DataInstance = FridgeControlDataForBCB446WTFT.getInstance(context, typeId);
        } else if (typeId.equalsIgnoreCase("201c120024000810012100618004294600000000000061800438a00000000040")) {
            DataInstance = FridgeControlDataForBCD415WUART.getInstance(context, typeId);
        } else if (typeId.equalsIgnoreCase("111C120024000810010200618005094201000000000000000000000000000000")) {
            // This literal has an upper-case C while the input may not; equalsIgnoreCase makes the
            // case of hex letters irrelevant for this branch and every other one.
            DataInstance = FridgeCtrlDataForBCD611.getInstance(context, typeId);
        } else if (typeId.equalsIgnoreCase("111c120024000810012100618005974400000000000061800504430000000000")) {
            DataInstance = FridgeCtrlDataFor559WDCAU1.getInstance(context, typeId);
        } else if (typeId.equalsIgnoreCase("111c120024000810010200618002590000000000000061800378000000000000")) {
            DataInstance = FridgeCtrlDataForBCD629.getInstance(context, typeId);
        } else if (typeId.equalsIgnoreCase("111c120024000810010100618001800000000001000061800178000000000000")) {
            DataInstance = FridgeCtrlDataFor728WICS.getInstance(context, typeId);
        } else if (typeId.equalsIgnoreCase("201c120024000810012300618001215200000000000061800346480000000040")) {
            DataInstance = FridgeCtrlDataForBCD270WDEWU1.getInstance(context, typeId);
        } else if (typeId.equalsIgnoreCase("201c120024000810012100618006440000000000000061800525480000000040")) {
            DataInstance = FridgeCtrlDataForBCD420WDCSU1.getInstance(context, typeId);
        } else if (typeId.equalsIgnoreCase("201c120024000810012100618005254b000000000000608420724b0000000040")) {
            DataInstance = FridgeCtrlDataForBCD348WDBAU1.getInstance(context, typeId);
        } else if (typeId.equalsIgnoreCase("201c1200240008100121006180067542000000000000618003124c0000000040")) {
            DataInstance = FridgeControlDataForBCD335_1.getInstance(context, typeId);
        } else if (typeId.equalsIgnoreCase("200861051c408504012100618005254d00000000000061800530450000000040")) {
            // For this class, getInstance keeps one object and ignores the id. Every adapter built
            // for this id therefore shares the same tables, and those tables keep the first
            // Context ever passed in.
            DataInstance = FridgeControlDataFor450WDVMU1.getInstance(context, typeId);
        } else if (typeId.equalsIgnoreCase("200861051c408504012200618005394100000000000061800616420000000040")) {
            DataInstance = FridgeControlDataForBCD536.getInstance(context, typeId);
        } else if (typeId.equalsIgnoreCase("200861051c408504012896af1d8fed000000ea8296e7e1b2054049233fa70d40")) {
            DataInstance = FridgeControlDataForBCD549.getInstance(context, typeId);
        } else if (typeId.equalsIgnoreCase("200861051c408504012400618003475400000000000061800312520000000040")) {
            DataInstance = FridgeControlDataForBCD405WLDCTU1.getInstance(context, typeId);
        } else if (typeId.equalsIgnoreCase("200861051c4085040121ad3d3057de000000643c84967e5cda6771250b3e8240")) {
            DataInstance = FridgeControlDataForBCD633WISSU1.getInstance(context, typeId);
        } else {
            LogUtil.i(TAG, "use father command data ");
            DataInstance = FridgeCommonControlData.getInstance(context, typeId);
        }
        mDataInstance = DataInstance;

    }

    /**
     * Returns the shared adapter. Building a new one also replaces the static DataInstance; an
     * adapter an earlier caller keeps goes on using its own model's tables.
     */
    public static FridgeControlDataAdapter getInstance(Context context, String typeId) {
        // This compares String references, not contents. An equal id held in another String object
        // still rebuilds the adapter, while the same object passed twice reuses it. Example: a
        // first call with a string object s builds an adapter and records s; a second call with s
        // returns that adapter unchanged.
        if (oldtypid!=typeId) {
            // A fresh adapter runs the whole branch chain again and overwrites the static
            // DataInstance. oldtypid is updated only after the build, so if the constructor throws
            // on a null id, the previous adapter and id stay in place.
            mInstance = new FridgeControlDataAdapter(context, typeId);
            oldtypid = typeId;
        }
        // mInstance can still be null here only when typeId is the very object already held in
        // oldtypid before any adapter was built, such as the "0" literal on a first call. In that
        // case an adapter is built, and oldtypid stays unchanged.
        if (mInstance == null) {
            mInstance = new FridgeControlDataAdapter(context, typeId);
        }
        // When this method returns normally, the result is never null, because both branches above
        // assign mInstance whenever it was unset.
        return mInstance;
    }

    /**
     * Every accessor below delegates to mDataInstance, the tables of the type id this instance was
     * made for.
     */
    public ControlCommand getControlCommand(String command) {
        return mDataInstance.getControlCommand(command);
    }

    public AlarmInfo getAlarmAttrValue(String name) {
        return mDataInstance.getAlarmAttrValue(name);
    }

    public String getColdCommand(String commandName, String key) {
        // The log call comes before the lookup, so the command and key appear in the log even when
        // the model's lookup throws.
        LogUtil.i(TAG, "commandName= " + commandName + " key= " + key);
        return mDataInstance.getColdCommand(commandName, key);
    }

    /**
     * With a 450WDVMU1 id, a null or empty name gives null without any table lookup, and any other
     * name is looked up in that model's label-to-attribute table.
     */
    public String getColdCommandName(String name) {
        return mDataInstance.getColdCommandName(name);
    }

    /**
     * With a 450WDVMU1 id, the override in that class answers: ("freezerTargetTempLevel", "12")
     * gives "-18", ("quickFreezingMode", "true") gives "ON", and holidayMode is passed on to the
     * common tables.
     */
    public String getFridgeAttrValue(String commandName, String key) {
        LogUtil.i(TAG, "getFridgeAttrValue: key= " + key);
        return mDataInstance.getFridgeAttrValue(commandName, key);
    }

    public String getFridgeColdAttrValue(String commandName) {
        return mDataInstance.getFridgeColdAttrValue(commandName);
    }

    public String getFridgeMutativeAttrValue(String commandName) {
        return mDataInstance.getFridgeMutativeAttrValue(commandName);
    }

    public String getFridgeFreezeAttrValue(String commandName) {

        // The adapter keeps no copy of any result; each call goes back to the model's tables.
        return mDataInstance.getFridgeFreezeAttrValue(commandName);
    }

    public String getFridgeMoistureAttrValue(String commandName) {

        return mDataInstance.getFridgeMoistureAttrValue(commandName);

    }

    public String getDeviceAttrName(String attrname) {
        // The name is logged before the lookup, so the log records every requested attribute,
        // including ones the model has no label for.
        LogUtil.i(TAG, "getDeviceAttrName:key= " + attrname);
        return mDataInstance.getDeviceAttrName(attrname);
    }

    public String getFreezeGear(String name) {
        // Like every lookup here, the answer depends only on the model picked when this adapter
        // was built, not on later getInstance calls with other ids.
        return mDataInstance.getFreezeGear(name);
    }

    public String getColdGear(String name) {
        return mDataInstance.getColdGear(name);

    }

    public boolean nameEquals(String name,String key) {
        // Both strings are passed on in the same order; the model class decides how they are
        // compared.
        return mDataInstance.nameEquals(name,key);
    }

    public String getFridgeMutativeCommond(String name) {
        return mDataInstance.getFridgeMutativeCommond(name);
    }



}
