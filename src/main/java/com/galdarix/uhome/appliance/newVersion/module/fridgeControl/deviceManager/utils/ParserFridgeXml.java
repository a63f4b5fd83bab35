/*
 * Builds one FridgeDescribeDomain from an XML device description in the app's assets, in a single
 * pass of a pull parser. Leaf tags at the top fill the describe object. Inside function_list each
 * function becomes a FridgeFunctionDomain, and its condition and parameter children become further
 * FridgeFunctionDomain entries attached to it. Flags and "current object" locals record where the
 * parser is, so element nesting and order in the XML decide where each value lands, and a child
 * tag seen before its parent's start tag dereferences a null object. The asset stream is closed by
 * the finally block on both return and exception.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils;

import android.content.Context;
import android.util.Xml;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.domain.control.FridgeDescribeDomain;
import com.galdarix.uhome.domain.control.FridgeFunctionDomain;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * Keeps the Context, used for asset access and string resources, and the asset path; each parse
 * call reopens the asset and builds a new result.
 */
public class ParserFridgeXml {
	Context context;
	String xml;

	public ParserFridgeXml(Context context, String xml) {
		this.context = context;
		this.xml = xml;
	}
	public FridgeDescribeDomain parse() throws Exception {
		// The path is relative to the assets folder; opened before the try, so a failed open
		// leaves nothing to close.
		InputStream stream = context.getAssets().open(xml);
		try {
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(stream, "UTF-8");
		int eventType = parser.getEventType();
		FridgeDescribeDomain describeDomain = null;
		FridgeFunctionDomain functionDomain = null;
		List<FridgeFunctionDomain> functionList = null;
		FridgeFunctionDomain conditionDomain = null;
		List<FridgeFunctionDomain> relation_list = null;
		FridgeFunctionDomain parameterDomain = null;
		List<FridgeFunctionDomain> onePageParameterlist = null;
		// Marks that the next func_name belongs to the condition just opened rather than to the
		// function; it is cleared after that one func_name.
		boolean isConditonList = false;
		boolean isFunctionList = false;
		boolean isParametorList = false;
		
		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT:
				// START_DOCUMENT is the first event, so the START_TAG branches below find
				// describeDomain already created.
				describeDomain = new FridgeDescribeDomain();
				break;
			case XmlPullParser.START_TAG:
				if (parser.getName().equals("device_describe")) {
					// Takes the first attribute by position, whatever its name.
					describeDomain.version = parser.getAttributeValue(0);
				}
				else if (parser.getName().equals("type")) {
					// next() moves to the element's text event; if the element is empty it lands
					// on the END_TAG, getText returns null, and that end tag is then skipped by
					// the loop's own next(), so this reading style suits only leaf elements.
					parser.next();
					describeDomain.type = parser.getText();
				}
				else if (parser.getName().equals("sub_type")) {
					parser.next();
					describeDomain.sub_type = parser.getText();
				}
				else if (parser.getName().equals("vendor")) {
					parser.next();
					describeDomain.vendor = parser.getText();
				}
				else if (parser.getName().equals("model")) {
					parser.next();
					describeDomain.model = parser.getText();
				}
				else if (parser.getName().equals("batch_num")) {
					parser.next();
					describeDomain.batch_num = parser.getText();
				}
				else if (parser.getName().equals("type_id")) {
					parser.next();
					describeDomain.type_id = parser.getText();
				}
				
				////function
				else if (parser.getName().equals("function_list")) {
					functionList = new ArrayList<FridgeFunctionDomain>();
					// Every function-level branch checks this flag, so tags with these names
					// outside function_list are ignored.
					isFunctionList = true;
				}
				
				else if (parser.getName().equals("function")) {
					if(isFunctionList){
						functionDomain = new FridgeFunctionDomain();
					}
				}
				else if (parser.getName().equals("func_name")) {
					if(isFunctionList){
						parser.next();
						String funcName = parser.getText();
						if(isConditonList){
							conditionDomain.func_name = funcName;
							isConditonList = false;
						}else{
							// The text is compared with localized resource strings, e.g. a
							// func_name equal to R.string.cold_storage_close is stored as the
							// R.string.refrigerating_chamber text instead; condition names skip
							// this replacement.
							if(context.getString(R.string.cold_storage_close).equals(funcName)){
								funcName = context.getString(R.string.refrigerating_chamber);
							}
							if(context.getString(R.string.variable_temperature_close).equals(funcName)){
								funcName = context.getResources().getString(R.string.variable_greenhouse);
							}
							functionDomain.func_name = funcName;
						}
					}
				}
				else if (parser.getName().equals("index")) {
					if(isFunctionList){
						parser.next();
						functionDomain.index = parser.getText();
					}
				}
				else if (parser.getName().equals("value_describe")) {
					if(isFunctionList){
						// The function's value type comes from the first attribute of
						// value_describe.
						functionDomain.type = parser.getAttributeValue(0);
					}
				}
				else if (parser.getName().equals("max")) {
					if(isFunctionList){
						parser.next();
						functionDomain.max = parser.getText();
					}
				}
				else if (parser.getName().equals("min")) {
					if(isFunctionList){
						parser.next();
						functionDomain.min = parser.getText();
					}
				}
				else if (parser.getName().equals("step")) {
					if(isFunctionList){
						parser.next();
						functionDomain.step = parser.getText();
					}
				}
				else if (parser.getName().equals("item_list")) {
					if(isFunctionList){
						parser.next();
						functionDomain.item_list = parser.getText();
					}
				}
				
				
				///condition
				else if (parser.getName().equals("constraint_condition")) {
					if(isFunctionList){
						// The relation comes from the first attribute of constraint_condition and
						// is stored on the function being built.
						functionDomain.relation = parser.getAttributeValue(0);
					}
				}
				
				
				else if (parser.getName().equals("disable_trigger")) {
					if(isFunctionList){
						// A new list for each disable_trigger; its end tag attaches it to the
						// current function.
						relation_list = new ArrayList<FridgeFunctionDomain>();
					}
				}
				else if (parser.getName().equals("condition")) {
					if(isFunctionList){
						conditionDomain = new FridgeFunctionDomain();
						isConditonList = true;
					}
				}
				
				else if (parser.getName().equals("func_param_value")) {
					if(isFunctionList){
						parser.next();
						// Goes to the condition opened last, so a condition start tag must come
						// before this element.
						conditionDomain.func_param_value = parser.getText();
					}
				}
				
				
				
				///parameter
				else if (parser.getName().equals("onepage_parameter_list")) {
					if(isFunctionList){
						// Parameter lists are read only inside function_list and belong to the
						// function currently open.
						onePageParameterlist = new ArrayList<FridgeFunctionDomain>();
						isParametorList = true;
					}
				}
				else if (parser.getName().equals("parameter")) {
					if(isParametorList){
						parameterDomain = new FridgeFunctionDomain();
					}
				}
				
				else if (parser.getName().equals("onepage_param_index")) {
					if(isParametorList){
						parser.next();
						parameterDomain.index = parser.getText();
					}
				}
				else if (parser.getName().equals("onepage_param_name")) {
					if(isParametorList){
						parser.next();
						parameterDomain.func_name = parser.getText();
					}
				}
				else if (parser.getName().equals("onepage_param_value_describe")) {
					if(isParametorList){
						parameterDomain.type = parser.getAttributeValue(0);
					}
				}
				else if (parser.getName().equals("onepage_param_value_size")) {
					// value size is not stored
				}
				else if (parser.getName().equals("onepage_param_item_list")) {
					if(isParametorList){
						parser.next();
						parameterDomain.item_list = parser.getText();
					}
				}
				break;
			case XmlPullParser.END_TAG:
				// Clearing functionDomain after adding it means any function-level tag before the
				// next function start tag would hit null.
				if (parser.getName().equals("function")) {
					if(isFunctionList){
						functionList.add(functionDomain);
						functionDomain = null;
					}
					
				} else if (parser.getName().equals("function_list")) {
					isFunctionList = false;
					// If the XML has no function_list, this line never runs and function_list
					// keeps the value it had on creation.
					describeDomain.function_list = functionList;
				} else if (parser.getName().equals("disable_trigger")) {
					if(isFunctionList){
						functionDomain.relation_list = relation_list;
					}
				} else if (parser.getName().equals("condition")) {
					if(isFunctionList){
						// Conditions are collected in the order their end tags appear.
						relation_list.add(conditionDomain);
					}
				} else if (parser.getName().equals("parameter")) {
					if(isParametorList){
						onePageParameterlist.add(parameterDomain);
					}
				} else if (parser.getName().equals("onepage_parameter_list")) {
					if(isParametorList){
						isParametorList = false;
						// Attaches the list to the function still open, so onepage_parameter_list
						// must sit inside a function element.
						functionDomain.onePageParameter_list = onePageParameterlist;
					}
				}
				break;
			}
			eventType = parser.next();
		}
		// Never null, since START_DOCUMENT always comes first and creates the object.
		return describeDomain;
		} finally {
			stream.close();
		}
	}
}
