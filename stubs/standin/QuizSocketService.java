/*
 * Stand-in for the live knockout quiz's WebSocket server (ws://quiz.example:8686/confirmWebsocket and
 * /webSocketForGroup), over a raw socket: the WebSocket handshake and text frames as the protocol defines them. The
 * confirm socket answers the app's start request with the time left to the next round (the service's schedule: a round
 * on every full hour) and pushes the number of players connected, to all of them, whenever it changes; the group
 * socket relays each chat message to every player in the room. A round (started by startRound, standing for the hour
 * striking) puts the seed's questions to the room one by one, each with its time to answer; the answers come back on
 * the group socket. A question's result (its right option and how many picked each) goes out once every player still
 * in has answered, or when its time is up. A wrong or missing answer spends a revive card of the player's quiz profile
 * (AnswerService) if there is one, else knocks the player out (watch only). After the last result the room hears the
 * end, and each winner's share of the prize is added to what the player has won (AnswerService's quiz profile, which
 * the ranking's 闯关 board lists); each player then sends its user id and hears whether it won its share, and the
 * round's forecast.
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
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class QuizSocketService implements StandInServer.Handler {

    private static final String HOST = "quiz.example";
    private static final int PORT = 8686;
    /** The protocol's fixed key suffix (RFC 6455). */
    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
    private static final int TYPE_PERSON_COUNT = 0;
    private static final int TYPE_CHAT = 1;
    private static final int TYPE_INIT = 2;
    private static final int TYPE_FINISHED = 4;
    private static final int TYPE_ANSWER = 5;
    private static final int TYPE_USER_ID = 6;
    private static final int TYPE_QUIZ = 20;
    private static final int TYPE_QUIZ_RESULT = 30;
    private static final int TYPE_NO_CARD = 50;
    private static final int TYPE_USE_CARD = 60;
    private static final int TYPE_SUCCESS = 100;
    private static final int TYPE_FAILED = 101;
    private static final int TYPE_HAS_STARTED = 102;
    private static final int TYPE_FORECAST = 103;
    /** Seconds to answer a question, and the pause between a result and the next question. */
    private static final int TIME = 10;
    private static final long PAUSE_MILLIS = 1500;
    /** The prize of a round, shared by its winners. */
    private static final int BONUS = 10000;
    /** The question bank: each question's title and its options; RIGHT holds the number of each one's right option. */
    private static final String[][] QUESTIONS = {
            {"炒菜时油锅起火，应该怎么做？", "往锅里浇水", "盖上锅盖", "用嘴吹灭"},
            {"冰箱冷藏室的适宜温度是多少？", "-18℃", "15~20℃", "2~8℃"},
            {"哪种食物不宜放进微波炉加热？", "带壳的鸡蛋", "米饭", "馒头"},
    };
    private static final int[] RIGHT = {2, 3, 1};

    static final Set<OutputStream> CONFIRM = new CopyOnWriteArraySet<>();
    static final Set<OutputStream> GROUP = new CopyOnWriteArraySet<>();
    private static final ScheduledExecutorService CLOCK = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "quiz round");
        thread.setDaemon(true);
        return thread;
    });

    /** The round being played, or the last one played (then over). */
    private static Round round;

    /** One round: who plays (by group socket), who is out, the answers to the current question. */
    private static final class Round {
        final Map<OutputStream, String> players = new ConcurrentHashMap<>();
        final Set<String> out = new HashSet<>();
        final Map<String, Long> answers = new HashMap<>();
        int question;
        boolean revealed;
        boolean over;
    }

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
            if (!confirm) {
                left();
            }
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
            synchronized (QuizSocketService.class) {
                if (round != null && !round.over) {
                    send(out, new JSONObject().put("type", TYPE_HAS_STARTED));
                }
            }
        } else if (!confirm && type == TYPE_ANSWER && message.optJSONObject("data") != null) {
            answer(out, message.getJSONObject("data"));
        } else if (!confirm && type == TYPE_USER_ID) {
            result(out, message.optString("userId"));
        } else if (!confirm && type == TYPE_CHAT && message.optJSONObject("data") != null) {
            JSONObject chat = new JSONObject().put("type", TYPE_CHAT).put("data", message.getJSONObject("data"));
            for (OutputStream player : GROUP) {
                send(player, chat);
            }
        }
    }

    /** A player who leaves during a question is no longer waited for. */
    private static synchronized void left() throws IOException {
        if (round != null && !round.over && !round.revealed) {
            try {
                waitingFor();
            } catch (Exception e) {
                throw new IOException(e);
            }
        }
    }

    /** The hour strikes: the room's round begins with the first question. */
    public static synchronized void startRound() throws Exception {
        if (round != null && !round.over) {
            return;
        }
        round = new Round();
        ask(0);
    }

    private static void ask(int index) throws Exception {
        Round current = round;
        current.question = index;
        current.revealed = false;
        current.answers.clear();
        JSONObject quiz = question(index).put("time", TIME).put("isAnswer", 1);
        everyone(CONFIRM, new JSONObject().put("type", TYPE_QUIZ).put("data", new JSONObject().put("qusetionVoid", quiz)));
        later(TIME * 1000L, () -> {
            if (round == current) {
                reveal(index);
            }
        });
        waitingFor();
    }

    /** An answer of a player still in; the first one of each player counts. */
    private static synchronized void answer(OutputStream out, JSONObject data) throws Exception {
        String userId = data.optString("userId");
        if (round == null || round.over || round.revealed || data.optLong("questionId") != id(round.question)
                || SsoService.userById(userId) == null) {
            return;
        }
        if (round.question == 0) {
            round.players.put(out, userId);
        }
        if (round.players.containsKey(out) && !round.out.contains(userId) && !round.answers.containsKey(userId)) {
            round.answers.put(userId, data.optLong("optionId"));
            waitingFor();
        }
    }

    /** The result goes out at once when nobody still in has an answer to give. */
    private static void waitingFor() throws Exception {
        int waiting = 0;
        for (OutputStream player : GROUP) {
            String userId = round.players.get(player);
            waiting += userId == null ? (round.question == 0 ? 1 : 0)
                    : round.out.contains(userId) || round.answers.containsKey(userId) ? 0 : 1;
        }
        if (waiting == 0) {
            reveal(round.question);
        }
    }

    private static void reveal(int index) throws Exception {
        if (round.over || round.revealed || round.question != index) {
            return;
        }
        round.revealed = true;
        JSONObject result = question(index);
        JSONArray counts = new JSONArray();
        for (int option = 1; option < QUESTIONS[index].length; option++) {
            int picked = 0;
            for (long answer : round.answers.values()) {
                picked += answer == id(index) * 10 + option ? 1 : 0;
            }
            counts.put(new JSONObject().put("optionId", id(index) * 10 + option).put("optionsCount", picked));
        }
        everyone(CONFIRM, new JSONObject().put("type", TYPE_QUIZ_RESULT)
                .put("data", new JSONObject().put("qusetionVoid", result.put("optionsDtoList", counts))));
        for (Map.Entry<OutputStream, String> player : round.players.entrySet()) {
            String userId = player.getValue();
            Long answer = round.answers.get(userId);
            if (round.out.contains(userId) || (answer != null && answer == id(index) * 10 + RIGHT[index])) {
                continue;
            }
            AnswerService.Player profile = AnswerService.player(userId);
            boolean revive = profile.cards > 0;
            if (revive) {
                profile.cards--;
            } else {
                round.out.add(userId);
            }
            if (GROUP.contains(player.getKey())) {
                send(player.getKey(), new JSONObject().put("type", revive ? TYPE_USE_CARD : TYPE_NO_CARD));
            }
        }
        Round current = round;
        later(PAUSE_MILLIS, () -> {
            if (round != current) {
                return;
            }
            if (index + 1 < QUESTIONS.length) {
                ask(index + 1);
            } else {
                round.over = true;
                Set<String> winners = winners();
                for (String winner : winners) {
                    AnswerService.player(winner).won += BONUS * 100L / winners.size();
                }
                everyone(CONFIRM, new JSONObject().put("type", TYPE_FINISHED));
            }
        });
    }

    private interface Step {
        void run() throws Exception;
    }

    /** A step of the round after a delay, on the round's clock. */
    private static void later(long millis, Step step) {
        CLOCK.schedule(() -> {
            synchronized (QuizSocketService.class) {
                try {
                    step.run();
                } catch (Exception e) {
                    System.err.println("stand-in server: " + e);
                }
            }
        }, millis, TimeUnit.MILLISECONDS);
    }

    /** A player at the end of the round: won or not, then the round's forecast. */
    private static synchronized void result(OutputStream out, String userId) throws Exception {
        if (round == null || !round.over || !userId.equals(round.players.get(out))) {
            return;
        }
        int winners = winners().size();
        java.time.ZonedDateTime next = java.time.ZonedDateTime.now().truncatedTo(java.time.temporal.ChronoUnit.HOURS).plusHours(1);
        JSONObject forecast = new JSONObject().put("cur_bonus", String.valueOf(BONUS)).put("cur_success_count", winners)
                .put("cur_bonus_per", winners == 0 ? "0" : String.format(java.util.Locale.ROOT, "%.2f", BONUS / (double) winners))
                .put("next_time", String.format("%02d:00", next.getHour())).put("next_bonus", String.valueOf(BONUS));
        if (round.out.contains(userId)) {
            send(out, new JSONObject().put("type", TYPE_FAILED));
        } else {
            JSONObject prize = new JSONObject(forecast.toString()).put("beat_user_count", String.valueOf(round.out.size()))
                    .put("userInvitationCode", String.valueOf(AnswerService.player(userId).invitationCode));
            send(out, new JSONObject().put("type", TYPE_SUCCESS).put("massage", "恭喜你瓜分到￥" + forecast.getString("cur_bonus_per"))
                    .put("describe", "答对全部" + QUESTIONS.length + "题，挑战成功").put("data", prize));
        }
        send(out, new JSONObject().put("type", TYPE_FORECAST).put("data", forecast));
    }

    /** The players still in at the end of the round. */
    private static Set<String> winners() {
        Set<String> winners = new HashSet<>(round.players.values());
        winners.removeAll(round.out);
        return winners;
    }

    private static long id(int index) {
        return 301 + index;
    }

    /** A question of the bank, its options marked right or not. */
    private static JSONObject question(int index) throws Exception {
        JSONArray options = new JSONArray();
        for (int option = 1; option < QUESTIONS[index].length; option++) {
            options.put(new JSONObject().put("id", id(index) * 10 + option).put("questionId", id(index))
                    .put("content", QUESTIONS[index][option]).put("isTrue", option == RIGHT[index] ? 1 : 0)
                    .put("score", option == RIGHT[index] ? 1 : 0));
        }
        return new JSONObject().put("number", String.valueOf(index + 1)).put("questionId", id(index))
                .put("title", QUESTIONS[index][0]).put("ycZdQuestionsOptionList", options);
    }

    private static void everyone(Set<OutputStream> room, JSONObject message) throws Exception {
        for (OutputStream player : room) {
            try {
                send(player, message);
            } catch (Exception gone) {
                room.remove(player);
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
