/*
 * Builds a query IQ with the same seven fields and the same serialization order as SignalingIQ.
 * Its namespace is fixed in the constructor rather than taken from a settable static field. It
 * adds a reflective toString.
 */
package com.zalnolio.cchelper.protocol;

import java.lang.reflect.Field;

import org.jivesoftware.smack.packet.IQ;

public class SignalingQueryIQ  extends IQ {
	
	public String id;
	public String authKey;
	public String from;
	public String to;
	public String type;
	public String data;
	public String condition;
	
	public SignalingQueryIQ() {
		// The namespace is a literal here, so no static setter can change it.
		super("query", "zalnolio.xmpp.xiaozhi.iq.signaling");
		// Every field starts null, so only the condition attribute is written until a caller sets
		// values.
		id = null;
		authKey = null;
		
		
		from = null;
		to = null;
		type = null;
		data = null;
		condition = null;
	}
	
	
	@Override
	protected IQ.IQChildElementXmlStringBuilder getIQChildElementBuilder(
			IQ.IQChildElementXmlStringBuilder paramIQChildElementXmlStringBuilder) {
		// condition goes to attribute() even when null, and before rightAngleBracket(); every field below is written only
		// when non-null.
		paramIQChildElementXmlStringBuilder.attribute("condition", condition);
		
		paramIQChildElementXmlStringBuilder.rightAngleBracket();
		
		if (id != null) {
			paramIQChildElementXmlStringBuilder.element("id", id);
		}
		if (authKey != null) {
			paramIQChildElementXmlStringBuilder.element("auth_key", authKey);
		}
		if (from != null) {
			paramIQChildElementXmlStringBuilder.element("from", from);
		}
		if (to != null) {
			paramIQChildElementXmlStringBuilder.element("to", to);
		}
		if (data != null) {
			paramIQChildElementXmlStringBuilder.element("data", data);
		}
		// type is written last, after data, which matches SignalingIQ; receivers that parse these
		// IQs expect the same order in both.
		if (type != null) {
			paramIQChildElementXmlStringBuilder.element("type", type);
		}
	
		
		return paramIQChildElementXmlStringBuilder;
	}


	/**
	 * Lists every declared field as name:value followed by <br>, with null printed as "null". If
	 * reading a field throws, the stack trace is printed and the partial text is returned.
	 */
	@Override
	public String toString() {
		Field[] allFields = SignalingQueryIQ.class.getDeclaredFields();
		
		StringBuilder sb = new StringBuilder();
		
		sb.append(SignalingQueryIQ.class.getName() + "\n");
		
		try {
			for (Field field : allFields) {
				String fieldName = field.getName();
				Object val = field.get(this);
				sb.append(fieldName + ":" + val + "<br>");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sb.toString();
	}

}
