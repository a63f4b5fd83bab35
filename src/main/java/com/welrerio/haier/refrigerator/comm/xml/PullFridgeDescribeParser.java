/*
 * Parses a device description XML stream into a FridgeDescribeDomain in a single forward pass of
 * an XmlPullParser. The loop creates the root on START_DOCUMENT and copies header fields on their
 * start tags. It builds FridgeFunctionDomain entries only while the isParseFuncs flag shows it is
 * inside function_list. Start tags create or fill the current function or disable condition. End
 * tags attach them: a function to the list, a condition to its trigger list, the trigger list to
 * the function, and the finished list to the root. The Context supplies the resource strings used
 * to rename some function names.
 */
package com.welrerio.haier.refrigerator.comm.xml;

import android.content.Context;
import android.util.Xml;

import com.welrerio.haier.refrigerator.domain.control.FridgeDescribeDomain;
import com.welrerio.haier.refrigerator.domain.control.FridgeFunctionDomain;
import com.galdarix.uhome.appliance.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class PullFridgeDescribeParser implements FridgeDescribeParser {

    /**
     * Source of the resource strings that func_name is compared with and replaced by.
     */
    Context context;

    public PullFridgeDescribeParser(Context context){
        this.context = context;
    }

    @Override
    public FridgeDescribeDomain parse(InputStream is) throws Exception {
        // 根对象，在文档开始时创建
        FridgeDescribeDomain fridgeDescribeDomain = null;

        List<FridgeFunctionDomain> function_list = null;
        FridgeFunctionDomain funcionDomain = null;

        List<FridgeFunctionDomain> dis_function_list = null;
        FridgeFunctionDomain dis_funcionDomain = null;

        boolean dis_funcaion = false;
        boolean isParseFuncs = false;

        // 实例化 Pull 解析器
        XmlPullParser parser = Xml.newPullParser();
        // Passing a non-null encoding makes the parser use UTF-8 rather than detect the encoding.
        parser.setInput(is, "UTF-8");
        // 获取事件类型
        int eventType = parser.getEventType();

        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
            case XmlPullParser.START_DOCUMENT:
                // After setInput the first event is START_DOCUMENT, so the root exists before any
                // start tag uses it.
                fridgeDescribeDomain = new FridgeDescribeDomain();
                break;
            case XmlPullParser.START_TAG:
                // Header tags are matched at any depth. getAttributeValue(0) takes the first
                // attribute by position, whatever its name, as the version.
                if (parser.getName().equals("device_describe")) {
                    fridgeDescribeDomain.version = parser.getAttributeValue(0);
                }

                // type
                else if (parser.getName().equals("type")) {
                    // Leaf elements step once to their TEXT event and read it; the loop's own
                    // next() then moves on to the end tag.
                    parser.next();
                    fridgeDescribeDomain.type = parser.getText();
                }

                // sub_type
                else if (parser.getName().equals("sub_type")) {
                    parser.next();
                    fridgeDescribeDomain.sub_type = parser.getText();
                }

                // vendor
                else if (parser.getName().equals("vendor")) {
                    parser.next();
                    fridgeDescribeDomain.vendor = parser.getText();
                }

                // model
                else if (parser.getName().equals("model")) {
                    parser.next();
                    fridgeDescribeDomain.model = parser.getText();
                }

                // batch_num
                else if (parser.getName().equals("batch_num")) {
                    parser.next();
                    fridgeDescribeDomain.batch_num = parser.getText();
                }

                // type_id
                else if (parser.getName().equals("type_id")) {
                    parser.next();
                    fridgeDescribeDomain.type_id = parser.getText();
                }

                // function_list
                else if (parser.getName().equals("function_list")) {
                    // Creates a new list for each function_list start. isParseFuncs gates every
                    // function-level tag until the matching end tag.
                    function_list = new ArrayList<FridgeFunctionDomain>();
                    isParseFuncs = true;
                }

                // function
                else if (parser.getName().equals("function")) {
                    if (isParseFuncs) {
                        // The current function; later tags fill it until its end tag adds it to
                        // function_list.
                        funcionDomain = new FridgeFunctionDomain();
                    }
                }

                // func_name
                else if (parser.getName().equals("func_name")) {
                    if (isParseFuncs) {
                        parser.next();
                        // Inside a condition, the first func_name names the condition's function.
                        // The flag is then cleared so later func_name tags go to the enclosing
                        // function again.
                        if (dis_funcaion) {
                            dis_funcionDomain.func_name = parser.getText();
                            dis_funcaion = false;
                        } else {
                            String func_name = parser.getText();
                            // Two names from resources are stored as other resource strings. For
                            // example, text equal to cold_storage_close is stored as the
                            // refrigerating_chamber string.
                            if (context.getString(R.string.cold_storage_close).equals(func_name)) {
                                func_name = context.getString(R.string.refrigerating_chamber);
                            }

                            if (context.getString(R.string.variable_temperature_close).equals(func_name)) {
                                func_name = context.getResources().getString(R.string.variable_greenhouse);
                            }

                            funcionDomain.func_name = func_name;
                        }
                    }
                }

                // index
                else if (parser.getName().equals("index")) {
                    if (isParseFuncs) {
                        parser.next();
                        funcionDomain.index = parser.getText();
                    }
                }

                // value_describe
                else if (parser.getName().equals("value_describe")) {
                    if (isParseFuncs) {
                        // The first attribute of value_describe becomes the function's value type.
                        funcionDomain.type = parser.getAttributeValue(0);
                    }
                }

                // max
                else if (parser.getName().equals("max")) {
                    if (isParseFuncs) {
                        parser.next();
                        funcionDomain.max = parser.getText();
                    }
                }

                // min
                else if (parser.getName().equals("min")) {
                    if (isParseFuncs) {
                        parser.next();
                        funcionDomain.min = parser.getText();
                    }
                }

                // step
                else if (parser.getName().equals("step")) {
                    if (isParseFuncs) {
                        parser.next();
                        funcionDomain.step = parser.getText();
                    }
                }

                // item_list
                else if (parser.getName().equals("item_list")) {
                    if (isParseFuncs) {
                        parser.next();
                        funcionDomain.item_list = parser.getText();
                    }
                }

                // constraint_condition
                else if (parser.getName().equals("constraint_condition")) {
                    if (isParseFuncs) {
                        // The first attribute of constraint_condition becomes the function's
                        // relation.
                        funcionDomain.relation = parser.getAttributeValue(0);
                    }
                }

                // disable_trigger
                else if (parser.getName().equals("disable_trigger")) {
                    if (isParseFuncs) {
                        // Creates a new list for each disable_trigger; it is attached to the
                        // current function at the trigger's end tag.
                        dis_function_list = new ArrayList<FridgeFunctionDomain>();
                    }
                }

                // condition
                else if (parser.getName().equals("condition")) {
                    if (isParseFuncs) {
                        // Starts a condition and sets dis_funcaion so the next func_name goes to
                        // it.
                        dis_funcionDomain = new FridgeFunctionDomain();
                        dis_funcaion = true;
                    }
                }

                // func_param_value
                else if (parser.getName().equals("func_param_value")) {
                    if (isParseFuncs) {
                        parser.next();
                        // Stored on the current condition, so func_param_value must come after a
                        // condition start tag.
                        dis_funcionDomain.func_param_value = parser.getText();
                    }
                }

                break;
            case XmlPullParser.END_TAG:
                // function
                if (parser.getName().equals("function")) {
                    if (isParseFuncs) {
                        // Functions are added in document order, and the reference is dropped
                        // until the next function start tag.
                        function_list.add(funcionDomain);
                        funcionDomain = null;
                    }
                }

                // function_list
                else if (parser.getName().equals("function_list")) {
                    // Leaving function_list stops function parsing. The root gets the list only
                    // here, so a document without one leaves the root's function_list unset by
                    // this method.
                    isParseFuncs = false;
                    fridgeDescribeDomain.function_list = function_list;
                }

                // disable_trigger
                else if (parser.getName().equals("disable_trigger")) {
                    if (isParseFuncs) {
                        // Each disable_trigger replaces any earlier relation_list on the same
                        // function.
                        funcionDomain.relation_list = dis_function_list;
                    }
                }

                // condition
                else if (parser.getName().equals("condition")) {
                    if (isParseFuncs) {
                        // Conditions are added at their end tag, after func_name and
                        // func_param_value have been filled.
                        dis_function_list.add(dis_funcionDomain);
                    }
                }

                break;
            }
            // 继续解析下一个事件
            eventType = parser.next();
        }

        // Parser errors are not caught here and reach the caller through throws Exception.
        return fridgeDescribeDomain;
    }

    @Override
    public String serialize(List<FridgeDescribeDomain> books) throws Exception {
        return "";
    }
}
