/*
 * Stand-in for the app's servers: one process-local server that answers, in memory, the services the app calls.
 *
 * The app's URLs stay as written. Settings (surefire's argLine in pom.xml) point every host at this machine:
 * socksProxyHost/socksProxyPort send each connection of the JVM (HTTP, HTTPS, WebSocket, plain sockets, also to a
 * fixed IP address the code names) to the SOCKS5 front below, which ends TLS on port 443 and hands it to the service registered for its host
 * and port; jdk.net.hosts.file names no outside host, so no name is looked up elsewhere. TLS is ended here with
 * stubs/standin/standin.p12, whose certificate names the code's https hosts and which the same settings make the
 * trusted store (javax.net.ssl.trustStore). It was made with keytool -genkeypair -ext SAN=dns:<host>,...,dns:*.example.
 */
package standin;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public final class StandInServer {

    /** Serves one HTTP request, or returns null when the path is not its own. */
    public interface Service {
        Response serve(Request request) throws Exception;
    }

    /** Serves a raw connection (a device's socket protocol, a WebSocket). */
    public interface Handler {
        void serve(Socket socket, InputStream in, OutputStream out) throws IOException;
    }

    private static final class Route {
        final String host;
        final int port;
        final Service service;
        final Handler handler;

        Route(String host, int port, Service service, Handler handler) {
            this.host = host;
            this.port = port;
            this.service = service;
            this.handler = handler;
        }

        boolean matches(String h, int p) {
            return (host.equals("*") || host.equalsIgnoreCase(h)) && (port == 0 || port == p);
        }
    }

    private static final List<Route> ROUTES = new CopyOnWriteArrayList<>();
    private static ServerSocket front;
    private static SSLContext tls;

    private StandInServer() {
    }

    /** HTTP service for the given hosts (any port). */
    public static void http(Service service, String... hosts) {
        for (String host : hosts) {
            ROUTES.add(new Route(host, 0, service, null));
        }
    }

    /** Raw handler for host:port (port 0: any). */
    public static void raw(String host, int port, Handler handler) {
        ROUTES.add(0, new Route(host, port, null, handler));
    }

    /** Starts the front on the port the socksProxyPort setting names, with every service of stubs/standin. */
    public static synchronized void start() throws IOException {
        if (front != null) {
            return;
        }
        String port = System.getProperty("socksProxyPort");
        if (port == null) {
            throw new IllegalStateException("socksProxyHost/socksProxyPort are not set (see pom.xml argLine)");
        }
        Services.registerAll();
        front = new ServerSocket(Integer.parseInt(port), 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Socket socket = front.accept();
                    Thread t = new Thread(() -> connection(socket), "stand-in connection");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "stand-in server");
        accept.setDaemon(true);
        accept.start();
    }

    private static void connection(Socket socket) {
        try {
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();
            // SOCKS5: greeting, then CONNECT with an IPv4 address, a domain name or an IPv6 address
            if (in.read() != 5) {
                socket.close();
                return;
            }
            readFully(in, in.read());
            out.write(new byte[]{5, 0});
            byte[] head = readFully(in, 4);
            String host;
            if (head[3] == 1) {
                host = InetAddress.getByAddress(readFully(in, 4)).getHostAddress();
            } else if (head[3] == 3) {
                host = new String(readFully(in, in.read()), StandardCharsets.US_ASCII);
            } else {
                host = InetAddress.getByAddress(readFully(in, 16)).getHostAddress();
            }
            byte[] p = readFully(in, 2);
            int port = ((p[0] & 0xff) << 8) | (p[1] & 0xff);
            out.write(new byte[]{5, 0, 0, 1, 127, 0, 0, 1, p[0], p[1]});
            out.flush();

            Socket conn = socket;
            if (port == 443) {
                SSLSocket ssl = (SSLSocket) tls().getSocketFactory().createSocket(socket, host, port, true);
                ssl.setUseClientMode(false);
                conn = ssl;
            }
            in = conn.getInputStream();
            out = conn.getOutputStream();
            for (Route route : ROUTES) {
                if (route.handler != null && route.matches(host, port)) {
                    route.handler.serve(conn, in, out);
                    conn.close();
                    return;
                }
            }
            serveHttp(host, port, in, out);
            conn.close();
        } catch (Exception e) {
            System.err.println("stand-in server: " + e);
            e.printStackTrace();
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static synchronized SSLContext tls() throws Exception {
        if (tls == null) {
            char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
                store.load(in, password);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            kmf.init(store, password);
            tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
        }
        return tls;
    }

    private static void serveHttp(String host, int port, InputStream in, OutputStream out) throws Exception {
        while (true) {
            Request request = Request.read(host, port, in);
            if (request == null) {
                return;
            }
            Response response = null;
            for (Route route : ROUTES) {
                if (route.service != null && route.matches(host, port)) {
                    response = route.service.serve(request);
                    if (response != null) {
                        break;
                    }
                }
            }
            if (response == null) {
                response = Response.status(404, "no stand-in for " + host + request.path);
            }
            response.write(out);
            if ("close".equalsIgnoreCase(request.headers.get("connection"))) {
                return;
            }
        }
    }

    static byte[] readFully(InputStream in, int n) throws IOException {
        byte[] b = new byte[n];
        int off = 0;
        while (off < n) {
            int r = in.read(b, off, n - off);
            if (r < 0) {
                throw new IOException("closed");
            }
            off += r;
        }
        return b;
    }

    /** One HTTP request: method, path, query and form parameters, headers (lower-case names) and body. */
    public static final class Request {
        public final String host;
        public final int port;
        public String method;
        public String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        public byte[] body = new byte[0];

        Request(String host, int port) {
            this.host = host;
            this.port = port;
        }

        static Request read(String host, int port, InputStream in) throws IOException {
            String line = readLine(in);
            while (line != null && line.isEmpty()) {
                line = readLine(in);
            }
            if (line == null) {
                return null;
            }
            Request r = new Request(host, port);
            String[] parts = line.split(" ");
            r.method = parts[0];
            String target = parts[1];
            if (target.startsWith("http://") || target.startsWith("https://")) {
                target = target.substring(target.indexOf('/', target.indexOf("//") + 2));
            }
            int q = target.indexOf('?');
            r.path = q < 0 ? target : target.substring(0, q);
            if (q >= 0) {
                r.parse(target.substring(q + 1));
            }
            for (String h = readLine(in); h != null && !h.isEmpty(); h = readLine(in)) {
                int c = h.indexOf(':');
                r.headers.put(h.substring(0, c).trim().toLowerCase(Locale.ROOT), h.substring(c + 1).trim());
            }
            if (r.headers.containsKey("content-length")) {
                r.body = readFully(in, Integer.parseInt(r.headers.get("content-length")));
            } else if ("chunked".equalsIgnoreCase(r.headers.get("transfer-encoding"))) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                for (int n = Integer.parseInt(readLine(in).trim(), 16); n > 0;
                     n = Integer.parseInt(readLine(in).trim(), 16)) {
                    body.write(readFully(in, n));
                    readLine(in);
                }
                readLine(in);
                r.body = body.toByteArray();
            }
            String type = r.headers.get("content-type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                r.parse(r.text());
            }
            return r;
        }

        private void parse(String query) throws IOException {
            for (String pair : query.split("&")) {
                if (!pair.isEmpty()) {
                    int e = pair.indexOf('=');
                    params.put(URLDecoder.decode(e < 0 ? pair : pair.substring(0, e), "UTF-8"),
                            e < 0 ? "" : URLDecoder.decode(pair.substring(e + 1), "UTF-8"));
                }
            }
        }

        private static String readLine(InputStream in) throws IOException {
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            int c;
            while ((c = in.read()) >= 0 && c != '\n') {
                if (c != '\r') {
                    line.write(c);
                }
            }
            return c < 0 && line.size() == 0 ? null : new String(line.toByteArray(), StandardCharsets.UTF_8);
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The body as a JSON object (an empty one when there is no body). */
        public JSONObject json() throws JSONException {
            String text = text().trim();
            // a form body (a=b&c=d) is read through params, not as JSON
            return text.isEmpty() || text.charAt(0) != '{' ? new JSONObject() : new JSONObject(text);
        }

        /** A query or form parameter, else a header. */
        public String param(String name) {
            String value = params.get(name);
            return value != null ? value : headers.get(name.toLowerCase(Locale.ROOT));
        }
    }

    /** One HTTP response. */
    public static final class Response {
        public final int status;
        public final String type;
        public final byte[] body;
        public final List<String> headers = new ArrayList<>();

        public Response(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        public static Response json(Object json) {
            return new Response(200, "application/json;charset=UTF-8",
                    String.valueOf(json).getBytes(StandardCharsets.UTF_8));
        }

        public static Response status(int status, String text) {
            return new Response(status, "text/plain;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
        }

        void write(OutputStream out) throws IOException {
            StringBuilder head = new StringBuilder("HTTP/1.1 ").append(status).append(status < 400 ? " OK" : " Error")
                    .append("\r\nContent-Type: ").append(type)
                    .append("\r\nContent-Length: ").append(body.length).append("\r\n");
            for (String h : headers) {
                head.append(h).append("\r\n");
            }
            out.write(head.append("\r\n").toString().getBytes(StandardCharsets.UTF_8));
            out.write(body);
            out.flush();
        }
    }
}
