package com.zalnolio.cchelper.xmpp.provider;

import com.zalnolio.cchelper.protocol.NotificationIQ;

import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.Map;

/** Parses the "notification" IQ into a NotificationIQ; every value also lands in properties. */
public class NotificationProvider extends IQProvider<NotificationIQ> {

	@Override
	public NotificationIQ parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException {
		Map<String, String> values = IqElements.read(parser, initialDepth);
		NotificationIQ iq = new NotificationIQ();
		iq.properties.putAll(values);
		iq.condition = values.get("condition");
		iq.type = values.get("type");
		iq.timestamp = values.get("timestamp");
		iq.id = values.get("id");
		iq.authKey = values.get("auth_key");
		iq.company = values.get("company");
		iq.from = values.get("from");
		iq.to = values.get("to");
		iq.title = values.get("title");
		iq.message = values.get("message");
		iq.uri = values.get("uri");
		return iq;
	}
}
