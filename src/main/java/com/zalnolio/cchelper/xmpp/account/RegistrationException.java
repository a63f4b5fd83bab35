/*
 * XMPPException that carries a plain message, thrown when a registration query gets no reply.
 */
package com.zalnolio.cchelper.xmpp.account;

import org.jivesoftware.smack.XMPPException;

public class RegistrationException extends XMPPException {

    public RegistrationException(String condition) {
        super(condition);
    }

}
