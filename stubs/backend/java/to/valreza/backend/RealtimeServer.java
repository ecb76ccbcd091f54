/*
 * A small working stand-in for the realtime service the app's Ably client talks to, run on this
 * machine beside the backend replacement (its own port of 127.0.0.1). It holds one key: the backend
 * signs token requests with it (chat/auth/ably), and a client redeems them over HTTP at
 * POST /keys/{keyName}/requestToken (the signature, age and nonce are checked; a token with the
 * request's clientId is issued). The client's websocket (JSON protocol messages) is
 * accepted with a token this server issued; the server keeps channels and their attached
 * connections, acknowledges what a client publishes or enters, relays messages and presence to
 * every connection attached to the channel, and delivers what the backend publishes
 * (BackendServer.Realtime). Each connection is told the idle interval (maxIdleInterval, 15 s as
 * Ably's service) and gets a heartbeat at that interval, so a quiet client keeps its connection.
 * Only the protocol actions the app's client uses are answered.
 */
package to.valreza.backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class RealtimeServer implements BackendServer.Realtime {
    static final int HEARTBEAT = 0, ACK = 1, CONNECTED = 4, CLOSE = 7, CLOSED = 8, ERROR = 9, ATTACH = 10,
        ATTACHED = 11, DETACH = 12, DETACHED = 13, PRESENCE = 14, MESSAGE = 15;

    public final String keyName = "stub.realtime";
    private final byte[] secret = new byte[32];
    private final SecureRandom random = new SecureRandom();
    private final ServerSocket server;
    /** Issued token -> {clientId, expires}. */
    private final Map<String, Object[]> tokens = new ConcurrentHashMap<>();
    private final Set<String> usedNonces = ConcurrentHashMap.newKeySet();
    private final Map<String, Set<Conn>> channels = new ConcurrentHashMap<>();
    private final AtomicLong serial = new AtomicLong();
    /** The last messages sent on each channel, for a client that attaches with a rewind parameter. */
    private final Map<String, List<String>> recent = new ConcurrentHashMap<>();
    /** The idle interval connections are told (ms); each gets a heartbeat at this interval. */
    static final long MAX_IDLE_INTERVAL = 15000;
    private final AtomicLong ended = new AtomicLong();
    private final ScheduledExecutorService heartbeats = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "realtime-stub-heartbeat");
        t.setDaemon(true);
        return t;
    });

    RealtimeServer() throws IOException {
        random.nextBytes(secret);
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(this::acceptLoop, "realtime-stub-accept");
        t.setDaemon(true);
        t.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    /** The connections attached to a channel now. */
    public int attached(String channel) {
        Set<Conn> s = channels.get(channel);
        return s == null ? 0 : s.size();
    }

    /** How many client connections have ended (closed by the client or dropped). */
    public long endedConnections() {
        return ended.get();
    }

    /** A token request for clientId, signed with this server's key (what chat/auth/ably answers). */
    Map<String, Object> tokenRequest(String clientId) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("keyName", keyName);
        r.put("ttl", 3600000L);
        // The capability is never checked on attach, publish or presence, so every token may use
        // every channel, unlike Ably's service, which refuses an operation the token's capability
        // does not allow.
        r.put("capability", "{\"*\":[\"*\"]}");
        r.put("clientId", clientId);
        r.put("timestamp", System.currentTimeMillis());
        r.put("nonce", Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong()));
        r.put("mac", mac(r));
        return r;
    }

    /** HMAC-SHA256 of keyName, ttl, capability, clientId, timestamp and nonce, each ended by a newline. */
    private String mac(Map<String, Object> r) {
        StringBuilder text = new StringBuilder();
        for (String k : List.of("keyName", "ttl", "capability", "clientId", "timestamp", "nonce")) {
            Object v = r.get(k);
            text.append(v == null ? "" : v instanceof Double ? Store.numText((Double) v) : v.toString()).append('\n');
        }
        try {
            Mac m = Mac.getInstance("HmacSHA256");
            m.init(new SecretKeySpec(secret, "HmacSHA256"));
            return Base64.getEncoder().encodeToString(m.doFinal(text.toString().getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void publish(String channel, String name, String json) {
        Map<String, Object> msg = obj("id", "server:" + serial.incrementAndGet() + ":0", "name", name, "data", json,
            "encoding", "json", "timestamp", System.currentTimeMillis());
        send(channel, obj("action", MESSAGE, "channel", channel, "messages", List.of(msg)), null);
    }

    private void send(String channel, Map<String, Object> pm, Conn except) {
        String text = BackendServer.JSON.toJson(pm);
        if (Integer.valueOf(MESSAGE).equals(pm.get("action"))) {
            List<String> last = recent.computeIfAbsent(channel, k -> new CopyOnWriteArrayList<>());
            last.add(text);
            if (last.size() > 100) last.remove(0);
        }
        Set<Conn> s = channels.get(channel);
        if (s == null) return;
        for (Conn c : s) if (c != except) c.sendText(text);
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                Thread t = new Thread(() -> serve(s), "realtime-stub-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** One HTTP request: a token request, or a websocket upgrade kept open as a connection. */
    private void serve(Socket s) {
        try (s) {
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            String[] requestLine = readLine(in).split(" ");
            Map<String, String> headers = new LinkedHashMap<>();
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                int colon = line.indexOf(':');
                if (colon > 0) headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
            }
            String target = requestLine[1];
            String path = target.contains("?") ? target.substring(0, target.indexOf('?')) : target;
            Map<String, String> query = new LinkedHashMap<>();
            if (target.contains("?")) for (String kv : target.substring(target.indexOf('?') + 1).split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) query.put(kv.substring(0, eq), URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
            }
            if ("websocket".equalsIgnoreCase(headers.get("upgrade"))) {
                String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(
                    (headers.get("sec-websocket-key") + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.UTF_8)));
                out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
                // Only an accessToken query parameter is read. A client that connects with its API
                // key instead of a token gets the token error, whereas Ably's service also accepts
                // key authentication.
                new Conn(in, out).run(query.get("accessToken"));
            } else if (requestLine[0].equals("POST") && path.startsWith("/keys/") && path.endsWith("/requestToken")) {
                int length = Integer.parseInt(headers.getOrDefault("content-length", "0"));
                String body = new String(in.readNBytes(length), StandardCharsets.UTF_8);
                respond(out, redeem(path.substring(6, path.length() - 13), body));
            } else {
                respond(out, error(404, 40400, "not found: " + path));
            }
        } catch (Exception e) {
            // the client went away
        }
    }

    /** Checks a signed token request and issues a token; an error answer when it doesn't hold. */
    @SuppressWarnings("unchecked")
    private Object[] redeem(String key, String body) throws IOException {
        Map<String, Object> r = (Map<String, Object>) BackendServer.JSON.fromJson(body);
        if (r == null || !keyName.equals(key) || !keyName.equals(r.get("keyName"))) return error(404, 40400, "no such key");
        Object ts = r.get("timestamp");
        long timestamp = ts instanceof Number ? ((Number) ts).longValue() : 0;
        if (!String.valueOf(r.get("mac")).equals(mac(r))) return error(401, 40101, "token request signature is wrong");
        if (Math.abs(System.currentTimeMillis() - timestamp) > 120000) return error(401, 40104, "token request too old");
        if (!usedNonces.add(String.valueOf(r.get("nonce")))) return error(401, 40101, "token request used before");
        long now = System.currentTimeMillis();
        long ttl = r.get("ttl") instanceof Number ? ((Number) r.get("ttl")).longValue() : 3600000L;
        String token = keyName + "." + Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, new Object[]{r.get("clientId"), now + ttl});
        return new Object[]{200, obj("token", token, "keyName", keyName, "issued", now, "expires", now + ttl,
            "capability", r.get("capability"), "clientId", r.get("clientId"))};
    }

    private static Object[] error(int status, int code, String message) {
        return new Object[]{status, obj("error", obj("code", code, "statusCode", status, "message", message))};
    }

    private static void respond(OutputStream out, Object[] answer) throws IOException {
        byte[] body = BackendServer.JSON.toJson(answer[1]).getBytes(StandardCharsets.UTF_8);
        out.write(("HTTP/1.1 " + answer[0] + " X\r\nContent-Type: application/json\r\nContent-Length: " + body.length
            + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.write(body);
        out.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) throw new IOException("closed");
            if (c != '\r') b.write(c);
        }
        return b.toString(StandardCharsets.UTF_8);
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** One client's websocket connection. */
    private final class Conn {
        final InputStream in;
        final OutputStream out;
        final String id = "c" + Long.toHexString(random.nextLong());
        String clientId;

        Conn(InputStream in, OutputStream out) {
            this.in = in;
            this.out = out;
        }

        void run(String token) throws IOException {
            Object[] t = token == null ? null : tokens.get(token);
            // Expiry is checked once, at connect. An open connection stays up after its token
            // expires, unlike Ably's service, which ends the connection so the client must
            // authenticate again.
            if (t == null || (Long) t[1] < System.currentTimeMillis()) {
                sendText(BackendServer.JSON.toJson(obj("action", ERROR,
                    "error", obj("code", 40142, "statusCode", 401, "message", "token unknown or expired"))));
                return;
            }
            clientId = (String) t[0];
            sendText(BackendServer.JSON.toJson(obj("action", CONNECTED, "connectionId", id, "connectionDetails",
                obj("clientId", clientId, "connectionKey", id + "!key", "maxMessageSize", 65536, "maxFrameSize", 262144,
                    "maxInboundRate", 100, "connectionStateTtl", 120000, "maxIdleInterval", MAX_IDLE_INTERVAL, "serverId", "stub"))));
            ScheduledFuture<?> heartbeat = heartbeats.scheduleAtFixedRate(
                () -> sendText(BackendServer.JSON.toJson(obj("action", HEARTBEAT))), MAX_IDLE_INTERVAL, MAX_IDLE_INTERVAL, TimeUnit.MILLISECONDS);
            try {
                for (String text = readFrame(); text != null; text = readFrame()) {
                    if (!text.isEmpty()) handle(text);
                }
            } finally {
                heartbeat.cancel(false);
                ended.incrementAndGet();
                // The connection only leaves each channel's set. Other members get no presence
                // leave for what it had entered, as Ably's service would send, because this stub
                // keeps no presence set.
                for (Set<Conn> s : channels.values()) s.remove(this);
            }
        }

        @SuppressWarnings("unchecked")
        void handle(String text) throws IOException {
            Map<String, Object> pm = (Map<String, Object>) BackendServer.JSON.fromJson(text);
            int action = ((Number) pm.get("action")).intValue();
            String channel = (String) pm.get("channel");
            long now = System.currentTimeMillis();
            switch (action) {
                case HEARTBEAT:
                    sendText(BackendServer.JSON.toJson(obj("action", HEARTBEAT, "id", pm.get("id"))));
                    break;
                case CLOSE:
                    sendText(BackendServer.JSON.toJson(obj("action", CLOSED)));
                    throw new IOException("closed by the client");
                case ATTACH:
                    channels.computeIfAbsent(channel, k -> new CopyOnWriteArraySet<>()).add(this);
                    long modes = pm.get("flags") instanceof Number ? ((Number) pm.get("flags")).longValue() & ~0xffffL : 0;
                    // Only the mode bits above the low 16 are echoed back. With no presence set
                    // kept, an attach is never followed by a presence sync of the members already
                    // there, as it would be from Ably's service.
                    sendText(BackendServer.JSON.toJson(obj("action", ATTACHED, "channel", channel, "flags", modes)));
                    // rewind=N: the channel's last N messages follow the attach
                    Object rewind = pm.get("params") instanceof Map ? ((Map<String, Object>) pm.get("params")).get("rewind") : null;
                    List<String> last = recent.getOrDefault(channel, List.of());
                    // Only a message count works here. A time form such as 1m, which Ably's rewind
                    // also takes, makes Integer.parseInt throw, and the exception ends the whole
                    // connection.
                    if (rewind != null) for (String m : last.subList(Math.max(0, last.size() - Integer.parseInt(rewind.toString())), last.size())) sendText(m);
                    break;
                case DETACH:
                    Set<Conn> s = channels.get(channel);
                    if (s != null) s.remove(this);
                    sendText(BackendServer.JSON.toJson(obj("action", DETACHED, "channel", channel)));
                    break;
                case MESSAGE:
                case PRESENCE:
                    Object serialNo = pm.get("msgSerial");
                    String key = action == MESSAGE ? "messages" : "presence";
                    List<Object> items = new ArrayList<>();
                    int i = 0;
                    for (Object o : (List<Object>) pm.getOrDefault(key, List.of())) {
                        Map<String, Object> m = new LinkedHashMap<>((Map<String, Object>) o);
                        m.put("id", id + ":" + (serialNo instanceof Number ? ((Number) serialNo).longValue() : 0) + ":" + i++);
                        m.put("connectionId", id);
                        m.putIfAbsent("clientId", clientId);
                        m.put("timestamp", now);
                        m.replaceAll((k, v) -> v instanceof Double && (Double) v == Math.rint((Double) v) ? (Object) ((Double) v).longValue() : v);
                        items.add(m);
                    }
                    if (serialNo instanceof Number) sendText(BackendServer.JSON.toJson(obj("action", ACK,
                        "msgSerial", ((Number) serialNo).longValue(), "count", 1)));
                    // a DM room has an id in each member's app (Store.cidFor): what is sent under one reaches the other's too
                    String other = Store.cidFor(channel, channel.substring(channel.lastIndexOf(':') + 1));
                    for (String name : other.equals(channel) ? List.of(channel) : List.of(channel, other))
                        send(name, obj("action", action, "channel", name, "connectionId", id, "timestamp", now, key, items), null);
                    break;
                default:
                    break;
            }
        }

        /** The next data frame's text ("" for control frames), or null when the connection closes. */
        String readFrame() throws IOException {
            int b0 = in.read(), b1 = in.read();
            if (b0 < 0 || b1 < 0) return null;
            long len = b1 & 0x7f;
            if (len == 126) len = (in.read() << 8) | in.read();
            else if (len == 127) {
                len = 0;
                for (int i = 0; i < 8; i++) len = (len << 8) | in.read();
            }
            byte[] mask = (b1 & 0x80) != 0 ? in.readNBytes(4) : null;
            byte[] payload = in.readNBytes((int) len);
            if (mask != null) for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
            int opcode = b0 & 0x0f;
            if (opcode == 8) {
                frame(0x88, payload);
                return null;
            }
            if (opcode == 9) frame(0x8a, payload);
            // the client sends its JSON protocol messages as binary frames too
            return opcode == 1 || opcode == 2 ? new String(payload, StandardCharsets.UTF_8) : "";
        }

        void sendText(String text) {
            try {
                frame(0x81, text.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                // the connection is gone; its reader removes it
            }
        }

        synchronized void frame(int head, byte[] payload) throws IOException {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            b.write(head);
            if (payload.length < 126) b.write(payload.length);
            else if (payload.length < 65536) {
                b.write(126);
                b.write(payload.length >> 8);
                b.write(payload.length & 0xff);
            } else {
                b.write(127);
                for (int i = 7; i >= 0; i--) b.write((int) ((long) payload.length >> (8 * i)) & 0xff);
            }
            b.write(payload);
            out.write(b.toByteArray());
            out.flush();
        }
    }
}
