package com.zalnolio.cchelper.xmpp.provider;

import com.zalnolio.cchelper.protocol.SignalingQueryIQ;

import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.Map;

/** Parses the xiaozhi signalling "query" IQ into a SignalingQueryIQ. */
public class XiaozhiSignalingProvider extends IQProvider<SignalingQueryIQ> {

	@Override
	public SignalingQueryIQ parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException {
		Map<String, String> values = IqElements.read(parser, initialDepth);
		SignalingQueryIQ iq = new SignalingQueryIQ();
		iq.condition = values.get("condition");
		iq.id = values.get("id");
		iq.authKey = values.get("auth_key");
		iq.from = values.get("from");
		iq.to = values.get("to");
		iq.data = values.get("data");
		iq.type = values.get("type");
		return iq;
	}
}
