/*
 * Reads an appliance description XML into a FridgeDescribeDomain and hands the result to the
 * caller. The asset to read is picked either from the device model name or from a fixed typeId
 * table (getInputStream). parse walks the XML pull events once, using boolean flags to track which
 * section is open. The two handleXml…WithTypeId/CommonTypeId methods stamp the device id as mac
 * and post the result to a Handler with what = 103, while handleXml parses a string and returns
 * only the model. The single shared instance has no fields that change, so calls share no parsing
 * state.
 */
package com.galdarix.uhome.appliance.newVersion.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.domain.control.FridgeDescribeDomain;
import com.galdarix.uhome.domain.control.FridgeFunctionDomain;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class XmlHelper {

    /**
     * Tag used by the Log.e call in getInputStream.
     */
    private static final String TAG = XmlHelper.class.getSimpleName();

    /**
     * Public compile-time flag; because it is static final, callers that read it get the value
     * inlined at compile time.
     */
    public static final boolean SAVE_XML = false;

    /**
     * Created eagerly when the class loads; with the constructor private, getInstance is the only
     * way to reach it.
     */
    private static final XmlHelper ourInstance = new XmlHelper();

    public static XmlHelper getInstance() {
        return ourInstance;
    }

    private XmlHelper() {
    }

    /**
     * Opens the asset named after the device model, so model "X" opens "X.xml". Any exception is
     * caught and only logged, including a missing asset or a parse failure. In that case no
     * message is posted and the caller gets no other signal.
     */
    public void handleXmlCommonTypeId(Context mContext, DeviceBean bean, Handler handler) {
        try {
            InputStream inputStream = null;
            inputStream = mContext.getAssets().open(bean.getModel() + ".xml");
            if (inputStream != null) {
                FridgeDescribeDomain fridgeDescribeDomain;
                try {
                    // The finally block closes the asset stream whether parse returns or throws;
                    // the exception then reaches the outer catch.
                    fridgeDescribeDomain = parse(mContext, inputStream);
                } finally {
                    inputStream.close();
                }

                // The device id is stored as mac so whoever receives the message can tell which
                // device the description belongs to.
                fridgeDescribeDomain.setMac(bean.getDeviceId());

                if (fridgeDescribeDomain != null) {
                    Message message = new Message();
                    // 103: fridge description refreshed
                    message.what = 103;
                    // The receiver gets the domain object itself as obj and must cast it back to
                    // FridgeDescribeDomain.
                    message.obj = fridgeDescribeDomain;
                    // The Handler runs handleMessage on its own Looper's thread, so the parsed
                    // result crosses to that thread here.
                    handler.sendMessage(message);

                }
            }
        } catch (Exception e) {
            // Swallows the failure after logging, so this method never throws to its caller.
            LogUtil.e("解析xml异常");
        }

    }


    //只获取modelCode
    public String handleXml(Context mContext, String html) {
        // Stays null if parsing throws or the XML has no model element, so callers must handle a
        // null result.
        FridgeDescribeDomain fridgeDescribe = null;
        String model = null;
        // getBytes() with no argument encodes with the platform default charset, while parse reads
        // the stream as UTF-8. A ByteArrayInputStream holds no system resource, so it is not
        // closed.
        InputStream inputStream = new ByteArrayInputStream(html.getBytes());
        try {
            fridgeDescribe = parse(mContext, inputStream);
            // getModel is called on parse's result; an exception here lands in the catch below,
            // and model stays null.
            model = fridgeDescribe.getModel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }

    /**
     * Same flow as handleXmlCommonTypeId, but the asset comes from the typeId lookup. A null
     * stream (empty or unknown typeId, or a failed open) skips parsing and posts nothing.
     */
    public void handleXmlWithTypeId(Context mContext, DeviceBean bean, Handler handler) {
        try {
            InputStream inputStream = null;
            inputStream = getInputStream(mContext, bean.getTypeId());
            if (inputStream != null) {
                FridgeDescribeDomain fridgeDescribeDomain;
                try {
                    fridgeDescribeDomain = parse(mContext, inputStream);
                } finally {
                    // Closing in finally releases the asset even when parse throws partway
                    // through.
                    inputStream.close();
                }
                // Links the parsed description to the device before it is posted.
                fridgeDescribeDomain.setMac(bean.getDeviceId());
                if (fridgeDescribeDomain != null) {
                    Message message = new Message();
                    // 103: fridge description refreshed
                    message.what = 103;
                    message.obj = fridgeDescribeDomain;
                    // Posts on the same what code as handleXmlCommonTypeId, so one receiver
                    // handles both lookup paths alike.
                    handler.sendMessage(message);
                }
            }
        } catch (Exception e) {
            // Logs only; parse errors and close errors both end here without a message being sent.
            LogUtil.e("解析xml异常");
        }
    }

    /**
     * Returns an open asset stream that the caller must close, or null. Null means the typeId is
     * null or empty, matches no entry, or its asset could not be opened. Entries are checked top
     * to bottom and the first match wins.
     */
    public InputStream getInputStream(Context mContext, String typeId) {
        InputStream inputStream = null;
        if (!TextUtils.isEmpty(typeId)) {
            // Every non-empty typeId is logged at error level, whether or not it matches.
            Log.e(TAG, "typeId=" + typeId);

            try {
                // equalsIgnoreCase lets hex ids in either case match. For example, the uppercase
                // "111C…" entry below still matches the same id written in lowercase.
                if (typeId.equalsIgnoreCase("111c120024000810010100618003474600000000000000000000000000000000")) {
                    inputStream = mContext.getAssets().open("461.xml");

                } else if (typeId.equalsIgnoreCase("2010f0c21073872001210061800347460000000f0000000000000000000f00c0")) {
                    inputStream = mContext.getAssets().open("476.xml");

                } else if (typeId.equalsIgnoreCase("200861051c408504012200618005394100000000000061800616420000000040")) {
                    inputStream = mContext.getAssets().open("536.xml");
                } else if (typeId.equalsIgnoreCase("111c120024000810010200618003650000000000000061800510410000000100")) {
                    inputStream = mContext.getAssets().open("BCD-650WBEYU1.xml");
                } else if (typeId.equalsIgnoreCase("111c120024000810010200618003650000000000000061800510410000000000")) {
                    inputStream = mContext.getAssets().open("BCD-590WBEYU1.xml");
                } else if (typeId.equalsIgnoreCase("111c120024000810012100618004374300000001000061800504420000000000")) {
                    inputStream = mContext.getAssets().open("BCD-520WDCSU1.xml");
                } else if (typeId.equalsIgnoreCase("111c1200240008100121006180050300000000000000618003124c0000000000")) {
                    inputStream = mContext.getAssets().open("BCD-335WDECU1.xml");
                } else if (typeId.equalsIgnoreCase("201c120024000810012300618001214b00000000000061800346f00000000040")) {
                    inputStream = mContext.getAssets().open("BCD-221WDECU1.xml");
                } else if (typeId.equalsIgnoreCase("201c120024000810012100618005560000000000000061800552000000000040")) {
                    inputStream = mContext.getAssets().open("BCD-620WDCTU1.xml");
                } else if (typeId.equalsIgnoreCase("200861051c4085040121ad3d3057de000000643c84967e5cda6771250b3e8240")) {
                    inputStream = mContext.getAssets().open("BCD-633WISSU1.xml");
                } else if (typeId.equalsIgnoreCase("111c120024000810010100618005970000000000000000000000000000000000")) {
                    inputStream = mContext.getAssets().open("BCD-553WTFT.xml");
                } else if (typeId.equalsIgnoreCase("2010f0c2107387200121006180059741000000000000618004674600000000c0")) {
                    inputStream = mContext.getAssets().open("BCD-551WTFT.xml");
                } else if (typeId.equalsIgnoreCase("111c120024000810010200618005094200000000000000000000000000000000")) {
                    inputStream = mContext.getAssets().open("BCD-610WIEU1.xml");

                } else if (typeId.equalsIgnoreCase("111c120024000810012100618005974200000000000061800351440000000000")
                        || typeId.equalsIgnoreCase("111c120024000810012100618004294400000000000061800351430000000000")
                        ) {
                    inputStream = mContext.getAssets().open("BCD-450WDGTU1.xml");
                } else if (typeId.equalsIgnoreCase("201c120024000810012100618004830000000000000061800475a00000000040")) {
                    inputStream = mContext.getAssets().open("BCD-480WLDCLU1.xml");
                } else if (typeId.equalsIgnoreCase("201c120024000810012100618005294100000000000061800541000000000040")) {
                    inputStream = mContext.getAssets().open("BCD-608WDGPU1.xml");
                } else if (typeId.equalsIgnoreCase("201c120024000810012100618002455200000000000061800525460000000040")) {
                    inputStream = mContext.getAssets().open("BCD_461WDECU1.xml");

                } else if (typeId.equalsIgnoreCase("201c120024000810012100618005564100000000000061800553000000000040")) {
                    inputStream = mContext.getAssets().open("BCD-620WDCAU1.xml");

                } else if (typeId.equalsIgnoreCase("2010f0c21073872001210061800597430000000f0000618006140000000f00c0")) {
                    inputStream = mContext.getAssets().open("BCD-446WTFT.xml");

                } else if (typeId.equalsIgnoreCase("111c120024000810010200618001364200000000000061800312480000000000")) {
                    inputStream = mContext.getAssets().open("BCD-652WDBGU1.xml");

                } else if (typeId.equalsIgnoreCase("201c120024000810012100618004294600000000000061800438a00000000040")) {
                    inputStream = mContext.getAssets().open("BCD-415WLDCXU1.xml");

                } else if (typeId.equalsIgnoreCase("111C120024000810010200618005094201000000000000000000000000000000")) {
                    inputStream = mContext.getAssets().open("611.xml");

                } else if (typeId.equalsIgnoreCase("111c120024000810012100618005974400000000000061800504430000000000")) {
                    inputStream = mContext.getAssets().open("BCD_559WDCAU1.xml");

                } else if (typeId.equalsIgnoreCase("111c120024000810010200618002590000000000000061800378000000000000")) {
                    // The asset is opened by exactly the string given; nothing is appended to it.
                    inputStream = mContext.getAssets().open("BCD-629WDEYU1");

                } else if (typeId.equalsIgnoreCase("111c120024000810010100618001800000000001000061800178000000000000")) {
                    inputStream = mContext.getAssets().open("BCD_728WICS");

                } else if (typeId.equalsIgnoreCase("111c120024000810010400618001214500000000000000000000000000000000")) {
                    inputStream = mContext.getAssets().open("BCD-216SDEGU1.xml");

                } else if (typeId.equalsIgnoreCase("201c120024000810012300618001215200000000000061800346480000000040")) {
                    inputStream = mContext.getAssets().open("BCD-270WDEWU1.xml");

                } else if (typeId.equalsIgnoreCase("201c120024000810012100618006440000000000000061800525480000000040")) {

                    inputStream = mContext.getAssets().open("BCD-420WDCSU1.xml");
                } else if (typeId.equalsIgnoreCase("201c120024000810012100618005254b000000000000608420724b0000000040")) {

                    inputStream = mContext.getAssets().open("BCD-348WDBAU1.xml");
                } else if (typeId.equalsIgnoreCase("111c120024000810010400618001214500000100000000000000000000000000")) {

                    inputStream = mContext.getAssets().open("BCD-216SDN.xml");
                } else if (typeId.equalsIgnoreCase("111c120024000810010100618002454700000100000000000000000000000000")) {

                    inputStream = mContext.getAssets().open("BCD-435WDCAU1.xml");
                } else if (typeId.equalsIgnoreCase("201c1200240008100121006180067542000000000000618003124c0000000040")) {

                    inputStream = mContext.getAssets().open("BCD-335WDECU1_1.xml");
                } else if (typeId.equalsIgnoreCase("200861051c408504012100618005254d00000000000061800530450000000040")) {

                    inputStream = mContext.getAssets().open("BCD-450WDVMU1.xml");
                } else if (typeId.equalsIgnoreCase("200861051c408504012800618005294400000000000061800721000000000040")) {

                    inputStream = mContext.getAssets().open("609.xml");
                } else if (typeId.equalsIgnoreCase("200861051c408504012896af1d8fed000000ea8296e7e1b2054049233fa70d40")) {

                    inputStream = mContext.getAssets().open("549.xml");
                } else if (typeId.equalsIgnoreCase("200861051c408504012300618001384400000000000061800140b00000000040")) {

                    inputStream = mContext.getAssets().open("BCD-251WBIU1.xml");
                } else if (typeId.equalsIgnoreCase("200861051c408504012400618003475400000000000061800312520000000040")) {

                    inputStream = mContext.getAssets().open("BCD-405WLDCTU1.xml");
                } else {
                    // An unmatched typeId only logs, so the method falls through and returns null.
                    Log.e("error", "parse: PullFridgeDescribeParser 测试标志，测试置为fase");
                }
            } catch (Exception e) {
                // AssetManager.open throws IOException when the named asset is absent; it is
                // logged here, and null is returned instead of being passed on.
                LogUtil.e("解析xml异常");
            }
        }
        return inputStream;
    }

    /**
     * Builds the result in a single forward pass. Leaf elements are read by calling next() to step
     * onto their text and calling getText. END_TAG events attach the object under construction to
     * its list. functemp marks being inside function_list, functemp2 marks a condition whose
     * func_name is still unread, and oneparam marks being inside onepage_parameter_list. Parser
     * errors propagate to the caller.
     */
    public FridgeDescribeDomain parse(Context mContext, InputStream inputStream) throws Exception {
        boolean functemp = false;
        boolean functemp2 = false;
        boolean oneparam = false;
        String pullTemp = null;
        FridgeDescribeDomain fridgeDescribe = null;
        List<FridgeFunctionDomain> function_list = null;
        FridgeFunctionDomain function = null;
        List<FridgeFunctionDomain> pull_relation_list = null;
        FridgeFunctionDomain pull_relation = null;
        List<FridgeFunctionDomain> onePageParameter_list = null;
        FridgeFunctionDomain onePageParameter = null;
        XmlPullParser pullParser = Xml.newPullParser(); // 由android.util.Xml创建一个XmlPullParser实例
        pullParser.setInput(inputStream, "UTF-8"); // 设置输入流 并指明编码方式
        // A freshly set input reports START_DOCUMENT first, which is what creates the result
        // object below.
        int eventType = pullParser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_DOCUMENT) {
                // Created on START_DOCUMENT, so every later branch can write into fridgeDescribe.
                fridgeDescribe = new FridgeDescribeDomain();
            } else if (eventType == XmlPullParser.START_TAG) {
                if (pullParser.getName().equals("device_describe")) {
                    // Takes the first attribute by position, not by name. For example,
                    // <device_describe version="2"> gives "2", and attribute order in the file
                    // therefore matters.
                    fridgeDescribe.version = pullParser.getAttributeValue(0);
                } else if (pullParser.getName().equals("type")) {
                    // next() moves onto the element's TEXT event. For an empty element it lands on
                    // END_TAG, where getText returns null and the field is set to null. The loop's
                    // own next() at the bottom then steps past the text to the closing tag.
                    eventType = pullParser.next();
                    fridgeDescribe.type = pullParser.getText();
                } else if (pullParser.getName().equals("sub_type")) {
                    eventType = pullParser.next();
                    fridgeDescribe.sub_type = pullParser.getText();
                } else if (pullParser.getName().equals("vendor")) {
                    eventType = pullParser.next();
                    fridgeDescribe.vendor = pullParser.getText();
                } else if (pullParser.getName().equals("model")) {
                    eventType = pullParser.next();
                    fridgeDescribe.model = pullParser.getText();
                } else if (pullParser.getName().equals("batch_num")) {
                    eventType = pullParser.next();
                    fridgeDescribe.batch_num = pullParser.getText();
                } else if (pullParser.getName().equals("type_id")) {
                    eventType = pullParser.next();
                    fridgeDescribe.type_id = pullParser.getText();
                } else if (pullParser.getName().equals("function_list")) {
                    // Starting the list turns on functemp; tags such as function, index and max
                    // are ignored unless this flag is set.
                    function_list = new ArrayList<FridgeFunctionDomain>();
                    functemp = true;
                } else if (pullParser.getName().equals("function")) {
                    // A new function object is begun only inside function_list; it is filled by
                    // the tags that follow and added to the list at its END_TAG.
                    if (functemp)
                        function = new FridgeFunctionDomain();
                } else if (pullParser.getName().equals("func_name")) {
                    // func_name serves two owners. Inside a condition (functemp2 true) it names
                    // the related function and clears the flag, so a later func_name goes back to
                    // the current function.
                    if (functemp) {
                        eventType = pullParser.next();
                        if (!functemp2) {
                            pullTemp = pullParser.getText();
                            // Text equal to the localized cold_storage_close string is replaced
                            // with refrigerating_chamber. The comparison uses the current locale's
                            // resources, so it only matches when the XML holds that locale's exact
                            // wording.
                            if (mContext.getString(R.string.cold_storage_close).equals(pullTemp)) {
                                pullTemp = mContext.getString(R.string.refrigerating_chamber);
                            }
                            // Runs on the value left by the check above. Text equal to
                            // variable_temperature_close becomes variable_greenhouse.
                            if (mContext.getString(R.string.variable_temperature_close).equals(pullTemp)) {
                                pullTemp = mContext.getResources().getString(R.string.variable_greenhouse);
                            }
                            function.func_name = pullTemp;
                        } else {
                            pull_relation.func_name = pullParser.getText();
                            functemp2 = false;
                        }

                    }
                } else if (pullParser.getName().equals("index")) {
                    if (functemp) {
                        eventType = pullParser.next();
                        function.index = pullParser.getText();
                    }
                } else if (pullParser.getName().equals("value_describe")) {
                    if (functemp) {
                        // The value type comes from the first attribute of value_describe, again
                        // by position.
                        function.type = pullParser.getAttributeValue(0);
                    }
                } else if (pullParser.getName().equals("max")) {
                    if (functemp) {
                        eventType = pullParser.next();
                        function.max = pullParser.getText();
                    }
                } else if (pullParser.getName().equals("min")) {
                    if (functemp) {
                        eventType = pullParser.next();
                        function.min = pullParser.getText();
                    }
                } else if (pullParser.getName().equals("step")) {
                    if (functemp) {
                        eventType = pullParser.next();
                        function.step = pullParser.getText();
                    }
                } else if (pullParser.getName().equals("item_list")) {
                    if (functemp) {
                        eventType = pullParser.next();
                        function.item_list = pullParser.getText();
                    }
                } else if (pullParser.getName().equals("constraint_condition")) {
                    // The first attribute of constraint_condition is stored as the function's
                    // relation.
                    if (functemp)
                        function.relation = pullParser.getAttributeValue(0);
                } else if (pullParser.getName().equals("disable_trigger")) {
                    if (functemp) {
                        // A fresh list for each disable_trigger, attached to the current function
                        // when the trigger closes.
                        pull_relation_list = new ArrayList<FridgeFunctionDomain>();
                    }
                } else if (pullParser.getName().equals("condition")) {
                    if (functemp) {
                        // Setting functemp2 routes the next func_name into this condition rather
                        // than the function.
                        pull_relation = new FridgeFunctionDomain();
                        functemp2 = true;
                    }
                } else if (pullParser.getName().equals("func_param_value")) {
                    if (functemp) {
                        eventType = pullParser.next();
                        // func_param_value always writes to the most recently started condition.
                        pull_relation.func_param_value = pullParser.getText();
                    }
                } else if (pullParser.getName().equals("onepage_parameter_list")) {
                    if (functemp) {
                        // Only honored inside function_list; oneparam then gates the parameter
                        // tags below.
                        onePageParameter_list = new ArrayList<FridgeFunctionDomain>();
                        oneparam = true;
                    }
                } else if (pullParser.getName().equals("parameter")) {
                    if (oneparam) {
                        // Each parameter element starts a new object, which is appended to the
                        // list at its END_TAG.
                        onePageParameter = new FridgeFunctionDomain();
                    }
                } else if (pullParser.getName().equals("onepage_param_index")) {
                    if (oneparam) {
                        eventType = pullParser.next();
                        onePageParameter.index = pullParser.getText();
                    }
                } else if (pullParser.getName().equals("onepage_param_name")) {
                    if (oneparam) {
                        eventType = pullParser.next();
                        onePageParameter.func_name = pullParser.getText();
                    }
                } else if (pullParser.getName().equals("onepage_param_value_describe")) {
                    if (oneparam) {
                        // The parameter's value type is taken from the first attribute.
                        onePageParameter.type = pullParser.getAttributeValue(0);
                    }
                } else if (pullParser.getName().equals("onepage_param_value_size")) {
                    // the value size is not used
                } else if (pullParser.getName().equals("onepage_param_item_list")) {
                    if (oneparam) {
                        eventType = pullParser.next();
                        // Item list text is stored raw, without being split.
                        onePageParameter.item_list = pullParser.getText();
                    }
                }
            } else if (eventType == XmlPullParser.END_TAG) {
                // The finished function is appended and the reference cleared, so each function
                // element yields one list entry.
                if (pullParser.getName().equals("function")) {
                    if (functemp) {
                        function_list.add(function);
                        function = null;
                    }
                } else if (pullParser.getName().equals("function_list")) {
                    // Clears functemp so later function-level tags are ignored, and publishes the
                    // collected list. A second function_list would replace the first.
                    functemp = false;
                    fridgeDescribe.function_list = function_list;
                } else if (pullParser.getName().equals("disable_trigger")) {
                    if (functemp) {
                        // The trigger's conditions are attached to the function still open at this
                        // point.
                        function.relation_list = pull_relation_list;
                    }
                } else if (pullParser.getName().equals("condition")) {
                    if (functemp) {
                        // Each closed condition is appended to the current trigger's list.
                        pull_relation_list.add(pull_relation);
                    }
                } else if (pullParser.getName().equals("parameter")) {
                    if (oneparam) {
                        // Each closed parameter joins the one-page list.
                        onePageParameter_list.add(onePageParameter);
                    }
                } else if (pullParser.getName().equals("onepage_parameter_list")) {
                    if (oneparam) {
                        oneparam = false;
                        // The list goes onto the current function. This requires
                        // onepage_parameter_list to close before its enclosing function, since
                        // function is set to null at that function's END_TAG.
                        function.onePageParameter_list = onePageParameter_list;
                    }
                }
            }
            try {
                // Advances past whatever event was handled; after a leaf read this moves from its
                // text to its END_TAG.
                eventType = pullParser.next();
            } catch (Exception e) {
                // A failure to advance is logged and passed on to the caller.
                LogUtil.e("解析xml异常");
                // The original exception is rethrown after logging, so parse still fails for its
                // callers.
                throw e;
            }
        }

        // Returns the object created at START_DOCUMENT, with whatever fields the XML supplied.
        return fridgeDescribe;
    }
}
