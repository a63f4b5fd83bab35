// Stand-in for the Smack 4.1 XMPP client (org.jivesoftware.smack), under the class and member names the
// remote-assistance code calls. No XMPP server is reachable here:
// the registry of stanza parsers: addIQProvider() and addExtensionProvider(). A
// provider is an instance or a class; nothing is received, so none is ever asked to parse.
package org.jivesoftware.smack.provider;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ProviderManager {

    private static final Map<String, Object> IQ_PROVIDERS = new ConcurrentHashMap<>();
    private static final Map<String, Object> EXTENSION_PROVIDERS = new ConcurrentHashMap<>();

    private ProviderManager() {
    }

    /** Registers an IQ provider for an element and namespace. */
    public static void addIQProvider(String elementName, String namespace, Object provider) {
        IQ_PROVIDERS.put(key(elementName, namespace), provider);
    }

    /** Registers an extension provider for an element and namespace. */
    public static void addExtensionProvider(String elementName, String namespace, Object provider) {
        EXTENSION_PROVIDERS.put(key(elementName, namespace), provider);
    }

    private static String key(String elementName, String namespace) {
        return elementName + '#' + namespace;
    }
}
