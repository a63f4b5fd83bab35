/*
 * Parses a fridge description XML stream into a FridgeDescribeDomain with a pull parser, copying
 * device fields from top-level tags and building one FridgeFunctionDomain per function tag. Three
 * boolean flags track nesting while events stream past: n is set inside function_list, j inside a
 * condition, and k inside onepage_parameter_list. Together they decide which in-progress object a
 * tag's text goes to. Objects are created on start tags and added to their lists on the matching
 * end tags. When the static isTest flag is set and the type id matches one of two known values, a
 * bundled asset file is parsed instead of the given stream.
 */
package com.galdarix.uhome.comm.xml;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.domain.control.FridgeDescribeDomain;
import com.galdarix.uhome.domain.control.FridgeFunctionDomain;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * 冰箱 描述文件解析实现
 */

public class PullFridgeDescribeParser implements FridgeDescribeParser {
    /**
     * 使用测试xml文件
     */
    public static boolean isTest = true;
    /**
     * Needed for opening asset files in test mode and for the string resources used to rename
     * function names.
     */
    Context context;
    /**
     * Compared against known ids to pick a bundled asset file; the one-argument constructor leaves
     * it null, so in test mode nothing matches and the given stream is parsed.
     */
    private String typeId;

    public PullFridgeDescribeParser(Context context) {
        this.context = context;
    }

    public PullFridgeDescribeParser(Context c, String TypeId) {
        context = c;
        this.typeId = TypeId;
    }

    /**
     * 描述文件解析
     *
     * @throws Exception
     */
    @Override
    public FridgeDescribeDomain parse(InputStream in) throws Exception {
        // Holds only a stream opened here from assets, so this method closes that one alone and
        // leaves a caller's stream open.
        InputStream opened = null;
        // With isTest set, a matching type id replaces the caller's stream with the matching asset
        // file; any other id only logs and falls back to the given stream.
        if (isTest) {
            //使用测试xml文件
            if ("111c120024000810012100618004374200000000000061800504410000000000".equals(typeId))
                in = opened = context.getAssets().open("BCD-520WICTU1.xml");
            else if ("111c120024000810012100618004374300000000000061800504420000000000".equals(typeId))
                in = opened = context.getAssets().open("BCD-520WDCAU1.xml");
            else {
                Log.e("error", "parse: PullFridgeDescribeParser 测试标志，测试置为fase");
            }
        }

        // With no stream to read, because the caller passed null and no asset was chosen, the
        // result is null rather than an empty domain.
        if (in == null) return null;

        FridgeDescribeDomain domain = null;
        List<FridgeFunctionDomain> function_list = null;

        XmlPullParser parser = Xml.newPullParser();  //由android.util.Xml创建一个XmlPullParser实例
        parser.setInput(in, "UTF-8");               //设置输入流 并指明编码方式
        int eventType = parser.getEventType();
        // domain2 is the function being built, domain3 the current constraint condition, and
        // domain4 the current one-page parameter.
        FridgeFunctionDomain domain2=null;//功能条目
        // n, j and k start off, so function-level, condition and parameter tags are ignored until
        // their enclosing tags open.
        boolean n=false;
        List<FridgeFunctionDomain> relation_list=null;
        FridgeFunctionDomain domain3=null;//制约功能
        List<FridgeFunctionDomain>onepage_parameter_list=null;
        FridgeFunctionDomain domain4=null;
        boolean k=false;
        boolean j=false;

        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    // The first event is always START_DOCUMENT, so the domain exists before any
                    // top-level tag assigns to it.
                    domain = new FridgeDescribeDomain();
                    break;
                case XmlPullParser.START_TAG:
                    if (parser.getName().equals("device_describe")) {
                        // The version is the first attribute of device_describe, read by position
                        // without checking its name.
                        String version = parser.getAttributeValue(0); // 版本号
                        domain.version = version;
                    } else if (parser.getName().equals("type")) {  //设备类型
                        // For text elements, next moves onto the text event so getText returns the
                        // content; the loop's own next at the bottom then moves past it, so the
                        // switch sees this element's end tag next.
                        eventType = parser.next();
                        domain.type = parser.getText();
                    } else if (parser.getName().equals("sub_type")) {//子设备类型
                        eventType = parser.next();
                        domain.sub_type = parser.getText();
                    } else if (parser.getName().equals("vendor")) {//公司名称
                        eventType = parser.next();
                        domain.vendor = parser.getText();
                    } else if (parser.getName().equals("model")) {//型号
                        eventType = parser.next();
                        domain.model = parser.getText();
                    } else if (parser.getName().equals("batch_num")) {//批次号
                        eventType = parser.next();
                        domain.batch_num = parser.getText();
                    } else if (parser.getName().equals("type_id")) { //typeId
                        eventType = parser.next();
                        domain.type_id = parser.getText();
                    } else if (parser.getName().equals("function_list")) { //功能列表
                        // A new list replaces any earlier one, and setting n enables all
                        // function-level tags until function_list closes.
                        function_list = new ArrayList<FridgeFunctionDomain>();
                        n = true;   //功能列表开始


                    }  else if (parser.getName().equals("function")) { //功能条目
                        // A function tag outside function_list leaves domain2 as it was.
                        if (n) {
                            domain2=new FridgeFunctionDomain();

                        }

                    }else if (parser.getName().equals("func_name")) { //功能名称
                        if (n) {
                            eventType = parser.next();
                            // While j is set, the name belongs to the condition opened by the last
                            // condition tag, and j is cleared after it, so only the first
                            // func_name inside a condition goes to domain3 and later ones go to
                            // the function.
                            if(!j){
                                String name =parser.getText();
                                // Both checks run in order on resource text: a name equal to
                                // cold_storage_close becomes refrigerating_chamber, then a name
                                // equal to variable_temperature_close becomes variable_greenhouse.
                                if(context.getString(R.string.cold_storage_close).equals(name)){//冰箱 改名冷藏室
                                    name = context.getString(R.string.refrigerating_chamber);
                                }
                                if(context.getString(R.string.variable_temperature_close).equals(name)){//变温的xml中有变温要改为可变温
                                    name= context.getResources().getString(R.string.variable_greenhouse);
                                }
                                domain2.func_name=name;
                            }else {
                                domain3.func_name = parser.getText();
                                j=false;
                            }


                        }
                    }  else if (parser.getName().equals("index")) { //index
                        if (n) {
                            eventType = parser.next();
                            domain2.index=parser.getText();

                        }

                    } else if(parser.getName().equals("value_describe")){//数值类型
                        if(n){
                            // The type comes from the tag's first attribute, so no text event is
                            // consumed here.
                            String name =parser.getAttributeValue(0);
                            domain2.type=name;

                        }

                    }else if(parser.getName().equals("max")){//最大值
                        if(n){
                            eventType = parser.next();
                            domain2.max=parser.getText();

                        }

                    }else if(parser.getName().equals("min")){//最小值
                        if(n){
                            eventType = parser.next();
                            domain2.min=parser.getText();

                        }

                    }else if(parser.getName().equals("step")){//步长
                        if(n){
                            eventType = parser.next();
                            domain2.step=parser.getText();

                        }

                    }else if(parser.getName().equals("item_list")){//item的列表
                        if(n){
                            eventType = parser.next();
                            domain2.item_list=parser.getText();

                        }

                    }else if(parser.getName().equals("constraint_condition")){//制约条件
                        if(n){
                            String name =parser.getAttributeValue(0);
                            // The relation is taken from the first attribute of
                            // constraint_condition, like value_describe above.
                            domain2.relation=name;

                        }

                    }else if(parser.getName().equals("disable_trigger")){//disable_trigger
                        if(n){

                            // Each disable_trigger starts a fresh list, attached to the current
                            // function when the tag closes.
                            relation_list = new ArrayList<FridgeFunctionDomain>();



                        }

                    }else if(parser.getName().equals("condition")){//条件
                        if(n){
                            // Setting j sends the next func_name to this condition instead of the
                            // function.
                            domain3=new FridgeFunctionDomain();
                            j=true;  //当j为真表示制约的条件开始

                        }

                    }else if(parser.getName().equals("func_param_value")){//功能参数标识
                        if(n){
                            eventType = parser.next();
                            domain3.func_param_value=parser.getText();


                        }

                    }else if(parser.getName().equals("onepage_parameter_list")){//一页的参数列表

                        if(n){
                            // k can only be set inside function_list, but the parameter tags below
                            // check k alone.
                            onepage_parameter_list =new ArrayList<FridgeFunctionDomain>();
                            k=true;

                        }

                    }else if(parser.getName().equals("parameter")){//条目
                        if(k){
                            domain4=new FridgeFunctionDomain();

                        }

                    }else if(parser.getName().equals("onepage_param_index")){//参数下标
                        if(k){
                            eventType = parser.next();
                            domain4.index=parser.getText();

                        }

                    }else if(parser.getName().equals("onepage_param_name")){//功能名称
                        if(k){
                            eventType = parser.next();
                            domain4.func_name=parser.getText();

                        }

                    }else if(parser.getName().equals("onepage_param_value_describe")){//数值类型
                        if(k){

                            // Like value_describe, the type is read from the first attribute
                            // without advancing the parser.
                            domain4.type=parser.getAttributeValue(0);

                        }

                    }else if(parser.getName().equals("onepage_param_value_size")){//参数大小不做处理

                    }else if(parser.getName().equals("onepage_param_item_list")){//item的列表
                        if(k){
                            eventType = parser.next();
                            domain4.item_list=parser.getText();

                        }

                    }



                    break;

                case XmlPullParser.END_TAG:
                    // End tags finish the objects opened by the matching start tags, each still
                    // gated by its flag.
                    if (parser.getName().equals("function")){//其中一项function结束
                        if(n){
                            // The finished function is added, and clearing domain2 makes the next
                            // function tag start a fresh object.
                            function_list.add(domain2); //将其中一项添加到列表
                            domain2=null;
                        }
                    }else if(parser.getName().equals("function_list")){//功能列表结束
                        // The collected list is handed to the domain, and clearing n makes later
                        // function-level tags be ignored.
                        domain.function_list=function_list;
                        n=false;
                    } else if(parser.getName().equals("disable_trigger")){//disable_trigger
                        if(n){
                            // Attaches the conditions gathered since disable_trigger opened to the
                            // function being built.
                            domain2.relation_list=relation_list;
                        }

                    }else if(parser.getName().equals("condition")){//条件的结束标志
                        if(n){
                            // domain3 is added on each condition end and is not cleared afterward.
                            relation_list.add(domain3);

                        }

                    }else if(parser.getName().equals("parameter")){//参数条目结束
                        if(k){
                            onepage_parameter_list.add(domain4);

                        }

                    }else if(parser.getName().equals("onepage_parameter_list")){//参数列表结束
                        if(k){
                            k=false;
                            // Attaches this page's parameters to the function being built and
                            // turns parameter handling off.
                            domain2.onePageParameter_list=onepage_parameter_list;


                        }

                    }


                    break;


            }
            // Errors from advancing the parser close the asset stream, if one was opened here,
            // before being rethrown.
            try {
                eventType = parser.next();
            }catch (Exception e){
                LogUtil.e("解析xml异常");
                if (opened != null) opened.close();
                throw e;
            }

        }

        // After END_DOCUMENT, the asset stream is closed and the filled domain is returned.
        if (opened != null) opened.close();
        return domain;
    }


    /**
     * 未实现序列化，返回空字符串
     */
    @Override
    public String serialize(List<FridgeDescribeDomain> infos) throws Exception {
        // The list is ignored, and the result is always an empty string.
        return "";
    }

}
