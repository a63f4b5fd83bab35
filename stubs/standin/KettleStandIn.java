/*
 * Stand-in for the smart kettle and its cloud (the vendor kettle SDK's device and servers). One
 * kettle, bound to the cloud under DEVICE_ID, keeps its state: kettle status, water temperature,
 * the running mode with its target temperature and times, keep-warm, and its appointments.
 * - The cloud's query service (query.device-cloud.example): the remote probe posts
 *   {"deviceId","tag"}; it answers, AES-encrypted with the SDK key as the SDK's JsonRequest reads,
 *   {"online":true,"server":"http://203.0.113.10:6001"} for the bound kettle, {"online":false}
 *   for any other id.
 * - The socket server (203.0.113.10, port 6002) relays to the kettle: frames "##", a flag digit,
 *   three hex digits of body length, the JSON body {"wifi_cmd","deviceId","data"} and "\r\n".
 *   "data" carries the kettle's own AA frame (AA, 2-byte length, body, checksum, AA escaped as
 *   AA55). The body is reserved 0000, 6-byte unique id, 1-byte serial, 1-byte command, 0000 and the
 *   payload. The kettle answers each command with the same head and payload C8 (done) or C9
 *   (refused), and after each change it reports its status (command 36) by itself.
 * - The same server over HTTP (port 6001) takes the same frame as a POST body and answers
 *   {"data3": reply} encrypted, for the SDK's remote data request.
 * - On the LAN (UDP, at the address of the setting telbevan.broadcast, on the SDK's ports): in
 *   configuration mode (putInConfigMode) it takes the broadcast Wi-Fi name and password, acknowledges
 *   (RMTSMARTCONFIGACK) and answers RMTConfig with RMTConfigSuccess and its description; once on the
 *   Wi-Fi it answers the probe (Probe#region) with its description from its own address, and takes
 *   the phone's direct socket there (the SDK's port 6002) with the same frames as the socket server.
 */
package standin;

import com.telbevan.telbevan.common.AppConfig;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class KettleStandIn implements StandInServer.Handler, StandInServer.Service {

    public static final String DEVICE_ID = "0007A8B9C0D1";
    public static final String SERVER = "203.0.113.10";
    /** The kettle's type as the model catalog names it. */
    public static final String TYPE_ID = "100001";
    private static final String SERVER_URL = "http://" + SERVER + ":6001";
    /** The SDK's default key (AppConfig.defaultKey), which encrypts the cloud's answers. */
    private static final String KEY = "YOUR_DEFAULT_KEY";

    private static final KettleStandIn KETTLE = new KettleStandIn();

    /** Kettle status: 0 off the base, 1 on the base and off, 3 heating, 4 done, 5 paused, 6 idle. */
    public volatile int status = 6;
    public volatile int workType;
    public volatile int boilMode;
    public volatile int waterTemperature = 25;
    public volatile int targetTemperature;
    public volatile int boilTime;
    public volatile int keepWarmTemp;
    /** Seconds; the app sets it in minutes. */
    public volatile int keepWarmTime;
    public volatile int brewTemp;
    public volatile int brewTime;
    public volatile int ingredientId;
    public volatile String name = "";
    /** Appointments by id: delay, work time, mode, temperatures and times, title. */
    public final Map<Integer, Map<String, Object>> appointments = new LinkedHashMap<>();

    private int serial;

    private KettleStandIn() {
    }

    public static KettleStandIn kettle() {
        return KETTLE;
    }

    static void register() {
        StandInServer.raw(SERVER, 6002, KETTLE);
        StandInServer.http(KETTLE, "query.device-cloud.example", SERVER);
    }

    // ---- the cloud over HTTP ----

    @Override
    public StandInServer.Response serve(StandInServer.Request request) throws Exception {
        if (!"POST".equals(request.method)) {
            return null;
        }
        JSONObject answer = new JSONObject();
        if ("query.device-cloud.example".equals(request.host)) {
            JSONObject query = request.json();
            boolean bound = DEVICE_ID.equals(query.optString("deviceId"));
            answer.put("online", bound);
            if (bound) {
                answer.put("server", SERVER_URL);
            }
        } else {
            JSONObject command = request.port == 6001 ? parseFrame(request.text()) : null;
            if (command == null) {
                return null;   // not a kettle frame: another service of this host answers it
            }
            if (!DEVICE_ID.equals(command.optString("deviceId"))) {
                return StandInServer.Response.status(400, "unknown device");
            }
            answer.put("data3", handle(command.optString("data")));
        }
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.US_ASCII), "AES"));
        byte[] body = cipher.doFinal(answer.toString().getBytes(StandardCharsets.UTF_8));
        return new StandInServer.Response(200, "application/encr; charset=UTF-8", body);
    }

    // ---- the socket server relaying to the kettle ----

    @Override
    public void serve(Socket socket, InputStream in, OutputStream out) throws IOException {
        // the kettle reports its status as soon as the server has connected the app to it
        send(out, statusReport());
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) >= 0) {
            buffer.write(c);
            String text = new String(buffer.toByteArray(), StandardCharsets.UTF_8);
            if (!text.endsWith("\r\n")) {
                continue;
            }
            buffer.reset();
            JSONObject command = parseFrame(text);
            if (command == null || !DEVICE_ID.equals(command.optString("deviceId"))) {
                continue;
            }
            String reply = handle(command.optString("data"));
            if (reply != null) {
                send(out, reply);
                send(out, statusReport());
            }
        }
    }

    private synchronized void send(OutputStream out, String frame) throws IOException {
        JSONObject body = new JSONObject();
        try {
            // "data" follows "wifi_cmd" so that the AA frame starts at an even offset of the text,
            // where the app's hex reader looks for it.
            body.put("wifi_cmd", 1);
            body.put("data", frame);
        } catch (Exception e) {
            throw new IOException(e);
        }
        String json = body.toString();
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        String head = "##0" + String.format(Locale.US, "%03X", bytes.length);
        out.write((head + json + "\r\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    private static JSONObject parseFrame(String text) {
        if (text == null || !text.startsWith("##") || text.length() < 6) {
            return null;
        }
        try {
            return new JSONObject(text.substring(6).trim());
        } catch (Exception e) {
            return null;
        }
    }

    // ---- the kettle on the LAN (UDP at the SDK's broadcast address setting, telbevan.broadcast) ----

    /** The Wi-Fi the kettle joined by its configuration (name and password); null before. */
    public volatile String wifiSsid;
    public volatile String wifiPassword;
    private static boolean probed;

    /**
     * The user holds the kettle's key: it listens on the configuration port until it has taken one
     * Wi-Fi configuration, joins that Wi-Fi and from then on answers the LAN probe with its address.
     */
    public static synchronized void putInConfigMode() throws IOException {
        final DatagramSocket socket = lanSocket(AppConfig.broadcastPort);
        daemon(new Runnable() {
            @Override
            public void run() {
                KETTLE.configure(socket);
            }
        });
    }

    /** Takes the head (SSID and password lengths, checksum) and body broadcast by the app, then the config exchange. */
    private void configure(DatagramSocket socket) {
        byte[] last = new byte[0];
        try {
            while (true) {
                DatagramPacket packet = new DatagramPacket(new byte[1024], 1024);
                socket.receive(packet);
                byte[] data = Arrays.copyOf(packet.getData(), packet.getLength());
                InetAddress app = packet.getAddress();
                if (wifiSsid != null && AppConfig.configCommand.equals(new String(data, StandardCharsets.UTF_8))) {
                    JSONObject me = new JSONObject().put("deviceId", DEVICE_ID).put("key", KEY).put("version", "1.0")
                            .put("typeId", TYPE_ID).put("encrypt", false);
                    send(socket, AppConfig.configSuccessCommand + me, app, packet.getPort());
                    synchronized (KettleStandIn.class) {
                        if (!probed) {
                            probed = true;
                            final DatagramSocket probes = lanSocket(AppConfig.discoveryPort);
                            daemon(new Runnable() {
                                @Override
                                public void run() {
                                    answerProbes(probes);
                                }
                            });
                            final ServerSocket local = new ServerSocket();
                            local.setReuseAddress(true);
                            local.bind(new InetSocketAddress(System.getProperty("telbevan.broadcast"), AppConfig.remotePort));
                            daemon(new Runnable() {
                                @Override
                                public void run() {
                                    answerLocally(local);
                                }
                            });
                        }
                    }
                    return;
                }
                if (last.length == 3 && data.length == (last[0] & 0xFF) + (last[1] & 0xFF)) {
                    int sum = 0;
                    for (byte b : data) {
                        sum += b & 0xFF;
                    }
                    if ((byte) sum == last[2]) {
                        wifiSsid = new String(data, 0, last[0] & 0xFF, StandardCharsets.UTF_8);
                        wifiPassword = new String(data, last[0] & 0xFF, last[1] & 0xFF, StandardCharsets.UTF_8);
                        send(socket, AppConfig.smartConfigAckCommand, app, AppConfig.localPort);
                    }
                }
                last = data;
            }
        } catch (Exception e) {
            System.err.println("stand-in server: " + e);
        } finally {
            socket.close();
        }
    }

    /** Answers the probe of its region with its description; the app reads the kettle's address from the answer. */
    private void answerProbes(DatagramSocket socket) {
        String probe = AppConfig.probePrefix + AppConfig.regionCode;
        try {
            while (true) {
                DatagramPacket packet = new DatagramPacket(new byte[1024], 1024);
                socket.receive(packet);
                if (probe.equals(new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8))) {
                    JSONObject me = new JSONObject().put("deviceId", DEVICE_ID).put("tag", AppConfig.regionCode)
                            .put("key", KEY).put("version", "1.0").put("typeId", TYPE_ID).put("encrypt", false);
                    send(socket, me.toString(), packet.getAddress(), packet.getPort());
                }
            }
        } catch (Exception e) {
            System.err.println("stand-in server: " + e);
        }
    }

    /** The phone's direct socket on the LAN, with the frames that the socket server relays. */
    private void answerLocally(ServerSocket server) {
        try {
            while (true) {
                final Socket socket = server.accept();
                daemon(new Runnable() {
                    @Override
                    public void run() {
                        try (Socket s = socket) {
                            serve(s, s.getInputStream(), s.getOutputStream());
                        } catch (IOException e) {
                            // the phone closed its socket
                        }
                    }
                });
            }
        } catch (IOException e) {
            System.err.println("stand-in server: " + e);
        }
    }

    /** The kettle's port on this machine, at the address the SDK broadcasts to (shared with the app's own port). */
    private static DatagramSocket lanSocket(int port) throws IOException {
        DatagramSocket socket = new DatagramSocket(null);
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(System.getProperty("telbevan.broadcast"), port));
        return socket;
    }

    private static void send(DatagramSocket socket, String text, InetAddress to, int port) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        socket.send(new DatagramPacket(bytes, bytes.length, to, port));
    }

    private static void daemon(Runnable run) {
        Thread thread = new Thread(run, "stand-in kettle");
        thread.setDaemon(true);
        thread.start();
    }

    // ---- the kettle ----

    /** Acts on one AA frame and returns the reply frame, or null for a frame that does not check out. */
    synchronized String handle(String frame) {
        if (frame == null || !frame.toUpperCase(Locale.US).startsWith("AA") || frame.length() < 10) {
            return null;
        }
        String escaped = frame.substring(2);
        String plain = unescape(escaped);
        int length = Integer.parseInt(plain.substring(0, 4), 16);
        if (plain.length() < 4 + length * 2 + 2) {
            return null;
        }
        String body = plain.substring(4, 4 + length * 2);
        String sign = plain.substring(4 + length * 2, 4 + length * 2 + 2);
        String signed = escape(plain.substring(0, 4 + length * 2));
        if (!sign.equalsIgnoreCase(sign(signed))) {
            return null;
        }
        String unique = body.substring(4, 16);
        int frameSerial = Integer.parseInt(body.substring(16, 18), 16);
        String command = body.substring(18, 20).toUpperCase(Locale.US);
        String payload = body.substring(24);
        String answer = act(command, payload);
        return frame(unique, frameSerial, command, answer);
    }

    private String act(String command, String p) {
        switch (command) {
            case "36":
                return statusPayload();
            case "3A":
                if (status == 0) {
                    return "C9";
                }
                if (status == 1) {
                    status = 6;
                }
                return "C8";
            case "3B":
                if (status == 0) {
                    return "C9";
                }
                clearWork();
                status = 1;
                return "C8";
            case "34":
                if (status != 6 && status != 4 || p.length() < 38) {
                    return "C9";
                }
                workType = hex(p, 0, 2);
                boilMode = hex(p, 2, 4);
                targetTemperature = hex(p, 4, 6);
                boilTime = hex(p, 6, 12);
                keepWarmTemp = hex(p, 12, 14);
                keepWarmTime = hex(p, 14, 20) * 60;
                brewTemp = hex(p, 20, 22);
                brewTime = hex(p, 22, 28);
                ingredientId = hex(p, 28, 36);
                name = text(p, 36);
                status = 3;
                return "C8";
            case "33":
                if (status != 3) {
                    return "C9";
                }
                status = 5;
                return "C8";
            case "40":
                if (status != 5) {
                    return "C9";
                }
                status = 3;
                return "C8";
            case "35":
                if (status != 3 && status != 5 && status != 4) {
                    return "C9";
                }
                clearWork();
                status = 6;
                return "C8";
            case "44":
                if (status == 0) {
                    return "C9";
                }
                clearWork();
                appointments.clear();
                status = 6;
                return "C8";
            case "3F": {
                // id 4 bytes, delay 3, work time 2, mode 1, boil temperature 1, boil time 3,
                // keep-warm temperature 1, keep-warm time 3, brew temperature 1, brew time 3, title
                if (p.length() < 46) {
                    return "C9";
                }
                int id = hex(p, 0, 8);
                if (appointments.containsKey(id)) {
                    return "C9";
                }
                Map<String, Object> order = new LinkedHashMap<>();
                order.put("delay", hex(p, 8, 14));
                order.put("workTime", hex(p, 14, 18));
                order.put("mode", hex(p, 18, 20));
                order.put("boilTemp", hex(p, 20, 22));
                order.put("boilTime", hex(p, 22, 28));
                order.put("keepWarmTemp", hex(p, 28, 30));
                order.put("keepWarmTime", hex(p, 30, 36));
                order.put("brewTemp", hex(p, 36, 38));
                order.put("brewTime", hex(p, 38, 44));
                order.put("title", text(p, 44));
                appointments.put(id, order);
                return "C8";
            }
            case "41":
                if (p.length() < 8 || appointments.remove(hex(p, 0, 8)) == null) {
                    return "C9";
                }
                return "C8";
            case "43": {
                StringBuilder sb = new StringBuilder("C8").append(byteHex(appointments.size()));
                for (int id : appointments.keySet()) {
                    sb.append(String.format(Locale.US, "%08X", id));
                }
                return sb.toString();
            }
            default:
                return "C9";
        }
    }

    private void clearWork() {
        workType = 0;
        boilMode = 0;
        targetTemperature = 0;
        boilTime = 0;
        keepWarmTemp = 0;
        keepWarmTime = 0;
        brewTemp = 0;
        brewTime = 0;
        ingredientId = 0;
        name = "";
    }

    private String statusPayload() {
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder("C8")
                .append(byteHex(workType)).append(byteHex(boilMode)).append(byteHex(status))
                .append(byteHex(waterTemperature)).append(byteHex(targetTemperature))
                .append(String.format(Locale.US, "%06X", boilTime))
                .append(String.format(Locale.US, "%06X", status == 3 || status == 5 ? boilTime : 0))
                .append(String.format(Locale.US, "%06X", keepWarmTime))
                .append(String.format(Locale.US, "%06X", keepWarmTime))
                .append(byteHex(keepWarmTemp))
                .append(String.format(Locale.US, "%06X", brewTime))
                .append(byteHex(brewTemp))
                .append(String.format(Locale.US, "%08X", ingredientId))
                .append(byteHex(nameBytes.length));
        for (byte b : nameBytes) {
            sb.append(byteHex(b & 0xFF));
        }
        return sb.toString();
    }

    /** The kettle's own status report (command 36). */
    private synchronized String statusReport() {
        serial = (serial + 1) & 0xFF;
        return frame("000000000000", serial, "36", statusPayload());
    }

    private static String frame(String unique, int frameSerial, String command, String payload) {
        String body = "0000" + unique + byteHex(frameSerial) + command + "0000" + payload;
        // the kettle's length counts the body and the sign; the app checks the sign over the
        // unescaped length and body
        String lengthAndBody = String.format(Locale.US, "%04X", body.length() / 2 + 1) + body;
        return "AA" + escape(lengthAndBody + sign(lengthAndBody));
    }

    private static String sign(String hex) {
        int total = 0;
        for (int i = 0; i + 1 < hex.length(); i += 2) {
            total += Integer.parseInt(hex.substring(i, i + 2), 16);
        }
        return byteHex((total ^ 0xFF) & 0xFF);
    }

    private static String escape(String hex) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i + 1 < hex.length(); i += 2) {
            String b = hex.substring(i, i + 2).toUpperCase(Locale.US);
            sb.append(b);
            if (b.equals("AA")) {
                sb.append("55");
            }
        }
        return sb.toString();
    }

    private static String unescape(String hex) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i + 1 < hex.length(); i += 2) {
            String b = hex.substring(i, i + 2).toUpperCase(Locale.US);
            sb.append(b);
            if (b.equals("AA") && hex.regionMatches(true, i + 2, "55", 0, 2)) {
                i += 2;
            }
        }
        return sb.toString();
    }

    private static int hex(String p, int from, int to) {
        return Integer.parseInt(p.substring(from, to), 16);
    }

    private static String text(String p, int at) {
        if (p.length() < at + 2) {
            return "";
        }
        int n = hex(p, at, at + 2);
        byte[] bytes = new byte[n];
        for (int i = 0; i < n && at + 4 + i * 2 <= p.length(); i++) {
            bytes[i] = (byte) hex(p, at + 2 + i * 2, at + 4 + i * 2);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static String byteHex(int value) {
        return String.format(Locale.US, "%02X", value);
    }

    /** An appointment the cloud hands on (KettleScheduleService), in the fields the cloud keeps. */
    synchronized void schedule(int id, JSONObject s) {
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("end", s.optString("endTime"));
        order.put("mode", s.optString("model"));
        order.put("boilTemp", s.optString("targetTemperature"));
        order.put("boilTime", s.optString("simmerTime"));
        order.put("keepWarmTemp", s.optString("keepBrewTemperature"));
        order.put("keepWarmTime", s.optString("keepBrewTime"));
        order.put("brewTemp", s.optString("brewTemp"));
        order.put("brewTime", s.optString("brewTime"));
        order.put("title", s.optString("name"));
        appointments.put(id, order);
    }

    /** The cloud cancels an appointment it handed to the kettle. */
    synchronized void unschedule(int id) {
        appointments.remove(id);
    }

    /** The bound kettle's appointment ids, in the order they were set. */
    public synchronized List<Integer> appointmentIds() {
        return new ArrayList<>(appointments.keySet());
    }
}
