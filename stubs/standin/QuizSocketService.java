/*
 * Stand-in for the live knockout quiz's WebSocket server (ws://quiz.example:8686/confirmWebsocket and
 * /webSocketForGroup), over a raw socket: the WebSocket handshake and text frames as the protocol defines them. The
 * confirm socket answers the app's start request with the time left to the next round (the service's schedule: a round
 * on every full hour) and pushes the number of players connected, to all of them, whenever it changes; the group
 * socket relays each chat message to every player in the room. No round is played here.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class QuizSocketService implements StandInServer.Handler {

    private static final String HOST = "quiz.example";
    private static final int PORT = 8686;
    /** The protocol's fixed key suffix (RFC 6455). */
    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
    private static final int TYPE_PERSON_COUNT = 0;
    private static final int TYPE_CHAT = 1;
    private static final int TYPE_INIT = 2;

    static final Set<OutputStream> CONFIRM = new CopyOnWriteArraySet<>();
    static final Set<OutputStream> GROUP = new CopyOnWriteArraySet<>();

    static void register() {
        StandInServer.raw(HOST, PORT, new QuizSocketService());
    }

    @Override
    public void serve(Socket socket, InputStream in, OutputStream out) throws IOException {
        String path = null;
        String key = null;
        for (String line = line(in); !line.isEmpty(); line = line(in)) {
            if (path == null) {
                path = line.split(" ")[1];
            } else if (line.toLowerCase().startsWith("sec-websocket-key:")) {
                key = line.substring(line.indexOf(':') + 1).trim();
            }
        }
        boolean confirm = "/confirmWebsocket".equals(path);
        if (key == null || !(confirm || "/webSocketForGroup".equals(path))) {
            out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String accept;
        try {
            accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + GUID).getBytes(StandardCharsets.US_ASCII)));
        } catch (Exception e) {
            throw new IOException(e);
        }
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
        Set<OutputStream> room = confirm ? CONFIRM : GROUP;
        room.add(out);
        try {
            talk(in, out, confirm);
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        } finally {
            room.remove(out);
            if (confirm) {
                try {
                    count();
                } catch (Exception e) {
                    throw new IOException(e);
                }
            }
        }
    }

    private static void talk(InputStream in, OutputStream out, boolean confirm) throws Exception {
        if (confirm) {
            count();
        }
        while (true) {
            int head = in.read();
            int second = in.read();
            if (head < 0 || second < 0) {
                return;
            }
            long length = second & 0x7f;
            if (length == 126) {
                length = (in.read() << 8) | in.read();
            } else if (length == 127) {
                length = 0;
                for (int i = 0; i < 8; i++) {
                    length = (length << 8) | in.read();
                }
            }
            byte[] mask = (second & 0x80) != 0 ? bytes(in, 4) : new byte[4];
            byte[] payload = bytes(in, (int) length);
            for (int i = 0; i < payload.length; i++) {
                payload[i] ^= mask[i % 4];
            }
            int opcode = head & 0x0f;
            if (opcode == 8) {
                frame(out, 8, payload);
                return;
            } else if (opcode == 9) {
                frame(out, 10, payload);
            } else if (opcode == 1) {
                message(out, confirm, new JSONObject(new String(payload, StandardCharsets.UTF_8)));
            }
        }
    }

    private static void message(OutputStream out, boolean confirm, JSONObject message) throws Exception {
        int type = message.optInt("type", -1);
        if (confirm && type == TYPE_INIT) {
            java.time.ZonedDateTime now = java.time.ZonedDateTime.now();
            java.time.ZonedDateTime next = now.truncatedTo(java.time.temporal.ChronoUnit.HOURS).plusHours(1);
            send(out, new JSONObject().put("type", TYPE_INIT).put("data", new JSONObject()
                    .put("beginTime", java.time.Duration.between(now, next).toMillis())
                    .put("nextBeginTime", String.format("%02d:00", next.getHour()))
                    .put("ads", new JSONArray().put("每个整点开赛，答对全部题目即可瓜分奖金"))));
        } else if (!confirm && type == TYPE_CHAT && message.optJSONObject("data") != null) {
            JSONObject chat = new JSONObject().put("type", TYPE_CHAT).put("data", message.getJSONObject("data"));
            for (OutputStream player : GROUP) {
                send(player, chat);
            }
        }
    }

    /** Every confirm socket hears how many players are connected. */
    private static void count() throws Exception {
        JSONObject count = new JSONObject().put("type", TYPE_PERSON_COUNT)
                .put("data", new JSONObject().put("count", CONFIRM.size()));
        for (OutputStream player : CONFIRM) {
            try {
                send(player, count);
            } catch (IOException gone) {
                CONFIRM.remove(player);
            }
        }
    }

    private static void send(OutputStream out, JSONObject message) throws Exception {
        frame(out, 1, message.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** One unmasked frame, as a server sends it. */
    private static void frame(OutputStream out, int opcode, byte[] payload) throws IOException {
        synchronized (out) {
            out.write(0x80 | opcode);
            if (payload.length < 126) {
                out.write(payload.length);
            } else {
                out.write(126);
                out.write(payload.length >> 8);
                out.write(payload.length & 0xff);
            }
            out.write(payload);
            out.flush();
        }
    }

    private static byte[] bytes(InputStream in, int n) throws IOException {
        byte[] read = new byte[n];
        new java.io.DataInputStream(in).readFully(read);
        return read;
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b >= 0 && b != '\n'; b = in.read()) {
            if (b != '\r') {
                line.write(b);
            }
        }
        return line.toString(StandardCharsets.UTF_8.name());
    }
}
