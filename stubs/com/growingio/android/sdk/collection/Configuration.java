// Stand-in for the GrowingIO start-up configuration com.growingio.android.sdk.collection.Configuration.
// It keeps the values it is given; the stand-in GrowingIO sends nothing to the hosts.
package com.growingio.android.sdk.collection;

public class Configuration {

    boolean useId;
    boolean trackAllFragments;
    boolean testMode;
    boolean debugMode;
    String channel;
    String trackerHost;
    String dataHost;
    String gtaHost;
    String hybridJSSDKUrlPrefix;

    public Configuration useID() {
        useId = true;
        return this;
    }

    public Configuration trackAllFragments() {
        trackAllFragments = true;
        return this;
    }

    public Configuration setTestMode(boolean testMode) {
        this.testMode = testMode;
        return this;
    }

    public Configuration setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        return this;
    }

    public Configuration setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public Configuration setTrackerHost(String trackerHost) {
        this.trackerHost = trackerHost;
        return this;
    }

    public Configuration setDataHost(String dataHost) {
        this.dataHost = dataHost;
        return this;
    }

    public Configuration setGtaHost(String gtaHost) {
        this.gtaHost = gtaHost;
        return this;
    }

    public Configuration setHybridJSSDKUrlPrefix(String prefix) {
        this.hybridJSSDKUrlPrefix = prefix;
        return this;
    }
}
