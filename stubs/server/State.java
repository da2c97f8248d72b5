// Stand-in for the app's own backend server, which cannot be had here: its in-memory state
// (users, tokens, SMS codes, points ledger, ad orders, withdrawals, feedback), seeded from seed.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class State {
    static final ZoneId ZONE = ZoneId.systemDefault();
    static final SecureRandom RND = new SecureRandom();
    /** Ledger categories; they are the Roldlog tabs 1..5 (tab 0 shows all). */
    static final int AD = 1, SIGN = 2, TEAM = 3, WITHDRAW = 4, DRAMA = 5;

    static final class User {
        int id, puid, constraint, whitelist, gender, bindingWeixin, alipayUpdate, notifylist, noticeShown, adPermissions, watchAd, signStreak;
        String username = "", nickname = "", mobile = "", passHash = "", salt = "", avatar = "", inviteCode = "";
        String oaid = "", deviceId = "", openid = "", unionid = "", status = "normal", identity = "0", identityName = "";
        String appname = "", alipayaccount = "", alipayname = "";
        double mongod;
        long noticeShownAt;
        LocalDate lastSign, lastSignCode;
        long created = System.currentTimeMillis();
        final Set<Integer> readHelp = new HashSet<>();
    }

    static final class Entry {
        int id, uid, cat, fromUid, level;
        String orderSn = "", msg = "", appname = "";
        double gold, before, after;
        long time = System.currentTimeMillis();
    }

    static final class Order {
        String sn;
        int uid;
        boolean rewarded;
        long time = System.currentTimeMillis();
    }

    static final class Withdrawal {
        int id, uid, type, wechatStatus;
        double money, gold;
        String statusText = "", packageInfo = "", appname = "";
        long time = System.currentTimeMillis();
    }

    static final class Feedback {
        int id, uid;
        String reflect = "", reply = "";
        long time = System.currentTimeMillis();
    }

    final String base;
    final JsonObject seed, config, rules, wechatUser = new JsonObject();
    final Map<Integer, User> users = new HashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, Long> tokenExpiry = new HashMap<>();
    final Map<String, String[]> sms = new HashMap<>();
    final List<Entry> ledger = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<Withdrawal> withdrawals = new ArrayList<>();
    final List<Feedback> feedback = new ArrayList<>();
    final List<JsonObject> events = new ArrayList<>();
    final Map<String, String> wxTokens = new HashMap<>();
    final Set<String> wxCodes = new HashSet<>();
    final Map<String, Set<String>> unlocked = new HashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private int nextUser = 1, nextId = 1;

    State(String base, JsonObject seed) {
        this.base = base;
        this.seed = seed;
        this.config = seed.getAsJsonObject("config");
        this.rules = seed.getAsJsonObject("rules");
        for (String key : new String[]{"WeChatQRCode", "customer_img"}) {
            String path = str(config, key);
            if (!path.isEmpty() && !path.contains("://")) files.put(path.replaceAll("^/+", ""), StubServer.png(64, 64, 0x2E7D32));
        }
        files.put("uploads/avatar.png", StubServer.png(48, 48, 0x1565C0));
        files.put("uploads/wx_avatar.png", StubServer.png(48, 48, 0x43A047));
        wechatUser.addProperty("openid", "o" + randomCode(27, "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789_-"));
        wechatUser.addProperty("unionid", "u" + randomCode(27, "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"));
        wechatUser.addProperty("nickname", "微信用户" + randomCode(4, "0123456789"));
        wechatUser.addProperty("headimgurl", base + "uploads/wx_avatar.png");
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject s = e.getAsJsonObject();
            User u = newUser(str(s, "username"), str(s, "mobile"), str(s, "password"), 0);
            u.inviteCode = str(s, "invitation_code");
        }
    }

    static JsonObject loadSeed() throws IOException {
        String prop = System.getProperty("renren.seed");
        if (prop != null && !prop.isEmpty()) return parse(Files.readString(Path.of(prop)));
        try (InputStream in = State.class.getResourceAsStream("/server/seed.json")) {
            if (in != null) return parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        return parse(Files.readString(Path.of("stubs/server/seed.json")));
    }

    private static JsonObject parse(String s) {
        return StubServer.GSON.fromJson(s, JsonObject.class);
    }

    // ---- users, tokens, SMS ----

    User newUser(String username, String mobile, String password, int puid) {
        User u = new User();
        u.id = nextUser++;
        u.username = username;
        u.nickname = username;
        u.mobile = mobile;
        u.salt = randomCode(6, "abcdefghijklmnopqrstuvwxyz0123456789");
        u.passHash = password.isEmpty() ? "" : hash(u.salt, password);
        u.avatar = base + "uploads/avatar.png";
        u.puid = puid;
        String code;
        do {
            code = randomCode(6, "ABCDEFGHJKLMNPQRSTUVWXYZ23456789");
        } while (byInvite(code) != null);
        u.inviteCode = code;
        users.put(u.id, u);
        return u;
    }

    static String hash(String salt, String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((salt + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    boolean checkPassword(User u, String password) {
        return !u.passHash.isEmpty() && u.passHash.equals(hash(u.salt, password));
    }

    void setPassword(User u, String password) {
        u.passHash = hash(u.salt, password);
    }

    User byInvite(String code) {
        for (User u : users.values()) if (!code.isEmpty() && code.equalsIgnoreCase(u.inviteCode)) return u;
        return null;
    }

    User byMobile(String mobile) {
        for (User u : users.values()) if (!mobile.isEmpty() && mobile.equals(u.mobile)) return u;
        return null;
    }

    User byAccount(String account) {
        User u = byMobile(account);
        if (u != null) return u;
        for (User v : users.values()) if (!account.isEmpty() && account.equals(v.username)) return v;
        return null;
    }

    User byOaid(String oaid) {
        for (User u : users.values()) if (!oaid.isEmpty() && oaid.equals(u.oaid)) return u;
        return null;
    }

    User byOpenid(String openid, String unionid) {
        for (User u : users.values()) {
            if (!openid.isEmpty() && openid.equals(u.openid)) return u;
            if (!unionid.isEmpty() && unionid.equals(u.unionid)) return u;
        }
        return null;
    }

    String login(User u) {
        String t = randomCode(32, "abcdef0123456789");
        tokens.put(t, u.id);
        tokenExpiry.put(t, Instant.now().getEpochSecond() + rules.get("token_days").getAsLong() * 86400);
        return t;
    }

    /** The user of a live token, or null when the token is unknown, ended or expired. */
    User byToken(String token) {
        Integer id = tokens.get(token);
        if (id == null) return null;
        if (tokenExpiry.get(token) < Instant.now().getEpochSecond()) {
            endToken(token);
            return null;
        }
        return users.get(id);
    }

    void endToken(String token) {
        tokens.remove(token);
        tokenExpiry.remove(token);
    }

    void endTokens(User u) {
        tokens.entrySet().removeIf(e -> e.getValue() == u.id);
    }

    String sendSms(String mobile, String event) {
        String code = randomCode(4, "0123456789");
        long expiry = System.currentTimeMillis() + rules.get("sms_minutes").getAsLong() * 60000;
        sms.put(mobile + "|" + event, new String[]{code, String.valueOf(expiry)});
        System.out.println("[stub-server] SMS to " + mobile + " (" + event + "): " + code);
        return code;
    }

    String smsCode(String mobile, String event) {
        String[] s = sms.get(mobile + "|" + event);
        return s == null ? null : s[0];
    }

    /** Checks and uses up the code sent to this phone for this event. */
    boolean useSms(String mobile, String event, String code) {
        String[] s = sms.get(mobile + "|" + event);
        if (s == null || !s[0].equals(code) || Long.parseLong(s[1]) < System.currentTimeMillis()) return false;
        sms.remove(mobile + "|" + event);
        return true;
    }

    String seedInviteCode() {
        return users.get(1).inviteCode;
    }

    void replyFeedback(int id, String reply) {
        synchronized (this) {
            for (Feedback f : feedback) if (f.id == id) f.reply = reply;
        }
    }

    // ---- points ledger ----

    Entry credit(User u, double gold, int cat, String orderSn, String msg, int fromUid, int level) {
        Entry e = new Entry();
        e.id = nextId++;
        e.uid = u.id;
        e.cat = cat;
        e.gold = gold;
        e.before = u.mongod;
        u.mongod += gold;
        e.after = u.mongod;
        e.orderSn = orderSn;
        e.msg = msg;
        e.fromUid = fromUid;
        e.level = level;
        e.appname = u.appname;
        ledger.add(e);
        return e;
    }

    /** An ad reward: the user's points plus the commissions of up to three levels of parents. */
    double reward(User u, Order o) {
        double gold = rules.get("ad_gold").getAsDouble();
        o.rewarded = true;
        credit(u, gold, AD, o.sn, "观看广告奖励", 0, 0);
        JsonArray rates = rules.getAsJsonArray("commission");
        User child = u;
        for (int level = 1; level <= rates.size() && child.puid != 0; level++) {
            User parent = users.get(child.puid);
            if (parent == null) break;
            double c = Math.floor(gold * rates.get(level - 1).getAsDouble());
            if (c > 0) credit(parent, c, TEAM, o.sn, level + "级团队奖励(ID " + u.id + ")", u.id, level);
            child = parent;
        }
        return gold;
    }

    int adsOn(User u, LocalDate day) {
        int n = 0;
        for (Entry e : ledger) if (e.uid == u.id && e.cat == AD && e.gold > 0 && !e.orderSn.isEmpty() && day(e.time).equals(day)) n++;
        return n;
    }

    int adsTotal(User u) {
        int n = 0;
        for (Entry e : ledger) if (e.uid == u.id && e.cat == AD && !e.orderSn.isEmpty()) n++;
        return n;
    }

    long lastAdTime(User u) {
        long t = 0;
        for (Entry e : ledger) if (e.uid == u.id && e.cat == AD && !e.orderSn.isEmpty()) t = Math.max(t, e.time);
        return t;
    }

    double sum(User u, int cat, int level, LocalDate day) {
        double s = 0;
        for (Entry e : ledger) {
            if (e.uid != u.id || e.gold <= 0 || (cat != 0 && e.cat != cat) || (level != 0 && e.level != level)) continue;
            if (day == null || day(e.time).equals(day)) s += e.gold;
        }
        return s;
    }

    // ---- team ----

    /** Members at the given level below u (1 = direct). */
    List<User> team(User u, int level) {
        List<User> out = new ArrayList<>();
        for (User v : users.values()) {
            User p = v;
            for (int i = 0; i < level && p != null; i++) p = p.puid == 0 ? null : users.get(p.puid);
            if (p == u) out.add(v);
        }
        out.sort((a, b) -> Long.compare(b.created, a.created));
        return out;
    }

    List<User> wholeTeam(User u) {
        List<User> all = new ArrayList<>();
        for (int level = 1; level <= 3; level++) all.addAll(team(u, level));
        return all;
    }

    boolean isBelow(User child, User ancestor) {
        for (User p = child; p != null; p = p.puid == 0 ? null : users.get(p.puid)) if (p == ancestor) return true;
        return false;
    }

    int joinedOn(List<User> list, LocalDate day) {
        int n = 0;
        for (User v : list) if (day(v.created).equals(day)) n++;
        return n;
    }

    // ---- static files (placeholder images, uploaded avatars) ----

    byte[] file(String path) {
        return files.get(path);
    }

    String fileType(String path) {
        String p = path.toLowerCase();
        return p.endsWith(".jpg") || p.endsWith(".jpeg") ? "image/jpeg" : p.endsWith(".gif") ? "image/gif" : p.endsWith(".webp") ? "image/webp" : "image/png";
    }

    String putFile(String path, byte[] bytes) {
        files.put(path, bytes);
        return base + path;
    }

    // ---- helpers ----

    int nextId() {
        return nextId++;
    }

    static String randomCode(int n, String chars) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(chars.charAt(RND.nextInt(chars.length())));
        return sb.toString();
    }

    static LocalDate day(long ms) {
        return Instant.ofEpochMilli(ms).atZone(ZONE).toLocalDate();
    }

    static LocalDate today() {
        return LocalDate.now(ZONE);
    }

    static String time(long ms) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZONE).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static long secondsToMidnight() {
        return today().plusDays(1).atStartOfDay(ZONE).toEpochSecond() - Instant.now().getEpochSecond();
    }

    /** Points as the app shows them: whole numbers without ".0". */
    static String num(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(Math.round(v * 100) / 100.0);
    }

    static String money(double points) {
        return String.format("%.2f", points / 10000);
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }
}
