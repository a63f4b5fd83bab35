package com.zalnolio.cchelper.xmpp.provider;

import com.zalnolio.cchelper.protocol.IdleCustomerServiceIQ;

import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.Map;

/** Parses the idle-customer-service "query" IQ. */
public class IdleCustomerServiceProvider extends IQProvider<IdleCustomerServiceIQ> {

	@Override
	public IdleCustomerServiceIQ parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException {
		Map<String, String> values = IqElements.read(parser, initialDepth);
		IdleCustomerServiceIQ iq = new IdleCustomerServiceIQ();
		iq.condition = values.get("condition");
		iq.company = values.get("company");
		iq.authKey = values.get("auth_key");
		iq.token = values.get("token");
		iq.timestamp = values.get("timestamp");
		return iq;
	}
}
