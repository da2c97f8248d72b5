// Stand-in for the app's own backend server (and for WeChat's sns/oauth2 API), which cannot be had here.
// A small working replacement written from the app's calls: HTTP plumbing and routing.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private final ServerSocket socket;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server-request");
        t.setDaemon(true);
        return t;
    });
    private final String baseUrl;
    private final State state;
    private final Endpoints endpoints;

    private StubServer(int port) throws IOException {
        socket = new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
        baseUrl = "http://127.0.0.1:" + socket.getLocalPort() + "/";
        state = new State(baseUrl, State.loadSeed());
        endpoints = new Endpoints(state);
        Thread t = new Thread(this::acceptLoop, "stub-server-" + socket.getLocalPort());
        t.setDaemon(true);
        t.start();
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public int port() {
        return socket.getLocalPort();
    }

    /** "http://127.0.0.1:PORT/", the value for the app's base URL and for the WeChat API base. */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        pool.shutdownNow();
    }

    /** The last SMS code sent to this phone for this event (the server only prints it to its log). */
    public String lastSmsCode(String mobile, String event) {
        synchronized (state) {
            return state.smsCode(mobile, event);
        }
    }

    /** The WeChat user made for this run: openid, unionid, nickname, headimgurl. */
    public JsonObject wechatUser() {
        return state.wechatUser.deepCopy();
    }

    /** The invite code of the seeded first user, valid for registration. */
    public String seedInviteCode() {
        synchronized (state) {
            return state.seedInviteCode();
        }
    }

    /** The live config (the admin side of api/adsdee/AConfig); changes made between requests show in the next answers. */
    public JsonObject config() {
        return state.config;
    }

    /** The admin's reply to a feedback entry, read back by UsFeeba and Fbackadll. */
    public void replyFeedback(int id, String reply) {
        state.replyFeedback(id, reply);
    }

    /** The admin's account status switch: "hidden" bans the user (Guserinfo then forces a logout). */
    public void setUserStatus(int userId, String status) {
        synchronized (state) {
            state.users.get(userId).status = status;
        }
    }

    /** The admin's points adjustment: sets the user's balance. */
    public void setPoints(int userId, double points) {
        synchronized (state) {
            state.users.get(userId).mongod = points;
        }
    }

    /** The user's points balance in the ledger. */
    public double points(int userId) {
        synchronized (state) {
            return state.users.get(userId).mongod;
        }
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[stub-server] listening on " + s.baseUrl() + " (seed invite code " + s.seedInviteCode()
                + ", sign-in code " + State.str(s.state.rules.getAsJsonObject("sign_code"), "code") + ")");
        Thread.currentThread().join();
    }

    /** One request: method, path without leading slash, parameters from query and form, uploaded files. */
    static final class Req {
        final String method;
        final String path;
        final String token;
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();

        Req(String method, String path, String token) {
            this.method = method;
            this.path = path;
            this.token = token;
        }

        boolean has(String k) {
            return p.containsKey(k);
        }

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double d(String k, double def) {
            try {
                return Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** A refusal: answered as {code:0, msg, data}. */
    static final class Fail extends RuntimeException {
        final JsonElement data;

        Fail(String msg, JsonElement data) {
            super(msg);
            this.data = data;
        }

        Fail(String msg) {
            this(msg, new JsonObject());
        }
    }

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                Socket c = socket.accept();
                pool.execute(() -> serve(c));
            } catch (IOException e) {
                if (!socket.isClosed()) e.printStackTrace();
            }
        }
    }

    /** One HTTP/1.1 exchange per connection (answered with Connection: close). */
    private void serve(Socket c) {
        try (c; InputStream in = new BufferedInputStream(c.getInputStream()); OutputStream out = c.getOutputStream()) {
            c.setSoTimeout(30000);
            String[] line = readLine(in).split(" ");
            if (line.length < 2) return;
            Map<String, String> headers = new HashMap<>();
            for (String h = readLine(in); !h.isEmpty(); h = readLine(in)) {
                int colon = h.indexOf(':');
                if (colon > 0) headers.put(h.substring(0, colon).trim().toLowerCase(), h.substring(colon + 1).trim());
            }
            if ("100-continue".equalsIgnoreCase(headers.get("expect"))) out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            byte[] body = readBody(in, headers);
            String target = line[1], query = null;
            int q = target.indexOf('?');
            if (q >= 0) {
                query = target.substring(q + 1);
                target = target.substring(0, q);
            }
            String path = URLDecoder.decode(target.replaceAll("/+", "/").replaceFirst("^/", ""), StandardCharsets.UTF_8);
            String token = headers.getOrDefault("token", "");
            Req r = new Req(line[0].toUpperCase(), path, token.trim());
            parseForm(query, r.p);
            String type = headers.get("content-type");
            if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
                parseMultipart(body, type, r);
            } else if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8), r.p);
            }
            byte[] file = state.file(path);
            if (file != null) {
                send(out, state.fileType(path), file);
                return;
            }
            JsonElement answer;
            try {
                synchronized (state) {
                    answer = endpoints.answer(r);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                answer = Endpoints.env(0, "服务器错误: " + e, new JsonObject());
            }
            send(out, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // the client went away
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int ch = in.read(); ch != -1 && ch != '\n'; ch = in.read()) if (ch != '\r') b.write(ch);
        return b.toString(StandardCharsets.UTF_8);
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            for (int n = Integer.parseInt(readLine(in).split(";")[0].trim(), 16); n > 0; n = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) {
                b.write(in.readNBytes(n));
                readLine(in);
            }
            while (!readLine(in).isEmpty()) {
                // trailers
            }
            return b.toByteArray();
        }
        String length = headers.get("content-length");
        return length == null ? new byte[0] : in.readNBytes(Integer.parseInt(length));
    }

    private static void send(OutputStream out, String type, byte[] bytes) throws IOException {
        String head = "HTTP/1.1 200 OK\r\nContent-Type: " + type + "\r\nContent-Length: " + bytes.length + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.US_ASCII));
        out.write(bytes);
        out.flush();
    }

    /** application/x-www-form-urlencoded or a query string; a pair "=v" gives the key "". */
    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** multipart/form-data: text parts go to the parameters, file parts to files. */
    static void parseMultipart(byte[] body, String type, Req r) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attr(head, "name");
            if (name == null) continue;
            String fileName = attr(head, "filename");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName != null) {
                r.files.put(name, bytes);
                r.fileNames.put(name, fileName);
            } else {
                r.p.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    /** A solid-colour PNG, for the placeholder images the config and new users point at. */
    static byte[] png(int w, int h, int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0);
                for (int x = 0; x < w; x++) {
                    raw.write(rgb >> 16 & 255);
                    raw.write(rgb >> 8 & 255);
                    raw.write(rgb & 255);
                }
            }
            java.util.zip.Deflater d = new java.util.zip.Deflater();
            d.setInput(raw.toByteArray());
            d.finish();
            byte[] buf = new byte[raw.size() + 64];
            byte[] idat = java.util.Arrays.copyOf(buf, d.deflate(buf));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
            java.nio.ByteBuffer ihdr = java.nio.ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
            chunk(out, "IHDR", ihdr.array());
            chunk(out, "IDAT", idat);
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        crc.update(t);
        crc.update(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
