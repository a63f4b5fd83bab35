// Stand-in for the Smack 4.1 XMPP client (org.jivesoftware.smack), under the class and member names the
// remote-assistance code calls. No XMPP server is reachable here:
// XHTMLExtensionProvider is the provider registered for XHTML-IM bodies. Nothing is received, so it is never asked to parse.
package org.jivesoftware.smackx.xhtmlim.provider;

public class XHTMLExtensionProvider {
}
