/*
 * Builds a query IQ in the idle customer service namespace that asks for an idle customer service.
 * Only condition, company and authKey reach the XML; token and timestamp appear only in toString.
 */
package com.zalnolio.cchelper.protocol;

import java.lang.reflect.Field;

import org.jivesoftware.smack.packet.IQ;

/**
 * The IQ for requesting an idle customer service
 */
public class IdleCustomerServiceIQ extends IQ {

	public String company;
	public String authKey;
	public String token;
	public String condition;
	public String timestamp;

	/**
	 * Every field starts null, so an unset company or auth key yields no child element.
	 */
	public IdleCustomerServiceIQ() {
		super("query", "zalnolio.xmpp.iq.idlecustomerservice");
		company = null;
		authKey = null;
		token = null;
		condition = null;
		timestamp = null;
	}

	
	@Override
	protected IQ.IQChildElementXmlStringBuilder getIQChildElementBuilder(
			IQ.IQChildElementXmlStringBuilder paramIQChildElementXmlStringBuilder) {
		// condition goes to attribute() even when null, and before rightAngleBracket(); the fields below go after rightAngleBracket() and
		// only when non-null.
		paramIQChildElementXmlStringBuilder.attribute("condition", condition);
		paramIQChildElementXmlStringBuilder.rightAngleBracket();

		if (company != null) {
			paramIQChildElementXmlStringBuilder.element("company", company);
		}
		if (authKey != null) {
			paramIQChildElementXmlStringBuilder.element("auth_key", authKey);
		}
		return paramIQChildElementXmlStringBuilder;
	}
	
	/**
	 * Lists each declared field as name:value followed by <br>, printing null as "null"; a
	 * reflection failure prints the stack trace and returns whatever text was built.
	 */
	@Override
	public String toString() {
		Field[] allFields = IdleCustomerServiceIQ.class.getDeclaredFields();

		StringBuilder sb = new StringBuilder();

		sb.append(IdleCustomerServiceIQ.class.getName() + "\n");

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
