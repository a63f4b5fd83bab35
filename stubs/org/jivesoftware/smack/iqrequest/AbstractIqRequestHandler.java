// Stand-in for the Smack 4.1 XMPP client (org.jivesoftware.smack), under the class and member names the
// remote-assistance code calls. No XMPP server is reachable here:
// the base of the app's IQ request handlers.
package org.jivesoftware.smack.iqrequest;

import org.jivesoftware.smack.packet.IQ;

public abstract class AbstractIqRequestHandler implements IQRequestHandler {

    private final String element;
    private final String namespace;
    private final IQ.Type type;
    private final Mode mode;

    protected AbstractIqRequestHandler(String element, String namespace, IQ.Type type, Mode mode) {
        this.element = element;
        this.namespace = namespace;
        this.type = type;
        this.mode = mode;
    }

    @Override
    public abstract IQ handleIQRequest(IQ iqRequest);

    @Override
    public Mode getMode() {
        return mode;
    }

    @Override
    public IQ.Type getType() {
        return type;
    }

    @Override
    public String getElement() {
        return element;
    }

    @Override
    public String getNamespace() {
        return namespace;
    }
}
