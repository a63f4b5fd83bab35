/*
 * Builds a query IQ in the customer service status namespace. Serialization writes a condition
 * attribute and, when non-empty, company and auth_key children. The Integer counters are not
 * written by the builder and appear only in toString. The *Key fields hold XML names; the builder
 * uses three of them: conditionKey, companyKey and authKeyKey.
 */
package com.zalnolio.cchelper.protocol;

import android.text.TextUtils;

import java.lang.reflect.Field;

import org.jivesoftware.smack.packet.IQ;

/**
 * The IQ for requesting Customer Service Status
 */
public class CustomerServiceStatusIQ extends IQ {

	public String company;
	public String authKey;
	
	public Integer connectedClient;
	public Integer connectedServer;
	public Integer totalImCapacity ;
	public Integer totalVoipCapacity;
	public Integer totalRsupportCapacity;
	public Integer queuingClient;
	
	public String condition;
	
	public String conditionKey;
	public String companyKey;
	public String authKeyKey;
	
	public String connectedClientKey;
	public String connectedServerKey;
	public String totalImCapacityKey;
	public String totalVoipCapacityKey;
	public String totalRsupportCapacityKey;
	public String queuingClientKey;

	/**
	 * Every value starts null, and the Key fields get their fixed XML names.
	 */
	public CustomerServiceStatusIQ() {
		super("query", "zalnolio.xmpp.iq.customerservicestatus");
		company = null;
		authKey = null;
		connectedClient = null;
		connectedServer = null;
		totalImCapacity = null;
		totalVoipCapacity = null;
		totalRsupportCapacity = null;
		queuingClient = null;
		
		
		condition = null;
		
		conditionKey = "condition";
		companyKey = "company";
		authKeyKey = "auth_key";
		connectedClientKey = "connected_client";
		connectedServerKey = "connected_server";
		totalImCapacityKey = "total_im_capacity";
		totalVoipCapacityKey = "total_voip_capacity";
		totalRsupportCapacityKey = "total_rsupport_capacity";
		queuingClientKey = "queuing_client";
		
	}

	public String getElementName() {
		return "query";
	}

	/**
	 * TextUtils.isEmpty skips both null and "" values, so an empty company produces no company
	 * child.
	 */
	@Override
	protected IQ.IQChildElementXmlStringBuilder getIQChildElementBuilder(
			IQ.IQChildElementXmlStringBuilder paramIQChildElementXmlStringBuilder) {
		paramIQChildElementXmlStringBuilder.attribute(conditionKey, condition);
		paramIQChildElementXmlStringBuilder.rightAngleBracket();

		if (!TextUtils.isEmpty(company)) {
			paramIQChildElementXmlStringBuilder.element(companyKey, company);
		}
		if (!TextUtils.isEmpty(authKey)) {
			paramIQChildElementXmlStringBuilder.element(authKeyKey, authKey);
		}
		return paramIQChildElementXmlStringBuilder;
	}
	
	
	/**
	 * Reflection lists every field declared here, Key fields included, as name:value entries ended
	 * by <br>, with null printed as "null". If reading a field throws, the stack trace is printed
	 * and the text built so far is returned.
	 */
	@Override
	public String toString() {
		Field[] allFields = CustomerServiceStatusIQ.class.getDeclaredFields();

		StringBuilder sb = new StringBuilder();

		sb.append(CustomerServiceStatusIQ.class.getName() + "\n");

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
