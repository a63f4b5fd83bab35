// Stand-in for the Smack 4.1 XMPP client (org.jivesoftware.smack), under the class and member names the
// remote-assistance code calls (several of them obfuscated names). No XMPP server is reachable here:
// the settings of a TCP connection, made by the builder t().
package org.jivesoftware.smack.tcp;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;

public final class XMPPTCPConnectionConfiguration {

    final String serviceName;
    final String host;
    final int port;
    final SSLContext sslContext;
    final boolean compression;
    final HostnameVerifier hostnameVerifier;
    final String resource;

    private XMPPTCPConnectionConfiguration(Builder builder) {
        serviceName = builder.serviceName;
        host = builder.host;
        port = builder.port;
        sslContext = builder.sslContext;
        compression = builder.compression;
        hostnameVerifier = builder.hostnameVerifier;
        resource = builder.resource;
    }

    public static Builder t() {
        return new Builder();
    }

    public static final class Builder {
        private String serviceName;
        private String host;
        private int port = 5222;
        private SSLContext sslContext;
        private boolean compression;
        private HostnameVerifier hostnameVerifier;
        private String resource = "Smack";

        private Builder() {
        }

        /** The service (domain) name. */
        public Builder a(String serviceName) {
            this.serviceName = serviceName;
            return this;
        }

        /** The server host. */
        public Builder c(String host) {
            this.host = host;
            return this;
        }

        /** The server port. */
        public Builder a(int port) {
            this.port = port;
            return this;
        }

        /** The TLS context. */
        public Builder a(SSLContext context) {
            this.sslContext = context;
            return this;
        }

        /** Whether stream compression is wanted. */
        public Builder c(boolean compression) {
            this.compression = compression;
            return this;
        }

        public Builder a(HostnameVerifier verifier) {
            this.hostnameVerifier = verifier;
            return this;
        }

        /** The resource part of the address. */
        public Builder b(String resource) {
            this.resource = resource;
            return this;
        }

        public XMPPTCPConnectionConfiguration e() {
            return new XMPPTCPConnectionConfiguration(this);
        }
    }
}
