// Stand-in for the Smack 4.1 XMPP client (org.jivesoftware.smack), under the class and member names the
// remote-assistance code calls. No XMPP server is reachable here:
// the settings of a TCP connection, made by the builder().
package org.jivesoftware.smack.tcp;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;

public final class XMPPTCPConnectionConfiguration {

    final String serviceName;
    final String host;
    final int port;
    final SSLContext sslContext;
    final boolean debuggerEnabled;
    final HostnameVerifier hostnameVerifier;
    final String resource;

    private XMPPTCPConnectionConfiguration(Builder builder) {
        serviceName = builder.serviceName;
        host = builder.host;
        port = builder.port;
        sslContext = builder.sslContext;
        debuggerEnabled = builder.debuggerEnabled;
        hostnameVerifier = builder.hostnameVerifier;
        resource = builder.resource;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String serviceName;
        private String host;
        private int port = 5222;
        private SSLContext sslContext;
        private boolean debuggerEnabled;
        private HostnameVerifier hostnameVerifier;
        private String resource = "Smack";

        private Builder() {
        }

        /** The service (domain) name. */
        public Builder setServiceName(String serviceName) {
            this.serviceName = serviceName;
            return this;
        }

        /** The server host. */
        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        /** The server port. */
        public Builder setPort(int port) {
            this.port = port;
            return this;
        }

        /** The TLS context. */
        public Builder setCustomSSLContext(SSLContext context) {
            this.sslContext = context;
            return this;
        }

        /** Whether the connection's XML traffic is logged. */
        public Builder setDebuggerEnabled(boolean debuggerEnabled) {
            this.debuggerEnabled = debuggerEnabled;
            return this;
        }

        public Builder setHostnameVerifier(HostnameVerifier verifier) {
            this.hostnameVerifier = verifier;
            return this;
        }

        /** The resource part of the address. */
        public Builder setResource(String resource) {
            this.resource = resource;
            return this;
        }

        public XMPPTCPConnectionConfiguration build() {
            return new XMPPTCPConnectionConfiguration(this);
        }
    }
}
