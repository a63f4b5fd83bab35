package com.zalnolio.cchelper.xmpp.provider;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the IQ child element the parser stands on: its attributes, then the text of each direct
 * child element, up to the element's end tag. The IQ classes write their values the same way
 * (attributes before the content, one element per value).
 */
final class IqElements {

	private IqElements() {
	}

	static Map<String, String> read(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException {
		Map<String, String> values = new LinkedHashMap<String, String>();
		for (int i = 0; i < parser.getAttributeCount(); i++) {
			values.put(parser.getAttributeName(i), parser.getAttributeValue(i));
		}
		while (true) {
			int event = parser.next();
			if (event == XmlPullParser.START_TAG && parser.getDepth() == initialDepth + 1) {
				String name = parser.getName();
				values.put(name, parser.nextText());
			} else if ((event == XmlPullParser.END_TAG && parser.getDepth() == initialDepth)
					|| event == XmlPullParser.END_DOCUMENT) {
				return values;
			}
		}
	}

	static Integer toInteger(String value) {
		if (value == null) {
			return null;
		}
		try {
			return Integer.valueOf(value.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}
}
