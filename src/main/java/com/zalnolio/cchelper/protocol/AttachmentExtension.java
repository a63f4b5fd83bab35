/*
 * Models an attachment carried inside an XMPP message as a Smack extension element: five string
 * fields filled through setters and written out by a hand-built toXML rather than by the base
 * class.
 */
package com.zalnolio.cchelper.protocol;

public class AttachmentExtension extends org.jivesoftware.smack.packet.DefaultExtensionElement {
	
	/**
	 * All five values are strings, including size and duration, so no number formatting happens
	 * here.
	 */
	private String type;
	private String url;
	private String md5;
	private String size;
	private String duration;

	/**
	 * The element name and namespace given here match what getElementName and getNamespace return
	 * and what toXML writes.
	 */
	public AttachmentExtension() {
		super("attachment", "zalnolio.xmpp.message.attachment");
	}
	
	public void setType(String type) {
		this.type = type;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public void setSize(String size) {
		this.size = size;
	}
	
	public void setDuration(String duration) {
		this.duration = duration;
	}

	@Override
	public String getNamespace() {
		return "zalnolio.xmpp.message.attachment";
	}
	
	@Override
	public String getElementName() {
		return "attachment";
	}

	/**
	 * Values are appended XML-escaped, and an unset field appears as the literal text "null". Child
	 * order is type, url, md5, size, duration.
	 */
	@Override
	public CharSequence toXML() {
		StringBuilder builder = new StringBuilder();
		builder.append("<attachment xmlns=\"zalnolio.xmpp.message.attachment\">");
		builder.append("<type>").append(escape(type)).append("</type>");
		builder.append("<url>").append(escape(url)).append("</url>");
		builder.append("<md5>").append(escape(md5)).append("</md5>");
		builder.append("<size>").append(escape(size)).append("</size>");
		builder.append("<duration>").append(escape(duration)).append("</duration>");
		return builder.append("</attachment>").toString();
	}

	/**
	 * The ampersand must be replaced first; otherwise the ampersands inside the later lt and gt
	 * entities would be escaped again. Example: "a<b&c" becomes "a&lt;b&amp;c".
	 */
	private static String escape(String value) {
		return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

}
