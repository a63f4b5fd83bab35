/*
 * Drives XMPP in-band account registration over a given connection. supportsAccountCreation asks
 * the server for its registration form through getRegistrationInfo and caches the answer, while
 * createAccount runs on a new thread, checks that support, sends a set Registration IQ and waits
 * for the reply with the matching stanza id. The outcome goes to the RegistrationListener as
 * success, conflict or error, and on success the username is stored through
 * SharedPreferencesUtils. Both requests create their reply collector before sending and cancel it
 * in a finally block.
 */
package com.zalnolio.cchelper.xmpp.account;

import com.zalnolio.cchelper.utils.Logger;
import com.zalnolio.cchelper.utils.SharedPreferencesUtils;

import java.util.Map;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.AndFilter;
import org.jivesoftware.smack.filter.StanzaIdFilter;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.XMPPError;
import org.jivesoftware.smackx.iqregister.packet.Registration;

/**
 * An AccountRegistrar acts as a wrapper around Smack's XMPP account
 * registration functions.
 */
public class AccountRegistrar {

    /**
     * Every callback runs on the worker thread started by createAccount, not on the caller's
     * thread.
     */
    public interface RegistrationListener {

        void onSuccess();

        void onConflict();

        void onError(String message);

    }

    private AbstractXMPPConnection connection;
    private RegistrationListener listener;

    /**
     * Stays null until a non-error registration reply arrives, and a failed fetch leaves it null
     * so the next check asks the server again.
     */
    private Registration info = null;
    private boolean accountCreationSupported = false;

    /**
     * Creates a new registrar for a connection.
     */
    public AccountRegistrar(AbstractXMPPConnection connection,
                            RegistrationListener listener) {
        this.connection = connection;
        this.listener = listener;
    }

    /**
     * Returns true if the connected server allows account creation.
     *
     * @return true if the connected server supports creating accounts.
     */
    public boolean supportsAccountCreation() {
        // Once true, the flag is never rechecked, and once info is cached no new query is made
        // either, so the first answer found is final.
        if (!accountCreationSupported) {
            try {
                // Check if account creation is supported, if the information
                // hasn't
                // already been retrieved.
                if (info == null) {
                    getRegistrationInfo();
                    // See if the server supports registration.
                    if (info.getType() == IQ.Type.error) {
                        accountCreationSupported = false;
                    } else {
                        accountCreationSupported = true;
                    }
                }
            } catch (XMPPException | SmackException.NotConnectedException e) {
                accountCreationSupported = false;
            }
        }
        return accountCreationSupported;
    }

    /**
     * Creates an account with the specified username, password, and map of
     * attributes.
     *
     * @param username the username.
     * @param password the password.
     * @param params   the map of name/attribute pairs.
     */
    public void createAccount(final String username, final String password,
                              final Map<String, String> params) {
        Logger.d(AccountRegistrar.class, "createAccount " + username + "/ "
                + "******");
        // The network wait, up to Smack's default reply timeout, happens on this thread so the
        // caller is not blocked.
        new Thread(new Runnable() {
            public void run() {
                try {
                    if (!supportsAccountCreation()) {
                        if (listener != null) {
                            listener.onError("Server does not support account creation.");
                        }
                        return;
                    }
                    // Over-write the username and password in the given map.
                    params.put("username", username);
                    params.put("password", password);

                    // Create the registration packet.
                    Registration reg = new Registration(params);
                    // The set type makes this a registration request, unlike the form query in
                    // getRegistrationInfo, which keeps the default type.
                    reg.setType(IQ.Type.set);
                    reg.setTo(connection.getServiceName());
                    // Matches only IQ replies that carry this request's stanza id, so other
                    // traffic on the connection is ignored.
                    AndFilter filter = new AndFilter(
                            new StanzaIdFilter(reg.getStanzaId()),
                            new StanzaTypeFilter(IQ.class));
                    // The collector exists before the stanza goes out, so even an immediate reply
                    // is queued and not missed.
                    PacketCollector collector = connection
                            .createPacketCollector(filter);
                    IQ result;
                    try {
                        connection.sendStanza(reg);

                        // nextResult returns null when the timeout passes, which leads to the "No
                        // response from server." branch.
                        result = collector
                                .nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
                    } finally {
                        // Stop queuing results
                        collector.cancel();
                    }
                    if (result == null) {
                        if (listener != null) {
                            listener.onError("No response from server.");
                        }
                    } else if (result.getType() == IQ.Type.error) {
                        Logger.d("result.getError()====>>>"
                                + result.getError());
                        // A conflict condition means the username is already taken and goes to
                        // onConflict, while any other error goes to onError with its text.
                        if (result.getError().getCondition() == XMPPError.Condition.conflict) {
                            if (listener != null) {
                                listener.onConflict();
                            }
                        } else {
                            if (listener != null) {
                                listener.onError(result.getError()
                                        .toString());
                            }
                        }
                    } else {
                        // The username is stored only after the server accepts the registration.
                        SharedPreferencesUtils.setAppUUID(username);
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onError(e.getMessage());
                    }
                }
            }
        }).start();
    }

    /**
     * Synchronized on this registrar, so concurrent checks fetch the form one at a time instead of
     * sending overlapping queries.
     */
    private synchronized void getRegistrationInfo()
            throws XMPPException, SmackException.NotConnectedException {
        Registration reg = new Registration();
        reg.setTo(connection.getServiceName());

        AndFilter filter = new AndFilter(
                new StanzaIdFilter(reg.getStanzaId()),
                new StanzaTypeFilter(IQ.class));
        PacketCollector collector = connection.createPacketCollector(filter);
        IQ result;
        try {
            connection.sendStanza(reg);

            result = collector
                    .nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
        } finally {
            // Stop queuing results
            collector.cancel();
        }

        if (result == null) {
            // A missing reply throws the app's own exception, and an error reply throws the
            // server's error; only a successful reply is cached.
            throw new RegistrationException("No response from server.");
        } else if (result.getType() == IQ.Type.error) {
            throw new XMPPException.XMPPErrorException(result.getError());
        } else {
            info = (Registration) result;
        }
    }
}
