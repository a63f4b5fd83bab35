// Stand-in for the Smack 4.1 XMPP client (org.jivesoftware.smack), under the class and member names the
// remote-assistance code calls. No XMPP server is reachable here:
// PacketCollector collects the received stanzas that its filter accepts. Nothing is ever received, so
// nextResult(timeout) waits out the timeout and answers null.
package org.jivesoftware.smack;

import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.Stanza;

import java.util.ArrayDeque;
import java.util.Deque;

public class PacketCollector {

    private final StanzaFilter filter;
    private final Deque<Stanza> results = new ArrayDeque<>();
    private boolean cancelled;

    PacketCollector(StanzaFilter filter) {
        this.filter = filter;
    }

    /** The next collected stanza, or null when none arrives within timeout milliseconds. */
    public synchronized Stanza nextResult(long timeout) {
        long end = System.currentTimeMillis() + timeout;
        while (results.isEmpty() && !cancelled) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                break;
            }
            try {
                wait(left);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        return results.poll();
    }

    /** Stops collecting. */
    public synchronized void cancel() {
        cancelled = true;
        results.clear();
        notifyAll();
    }
}
