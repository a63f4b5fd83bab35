/*
 * Builds a signaling IQ whose namespace is a static value shared by all instances. It writes a
 * condition attribute, then id, auth_key, from, to, data and type children in that order, skipping
 * null ones. It has no toString of its own.
 */
package com.zalnolio.cchelper.protocol;

import org.jivesoftware.smack.packet.IQ;

public class SignalingIQ extends IQ {
	
	/**
	 * Read by the constructor, so changing it affects only IQs built afterwards.
	 */
	public static String childElementNamespace = "zalnolio.xmpp.iq.signaling";
	
	public String id;
	public String authKey;
	public String from;
	public String to;
	public String type;
	public String data;
	public String condition;

	/**
	 * All fields start null, so a freshly built IQ writes the condition attribute and no children.
	 */
	public SignalingIQ() {
		super("signaling", childElementNamespace);
		
		id = null;
		authKey = null;
		
		
		from = null;
		to = null;
		type = null;
		data = null;
		condition = null;

	}

	
	/**
	 * Changes the namespace for every later SignalingIQ in the process.
	 */
	public static void setChildElementNamespace(String childElementNamespace) {
		SignalingIQ.childElementNamespace = childElementNamespace;
	}

	@Override
	protected IQ.IQChildElementXmlStringBuilder getIQChildElementBuilder(
			IQ.IQChildElementXmlStringBuilder paramIQChildElementXmlStringBuilder) {
		// condition goes to attribute() unconditionally, before rightAngleBracket(); the fields below are skipped when
		// null. type comes after data.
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
		if (type != null) {
			paramIQChildElementXmlStringBuilder.element("type", type);
		}
	
		
		return paramIQChildElementXmlStringBuilder;
	}

}
