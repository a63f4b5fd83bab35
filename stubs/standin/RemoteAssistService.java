// Stand-in for the remote-assistance session server (remote-assist.example, session port
// B2bConnectionManager.SESSION_PORT): the agent's console opens a session under a service code
// (agentOpens), the user's app logs in with that code over the SDK's signal frames (0x00 0xEF,
// 4-byte length, protobuf SignalProtocol), and the server then carries the agent's signals
// (agentSends, e.g. graffiti open 305) to the app and keeps what the app sends (signals). A code
// that no agent opened, or one already in use, is refused (UserLoginRespond result 0).
package standin;

import com.zalnolio.cchelper.b2b.B2bConnectionManager;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.SignalProtocol;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.UserLoginRespond;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RemoteAssistService implements StandInServer.Handler {

    public static final String HOST = "remote-assist.example";

    private static final class Session {
        final List<SignalProtocol> received = new ArrayList<>();
        DataOutputStream user;
    }

    private static final Map<String, Session> SESSIONS = new ConcurrentHashMap<>();

    public static void register() {
        StandInServer.raw(HOST, B2bConnectionManager.SESSION_PORT, new RemoteAssistService());
    }

    /** The agent's console opens a session under a service code. */
    public static void agentOpens(String code) {
        SESSIONS.put(code, new Session());
    }

    /** The agent sends a signal of the given type to the user of the session; false when no user is in it. */
    public static boolean agentSends(String code, int type) throws IOException {
        Session session = SESSIONS.get(code);
        DataOutputStream user = session == null ? null : session.user;
        if (user == null) {
            return false;
        }
        synchronized (user) {
            write(user, SignalProtocol.newBuilder().setVersion(2).setType(type).setDataString(code).build());
        }
        return true;
    }

    /** What the user's app has sent in the session, in order (empty for an unknown code). */
    public static List<SignalProtocol> signals(String code) {
        Session session = SESSIONS.get(code);
        if (session == null) {
            return new ArrayList<>();
        }
        synchronized (session.received) {
            return new ArrayList<>(session.received);
        }
    }

    private static void write(DataOutputStream out, SignalProtocol signal) throws IOException {
        byte[] data = signal.toByteArray();
        out.writeShort(0xef);
        out.writeInt(data.length);
        out.write(data);
        out.flush();
    }

    @Override
    public void serve(Socket socket, InputStream in, OutputStream out) throws IOException {
        DataInputStream input = new DataInputStream(in);
        DataOutputStream output = new DataOutputStream(out);
        Session session = null;
        try {
            while (true) {
                if (input.readShort() != 0xef) {
                    return;
                }
                byte[] data = new byte[input.readInt()];
                input.readFully(data);
                SignalProtocol signal = SignalProtocol.parseFrom(data);
                if (session == null) {
                    if (signal.getType() != 258) {
                        return;
                    }
                    String code = signal.getUserLogin().getSessionId();
                    Session wanted = SESSIONS.get(code);
                    boolean free = wanted != null && wanted.user == null;
                    synchronized (output) {
                        write(output, SignalProtocol.newBuilder().setVersion(2).setType(259)
                                .setUserLoginRespond(UserLoginRespond.newBuilder().setVersion(2)
                                        .setResult(free ? 1 : 0).setSessionId(code)).build());
                    }
                    if (!free) {
                        return;
                    }
                    session = wanted;
                    session.user = output;
                }
                synchronized (session.received) {
                    session.received.add(signal);
                }
                if (signal.getType() == 368) {
                    return;
                }
            }
        } catch (java.io.EOFException e) {
            // the app closed the session channel
        } finally {
            if (session != null) {
                session.user = null;
            }
        }
    }
}
