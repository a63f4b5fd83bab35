/* Stand-in for the smart gateway SDK's event dispatcher (com.galdarix.uhome.smart.event.EventDispatcher): holds the callback the native gateway would report to; with no gateway present no event arrives. */
package com.galdarix.uhome.smart.event;

public class EventDispatcher {

    private static final EventDispatcher INSTANCE = new EventDispatcher();

    private ServiceCallback serviceCallback;

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public void setServiceCallback(ServiceCallback callback) {
        serviceCallback = callback;
    }
}
