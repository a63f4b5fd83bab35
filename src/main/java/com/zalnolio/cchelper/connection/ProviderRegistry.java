/*
 * Registers parsers with Smack's process-wide ProviderManager for IQ child elements and stanza
 * extensions, each keyed by element name plus namespace, covering standard XMPP extensions and the
 * app's own namespaces. BaseConnector calls it before building every connection, so the
 * registrations apply to all connections in the process. Calling it again registers the same keys
 * again with new provider instances.
 */
package com.zalnolio.cchelper.connection;

import com.zalnolio.cchelper.protocol.NotificationIQ;
import com.zalnolio.cchelper.protocol.SignalingIQ;
import com.zalnolio.cchelper.xmpp.provider.CustomerServiceStatusProvider;
import com.zalnolio.cchelper.xmpp.provider.IdleCustomerServiceProvider;
import com.zalnolio.cchelper.xmpp.provider.NotificationProvider;
import com.zalnolio.cchelper.xmpp.provider.SignalingProvider;
import com.zalnolio.cchelper.xmpp.provider.XiaozhiSignalingProvider;

import org.jivesoftware.smack.provider.ProviderManager;

public final class ProviderRegistry {

	/**
	 * Keys combine element name and namespace, so "query" and "x" can be reused for many
	 * namespaces without clashing.
	 */
	public static void registerProviders() {
		// add private data handling
		ProviderManager.addIQProvider("query", "jabber:iq:private",
				new org.jivesoftware.smackx.iqprivate.PrivateDataManager.PrivateDataIQProvider());
		// add chat state notifications
		ProviderManager.addExtensionProvider("active",
				"http://jabber.org/protocol/chatstates",
				new org.jivesoftware.smackx.chatstates.packet.ChatStateExtension.Provider());
		// Each chat state is its own element in the chatstates namespace, so each needs a separate
		// registration with its own provider instance.
		ProviderManager.addExtensionProvider("composing",
				"http://jabber.org/protocol/chatstates",
				new org.jivesoftware.smackx.chatstates.packet.ChatStateExtension.Provider());
		ProviderManager.addExtensionProvider("paused",
				"http://jabber.org/protocol/chatstates",
				new org.jivesoftware.smackx.chatstates.packet.ChatStateExtension.Provider());
		ProviderManager.addExtensionProvider("inactive",
				"http://jabber.org/protocol/chatstates",
				new org.jivesoftware.smackx.chatstates.packet.ChatStateExtension.Provider());
		ProviderManager.addExtensionProvider("gone",
				"http://jabber.org/protocol/chatstates",
				new org.jivesoftware.smackx.chatstates.packet.ChatStateExtension.Provider());
		ProviderManager.addExtensionProvider("attachement",
				"zalnolio.xmpp.message.attachment",
				new org.jivesoftware.smackx.chatstates.packet.ChatStateExtension.Provider());
		// XHTML-IM bodies arrive under an "html" element and are parsed into XHTML extensions.
		ProviderManager.addExtensionProvider("html",
				"http://jabber.org/protocol/xhtml-im",
				new org.jivesoftware.smackx.xhtmlim.provider.XHTMLExtensionProvider());
		// add XEP-0030 handling
		ProviderManager.addIQProvider("query",
				"http://jabber.org/protocol/disco#items",
				new org.jivesoftware.smackx.disco.provider.DiscoverItemsProvider());
		// disco#items and disco#info share the "query" element and differ only by namespace.
		ProviderManager.addIQProvider("query",
				"http://jabber.org/protocol/disco#info",
				new org.jivesoftware.smackx.disco.provider.DiscoverInfoProvider());

		// add data forms
		ProviderManager.addExtensionProvider("x", "jabber:x:data",
				new org.jivesoftware.smackx.xdata.provider.DataFormProvider());

		// add delayed delivery notifcations
		ProviderManager.addExtensionProvider("x", "jabber:x:delay",
				new org.jivesoftware.smackx.delay.provider.LegacyDelayInformationProvider());

		// add XEP-0092 Jabber Software Version
		// - this includes Version into the IQ list at runtime
		try {
			// The version class is looked up by name at runtime; when it is absent, the exception
			// is swallowed and version queries are simply left unparsed.
			ProviderManager.addIQProvider("query",
					"jabber:iq:version",
					java.lang.Class.forName("org.jivesoftware.smackx.packet.Version"));

		} catch (ClassNotFoundException notAvailableException) {
			// leave Jabber Software Version out
		}

		// add offline message handling 'extension'
		ProviderManager.addIQProvider("offline",
				"http://jabber.org/protocol/offline",
				new org.jivesoftware.smackx.offline.packet.OfflineMessageRequest.Provider());

		// The same element and namespace are registered as both an IQ provider and an extension
		// provider, which live in separate tables and so do not replace each other.
		ProviderManager.addExtensionProvider("offline",
				"http://jabber.org/protocol/offline",
				new org.jivesoftware.smackx.offline.packet.OfflineMessageInfo.Provider());

		// add last activity handling
		ProviderManager.addIQProvider("query",
				"jabber:iq:last",
				new org.jivesoftware.smackx.iqlast.packet.LastActivity.Provider());

		// Parses multiple-address extensions carried on stanzas.
		ProviderManager.addExtensionProvider("addresses",
				"http://jabber.org/protocol/address",
				new org.jivesoftware.smackx.address.provider.MultipleAddressesProvider());

		// Parses SOCKS5 bytestream negotiation IQs.
		ProviderManager.addIQProvider("query",
				"http://jabber.org/protocol/bytestreams",
				new org.jivesoftware.smackx.bytestreams.socks5.provider.BytestreamsProvider());

		// add privacy
		ProviderManager.addIQProvider("query",
				"jabber:iq:privacy",
				new org.jivesoftware.smackx.privacy.provider.PrivacyProvider());

		// register ad-hoc commands providers
		ProviderManager.addIQProvider("command",
				"http://jabber.org/protocol/commands",
				new org.jivesoftware.smackx.commands.provider.AdHocCommandDataProvider());
		// Each ad-hoc command error condition is a separate element in the commands namespace and
		// gets its own error provider.
		ProviderManager.addExtensionProvider("malformed-action",
				"http://jabber.org/protocol/commands",
				new org.jivesoftware.smackx.commands.provider.AdHocCommandDataProvider.MalformedActionError());
		ProviderManager.addExtensionProvider("bad-locale",
				"http://jabber.org/protocol/commands",
				new org.jivesoftware.smackx.commands.provider.AdHocCommandDataProvider.BadLocaleError());
		ProviderManager.addExtensionProvider("bad-payload",
				"http://jabber.org/protocol/commands",
				new org.jivesoftware.smackx.commands.provider.AdHocCommandDataProvider.BadPayloadError());
		ProviderManager.addExtensionProvider("bad-sessionid",
				"http://jabber.org/protocol/commands",
				new org.jivesoftware.smackx.commands.provider.AdHocCommandDataProvider.BadSessionIDError());
		ProviderManager.addExtensionProvider("session-expired",
				"http://jabber.org/protocol/commands",
				new org.jivesoftware.smackx.commands.provider.AdHocCommandDataProvider.SessionExpiredError());
		// The app's own namespaces reuse the "query" element, so the namespace alone chooses
		// between this parser and the one below.
		ProviderManager.addIQProvider("query",
				"zalnolio.xmpp.iq.customerservicestatus",
				new CustomerServiceStatusProvider());
		ProviderManager.addIQProvider("query",
				"zalnolio.xmpp.iq.idlecustomerservice",
				new IdleCustomerServiceProvider());
		// ping
		ProviderManager.addIQProvider("ping",
				"urn:xmpp:ping",
				new org.jivesoftware.smackx.ping.provider.PingProvider());

		// The namespace comes from the IQ class's own constant, so the parser registration and the
		// IQ class cannot drift apart.
		ProviderManager.addIQProvider("notification",
				NotificationIQ.childElementNamespace,
				new NotificationProvider());

		ProviderManager.addIQProvider("signaling",
				SignalingIQ.childElementNamespace,
				new SignalingProvider());
		// Another app namespace under "query", parsed by its own signaling provider.
		ProviderManager.addIQProvider("query",
				"zalnolio.xmpp.xiaozhi.iq.signaling",
				new XiaozhiSignalingProvider());
	}

}
