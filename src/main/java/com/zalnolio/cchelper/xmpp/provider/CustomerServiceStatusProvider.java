package com.zalnolio.cchelper.xmpp.provider;

import com.zalnolio.cchelper.protocol.CustomerServiceStatusIQ;

import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.Map;

/** Parses the customer-service-status "query" IQ, under the IQ's own element names. */
public class CustomerServiceStatusProvider extends IQProvider<CustomerServiceStatusIQ> {

	@Override
	public CustomerServiceStatusIQ parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException {
		Map<String, String> values = IqElements.read(parser, initialDepth);
		CustomerServiceStatusIQ iq = new CustomerServiceStatusIQ();
		iq.condition = values.get(iq.conditionKey);
		iq.company = values.get(iq.companyKey);
		iq.authKey = values.get(iq.authKeyKey);
		iq.connectedClient = IqElements.toInteger(values.get(iq.connectedClientKey));
		iq.connectedServer = IqElements.toInteger(values.get(iq.connectedServerKey));
		iq.totalImCapacity = IqElements.toInteger(values.get(iq.totalImCapacityKey));
		iq.totalVoipCapacity = IqElements.toInteger(values.get(iq.totalVoipCapacityKey));
		iq.totalRsupportCapacity = IqElements.toInteger(values.get(iq.totalRsupportCapacityKey));
		iq.queuingClient = IqElements.toInteger(values.get(iq.queuingClientKey));
		return iq;
	}
}
