/*
 * Builds a notification IQ whose namespace lives in a static field that all instances share.
 * condition, type and timestamp become attributes, and id, auth_key, company, from, to, title and
 * message become child elements in that order. The uri field and the properties map are not
 * written by the builder. toString lists the fields by reflection for display.
 */
package com.zalnolio.cchelper.protocol;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.jivesoftware.smack.packet.IQ;

public class NotificationIQ extends IQ {
	
	/**
	 * The constructor reads this value, so setChildElementNamespace affects only notifications
	 * created after the change.
	 */
	public static String childElementNamespace = "zalnolio.xmpp.iq.notification";
	
	/**
	 * Starts as an empty map on each instance; getIQChildElementBuilder never reads it.
	 */
	public Map<String,String> properties = new HashMap<String,String>();
	public String id;
	public String authKey;
	public String from;
	public String to;
	public String company;
	public String title;
	public String message;
	public String type;
	public String condition;
	public String timestamp;
	public String uri;

	/**
	 * Every field except properties starts null, so nothing is written until a caller sets it.
	 */
	public NotificationIQ() {
		super("notification", childElementNamespace);
		
		id = null;
		authKey = null;
		from = null;
		to = null;
		company = null;
		title = null;
		message = null;
		type = null;
		condition = null;
		timestamp = null;
		uri = null;

	}

	
	public static void setChildElementNamespace(String childElementNamespace) {
		NotificationIQ.childElementNamespace = childElementNamespace;
	}
	
	@Override
	protected IQ.IQChildElementXmlStringBuilder getIQChildElementBuilder(
			IQ.IQChildElementXmlStringBuilder paramIQChildElementXmlStringBuilder) {
		// Each of these three values goes to attribute() only when non-null, and all attribute() calls must come
		// before rightAngleBracket().
		if (condition != null) {
			paramIQChildElementXmlStringBuilder.attribute("condition", condition);
		}
		if (type != null) {
			paramIQChildElementXmlStringBuilder.attribute("type", type);
		}
		if (timestamp != null) {
			paramIQChildElementXmlStringBuilder.attribute("timestamp", timestamp);
		}
		// Closes the opening tag. Example: with only condition and id set, the output is the
		// opening tag with one condition attribute, followed by a single id child.
		paramIQChildElementXmlStringBuilder.rightAngleBracket();
		if (id != null) {
			paramIQChildElementXmlStringBuilder.element("id", id);
		}
		if (authKey != null) {
			paramIQChildElementXmlStringBuilder.element("auth_key", authKey);
		}
		if (company != null) {
			paramIQChildElementXmlStringBuilder.element("company", company);
		}
		if (from != null) {
			paramIQChildElementXmlStringBuilder.element("from", from);
		}
		if (to != null) {
			paramIQChildElementXmlStringBuilder.element("to", to);
		}
		if (title != null) {
			paramIQChildElementXmlStringBuilder.element("title", title);
		}
		if (message != null) {
			paramIQChildElementXmlStringBuilder.element("message", message);
		}
		return paramIQChildElementXmlStringBuilder;
	}
	
	
	@Override
	public String toString() {
		
		// getDeclaredFields also returns the static namespace field, whose shared value is printed
		// like the others.
		Field[] allFields = NotificationIQ.class.getDeclaredFields();
		
		StringBuilder sb = new StringBuilder();
		
		sb.append(NotificationIQ.class.getName() + "\n");
		
		try {
			for (Field field : allFields) {
				String fieldName = field.getName();
				if(fieldName.equals("mData"))
				{
					Map<String,String> data = (HashMap<String,String>)field.get(this);
					Set<String> keys = data.keySet();
					
					for(String key : keys)
					{
						String value = data.get(key);
						sb.append(key + ":" + value + "<br>");
					}
				}
				else
				{
					// The properties map goes through this branch and prints through its own
					// toString.
					Object val = field.get(this);
					sb.append(fieldName + ":" + val + "<br>");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return sb.toString();
	}

}
